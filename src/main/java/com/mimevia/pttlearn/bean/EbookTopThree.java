/*
 * Holds an int code, a message and a list of tag groups, where each group carries a tag id, a tag
 * name and its own list of ebook entries. Nested static classes give the three levels: the outer
 * object owns a list of DataBean, and each DataBean owns a list of EbookInfoListBean. Every
 * accessor only reads or stores a field, with no checks and no copying, so lists stay null until
 * set, and a setter keeps the very list it is given for the getter to return.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class EbookTopThree {

    private int code;
    private String message;
    /**
     * Nothing here bounds the length of this list; it reads null until setData runs, so a caller
     * iterating it must handle both null and empty.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String tagId;
        private String tagName;
        /**
         * Null until setEbookInfoList is called, so an unset group and a group with no books
         * differ only as null versus an empty list.
         */
        private List<EbookInfoListBean> ebookInfoList;

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public List<EbookInfoListBean> getEbookInfoList() {
            return ebookInfoList;
        }

        public void setEbookInfoList(List<EbookInfoListBean> ebookInfoList) {
            this.ebookInfoList = ebookInfoList;
        }

        public static class EbookInfoListBean {

            private String eBookId;
            private String eBookName;
            private String eBookIntro;
            private String smallLogo;
            private String price;
            private String readingCount;
            /**
             * Held as a String while isBuy below is an int, so a check written for one flag cannot
             * be reused on the other without a conversion.
             */
            private String isMemberBook;
            /**
             * An int, so it reads 0 when never set, which cannot be told apart from an explicit 0.
             */
            private int freePage;
            private int isBuy;
            private String viewUrlFree;

            public String getViewUrlFree() {
                return viewUrlFree;
            }

            public void setViewUrlFree(String viewUrlFree) {
                this.viewUrlFree = viewUrlFree;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            /**
             * The accessors use a capital E (getEBookId) while the field is eBookId; JavaBeans
             * introspection keeps two leading capitals, so the derived property name is EBookId,
             * not eBookId.
             */
            public String getEBookId() {
                return eBookId;
            }

            public void setEBookId(String eBookId) {
                this.eBookId = eBookId;
            }

            public String getEBookName() {
                return eBookName;
            }

            public void setEBookName(String eBookName) {
                this.eBookName = eBookName;
            }

            public String getEBookIntro() {
                return eBookIntro;
            }

            public void setEBookIntro(String eBookIntro) {
                this.eBookIntro = eBookIntro;
            }

            public String getSmallLogo() {
                return smallLogo;
            }

            public void setSmallLogo(String smallLogo) {
                this.smallLogo = smallLogo;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getReadingCount() {
                return readingCount;
            }

            public void setReadingCount(String readingCount) {
                this.readingCount = readingCount;
            }

            public String getIsMemberBook() {
                return isMemberBook;
            }

            public void setIsMemberBook(String isMemberBook) {
                this.isMemberBook = isMemberBook;
            }

            public int getFreePage() {
                return freePage;
            }

            public void setFreePage(int freePage) {
                this.freePage = freePage;
            }
        }
    }
}

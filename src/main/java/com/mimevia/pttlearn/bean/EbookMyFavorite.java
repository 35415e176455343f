/*
 * Plain data holder pairing an integer code and a message with a list of entries. Each entry
 * carries a book id, name, intro, small logo, a `double` price, reading count, `int` flags for
 * member book and purchase, a free page count, and two view URLs. Every field has a getter and
 * setter that pass values through unchanged. Unset references read as null and numbers as 0.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class EbookMyFavorite {

    private int code;
    private String message;
    /**
     * Null until set; callers must check it before iterating, and an empty list is a separate case
     * from a missing one.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy.
     */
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
        private String eBookId;
        private String eBookName;
        private String eBookIntro;
        private String smallLogo;
        /**
         * A `double` that reads 0.0 when unset, so a free item and an unset price look the same.
         */
        private double price;
        private int readingCount;
        /**
         * Both flags are `int`, so checks compare numbers; nothing here limits them to particular
         * values.
         */
        private int isMemberBook;
        private int isBuy;
        /**
         * An `int` count; with no value set it reads 0.
         */
        private int freePage;
        private String viewUrl;
        /**
         * Stored separately from `viewUrl`; nothing here chooses between the two, so the caller
         * decides which one to use.
         */
        private String viewUrlFree  ;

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
         * The getter name begins with two capitals, so bean introspection derives the property
         * name `EBookId` rather than `eBookId`. Tools that read fields instead see `eBookId`.
         */
        public String getEBookId() {
            return eBookId;
        }

        /**
         * Setter paired with `getEBookId`. The shared `EBookId` property name means a tool that
         * maps by property expects that spelling, not the field's.
         */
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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getReadingCount() {
            return readingCount;
        }

        public void setReadingCount(int readingCount) {
            this.readingCount = readingCount;
        }

        public int getIsMemberBook() {
            return isMemberBook;
        }

        public void setIsMemberBook(int isMemberBook) {
            this.isMemberBook = isMemberBook;
        }

        public int getFreePage() {
            return freePage;
        }

        public void setFreePage(int freePage) {
            this.freePage = freePage;
        }

        public String getViewUrl() {
            return viewUrl;
        }

        public void setViewUrl(String viewUrl) {
            this.viewUrl = viewUrl;
        }
    }
}

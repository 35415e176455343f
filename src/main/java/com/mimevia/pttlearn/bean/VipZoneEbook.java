/*
 * Response envelope for a list of e-books: a numeric code and a message sit beside data, which
 * holds a total count and one list of items. Each ItemsBean carries one book's id, name, intro,
 * logo and display values, all as Strings. totalItems is a separate number from items.size(), so
 * the list held can be shorter than the total.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class VipZoneEbook {

    /**
     * An int, so a missing code reads as 0 rather than null.
     */
    private int code;
    /**
     * Null when unset, and getData() returns it as is, so callers check for null before reading
     * items.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private int totalItems;
        /**
         * The getter returns this same list instance, so changes made through it alter this bean.
         */
        private List<ItemsBean> items;

        public int getTotalItems() {
            return totalItems;
        }

        public void setTotalItems(int totalItems) {
            this.totalItems = totalItems;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * The accessors are named getEBookId and setEBookId for the field eBookId; eBookName
             * and eBookIntro follow the same pattern.
             */
            private String eBookId;
            private String smallLogo;
            private String eBookName;
            private String eBookIntro;
            /**
             * readingCount, price and isMemberBook are Strings, so numeric or flag use needs
             * parsing first, e.g. Integer.parseInt on readingCount, which throws on a null or
             * non-numeric value.
             */
            private String readingCount;
            private String price;
            private String isMemberBook;

            public String getEBookId() {
                return eBookId;
            }

            public void setEBookId(String eBookId) {
                this.eBookId = eBookId;
            }

            public String getSmallLogo() {
                return smallLogo;
            }

            public void setSmallLogo(String smallLogo) {
                this.smallLogo = smallLogo;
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

            public String getReadingCount() {
                return readingCount;
            }

            public void setReadingCount(String readingCount) {
                this.readingCount = readingCount;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIsMemberBook() {
                return isMemberBook;
            }

            public void setIsMemberBook(String isMemberBook) {
                this.isMemberBook = isMemberBook;
            }
        }
    }
}

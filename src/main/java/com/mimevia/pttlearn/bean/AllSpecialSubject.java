/*
 * Models a paged result: an int code and message around a DataBean that holds a totalItems count
 * and the current page of ItemsBean entries, each with a tag id, name, logo and total price. The
 * list is exposed by reference, and every field starts at 0 or null until set.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class AllSpecialSubject {
    private int code;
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
             * A string, the same type as the tagId in AllSpecialSubjectParam, so a chosen entry's
             * id can be passed straight to that param's setTagId.
             */
            private String tagId;
            private String tagName;
            private String tagLogo;
            /**
             * A price kept as a string, which callers must parse before adding or comparing
             * amounts.
             */
            private String allPrice;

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

            public String getTagLogo() {
                return tagLogo;
            }

            public void setTagLogo(String tagLogo) {
                this.tagLogo = tagLogo;
            }

            public String getAllPrice() {
                return allPrice;
            }

            public void setAllPrice(String allPrice) {
                this.allPrice = allPrice;
            }
        }
    }
}

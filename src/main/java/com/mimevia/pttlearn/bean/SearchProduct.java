/*
 * Mutable holder for a product search result with the same shape as the essay search: code,
 * message and a DataBean holding a total and a list of ItemsBean products. Each product has a
 * picture, name, buy count and price. Values are only stored and returned.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class SearchProduct {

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

        /**
         * Independent of items: nothing here keeps it equal to the list size, so a page of 10
         * under a total of 40 is accepted.
         */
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

            private String picUrl;
            private String name;
            /**
             * buyCount and price are Strings, so sorting or summing them needs parsing by the
             * caller, and a price held as text keeps whatever formatting it was given.
             */
            private String buyCount;
            private String price;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(String buyCount) {
                this.buyCount = buyCount;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}

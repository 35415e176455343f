/*
 * Holds one page of items beneath totalItems and the usual code and message. Each item has a name,
 * a lookcount, a liveBegin time as text, a list of urls and an int id. The same page shape,
 * totalItems beside an items list, appears in BalanceDetail, CashOutLogBean and CommentListBean,
 * each with its own nested classes. totalItems is set apart from items and is not derived from its
 * size.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class CollegeInfo {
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
            private String name;
            private int lookcount;
            /**
             * The start time is text, so ordering or comparing entries by it needs parsing first.
             */
            private String liveBegin;
            /**
             * A list rather than a single string, so an item can carry zero, one or several urls.
             * It is null until set.
             */
            private List<String> urls;
            private int id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getLookcount() {
                return lookcount;
            }

            public void setLookcount(int lookcount) {
                this.lookcount = lookcount;
            }

            public String getLiveBegin() {
                return liveBegin;
            }

            public void setLiveBegin(String liveBegin) {
                this.liveBegin = liveBegin;
            }

            public List<String> getUrls() {
                return urls;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}

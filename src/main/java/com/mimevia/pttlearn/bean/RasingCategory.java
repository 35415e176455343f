/*
 * Wraps an integer code and a message around a data object that holds a totalItems count and a
 * list of items. Each item is a category name and an essayCategoryId string. totalItems is set
 * independently of items, so it can differ from items.size(), for instance 40 against a list of
 * 10. Nothing here reconciles the two.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class RasingCategory {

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

    /**
     * Reading the list needs a null check, because items stays null until setItems is called, even
     * when totalItems is nonzero.
     */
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

            private String categoryName;
            private String essayCategoryId;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getEssayCategoryId() {
                return essayCategoryId;
            }

            public void setEssayCategoryId(String essayCategoryId) {
                this.essayCategoryId = essayCategoryId;
            }
        }
    }
}

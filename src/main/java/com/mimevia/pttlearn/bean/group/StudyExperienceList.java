/*
 * Holds a code, a message and a DataBean with an int totalItems and a list of ItemsBean entries,
 * each with ac_photo, ac_Name, content, createTime and picture strings. All members are plain
 * fields with getters and setters and no checks.
 */
package com.mimevia.pttlearn.bean.group;

import java.util.List;

public class StudyExperienceList {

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
         * totalItems and items are set separately and nothing keeps totalItems equal to
         * items.size(), so a count of the whole result must come from totalItems.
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

            private String ac_photo;
            /**
             * ac_Name is spelled with a capital N while ac_photo is not; the getter and setter
             * names follow each field exactly, as getAc_Name and getAc_photo.
             */
            private String ac_Name;
            private String content;
            private String createTime;
            /**
             * picture is a single String here, whereas PublishExperienceParam carries pictures as
             * a List<String>; turning one into the other needs code outside this class.
             */
            private String picture;

            public String getAc_photo() {
                return ac_photo;
            }

            public void setAc_photo(String ac_photo) {
                this.ac_photo = ac_photo;
            }

            public String getAc_Name() {
                return ac_Name;
            }

            public void setAc_Name(String ac_Name) {
                this.ac_Name = ac_Name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }
        }
    }
}

/*
 * Models a paged list result: an int code and message around a DataBean that pairs a totalItems
 * count with the items on the current page. Each ItemsBean is a text entry whose id, category,
 * thumbnail, voice, title, intro, source, click count and creation time are all strings.
 * totalItems is stored separately from items and is not derived from the list's size; for example,
 * a result may hold totalItems 35 with only 10 items in the list.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class AllDeanRecommend {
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
         * Defaults to 0 when never set, which cannot be told apart from a result whose count is
         * really zero.
         */
        private int totalItems;
        /**
         * getItems returns this same list without copying it, and it is null until set.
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
            private String essayId;
            private String categoryName;
            private String thumbnail;
            private String voice;
            private String title;
            private String intro;
            private String comeFrom;
            /**
             * A count held as a string, so sorting or summing needs a parse that may fail on
             * non-numeric text.
             */
            private String clickTimes;
            /**
             * Stored as a string, with no format enforced here.
             */
            private String createTime;

            public String getEssayId() {
                return essayId;
            }

            public void setEssayId(String essayId) {
                this.essayId = essayId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getVoice() {
                return voice;
            }

            public void setVoice(String voice) {
                this.voice = voice;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getComeFrom() {
                return comeFrom;
            }

            public void setComeFrom(String comeFrom) {
                this.comeFrom = comeFrom;
            }

            public String getClickTimes() {
                return clickTimes;
            }

            public void setClickTimes(String clickTimes) {
                this.clickTimes = clickTimes;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}

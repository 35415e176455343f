/*
 * Holds a list of article-like entries under an int code, a message string and a DataBean. Each
 * ItemsBean stores only strings and implements MultiItemEntity, whose getItemType lets a
 * multi-type RecyclerView adapter from the same library pick a layout for each entry. Here that
 * choice depends on the thumbnail text alone.
 */
package com.mimevia.pttlearn.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LatestHotRecommend {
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
         * Null until setItems is called; getItems returns this same list, not a copy.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean implements MultiItemEntity {
            private String thumbnail;
            private String title;
            private String intro;
            private String comeFrom;
            /**
             * clickTimes, createTime and essayId are strings as well, so counts and times reach
             * callers as text and must be parsed there.
             */
            private String clickTimes;
            private String createTime;
            private String essayId;

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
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

            public String getEssayId() {
                return essayId;
            }

            public void setEssayId(String essayId) {
                this.essayId = essayId;
            }

            // thumbnail holds comma-separated URLs: more than one is shown as an image grid (type 2),
            // otherwise as a single picture (type 1).
            @Override
            public int getItemType() {
                // Worked cases: "a.jpg,b.jpg" has its comma at index 5, so it gives 2; "a.jpg"
                // gives -1, so 1; null gives 1 without calling indexOf; ",a.jpg" has its comma at
                // index 0, which fails the > 0 test and gives 1, while "a.jpg," gives 2.
                return thumbnail != null && thumbnail.indexOf(',') > 0 ? 2 : 1;
            }
        }
    }
}

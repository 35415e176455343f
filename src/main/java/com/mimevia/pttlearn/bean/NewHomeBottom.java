/*
 * Declares only nested types: neither NewHomeBottom nor its DataBean has fields, so all the data
 * lives in ItemsBean instances. Each ItemsBean holds seven String properties with plain get/set
 * pairs. An ItemsBean is built on its own with new NewHomeBottom.DataBean.ItemsBean(), because
 * static nesting needs no outer object.
 */
package com.mimevia.pttlearn.bean;

public class NewHomeBottom {

    public static class DataBean {

        /**
         * Every field, clickTimes and createTime included, is a String that stays null until set,
         * so any counting or date handling has to parse the text in the caller.
         */
        public static class ItemsBean {

            private String thumbnail;
            private String voice;
            private String title;
            private String intro;
            private String comeFrom;
            private String clickTimes;
            private String createTime;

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

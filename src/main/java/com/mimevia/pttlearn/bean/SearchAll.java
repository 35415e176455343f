package com.mimevia.pttlearn.bean;

import java.util.List;

public class SearchAll {

    private int code;
    /**
     * Null until setData is called, so reading any list through getData() needs a null check
     * first.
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

    /**
     * Static nested, so it can be created alone; its three lists are independent, and any of them
     * may be null while the others are set.
     */
    public static class DataBean {

        /**
         * Each setter keeps the list reference it receives rather than a copy, so later changes to
         * a passed-in list show through the matching getter.
         */
        private List<CoursesBean> courses;
        private List<BaikesBean> baikes;
        private List<ZixunsBean> zixuns;

        public List<CoursesBean> getCourses() {
            return courses;
        }

        public void setCourses(List<CoursesBean> courses) {
            this.courses = courses;
        }

        public List<BaikesBean> getBaikes() {
            return baikes;
        }

        public void setBaikes(List<BaikesBean> baikes) {
            this.baikes = baikes;
        }

        public List<ZixunsBean> getZixuns() {
            return zixuns;
        }

        public void setZixuns(List<ZixunsBean> zixuns) {
            this.zixuns = zixuns;
        }

        /**
         * Every field is a String, including those that look numeric or time-like, so values are
         * returned exactly as set with no parsing.
         */
        public static class BaikesBean {

            private String essayId;
            private String thumbnail;
            private String title;
            private String voice;
            private String intro;
            private String comeFrom;
            /**
             * Held as text, so ordering by it compares characters, not numbers; for example
             * "120".compareTo("99") is negative, which puts 120 before 99 unless the values are
             * parsed first.
             */
            private String clickTimes;
            private String createTime;

            public String getEssayId() {
                return essayId;
            }

            public void setEssayId(String essayId) {
                this.essayId = essayId;
            }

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

            public String getVoice() {
                return voice;
            }

            public void setVoice(String voice) {
                this.voice = voice;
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

        /**
         * Its eight fields match SearchCourse.DataBean.ItemsBean in name and type, yet the two are
         * unrelated classes with no shared supertype.
         */
        public static class CoursesBean {

            private String merchandiseId;
            private String merchandiseLogo;
            private String merchandiseName;
            private String teacherName;
            private String teacherTitle;
            /**
             * A String, so a count must be parsed before any arithmetic, and text that is null or
             * not numeric has to be handled by the caller.
             */
            private String studyCount;
            /**
             * Kept as text, so a value like "9.90" keeps its trailing zero exactly as set, and
             * nothing here rounds or converts it.
             */
            private String price;
            /**
             * A String rather than a boolean, so whatever text is set comes back verbatim and any
             * true or false meaning is decided outside this class.
             */
            private String isMemberCourse;

            public String getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(String merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public String getMerchandiseLogo() {
                return merchandiseLogo;
            }

            public void setMerchandiseLogo(String merchandiseLogo) {
                this.merchandiseLogo = merchandiseLogo;
            }

            public String getMerchandiseName() {
                return merchandiseName;
            }

            public void setMerchandiseName(String merchandiseName) {
                this.merchandiseName = merchandiseName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTeacherTitle() {
                return teacherTitle;
            }

            public void setTeacherTitle(String teacherTitle) {
                this.teacherTitle = teacherTitle;
            }

            public String getStudyCount() {
                return studyCount;
            }

            public void setStudyCount(String studyCount) {
                this.studyCount = studyCount;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIsMemberCourse() {
                return isMemberCourse;
            }

            public void setIsMemberCourse(String isMemberCourse) {
                this.isMemberCourse = isMemberCourse;
            }
        }

        /**
         * Declares exactly the same fields as BaikesBean, but because it is a separate class, code
         * written for BaikesBean items does not accept ZixunsBean items.
         */
        public static class ZixunsBean {

            private String essayId;
            private String thumbnail;
            private String title;
            private String voice;
            private String intro;
            private String comeFrom;
            private String clickTimes;
            /**
             * Stored as plain text, so any date handling, such as sorting by time, needs the
             * caller to parse it.
             */
            private String createTime;

            public String getEssayId() {
                return essayId;
            }

            public void setEssayId(String essayId) {
                this.essayId = essayId;
            }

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

            public String getVoice() {
                return voice;
            }

            public void setVoice(String voice) {
                this.voice = voice;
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

/*
 * Models a response envelope in which code and message sit beside a single nested DataBean that
 * gives one student's photo, name and study totals. All members are mutable fields reached through
 * getter/setter pairs. Nothing is validated, so data is null and code is 0 until set.
 */
package com.mimevia.pttlearn.bean;

public class MonthAStudent {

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

        private String ac_Photo;
        private String name;
        /**
         * Both totals are strings, not numbers, so callers must parse them and handle null or
         * non-numeric text themselves.
         */
        private String courseCount;
        private String studyTimeSum;

        public String getAc_Photo() {
            return ac_Photo;
        }

        public void setAc_Photo(String ac_Photo) {
            this.ac_Photo = ac_Photo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(String courseCount) {
            this.courseCount = courseCount;
        }

        public String getStudyTimeSum() {
            return studyTimeSum;
        }

        public void setStudyTimeSum(String studyTimeSum) {
            this.studyTimeSum = studyTimeSum;
        }
    }
}

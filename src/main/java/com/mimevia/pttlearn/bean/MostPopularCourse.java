/*
 * Models a response envelope whose data is a list of DataBean entries, each naming a course and
 * its thName with study and test counts. Getters and setters only store and return references,
 * with no validation.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class MostPopularCourse {

    private int code;
    /**
     * Holds a list rather than a single object. It is null until set, and an empty list stays
     * empty rather than becoming null.
     */
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        private String thName;
        private String name;
        /**
         * Both counts are strings, so they need parsing before they can be compared or summed.
         */
        private String studyCount;
        private String testCount;

        public String getThName() {
            return thName;
        }

        public void setThName(String thName) {
            this.thName = thName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStudyCount() {
            return studyCount;
        }

        public void setStudyCount(String studyCount) {
            this.studyCount = studyCount;
        }

        public String getTestCount() {
            return testCount;
        }

        public void setTestCount(String testCount) {
            this.testCount = testCount;
        }
    }
}

/*
 * Response carrying five study figures, todayStudy, learningDays, studyTime, examination and
 * studyCount, inside a DataBean under the usual code and message fields.
 */
package com.mimevia.pttlearn.bean;

public class StudyStatistics {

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
     * DataBean has no logic; each getter returns exactly what its setter stored.
     */
    public static class DataBean {

        /**
         * Every figure is a String, so a value such as "12" must be parsed before comparing or
         * summing, because plain string comparison ranks "9" above "12". Any figure that was never
         * set reads as null.
         */
        private String todayStudy;
        private String learningDays;
        private String studyTime;
        private String examination;
        private String studyCount;

        public String getTodayStudy() {
            return todayStudy;
        }

        public void setTodayStudy(String todayStudy) {
            this.todayStudy = todayStudy;
        }

        public String getLearningDays() {
            return learningDays;
        }

        public void setLearningDays(String learningDays) {
            this.learningDays = learningDays;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public void setStudyTime(String studyTime) {
            this.studyTime = studyTime;
        }

        public String getExamination() {
            return examination;
        }

        public void setExamination(String examination) {
            this.examination = examination;
        }

        public String getStudyCount() {
            return studyCount;
        }

        public void setStudyCount(String studyCount) {
            this.studyCount = studyCount;
        }
    }
}

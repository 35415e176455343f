/*
 * Wraps a status code, a message and a list of rows, each with a study time, a merchandise name, a
 * teacher name and a study number. All four row values are strings, so numeric sorting or
 * arithmetic must parse them first, and compared as text "10" sorts before "9". Nothing here
 * checks, orders or copies the list; getData returns the stored reference or null.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class TrainingStudyTimeRankDetail {

    private int code;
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

    /**
     * One row. Every field starts null when a row is built without calling its setters.
     */
    public static class DataBean {

        private String studyTime;
        private String merchandiseName;
        private String teacherName;
        private String studyNumber;

        public String getStudyTime() {
            return studyTime;
        }

        public void setStudyTime(String studyTime) {
            this.studyTime = studyTime;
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

        public String getStudyNumber() {
            return studyNumber;
        }

        public void setStudyNumber(String studyNumber) {
            this.studyNumber = studyNumber;
        }
    }
}

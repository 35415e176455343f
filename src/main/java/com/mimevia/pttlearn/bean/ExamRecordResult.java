/*
 * Carries a list of past exam records under a status code and a message; each DataBean row holds
 * ids, a cover URL, a creation time, a count named wrong, a test name and a score. Every member is
 * a plain getter and setter pair, and data stays null until set, so a caller looping over getData
 * needs a null check.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class ExamRecordResult {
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

    public static class DataBean {
        private String testPaperId;
        /**
         * Held as a String here, while EvaluateCourseParam keeps merchandiseId as an int, so
         * passing one to the other needs a conversion such as Integer.parseInt.
         */
        private String merchandiseId;
        private String coverUrl;
        private String testCreateTime;
        /**
         * The only int field in a row; left unset it reads as 0.
         */
        private int wrong;
        private String testName;
        /**
         * Text rather than a number, so arithmetic on it needs parsing first.
         */
        private String testScore;

        public String getTestPaperId() {
            return testPaperId;
        }

        public void setTestPaperId(String testPaperId) {
            this.testPaperId = testPaperId;
        }

        public String getMerchandiseId() {
            return merchandiseId;
        }

        public void setMerchandiseId(String merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getTestCreateTime() {
            return testCreateTime;
        }

        public void setTestCreateTime(String testCreateTime) {
            this.testCreateTime = testCreateTime;
        }

        public int getWrong() {
            return wrong;
        }

        public void setWrong(int wrong) {
            this.wrong = wrong;
        }

        public String getTestName() {
            return testName;
        }

        public void setTestName(String testName) {
            this.testName = testName;
        }

        public String getTestScore() {
            return testScore;
        }

        public void setTestScore(String testScore) {
            this.testScore = testScore;
        }
    }
}

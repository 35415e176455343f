/*
 * Carries a status code, a message and one DataBean holding a double score and a certificate URL
 * string. The accessors only store and return values, so getData returns null until a payload is
 * set, and an unset score reads as 0.0.
 */
package com.mimevia.pttlearn.bean;

public class ExamCertificate {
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
         * A double, unlike the String scores kept in the ExamCountResult and ExamRecordResult
         * rows.
         */
        private double score;
        private String certificateUrl;

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getCertificateUrl() {
            return certificateUrl;
        }

        public void setCertificateUrl(String certificateUrl) {
            this.certificateUrl = certificateUrl;
        }
    }
}

/*
 * Holds an int code, a message string and a DataBean whose only field is one string,
 * admissionNoticeUrl; every member is a plain getter or setter.
 */
package com.mimevia.pttlearn.bean;

public class LetterAdmission {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Null until setData is called, so getData().getAdmissionNoticeUrl() on a fresh instance
     * throws NullPointerException.
     */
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
        private String admissionNoticeUrl;

        public String getAdmissionNoticeUrl() {
            return admissionNoticeUrl;
        }

        public void setAdmissionNoticeUrl(String admissionNoticeUrl) {
            this.admissionNoticeUrl = admissionNoticeUrl;
        }
    }
}

/*
 * Holds a reply with a code, a message and one data object carrying two strings, proUrl and
 * proName.
 */
package com.mimevia.pttlearn.bean;

public class GroundPlan {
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
         * Both strings stay null until set, and neither setter checks its value, so callers must
         * test for null before using them.
         */
        private String proUrl;
        private String proName;

        public String getProUrl() {
            return proUrl;
        }

        public void setProUrl(String proUrl) {
            this.proUrl = proUrl;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }
    }
}

/*
 * Holds an int code, a message string and a DataBean of two strings, audio and HLS, each with a
 * plain getter and setter.
 */
package com.mimevia.pttlearn.bean;

public class LiveResult {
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
        private String audio;
        /**
         * The all-capital name is kept in getHLS and setHLS, and bean introspection leaves a name
         * whose first two letters are capitals unchanged, so the property is seen as HLS.
         */
        private String HLS;

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public String getHLS() {
            return HLS;
        }

        public void setHLS(String HLS) {
            this.HLS = HLS;
        }
    }
}

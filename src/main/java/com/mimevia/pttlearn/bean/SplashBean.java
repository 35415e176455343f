/*
 * Holds a response made of an int code, a message and a nested DataBean. DataBean keeps an isShow
 * int and a url string, and both types only store and return values through plain accessors, with
 * no checks.
 */
package com.mimevia.pttlearn.bean;

public class SplashBean {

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
         * isShow is an int, so an instance whose setter was never called reports 0 rather than
         * null; url stays null in that case.
         */
        private int isShow;
        private String url;

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

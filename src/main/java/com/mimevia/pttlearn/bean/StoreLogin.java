/*
 * Wraps an int code, a message and a DataBean holding two strings, token and cashOutPhone. The
 * outer and inner types only store and return what their setters receive.
 */
package com.mimevia.pttlearn.bean;

public class StoreLogin {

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
     * Both fields are Strings that stay null until set, so callers reading getToken or
     * getCashOutPhone must allow for null when only part of the object was filled.
     */
    public static class DataBean {

        private String token;
        private String cashOutPhone;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getCashOutPhone() {
            return cashOutPhone;
        }

        public void setCashOutPhone(String cashOutPhone) {
            this.cashOutPhone = cashOutPhone;
        }
    }
}

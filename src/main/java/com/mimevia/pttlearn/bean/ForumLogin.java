/*
 * Holds a forum login reply made of a numeric code, a message and a nested data object whose only
 * value is a token string. The nested object stays null until setData is called.
 */
package com.mimevia.pttlearn.bean;

public class ForumLogin {
    private int code;
    private DataBean data;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Wraps the token, so it is reached as getData().getToken(), and getData() must be checked for
     * null first.
     */
    public static class DataBean {
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}

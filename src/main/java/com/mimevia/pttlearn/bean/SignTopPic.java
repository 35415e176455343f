/*
 * Holds a code and message around a list of DataBean entries, each wrapping one signInPictureUrl
 * string.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class SignTopPic {

    private int code;
    /**
     * A list rather than one object, and null until set, so getData().get(0) throws on a null list
     * or on an empty one.
     */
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

        private String signInPictureUrl;

        public String getSignInPictureUrl() {
            return signInPictureUrl;
        }

        public void setSignInPictureUrl(String signInPictureUrl) {
            this.signInPictureUrl = signInPictureUrl;
        }
    }
}

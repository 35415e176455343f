/*
 * Holds a list of id and url pairs inside a code, data and message envelope, and stores the values
 * without checking them.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class InviteFriendPic {
    private int code;
    /**
     * Null until setData runs, so callers iterating it must handle that case apart from an empty
     * list.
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
        private String id;
        private String url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

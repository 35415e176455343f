/*
 * Models a reply whose data is a list of entries, each holding only a title string. Unlike the
 * other forum replies in this package, data is a list rather than one object.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class ForumTopNav {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The title reads null until setTitle runs.
     */
    public static class DataBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

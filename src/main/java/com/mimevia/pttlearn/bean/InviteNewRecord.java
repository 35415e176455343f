/*
 * Holds a list of DataBean entries, each with one content String, inside a code, data and message
 * envelope.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class InviteNewRecord {
    /**
     * An Integer rather than an int, so an unset code reads null, not 0, and unboxing it throws
     * NullPointerException.
     */
    private Integer code;
    private List<DataBean> data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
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
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

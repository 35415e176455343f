/*
 * Wraps a single id String inside a code, data and message envelope.
 */
package com.mimevia.pttlearn.bean;

public class InviteNewActivityBean {
    /**
     * A boxed Integer, so it can be null; an expression such as getCode() == 0 unboxes it and
     * throws NullPointerException when it is null.
     */
    private Integer code;
    private DataBean data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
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
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}

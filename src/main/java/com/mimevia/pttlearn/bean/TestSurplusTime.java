/*
 * Response whose DataBean holds a single int surplusTime under the usual code and message fields.
 */
package com.mimevia.pttlearn.bean;

public class TestSurplusTime {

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
         * As an int, surplusTime reads 0 when never set, which a caller cannot tell apart from a
         * stored 0.
         */
        private int surplusTime;

        public int getSurplusTime() {
            return surplusTime;
        }

        public void setSurplusTime(int surplusTime) {
            this.surplusTime = surplusTime;
        }
    }
}

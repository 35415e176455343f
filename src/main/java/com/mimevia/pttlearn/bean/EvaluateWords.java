/*
 * Carries a status code, a message and a list of DataBean entries, each pairing a content string
 * with an eId string; all members are plain accessors, and data stays null until setData is
 * called.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class EvaluateWords {
    private int code;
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
        private String content;
        private String eId;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The accessor pair is spelled getEId and setEId, with a capital E, while the field itself
         * is eId.
         */
        public String getEId() {
            return eId;
        }

        public void setEId(String eId) {
            this.eId = eId;
        }
    }
}

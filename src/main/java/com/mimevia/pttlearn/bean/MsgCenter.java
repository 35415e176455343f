/*
 * Models a response in which code and message wrap a list of DataBean rows, each with a message
 * type, count, title and time. Every field is plain mutable state behind getter/setter pairs, with
 * only Java's default null and 0 values.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class MsgCenter {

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

        /**
         * Note the lowercase t in messagetype and messagetitle, against messageCount and
         * messageTime. The accessors follow each spelling exactly, so renaming a field changes its
         * bean property name.
         */
        private String messagetype;
        /**
         * A string, so a numeric badge needs parsing and a null check.
         */
        private String messageCount;
        private String messagetitle;
        private String messageTime;

        public String getMessagetype() {
            return messagetype;
        }

        public void setMessagetype(String messagetype) {
            this.messagetype = messagetype;
        }

        public String getMessageCount() {
            return messageCount;
        }

        public void setMessageCount(String messageCount) {
            this.messageCount = messageCount;
        }

        public String getMessagetitle() {
            return messagetitle;
        }

        public void setMessagetitle(String messagetitle) {
            this.messagetitle = messagetitle;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public void setMessageTime(String messageTime) {
            this.messageTime = messageTime;
        }
    }
}

/*
 * Holds a code and message around a DataBean that pairs an int merchandiseId with a String
 * shareId; it only stores and returns them.
 */
package com.mimevia.pttlearn.bean;

public class ShareData {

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
         * An int that reads 0 when unset, while shareId beside it is a String that reads null, so
         * the two signal absence differently.
         */
        private int merchandiseId;
        private String shareId;

        public int getMerchandiseId() {
            return merchandiseId;
        }

        public void setMerchandiseId(int merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        public String getShareId() {
            return shareId;
        }

        public void setShareId(String shareId) {
            this.shareId = shareId;
        }
    }
}

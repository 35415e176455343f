/*
 * Holds a response whose data is a list of DataBean entries, each holding a url, an introUrl, an
 * objId and three further fields of mixed types. The class only stores values and performs no
 * checks.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class IndexTipPicNew {
    private int code;
    /**
     * A list rather than a single object, and null until setData is called, so an empty list and
     * an absent one are different states.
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
        /**
         * isUploadLog is an int while isJump is a String, so callers test them differently: a
         * numeric comparison for one, String.equals for the other, since == on Strings compares
         * references.
         */
        private int isUploadLog;
        private String url;
        private int objtype;
        private String isJump;
        private String objId;
        private String introUrl;

        public int getIsUploadLog() {
            return isUploadLog;
        }

        public void setIsUploadLog(int isUploadLog) {
            this.isUploadLog = isUploadLog;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getObjtype() {
            return objtype;
        }

        public void setObjtype(int objtype) {
            this.objtype = objtype;
        }

        public String getIsJump() {
            return isJump;
        }

        public void setIsJump(String isJump) {
            this.isJump = isJump;
        }

        public String getObjId() {
            return objId;
        }

        public void setObjId(String objId) {
            this.objId = objId;
        }

        public String getIntroUrl() {
            return introUrl;
        }

        public void setIntroUrl(String introUrl) {
            this.introUrl = introUrl;
        }
    }
}

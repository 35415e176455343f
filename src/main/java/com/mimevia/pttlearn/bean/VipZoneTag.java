/*
 * Response envelope carrying a list of tags, each a name paired with an int id.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class VipZoneTag {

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

        private String tagName;
        /**
         * An int that defaults to 0 when absent; VipZoneCourseListParam.ParamBean takes tagId as a
         * String, so String.valueOf(getTagId()) bridges the two.
         */
        private int tagId;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }
    }
}

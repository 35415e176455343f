/*
 * Holds a response with an int code, a message and a list of tag entries, each with a string id, a
 * name and an int select value.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class CourseClassifyTag {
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
         * An int, not a boolean, so the selection state is whatever number is stored; a new entry
         * reads 0.
         */
        private int select;
        /**
         * Kept as a string here, while CourseFilterParam.ParamBean holds its tag id as an int, so
         * moving a value between them needs a conversion.
         */
        private String tagId;
        private String tagName;

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }
}

/*
 * Holds a code, a message and a list of DataBean entries, each with three Strings: tagId, tagName
 * and tagLogo. All are plain fields with getters and setters and no checks; the list stays null
 * until setData is called.
 */
package com.mimevia.pttlearn.bean.group;

import java.util.List;

public class PrincesCamp {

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
         * tagId is a String, the same type as tagId in CompanyVideo.DataBean, so values from the
         * two can be compared with equals.
         */
        private String tagId;
        private String tagName;
        private String tagLogo;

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

        public String getTagLogo() {
            return tagLogo;
        }

        public void setTagLogo(String tagLogo) {
            this.tagLogo = tagLogo;
        }
    }
}

/*
 * Holds an int code, a message string and a list of DataBean entries, each with mark, cou_Id,
 * cou_Logo and cou_Name strings; all are plain fields with getters and setters and no checks.
 */
package com.mimevia.pttlearn.bean.group;

import java.util.List;

public class AllGroup {

    private int code;
    /**
     * data is null until setData is called; it is not initialised to an empty list, so callers
     * iterating it must handle null.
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
         * Every DataBean field is a String, including cou_Id, so any numeric use needs parsing.
         */
        private String mark;
        private String cou_Id;
        private String cou_Logo;
        private String cou_Name;

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getCou_Id() {
            return cou_Id;
        }

        public void setCou_Id(String cou_Id) {
            this.cou_Id = cou_Id;
        }

        public String getCou_Logo() {
            return cou_Logo;
        }

        public void setCou_Logo(String cou_Logo) {
            this.cou_Logo = cou_Logo;
        }

        public String getCou_Name() {
            return cou_Name;
        }

        public void setCou_Name(String cou_Name) {
            this.cou_Name = cou_Name;
        }
    }
}

/*
 * Models a result made of an int code, a message and a list of DataBean entries, each an ad URL
 * with an object type, an object id and intro text. getData returns the stored list itself, so
 * changes made through it show up in this object.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class Advertising {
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
        private String adUrl;
        /**
         * Held as an int, while the paired obj_ID is a string; no mapping between the two is
         * defined here.
         */
        private int obj_Type;
        private String obj_ID;
        private String intro;

        public String getAdUrl() {
            return adUrl;
        }

        public void setAdUrl(String adUrl) {
            this.adUrl = adUrl;
        }

        public int getObj_Type() {
            return obj_Type;
        }

        public void setObj_Type(int obj_Type) {
            this.obj_Type = obj_Type;
        }

        public String getObj_ID() {
            return obj_ID;
        }

        public void setObj_ID(String obj_ID) {
            this.obj_ID = obj_ID;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}

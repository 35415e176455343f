/*
 * Wraps a status code, a message and a list of banner entries. Each entry has two strings, shp_Url
 * and shp_Intro, and two ints, obj_Type and obj_ID, and the ints read 0 until set. getData returns
 * the stored list itself, so adding or removing entries through it changes this object.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class VipTopBanner {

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

    /**
     * obj_Type and obj_ID are ints with no range check. This class gives no meaning to any
     * particular obj_Type value.
     */
    public static class DataBean {

        private String shp_Url;
        private int obj_Type;
        private int obj_ID;
        private String shp_Intro;

        public String getShp_Url() {
            return shp_Url;
        }

        public void setShp_Url(String shp_Url) {
            this.shp_Url = shp_Url;
        }

        public int getObj_Type() {
            return obj_Type;
        }

        public void setObj_Type(int obj_Type) {
            this.obj_Type = obj_Type;
        }

        public int getObj_ID() {
            return obj_ID;
        }

        public void setObj_ID(int obj_ID) {
            this.obj_ID = obj_ID;
        }

        public String getShp_Intro() {
            return shp_Intro;
        }

        public void setShp_Intro(String shp_Intro) {
            this.shp_Intro = shp_Intro;
        }
    }
}

/*
 * Models a response whose data is a list of DataBean entries, each holding an id, logo, name and
 * thName, all strings. Around the list sit an int code and a message string, and getters return
 * exactly what the setters stored.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class MyCollect {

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
         * The id here is a string, while MoreSevenCostCourse.ItemsBean uses an int merchandiseId.
         * Ids from the two therefore compare only after conversion.
         */
        private String id;
        private String logo;
        private String name;
        private String thName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getThName() {
            return thName;
        }

        public void setThName(String thName) {
            this.thName = thName;
        }
    }
}

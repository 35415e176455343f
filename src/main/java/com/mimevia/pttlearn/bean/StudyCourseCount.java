/*
 * Paged response: an int code and a message around a DataBean that pairs a totalItems count with
 * an items list of ItemsBean rows. Each type only stores and returns values, and nothing ties
 * totalItems to items.size(). Each is set on its own, so totalItems 42 alongside a 10-element
 * items list is a state this class accepts.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class StudyCourseCount {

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
         * totalItems is an int and reads 0 when unset, while items stays null, so an unset
         * DataBean gives 0 and null rather than an empty list.
         */
        private int totalItems;
        private List<ItemsBean> items;

        public int getTotalItems() {
            return totalItems;
        }

        public void setTotalItems(int totalItems) {
            this.totalItems = totalItems;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One row of items; the accessor names follow the field names exactly, including th_Name
         * with getTh_Name.
         */
        public static class ItemsBean {

            /**
             * merchandiseId is the only int in each row; the other seven fields, including
             * studypercentage, studyTime and score, are Strings, so numeric use needs parsing and
             * must allow for null.
             */
            private int merchandiseId;
            private String logo;
            private String name;
            private String logtime;
            private String studypercentage;
            private String studyTime;
            private String score;
            private String th_Name;

            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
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

            public String getLogtime() {
                return logtime;
            }

            public void setLogtime(String logtime) {
                this.logtime = logtime;
            }

            public String getStudypercentage() {
                return studypercentage;
            }

            public void setStudypercentage(String studypercentage) {
                this.studypercentage = studypercentage;
            }

            public String getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(String studyTime) {
                this.studyTime = studyTime;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getTh_Name() {
                return th_Name;
            }

            public void setTh_Name(String th_Name) {
                this.th_Name = th_Name;
            }
        }
    }
}

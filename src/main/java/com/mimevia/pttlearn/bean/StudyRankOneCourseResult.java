/*
 * Response with the same code, data and message envelope and paged DataBean as StudyCourseCount,
 * here holding ranking rows. Each ItemsBean pairs an int ranking with five String fields. The
 * ranking value is whatever was set and is not derived from the row's position in items.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class StudyRankOneCourseResult {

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
         * totalItems and items are independent: totalItems reads 0 and items reads null until
         * their setters run.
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

        public static class ItemsBean {

            /**
             * ranking is an int, so an unset row reports 0 and callers may need to tell that apart
             * from a set rank. studyduration and score stay Strings and need parsing for sorting
             * or arithmetic: Integer.parseInt("85") gives 85, while a null score throws.
             */
            private int ranking;
            private String ac_Name;
            private String studycenter;
            private String studyduration;
            private String score;
            private String ac_Photo;

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public String getAc_Name() {
                return ac_Name;
            }

            public void setAc_Name(String ac_Name) {
                this.ac_Name = ac_Name;
            }

            public String getStudycenter() {
                return studycenter;
            }

            public void setStudycenter(String studycenter) {
                this.studycenter = studycenter;
            }

            public String getStudyduration() {
                return studyduration;
            }

            public void setStudyduration(String studyduration) {
                this.studyduration = studyduration;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getAc_Photo() {
                return ac_Photo;
            }

            public void setAc_Photo(String ac_Photo) {
                this.ac_Photo = ac_Photo;
            }
        }
    }
}

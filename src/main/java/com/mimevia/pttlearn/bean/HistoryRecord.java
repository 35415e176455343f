/*
 * Holds a paged reply in which data carries totalItems and a list of items, and each item
 * describes one merchandise with its teacher, two int counts and a price. totalItems is stored
 * apart from the items list, so the two can differ and neither is derived from the other. Every
 * value is read through getData(), which is null until set.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class HistoryRecord {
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
         * totalItems is an int that reads 0 when unset, and nothing ties it to items.size().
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
         * One item. Its ids, names and price are Strings, while studyCount and studyTime are ints.
         */
        public static class ItemsBean {
            private String merchandiseId;
            private String merchandiseName;
            /**
             * logId is a String kept separately from merchandiseId, matching the single logId
             * string that HelpFriendParam carries.
             */
            private String logId;
            private String merchandiseLogo;
            private String teacherName;
            private String teacherTitle;
            private int studyCount;
            /**
             * The unit of studyTime is not fixed by this class. The int reads 0 when never set.
             */
            private int studyTime;
            /**
             * isMemberCourse is a String, not a boolean, so any test on it must compare text and
             * handle null.
             */
            private String isMemberCourse;
            /**
             * price is kept as a String, so sums or comparisons need parsing first, and a null or
             * non-numeric value must be handled.
             */
            private String price;

            public String getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(String merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public String getMerchandiseName() {
                return merchandiseName;
            }

            public void setMerchandiseName(String merchandiseName) {
                this.merchandiseName = merchandiseName;
            }

            public String getLogId() {
                return logId;
            }

            public void setLogId(String logId) {
                this.logId = logId;
            }

            public String getMerchandiseLogo() {
                return merchandiseLogo;
            }

            public void setMerchandiseLogo(String merchandiseLogo) {
                this.merchandiseLogo = merchandiseLogo;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public void setTeacherName(String teacherName) {
                this.teacherName = teacherName;
            }

            public String getTeacherTitle() {
                return teacherTitle;
            }

            public void setTeacherTitle(String teacherTitle) {
                this.teacherTitle = teacherTitle;
            }

            public int getStudyCount() {
                return studyCount;
            }

            public void setStudyCount(int studyCount) {
                this.studyCount = studyCount;
            }

            public int getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(int studyTime) {
                this.studyTime = studyTime;
            }

            public String getIsMemberCourse() {
                return isMemberCourse;
            }

            public void setIsMemberCourse(String isMemberCourse) {
                this.isMemberCourse = isMemberCourse;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }
    }
}

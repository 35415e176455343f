/*
 * Holds a count and a list of study entries under a single data object, with no code or message
 * beside it, unlike the sibling reply types. Each ItemsBean stores course and teacher names, a
 * date kept as text and a duration held as a long, all through plain getters and setters.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class LatestLearn {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Set independently of items, so it need not equal items.size().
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
            private String courseName;
            private String teacher;
            private String liveDate;
            /**
             * A long that defaults to 0L when never set; this class fixes no unit for it.
             */
            private long studyDuration;

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public String getLiveDate() {
                return liveDate;
            }

            public void setLiveDate(String liveDate) {
                this.liveDate = liveDate;
            }

            public long getStudyDuration() {
                return studyDuration;
            }

            public void setStudyDuration(long studyDuration) {
                this.studyDuration = studyDuration;
            }
        }
    }
}

/*
 * Holds a code, a message and a DataBean with an int totalItems and one flat list of ItemsBean
 * entries, each with seven fields. Unlike CompanyVideo there is no grouping by tag, so entries are
 * read from a single list. All members are plain fields with getters and setters; unset objects
 * are null and unset ints are 0.
 */
package com.mimevia.pttlearn.bean.group;

import java.util.List;

public class CompanyVideoMore {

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
         * totalItems is kept apart from items and nothing here checks that they agree, so a list
         * of 10 can sit next to a total of 40; code deciding whether more pages exist should
         * compare the count loaded so far with totalItems, not with items.size().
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
         * ItemsBean has the same seven fields as BranchIndex.DataBean.MerchandiseListBean.
         */
        public static class ItemsBean {

            private int merchandiseId;
            private String teacherLogo;
            private String merchandiseName;
            private String teacherName;
            private String teacherTitle;
            /**
             * studyTime is an int and reads 0 when unset, which cannot be told from a real 0;
             * lookCount below is a String instead.
             */
            private int studyTime;
            private String lookCount;

            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public String getTeacherLogo() {
                return teacherLogo;
            }

            public void setTeacherLogo(String teacherLogo) {
                this.teacherLogo = teacherLogo;
            }

            public String getMerchandiseName() {
                return merchandiseName;
            }

            public void setMerchandiseName(String merchandiseName) {
                this.merchandiseName = merchandiseName;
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

            public int getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(int studyTime) {
                this.studyTime = studyTime;
            }

            public String getLookCount() {
                return lookCount;
            }

            public void setLookCount(String lookCount) {
                this.lookCount = lookCount;
            }
        }
    }
}

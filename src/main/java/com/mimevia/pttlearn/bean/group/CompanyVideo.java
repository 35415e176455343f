/*
 * Holds a code, a message and a list of DataBean groups; each group has a tagId, a tagName and its
 * own list of PracticeVideoMerchandiseListBean entries. The result is two levels of lists, so
 * walking every entry takes an outer loop over groups and an inner loop over each group's list.
 * All members are plain fields with getters and setters and no checks or defaults.
 */
package com.mimevia.pttlearn.bean.group;

import java.util.List;

public class CompanyVideo {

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
         * The inner list belongs to one group and stays null unless
         * setPracticeVideoMerchandiseList is called, so the inner loop must handle both null and
         * empty.
         */
        private List<PracticeVideoMerchandiseListBean> practiceVideoMerchandiseList;
        /**
         * tagId is a String here, as in PrincesCamp.DataBean.
         */
        private String tagId;
        private String tagName;

        public List<PracticeVideoMerchandiseListBean> getPracticeVideoMerchandiseList() {
            return practiceVideoMerchandiseList;
        }

        public void setPracticeVideoMerchandiseList(List<PracticeVideoMerchandiseListBean> practiceVideoMerchandiseList) {
            this.practiceVideoMerchandiseList = practiceVideoMerchandiseList;
        }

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

        /**
         * PracticeVideoMerchandiseListBean has the fields of CompanyVideoMore.DataBean.ItemsBean
         * except studyTime and is a separate class, so entries from the two cannot be mixed in one
         * typed list.
         */
        public static class PracticeVideoMerchandiseListBean {

            private int merchandiseId;
            private String merchandiseName;
            private String teacherLogo;
            private String teacherName;
            private String teacherTitle;
            /**
             * lookCount is text, so it must be parsed before it can be summed or compared as a
             * number.
             */
            private String lookCount;

            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public String getMerchandiseName() {
                return merchandiseName;
            }

            public void setMerchandiseName(String merchandiseName) {
                this.merchandiseName = merchandiseName;
            }

            public String getTeacherLogo() {
                return teacherLogo;
            }

            public void setTeacherLogo(String teacherLogo) {
                this.teacherLogo = teacherLogo;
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

            public String getLookCount() {
                return lookCount;
            }

            public void setLookCount(String lookCount) {
                this.lookCount = lookCount;
            }
        }
    }
}

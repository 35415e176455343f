/*
 * Models a response whose data is a list of DataBean groups. Each group is a tag, with tagId and
 * tagName, plus an isMember flag and a list of MemberMerchandiseInfoBean courses. Data runs from
 * outer list to group to course list to course. Each level can be null or empty on its own, and
 * callers walk two nested lists to reach a course.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class NewCourseList {

    private int code;
    /**
     * Null until set. An empty list means no groups and stays distinct from null.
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
         * tagId is a String here, while MoreSevenCostCourseParam.ParamBean.tagId is an int. Moving
         * a value from one to the other needs Integer.parseInt, which throws on null or
         * non-numeric text.
         */
        private String tagId;
        private String tagName;
        private List<MemberMerchandiseInfoBean> memberMerchandiseInfo;
        /**
         * An int flag at group level, while each course's isMemberCourse is a String. The two are
         * stored independently, and nothing here checks that they agree.
         */
        private int isMember;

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

        public List<MemberMerchandiseInfoBean> getMemberMerchandiseInfo() {
            return memberMerchandiseInfo;
        }

        public void setMemberMerchandiseInfo(List<MemberMerchandiseInfoBean> memberMerchandiseInfo) {
            this.memberMerchandiseInfo = memberMerchandiseInfo;
        }

        public int getIsMember() {
            return isMember;
        }

        public void setIsMember(int isMember) {
            this.isMember = isMember;
        }

        public static class MemberMerchandiseInfoBean {

            private String merchandiseLogo;
            private String merchandiseName;
            private String teacherName;
            private String teacherTitle;
            /**
             * studyTime is an int but studyCount is a String, so the two need different handling.
             * studyTime reads 0 when unset.
             */
            private int studyTime;
            private String studyCount;
            /**
             * Stored as text, so tests against it are string comparisons rather than numeric or
             * boolean ones.
             */
            private String isMemberCourse;
            /**
             * Price is a String, unlike the double amounts in MyCoupon, so arithmetic on it needs
             * parsing first.
             */
            private String price;
            /**
             * An int id, matching the int merchandiseId in MoreSevenCostCourse.ItemsBean.
             */
            private int merchandiseId;

            public String getMerchandiseLogo() {
                return merchandiseLogo;
            }

            public void setMerchandiseLogo(String merchandiseLogo) {
                this.merchandiseLogo = merchandiseLogo;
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

            public String getStudyCount() {
                return studyCount;
            }

            public void setStudyCount(String studyCount) {
                this.studyCount = studyCount;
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

            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
            }
        }
    }
}

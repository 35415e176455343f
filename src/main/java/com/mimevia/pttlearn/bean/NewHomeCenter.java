/*
 * Models a nested result: the top level holds an int code, a DataBean and a message string, and
 * the DataBean carries two independent lists. One list holds MonthlyCommonCourseListBean course
 * entries. The other holds PopularInfoListBean wrappers, and each wrapper holds its own list of
 * PopularInfoListBeanBean entries with an id, logo, ranking and name. All properties are plain
 * fields behind get/set pairs that store and return references without copying or checks.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class NewHomeCenter {
    /**
     * Reads 0 when unset, so an unset code can't be told apart from an explicit 0.
     */
    private int code;
    /**
     * Null until set, and both list getters below are reached through it, so callers check it
     * first.
     */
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
         * Either list may be null if never set; the two are set and read separately, and nothing
         * links their sizes.
         */
        private List<MonthlyCommonCourseListBean> monthlyCommonCourseList;
        /**
         * Holds wrapper objects, not the ranked entries themselves, so reaching an entry takes two
         * hops: getPopularInfoList().get(0).getPopularInfoList().get(2) gives the third entry of
         * the first wrapper.
         */
        private List<PopularInfoListBean> popularInfoList;

        public List<MonthlyCommonCourseListBean> getMonthlyCommonCourseList() {
            return monthlyCommonCourseList;
        }

        public void setMonthlyCommonCourseList(List<MonthlyCommonCourseListBean> monthlyCommonCourseList) {
            this.monthlyCommonCourseList = monthlyCommonCourseList;
        }

        public List<PopularInfoListBean> getPopularInfoList() {
            return popularInfoList;
        }

        public void setPopularInfoList(List<PopularInfoListBean> popularInfoList) {
            this.popularInfoList = popularInfoList;
        }

        /**
         * Shares its fields with NewExerciseVideo.DataBean.ItemsBean, except for an extra
         * liveBegin String and a member flag named isMember instead of isMemberCourse. The two are
         * unrelated types, so moving values between them means copying field by field.
         */
        public static class MonthlyCommonCourseListBean {

            private int merchandiseId;
            /**
             * Kept as a String and null when unset, so any time comparison needs the caller to
             * parse it first.
             */
            private String liveBegin;
            private String merchandiseLogo;
            private String merchandiseName;
            private String teacherName;
            private String teacherTitle;
            private int studyTime;
            private String studyCount;
            private String price;
            private String isMember;

            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public String getLiveBegin() {
                return liveBegin;
            }

            public void setLiveBegin(String liveBegin) {
                this.liveBegin = liveBegin;
            }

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getIsMember() {
                return isMember;
            }

            public void setIsMember(String isMember) {
                this.isMember = isMember;
            }
        }

        public static class PopularInfoListBean {
            /**
             * Has the same name as the DataBean list that holds these wrappers, so
             * getPopularInfoList appears at two levels and returns a different element type at
             * each.
             */
            private List<PopularInfoListBeanBean> popularInfoList;

            public List<PopularInfoListBeanBean> getPopularInfoList() {
                return popularInfoList;
            }

            public void setPopularInfoList(List<PopularInfoListBeanBean> popularInfoList) {
                this.popularInfoList = popularInfoList;
            }

            /**
             * The innermost entry type, created directly as new
             * NewHomeCenter.DataBean.PopularInfoListBean.PopularInfoListBeanBean().
             */
            public static class PopularInfoListBeanBean {

                private int merchandiseId;
                private String logo;
                /**
                 * An int that nothing here sorts by or checks, so list position and ranking value
                 * can differ; an unset ranking reads 0.
                 */
                private int ranking;
                private String name;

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

                public int getRanking() {
                    return ranking;
                }

                public void setRanking(int ranking) {
                    this.ranking = ranking;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}

/*
 * Mutable holder for a nested result: an int code and message around a DataBean that groups three
 * wrapper beans and a url string. One wrapper holds a list of merchandise entries and the other
 * two each hold a list of essay entries. Callers walk getData(), then the wrapper, then the list.
 * Any of those steps may return null when nothing was set, since nothing here fills defaults.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class SevenCost {

    /**
     * Defaults to 0 until set, so an unset code reads the same as 0.
     */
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

    /**
     * Each of its four parts is set on its own, and having one does not imply the others, so each
     * getter needs its own null check before use.
     */
    public static class DataBean {

        private AboutMerchandiseBean aboutMerchandise;
        private EmpiricalCaseResultBean empiricalCaseResult;
        private RecommendForYouResultBean recommendForYouResult;
        /**
         * A lone string beside the three groups; nothing here links it to any of them.
         */
        private String url;

        public AboutMerchandiseBean getAboutMerchandise() {
            return aboutMerchandise;
        }

        public void setAboutMerchandise(AboutMerchandiseBean aboutMerchandise) {
            this.aboutMerchandise = aboutMerchandise;
        }

        public EmpiricalCaseResultBean getEmpiricalCaseResult() {
            return empiricalCaseResult;
        }

        public void setEmpiricalCaseResult(EmpiricalCaseResultBean empiricalCaseResult) {
            this.empiricalCaseResult = empiricalCaseResult;
        }

        public RecommendForYouResultBean getRecommendForYouResult() {
            return recommendForYouResult;
        }

        public void setRecommendForYouResult(RecommendForYouResultBean recommendForYouResult) {
            this.recommendForYouResult = recommendForYouResult;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Wraps merchandiseList only, so reaching an entry takes
         * getAboutMerchandise().getMerchandiseList().get(i). Each step can yield null, and get
         * throws IndexOutOfBoundsException on an empty list.
         */
        public static class AboutMerchandiseBean {

            private List<MerchandiseListBean> merchandiseList;

            public List<MerchandiseListBean> getMerchandiseList() {
                return merchandiseList;
            }

            public void setMerchandiseList(List<MerchandiseListBean> merchandiseList) {
                this.merchandiseList = merchandiseList;
            }

            public static class MerchandiseListBean {

                /**
                 * The only int id in this file; the essay entries below carry essayId as a String,
                 * so the two ids cannot be compared without converting one of them.
                 */
                private int merchandiseId;
                private String merchandiseName;
                private String teacherPhoto;
                private String teacherName;
                private String teacherTitle;
                /**
                 * Kept as a String like the teacher fields; nothing here parses it as a number.
                 */
                private String studyCount;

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

                public String getTeacherPhoto() {
                    return teacherPhoto;
                }

                public void setTeacherPhoto(String teacherPhoto) {
                    this.teacherPhoto = teacherPhoto;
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

                public String getStudyCount() {
                    return studyCount;
                }

                public void setStudyCount(String studyCount) {
                    this.studyCount = studyCount;
                }
            }
        }

        /**
         * Holds one list of its own EssayInfoListBean type. That type has the same four String
         * fields as the one nested in RecommendForYouResultBean, yet the two are distinct classes.
         */
        public static class EmpiricalCaseResultBean {

            private List<EssayInfoListBean> essayInfoList;

            public List<EssayInfoListBean> getEssayInfoList() {
                return essayInfoList;
            }

            public void setEssayInfoList(List<EssayInfoListBean> essayInfoList) {
                this.essayInfoList = essayInfoList;
            }

            /**
             * Because this class is nested here, an entry of it cannot be added to the recommend
             * list or passed where RecommendForYouResultBean.EssayInfoListBean is expected; moving
             * data across means copying each of the four fields.
             */
            public static class EssayInfoListBean {

                private String essayId;
                private String thumbnail;
                private String title;
                private String intro;

                public String getEssayId() {
                    return essayId;
                }

                public void setEssayId(String essayId) {
                    this.essayId = essayId;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }
            }
        }

        /**
         * Mirrors EmpiricalCaseResultBean field for field, but a change to one essay shape is not
         * carried to the other, so both need editing when the fields change.
         */
        public static class RecommendForYouResultBean {

            private List<EssayInfoListBean> essayInfoList;

            public List<EssayInfoListBean> getEssayInfoList() {
                return essayInfoList;
            }

            public void setEssayInfoList(List<EssayInfoListBean> essayInfoList) {
                this.essayInfoList = essayInfoList;
            }

            /**
             * A separate type from the one in EmpiricalCaseResultBean despite the identical
             * essayId, thumbnail, title and intro fields, each of which starts null.
             */
            public static class EssayInfoListBean {

                private String essayId;
                private String thumbnail;
                private String title;
                private String intro;

                public String getEssayId() {
                    return essayId;
                }

                public void setEssayId(String essayId) {
                    this.essayId = essayId;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getIntro() {
                    return intro;
                }

                public void setIntro(String intro) {
                    this.intro = intro;
                }
            }
        }
    }
}

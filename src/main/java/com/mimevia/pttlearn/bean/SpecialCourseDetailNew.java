/*
 * Holds a response with a code, a message and a DataBean. The DataBean groups a purchase marker,
 * price and summary strings, a list of tagged groups that each hold merchandise entries, and a
 * list of evaluations. The three list element types implement Serializable, but DataBean and the
 * outer class do not, so an entry or a whole tag group can be written with Java serialization
 * apart from the response that contained it. Every field has a getter and a setter, and no method
 * computes anything from the stored values.
 */
package com.mimevia.pttlearn.bean;

import java.io.Serializable;
import java.util.List;

public class SpecialCourseDetailNew {

    private DataBean data;
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * An int marker rather than a boolean; it reads 0 when unset, and any int can be stored.
         */
        private int isBuy;
        /**
         * Prices and the score here are Strings, so callers must parse them and handle null or
         * non-numeric text. In LstEvaluationBean the score is a float instead.
         */
        private String allPrice;
        private String parentLogo;
        private String parentDetail;
        /**
         * A String here and in LstMerchandiseDetailBean, but an int in LstMerchandiseBean, so
         * moving values between these levels needs a conversion.
         */
        private String studyNumber;
        private String score;
        /**
         * Both lists are stored and returned by reference and start null; no empty-list default is
         * supplied.
         */
        private List<LstMerchandiseDetailBean> lstMerchandiseDetail;
        private List<LstEvaluationBean> lstEvaluation;

        public int getIsBuy() {
            return isBuy;
        }

        public void setIsbuy(int isBuy) {
            this.isBuy = isBuy;
        }

        public String getAllPrice() {
            return allPrice;
        }

        public void setAllPrice(String allPrice) {
            this.allPrice = allPrice;
        }

        public String getParentLogo() {
            return parentLogo;
        }

        public void setParentLogo(String parentLogo) {
            this.parentLogo = parentLogo;
        }

        public String getParentDetail() {
            return parentDetail;
        }

        public void setParentDetail(String parentDetail) {
            this.parentDetail = parentDetail;
        }

        public String getStudyNumber() {
            return studyNumber;
        }

        public void setStudyNumber(String studyNumber) {
            this.studyNumber = studyNumber;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public List<LstMerchandiseDetailBean> getLstMerchandiseDetail() {
            return lstMerchandiseDetail;
        }

        public void setLstMerchandiseDetail(List<LstMerchandiseDetailBean> lstMerchandiseDetail) {
            this.lstMerchandiseDetail = lstMerchandiseDetail;
        }

        public List<LstEvaluationBean> getLstEvaluation() {
            return lstEvaluation;
        }

        public void setLstEvaluation(List<LstEvaluationBean> lstEvaluation) {
            this.lstEvaluation = lstEvaluation;
        }

        /**
         * Serializable with no declared serialVersionUID, so the JVM computes one from the class's
         * structure. Adding, removing or retyping a field changes that value, and instances
         * serialized earlier then fail to deserialize. As a static nested class it holds no
         * reference to DataBean, so the non-Serializable enclosing types are not written with it.
         */
        public static class LstMerchandiseDetailBean implements Serializable {

            /**
             * Reads false by default and is accessed through isClose and setClose. Nothing in this
             * class reads it, so its value only matters to callers.
             */
            private boolean isClose;
            private int tagId;
            private int studyTime;
            private String tagName;
            private String tagIntro;
            /**
             * Not tied to lstMerchandise: nothing here checks that totalCount equals the list's
             * size, and the list may be null while totalCount is non-zero.
             */
            private int totalCount;
            private String studyNumber;
            /**
             * Serializing a group also writes this list. That works only if the list
             * implementation is Serializable and each element is too, which LstMerchandiseBean is.
             */
            private List<LstMerchandiseBean> lstMerchandise;

            public int getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(int studyTime) {
                this.studyTime = studyTime;
            }

            public String getStudyNumber() {
                return studyNumber;
            }

            public void setStudyNumber(String studyNumber) {
                this.studyNumber = studyNumber;
            }

            public boolean isClose() {
                return isClose;
            }

            public void setClose(boolean close) {
                // Assigned without this. because the parameter name close differs from the field
                // name isClose.
                isClose = close;
            }

            public int getTagId() {
                return tagId;
            }

            public void setTagId(int tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public String getTagIntro() {
                return tagIntro;
            }

            public void setTagIntro(String tagIntro) {
                this.tagIntro = tagIntro;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public List<LstMerchandiseBean> getLstMerchandise() {
                return lstMerchandise;
            }

            public void setLstMerchandise(List<LstMerchandiseBean> lstMerchandise) {
                this.lstMerchandise = lstMerchandise;
            }

            /**
             * Follows the same serialization rule as its enclosing class: with no declared
             * serialVersionUID, a structural change alters the computed one.
             */
            public static class LstMerchandiseBean implements Serializable {

                private int merchandiseId;
                private String merchandiseName;
                private String allPrice;
                /**
                 * isStudy and isSpecial are ints, not booleans, and read 0 by default. Unlike
                 * isChecked, they use get-prefixed accessors.
                 */
                private int isStudy;
                private int studyNumber;
                private int studyTime;
                /**
                 * A String, while studyTime and totalTime are ints. Nothing here keeps them
                 * consistent, and any ratio a caller computes from the ints must guard against
                 * totalTime being 0.
                 */
                private String studyPercentage;
                private int isSpecial;
                private int totalTime;
                private String liveBegin;
                /**
                 * The only boolean in this class; it reads false by default and is accessed
                 * through isChecked and setChecked.
                 */
                private boolean isChecked;

                public String getLiveBegin() {
                    return liveBegin;
                }

                public void setLiveBegin(String liveBegin) {
                    this.liveBegin = liveBegin;
                }

                public int getTotalTime() {
                    return totalTime;
                }

                public void setTotalTime(int totalTime) {
                    this.totalTime = totalTime;
                }

                public int getIsSpecial() {
                    return isSpecial;
                }

                public void setIsSpecial(int isSpecial) {
                    this.isSpecial = isSpecial;
                }


                public String getAllPrice() {
                    return allPrice;
                }

                public void setAllPrice(String allPrice) {
                    this.allPrice = allPrice;
                }

                public int getIsStudy() {
                    return isStudy;
                }

                public void setIsStudy(int isStudy) {
                    this.isStudy = isStudy;
                }

                public String getStudyPercentage() {
                    return studyPercentage;
                }

                public void setStudyPercentage(String studyPercentage) {
                    this.studyPercentage = studyPercentage;
                }

                public boolean isChecked() {
                    return isChecked;
                }

                public void setChecked(boolean checked) {
                    isChecked = checked;
                }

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

                public int getStudyNumber() {
                    return studyNumber;
                }

                public void setStudyNumber(int studyNumber) {
                    this.studyNumber = studyNumber;
                }

                public int getStudyTime() {
                    return studyTime;
                }

                public void setStudyTime(int studyTime) {
                    this.studyTime = studyTime;
                }

            }
        }
        /**
         * Serializable like the other list element types, but it sits directly in DataBean rather
         * than inside LstMerchandiseDetailBean.
         */
        public static  class LstEvaluationBean implements Serializable{
            private String ac_Photo;
            private String ac_Name;
            /**
             * A float, so a value such as 4.5 is held exactly but 4.1 is not; display code may
             * need to format it.
             */
            private float score;
            private String commentContent;

            public String getAc_Photo() {
                return ac_Photo;
            }

            public void setAc_Photo(String ac_Photo) {
                this.ac_Photo = ac_Photo;
            }

            public String getAc_Name() {
                return ac_Name;
            }

            public void setAc_Name(String ac_Name) {
                this.ac_Name = ac_Name;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }
        }
    }
}

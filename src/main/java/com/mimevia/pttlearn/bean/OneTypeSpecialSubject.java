/*
 * Models a response with an integer code, a message and one DataBean describing a tag: its id,
 * name, intro, detail, logo, score, study count and merchandise count, plus three lists. The lists
 * nest: lstTag holds LstTagBean entries that each carry their own lstMerchandise of
 * LstMerchandiseBean. DataBean also has a top-level lstMerchandise of LstMerchandiseBeanX and a
 * list of LstEvaluationBean comments. Each accessor stores or returns its field directly, so list
 * getters hand back the held list itself and return null until one is set.
 */
package com.mimevia.pttlearn.bean;

import java.io.Serializable;
import java.util.List;

public class OneTypeSpecialSubject {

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

    /**
     * Static nested, so it and its element classes can be created without an outer instance. From
     * outside they are named through the full chain, such as
     * OneTypeSpecialSubject.DataBean.LstTagBean.
     */
    public static class DataBean {

        private int tagId;
        private String TagName;
        private String TagIntro;
        private String TagDetail;
        private String TagLogo;
        /**
         * score and merchandiseCount are strings while studyNumber is an int. Numeric use of the
         * first two means parsing, and Integer.parseInt throws NumberFormatException on null or
         * non-numeric text.
         */
        private String score;
        private int studyNumber;
        private String merchandiseCount;
        private List<LstTagBean> lstTag;
        /**
         * Its element type is LstMerchandiseBeanX, a separate class from
         * LstTagBean.LstMerchandiseBean, even though both declare the same seven fields. A List of
         * one cannot be assigned to a List of the other, so moving items between the top-level
         * list and a tag's list means copying field by field.
         */
        private List<LstMerchandiseBeanX> lstMerchandise;
        private List<LstEvaluationBean> lstEvaluation;

        public String getMerchandiseCount() {
            return merchandiseCount;
        }

        public void setMerchandiseCount(String merchandiseCount) {
            this.merchandiseCount = merchandiseCount;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return TagName;
        }

        /**
         * The parameter has the field's exact name and shadows it, so this. is required; without
         * it the parameter would be assigned to itself and the field would stay unchanged.
         */
        public void setTagName(String TagName) {
            this.TagName = TagName;
        }

        public String getTagIntro() {
            return TagIntro;
        }

        public void setTagIntro(String TagIntro) {
            this.TagIntro = TagIntro;
        }

        public String getTagDetail() {
            return TagDetail;
        }

        public void setTagDetail(String TagDetail) {
            this.TagDetail = TagDetail;
        }

        public String getTagLogo() {
            return TagLogo;
        }

        public void setTagLogo(String TagLogo) {
            this.TagLogo = TagLogo;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getStudyNumber() {
            return studyNumber;
        }

        public void setStudyNumber(int studyNumber) {
            this.studyNumber = studyNumber;
        }

        public List<LstTagBean> getLstTag() {
            return lstTag;
        }

        public void setLstTag(List<LstTagBean> lstTag) {
            this.lstTag = lstTag;
        }

        public List<LstMerchandiseBeanX> getLstMerchandise() {
            return lstMerchandise;
        }

        public void setLstMerchandise(List<LstMerchandiseBeanX> lstMerchandise) {
            this.lstMerchandise = lstMerchandise;
        }

        public List<LstEvaluationBean> getLstEvaluation() {
            return lstEvaluation;
        }

        public void setLstEvaluation(List<LstEvaluationBean> lstEvaluation) {
            this.lstEvaluation = lstEvaluation;
        }

        /**
         * Implements Serializable, so java.io object streams can write it. With no declared
         * serialVersionUID, the JVM computes one from the class shape, including its private
         * fields. Adding, removing or retyping a field therefore makes reading back instances
         * written earlier fail with InvalidClassException.
         */
        public static class LstEvaluationBean implements Serializable {
            private String commentId;

            private String ac_Photo;
            private String ac_Name;
            private int accountId;
            /**
             * tscore is an int while commentId is a string; the two id-like and score fields use
             * unrelated types.
             */
            private int tscore;
            private String commentContent;
            private String createTime;
            private int replyTotal;
            /**
             * deleteFlag is a string, not a boolean; no method here interprets its value.
             */
            private String deleteFlag;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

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
            public int getAccountId() {
                return accountId;
            }

            public void setAccountId(int accountId) {
                this.accountId = accountId;
            }

            public int getTscore() {
                return tscore;
            }

            public void setTscore(int tscore) {
                this.tscore = tscore;
            }

            public String getCommentContent() {
                return commentContent;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getReplyTotal() {
                return replyTotal;
            }

            public void setReplyTotal(int replyTotal) {
                this.replyTotal = replyTotal;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }
        }

        /**
         * Serializable element type for the top-level merchandise list; the same serialVersionUID
         * rule applies to it when fields change.
         */
        public static class LstMerchandiseBeanX implements Serializable {

            private int merchandiseId;
            private String merchandiseName;
            private String merchandiseUrl;
            private int studyNumber;
            /**
             * studyTime and liveSpan are plain ints with no unit fixed by this class.
             */
            private int studyTime;
            private int liveSpan;
            /**
             * checked starts false and is tied to no other field; each LstMerchandiseBeanX carries
             * its own flag.
             */
            private boolean checked;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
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

            public String getMerchandiseUrl() {
                return merchandiseUrl;
            }

            public void setMerchandiseUrl(String merchandiseUrl) {
                this.merchandiseUrl = merchandiseUrl;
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

            public int getLiveSpan() {
                return liveSpan;
            }

            public void setLiveSpan(int liveSpan) {
                this.liveSpan = liveSpan;
            }
        }

        /**
         * Serializable like its siblings, but its lstMerchandise field is declared as the List
         * interface. Writing an instance succeeds only if the list object actually stored is
         * itself serializable; otherwise the stream throws NotSerializableException.
         */
        public static class LstTagBean implements Serializable {

            private int tagId;
            private String TagName;
            private int studyNumber;
            /**
             * The field is named isClose, but the accessors are isClose() and setClose(), the
             * JavaBeans form for a boolean property named close. Code that goes by field names and
             * code that goes through accessors therefore see different names.
             */
            private boolean isClose;
            private List<LstMerchandiseBean> lstMerchandise;

            public boolean isClose() {
                return isClose;
            }

            public void setClose(boolean close) {
                isClose = close;
            }

            public int getTagId() {
                return tagId;
            }

            public void setTagId(int tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return TagName;
            }

            public void setTagName(String TagName) {
                this.TagName = TagName;
            }

            public int getStudyNumber() {
                return studyNumber;
            }

            public void setStudyNumber(int studyNumber) {
                this.studyNumber = studyNumber;
            }

            public List<LstMerchandiseBean> getLstMerchandise() {
                return lstMerchandise;
            }

            public void setLstMerchandise(List<LstMerchandiseBean> lstMerchandise) {
                this.lstMerchandise = lstMerchandise;
            }

            /**
             * Nested one level deeper than LstMerchandiseBeanX; its instances sit in the
             * lstMerchandise list of a LstTagBean rather than in DataBean's own list.
             */
            public static class LstMerchandiseBean implements Serializable {

                private int merchandiseId;
                private String merchandiseName;
                private String merchandiseUrl;
                private int studyNumber;
                private int studyTime;
                private int liveSpan;
                private boolean checked;

                public boolean isChecked() {
                    return checked;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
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

                public String getMerchandiseUrl() {
                    return merchandiseUrl;
                }

                public void setMerchandiseUrl(String merchandiseUrl) {
                    this.merchandiseUrl = merchandiseUrl;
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

                public int getLiveSpan() {
                    return liveSpan;
                }

                public void setLiveSpan(int liveSpan) {
                    this.liveSpan = liveSpan;
                }
            }
        }
    }
}

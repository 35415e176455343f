/*
 * Holds a status code, a message and one data record grouping three sections: a single
 * latest-special record, a list of content views and a list of member areas, where each member
 * area nests its own list of merchandise entries. Data runs three levels deep, from DataBean to a
 * MemberAreaResultBean to each MemberMerchandiseInfoBean, and any level may be null until its
 * setter runs. Setters store references unchanged and getters return them, so shared lists are
 * changed in place. Nothing checks that ids are unique across sections.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class VipTrainingCamp {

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
     * Top-level payload. lastestSpecial is one object while the other two sections are lists, so
     * an empty list section shows as null or an empty list, but the special is simply present or
     * null.
     */
    public static class DataBean {

        private LastestSpecialBean lastestSpecial;
        private List<ContentViewBean> contentView;
        private List<MemberAreaResultBean> memberAreaResult;

        public LastestSpecialBean getLastestSpecial() {
            return lastestSpecial;
        }

        public void setLastestSpecial(LastestSpecialBean lastestSpecial) {
            this.lastestSpecial = lastestSpecial;
        }

        /**
         * Returns the stored list itself, or null if setContentView was never called, so callers
         * should check it before iterating.
         */
        public List<ContentViewBean> getContentView() {
            return contentView;
        }

        public void setContentView(List<ContentViewBean> contentView) {
            this.contentView = contentView;
        }

        public List<MemberAreaResultBean> getMemberAreaResult() {
            return memberAreaResult;
        }

        public void setMemberAreaResult(List<MemberAreaResultBean> memberAreaResult) {
            this.memberAreaResult = memberAreaResult;
        }

        /**
         * One content-view entry. Price and counts are strings, so a value such as "12.50" or
         * "1200" must be parsed before any arithmetic, and parsing can fail on non-numeric text;
         * isBuy is the only int.
         */
        public static class ContentViewBean {

            private String tagId;
            private String tagName;
            private String allPrice;
            private String tagLogo;
            private String customLogo;
            private String tagIntro;
            private String buyCount;
            private String studyCount;
            private int isBuy;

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

            public String getAllPrice() {
                return allPrice;
            }

            public void setAllPrice(String allPrice) {
                this.allPrice = allPrice;
            }

            public String getTagLogo() {
                return tagLogo;
            }

            public void setTagLogo(String tagLogo) {
                this.tagLogo = tagLogo;
            }

            public String getCustomLogo() {
                return customLogo;
            }

            public void setCustomLogo(String customLogo) {
                this.customLogo = customLogo;
            }

            public String getTagIntro() {
                return tagIntro;
            }

            public void setTagIntro(String tagIntro) {
                this.tagIntro = tagIntro;
            }

            public String getBuyCount() {
                return buyCount;
            }

            public void setBuyCount(String buyCount) {
                this.buyCount = buyCount;
            }

            public String getStudyCount() {
                return studyCount;
            }

            public void setStudyCount(String studyCount) {
                this.studyCount = studyCount;
            }

            /**
             * Reads 0 when never set. This class gives no meaning to particular values, so any
             * check against them sits with the caller.
             */
            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }
        }

        /**
         * The one latest-special record. createTime stays a string, and merchandiseId is an int
         * that reads 0 if never set.
         */
        public static class LastestSpecialBean {

            private String createTime;
            private int merchandiseId;
            private String merchandiseLogo;
            private String merchandiseName;
            private String tagName;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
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

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }

        /**
         * One member area: a tag id and name, an isMember int, and its own list of merchandise
         * entries, which stays null until setMemberMerchandiseInfo is called.
         */
        public static class MemberAreaResultBean {

            private String tagId;
            private String tagName;
            /**
             * Holds the entries for this area only. Nothing stops the same merchandise id from
             * appearing in several areas.
             */
            private List<MemberMerchandiseInfoBean> memberMerchandiseInfo;
            /**
             * int flag that reads 0 when unset, the same as an explicit 0.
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

            /**
             * Returns the nested list by reference. To reach every merchandise entry, a caller
             * iterates getMemberAreaResult and then this list for each area, checking both for
             * null.
             */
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

            /**
             * One merchandise entry inside a member area, mixing types: merchandiseId and isBuy
             * are ints, while price, studyCount, studyPercentage and isMemberCourse are strings.
             * For example, studyPercentage "45" must be parsed before it can be compared with 50,
             * and isMemberCourse is matched as text rather than as a boolean.
             */
            public static class MemberMerchandiseInfoBean {

                private int merchandiseId;
                private String merchandiseName;
                private String merchandiseLogo;
                private String teacherName;
                private String teacherTitle;
                private String studyPercentage;
                private String studyCount;
                private String isMemberCourse;
                private String price;
                private int isBuy;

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

                /**
                 * Returned as stored, so no range such as 0 to 100 is enforced here.
                 */
                public String getStudyPercentage() {
                    return studyPercentage;
                }

                public void setStudyPercentage(String studyPercentage) {
                    this.studyPercentage = studyPercentage;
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

                public int getIsBuy() {
                    return isBuy;
                }

                public void setIsBuy(int isBuy) {
                    this.isBuy = isBuy;
                }
            }
        }
    }
}

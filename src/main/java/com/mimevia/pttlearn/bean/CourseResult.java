/*
 * Plain data holder for a grouped listing: an integer code, a message, and a list of groups. Each
 * group has a tag id, a tag name and a list of outline entries. Each entry carries identifiers,
 * flags, media and logo strings, live timing, prices as `double`, teacher details, and progress
 * and score values. The entries expose getters only, except `studypercentage`, which also has a
 * setter. Every other entry field is therefore filled by direct field writes, such as reflection,
 * and reads as its default otherwise.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class CourseResult {
    private int code;
    private String message;
    /**
     * A list, unlike the single `data` object of `CourseMsgResult`. It is null until set, so
     * callers must check it before iterating.
     */
    private List<DataBean> data;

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
     * Returns the stored list itself; changes made through it alter this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group of entries under a tag. Here `tagId` is an `int`, while `CourseMsgResult`'s
     * outline holds `tagId` as `String`.
     */
    public static class DataBean {
        private int tagId;
        private String tagName;
        /**
         * Null until set; an empty group and a missing list are distinct states that callers must
         * both handle.
         */
        private List<OutlinesBean> outlines;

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

        public List<OutlinesBean> getOutlines() {
            return outlines;
        }

        /**
         * Stores the caller's list reference, not a copy.
         */
        public void setOutlines(List<OutlinesBean> outlines) {
            this.outlines = outlines;
        }

        /**
         * Read-only from outside apart from `studypercentage`. No setters exist for the other
         * fields, so they keep null, 0 or false unless written directly.
         */
        public static class OutlinesBean {
            private int Ol_ID;
            private String Ol_Name;
            private String Ol_Intro;
            private int Ol_PID;
            private int Ol_Tax;
            private int Ol_Level;
            private boolean Ol_IsUse;
            private boolean Ol_IsFree;
            private String Ol_Courseware;
            private String Ol_Video;
            private String Ol_LessonPlan;
            private int Cou_ID;
            private String Ol_UID;
            private String Ol_XPath;
            private int Ol_QuesCount;
            private int Ol_QusNumber;
            private int Org_ID;
            private int Sbj_ID;
            private boolean Ol_IsFinish;
            private boolean Ol_IsNode;
            private int Ol_LookCount;
            private boolean Ol_IsLive;
            private boolean Ol_IsVideo;
            private String Ol_LiveTime;
            private int Ol_LiveSpan;
            private String Ol_LiveID;
            private int Ol_Hot;
            private String Ol_Logo;
            private String Ol_LogoSmall;
            private int TeacherId;
            private String TeacherName;
            private String Detail;
            private int merchandiseId;
            /**
             * Text flags, unlike the `int` flags in `CourseMsgResult`. Tests on them compare
             * strings.
             */
            private String isProUrl;
            private String IsTestPaper;
            /**
             * `playProgress` is `String` here but `int` in `CourseMsgResult`, and `studyTime`
             * below is `int` here but `String` there. Moving values between the two classes needs
             * explicit conversion.
             */
            private String playProgress;
            private String totalTime;
            private int studyTime;

            /**
             * Stored as `double`, while `CourseMsgResult` keeps same-named prices as `String`.
             * These can be used in arithmetic without parsing, and read as 0.0 when unset.
             */
            private double MarketPrice;
            private double RealPrice;
            /**
             * Both score values are text, so summing or comparing them requires parsing and
             * handling of null.
             */
            private String reallyscore;
            private String falsescore;
            private String studypercentage  ;//  学员在每节做的百分比

            /**
             * Returns text; turning it into a number for display or comparison is left to the
             * caller.
             */
            public String getStudypercentage() {
                return studypercentage;
            }

            public void setStudypercentage(String studypercentage) {
                this.studypercentage = studypercentage;
            }

            /**
             * Returns the `double` as stored; an unset price reads as 0.0, indistinguishable from
             * a real zero price.
             */
            public double getMarketPrice() {
                return MarketPrice;
            }

            public double getRealPrice() {
                return RealPrice;
            }

            public String getReallyscore() {
                return reallyscore;
            }

            public String getFalsescore() {
                return falsescore;
            }

            /**
             * Returns an `int`, 0 when unset.
             */
            public int getStudyTime() {
                return studyTime;
            }

            public String getPlayProgress() {
                return playProgress;
            }

            public String getTotalTime() {
                return totalTime;
            }

            public String getIsProUrl() {
                return isProUrl;
            }

            public String getIsTestPaper() {
                return IsTestPaper;
            }

            public int getOl_ID() {
                return Ol_ID;
            }

            public String getOl_Name() {
                return Ol_Name;
            }

            public String getOl_Intro() {
                return Ol_Intro;
            }

            public int getOl_PID() {
                return Ol_PID;
            }

            public int getOl_Tax() {
                return Ol_Tax;
            }

            public int getOl_Level() {
                return Ol_Level;
            }

            public boolean isOl_IsUse() {
                return Ol_IsUse;
            }

            public boolean isOl_IsFree() {
                return Ol_IsFree;
            }

            public String getOl_Courseware() {
                return Ol_Courseware;
            }

            public String getOl_Video() {
                return Ol_Video;
            }

            public String getOl_LessonPlan() {
                return Ol_LessonPlan;
            }

            public int getCou_ID() {
                return Cou_ID;
            }

            public String getOl_UID() {
                return Ol_UID;
            }

            public String getOl_XPath() {
                return Ol_XPath;
            }

            public int getOl_QusNumber() {
                return Ol_QusNumber;
            }

            public int getOl_QuesCount() {
                return Ol_QuesCount;
            }

            public int getOrg_ID() {
                return Org_ID;
            }

            public int getSbj_ID() {
                return Sbj_ID;
            }

            public boolean isOl_IsFinish() {
                return Ol_IsFinish;
            }

            public boolean isOl_IsNode() {
                return Ol_IsNode;
            }

            public boolean isOl_IsVideo() {
                return Ol_IsVideo;
            }

            public boolean isOl_IsLive() {
                return Ol_IsLive;
            }

            public String getOl_LiveTime() {
                return Ol_LiveTime;
            }

            public int getOl_LiveSpan() {
                return Ol_LiveSpan;
            }

            public String getOl_LiveID() {
                return Ol_LiveID;
            }

            public int getOl_Hot() {
                return Ol_Hot;
            }

            public String getOl_Logo() {
                return Ol_Logo;
            }

            public String getOl_LogoSmall() {
                return Ol_LogoSmall;
            }

            public int getOl_LookCount() {
                return Ol_LookCount;
            }

            public int getTeacherId() {
                return TeacherId;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public String getDetail() {
                return Detail;
            }

            public int getMerchandiseId() {
                return merchandiseId;
            }
        }
    }
}

/*
 * Stores a reply whose data is a list of tagged groups, each carrying a list of course outline
 * records. Values go in only through setters and come out through getters, which return the stored
 * references unchanged, with no validation, copying or derived values. A fresh object has null
 * lists, so code that walks getData() and then each group's getOutlines() must check for null at
 * both levels. Unlike HomeCenterData's MonthlyCommonCourseListBean, most outline fields here are
 * Strings, so numbers and ids stay text until a caller parses them.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

/**
 * Envelope with a code, a message and a list of groups. Unlike HomeCenterData, data here is a
 * List, so an empty list and a null list are separate cases to handle.
 */
public class IndexCourseModule {

    /**
     * Primitive int, so an unset code reads 0.
     */
    private int code;
    private String message;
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
     * Returns the list as stored, not a copy; edits made through it affect this holder.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One tagged group, where tagName and tagId label it and outlines lists its entries. tagId has
     * a getter but no setter, so it reads 0 unless assigned without one.
     */
    public static class DataBean {

        private String tagName;
        private int tagId;
        private List<OutlinesBean> outlines;

        public int getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }


        /**
         * May return null when no outlines were set, and it is distinct from an empty list.
         */
        public List<OutlinesBean> getOutlines() {
            return outlines;
        }

        public void setOutlines(List<OutlinesBean> outlines) {
            this.outlines = outlines;
        }

        /**
         * Course outline with the fields of MonthlyCommonCourseListBean except percentage,
         * playProgress, isProUrl and IsTestPaper, but with different types. Only studyTime,
         * totalTime and merchandiseId are int and the six Ol_Is flags boolean; all others,
         * including ids, counts, prices, type, state and living, are String. Moving values between
         * the two types needs conversion, for example Integer.parseInt("42") gives 42, but it
         * throws NumberFormatException on null, empty or non-numeric text.
         */
        public static class OutlinesBean {
            /**
             * String here but int in MonthlyCommonCourseListBean, so comparing it with a number
             * needs a parse first.
             */
            private String type;
            private int studyTime;
            private int totalTime;

            /**
             * state and living are Strings here and ints in the monthly course record; an unset
             * value reads null rather than 0.
             */
            private String state;
            private String living;
            private String Ol_ID;
            private String Cou_ID;
            private String Ol_PID;
            private String Ol_Name;
            private String Ol_Intro;
            private boolean Ol_IsUse;
            private boolean Ol_IsFree;
            private boolean Ol_IsFinish;
            private boolean Ol_IsNode;
            private boolean Ol_IsVideo;
            private boolean Ol_IsLive;
            private String Ol_Courseware;
            private String Ol_Video;
            private String Ol_LessonPlan;
            private String Sbj_ID;
            private String Org_ID;
            private String Ol_UID;
            private String Ol_XPath;
            private String Ol_QusNumber;
            private String Ol_QuesCount;
            private String Ol_Tax;
            private String Ol_Level;
            private String Ol_LiveTime;
            private String Ol_LiveSpan;
            private String Ol_LiveID;
            private String Detail;
            private String Ol_Hot;

            private String studypercentage;

            private String falsescore;
            /**
             * An unset price reads null rather than 0.0 as in MonthlyCommonCourseListBean, so here
             * a missing price can be told apart from a zero one.
             */
            private String MarketPrice;
            private String RealPrice;
            private String Ol_LogoSmall;
            private String Ol_LookCount;
            private String TeacherId;
            private String TeacherName;
            private String TeacherPhoto;
            private String Password;
            /**
             * One of the three int fields in this class; it reads 0 when unset.
             */
            private int merchandiseId;

            private String Ol_Logo;
            private String reallyscore;

            private String createTime;

            /**
             * studyTime and totalTime are int here, so a progress ratio needs a double cast and a
             * guard for a zero totalTime. In int math 45 / 90 is 0, while 45.0 / 90 is 0.5.
             */
            public int getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(int studyTime) {
                this.studyTime = studyTime;
            }

            public int getTotalTime() {
                return totalTime;
            }

            public void setTotalTime(int totalTime) {
                this.totalTime = totalTime;
            }

            /**
             * Returns text, so a check against a numeric value must parse it and handle null.
             */
            public String getLiving() {
                return living;
            }

            public void setLiving(String living) {
                this.living = living;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getOl_ID() {
                return Ol_ID;
            }

            public void setOl_ID(String Ol_ID) {
                this.Ol_ID = Ol_ID;
            }

            public String getOl_Name() {
                return Ol_Name;
            }

            public void setOl_Name(String Ol_Name) {
                this.Ol_Name = Ol_Name;
            }

            public String getOl_Intro() {
                return Ol_Intro;
            }

            public void setOl_Intro(String Ol_Intro) {
                this.Ol_Intro = Ol_Intro;
            }

            public String getOl_PID() {
                return Ol_PID;
            }

            public void setOl_PID(String Ol_PID) {
                this.Ol_PID = Ol_PID;
            }

            public String getOl_Tax() {
                return Ol_Tax;
            }

            public void setOl_Tax(String Ol_Tax) {
                this.Ol_Tax = Ol_Tax;
            }

            public String getOl_Level() {
                return Ol_Level;
            }

            public void setOl_Level(String Ol_Level) {
                this.Ol_Level = Ol_Level;
            }

            /**
             * Returns false both for an explicit false and for a flag that was never set.
             */
            public boolean isOl_IsUse() {
                return Ol_IsUse;
            }

            public void setOl_IsUse(boolean Ol_IsUse) {
                this.Ol_IsUse = Ol_IsUse;
            }

            public boolean isOl_IsFree() {
                return Ol_IsFree;
            }

            public void setOl_IsFree(boolean Ol_IsFree) {
                this.Ol_IsFree = Ol_IsFree;
            }

            public String getOl_Courseware() {
                return Ol_Courseware;
            }

            public void setOl_Courseware(String Ol_Courseware) {
                this.Ol_Courseware = Ol_Courseware;
            }

            public String getOl_Video() {
                return Ol_Video;
            }

            public void setOl_Video(String Ol_Video) {
                this.Ol_Video = Ol_Video;
            }

            public String getOl_LessonPlan() {
                return Ol_LessonPlan;
            }

            public void setOl_LessonPlan(String Ol_LessonPlan) {
                this.Ol_LessonPlan = Ol_LessonPlan;
            }

            public String getCou_ID() {
                return Cou_ID;
            }

            public void setCou_ID(String Cou_ID) {
                this.Cou_ID = Cou_ID;
            }

            public String getOl_UID() {
                return Ol_UID;
            }

            public void setOl_UID(String Ol_UID) {
                this.Ol_UID = Ol_UID;
            }

            public String getOl_XPath() {
                return Ol_XPath;
            }

            public void setOl_XPath(String Ol_XPath) {
                this.Ol_XPath = Ol_XPath;
            }

            /**
             * Ol_QusNumber and Ol_QuesCount are two separate String fields. Nothing keeps them in
             * step, so each must be read and set on its own.
             */
            public String getOl_QusNumber() {
                return Ol_QusNumber;
            }

            public void setOl_QusNumber(String Ol_QusNumber) {
                this.Ol_QusNumber = Ol_QusNumber;
            }

            public String getOrg_ID() {
                return Org_ID;
            }

            public void setOrg_ID(String Org_ID) {
                this.Org_ID = Org_ID;
            }

            public String getSbj_ID() {
                return Sbj_ID;
            }

            public void setSbj_ID(String Sbj_ID) {
                this.Sbj_ID = Sbj_ID;
            }

            public String getOl_QuesCount() {
                return Ol_QuesCount;
            }

            public void setOl_QuesCount(String Ol_QuesCount) {
                this.Ol_QuesCount = Ol_QuesCount;
            }

            public boolean isOl_IsFinish() {
                return Ol_IsFinish;
            }

            public void setOl_IsFinish(boolean Ol_IsFinish) {
                this.Ol_IsFinish = Ol_IsFinish;
            }

            public boolean isOl_IsNode() {
                return Ol_IsNode;
            }

            public void setOl_IsNode(boolean Ol_IsNode) {
                this.Ol_IsNode = Ol_IsNode;
            }

            public boolean isOl_IsVideo() {
                return Ol_IsVideo;
            }

            public void setOl_IsVideo(boolean Ol_IsVideo) {
                this.Ol_IsVideo = Ol_IsVideo;
            }

            public boolean isOl_IsLive() {
                return Ol_IsLive;
            }

            public void setOl_IsLive(boolean Ol_IsLive) {
                this.Ol_IsLive = Ol_IsLive;
            }

            public String getOl_LiveTime() {
                return Ol_LiveTime;
            }

            public void setOl_LiveTime(String Ol_LiveTime) {
                this.Ol_LiveTime = Ol_LiveTime;
            }

            public String getOl_LiveSpan() {
                return Ol_LiveSpan;
            }

            public void setOl_LiveSpan(String Ol_LiveSpan) {
                this.Ol_LiveSpan = Ol_LiveSpan;
            }

            public String getOl_LiveID() {
                return Ol_LiveID;
            }

            public void setOl_LiveID(String Ol_LiveID) {
                this.Ol_LiveID = Ol_LiveID;
            }

            public String getMarketPrice() {
                return MarketPrice;
            }

            /**
             * No this. prefix is needed because the parameter is marketPrice and the field is
             * MarketPrice, and Java names are case-sensitive, so the bare MarketPrice refers to
             * the field. Renaming the parameter to MarketPrice would make this line assign the
             * parameter to itself and leave the field unchanged.
             */
            public void setMarketPrice(String marketPrice) {
                MarketPrice = marketPrice;
            }

            public String getRealPrice() {
                return RealPrice;
            }

            /**
             * Uses the same case-only distinction as setMarketPrice, with parameter realPrice and
             * field RealPrice.
             */
            public void setRealPrice(String realPrice) {
                RealPrice = realPrice;
            }

            public String getOl_Hot() {
                return Ol_Hot;
            }

            public void setOl_Hot(String Ol_Hot) {
                this.Ol_Hot = Ol_Hot;
            }

            public String getOl_Logo() {
                return Ol_Logo;
            }

            public void setOl_Logo(String Ol_Logo) {
                this.Ol_Logo = Ol_Logo;
            }

            public String getOl_LogoSmall() {
                return Ol_LogoSmall;
            }

            public void setOl_LogoSmall(String Ol_LogoSmall) {
                this.Ol_LogoSmall = Ol_LogoSmall;
            }

            public String getOl_LookCount() {
                return Ol_LookCount;
            }

            public void setOl_LookCount(String Ol_LookCount) {
                this.Ol_LookCount = Ol_LookCount;
            }

            public String getTeacherId() {
                return TeacherId;
            }

            public void setTeacherId(String TeacherId) {
                this.TeacherId = TeacherId;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }

            public String getDetail() {
                return Detail;
            }

            public void setDetail(String Detail) {
                this.Detail = Detail;
            }

            /**
             * Stays an int, like MonthlyCommonCourseListBean's merchandiseId, so values can pass
             * between the two types without conversion.
             */
            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public String getTeacherPhoto() {
                return TeacherPhoto;
            }

            public void setTeacherPhoto(String TeacherPhoto) {
                this.TeacherPhoto = TeacherPhoto;
            }

            public String getPassword() {
                return Password;
            }

            public void setPassword(String Password) {
                this.Password = Password;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getReallyscore() {
                return reallyscore;
            }

            public void setReallyscore(String reallyscore) {
                this.reallyscore = reallyscore;
            }

            public String getFalsescore() {
                return falsescore;
            }

            public void setFalsescore(String falsescore) {
                this.falsescore = falsescore;
            }

            /**
             * Text, like falsescore and reallyscore; a value such as "75" must be parsed before it
             * can be compared or summed.
             */
            public String getStudypercentage() {
                return studypercentage;
            }

            public void setStudypercentage(String studypercentage) {
                this.studypercentage = studypercentage;
            }
        }

    }
}

/*
 * Holds a paged list in the same code, message and data envelope as the other result beans here.
 * Its DataBean has totalItems and a list of ItemsBean. Unlike BranchCourseResult, each item is one
 * flat bean rather than a wrapper around a nested outline bean. The item adds fields such as
 * playProgress, studyTime, studypercentage, type and state. Every field has a plain getter and
 * setter and no method computes or validates, so reads return the last value set, or the Java
 * default when none was set.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class CourseFilter {
    /**
     * Primitive int, so an unset code reads as 0, the same as an explicit 0.
     */
    private int code;
    private DataBean data;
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
     * Static nested, so it holds no reference to a CourseFilter and can be built on its own.
     */
    public static class DataBean {
        /**
         * Not tied to items.size(); a list of 20 items can sit beside a totalItems of 200 or of 0,
         * and nothing here notices.
         */
        private int totalItems;
        private List<ItemsBean> items;

        public int getTotalItems() {
            return totalItems;
        }

        public void setTotalItems(int totalItems) {
            this.totalItems = totalItems;
        }

        /**
         * Returns the stored list itself, so a caller editing it edits this bean. It is null when
         * never set, so iterate only after a null check.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * A flat item. Fields that BranchCourseResult nests under OutLineBean sit directly here,
         * with some types changed, so the two item classes cannot be swapped without converting
         * values.
         */
        public static class ItemsBean {
            /**
             * percentage and studypercentage are two separate Strings. Setting one does not touch
             * the other, and neither is parsed or range-checked here, so text such as 50 or 50% is
             * stored as given.
             */
            private String percentage;
            /**
             * A String, not a boolean, so testing it means comparing text; null means it was never
             * set.
             */
            private String IsTestPaper;
            private String Ol_Courseware;
            private int Org_ID;
            private int Ol_LookCount;
            private boolean Ol_IsFinish;
            private String createTime;
            private int TeacherId;
            private boolean Ol_IsFree;
            private int Cou_ID;
            private String TeacherName;
            private String Password;
            /**
             * RealPrice and MarketPrice are Strings here but doubles in BranchCourseResult's
             * outline bean. Price arithmetic needs parsing first, and Double.parseDouble throws
             * NumberFormatException on non-numeric text.
             */
            private String RealPrice;
            private String MarketPrice;
            private boolean Ol_IsVideo;
            private String TeacherPhoto;
            private String Detail;
            private String Ol_Logo;
            private int merchandiseId;
            private int Ol_LiveSpan;
            private String Ol_LiveID;
            private String Ol_Intro;
            private String Ol_Video;
            private int Ol_QusNumber;
            private int Ol_Level;
            private String Ol_LiveTime;
            private String Ol_Name;
            private int Ol_Hot;
            private String Ol_UID;
            /**
             * reallyscore and falsescore are Strings here and have setters, whereas the outline
             * bean keeps them as floats without setters.
             */
            private String reallyscore;
            private String falsescore;
            private String studypercentage;
            private int Ol_QuesCount;
            private boolean Ol_IsLive;
            private boolean Ol_IsNode;
            private boolean Ol_IsUse;
            private String Ol_XPath;
            private int Ol_ID;
            private int Ol_Tax;
            private String Ol_LogoSmall;
            private String Ol_LessonPlan;
            private int Ol_PID;
            private int Sbj_ID;
            /**
             * type and state are plain ints with no range check or named constants, so any int
             * passes through, and an unset one reads 0.
             */
            private int type;
            private int state;
            /**
             * Despite the is prefix, isProUrl is a String read through getIsProUrl, not a boolean
             * read through an is getter.
             */
            private String isProUrl;
            /**
             * totalTime, playProgress and studyTime are independent ints; nothing keeps
             * playProgress within totalTime or derives one from another.
             */
            private int totalTime;
            private int playProgress;
            private int studyTime;

            /**
             * living also appears on BranchCourseResult's ItemsBean wrapper; here it sits on the
             * flat item itself.
             */
            private int  living;

            /**
             * The parameter shadows the field, so the this. prefix is required; without it only
             * the parameter would be assigned and percentage would stay unchanged.
             */
            public void setPercentage(String percentage) {
                this.percentage = percentage;
            }

            public int getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(int studyTime) {
                this.studyTime = studyTime;
            }

            public int getPlayProgress() {
                return playProgress;
            }

            public void setPlayProgress(int playProgress) {
                this.playProgress = playProgress;
            }

            public int getTotalTime() {
                return totalTime;
            }

            public void setTotalTime(int totalTime) {
                this.totalTime = totalTime;
            }

            public String getIsProUrl() {
                return isProUrl;
            }

            public void setIsProUrl(String isProUrl) {
                this.isProUrl = isProUrl;
            }

            public String getPercentage() {
                return percentage;
            }

            public int getLiving() {
                return living;
            }

            public void setLiving(int living) {
                this.living = living;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getIsTestPaper() {
                return IsTestPaper;
            }

            public void setIsTestPaper(String IsTestPaper) {
                this.IsTestPaper = IsTestPaper;
            }

            public String getOl_Courseware() {
                return Ol_Courseware;
            }

            public void setOl_Courseware(String Ol_Courseware) {
                this.Ol_Courseware = Ol_Courseware;
            }

            public int getOrg_ID() {
                return Org_ID;
            }

            public void setOrg_ID(int Org_ID) {
                this.Org_ID = Org_ID;
            }

            public int getOl_LookCount() {
                return Ol_LookCount;
            }

            public void setOl_LookCount(int Ol_LookCount) {
                this.Ol_LookCount = Ol_LookCount;
            }

            /**
             * Boolean fields use is-prefixed getters, as with isOl_IsFinish; all six Ol_Is
             * booleans in this item follow the pattern.
             */
            public boolean isOl_IsFinish() {
                return Ol_IsFinish;
            }

            public void setOl_IsFinish(boolean Ol_IsFinish) {
                this.Ol_IsFinish = Ol_IsFinish;
            }

            /**
             * createTime is a String with no parsing, so its format is whatever was set.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getTeacherId() {
                return TeacherId;
            }

            public void setTeacherId(int TeacherId) {
                this.TeacherId = TeacherId;
            }

            public boolean isOl_IsFree() {
                return Ol_IsFree;
            }

            public void setOl_IsFree(boolean Ol_IsFree) {
                this.Ol_IsFree = Ol_IsFree;
            }

            public int getCou_ID() {
                return Cou_ID;
            }

            public void setCou_ID(int Cou_ID) {
                this.Cou_ID = Cou_ID;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }

            /**
             * Kept as a plain String and returned unchanged; the class does nothing else with it.
             */
            public String getPassword() {
                return Password;
            }

            public void setPassword(String Password) {
                this.Password = Password;
            }

            public String getRealPrice() {
                return RealPrice;
            }

            public void setRealPrice(String RealPrice) {
                this.RealPrice = RealPrice;
            }

            public String getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(String MarketPrice) {
                this.MarketPrice = MarketPrice;
            }

            public boolean isOl_IsVideo() {
                return Ol_IsVideo;
            }

            public void setOl_IsVideo(boolean Ol_IsVideo) {
                this.Ol_IsVideo = Ol_IsVideo;
            }

            public String getTeacherPhoto() {
                return TeacherPhoto;
            }

            public void setTeacherPhoto(String TeacherPhoto) {
                this.TeacherPhoto = TeacherPhoto;
            }

            public String getDetail() {
                return Detail;
            }

            public void setDetail(String Detail) {
                this.Detail = Detail;
            }

            public String getOl_Logo() {
                return Ol_Logo;
            }

            public void setOl_Logo(String Ol_Logo) {
                this.Ol_Logo = Ol_Logo;
            }

            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public int getOl_LiveSpan() {
                return Ol_LiveSpan;
            }

            public void setOl_LiveSpan(int Ol_LiveSpan) {
                this.Ol_LiveSpan = Ol_LiveSpan;
            }

            public String getOl_LiveID() {
                return Ol_LiveID;
            }

            public void setOl_LiveID(String Ol_LiveID) {
                this.Ol_LiveID = Ol_LiveID;
            }

            public String getOl_Intro() {
                return Ol_Intro;
            }

            public void setOl_Intro(String Ol_Intro) {
                this.Ol_Intro = Ol_Intro;
            }

            public String getOl_Video() {
                return Ol_Video;
            }

            public void setOl_Video(String Ol_Video) {
                this.Ol_Video = Ol_Video;
            }

            public int getOl_QusNumber() {
                return Ol_QusNumber;
            }

            public void setOl_QusNumber(int Ol_QusNumber) {
                this.Ol_QusNumber = Ol_QusNumber;
            }

            public int getOl_Level() {
                return Ol_Level;
            }

            public void setOl_Level(int Ol_Level) {
                this.Ol_Level = Ol_Level;
            }

            /**
             * A String with no date parsing or format check; any text set comes back as-is.
             */
            public String getOl_LiveTime() {
                return Ol_LiveTime;
            }

            public void setOl_LiveTime(String Ol_LiveTime) {
                this.Ol_LiveTime = Ol_LiveTime;
            }

            public String getOl_Name() {
                return Ol_Name;
            }

            public void setOl_Name(String Ol_Name) {
                this.Ol_Name = Ol_Name;
            }

            public int getOl_Hot() {
                return Ol_Hot;
            }

            public void setOl_Hot(int Ol_Hot) {
                this.Ol_Hot = Ol_Hot;
            }

            public String getOl_UID() {
                return Ol_UID;
            }

            public void setOl_UID(String Ol_UID) {
                this.Ol_UID = Ol_UID;
            }

            /**
             * Returns the String as stored, so a caller wanting a number must parse it; null comes
             * back when it was never set.
             */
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

            public String getStudypercentage() {
                return studypercentage;
            }

            public void setStudypercentage(String studypercentage) {
                this.studypercentage = studypercentage;
            }

            /**
             * Ol_QuesCount and Ol_QusNumber are distinct ints; each setter changes only its own
             * field.
             */
            public int getOl_QuesCount() {
                return Ol_QuesCount;
            }

            public void setOl_QuesCount(int Ol_QuesCount) {
                this.Ol_QuesCount = Ol_QuesCount;
            }

            public boolean isOl_IsLive() {
                return Ol_IsLive;
            }

            public void setOl_IsLive(boolean Ol_IsLive) {
                this.Ol_IsLive = Ol_IsLive;
            }

            public boolean isOl_IsNode() {
                return Ol_IsNode;
            }

            public void setOl_IsNode(boolean Ol_IsNode) {
                this.Ol_IsNode = Ol_IsNode;
            }

            public boolean isOl_IsUse() {
                return Ol_IsUse;
            }

            public void setOl_IsUse(boolean Ol_IsUse) {
                this.Ol_IsUse = Ol_IsUse;
            }

            public String getOl_XPath() {
                return Ol_XPath;
            }

            public void setOl_XPath(String Ol_XPath) {
                this.Ol_XPath = Ol_XPath;
            }

            public int getOl_ID() {
                return Ol_ID;
            }

            public void setOl_ID(int Ol_ID) {
                this.Ol_ID = Ol_ID;
            }

            public int getOl_Tax() {
                return Ol_Tax;
            }

            public void setOl_Tax(int Ol_Tax) {
                this.Ol_Tax = Ol_Tax;
            }

            public String getOl_LogoSmall() {
                return Ol_LogoSmall;
            }

            public void setOl_LogoSmall(String Ol_LogoSmall) {
                this.Ol_LogoSmall = Ol_LogoSmall;
            }

            public String getOl_LessonPlan() {
                return Ol_LessonPlan;
            }

            public void setOl_LessonPlan(String Ol_LessonPlan) {
                this.Ol_LessonPlan = Ol_LessonPlan;
            }

            /**
             * Ol_PID and Ol_ID are separate ints, and nothing here relates one item's Ol_PID to
             * another item's Ol_ID.
             */
            public int getOl_PID() {
                return Ol_PID;
            }

            public void setOl_PID(int Ol_PID) {
                this.Ol_PID = Ol_PID;
            }

            /**
             * Sbj_ID is a primitive int, so an unset value reads 0 rather than null.
             */
            public int getSbj_ID() {
                return Sbj_ID;
            }

            public void setSbj_ID(int Sbj_ID) {
                this.Sbj_ID = Sbj_ID;
            }
        }
    }
}

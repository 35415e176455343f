/*
 * Holds a response of a status code, a message and a data payload that bundles two lists, one of
 * AdPicsBean records and one of PublicCoursesBean records. Each class is a mutable holder: setters
 * store values as given and getters return them unchanged, with no validation or copying.
 * BannerResult owns one DataBean, which owns both lists independently. Either list, and data
 * itself, stays null until set, so code walking them needs null checks.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class BannerResult {

    /**
     * Null until setData runs. The returned DataBean is the stored instance, not a copy.
     */
    private DataBean data;
    /**
     * Defaults to 0 when never set. No code here gives particular values a meaning.
     */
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
     * Groups the two lists. They are set and read separately, and nothing ties their lengths or
     * contents together.
     */
    public static class DataBean {

        /**
         * Both list fields keep the exact List reference passed to their setters, so changes the
         * caller later makes to that list are visible through the getters.
         */
        private List<AdPicsBean> adPics;
        private List<PublicCoursesBean> publicCourses;

        public List<AdPicsBean> getAdPics() {
            return adPics;
        }

        public void setAdPics(List<AdPicsBean> adPics) {
            this.adPics = adPics;
        }

        public List<PublicCoursesBean> getPublicCourses() {
            return publicCourses;
        }

        public void setPublicCourses(List<PublicCoursesBean> publicCourses) {
            this.publicCourses = publicCourses;
        }

        /**
         * Course record whose ids, counts, level and tax are ints, whereas
         * ActualOperation.DataBean.ItemsBean stores the same-named values as Strings. Converting
         * between the two needs parsing one way and String.valueOf the other.
         */
        public static class PublicCoursesBean {

            /**
             * Int identifiers read as 0 when unset, so an absent id cannot be told apart from a
             * real id of 0.
             */
            private int Cou_ID;
            private boolean Ol_IsUse;
            private boolean Ol_IsFree;
            private int Ol_Level;
            private int Ol_Tax;
            private int Ol_ID;
            private String Ol_Name;
            private String Ol_Intro;
            private int Ol_PID;
            private String Ol_Courseware;
            private String Ol_Video;
            private String Ol_LessonPlan;
            private String Ol_UID;
            private String Ol_XPath;
            private int Ol_QusNumber;
            private int Org_ID;
            private int Sbj_ID;
            private int Ol_QuesCount;
            private boolean Ol_IsFinish;
            private boolean Ol_IsNode;
            private boolean Ol_IsVideo;
            /**
             * The boolean flags default to false, the same as an explicit false.
             */
            private boolean Ol_IsLive;
            private String Ol_LiveTime;
            /**
             * Ol_LiveSpan is an int while Ol_LiveTime stays a String. Nothing relates the two or
             * parses the time.
             */
            private int Ol_LiveSpan;
            private String Ol_LiveID;
            /**
             * Doubles hold decimal prices only approximately, so exact comparisons can fail; for
             * example, 0.1 + 0.2 == 0.3 is false.
             */
            private double MarketPrice;
            private double RealPrice;
            private int Ol_Hot;
            private String Ol_Logo;
            private String Ol_LogoSmall;
            private int Ol_LookCount;
            private int TeacherId;
            private String TeacherName;
            private String Detail;
            /**
             * merchandiseId is the one camel-case field in this record. Like the int ids, it reads
             * 0 when unset.
             */
            private int merchandiseId;
            private String TeacherPhoto;

            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            /**
             * The parameter name differs from the field only in case, so the assignment needs no
             * this qualifier: TeacherPhoto on the left is the field.
             */
            public void setTeacherPhoto(String teacherPhoto) {
                TeacherPhoto = teacherPhoto;
            }

            public String getTeacherPhoto() {
                return TeacherPhoto;
            }

            public int getOl_ID() {
                return Ol_ID;
            }

            public void setOl_ID(int Ol_ID) {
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

            public int getOl_PID() {
                return Ol_PID;
            }

            public void setOl_PID(int Ol_PID) {
                this.Ol_PID = Ol_PID;
            }

            public int getOl_Tax() {
                return Ol_Tax;
            }

            public void setOl_Tax(int Ol_Tax) {
                this.Ol_Tax = Ol_Tax;
            }

            public int getOl_Level() {
                return Ol_Level;
            }

            public void setOl_Level(int Ol_Level) {
                this.Ol_Level = Ol_Level;
            }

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

            public int getCou_ID() {
                return Cou_ID;
            }

            public void setCou_ID(int Cou_ID) {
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

            public int getOl_QusNumber() {
                return Ol_QusNumber;
            }

            public void setOl_QusNumber(int Ol_QusNumber) {
                this.Ol_QusNumber = Ol_QusNumber;
            }

            public int getOrg_ID() {
                return Org_ID;
            }

            public void setOrg_ID(int Org_ID) {
                this.Org_ID = Org_ID;
            }

            public int getSbj_ID() {
                return Sbj_ID;
            }

            public void setSbj_ID(int Sbj_ID) {
                this.Sbj_ID = Sbj_ID;
            }

            public int getOl_QuesCount() {
                return Ol_QuesCount;
            }

            public void setOl_QuesCount(int Ol_QuesCount) {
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

            public double getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(double MarketPrice) {
                this.MarketPrice = MarketPrice;
            }

            public double getRealPrice() {
                return RealPrice;
            }

            public void setRealPrice(double RealPrice) {
                this.RealPrice = RealPrice;
            }

            public int getOl_Hot() {
                return Ol_Hot;
            }

            public void setOl_Hot(int Ol_Hot) {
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

            public int getOl_LookCount() {
                return Ol_LookCount;
            }

            public void setOl_LookCount(int Ol_LookCount) {
                this.Ol_LookCount = Ol_LookCount;
            }

            public int getTeacherId() {
                return TeacherId;
            }

            public void setTeacherId(int TeacherId) {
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
        }

        /**
         * Picture record combining two ints (tagId and tagIdTwo), an Obj_Type and Obj_ID pair, and
         * a group of Shp_-prefixed fields. All of them start at defaults until their setters run.
         */
        public static class AdPicsBean {

            private int tagId;
            private int tagIdTwo;
            /**
             * Obj_Type and Obj_ID are declared together, and their accessors are split around the
             * class. Each accessor still reads or writes only its own field.
             */
            private int Obj_Type, Obj_ID;

            /**
             * The lowercase parameter differs from the field only in case, so the bare Obj_ID on
             * the left refers to the field.
             */
            public void setObj_ID(int obj_ID) {
                Obj_ID = obj_ID;
            }

            public int getTagId() {
                return tagId;
            }

            public void setTagId(int tagId) {
                this.tagId = tagId;
            }

            public int getTagIdTwo() {
                return tagIdTwo;
            }

            public void setTagIdTwo(int tagIdTwo) {
                this.tagIdTwo = tagIdTwo;
            }

            public int getObj_Type() {
                return Obj_Type;
            }

            public void setObj_Type(int obj_Type) {
                Obj_Type = obj_Type;
            }

            public int getObj_ID() {
                return Obj_ID;
            }

            /**
             * The Shp_ fields are declared after the accessors above. Field order has no effect on
             * behaviour.
             */
            private int Shp_ID;
            private String Shp_File;
            private String Shp_Url;
            private String Shp_Target;
            /**
             * Primitive boolean, so a record whose flag was never set reads false.
             */
            private boolean Shp_IsShow;
            private String Shp_Site;
            private String Shp_BgColor;
            private int Shp_Tax;
            private String Shp_Intro;
            /**
             * Org_ID also exists on PublicCoursesBean. The two are separate fields on separate
             * objects, and nothing here links them.
             */
            private int Org_ID;

            public int getShp_ID() {
                return Shp_ID;
            }

            public void setShp_ID(int Shp_ID) {
                this.Shp_ID = Shp_ID;
            }

            public String getShp_File() {
                return Shp_File;
            }

            public void setShp_File(String Shp_File) {
                this.Shp_File = Shp_File;
            }

            public String getShp_Url() {
                return Shp_Url;
            }

            public void setShp_Url(String Shp_Url) {
                this.Shp_Url = Shp_Url;
            }

            public String getShp_Target() {
                return Shp_Target;
            }

            public void setShp_Target(String Shp_Target) {
                this.Shp_Target = Shp_Target;
            }

            public boolean isShp_IsShow() {
                return Shp_IsShow;
            }

            public void setShp_IsShow(boolean Shp_IsShow) {
                this.Shp_IsShow = Shp_IsShow;
            }

            public String getShp_Site() {
                return Shp_Site;
            }

            public void setShp_Site(String Shp_Site) {
                this.Shp_Site = Shp_Site;
            }

            public String getShp_BgColor() {
                return Shp_BgColor;
            }

            public void setShp_BgColor(String Shp_BgColor) {
                this.Shp_BgColor = Shp_BgColor;
            }

            public int getShp_Tax() {
                return Shp_Tax;
            }

            public void setShp_Tax(int Shp_Tax) {
                this.Shp_Tax = Shp_Tax;
            }

            public String getShp_Intro() {
                return Shp_Intro;
            }

            public void setShp_Intro(String Shp_Intro) {
                this.Shp_Intro = Shp_Intro;
            }

            public int getOrg_ID() {
                return Org_ID;
            }

            public void setOrg_ID(int Org_ID) {
                this.Org_ID = Org_ID;
            }
        }
    }
}

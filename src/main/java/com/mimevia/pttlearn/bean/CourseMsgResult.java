/*
 * Plain data holder pairing an integer code and a message with one data object. That object holds
 * a numeric `living` value, a video URL, an audio URL and a nested outline record. The outline
 * record carries several dozen fields: identifiers, names, flags, logo and media strings,
 * live-session timing, prices, teacher details, tag, purchase and progress values, and timestamps.
 * Values pass through setters and getters unchanged. `testTime` and `playProgress` are the two
 * exceptions: they have getters only. Unset references read as null, numbers as 0 and booleans as
 * false, so a missing outline or flag cannot be told apart from a false or zero one.
 */
package com.mimevia.pttlearn.bean;

public class CourseMsgResult {
    /**
     * One object rather than a list; read `getData()` for null before reaching into the outline.
     */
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
     * Groups the media URLs with the outline they accompany. `living` sits beside the outline's
     * own `livingState`, and the two are stored separately, with nothing here keeping them in
     * step.
     */
    public static class DataBean {
        /**
         * An `int`; nothing here limits its range or ties it to `livingState`.
         */
        private int living;
        private String videoUrl;
        private String audioUrl;
        /**
         * Null until set, so `getOutline()` callers must handle its absence before reading any
         * outline field.
         */
        private OutlineBean outline;

        public int getLiving() {
            return living;
        }

        public void setLiving(int living) {
            this.living = living;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public OutlineBean getOutline() {
            return outline;
        }

        public void setOutline(OutlineBean outline) {
            this.outline = outline;
        }

        /**
         * One outline record. Most fields have a matching getter and setter that copy the value
         * straight through. Several fields share names with `CourseResult`'s outline entries but
         * use different types, noted at each field.
         */
        public static class OutlineBean {
            private int Ol_ID;
            private String Ol_Name;
            private String Ol_Intro;
            private String Ol_UID;
            private String Ol_Logo;
            private String Ol_LogoSmall;
            private int Ol_PID;
            private int Ol_Tax;
            private int Ol_Level;
            private boolean Ol_IsUse;
            private boolean Ol_IsFree;
            private String Ol_Courseware;
            private String Ol_Video;
            private String Ol_LessonPlan;
            /**
             * `int` here, while `CourseInviteRankResult` holds `Cou_ID` as `String`.
             */
            private int Cou_ID;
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
            /**
             * The live time is kept as text and the span as an `int`. Any date parsing or end-time
             * calculation is left to the caller, in whatever format the text arrives.
             */
            private String Ol_LiveTime;
            private int Ol_LiveSpan;
            private String Ol_LiveID;
            /**
             * Both prices are `String` here, while `CourseResult`'s outline entries keep
             * `MarketPrice` and `RealPrice` as `double`. Arithmetic on these needs parsing first,
             * and a null or empty value must be handled before that.
             */
            private String MarketPrice;
            private String RealPrice;
            private int Ol_Hot;
            private int TeacherId;
            private String TeacherPhoto;
            private String TeacherName;
            private String Detail;
            /**
             * `int`, so an unset value reads as 0 rather than null.
             */
            private int merchandiseId;
            private int type;
            private int state;
            /**
             * Stored and returned as plain text, exactly as set.
             */
            private String Password;
            /**
             * `String` here, but `CourseResult.DataBean` keeps `tagId` as `int`; comparing them
             * needs a conversion.
             */
            private String tagId;
            private String tagName;
            /**
             * Text, like the other prices in this record, so any numeric use requires parsing.
             */
            private String allPrice;
            private int isSpecial;
            private int letTime;
            private int isBuy;
            /**
             * Held as `String`, unlike `isBuy` and `isSpecial`, which are `int`. Checks on it
             * compare text, not numbers.
             */
            private String isMemberCourse;
            /**
             * Has a getter but no setter, so the value only changes through a direct field write,
             * for example by reflection. Otherwise it stays null.
             */
            private String testTime;
            private String hasPicLive;
            private int livingState;
            /**
             * `int` here, but `CourseResult`'s outline entries hold `playProgress` as `String`.
             * Like `testTime`, it has no setter, so it stays 0 unless written directly.
             */
            private int playProgress;
            /**
             * Text here, while `CourseResult`'s outline entries keep `studyTime` as `int`.
             */
            private String studyTime;

            /**
             * Kept as text, so any ordering by creation time must parse it first.
             */
            private String createTime;
            public String getStudyTime() {
                return studyTime;
            }

            public void setStudyTime(String studyTime) {
                this.studyTime = studyTime;
            }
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

            public int getIsSpecial() {
                return isSpecial;
            }

            public void setIsSpecial(int isSpecial) {
                this.isSpecial = isSpecial;
            }

            public int getIsBuy() {
                return isBuy;
            }

            public void setIsBuy(int isBuy) {
                this.isBuy = isBuy;
            }

            public int getLetTime() {
                return letTime;
            }

            public void setLetTime(int letTime) {
                this.letTime = letTime;
            }

            public String getIsMemberCourse() {
                return isMemberCourse;
            }

            public void setIsMemberCourse(String isMemberCourse) {
                this.isMemberCourse = isMemberCourse;
            }

            /**
             * Returns null unless the field was written directly, because no setter exists.
             */
            public String getTestTime() {
                return testTime;
            }

            public String getHasPicLive() {
                return hasPicLive;
            }

            public void setHasPicLive(String hasPicLive) {
                this.hasPicLive = hasPicLive;
            }

            /**
             * Returns 0 unless the field was written directly, because no setter exists.
             */
            public int getPlayProgress() {
                return playProgress;
            }

            public int getLivingState() {
                return livingState;
            }

            public void setLivingState(int livingState) {
                this.livingState = livingState;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            /**
             * Boolean getters use the `is` prefix, so the bean property seen by introspection is
             * derived from `isOl_IsUse` rather than from a `get` method.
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

            /**
             * Returns the `int` form of `Cou_ID`; see the field for how it differs from
             * `CourseInviteRankResult`.
             */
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

            /**
             * Returns the raw text; no formatting or parsing happens here.
             */
            public String getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(String MarketPrice) {
                this.MarketPrice = MarketPrice;
            }

            public String getRealPrice() {
                return RealPrice;
            }

            public void setRealPrice(String RealPrice) {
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

            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public String getTeacherPhoto() {
                return TeacherPhoto;
            }

            /**
             * The parameter differs from the field only in case, so the bare assignment already
             * targets the field without `this`.
             */
            public void setTeacherPhoto(String teacherPhoto) {
                TeacherPhoto = teacherPhoto;
            }

            public String getPassword() {
                return Password;
            }

            public void setPassword(String Password) {
                this.Password = Password;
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
        }
    }
}

/*
 * Holds one response made of an integer code, a message string and a single DataBean of course
 * details. Each value is reached through a plain getter and setter pair. No method here checks,
 * converts or defaults anything, so each value read back is exactly what was last set, or the Java
 * default (0, false or null) if nothing was. Callers reach the course fields by first calling
 * getData(), which returns null until setData has run, so chained reads such as
 * getData().getOl_Name() need a null check first.
 */
package com.mimevia.pttlearn.bean;

public class LiveCourseResult {

    /**
     * One payload object, not a list; it stays null until setData is called.
     */
    private DataBean data;
    /**
     * Holds whatever integer was set; this class gives no value special meaning, and an unset
     * result reads as 0.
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
     * Static nested type, so it can be created and filled without a LiveCourseResult instance.
     * Most fields use a capitalised, underscored style, while livingState, state, createTime,
     * merchandiseId and type use lower camel case. Each accessor name follows its own field's
     * spelling rather than one shared scheme.
     */
    public static class DataBean {
        private String Detail;
        private String Ol_Courseware;
        private int Ol_ID;
        private String Ol_Name;
        private boolean Ol_IsFree;
        /**
         * livingState is text while state is an int; they are independent fields and nothing in
         * this class keeps them consistent with each other.
         */
        private String livingState;
        private String Ol_Intro;
        private int Ol_PID;
        /**
         * Prices are doubles, so a decimal amount is held as the nearest binary fraction: 0.1 +
         * 0.2 gives 0.30000000000000004, and exact equality tests or summed totals can show such
         * small differences.
         */
        private double MarketPrice;
        private int Ol_Tax;
        private int Ol_Level;
        private boolean Ol_IsUse;
        private int Ol_LiveSpan;
        private String Ol_Video;
        private String Ol_UID;
        /**
         * Times are kept as raw strings; nothing here parses or validates them, so the format is
         * whatever the setter received.
         */
        private String Ol_LiveTime;
        private String Ol_XPath;
        private boolean Ol_IsLive;
        private boolean Ol_IsVideo;
        private boolean Ol_IsNode;
        private int state;
        private int Ol_QuesCount;
        private int Cou_ID;
        private int Ol_Hot;
        private boolean Ol_IsFinish;
        private String Ol_LessonPlan;
        private String Ol_LiveID;
        private String Ol_Logo;
        private String Ol_LogoSmall;
        private int Ol_LookCount;
        private int Ol_QusNumber;
        private int Org_ID;
        private String Password;
        private double RealPrice;
        private int Sbj_ID;
        private int TeacherId;
        private String TeacherName;
        private String TeacherPhoto;
        private String createTime;
        private int merchandiseId;
        private int type;

        public String getOl_Courseware() {
            return Ol_Courseware;
        }

        /**
         * The field begins with a capital letter and the parameter with a lower-case one, so they
         * are different identifiers and the bare assignment reaches the field. Renaming the
         * parameter to the field's exact spelling would turn this into a self-assignment that
         * leaves the field unchanged.
         */
        public void setOl_Courseware(String ol_Courseware) {
            Ol_Courseware = ol_Courseware;
        }

        public String getLivingState() {
            return livingState;
        }

        public void setLivingState(String livingState) {
            this.livingState = livingState;
        }

        public int getOl_ID() {
            return Ol_ID;
        }

        public void setOl_ID(int ol_ID) {
            // this. is written here although the names already differ in case; with or without it,
            // the line sets the same field.
            this.Ol_ID = ol_ID;
        }

        public String getOl_Name() {
            return Ol_Name;
        }

        public void setOl_Name(String ol_Name) {
            this.Ol_Name = ol_Name;
        }

        public String getOl_Intro() {
            return Ol_Intro;
        }

        public void setOl_Intro(String ol_Intro) {
            this.Ol_Intro = ol_Intro;
        }

        public int getOl_PID() {
            return Ol_PID;
        }

        public void setOl_PID(int ol_PID) {
            this.Ol_PID = ol_PID;
        }

        public int getOl_Tax() {
            return Ol_Tax;
        }

        public void setOl_Tax(int ol_Tax) {
            this.Ol_Tax = ol_Tax;
        }

        public int getOl_Level() {
            return Ol_Level;
        }

        public void setOl_Level(int ol_Level) {
            this.Ol_Level = ol_Level;
        }

        /**
         * Boolean getters are is plus the field name, as in isOl_IsUse, so renaming a field means
         * renaming both accessors to keep the pair matched.
         */
        public boolean isOl_IsUse() {
            return Ol_IsUse;
        }

        public void setOl_IsUse(boolean ol_IsUse) {
            this.Ol_IsUse = ol_IsUse;
        }

        public boolean isOl_IsFree() {
            return Ol_IsFree;
        }

        public void setOl_IsFree(boolean ol_IsFree) {
            this.Ol_IsFree = ol_IsFree;
        }

        public String getOl_Video() {
            return Ol_Video;
        }

        public void setOl_Video(String ol_Video) {
            this.Ol_Video = ol_Video;
        }

        public String getOl_UID() {
            return Ol_UID;
        }

        public void setOl_UID(String ol_UID) {
            this.Ol_UID = ol_UID;
        }

        public String getOl_LiveTime() {
            return Ol_LiveTime;
        }

        public void setOl_LiveTime(String ol_LiveTime) {
            this.Ol_LiveTime = ol_LiveTime;
        }

        public String getOl_XPath() {
            return Ol_XPath;
        }

        public void setOl_XPath(String ol_XPath) {
            this.Ol_XPath = ol_XPath;
        }

        public boolean isOl_IsLive() {
            return Ol_IsLive;
        }

        public void setOl_IsLive(boolean ol_IsLive) {
            this.Ol_IsLive = ol_IsLive;
        }

        public boolean isOl_IsVideo() {
            return Ol_IsVideo;
        }

        public void setOl_IsVideo(boolean ol_IsVideo) {
            this.Ol_IsVideo = ol_IsVideo;
        }

        public boolean isOl_IsNode() {
            return Ol_IsNode;
        }

        public void setOl_IsNode(boolean ol_IsNode) {
            this.Ol_IsNode = ol_IsNode;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Returned as stored; no method here relates it to RealPrice, so neither price is kept
         * above or below the other.
         */
        public double getMarketPrice() {
            return MarketPrice;
        }

        public void setMarketPrice(double marketPrice) {
            MarketPrice = marketPrice;
        }

        public String getDetail() {
            return Detail;
        }

        public void setDetail(String detail) {
            Detail = detail;
        }

        /**
         * A plain int with no unit fixed by this class; it reads 0 until set.
         */
        public int getOl_LiveSpan() {
            return Ol_LiveSpan;
        }

        public void setOl_LiveSpan(int ol_LiveSpan) {
            Ol_LiveSpan = ol_LiveSpan;
        }

        public int getOl_QuesCount() {
            return Ol_QuesCount;
        }

        public void setOl_QuesCount(int ol_QuesCount) {
            Ol_QuesCount = ol_QuesCount;
        }

        /**
         * createTime is also plain text, returned exactly as set.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOl_LessonPlan() {
            return Ol_LessonPlan;
        }

        public void setOl_LessonPlan(String ol_LessonPlan) {
            Ol_LessonPlan = ol_LessonPlan;
        }

        public int getCou_ID() {
            return Cou_ID;
        }

        public void setCou_ID(int cou_ID) {
            Cou_ID = cou_ID;
        }

        public int getOl_QusNumber() {
            return Ol_QusNumber;
        }

        public void setOl_QusNumber(int ol_QusNumber) {
            Ol_QusNumber = ol_QusNumber;
        }

        public int getOrg_ID() {
            return Org_ID;
        }

        public void setOrg_ID(int org_ID) {
            Org_ID = org_ID;
        }

        public int getSbj_ID() {
            return Sbj_ID;
        }

        public void setSbj_ID(int sbj_ID) {
            Sbj_ID = sbj_ID;
        }

        public boolean isOl_IsFinish() {
            return Ol_IsFinish;
        }

        public void setOl_IsFinish(boolean ol_IsFinish) {
            Ol_IsFinish = ol_IsFinish;
        }

        public String getOl_LiveID() {
            return Ol_LiveID;
        }

        public void setOl_LiveID(String ol_LiveID) {
            Ol_LiveID = ol_LiveID;
        }

        public double getRealPrice() {
            return RealPrice;
        }

        public void setRealPrice(double realPrice) {
            RealPrice = realPrice;
        }

        public int getOl_Hot() {
            return Ol_Hot;
        }

        public void setOl_Hot(int ol_Hot) {
            Ol_Hot = ol_Hot;
        }

        public String getOl_Logo() {
            return Ol_Logo;
        }

        public void setOl_Logo(String ol_Logo) {
            Ol_Logo = ol_Logo;
        }

        public String getOl_LogoSmall() {
            return Ol_LogoSmall;
        }

        public void setOl_LogoSmall(String ol_LogoSmall) {
            Ol_LogoSmall = ol_LogoSmall;
        }

        public int getOl_LookCount() {
            return Ol_LookCount;
        }

        public void setOl_LookCount(int ol_LookCount) {
            Ol_LookCount = ol_LookCount;
        }

        /**
         * Teacher id, name and photo are three independent fields; setting one never updates the
         * others.
         */
        public int getTeacherId() {
            return TeacherId;
        }

        public void setTeacherId(int teacherId) {
            TeacherId = teacherId;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String teacherName) {
            TeacherName = teacherName;
        }

        /**
         * Set independently of Ol_ID and Cou_ID; no method here links or cross-checks these ids.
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

        public void setTeacherPhoto(String teacherPhoto) {
            TeacherPhoto = teacherPhoto;
        }

        /**
         * Returns the stored string unchanged; this class applies no masking or transformation to
         * it.
         */
        public String getPassword() {
            return Password;
        }

        public void setPassword(String password) {
            Password = password;
        }

        /**
         * An integer code whose values this class neither limits nor names; 0 until set.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

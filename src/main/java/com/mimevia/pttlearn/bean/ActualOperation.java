/*
 * Holds a response made of a status code, a message and a data payload, and the payload carries a
 * total count plus a list of item records. Each class is a mutable holder. Values go in through
 * setters or straight into fields, and come out unchanged through getters, with no validation,
 * copying or computation anywhere. ActualOperation owns one DataBean, which owns a List of
 * ItemsBean. All three levels start at Java defaults (null references, 0 ints, false booleans)
 * until set, so callers must null-check data and items before walking the list.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class ActualOperation {

    /**
     * Null until setData is called. getData returns the same DataBean instance that was stored, so
     * changes made through it are seen by every holder of this object.
     */
    private DataBean data;
    /**
     * Primitive int, so a value that was never set reads as 0. Nothing in this class gives
     * particular codes a meaning; that is left to callers.
     */
    private int code;
    /**
     * Plain text kept next to code. It may be null, since nothing here assigns a default.
     */
    private String message;

    public DataBean getData(){
        return data;
    }
    public void setData(DataBean data){
        this.data = data;
    }

    public int getCode(){
        return code;
    }

    public void setCode(int code){
        this.code = code;
    }

    public String getMessage(){
        return message;
    }

    public void setMessage(String message){
        this.message = message;
    }
    /**
     * Static nested, so it can be created without an enclosing ActualOperation instance. It groups
     * the count with the item list.
     */
    public static class DataBean {

        /**
         * Stored separately from items and never compared with items.size(), so the two can
         * disagree. For example, totalItems can be 40 while the list holds 10 entries.
         */
        private int totalItems;
        private List<ItemsBean> items;

        public int getTotalItems(){
            return totalItems;
        }

        public void setTotalItems(int totalItems){
            this.totalItems = totalItems;
        }

        public List<ItemsBean> getItems(){
            return items;
        }

        /**
         * Keeps the caller's list reference rather than a copy, so later adds or removes on that
         * list also show up here.
         */
        public void setItems(List<ItemsBean> items){
            this.items = items;
        }

        /**
         * One item record. Identifiers, counts and levels are kept as Strings here, whereas
         * BannerResult.DataBean.PublicCoursesBean keeps the same-named values as ints. Moving a
         * value between the two types needs Integer.parseInt, which throws NumberFormatException
         * on non-numeric text, or String.valueOf in the other direction.
         */
        public static class ItemsBean {

            /**
             * Each accessor repeats its field's name with the same capitals and underscores, so
             * renaming a field means renaming its getter and setter to match.
             */
            private String Cou_ID;
            private String Ol_Name;
            private String Ol_Intro;
            private String Ol_PID;
            private String Ol_Tax;
            private String Ol_Level;
            /**
             * Primitive booleans in this record default to false, so a record whose flags were
             * never set reads the same as one with every flag explicitly false.
             */
            private boolean Ol_IsUse;
            private boolean Ol_IsFree;
            private String Ol_Courseware;
            private String Ol_Video;
            private String Ol_LessonPlan;
            private String TeacherPhoto;
            private String Ol_UID;
            private String Ol_XPath;
            private String Ol_QusNumber;
            private String Org_ID;
            private String Sbj_ID;
            private String Ol_QuesCount;
            private boolean Ol_IsFinish;
            private boolean Ol_IsNode;
            private boolean Ol_IsVideo;
            private boolean Ol_IsLive;
            private String Ol_LiveTime;
            private String Ol_LiveSpan;
            private String Ol_LiveID;
            /**
             * Prices are doubles, so decimal amounts are only approximate: 0.1 + 0.2 gives
             * 0.30000000000000004. This matters whenever prices are summed or compared for
             * equality.
             */
            private double MarketPrice;
            private double RealPrice;
            private String Ol_Hot;
            private String Ol_Logo;
            private String Ol_LogoSmall;
            private String Ol_LookCount;
            private String TeacherId;
            private String TeacherName;
            private String Detail;
            private String Ol_ID;
            private String state;
            private String type;
            /**
             * An int among mostly String fields. An unset value reads as 0, not null.
             */
            private int living;
            /**
             * Three String fields declared together. Each has its own getter and setter further
             * down.
             */
            private String createTime, reallyscore, falsescore;

            /**
             * Reads studyTime, which has no setter in this class. It stays 0 unless the field is
             * assigned directly.
             */
            public int getStudyTime() {
                return studyTime;
            }

            public int getTotalTime() {
                return totalTime;
            }

            /**
             * Returns percentage, a String with no setter here. It is a different field from
             * studypercentage, and neither one is computed from studyTime or totalTime.
             */
            public String getPercentage() {
                return percentage;
            }

            /**
             * Both ints default to 0 and nothing here relates them. Any ratio a caller builds from
             * them has to guard against totalTime being 0.
             */
            private int studyTime, totalTime;

            public String getStudypercentage() {
                return studypercentage;
            }

            public void setStudypercentage(String studypercentage) {
                this.studypercentage = studypercentage;
            }

            /**
             * Any text is kept exactly as given; nothing checks that it is numeric or within a
             * range.
             */
            private String studypercentage;
            private String percentage;

            public int getLiving() {
                return living;
            }

            public void setLiving(int living) {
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

            /**
             * Getter only: Ol_ID has no setter in this class, so it stays null unless the field is
             * filled in directly.
             */
            public String getOl_ID() {
                return Ol_ID;
            }

            /**
             * An int, unlike the String identifiers around it, so an unset value reads as 0 rather
             * than null.
             */
            private int merchandiseId;

            public String getCou_ID(){
                return Cou_ID;
            }

            public void setCou_ID(String Cou_ID){
                this.Cou_ID = Cou_ID;
            }

            public String getOl_Name(){
                return Ol_Name;
            }

            public void setOl_Name(String Ol_Name){
                this.Ol_Name = Ol_Name;
            }

            public String getOl_Intro(){
                return Ol_Intro;
            }

            public void setOl_Intro(String Ol_Intro){
                this.Ol_Intro = Ol_Intro;
            }

            /**
             * Ol_PID, Ol_Tax and Ol_Level expose only getters, as do Org_ID, Sbj_ID, Ol_LookCount,
             * TeacherId and TeacherName below. These values can be read but not changed through
             * this class's methods.
             */
            public String getOl_PID(){
                return Ol_PID;
            }

            public String getOl_Tax(){
                return Ol_Tax;
            }

            public String getOl_Level(){
                return Ol_Level;
            }

            public boolean isOl_IsUse(){
                return Ol_IsUse;
            }

            public void setOl_IsUse(boolean Ol_IsUse){
                this.Ol_IsUse = Ol_IsUse;
            }

            public boolean isOl_IsFree(){
                return Ol_IsFree;
            }

            public void setOl_IsFree(boolean Ol_IsFree){
                this.Ol_IsFree = Ol_IsFree;
            }

            public String getOl_Courseware(){
                return Ol_Courseware;
            }

            public void setOl_Courseware(String Ol_Courseware){
                this.Ol_Courseware = Ol_Courseware;
            }

            public String getOl_Video(){
                return Ol_Video;
            }

            public void setOl_Video(String Ol_Video){
                this.Ol_Video = Ol_Video;
            }

            public String getOl_LessonPlan(){
                return Ol_LessonPlan;
            }

            public void setOl_LessonPlan(String Ol_LessonPlan){
                this.Ol_LessonPlan = Ol_LessonPlan;
            }

            public String getOl_UID(){
                return Ol_UID;
            }

            public void setOl_UID(String Ol_UID){
                this.Ol_UID = Ol_UID;
            }

            public String getOl_XPath(){
                return Ol_XPath;
            }

            public void setOl_XPath(String Ol_XPath){
                this.Ol_XPath = Ol_XPath;
            }

            public String getOl_QusNumber(){
                return Ol_QusNumber;
            }

            public void setOl_QusNumber(String Ol_QusNumber){
                this.Ol_QusNumber = Ol_QusNumber;
            }

            public String getOrg_ID(){
                return Org_ID;
            }


            public String getSbj_ID(){
                return Sbj_ID;
            }


            public String getOl_QuesCount(){
                return Ol_QuesCount;
            }

            public void setOl_QuesCount(String Ol_QuesCount){
                this.Ol_QuesCount = Ol_QuesCount;
            }

            public boolean isOl_IsFinish(){
                return Ol_IsFinish;
            }

            public void setOl_IsFinish(boolean Ol_IsFinish){
                this.Ol_IsFinish = Ol_IsFinish;
            }

            public boolean isOl_IsNode(){
                return Ol_IsNode;
            }

            public void setOl_IsNode(boolean Ol_IsNode){
                this.Ol_IsNode = Ol_IsNode;
            }

            public boolean isOl_IsVideo(){
                return Ol_IsVideo;
            }

            public void setOl_IsVideo(boolean Ol_IsVideo){
                this.Ol_IsVideo = Ol_IsVideo;
            }

            public boolean isOl_IsLive(){
                return Ol_IsLive;
            }

            public void setOl_IsLive(boolean Ol_IsLive){
                this.Ol_IsLive = Ol_IsLive;
            }

            public String getOl_LiveTime(){
                return Ol_LiveTime;
            }

            public void setOl_LiveTime(String Ol_LiveTime){
                this.Ol_LiveTime = Ol_LiveTime;
            }

            public String getOl_LiveSpan(){
                return Ol_LiveSpan;
            }

            public void setOl_LiveSpan(String Ol_LiveSpan){
                this.Ol_LiveSpan = Ol_LiveSpan;
            }

            public String getOl_LiveID(){
                return Ol_LiveID;
            }

            public void setOl_LiveID(String Ol_LiveID){
                this.Ol_LiveID = Ol_LiveID;
            }

            public double getMarketPrice(){
                return MarketPrice;
            }

            public void setMarketPrice(double MarketPrice){
                this.MarketPrice = MarketPrice;
            }

            public double getRealPrice(){
                return RealPrice;
            }

            public void setRealPrice(double RealPrice){
                this.RealPrice = RealPrice;
            }

            public String getOl_Hot(){
                return Ol_Hot;
            }

            public void setOl_Hot(String Ol_Hot){
                this.Ol_Hot = Ol_Hot;
            }

            public String getOl_Logo(){
                return Ol_Logo;
            }

            public void setOl_Logo(String Ol_Logo){
                this.Ol_Logo = Ol_Logo;
            }

            public String getOl_LogoSmall(){
                return Ol_LogoSmall;
            }

            public void setOl_LogoSmall(String Ol_LogoSmall){
                this.Ol_LogoSmall = Ol_LogoSmall;
            }

            public String getOl_LookCount(){
                return Ol_LookCount;
            }


            public String getTeacherId(){
                return TeacherId;
            }


            public String getTeacherName(){
                return TeacherName;
            }


            public String getDetail(){
                return Detail;
            }

            public void setDetail(String Detail){
                this.Detail = Detail;
            }

            /**
             * Returns 0 when never set, which a caller cannot tell apart from a real merchandiseId
             * of 0.
             */
            public int getMerchandiseId(){
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId){
                this.merchandiseId = merchandiseId;
            }

            public String getTeacherPhoto(){
                return TeacherPhoto;
            }

            public void setTeacherPhoto(String TeacherPhoto){
                this.TeacherPhoto = TeacherPhoto;
            }

            /**
             * Returns the stored String unchanged. The field is declared just below and starts as
             * null.
             */
            public String getPassword() {
                return Password;
            }

            public void setPassword(String password) {
                Password = password;
            }

            private String Password;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * reallyscore and falsescore are separate Strings. Nothing here checks or combines
             * them, so any total has to be worked out by the caller after parsing both.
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
        }
    }
}

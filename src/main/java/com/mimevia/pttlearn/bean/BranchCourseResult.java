/*
 * Holds a paged list of entries as nested plain beans. The outer object carries an int code, a
 * message and a DataBean. DataBean carries totalItems and a list of ItemsBean, and each ItemsBean
 * pairs one OutLineBean with an int living. Every field has a public getter and setter except
 * reallyscore and falsescore in OutLineBean, which have getters only. No method computes or
 * validates anything, so a read returns the value last set, or the Java default (0, 0.0, false or
 * null) when none was set.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

/**
 * The three fields are independent, so a non-null data says nothing about code or message. getData
 * returns null until setData is called, so check it before reaching into items.
 */
public class BranchCourseResult {
    private DataBean data;
    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from an explicit 0.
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
     * Static nested class, so it can be built without an outer BranchCourseResult and holds no
     * reference to one.
     */
    public static class DataBean {
        /**
         * Stored apart from items, and nothing here keeps it equal to items.size(); a list of 10
         * entries can sit beside a totalItems of 0 or 500.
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
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * this bean; returns null when no list was set.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Keeps the caller's list by reference, so later edits the caller makes to that list show
         * up through getItems.
         */
        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Wraps one OutLineBean together with one int. outLine is null until set, so a chain like
         * getOutLine().getOl_Name() needs a null check on the first call.
         */
        public static class ItemsBean {
            private OutLineBean outLine;
            /**
             * Plain int with no range check; any value set comes back unchanged, and 0 when never
             * set.
             */
            private int living;

            public OutLineBean getOutLine() {
                return outLine;
            }

            public void setOutLine(OutLineBean outLine) {
                this.outLine = outLine;
            }

            public int getLiving() {
                return living;
            }

            public void setLiving(int living) {
                this.living = living;
            }

            /**
             * A flat record of independent values; no method derives one field from another. For
             * example, Ol_IsLive, Ol_LiveID, Ol_LiveTime and Ol_LiveSpan are never checked against
             * each other.
             */
            public static class OutLineBean {
                /**
                 * Field names start with an upper-case letter, while each accessor name is get,
                 * set or is followed by the exact field name, such as getCou_ID for Cou_ID.
                 */
                private int Cou_ID;
                private String Detail;
                private String Ol_Courseware;
                private int Ol_Hot;
                private int Ol_ID;
                private String Ol_Intro;
                private boolean Ol_IsFinish;
                private boolean Ol_IsFree;
                private boolean Ol_IsLive;
                private boolean Ol_IsNode;
                private boolean Ol_IsUse;
                private boolean Ol_IsVideo;
                private String Ol_LessonPlan;
                /**
                 * Plain int with no range check, so negative or very large values are kept as
                 * given.
                 */
                private int Ol_Level;
                private String Ol_LiveID;
                private int Ol_LiveSpan;
                /**
                 * A String, not a date type; no parsing or format check happens here, so any text
                 * set comes back as-is, and null when unset.
                 */
                private String Ol_LiveTime;
                private String Ol_Logo;
                private String Ol_LogoSmall;
                private int Ol_LookCount;
                private String Ol_Name;
                private int Ol_PID;
                private int Ol_QuesCount;
                private int Ol_QusNumber;
                private int Ol_Tax;
                private String Ol_UID;
                private String Ol_Video;
                private String Ol_XPath;
                private int Org_ID;
                /**
                 * Kept as a plain String and handed back unchanged by getPassword; the class does
                 * nothing else with it.
                 */
                private String Password;
                /**
                 * Held as a double, so decimal amounts are binary approximations; 0.1 + 0.2
                 * evaluates to 0.30000000000000004, which matters when amounts are summed or
                 * compared for equality.
                 */
                private double RealPrice;
                private int Sbj_ID;
                private int TeacherId;
                private String TeacherName;
                private String TeacherPhoto;
                private String createTime;
                /**
                 * reallyscore and falsescore are floats here, while CourseFilter's item type keeps
                 * fields of the same names as Strings, so moving values between the two types
                 * needs a conversion.
                 */
                private float falsescore;
                private int merchandiseId;
                private float reallyscore;
                private double MarketPrice;

                /**
                 * Getter only; the class offers no setter for reallyscore, so the field holds 0.0f
                 * unless something writes it directly.
                 */
                public float getReallyscore() {
                    return reallyscore;
                }

                /**
                 * Same getter-only shape as getReallyscore; falsescore stays 0.0f unless something
                 * writes it directly.
                 */
                public float getFalsescore() {
                    return falsescore;
                }

                public int getCou_ID() {
                    return Cou_ID;
                }

                /**
                 * The parameter shadows the field of the same name, so the this. prefix is what
                 * makes the assignment reach the field. Without it the parameter would be assigned
                 * to itself and Cou_ID would not change.
                 */
                public void setCou_ID(int Cou_ID) {
                    this.Cou_ID = Cou_ID;
                }

                public String getDetail() {
                    return Detail;
                }

                public void setDetail(String Detail) {
                    this.Detail = Detail;
                }

                public String getOl_Courseware() {
                    return Ol_Courseware;
                }

                public void setOl_Courseware(String Ol_Courseware) {
                    this.Ol_Courseware = Ol_Courseware;
                }

                public int getOl_Hot() {
                    return Ol_Hot;
                }

                public void setOl_Hot(int Ol_Hot) {
                    this.Ol_Hot = Ol_Hot;
                }

                public int getOl_ID() {
                    return Ol_ID;
                }

                public void setOl_ID(int Ol_ID) {
                    this.Ol_ID = Ol_ID;
                }

                public String getOl_Intro() {
                    return Ol_Intro;
                }

                public void setOl_Intro(String Ol_Intro) {
                    this.Ol_Intro = Ol_Intro;
                }

                /**
                 * Boolean fields are read through is-prefixed getters, so Ol_IsFinish is read with
                 * isOl_IsFinish, not getOl_IsFinish. The other five Ol_Is flags follow the same
                 * pattern.
                 */
                public boolean isOl_IsFinish() {
                    return Ol_IsFinish;
                }

                public void setOl_IsFinish(boolean Ol_IsFinish) {
                    this.Ol_IsFinish = Ol_IsFinish;
                }

                public boolean isOl_IsFree() {
                    return Ol_IsFree;
                }

                public void setOl_IsFree(boolean Ol_IsFree) {
                    this.Ol_IsFree = Ol_IsFree;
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

                public boolean isOl_IsVideo() {
                    return Ol_IsVideo;
                }

                public void setOl_IsVideo(boolean Ol_IsVideo) {
                    this.Ol_IsVideo = Ol_IsVideo;
                }

                public String getOl_LessonPlan() {
                    return Ol_LessonPlan;
                }

                public void setOl_LessonPlan(String Ol_LessonPlan) {
                    this.Ol_LessonPlan = Ol_LessonPlan;
                }

                public int getOl_Level() {
                    return Ol_Level;
                }

                public void setOl_Level(int Ol_Level) {
                    this.Ol_Level = Ol_Level;
                }

                public String getOl_LiveID() {
                    return Ol_LiveID;
                }

                public void setOl_LiveID(String Ol_LiveID) {
                    this.Ol_LiveID = Ol_LiveID;
                }

                public int getOl_LiveSpan() {
                    return Ol_LiveSpan;
                }

                public void setOl_LiveSpan(int Ol_LiveSpan) {
                    this.Ol_LiveSpan = Ol_LiveSpan;
                }

                public String getOl_LiveTime() {
                    return Ol_LiveTime;
                }

                public void setOl_LiveTime(String Ol_LiveTime) {
                    this.Ol_LiveTime = Ol_LiveTime;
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

                public String getOl_Name() {
                    return Ol_Name;
                }

                public void setOl_Name(String Ol_Name) {
                    this.Ol_Name = Ol_Name;
                }

                public int getOl_PID() {
                    return Ol_PID;
                }

                public void setOl_PID(int Ol_PID) {
                    this.Ol_PID = Ol_PID;
                }

                /**
                 * Ol_QuesCount and Ol_QusNumber are separate ints with separate accessors; setting
                 * one leaves the other unchanged.
                 */
                public int getOl_QuesCount() {
                    return Ol_QuesCount;
                }

                public void setOl_QuesCount(int Ol_QuesCount) {
                    this.Ol_QuesCount = Ol_QuesCount;
                }

                public int getOl_QusNumber() {
                    return Ol_QusNumber;
                }

                public void setOl_QusNumber(int Ol_QusNumber) {
                    this.Ol_QusNumber = Ol_QusNumber;
                }

                public int getOl_Tax() {
                    return Ol_Tax;
                }

                public void setOl_Tax(int Ol_Tax) {
                    this.Ol_Tax = Ol_Tax;
                }

                public String getOl_UID() {
                    return Ol_UID;
                }

                public void setOl_UID(String Ol_UID) {
                    this.Ol_UID = Ol_UID;
                }

                public String getOl_Video() {
                    return Ol_Video;
                }

                public void setOl_Video(String Ol_Video) {
                    this.Ol_Video = Ol_Video;
                }

                public String getOl_XPath() {
                    return Ol_XPath;
                }

                public void setOl_XPath(String Ol_XPath) {
                    this.Ol_XPath = Ol_XPath;
                }

                public int getOrg_ID() {
                    return Org_ID;
                }

                public void setOrg_ID(int Org_ID) {
                    this.Org_ID = Org_ID;
                }

                public String getPassword() {
                    return Password;
                }

                public void setPassword(String Password) {
                    this.Password = Password;
                }

                /**
                 * Returns the stored double exactly as set, with no rounding to a fixed number of
                 * decimal places.
                 */
                public double getRealPrice() {
                    return RealPrice;
                }

                public void setRealPrice(double RealPrice) {
                    this.RealPrice = RealPrice;
                }

                public int getSbj_ID() {
                    return Sbj_ID;
                }

                public void setSbj_ID(int Sbj_ID) {
                    this.Sbj_ID = Sbj_ID;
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

                public String getTeacherPhoto() {
                    return TeacherPhoto;
                }

                public void setTeacherPhoto(String TeacherPhoto) {
                    this.TeacherPhoto = TeacherPhoto;
                }

                /**
                 * createTime is a String with no parsing or format check, so whatever text is set
                 * comes back as-is.
                 */
                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                /**
                 * merchandiseId is a primitive int, so an unset value reads as 0 rather than null.
                 */
                public int getMerchandiseId() {
                    return merchandiseId;
                }

                public void setMerchandiseId(int merchandiseId) {
                    this.merchandiseId = merchandiseId;
                }

                public double getMarketPrice() {
                    return MarketPrice;
                }

                /**
                 * The parameter is spelled marketPrice, unlike the field MarketPrice, so the bare
                 * assignment targets the field. Renaming the parameter to MarketPrice would turn
                 * this into a self-assignment that leaves the field unchanged.
                 */
                public void setMarketPrice(double marketPrice) {
                    MarketPrice = marketPrice;
                }
            }
        }
    }
}

/*
 * Holds a result made of a numeric code, a message and a DataBean that carries a total count and a
 * list of item records. Each item record is a flat set of descriptive strings, flags, prices and
 * progress values, and the class only stores and returns them. Many item fields have a getter but
 * no setter. Through this class's methods those fields can only be read, and they keep their Java
 * defaults (null, false or 0) unless something writes the fields directly.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class SearchCourseResult {

    /**
     * Null until setData is called, so a chain such as getData().getItems() must check both levels
     * for null.
     */
    private DataBean data;
    /**
     * A plain int that defaults to 0; nothing in this class interprets it, so its meaning is
     * decided by the code that reads it.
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

    public static class DataBean {

        /**
         * Set independently of items, and nothing ties it to items.size(). totalItems may read 40
         * while items holds 10 entries, or items may be null while totalItems is non-zero.
         */
        private int totalItems;
        /**
         * Stored and returned by reference. A null list and an empty list are both possible and
         * are not told apart here.
         */
        private List<ItemsBean> items;

        public int getTotalItems() {
            return totalItems;
        }

        public void setTotalItems(int totalItems) {
            this.totalItems = totalItems;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Declares no constructor, so the implicit no-argument constructor leaves every field at
         * its default until it is set.
         */
        public static class ItemsBean {

            /**
             * This and the other identifiers of the item (Ol_PID, Ol_UID, Cou_ID, Org_ID, Sbj_ID,
             * TeacherId) are Strings, so comparing them needs equals rather than ==.
             */
            private String Ol_ID;
            private String Ol_Name;
            private String Ol_Intro;
            private String Ol_PID;
            private String Ol_Tax;
            private String Ol_Level;
            /**
             * Boolean flags are read through is-prefixed getters such as isOl_IsUse, and an unset
             * flag reads false.
             */
            private boolean Ol_IsUse;
            private boolean Ol_IsFree;
            private String Ol_Courseware;
            private String Ol_Video;
            private String Ol_LessonPlan;
            /**
             * Counts such as Ol_QuesCount, Ol_Hot, Ol_LookCount and Ol_QusNumber are Strings, so a
             * caller that wants a number must parse them and handle null or non-numeric text
             * itself.
             */
            private String Ol_QuesCount;
            private boolean Ol_IsFinish;
            private boolean Ol_IsNode;
            private boolean Ol_IsVideo;
            private boolean Ol_IsLive;
            private String Ol_LiveTime;
            /**
             * The only int among the Ol_ fields. Ol_LiveTime next to it is a String, so only this
             * one can be used in arithmetic directly.
             */
            private int Ol_LiveSpan;
            private String Ol_LiveID;
            /**
             * Prices are double, which cannot hold most decimal fractions exactly (0.1 + 0.2 gives
             * 0.30000000000000004), so sums built from these values may need rounding before
             * display.
             */
            private double MarketPrice;
            private double RealPrice;
            private String Ol_Hot;
            private String Ol_Logo;
            private String Ol_LogoSmall;
            private String Ol_LookCount;
            private String TeacherName;
            private String Detail;
            /**
             * An int, while the other identifiers of the item are Strings; it reads 0 when not
             * set.
             */
            private int merchandiseId;
            private String Cou_ID;
            private String Ol_UID;
            private String Ol_XPath;
            private String Ol_QusNumber;
            private String Org_ID;
            private String Sbj_ID;
            private String TeacherPhoto;
            private String Password;
            private String createTime;
            private String TeacherId;
            /**
             * These four progress values are Strings with getters only. This class never derives
             * them from studyTime and totalTime, so nothing keeps them consistent with those two
             * ints.
             */
            private String percentage;
            private String studypercentage;
            private String reallyscore;
            private String falsescore;
            /**
             * studyTime and totalTime have getters but no setters. Any ratio a caller derives from
             * them must guard against totalTime being 0, its default: integer division then throws
             * ArithmeticException, and floating-point division gives NaN or Infinity.
             */
            private int studyTime;
            private int totalTime;


            /**
             * Read-only here, like getTotalTime and the four progress getters that follow; none of
             * them has a matching setter in this class.
             */
            public int getStudyTime() {
                return studyTime;
            }

            public int getTotalTime() {
                return totalTime;
            }

            public String getPercentage() {
                return percentage;
            }

            public String getStudypercentage() {
                return studypercentage;
            }

            public String getReallyscore() {
                return reallyscore;
            }

            public String getFalsescore() {
                return falsescore;
            }

            public String getTeacherPhoto() {
                return TeacherPhoto;
            }

            public void setTeacherPhoto(String teacherPhoto) {
                TeacherPhoto = teacherPhoto;
            }

            public String getPassword() {
                return Password;
            }

            public void setPassword(String password) {
                Password = password;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Like the getters for Ol_Name, Ol_Intro, Ol_PID, Ol_Tax and Ol_Level, this one has no
             * setter, so Ol_ID can only be read through this class's methods.
             */
            public String getOl_ID() {
                return Ol_ID;
            }


            public String getOl_Name() {
                return Ol_Name;
            }


            public String getOl_Intro() {
                return Ol_Intro;
            }


            public String getOl_PID() {
                return Ol_PID;
            }


            public String getOl_Tax() {
                return Ol_Tax;
            }


            public String getOl_Level() {
                return Ol_Level;
            }


            /**
             * Uses an is prefix because the field is boolean. Ol_IsUse and Ol_IsFree have no
             * setter, unlike Ol_IsFinish and the flags after it.
             */
            public boolean isOl_IsUse() {
                return Ol_IsUse;
            }


            public boolean isOl_IsFree() {
                return Ol_IsFree;
            }

            public String getOl_Courseware() {
                return Ol_Courseware;
            }

            public void setOl_Courseware(String ol_Courseware) {
                Ol_Courseware = ol_Courseware;
            }


            public String getOl_Video() {
                return Ol_Video;
            }

            public void setOl_Video(String ol_Video) {
                Ol_Video = ol_Video;
            }


            public String getOl_LessonPlan() {
                return Ol_LessonPlan;
            }

            public void setOl_LessonPlan(String ol_LessonPlan) {
                Ol_LessonPlan = ol_LessonPlan;
            }


            public String getCou_ID() {
                return Cou_ID;
            }

            public void setCou_ID(String cou_ID) {
                Cou_ID = cou_ID;
            }


            public String getOl_UID() {
                return Ol_UID;
            }

            public void setOl_UID(String ol_UID) {
                Ol_UID = ol_UID;
            }


            public String getOl_XPath() {
                return Ol_XPath;
            }

            public void setOl_XPath(String ol_XPath) {
                Ol_XPath = ol_XPath;
            }


            public String getOl_QusNumber() {
                return Ol_QusNumber;
            }


            public String getOrg_ID() {
                return Org_ID;
            }


            public String getSbj_ID() {
                return Sbj_ID;
            }


            public String getOl_QuesCount() {
                return Ol_QuesCount;
            }


            public boolean isOl_IsFinish() {
                return Ol_IsFinish;
            }

            public void setOl_IsFinish(boolean ol_IsFinish) {
                Ol_IsFinish = ol_IsFinish;
            }


            public boolean isOl_IsNode() {
                return Ol_IsNode;
            }

            public void setOl_IsNode(boolean ol_IsNode) {
                Ol_IsNode = ol_IsNode;
            }


            public boolean isOl_IsVideo() {
                return Ol_IsVideo;
            }

            public void setOl_IsVideo(boolean ol_IsVideo) {
                Ol_IsVideo = ol_IsVideo;
            }


            public boolean isOl_IsLive() {
                return Ol_IsLive;
            }

            public void setOl_IsLive(boolean ol_IsLive) {
                Ol_IsLive = ol_IsLive;
            }


            public String getOl_LiveTime() {
                return Ol_LiveTime;
            }

            public void setOl_LiveTime(String ol_LiveTime) {
                Ol_LiveTime = ol_LiveTime;
            }


            public int getOl_LiveSpan() {
                return Ol_LiveSpan;
            }

            public void setOl_LiveSpan(int ol_LiveSpan) {
                Ol_LiveSpan = ol_LiveSpan;
            }


            public String getOl_LiveID() {
                return Ol_LiveID;
            }

            public void setOl_LiveID(String ol_LiveID) {
                Ol_LiveID = ol_LiveID;
            }


            public double getMarketPrice() {
                return MarketPrice;
            }

            public void setMarketPrice(double marketPrice) {
                MarketPrice = marketPrice;
            }


            public double getRealPrice() {
                return RealPrice;
            }

            public void setRealPrice(double realPrice) {
                RealPrice = realPrice;
            }


            public String getOl_Hot() {
                return Ol_Hot;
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


            public String getOl_LookCount() {
                return Ol_LookCount;
            }

            /**
             * Read-only through this class, as are Ol_LookCount, Ol_Hot, Org_ID and Sbj_ID;
             * TeacherName and TeacherPhoto have setters, but TeacherId does not.
             */
            public String getTeacherId() {
                return TeacherId;
            }

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String teacherName) {
                TeacherName = teacherName;
            }

            public String getDetail() {
                return Detail;
            }

            public void setDetail(String detail) {
                Detail = detail;
            }

            /**
             * The setter accepts any int, including 0 and negative values; no range is checked.
             */
            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

        }
    }
}

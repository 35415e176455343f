/*
 * Stores one reply as a tree of plain mutable objects. A code and a message sit beside a single
 * DataBean, which holds two article records, one technology record, a list of ranked groups and a
 * list of course records. Every type here only stores values: each getter returns the field as
 * held and each setter overwrites it, with no checks, copying or derived values. Nothing is filled
 * at construction, so a fresh object has null references, zero numbers and false flags until
 * setters run. No call order is enforced.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

/**
 * Outer envelope whose code, message and data are independent of each other. Nothing here ties a
 * particular code to data being present, so a caller of getData must handle null itself.
 */
public class HomeCenterData {

    /**
     * A single DataBean, not a list; it stays null until setData is called.
     */
    private DataBean data;
    /**
     * Primitive int, so a code that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * Defaults to null, not an empty string, when never set.
     */
    private String message;

    /**
     * Returns the stored reference itself, so changes made through the returned object alter this
     * holder's content.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole data section. Null is accepted, after which getData returns null.
     */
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
     * Groups five independent sections, and any of them may be null. The two lists can be null
     * rather than empty, so code that iterates them needs a null check first.
     */
    public static class DataBean {

        /**
         * An object-valued section that stays null until setDailyFirstNews runs, even when the
         * other sections are filled.
         */
        private DailyFirstNewsBean dailyFirstNews;
        private DailyTechnologyBean dailyTechnology;
        /**
         * Outer list of groups, where each element carries its own inner list, also named
         * popularInfoList. data.getPopularInfoList().get(0).getPopularInfoList() therefore reaches
         * the entries of the first group.
         */
        private List<PopularInfoListBeanX> popularInfoList;
        /**
         * Course records for this section; each element is a MonthlyCommonCourseListBean with its
         * own primitive defaults.
         */
        private List<MonthlyCommonCourseListBean> monthlyCommonCourseList;
        private PresidentRecommendBean presidentRecommend;


        public DailyFirstNewsBean getDailyFirstNews() {
            return dailyFirstNews;
        }

        public void setDailyFirstNews(DailyFirstNewsBean dailyFirstNews) {
            this.dailyFirstNews = dailyFirstNews;
        }

        public DailyTechnologyBean getDailyTechnology() {
            return dailyTechnology;
        }

        public void setDailyTechnology(DailyTechnologyBean dailyTechnology) {
            this.dailyTechnology = dailyTechnology;
        }

        public PresidentRecommendBean getPresidentRecommend() {
            return presidentRecommend;
        }

        public void setPresidentRecommend(PresidentRecommendBean presidentRecommend) {
            this.presidentRecommend = presidentRecommend;
        }

        /**
         * Returns the list object as stored, not a copy, so adding or removing elements through it
         * changes this DataBean.
         */
        public List<PopularInfoListBeanX> getPopularInfoList() {
            return popularInfoList;
        }

        /**
         * Keeps the caller's list reference, so later edits the caller makes to that list show up
         * here too.
         */
        public void setPopularInfoList(List<PopularInfoListBeanX> popularInfoList) {
            this.popularInfoList = popularInfoList;
        }

        public List<MonthlyCommonCourseListBean> getMonthlyCommonCourseList() {
            return monthlyCommonCourseList;
        }

        public void setMonthlyCommonCourseList(List<MonthlyCommonCourseListBean> monthlyCommonCourseList) {
            this.monthlyCommonCourseList = monthlyCommonCourseList;
        }

        /**
         * Article record whose counts and times are all held as text. commentTimes and clickTimes
         * are Strings, so a value such as "12" must be parsed before arithmetic, and the caller
         * has to handle null or non-numeric text.
         */
        public static class DailyFirstNewsBean {
            private String commentTimes;
            private String intro;
            private String thumbnail;
            private String essayId;
            /**
             * The capitalised name is kept as written, and its getter is getVoice. Voice,
             * categoryName and clickTimes have getters but no setters. No code in this class
             * assigns them, so they read null unless filled without a setter.
             */
            private String Voice;
            private String essayContent;
            private String title;
            private String comeFrom;
            private String clickTimes;
            private String createTime;
            private String categoryName;

            public String getVoice() {
                return Voice;
            }

            public String getCategoryName() {
                return categoryName;
            }

            /**
             * Returns text, not a number. Compared as Strings, "10" sorts before "9" because '1'
             * is less than '9', so numeric ordering needs a parse first.
             */
            public String getClickTimes() {
                return clickTimes;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getEssayId() {
                return essayId;
            }

            public void setEssayId(String essayId) {
                this.essayId = essayId;
            }

            /**
             * Returns whatever was last passed to setTitle, or null; no trimming or default is
             * applied.
             */
            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getEssayContent() {
                return essayContent;
            }

            public void setEssayContent(String essayContent) {
                this.essayContent = essayContent;
            }

            public String getComeFrom() {
                return comeFrom;
            }

            public void setComeFrom(String comeFrom) {
                this.comeFrom = comeFrom;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Text like clickTimes; an unset value reads null rather than "0".
             */
            public String getCommentTimes() {
                return commentTimes;
            }

            public void setCommentTimes(String commentTimes) {
                this.commentTimes = commentTimes;
            }


        }

        /**
         * Technology record that mixes types. id and lookcount are ints that default to 0, while
         * logo, name and categoryName are Strings that default to null. id and categoryName have
         * getters only.
         */
        public static class DailyTechnologyBean {
            private String logo;
            private String categoryName;
            private int id;
            /**
             * A count held as int, so an absent value and a real count of 0 both read as 0.
             */
            private int lookcount;
            private String name;

            public String getCategoryName() {
                return categoryName;
            }

            /**
             * Has no matching setter, so id keeps 0 unless it is assigned without one.
             */
            public int getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Returns the primitive directly; callers never see null here, only 0 for an unset
             * count.
             */
            public int getLookcount() {
                return lookcount;
            }

            public void setLookcount(int lookcount) {
                this.lookcount = lookcount;
            }

        }

        /**
         * Has the same eleven fields and the same getters and setters as DailyFirstNewsBean,
         * including read-only Voice, categoryName and clickTimes. It is a separate type, though,
         * so a method taking one will not accept the other, and a change to one shape must be
         * repeated in the other.
         */
        public static class PresidentRecommendBean{
            private String commentTimes;
            private String intro;
            private String thumbnail;
            private String essayId;
            private String Voice;
            private String essayContent;
            private String title;
            private String comeFrom;
            private String clickTimes;
            private String createTime;
            private String categoryName;

            public String getVoice() {
                return Voice;
            }

            public String getCategoryName() {
                return categoryName;
            }

            /**
             * Returns text, with the same String-ordering and parsing caveats as
             * DailyFirstNewsBean.getClickTimes.
             */
            public String getClickTimes() {
                return clickTimes;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getEssayId() {
                return essayId;
            }

            public void setEssayId(String essayId) {
                this.essayId = essayId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getEssayContent() {
                return essayContent;
            }

            public void setEssayContent(String essayContent) {
                this.essayContent = essayContent;
            }

            public String getComeFrom() {
                return comeFrom;
            }

            public void setComeFrom(String comeFrom) {
                this.comeFrom = comeFrom;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * An unset value reads null, not "0"; a caller building a number from it must handle
             * that case before parsing.
             */
            public String getCommentTimes() {
                return commentTimes;
            }

            public void setCommentTimes(String commentTimes) {
                this.commentTimes = commentTimes;
            }
        }

        /**
         * One ranked group, where category labels the group and popularInfoList holds its entries.
         * Both levels of the structure use the same list field name, so code reading it must track
         * which level it is on.
         */
        public static class PopularInfoListBeanX {
            private String category;
            private List<PopularInfoListBean> popularInfoList;

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            /**
             * May return null when no entries were set, so an empty group and a missing list look
             * different to callers.
             */
            public List<PopularInfoListBean> getPopularInfoList() {
                return popularInfoList;
            }

            public void setPopularInfoList(List<PopularInfoListBean> popularInfoList) {
                this.popularInfoList = popularInfoList;
            }

            /**
             * A single ranked entry whose ranking and reallyScore are ints that read 0 when unset.
             * Nothing checks that rankings within a group are unique or in order.
             */
            public static class PopularInfoListBean {
                private String name;
                private String logo;
                private int ranking;
                private int reallyScore;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                /**
                 * Returned exactly as stored. The list order in the enclosing group is not
                 * re-sorted by this value.
                 */
                public int getRanking() {
                    return ranking;
                }

                public void setRanking(int ranking) {
                    this.ranking = ranking;
                }

                /**
                 * Numeric here, whereas the course record's reallyscore is a String, so the two
                 * cannot be swapped without converting.
                 */
                public int getReallyScore() {
                    return reallyScore;
                }

                public void setReallyScore(int reallyScore) {
                    this.reallyScore = reallyScore;
                }
            }
        }

        /**
         * Flat course record whose fields are typed by value: ids and counts are int, prices are
         * double, six Ol_Is flags are boolean, and texts, times and some percentages are String.
         * Primitive fields default to 0, 0.0 or false, so an absent value looks the same as an
         * explicit zero or false.
         */
        public static class MonthlyCommonCourseListBean {

            private int Cou_ID;
            private String Detail;
            private int IsTestPaper;
            /**
             * Held as a double, so prices are binary floating point. For example 0.1 + 0.2 yields
             * 0.30000000000000004, so rounding or formatting is needed before display or
             * comparison.
             */
            private double MarketPrice;
            private String Ol_Courseware;
            private int Ol_Hot;
            private int Ol_ID;
            private String Ol_Intro;
            /**
             * Each of the six boolean flags uses an isOl_ getter, such as isOl_IsFinish, paired
             * with a setOl_ setter.
             */
            private boolean Ol_IsFinish;
            private boolean Ol_IsFree;
            private boolean Ol_IsLive;
            private boolean Ol_IsNode;
            private boolean Ol_IsUse;
            private boolean Ol_IsVideo;
            private String Ol_LessonPlan;
            private int Ol_Level;
            private String Ol_LiveID;
            private int Ol_LiveSpan;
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
            private String Password;
            private double RealPrice;
            private int Sbj_ID;
            private int TeacherId;
            private String TeacherName;
            private String TeacherPhoto;
            private String createTime;
            private String falsescore;
            private int isProUrl;
            private int living;
            private int merchandiseId;
            /**
             * Text like studypercentage and reallyscore, so it must be parsed before it can be
             * compared as a number.
             */
            private String percentage;
            /**
             * An int next to studyTime and totalTime, and nothing here relates them. A ratio such
             * as studyTime / totalTime must be computed by callers, who must guard against a
             * totalTime of 0. In int division 30 / 60 gives 0 unless one side is cast to double
             * first.
             */
            private int playProgress;
            private String reallyscore;
            private int state;
            private int studyTime;
            private String studypercentage;
            private int totalTime;
            private int type;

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

            /**
             * Returns the int id as stored, 0 when never set.
             */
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
             * Returns false both when the flag was set to false and when it was never set.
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

            /**
             * A time kept as unparsed text; any date handling is left to callers.
             */
            public String getOl_LiveTime() {
                return Ol_LiveTime;
            }

            public void setOl_LiveTime(String Ol_LiveTime) {
                this.Ol_LiveTime = Ol_LiveTime;
            }

            /**
             * An int, unlike Ol_LiveTime, so it reads 0 when unset.
             */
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

            /**
             * Returned as stored. No relation to MarketPrice is checked, such as RealPrice not
             * exceeding it.
             */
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

            /**
             * Text as received; no date format is checked or applied.
             */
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

            public String getPercentage() {
                return percentage;
            }

            public void setPercentage(String percentage) {
                this.percentage = percentage;
            }

            public String getStudypercentage() {
                return studypercentage;
            }

            public void setStudypercentage(String studypercentage) {
                this.studypercentage = studypercentage;
            }

            /**
             * Primitive int that reads 0 when unset; see playProgress for the int-division caveat.
             */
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

            /**
             * An int rather than a boolean, with the getter named getIsProUrl rather than
             * isIsProUrl. Any non-zero test is left to the caller.
             */
            public int getIsProUrl() {
                return isProUrl;
            }

            public void setIsProUrl(int isProUrl) {
                this.isProUrl = isProUrl;
            }

            /**
             * Same int-flag pattern as getIsProUrl: it reads 0 when unset, and no range of values
             * is enforced.
             */
            public int getIsTestPaper() {
                return IsTestPaper;
            }

            public void setIsTestPaper(int IsTestPaper) {
                this.IsTestPaper = IsTestPaper;
            }

        }
    }
}

/*
 * Wraps a response whose data is a list of DataBean groups, each holding cou_Id, cou_name,
 * liveBeginYear, liveBeginMonth and a nested list of StudyplanresultBean entries. Each entry
 * repeats the year and month strings and adds week, hour, a view count, two scores and a study
 * percentage. Nothing in these classes links an entry back to its group or keeps the repeated year
 * and month in step; values pass in and out unchanged through plain accessors.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class StudyPlanNew {

    private int code;
    private String message;
    /**
     * Null until setData runs; a missing list and an empty list are different cases that callers
     * must handle separately.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Typed as String here while StudyplanresultBean.cou_Id is an int, so matching a group to
         * its entries needs a conversion: the String "12" must be parsed to 12, or 12 turned into
         * "12", before comparing, since String.equals against an Integer never returns true.
         */
        private String cou_Id;
        private String cou_name;
        /**
         * Year and month are separate Strings with no parsing, so any ordering or date arithmetic
         * on them is left to the caller.
         */
        private String liveBeginYear;
        private String liveBeginMonth;
        /**
         * Stored by reference and null until set, so an entry list may be absent even when the
         * group exists.
         */
        private List<StudyplanresultBean> studyplanresult;

        public String getCou_Id() {
            return cou_Id;
        }

        public void setCou_Id(String cou_Id) {
            this.cou_Id = cou_Id;
        }

        public String getCou_name() {
            return cou_name;
        }

        public void setCou_name(String cou_name) {
            this.cou_name = cou_name;
        }

        public String getLiveBeginYear() {
            return liveBeginYear;
        }

        public void setLiveBeginYear(String liveBeginYear) {
            this.liveBeginYear = liveBeginYear;
        }

        public String getLiveBeginMonth() {
            return liveBeginMonth;
        }

        public void setLiveBeginMonth(String liveBeginMonth) {
            this.liveBeginMonth = liveBeginMonth;
        }

        public List<StudyplanresultBean> getStudyplanresult() {
            return studyplanresult;
        }

        public void setStudyplanresult(List<StudyplanresultBean> studyplanresult) {
            this.studyplanresult = studyplanresult;
        }

        public static class StudyplanresultBean {

            /**
             * Primitive ints such as cou_Id, merchandiseId, Th_Id, lookcount and the two scores
             * read as 0 when never set, which looks the same as a real 0.
             */
            private int cou_Id;
            private String cou_name;
            private String logo;
            private String name;
            private String intro;
            /**
             * liveBegin sits beside the split year, month, week and hour strings, and nothing here
             * keeps them consistent with one another.
             */
            private String liveBegin;
            private int merchandiseId;
            private int Th_Id;
            private String Th_Name;
            private int lookcount;
            /**
             * reallyscore and falsescore are independent ints; no total or ratio is computed from
             * them here.
             */
            private int reallyscore;
            private int falsescore;
            private String liveBeginYear;
            private String liveBeginMonth;
            private String liveBeginWeek;
            private String liveBeginHour;
            /**
             * Unlike the int counters in the other beans this value is a String, so numeric use
             * needs parsing by the caller, and Integer.parseInt on null or on "" throws
             * NumberFormatException.
             */
            private String studypercentage;

            public int getCou_Id() {
                return cou_Id;
            }

            public void setCou_Id(int cou_Id) {
                this.cou_Id = cou_Id;
            }

            public String getCou_name() {
                return cou_name;
            }

            public void setCou_name(String cou_name) {
                this.cou_name = cou_name;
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

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getLiveBegin() {
                return liveBegin;
            }

            public void setLiveBegin(String liveBegin) {
                this.liveBegin = liveBegin;
            }

            public int getMerchandiseId() {
                return merchandiseId;
            }

            public void setMerchandiseId(int merchandiseId) {
                this.merchandiseId = merchandiseId;
            }

            public int getTh_Id() {
                return Th_Id;
            }

            public void setTh_Id(int Th_Id) {
                this.Th_Id = Th_Id;
            }

            public String getTh_Name() {
                return Th_Name;
            }

            public void setTh_Name(String Th_Name) {
                this.Th_Name = Th_Name;
            }

            public int getLookcount() {
                return lookcount;
            }

            public void setLookcount(int lookcount) {
                this.lookcount = lookcount;
            }

            public int getReallyscore() {
                return reallyscore;
            }

            public void setReallyscore(int reallyscore) {
                this.reallyscore = reallyscore;
            }

            public int getFalsescore() {
                return falsescore;
            }

            public void setFalsescore(int falsescore) {
                this.falsescore = falsescore;
            }

            public String getLiveBeginYear() {
                return liveBeginYear;
            }

            public void setLiveBeginYear(String liveBeginYear) {
                this.liveBeginYear = liveBeginYear;
            }

            public String getLiveBeginMonth() {
                return liveBeginMonth;
            }

            public void setLiveBeginMonth(String liveBeginMonth) {
                this.liveBeginMonth = liveBeginMonth;
            }

            public String getLiveBeginWeek() {
                return liveBeginWeek;
            }

            public void setLiveBeginWeek(String liveBeginWeek) {
                this.liveBeginWeek = liveBeginWeek;
            }

            public String getLiveBeginHour() {
                return liveBeginHour;
            }

            public void setLiveBeginHour(String liveBeginHour) {
                this.liveBeginHour = liveBeginHour;
            }

            public String getStudypercentage() {
                return studypercentage;
            }

            public void setStudypercentage(String studypercentage) {
                this.studypercentage = studypercentage;
            }
        }
    }
}

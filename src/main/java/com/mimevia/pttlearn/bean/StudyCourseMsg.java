/*
 * Holds one response made of an int code, a String message and a single DataBean of whole-number
 * counters whose names describe ranges (lower than one, one to two, up to above eight) plus a
 * studySum total. The accessors only store and return fields, so nothing here checks that the
 * ranges add up to studySum or that any value is non-negative.
 */
package com.mimevia.pttlearn.bean;

public class StudyCourseMsg {

    /**
     * Null until setData is called, so callers must check it before reading any range value.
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

    public static class DataBean {

        /**
         * Every counter is a primitive int, so a range that was never set reads as 0 and cannot be
         * told apart from a real zero.
         */
        private int LowerthanOnePct;
        private int OneToTwoPct;
        private int ThreeTofourPct;
        private int fiveToSixPct;
        private int SevenToEightPct;
        private int AboveEightPct;
        /**
         * Stored and returned exactly as given; no code here derives it from the six range fields.
         */
        private int  studySum;

        public int getStudySum() {
            return studySum;
        }

        public void setStudySum(int studySum) {
            this.studySum = studySum;
        }

        public int getLowerthanOnePct() {
            return LowerthanOnePct;
        }

        public void setLowerthanOnePct(int LowerthanOnePct) {
            this.LowerthanOnePct = LowerthanOnePct;
        }

        public int getOneToTwoPct() {
            return OneToTwoPct;
        }

        public void setOneToTwoPct(int OneToTwoPct) {
            this.OneToTwoPct = OneToTwoPct;
        }

        public int getThreeTofourPct() {
            return ThreeTofourPct;
        }

        public void setThreeTofourPct(int ThreeTofourPct) {
            this.ThreeTofourPct = ThreeTofourPct;
        }

        public int getFiveToSixPct() {
            return fiveToSixPct;
        }

        public void setFiveToSixPct(int fiveToSixPct) {
            this.fiveToSixPct = fiveToSixPct;
        }

        public int getSevenToEightPct() {
            return SevenToEightPct;
        }

        public void setSevenToEightPct(int SevenToEightPct) {
            this.SevenToEightPct = SevenToEightPct;
        }

        public int getAboveEightPct() {
            return AboveEightPct;
        }

        public void setAboveEightPct(int AboveEightPct) {
            this.AboveEightPct = AboveEightPct;
        }
    }
}

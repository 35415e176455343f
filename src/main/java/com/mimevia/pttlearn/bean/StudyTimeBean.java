/*
 * Wraps a response whose DataBean holds six int values whose names describe time ranges, from
 * thirty minutes through above six hours. The accessors store and return them unchanged, and
 * nothing here checks that they sum to any total or stay within any range.
 */
package com.mimevia.pttlearn.bean;

public class StudyTimeBean {

    /**
     * Null until setData runs, so each read of a range value needs a null check on getData first.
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
         * Never-set values read as 0 because the fields are primitive ints, which hides whether a
         * range was missing or really zero.
         */
        private int ThirtyMinutesPct;
        private int ThirtyToOneHourPct;
        private int OneToTwoHourPct;
        private int TwoToFourHourPct;
        private int FourToSixPct;
        private int AboveSixHourPct;

        public int getThirtyMinutesPct() {
            return ThirtyMinutesPct;
        }

        public void setThirtyMinutesPct(int ThirtyMinutesPct) {
            this.ThirtyMinutesPct = ThirtyMinutesPct;
        }

        public int getThirtyToOneHourPct() {
            return ThirtyToOneHourPct;
        }

        public void setThirtyToOneHourPct(int ThirtyToOneHourPct) {
            this.ThirtyToOneHourPct = ThirtyToOneHourPct;
        }

        public int getOneToTwoHourPct() {
            return OneToTwoHourPct;
        }

        public void setOneToTwoHourPct(int OneToTwoHourPct) {
            this.OneToTwoHourPct = OneToTwoHourPct;
        }

        public int getTwoToFourHourPct() {
            return TwoToFourHourPct;
        }

        public void setTwoToFourHourPct(int TwoToFourHourPct) {
            this.TwoToFourHourPct = TwoToFourHourPct;
        }

        public int getFourToSixPct() {
            return FourToSixPct;
        }

        public void setFourToSixPct(int FourToSixPct) {
            this.FourToSixPct = FourToSixPct;
        }

        public int getAboveSixHourPct() {
            return AboveSixHourPct;
        }

        public void setAboveSixHourPct(int AboveSixHourPct) {
            this.AboveSixHourPct = AboveSixHourPct;
        }
    }
}

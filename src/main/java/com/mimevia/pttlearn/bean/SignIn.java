/*
 * Mutable holder for a sign-in result: code and message around a DataBean. The DataBean has an
 * untyped signin value and a SignIndetailBean with today's score, day count and time. Values are
 * only stored.
 */
package com.mimevia.pttlearn.bean;

public class SignIn {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * Typed as Object, so its runtime type depends on whatever assigned it; callers must check
         * with instanceof before casting, or a ClassCastException follows.
         */
        private Object signin;
        private SignIndetailBean signIndetail;

        public Object getSignin() {
            return signin;
        }

        public void setSignin(Object signin) {
            this.signin = signin;
        }

        public SignIndetailBean getSignIndetail() {
            return signIndetail;
        }

        public void setSignIndetail(SignIndetailBean signIndetail) {
            this.signIndetail = signIndetail;
        }

        public static class SignIndetailBean {

            /**
             * todayScore and signInDay are ints that read 0 when unset, so a missing value reads
             * as 0, while signInTime is a String that stays null when unset.
             */
            private int todayScore;
            private int signInDay;
            private String signInTime;

            public int getTodayScore() {
                return todayScore;
            }

            public void setTodayScore(int todayScore) {
                this.todayScore = todayScore;
            }

            public int getSignInDay() {
                return signInDay;
            }

            public void setSignInDay(int signInDay) {
                this.signInDay = signInDay;
            }

            public String getSignInTime() {
                return signInTime;
            }

            public void setSignInTime(String signInTime) {
                this.signInTime = signInTime;
            }
        }
    }
}

/*
 * Holds a ranking result as plain mutable values: an outer object with an int code, a message and
 * one DataBean. That DataBean holds one entry's fields plus a list of IntegralRankingResult2Bean
 * entries that carry the same seven scalar fields. No method computes anything: each getter
 * returns exactly what its setter last stored. Fields never set stay at Java defaults, which are 0
 * for int and null for String or List. A reader takes code and message beside data and walks the
 * list for the other entries.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class IntegralRank {

    /**
     * Null until setData is called; getData returns that same DataBean reference, so edits made
     * through it change this object.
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

        private int Accid;
        private String Ac_Name;
        /**
         * Score is kept as a String here, so numeric comparison or sorting needs the caller to
         * parse it; ranking is a separate int and nothing in this class derives it from Score.
         */
        private String Score;
        private int ranking;
        private String Ac_Photo;
        private String Cou_ID;
        private String Cou_Name;
        /**
         * The getter returns the stored list itself rather than a copy, and the list stays null,
         * not empty, when never set, so check for null before iterating.
         */
        private List<IntegralRankingResult2Bean> integralRankingResult2;

        public String getCou_ID() {
            return Cou_ID;
        }

        public void setCou_ID(String Cou_ID) {
            this.Cou_ID = Cou_ID;
        }

        public String getCou_Name() {
            return Cou_Name;
        }

        public void setCou_Name(String Cou_Name) {
            this.Cou_Name = Cou_Name;
        }

        public int getAccid() {
            return Accid;
        }

        /**
         * The parameter is the lower-case accid, but it writes the field Accid, which is the field
         * getAccid reads.
         */
        public void setAccid(int accid) {
            this.Accid = accid;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }

        public String getAc_Name() {
            return Ac_Name;
        }

        public void setAc_Name(String Ac_Name) {
            this.Ac_Name = Ac_Name;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }

        public String getAc_Photo() {
            return Ac_Photo;
        }

        public void setAc_Photo(String Ac_Photo) {
            this.Ac_Photo = Ac_Photo;
        }


        public List<IntegralRankingResult2Bean> getIntegralRankingResult2() {
            return integralRankingResult2;
        }

        public void setIntegralRankingResult2(List<IntegralRankingResult2Bean> integralRankingResult2) {
            this.integralRankingResult2 = integralRankingResult2;
        }

        /**
         * Repeats the seven scalar fields of DataBean but has no nested list, so the structure
         * stops at two levels.
         */
        public static class IntegralRankingResult2Bean {

            private int Accid;
            private String Ac_Name;
            private String Score;
            private int ranking;
            private String Ac_Photo;
            private String Cou_ID;
            private String Cou_Name;

            public String getCou_ID() {
                return Cou_ID;
            }

            public void setCou_ID(String Cou_ID) {
                this.Cou_ID = Cou_ID;
            }

            public String getCou_Name() {
                return Cou_Name;
            }

            public void setCou_Name(String Cou_Name) {
                this.Cou_Name = Cou_Name;
            }

            public int getAccid() {
                return Accid;
            }

            public void setAccid(int accid) {
                this.Accid = accid;
            }

            public String getScore() {
                return Score;
            }

            public void setScore(String Score) {
                this.Score = Score;
            }

            public String getAc_Name() {
                return Ac_Name;
            }

            public void setAc_Name(String Ac_Name) {
                this.Ac_Name = Ac_Name;
            }

            public int getRanking() {
                return ranking;
            }

            public void setRanking(int ranking) {
                this.ranking = ranking;
            }

            public String getAc_Photo() {
                return Ac_Photo;
            }

            public void setAc_Photo(String Ac_Photo) {
                this.Ac_Photo = Ac_Photo;
            }
        }
    }
}

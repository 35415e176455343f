/*
 * Wraps a response whose single DataBean carries one set of ranking values (Cou_ID, Cou_Name,
 * AccId, StudyTimeSum, Ac_Name, ranking, Ac_Photo) together with a list of StudyRankingResultBean
 * rows that have the same seven fields. The outer values and the rows are stored independently, so
 * nothing here ties the outer record to any row, checks for duplicate ranks or orders the list.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class StudyTime {

    /**
     * Null until setData is called, so both the single record and the row list are unreachable
     * until then.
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

        private String Cou_ID;
        private String Cou_Name;
        private int AccId;
        /**
         * StudyTimeSum is a String rather than a number, so adding or comparing sums needs parsing
         * first; compared as Strings, "9" sorts after "10".
         */
        private String StudyTimeSum;
        private String Ac_Name;
        /**
         * A primitive int, so a rank that was never set reads as 0.
         */
        private int ranking;
        private String Ac_Photo;
        /**
         * Keeps whatever list reference the setter was given, in that order; no sorting by ranking
         * happens here.
         */
        private List<StudyRankingResultBean> studyRankingResult;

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

        public int getAccId() {
            return AccId;
        }

        public void setAccId(int AccId) {
            this.AccId = AccId;
        }

        public String getStudyTimeSum() {
            return StudyTimeSum;
        }

        public void setStudyTimeSum(String StudyTimeSum) {
            this.StudyTimeSum = StudyTimeSum;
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

        public List<StudyRankingResultBean> getStudyRankingResult() {
            return studyRankingResult;
        }

        public void setStudyRankingResult(List<StudyRankingResultBean> studyRankingResult) {
            this.studyRankingResult = studyRankingResult;
        }

        /**
         * Row type with the same seven fields as DataBean but no nested list, so rows do not nest
         * any further.
         */
        public static class StudyRankingResultBean {

            private String Cou_ID;
            private String Cou_Name;
            private int AccId;
            private String StudyTimeSum;
            private String Ac_Name;
            private int ranking;
            private String Ac_Photo;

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

            public int getAccId() {
                return AccId;
            }

            public void setAccId(int AccId) {
                this.AccId = AccId;
            }

            public String getStudyTimeSum() {
                return StudyTimeSum;
            }

            public void setStudyTimeSum(String StudyTimeSum) {
                this.StudyTimeSum = StudyTimeSum;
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

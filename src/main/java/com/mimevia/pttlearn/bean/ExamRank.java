/*
 * Holds an int code, a message and one DataBean carrying a single entry's account id, score sum,
 * name, exam time, ranking and photo, plus a list of ScoreRankingResultBean entries with those
 * same six fields. The outer entry and the list entries are separate types with matching fields,
 * so one cannot stand in for the other without copying each field. The accessors only read or
 * store fields, with no checks.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class ExamRank {

    private int code;
    private String message;
    private DataBean data;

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
         * Fields such as AccId and Ac_Name start with a capital, but accessors getAccId and
         * getAc_Name give property names accId and ac_Name, so field-based and accessor-based
         * mapping see different names.
         */
        private int AccId;
        /**
         * ScoreSum is a String, so ordering entries by score needs parsing outside this class;
         * ranking is an int that reads 0 when unset.
         */
        private String ScoreSum;
        private String Ac_Name;
        private String ExamTime;
        private int ranking;
        private String Ac_Photo;
        /**
         * Null until set; the list order and each entry's ranking value are stored as given, and
         * nothing here checks that they agree.
         */
        private List<ScoreRankingResultBean> scoreRankingResult;

        public int getAccId() {
            return AccId;
        }

        public void setAccId(int accId) {
            AccId = accId;
        }

        public String getScoreSum() {
            return ScoreSum;
        }

        public void setScoreSum(String scoreSum) {
            ScoreSum = scoreSum;
        }

        public String getAc_Name() {
            return Ac_Name;
        }

        public void setAc_Name(String ac_Name) {
            Ac_Name = ac_Name;
        }

        public String getExamTime() {
            return ExamTime;
        }

        public void setExamTime(String examTime) {
            ExamTime = examTime;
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

        public void setAc_Photo(String ac_Photo) {
            Ac_Photo = ac_Photo;
        }

        public List<ScoreRankingResultBean> getScoreRankingResult() {
            return scoreRankingResult;
        }

        public void setScoreRankingResult(List<ScoreRankingResultBean> scoreRankingResult) {
            this.scoreRankingResult = scoreRankingResult;
        }

        /**
         * The list entry type: DataBean's fields without the nested list, so an entry cannot hold
         * further rankings of its own.
         */
        public static class ScoreRankingResultBean {

            private int AccId;
            private String ScoreSum;
            private String Ac_Name;
            private String ExamTime;
            private int ranking;
            private String Ac_Photo;

            public int getAccId() {
                return AccId;
            }

            public void setAccId(int accId) {
                AccId = accId;
            }

            public String getScoreSum() {
                return ScoreSum;
            }

            public void setScoreSum(String scoreSum) {
                ScoreSum = scoreSum;
            }

            public String getAc_Name() {
                return Ac_Name;
            }

            public void setAc_Name(String ac_Name) {
                Ac_Name = ac_Name;
            }

            public String getExamTime() {
                return ExamTime;
            }

            public void setExamTime(String examTime) {
                ExamTime = examTime;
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

            public void setAc_Photo(String ac_Photo) {
                Ac_Photo = ac_Photo;
            }
        }
    }
}

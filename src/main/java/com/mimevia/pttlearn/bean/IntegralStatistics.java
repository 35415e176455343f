/*
 * Holds a score statistics result: an outer object with an int code, a message and a DataBean.
 * That DataBean carries an int SumScore and a list of YearResultBean entries, each keyed by Year
 * and Month with ScoreObtain, ScoreUse and its own list of ScoreiDetailsBean records. Every class
 * only stores and returns values, so SumScore is never recomputed from the monthly figures or the
 * detail scores. Any agreement between those figures depends on whoever fills the object. Unset
 * int fields read as 0 and unset lists as null.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class IntegralStatistics {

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

        private int SumScore;
        private List<YearResultBean> yearResult;

        public int getSumScore() {
            return SumScore;
        }

        public void setSumScore(int SumScore) {
            this.SumScore = SumScore;
        }

        public List<YearResultBean> getYearResult() {
            return yearResult;
        }

        public void setYearResult(List<YearResultBean> yearResult) {
            this.yearResult = yearResult;
        }

        public static class YearResultBean {

            /**
             * Year and Month are plain ints with no range check, so a Month of 0 means either
             * unset or a value actually stored as 0.
             */
            private int Year;
            private int Month;
            /**
             * ScoreObtain and ScoreUse are separate counters and no code here combines them, so a
             * net figure must be worked out by the reader; for example, 30 obtained and 12 used
             * gives 18.
             */
            private int ScoreObtain;
            private int ScoreUse;
            /**
             * Null when never set; the getter returns this same list reference.
             */
            private List<ScoreiDetailsBean> scoreiDetails;

            public int getYear() {
                return Year;
            }

            public void setYear(int Year) {
                this.Year = Year;
            }

            public int getMonth() {
                return Month;
            }

            public void setMonth(int Month) {
                this.Month = Month;
            }

            public int getScoreObtain() {
                return ScoreObtain;
            }

            public void setScoreObtain(int ScoreObtain) {
                this.ScoreObtain = ScoreObtain;
            }

            public int getScoreUse() {
                return ScoreUse;
            }

            public void setScoreUse(int ScoreUse) {
                this.ScoreUse = ScoreUse;
            }

            public List<ScoreiDetailsBean> getScoreiDetails() {
                return scoreiDetails;
            }

            public void setScoreiDetails(List<ScoreiDetailsBean> scoreiDetails) {
                this.scoreiDetails = scoreiDetails;
            }

            public static class ScoreiDetailsBean {

                private String id;
                private String integralType;
                private String integralDesc;
                /**
                 * Unlike id and logTime, score is a primitive int, so a missing value reads as 0
                 * rather than null.
                 */
                private int score;
                /**
                 * No format is enforced for logTime, so ordering entries by time means parsing
                 * this string first.
                 */
                private String logTime;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public String getLogTime() {
                    return logTime;
                }

                public void setLogTime(String logTime) {
                    this.logTime = logTime;
                }

                public String getIntegralType() {
                    return integralType;
                }

                public void setIntegralType(String integralType) {
                    this.integralType = integralType;
                }

                public String getIntegralDesc() {
                    return integralDesc;
                }

                public void setIntegralDesc(String integralDesc) {
                    this.integralDesc = integralDesc;
                }
            }
        }
    }
}

/*
 * Holds a reply whose data is a list of records, each with a logo, a name, a th_Name and a nested
 * mer object. The mer object holds an int score, a list of result entries that each carry one
 * content string, and a propose string. Reading a result text takes
 * getData().get(i).getMer().getEvaluationResult().get(j).getContent(), and every level can be null
 * until set.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class HistoryEvaluate {
    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        private String logo;
        private String name;
        private String th_Name;
        /**
         * mer is a single object, not a list, so each record carries at most one score and one
         * propose string.
         */
        private MerBean mer;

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

        public String getTh_Name() {
            return th_Name;
        }

        public void setTh_Name(String th_Name) {
            this.th_Name = th_Name;
        }

        public MerBean getMer() {
            return mer;
        }

        public void setMer(MerBean mer) {
            this.mer = mer;
        }

        public static class MerBean {
            /**
             * score is an int that reads 0 when never set, and its setter applies no range check.
             */
            private int score;
            /**
             * Each entry wraps a single content string, so texts are read one element at a time
             * rather than as a list of strings.
             */
            private List<EvaluationResultBean> evaluationResult;
            private String propose;

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public List<EvaluationResultBean> getEvaluationResult() {
                return evaluationResult;
            }

            public void setEvaluationResult(List<EvaluationResultBean> evaluationResult) {
                this.evaluationResult = evaluationResult;
            }

            public String getPropose() {
                return propose;
            }

            public void setPropose(String propose) {
                this.propose = propose;
            }

            public static class EvaluationResultBean {
                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}

/*
 * Holds an int code, a message and one DataBean with summary values (name, question count, full
 * marks, submit and test times, score, proper and wrong counts and an answerJson string) plus two
 * lists of question entries. QuestionsResultBean and LogQuestionsResultBean each hold a question
 * id, type, name, score and a list of answer entries; only the first also has an analysis string.
 * Each level is a nested static class owned by the one above it. The accessors only read or store
 * fields, so lists stay null until set and are shared by reference with whoever set them.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class ExamDetail {

    private int code;
    private String message;
    /**
     * Null until setData runs; callers must check it before reaching the nested lists, which are
     * themselves null until set.
     */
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

        private String TestName;
        private int QuestionsCount;
        /**
         * FullMarks is a String while TestScore is an int, so comparing the score with the full
         * marks needs a conversion outside this class.
         */
        private String FullMarks;
        private String SubmitTime;
        private String TestTime;
        private int TestScore;
        /**
         * proper and wrong are independent ints, and nothing here ties them to QuestionsCount; for
         * example, 10 questions with proper 7 and wrong 2 is stored exactly as given.
         */
        private int proper;
        private int wrong;
        /**
         * Kept as a raw String; this class neither parses it nor relates it to the two result
         * lists.
         */
        private String answerJson;
        private List<QuestionsResultBean> questionsResult;
        /**
         * A second list of question entries shaped like questionsResult but without analysis; its
         * answers use AnswersReultBeanX, a separate type from AnswersReultBean, so items cannot
         * move between the lists without copying field by field.
         */
        private List<LogQuestionsResultBean> logQuestionsResult;

        public int getTestScore() {
            return TestScore;
        }

        public void setTestScore(int testScore) {
            TestScore = testScore;
        }

        public int getProper() {
            return proper;
        }

        public void setProper(int proper) {
            this.proper = proper;
        }

        public int getWrong() {
            return wrong;
        }

        public void setWrong(int wrong) {
            this.wrong = wrong;
        }

        public String getTestTime() {
            return TestTime;
        }

        public void setTestTime(String testTime) {
            TestTime = testTime;
        }

        public String getTestName() {
            return TestName;
        }

        public void setTestName(String testName) {
            TestName = testName;
        }

        public int getQuestionsCount() {
            return QuestionsCount;
        }

        public void setQuestionsCount(int QuestionsCount) {
            this.QuestionsCount = QuestionsCount;
        }

        public String getFullMarks() {
            return FullMarks;
        }

        public void setFullMarks(String FullMarks) {
            this.FullMarks = FullMarks;
        }

        public String getSubmitTime() {
            return SubmitTime;
        }

        public void setSubmitTime(String SubmitTime) {
            this.SubmitTime = SubmitTime;
        }

        public String getAnswerJson() {
            return answerJson;
        }

        public void setAnswerJson(String answerJson) {
            this.answerJson = answerJson;
        }

        public List<QuestionsResultBean> getQuestionsResult() {
            return questionsResult;
        }

        public void setQuestionsResult(List<QuestionsResultBean> questionsResult) {
            this.questionsResult = questionsResult;
        }

        public List<LogQuestionsResultBean> getLogQuestionsResult() {
            return logQuestionsResult;
        }

        public void setLogQuestionsResult(List<LogQuestionsResultBean> logQuestionsResult) {
            this.logQuestionsResult = logQuestionsResult;
        }

        /**
         * Entry type for questionsResult; questionId and questionType are ints that read 0 when
         * unset, and testName here is set independently of the outer TestName.
         */
        public static class QuestionsResultBean {

            private int questionType;
            private int questionId;
            private String testName;
            /**
             * The capital-S field Score is read by getScore, so the accessor-derived property name
             * is score while field-based mapping sees Score.
             */
            private int Score;
            private String analysis;
            private List<AnswersReultBean> answersReult;

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public String getTestName() {
                return testName;
            }

            public void setTestName(String testName) {
                this.testName = testName;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public String getAnalysis() {
                return analysis;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public List<AnswersReultBean> getAnswersReult() {
                return answersReult;
            }

            public void setAnswersReult(List<AnswersReultBean> answersReult) {
                this.answersReult = answersReult;
            }

            /**
             * One answer entry of a question; isRight is an int that reads 0 when unset.
             */
            public static class AnswersReultBean {

                private int isRight;
                private String answersId;
                private String content;

                public String getAnswersId() {
                    return answersId;
                }

                public void setAnswersId(String answersId) {
                    this.answersId = answersId;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getIsRight() {
                    return isRight;
                }

                public void setIsRight(int isRight) {
                    this.isRight = isRight;
                }
            }
        }

        /**
         * Entry type for logQuestionsResult; unlike QuestionsResultBean it has no analysis field,
         * so code that reads analysis must use the other list.
         */
        public static class LogQuestionsResultBean {

            private int questionId;
            private int questionType;
            private String testName;
            private int Score;
            private List<AnswersReultBeanX> answersReult;

            public int getQuestionId() {
                return questionId;
            }

            public void setQuestionId(int questionId) {
                this.questionId = questionId;
            }

            public String getTestName() {
                return testName;
            }

            public void setTestName(String testName) {
                this.testName = testName;
            }

            public int getQuestionType() {
                return questionType;
            }

            public void setQuestionType(int questionType) {
                this.questionType = questionType;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public List<AnswersReultBeanX> getAnswersReult() {
                return answersReult;
            }

            public void setAnswersReult(List<AnswersReultBeanX> answersReult) {
                this.answersReult = answersReult;
            }

            /**
             * The same three fields as AnswersReultBean but a distinct class, so code that handles
             * both lists has to treat the two types separately.
             */
            public static class AnswersReultBeanX {

                private int isRight;
                private String answersId;
                private String content;

                public String getAnswersId() {
                    return answersId;
                }

                public void setAnswersId(String answersId) {
                    this.answersId = answersId;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getIsRight() {
                    return isRight;
                }

                public void setIsRight(int isRight) {
                    this.isRight = isRight;
                }
            }
        }
    }
}

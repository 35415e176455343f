/*
 * Response envelope whose data holds two lists: questionsResult with full question details and
 * answers, and logQuestionsResult whose entries hold only answer content. Each QuestionsResultBean
 * has an id, name, type, analysis, score and a list of AnswersReultBean with id, content and
 * isRight. Each LogQuestionsResultBean has a list of AnswersReultBeanX holding just content.
 * Nothing here ties an entry of one list to an entry of the other, by index or by id.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class WrongQuestionResult {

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
         * Null when unset; its getter returns the same list instance.
         */
        private List<QuestionsResultBean> questionsResult;
        /**
         * Independent of questionsResult, so the two lists can differ in length.
         */
        private List<LogQuestionsResultBean> logQuestionsResult;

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

        public static class LogQuestionsResultBean {

            /**
             * Holds only content for each answer, with no id or isRight, so these entries can't be
             * matched to AnswersReultBean by id.
             */
            private List<AnswersReultBeanX> answersReult;

            public List<AnswersReultBeanX> getAnswersReult() {
                return answersReult;
            }

            public void setAnswersReult(List<AnswersReultBeanX> answersReult) {
                this.answersReult = answersReult;
            }

            /**
             * The X suffix sets it apart from QuestionsResultBean.AnswersReultBean, which has
             * three fields to this one's single field.
             */
            public static class AnswersReultBeanX {

                private String content;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }

        public static class QuestionsResultBean {

            /**
             * Has the same fields as WrongQuestionMyEntity without trueOption, and its answers
             * lack the select flag.
             */
            private String questionId;
            private String testName;
            private int questionType;
            private String analysis;
            /**
             * An int, so it reads 0 when absent.
             */
            private int score;
            private List<AnswersReultBean> answersReult;

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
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
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public List<AnswersReultBean> getAnswersReult() {
                return answersReult;
            }

            public void setAnswersReult(List<AnswersReultBean> answersReult) {
                this.answersReult = answersReult;
            }

            public static class AnswersReultBean {

                private String answersId;
                private String content;
                /**
                 * An int, so an answer without this field reads the same as one sent with 0.
                 */
                private int isRight;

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

/*
 * Holds one question with its analysis, score, correct option and answer list, where each answer
 * also carries a boolean select flag. It repeats the fields of
 * WrongQuestionResult.DataBean.QuestionsResultBean and adds trueOption at the question level and
 * select on each answer.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class WrongQuestionMyEntity {

    private String questionId;
    private String testName;
    /**
     * questionType and score are ints that default to 0; this class maps no type number to a
     * question kind.
     */
    private int questionType;
    private String analysis;
    private int score;
    /**
     * Held as text beside the per-answer isRight ints, so a caller can read both.
     */
    private String trueOption;
    /**
     * The getter returns this same list instance; null until set.
     */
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

    public String getTrueOption() {
        return trueOption;
    }

    public void setTrueOption(String trueOption) {
        this.trueOption = trueOption;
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
         * An int, while select below is a boolean; nothing in this class links the two.
         */
        private int isRight;
        /**
         * Read through isSelect and set through setSelect, the bean naming for a boolean property
         * called select; defaults to false.
         */
        private boolean select;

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

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

/*
 * Request that submits answers for one test. It holds merchandiseId, testPaperId and testSpan as
 * ints plus a list of AnswersBean entries, each pairing a questionId with an answer string and an
 * int score.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class SubmitQuestionParam {

    private int merchandiseId;
    private int testPaperId;
    private int testSpan;
    /**
     * The setter keeps the given list reference, and nothing checks for duplicate questionIds, so
     * two entries with the same id stay as two entries.
     */
    private List<AnswersBean> answers;

    public int getMerchandiseId() {
        return merchandiseId;
    }

    public void setMerchandiseId(int merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public int getTestPaperId() {
        return testPaperId;
    }

    public void setTestPaperId(int testPaperId) {
        this.testPaperId = testPaperId;
    }

    public int getTestSpan() {
        return testSpan;
    }

    public void setTestSpan(int testSpan) {
        this.testSpan = testSpan;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    public static class AnswersBean {

        /**
         * The two ints default to 0, so an entry built without setQuestionId carries questionId 0.
         */
        private String answer;
        private int questionId;
        private int score;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}

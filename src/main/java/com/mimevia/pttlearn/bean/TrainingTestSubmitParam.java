/*
 * Gathers the values of one test submission: the tag id and name, the numeric paper id, a span
 * value and a list of answer entries. Callers fill it through setters in any order. Nothing checks
 * that answers is non-null, that question ids are unique or that scores add up to any total.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class TrainingTestSubmitParam {

    private String tagId;
    private String tagName;
    private int testPaperId;
    private int testSpan;
    private List<AnswersBean> answers;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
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

    /**
     * One answer. answer is free text, while questionId and score are ints that read 0 if never
     * set, so a forgotten setQuestionId leaves the id at 0.
     */
    public static class AnswersBean {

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

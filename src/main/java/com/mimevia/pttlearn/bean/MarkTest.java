/*
 * Holds flat fields for one question: a score, analysis text, a question id and type, a test name,
 * the correct answer text, a boolean isTrue and a list of AnswersReultBean options. Each option
 * carries an id string, content text, an int isRight and a boolean select, so two different flag
 * styles sit side by side.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class MarkTest {

    private int score;
    private String analysis;
    private int questionId;
    private int questionType;
    private String testName;
    /**
     * Null until setAnswersReult runs; the getter returns the stored list, not a copy.
     */
    private List<AnswersReultBean> answersReult;
    /**
     * The accessors isTrue and setTrue follow the boolean bean pattern, so tools that go by
     * accessors see a property named true, while tools that read fields see isTrue.
     */
    private boolean isTrue;
    private String trueAnswer;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getAnalysis() {
        return analysis;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }

    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public List<AnswersReultBean> getAnswersReult() {
        return answersReult;
    }

    public void setAnswersReult(List<AnswersReultBean> answersReult) {
        this.answersReult = answersReult;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean isTrue) {
        this.isTrue = isTrue;
    }

    public String getTrueAnswer() {
        return trueAnswer;
    }

    public void setTrueAnswer(String trueAnswer) {
        this.trueAnswer = trueAnswer;
    }

    public static class AnswersReultBean {

        private String answersId;
        private String content;
        /**
         * An int rather than a boolean like select, so callers compare it to a number; it defaults
         * to 0.
         */
        private int isRight;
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

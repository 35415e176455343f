/*
 * Represents one question: title, type code, score, analysis text, an answer-options string and a
 * correctness flag, plus a list of ItemBean entries. QuestionBean is not Serializable while
 * ItemBean is, so writing a QuestionBean through java.io object streams throws
 * NotSerializableException, but single items can be written.
 */
package com.mimevia.pttlearn.bean;

import java.io.Serializable;
import java.util.List;

public class QuestionBean {

    private String analyze;
    private String answerOptions;
    /**
     * The field isTrue is exposed as isTrue() and setTrue(), the JavaBeans form for a boolean
     * property named true; the accessor names drop the is from the field name.
     */
    private boolean isTrue;
    private String qusTitle;
    private int qusType;
    /**
     * A double, so 0.5 is exact but a value like 0.1 is stored approximately.
     */
    private double score;
    private List<ItemBean> itemBeans;

    public String getAnalyze() {
        return analyze;
    }

    public void setAnalyze(String analyze) {
        this.analyze = analyze;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getQusType() {
        return qusType;
    }

    public void setQusType(int qusType) {
        this.qusType = qusType;
    }

    public String getAnswerOptions() {
        return answerOptions;
    }

    public void setAnswerOptions(String answerOptions) {
        this.answerOptions = answerOptions;
    }

    public String getQusTitle() {
        return qusTitle;
    }

    public void setQusTitle(String qusTitle) {
        this.qusTitle = qusTitle;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public List<ItemBean> getItemBeans() {
        return itemBeans;
    }

    public void setItemBeans(List<ItemBean> itemBeans) {
        this.itemBeans = itemBeans;
    }

    public static class ItemBean implements Serializable {

        private String Ans_ID;
        private int Qus_ID;
        private String Qus_UID;
        private String Ans_Context;
        private String TempProperty;
        /**
         * Ans_IsCorrect and ans_State are separate fields; setting one never changes the other.
         */
        private boolean Ans_IsCorrect;
        private int ans_State;

        public int getAns_State() {
            return ans_State;
        }

        public void setAns_State(int ans_State) {
            this.ans_State = ans_State;
        }

        public boolean isAns_IsCorrect() {
            return Ans_IsCorrect;
        }

        public void setAns_IsCorrect(boolean ans_IsCorrect) {
            Ans_IsCorrect = ans_IsCorrect;
        }

        public String getTempProperty() {
            return TempProperty;
        }

        public void setTempProperty(String TempProperty) {
            this.TempProperty = TempProperty;
        }

        public String getAns_ID() {
            return Ans_ID;
        }

        public void setAns_ID(String Ans_ID) {
            this.Ans_ID = Ans_ID;
        }

        public int getQus_ID() {
            return Qus_ID;
        }

        public void setQus_ID(int Qus_ID) {
            this.Qus_ID = Qus_ID;
        }

        public String getQus_UID() {
            return Qus_UID;
        }

        public void setQus_UID(String Qus_UID) {
            this.Qus_UID = Qus_UID;
        }

        public String getAns_Context() {
            return Ans_Context;
        }

        public void setAns_Context(String Ans_Context) {
            this.Ans_Context = Ans_Context;
        }

        /**
         * Builds a one-line dump in which Ans_ID and the other non-quoted fields print bare, while
         * Qus_UID, Ans_Context and TempProperty sit inside single quotes. A null string inside
         * quotes prints as 'null', just like the text null. For example, Ans_ID "a1", Qus_ID 3 and
         * nothing else set gives ItemBean{Ans_ID=a1, Qus_ID=3, Qus_UID='null', Ans_Context='null',
         * TempProperty='null', Ans_IsCorrect=false, ans_State=0}.
         */
        @Override
        public String toString() {
            return "ItemBean{" +
                    "Ans_ID=" + Ans_ID +
                    ", Qus_ID=" + Qus_ID +
                    ", Qus_UID='" + Qus_UID + '\'' +
                    ", Ans_Context='" + Ans_Context + '\'' +
                    ", TempProperty='" + TempProperty + '\'' +
                    ", Ans_IsCorrect=" + Ans_IsCorrect +
                    ", ans_State=" + ans_State +
                    '}';

        }
    }
}

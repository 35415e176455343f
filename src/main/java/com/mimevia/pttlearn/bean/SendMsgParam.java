/*
 * Carries the fields of one message: its text, the merchandise it concerns, an int isQuestion
 * marker and the UId of a message being answered. Nothing here validates the fields or links them
 * to each other.
 */
package com.mimevia.pttlearn.bean;

public class SendMsgParam {

    private String messageContent;
    private int merchandiseId;
    /**
     * An int rather than a boolean, so any value can be stored; it reads 0 when unset.
     */
    private int isQuestion;
    private String answerMsgUId;

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public int getMerchandiseId() {
        return merchandiseId;
    }

    public void setMerchandiseId(int merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public int getIsQuestion() {
        return isQuestion;
    }

    public void setIsQuestion(int isQuestion) {
        this.isQuestion = isQuestion;
    }

    public String getAnswerMsgUId() {
        return answerMsgUId;
    }

    public void setAnswerMsgUId(String answerMsgUId) {
        this.answerMsgUId = answerMsgUId;
    }
}

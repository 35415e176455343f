package com.mimevia.pttlearn.bean;

public class ReplyParam {

    private String commentId;
    private String replyContent;
    /**
     * Primitive, so it reads 0 when never set, whereas the two String fields read null.
     */
    private int replyTo;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getReplyTo() {
        return replyTo;
    }

    public void setReplyTo(int replyTo) {
        this.replyTo = replyTo;
    }
}

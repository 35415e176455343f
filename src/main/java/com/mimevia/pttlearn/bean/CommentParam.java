/*
 * Holds the text of a comment and an essay id, both Strings with plain accessors; each reads null
 * until set.
 */
package com.mimevia.pttlearn.bean;

public class CommentParam {
    private String commentContent;
    private String essayId;

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getEssayId() {
        return essayId;
    }

    public void setEssayId(String essayId) {
        this.essayId = essayId;
    }
}

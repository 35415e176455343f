/*
 * Bundles an int merchandise id, a double score and comment text for a course evaluation; the
 * accessors do no range or null checks, so a score of -3 or a null comment is kept as given.
 */
package com.mimevia.pttlearn.bean;

public class EvaluateCourseParam {
    private int merchandiseId;
    private double score;
    private String commentContent;

    public int getMerchandiseId() {
        return merchandiseId;
    }

    public void setMerchandiseId(int merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }
}

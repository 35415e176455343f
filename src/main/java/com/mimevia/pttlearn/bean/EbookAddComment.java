/*
 * Holds a response whose data is a single comment: commenter name and photo, account id, text, an
 * int isAbleDelete value and a float score.
 */
package com.mimevia.pttlearn.bean;

public class EbookAddComment {
    private int code;
    private String message;
    /**
     * A single comment object, unlike the comment list inside EbookComments; null until setData is
     * called.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The underscore carries into getAc_name and setAc_name, as in the matching comment beans.
         */
        private String ac_name;
        private String ac_photo;
        private int accountId;
        private String commentContent;
        /**
         * An int rather than a boolean, so a new entry reads 0 and any other number is stored
         * unchanged.
         */
        private int isAbleDelete;
        /**
         * A float, so a score of 4.5 keeps its half point; no range is enforced.
         */
        private float score;

        public String getAc_name() {
            return ac_name;
        }

        public void setAc_name(String ac_name) {
            this.ac_name = ac_name;
        }

        public String getAc_photo() {
            return ac_photo;
        }

        public void setAc_photo(String ac_photo) {
            this.ac_photo = ac_photo;
        }

        public int getAccountId() {
            return accountId;
        }

        public void setAccountId(int accountId) {
            this.accountId = accountId;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public int getIsAbleDelete() {
            return isAbleDelete;
        }

        public void setIsAbleDelete(int isAbleDelete) {
            this.isAbleDelete = isAbleDelete;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }
}

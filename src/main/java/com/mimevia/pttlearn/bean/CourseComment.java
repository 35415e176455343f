/*
 * Holds a response whose data is a list of comments, each giving the commenter's name, photo,
 * account id, comment text, comment id and a float score. The list and each entry are plain
 * storage: setters keep the given reference and getters hand it back unchanged, so an unset list
 * reads null rather than empty.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class CourseComment {
    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
        /**
         * The underscore carries into the accessor names getAc_name and setAc_name, so renaming
         * the field means renaming both methods.
         */
        private String ac_name;
        private String ac_photo;
        /**
         * An int here, while commentId below is a string, so the two ids are not interchangeable
         * types.
         */
        private int accountId;
        private String commentContent;
        private String commentId;
        /**
         * A float, so fractional scores such as 4.5 are kept; no bound is enforced.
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

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }
    }
}

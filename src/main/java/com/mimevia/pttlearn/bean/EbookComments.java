/*
 * Holds a response whose data summarizes comments: an average score, a total, five per-star counts
 * and a list of comment entries shaped like the single comment in EbookAddComment. Every value is
 * stored exactly as set, and the class computes nothing, so avgScore and total are not derived
 * from the star counts or the list. For one-to-five star counts of 1, 0, 2, 0 and 3, a caller
 * would set total to 6 itself, and the matching average of (1·1 + 3·2 + 5·3) / 6 = 22 / 6 ≈ 3.67
 * likewise.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class EbookComments {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
         * A float with no bound; it reads 0.0 until set.
         */
        private float avgScore;
        /**
         * Kept apart from commentsList.size(), and nothing here keeps the two equal.
         */
        private int total;
        /**
         * The star counts are five separate ints rather than an array, so code that loops over
         * star levels must call each getter in turn.
         */
        private int oneStarNumber;
        private int twoStarNumber;
        private int threeStarNumber;
        private int fourStarNumber;
        private int fiveStarNumber;
        /**
         * The getter returns the stored list itself, and it reads null until set.
         */
        private List<CommentsListBean> commentsList;

        public float getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(float avgScore) {
            this.avgScore = avgScore;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getOneStarNumber() {
            return oneStarNumber;
        }

        public void setOneStarNumber(int oneStarNumber) {
            this.oneStarNumber = oneStarNumber;
        }

        public int getTwoStarNumber() {
            return twoStarNumber;
        }

        public void setTwoStarNumber(int twoStarNumber) {
            this.twoStarNumber = twoStarNumber;
        }

        public int getThreeStarNumber() {
            return threeStarNumber;
        }

        public void setThreeStarNumber(int threeStarNumber) {
            this.threeStarNumber = threeStarNumber;
        }

        public int getFourStarNumber() {
            return fourStarNumber;
        }

        public void setFourStarNumber(int fourStarNumber) {
            this.fourStarNumber = fourStarNumber;
        }

        public int getFiveStarNumber() {
            return fiveStarNumber;
        }

        public void setFiveStarNumber(int fiveStarNumber) {
            this.fiveStarNumber = fiveStarNumber;
        }

        public List<CommentsListBean> getCommentsList() {
            return commentsList;
        }

        public void setCommentsList(List<CommentsListBean> commentsList) {
            this.commentsList = commentsList;
        }

        /**
         * Same fields as EbookAddComment.DataBean but a distinct type, so an entry from one cannot
         * be assigned to the other without copying each field.
         */
        public static class CommentsListBean {
            private String ac_name;
            private String ac_photo;
            private int accountId;
            private String commentContent;
            /**
             * An int flag that reads 0 on a new entry; no other value is interpreted here.
             */
            private int isAbleDelete;
            /**
             * A float per entry, separate from avgScore above, which is not recomputed when
             * entries change.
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
}

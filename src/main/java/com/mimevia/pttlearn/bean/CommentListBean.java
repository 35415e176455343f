/*
 * Holds one page of comments. DataBean carries totalItems and an items list, and each ItemsBean
 * gives a commentId, author name, photo and accountId, the comment text, createTime, deleteFlag
 * and replyTotal. Only ItemsBean implements Serializable, so a single comment can go through Java
 * serialization while the outer response and DataBean cannot. totalItems is set apart from items,
 * so the page size and the total can differ.
 */
package com.mimevia.pttlearn.bean;

import java.io.Serializable;
import java.util.List;

public class CommentListBean {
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
        private int totalItems;
        private List<ItemsBean> items;

        public int getTotalItems() {
            return totalItems;
        }

        public void setTotalItems(int totalItems) {
            this.totalItems = totalItems;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * Serialization works because every field is a String or an int, and both serialize. No
         * serialVersionUID is declared, so Java derives one from the class's shape; adding or
         * removing fields changes it, and data serialized before such a change fails to read back.
         */
        public static class ItemsBean implements Serializable {
            private String commentId;
            private String ac_Name;
            private String ac_Photo;
            private int accountId;
            private String commentContent;
            private String createTime;
            private String deleteFlag;
            /**
             * Replies are carried only as a count, since this class holds no reply list. It reads
             * 0 when unset.
             */
            private int replyTotal;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getAc_Name() {
                return ac_Name;
            }

            public void setAc_Name(String ac_Name) {
                this.ac_Name = ac_Name;
            }

            public String getAc_Photo() {
                return ac_Photo;
            }

            public void setAc_Photo(String ac_Photo) {
                this.ac_Photo = ac_Photo;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public int getReplyTotal() {
                return replyTotal;
            }

            public void setReplyTotal(int replyTotal) {
                this.replyTotal = replyTotal;
            }
        }
    }
}

/*
 * Holds a paged list of balance entries under a status code and message. The outer object wraps a
 * DataBean whose totalItems count and items list are set independently, so nothing keeps the two
 * in step. Every field is private and reached only through its getter and setter, and no method
 * checks or transforms a value.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class BalanceDetail {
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
        /**
         * The setter stores the caller's list reference and the getter returns that same
         * reference, so changes made to the returned list change this bean. The field is null
         * until set.
         */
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

        public static class ItemsBean {
            private String remark;
            private String createTime;
            /**
             * The amount is held as a String, so summing or comparing entries needs parsing first,
             * and text that is not a number fails at that step.
             */
            private String amount;

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}

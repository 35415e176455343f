/*
 * Groups cash-out records by period: the response holds a list of DataBean entries, each with its
 * own cashAmount and createTime plus a cashoutlogMonth list of individual records. Each record
 * repeats cashAmount and createTime and adds outType and id, all as Strings. Nothing in these
 * classes ties a group's cashAmount to the sum of its records, so any group total is whatever
 * value was set.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class CashLogs {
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
        private String cashAmount;
        private String createTime;
        /**
         * Stored and returned by reference and null until set, so code walking the nested lists
         * has a possible null at both levels.
         */
        private List<CashoutlogMonthBean> cashoutlogMonth;

        public String getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<CashoutlogMonthBean> getCashoutlogMonth() {
            return cashoutlogMonth;
        }

        public void setCashoutlogMonth(List<CashoutlogMonthBean> cashoutlogMonth) {
            this.cashoutlogMonth = cashoutlogMonth;
        }

        public static class CashoutlogMonthBean {
            /**
             * Kept as text, so matching it against a kind of payout is a string comparison, which
             * is case-sensitive under String.equals.
             */
            private String outType;
            private String cashAmount;
            private String createTime;
            private String id;

            public String getOutType() {
                return outType;
            }

            public void setOutType(String outType) {
                this.outType = outType;
            }

            public String getCashAmount() {
                return cashAmount;
            }

            public void setCashAmount(String cashAmount) {
                this.cashAmount = cashAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}

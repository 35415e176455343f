/*
 * Returns the order state from a purchase check as a code, a message and a DataBean holding only
 * orderState. The state is a plain int with no constants here. If data was never set, getData
 * returns null, so it must be checked before calling getOrderState.
 */
package com.mimevia.pttlearn.bean;

public class CheckVipBuySuccess {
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
        private int orderState;

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }
    }
}

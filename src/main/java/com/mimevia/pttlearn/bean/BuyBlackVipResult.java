/*
 * Reports the result of a purchase request as a code, a message and a DataBean holding an orderId
 * and an int orderState. The state has no named constants here, so its meaning lies with the code
 * that reads it. It reads 0 until set.
 */
package com.mimevia.pttlearn.bean;

public class BuyBlackVipResult {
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
        private String orderId;
        private int orderState;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }
    }
}

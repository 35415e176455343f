/*
 * Holds one page of cash-out orders. DataBean carries totalItems and an items list, and each
 * ItemsBean gives an orderId, payedAmount, finishedTime and reciever. totalItems and the list are
 * set separately, so totalItems can exceed the list size: with 20 items on this page and
 * totalItems 45, 25 lie beyond it.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class CashOutLogBean {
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

        public static class ItemsBean {
            private String orderId;
            /**
             * The amount is held as a String, so it needs parsing before any sum, and a blank or
             * non-numeric value fails there.
             */
            private String payedAmount;
            private String finishedTime;
            /**
             * The accessors are getReciever and setReciever, matching this field's name.
             */
            private String reciever;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPayedAmount() {
                return payedAmount;
            }

            public void setPayedAmount(String payedAmount) {
                this.payedAmount = payedAmount;
            }

            public String getFinishedTime() {
                return finishedTime;
            }

            public void setFinishedTime(String finishedTime) {
                this.finishedTime = finishedTime;
            }

            public String getReciever() {
                return reciever;
            }

            public void setReciever(String reciever) {
                this.reciever = reciever;
            }
        }
    }
}

/*
 * Holds the details of one order as plain data. The outer object carries a code, a message and a
 * DataBean, and the DataBean gathers order-level fields, an OrderUserInfoBean and a list of
 * MerchandiseListBean lines. Amounts, times and ids are Strings while state and each line's count
 * are ints, so any arithmetic or date handling happens outside this class after parsing. Nested
 * objects and the list are stored by reference and stay null until their setters run.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class IntergralExchangeOrderDetail {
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
         * A primitive int that reads 0 when never set, so 0 cannot be told apart from a missing
         * state here.
         */
        private int state;
        /**
         * Kept as a String; nothing here parses it or counts it down, so it holds the value it was
         * given until setRemainPayTime is called again.
         */
        private String remainPayTime;
        /**
         * The receiver fields here are named reciever, recieverPhone and recieverAddress, while
         * IntergralOrderListBean.ItemsBean uses receiver, receivePhone and receiveAddress, so code
         * moving data between the two must map each name by hand.
         */
        private String reciever;
        private String recieverPhone;
        private String recieverAddress;
        /**
         * Null until setOrderUserInfo is called, so reading getOrderUserInfo().getStudyCenter()
         * needs a null check first.
         */
        private OrderUserInfoBean orderUserInfo;
        /**
         * These amounts are Strings, so adding them needs parsing; for example, cash "10.00"
         * joined with postageAmount "5.00" by + gives "10.005.00", not 15.
         */
        private String cash;
        private String postageAmount;
        private String payedAmount;
        private String score;
        private String orderId;
        private String payType;
        private String createTime;
        private String payedTime;
        private String remark;
        private List<MerchandiseListBean> merchandiseList;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getRemainPayTime() {
            return remainPayTime;
        }

        public void setRemainPayTime(String remainPayTime) {
            this.remainPayTime = remainPayTime;
        }

        public String getReciever() {
            return reciever;
        }

        public void setReciever(String reciever) {
            this.reciever = reciever;
        }

        public String getRecieverPhone() {
            return recieverPhone;
        }

        public void setRecieverPhone(String recieverPhone) {
            this.recieverPhone = recieverPhone;
        }

        public String getRecieverAddress() {
            return recieverAddress;
        }

        public void setRecieverAddress(String recieverAddress) {
            this.recieverAddress = recieverAddress;
        }

        public OrderUserInfoBean getOrderUserInfo() {
            return orderUserInfo;
        }

        public void setOrderUserInfo(OrderUserInfoBean orderUserInfo) {
            this.orderUserInfo = orderUserInfo;
        }

        public String getCash() {
            return cash;
        }

        public void setCash(String cash) {
            this.cash = cash;
        }

        public String getPostageAmount() {
            return postageAmount;
        }

        public void setPostageAmount(String postageAmount) {
            this.postageAmount = postageAmount;
        }

        public String getPayedAmount() {
            return payedAmount;
        }

        public void setPayedAmount(String payedAmount) {
            this.payedAmount = payedAmount;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPayedTime() {
            return payedTime;
        }

        public void setPayedTime(String payedTime) {
            this.payedTime = payedTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public List<MerchandiseListBean> getMerchandiseList() {
            return merchandiseList;
        }

        public void setMerchandiseList(List<MerchandiseListBean> merchandiseList) {
            this.merchandiseList = merchandiseList;
        }

        public static class MerchandiseListBean {
            private String logo;
            private String merchandiseName;
            private String model;
            /**
             * cashPrice differs from totalPrice in IntergralOrderListBean's line type; the two
             * line classes share a simple name but are distinct types with different fields.
             */
            private String cashPrice;
            /**
             * An int that reads 0 if unset.
             */
            private int count;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getMerchandiseName() {
                return merchandiseName;
            }

            public void setMerchandiseName(String merchandiseName) {
                this.merchandiseName = merchandiseName;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getCashPrice() {
                return cashPrice;
            }

            public void setCashPrice(String cashPrice) {
                this.cashPrice = cashPrice;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * Wraps a single String; in the list view, IntergralOrderListBean.ItemsBean holds
         * studyCenter directly, one level shallower.
         */
        public static class OrderUserInfoBean {
            private String studyCenter;

            public String getStudyCenter() {
                return studyCenter;
            }

            public void setStudyCenter(String studyCenter) {
                this.studyCenter = studyCenter;
            }
        }
    }
}

/*
 * Models one order's detail: a top record with an int code, a DataBean and a message. The DataBean
 * holds the order's state, amounts, times and receiver fields plus three nested parts. Those parts
 * are an OrderUserInfoBean with name, phone and study center, an OrderLogisiticsInfoBean with one
 * track text and time, and a list of LstMyOrderProductsInfoBean product lines. Every value except
 * the state is text or a nested object, stored and returned by reference with no checks, so
 * callers parse amounts and times and null-check each nested part.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class OrderDetail {

    private int code;
    private DataBean data;
    /**
     * Null until set, just as code reads 0 until set.
     */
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
         * The only int in DataBean; it reads 0 when unset, and nothing here limits its range.
         */
        private int state;
        /**
         * Kept as a String and null when unset, so any arithmetic on it needs the caller to parse
         * it first.
         */
        private String remainPayTime;
        /**
         * A single object rather than a list, and null until set.
         */
        private OrderUserInfoBean orderUserInfo;
        /**
         * These three receiver fields sit directly on DataBean, apart from orderUserInfo, and
         * nothing keeps them in step with the name and phone held there.
         */
        private String reciever;
        private String recieverPhone;
        private String recieverAddress;
        private String ljOrderCount;
        private String ljOrderMoney;
        /**
         * totalAmount, postageAmount, payedAmount and discountAmount are separate Strings, and
         * nothing here derives one from another, so a payedAmount of 105.00 next to a totalAmount
         * of 100.00 is kept exactly as given.
         */
        private String totalAmount;
        private String postageAmount;
        private String payedAmount;
        private String discountAmount;
        private String orderId;
        private String remark;
        private String payType;
        private String sendTime;
        private String createTime;
        private String payedTime;
        /**
         * Holds one track text and one time, not a list of entries, and is null when unset.
         */
        private OrderLogisiticsInfoBean orderLogisiticsInfo;
        /**
         * Null until set; the getter returns the very list passed to the setter, in whatever order
         * that list has.
         */
        private List<LstMyOrderProductsInfoBean> lstMyOrderProductsInfo;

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

        public OrderUserInfoBean getOrderUserInfo() {
            return orderUserInfo;
        }

        public void setOrderUserInfo(OrderUserInfoBean orderUserInfo) {
            this.orderUserInfo = orderUserInfo;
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

        public String getLjOrderCount() {
            return ljOrderCount;
        }

        public void setLjOrderCount(String ljOrderCount) {
            this.ljOrderCount = ljOrderCount;
        }

        public String getLjOrderMoney() {
            return ljOrderMoney;
        }

        public void setLjOrderMoney(String ljOrderMoney) {
            this.ljOrderMoney = ljOrderMoney;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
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

        public String getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(String discountAmount) {
            this.discountAmount = discountAmount;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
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

        public OrderLogisiticsInfoBean getOrderLogisiticsInfo() {
            return orderLogisiticsInfo;
        }

        public void setOrderLogisiticsInfo(OrderLogisiticsInfoBean orderLogisiticsInfo) {
            this.orderLogisiticsInfo = orderLogisiticsInfo;
        }

        public List<LstMyOrderProductsInfoBean> getLstMyOrderProductsInfo() {
            return lstMyOrderProductsInfo;
        }

        public void setLstMyOrderProductsInfo(List<LstMyOrderProductsInfoBean> lstMyOrderProductsInfo) {
            this.lstMyOrderProductsInfo = lstMyOrderProductsInfo;
        }

        /**
         * Parallels Order.DataBean.ItemsBean.LstMyOrderAllProductBean, sharing logo and
         * productName, but has specJsonStr, cashPrice and count in place of snapshotSpescJson,
         * price and productCount, so moving data between the two means mapping each field.
         */
        public static class LstMyOrderProductsInfoBean {

            private String logo;
            private String productName;
            private String specJsonStr;
            /**
             * cashPrice and count are both Strings, so a line total needs both parsed: for
             * example, 8.00 and 3 give 24.00.
             */
            private String cashPrice;
            private String count;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getSpecJsonStr() {
                return specJsonStr;
            }

            public void setSpecJsonStr(String specJsonStr) {
                this.specJsonStr = specJsonStr;
            }

            public String getCashPrice() {
                return cashPrice;
            }

            public void setCashPrice(String cashPrice) {
                this.cashPrice = cashPrice;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }
        }

        /**
         * Both fields are Strings and null when unset, so trackTime needs parsing before any time
         * comparison.
         */
        public static class OrderLogisiticsInfoBean {

            private String trackInfo;
            private String trackTime;

            public String getTrackInfo() {
                return trackInfo;
            }

            public void setTrackInfo(String trackInfo) {
                this.trackInfo = trackInfo;
            }

            public String getTrackTime() {
                return trackTime;
            }

            public void setTrackTime(String trackTime) {
                this.trackTime = trackTime;
            }
        }

        /**
         * Holds its own studyCenter, separate from the studyCenter on Order items, and nothing
         * here links the two.
         */
        public static class OrderUserInfoBean {

            private String realName;
            private String phone;
            private String studyCenter;

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getStudyCenter() {
                return studyCenter;
            }

            public void setStudyCenter(String studyCenter) {
                this.studyCenter = studyCenter;
            }
        }
    }
}

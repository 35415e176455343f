/*
 * Models a three-level response: an envelope with an integer code and message, a data object
 * holding a list of items, and in each item a list of merchandise lines. Each level is reached
 * only through getData, getItems and getMerchandiseList, and any of these returns null when never
 * set. A reader must therefore null-check at each step down. Money and counts are kept as Strings
 * and the item state as an int, and every list is stored and returned as the same instance.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class PttOwnOrder {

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

    /**
     * Unlike RasingCategory.DataBean, this has no total count, so the number of items is known
     * only from the list size.
     */
    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One entry of the list. The receiver fields, study center and remark are plain text, and
         * no format is checked.
         */
        public static class ItemsBean {

            private String orderId;
            private String receiver;
            private String receivePhone;
            private String receiveAddress;
            private String studyCenter;
            /**
             * An integer code with 0 as its default, so an unset state reads the same as a state
             * of 0.
             */
            private int state;
            /**
             * merchandiseCount and payedAmount are text and must be parsed before use. A count of
             * "2" parses to 2, which need not equal merchandiseList.size(), because nothing keeps
             * the two in step.
             */
            private String merchandiseCount;
            private String payedAmount;
            private String remark;
            private List<MerchandiseListBean> merchandiseList;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getReceiver() {
                return receiver;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public String getReceivePhone() {
                return receivePhone;
            }

            public void setReceivePhone(String receivePhone) {
                this.receivePhone = receivePhone;
            }

            public String getReceiveAddress() {
                return receiveAddress;
            }

            public void setReceiveAddress(String receiveAddress) {
                this.receiveAddress = receiveAddress;
            }

            public String getStudyCenter() {
                return studyCenter;
            }

            public void setStudyCenter(String studyCenter) {
                this.studyCenter = studyCenter;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getMerchandiseCount() {
                return merchandiseCount;
            }

            public void setMerchandiseCount(String merchandiseCount) {
                this.merchandiseCount = merchandiseCount;
            }

            public String getPayedAmount() {
                return payedAmount;
            }

            public void setPayedAmount(String payedAmount) {
                this.payedAmount = payedAmount;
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

            /**
             * Has the same fields as PttOwnOrderDetail.DataBean.LstMyOrderProductsInfoBean, but it
             * is a separate type. A value of one cannot be used where the other is expected
             * without copying field by field.
             */
            public static class MerchandiseListBean {

                private String logo;
                private String productName;
                /**
                 * Held as a single string, and this class does not parse it.
                 */
                private String specJsonStr;
                /**
                 * cashPrice and count are text, so a line total needs both parsed. For example,
                 * "9.90" and "3" give 9.90 × 3 = 29.70, and a null or non-numeric value must be
                 * handled first.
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
        }
    }
}

/*
 * Holds a list of orders as plain data: the outer object has a code, a message and a DataBean
 * whose items are ItemsBean orders, each with its own MerchandiseListBean lines. Unlike HotBaike
 * or InviteRecord, this DataBean has no totalItems field, so it carries no overall count beside
 * the list's own size. Nothing here computes or validates; values come in and go out through plain
 * setters and getters.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class IntergralOrderListBean {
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
         * Null until setItems runs, so an empty list and a missing one are distinct.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {
            private String orderId;
            private String receivePhone;
            private String receiver;
            private String receiveAddress;
            /**
             * A primitive int, 0 when unset; the meaning of each value is not defined in this
             * class.
             */
            private int state;
            /**
             * Held directly on the order, whereas IntergralExchangeOrderDetail nests it inside
             * OrderUserInfoBean.
             */
            private String studyCenter;
            /**
             * Stored apart from merchandiseList, so nothing keeps it equal to the list's size or
             * to the sum of line counts; two lines with counts 1 and 2 sum to 3, but this field
             * holds whatever was set.
             */
            private int merchandiseCount;
            private String remark;
            private List<MerchandiseListBean> merchandiseList;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getReceivePhone() {
                return receivePhone;
            }

            public void setReceivePhone(String receivePhone) {
                this.receivePhone = receivePhone;
            }

            public String getReceiver() {
                return receiver;
            }

            public void setReceiver(String receiver) {
                this.receiver = receiver;
            }

            public String getReceiveAddress() {
                return receiveAddress;
            }

            public void setReceiveAddress(String receiveAddress) {
                this.receiveAddress = receiveAddress;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getStudyCenter() {
                return studyCenter;
            }

            public void setStudyCenter(String studyCenter) {
                this.studyCenter = studyCenter;
            }

            public int getMerchandiseCount() {
                return merchandiseCount;
            }

            public void setMerchandiseCount(int merchandiseCount) {
                this.merchandiseCount = merchandiseCount;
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
                 * totalPrice is a String; this line type has no cashPrice and is a separate class
                 * from the detail view's MerchandiseListBean, even though the two share a simple
                 * name.
                 */
                private String totalPrice;
                /**
                 * Reads 0 when unset.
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

                public String getTotalPrice() {
                    return totalPrice;
                }

                public void setTotalPrice(String totalPrice) {
                    this.totalPrice = totalPrice;
                }

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }
            }
        }
    }
}

/*
 * Models an order listing: a top record with an int code, a DataBean and a message, where the
 * DataBean holds only a list of ItemsBean orders. Each ItemsBean carries receiver, address, state,
 * time and amount fields plus its own list of LstMyOrderAllProductBean product lines. At every
 * level the setters store references as given and the getters return them unchanged. A null
 * anywhere in that chain stops navigation down to the product lines.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class Order {

    private int code;
    /**
     * Null until set, so getData().getItems() needs a null check at both steps.
     */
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
         * Unlike NewExerciseVideo.DataBean, there is no total count beside this list, so its size
         * is the only order count available here.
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
            private String studyCenter;
            /**
             * The only int among the order fields; it reads 0 when unset, and nothing here limits
             * which values it takes.
             */
            private int orderState;
            private String sendTime;
            private String finishedTime;
            /**
             * Held as text, as are totalCash and postageAmount, so summing or comparing them needs
             * the caller to parse each one, and a null or non-numeric value makes that parse fail.
             */
            private String productCount;
            private String totalCash;
            private String postageAmount;
            private String remark;
            /**
             * Null until set; each entry is one product line of this order.
             */
            private List<LstMyOrderAllProductBean> lstMyOrderAllProduct;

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

            public String getStudyCenter() {
                return studyCenter;
            }

            public void setStudyCenter(String studyCenter) {
                this.studyCenter = studyCenter;
            }

            public int getOrderState() {
                return orderState;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public String getFinishedTime() {
                return finishedTime;
            }

            public void setFinishedTime(String finishedTime) {
                this.finishedTime = finishedTime;
            }

            public String getProductCount() {
                return productCount;
            }

            public void setProductCount(String productCount) {
                this.productCount = productCount;
            }

            public String getTotalCash() {
                return totalCash;
            }

            public void setTotalCash(String totalCash) {
                this.totalCash = totalCash;
            }

            public String getPostageAmount() {
                return postageAmount;
            }

            public void setPostageAmount(String postageAmount) {
                this.postageAmount = postageAmount;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public List<LstMyOrderAllProductBean> getLstMyOrderAllProduct() {
                return lstMyOrderAllProduct;
            }

            public void setLstMyOrderAllProduct(List<LstMyOrderAllProductBean> lstMyOrderAllProduct) {
                this.lstMyOrderAllProduct = lstMyOrderAllProduct;
            }

            /**
             * A product line whose fields are all Strings, price and productCount included, so a
             * line total such as price 12.50 times count 2 = 25.00 has to be computed by parsing
             * both.
             */
            public static class LstMyOrderAllProductBean {

                private String logo;
                private String productName;
                /**
                 * Holds the text exactly as given; nothing here parses it, so any structure inside
                 * it is left for the caller to read.
                 */
                private String snapshotSpescJson;
                private String price;
                /**
                 * Has the same name as ItemsBean.productCount but is a separate field on each
                 * line, and nothing keeps the order-level value equal to the sum of the line
                 * counts.
                 */
                private String productCount;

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

                public String getSnapshotSpescJson() {
                    return snapshotSpescJson;
                }

                public void setSnapshotSpescJson(String snapshotSpescJson) {
                    this.snapshotSpescJson = snapshotSpescJson;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getProductCount() {
                    return productCount;
                }

                public void setProductCount(String productCount) {
                    this.productCount = productCount;
                }
            }
        }
    }
}

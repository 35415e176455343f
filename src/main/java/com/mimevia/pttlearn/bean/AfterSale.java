/*
 * Models a three-level result: an int code and message wrap a DataBean, whose items list holds
 * ItemsBean records, each of which lists its own LstAftersaleProductInfoBean product lines.
 * Reading a product line therefore means walking getData, getItems and then
 * getLstAftersaleProductInfo. Any of these can return null when never set, since no field has a
 * default. Every field is a plain value, set and read through its own accessor pair with no checks
 * or copies.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class AfterSale {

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
     * Carries only the items list and no total count, so a caller can learn how many entries
     * arrived only from the list's own size.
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
         * One record with a finished time, an order id, reason text, totals and receiver details,
         * plus its own list of product lines.
         */
        public static class ItemsBean {
            private String finishedTime;
            private String orderId;
            private String reasonDetail;
            /**
             * Kept apart from the per-line productCount fields below; nothing here checks that it
             * equals their sum.
             */
            private int productCount;
            /**
             * The amount is held as a string, so any arithmetic needs the caller to parse it
             * first.
             */
            private String totalCash;
            private String receiver;
            private String receivePhone;
            private String receiveAddress;
            /**
             * Stored by reference, and the getter returns this same list, so edits made through it
             * change this record.
             */
            private List<LstAftersaleProductInfoBean> lstAftersaleProductInfo;

            public String getFinishedTime() {
                return finishedTime;
            }

            public void setFinishedTime(String finishedTime) {
                this.finishedTime = finishedTime;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getReasonDetail() {
                return reasonDetail;
            }

            public void setReasonDetail(String reasonDetail) {
                this.reasonDetail = reasonDetail;
            }

            public int getProductCount() {
                return productCount;
            }

            public void setProductCount(int productCount) {
                this.productCount = productCount;
            }

            public String getTotalCash() {
                return totalCash;
            }

            public void setTotalCash(String totalCash) {
                this.totalCash = totalCash;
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

            public List<LstAftersaleProductInfoBean> getLstAftersaleProductInfo() {
                return lstAftersaleProductInfo;
            }

            public void setLstAftersaleProductInfo(List<LstAftersaleProductInfoBean> lstAftersaleProductInfo) {
                this.lstAftersaleProductInfo = lstAftersaleProductInfo;
            }

            /**
             * One product line of a record, with its own count and a price held as a string.
             */
            public static class LstAftersaleProductInfoBean {
                private String logo;
                private String productName;
                /**
                 * Kept as a raw string; no parsing happens here, so any structure inside it is
                 * left to the caller.
                 */
                private String snapshotSpescJson;
                private String price;
                private int productCount;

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

                public int getProductCount() {
                    return productCount;
                }

                public void setProductCount(int productCount) {
                    this.productCount = productCount;
                }
            }
        }
    }
}

/*
 * Mutable holder for a shop summary: code and message around a DataBean of six metrics. It
 * computes nothing; each metric is stored and returned exactly as set.
 */
package com.mimevia.pttlearn.bean;

public class ShopIndexData {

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
     * Every metric here is a String, so any sum, ratio or comparison needs the caller to parse it,
     * and a value such as a rate keeps whatever formatting it arrived with.
     */
    public static class DataBean {

        private String visitor;
        private String validOrder;
        private String turnover;
        /**
         * Stored on its own rather than derived from turnover and validOrder; nothing here
         * recomputes it, so it can disagree with them when they are set separately.
         */
        private String avgPrice;
        private String conversionRate;
        private String customerOrder;

        public String getVisitor() {
            return visitor;
        }

        public void setVisitor(String visitor) {
            this.visitor = visitor;
        }

        public String getValidOrder() {
            return validOrder;
        }

        public void setValidOrder(String validOrder) {
            this.validOrder = validOrder;
        }

        public String getTurnover() {
            return turnover;
        }

        public void setTurnover(String turnover) {
            this.turnover = turnover;
        }

        public String getAvgPrice() {
            return avgPrice;
        }

        public void setAvgPrice(String avgPrice) {
            this.avgPrice = avgPrice;
        }

        public String getConversionRate() {
            return conversionRate;
        }

        public void setConversionRate(String conversionRate) {
            this.conversionRate = conversionRate;
        }

        public String getCustomerOrder() {
            return customerOrder;
        }

        public void setCustomerOrder(String customerOrder) {
            this.customerOrder = customerOrder;
        }
    }
}

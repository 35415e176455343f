/*
 * Wraps an integer code and a message around a nested data object of four String fields. All are
 * stored as given and read back unchanged. Data stays null until set, so a reader must check it
 * before reaching the inner values.
 */
package com.mimevia.pttlearn.bean;

public class OwnerOrderTotal {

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
     * Each value is text, so a caller wanting a number must parse it and handle null or
     * non-numeric input. For example, Integer.parseInt("3") gives 3, while Integer.parseInt(null)
     * throws NumberFormatException.
     */
    public static class DataBean {

        private String waitPay;
        private String waitDelivery;
        private String alreadyDelivery;
        private String finished;

        public String getWaitPay() {
            return waitPay;
        }

        public void setWaitPay(String waitPay) {
            this.waitPay = waitPay;
        }

        public String getWaitDelivery() {
            return waitDelivery;
        }

        public void setWaitDelivery(String waitDelivery) {
            this.waitDelivery = waitDelivery;
        }

        public String getAlreadyDelivery() {
            return alreadyDelivery;
        }

        public void setAlreadyDelivery(String alreadyDelivery) {
            this.alreadyDelivery = alreadyDelivery;
        }

        public String getFinished() {
            return finished;
        }

        public void setFinished(String finished) {
            this.finished = finished;
        }
    }
}

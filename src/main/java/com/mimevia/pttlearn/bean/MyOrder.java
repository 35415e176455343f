/*
 * Models a response whose single DataBean carries five string values, one per order-state name.
 * Code, message and data are plain fields behind accessors, and data is null until set.
 */
package com.mimevia.pttlearn.bean;

public class MyOrder {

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
     * No relation between the five fields is enforced; each is set on its own.
     */
    public static class DataBean {

        /**
         * All five values are strings, not ints, so a total such as 3 + 2 needs each one parsed
         * first. Integer.parseInt throws NumberFormatException on a null or non-numeric value.
         */
        private String stayPayment;
        private String stayOrderSend;
        private String stayOrderEnter;
        private String aftersale;
        private String stayOrderCheck;

        public String getStayPayment() {
            return stayPayment;
        }

        public void setStayPayment(String stayPayment) {
            this.stayPayment = stayPayment;
        }

        public String getStayOrderSend() {
            return stayOrderSend;
        }

        public void setStayOrderSend(String stayOrderSend) {
            this.stayOrderSend = stayOrderSend;
        }

        public String getStayOrderEnter() {
            return stayOrderEnter;
        }

        public void setStayOrderEnter(String stayOrderEnter) {
            this.stayOrderEnter = stayOrderEnter;
        }

        public String getAftersale() {
            return aftersale;
        }

        public void setAftersale(String aftersale) {
            this.aftersale = aftersale;
        }

        public String getStayOrderCheck() {
            return stayOrderCheck;
        }

        public void setStayOrderCheck(String stayOrderCheck) {
            this.stayOrderCheck = stayOrderCheck;
        }
    }
}

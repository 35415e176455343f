/*
 * Reports the coupon returned for an exchange code as a code, a message and a DataBean holding a
 * couponName and a double discount. The discount defaults to 0.0 when never set, and a reader
 * cannot tell that apart from a real zero discount.
 */
package com.mimevia.pttlearn.bean;

public class CodeExchangeCoupon {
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
        private String couponName;
        private double discount;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }
    }
}

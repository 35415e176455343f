/*
 * Lists coupons under a code and message. Each DataBean entry has a couponId, a name, start and
 * end dates as text, a remark, a double discount and a boolean check. The dates are Strings, so
 * deciding whether a coupon is current means parsing them, and the class compares nothing itself.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class CheckCoupon {
    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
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
         * Stored as a double, so a value such as 0.1 is held only approximately, and arithmetic on
         * it can carry small errors.
         */
        private double discount;
        private String couponId;
        private String couponName;
        private String validStartDate;
        private String validEndDate;
        private String remark;
        /**
         * Defaults to false and changes only through setCheck; its getter is isCheck.
         */
        private boolean check;

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getValidStartDate() {
            return validStartDate;
        }

        public void setValidStartDate(String validStartDate) {
            this.validStartDate = validStartDate;
        }

        public String getValidEndDate() {
            return validEndDate;
        }

        public void setValidEndDate(String validEndDate) {
            this.validEndDate = validEndDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

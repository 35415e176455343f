/*
 * Models a coupon-list response in which code and message wrap a list of DataBean coupons. Each
 * coupon holds two double amounts, an int type code, two date strings, a name and a remark. Only
 * DataBean implements Serializable, so a single coupon can go through Java serialization but the
 * outer MyCoupon cannot.
 */
package com.mimevia.pttlearn.bean;

import java.io.Serializable;
import java.util.List;

public class MyCoupon {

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

    /**
     * Serializable with no explicit serialVersionUID, so the JVM computes one from the class
     * shape. Adding or changing a field therefore stops older serialized coupons from reading
     * back.
     */
    public static class DataBean implements Serializable {

        private String couponName;
        /**
         * Amounts are doubles, so a value like 0.1 is not stored exactly. Equality checks between
         * amounts can fail where decimal arithmetic would match.
         */
        private double minAmount;
        private double discount;
        /**
         * An int code whose values this class does not define; it reads 0 when unset.
         */
        private int couponType;
        /**
         * Both dates are plain strings with no enforced format, so ordering or range checks need
         * parsing first.
         */
        private String validStartDate;
        private String validEndDate;
        private String remark;

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public double getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(double minAmount) {
            this.minAmount = minAmount;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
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
    }
}

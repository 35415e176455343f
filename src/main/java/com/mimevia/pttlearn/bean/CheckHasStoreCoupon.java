/*
 * Lists coupons held in a store under a code and message. Each DataBean gives an id, a discount as
 * text, an int couponType, a name and a single validDate string. Compared with CheckCoupon, the
 * discount here is a String, and validity is one field rather than a start and an end.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class CheckHasStoreCoupon {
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
         * A boxed Integer, so it is null when never set, and assigning getId() to an int then
         * throws NullPointerException.
         */
        private Integer id;
        private String discount;
        /**
         * An int with no named values here, reading 0 when unset.
         */
        private int couponType;
        private String couponName;
        private String validDate;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public String getCouponName() {
            return couponName;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }
    }
}

/*
 * Holds a response whose data is one coupon entry rather than a list, alongside an int code and a
 * message. The entry mixes types: isGet and jumpMinutes are ints that read 0 until set, while the
 * other flags are kept as strings, so callers compare them as text rather than as booleans.
 * getData returns null until setData is called.
 */
package com.mimevia.pttlearn.bean;

public class CouponGet {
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
        private String discount;
        /**
         * Stored as an int even though the show and submit flags below are strings, so any
         * comparison must match its type.
         */
        private int isGet;
        private String isShowCloseButton;
        private String isAutoSubmit;
        /**
         * Like isShowCloseButton and isAutoSubmit, this is text, so a value of "1" and a value of
         * "true" are different strings here.
         */
        private String isShowGet;
        private String couponActivityId;
        /**
         * An int count of minutes with no range check, so a zero or negative value is stored as
         * given.
         */
        private int jumpMinutes;

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getIsGet() {
            return isGet;
        }

        public void setIsGet(int isGet) {
            this.isGet = isGet;
        }

        public String getIsShowCloseButton() {
            return isShowCloseButton;
        }

        public void setIsShowCloseButton(String isShowCloseButton) {
            this.isShowCloseButton = isShowCloseButton;
        }

        public String getIsAutoSubmit() {
            return isAutoSubmit;
        }

        public void setIsAutoSubmit(String isAutoSubmit) {
            this.isAutoSubmit = isAutoSubmit;
        }

        public String getIsShowGet() {
            return isShowGet;
        }

        public void setIsShowGet(String isShowGet) {
            this.isShowGet = isShowGet;
        }

        public String getCouponActivityId() {
            return couponActivityId;
        }

        public void setCouponActivityId(String couponActivityId) {
            this.couponActivityId = couponActivityId;
        }

        public int getJumpMinutes() {
            return jumpMinutes;
        }

        public void setJumpMinutes(int jumpMinutes) {
            this.jumpMinutes = jumpMinutes;
        }
    }
}

/*
 * Gathers the fields of a purchase request: an amount as text, a target id, an int orderType, a
 * couponId and an int score. Nothing here validates them, so couponId stays null and both ints
 * stay 0 unless a caller sets them.
 */
package com.mimevia.pttlearn.bean;

public class BuySpecialParam {
    private String amount;
    private String allPowerfulId;
    private int orderType;
    private String couponId;
    private int score;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAllPowerfulId() {
        return allPowerfulId;
    }

    public void setAllPowerfulId(String allPowerfulId) {
        this.allPowerfulId = allPowerfulId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}

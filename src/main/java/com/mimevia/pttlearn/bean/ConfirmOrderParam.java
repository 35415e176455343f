/*
 * Carries a single order id string, which is null until setOrderId is called.
 */
package com.mimevia.pttlearn.bean;

public class ConfirmOrderParam {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

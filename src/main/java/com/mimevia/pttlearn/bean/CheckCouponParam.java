/*
 * Holds a String id and an int object type for one request, with plain accessors; an unset
 * objectType reads as 0.
 */
package com.mimevia.pttlearn.bean;

public class CheckCouponParam {
    private String powerfulId;
    private int objectType;

    public String getPowerfulId() {
        return powerfulId;
    }

    public void setPowerfulId(String powerfulId) {
        this.powerfulId = powerfulId;
    }

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }
}

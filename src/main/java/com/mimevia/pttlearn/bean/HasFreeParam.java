/*
 * Pairs a String allPowerfulId with an int freeType through plain accessors; freeType reads 0
 * until set, the same as an explicit 0.
 */
package com.mimevia.pttlearn.bean;

public class HasFreeParam {

    private String allPowerfulId;
    private int freeType;

    public String getAllPowerfulId() {
        return allPowerfulId;
    }

    public void setAllPowerfulId(String allPowerfulId) {
        this.allPowerfulId = allPowerfulId;
    }

    public int getFreeType() {
        return freeType;
    }

    public void setFreeType(int freeType) {
        this.freeType = freeType;
    }
}

/*
 * Carries a single pttAccountId string as a parameter object; it is null until set and never
 * validated.
 */
package com.mimevia.pttlearn.bean;

public class IntergralOrderParam {

    private String pttAccountId;

    public String getPttAccountId() {
        return pttAccountId;
    }

    public void setPttAccountId(String pttAccountId) {
        this.pttAccountId = pttAccountId;
    }
}

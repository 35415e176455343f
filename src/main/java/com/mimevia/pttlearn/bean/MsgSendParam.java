/*
 * Carries a single phone string for a request, null until setPhone runs.
 */
package com.mimevia.pttlearn.bean;

public class MsgSendParam {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

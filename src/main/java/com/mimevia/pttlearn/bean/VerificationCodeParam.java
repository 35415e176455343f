/*
 * Carries one phone string, stored exactly as set with no format check.
 */
package com.mimevia.pttlearn.bean;

public class VerificationCodeParam {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

/*
 * Groups a phone number, a code and a new password as three plain strings for one request; none is
 * checked, trimmed or transformed here.
 */
package com.mimevia.pttlearn.bean;

public class SetPwdParam {

    private String phone;
    private String code;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

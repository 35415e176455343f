/*
 * Holds an account, an account type, a nickname, a phone number and a code, each with a plain
 * getter and setter. Nothing here validates or formats them.
 */
package com.mimevia.pttlearn.bean;

public class WithdrawToWxParam {

    private String outAccount;
    /**
     * The only primitive field, so it reads 0 when never set. The String fields read null instead.
     */
    private int outType;
    private String outNickName;
    private String cashOutPhone;
    /**
     * Stored and returned as given, with no check on its length or characters.
     */
    private String code;

    public String getOutAccount() {
        return outAccount;
    }

    public void setOutAccount(String outAccount) {
        this.outAccount = outAccount;
    }

    public int getOutType() {
        return outType;
    }

    public void setOutType(int outType) {
        this.outType = outType;
    }

    public String getCashOutPhone() {
        return cashOutPhone;
    }

    public void setCashOutPhone(String cashOutPhone) {
        this.cashOutPhone = cashOutPhone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOutNickName() {
        return outNickName;
    }

    public void setOutNickName(String outNickName) {
        this.outNickName = outNickName;
    }
}

/*
 * Flat request body of five String fields: account id, org id, nick name, amount and open id.
 */
package com.mimevia.pttlearn.bean;

public class WithdrawParam {

    private String accountId;
    private String orgId;
    private String nickName;
    /**
     * The amount is text, so no numeric check happens here; a value like "10.50" is passed along
     * exactly as set.
     */
    private String amount;
    private String openId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}

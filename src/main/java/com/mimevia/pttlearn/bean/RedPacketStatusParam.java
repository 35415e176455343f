package com.mimevia.pttlearn.bean;

public class RedPacketStatusParam {

    /**
     * All four fields start as null, so any value never set is read back as null.
     */
    private String accountId;
    private String hbId;
    private String nickName;
    private String orgId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getHbId() {
        return hbId;
    }

    public void setHbId(String hbId) {
        this.hbId = hbId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }
}

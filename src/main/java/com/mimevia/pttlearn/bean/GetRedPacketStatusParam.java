/*
 * Holds three String identifiers, accountId, orgId and hbId, read and written by plain accessors;
 * all start null and nothing here checks them.
 */
package com.mimevia.pttlearn.bean;

public class GetRedPacketStatusParam {

    private String accountId;
    private String orgId;
    private String hbId;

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

    public String getHbId() {
        return hbId;
    }

    public void setHbId(String hbId) {
        this.hbId = hbId;
    }
}

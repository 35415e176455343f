/*
 * Holds one action-log record as nine mutable fields with getters and setters and no logic or
 * validation. It can be built in one step with the nine-argument constructor, whose parameters are
 * in field order. It can also be built empty and filled through setters, in which case every field
 * stays null until it is set.
 */
package com.mimevia.pttlearn.bean.daobean;

public class PttActionLogTable {

    /**
     * id is a boxed Long and so can be null, unlike a primitive long; callers that unbox it must
     * check first.
     */
    private Long id;
    private String accountId;
    private String companyId;
    /**
     * timestamp is kept as a String, so sorting or comparing records by time needs parsing; string
     * order matches time order only if every value uses the same fixed-width format.
     */
    private String timestamp;
    private String actionname;
    private String actiondescribe;
    private String actionid;
    private String remark;
    private String lifeId;

    public PttActionLogTable(Long id, String accountId, String companyId, String timestamp, String actionname, String actiondescribe, String actionid, String remark, String lifeId) {
        this.id = id;
        this.accountId = accountId;
        this.companyId = companyId;
        this.timestamp = timestamp;
        this.actionname = actionname;
        this.actiondescribe = actiondescribe;
        this.actionid = actionid;
        this.remark = remark;
        this.lifeId = lifeId;
    }

    public PttActionLogTable() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getActionname() {
        return actionname;
    }

    public void setActionname(String actionname) {
        this.actionname = actionname;
    }

    public String getActiondescribe() {
        return actiondescribe;
    }

    public void setActiondescribe(String actiondescribe) {
        this.actiondescribe = actiondescribe;
    }

    public String getActionid() {
        return actionid;
    }

    public void setActionid(String actionid) {
        this.actionid = actionid;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLifeId() {
        return lifeId;
    }

    public void setLifeId(String lifeId) {
        this.lifeId = lifeId;
    }
}

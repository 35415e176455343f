/*
 * Holds the values of a pre-pay parameter set as plain fields with getters and setters. These are
 * several id strings, a type, a description, a nickname, hbType and hbCount as text, a list of
 * limitTermIds and an integer amount. Nothing is checked, so empty or null values pass through
 * exactly as set.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class PrePayParam {

    private String hbId;
    private String type;
    private String desc;
    private String accountId;
    /**
     * hbCount is held as text while amount is an int. The count must be parsed before any
     * arithmetic and may be null.
     */
    private String hbCount;
    /**
     * Stored and returned by reference, so changes made to the list after setLimitTermIds show up
     * here; it is null until set.
     */
    private List<String> limitTermIds;
    private String orgId;
    private String groupId;
    private String wxOpenId;
    private String nickName;
    private String hbType;
    /**
     * Defaults to 0 when never set. No range is enforced, so negative values are kept as given.
     */
    private int amount;

    public String getHbId() {
        return hbId;
    }

    public void setHbId(String hbId) {
        this.hbId = hbId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getHbCount() {
        return hbCount;
    }

    public void setHbCount(String hbCount) {
        this.hbCount = hbCount;
    }

    public List<String> getLimitTermIds() {
        return limitTermIds;
    }

    public void setLimitTermIds(List<String> limitTermIds) {
        this.limitTermIds = limitTermIds;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHbType() {
        return hbType;
    }

    public void setHbType(String hbType) {
        this.hbType = hbType;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}

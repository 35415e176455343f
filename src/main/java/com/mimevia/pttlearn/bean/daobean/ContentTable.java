/*
 * Holds one record of content details: a Long id, a content id and name, account, category and
 * company ids, a timestamp, a second value, a remark and a life id, all text except the id. It has
 * an all-arguments constructor and an empty one, with a getter and a setter for each field.
 */
package com.mimevia.pttlearn.bean.daobean;

public class ContentTable {

    /**
     * A Long, so it can be null; the empty constructor leaves it null.
     */
    private Long id;
    private String contentId;
    private String contentName;
    private String accountId;
    private String category;
    private String companyId;
    /**
     * timestamp and second are Strings, so ordering or arithmetic on them needs parsing first;
     * compared as text, "9" sorts after "10".
     */
    private String timestamp;
    private String second;
    private String remark;
    private String lifeId;

    /**
     * Arguments are assigned in declaration order. Nine of them are Strings, so swapping two, such
     * as contentId and contentName, compiles without error and stores each value in the other's
     * field.
     */
    public ContentTable(Long id, String contentId, String contentName, String accountId, String category, String companyId, String timestamp, String second, String remark, String lifeId) {
        this.id = id;
        this.contentId = contentId;
        this.contentName = contentName;
        this.accountId = accountId;
        this.category = category;
        this.companyId = companyId;
        this.timestamp = timestamp;
        this.second = second;
        this.remark = remark;
        this.lifeId = lifeId;
    }

    /**
     * Leaves every field null.
     */
    public ContentTable() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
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

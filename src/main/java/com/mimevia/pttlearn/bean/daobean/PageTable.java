/*
 * Mutable holder of fourteen page-related values: a Long ID and thirteen Strings, among them page
 * name, index, timestamp, class name, parameters and the account, company and life ids. The full
 * constructor copies its arguments straight into the fields, and the empty one leaves all of them
 * null. Every accessor just reads or replaces one field. Values such as the page index and
 * timestamp stay text, so no parsing or range check happens here.
 */
package com.mimevia.pttlearn.bean.daobean;

public class PageTable {

    /**
     * Upper-case field name, but the constructor parameter is id and the accessors are
     * getID/setID, so a search for one spelling misses the others.
     */
    private Long ID;//唯一标志
    private String pageName;// 页面名字
    private String pageIndex;// 页面索引号，即第几个页面
    private String timestamp;// 每一个页面的时间戳
    private String className;
    private String pageParam;
    private String identification;// 唯一身份标识
    private String pageId;
    private String accountId;// 用户id
    /**
     * Held as text without parsing, so any string, including empty or null, is accepted.
     */
    private String second;
    private String status;
    private String companyId;// 公司id
    private String lifeId;// 人生id
    private String remark;// 备注信息

    /**
     * Thirteen String parameters follow in a row. Swapping two, such as accountId and companyId,
     * still compiles and silently stores the values in the wrong fields, so callers must keep this
     * exact order.
     */
    public PageTable(Long id, String pageName, String pageIndex, String timestamp, String className, String pageParam, String identification, String pageId, String accountId, String second, String status, String companyId, String lifeId, String remark) {
        this.ID = id;
        this.pageName = pageName;
        this.pageIndex = pageIndex;
        this.timestamp = timestamp;
        this.className = className;
        this.pageParam = pageParam;
        this.identification = identification;
        this.pageId = pageId;
        this.accountId = accountId;
        this.second = second;
        this.status = status;
        this.companyId = companyId;
        this.lifeId = lifeId;
        this.remark = remark;
    }

    public PageTable() {
    }

    /**
     * Bean introspection keeps ID as the property name, because its first two letters are
     * capitals.
     */
    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getPageParam() {
        return pageParam;
    }

    public void setPageParam(String pageParam) {
        this.pageParam = pageParam;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getLifeId() {
        return lifeId;
    }

    public void setLifeId(String lifeId) {
        this.lifeId = lifeId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

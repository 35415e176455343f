/*
 * Holds six query values: case type, merchandise id and count as ints, and order, start time and
 * uId as strings. An unset int reads as 0 and an unset string reads as null.
 */
package com.mimevia.pttlearn.bean;

public class AllMsgParam {
    private int caseType;
    private int merchandiseId;
    private String order;
    private int count;
    private String startTime;
    private String uId;

    public int getCaseType() {
        return caseType;
    }

    public void setCaseType(int caseType) {
        this.caseType = caseType;
    }

    public int getMerchandiseId() {
        return merchandiseId;
    }

    public void setMerchandiseId(int merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * The accessors spell UId with both letters capitalised while the field is uId, so JavaBeans
     * introspection names the property UId rather than uId.
     */
    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }
}

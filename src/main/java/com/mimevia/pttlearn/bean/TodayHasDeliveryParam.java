/*
 * Holds three independent values, two ints and one String, behind plain accessors with no
 * validation. The ints read 0 and the String reads null until set.
 */
package com.mimevia.pttlearn.bean;

public class TodayHasDeliveryParam {
    private int sowLogId;
    private int type;
    /**
     * Kept as a String, so no date format is parsed or checked here.
     */
    private String childbirthDate;

    public int getSowLogId() {
        return sowLogId;
    }

    public void setSowLogId(int sowLogId) {
        this.sowLogId = sowLogId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getChildbirthDate() {
        return childbirthDate;
    }

    public void setChildbirthDate(String childbirthDate) {
        this.childbirthDate = childbirthDate;
    }
}

/*
 * Carries three values in a mutable holder: childbirthDate, kept as an unparsed String, and two
 * ints, sowLogId and type, which read as 0 until set.
 */
package com.mimevia.pttlearn.bean;

public class AdvanceDeliveryParam {

    private String childbirthDate;
    private int sowLogId;
    private int type;

    public String getChildbirthDate() {
        return childbirthDate;
    }

    public void setChildbirthDate(String childbirthDate) {
        this.childbirthDate = childbirthDate;
    }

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


}

/*
 * Groups an essay id with begin and end times and a forward status, all Strings, passed through
 * plain getters and setters.
 */
package com.mimevia.pttlearn.bean;

public class EssayReadParam {

    private String essayId;
    /**
     * The times are opaque Strings here; nothing checks their format or that BeginTime comes
     * before EndTime.
     */
    private String BeginTime;
    private String EndTime;
    private String ForwardStatus;

    public String getForwardStatus() {
        return ForwardStatus;
    }

    public void setForwardStatus(String forwardStatus) {
        ForwardStatus = forwardStatus;
    }

    public String getEssayId() {
        return essayId;
    }

    public void setEssayId(String essayId) {
        this.essayId = essayId;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }
}

/*
 * Bundles the identifiers for a query as boxed Integer fields plus a liveBegin string, all null
 * until set, so an omitted value stays distinct from 0.
 */
package com.mimevia.pttlearn.bean;

public class IsHasLuckBagParam {
    /**
     * Because these fields are Integer and not int, reading one into an int variable while it is
     * null throws NullPointerException.
     */
    private Integer id;

    private Integer luckBagId;

    private Integer roundId;

    private Integer courseId;

    /**
     * No date or time format is enforced for liveBegin; the string is kept exactly as given.
     */
    private String liveBegin;

    private Integer accountId;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLuckBagId() {
        return luckBagId;
    }

    public void setLuckBagId(Integer luckBagId) {
        this.luckBagId = luckBagId;
    }

    public Integer getRoundId() {
        return roundId;
    }

    public void setRoundId(Integer roundId) {
        this.roundId = roundId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public String getLiveBegin() {
        return liveBegin;
    }

    public void setLiveBegin(String liveBegin) {
        this.liveBegin = liveBegin;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }
}

/*
 * Holds three request values, two ints and one String, through plain setters; unset ints read as 0
 * and liveBegin reads null.
 */
package com.mimevia.pttlearn.bean;

public class CanTestParam {
    private int merchandiseId;
    private int testPaperId;

    /**
     * A String with no format check; any text set passes through unchanged.
     */
    private String liveBegin;

    public int getMerchandiseId() {
        return merchandiseId;
    }

    public void setMerchandiseId(int merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public int getTestPaperId() {
        return testPaperId;
    }

    public void setTestPaperId(int testPaperId) {
        this.testPaperId = testPaperId;
    }

    public String getLiveBegin() {
        return liveBegin;
    }

    public void setLiveBegin(String liveBegin) {
        this.liveBegin = liveBegin;
    }
}

/*
 * Carries testSpan, testpaperId and merchandiseId as ints and surplusTime as a long, so only
 * surplusTime can exceed 2,147,483,647. Every field starts at 0, and no setter checks its input.
 */
package com.mimevia.pttlearn.bean;

public class TestSurplusTimeParam {

    private int testSpan;
    private long surplusTime;
    private int testpaperId;
    private int merchandiseId;

    public int getTestSpan() {
        return testSpan;
    }

    public void setTestSpan(int testSpan) {
        this.testSpan = testSpan;
    }

    public long getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(long surplusTime) {
        this.surplusTime = surplusTime;
    }

    public int getTestpaperId() {
        return testpaperId;
    }

    public void setTestpaperId(int testpaperId) {
        this.testpaperId = testpaperId;
    }

    public int getMerchandiseId() {
        return merchandiseId;
    }

    public void setMerchandiseId(int merchandiseId) {
        this.merchandiseId = merchandiseId;
    }
}

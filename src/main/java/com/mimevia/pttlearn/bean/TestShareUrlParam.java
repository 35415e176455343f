/*
 * Carries a version string, an int testpaperId and a String merchandiseId. merchandiseId has a
 * setter but no getter, so nothing in this class reads it back.
 */
package com.mimevia.pttlearn.bean;

public class TestShareUrlParam {

    private String versionNo;
    private int testpaperId;
    private String merchandiseId;

    public void setMerchandiseId(String merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public int getTestpaperId() {
        return testpaperId;
    }

    public void setTestpaperId(int testpaperId) {
        this.testpaperId = testpaperId;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }
}

/*
 * Carries a merchandise id, three long time values and a play-state string; setters and getters
 * store and return the values unchanged.
 */
package com.mimevia.pttlearn.bean;

public class RecordStudyParam {
    private int merchandiseId;
    /**
     * The times are longs with no unit fixed here; a long holds values past 2147483647, where an
     * int would overflow.
     */
    private long playTime;
    private long studyTime;
    private long totalTime;

    private String playState;

    public void setPlayState(String playState) {
        this.playState = playState;
    }

    public int getMerchandiseId() {
        return merchandiseId;
    }

    public void setMerchandiseId(int merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(long studyTime) {
        this.studyTime = studyTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}

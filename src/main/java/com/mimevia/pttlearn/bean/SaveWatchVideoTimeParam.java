package com.mimevia.pttlearn.bean;

public class SaveWatchVideoTimeParam {

    /**
     * Its accessors are named getMId and setMId, with a capital M after the prefix.
     */
    private int mId;
    /**
     * duration, interval and utc are longs, so they hold values past the int limit, such as
     * 3,000,000,000, without overflow; nothing here checks sign or range.
     */
    private long duration;
    private long interval;
    private long utc;
    private String content;

    public int getMId() {
        return mId;
    }

    public void setMId(int mId) {
        this.mId = mId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public long getUtc() {
        return utc;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

/*
 * Pairs two strings, tagId and level, with no checks; both stay null until set, and level is not
 * parsed as a number.
 */
package com.mimevia.pttlearn.bean;

public class ShareTagBean {

    private String tagId;
    private String level;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}

/*
 * Bundles an int merchandiseId, the String tagId and ebookId, and an int freeType, each with a
 * plain getter and setter and no checks.
 */
package com.mimevia.pttlearn.bean;

public class FreeWatchParam {

    private int merchandiseId;
    private String tagId;
    private String ebookId;
    /**
     * Ints read 0 when unset, so an unset freeType or merchandiseId equals an explicit 0.
     */
    private int freeType;

    public int getMerchandiseId() {
        return merchandiseId;
    }

    public void setMerchandiseId(int merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getEbookId() {
        return ebookId;
    }

    public void setEbookId(String ebookId) {
        this.ebookId = ebookId;
    }

    public int getFreeType() {
        return freeType;
    }

    public void setFreeType(int freeType) {
        this.freeType = freeType;
    }
}

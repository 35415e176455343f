/*
 * Carries a rank type, a date type and a tag id. The two boxed Integer fields stay null until set,
 * so unset and 0 can be told apart.
 */
package com.mimevia.pttlearn.bean;

public class TrainingStudyRankDetailParam {

    /**
     * Integer, not int. Unboxing a null value, as in int t = getRankType();, throws
     * NullPointerException.
     */
    private Integer rankType;
    private Integer dateType;

    private String tagId;

    public Integer getRankType() {
        return rankType;
    }

    public void setRankType(Integer rankType) {
        this.rankType = rankType;
    }

    public Integer getDateType() {
        return dateType;
    }

    public void setDateType(Integer dateType) {
        this.dateType = dateType;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}

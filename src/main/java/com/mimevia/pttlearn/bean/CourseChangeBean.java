/*
 * Records a course choice by two int positions, an int id and a name, and formats all four in
 * toString.
 */
package com.mimevia.pttlearn.bean;

public class CourseChangeBean {
    private int fatherPos;
    private int position;
    private int merchandiseId;
    private String merchandiseName;

    public int getFatherPos() {
        return fatherPos;
    }

    public void setFatherPos(int fatherPos) {
        this.fatherPos = fatherPos;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getMerchandiseId() {
        return merchandiseId;
    }

    public void setMerchandiseId(int merchandiseId) {
        this.merchandiseId = merchandiseId;
    }

    public String getMerchandiseName() {
        return merchandiseName;
    }

    public void setMerchandiseName(String merchandiseName) {
        this.merchandiseName = merchandiseName;
    }

    /**
     * Concatenates the four fields in declaration order. For fatherPos 1, position 2,
     * merchandiseId 30 and name Math it returns CourseChangeBean{fatherPos=1, position=2,
     * merchandiseId=30, merchandiseName='Math'}. A null name prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "CourseChangeBean{fatherPos=" + fatherPos + ", position=" + position
                + ", merchandiseId=" + merchandiseId + ", merchandiseName='" + merchandiseName + "'}";
    }
}

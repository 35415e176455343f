/*
 * Mutable holder of a Long id, an account id, an Integer course id, a Long progress value and an
 * Integer type. Every field is boxed, so each may be null. The no-argument constructor leaves all
 * five null, and the other sets them all at once.
 */
package com.mimevia.pttlearn.bean.daobean;

public class CourseLearnTime {

    private Long id;
    private String accId;
    private Integer courseId;
    private Long studyProgress;
    private Integer type;

    /**
     * Parameters are assigned in order. id and studyProgress are both Long, so swapping them still
     * compiles and silently stores each in the other's field.
     */
    public CourseLearnTime(Long id, String accId, Integer courseId, Long studyProgress, Integer type) {
        this.id = id;
        this.accId = accId;
        this.courseId = courseId;
        this.studyProgress = studyProgress;
        this.type = type;
    }

    public CourseLearnTime() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccId() {
        return accId;
    }

    public void setAccId(String accId) {
        this.accId = accId;
    }

    public Integer getCourseId() {
        return courseId;
    }

    public void setCourseId(Integer courseId) {
        this.courseId = courseId;
    }

    public Long getStudyProgress() {
        return studyProgress;
    }

    public void setStudyProgress(Long studyProgress) {
        this.studyProgress = studyProgress;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

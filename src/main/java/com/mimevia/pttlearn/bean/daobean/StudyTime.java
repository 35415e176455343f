/*
 * Mutable holder of a Long id, a String account id, an Integer course id and a Long study time,
 * with paired accessors and a readable toString. Every field is boxed and starts null under the
 * no-argument constructor.
 */
package com.mimevia.pttlearn.bean.daobean;

public class StudyTime {

    private Long id;
    private String accId;
    private Integer courseId;
    private Long studyTime;

    public StudyTime(Long id, String accId, Integer courseId, Long studyTime) {
        this.id = id;
        this.accId = accId;
        this.courseId = courseId;
        this.studyTime = studyTime;
    }

    public StudyTime() {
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

    public Long getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(Long studyTime) {
        this.studyTime = studyTime;
    }

    @Override
    public String toString() {
        // Only accId is quoted, and null fields print as null. For example, new StudyTime(1L, "a",
        // 2, 30L) gives StudyTime{id=1, accId='a', courseId=2, studyTime=30}.
        return "StudyTime{" +
                "id=" + id +
                ", accId='" + accId + '\'' +
                ", courseId=" + courseId +
                ", studyTime=" + studyTime +
                '}';
    }
}

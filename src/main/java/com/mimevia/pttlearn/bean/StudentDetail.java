package com.mimevia.pttlearn.bean;

public class StudentDetail {

    public static class DataBean {

        public static class StudyCourseListBean {

            private String courseName;
            private String teacher;
            private String liveDate;
            private long studyDuration;

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getTeacher() {
                return teacher;
            }

            public void setTeacher(String teacher) {
                this.teacher = teacher;
            }

            public String getLiveDate() {
                return liveDate;
            }

            public void setLiveDate(String liveDate) {
                this.liveDate = liveDate;
            }

            public long getStudyDuration() {
                return studyDuration;
            }

            public void setStudyDuration(long studyDuration) {
                this.studyDuration = studyDuration;
            }
        }
    }
}

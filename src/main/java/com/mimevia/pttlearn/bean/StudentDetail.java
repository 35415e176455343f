/*
 * Models one student's record: an int code and a message around a DataBean holding identity,
 * company and study fields plus a list of StudyCourseListBean rows. The outer type hands back the
 * DataBean it was given, and DataBean hands back the list itself, so changes made through a getter
 * show up in this object. Nothing computes or checks values; every field is stored and returned
 * exactly as set.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class StudentDetail {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Every field is a String except studyCourseList, and any field that was never set reads as
     * null.
     */
    public static class DataBean {

        private String accId;
        private String ac_Photo;
        private String name;
        /**
         * courseCount and studyTime are Strings even though they read as quantities, so they need
         * parsing before arithmetic, and Integer.parseInt throws on a null or non-numeric value.
         */
        private String courseCount;
        private String studyTime;
        private String osysCompanyName;
        private String osysManagerName;
        private String studyCenter;
        /**
         * Null until setStudyCourseList runs; the setter keeps the caller's list reference rather
         * than a copy, so later edits to that list are visible here.
         */
        private List<StudyCourseListBean> studyCourseList;

        public String getAccId() {
            return accId;
        }

        public void setAccId(String accId) {
            this.accId = accId;
        }

        public String getAc_Photo() {
            return ac_Photo;
        }

        public void setAc_Photo(String ac_Photo) {
            this.ac_Photo = ac_Photo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCourseCount() {
            return courseCount;
        }

        public void setCourseCount(String courseCount) {
            this.courseCount = courseCount;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public void setStudyTime(String studyTime) {
            this.studyTime = studyTime;
        }

        public String getOsysCompanyName() {
            return osysCompanyName;
        }

        public void setOsysCompanyName(String osysCompanyName) {
            this.osysCompanyName = osysCompanyName;
        }

        public String getOsysManagerName() {
            return osysManagerName;
        }

        public void setOsysManagerName(String osysManagerName) {
            this.osysManagerName = osysManagerName;
        }

        public String getStudyCenter() {
            return studyCenter;
        }

        public void setStudyCenter(String studyCenter) {
            this.studyCenter = studyCenter;
        }

        public List<StudyCourseListBean> getStudyCourseList() {
            return studyCourseList;
        }

        public void setStudyCourseList(List<StudyCourseListBean> studyCourseList) {
            this.studyCourseList = studyCourseList;
        }


        /**
         * One course entry: three Strings plus studyDuration, the only numeric field in this
         * file's nested data, held as a long that defaults to 0 when unset.
         */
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

/*
 * Holds a response of a status code, a message and one DataBean of summary figures. The figures
 * fall into three groups, by SC, Cou and M prefix, and each group has a name, a sum, a study time
 * and a course count. Every figure is a String, so arithmetic or sorting needs parsing first; text
 * order also differs from numeric order, since "9" sorts after "10". Values go in through setters
 * and come out unchanged through getters, defaulting to null.
 */
package com.mimevia.pttlearn.bean;

public class BestStudyCenter {

    /**
     * Null until setData runs, so callers must check it before reading any figure.
     */
    private DataBean data;
    private int code;
    private String message;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * Counts and times are held as text. Nothing checks that they are numeric, and an unset
         * value is null rather than 0.
         */
        private String SCCourseCount;
        private String SCStudyTime;
        private String SCStudySum;
        private String StudyCenterName;
        /**
         * Eight String fields declared on one line, mirroring the SC fields above for the Cou and
         * M groups. Several of their setters assign through a parameter whose name differs only in
         * case, so the bare capitalised name is the field.
         */
        private String CouName, CouStudentSum, CouStudyTime, CouCourseCount, ManagerName, MStudentSum, MStudyTime, MCourseCount;

        public String getStudyCenterName() {
            return StudyCenterName;
        }

        public void setStudyCenterName(String studyCenterName) {
            StudyCenterName = studyCenterName;
        }

        public String getSCStudySum() {
            return SCStudySum;
        }

        public void setSCStudySum(String SCStudySum) {
            this.SCStudySum = SCStudySum;
        }

        public String getSCStudyTime() {
            return SCStudyTime;
        }

        public void setSCStudyTime(String SCStudyTime) {
            this.SCStudyTime = SCStudyTime;
        }

        public String getSCCourseCount() {
            return SCCourseCount;
        }

        public void setSCCourseCount(String SCCourseCount) {
            this.SCCourseCount = SCCourseCount;
        }

        public String getCouName() {
            return CouName;
        }

        public void setCouName(String couName) {
            CouName = couName;
        }

        public String getCouStudentSum() {
            return CouStudentSum;
        }

        public void setCouStudentSum(String couStudentSum) {
            CouStudentSum = couStudentSum;
        }

        public String getCouStudyTime() {
            return CouStudyTime;
        }

        public void setCouStudyTime(String couStudyTime) {
            CouStudyTime = couStudyTime;
        }

        public String getCouCourseCount() {
            return CouCourseCount;
        }

        public void setCouCourseCount(String couCourseCount) {
            CouCourseCount = couCourseCount;
        }

        public String getManagerName() {
            return ManagerName;
        }

        public void setManagerName(String managerName) {
            ManagerName = managerName;
        }

        public String getMStudentSum() {
            return MStudentSum;
        }

        public void setMStudentSum(String MStudentSum) {
            this.MStudentSum = MStudentSum;
        }

        public String getMStudyTime() {
            return MStudyTime;
        }

        public void setMStudyTime(String MStudyTime) {
            this.MStudyTime = MStudyTime;
        }

        public String getMCourseCount() {
            return MCourseCount;
        }

        public void setMCourseCount(String MCourseCount) {
            this.MCourseCount = MCourseCount;
        }
    }
}

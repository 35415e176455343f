/*
 * Holds a response with a code, a message and a DataBean of seven summary values about students
 * and study activity. Every value is a String, so callers that compare or add them must parse each
 * one and handle null or non-numeric text. The class itself only stores and returns the values.
 */
package com.mimevia.pttlearn.bean;

public class StudyCenterData {

    /**
     * Starts null and stays null until setData is called, so callers must check it before reading
     * the summary values.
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
         * The fields keep their capitalised names, and each setter's parameter has the same name
         * as its field. The this. prefix is therefore what makes each assignment reach the field.
         */
        private String StudentSum;
        private String NewStudent;
        private String LastStudent;
        /**
         * The Per-suffixed values are Strings like the counts. Nothing here computes them from
         * StudentSum or the other values, so nothing keeps them consistent with those values.
         */
        private String LastStudentPer;
        private String ThisMonthPer;
        private String ThisMonthStudySum;
        private String ThisStudyTimeSum;

        public String getStudentSum() {
            return StudentSum;
        }

        public void setStudentSum(String StudentSum) {
            this.StudentSum = StudentSum;
        }

        public String getNewStudent() {
            return NewStudent;
        }

        public void setNewStudent(String NewStudent) {
            this.NewStudent = NewStudent;
        }

        public String getLastStudent() {
            return LastStudent;
        }

        public void setLastStudent(String LastStudent) {
            this.LastStudent = LastStudent;
        }

        public String getLastStudentPer() {
            return LastStudentPer;
        }

        public void setLastStudentPer(String LastStudentPer) {
            this.LastStudentPer = LastStudentPer;
        }

        public String getThisMonthPer() {
            return ThisMonthPer;
        }

        public void setThisMonthPer(String ThisMonthPer) {
            this.ThisMonthPer = ThisMonthPer;
        }

        public String getThisMonthStudySum() {
            return ThisMonthStudySum;
        }

        public void setThisMonthStudySum(String ThisMonthStudySum) {
            this.ThisMonthStudySum = ThisMonthStudySum;
        }

        public String getThisStudyTimeSum() {
            return ThisStudyTimeSum;
        }

        public void setThisStudyTimeSum(String ThisStudyTimeSum) {
            this.ThisStudyTimeSum = ThisStudyTimeSum;
        }
    }
}

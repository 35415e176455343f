/*
 * Models a response whose data is a list of DataBean rows, each pairing a student count with a
 * registration time string. Code, message and data are plain fields behind accessors, with no
 * checks.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class NewAddStudent {

    private int code;
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * An int, unlike the string totals in MonthAStudent, so it reads 0 when unset.
         */
        private int studentCount;
        /**
         * Raw text; this class neither parses nor orders it.
         */
        private String addRegTime;

        public int getStudentCount() {
            return studentCount;
        }

        public void setStudentCount(int studentCount) {
            this.studentCount = studentCount;
        }

        public String getAddRegTime() {
            return addRegTime;
        }

        public void setAddRegTime(String addRegTime) {
            this.addRegTime = addRegTime;
        }
    }
}

/*
 * Wraps an int code, a message and a DataBean of seven status values. Most of these values have a
 * getter and a setter, but CbCount and LogStudyType have getters only, so they stay null unless
 * written directly.
 */
package com.mimevia.pttlearn.bean;

public class CollectEvaluateStatus {
    private int code;
    private DataBean data;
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
         * CbCount is held as a String, so any numeric use needs parsing, and getCbCount returns
         * null while it is unset.
         */
        private String CbCount;
        private String CbTime;
        private String LogStudyType;
        /**
         * The four int type fields read 0 when unset, which cannot be told apart from an explicit
         * 0.
         */
        private int courseBookingType;
        private int evaluateType;
        private int merchandiseType;

        private int LogTestPaperType;

        public String getCbCount() {
            return CbCount;
        }

        public String getLogStudyType() {
            return LogStudyType;
        }

        public int getLogTestPaperType() {
            return LogTestPaperType;
        }

        /**
         * The parameter logTestPaperType differs in case from the field LogTestPaperType, so the
         * bare assignment reaches the field. Giving the parameter the field's exact name would
         * make it a self-assignment.
         */
        public void setLogTestPaperType(int logTestPaperType) {
            LogTestPaperType = logTestPaperType;
        }

        public int getMerchandiseType() {
            return merchandiseType;
        }

        public void setMerchandiseType(int merchandiseType) {
            this.merchandiseType = merchandiseType;
        }

        public int getEvaluateType() {
            return evaluateType;
        }

        public void setEvaluateType(int evaluateType) {
            this.evaluateType = evaluateType;
        }

        public int getCourseBookingType() {
            return courseBookingType;
        }

        public void setCourseBookingType(int courseBookingType) {
            this.courseBookingType = courseBookingType;
        }

        public String getCbTime() {
            return CbTime;
        }

        public void setCbTime(String CbTime) {
            this.CbTime = CbTime;
        }
    }
}

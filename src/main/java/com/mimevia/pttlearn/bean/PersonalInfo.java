/*
 * Wraps an integer code and a message around one nested data object holding three strings. Nothing
 * is validated. Data stays null until set, so callers must check it before reading the inner
 * fields.
 */
package com.mimevia.pttlearn.bean;

public class PersonalInfo {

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
     * The fields keep their underscored names as declared, and the accessors mirror them, e.g.
     * getAc_Name for ac_Name.
     */
    public static class DataBean {

        private String accId;
        private String ac_Name;
        private String ac_Photo;

        public String getAccId() {
            return accId;
        }

        public void setAccId(String accId) {
            this.accId = accId;
        }

        public String getAc_Name() {
            return ac_Name;
        }

        public void setAc_Name(String ac_Name) {
            this.ac_Name = ac_Name;
        }

        public String getAc_Photo() {
            return ac_Photo;
        }

        public void setAc_Photo(String ac_Photo) {
            this.ac_Photo = ac_Photo;
        }
    }
}

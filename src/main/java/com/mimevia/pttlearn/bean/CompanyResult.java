/*
 * Holds a response with an int code, a message and a list of company entries, each entry carrying
 * a name, an id and a check flag. The setters store whatever reference they are given, and the
 * getters return that same list, so changes made through it are seen by every holder.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class CompanyResult {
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
         * Defaults to false on each new entry, and it is the only field here not held as a string.
         */
        private boolean check;
        private String company_name;
        private String companyId;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }
    }
}

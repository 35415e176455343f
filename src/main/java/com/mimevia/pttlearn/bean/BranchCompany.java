/*
 * Lists branch companies under a code and message, where data is a list of DataBean entries that
 * each pair a companyId with a company_name. The list is stored and returned by reference, so it
 * is null until set and edits made through the getter show in the bean.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class BranchCompany {
    private int code;
    private String message;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String companyId;
        private String company_name;

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }
    }
}

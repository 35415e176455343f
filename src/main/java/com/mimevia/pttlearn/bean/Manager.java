/*
 * Holds an int code, a message string and a list of DataBean entries, each pairing a managerId
 * string with a manager_name string. ManagerResult has the same two entry fields plus a check
 * flag, and the two types are not related, so entries cannot be passed from one list to the other
 * without copying their fields.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class Manager {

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

        private String managerId;
        private String manager_name;

        public String getManagerId() {
            return managerId;
        }

        public void setManagerId(String managerId) {
            this.managerId = managerId;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }
    }
}

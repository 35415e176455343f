/*
 * Holds an int code, a list of DataBean entries and a message string; each entry pairs
 * manager_name and managerId strings with a boolean check.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class ManagerResult {

    private int code;
    /**
     * Null until setData runs; getData returns this list itself.
     */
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
         * Starts false for each new entry and changes only through setCheck; isCheck reads it and
         * follows the boolean bean naming, so tools see a property named check.
         */
        private boolean check;
        private String manager_name;
        private String managerId;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getManager_name() {
            return manager_name;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public String getManagerId() {
            return managerId;
        }

        public void setManagerId(String managerId) {
            this.managerId = managerId;
        }
    }
}

/*
 * Wraps a status code, a message and one data record holding a role name and a role code, both
 * strings. Callers must null-check getData before reading the role, since that field stays null
 * until setData runs.
 */
package com.mimevia.pttlearn.bean;

public class UserLimit {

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
     * roleCode is a string, so comparisons against it need equals rather than ==.
     */
    public static class DataBean {

        private String roleName;
        private String roleCode;

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }
    }
}

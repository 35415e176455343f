/*
 * Holds an int code, a message string and a DataBean of account details: a token, several id
 * strings, a role int, a photo string, a name and an isRegister string. LoginResultOneKey carries
 * the same DataBean fields plus phone in a different order, and the two classes share no
 * supertype, so code reading either must use the matching class.
 */
package com.mimevia.pttlearn.bean;

public class LoginResult {
    private int code;
    private String message;
    /**
     * Null until setData runs, so getData().getToken() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a string rather than a boolean, so callers compare its text, and it stays null
         * when never set.
         */
        private String isRegister;
        private String token;
        private String accId;
        private String orgId;
        /**
         * The only int in this DataBean; it defaults to 0 when never set, and a reader cannot tell
         * that apart from a real 0.
         */
        private int role;
        private String photo;
        private String unionId;
        private String accName;

        public String getIsRegister() {
            return isRegister;
        }

        public void setIsRegister(String isRegister) {
            this.isRegister = isRegister;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAccId() {
            return accId;
        }

        public void setAccId(String accId) {
            this.accId = accId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getUnionId() {
            return unionId;
        }

        public void setUnionId(String unionId) {
            this.unionId = unionId;
        }

        public String getAccName() {
            return accName;
        }

        public void setAccName(String accName) {
            this.accName = accName;
        }
    }
}

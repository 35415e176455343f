/*
 * Holds a paged query shaped like OrderParam, but its nested parameter also carries a role name
 * and code, three lists of id strings and an integer state. Setters store what they are given and
 * getters hand back the same objects. A list passed in therefore stays shared with the caller, and
 * later changes to it show through here. Only the nested parameter implements Serializable.
 */
package com.mimevia.pttlearn.bean;

import java.io.Serializable;
import java.util.List;

public class OrderParamFilter {

    private int pageIndex;
    private int pageSize;
    private ParamBean param;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * Serializable is declared on this nested type alone. Java serialization of it succeeds only
     * if each List placed in it is itself serializable; a null list is written as null.
     */
    public static class ParamBean implements Serializable {

        private String roleName;
        private String roleCode;
        private List<String> companyIds;
        private List<String> managerIds;
        private List<String> dearIds;
        private int state;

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

        public List<String> getCompanyIds() {
            return companyIds;
        }

        public void setCompanyIds(List<String> companyIds) {
            this.companyIds = companyIds;
        }

        public List<String> getManagerIds() {
            return managerIds;
        }

        public void setManagerIds(List<String> managerIds) {
            this.managerIds = managerIds;
        }

        public List<String> getDearIds() {
            return dearIds;
        }

        public void setDearIds(List<String> dearIds) {
            this.dearIds = dearIds;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * Builds one line of text from every field. Null fields print as null, and each list
         * prints through its own toString. For example, an ArrayList gives roleName=null,
         * companyIds=[a, b], state=0.
         */
        @Override
        public String toString() {
            return "ParamBean{roleName=" + roleName
                    + ", roleCode=" + roleCode
                    + ", companyIds=" + companyIds
                    + ", managerIds=" + managerIds
                    + ", dearIds=" + dearIds
                    + ", state=" + state
                    + '}';
        }
    }
}

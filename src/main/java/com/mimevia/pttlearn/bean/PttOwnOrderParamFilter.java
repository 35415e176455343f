/*
 * Holds a paged query shaped like PttOwnOrderParam, but its nested parameter adds a role code and
 * name and three lists of id strings to the integer type. Lists are stored and returned by
 * reference, so the caller and this object share them. Only the nested parameter implements
 * Serializable, and unlike OrderParamFilter.ParamBean it has no toString.
 */
package com.mimevia.pttlearn.bean;

import java.io.Serializable;
import java.util.List;

public class PttOwnOrderParamFilter {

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
     * Java serialization of this object succeeds only if each List set here is itself
     * serializable; a null list is written as null.
     */
    public static class ParamBean implements Serializable {

        private String roleCode;
        private String roleName;
        private List<String> companyIds;
        private List<String> managerIds;
        private List<String> dearIds;
        /**
         * An int defaulting to 0; OrderParamFilter.ParamBean holds state where this one holds
         * type.
         */
        private int type;

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

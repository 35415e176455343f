/*
 * Request body for a paged, filtered detail list: page size and index at the top, and in ParamBean
 * a cashType, a role code and name, and three lists of ids. Every field defaults to 0 or null
 * until set, and the lists are stored and returned as given.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class WaitWithdrawDetailFilterParam {

    /**
     * Both paging ints default to 0 when not set.
     */
    private int pageSize;
    private int pageIndex;
    private ParamBean param;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {

        /**
         * An int, so an unset value reads as 0 rather than absent.
         */
        private int cashType;
        private String roleCode;
        private String roleName;
        /**
         * companyIds, managerIds and dearIds are separate String lists. The setters keep the
         * caller's list instance, so later changes to that list show up in this bean.
         */
        private List<String> companyIds;
        private List<String> managerIds;
        private List<String> dearIds;

        public int getCashType() {
            return cashType;
        }

        public void setCashType(int cashType) {
            this.cashType = cashType;
        }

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
    }
}

/*
 * Request holder for a shop summary query: an int dateType, start and end times as strings, three
 * id lists, and a role name and code. It stores values only.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class ShopIndexDataParam {

    /**
     * Defaults to 0 when unset, so a caller that skips setDateType reads 0 here.
     */
    private int dateType;
    /**
     * stateTime and endTime are unchecked strings; nothing here ensures that endTime follows
     * stateTime or that either has a set format.
     */
    private String stateTime;
    private String endTime;
    /**
     * The id list setters keep the caller's list reference without copying, and null stays
     * distinct from an empty list.
     */
    private List<String> companyIds;
    private List<String> managerIds;
    private List<String> dearIds;
    private String roleName;
    private String roleCode;

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public String getStateTime() {
        return stateTime;
    }

    public void setStateTime(String stateTime) {
        this.stateTime = stateTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

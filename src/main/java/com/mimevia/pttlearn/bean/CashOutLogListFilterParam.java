/*
 * Collects filter values for a cash-out log list: an int state, year, month and state times as
 * text, a role code and name, and three id lists named companyIds, managerIds and dearIds. It
 * repeats every field of CashParamFilter and adds state and the three time fields, but shares no
 * type with it, so values move between the two only by copying each field.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class CashOutLogListFilterParam {
    /**
     * Reads 0 until set, so a filter built without setState carries 0.
     */
    private int state;
    private String yearTime;
    private String monthTime;
    private String stateTime;
    private String roleCode;
    private String roleName;
    private List<String> companyIds;
    private List<String> managerIds;
    /**
     * Like the other lists, this one is stored by reference and is null until set.
     */
    private List<String> dearIds;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getYearTime() {
        return yearTime;
    }

    public void setYearTime(String yearTime) {
        this.yearTime = yearTime;
    }

    public String getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(String monthTime) {
        this.monthTime = monthTime;
    }

    public String getStateTime() {
        return stateTime;
    }

    public void setStateTime(String stateTime) {
        this.stateTime = stateTime;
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

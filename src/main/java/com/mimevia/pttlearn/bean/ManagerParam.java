/*
 * Carries two lists of string ids, for companies and managers, through accessors that store and
 * return the caller's list reference itself, with null meaning never set.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class ManagerParam {

    private List<String> CompanyIds;
    private List<String> ManagerIds;

    public List<String> getCompanyIds() {
        return CompanyIds;
    }

    public void setCompanyIds(List<String> companyIds) {
        CompanyIds = companyIds;
    }

    public List<String> getManagerIds() {
        return ManagerIds;
    }

    public void setManagerIds(List<String> managerIds) {
        ManagerIds = managerIds;
    }
}

/*
 * Carries three independent lists of String identifiers: CompanyIds, DearIds and ManagerIds. Each
 * list is stored and returned by reference without copying, and each starts null.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class StudyCenterDataParam {
    private List<String> CompanyIds;
    private List<String> DearIds;
    private List<String> ManagerIds;

    public List<String> getCompanyIds() {
        return CompanyIds;
    }

    public void setCompanyIds(List<String> companyIds) {
        // Assigned without this. because the parameter name starts in lowercase while the field
        // name starts in uppercase.
        CompanyIds = companyIds;
    }

    public List<String> getManagerIds() {
        return ManagerIds;
    }

    public void setManagerIds(List<String> managerIds) {
        ManagerIds = managerIds;
    }

    public List<String> getDearIds() {
        return DearIds;
    }

    public void setDearIds(List<String> dearIds) {
        DearIds = dearIds;
    }
}

/*
 * Bundles an integer day type with company, manager and DearIds string lists; setters keep the
 * list object passed in, so later edits to it show through the getters.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class NewAddStudentDayParam {

    /**
     * Defaults to 0 until set; this class assigns no meaning to any value.
     */
    private int DayType;
    private List<String> CompanyIds;
    private List<String> ManagerIds;
    private List<String> DearIds;

    public int getDayType() {
        return DayType;
    }

    public void setDayType(int dayType) {
        DayType = dayType;
    }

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

    public List<String> getDearIds() {
        return DearIds;
    }

    public void setDearIds(List<String> dearIds) {
        DearIds = dearIds;
    }
}

/*
 * Holds the same three id lists as the day variant, but paired with a YearTime string instead of
 * an int day type; each getter returns the stored reference, or null if unset.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class NewAddStudentYear {

    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String YearTime;
    private List<String> CompanyIds;
    private List<String> ManagerIds;
    private List<String> DearIds;

    public String getYearTime() {
        return YearTime;
    }

    public void setYearTime(String yearTime) {
        YearTime = yearTime;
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

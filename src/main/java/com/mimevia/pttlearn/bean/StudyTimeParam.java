/*
 * Same shape as StudyCourseMsgParam: a StudyTime String plus CompanyIds, ManagerIds and DearIds
 * lists, each null until set. Setters keep the caller's list reference, so the list is shared
 * rather than copied.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class StudyTimeParam {

    private String StudyTime;
    private List<String> CompanyIds;
    private List<String> ManagerIds;
    private List<String> DearIds;

    public String getStudyTime() {
        return StudyTime;
    }

    public void setStudyTime(String StudyTime) {
        this.StudyTime = StudyTime;
    }

    public List<String> getCompanyIds() {
        return CompanyIds;
    }

    public void setCompanyIds(List<String> CompanyIds) {
        this.CompanyIds = CompanyIds;
    }

    public List<String> getManagerIds() {
        return ManagerIds;
    }

    public void setManagerIds(List<String> ManagerIds) {
        this.ManagerIds = ManagerIds;
    }

    public List<String> getDearIds() {
        return DearIds;
    }

    public void setDearIds(List<String> DearIds) {
        this.DearIds = DearIds;
    }
}

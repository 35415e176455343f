/*
 * Carries request values: a StudyTime String and three lists of String ids named CompanyIds,
 * ManagerIds and DearIds, each null until set. Each setter stores the caller's list reference
 * itself, so later changes to that list show through the getter.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class StudyCourseMsgParam {

    /**
     * Kept as a plain String with no format check or parsing.
     */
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

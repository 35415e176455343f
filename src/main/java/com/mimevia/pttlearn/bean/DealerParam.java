/*
 * Plain data holder for three separate lists of string ids: `CompanyIds`, `ManagerIds` and
 * `DearIds`. Each list is stored and returned by reference and is null until set.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class DealerParam {

    private List<String> CompanyIds;
    private List<String> ManagerIds;
    private List<String> DearIds;

    /**
     * Returns the stored list itself, so changes through it alter this object.
     */
    public List<String> getCompanyIds() {
        return CompanyIds;
    }

    /**
     * Keeps the caller's reference rather than a copy.
     */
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

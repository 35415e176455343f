/*
 * Builds a filter request from a keyword plus four lists of id strings. The first two lists are
 * typed as List, while courtIds and dearIds are typed as ArrayList, so their setters accept only
 * ArrayList instances and their getters return that concrete type.
 */
package com.mimevia.pttlearn.bean;

import java.util.ArrayList;
import java.util.List;

public class GetDealerParam {
    private String keyword;
    /**
     * Each list is stored as passed and returned as the same reference, so edits made after
     * setting show in the request.
     */
    private List<String> companyIds;
    private List<String> managerIds;
    private ArrayList<String> courtIds;
    private ArrayList<String> dearIds;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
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

    public ArrayList<String> getCourtIds() {
        return courtIds;
    }

    public void setCourtIds(ArrayList<String> courtIds) {
        this.courtIds = courtIds;
    }

    public ArrayList<String> getDearIds() {
        return dearIds;
    }

    public void setDearIds(ArrayList<String> dearIds) {
        this.dearIds = dearIds;
    }
}

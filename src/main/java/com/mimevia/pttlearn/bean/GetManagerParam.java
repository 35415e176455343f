/*
 * Builds a filter request from a keyword, a List of companyIds and an ArrayList of managerIds. It
 * has the same shape as GetDealerParam without that class's last two lists.
 */
package com.mimevia.pttlearn.bean;

import java.util.ArrayList;
import java.util.List;

public class GetManagerParam {
    private String keyword;
    private List<String> companyIds;
    /**
     * Because this field is typed as ArrayList, setManagerIds does not compile when given another
     * List implementation.
     */
    private ArrayList<String> managerIds;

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

    public ArrayList<String> getManagerIds() {
        return managerIds;
    }

    public void setManagerIds(ArrayList<String> managerIds) {
        this.managerIds = managerIds;
    }
}

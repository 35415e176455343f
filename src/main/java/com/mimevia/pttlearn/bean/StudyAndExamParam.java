/*
 * Paged request in which pageIndex and pageSize sit at the top level while the filter fields live
 * in a nested ParamBean. Both ints default to 0 and param defaults to null, so a caller that skips
 * setParam leaves getParam returning null.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class StudyAndExamParam {

    private int pageIndex;
    private int pageSize;
    private ParamBean param;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * Filters by three lists of id strings plus a studyTime string; each list setter stores the
     * given reference, so a list built by the caller stays shared with this object.
     */
    public static class ParamBean {

        private List<String> companyIds;
        private List<String> dearIds;
        private List<String> managerIds;
        private String studyTime;

        public List<String> getCompanyIds() {
            return companyIds;
        }

        public void setCompanyIds(List<String> companyIds) {
            this.companyIds = companyIds;
        }

        public List<String> getDearIds() {
            return dearIds;
        }

        public void setDearIds(List<String> dearIds) {
            this.dearIds = dearIds;
        }

        public List<String> getManagerIds() {
            return managerIds;
        }

        public void setManagerIds(List<String> managerIds) {
            this.managerIds = managerIds;
        }

        public String getStudyTime() {
            return studyTime;
        }

        public void setStudyTime(String studyTime) {
            this.studyTime = studyTime;
        }
    }
}

/*
 * Paged request whose nested ParamBean combines a type string and an stName string with company,
 * manager and dearIds id lists and a time string. Unlike StudyAndExamParam, param is declared
 * before the paging ints and the time field is named stdyTime. Code that moves filters between the
 * two types must therefore map studyTime to stdyTime by hand.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class StudyCourseDetailParam {

    private ParamBean param;
    private int pageIndex;
    private int pageSize;

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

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

    /**
     * Every field defaults to null; the three list setters keep the passed list reference, so the
     * caller and this bean share one list.
     */
    public static class ParamBean {

        private String type;
        private List<String> companyIds;
        private List<String> managerIds;
        private List<String> dearIds;
        /**
         * The accessors are getStdyTime and setStdyTime, matching this field name, so renaming the
         * field together with them changes the bean property name.
         */
        private String stdyTime;
        private String stName;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public List<String> getDearIds() {
            return dearIds;
        }

        public void setDearIds(List<String> dearIds) {
            this.dearIds = dearIds;
        }

        public String getStdyTime() {
            return stdyTime;
        }

        public void setStdyTime(String stdyTime) {
            this.stdyTime = stdyTime;
        }

        public String getStName() {
            return stName;
        }

        public void setStName(String stName) {
            this.stName = stName;
        }
    }
}

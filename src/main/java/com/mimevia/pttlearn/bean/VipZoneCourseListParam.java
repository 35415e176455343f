/*
 * Request body for a paged course list filtered by one tag: pageSize and pageIndex sit at the top
 * level, and the filter sits in the nested ParamBean under param.
 */
package com.mimevia.pttlearn.bean;

public class VipZoneCourseListParam {

    private int pageSize;
    private int pageIndex;
    private ParamBean param;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    public static class ParamBean {

        /**
         * Held as a String, while VipZoneTag.DataBean holds tagId as an int, so a tag picked from
         * that list needs converting, e.g. 7 becomes "7".
         */
        private String tagId;

        public String getTagId() {
            return tagId;
        }

        public void setTagId(String tagId) {
            this.tagId = tagId;
        }
    }
}

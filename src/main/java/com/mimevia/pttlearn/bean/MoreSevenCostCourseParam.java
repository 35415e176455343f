/*
 * Builds a paging request in which pageSize and pageIndex select a page and the nested ParamBean
 * carries a tagId filter. Both ints default to 0, and param stays null until set.
 */
package com.mimevia.pttlearn.bean;

public class MoreSevenCostCourseParam {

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
         * A primitive int, so an unset tag reads as 0 rather than null.
         */
        private int tagId;

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }
    }
}

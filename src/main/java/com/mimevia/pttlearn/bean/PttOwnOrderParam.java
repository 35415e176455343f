/*
 * Holds a paged query: a page size, a page index and a nested parameter with one integer type. All
 * the ints default to 0 until set, so a page index that was never set reads as 0.
 */
package com.mimevia.pttlearn.bean;

public class PttOwnOrderParam {

    private ParamBean param;
    private int pageSize;
    private int pageIndex;

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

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

    /**
     * Carries the single type filter.
     */
    public static class ParamBean {

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

/*
 * Builds a paged request from a page index, a page size and a nested filter that holds one int use
 * type.
 */
package com.mimevia.pttlearn.bean;

public class CouponListParam {
    /**
     * Null until setParam is called, so a fresh object carries no filter.
     */
    private ParamBean param;
    /**
     * Neither page value is range-checked, and both start at 0.
     */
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

    public static class ParamBean {
        private int useType;

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }
    }
}

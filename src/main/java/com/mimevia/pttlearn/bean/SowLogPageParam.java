/*
 * Paged request holder: int pageIndex and pageSize plus a ParamBean with a sowNumber string and an
 * int state. Nothing here bounds the page values.
 */
package com.mimevia.pttlearn.bean;

public class SowLogPageParam {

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

    public static class ParamBean {

        private String sowNumber;
        /**
         * An int that reads 0 when unset, so a ParamBean whose state was never set looks the same
         * as one set to 0.
         */
        private int state;

        public String getSowNumber() {
            return sowNumber;
        }

        public void setSowNumber(String sowNumber) {
            this.sowNumber = sowNumber;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}

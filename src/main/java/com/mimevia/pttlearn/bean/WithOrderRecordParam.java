/*
 * Request body for a paged record list keyed by one cash log id and a cashType, with the same
 * pageSize, pageIndex and nested param layout as the other list parameter beans.
 */
package com.mimevia.pttlearn.bean;

public class WithOrderRecordParam {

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
         * A String id, null until set; the cashType beside it is an int and defaults to 0.
         */
        private String cashLogId;
        private int cashType;

        public String getCashLogId() {
            return cashLogId;
        }

        public void setCashLogId(String cashLogId) {
            this.cashLogId = cashLogId;
        }

        public int getCashType() {
            return cashType;
        }

        public void setCashType(int cashType) {
            this.cashType = cashType;
        }
    }
}

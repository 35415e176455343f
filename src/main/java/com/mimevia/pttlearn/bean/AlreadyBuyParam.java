/*
 * Describes a paged query: page index and size, plus a ParamBean of filters made of keyword text,
 * a purchase type, a study state and an order type. The three filter ints default to 0 when not
 * set, so a caller that leaves one alone still carries 0 for it.
 */
package com.mimevia.pttlearn.bean;

public class AlreadyBuyParam {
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
        /**
         * Named keywords here but keyword in ActualOperationParam's ParamBean, so the two param
         * classes are not interchangeable.
         */
        private String keywords;
        private int purchaseType;
        private int studyState;
        private int orderType;

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public int getPurchaseType() {
            return purchaseType;
        }

        public void setPurchaseType(int purchaseType) {
            this.purchaseType = purchaseType;
        }

        public int getStudyState() {
            return studyState;
        }

        public void setStudyState(int studyState) {
            this.studyState = studyState;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }
    }
}

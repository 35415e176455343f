/*
 * Builds a paged request from two int page values and a ParamBean that holds an int merchandise
 * id, an int type and three String id lists, each exposed by plain get/set pairs.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class OneCourseStudyRankParam {

    private int pageIndex;
    private int pageSize;
    /**
     * Null until set, so a request built without setParam carries no merchandise id, type or id
     * lists.
     */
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

        private int merchandiseId;
        private int type;
        /**
         * The three id lists default to null, not to empty lists, and are stored by reference, so
         * adding to a list after setting it changes what the getter returns.
         */
        private List<String> companyIds;
        private List<String> dealerIds;
        private List<String> managerIds;

        public int getMerchandiseId() {
            return merchandiseId;
        }

        public void setMerchandiseId(int merchandiseId) {
            this.merchandiseId = merchandiseId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<String> getCompanyIds() {
            return companyIds;
        }

        public void setCompanyIds(List<String> companyIds) {
            this.companyIds = companyIds;
        }

        public List<String> getDealerIds() {
            return dealerIds;
        }

        public void setDealerIds(List<String> dealerIds) {
            this.dealerIds = dealerIds;
        }

        public List<String> getManagerIds() {
            return managerIds;
        }

        public void setManagerIds(List<String> managerIds) {
            this.managerIds = managerIds;
        }
    }
}

/*
 * Carries a paging request made of two int page values and a nested ParamBean that holds a single
 * String category id, each with a plain getter and setter.
 */
package com.mimevia.pttlearn.bean;

public class NewHomeBottomParam {

    /**
     * Both ints default to 0 when never set, so a caller has to set them explicitly to send any
     * other page or size.
     */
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

        private String essayCategoryId;

        public String getEssayCategoryId() {
            return essayCategoryId;
        }

        public void setEssayCategoryId(String essayCategoryId) {
            this.essayCategoryId = essayCategoryId;
        }
    }
}

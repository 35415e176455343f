/*
 * Builds a paged request from a page index, a page size and a param object made of an int type and
 * a keyword string. It matches HistoryParam field for field, though the two are separate types.
 */
package com.mimevia.pttlearn.bean;

public class HistoryRecordParam {
    /**
     * The paging ints read 0 when unset, and no setter checks them, so negative values pass
     * through unchanged.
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
        private int type;
        private String keyword;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}

/*
 * Carries only a page index and a page size as ints, both 0 until set; unlike LatestLearnParam it
 * has no nested parameter object.
 */
package com.mimevia.pttlearn.bean;

public class LoadMoreParam {
    private int pageIndex;
    private int pageSize;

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
}

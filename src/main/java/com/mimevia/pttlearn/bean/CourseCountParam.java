/*
 * Carries only a page size and a page index, both ints that start at 0 and are not checked for
 * range.
 */
package com.mimevia.pttlearn.bean;

public class CourseCountParam {
    private int pageSize;
    private int pageIndex;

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
}

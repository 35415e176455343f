/*
 * Carries a single keyword string with no nesting, paging or validation.
 */
package com.mimevia.pttlearn.bean;

public class SearchParam {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}

/*
 * Request holder that pairs an accountId with a yearMonth string; both are free-form Strings with
 * no format check and are null until set.
 */
package com.mimevia.pttlearn.bean;

public class StudentDetailParam {

    private String accountId;
    private String yearMonth;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}

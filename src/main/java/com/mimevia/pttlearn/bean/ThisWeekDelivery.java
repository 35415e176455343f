/*
 * Response whose data is a List of DataBean entries, each holding childbirthDate and sowNumber as
 * Strings.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class ThisWeekDelivery {

    private int code;
    /**
     * Null until setData is called; the setter keeps the given list reference, so the caller's
     * list and this object's data are the same list.
     */
    private List<DataBean> data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * Both are Strings with no format check, so sorting by childbirthDate or summing sowNumber
         * needs parsing first.
         */
        private String childbirthDate;
        private String sowNumber;

        public String getChildbirthDate() {
            return childbirthDate;
        }

        public void setChildbirthDate(String childbirthDate) {
            this.childbirthDate = childbirthDate;
        }

        public String getSowNumber() {
            return sowNumber;
        }

        public void setSowNumber(String sowNumber) {
            this.sowNumber = sowNumber;
        }
    }
}

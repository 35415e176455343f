/*
 * Holds a response with a code, a message and a list of dealer entries, each holding a string id
 * and a name.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class Dealer {
    private int code;
    private String message;
    /**
     * A list left unset reads null, and the getter returns the stored reference itself rather than
     * a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String dealerId;
        /**
         * The underscore stays in the accessor names getGs_name and setGs_name, so renaming the
         * field means renaming both.
         */
        private String gs_name;

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getGs_name() {
            return gs_name;
        }

        public void setGs_name(String gs_name) {
            this.gs_name = gs_name;
        }
    }
}

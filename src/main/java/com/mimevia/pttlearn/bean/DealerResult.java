/*
 * Holds a response with a code, a message and a list of dealer entries that carry a check flag,
 * defaulting to false, besides a name and an id.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class DealerResult {
    private int code;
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
        private String gs_name;
        private String dealerId;
        /**
         * The only per-entry selection state. It follows boolean getter naming, so the accessor
         * pair is isCheck and setCheck rather than getCheck.
         */
        private boolean check;

        public String getGs_name() {
            return gs_name;
        }

        public void setGs_name(String gs_name) {
            this.gs_name = gs_name;
        }

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}

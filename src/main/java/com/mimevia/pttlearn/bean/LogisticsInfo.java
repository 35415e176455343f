/*
 * Holds an int code, a message string and a DataBean with two identifying strings, a send time
 * string and two lists: OrderproductBean entries pairing a logo with an int count, and
 * TrackListBean entries pairing content text with a time string. No sorting, counting or
 * validation happens here, so the lists keep whatever order and length they were set with.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class LogisticsInfo {
    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String logsiticsCompany;
        private String logsiticCode;
        private String sendTime;
        /**
         * Both lists stay null, not empty, until their setters run, so loops over them need a null
         * check.
         */
        private List<OrderproductBean> orderproduct;
        private List<TrackListBean> trackList;

        public String getLogsiticsCompany() {
            return logsiticsCompany;
        }

        public void setLogsiticsCompany(String logsiticsCompany) {
            this.logsiticsCompany = logsiticsCompany;
        }

        public String getLogsiticCode() {
            return logsiticCode;
        }

        public void setLogsiticCode(String logsiticCode) {
            this.logsiticCode = logsiticCode;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        /**
         * Returns the stored list itself rather than a copy, so edits made through it change this
         * DataBean.
         */
        public List<OrderproductBean> getOrderproduct() {
            return orderproduct;
        }

        public void setOrderproduct(List<OrderproductBean> orderproduct) {
            this.orderproduct = orderproduct;
        }

        public List<TrackListBean> getTrackList() {
            return trackList;
        }

        public void setTrackList(List<TrackListBean> trackList) {
            this.trackList = trackList;
        }

        public static class OrderproductBean {
            private String logo;
            /**
             * Defaults to 0 when never set; nothing here keeps it positive.
             */
            private int count;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        public static class TrackListBean {
            private String trackContent;
            /**
             * Kept as a string, so ordering track entries by time needs parsing at the call site.
             */
            private String trackTime;

            public String getTrackContent() {
                return trackContent;
            }

            public void setTrackContent(String trackContent) {
                this.trackContent = trackContent;
            }

            public String getTrackTime() {
                return trackTime;
            }

            public void setTrackTime(String trackTime) {
                this.trackTime = trackTime;
            }
        }
    }
}

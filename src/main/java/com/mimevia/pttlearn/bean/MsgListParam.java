/*
 * Builds a paged message-list request in which pageIndex and pageSize choose the page and the
 * nested ParamBean narrows it by messageType. The ints default to 0, and param is null until set.
 */
package com.mimevia.pttlearn.bean;

public class MsgListParam {

    private ParamBean param;
    private int pageIndex;
    private int pageSize;

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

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

    public static class ParamBean {

        /**
         * A String, so an unset filter is null rather than a sentinel value.
         */
        private String messageType;

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }
    }
}

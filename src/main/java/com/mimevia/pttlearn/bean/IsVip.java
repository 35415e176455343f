/*
 * Holds membership status as plain data: a code, a message and a DataBean with five int fields,
 * two Strings and a nested HomeMemberInfoBean carrying one url. Nothing is computed here, so
 * related values such as memberEndDate and remainderDays are only as consistent as the setter
 * calls that filled them.
 */
package com.mimevia.pttlearn.bean;

public class IsVip {
    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
         * state, jumpCard, memberLevel, showState and remainderDays are primitive ints, so each
         * reads 0 when never set, and an unset value looks the same as a real 0.
         */
        private int state;
        /**
         * Null until setHomeMemberInfo runs, so check it before calling getUrl on it.
         */
        private HomeMemberInfoBean homeMemberInfo;
        private String memberEndDate;
        private String firstUrl;
        private int jumpCard;
        private int memberLevel;
        private int showState;
        /**
         * Not derived from memberEndDate; the two are stored separately, so a remainderDays of 5
         * stays 5 however much time passes, until the setter runs again.
         */
        private int remainderDays;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public HomeMemberInfoBean getHomeMemberInfo() {
            return homeMemberInfo;
        }

        public void setHomeMemberInfo(HomeMemberInfoBean homeMemberInfo) {
            this.homeMemberInfo = homeMemberInfo;
        }

        public String getMemberEndDate() {
            return memberEndDate;
        }

        public void setMemberEndDate(String memberEndDate) {
            this.memberEndDate = memberEndDate;
        }

        public String getFirstUrl() {
            return firstUrl;
        }

        public void setFirstUrl(String firstUrl) {
            this.firstUrl = firstUrl;
        }

        public int getJumpCard() {
            return jumpCard;
        }

        public void setJumpCard(int jumpCard) {
            this.jumpCard = jumpCard;
        }

        public int getMemberLevel() {
            return memberLevel;
        }

        public void setMemberLevel(int memberLevel) {
            this.memberLevel = memberLevel;
        }

        public int getShowState() {
            return showState;
        }

        public void setShowState(int showState) {
            this.showState = showState;
        }

        public int getRemainderDays() {
            return remainderDays;
        }

        public void setRemainderDays(int remainderDays) {
            this.remainderDays = remainderDays;
        }

        public static class HomeMemberInfoBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}

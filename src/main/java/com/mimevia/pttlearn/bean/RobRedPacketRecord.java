package com.mimevia.pttlearn.bean;

import java.util.List;

public class RobRedPacketRecord {

    private int code;
    /**
     * Null until setData is called, so callers must check it before reading any DataBean value.
     */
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

        private String nickName;
        private String hbType;
        private String wishing;
        /**
         * The only float among the amount fields, so it can carry fractions while amount and
         * selfAmount cannot; float is binary, so a value such as 0.1 is held only approximately
         * (about 0.100000001) and exact comparisons against decimal literals can fail.
         */
        private float robAmount;
        private int selfAmount;
        /**
         * The setter keeps the given list reference, not a copy, and the field stays null until
         * set, so iterating getRobHbLog() needs a null check.
         */
        private List<RobHbLogBean> robHbLog;
        /**
         * amount, hbCount and second are primitives that read 0 when unset, which cannot be
         * distinguished from explicit zeros.
         */
        private int amount;
        private int hbCount;
        private int second;
        /**
         * A String here, while other types in this package hold an account id as an int, so values
         * moved between them need conversion.
         */
        private String accountId;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHbType() {
            return hbType;
        }

        public void setHbType(String hbType) {
            this.hbType = hbType;
        }

        public String getWishing() {
            return wishing;
        }

        public void setWishing(String wishing) {
            this.wishing = wishing;
        }

        public float getRobAmount() {
            return robAmount;
        }

        public void setRobAmount(float robAmount) {
            this.robAmount = robAmount;
        }

        public int getSelfAmount() {
            return selfAmount;
        }

        public void setSelfAmount(int selfAmount) {
            this.selfAmount = selfAmount;
        }

        public List<RobHbLogBean> getRobHbLog() {
            return robHbLog;
        }

        public void setRobHbLog(List<RobHbLogBean> robHbLog) {
            this.robHbLog = robHbLog;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getHbCount() {
            return hbCount;
        }

        public void setHbCount(int hbCount) {
            this.hbCount = hbCount;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        /**
         * Static nested inside DataBean, so entries can be built on their own and collected into
         * the list passed to setRobHbLog.
         */
        public static class RobHbLogBean {

            private int amount;
            /**
             * Defaults to false when never set, so an entry with no bestLuck value reads the same
             * as one explicitly set to false.
             */
            private boolean bestLuck;
            private String faceUrl;
            private String nickName;
            private String createTime;

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            /**
             * Uses the is prefix that the JavaBeans convention gives boolean getters, so the
             * property is named bestLuck.
             */
            public boolean isBestLuck() {
                return bestLuck;
            }

            public void setBestLuck(boolean bestLuck) {
                this.bestLuck = bestLuck;
            }

            public String getFaceUrl() {
                return faceUrl;
            }

            public void setFaceUrl(String faceUrl) {
                this.faceUrl = faceUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}

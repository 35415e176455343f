/*
 * Holds a status code and one data record with two ints, status and amount; unlike most responses
 * here it has no message field. Both ints default to 0, so a missing data object and a zeroed one
 * differ only in whether getData returns null.
 */
package com.mimevia.pttlearn.bean;

public class TrueOpenReadPacket {

    private int code;
    private DataBean data;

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

    public static class DataBean {

        private int status;
        private int amount;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }
}

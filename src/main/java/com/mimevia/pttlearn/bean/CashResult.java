/*
 * Wraps an int code, a message and a DataBean of nine String amounts, each with a plain getter and
 * setter. Nothing is computed or checked, so values come back exactly as set, or null when unset.
 */
package com.mimevia.pttlearn.bean;

public class CashResult {
    /**
     * Primitive int, so an unset code reads as 0.
     */
    private int code;
    private DataBean data;
    private String message;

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

    /**
     * All nine amounts are Strings, so any arithmetic needs parsing first. Double.parseDouble
     * throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    public static class DataBean {
        /**
         * sumNoCashout and noCashout are separate fields; setting one leaves the other untouched.
         */
        private String sumNoCashout;
        private String sumAmount;
        private String cashoutAmount;
        private String alreadyCashout;
        private String monthAlreadyCashout;
        private String noCashout;
        /**
         * feeRate, chargedFee and actualCashout are stored independently, and no method checks
         * that one follows from the others, so inconsistent values are kept as given.
         */
        private String feeRate;
        private String chargedFee;
        private String actualCashout;

        public String getSumNoCashout() {
            return sumNoCashout;
        }

        public void setSumNoCashout(String sumNoCashout) {
            this.sumNoCashout = sumNoCashout;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(String sumAmount) {
            this.sumAmount = sumAmount;
        }

        public String getCashoutAmount() {
            return cashoutAmount;
        }

        public void setCashoutAmount(String cashoutAmount) {
            this.cashoutAmount = cashoutAmount;
        }

        public String getAlreadyCashout() {
            return alreadyCashout;
        }

        public void setAlreadyCashout(String alreadyCashout) {
            this.alreadyCashout = alreadyCashout;
        }

        public String getMonthAlreadyCashout() {
            return monthAlreadyCashout;
        }

        public void setMonthAlreadyCashout(String monthAlreadyCashout) {
            this.monthAlreadyCashout = monthAlreadyCashout;
        }

        public String getNoCashout() {
            return noCashout;
        }

        public void setNoCashout(String noCashout) {
            this.noCashout = noCashout;
        }

        public String getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(String feeRate) {
            this.feeRate = feeRate;
        }

        public String getChargedFee() {
            return chargedFee;
        }

        public void setChargedFee(String chargedFee) {
            this.chargedFee = chargedFee;
        }

        public String getActualCashout() {
            return actualCashout;
        }

        public void setActualCashout(String actualCashout) {
            this.actualCashout = actualCashout;
        }
    }
}

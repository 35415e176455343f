/*
 * Mutable holder for shop details: code and message around a DataBean of seven strings, namely
 * shopName, legalName, three legal ID fields, gspCert and businessLicense. Nothing here checks,
 * parses or loads those values.
 */
package com.mimevia.pttlearn.bean;

public class ShopInfoFilter {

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
         * Each field starts null and is set on its own, so a caller showing them must handle any
         * subset being absent.
         */
        private String shopName;
        private String legalName;
        /**
         * Kept as a String with no parsing, so whatever format it arrives in is what
         * getLegalIDValid returns.
         */
        private String legalIDValid;
        /**
         * legalIDFront and legalIDReverse are plain strings; this class neither fetches nor checks
         * what they refer to.
         */
        private String legalIDFront;
        private String legalIDReverse;
        private String gspCert;
        private String businessLicense;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getLegalName() {
            return legalName;
        }

        public void setLegalName(String legalName) {
            this.legalName = legalName;
        }

        public String getLegalIDValid() {
            return legalIDValid;
        }

        public void setLegalIDValid(String legalIDValid) {
            this.legalIDValid = legalIDValid;
        }

        public String getLegalIDFront() {
            return legalIDFront;
        }

        public void setLegalIDFront(String legalIDFront) {
            this.legalIDFront = legalIDFront;
        }

        public String getLegalIDReverse() {
            return legalIDReverse;
        }

        public void setLegalIDReverse(String legalIDReverse) {
            this.legalIDReverse = legalIDReverse;
        }

        public String getGspCert() {
            return gspCert;
        }

        public void setGspCert(String gspCert) {
            this.gspCert = gspCert;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }
    }
}

/*
 * Declares no fields of its own; all state sits in the static nested ItemsBean, which can be
 * created without any SubsidyRank instance.
 */
package com.mimevia.pttlearn.bean;

public class SubsidyRank {

    public static class ItemsBean {

        /**
         * rank is the only int; productCount, registerCount and total are Strings, so total is
         * stored as given and is not computed from the two counts here.
         */
        private int rank;
        private String ac_photo;
        private String name;
        private String productCount;
        private String registerCount;
        private String total;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getAc_photo() {
            return ac_photo;
        }

        public void setAc_photo(String ac_photo) {
            this.ac_photo = ac_photo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProductCount() {
            return productCount;
        }

        public void setProductCount(String productCount) {
            this.productCount = productCount;
        }

        public String getRegisterCount() {
            return registerCount;
        }

        public void setRegisterCount(String registerCount) {
            this.registerCount = registerCount;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}

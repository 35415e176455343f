/*
 * Models a recommendation response whose single DataBean holds two separate lists:
 * CoursereCommendBean course entries and ProductCommendBean product entries. The lists are
 * independent, so either can be null or empty while the other has entries. Every member is a plain
 * field behind getter/setter pairs.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class NewCourseRecommend {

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
         * The field and its accessors are spelled coursereCommend, so the bean property is
         * coursereCommend. Any name-based lookup needs that exact spelling.
         */
        private List<CoursereCommendBean> coursereCommend;
        private List<ProductCommendBean> productCommend;

        public List<CoursereCommendBean> getCoursereCommend() {
            return coursereCommend;
        }

        public void setCoursereCommend(List<CoursereCommendBean> coursereCommend) {
            this.coursereCommend = coursereCommend;
        }

        public List<ProductCommendBean> getProductCommend() {
            return productCommend;
        }

        public void setProductCommend(List<ProductCommendBean> productCommend) {
            this.productCommend = productCommend;
        }

        /**
         * One recommended course entry; each field is null, or 0 for id, until set.
         */
        public static class CoursereCommendBean {

            /**
             * An int id, unlike the string id in MyCollect.DataBean.
             */
            private int id;
            private String logo;
            private String name;
            /**
             * liveBegin and type are raw strings; this class neither parses the time nor restricts
             * the type values.
             */
            private String liveBegin;
            private String type;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLiveBegin() {
                return liveBegin;
            }

            public void setLiveBegin(String liveBegin) {
                this.liveBegin = liveBegin;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Holds a logo, a product name and a cash string; of these, only logo is also a field of
         * CoursereCommendBean.
         */
        public static class ProductCommendBean {

            private String logo;
            private String productName;
            /**
             * cash is text, so sums or comparisons need parsing and a null check first.
             */
            private String cash;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getCash() {
                return cash;
            }

            public void setCash(String cash) {
                this.cash = cash;
            }
        }
    }
}

/*
 * Only a nested type carries values: a price and a range, both doubles, and an area string. The
 * outer class itself declares no fields.
 */
package com.mimevia.pttlearn.bean;

public class PigPrice {

    /**
     * Doubles default to 0.0, so an unset price and a true zero price look the same.
     */
    public static class DataBean {

        private double price;
        private double range;
        private String area;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getRange() {
            return range;
        }

        public void setRange(double range) {
            this.range = range;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}

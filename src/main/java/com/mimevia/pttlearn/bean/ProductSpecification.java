/*
 * Holds a list of key/value string pairs. The list is null until set, and entries keep the order
 * they were given in. Duplicate keys stay as separate entries because nothing merges them.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class ProductSpecification {

    private List<SpecificationBean> specification;

    public List<SpecificationBean> getSpecification() {
        return specification;
    }

    public void setSpecification(List<SpecificationBean> specification) {
        this.specification = specification;
    }

    public static class SpecificationBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}

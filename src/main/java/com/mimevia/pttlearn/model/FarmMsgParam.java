/*
 * Mutable holder of four String fields for a farm, its name, piggery, sowsCount and address, each
 * with a plain getter and setter and null until set.
 */
package com.mimevia.pttlearn.model;

public class FarmMsgParam {

    private String name;
    private String piggery;
    private String sowsCount;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPiggery() {
        return piggery;
    }

    public void setPiggery(String piggery) {
        this.piggery = piggery;
    }

    public String getSowsCount() {
        return sowsCount;
    }

    public void setSowsCount(String sowsCount) {
        this.sowsCount = sowsCount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

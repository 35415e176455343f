package com.mimevia.pttlearn.bean;

public class RegisteParam {

    /**
     * Primitive, so it reads 0 until set, while every String field reads null until set.
     */
    private int client;
    private String versionNo;
    private String name;
    private String address;
    private String phone;
    private String code;
    private String piggery;
    /**
     * Held as a String, not a number, so any text is accepted; code that needs a count must parse
     * it and handle non-numeric or null values itself.
     */
    private String sowsCount;

    public int getClient() {
        return client;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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
}

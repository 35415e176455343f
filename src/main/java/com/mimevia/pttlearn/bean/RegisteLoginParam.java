package com.mimevia.pttlearn.bean;

public class RegisteLoginParam {

    /**
     * Defaults to 0 when never set; the other four fields default to null.
     */
    private int client;
    private String versionNo;
    private String name;
    private String phone;
    /**
     * Declared as a String here, unlike the integer code fields in the response types of this
     * package.
     */
    private String code;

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
}

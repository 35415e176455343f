/*
 * Plain holder for two strings, `model` and `row`, set and read back unchanged; both are null
 * until set.
 */
package com.mimevia.pttlearn.bean;

public class DoSupportParam {

    private String model;
    private String row;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRow() {
        return row;
    }

    public void setRow(String row) {
        this.row = row;
    }
}

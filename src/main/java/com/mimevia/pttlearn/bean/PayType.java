/*
 * Holds a single integer under data, which is 0 until setData is called.
 */
package com.mimevia.pttlearn.bean;

public class PayType {

    private int data;

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}

/*
 * Holds an Integer code, a list of DataBean entries and a message string, and DataBean declares no
 * fields.
 */
package com.mimevia.pttlearn.bean;

import java.util.List;

public class LuckBagDetail {
    /**
     * A boxed Integer that stays null when never set, so unboxing getCode() into an int then
     * throws NullPointerException.
     */
    private Integer code;
    private List<DataBean> data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {
    }
}

/*
 * Holds a response made of an int code, a string data payload and a message, each read and written
 * through plain getters and setters that do no checking.
 */
package com.mimevia.pttlearn.bean;

public class CommonResponse {
    private int code;
    /**
     * A single string, so any structured payload stays unparsed in this class; it reads null until
     * setData is called.
     */
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Response envelope with a nullable Integer code, an untyped data payload and a message.
 */
package com.mimevia.pttlearn.bean;

public class VoteBranchs {

    /**
     * An Integer rather than an int, so it can be null, and unboxing a null code, as in getCode()
     * == 0, throws NullPointerException.
     */
    private Integer code;
    /**
     * Typed as Object, so callers check its runtime type before casting.
     */
    private Object data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

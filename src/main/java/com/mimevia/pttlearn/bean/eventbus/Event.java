package com.mimevia.pttlearn.bean.eventbus;

/**
 * A posted event: code tells subscribers what it is about, data carries its content.
 */
public class Event<T> {

    private int code;
    private T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

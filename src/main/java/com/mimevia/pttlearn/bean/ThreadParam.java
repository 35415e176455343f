/*
 * Holds a single String thread_id behind a plain getter and setter; the value reads null until it
 * is set.
 */
package com.mimevia.pttlearn.bean;

public class ThreadParam {
    private String thread_id;

    public String getThread_id() {
        return thread_id;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }
}

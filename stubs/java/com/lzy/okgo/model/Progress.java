/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which the Maven registry does not serve: how far a
 * download has got, written from the app's callers.
 */
package com.lzy.okgo.model;

public class Progress {
    /** -1 when the server does not give the length. */
    public long totalSize = -1;
    public long currentSize;
}

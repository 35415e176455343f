/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which the Maven registry does not serve: what a request
 * reports to, written from the app's callers. Every method but convertResponse runs on the main
 * thread.
 */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import okhttp3.Call;

public abstract class Callback<T> {

    public abstract void onSuccess(Response<T> response);

    /** A failed connection, a non-2xx answer, or a body that could not be read. */
    public void onError(Response<T> response) {
    }

    /** After onSuccess or onError. */
    public void onFinish() {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Reads a 2xx answer into T on okhttp's thread. */
    public abstract T convertResponse(Call call, okhttp3.Response response) throws Exception;
}

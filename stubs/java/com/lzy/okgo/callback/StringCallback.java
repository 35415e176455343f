/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which the Maven registry does not serve: a callback that
 * receives the answer as text, written from the app's callers.
 */
package com.lzy.okgo.callback;

import okhttp3.Call;
import okhttp3.ResponseBody;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(Call call, okhttp3.Response response) throws Exception {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}

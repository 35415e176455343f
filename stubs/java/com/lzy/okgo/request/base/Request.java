/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which the Maven registry does not serve: what GET and POST
 * requests share (tag, headers, params, execute), written from the app's callers. execute runs
 * the request on okhttp's threads through OkGo's client and reports to the callback on the main
 * thread: a failure or a non-2xx answer to onError, a 2xx answer to onSuccess, then onFinish.
 */
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<>();
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        params.put(key, value, isReplace);
        return (R) this;
    }

    public R params(String key, float value, boolean... isReplace) {
        params.put(key, String.valueOf(value), isReplace);
        return (R) this;
    }

    /** The okhttp request: url, method and body; headers and tag are already on the builder. */
    protected abstract okhttp3.Request generateRequest(okhttp3.Request.Builder builder);

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        Call call;
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            if (tag != null) {
                builder.tag(tag);
            }
            call = okGo.getOkHttpClient().newCall(generateRequest(builder));
        } catch (IllegalArgumentException e) {
            // A malformed url or header value: reported like a failed request.
            fail(null, callback, e, null);
            return;
        }
        okGo.track(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, callback, e, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    if (!raw.isSuccessful()) {
                        fail(call, callback, new IOException("HTTP " + raw.code() + " " + raw.message()), raw);
                        return;
                    }
                    T body = callback.convertResponse(call, raw);
                    final Response<T> response = new Response<>(body, null, raw);
                    OkGo.getInstance().deliver(call, new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(response);
                            callback.onFinish();
                        }
                    }, true);
                } catch (Exception e) {
                    fail(call, callback, e, raw);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void fail(Call call, final Callback<T> callback, Throwable e, okhttp3.Response raw) {
        final Response<T> response = new Response<>(null, e, raw);
        OkGo.getInstance().deliver(call, new Runnable() {
            @Override
            public void run() {
                callback.onError(response);
                callback.onFinish();
            }
        }, true);
    }
}

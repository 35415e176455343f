/*
 * Stand-in for OkGo 3 (com.lzy.okgo), which the Maven registry does not serve: the entry point
 * the app's requests start from, written from the app's callers. okhttp does the work; every
 * callback runs on the main thread, and none runs for a call cancelled through cancelTag.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo instance;

    private OkHttpClient okHttpClient;
    private Handler delivery;
    private final List<Call> calls = new ArrayList<>();

    private OkGo() {
    }

    public static synchronized OkGo getInstance() {
        if (instance == null) {
            instance = new OkGo();
        }
        return instance;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Nothing here needs the application; the call starts the app's set-up chain. */
    public OkGo init(Application app) {
        return this;
    }

    /** The client every later request goes through. */
    public synchronized OkGo setOkHttpClient(OkHttpClient client) {
        if (client == null) {
            throw new NullPointerException("okHttpClient == null");
        }
        okHttpClient = client;
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Cancels the calls made with this tag; none of their callbacks runs after this. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (calls) {
            for (Call call : calls) {
                if (tag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    /** Keeps a started call findable by cancelTag until its last callback has been posted. */
    public void track(Call call) {
        synchronized (calls) {
            calls.add(call);
        }
    }

    /**
     * Runs r on the main thread unless call has been cancelled by then. last marks the call's
     * final callback, after which cancelTag no longer needs it.
     */
    public void deliver(final Call call, final Runnable r, final boolean last) {
        Handler handler;
        synchronized (this) {
            if (delivery == null) {
                delivery = new Handler(Looper.getMainLooper());
            }
            handler = delivery;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (call != null && last) {
                    synchronized (calls) {
                        calls.remove(call);
                    }
                }
                if (call == null || !call.isCanceled()) {
                    r.run();
                }
            }
        });
    }
}

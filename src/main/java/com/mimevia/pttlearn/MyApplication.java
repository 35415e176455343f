package com.mimevia.pttlearn;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.uikit.TUIKit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class MyApplication extends Application {
    // The IM SDK app id is not in the source: a placeholder.
    private static final int IM_SDK_APP_ID = 0;
    private static Context context;

    // State the screens share while the app runs.
    public static int pageIndex;
    public static String accId;
    public static String companyId;
    public static String shareType;
    public static String lifeId;
    public static String wxType;
    public static String phone;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Utils.init(this);
        OkGo.getInstance().init(this).setOkHttpClient(httpClient());
        TUIKit.init(this, IM_SDK_APP_ID);
    }

    public static Context getContext() {
        return context;
    }

    /**
     * The client every request goes through. When the system property pttlearn.server is set
     * (e.g. http://127.0.0.1:18080), each request is sent to that scheme, host and port instead,
     * keeping its path and query.
     */
    static OkHttpClient httpClient() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String server = System.getProperty("pttlearn.server");
            if (server != null && !server.isEmpty()) {
                HttpUrl to = HttpUrl.get(server);
                HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
                request = request.newBuilder().url(url).build();
            }
            return chain.proceed(request);
        }).build();
    }
}

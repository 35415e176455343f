package com.mimevia.pttlearn;

import android.app.Application;
import android.content.Context;

public class MyApplication extends Application {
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
    }

    public static Context getContext() {
        return context;
    }
}

package com.mimevia.pttlearn.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.mimevia.pttlearn.MyApplication;

/** A WeChat app on the device, as the WeChat SDK looks it up (package and its open-SDK level). */
public final class WeChatApp {
    /** The open-SDK level of a WeChat that takes shares and payments. */
    public static final int CURRENT = 0x28000000;

    private WeChatApp() {
    }

    public static void install(int openSdkVersion) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", openSdkVersion);
        shadowOf(MyApplication.getContext().getPackageManager()).installPackage(weChat);
    }
}

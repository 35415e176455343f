package com.mimevia.pttlearn.ui.activity.shopbackground;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

/** Test helper for the shop back office: a logged-in shop (the store token as the home screen stores it). */
public final class Shop {
    private Shop() {
    }

    public static void login() {
        Screens.login();
        SPUtils.putString(MyApplication.getContext(), "STORE_TOKEN", "Bearer st-1");
        SPUtils.putString(MyApplication.getContext(), "WITHDRAW_PHONE", "13900000000");
    }
}

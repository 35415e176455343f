package com.mimevia.pttlearn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.mimevia.pttlearn.ui.activity.LoginActivity;

public class ReLoginUtils {

    /**
     * The login has expired (or there is none): clears the stored session, shows the message,
     * closes the open screens and opens the login screen. The phone number and saved password stay
     * (IS_FIRST_LOGIN is left as is), so the login screen fills them in again.
     */
    public static void needReLogin(Context context, String message) {
        SPUtils.putString(context, "TOKEN", "");
        SPUtils.putString(context, "FORUM_TOKEN", "");
        SPUtils.putString(context, "STORE_TOKEN", "");
        SPUtils.putString(context, "ACC_ID", "");
        SPUtils.putString(context, "ORG_ID", "");
        SPUtils.putInt(context, "ROLE", 0);
        SPUtils.putString(context, "NICK_NAME", "");
        SPUtils.putString(context, "HEAD_ICON", "");
        SPUtils.putString(context, "UNION_ID", "");
        SPUtils.putString(context, "ALIAS", "");
        SPUtils.putBoolean(context, "isRegister", false);

        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }

        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        AppManager.getAppManager().finishAllActivity();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}

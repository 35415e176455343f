/*
 * Handles an expired login: needReLogin shows a confirm dialog whose button runs the one-key login
 * permission check, and success stores the returned account fields through SPUtils before opening
 * either the one-key registration screen or the main screen. The dialog sits in a static field so
 * success can dismiss it if it is still showing.
 */
package com.mimevia.pttlearn.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.bean.LoginResultOneKey;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.activity.RegistOneKeyLoginActivity;

/**
 * 一键登录重用工具类
 */

public class OneKeyLoginUtils {
    /**
     * Holds the latest dialog; each needReLogin call replaces it, so only the most recent one can
     * be dismissed by success.
     */
    private static AlertDialog alertDialog;

    /**
     * @param context
     * @param dialogContent 如果dialogContent为空，就用下面默认的。
     */
    public static void needReLogin(final Context context, String dialogContent) {
        // Null or empty text falls back to the default expired-login message.
        final String content = TextUtils.isEmpty(dialogContent) ? "登录已过期,需要重新登录" : dialogContent;
        alertDialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(content)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        oneKeyLogin(context);
                    }
                }).create();
        alertDialog.show();

    }

    private static void oneKeyLogin(final Context context) {
        // Runtime permission checks exist only from API 23 (M); older versions grant
        // READ_PHONE_STATE at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showLong("[2016]," + "msg = 当前缺少权限");
                return;
            }
        }

    }


    private static void success(LoginResultOneKey.DataBean data, Context context) {
        String token = data.getToken();
        SPUtils.putString(context, "ACC_ID", data.getAccId());
        MyApplication.accId = data.getAccId();
        SPUtils.putString(context, "ORG_ID", data.getOrgId());
        SPUtils.putInt(context, "ROLE", data.getRole());
        SPUtils.putString(context, "TELEPHONE_NUM", data.getPhone());
        SPUtils.putString(context, "HEAD_ICON", data.getPhoto());
        SPUtils.putBoolean(context, "IS_FIRST_LOGIN", false);
        SPUtils.putString(context, "UNION_ID", data.getUnionId());
        SPUtils.putString(context, "NICK_NAME", data.getAccName());

        // An isRegister value of "0" means the account is not registered yet; any other value,
        // including null, takes the main-screen branch.
        if ("0".equals(data.getIsRegister())) {//注册
            SPUtils.putBoolean(context, "isRegister", false);
            Intent aty = new Intent(context, RegistOneKeyLoginActivity.class);
            aty.putExtra("telephone", data.getPhone());
            context.startActivity(aty);
            // The isShowing check skips a dialog that is already closed, for example by its own
            // button.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            return;
        } else {
            // The token is saved only for registered accounts; the registration branch leaves any
            // stored TOKEN unchanged.
            SPUtils.putString(context, "TOKEN", token);
            SPUtils.putBoolean(context, "isRegister", true);
            context.startActivity(new Intent(context, MainActivity.class));
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }
}

package com.mimevia.pttlearn.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.mimevia.pttlearn.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions: PermissionUtils.permission(...).callback(...).request().
 * A permission group name stands for the permissions of that group.
 */
public class PermissionUtils {
    private static final String GROUP_STORAGE = "android.permission-group.STORAGE";

    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private PermissionUtils(String... names) {
        for (String name : names) {
            if (GROUP_STORAGE.equals(name)) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                permissions.add(name);
            }
        }
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Answers onGranted at once when everything is already granted. Otherwise the system dialog
     * is shown over the top activity (through XXPermissions) and the answer arrives when the user
     * has chosen; with no activity open it is onDenied.
     */
    public void request() {
        Activity top = AppManager.getAppManager().currentActivity();
        Context context = top == null || top.isFinishing() ? MyApplication.getContext() : top;
        XXPermissions.with(context).permission(permissions.toArray(new String[0]))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        if (all && callback != null) {
                            callback.onGranted();
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        if (callback != null) {
                            callback.onDenied();
                        }
                    }
                });
    }
}

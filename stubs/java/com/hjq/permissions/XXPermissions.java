/*
 * Stand-in for XXPermissions (com.hjq.permissions), which the Maven registry does not serve.
 * Permissions already granted are reported at once; the others are asked for through the activity's
 * ActivityResultRegistry (ActivityCompat.requestPermissions underneath) and the outcome is reported
 * when the answer comes back. MANAGE_EXTERNAL_STORAGE counts as granted when the app is the external
 * storage manager (API 30+) or holds the legacy storage permissions, and asking for it asks for
 * those.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects distinct permission names, asks the system only for the runtime permissions behind
 * those not yet granted, and reports after the answer arrives: onGranted for the granted ones and
 * onDenied for the rest, so one request can produce both calls.
 */
public final class XXPermissions {
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())) {
                return true;
            }
            return isGranted(context, Permission.Group.STORAGE);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The runtime permissions that stand for permission when asking. */
    private static List<String> asked(String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Arrays.asList(Permission.Group.STORAGE);
        }
        return Arrays.asList(permission);
    }

    public void request(final OnPermissionCallback callback) {
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                for (String runtime : asked(permission)) {
                    if (!toAsk.contains(runtime)) {
                        toAsk.add(runtime);
                    }
                }
            }
        }
        if (toAsk.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        final Activity activity = findActivity(context);
        // Unlike the library, which can ask from any activity, this stub shows no system prompt
        // when the context does not unwrap to a ComponentActivity; it reports the current grant
        // state straight away.
        if (!(activity instanceof ComponentActivity)) {
            report(activity, callback);
            return;
        }
        final AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + REQUESTS.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher.get().unregister();
                        report(activity, callback);
                    }
                }));
        launcher.get().launch(toAsk.toArray(new String[0]));
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String permission : permissions) {
            if (isGranted(context, permission)) {
                granted.add(permission);
                continue;
            }
            denied.add(permission);
            for (String runtime : asked(permission)) {
                if (activity != null && !isGranted(context, runtime)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, runtime)) {
                    never = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

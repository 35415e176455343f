package com.mimevia.pttlearn.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mimevia.pttlearn.MyApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
     * is shown over the top activity and the answer arrives when the user has chosen; with no
     * activity open it is onDenied.
     */
    public void request() {
        Context context = MyApplication.getContext();
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        Activity top = AppManager.getAppManager().currentActivity();
        if (!(top instanceof FragmentActivity) || top.isFinishing()) {
            if (callback != null) {
                callback.onDenied();
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) top).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PermissionUtils").commitAllowingStateLoss();
    }

    /**
     * A view-less fragment that asks once when started and removes itself with the answer.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        SimpleCallback callback;
        private boolean asked;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        boolean granted = !result.isEmpty() && !result.containsValue(Boolean.FALSE);
                        getParentFragmentManager().beginTransaction().remove(RequestFragment.this)
                                .commitAllowingStateLoss();
                        if (callback == null) {
                            return;
                        }
                        if (granted) {
                            callback.onGranted();
                        } else {
                            callback.onDenied();
                        }
                    }
                });

        @Override
        public void onStart() {
            super.onStart();
            if (!asked && permissions != null) {
                asked = true;
                launcher.launch(permissions);
            }
        }
    }
}

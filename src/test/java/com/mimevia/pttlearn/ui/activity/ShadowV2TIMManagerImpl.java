package com.mimevia.pttlearn.ui.activity;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * The Tencent IM SDK's profile change as this host can have it: the SDK's native library and cloud
 * are not here, so setSelfInfo answers on the main thread with the SDK's own "not login" error
 * unless a test lets the change succeed. The profile handed over is kept for the test to read.
 */
@Implements(V2TIMManagerImpl.class)
public class ShadowV2TIMManagerImpl {
    static boolean succeed;
    static Map<String, Object> selfInfo;

    @Implementation
    protected void setSelfInfo(V2TIMUserFullInfo info, final V2TIMCallback callback) {
        selfInfo = ReflectionHelpers.callInstanceMethod(info, "getModifyProfileMap");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (succeed) {
                    callback.onSuccess();
                } else {
                    callback.onError(6017, "not login");
                }
            }
        });
    }

    /** The tests call it in their setUp. */
    static void reset() {
        succeed = false;
        selfInfo = null;
    }
}

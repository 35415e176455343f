package com.mimevia.pttlearn.uikit;

import android.content.Context;

import com.mimevia.pttlearn.utils.LogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;

/**
 * Entry of the chat kit: starts the IM SDK and logs the user in.
 */
public class TUIKit {

    public static final String MODULE = "TUIKit";
    // Reported by the kit's SDK calls that reach the native library when it is not loaded.
    public static final int ERR_SDK_UNAVAILABLE = -1;

    // The user logged in through login(), shown as the sender of the messages sent here.
    static String loginUserId;

    /**
     * Called once at app start. Returns false when the SDK did not start; login then reports
     * the SDK's "not initialized" error.
     */
    public static boolean init(Context context, int sdkAppId) {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_WARN);
        try {
            return V2TIMManager.getInstance().initSDK(context.getApplicationContext(), sdkAppId, config, new V2TIMSDKListener() {
            });
        } catch (UnsatisfiedLinkError e) {
            LogUtils.d("TUIKit init failed: " + e.getMessage());
            return false;
        }
    }

    public static void login(final String userId, String userSig, final IUIKitCallBack callBack) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loginUserId = userId;
                callBack.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callBack.onError(MODULE, code, desc);
            }
        });
    }
}

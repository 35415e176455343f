package com.mimevia.pttlearn.ui.activity.vip;

import org.robolectric.shadows.ShadowLog;

/** What the purchase screens handed the WeChat SDK. */
public final class Checkout {
    private Checkout() {
    }

    /**
     * How many requests the app handed the WeChat SDK. Without the WeChat app (as under Robolectric)
     * the SDK refuses each one at its signature check and logs that.
     */
    public static int weChatRequests() {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            if (item.msg.contains("sendReq failed")) {
                count++;
            }
        }
        return count;
    }
}

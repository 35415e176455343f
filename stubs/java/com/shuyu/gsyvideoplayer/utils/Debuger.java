// Stand-in for GSYVideoPlayer's Debuger: writes the player's debug lines to the Android log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {

    private static final String TAG = "GSYVideoPlayer";

    public static void printfError(String log) {
        Log.e(TAG, String.valueOf(log));
    }
}

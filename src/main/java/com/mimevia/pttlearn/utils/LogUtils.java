/*
 * Static debug-level logging wrapper; messages reach android.util.Log only while the shared debug
 * flag is true.
 */
package com.mimevia.pttlearn.utils;

import android.util.Log;

public class LogUtils {
    /**
     * Defaults to false, so nothing is logged until it is set.
     */
    public static boolean debug;
    //默认log的tag
    private static String tag = "DWJ";

    public static void setTag(String tag){
        LogUtils.tag = tag;
    }

    /**
     * @param msg 需要打印的msg
     */
    public static void d(String tag, String msg){
        if(debug){
            Log.d(tag, msg);
        }
    }
    /**
     * @param msg 需要打印的msg
     */
    public static void d(String msg){
        if(debug){
            Log.d(tag, msg);
        }
    }
}

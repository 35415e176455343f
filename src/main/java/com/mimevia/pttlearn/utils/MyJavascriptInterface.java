/*
 * Receives calls from page JavaScript once an instance is registered on a WebView, and each
 * callback only writes a debug line through LogUtils, so nothing appears unless LogUtils.debug is
 * true.
 */
package com.mimevia.pttlearn.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

/**
 * 供web页面中的js调用的接口，通过addJavascriptInterface添加到WebView
 */

public class MyJavascriptInterface {
    private Context context;

    public MyJavascriptInterface(Context context) {
        this.context = context;
    }

    /**
     * 点击了图片
     *
     * @param src 图片地址
     */
    @JavascriptInterface
    public void imageClick(String src) {
        // A null src still logs, as the text null through string concatenation.
        LogUtils.d("----点击了图片:src:" + src);
    }

    /**
     * 点击了文字
     *
     * @param type   类型
     * @param itemPk item_pk
     */
    @JavascriptInterface
    public void textClick(String type, String itemPk) {
        // Both values must be non-empty, or the click is ignored without logging.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(itemPk)) {
            LogUtils.d("----点击了文字type:" + type + ",item_pk:" + itemPk);
        }

    }

    /**
     * 无参数
     */
    @JavascriptInterface
    public void startFunction() {
        LogUtils.d("startFunction----无参");
    }

    /**
     * 有参数
     *
     * @param str 参数
     */
    @JavascriptInterface
    public void startFunction(String str) {
        LogUtils.d("startFunction----有参:" + str);
    }
}

/*
 * Stand-in for AgentWeb's JsInterfaceHolder (com.just.agentweb), which the Maven registry does not
 * serve: exposes Java objects to the page's JavaScript.
 */
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class JsInterfaceHolder {
    private final WebView webView;

    JsInterfaceHolder(WebView webView) {
        this.webView = webView;
    }

    /** Only the object's @JavascriptInterface methods are reachable from the page. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public JsInterfaceHolder addJavaObject(String name, Object object) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(object, name);
        return this;
    }
}

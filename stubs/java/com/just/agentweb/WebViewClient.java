/*
 * Stand-in for AgentWeb's WebViewClient (com.just.agentweb), which the Maven registry does not
 * serve: android.webkit.WebViewClient that shows AgentWeb's error page when the main frame fails,
 * and hands links that are not web pages to other apps as DefaultWebClient.OpenOtherPageWays says.
 */
package com.just.agentweb;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public class WebViewClient extends android.webkit.WebViewClient {
    AgentWeb agentWeb;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return agentWeb != null && agentWeb.openOtherPage(request.getUrl());
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (agentWeb != null && request.isForMainFrame()) {
            agentWeb.showErrorPage();
        }
    }
}

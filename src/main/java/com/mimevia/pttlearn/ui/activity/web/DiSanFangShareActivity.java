/*
 * Displays a fixed remote web page in a WebView, with a back button that closes the screen.
 * onCreate inflates the layout, binds the WebView field and back-button click through ButterKnife,
 * and then configures the WebView and starts the load. Link taps inside the page load in the same
 * view. The activity passes its pause and resume events on to the WebView, and onDestroy blanks,
 * detaches and destroys it.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

/**
 * describe: 第三方共享清单
 */
public class DiSanFangShareActivity extends BaseActivity {

    @BindView(R.id.web_view_di_san_fang_share)
    WebView webViewDiSanFangShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_di_san_fang_share);
        // Binding must follow setContentView, because the WebView field is looked up in the
        // inflated layout and initView reads it next.
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
    }

    @OnClick(R.id.iv_back_di_san_fang_share)
    public void onViewClicked() {
        // When the click helper reports a rapid repeat, the handler returns early and finish() is
        // not called.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        finish();
    }

    private void initView() {
        // JavaScript is on, the page is laid out to the view's width with text at 100%, and images
        // load without waiting.
        WebSettings mWebSettings = webViewDiSanFangShare.getSettings();
        // 支持JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setTextZoom(100);
        // 关闭webview中缩放按钮
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDisplayZoomControls(true);
        // 设置自动加载图片
        mWebSettings.setLoadsImagesAutomatically(true);
        //加载网页
        webViewDiSanFangShare.loadUrl("http://app.example/privacy/diSanF.html");
        // The client is attached after the first load starts. Returning true after view.loadUrl
        // keeps each link the page navigates to inside this WebView, instead of passing it to
        // another app.
        webViewDiSanFangShare.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        webViewDiSanFangShare.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewDiSanFangShare.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The field is set to null at the end of this block, so the check skips teardown if it has
        // already run.
        if (webViewDiSanFangShare != null) {
            // Swapping in an empty page stops the remote content before history and cache are
            // cleared. The view is then removed from its parent before destroy().
            webViewDiSanFangShare.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webViewDiSanFangShare.clearHistory();
            webViewDiSanFangShare.clearCache(true);

            ((ViewGroup) webViewDiSanFangShare.getParent()).removeView(webViewDiSanFangShare);
            webViewDiSanFangShare.destroy();
            webViewDiSanFangShare = null;
        }
    }
}

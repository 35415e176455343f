/*
 * Shows the privacy page inside a WebView, with a back button that closes the screen. onCreate
 * binds views, then initView sets up the settings and loads the page, keeping every later link
 * inside the same WebView. The WebView is paused and resumed along with the activity. onDestroy
 * blanks and clears it, detaches it from its parent, destroys it and nulls the field.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

/**
 * 软件协议
 */
public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.web_view_user_agreement)
    WebView webViewUserAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_agreement);
        // Binding must come before initView, which uses the bound WebView.
        ButterKnife.bind(this);
        //初始化沉浸式
        initImmersionBar();
        initView();
    }
    @OnClick(R.id.iv_back_user_agreement)
    public void onViewClicked() {
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    private void initView() {
        WebSettings webSettings = webViewUserAgreement.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //将图片调整到适合WebView的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //不支持缩放
        webSettings.setSupportZoom(false);
        //隐藏原生的缩放控件
        webSettings.setBuiltInZoomControls(false);
        //显示原生的缩放控件
        webSettings.setDisplayZoomControls(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webViewUserAgreement.loadUrl("http://app.example/privacy/index.html");
        // The client is set after loadUrl but governs later navigations.
        webViewUserAgreement.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps links in this WebView instead of
                // passing them to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's own work while the activity is in the background.
        webViewUserAgreement.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewUserAgreement.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webViewUserAgreement != null) {
            webViewUserAgreement.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webViewUserAgreement.clearHistory();
            webViewUserAgreement.clearCache(true);
            //从父view移除
            ((ViewGroup) webViewUserAgreement.getParent()).removeView(webViewUserAgreement);
            // The field is nulled after destroy, so the null check above skips this block on any
            // later call.
            webViewUserAgreement.destroy();
            webViewUserAgreement = null;
        }

    }
}

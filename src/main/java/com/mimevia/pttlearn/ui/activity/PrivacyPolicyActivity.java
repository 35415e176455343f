/*
 * Shows the privacy policy page in a WebView with a back icon that closes the activity. Links
 * clicked in the page load in the same WebView. The WebView pauses and resumes with the activity
 * and is torn down in onDestroy. onCreate binds views before initView configures and loads the
 * WebView.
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

public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.web_view_privacy_policy)
    WebView webViewPrivacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        // Binding must follow setContentView so that webViewPrivacyPolicy exists when initView
        // uses it.
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
    }

    @OnClick(R.id.iv_back_privacy_policy)
    public void onViewClicked() {
        // Ignores rapid repeat taps before closing the page.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        finish();
    }

    private void initView() {
        // Enables JavaScript, wide viewport and overview layout, and turns pinch zoom off.
        WebSettings webSetting = webViewPrivacyPolicy.getSettings();
        webSetting.setJavaScriptEnabled(true);// 支持js脚本
        webSetting.setUseWideViewPort(true);// 使用宽视口
        webSetting.setLoadWithOverviewMode(true);// 设置WebView是否使用预览模式加载界面
        webSetting.setSupportZoom(false);// 设置WebView是否支持变焦
        webSetting.setBuiltInZoomControls(false);// 设置WebView是否使用其内置的变焦机制
        webSetting.setDisplayZoomControls(true);//显示缩放按钮
        webSetting.setLoadsImagesAutomatically(true);// 支持自动加载图片
        webViewPrivacyPolicy.loadUrl("http://pig-price.example/privacy/a.html");
        // Returning true after loading the URL in the same view keeps followed links inside this
        // WebView.
        webViewPrivacyPolicy.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//在当前的webview中跳转到新的url
                return true;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity's pause and resume to the WebView.
        webViewPrivacyPolicy.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewPrivacyPolicy.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loads a blank page, clears history and cache, and detaches from the parent before
        // destroy. The field is then nulled.
        if (webViewPrivacyPolicy != null) {
            webViewPrivacyPolicy.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webViewPrivacyPolicy.clearHistory();
            webViewPrivacyPolicy.clearCache(true);
            ViewGroup parent = (ViewGroup) webViewPrivacyPolicy.getParent();
            parent.removeView(webViewPrivacyPolicy);
            webViewPrivacyPolicy.destroy();
            webViewPrivacyPolicy = null;
        }
    }
}

/*
 * Shows a fixed remote H5 page in a WebView with JavaScript on and zoom off, and keeps every link
 * the page opens inside the same WebView. The activity forwards its pause and resume to the
 * WebView and fully tears it down on destroy. The back icon finishes the screen unless a tap is
 * rejected as too fast.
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

public class OnlineVisitActivity extends BaseActivity {

    @BindView(R.id.web_view_online_visit)
    WebView webViewOnlineVisit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_visit);
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
    }

    @OnClick(R.id.iv_back_online_visit)
    public void onViewClicked() {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        finish();
    }

    // 页面初始化
    private void initView() {
        WebSettings settings = webViewOnlineVisit.getSettings();
        // 使WebView能够执行javaScript脚本
        settings.setJavaScriptEnabled(true);
        // 将图片调整到适合webview大小
        settings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        // 是否支持缩放
        settings.setSupportZoom(false);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(false);
        // 显示原生的缩放控件
        settings.setDisplayZoomControls(true);
        // 支持自动加载图片
        settings.setLoadsImagesAutomatically(true);
        // The address is fixed; nothing from the intent changes which page is loaded.
        webViewOnlineVisit.loadUrl("https://app-id.h5.xiaoeknow.com/content_page/" +
                "eyJ0eXBlIjo1LCJyZXNvdXJjZV90eXBlIjoiIiwicmVzb3VyY2VfaWQiOiIiLCJwcm9kdWN0X2lkIjoicV81ZTVlMDA3MmUyYzIxXzhHRW5lR3drIiwiYXBwX2lkIjoiYXBwTjUxcG56REQ5MTAyIn0?entry=2&entry_type=2001");

        webViewOnlineVisit.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL in the same view and returning true keeps navigation inside the
                // app, so links never open an external browser.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        webViewOnlineVisit.onPause(); //执行WebView的暂停方法
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each WebView.onPause is matched by this onResume, so the page resumes whenever the
        // activity returns to the foreground.
        webViewOnlineVisit.onResume(); //执行WebView的恢复方法
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 先移除， 再销毁webView
        if (webViewOnlineVisit != null){
            webViewOnlineVisit.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webViewOnlineVisit.clearHistory();
            ((ViewGroup) webViewOnlineVisit.getParent()).removeView(webViewOnlineVisit);
            webViewOnlineVisit.destroy();
            webViewOnlineVisit = null;
        }
    }
}

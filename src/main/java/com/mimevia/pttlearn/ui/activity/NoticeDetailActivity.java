/*
 * Shows one notice. The title and creation time come straight from the launching intent's extras,
 * and the body is a web page loaded into a WebView by the notice id. onCreate binds the views and
 * sets up the bars, then runs initData. onDestroy detaches and destroys the WebView.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;

/**
 * 公告详情: one notice's title and time from the extras, and its body from the announcement web
 * page (HttpConstant.ANNOUNCE) for the notice id.
 */
public class NoticeDetailActivity extends BaseActivity {

    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.web_notice_detail)
    WebView webViewNoticeDetail;
    @BindView(R.id.tv_create_time_notice)
    TextView tvCreateTimeNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        String noticeId = intent.getStringExtra("noticeId");
        // Both texts are shown exactly as passed, and a missing extra leaves its view empty.
        tvNoticeTitle.setText(intent.getStringExtra("title"));
        tvCreateTimeNotice.setText(intent.getStringExtra("createTime"));

        WebSettings settings = webViewNoticeDetail.getSettings();
        settings.setJavaScriptEnabled(true);
        // A wide viewport with overview mode scales the page to the screen width. The fixed 100
        // percent text zoom keeps the device font-size setting from resizing the page text.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setTextZoom(100);
        settings.setDefaultTextEncodingName("utf-8");
        // A plain WebViewClient keeps link clicks inside this view instead of handing them to a
        // browser.
        webViewNoticeDetail.setWebViewClient(new WebViewClient());
        // With no id nothing is loaded and only the title and time show. With id 12 the URL is
        // ANNOUNCE followed by ?id=12.
        if (!TextUtils.isEmpty(noticeId)) {
            webViewNoticeDetail.loadUrl(HttpConstant.ANNOUNCE + "?id=" + noticeId);
        }
    }

    @OnClick(R.id.iv_back_notice)
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.iv_back_notice) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is taken out of its parent before destroy, and the field is nulled so the
        // destroyed WebView is not touched again.
        if (webViewNoticeDetail != null) {
            ViewGroup parent = (ViewGroup) webViewNoticeDetail.getParent();
            if (parent != null) {
                parent.removeView(webViewNoticeDetail);
            }
            webViewNoticeDetail.destroy();
            webViewNoticeDetail = null;
        }
    }
}

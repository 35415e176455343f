/*
 * Loads the H5 store in a WebView with the login token in the query, and records each finished
 * page as a token-free link plus its title for sharing. Back, by button or key, steps through the
 * WebView history before closing the page. Share opens a dialog whose two choices send the current
 * link to a WeChat chat or to moments through shareToWx. Without a token the page asks for login
 * and sets nothing up, which the share button allows for by checking api.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

/**
 * 积分商城(H5 points store, the older store page beside IntegralShopActivity): loads the store
 * with the login token; back steps through the page history, share sends the page to WeChat.
 */
public class IntegralStoreActivity extends BaseActivity {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    @BindView(R.id.web_view_integral_store)
    WebView webViewIntegralStore;

    /**
     * Stays null when there is no token, and the share button then does nothing.
     */
    private IWXAPI api;
    /**
     * Kept so shareToWx can close the dialog after sending.
     */
    private ShareTypeSelectDialog typeSelectDialog;
    /**
     * The page last finished loading, without the token, so a share never carries the login.
     */
    private String shareLink;
    /**
     * Starts as the store name and is replaced by each finished page's own title when it has one.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_store);
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
    }

    private void initView() {
        String token = SPUtils.getString(this, "TOKEN", "");
        // Returning here leaves api unset and the WebView empty.
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(this, "请登录");
            return;
        }
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        title = "积分商城";
        // Until a page finishes loading, shares use the base address, which carries no token.
        shareLink = HttpConstant.INTEGRAL_BASIC_URL;

        WebSettings webSetting = webViewIntegralStore.getSettings();
        // JavaScript and DOM storage are on for the H5 page; wide viewport with overview mode fits
        // the page to the screen, and text zoom 100 keeps text from following the system font
        // size.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setTextZoom(100);
        webSetting.setSupportZoom(false);
        webSetting.setDefaultTextEncodingName("utf-8");
        webViewIntegralStore.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtils.d("积分商城onPageFinished");
                if (!TextUtils.isEmpty(url)) {
                    // Runs for every page reached inside the store, so a share always sends the
                    // page now shown.
                    shareLink = removeToken(url);
                }
                String pageTitle = view.getTitle();
                if (!TextUtils.isEmpty(pageTitle)) {
                    title = pageTitle;
                }
            }
        });
        webViewIntegralStore.loadUrl(HttpConstant.INTEGRAL_BASIC_URL + "?token=" + token);
    }

    /**
     * Drops the token parameter, e.g. ".../accessLogin?token=t&a=1" gives ".../accessLogin?a=1".
     */
    private static String removeToken(String url) {
        // The first pass removes the parameter and a following "&", and the second removes a "?"
        // or "&" left at the end. For example "...?a=1&token=t" becomes "...?a=1&" and then
        // "...?a=1", and "...?token=t" becomes "...?" and then "...".
        return url.replaceAll("([?&])token=[^&#]*&?", "$1").replaceAll("[?&]$", "");
    }

    @OnClick({R.id.iv_back_integral_store, R.id.iv_share_integral_store})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_integral_store:
                // The back button behaves like the back key in onKeyDown.
                if (webViewIntegralStore != null && webViewIntegralStore.canGoBack()) {
                    webViewIntegralStore.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_share_integral_store:
                if (api == null) {
                    return;
                }
                typeSelectDialog = new ShareTypeSelectDialog(this);
                typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                    @Override
                    public void onClickShareWxFriend() {
                        // WXSceneSession sends to a chat, and WXSceneTimeline below sends to
                        // moments.
                        shareToWx(SendMessageToWX.Req.WXSceneSession);
                    }

                    @Override
                    public void onClickShareWxSquare() {
                        shareToWx(SendMessageToWX.Req.WXSceneTimeline);
                    }
                });
                typeSelectDialog.show();
                break;
        }
    }

    private void shareToWx(int scene) {
        // The same version check guards both scenes.
        if (api.getWXAppSupportAPI() < Build.TIMELINE_SUPPORTED_SDK_INT) {
            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
            return;
        }
        MyApplication.shareType = "integralStore";
        WXWebpageObject webpageObj = new WXWebpageObject();
        webpageObj.webpageUrl = shareLink;
        WXMediaMessage msg = new WXMediaMessage(webpageObj);
        msg.title = title;
        msg.description = "帮助客户把猪养好";
        msg.thumbData = WxUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2), true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
        if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
            typeSelectDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is only consumed while there is history to go back to; otherwise the activity
        // handles it as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewIntegralStore != null && webViewIntegralStore.canGoBack()) {
            webViewIntegralStore.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webViewIntegralStore != null) {
            // Pausing the WebView stops its page work while the activity is hidden; onResume
            // starts it again.
            webViewIntegralStore.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webViewIntegralStore != null) {
            webViewIntegralStore.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webViewIntegralStore != null) {
            // The WebView is taken out of its parent before destroy, so the layout no longer holds
            // a destroyed view.
            ViewGroup parent = (ViewGroup) webViewIntegralStore.getParent();
            if (parent != null) {
                parent.removeView(webViewIntegralStore);
            }
            webViewIntegralStore.destroy();
            // Clearing the field makes the null checks in the key and lifecycle methods skip it
            // from here on.
            webViewIntegralStore = null;
        }
    }
}

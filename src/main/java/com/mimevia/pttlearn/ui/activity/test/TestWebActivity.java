/*
 * Shows a web page in a WebView and lets the user share an invite link to WeChat. The page is the
 * intent's "url" extra or, when that extra is empty, an invite page with the saved TOKEN appended.
 * The page calls back through a JavaScript bridge named "test". Its hello call stores the share
 * title, description and image URL in fields that shareWxFriend reads later, so a share made
 * before hello has run sends null title and description with the bundled logo. A share is either
 * sent at once with the logo as thumbnail, or sent after the remote image loads on a background
 * task. Back steps through WebView history before closing, and onDestroy tears the WebView down.
 */
package com.mimevia.pttlearn.ui.activity.test;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.InviteFriendActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class TestWebActivity extends BaseActivity {

    @BindView(R.id.web_view_invite_gift)
    WebView webViewInviteGift;
    @BindView(R.id.tv_title_invite_gift)
    TextView tvTitleInviteGift;
    /**
     * A new dialog is created on each share tap; both send paths dismiss whichever instance is
     * current.
     */
    private ShareTypeSelectDialog typeSelectDialog;
    /**
     * WeChat API handle, created in initView and used both for the version check and for sending.
     */
    private IWXAPI api;
    /**
     * desc, imgUrl and shlTitle are written by AndroidtoJs.hello on the bridge thread and read on
     * the main thread when sharing.
     */
    private String desc;
    private String imgUrl;
    private String shlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web);
        ButterKnife.bind(this);
        initImmersionBar();
        // initView uses the WebView that ButterKnife binds, so it must run after bind.
        initView();
    }

    private void initView() {
        // Registers with WeChat before any sendReq, using the same id string for both calls.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        WebSettings setting = webViewInviteGift.getSettings();
        //设置webview支持javascript
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        // A fixed text zoom of 100 percent keeps page text from scaling with the system font size.
        setting.setTextZoom(100);
        // A wide viewport plus overview mode lays the page out at its viewport width and zooms it
        // out to fit the screen.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        setting.setDisplayZoomControls(true);
        setting.setLoadsImagesAutomatically(true);
        setting.setDefaultTextEncodingName("utf-8");

        // The empty default means a missing token still builds the invite URL, ending in "?token="
        // with nothing after it; with token "abc" it ends in "?token=abc".
        String token = SPUtils.getString(this,
                "TOKEN", "");
        //没有传入url时,使用邀请页并拼接token
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = "http://ptt.example/h5/activity/invite/index.html" + "?token=" + token;
        }
        // The bridge is added before loadUrl so the first page can already call window.test; only
        // AndroidtoJs methods annotated with @JavascriptInterface are exposed.
        webViewInviteGift.addJavascriptInterface(new AndroidtoJs(), "test");
        //配置url
        webViewInviteGift.loadUrl(url);
        webViewInviteGift.setWebViewClient(new WebViewClient() {
            // 打开网页时不调用系统浏览器， 而是在本WebView中显示
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false makes this WebView load every link itself. replaceAll masks
                // everything after "token=" up to the next & or #, so "?token=abc&x=1" is logged
                // as "?token=***&x=1".
                LogUtils.d("shouldOverrideUrlLoading,url:" + String.valueOf(url).replaceAll("token=[^&#]*", "token=***"));
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d("onPageFinished url:" + String.valueOf(url).replaceAll("token=[^&#]*", "token=***"));
                super.onPageFinished(view, url);
            }
        });
        webViewInviteGift.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtils.d("title:" + title);
                // An empty title keeps whatever the header text showed before.
                if (!TextUtils.isEmpty(title)) {
                    tvTitleInviteGift.setText(title);
                }
            }
        });
    }

    @OnClick({R.id.iv_back_invite_gift, R.id.iv_share_invite_gift})
    public void onViewClicked(View view) {
        // Taps that BtnFastClickUtils reports as too close to the previous one are dropped.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_invite_gift:
                // 判断WebView是否能返回，并调用
                if (webViewInviteGift.canGoBack()) {
                    webViewInviteGift.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_share_invite_gift:
                typeSelectDialog = new ShareTypeSelectDialog(TestWebActivity.this);
                typeSelectDialog.show();
                typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                    @Override
                    public void onClickShareWxFriend() {
                        // Both options require the installed WeChat to report a support level of
                        // at least TIMELINE_SUPPORTED_SDK_INT, even for the chat scene.
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            // Sets the app-wide shareType to "inviteShare" before sending; nothing
                            // here resets it.
                            MyApplication.shareType = "inviteShare";
                            // The argument becomes req.scene: 0 is WeChat's WXSceneSession (a
                            // chat) and 1 is WXSceneTimeline.
                            shareWxFriend(0);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }

                    @Override
                    public void onClickShareWxSquare() {
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "inviteShare";
                            shareWxFriend(1);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request around the fixed invite URL, which carries no token, plus the title and
     * description the page last supplied.
     */
    private void shareWxFriend(int wxFlag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://ptt.example/h5/activity/invite/index.html";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shlTitle;
        msg.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that tags this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = wxFlag;
        req.userOpenId = "YOUR_WX_APP_ID";

        // With no image URL from the page, the bundled logo is used and the request is sent right
        // away; otherwise sending and dismissing happen when getBitmapImage finishes.
        if (TextUtils.isEmpty(imgUrl)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
            msg.thumbData = WxUtil.bmpToByteArray(bitmap, true);
            api.sendReq(req);
            if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                typeSelectDialog.dismiss();
            }
        } else {
            //异步方法
            getBitmapImage(imgUrl, msg, req);
        }
    }

    /**
     * Loads the share image off the main thread, then sets it as the thumbnail, sends the request
     * and closes the dialog, as the direct path in shareWxFriend does.
     */
    public void getBitmapImage(final String imgUrl, final WXMediaMessage msg, final SendMessageToWX.Req req) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    // submit(100, 100).get() blocks this background thread until Glide has decoded
                    // a 100 by 100 bitmap; a failed load or an interrupt leaves bitmap null.
                    bitmap = Glide.with(TestWebActivity.this)
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100, 100)
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null result falls back to the bundled logo, so the request is still sent when
                // the download fails.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
                }
                // A recycled bitmap can't be encoded, so the logo is decoded again in its place.
                if (bitmap.isRecycled()) {
                    LogUtils.d("图片已被回收");
                    Bitmap bitmapDefault = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
                    msg.thumbData = WxUtil.bmpToByteArray(bitmapDefault, true);
                } else {
                    msg.thumbData = WxUtil.bmpToByteArray(bitmap, true);
                }
                api.sendReq(req);
                if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                    typeSelectDialog.dismiss();
                }
            }
        }.execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle so the WebView pauses its own processing while the activity is in
        // the background; onResume undoes it.
        webViewInviteGift.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewInviteGift.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key pops WebView history first, as the back icon does; only when no
        // history is left does default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewInviteGift.canGoBack()) {
            webViewInviteGift.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webViewInviteGift != null) {
            // Loading an empty document replaces the current page before the cache and history are
            // cleared.
            webViewInviteGift.loadDataWithBaseURL(null, "", "text/html", "utf-8",
                    null);
            webViewInviteGift.clearCache(true);
            webViewInviteGift.clearHistory();
            ((ViewGroup) webViewInviteGift.getParent()).removeView(webViewInviteGift);
            webViewInviteGift.destroy();
            webViewInviteGift = null;
        }
    }

    /**
     * Exposed to page scripts as window.test; its methods run on a WebView background thread, not
     * the main thread.
     */
    public class AndroidtoJs {

        @JavascriptInterface
        public void hello(String msg) {
            LogUtils.d("JS调用了Android的hello方法,msg:" + msg);
            try {
                // optString turns missing keys into empty strings, so {"desc":"d"} sets imgUrl to
                // "", and a later share then takes the bundled-logo path. Malformed JSON throws
                // before any of the three fields is assigned, so all three keep their values.
                JSONObject jsonObject = new JSONObject(msg);
                desc = jsonObject.optString("desc");
                imgUrl = jsonObject.optString("imgUrl");
                shlTitle = jsonObject.optString("shlTitle");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void shareClick(String msg) {
            // Only logs; sharing is started from the native share icon.
            LogUtils.d("shareClick的msg:" + msg);
        }

        @JavascriptInterface
        public void info(String msg) {
            LogUtils.d("info的msg:" + msg);
            // Each info call from the page opens InviteFriendActivity; the message itself is only
            // logged.
            startActivity(new Intent(TestWebActivity.this, InviteFriendActivity.class));
        }
    }
}

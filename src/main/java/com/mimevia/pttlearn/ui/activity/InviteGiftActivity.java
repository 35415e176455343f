/*
 * Shows an invite page in a WebView, loaded with the stored TOKEN as a query parameter, and lets
 * the page push share data (title, description, image URL) into this activity through a JavaScript
 * bridge named "test". Tapping the share icon opens a dialog that picks a WeChat chat or timeline
 * share. shareWxFriend then builds a webpage message from whatever the page last sent. It either
 * sends it at once with the bundled logo as thumbnail, or first fetches the page-supplied image on
 * a background task. Back navigation walks the WebView history before closing, and the WebView
 * follows the activity's pause, resume and destroy calls.
 */
package com.mimevia.pttlearn.ui.activity;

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
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteGiftActivity extends BaseActivity {

    /**
     * Injected by ButterKnife.bind in onCreate, so it is null before that call and is set back to
     * null at the end of onDestroy.
     */
    @BindView(R.id.web_view_invite_gift)
    WebView webViewInviteGift;
    @BindView(R.id.tv_title_invite_gift)
    TextView tvTitleInviteGift;
    /**
     * Created and registered in initView, then used both for the WeChat version check and for
     * sending share requests.
     */
    private IWXAPI api;
    private ShareTypeSelectDialog typeSelectDialog;
    /**
     * desc, imgUrl and shlTitle are written by AndroidtoJs.hello on the WebView's JavaScript
     * bridge thread and read on the main thread in shareWxFriend; until the page calls hello they
     * are null.
     */
    private String desc;
    private String imgUrl;
    private String shlTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks the views up
        // by id in it.
        setContentView(R.layout.activity_invite_gift);
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
    }

    private void initView() {
        //创建微信API对象
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        //设置WebView的属性
        WebSettings settings = webViewInviteGift.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        /**
         * 支持手动缩放触摸,即按住屏幕两个点移动能够缩放
         */
        settings.setBuiltInZoomControls(false);


        /**
         * 显示缩放控件
         */
        settings.setDisplayZoomControls(true);

        settings.setLoadsImagesAutomatically(true);
        //默认编码
        settings.setDefaultTextEncodingName("utf-8");
        // With a stored TOKEN of "abc" the URL ends in "?token=abc"; with none stored it ends in
        // "?token=".
        String url = "https://learn.example/h5/activity/invite/index.html?token="+SPUtils.getString(this, "TOKEN","");
        // The interface is added before loadUrl so the page's scripts can already find the "test"
        // object when they first run.
        webViewInviteGift.addJavascriptInterface(new AndroidtoJs(), "test");
        webViewInviteGift.loadUrl(url);
        webViewInviteGift.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回false，由WebView自行加载链接；查询参数可能含token，不写入日志
                LogUtils.d("shouldOverrideUrlLoading,url:" + (url == null ? null : url.split("\\?")[0]));
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d("onPageFinished url:" + (url == null ? null : url.split("\\?")[0]));
                super.onPageFinished(view, url);
            }
        });
        webViewInviteGift.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtils.d("title:" + title);
                // Empty titles are ignored so the header keeps its previous text.
                if (!TextUtils.isEmpty(title)) {
                    tvTitleInviteGift.setText(title);
                }

            }
        });
    }

    @OnClick({R.id.iv_back_invite_gift, R.id.iv_share_invite_gift})
    public void onViewClicked(View view) {
        // Taps judged too close together by isFastClick are dropped, so one double tap cannot open
        // two dialogs or go back twice.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_invite_gift:
                if (webViewInviteGift.canGoBack()) {
                    webViewInviteGift.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_share_invite_gift:
                // A new dialog is built on every tap and replaces the field, so the later dismiss
                // calls close the one most recently shown.
                typeSelectDialog = new ShareTypeSelectDialog(this);
                typeSelectDialog.show();
                typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                    @Override
                    public void onClickShareWxFriend() {
                        // Both share targets are gated on the timeline SDK level; if the installed
                        // WeChat reports a lower supported level, only a toast is shown.
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType="inviteShare";
                            shareWxFriend(SendMessageToWX.Req.WXSceneSession);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }

                    @Override
                    public void onClickShareWxSquare() {
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType="inviteShare";
                            shareWxFriend(SendMessageToWX.Req.WXSceneTimeline);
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
     * The scene argument selects a chat (WXSceneSession) or timeline (WXSceneTimeline) share; the
     * shared link is the fixed invite page without the token.
     */
    private void shareWxFriend(int scene) {
        String url = "http://learn.example/h5/activity/invite/index.html";

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = shlTitle;
        msg.description = desc;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond timestamp serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        //如果没有图片则使用默认logo，如果网页传过来了图片则使用该图片
        if (TextUtils.isEmpty(imgUrl)) {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
            msg.thumbData = WxUtil.bmpToByteArray(bmp, true);
            //发送给微信
            api.sendReq(req);
            // The dialog is closed only after sending; on the image branch this waits until
            // onPostExecute.
            if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                typeSelectDialog.dismiss();
            }
        } else {
            getBitmapImage(imgUrl, msg, req);
        }
    }

    /**
     * Glide blocks on get() inside doInBackground to load imgUrl at 100x100, and onPostExecute
     * then fills the thumbnail and sends on the main thread. A failed load returns null and falls
     * back to the bundled logo, so a broken image URL still produces a share.
     */
    public void getBitmapImage(String imgUrl, WXMediaMessage msg, SendMessageToWX.Req req) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    return Glide.with(InviteGiftActivity.this).asBitmap().load(imgUrl).submit(100, 100).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
                }
                // A recycled bitmap cannot be converted to bytes, so the logo is decoded again
                // instead.
                if (bitmap.isRecycled()) {
                    LogUtils.d("图片已被回收");
                    Bitmap default_bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.share_logo);
                    msg.thumbData = WxUtil.bmpToByteArray(default_bmp, true);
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

    public class AndroidtoJs {
        @JavascriptInterface
        public void hello(String msg) {
            LogUtils.d("JS调用了Android的hello方法,msg:" + msg);
            // For '{"desc":"d","shlTitle":"t"}' the missing imgUrl becomes "" through optString,
            // so shareWxFriend uses the logo; text that is not valid JSON leaves all three fields
            // at their previous values.
            try {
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
            LogUtils.d("shareClick的msg:" + msg);
        }

        @JavascriptInterface
        public void info(String msg) {
            LogUtils.d("info的msg:" + msg);
            // Opens InviteFriendActivity whatever msg contains.
            startActivity(new Intent(InviteGiftActivity.this, InviteFriendActivity.class));
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Forwards the activity's pause and resume to the WebView so the page's animations and
        // similar processing stop while the activity is in the background.
        webViewInviteGift.onPause();

    }
    @Override
    public void onResume() {
        super.onResume();
        webViewInviteGift.onResume();

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back goes back through the page history first; only when no history is left
        // does the default handling close the activity.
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
            // Teardown blanks the page and clears the cache (including disk files) and history. It
            // then detaches the WebView from its parent before destroy, and finally nulls the
            // field.
            webViewInviteGift.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webViewInviteGift.clearCache(true);
            webViewInviteGift.clearHistory();
            ((ViewGroup) webViewInviteGift.getParent()).removeView(webViewInviteGift);
            webViewInviteGift.destroy();
            webViewInviteGift = null;
        }
    }
}

/*
 * Shows an introduction web page inside a WebView and lets the user share a link to that page
 * through the WeChat SDK. onCreate sets the layout, binds views, then initView registers the
 * WeChat API handle and loads the page; the api and url fields set there are later read by
 * shareWxFriend. The share button opens a dialog whose two callbacks check the installed WeChat
 * support level and pass either the chat or the timeline scene to shareWxFriend. The WebView is
 * paused and resumed with the activity and torn down in onDestroy.
 */
package com.mimevia.pttlearn.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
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
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

public class CollegeIntroduceActivity extends BaseActivity {

    @BindView(R.id.web_college_introduced)
    WebView webCollegeIntroduce;

    /**
     * Link placed in the shared message; set in initView to the same address the WebView loads.
     */
    private String url;

    /**
     * Created and registered in initView, so it is set for any click handled after onCreate; the
     * share callbacks use it both to check the WeChat version and to send.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_introduce);
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
    }

    private void initView() {
        //注册微信分享
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        WebSettings webSettings = webCollegeIntroduce.getSettings();
        // JavaScript is enabled for the page; wide viewport plus overview mode fit the page width
        // to the screen.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);

        url = "http://learn.example/h5/aPTTIntro/";

        webCollegeIntroduce.loadUrl("http://learn.example/h5/aPTTIntro/");
        // Loading every link in the same view and returning true keeps navigation inside this
        // WebView instead of handing it to another app.
        webCollegeIntroduce.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Builds a webpage message titled for this page, with the app logo as thumbnail, and sends it;
     * scene picks chat or timeline, as passed by the dialog callbacks.
     */
    private void shareWxFriend(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "PTT养猪学院介绍 ";
        msg.description = "";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds labels the request so its reply can be matched; two
        // shares in the same millisecond would get the same label.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WX_APP_ID";
        api.sendReq(req);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView with the activity halts its page work while hidden; onResume
        // restarts it.
        webCollegeIntroduce.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webCollegeIntroduce.onResume();
    }


    @OnClick({R.id.iv_back_college_introduce, R.id.iv_share_college_introduce})
    public void onViewClicked(View view) {
        // A click that isFastClick reports as too soon after the previous one is dropped.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_college_introduce:
                    finish();
                    break;
                case R.id.iv_share_college_introduce:
                    ShareTypeSelectDialog selectDialog = new ShareTypeSelectDialog(CollegeIntroduceActivity.this);
                    selectDialog.show();
                    // The dialog is dismissed only after a share is sent, so when WeChat is too
                    // old it stays open behind the toast.
                    selectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                        @Override
                        public void onClickShareWxFriend() {
                            // 最低支持分享的微信 SDK 版本
                            if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                                // Static field noting which page started the share, set before the
                                // request leaves the app.
                                MyApplication.shareType = "collegeIntroduce";
                                shareWxFriend(SendMessageToWX.Req.WXSceneSession);
                                selectDialog.dismiss();
                            } else {
                                ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                            }
                        }

                        @Override
                        public void onClickShareWxSquare() {
                            if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                                MyApplication.shareType = "collegeIntroduce";
                                shareWxFriend(SendMessageToWX.Req.WXSceneTimeline);
                                selectDialog.dismiss();
                            } else {
                                ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                            }
                        }
                    });
                    break;
                default:
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webCollegeIntroduce != null) {
            // Blank content and cleared history stop the page before the view is detached from its
            // parent and destroyed; the field is then nulled so the null check skips a second
            // pass.
            webCollegeIntroduce.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webCollegeIntroduce.clearHistory();

            ViewGroup parent = (ViewGroup) webCollegeIntroduce.getParent();
            parent.removeView(webCollegeIntroduce);
            webCollegeIntroduce.destroy();
            webCollegeIntroduce = null;
        }
    }
}

/*
 * Hosts a web page in an AgentWeb view and lets the user share it to WeChat. initData reads the
 * saved token and hands off to ReLoginUtils.needReLogin when it is empty. Otherwise it builds the
 * page URL from the urlBase intent extra or a default address, appends the token and any ORG_ID
 * and accId values, and loads it. The back and share icons both go through onClick. Sharing opens
 * ShareTypeSelectDialog, checks the installed WeChat's API level and sends a webpage message
 * pointing at shareUrl. Lifecycle and key callbacks forward to AgentWeb whenever it has been
 * created.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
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
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

public class WebAgentGroupZoneActivity extends BaseActivity {


    @BindView(R.id.llt_agent_web_container)
    LinearLayout lltAgentWebContainer;


    @BindView(R.id.tv_title_agent_web_group_zone)
    TextView tvTitleAgentWebGroupZone;

    /**
     * Stays null when initData returns early for a missing token, which is why the lifecycle and
     * key callbacks check it first.
     */
    AgentWeb agentWeb;

    private ShareTypeSelectDialog typeSelectDialog;

    /**
     * Address actually loaded: the base plus ?token= and any &orgId= and &accId= parameters added
     * in initData.
     */
    private String url;
    /**
     * Base address without the token or IDs. Only this value goes into the WeChat share message,
     * so shared links carry none of the query parameters added in initData.
     */
    private String shareUrl;
    private AlertDialog mAlertDialog;

    private String token;

    /**
     * WeChat API handle, created and registered in initData after the token check. The share
     * callbacks read its supported API level before sending.
     */
    private IWXAPI api;
    private String logo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_web_group_zone);
        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Example: with no urlBase extra, token abc, a saved ORG_ID of 7 and an empty accId, url
     * becomes the default address plus ?token=abc&orgId=7, while shareUrl stays the bare default
     * address.
     */
    private void initData() {

        token = SPUtils.getString(this, "TOKEN", "");

        // With no token nothing else is set up, so url, api and agentWeb keep their initial null
        // values.
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(this, "请登录");
            return;
        }

        String urlBase = getIntent().getStringExtra("urlBase");
        shareUrl = TextUtils.isEmpty(urlBase) ? "https://learn.example/qiye/H5/#/accessLogin" : urlBase;
        if (TextUtils.isEmpty(urlBase)) {
            url = "https://learn.example/qiye/H5/#/accessLogin?token=" + token;
        } else {
            url = urlBase + "?token=" +token;
        }
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // These parameters are joined with & because both branches above always leave a ?token=
        // query in url.
        String orgId = SPUtils.getString(WebAgentGroupZoneActivity.this, "ORG_ID", "");
        if (!TextUtils.isEmpty(orgId)) {
            url = url + "&orgId=" + orgId;
        }
        String accId = MyApplication.accId;
        if (!TextUtils.isEmpty(accId)) {
            url = url + "&accId=" + accId;
        }


        // The web view fills lltAgentWebContainer and uses the default progress indicator, the two
        // clients below and the custom error layout for main-frame failures. webChromeClient and
        // webViewClient are field initializers, so they already exist here even though they are
        // declared further down.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(lltAgentWebContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    /**
     * Passes received titles straight to AgentWeb's default handling.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Navigation keeps AgentWeb's default handling, and page starts are only logged.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.d("WebAgentGroupZoneActivity onPageStarted");
        }
    };

    @OnClick({R.id.iv_back_web_group_zone, R.id.iv_share_group_zone})
    public void onClick(View view) {
        // BtnFastClickUtils filters rapid repeat taps on top of the debounced listeners installed
        // by the view binding.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_web_group_zone:
                    //返回网页上一级
                    if (agentWeb != null) {
                        // back() steps back through the page history and returns false when there
                        // is nothing to go back to, in which case the activity closes.
                        if (!agentWeb.back()) {
                            this.finish();
                        }
                    }

                    break;
                case R.id.iv_share_group_zone:
                    showSelectDialog();
                    break;
            }

        }

    }

    private void showSelectDialog() {
        typeSelectDialog = new ShareTypeSelectDialog(this);
        typeSelectDialog.show();
        typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                // Both share targets require at least Build.TIMELINE_SUPPORTED_SDK_INT. On an
                // older WeChat a toast is shown and the chooser stays open.
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    // Records in the static MyApplication.shareType which screen started the
                    // share, before the request leaves the app.
                    MyApplication.shareType = "groupZone";
                    shareWxFriend(SendMessageToWX.Req.WXSceneSession);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }

            }

            @Override
            public void onClickShareWxSquare() {
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "groupZone";
                    shareWxFriend(SendMessageToWX.Req.WXSceneTimeline);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }

            }
        });
    }

    //分享微信好友
    private void shareWxFriend(int scene) {
        // Builds a WeChat webpage message for shareUrl with a fixed title and description, and
        // sends it to the given scene, a chat session or the timeline.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "精益生产咨询";
        msg.description = "1+3精益生产项目咨询";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A millisecond timestamp keeps the transaction string distinct between successive
        // requests.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        // req already references msg, so attaching the thumbnail here still takes effect because
        // it happens before sendReq.
        msg.thumbData = WxUtil.bmpToByteArray(thumb, true);  // 设置缩略图
        api.sendReq(req);
        // The isShowing check keeps this close harmless when the chooser is already gone.
        if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
            typeSelectDialog.dismiss();
        }

    }


    /**
     * Builds the confirm-close dialog once and reuses it afterwards. The positive button dismisses
     * it and finishes the activity, and the negative one only dismisses it.
     */
    private void showDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setMessage("您确定要关闭该页面吗?")
                    .setNegativeButton("再逛逛", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mAlertDialog != null) {
                                mAlertDialog.dismiss();
                            }
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mAlertDialog != null) {
                                mAlertDialog.dismiss();
                            }
                            WebAgentGroupZoneActivity.this.finish();
                        }
                    }).create();
        }
        mAlertDialog.show();
    }


    @Override
    protected void onPause() {
        // Forwards pause, and resume below, to AgentWeb's WebView lifecycle so the page follows
        // the activity's state.
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb reports it consumed the key, the event stops here. Otherwise the default
        // handling runs, which for Back closes the activity.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Releases AgentWeb's WebView after the activity's own teardown has run.
        super.onDestroy();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }

    }
}

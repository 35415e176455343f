/*
 * Loads a web page into an AgentWeb view for a logged-in user and lets that page drive native
 * screens through a JavaScript bridge registered under the name "test". The page address is either
 * the intent's "urlLink" extra or a fixed default, with the stored token appended. The
 * WebViewClient records each finished page's URL and, when the page title carries a "name=" part,
 * its share title, so the share button sends the page now on screen to a WeChat chat or the
 * timeline. Bridge calls open other activities, fill in the dialer, open WeChat customer service,
 * switch orientation and start file downloads, with downloads gated by a storage permission
 * dialog. Lifecycle callbacks forward pause, resume and destroy to the web view, and destroy also
 * cancels downloads tagged with this activity.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.EBookActivity;
import com.mimevia.pttlearn.ui.activity.IntegralRuleActivity;
import com.mimevia.pttlearn.ui.activity.InviteGetOneYearVipActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.ShopBackgroundActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.DownloadProgressDialog;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAgentLiveHogsActivity extends BaseActivity {
    @BindView(R.id.llt_agent_web_container)
    LinearLayout lltAgentWebContainer;
    @BindView(R.id.tv_title_agent_web_live_hogs)
    TextView tvTitleAgentWebGroupZone;
    /**
     * WeChat API handle, created and registered in initData. The share dialog uses it for the
     * version check and to send requests; it stays null when initData returns early for a missing
     * token.
     */
    private IWXAPI api;
    private AlertDialog mAlertDialog;
    /**
     * Progress dialog of the latest download. Each startDownload replaces it, and the download
     * callbacks act on whichever dialog the field holds when they run.
     */
    private DownloadProgressDialog downLoadDial;

    /**
     * Stays null when no token is stored, which is why the back button, key and lifecycle handlers
     * all check it before use.
     */
    AgentWeb agentWeb;
    private String url;
    private String titleName;
    private ShareTypeSelectDialog typeSelectDialog;
    private String token;
    private String logo;
    /**
     * Set to the loaded URL and a fixed title in initData, then overwritten by onPageFinished as
     * the user navigates. shareWxFriend reads both at the moment of sharing.
     */
    private String shareUrl;
    private String shareTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_web_live_hogs);
        initImmersionBar();
        // Binding must happen before initData, because initData hands lltAgentWebContainer to
        // AgentWeb as the web view's parent.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // An empty default means "not logged in": the user gets a re-login prompt and the method
        // returns, leaving agentWeb and api null.
        token = SPUtils.getString(this, "TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(this,"请登录");
            return;
        }
        String urlLink = getIntent().getStringExtra("urlLink");

        // Without a link the token becomes the only query parameter of the default page. With a
        // link it is joined by "&", so a link such as "…/page?id=3" becomes "…/page?id=3&token=T".
        if (TextUtils.isEmpty(urlLink)) {
            url = "https://app.example/H5/PigQiHuo/index.html?token=" + token;
        } else {
            url = urlLink + "&token=" + token;
        }
        shareUrl = url;
        shareTitle = "生猪期货";
        //通过app ID在微信注册
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        // The web view fills the container and shows the default progress bar and a custom error
        // layout. It uses strict security mode and asks before leaving for another app. Unknown
        // URL schemes are intercepted, and go() starts loading url.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(lltAgentWebContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)//严格模式
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
        // Registered once the web view exists, so page script reaches the AndroidtoJs methods
        // through the name "test".
        agentWeb.getJsInterfaceHolder().addJavaObject("test", new AndroidtoJs());
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returns AgentWeb's default decision unchanged, so every URL follows the
            // open-other-app and unknown-scheme settings from initData.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.d("WebAgentLiveHogsActivity onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Updated on every finished load, so sharing always targets the page last shown rather
            // than the entry URL.
            shareUrl = url;
            String title = view.getTitle();
            if (!TextUtils.isEmpty(title)) {
                LogUtils.d("title:" + title);
                // Example: the title "Hogs name=Futures" splits into ["Hogs ", "Futures"], and
                // shareTitle becomes "Futures". A title with no "name=", or with two of them,
                // gives 1 or 3 parts and keeps the previous title.
                String[] name = title.split("name=");
                if (name.length == 2) {
                    shareTitle = name[1];
                }
            }
        }
    };

    /**
     * Only forwards to the default, so page titles never reach the header TextView.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };


    /**
     * Runs on the UI thread, because the bridge posts to it. An empty URL shows a toast and stops.
     * With MANAGE_EXTERNAL_STORAGE already granted the download starts at once; otherwise the user
     * first sees an explanation dialog.
     */
    private void downloadFile(String url, String fileName) {
        LogUtils.d("下载文档的url:" + url);
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showLong("下载链接为空");
            return;
        }
        if (XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)) {
            startDownload(url);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示")
                    .setMessage("下载文件需使用读写手机存储的权限，是否授予权限？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The system request is made only after the user taps agree. Refusing
                            // in the explanation dialog just closes it with no download.
                            XXPermissions.with(WebAgentLiveHogsActivity.this)
                                    // 申请单个权限
                                    .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // The grant callback moves back to the UI thread
                                            // before startDownload shows its progress dialog.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    startDownload(url);
                                                }
                                            });

                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // Runs the library's default denial handling first,
                                            // then tells the user the document cannot be
                                            // downloaded.
                                            OnPermissionCallback.super.onDenied(permissions, never);
                                            ToastUtils.showLong("拒绝存储权限,无法下载文档");
                                        }
                                    });
                        }
                    }).create().show();
        }
    }

    /**
     * The progress dialog cannot be dismissed by the user; only the success or error callbacks
     * close it. The request is tagged with the activity so that cancelTag in onDestroy stops it.
     */
    private void startDownload(String url) {
        downLoadDial = new DownloadProgressDialog(WebAgentLiveHogsActivity.this);
        downLoadDial.setCancelable(false);
        downLoadDial.show();
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The downloaded File is the response body; its absolute path is shown to
                        // the user and passed to the PDF viewer.
                        File flie = response.body();
                        String filePath = flie.getAbsolutePath();
                        LogUtils.d("下载文件成功:" + filePath);
                        if (response != null) {
                            if (response.isSuccessful()) {
                                // The progress dialog closes here only when the response reports
                                // success.
                                downLoadDial.cancelDialog();
                                AlertDialog.Builder builder = new AlertDialog.Builder(WebAgentLiveHogsActivity.this);
                                builder.setTitle("提示")
                                        .setMessage("已下载完成,位置:" + filePath)
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("去查看", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The viewer's file name is the last path segment of
                                                // the download URL. For example,
                                                // ".../docs/report.pdf" gives "report.pdf", while
                                                // any query string stays attached to that segment.
                                                String[] names = url.split("/");
                                                String fileName = names[names.length - 1];
                                                startActivity(new Intent(WebAgentLiveHogsActivity.this, PdfOpenActivity.class)
                                                        .putExtra("filePath", filePath)
                                                        .putExtra("fileName", fileName));
                                            }
                                        }).create().show();
                            }
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        LogUtils.d("下载安装包Progress:" + progress.totalSize + ",currentSize:" + progress.currentSize);
                        // Each progress update carries total and current sizes, which the dialog
                        // uses to show how far the download has got.
                        downLoadDial.setData(progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        LogUtils.d("下载安装包onError:" + response.body());
                        ToastUtils.showLong("网络异常,下载失败");
                        // On failure the dialog is dismissed and a network-error toast is shown.
                        downLoadDial.dismiss();
                    }
                });
    }

    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, for example "tel:123", and
        // the user places the call. No call-phone permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick({R.id.iv_back_web_live_hogs, R.id.iv_share_live_hogs})
    public void onClick(View v) {
        // Taps that come too soon after the previous one are ignored, so two quick taps cannot
        // open two share dialogs.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_share_live_hogs:
                showSelectDialog();
                break;
            case R.id.iv_back_web_live_hogs:
                // back() is true when the web view stepped back in its history. The activity
                // finishes only when there is no page to go back to, and nothing happens when
                // agentWeb is null.
                if (agentWeb != null && !agentWeb.back()) {
                    finish();
                }
                break;
        }
    }

    /**
     * 显示选择分享的Dialog
     */
    private void showSelectDialog() {
        // A new dialog is built on each tap and kept in the field so shareWxFriend can dismiss it
        // after sending.
        typeSelectDialog = new ShareTypeSelectDialog(WebAgentLiveHogsActivity.this);
        typeSelectDialog.show();
        typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                // Both options require WeChat to support at least the timeline SDK level. Before
                // sending, the app-wide shareType is set to "liveHogs"; otherwise the user is told
                // to upgrade WeChat.
                int wxSdkVersion = api.getWXAppSupportAPI();
                // 支持分享所需的最低微信SDK版本
                if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "liveHogs";
                    shareWxFriend(SendMessageToWX.Req.WXSceneSession);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareWxSquare() {
                int wxSdkVersion = api.getWXAppSupportAPI();
                if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "liveHogs";
                    // Same flow as the chat option, but sent to the timeline scene.
                    shareWxFriend(SendMessageToWX.Req.WXSceneTimeline);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });

    }

    /**
     * 分享到微信好友或朋友圈
     *
     * @param type 分享场景
     */
    private void shareWxFriend(int type) {
        //创建微信Webpage对象
        WXWebpageObject webpage = new WXWebpageObject();
        // The payload uses the URL and title of the latest finished page, a fixed description, and
        // the app logo as the thumbnail.
        webpage.webpageUrl = shareUrl;
        //创建微信消息对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = "对冲养猪风险";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string, giving each request
        // its own value.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        req.userOpenId = "YOUR_WX_APP_ID";
        msg.thumbData = WxUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2), true);
        api.sendReq(req);
        if (null != typeSelectDialog && typeSelectDialog.isShowing()) {
            typeSelectDialog.dismiss();
        }
    }

    private void showDialog() {
        // The confirm-close dialog is built once on first use and then reused. "Stay" only
        // dismisses it, while confirm dismisses it and finishes the activity.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(WebAgentLiveHogsActivity.this)
                    .setMessage("您确定要关闭该页面吗?")
                    .setNegativeButton("再逛逛", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (mAlertDialog != null) {
                                mAlertDialog.dismiss();
                            }
                        }

                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (mAlertDialog != null) {
                                mAlertDialog.dismiss();
                            }
                            finish();
                        }
                    }).create();
        }
        mAlertDialog.show();
    }

    /**
     * The WebView calls these methods on its JavaScript bridge thread, not the main thread. The
     * ones that build dialogs or start downloads therefore post to runOnUiThread, while the others
     * call startActivity or finish directly.
     */
    public class AndroidtoJs {
        // 定义JS需要调用的方法
        // 被JS调用的方法必须加入@JavascriptInterface注解

        /**
         * 无参数  请登录并跳转首页功能
         */
        @JavascriptInterface
        public void loginOut() {
            // Lets the page send the user to the re-login flow, for example when the page finds
            // its session has ended.
            ReLoginUtils.needReLogin(WebAgentLiveHogsActivity.this, "请登录");
        }


        /**
         * 无参数  仅打印日志
         */
        @JavascriptInterface
        public void info() {
            LogUtils.d("JS调用了Android的空参info方法");
        }

        /**
         * 有参数  仅打印日志
         */
        @JavascriptInterface
        public void info(String msg) {
            LogUtils.d("JS调用了Android的info方法,msg:" + msg);
            if (!TextUtils.isEmpty(msg)) {
                return;
            }
        }


        /**
         * 邀请有礼页面
         */
        @JavascriptInterface
        public void jumpLaxinClick() {
            // Each navigation method starts its screen on top of this one, which stays in the back
            // stack.
            startActivity(new Intent(WebAgentLiveHogsActivity.this, InviteGetOneYearVipActivity.class));
        }

        /**
         * 跳转电子书页面
         */
        @JavascriptInterface
        public void jumpAppBookClick(int plate) {
            LogUtils.d("JS调用了Android的jumpAppBookClick方法");
            startActivity(new Intent(WebAgentLiveHogsActivity.this, EBookActivity.class));
        }

        /**
         * 积分规则
         */
        @JavascriptInterface
        public void jiFenGuiZe() {
            startActivity(new Intent(WebAgentLiveHogsActivity.this, IntegralRuleActivity.class));
        }

        /**
         * 跳转论坛页
         */
        @JavascriptInterface
        public void jumpTakenClick(String data) {
            LogUtils.d("JS调用了Android的jumpTakenClick方法:" + data);
            startActivity(new Intent(WebAgentLiveHogsActivity.this, ForumActivity.class));
        }

        /**
         * 跳转论坛页
         */
        @JavascriptInterface
        public void jumpTakenClick() {
            LogUtils.d("JS调用了Android的jumpTakenClick方法:");
            startActivity(new Intent(WebAgentLiveHogsActivity.this, ForumActivity.class));
        }

        /**
         * 仅弹出提示
         */
        @JavascriptInterface
        public void jumpShileClick(String data) {
            LogUtils.d("JS调用了Android的jumpShileClick方法:" + data);
            ToastUtils.showLong("jumpShileClick");
        }

        /**
         * 积分商城跳转
         */
        @JavascriptInterface
        public void jumpShopClick(String data) {
            LogUtils.d("JS调用了Android的jumpShopClick方法:" + data);
            // An empty argument opens the shop at its default page; otherwise the argument goes
            // along as the "url" extra. In both cases this activity finishes, so going back does
            // not return here.
            if (TextUtils.isEmpty(data)) {
                startActivity(new Intent(WebAgentLiveHogsActivity.this, IntegralShopActivity.class));
            } else {
                startActivity(new Intent(WebAgentLiveHogsActivity.this, IntegralShopActivity.class)
                        .putExtra("url", data));
            }
            finish();
        }

        /**
         * 打电话 带参数
         *
         * @param data 电话号码
         */
        @JavascriptInterface
        public void call(String data) {
            LogUtils.d("phone:" + data);
            // Passes the page-supplied number straight to the dialer.
            callPhone(data);
        }

        @JavascriptInterface
        public void payClick2(String data) {
            LogUtils.d("payClick2:" + data);
        }

        /**
         * 订单
         */
        @JavascriptInterface
        public void jumpAppOrder() {
            LogUtils.d("JS调用了Android的jjumpAppOrder方法");
            startActivity(new Intent(WebAgentLiveHogsActivity.this, ShopBackgroundActivity.class));
        }

        /**
         * 跳转视频播放页
         *
         * @param data 商品id
         */
        @JavascriptInterface
        public void hello(String data) {
            LogUtils.d("JS调用了Android的hello方法:" + data);
            // The argument must be decimal digits: "42" opens the video screen with merchandiseId
            // 42, and any other text makes parseInt throw. An empty argument does nothing.
            if (!TextUtils.isEmpty(data)) {
                Integer merchandiseId = Integer.parseInt(data);
                startActivity(new Intent(WebAgentLiveHogsActivity.this, WatchVideoNewActivity.class).putExtra("merchandiseId", merchandiseId));
            }
        }

        /**
         * 跳转微信并打开微信客服
         */
        @JavascriptInterface
        public void customerClick() {
            LogUtils.d("JS调用了Android的customer方法");
            // Sends the customer-service request at once, without asking the user, using the fixed
            // corp ID and chat address.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(WebAgentLiveHogsActivity.this, "YOUR_WX_APP_ID");
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_WX_CORP_ID";
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            iwxapi.sendReq(req);
        }


        /**
         * 跳转微信并打开微信客服
         */
        @JavascriptInterface
        public void customer() {
            LogUtils.d("JS调用了Android的customer方法");
            // The dialog must be built on the UI thread. The WeChat handle is created and the
            // request sent only after the user taps agree.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new AlertDialog.Builder(WebAgentLiveHogsActivity.this).setTitle("提示")
                    .setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(WebAgentLiveHogsActivity.this, "YOUR_WX_APP_ID");
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "YOUR_WX_CORP_ID";
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                            iwxapi.sendReq(req);
                        }
                    }).create().show();
                }
            });
        }

        /**
         * 跳转微信并打开微信客服
         */
        @JavascriptInterface
        public void customer(String url) {
            LogUtils.d("调微信客服:" + url);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new AlertDialog.Builder(WebAgentLiveHogsActivity.this).setTitle("提示")
                    .setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(WebAgentLiveHogsActivity.this, "YOUR_WX_APP_ID");
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "YOUR_WX_CORP_ID";
                            // Same as the no-argument version, except that the chat address comes
                            // from the page.
                            req.url = url;
                            iwxapi.sendReq(req);
                        }
                    }).create().show();
                }
            });
        }

        /**
         * 转横屏
         */
        @JavascriptInterface
        public void landscape() {
            LogUtils.d("横屏landscape()");
            // Forces landscape until the page calls landscapeOut, which forces portrait.
            ScreenUtils.setLandscape(WebAgentLiveHogsActivity.this);
        }

        /**
         * 转竖屏
         */
        @JavascriptInterface
        public void landscapeOut() {
            LogUtils.d("退出横屏landscapeOut()");
            ScreenUtils.setPortrait(WebAgentLiveHogsActivity.this);
        }

        /**
         * 地址
         */
        @JavascriptInterface
        public void MapClick(String data) {
            LogUtils.d("MapClick():" + data);
            String shopLongitude;
            String shopLatitude;
            String address;
            try {
                // optString returns an empty string for a missing key, so partial JSON still
                // parses. Malformed JSON is caught and its stack trace printed, and only the
                // address is logged.
                JSONObject pos = new JSONObject(data);
                shopLongitude = pos.optString("shopLongitude");
                shopLatitude = pos.optString("shopLatitude");
                address = pos.optString("Address");
                LogUtils.d("address:" + address);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 点赞
         */
        @JavascriptInterface
        public void VoteClick(String info) {
            LogUtils.d("info的msg:" + info);
            try {
                // Parses the argument as JSON; text that is not a JSON object is caught and its
                // stack trace printed.
                JSONObject pos = new JSONObject(info);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 关闭当前页面
         */
        @JavascriptInterface
        public void goHomeClick() {
            LogUtils.d("goHomeClick()");
            // Closes this screen directly from the page without the confirm dialog.
            finish();
        }

        /**
         * 分享，暂无操作
         */
        @JavascriptInterface
        public void shareClick(String data) {
        }

        /**
         * 下载 带参数
         */
        @JavascriptInterface
        public void downloadClick(String url, String fileName) {
            // Posted to the UI thread because downloadFile may show dialogs and request
            // permissions.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downloadFile(url, fileName);
                }
            });
        }

        /**
         * 下载 不带参数
         */
        @JavascriptInterface
        public void downloadClick(String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The one-argument form passes an empty file name and goes through the same
                    // permission and download path.
                    downloadFile(url, "");
                }
            });
        }

        /**
         * 打电话 带参数
         *
         * @param data 电话号码
         */
        @JavascriptInterface
        public void StuCenPhionClick(String data) {
            // Same dialer flow as call, without logging the number.
            callPhone(data);
        }

        /**
         * 测试方法，仅打印日志
         */
        @JavascriptInterface
        public void test(String data) {
            LogUtils.d("JS调用了Android的test方法,msg:" + data);
            TextUtils.isEmpty(data);
        }
    }


    @Override
    protected void onPause() {
        if (agentWeb != null) {
            // The web view is paused before the activity and resumed before super.onResume, which
            // keeps page timers and media in step with the screen.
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
        if (agentWeb != null) {
            // AgentWeb consumes the key, for example back when the page has history. Otherwise
            // default handling applies, which for back closes the activity.
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pending downloads are cancelled first, so their callbacks no longer reach the progress
        // dialog once the activity is gone. The web view is destroyed after super.onDestroy.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }
}

/*
 * Shows the web page named by the "fileUrl" intent extra in an AgentWeb view and lets that page
 * drive the app through a JavaScript bridge registered under the name "test". Bridge calls open
 * other screens, dial numbers, switch screen orientation, open WeChat customer service after a
 * confirm dialog, and start document downloads. A download first requests storage-management
 * permission through XXPermissions, stores the chosen name in downloadFileName, then streams the
 * file with OkGo behind a DownloadProgressDialog and offers to open it in PdfOpenActivity. The
 * share button sends the page url to a WeChat chat or to Moments through the IWXAPI created in
 * initData, while the lifecycle overrides forward to the WebView and cancel OkGo requests tagged
 * with this activity.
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
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.DownloadProgressDialog;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ButterKnife fills the bound views in onCreate, so they are null until bind runs, and initData
 * depends on them being set.
 */
public class WebWatchFileActivity extends BaseActivity {


    /**
     * Parent that AgentWeb attaches its WebView to, filling it in both directions.
     */
    @BindView(R.id.llt_agent_web_container)
    LinearLayout lltAgentWebContainer;
    @BindView(R.id.tv_title_agent_web_live_hogs)
    TextView tvTitleAgentWebGroupZone;

    /**
     * Set from the "fileUrl" extra in initData; it is both the page loaded and the link shared to
     * WeChat, and it is null when the extra is absent.
     */
    private String url;
    private String token;
    private String logo;
    /**
     * Null until initData runs, which is why the click and lifecycle methods check it before use.
     */
    AgentWeb agentWeb;

    private String titleName;

    /**
     * Created and registered in initData; the share handlers call it without a null check, so they
     * depend on initData having run.
     */
    private com.tencent.mm.opensdk.openapi.IWXAPI api;
    /**
     * Replaced by a new instance on every share click.
     */
    private ShareTypeSelectDialog typeSelectDialog;
    /**
     * Built lazily on the first showDialog call and reused after that.
     */
    private AlertDialog mAlertDialog;

    /**
     * The permission request is asynchronous, and the empty-url check runs only after permission
     * is granted, so a denial shows only the denial toast whatever the url is.
     */
    private void downloadFile(String url, String fileName) {

        LogUtils.d("下载文档的url:" + url);

        XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // JavaScript bridge calls reach this path off the main thread, and startDownload
                // creates a dialog, so the work is posted to the UI thread.
                WebWatchFileActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(url)) {
                            ToastUtils.showLong("下载链接为空");
                            return;
                        }

                        // startDownload reads the name from this field rather than from a
                        // parameter, so it has to be set before that call.
                        downloadFileName = fileName;
                        startDownload(url);
                    }
                });
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                OnPermissionCallback.super.onDenied(permissions, never);
                ToastUtils.showLong("拒绝存储权限,无法下载文档");
            }
        });
    }

    /**
     * Shows a non-cancelable progress dialog, then runs a GET tagged with this activity so the
     * cancelTag call in onDestroy can stop it.
     */
    private void startDownload(String url) {
        downLoadDialog = new DownloadProgressDialog(this);
        downLoadDialog.setCancelable(false);
        downLoadDialog.show();
        // Copied into a final local so the callback and the "go view" button keep the name from
        // this download even if a later download changes the field.
        final String saveName = downloadFileName;
        // No target directory is passed, so OkGo decides where the file is stored, and the real
        // path is read back from the downloaded File.
        OkGo.<File>get(url).tag(this).execute(new FileCallback(null, saveName) {
            @Override
            public void onSuccess(Response<File> response) {

                String path = response.body().getAbsolutePath();

                LogUtils.d("下载文件成功:" + path);
                // Only on a successful response is the progress dialog closed with cancelDialog,
                // the path shown in a toast, and a dialog offered that opens the file.
                if (response != null && response.isSuccessful()) {
                    downLoadDialog.cancelDialog();
                    ToastUtils.showLong("下载成功,位置:" + path);
                    new AlertDialog.Builder(WebWatchFileActivity.this)
                            .setTitle("提示")
                            .setMessage("已下载完成,位置:" + path)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("去查看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String[] arr = url.split("/");
                                    String fileName = TextUtils.isEmpty(saveName) ? arr[arr.length - 1] : saveName;
                                    startActivity(new Intent(WebWatchFileActivity.this, PdfOpenActivity.class)
                                            .putExtra("filePath", path)
                                            .putExtra("fileName", fileName));
                                }
                            })
                            .create().show();
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // Each progress callback passes the OkGo Progress (total and current bytes) on to
                // the dialog.
                LogUtils.d("下载安装包Progress:" + progress.totalSize + ",currentSize:" + progress.currentSize);
                downLoadDialog.setData(progress);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                LogUtils.d("下载安装包onError:" + response.body());
                ToastUtils.showLong("网络异常,下载失败");
                downLoadDialog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_back_web_live_hogs, R.id.iv_share_live_hogs})
    public void onClick(View view) {
        // Taps that come too close together are dropped, so a double tap cannot open two share
        // dialogs or go back twice.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.iv_back_web_live_hogs:
                // Back steps through the WebView history first and finishes only when there is no
                // earlier page; if agentWeb is null, nothing happens.
                if (agentWeb != null) {
                    if (!agentWeb.back()) {
                        finish();
                    }
                }
                break;
            case R.id.iv_share_live_hogs:
                showSelectDialog();
                break;
        }
    }

    /**
     * Each option checks the installed WeChat API level against TIMELINE_SUPPORTED_SDK_INT before
     * sending; an older install gets a toast and the dialog stays open.
     */
    private void showSelectDialog() {
        typeSelectDialog = new ShareTypeSelectDialog(this);
        typeSelectDialog.show();
        typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    // Records the share source in a static field on MyApplication before the
                    // request goes out.
                    MyApplication.shareType = "liveHogs";
                    shareWxFriend(SendMessageToWX.Req.WXSceneSession);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareWxSquare() {
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "liveHogs";
                    shareWxFriend(SendMessageToWX.Req.WXSceneTimeline);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }

    /**
     * scene is the WeChat scene: WXSceneSession sends to a chat and WXSceneTimeline posts to
     * Moments. The shared link is always this page's url, with a fixed title and description.
     */
    private void shareWxFriend(int scene) {
        String title = "生猪期货";
        String description = "对冲养猪风险";
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WX_APP_ID";
        // The thumbnail bytes are attached to msg after req already references it, and because req
        // holds msg by reference they still go out with sendReq.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        msg.thumbData = WxUtil.bmpToByteArray(thumb, true);

        api.sendReq(req);
        // The callers also dismiss the dialog, and the isShowing check skips a second dismiss.
        if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
            typeSelectDialog.dismiss();
        }
    }

    /**
     * Dismisses the dialog before finishing, so the dialog window is not left attached to an
     * activity that is closing.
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
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mAlertDialog != null) {
                                mAlertDialog.dismiss();
                            }
                            WebWatchFileActivity.this.finish();
                        }
                    })
                    .create();
        }
        mAlertDialog.show();
    }

    /**
     * URL handling is left to AgentWeb's default client; page starts are only logged.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.d("WebAgentLiveHogsActivity onPageStarted");
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };
    private DownloadProgressDialog downLoadDialog;
    private String downloadFileName;

    /**
     * setContentView must come before ButterKnife.bind so the bound views exist, and bind must
     * come before initData because initData attaches the WebView to lltAgentWebContainer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_web_watch_file);
        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }


    private void initData() {
        url=getIntent().getStringExtra("fileUrl");


        // The WeChat API object is created and registered with the app id before any share can use
        // it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        // The page loads with strict security checks, asks before opening other apps, intercepts
        // unknown schemes, shows the error layout when the main frame fails, and go(url) starts
        // the load.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(lltAgentWebContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(webChromeClient)
                .setWebViewClient(webViewClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .interceptUnkownUrl()  //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
        // The page reaches AndroidtoJs through the global "test", and WebView runs these calls on
        // a background thread, so bridge methods that show dialogs post to runOnUiThread.
        agentWeb.getJsInterfaceHolder().addJavaObject("test", new AndroidtoJs());
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed; a null phone yields the uri "tel:null".
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        // Pauses the WebView before the activity, and onResume resumes it the same way.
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
        // AgentWeb gets the key first, so Back moves through page history; only keys it does not
        // handle fall through to the default behaviour.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pending downloads tagged with this activity are cancelled first, then the WebView is
        // destroyed after super.onDestroy.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
    }


    public class AndroidtoJs {

        @JavascriptInterface
        public void jumpAppBookClick(int type) {
            LogUtils.d("JS调用了Android的jumpAppBookClick方法");
            startActivity(new Intent(WebWatchFileActivity.this, EBookActivity.class));
        }

        @JavascriptInterface
        public void test(String msg) {
            LogUtils.d("JS调用了Android的test方法,msg:" + msg);
            if (TextUtils.isEmpty(msg)) {
                return;
            }
        }

        @JavascriptInterface
        public void info(String msg) {
            LogUtils.d("JS调用了Android的info方法,msg:" + msg);
            if (TextUtils.isEmpty(msg)) {
                return;
            }
        }

        /**
         * 联系客服
         */
        @JavascriptInterface
        public void customer() {
            LogUtils.d("JS调用了Android的customer方法");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new AlertDialog.Builder(WebWatchFileActivity.this)
                    .setTitle("提示")
                    .setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(WebWatchFileActivity.this, "YOUR_WX_APP_ID");
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "YOUR_WX_CORP_ID";
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                            iwxapi.sendReq(req);
                        }
                    })
                    .create().show();
                }
            });
        }

        @JavascriptInterface
        public void customer(final String url) {
            LogUtils.d("调微信客服:" + url);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new AlertDialog.Builder(WebWatchFileActivity.this)
                    .setTitle("提示")
                    .setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(WebWatchFileActivity.this, "YOUR_WX_APP_ID");
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "YOUR_WX_CORP_ID";
                            req.url = url;
                            iwxapi.sendReq(req);
                        }
                    })
                    .create().show();
                }
            });
        }

        @JavascriptInterface
        public void customerClick() {
            LogUtils.d("JS调用了Android的customer方法");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new AlertDialog.Builder(WebWatchFileActivity.this)
                    .setTitle("提示")
                    .setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(WebWatchFileActivity.this, "YOUR_WX_APP_ID");
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "YOUR_WX_CORP_ID";
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
                            iwxapi.sendReq(req);
                        }
                    })
                    .create().show();
                }
            });
        }

        /**
         * h5退出登录
         */
        @JavascriptInterface
        public void loginOut() {
            ReLoginUtils.needReLogin(WebWatchFileActivity.this, "请登录");
        }

        @JavascriptInterface
        public void info() {
            LogUtils.d("JS调用了Android的空参info方法");
        }

        @JavascriptInterface
        public void jumpLaxinClick() {
            Intent intent = new Intent(WebWatchFileActivity.this, InviteGetOneYearVipActivity.class);
            startActivity(intent);
        }

        //跳商城
        @JavascriptInterface
        public void jumpShopClick(String msg) {
            LogUtils.d("JS调用了Android的jumpShopClick方法:" + msg);
            if (TextUtils.isEmpty(msg)) {
                startActivity(new Intent(WebWatchFileActivity.this, IntegralShopActivity.class));
            } else {
                startActivity(new Intent(WebWatchFileActivity.this, IntegralShopActivity.class)
                        .putExtra("url", msg));
            }
            finish();
        }

        //积分规则
        @JavascriptInterface
        public void jiFenGuiZe() {
            startActivity(new Intent(WebWatchFileActivity.this, IntegralRuleActivity.class));
        }

        @JavascriptInterface
        public void jumpShileClick(String msg) {
            LogUtils.d("JS调用了Android的jumpShileClick方法:" + msg);
            ToastUtils.showLong("jumpShileClick");
        }

        //跳帖子
        @JavascriptInterface
        public void jumpTakenClick() {
            LogUtils.d("JS调用了Android的jumpTakenClick方法:");

            startActivity(new Intent(WebWatchFileActivity.this, ForumActivity.class));
        }

        //跳帖子传来帖子id
        @JavascriptInterface
        public void jumpTakenClick(String msg) {
            LogUtils.d("JS调用了Android的jumpTakenClick方法:" + msg);
            startActivity(new Intent(WebWatchFileActivity.this, ForumActivity.class));
        }

        @JavascriptInterface
        public void payClick2(String msg) {
            LogUtils.d("payClick2:" + msg);
        }

        //联系电话
        @JavascriptInterface
        public void call(String msg) {
            LogUtils.d("phone:" + msg);
            callPhone(msg);
        }

        //跳转商城订单界面
        @JavascriptInterface
        public void jumpAppOrder() {
            LogUtils.d("JS调用了Android的jjumpAppOrder方法");
            Intent intent = new Intent(WebWatchFileActivity.this, ShopBackgroundActivity.class);
            startActivity(intent);
        }

        //JS 调用 投票
        @JavascriptInterface
        public void VoteClick(final String msg) {
            LogUtils.d("info的msg:" + msg);
            try {
                JSONObject jsonObject = new JSONObject(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void hello(String msg) {
            LogUtils.d("JS调用了Android的hello方法:" + msg);//merchandiseId (商品id)
            if (!TextUtils.isEmpty(msg)) {
                Integer merchandiseId = Integer.parseInt(msg);
                startActivity(new Intent(WebWatchFileActivity.this, WatchVideoNewActivity.class).putExtra("merchandiseId", merchandiseId));
            }
        }

        //横屏
        @JavascriptInterface
        public void landscape() {
            LogUtils.d("横屏landscape()");
            com.blankj.utilcode.util.ScreenUtils.setLandscape(WebWatchFileActivity.this);
        }

        @JavascriptInterface
        public void MapClick(String msg) {
            LogUtils.d("MapClick():" + msg);
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String shopLongitude = jsonObject.optString("shopLongitude");
                String shopLatitude = jsonObject.optString("shopLatitude");
                String address = jsonObject.optString("Address");
                LogUtils.d("address:" + address);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //退出横屏
        @JavascriptInterface
        public void landscapeOut() {
            LogUtils.d("退出横屏landscapeOut()");
            com.blankj.utilcode.util.ScreenUtils.setPortrait(WebWatchFileActivity.this);
        }

        //客服电话
        @JavascriptInterface
        public void StuCenPhionClick(String msg) {

            callPhone(msg);
        }

        @JavascriptInterface
        public void goHomeClick() {
            LogUtils.d("goHomeClick()");
            finish();
        }

        @JavascriptInterface
        public void downloadClick(final String downloadUrl) {

            downloadFile(downloadUrl, "");
        }

        @JavascriptInterface
        public void downloadClick(final String downloadUrl, String fileName) {

            downloadFile(downloadUrl, fileName);
        }

        @JavascriptInterface
        public void shareClick(String msg) {
        }

    }

}

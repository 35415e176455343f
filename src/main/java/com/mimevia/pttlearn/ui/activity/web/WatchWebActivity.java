/*
 * Shows a web page whose address comes from the launching intent, adds the saved login token to
 * it, and records an enter row and a leave row for this screen in the local page table. onCreate
 * builds the URL first, then writes the enter row, then sets up the WebView and loads it; if no
 * token is stored it returns before both steps. The desc, shlTitle, link, imgUrl and shareUrl
 * fields are shared by the page callbacks, the JavaScript bridge and the share flow. The share
 * flow sends a WeChat link message whose thumbnail is either downloaded or the app logo. The
 * bridge object, exposed to page scripts as "test", lets the page open other screens, dial
 * numbers, start customer-service chats or a mini program, and change orientation.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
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

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.EBookActivity;
import com.mimevia.pttlearn.ui.activity.IntegralRuleActivity;
import com.mimevia.pttlearn.ui.activity.InviteGetOneYearVipActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.ShopBackgroundActivity;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 普通网页显示
 */
public class WatchWebActivity extends BaseActivity {
    /**
     * Shows the title passed in the intent or, when none was passed, the page's own title from
     * onReceivedTitle.
     */
    @BindView(R.id.tv_title_watch_web)
    TextView tvTitleWatchWeb;
    @BindView(R.id.web_view_watch_web)
    WebView webViewWatchWeb;

    private String url;

    /**
     * Created in initView and used for the version check and for sending share requests; it stays
     * null when onCreate returns early.
     */
    private IWXAPI api;


    /**
     * desc and imgUrl are reset and link is set to the loaded page in onPageFinished; VoteClick
     * overwrites all three together with shlTitle.
     */
    private String desc;//描述
    private String sendTitle;//传入的标题
    private String shlTitle;//分享的标题
    private String link;//分享的url
    private String imgUrl;//分享的图片url
    /**
     * Copied before the token is appended, so shared links carry no token; shareClick can replace
     * it with an address from the page.
     */
    private String shareUrl;//分享用的url(不带token)
    /**
     * Stays 0 when onCreate returns before initDb, and onDestroy checks that to decide whether to
     * write a leave row.
     */
    private long inTimeMills;//进入时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_web);
        ButterKnife.bind(this);
        initImmersionBar();

        Intent intent = getIntent();
        url = intent.getStringExtra("introUrl");
        sendTitle = intent.getStringExtra("title");

        // A non-empty passed title takes priority; onReceivedTitle only changes the title when
        // this extra was empty.
        if (!TextUtils.isEmpty(sendTitle)) {
            shlTitle = sendTitle;
            tvTitleWatchWeb.setText(shlTitle);//把title显示到标题处
        }
        String token = SPUtils.getString(this, "TOKEN", "");
        // Returning here skips initDb and initView, so no enter row is written, no page is loaded
        // and api stays null.
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(this, "请先登录");
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            shareUrl = url;
            // Picks the separator so the token joins an existing query rather than starting a
            // second one.
            if (url.contains("?")) {
                url += "&token=" + token;
            } else {
                url += "?token=" + token;
            }
        }
        String voteId = intent.getStringExtra("voteId");//投票id
        if (!TextUtils.isEmpty(voteId)) {
            url += "&id=" + voteId;
        }
        // initDb runs before initView, so the enter row is written even if the page later fails to
        // load.
        initDb();
        initView();
    }

    /**
     * 初始化插入进入本Activity事件
     */
    private void initDb() {
        // This one value feeds the enter row's timestamp and lifeId, and onDestroy derives the
        // stay time and the same lifeId from it.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();

        PageTable pageTable = new PageTable();
        pageTable.setPageName("普通网页");
        pageTable.setPageId("84");
        pageTable.setIdentification("generalweb");
        pageTable.setClassName("WatchWebActivity");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        // The shared counter is read and then incremented, so consecutive rows get consecutive
        // indexes.
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Stored in whole seconds: 1234567 ms becomes "1234".
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // lifeId pairs this enter row with the leave row written in onDestroy; for accId 12 and
        // 1234567 ms it is "12-1234".
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(pageTable);
    }

    private void initView() {
        // Registering the app id with the WeChat SDK comes before any request is sent through api.
        api = WXAPIFactory.createWXAPI(WatchWebActivity.this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        //WebSetting
        WebSettings webSettings = webViewWatchWeb.getSettings();
        // The JavaScript bridge added below only works with JavaScript enabled.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setAppCacheEnabled(true);// * 设置是否开启H5(HTML5)的应用缓存功能
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath()); // 设置缓存路径
        webSettings.setDatabaseEnabled(true);// 开启 Database storage API 功能
        webSettings.setSupportZoom(false);// 不支持缩放
        webSettings.setBuiltInZoomControls(false);//控制缩放
        webSettings.setDisplayZoomControls(true);//显示webview缩放按钮
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//自适应屏幕
        // A cached copy is used whenever one exists, even an old one; onDestroy clears the cache.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存加载
        webSettings.setAllowFileAccess(true);// 允许访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// * 设置JavaScript是否可以打开windows
        webSettings.setLoadsImagesAutomatically(true);// * 设置是否加载图像资源
        webSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式


        webViewWatchWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each followed link loads inside this same WebView, which builds the history that
                // canGoBack and goBack walk.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Share data set by VoteClick is dropped when the next page finishes; with imgUrl
                // empty, a share then uses the app logo as its thumbnail.
                desc = "";
                imgUrl = "";
                link = url;
                super.onPageFinished(view, url);
            }
        });
        webViewWatchWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtils.d("WatchWebActivity的title:" + title);
                // Ignores empty titles and never overrides a title passed in the intent.
                if (TextUtils.isEmpty(sendTitle) && !TextUtils.isEmpty(title)) {
                    shlTitle = title;
                    tvTitleWatchWeb.setText(shlTitle);//把title显示到标题处
                }
            }
        });
        // Public methods marked @JavascriptInterface become callable from page scripts as
        // test.name(...); they run on a WebView thread, not the main thread, which is why the UI
        // work below is wrapped in runOnUiThread.
        webViewWatchWeb.addJavascriptInterface(new AndroidtoJs(), "test");//添加js监听

        // Logs the token-free address, not the one actually loaded.
        LogUtils.d("WatchWebActivity的url:" + shareUrl);
        webViewWatchWeb.loadUrl(url);
    }

    @OnClick({R.id.iv_back_watch_web, R.id.iv_share_web_view})
    public void onViewClicked(View view) {
        // Repeated quick taps are dropped while isFastClick reports true.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_watch_web:
                // Back walks the WebView history first. Only on the first page does it close,
                // starting MainActivity beforehand if that screen is no longer open.
                if (webViewWatchWeb.canGoBack()) {
                    webViewWatchWeb.goBack();
                } else {
                    if (!AppManager.hasActivity(MainActivity.class)) {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    finish();
                }
                break;
            case R.id.iv_share_web_view:
                // Shares the token-free shareUrl, not link from the page callbacks.
                shareFriend(shareUrl);
                break;
        }
    }

    /**
     * type is the WeChat scene (chat or timeline). With an image URL the request is sent later
     * from getBitmapImage; otherwise the logo becomes the thumbnail and the request is sent right
     * away.
     */
    private void shareWxFriend(int type, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shlTitle;
        msg.description = desc;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current milliseconds serve as the transaction id of this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        req.userOpenId = "YOUR_WX_APP_ID";
        if (!TextUtils.isEmpty(imgUrl)) {
            getBitmapImage(imgUrl, msg, req);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
            msg.thumbData = WxUtil.bmpToByteArray(bitmap, true);
            api.sendReq(req);
            if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                typeSelectDialog.dismiss();
            }
        }
    }

    /**
     * Glide's submit().get() blocks until the image is ready, so it runs in doInBackground. A
     * failed load returns null, and onPostExecute, on the main thread, falls back to the logo
     * before sending.
     */
    public void getBitmapImage(final String imgUrl, final WXMediaMessage msg, final SendMessageToWX.Req req) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    // The 100 by 100 size keeps the thumbnail bytes small.
                    bitmap = Glide.with(WatchWebActivity.this).asBitmap().load(imgUrl).submit(100, 100).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                }
                // A recycled bitmap cannot be converted, so the logo is decoded again in its
                // place.
                if (bitmap.isRecycled()) {
                    LogUtils.d("图片已被回收");
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                    msg.thumbData = WxUtil.bmpToByteArray(bmp, true);
                } else {
                    msg.thumbData = WxUtil.bmpToByteArray(bitmap, true);
                }
                // Sent only after thumbData is set, so every request has a thumbnail.
                api.sendReq(req);
                // By now the share callbacks have usually dismissed the dialog already, so this
                // check mostly finds it hidden.
                if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                    typeSelectDialog.dismiss();
                }
            }
        }.execute();
    }

    private void startToXiaoChengXu(String orderId) {
        // Uses its own API instance; registerApp is not called for it here.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // An order id "88" gives the path "pages/index/index?orderId=88".
        req.path = "pages/index/index?orderId=" + orderId;                  //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
        wxapi.sendReq(req);
    }

    //拨打电话
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Shared with shareWxFriend and getBitmapImage so they can close it after sending; each
     * shareFriend call replaces it with a new dialog.
     */
    private ShareTypeSelectDialog typeSelectDialog;

    /**
     * 分享给朋友
     */
    private void shareFriend(final String link) {
        typeSelectDialog = new ShareTypeSelectDialog(this);
        typeSelectDialog.show();
        typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                //支持分享
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "shareWeb";
                    shareWxFriend(SendMessageToWX.Req.WXSceneSession, link);
                    // When a thumbnail must be downloaded, the dialog closes here before the
                    // request is actually sent.
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareWxSquare() {
                //支持分享
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "shareWeb";
                    shareWxFriend(SendMessageToWX.Req.WXSceneTimeline, link);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }

    /**
     * Every method below is reachable from any page loaded in this WebView, including pages
     * reached by following links.
     */
    public class AndroidtoJs {
        //定义JS需要调用的方法
        @JavascriptInterface
        public void hello(String msg) {
            LogUtils.d("JS调用了Android的hello方法:" + msg);
            if (TextUtils.isEmpty(msg)) {
                return;
            } else {
                // msg must be a decimal integer, e.g. "42" opens product 42; anything else makes
                // parseInt throw NumberFormatException.
                Integer id = Integer.parseInt(msg);
                startActivity(new Intent(WatchWebActivity.this, WatchVideoNewActivity.class).putExtra("merchandiseId", id));
            }
        }

        @JavascriptInterface
        public void test(String msg) {
            // Only logs the message; both branches are empty.
            LogUtils.d("JS调用了Android的test方法,msg:" + msg);
            if (TextUtils.isEmpty(msg)) {

            } else {

            }
        }

        @JavascriptInterface
        public void info(String msg) {
            LogUtils.d("JS调用了Android的info方法,msg:" + msg);
            if (TextUtils.isEmpty(msg)) {

            } else {

            }
        }

        /**
         * Overload for calls without an argument; it only logs.
         */
        @JavascriptInterface
        public void info() {
            LogUtils.d("JS调用了Android的空参info方法");
        }

        @JavascriptInterface
        public void VoteClick(String info) {
            LogUtils.d("info的msg:" + info);
            try {
                // optString returns "" for missing keys, so a payload without shlTitle leaves the
                // share title empty. Malformed JSON is caught below, leaving the fields unchanged
                // and showing no dialog.
                JSONObject jsonObject = new JSONObject(info);
                desc = jsonObject.optString("desc");//描述
                shlTitle = jsonObject.optString("shlTitle");//title
                link = jsonObject.optString("link");//分享的URL
                imgUrl = jsonObject.optString("imgUrl");//图片地址

                // The share dialog must be created on the main thread, hence the hop from the
                // bridge thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                shareFriend(link);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void shareClick(String shareUrl) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            // An empty argument reuses the current shareUrl; a non-empty one replaces it, so later
            // taps on the share button share that address too.
            if (TextUtils.isEmpty(shareUrl)) {
                shareFriend(WatchWebActivity.this.shareUrl);
            } else {
                WatchWebActivity.this.shareUrl = shareUrl;
                shareFriend(WatchWebActivity.this.shareUrl);
            }
                }
            });
        }

        @JavascriptInterface
        public void MapClick(String mapInfo) {
            LogUtils.d("MapClick():" + mapInfo);
            try {
                // Only the address is logged; malformed JSON is caught and ignored.
                JSONObject jsonObject = new JSONObject(mapInfo);
                String shopLongitude = jsonObject.optString("shopLongitude");
                String shopLatitude = jsonObject.optString("shopLatitude");
                String address = jsonObject.optString("Address");
                LogUtils.d("address:" + address);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void StuCenPhionClick(String phone) {
            callPhone(phone);
        }

        @JavascriptInterface
        public void jumpLaxinClick() {
            startActivity(new Intent(WatchWebActivity.this, InviteGetOneYearVipActivity.class));
        }

        @JavascriptInterface
        public void jumpShileClick(String userId) {
            LogUtils.d("JS调用了Android的jumpShileClick方法:" + userId);
            // Shows a toast with the method name; userId is only logged.
            ToastUtils.showLong("jumpShileClick");
        }

        @JavascriptInterface
        public void jumpShopClick(String id) {
            LogUtils.d("JS调用了Android的jumpShopClick方法:" + id);
            if (TextUtils.isEmpty(id)) {
                startActivity(new Intent(WatchWebActivity.this, IntegralShopActivity.class));
            } else {
                // The id is passed under the "url" extra.
                startActivity(new Intent(WatchWebActivity.this, IntegralShopActivity.class).putExtra("url", id));
            }

            // Finishing right after starting the shop removes this page from the back stack and
            // triggers the leave row in onDestroy.
            finish();
        }

        @JavascriptInterface
        public void jumpTakenClick(String shopId) {
            LogUtils.d("JS调用了Android的jumpTakenClick方法:" + shopId);
            // shopId is only logged; both overloads open the forum the same way.
            startActivity(new Intent(WatchWebActivity.this, ForumActivity.class));
        }

        @JavascriptInterface
        public void jumpTakenClick() {
            LogUtils.d("JS调用了Android的jumpTakenClick方法:");
            startActivity(new Intent(WatchWebActivity.this, ForumActivity.class));
        }

        @JavascriptInterface
        public void jumpAppOrder() {
            LogUtils.d("JS调用了Android的jjumpAppOrder方法");
            // Opens the order screen with no extras.
            startActivity(new Intent(WatchWebActivity.this, ShopBackgroundActivity.class));
        }

        @JavascriptInterface
        public void jumpAppBookClick(int skuId) {
            LogUtils.d("JS调用了Android的jumpAppBookClick方法");
            // Opens the e-book screen without passing skuId.
            startActivity(new Intent(WatchWebActivity.this, EBookActivity.class));
        }

        @JavascriptInterface
        public void jiFenGuiZe() {
            startActivity(new Intent(WatchWebActivity.this, IntegralRuleActivity.class));
        }

        @JavascriptInterface
        public void customer() {
            LogUtils.d("JS调用了Android的customer方法");
            // The confirmation dialog needs the main thread. Only "同意" sends the customer-service
            // request, with a fixed corp id and service URL; "拒绝" just closes it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new AlertDialog.Builder(WatchWebActivity.this)
                    .setTitle("提示")
                    .setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 初始化微信api
                            IWXAPI api = WXAPIFactory.createWXAPI(WatchWebActivity.this, "YOUR_WX_APP_ID");
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "YOUR_CORP_ID"; // 企业ID
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
                            api.sendReq(req);
                        }
                    })
                    .create().show();
                }
            });
        }

        @JavascriptInterface
        public void customer(String url) {
            LogUtils.d("调微信客服:" + url);
            // Same flow as the no-argument overload, except the service URL comes from the page.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new AlertDialog.Builder(WatchWebActivity.this)
                    .setTitle("提示")
                    .setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 初始化微信api
                            IWXAPI api = WXAPIFactory.createWXAPI(WatchWebActivity.this, "YOUR_WX_APP_ID");
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "YOUR_CORP_ID"; // 企业ID
                            req.url = url; // 客服URL
                            api.sendReq(req);
                        }
                    })
                    .create().show();
                }
            });
        }

        @JavascriptInterface
        public void customerClick() {
            LogUtils.d("JS调用了Android的customer方法");
            // Identical to the no-argument customer method.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new AlertDialog.Builder(WatchWebActivity.this)
                    .setTitle("提示")
                    .setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 初始化微信api
                            IWXAPI api = WXAPIFactory.createWXAPI(WatchWebActivity.this, "YOUR_WX_APP_ID");
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "YOUR_CORP_ID"; // 企业ID
                            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"; // 客服URL
                            api.sendReq(req);
                        }
                    })
                    .create().show();
                }
            });
        }

        @JavascriptInterface
        public void payClick2(String id) {
            LogUtils.d("payClick2:" + id);
            // The id goes through unchanged as the mini program's orderId.
            startToXiaoChengXu(id);
        }

        @JavascriptInterface
        public void loginOut() {
            // Hands off to ReLoginUtils with a login prompt, the same call onCreate makes when no
            // token is stored.
            ReLoginUtils.needReLogin(WatchWebActivity.this, "请登录");
        }

        @JavascriptInterface
        public void landscape() {
            LogUtils.d("横屏landscape()");
            // Switches the screen to landscape; landscapeOut switches it back to portrait.
            ScreenUtils.setLandscape(WatchWebActivity.this);
        }

        @JavascriptInterface
        public void call(String phone) {
            LogUtils.d("phone:" + phone);
            callPhone(phone);
        }

        @JavascriptInterface
        public void landscapeOut() {
            LogUtils.d("退出横屏landscapeOut()");
            ScreenUtils.setPortrait(WatchWebActivity.this);
        }

        @JavascriptInterface
        public void goHomeClick() {
            LogUtils.d("goHomeClick()");
            // Just closes this screen, without the MainActivity check the back button makes.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page when there is one and is1SClick reports false; otherwise
        // default handling closes the activity.
        if (!BtnFastClickUtils.is1SClick() && keyCode == KeyEvent.KEYCODE_BACK && webViewWatchWeb.canGoBack()) {
            webViewWatchWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding the lifecycle pauses the WebView's page processing and JavaScript while the
        // screen is hidden.
        webViewWatchWeb.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webViewWatchWeb.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webViewWatchWeb != null) {
            // Teardown order: load empty content, clear the cache and history, detach from the
            // parent, then destroy, so a destroyed view is never still attached.
            webViewWatchWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webViewWatchWeb.clearCache(true);
            webViewWatchWeb.clearHistory();
            ((ViewGroup) webViewWatchWeb.getParent()).removeView(webViewWatchWeb);
            webViewWatchWeb.destroy();
            webViewWatchWeb = null;
        }
        // No enter row was written, so no leave row is written either.
        if (inTimeMills == 0) {
            return;
        }

        //新增数据
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();

        PageTable pageTable = new PageTable();
        pageTable.setPageName("普通网页");
        pageTable.setPageId("84");
        pageTable.setIdentification("generalweb");
        pageTable.setClassName("WatchWebActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        // Written with the same page fields as the enter row, but with status "离开" and the stay
        // time.
        pageTable.setStatus("离开");
        long timeMills = System.currentTimeMillis();
        // Stay time is now minus inTimeMills, e.g. entering at 1234567 ms and leaving at 1239567
        // ms gives 5000 ms. That is passed to ArithUtil.div with 1000.0 and 3.
        long stayTimeMills = timeMills - inTimeMills;
        long timestamp = timeMills / 1000;
        pageTable.setTimestamp(timestamp + "");
        pageTable.setSecond(ArithUtil.div(stayTimeMills, 1000.0, 3) + "");
        pageTable.setRemark("");
        // Uses the same inTimeMills as initDb, so this lifeId matches the enter row's.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }
}

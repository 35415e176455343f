/*
 * Hosts the mall's H5 pages in one WebView and lets those pages drive native features through the
 * AndroidtoJs object, which is registered as "test": WeChat sharing, WeChat app payment or
 * mini-program launch, WeChat customer-service chat, phone dialing, map navigation, screen
 * orientation and opening other activities. initView builds the entry URL from the stored token
 * and intent extras and loads it. onPageFinished and the bridge's info method keep the title, link
 * and image fields that sharing and back navigation read. checkPayType fills payType, which
 * payClick2 reads later. onCreate writes an "enter" PageTable row and onDestroy writes the
 * matching "leave" row before tearing down the WebView.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.content.ClipData;
import android.content.Context;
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
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.PayType;
import com.mimevia.pttlearn.bean.WxPrePay;
import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.ContentTableDao;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.IntegralRuleActivity;
import com.mimevia.pttlearn.ui.activity.VipRightsActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.ShopBackgroundActivity;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.MapNaviUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.OpenMapDialog;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商城界面
 */
public class IntegralShopActivity extends BaseActivity {

    /**
     * Passed to WXAPIFactory for the shared api, for each per-call IWXAPI, for customer-service
     * and mini-program requests, and as the share request's userOpenId.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_CORP_ID = "YOUR_WX_CORP_ID";
    /**
     * Compared against link by the back button and the back key; while this page is showing, back
     * closes the activity instead of walking WebView history.
     */
    private static final String MARKET_HOME_URL = "https://mall.example/H5/PttOrderNewH5/#/home";

    @BindView(R.id.web_view_integral_store)
    WebView webViewIntegralStore;
    /**
     * Share payload. initView sets title to "商城", onPageFinished resets desc and imgUrl to empty
     * and sets link to the finished URL, and info() replaces all four with values sent by the
     * page.
     */
    private String title,desc,imgUrl,link;
    /**
     * token comes from SPUtils in initView and is sent with every request; url is the full entry
     * URL with token and is reused by goHome and by the host check in shouldOverrideUrlLoading.
     */
    private String token,url;
    /**
     * api is created and registered once in initView for sharing and version checks; iwxapi is
     * recreated for each payment with the app id returned by the server.
     */
    private IWXAPI api;
    private IWXAPI iwxapi;
    //选取分享方式弹窗
    private ShareTypeSelectDialog typeSelectDialog;
    private Bitmap thumbBmp;
    //onShowFileChooser 上传文件使用
    private ValueCallback<Uri[]> uploadMessageAboveL;
    //openFileChooser 上传文件使用
    private ValueCallback<Uri> uploadMessage;
    /**
     * Request code for the image picker. onActivityResult answers the pending WebView callbacks
     * only for this code.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * Navigation target set by MapClick. The gaode pair holds the page's GCJ02 coordinates and the
     * baidu pair holds the same point converted to BD09.
     */
    private String navAddress;
    private double baiduLat,baiduLng,gaodeLat,gaodeLng;
    /**
     * Non-empty "from" extra changes back handling: with no WebView history left, a fresh shop
     * activity is opened before this one finishes.
     */
    private String from;
    /**
     * Filled by checkPayType's response. payClick2 uses app payment only when it equals 1, so the
     * default 0 (no response yet, or a failed request) routes to the mini program.
     */
    private int payType;
    /**
     * Entry time in milliseconds. onDestroy subtracts it to get time spent and reuses it to
     * rebuild the same lifeId as the enter row.
     */
    private long inTimeMills;
    /**
     * Order matters: initView reads the token before checkPayType and addVisitTimes send it in
     * headers. The enter row's lifeId is accId plus entry seconds, e.g. accId "7" and inTimeMills
     * 5000123 give "7-5000", the same value onDestroy writes so the two rows can be paired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_shop);
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
        checkPayType();
        addVisitTimes();

        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("店铺");
        pageTable.setPageId("25");
        pageTable.setIdentification("shop");
        pageTable.setClassName("IntegralShopActivity");
        // Takes the app-wide counter and then increments it, so each page row across the app gets
        // the next sequence number.
        pageTable.setPageIndex(""+ MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        long timeForSecond = (inTimeMills / 1000);
        pageTable.setTimestamp(timeForSecond + "");
        pageTable.setSecond(0 + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId+"-"+timeForSecond);
        pageTableDao.insert(pageTable);
    }

    /**
     * Reports one mall visit to the server with the token header. code 0 is only logged, any other
     * code shows the server message, and a body Gson cannot parse into an object is ignored.
     */
    private void addVisitTimes() {
        PostRequest<String> postRequest = OkGo.<String>post("https://mall.example:8021/api/AppStudyCenter/AddMallDayVisitLog").tag(this);
        postRequest.headers("token",token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null && response.isSuccessful()) {
                    LogUtils.d("新增商城访问次数"+response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            LogUtils.d("保存商城访问次数:"+commonResponse.getMessage());
                        } else {
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("新增商城访问次数onError()");
            }
        });
    }

    /**
     * With no stored token the re-login flow starts and the method returns before WeChat and the
     * WebView are set up, so api stays null and no page loads on that path.
     */
    private void initView() {
        token = SPUtils.getString(this, "TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(this, "请登录");
            return;
        }
        //创建用来发送和应用注册的对象
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        //将应用的appId注册到微信
        api.registerApp(WX_APP_ID);
        title = "商城";

        WebSettings webSetting = webViewIntegralStore.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        webSetting.setDatabaseEnabled(true);
        // Fixed 100% text zoom keeps the page's font size independent of the system font scale
        // setting.
        webSetting.setTextZoom(100);
        // Wide viewport plus overview mode lets pages with a viewport meta tag lay out at their
        // own width and zoom out to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationEnabled(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");

        // File-picker callbacks are stored in fields so onActivityResult can answer them after the
        // image chooser returns.
        webViewIntegralStore.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads have no @Override; the WebView calls them by name on
            // older platform versions, while onShowFileChooser serves newer ones.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            // Returning true tells the WebView the app handles the chooser, so uploadMessageAboveL
            // must be answered later, with null on cancel.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Grants location to every origin without keeping the grant (retain is false), so
                // the page is allowed again on each request and no prompt is shown.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // JS alert() is confirmed without showing anything, and JS confirm() below is always
            // cancelled, so the page's confirm() calls return false.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                result.cancel();
                return true;
            }
        });

        webViewIntegralStore.setWebViewClient(new WebViewClient() {
            // Example: with url on host mall.example, a link to another https host opens in an
            // external viewer via ACTION_VIEW; same-host links and non-network schemes fall to
            // super, which lets the WebView load them itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("shouldOverrideUrlLoading,url:"+url);
                //别的网站的链接交给系统打开,不在带JS接口的WebView里加载
                if (URLUtil.isNetworkUrl(url) && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(IntegralShopActivity.this.url).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Each finished page resets the share description and image and makes the finished URL
            // the share and back-navigation link, until info() overrides them.
            @Override
            public void onPageFinished(WebView webView, String url) {
                LogUtils.d("onPageFinished url:"+url);
                desc = "";
                imgUrl = "";
                link = url;
                super.onPageFinished(webView, url);
                webView.getTitle();
            }
        });

        // Extras: "url" replaces the default entry page, "address" and "orderId" are appended as
        // query parameters, and "from" only affects back handling.
        Intent intent = getIntent();
        String targetUrl = intent.getStringExtra("url");
        String address = intent.getStringExtra("address");
        from = intent.getStringExtra("from");
        LogUtils.d("from:"+from);
        String orderId = intent.getStringExtra("orderId");
        if (!TextUtils.isEmpty(targetUrl)) {
            if (targetUrl.contains("?")) {
                url = targetUrl + "&token=" + token;
            } else {
                url = targetUrl + "?token=" + token;
            }
        } else {
            url = "https://mall.example/H5/PttOrderNewH5/#/accessLogin?token=" + token;
        }
        // Every branch above has already added a "?", so address and orderId are appended with
        // "&".
        if (!TextUtils.isEmpty(address)) {
            url = url + "&address=" + address;
        }
        if (!TextUtils.isEmpty(orderId)) {
            url = url + "&orderId=" + orderId;
        }

        // The token is masked with "***" before logging.
        LogUtils.d("IntegralStore的Url:"+url.replace(token, "***"));
        // Pages reach the AndroidtoJs methods through the global name "test"; only methods marked
        // @JavascriptInterface are exposed.
        webViewIntegralStore.addJavascriptInterface(new AndroidtoJs(), "test");
        webViewIntegralStore.loadUrl(url);
    }

    /**
     * Opens the system picker for a single openable image; the result comes back in
     * onActivityResult under FILE_CHOOSER_RESULT_CODE.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * Answers whichever WebView file callback is pending. The array form goes through
     * onActivityResultAboveL; the single-Uri form gets the picked Uri, or null when the user
     * cancelled or no intent came back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending callback the result is dropped, for example when the activity was
            // recreated after the picker opened.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                // Cleared after answering so a later result cannot reuse the callback.
                uploadMessage = null;
            }
        } else {
            // Any other request code answers the pending callback with null, which ends the page's
            // pending upload with no file.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }
    }

    /**
     * Builds the Uri array for the newer chooser callback. Cancel gives null; a multi-select
     * ClipData gives one entry per item; a non-null data string then replaces the array with a
     * single-element array.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) return;
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // Example: picking one image usually sets only the data string, giving a
                // one-element array; a multi-pick with a null data string keeps the ClipData
                // array.
                if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Called with null results too, so the WebView's chooser request is always answered and
        // the field is released.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Back and share buttons in the title bar. isFastClick drops repeated taps that come too
     * quickly.
     */
    @OnClick({R.id.iv_back_integral_store, R.id.iv_share_integral_store})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_integral_store:
                // On the mall home page or the enterprise shop page the activity closes even if
                // WebView history exists.
                if (MARKET_HOME_URL.equals(link) || "https://mall.example/H5/PttShopQiYe/".equals(link)) {
                    finish();
                } else {
                    if (webViewIntegralStore.canGoBack()) {
                        webViewIntegralStore.goBack();
                    } else if (!TextUtils.isEmpty(from)) {

                        // Reached only when from is set and history is empty; the new instance has
                        // no extras, so it loads the default accessLogin entry URL.
                        startActivity(new Intent(IntegralShopActivity.this, IntegralShopActivity.class));
                        finish();
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.iv_share_integral_store:
                // A new dialog is made for each share tap and stored in typeSelectDialog so
                // shareWxFriend and the image loader can dismiss it after sending.
                typeSelectDialog = new ShareTypeSelectDialog(this);
                typeSelectDialog.show();
                typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                    @Override
                    public void onClickShareWxFriend() {
                        // Both share targets need a WeChat version at least
                        // TIMELINE_SUPPORTED_SDK_INT; on older versions only a toast is shown and
                        // the dialog stays open.
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "integralStore";
                            shareWxFriend(0);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }

                    @Override
                    public void onClickShareWxSquare() {
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "integralStore";
                            shareWxFriend(1);
                            // Dismissed here right after shareWxFriend starts; for the chat
                            // option, shareWxFriend or its image loader dismisses it after the
                            // request is sent.
                            typeSelectDialog.dismiss();
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }
                });
                break;
        }
    }


    private void shareWxFriend(int scene) {
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXWebpageObject webpageObj = new WXWebpageObject();
        //分享的链接不带token
        webpageObj.webpageUrl = link == null ? null : link.replaceAll("(?<=[?&])token=[^&#]*&?", "").replaceAll("[?&]$", "");
        WXMediaMessage msg = new WXMediaMessage(webpageObj);
        // The page-supplied title "加农正和" gets a longer share title; any other title is used as is.
        if ("加农正和".equals(title)) {
            msg.title = "加农正和商城";
        } else {
            msg.title = title;
        }
        // The share description is a fixed string; the desc field is not used here.
        msg.description = "帮助客户把猪养好";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current milliseconds serve as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        req.userOpenId = WX_APP_ID;
        // With no image URL, which is the state after every onPageFinished until info() supplies
        // one, the app logo becomes the thumbnail and the request is sent at once; otherwise
        // sending waits for the image download.
        if (TextUtils.isEmpty(imgUrl)) {
            msg.thumbData = WxUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2), true);
            api.sendReq(req);
            if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                typeSelectDialog.dismiss();
            }
        } else {
            getBitmapImage(imgUrl, msg, req);

        }
    }

    /**
     * Loads imgUrl as a 100x100 bitmap on a background thread, turns it into the share thumbnail
     * on the main thread, then sends req and closes the share dialog.
     */
    public void getBitmapImage(String imgUrl, final WXMediaMessage msg, final SendMessageToWX.Req req){
        new AsyncTask<Void,Void,Bitmap>(){

            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // future.get() blocks until Glide finishes, which is why this runs in
                    // doInBackground; a load or interruption failure returns null.
                    FutureTarget<Bitmap> future = Glide.with(IntegralShopActivity.this)
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100,100);
                    return future.get();

                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {

                // A failed download falls back to the app logo, so a share request is still sent.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                }

                // A recycled bitmap cannot be encoded, so the logo is decoded again in its place.
                if (bitmap.isRecycled()) {
                    LogUtils.d("图片已被回收");
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                    msg.thumbData = WxUtil.bmpToByteArray(bmp, true);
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

    /**
     * Opens a WeChat customer-service chat for the fixed corp id and service URL, using a new
     * IWXAPI for each call.
     */
    private void goToWxCustomer() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        //企业ID
        req.corpId = WX_CORP_ID;
        //客服链接
        req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";

        iwxapi.sendReq(req);

    }

    /**
     * Launches the release build of a WeChat mini program at its index page, passing the order id
     * as a query parameter, e.g. orderId "88" gives "pages/index/index?orderId=88".
     */
    private void startToXiaoChengXu(String orderId) {
        IWXAPI iwxapi;
        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req() ;

        //填小程序原始id
        req.userName = "YOUR_MINI_PROGRAM_ID";
        //拉起小程序页面的可带参路径
        req.path = "pages/index/index" + "?orderId=" + orderId;
        //打开正式版
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        iwxapi.sendReq(req);

    }

    //打电话
    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 导航到商家店铺位置
     */
    public void showSelectMapDialog() {
        // Uses the coordinates MapClick stored: the first option gets the BD09 pair and the second
        // the GCJ02 pair, both with navAddress. The dialog is cancelled whether or not the chosen
        // map app is installed.
        final OpenMapDialog openMapDialog = new OpenMapDialog(this);
        openMapDialog.setOnSelectMapClickListener(new OpenMapDialog.OnSelectMapClickListener() {
            @Override
            public void clickBaidu() {
                if(MapNaviUtils.isBaiduMapInstalled(IntegralShopActivity.this)){
                    MapNaviUtils.openBaiDuNavi(IntegralShopActivity.this,0.0,0.0,null,baiduLat,baiduLng,navAddress);
                    openMapDialog.cancel();
                }else {
                    ToastUtils.showLong("您还未安装百度地图！");
                    openMapDialog.cancel();
                }
            }

            @Override
            public void clickGaode() {
                if(MapNaviUtils.isGdMapInstalled(IntegralShopActivity.this)){
                    MapNaviUtils.openGaoDeNavi(IntegralShopActivity.this,0.0,0.0,null,gaodeLat,gaodeLng,navAddress);
                    openMapDialog.cancel();
                }else {
                    ToastUtils.showLong("您还未安装高德地图！");
                    openMapDialog.cancel();
                }

            }
        });
        openMapDialog.show();
    }

    private void pay(String orderId) {
        PostRequest<String> loginRequest2 = OkGo.<String>post("http://mall.example:8040/api/Pay/WxPrepayNative?orderId=").tag(this);
        loginRequest2.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    /**
     * Requests prepay parameters for the order with the token header. code 0 asks the user to
     * confirm before the WeChat payment starts, code 3 starts re-login, and any other code shows
     * the server message.
     */
    private void wxPay(String orderId) {
        PostRequest<String> loginRequest2 = OkGo.<String>post("https://pay.mall.example:8555/api/Pay/WxPrepayNative?orderId=" + orderId).tag(this);
        loginRequest2.headers("token", token);
        loginRequest2.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("在线支付:"+response.body());
                // Gson returns null for an empty body, in which case nothing happens.
                WxPrePay wxPrePay = new Gson().fromJson(response.body(), WxPrePay.class);
                if (wxPrePay != null) {
                    int code = wxPrePay.getCode();
                    // OkGo runs onSuccess on the main thread, so the dialog can be built here
                    // directly.
                    if (code == 0) {
                        new AlertDialog.Builder(IntegralShopActivity.this)
                                .setTitle("提示")
                                .setMessage("即将使用\"微信应用\"进行支付")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        final WxPrePay.DataBean data = wxPrePay.getData();
                                        wxPay(data);
                                    }
                                })
                                .create().show();
                    } else if (code == 3){
                        ReLoginUtils.needReLogin(IntegralShopActivity.this, wxPrePay.getMessage());
                    } else {
                        ToastUtils.showLong(wxPrePay.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("在线支付:onError");
            }
        });
    }

    /**
     * Starts WeChat app payment with the server's signed fields. The appId comes from the response
     * rather than WX_APP_ID, so iwxapi is recreated and registered with it before the request is
     * sent.
     */
    private void wxPay(WxPrePay.DataBean data) {
        String appId = data.getAppid();
        String partnerid = data.getPartnerid();
        String prepayid = data.getPrepayid();
        String noncestr = data.getNoncestr();
        String packageValue = data.getPackageX();
        String timestamp = data.getTimestamp();
        String sign = data.getSign();
        iwxapi = WXAPIFactory.createWXAPI(this, appId, true);
        iwxapi.registerApp(appId);  //将应用的appId注册到微信
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = appId;
                //商家id
                request.partnerId = partnerid;
                //预支付码id
                request.prepayId = prepayid;
                request.packageValue = packageValue;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.sign = sign;
                iwxapi.sendReq(request);
            }
        };
        // sendReq runs on a new thread; the method returns at once and the payment result does not
        // come back through this method.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    public class AndroidtoJs {

        //被JS调用的方法必须加入@JavascriptInterface注解
        @JavascriptInterface
        public void goHome(String msg) {
            LogUtils.d("JS调用了Android的goHome方法,msg:" + msg);
            // Any non-empty msg clears the back history and reloads the original entry URL, token
            // included.
            if (!TextUtils.isEmpty(msg)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                //清除历史记录
                webViewIntegralStore.clearHistory();
                webViewIntegralStore.loadUrl(url);
                    }
                });

            }
        }

        @JavascriptInterface
        public void shareClick(String msg) {
            LogUtils.d("shareClick的msg:" + msg);
        }

        @JavascriptInterface
        public void jumpAppHyqy() {
            LogUtils.d("跳转到会员权益:");
            Intent intent = new Intent(IntegralShopActivity.this, VipRightsActivity.class);
            startActivity(intent);
        }

        /**
         * Expects JSON with shopLongitude, shopLatitude and Address. An empty coordinate string
         * leaves the previous value in place, and a non-numeric one throws NumberFormatException,
         * which the JSONException catch does not handle.
         */
        @JavascriptInterface
        public void MapClick(String msg) {
            LogUtils.d("MapClick的msg:" + msg);
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String gaodeLongitude = jsonObject.optString("shopLongitude");
                String gaodeLatitude = jsonObject.optString("shopLatitude");
                //设置导航的目的地址
                navAddress = jsonObject.optString("Address");
                if (!TextUtils.isEmpty(gaodeLongitude)) {
                    gaodeLng = Double.parseDouble(gaodeLongitude);
                }
                if (!TextUtils.isEmpty(gaodeLatitude)) {
                    gaodeLat = Double.parseDouble(gaodeLatitude);
                }
                // The page sends GCJ02 coordinates; the BD09 copy is computed here so both map
                // options have coordinates in their own system.
                LatLng baiduLatLng = MapNaviUtils.GCJ02ToBD09(new LatLng(gaodeLat, gaodeLng));
                baiduLat = baiduLatLng.latitude;
                baiduLng = baiduLatLng.longitude;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                showSelectMapDialog();
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Stores the share fields sent by the page, then opens the share dialog. optString gives
         * "" for missing keys, so a missing imgUrl falls back to the logo thumbnail and a missing
         * link shares an empty URL.
         */
        @JavascriptInterface
        public void info(String msg) {
            LogUtils.d("info的msg:" + msg);
            try {
                JSONObject jsonObject = new JSONObject(msg);
                title = jsonObject.optString("title");
                desc = jsonObject.optString("desc");
                link = jsonObject.optString("link");
                imgUrl = jsonObject.optString("imgUrl");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                typeSelectDialog = new ShareTypeSelectDialog(IntegralShopActivity.this);
                typeSelectDialog.show();
                typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                    @Override
                    public void onClickShareWxFriend() {
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "integralStore";
                            shareWxFriend(0);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }

                    @Override
                    public void onClickShareWxSquare() {
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "integralStore";
                            shareWxFriend(1);
                            typeSelectDialog.dismiss();
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }
                });
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        /**
         * Always uses WeChat app payment, whatever payType holds.
         */
        @JavascriptInterface
        public void payClick(String orderId) {
            LogUtils.d("payClick:" + orderId);
            wxPay(orderId);

        }

        /**
         * Chooses the payment route from payType: 1 gives app payment through wxPay, any other
         * value launches the mini program with the order id.
         */
        @JavascriptInterface
        public void payClick2(String orderId) {
            LogUtils.d("payClick2:" + orderId);
            if (payType == 1) {
                wxPay(orderId);
            } else {
                startToXiaoChengXu(orderId);
            }

        }

        @JavascriptInterface
        public void call(String phone) {
            LogUtils.d("phone:" + phone);
            callPhone(phone);
        }

        /**
         * The confirmation dialog must be shown on the UI thread; on agreement the fixed service
         * URL from goHome-free goToWxCustomer is opened.
         */
        @JavascriptInterface
        public void customer() {
            LogUtils.d("调微信客服:");

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new AlertDialog.Builder(IntegralShopActivity.this)
                    .setTitle("提示")
                    .setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            goToWxCustomer();
                        }
                    })
                    .create().show();
                }
            });
        }

        /**
         * Same as the no-argument version, but the chat opens at the URL the page passes in.
         */
        @JavascriptInterface
        public void customer(final String url) {
            LogUtils.d("调微信客服:" + url);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new AlertDialog.Builder(IntegralShopActivity.this)
                    .setTitle("提示")
                    .setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(IntegralShopActivity.this, WX_APP_ID);
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            //企业ID
                            req.corpId = WX_CORP_ID;
                            //客服链接
                            req.url = url;

                            iwxapi.sendReq(req);
                        }
                    })
                    .create().show();
                }
            });
        }

        /**
         * msg must be decimal integer text, e.g. "42" starts the video screen with merchandiseId
         * 42; other text throws NumberFormatException.
         */
        @JavascriptInterface
        public void hello(String msg) {
            LogUtils.d("JS调用了Android的hello方法:" + msg);
            if (!TextUtils.isEmpty(msg)) {
                Integer merchandiseId = Integer.parseInt(msg);
                startActivity(new Intent(IntegralShopActivity.this, WatchVideoNewActivity.class)
                        .putExtra("merchandiseId", merchandiseId));
            }
        }

        @JavascriptInterface
        public void info() {
            LogUtils.d("JS调用了Android的空参info方法");

        }

        /**
         * Opens another instance of this activity on top of the current one, loading msg as the
         * entry URL, or the default entry page when msg is empty.
         */
        @JavascriptInterface
        public void jumpShopClick(String msg) {
            LogUtils.d("JS调用了Android的jumpShopClick方法:" + msg);
            if (TextUtils.isEmpty(msg)) {
                startActivity(new Intent(IntegralShopActivity.this, IntegralShopActivity.class));
            } else {
                startActivity(new Intent(IntegralShopActivity.this, IntegralShopActivity.class)
                        .putExtra("url", msg));
            }

        }

        @JavascriptInterface
        public void jumpShileClick(String msg) {
            LogUtils.d("JS调用了Android的jumpShileClick方法:" + msg);

        }

        /**
         * Opens the points rules screen.
         */
        @JavascriptInterface
        public void jiFenGuiZe() {
            startActivity(new Intent(IntegralShopActivity.this, IntegralRuleActivity.class));

        }

        @JavascriptInterface
        public void jumpTakenClick() {
            LogUtils.d("JS调用了Android的jumpTakenClick方法:");

        }


        @JavascriptInterface
        public void jumpTakenClick(String msg) {
            LogUtils.d("JS调用了Android的jumpTakenClick方法:" + msg);
        }

        /**
         * Opens the shop management screen.
         */
        @JavascriptInterface
        public void jumpAppOrder() {
            LogUtils.d("JS调用了Android的jjumpAppOrder方法");
            startActivity(new Intent(IntegralShopActivity.this, ShopBackgroundActivity.class));
        }

        /**
         * Starts the re-login flow when the page reports the session has ended.
         */
        @JavascriptInterface
        public void loginOut() {
            LogUtils.d("loginOut()");
            ReLoginUtils.needReLogin(IntegralShopActivity.this, "请登录");


        }

        /**
         * landscape and landscapeOut let a page switch the activity orientation, for example
         * around full-screen playback.
         */
        @JavascriptInterface
        public void landscape() {
            LogUtils.d("横屏landscape()");
            ScreenUtils.setLandscape(IntegralShopActivity.this);


        }

        @JavascriptInterface
        public void landscapeOut() {
            LogUtils.d("退出横屏landscapeOut()");
            ScreenUtils.setPortrait(IntegralShopActivity.this);

        }

        //学生中心商城页面调用电话
        @JavascriptInterface
        public void StuCenPhionClick(String msg) {
                //拨打电话
                callPhone(msg);
        }
        //页面信息采集--离开页面
        @JavascriptInterface
        public void ShopLeavePage(String msg) {

            // Records the page's leave event as a "product" ContentTable row. goodsId defaults to
            // 0 and second is stored exactly as the page sends it.
            LogUtils.d("商城数据埋点:" + msg);

            try {
                JSONObject jsonObject = new JSONObject(msg);
                int goodsId = jsonObject.optInt("goodsId");
                String goodsName = jsonObject.optString("goodsName");
                String second = jsonObject.optString("second");
                jsonObject.optString("status");

                // The row's accountId comes from stored preferences, while its lifeId prefix uses
                // MyApplication.accId.
                String accId = SPUtils.getString(IntegralShopActivity.this, "ACC_ID", "");


                ContentTableDao contentTableDao = EntityManager.getInstance().getContentTableDao();
                ContentTable contentTable = new ContentTable();
                contentTable.setContentId(goodsId+"");
                contentTable.setContentName(goodsName);
                contentTable.setAccountId(accId);
                contentTable.setCategory("product");
                contentTable.setCompanyId(MyApplication.companyId);
                contentTable.setRemark("");
                long timeMillis = System.currentTimeMillis();
                // Timestamp and lifeId both use whole seconds, e.g. accId "7" at 5000999 ms gives
                // timestamp "5000" and lifeId "7-5000".
                contentTable.setTimestamp("" + timeMillis / 1000);
                contentTable.setSecond(second);
                long timeForSecond = (timeMillis / 1000);
                contentTable.setLifeId(MyApplication.accId+"-"+timeForSecond);
                contentTableDao.insert(contentTable);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Receives string events on the main thread; "paySuccess" is recognised but triggers no
     * action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String str) {
        LogUtils.d("积分商城界面EventBus接收到的内容:"+str);
        if ("paySuccess".equals(str)) {
            //支付成功暂不处理
        }
    }

    /**
     * Forwards the activity's pause and resume to the WebView so its own processing stops and
     * restarts with the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        webViewIntegralStore.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        webViewIntegralStore.onResume();
    }

    /**
     * Back key follows the same rules as the back button, with one difference: when history exists
     * it returns true to consume the key, and when it is empty without "from" the default handling
     * closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After finish() this branch still reaches the final super call, which returns
            // normally.
            if (MARKET_HOME_URL.equals(link) || "https://mall.example/H5/PttShopQiYe/".equals(link)) {
                finish();
            } else {
                if (webViewIntegralStore.canGoBack()) {
                    webViewIntegralStore.goBack();
                    return true;
                } else if (!TextUtils.isEmpty(from)) {

                    // Replaces this activity with a fresh default shop page, as the back button
                    // does.
                    startActivity(new Intent(IntegralShopActivity.this, IntegralShopActivity.class));
                    finish();
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks the server which payment route to use, sending the token in the Authorization header.
     * Only a successful response that parses into a PayType object changes payType.
     */
    private void checkPayType() {
        PostRequest<String> loginRequest2 = OkGo.<String>post("https://pay.mall.example:8555/api/Order/PayType").tag(this);
        loginRequest2.headers("Authorization", token);
        loginRequest2.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("支付方式:" + response.body());
                    PayType payType = new Gson().fromJson(response.body(), PayType.class);
                    if (payType != null) {
                        int data = payType.getData();
                        IntegralShopActivity.this.payType = data;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("支付方式onError:" + response.body());
            }
        });
    }

    /**
     * Writes the "leave" row, then tears down the WebView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //保存页面采集信息到数据库
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("店铺");
        pageTable.setPageId("25");
        pageTable.setIdentification("shop");
        pageTable.setClassName("IntegralShopActivity");
        pageTable.setPageParam("");
        // The leave row takes the next app-wide sequence number, just as the enter row did.
        pageTable.setPageIndex(""+ MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long timeMillis = System.currentTimeMillis();
        // Time spent is computed from entry milliseconds, e.g. 12345 ms gives a second value of
        // 12.345.
        long useTime = timeMillis - inTimeMills;
        long timeForSecond = (timeMillis / 1000);
        pageTable.setTimestamp(timeForSecond + "");
        pageTable.setSecond(ArithUtil.div(useTime, 1000.0, 3) + ""); //将用时转化为秒单位，保留3位小数
        pageTable.setRemark("");
        // Built from the entry time, not the leave time, so this lifeId matches the enter row
        // written in onCreate.
        pageTable.setLifeId(MyApplication.accId+"-"+(inTimeMills / 1000));

        pageTableDao.insert(pageTable);

        if (webViewIntegralStore != null) {
            // Loading an empty document stops the current page before the cache and history are
            // cleared.
            webViewIntegralStore.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webViewIntegralStore.clearCache(true);
            webViewIntegralStore.clearHistory();
            // The WebView is removed from its parent before destroy(), which the platform
            // requires, and the field is nulled so nothing uses it afterwards.
            ViewGroup parent_layout = (ViewGroup) webViewIntegralStore.getParent();
            parent_layout.removeView(webViewIntegralStore);
            webViewIntegralStore.destroy();
            webViewIntegralStore = null;
        }
    }
}

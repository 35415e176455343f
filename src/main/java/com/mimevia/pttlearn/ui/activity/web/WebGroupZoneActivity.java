/*
 * Hosts an enterprise H5 area in a WebView that logs in with a token read from preferences, and
 * bridges the page's JavaScript to native features. initView builds the access URL from the token
 * and optional org and account ids, loads it, and keeps navigation inside the WebView only for
 * https pages on the app's own host, handing other URLs to the system. The page calls the bridge
 * object AndroidtoJs, exposed as "test", to share a page through the WeChat SDK, pay, open other
 * screens, dial, switch orientation and record shop dwell events in the local database. Bridge
 * calls arrive on a WebView background thread, so methods that touch views or dialogs post to the
 * UI thread. The share fields are reset by onPageFinished and overwritten by info(String), and
 * shareWxFriend reads them later.
 */
package com.mimevia.pttlearn.ui.activity.web;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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
import com.mimevia.pttlearn.bean.PayType;
import com.mimevia.pttlearn.bean.WxPrePay;
import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.greendao.dao.ContentTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.IntegralRuleActivity;
import com.mimevia.pttlearn.ui.activity.VipRightsActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.ShopBackgroundActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.util.Locale;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业专区页面
 */
public class WebGroupZoneActivity extends BaseActivity {
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    @BindView(R.id.web_group_zone)
    WebView webGroupZone;
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * url is the access URL built once in initView and reloaded by goHome; token is sent as a
     * header by both payment and pay-type requests.
     */
    private String url, token;
    private ShareTypeSelectDialog typeSelectDialog;
    /**
     * Created and registered in initView and used for share sends and the WeChat version check;
     * payments use iwxapi instead, created with the app id the server returns.
     */
    private IWXAPI api;
    /**
     * Share payload read by shareWxFriend: title keeps its last value across pages, while the
     * other three are reset on each finished page.
     */
    private String title, desc, link, imgUrl;
    private Bitmap thumbBmp;//微信的缩略图
    private IWXAPI iwxapi;
    /**
     * Stays 0 until checkPayType's response sets it, since that is its only assignment; payClick2
     * treats 1 as in-app payment and anything else as the mini program.
     */
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_group_zone);
        initImmersionBar();
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Without a token, the user is sent to re-login and the method returns before any WebView
     * setup, so no page loads and the bridge is never added.
     */
    private void initView() {
        token = SPUtils.getString(this, "TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(this, "请登录");
            return;
        }
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        // Default share title used until the page supplies one through info(String).
        title = "企业专区";
        WebSettings webSettings = webGroupZone.getSettings();
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //设置缓存路径
        webSettings.setAppCachePath(getApplication().getCacheDir().getAbsolutePath());
        //开启文件权限
        webSettings.setAllowFileAccess(true);
        //开启应用缓存
        webSettings.setAppCacheEnabled(true);
        //开启数据库缓存
        webSettings.setDatabaseEnabled(true);
        // 设置字体默认缩放大小
        webSettings.setTextZoom(100);
        //将图片调整到适合屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);//不支持缩放
        webSettings.setBuiltInZoomControls(false);//用于设置WebView是否使用内置缩放机制
        webSettings.setDisplayZoomControls(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //拼接携带token的登录地址
        url = "https://ptt.example/qiye/H5/#/accessLogin?token=" + token;
        // Optional ids are appended only when present; for token "abc", orgId "7" and no accId the
        // query ends "token=abc&orgId=7". Because they follow the "#", they are part of the
        // fragment and reach only the page's router, not the server.
        String orgId = SPUtils.getString(this, "ORG_ID", "");
        if (!TextUtils.isEmpty(orgId)) {
            url = url + "&orgId=" + orgId;
        }
        String accId = MyApplication.accId;
        if (!TextUtils.isEmpty(accId)) {
            url = url + "&accId=" + accId;
        }
        // The check is strictly greater than 21, so the mixed-content mode is set only on API 22
        // and later.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Every occurrence of the token is masked before the URL is logged.
        LogUtils.d("WebGroupZoneActivity的Url:" + url.replace(token, "***"));
        // The interface is added before loadUrl because a newly added JavaScript interface becomes
        // visible only on the next page load, so the first page can see window.test.
        webGroupZone.addJavascriptInterface(new AndroidtoJs(), "test");
        webGroupZone.loadUrl(url);
        webGroupZone.setWebViewClient(new WebViewClient() {
            // Returning false lets the WebView load app pages itself; anything else, such as tel:
            // or a foreign host, goes to ACTION_VIEW. If no app can handle it, the exception is
            // swallowed and true is still returned, so the WebView never tries to load it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("shouldOverrideUrlLoading,url:" + url);
                Uri uri = Uri.parse(url);
                if (isAppPage(uri)) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d("onPageFinished url:" + url);
                desc = "";
                imgUrl = "";
                link = url;
                super.onPageFinished(view, url);
                view.getTitle();
            }
        });
    }

    /**
     * True only for https URLs whose lower-cased host equals the base host or ends with "." plus
     * it; an http URL, a null host, or a host that merely ends in the same letters without the dot
     * gives false.
     */
    private static boolean isAppPage(Uri uri) {
        String host = uri.getHost();
        if (host == null || !"https".equalsIgnoreCase(uri.getScheme())) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("ptt.example") || host.endsWith(".ptt.example");
    }

    @OnClick({R.id.iv_back_web_group_zone})
    public void onViewClicked(View view) {
        //拦截一次点击事件
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_web_group_zone:
                if (webGroupZone.canGoBack()) {
                    webGroupZone.goBack();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 分享方法
     */
    private void shareWxFriend(int scenes) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = desc;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scenes;
        req.userOpenId = "WX_APP_ID_PLACEHOLDER";
        if (TextUtils.isEmpty(imgUrl)) {
            // This local bitmap shadows the thumbBmp field, which stays untouched.
            Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
            msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);
            api.sendReq(req);
            if (typeSelectDialog != null) {
                if (typeSelectDialog.isShowing()) {
                    typeSelectDialog.dismiss();
                }
            }
        } else {
            getBitmapImage(imgUrl, msg, req);
        }
    }

    /**
     * 根据图片url路径获取图片
     *
     * @param imgUrl
     */
    public void getBitmapImage(String imgUrl, WXMediaMessage msg, SendMessageToWX.Req req) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(WebGroupZoneActivity.this)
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
                // If the download fails, the app logo is sent as the thumbnail.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                }
                // A recycled bitmap cannot be encoded, so the logo is decoded again and used
                // instead.
                if (bitmap.isRecycled()) {
                    LogUtils.d("图片已被回收");
                    Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                    msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);
                } else {
                    msg.thumbData = WxUtil.bmpToByteArray(bitmap, true);
                }
                api.sendReq(req);
                if (typeSelectDialog != null) {
                    if (typeSelectDialog.isShowing()) {
                        typeSelectDialog.dismiss();
                    }
                }
            }

        }.execute();

    }

    /**
     * H5界面拉起小程序下单
     *
     * @param orderId
     */
    private void startToXiaoChengXu(String orderId) {
        String appId = "WX_APP_ID_PLACEHOLDER";//填应用AppId
        IWXAPI api = WXAPIFactory.createWXAPI(this, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
        req.path = "pages/index/index?orderId=" + orderId;                  //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 打开正式版
        api.sendReq(req);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call; phone is put
     * after "tel:" as given.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    private void pay(String orderId) {
        String url = "http://ptt.example:8040/api/Pay/WxPrepayNative?orderId=";
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }
        });
    }

    /**
     * Asks the server for prepay data with the token header. Code 0 asks the user to confirm and
     * then hands the data to wxPay(DataBean), code 3 forces re-login with the server message, and
     * any other code shows that message. A body that parses to null does nothing, and onError only
     * logs.
     */
    private void wxPay(String orderId) {
        String url = "https://tx.ptt.example:8555/api/Pay/WxPrepayNative?orderId=" + orderId;
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(this);
        request.headers("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("在线支付:" + response.body());
                Gson gson = new Gson();
                WxPrePay wxPrePay = gson.fromJson(response.body(), WxPrePay.class);
                if (wxPrePay != null) {
                    int code = wxPrePay.getCode();
                    if (code == 0) {
                        new AlertDialog.Builder(WebGroupZoneActivity.this)
                                .setTitle("提示")
                                .setMessage("即将使用"+"\"微信应用\"进行支付")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("允许", new DialogInterface.OnClickListener() { //添加"Yes"按钮
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        WxPrePay.DataBean dataBean = wxPrePay.getData();
                                        wxPay(dataBean);
                                    }
                                })
                                .create()
                                .show();
                    } else if (code == 3) {
                        ReLoginUtils.needReLogin(WebGroupZoneActivity.this, wxPrePay.getMessage());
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
     * The request fields come unchanged from the server's prepay data, with its sign. iwxapi is a
     * field so the runnable can use the instance registered with the server-given app id; the
     * request is sent from a new thread.
     */
    private void wxPay(WxPrePay.DataBean dataBean) {
        final String appId = dataBean.getAppid();
        final String partnerid = dataBean.getPartnerid();
        final String prepayid = dataBean.getPrepayid();
        final String noncestr = dataBean.getNoncestr();
        final String packageValue = dataBean.getPackageX();
        final String timestamp = dataBean.getTimestamp();
        final String sign = dataBean.getSign();
        iwxapi = WXAPIFactory.createWXAPI(this, appId, true);
        iwxapi.registerApp(appId);
        Runnable payRunnable = new Runnable() {  // 这里注意要放在子线程
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = (appId);
                request.partnerId = (partnerid);
                request.prepayId = (prepayid);
                request.packageValue = (packageValue);
                request.nonceStr = (noncestr);
                request.timeStamp = (timestamp);
                request.sign = sign;
                iwxapi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //EventBus事件监听方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String something) {
        LogUtils.d("积分商城界面EventBus接收到的内容:" + something);
        "paySuccess".equals(something);
    }


    @Override
    public void onPause() {
        super.onPause();
        webGroupZone.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webGroupZone.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webGroupZone.canGoBack()) {
                webGroupZone.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Unlike wxPay, this request sends the token in an Authorization header. A successful response
     * that parses to a PayType overwrites payType with its data, while errors and null parses
     * leave the old value.
     */
    private void checkPayType() {
        String url = "https://tx.ptt.example:8555/api/Order/PayType";
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(this);
        request.headers("Authorization", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("支付方式:" + response.body());
                    Gson gson = new Gson();
                    PayType payTypeBean = gson.fromJson(response.body(), PayType.class);
                    if (payTypeBean != null) {
                        payType = payTypeBean.getData();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webGroupZone != null) {
            //先取消关联 然后销毁它
            webGroupZone.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);

            webGroupZone.clearCache(true);
            webGroupZone.clearHistory();
            ViewGroup parent = (ViewGroup) webGroupZone.getParent();
            parent.removeView(webGroupZone);
            webGroupZone.destroy();
            webGroupZone = null;
        }
    }

    public class AndroidtoJs {

        @JavascriptInterface
        public void goHome(String msg) {
            LogUtils.d("JS调用了Android的goHome方法,msg:" + msg);
            if (!TextUtils.isEmpty(msg)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                //取消页面缓存，重新加载
                webGroupZone.clearHistory();
                webGroupZone.loadUrl(url);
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
            startActivity(new Intent(WebGroupZoneActivity.this, VipRightsActivity.class));
        }

        @JavascriptInterface
        public void info(String msg) {
            LogUtils.d("info的msg:" + msg);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(msg);
                title = jsonObject.optString("title");
                desc = jsonObject.optString("desc");
                link = jsonObject.optString("link");
                imgUrl = jsonObject.optString("imgUrl");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                typeSelectDialog = new ShareTypeSelectDialog(WebGroupZoneActivity.this);
                typeSelectDialog.show();
                typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {

                    @Override
                    public void onClickShareWxFriend() {
                        // Both buttons require the timeline-capable SDK level, even for a chat
                        // share; older WeChat versions only get a toast.
                        if (api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
                            //注意分享类型:integralStore为积分商城分享，courseStore为课程商城分享
                            MyApplication.shareType = "integralStore";
                            // For a chat share, the dialog is dismissed only after the request is
                            // sent, which for an image share happens after the download.
                            shareWxFriend(0);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }

                    }

                    @Override
                    public void onClickShareWxSquare() {
                        if (api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
                            //注意分享类型integralStore为积分商城分享，courseStore为课程商城分享
                            MyApplication.shareType = "integralStore";
                            shareWxFriend(1);
                            // The timeline branch also closes the dialog at once, so on the image
                            // path the later dismiss finds it no longer showing.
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

        @JavascriptInterface
        public void payClick(String orderId) {
            LogUtils.d("payClick:" + orderId);
            // Always uses the server prepay flow, whatever payType holds.
            wxPay(orderId);
        }

        @JavascriptInterface
        public void payClick2(String orderId) {
            LogUtils.d("payClick2:" + orderId);
            // With payType still 0 because no PayType response arrived, orders go to the mini
            // program.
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

        @JavascriptInterface
        public void customer() {
            LogUtils.d("调微信客服:");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new AlertDialog.Builder(WebGroupZoneActivity.this)
                    .setTitle("提示")
                    .setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() { //添加"Yes"按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(WebGroupZoneActivity.this, "WX_APP_ID_PLACEHOLDER");
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "CORP_ID_PLACEHOLDER";
                            req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER";
                            iwxapi.sendReq(req);

                        }
                    })
                    .create()
                    .show();
                }
            });
        }

        @JavascriptInterface
        public void customer(String parms) {
            LogUtils.d("调微信客服:" + parms);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            new AlertDialog.Builder(WebGroupZoneActivity.this)
                    .setTitle("提示")
                    .setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                    .setNegativeButton("拒绝", null)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(WebGroupZoneActivity.this, "WX_APP_ID_PLACEHOLDER");
                            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                            req.corpId = "CORP_ID_PLACEHOLDER";
                            req.url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER";
                            iwxapi.sendReq(req);
                        }
                    })
                    .create()
                    .show();
                }
            });
        }

        /**
         * 根据传入的商品id跳转到视频界面
         *
         * @param msg
         */
        @JavascriptInterface
        public void hello(String msg) {
            LogUtils.d("JS调用了Android的hello方法:" + msg);
            if (!TextUtils.isEmpty(msg)) {
                Integer merId = Integer.parseInt(msg);
                startActivity(new Intent(WebGroupZoneActivity.this, WatchVideoNewActivity.class).putExtra("merchandiseId", merId));
            }
        }

        @JavascriptInterface
        public void info() {
            LogUtils.d("JS调用了Android的空参info方法");
        }

        @JavascriptInterface
        public void jumpShopClick(String name) {
            LogUtils.d("JS调用了Android的jumpShopClick方法:" + name);
            if (TextUtils.isEmpty(name)) {
                // Opens the shop on top of this page. A non-empty name goes along as the "url" extra.
                startActivity(new Intent(WebGroupZoneActivity.this, IntegralShopActivity.class));
            } else {
                startActivity(new Intent(WebGroupZoneActivity.this, IntegralShopActivity.class).putExtra("url", name));
            }
        }

        @JavascriptInterface
        public void jumpShileClick(String msg) {
            LogUtils.d("JS调用了Android的jumpShileClick方法:" + msg);
        }

        @JavascriptInterface
        public void jiFenGuiZe() {
            startActivity(new Intent(WebGroupZoneActivity.this, IntegralRuleActivity.class));
        }

        @JavascriptInterface
        public void jumpTakenClick() {
            LogUtils.d("JS调用了Android的jumpTakenClick方法:");
        }

        @JavascriptInterface
        public void jumpTakenClick(String msg) {
            LogUtils.d("JS调用了Android的jumpTakenClick方法:" + msg);
        }

        @JavascriptInterface
        public void jumpAppOrder() {
            LogUtils.d("JS调用了Android的jjumpAppOrder方法");
            startActivity(new Intent(WebGroupZoneActivity.this, ShopBackgroundActivity.class));
        }

        @JavascriptInterface
        public void loginOut() {
            LogUtils.d("loginOut()");
            ReLoginUtils.needReLogin(WebGroupZoneActivity.this, "请登录");
        }

        @JavascriptInterface
        public void landscape() {
            LogUtils.d("横屏landscape()");
            //强制横屏
            ScreenUtils.setLandscape(WebGroupZoneActivity.this);
        }

        @JavascriptInterface
        public void landscapeOut() {
            LogUtils.d("退出横屏landscapeOut()");
            //强制为竖屏
            ScreenUtils.setPortrait(WebGroupZoneActivity.this);
        }
        @JavascriptInterface
        public void StuCenPhionClick(String call) {
            callPhone(call);
        }
        /**
         * 商城数据埋点
         * @param msg
         */
        @JavascriptInterface
        public void ShopLeavePage(String msg) {
            LogUtils.d("商城数据埋点:" + msg);
            try {
                JSONObject jsonObject = new JSONObject(msg);
                int goodsId = jsonObject.optInt("goodsId");//商品id
                String goodsName = jsonObject.optString("goodsName");//商品名
                String second = jsonObject.optString("second");//页面停留时间,单位为秒
                // status is read but not stored in the row.
                String status = jsonObject.optString("status");//判断是否购买了该商品
                String accId = SPUtils.getString(WebGroupZoneActivity.this, "ACC_ID", "");

                ContentTableDao contentTableDao=EntityManager.getInstance().getContentTableDao();
                ContentTable contentTable =new ContentTable();
                contentTable.setContentId(goodsId+"");
                contentTable.setContentName(goodsName);
                contentTable.setAccountId(accId);
                contentTable.setCategory("product");
                contentTable.setCompanyId(MyApplication.companyId);
                contentTable.setRemark("");//备注
                long timestamp = System.currentTimeMillis();
                contentTable.setTimestamp(timestamp / 1000 + "");//当前时间，1970年1月1日到现在的秒数
                contentTable.setSecond(second);//(秒)
                long time=timestamp/1000;
                contentTable.setLifeId(MyApplication.accId+"-"+time);
                contentTableDao.insert(contentTable);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


}

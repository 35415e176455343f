/*
 * Hosts the study-center web page in a WebView and lets the page's JavaScript call native actions:
 * WeChat sharing, customer-service chat, mini-program launch, dialing, map navigation, orientation
 * changes and jumps to other screens. onCreate first inserts an "enter" row into the page table,
 * then initView sets up the WeChat API, the WebView settings and the JavaScript bridge, and loads
 * the page with the stored token, account id and a random UUID. The share fields are state shared
 * between the page and the share flow. onPageFinished resets them, VoteClick fills them from JSON,
 * and shareFriend, shareWxFriend and getBitmapImage read them to build the message. onDestroy
 * inserts a matching "leave" row with the elapsed seconds and tears the WebView down.
 */
package com.mimevia.pttlearn.ui.activity.web;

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
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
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
import com.mimevia.pttlearn.ui.activity.IntegralRuleActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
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

import java.util.UUID;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

public class StudyCenterWebActivity extends BaseActivity {

    /**
     * Created in onCreate and set to null in onDestroy once destroyed, so any later use after
     * destruction would find null.
     */
    private WebView webStudyCenter;

    /**
     * Entry time in milliseconds, set by initDb. onDestroy derives both the stay duration and the
     * lifeId from it, so the enter and leave rows carry the same lifeId.
     */
    private long inTimeMills;

    /**
     * Created and registered in initView. shareFriend and shareWxFriend use it without a null
     * check, so they rely on initView having run first.
     */
    private IWXAPI api;
    /**
     * Opens a new share-type dialog for the given link. Each button compares the installed
     * WeChat's supported API level with the timeline threshold. At or above it, the button sends
     * scene 0 (friend) or 1 (moments) through shareWxFriend. Below it, the button only shows a
     * toast and the dialog stays open.
     */
    private void shareFriend(String link) {
        typeSelectDialog = new ShareTypeSelectDialog(this);
        typeSelectDialog.show();
        typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                int wxSdkVersion = api.getWXAppSupportAPI();
                if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "shareWeb";
                    //分享到微信好友
                    shareWxFriend(0, link);
                    // When a thumbnail is being fetched asynchronously, this dismiss runs before
                    // the request is sent, so the later isShowing check in onPostExecute finds the
                    // dialog already closed.
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareWxSquare() {
                int wxSdkVersion = api.getWXAppSupportAPI();
                if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "shareWeb";
                    //分享到微信朋友圈
                    shareWxFriend(1, link);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }

    /**
     * Share message fields. VoteClick sets all four from page JSON, and onPageFinished resets desc
     * and imgUrl and sets link to the finished URL. shlTitle is never reset, so a title from an
     * earlier VoteClick is reused.
     */
    private String desc;
    private String shlTitle;
    private String imgUrl;
    private String link;
    /**
     * Starts as the token-free page address set in initView. A non-empty url from shareClick
     * replaces it for that share and every later one.
     */
    private String shareUrl;

    /**
     * Wraps the URL in a webpage message with the current title and description. The transaction
     * is the current millisecond time, which tags this request. With no imgUrl, the bundled logo
     * becomes the thumbnail and the request is sent at once. Otherwise getBitmapImage fetches the
     * image and sends the request once it has a thumbnail.
     */
    private void shareWxFriend(int scene, String webpageUrl) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shlTitle;
        msg.description = desc;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WX_APP_ID";

        if (TextUtils.isEmpty(imgUrl)) {
            Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
            msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true); // 设置缩略图

            //再发送分享操作
            api.sendReq(req);
            //再去关闭弹框
            if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                typeSelectDialog.dismiss();
            }
        } else {
            getBitmapImage(imgUrl, msg, req);
        }
    }

    //获取图片
    public void getBitmapImage(final String imgUrl, WXMediaMessage msg, SendMessageToWX.Req req) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(StudyCenterWebActivity.this)
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100, 100)
                            .get();
                } catch (final ExecutionException e) {
                    e.printStackTrace();
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A null bitmap means the load threw ExecutionException or InterruptedException;
                // the bundled logo is used instead.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                }

                // A recycled bitmap cannot be compressed, so the logo is decoded again and used as
                // the thumbnail.
                if (bitmap.isRecycled()) {
                    LogUtils.d("图片已被回收");
                    Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                    msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true); // 设置缩略图
                } else {
                    msg.thumbData = WxUtil.bmpToByteArray(bitmap, true); // 设置缩略图
                }

                //再发送分享操作
                api.sendReq(req);
                //再去关闭弹框
                if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                    typeSelectDialog.dismiss();
                }
            }
        }.execute();
    }


    //打开地图APP
    public void showSelectMapDialog(String longitude, String latitude, String navAddress) {
        // Offers the two map apps. Each choice first checks whether that app is installed. If it
        // is, navigation opens with navAddress as the destination; if not, a toast is shown. The
        // dialog is cancelled in both branches.
        final OpenMapDialog openMapDialog = new OpenMapDialog(this);
        openMapDialog.setOnSelectMapClickListener(new OpenMapDialog.OnSelectMapClickListener() {
            @Override
            public void clickBaidu() {
                if (MapNaviUtils.isBaiduMapInstalled(StudyCenterWebActivity.this)) {
                    MapNaviUtils.openBaiDuNavi(StudyCenterWebActivity.this, Double.parseDouble("0.0"), Double.parseDouble("0.0"), null,
                            0.0, 0.0, navAddress);
                    openMapDialog.cancel();
                } else {
                    ToastUtils.showLong("您还未安装百度地图！");
                    openMapDialog.cancel();
                }
            }

            @Override
            public void clickGaode() {
                if (MapNaviUtils.isGdMapInstalled(StudyCenterWebActivity.this)) {
                    MapNaviUtils.openGaoDeNavi(StudyCenterWebActivity.this, Double.parseDouble("0.0"), Double.parseDouble("0.0"), null,
                            0.0, 0.0, navAddress);
                    openMapDialog.cancel();
                } else {
                    ToastUtils.showLong("您还未安装高德地图！");
                    openMapDialog.cancel();
                }
            }
        });
        openMapDialog.show();
    }

    //微信小程序接口
    private void startToXiaoChengXu(String orderId) {
        // Each call creates its own IWXAPI and launches the release build of the mini program. The
        // orderId is appended to the page path as a query value, e.g. orderId "A12" gives
        // "pages/index/index?orderId=A12".
        IWXAPI openWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID"); // 微信开放平台授权
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/index/index?orderId=" + orderId;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版  0 是正式版   1开发      2 体验
        openWxapi.sendReq(req);
    }

    //JS调用了Android的方法
    public class AndroidtoJs {
        //JS调用了Android的test方法
        @JavascriptInterface
        public void test(String msg) {
            LogUtils.d("JS调用了Android的test方法,msg:" + msg);
            if (!TextUtils.isEmpty(msg)) {
            }
        }

        @JavascriptInterface
        public void shareClick(String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            if (TextUtils.isEmpty(url)) {
                shareFriend(shareUrl);
            } else {
                shareUrl = url;
                shareFriend(shareUrl);
            }
                }
            });
        }

        //JS调用了Android的info方法
        @JavascriptInterface
        public void info(String msg) {
            LogUtils.d("JS调用了Android的info方法,msg:" + msg);
            if (!TextUtils.isEmpty(msg)) {

            }
        }

        @JavascriptInterface
        public void customer() {
            LogUtils.d("JS调用了Android的customer方法");
            IWXAPI openWxapi = WXAPIFactory.createWXAPI(StudyCenterWebActivity.this, "YOUR_WX_APP_ID"); // 微信开放平台授权
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";//企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";//客服URL
            openWxapi.sendReq(req);
        }

        @JavascriptInterface
        public void customer(String url) {
            LogUtils.d("调微信客服:" + url);
            IWXAPI openWxapi = WXAPIFactory.createWXAPI(StudyCenterWebActivity.this, "YOUR_WX_APP_ID"); // 微信开放平台授权
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";//企业ID
            req.url = url;//客服URL
            openWxapi.sendReq(req);
        }

        //客服按钮点击事件
        @JavascriptInterface
        public void customerClick() {
            LogUtils.d("JS调用了Android的customer方法");
            IWXAPI openWxapi = WXAPIFactory.createWXAPI(StudyCenterWebActivity.this, "YOUR_WX_APP_ID"); // 微信开放平台授权
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID";//企业ID
            req.url = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";//客服URL
            openWxapi.sendReq(req);
        }

        //跳回到登录界面
        @JavascriptInterface
        public void loginOut() {
            // Hands control to ReLoginUtils with a login prompt.
            ReLoginUtils.needReLogin(StudyCenterWebActivity.this, "请登录");
        }

        //JS调用了Android的空参info方法
        @JavascriptInterface
        public void info() {
            LogUtils.d("JS调用了Android的空参info方法");
        }

        //点击商品积分兑换
        @JavascriptInterface
        public void jumpShopClick(String url) {
            // The "url" extra is attached only when the page supplies one. finish() closes this
            // page afterwards, so back from the shop does not return here, and onDestroy then
            // records the leave row.
            LogUtils.d("JS调用了Android的jumpShopClick方法:" + url);
            if (TextUtils.isEmpty(url)) {
                startActivity(new Intent(StudyCenterWebActivity.this, IntegralShopActivity.class));
            } else {
                startActivity(new Intent(StudyCenterWebActivity.this, IntegralShopActivity.class).putExtra("url", url));
            }
            finish();
        }

        //积分规则按钮的点击实现
        @JavascriptInterface
        public void jiFenGuiZe() {
            startActivity(new Intent(StudyCenterWebActivity.this, IntegralRuleActivity.class));
        }

        @JavascriptInterface
        public void jumpShileClick(String msg) {
            // Only logs and shows a toast with the method name; no navigation happens.
            LogUtils.d("JS调用了Android的jumpShileClick方法:" + msg);
            ToastUtils.showLong("jumpShileClick");
        }

        //交流圈的点击事件
        @JavascriptInterface
        public void jumpTakenClick() {
            LogUtils.d("JS调用了Android的jumpTakenClick方法:");
            startActivity(new Intent(StudyCenterWebActivity.this, ForumActivity.class));
        }

        @JavascriptInterface
        public void jumpTakenClick(String msg) {
            LogUtils.d("JS调用了Android的jumpTakenClick方法:" + msg);
            startActivity(new Intent(StudyCenterWebActivity.this, ForumActivity.class));
        }

        @JavascriptInterface
        public void payClick2(String orderId) {
            // Passes the page's order id straight to the mini-program launch.
            LogUtils.d("payClick2:" + orderId);
            startToXiaoChengXu(orderId);
        }

        //call Phone
        @JavascriptInterface
        public void call(String phone) {
            LogUtils.d("phone:" + phone);
            callPhone(phone);
        }

        //跳转到APP订单页面
        @JavascriptInterface
        public void jumpAppOrder() {
            LogUtils.d("JS调用了Android的jjumpAppOrder方法");
            //跳转到我的订单
            startActivity(new Intent(StudyCenterWebActivity.this, ShopBackgroundActivity.class));
        }

        @JavascriptInterface
        public void VoteClick(String msg) {
            LogUtils.d("info的msg:" + msg);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                desc = jsonObject.optString("desc");
                shlTitle = jsonObject.optString("shlTitle");
                link = jsonObject.optString("link");
                imgUrl = jsonObject.optString("imgUrl");

                shareFriend(link);
            } catch (JSONException e) {
                e.printStackTrace();
            }
                }
            });
        }


        //JS调用了Android的hello方法
        @JavascriptInterface
        public void hello(String msg) {
            LogUtils.d("JS调用了Android的hello方法:" + msg);
            if (!TextUtils.isEmpty(msg)) {
                // The message is read as a decimal id, e.g. "42" becomes the merchandiseId extra
                // 42.
                Integer merchandiseId = Integer.parseInt(msg);
                startActivity(new Intent(StudyCenterWebActivity.this, WatchVideoNewActivity.class).putExtra("merchandiseId", merchandiseId));
            }
        }

        //横屏
        @JavascriptInterface
        public void landscape() {
            LogUtils.d("横屏landscape()");
            // Asks the activity to switch orientation; landscapeOut switches it back to portrait.
            ScreenUtils.setLandscape(StudyCenterWebActivity.this);
        }

        //退出横屏
        @JavascriptInterface
        public void landscapeOut() {
            LogUtils.d("退出横屏landscapeOut()");
            ScreenUtils.setPortrait(StudyCenterWebActivity.this);
        }

        //打开拨号界面
        @JavascriptInterface
        public void StuCenPhionClick(String phone) {
            callPhone(phone);
        }

        @JavascriptInterface
        public void MapClick(String msg) {
            LogUtils.d("MapClick():" + msg);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String shopLongitude = jsonObject.optString("shopLongitude");
                String shopLatitude = jsonObject.optString("shopLatitude");
                String address = jsonObject.optString("Address");
                LogUtils.d("address:" + address);
                showSelectMapDialog(shopLongitude, shopLatitude, address);
            } catch (JSONException e) {
                e.printStackTrace();
            }
                }
            });
        }

    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, e.g. "123" becomes "tel:123".
     * Nothing is dialled, so no call permission is used.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * Replaced by a new dialog on every shareFriend call. The async share path checks it for null
     * and isShowing before dismissing.
     */
    private ShareTypeSelectDialog typeSelectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_center_web);
        initImmersionBar();
        webStudyCenter = findViewById(R.id.web_study_center);
        ImageView ivBack = findViewById(R.id.iv_back_study_center_web);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that BtnFastClickUtils.is1SClick flags is ignored. Otherwise the click
                // steps back through WebView history and finishes the activity only when no
                // history is left.
                if (!BtnFastClickUtils.is1SClick()) {
                    //判断是否有上一个页面,如果有,则返回上一个页面,如果没有,关闭当前页面
                    if (webStudyCenter.canGoBack()) {
                        webStudyCenter.goBack();
                    } else {
                        finish();
                    }
                }
            }
        });

        //初始化表数据
        initDb();

        // initDb runs before initView, so the entry time is recorded before the page starts
        // loading.
        initView();
    }

    //记录页面进入数据
    private void initDb() {
        // Inserts the "enter" row. The global pageIndex is incremented after each use, so the
        // enter and leave rows get different indices. The timestamp is whole seconds, e.g.
        // 12345678 ms gives "12345", and the lifeId is the account id and those seconds joined by
        // "-".
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable table = new PageTable();
        table.setPageName("学习中心");
        table.setPageId("75");
        table.setIdentification("studycenter");
        table.setClassName("StudyCenterWebActivity");
        table.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        table.setPageParam("");
        table.setAccountId(MyApplication.accId);
        table.setCompanyId(MyApplication.companyId);
        table.setStatus("进入");
        table.setTimestamp(inTimeMills / 1000 + "");
        table.setSecond("0");
        table.setRemark("");
        table.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(table);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.deepBlue)
                .init();
    }

    private void initView() {
        // The IWXAPI is registered under the same app id, and the share flow sends through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");

        // Both values default to "" when nothing is stored, and the page URL then carries empty
        // token and accId parameters.
        String token = SPUtils.getString(this, "TOKEN", "");
        String accId = SPUtils.getString(this, "ACC_ID", "");

        // Stays visible until onPageFinished dismisses it.
        showProgressDialog("正在加载数据");
        // Zoom is turned off, because support zoom and the built-in controls are both false.
        // LOAD_NO_CACHE makes every load fetch from the network.
        WebSettings webSettings = webStudyCenter.getSettings();
        //让WebView能够执行javaScript
        webSettings.setJavaScriptEnabled(true);
        //使用宽视图
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        //让WebView支持缩放，默认true
        webSettings.setSupportZoom(false);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(false);
        //显示原生的缩放控件
        webSettings.setDisplayZoomControls(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Adds the token and account id as query parameters. A fresh random UUID makes each
        // launch's URL distinct.
        String urlStu = "https://ptt.example/H5/AppStudyCenter/?token=" + token + "&accId=" + accId + "&uuid=" + UUID.randomUUID();
        //分享用的url(不带token)
        shareUrl = "http://ptt.example/H5/AppStudyCenter/";

        // Removes every cookie in the app-wide store and flushes the removal before the first
        // load. The bridge is added before loadUrl so that it already exists on the first page.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        //JS调用Android的方法
        webStudyCenter.addJavascriptInterface(new AndroidtoJs(), "test");
        //加载需要显示的网页
        webStudyCenter.loadUrl(urlStu);
        //覆写WebView加载的页面
        webStudyCenter.setWebViewClient(new WebViewClient() {
            // A network URL whose host differs from the study-center host goes to an external app
            // through ACTION_VIEW. Everything else, including same-host pages, reloads in this
            // WebView with the bridge attached. Both branches return true, so the WebView never
            // does its own default navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //别的网站的链接交给系统打开,不在带JS接口的WebView里加载
                if (URLUtil.isNetworkUrl(url) && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(urlStu).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Closes the loading dialog. It then resets desc and imgUrl and points link at the
                // finished URL, so share data from an earlier VoteClick does not carry over to a
                // new page.
                dismissProgressDialog();

                desc = "";//描述
                imgUrl = "";//分享时的图片
                link = url;//链接
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the WebView together with the activity.
        webStudyCenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webStudyCenter.onResume();
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press that is1SClick flags skips the history step and goes to the default
        // handling. Other back presses step back in the WebView while it has history.
        if (!BtnFastClickUtils.is1SClick()) {
            /**
             * 判断触发的是回退键并且webView有可退后的页面
             */
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webStudyCenter.canGoBack()) {
                //让WebView返回上一个界面
                webStudyCenter.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Inserts the "leave" row. The stay is converted to seconds with three decimals through
        // ArithUtil.div, e.g. 5432 ms gives "5.432". The lifeId is rebuilt from inTimeMills so it
        // matches the enter row.
        super.onDestroy();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable table = new PageTable();
        table.setPageName("学习中心");
        table.setPageId("75");
        table.setIdentification("studycenter");
        table.setClassName("StudyCenterWebActivity");
        table.setPageParam("");
        table.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        table.setAccountId(MyApplication.accId);
        table.setCompanyId(MyApplication.companyId);
        table.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        long durationMills = outTimeMills - inTimeMills;
        table.setTimestamp(outTimeMills / 1000 + "");
        table.setSecond(ArithUtil.div(durationMills, 1000.0, 3) + "");
        table.setRemark("");
        table.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(table);

        // Loads a blank page, clears history and detaches the WebView from its parent before
        // destroy(), then drops the reference.
        if (webStudyCenter != null) {
            webStudyCenter.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webStudyCenter.clearHistory();
            ((ViewGroup) webStudyCenter.getParent()).removeView(webStudyCenter);
            webStudyCenter.destroy();
            // 释放
            webStudyCenter = null;
        }
    }
}

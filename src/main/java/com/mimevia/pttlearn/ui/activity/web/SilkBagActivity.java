/*
 * Shows the pig-encyclopedia web page in a WebView, lets the user share the current page to WeChat
 * chat or Moments, and writes page-enter and page-leave tracking rows to the local database.
 * onCreate binds views and calls initView, which checks the stored token, registers the WeChat API
 * and loads the page URL carrying the token and account id. onPageFinished then derives the share
 * link and title, and page scripts can overwrite link, title and imgUrl through info(). Sharing
 * reads these shared fields, downloads a thumbnail off the main thread when imgUrl is set, and
 * then sends the request. onDestroy writes the leave row, reusing inTimeMills so both rows share
 * one lifeId, and then tears down the WebView.
 */
package com.mimevia.pttlearn.ui.activity.web;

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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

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
import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.ContentTableDao;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.IntegralRuleActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 养猪百科界面-技术锦囊
 */
public class SilkBagActivity extends BaseActivity {

    @BindView(R.id.web_view_silk_bag)
    WebView webViewSilkBag;
    /**
     * Page URL built in initView; it still contains the token and accountId query parameters.
     */
    private String url;
    /**
     * Assigned only after initView finds a token; the share handlers and both send paths call it.
     */
    private IWXAPI api;
    //1.微信分享的地址
    private String link;
    //2.分享的title
    private String title;
    //3.分享的时候的图像url
    private String imgUrl;
    private Bitmap thumbBmp;
    /**
     * Held in a field so the dialog can be dismissed after sendReq, whether the send runs at once
     * or later from onPostExecute.
     */
    private ShareTypeSelectDialog typeSelectDialog;

    //页面埋点时间(进入页面时)
    private long inTimeMills;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_silk_bag);
        ButterKnife.bind(this);
        initImmersionBar();
        initView();

        //埋点——进入页面
        inTimeMills = System.currentTimeMillis();
        // Each tracking row takes the current global MyApplication.pageIndex and advances it by
        // one. lifeId joins accId with the entry time in seconds; for example, inTimeMills
        // 12345678 gives timestamp "12345" and lifeId "<accId>-12345".
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("养猪百科");
        pageTable.setPageId("5");
        pageTable.setIdentification("jinnang");
        pageTable.setClassName("SilkBagActivity");
        pageTable.setPageIndex(""+MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp((inTimeMills / 1000) + "");       //单位:秒
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }

    private void initView() {

        //获取token
        String token = SPUtils.getString(this, "TOKEN", "");
        // Without a token the method returns before api is created and before any page loads.
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(this, "请登录");
            return;
        }

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Stays visible until onPageFinished dismisses it.
        showProgressDialog("正在加载数据");
        WebSettings webSettings = webViewSilkBag.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // 设置适应屏幕，缩小图片以显示在webView上
        webSettings.setTextZoom(100);
          webSettings.setUseWideViewPort(true);        //扩大比例的缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);  //禁止缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // token and accountId travel as query parameters; onPageFinished strips them before the
        // URL is used as a share link.
        url = "https://learn.example/H5/SilkBag/#/Home?token=" + token + "&accountId=" + SPUtils.getString(this, "ACC_ID", "");
        title = "养猪百科";
        // Page scripts reach AndroidtoJs as window.test; it is registered before loadUrl so the
        // first page can already call it.
        webViewSilkBag.addJavascriptInterface(new AndroidtoJs(), "test");
        webViewSilkBag.loadUrl(url);
        webViewSilkBag.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("shouldOverrideUrlLoading,url:" + url);
                // Returning false lets the WebView load every navigation itself, so links keep the
                // user inside this screen.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.d("onPageFinished url:" + url);
                dismissProgressDialog();
                // First removes each token or accountId parameter along with its trailing "&",
                // then removes a dangling "?" or "&" at the end.
                // "…/Home?token=abc&accountId=7&title=X" becomes "…/Home?title=X", and
                // "…/Home?token=abc&accountId=7" becomes "…/Home".
                link = url.replaceAll("(?<=[?&])(token|accountId)=[^&#]*&?", "").replaceAll("[?&]$", "");
                // Cleared on every finished page, so a thumbnail URL from an earlier info() call
                // is not reused; without a new info() call the share falls back to the logo.
                imgUrl = "";
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("title=")) {
                        // Takes the text after the first "title=" up to the next "&" and
                        // URL-decodes it. For example, "title=Feed%20Guide&x=1" gives the title
                        // "Feed Guide-养猪百科".
                        String urlTitle = url.split("title=", -1)[1].split("&")[0];
                        try {
                            urlTitle=URLDecoder.decode(urlTitle,"UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 is a charset every Java platform must support, so this branch
                            // is not expected to run.
                            throw new RuntimeException(e);
                        }
                        title=urlTitle + "-" + "养猪百科";
                    } else {
                        title = "养猪百科";
                    }
                } else {
                    title = "养猪百科";
                }
                super.onPageFinished(view, url);
            }
        });
    }

    @OnClick({R.id.iv_back_silk_bag, R.id.iv_share_silk_bag})
    public void onViewClicked(View view) {
        // Rapid repeated taps are dropped before any action runs.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back_silk_bag:
                // The back icon steps through WebView history and only finishes the activity from
                // the first page.
                if (webViewSilkBag.canGoBack()) {
                    webViewSilkBag.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.iv_share_silk_bag://分享
                // A new dialog is created on each tap; the field keeps the latest one so the share
                // path can dismiss it.
                typeSelectDialog = new ShareTypeSelectDialog(this);
                typeSelectDialog.show();
                typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                    @Override
                    public void onClickShareWxFriend() {
                        // Both share options require WeChat's supported API level to reach
                        // TIMELINE_SUPPORTED_SDK_INT, even for sharing to a chat.
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            //分享到微信
                            MyApplication.shareType="silkBag";   //分享类型
                            // The argument becomes req.scene: 0 is the WeChat chat scene and 1 is
                            // Moments.
                            shareWxFriend(0);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }

                    @Override
                    public void onClickShareWxSquare() {
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            //分享到朋友圈
                            MyApplication.shareType="silkBag";   //分享类型
                            shareWxFriend(1);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Builds the web-page message from the link and title that onPageFinished or info() set last,
     * and uses type as the target scene.
     */
    private void shareWxFriend(int type) {
        //1.初始化一个WXWebpageObject，填写url
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        LogUtils.d("分享时候的webpageUrl:" + link);

        //2.用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // An empty title, for example when info() sent no "desc", falls back to the default name.
        if (TextUtils.isEmpty(title)) {
            msg.title = "养猪百科";
        } else {
            msg.title = title;
        }
        msg.description = "PTT养猪学习院技术锦囊";

        //发送请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current milliseconds give each request a distinct transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type;
        req.userOpenId = "YOUR_WECHAT_APP_ID";

        // With no imgUrl, the bundled logo becomes the thumbnail and the request is sent right
        // away. Otherwise getBitmapImage sends it after the download, so the dialog is dismissed
        // only after sendReq on either path.
        if (TextUtils.isEmpty(imgUrl)) {
            Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo);
            msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);
            api.sendReq(req);
            if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                typeSelectDialog.dismiss();
            }
        } else {
            //加载网络图片
            getBitmapImage(imgUrl, msg, req);
        }
    }

    /**
     * Glide's submit().get() blocks, so the download runs in doInBackground at 100x100.
     * onPostExecute runs on the main thread, fills thumbData and sends. A failed or interrupted
     * load returns null, and the logo is used instead.
     */
    public void getBitmapImage(final String imgUrl, final WXMediaMessage mediaMessage, final SendMessageToWX.Req req) {

        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(SilkBagActivity.this).asBitmap().load(imgUrl).submit(100, 100).get();
                    return bitmap;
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
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo);
                }
                // A recycled bitmap can no longer be drawn or compressed, so the logo replaces it.
                if (bitmap.isRecycled()) {
                    //bitmap 回收后不能再使用，改用默认图标
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo);
                    mediaMessage.thumbData = WxUtil.bmpToByteArray(bitmap, true);
                } else {
                    mediaMessage.thumbData = WxUtil.bmpToByteArray(bitmap, true);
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
        // Pauses and resumes the WebView together with the activity.
        webViewSilkBag.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        webViewSilkBag.onResume();
    }

    //改写物理按键——返回的逻辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back goes through WebView history first; the default behaviour runs only when
        // there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webViewSilkBag.canGoBack()) {
                webViewSilkBag.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //埋点——离开页面
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("养猪百科");
        pageTable.setPageId("5");
        pageTable.setIdentification("jinnang");
        pageTable.setClassName("SilkBagActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(""+MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        long stayTimeMills = outTimeMills - inTimeMills;
        pageTable.setTimestamp((outTimeMills / 1000) + "");    //单位：秒
        pageTable.setSecond(ArithUtil.div(stayTimeMills, 1000.0, 3) + "");    //单位：秒
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);


        if (webViewSilkBag != null) {
            // Loads a blank page and clears cache and history, then removes the view from its
            // parent before destroy. The field is nulled afterwards.
            webViewSilkBag.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webViewSilkBag.clearCache(true);
            webViewSilkBag.clearHistory();
            ((ViewGroup) webViewSilkBag.getParent()).removeView(webViewSilkBag);
            webViewSilkBag.destroy();
            webViewSilkBag = null;
        }
    }

    public class AndroidtoJs {
        //js调用android的hello方法
        @JavascriptInterface
        public void hello(String msg) {
            LogUtils.d("JS调用了Android的hello方法,msg:" + msg);
            if (!TextUtils.isEmpty(msg)) {
                // A non-numeric msg makes parseInt throw NumberFormatException, which is not
                // caught here.
                Integer videoId = Integer.parseInt(msg);
                startActivity(new Intent(SilkBagActivity.this, WatchVideoNewActivity.class).putExtra("merchandiseId", videoId));
            }

        }
        //js调用android的Productjump方法
        @JavascriptInterface
        public void Productjump(String msg) {
            LogUtils.d("JS调用了Android的Productjump方法,msg:" + msg);
            if (!TextUtils.isEmpty(msg)){
                // The message is passed on unchanged as the "url" extra.
                startActivity(new Intent(SilkBagActivity.this, IntegralShopActivity.class).putExtra("url", msg));
            }

        }
        @JavascriptInterface
        public void jiFenGuiZe() {
            startActivity(new Intent(SilkBagActivity.this, IntegralRuleActivity.class));
        }

        @JavascriptInterface
        public void shareClick(String msg) {
            LogUtils.d("shareClick的msg:" + msg);
        }
        //技术锦囊埋点数据
        @JavascriptInterface
        public void jinnangLeavePage(String msg){
            LogUtils.d("技术锦囊埋点数据:"+msg);
            //{"category":"", "contentId":, "contentName":"", "second":number(秒)}
            try {
                // Expects a JSON object. Malformed input is logged and no row is inserted.
                // category is read but the row always stores "pigEncyclopedia". second is stored
                // as received, and an absent key becomes "". The account comes from the stored
                // ACC_ID, while lifeId pairs MyApplication.accId with the current time.
                JSONObject obj=new JSONObject(msg);
                String category=obj.optString("category");
                String contentId=obj.optString("contentId");
                String contentName=obj.optString("contentName");
                String second=obj.optString("second");
                String pttConnectAccId = SPUtils.getString(SilkBagActivity.this, "ACC_ID", "");
                //内容埋点表
                ContentTableDao contentTableDao = EntityManager.getInstance().getContentTableDao();
                ContentTable contentTable = new ContentTable();
                contentTable.setContentId(contentId);
                contentTable.setContentName(contentName);
                contentTable.setAccountId(pttConnectAccId);
                contentTable.setCategory("pigEncyclopedia");    //技术锦囊：pigEncyclopedia
                contentTable.setCompanyId(MyApplication.companyId);
                contentTable.setRemark("");
                long outTimeMills = System.currentTimeMillis();
                long timestamp = outTimeMills / 1000;
                contentTable.setTimestamp(timestamp+"");    //单位：秒
                contentTable.setSecond(second);
                contentTable.setLifeId(MyApplication.accId+"-"+(outTimeMills / 1000));
                contentTableDao.insert(contentTable);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        //h5微信分享的参数传值
        @JavascriptInterface
   public void info(String msg){

            LogUtils.d("info的msg:"+msg);
            try {
                // Overwrites the share fields that shareWxFriend reads. optString turns any
                // missing key into "", and the next onPageFinished resets link, title and imgUrl
                // again.
                JSONObject obj = new JSONObject(msg);
                title = obj.optString("desc");
                link = obj.optString("link");
                imgUrl = obj.optString("imgUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Shows a price web page in a WebView and lets the user share that page's link to WeChat friends
 * or the WeChat timeline. Each visit writes two rows to the page-log table: an "enter" row from
 * initData and a "leave" row from onDestroy. Each row takes the next value of the global
 * MyApplication.pageIndex counter. The leave row also stores the stay time, measured from
 * inTimeMills. onCreate must bind the views before initView uses the WebView. initView also
 * creates the api object that the share callbacks rely on.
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
import android.widget.ImageView;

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
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

public class PigPriceActivity extends BaseActivity {

    @BindView(R.id.web_information)
    WebView webInformation;
    @BindView(R.id.iv_share_pig_price)
    ImageView ivSharePigPrice;
    /**
     * Link that is both loaded into the WebView and sent in share messages; initView sets it and
     * shareWxFriend reads it.
     */
    private String url;
    /**
     * WeChat API handle created in initView; both share callbacks and shareWxFriend dereference
     * it.
     */
    private IWXAPI api;
    /**
     * Entry time in milliseconds, set by initData and subtracted from the leave time in onDestroy.
     */
    private long inTimeMills;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        // Binding needs the layout inflated by setContentView, and initView then reads the bound
        // webInformation.
        ButterKnife.bind(this);
        initImmersionBar();
        initView();
        initData();
    }

    /**
     * 存入数据库
     */
    private void initData() {
        //获取进入这个页面的时间戳
        inTimeMills = System.currentTimeMillis();
        // Builds the "enter" row; the page name, id, identifier and class name are fixed values
        // that the leave row in onDestroy repeats.
        final PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("猪价");
        pageTable.setPageId("29");
        pageTable.setIdentification("zhujia");
        pageTable.setClassName("PigPriceActivity");
        // The row takes the counter's current value and the counter then advances, so the next row
        // logged through it gets the following number, e.g. 7 here and 8 next.
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Integer division truncates to whole seconds, e.g. 1700000000999 ms gives "1700000000";
        // the stay is "0" because no time has passed yet.
        pageTable.setTimestamp(inTimeMills/1000+"");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long inTimeSeconds = inTimeMills / 1000;
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    @OnClick({R.id.iv_back_information, R.id.iv_share_pig_price})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps, on top of the debouncing listener installed by the view
        // binding.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_information:
                finish();
                break;
            case R.id.iv_share_pig_price:
                // A new dialog is made on each tap; the listener is attached after show, which
                // works because callbacks only fire on a later user tap.
                final ShareTypeSelectDialog typeSelectDialog = new ShareTypeSelectDialog(this);
                typeSelectDialog.show();
                typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                    @Override
                    public void onClickShareWxFriend() {
                        // Both buttons check against the timeline support level, so sharing to a
                        // friend also needs that WeChat version; otherwise a toast asks for an
                        // upgrade and the dialog stays open.
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            // Stored globally only when a request is actually sent.
                            MyApplication.shareType = "sharePigPrice";
                            shareWxFriend(0); // 分享到微信好友
                            typeSelectDialog.dismiss();
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }

                    @Override
                    public void onClickShareWxSquare() {
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "sharePigPrice";
                            shareWxFriend(1); // 分享到微信朋友圈
                            typeSelectDialog.dismiss();
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }

                    }
                });
                break;
        }
    }

    /**
     * 分享到微信好友或朋友圈
     */
    private void shareWxFriend(int scene) {
        // Wraps url in a webpage message with a fixed title, description and the app logo as
        // thumbnail, then sends it to the scene given by the caller (0 or 1 from the dialog
        // callbacks).
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "全国猪价介绍 ";
        msg.description = "养猪学习院告诉你猪价";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        msg.thumbData = WxUtil.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes each request's transaction id differ from earlier
        // ones.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WX_APP_ID";
        api.sendReq(req);
    }

    private void initView() {
        // The API is created and registered with the same app id, and this must happen before any
        // sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        WebSettings webSetting = webInformation.getSettings();
        webSetting.setJavaScriptEnabled(true);// 支持js脚本
        webSetting.setUseWideViewPort(true);// 使用宽视口
        webSetting.setLoadWithOverviewMode(true);// 设置WebView是否使用预览模式加载界面
        webSetting.setSupportZoom(false);// 设置WebView是否支持变焦
        webSetting.setBuiltInZoomControls(false);// 设置WebView是否使用其内置的变焦机制
        webSetting.setDisplayZoomControls(true);//显示缩放按钮
        webSetting.setLoadsImagesAutomatically(true);// 支持自动加载图片
        // The field and the loadUrl call use the same literal; change both together, or shared
        // links will not match the shown page.
        url = "http://pig-price.example/h5/aprice/";
        webInformation.loadUrl("http://pig-price.example/h5/aprice/");
        // Returning true after loading the new URL in the same view keeps navigation inside this
        // WebView.
        webInformation.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url1) {

                view.loadUrl(url1);//在当前的webview中跳转到新的url
                return true;
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the WebView together with the activity.
        webInformation.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webInformation.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Builds the "leave" row with the same fixed fields as initData, a new counter value and
        // status "离开".
        final PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("猪价");
        pageTable.setPageId("29");
        pageTable.setIdentification("zhujia");
        pageTable.setClassName("PigPriceActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        //获取离开时间戳
        long outTimeMills = System.currentTimeMillis();
        //用离开的时间-进入时间=时间间隔
        long stayMills = outTimeMills - inTimeMills;

        pageTable.setTimestamp(outTimeMills/1000+"");
        // The stay is divided by 1000.0 through ArithUtil.div, with 3 passed as the third
        // argument.
        pageTable.setSecond(ArithUtil.div(stayMills, 1000.0, 3)+"");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
        // Loads a blank page, clears history and cache, and detaches the WebView from its parent
        // before destroy. The field is then nulled so later code sees it as gone.
        if (webInformation != null) {
            webInformation.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webInformation.clearHistory();
            webInformation.clearCache(true);
            ViewGroup parent = (ViewGroup) webInformation.getParent();
            parent.removeView(webInformation);
            webInformation.destroy();
            webInformation = null;
        }
    }
}

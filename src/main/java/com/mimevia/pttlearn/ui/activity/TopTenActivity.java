/*
 * Shows a list of popular courses fetched from a server, opens a chosen course in
 * WatchVideoNewActivity, and shares a fixed web page to a WeChat chat or the WeChat timeline.
 * onCreate binds the views and runs initData, which registers the WeChat API, writes an entry row
 * to the page-visit table and sets up the list adapter. onResume then fetches the list again each
 * time the screen comes to the front. onDestroy writes a matching leave row with the seconds spent
 * and cancels pending requests tagged with this activity. The back icon and the back key take the
 * same exit path, which first starts MainActivity when from equals "WX".
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.TopTen;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.adapter.TopTenCourseRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.util.List;

public class TopTenActivity extends BaseActivity {

    @BindView(R.id.rv_top_ten_course)
    RecyclerView rvTopTenCourse;
    private TopTenCourseRvAdapter adapter;
    private ShareTypeSelectDialog typeSelectDialog;
    private IWXAPI api;
    /**
     * Read once from the intent in initData; only the value "WX" changes how the screen exits, and
     * null or any other value just finishes.
     */
    private String from;
    private String shareUrl, shareTitle;
    /**
     * Set once in initData; onDestroy subtracts it from the leave time to get the visit length.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_ten);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();

    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.orange)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on every resume, not only at creation, so the list is reloaded after
        // returning from a course screen; setNewData replaces the old rows.
        getCourseTopTen();
    }

    private void initData() {
        from = getIntent().getStringExtra("from");
        // Registration has to happen before any share, because the share dialog's version check
        // and shareWxFriend both go through this api.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        shareUrl = "http://learn.example/h5/rmkc/index.html";
        shareTitle = "热门课程";
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("热门课程");
        pageTable.setPageId("41");
        pageTable.setIdentification("hotcourse");
        pageTable.setClassName("TopTenActivity");
        // pageIndex is shared app-wide: the row takes the current value and the counter is then
        // bumped, so if it stands at 7, this row gets "7" and the next row written gets "8".
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Stored in whole seconds, so an entry at 90500 ms is written as "90".
        pageTable.setTimestamp(inTimeMills/1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // The entry second is part of this id, and the leave row uses the same entry second. The
        // two rows therefore carry the same lifeId.
        pageTable.setLifeId(MyApplication.accId+"-"+(inTimeMills/1000));
        pageTableDao.insert(pageTable);

        rvTopTenCourse.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data and stays empty until a successful response in
        // getCourseTopTen calls setNewData.
        adapter = new TopTenCourseRvAdapter(null, this);
        rvTopTenCourse.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that isFastClick reports as too quick is ignored, so a double tap does not
                // start two video screens.
                if (!BtnFastClickUtils.isFastClick()) {
                    TopTen.DataBean dataBean = (TopTen.DataBean) adapter.getItem(position);
                    // getItem can return null for a position with no row, in which case nothing
                    // opens.
                    if (dataBean != null) {
                        startActivity(new Intent(TopTenActivity.this, WatchVideoNewActivity.class)
                                .putExtra("merchandiseId", dataBean.getMerchandiseId())
                                .putExtra("logo", dataBean.getMerchandiseLogo())
                                .putExtra("from", "TopTenActivity")
                                .putExtra("name", dataBean.getMerchandiseName()));
                    }
                }
            }
        });

    }

    private void getCourseTopTen() {
        // The token falls back to an empty string when none is stored, and it is still sent as the
        // header.
        String token = SPUtils.getString(this, "TOKEN", "");
        String  url= "https://learn.example:8021/api/Member/PopularCourseMore";// 获取热门课程
        // Tagging with this activity lets onDestroy's cancelTag drop the request if it is still
        // pending.
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.headers("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取榜单前10:" + response.body());
                    TopTen bean = new Gson().fromJson(response.body(), TopTen.class);
                    if (bean != null) {
                        int code = bean.getCode();
                        // Code 0 fills the list, code 3 is only logged, and any other code shows
                        // the server message as a long toast; null data leaves the current rows in
                        // place.
                        if (code == 0) {
                            List<TopTen.DataBean> data = bean.getData();
                            if (data != null) {
                                adapter.setNewData(data);
                            }
                        } else if (code == 3) {
                            LogUtils.d("获取榜单前10:" + bean.getMessage());
                        } else {
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failures are only logged, and the list keeps whatever it showed before.
                LogUtils.d("获取榜单前10onError:" + response.body());
            }
        });
    }

    @OnClick({R.id.iv_back_test_result, R.id.iv_share_top_ten})
    public void onViewClicked(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_test_result:
                    // When the screen came in with from set to "WX", MainActivity is started with
                    // FLAG_ACTIVITY_CLEAR_TOP before finishing, so leaving lands on the main
                    // screen.
                    if ("WX".equals(from)) {
                        startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    }
                    finish();
                    break;
                case R.id.iv_share_top_ten://分享
                    showSelectDialog();
                    break;
            }
        }
    }

    private void showSelectDialog() {
        // A new dialog is built on each tap, and the field keeps the latest one so shareWxFriend
        // can close it.
        typeSelectDialog = new ShareTypeSelectDialog(this);
        typeSelectDialog.show();
        typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                // Both options require the installed WeChat to report at least the
                // timeline-support SDK level; if it does not, a toast asks for an upgrade and the
                // dialog stays open.
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    // The share type goes into shared application state before the request is
                    // sent.
                    MyApplication.shareType = "reMenKeCheng";
                    // The scene argument picks the target, not the method name: WXSceneSession
                    // sends to a chat.
                    shareWxFriend(SendMessageToWX.Req.WXSceneSession);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareWxSquare() {
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "reMenKeCheng";
                    // The same method sends to the timeline when given WXSceneTimeline.
                    shareWxFriend(SendMessageToWX.Req.WXSceneTimeline);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

        });
    }
    private void shareWxFriend(int shareWho) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareTitle;
        msg.description = "";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = shareWho;
        req.userOpenId = "YOUR_WX_APP_ID";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        // The app logo is decoded and turned into bytes by WxUtil to serve as the page's
        // thumbnail.
        msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
        //调用api接口，发送数据到微信
        api.sendReq(req);
        // The null and isShowing checks let this run whether the dialog was never created or is
        // already closed; the caller's own dismiss follows.
        if (typeSelectDialog != null) {
            if (typeSelectDialog.isShowing()) {
                typeSelectDialog.dismiss();
            }
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key is consumed by returning true, so the default back handling does not also
        // run; the exit path matches the back icon.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("WX".equals(from)) {
                startActivity(new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
            finish();
            return true;
        }

        // All other keys get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The leave row repeats the entry row's page fields but carries a leave status, the leave
        // time in seconds and the time spent.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("热门课程");
        pageTable.setPageId("41");
        pageTable.setIdentification("hotcourse");
        pageTable.setClassName("TopTenActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMillis = System.currentTimeMillis();
        // The time spent is measured in milliseconds from the entry time recorded in initData.
        long seeTimeMills = outTimeMillis - inTimeMills;
        pageTable.setTimestamp((outTimeMillis/1000) + "");
        // ArithUtil.div turns the milliseconds into seconds with a scale of 3, so 12345 ms becomes
        // "12.345".
        pageTable.setSecond((ArithUtil.div(seeTimeMills, 1000.0, 3))+ "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId+"-"+(inTimeMills/1000));
        pageTableDao.insert(pageTable);

        // Any request still tagged with this activity is cancelled, so its callback cannot reach
        // the adapter after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}

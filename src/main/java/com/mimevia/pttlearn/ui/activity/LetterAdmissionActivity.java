/*
 * Shows the account's admission notice image and lets the user save it or share it to WeChat.
 * onCreate sets up the layout and status bar, writes an "enter" row to the local page table,
 * creates the WeChat API handle, then posts the notice request. A good reply either shows the
 * image with Glide and starts a background thread that decodes the same URL into bmp, or shows the
 * empty-state text. Sharing waits on bmp, while saving downloads the URL again as a file.
 * onDestroy writes a matching "leave" row with the stay time, cancels requests tagged with this
 * activity and recycles bmp.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.LetterAdmission;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.ShareLetterAdmissionDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 录取通知书
 */
public class LetterAdmissionActivity extends BaseActivity {

    @BindView(R.id.iv_letter_admission)
    ImageView ivLetterAdmission;
    @BindView(R.id.iv_share_letter_admission)
    ImageView ivShareLetterAdmission;
    @BindView(R.id.tv_no_letter_admission)
    TextView tvNoLetterAdmission;
    /**
     * Image URL from the last good reply; it is also the save download source and is handed to the
     * share dialog.
     */
    private String admissionNoticeUrl;
    private IWXAPI api;
    /**
     * Bitmap copy of the notice, written by the background decode thread; both share buttons
     * refuse to send while it is still null.
     */
    private Bitmap bmp;
    /**
     * Entry time in milliseconds, set in initDb and subtracted from the leave time in onDestroy.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letter_admission);
        ButterKnife.bind(this);
        initStatusBar();
        // Must run in onCreate so inTimeMills is set before onDestroy can use it.
        initDb();
        initData();
        getLetter();
    }

    /**
     * 进入数据库
     */
    private void initDb() {
        // Each page row takes the current global pageIndex and then increments it, so the enter
        // and leave rows of one visit get indexes such as 5 and 6 if no other page logged in
        // between.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("入学通知书");
        pageTable.setPageId("71");
        pageTable.setIdentification("ruxuetongzhishu");
        pageTable.setClassName("LetterAdmissionActivity");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Timestamps are whole seconds as strings because integer division drops the milliseconds,
        // e.g. 12345 ms gives "12"; the enter row's stay is fixed at "0".
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long currentTimeMillis = inTimeMills / 1000;
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    private void initData() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        //将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Pads the top_view placeholder to the status bar height and switches the status icons to
     * dark.
     */
    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * Sends the stored account id as a query parameter and the saved token as a header, both empty
     * strings if nothing is stored; tag(this) lets onDestroy cancel the request.
     */
    private void getLetter() {
        String token = SPUtils.getString(this, "TOKEN", "");
        String accId = SPUtils.getString(this, "ACC_ID", "");
        String url = "https://api.example:8021/api/Study/S074?accid=" + accId;
        LogUtils.d("获取入学通知书:" + url);
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only code 0 reaches the display branches; code 3 passes the server message to
                // the re-login helper, other codes toast it, and a null parse does nothing.
                if (response.isSuccessful()) {
                    LogUtils.d("获取入学通知书:" + response.body());
                    LetterAdmission letterAdmission = new Gson().fromJson(response.body(), LetterAdmission.class);
                    if (letterAdmission != null) {
                        int code = letterAdmission.getCode();
                        if (code == 0) {
                            LetterAdmission.DataBean data = letterAdmission.getData();
                            if (data != null) {
                                admissionNoticeUrl = data.getAdmissionNoticeUrl();
                                // A null or empty URL shows the same empty state as a missing data
                                // object, with the image and share button hidden.
                                if (TextUtils.isEmpty(admissionNoticeUrl)) {
                                    ivShareLetterAdmission.setVisibility(View.GONE);
                                    ivLetterAdmission.setVisibility(View.GONE);
                                    tvNoLetterAdmission.setVisibility(View.VISIBLE);
                                } else {
                                    ivShareLetterAdmission.setVisibility(View.VISIBLE);
                                    ivLetterAdmission.setVisibility(View.VISIBLE);
                                    tvNoLetterAdmission.setVisibility(View.GONE);
                                    // Glide only displays the image, so a separate Bitmap for
                                    // sharing is decoded on a new thread, since Android forbids
                                    // blocking network calls on the main thread.
                                    Glide.with(LetterAdmissionActivity.this).load(admissionNoticeUrl).into(ivLetterAdmission);
                                    //通过BitmapFactory工厂的decodeStream方法创建Bitmap对象
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            decodeUriAsBitmapFromNet(admissionNoticeUrl);
                                        }
                                    }).start();
                                }
                            } else {
                                ivShareLetterAdmission.setVisibility(View.GONE);
                                ivLetterAdmission.setVisibility(View.GONE);
                                tvNoLetterAdmission.setVisibility(View.VISIBLE);
                            }
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(LetterAdmissionActivity.this, letterAdmission.getMessage());
                        } else {
                            ToastUtils.showLong(letterAdmission.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failures are only logged, leaving the views unchanged.
                LogUtils.d("获取入学通知书onError:" + response.body());
            }
        });
    }

    //各个参数含义请参看官方 api文档
    private void shareWxFriend(int scene) {
        // Does nothing until bmp exists; scene is 0 from the friend button and 1 from the
        // friend-square button.
        if (bmp != null) {
            //初始化一个 WXImageObject 对象
            WXImageObject imgObj = new WXImageObject(bmp);
            //用 WXImageObject 对象初始化一个 WXMediaMessage 对象
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            //设置缩略图
            msg.thumbData = WxUtil.bmpToByteArray(Bitmap.createScaledBitmap(bmp, 100, 150, true), true);
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Tags the request with its send time in milliseconds.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = scene;
            //调用api接口，发送数据到微信
            api.sendReq(req);
        }
    }


    /**
     * Downloads the URL again as a file instead of writing bmp, so saving does not wait for the
     * decode; the progress dialog is dismissed on a successful response or on error.
     */
    private void saveToPhone() {
        showProgressDialog("正在保存图片");
        OkGo.<File>get(admissionNoticeUrl).tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        String path = response.body().getAbsolutePath();
                        LogUtils.d("保存图片:成功");
                        if (response != null && response.isSuccessful()) {
                            dismissProgressDialog();
                            ToastUtils.showLong("图片保存成功,保存在" + path);
                            // Asks the media scanner to index the saved file so gallery apps can
                            // list it.
                            updatePhotoMedia(new File(path), LetterAdmissionActivity.this);
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Progress is only logged; the dialog shows no percentage.
                        LogUtils.d("下载课程图片Progress:" + progress.totalSize + ",currentSize:" + progress.currentSize);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        LogUtils.d("下载课程图片onError:" + response.body());
                    }
                });
    }

    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    @OnClick({R.id.iv_back_letter_admission, R.id.iv_share_letter_admission})
    public void onViewClicked(View view) {
        // Rapid repeat clicks are dropped here, on top of the debouncing listener set by the
        // binding class.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_letter_admission:
                finish();
                break;
            case R.id.iv_share_letter_admission:
                showShareDialog();
                break;
        }
    }

    /**
     * 分享dialog
     */
    private void showShareDialog() {
        // The dialog gets the image URL; its three callbacks route back to saveToPhone and
        // shareWxFriend in this activity.
        ShareLetterAdmissionDialog shareDialog = new ShareLetterAdmissionDialog(this, admissionNoticeUrl);
        shareDialog.show();
        shareDialog.setOnClickListener(new ShareLetterAdmissionDialog.LetterAdmissionClickListener() {

            @Override
            public void onClickSave() {
                saveToPhone();
            }

            @Override
            public void onClickShareWxFriend() {
                // Covers the gap between the image appearing and the background decode finishing,
                // and a decode that produced no bitmap.
                if (bmp == null) {
                    ToastUtils.showLong("正在生成图片");
                    return;
                }
                //检测当前微信版本是否支持分享
                int wxSdkVersion = api.getWXAppSupportAPI();
                // Both share buttons check the same timeline-support constant, so a WeChat too old
                // for the timeline also blocks chat sharing.
                if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    // Sets the shared shareType marker before sending; nothing here resets it.
                    MyApplication.shareType = "letterAdmission";
                    shareWxFriend(0);
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareFriendSquare() {
                if (bmp == null) {
                    ToastUtils.showLong("正在生成图片");
                    return;
                }
                //检测当前微信版本是否支持分享到朋友圈
                int wxSdkVersion = api.getWXAppSupportAPI();
                if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "letterAdmission";
                    shareWxFriend(1);
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }


    /**
     * 从网络动态加载图片
     *
     * @param urlString 图片地址
     */
    private void decodeUriAsBitmapFromNet(String urlString) {
        // Runs on the thread started in getLetter. It opens a plain connection, decodes the stream
        // straight into bmp, and closes the stream and connection in finally whether reading
        // succeeded or not. BitmapFactory gives null for data it cannot decode, which leaves bmp
        // null and the share buttons showing their toast.
        URL url = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        HttpURLConnection connection = null;
        InputStream input = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            input = connection.getInputStream();
            bmp = BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            dismissProgressDialog();
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the enter row from initDb with status "离开" and the elapsed time.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("入学通知书");
        pageTable.setPageId("71");
        pageTable.setIdentification("ruxuetongzhishu");
        pageTable.setClassName("LetterAdmissionActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();//离开时间
        long stayTimeMills = outTimeMills - inTimeMills;
        pageTable.setTimestamp(outTimeMills / 1000 + "");
        // Stay time in seconds as a decimal, e.g. entering at 10000 ms and leaving at 73456 ms
        // gives 63456 ms, which divided by 1000.0 is 63.456.
        pageTable.setSecond(ArithUtil.div(stayTimeMills, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);

        // Cancelling by tag stops the notice request and any save download still running for this
        // activity.
        OkGo.getInstance().cancelTag(this);
        if (bmp != null) {
            // Frees the decoded bitmap's pixel memory once the page is gone.
            bmp.recycle();
        }
    }
}

/*
 * Shows a swipeable banner of invitation pictures fetched from the server and lets the user save
 * the current picture to the phone or share it as an image to a WeChat chat or the WeChat
 * timeline. onCreate writes an entry row to the local page table, reads the token, registers with
 * EventBus and the WeChat API, then requests the picture list. onDestroy writes the matching leave
 * row, recycles decoded bitmaps and cancels requests tagged with this activity. Sharing needs a
 * decoded Bitmap for the current banner slot; a missing one is downloaded on a background thread
 * and handed back through mHandler, with the field type telling it which scene to use. A later
 * "inviteSuccessGiveVip" event triggers a reward request for the picture id last taken in
 * onViewClicked.
 */
package com.mimevia.pttlearn.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.InviteFriendPic;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.adapter.BannerImageAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请好友---分享的图片
 */
public class InviteFriendActivity extends BaseActivity {
    /**
     * Both views are assigned by InviteFriendActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.banner_invite_friend)
    Banner bannerInviteFriend;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    /**
     * Created and registered in initData; used for the installed-version check and for sendReq.
     */
    private IWXAPI api;
    private String token;
    /**
     * Picture list from the server; it stays null until getInvitePic gets code 0, and the click
     * paths check it before indexing.
     */
    private List<InviteFriendPic.DataBean> datas;
    /**
     * Maps banner position to decoded Bitmap. getInvitePic puts a null slot for each index 0..n-1,
     * so an empty map means the list has not loaded and a null value means that picture is not
     * decoded yet.
     */
    private Map<Integer, Bitmap> bitmapMap;
    /**
     * Last share button pressed, 1 for a chat and 2 for the timeline; mHandler reads it after a
     * download finishes.
     */
    private int type;
    /**
     * Id of the picture under the banner at the last click; getOneYearVip appends it to the reward
     * request path.
     */
    private String pictureId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        // Binding must come before any use of the banner fields, and initData must run before
        // getInvitePic because the response handler writes into bitmapMap.
        ButterKnife.bind(this);
        initImmersionBar();
        initDb();
        initData();
        getInvitePic();
    }

    /**
     * Entry time in milliseconds; onDestroy subtracts it for the stay duration and reuses its
     * seconds for the leave row's LifeId.
     */
    private long inTimeMills;

    /**
     * 留存数据
     */
    private void initDb() {
        /* 获取当前系统的时间戳，单位是毫秒 */
        inTimeMills = System.currentTimeMillis();
        // Each visit is stored as an "进入" row here and a "离开" row in onDestroy, both carrying the
        // same LifeId.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("邀请好友");
        pageTable.setPageId("69");
        pageTable.setIdentification("invitefriends");
        pageTable.setClassName("InviteFriendActivity");
        // MyApplication.pageIndex is a shared counter read and then incremented, so this row and
        // the later leave row get different, increasing indexes.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Stored in whole seconds: an entry at 12345678 ms gives "12345".
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");

        pageTable.setRemark("");
        long startTime = inTimeMills / 1000;
        // Joins account and entry second; account "a1" entering at 12345678 ms gives "a1-12345",
        // the same value onDestroy rebuilds.
        pageTable.setLifeId(MyApplication.accId + "-" + startTime);
        pageTableDao.insert(pageTable);
    }

    private void initData() {
        // Falls back to an empty string when no token is stored; that value is still sent as the
        // header.
        token = SPUtils.getString(this, "TOKEN", "");
        // Lets onEvent receive posted strings; onDestroy unregisters.
        EventBus.getDefault().register(this);
        String appID = "YOUR_WX_APP_ID"; //微信分享需要的appid
        api = WXAPIFactory.createWXAPI(this, appID, false);
        // 将该app注册到微信
        api.registerApp(appID);
        // Created before getInvitePic runs, so the response handler and every click find a map.
        bitmapMap = new HashMap<>();
    }

    /**
     * 获取邀请好友图片
     */
    private void getInvitePic() {
        // The dialog is dismissed in both onSuccess and onError.
        showProgressDialog("正在加载图片");
        // Tagged with this activity so onDestroy's cancelTag stops it if the page closes first.
        OkGo.<String>post("https://api.example:8021/api/Study/InviteFriendsPicUrl")//
                .tag(this)//
                .headers("token", token)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            LogUtils.d("获取邀请图片:" + response.body());
                            // Code 0 fills the banner, code 3 means the token is invalid and sends
                            // the user to log in again, any other code shows the server message.
                            InviteFriendPic inviteFriendPic = new Gson().fromJson(response.body(), InviteFriendPic.class);
                            if (inviteFriendPic != null) {
                                int code = inviteFriendPic.getCode();
                                if (code == 0) {
                                    datas = inviteFriendPic.getData();
                                    if (datas != null && datas.size() != 0) {
                                        for (int i = 0; i < datas.size(); i++) {
                                            // One null slot per picture, e.g. three pictures give
                                            // keys 0, 1 and 2, all null until a share decodes
                                            // them.
                                            bitmapMap.put(i, null);
                                        }
                                        bannerInviteFriend.setAdapter(new BannerImageAdapter(datas, InviteFriendActivity.this));
                                        //自定义indicator
                                        bannerInviteFriend.setIndicator(new CircleIndicator(InviteFriendActivity.this));
                                        //设置动画参数
                                        bannerInviteFriend.setBannerGalleryEffect(30, 18);
                                        // Replaces the CircleIndicator set two lines above with
                                        // the indicator view from the layout.
                                        bannerInviteFriend.setIndicator(indicator, false);
                                    }
                                } else if (code == 3) {
                                    //TOKEN失效,TOKEN已过期
                                    ReLoginUtils.needReLogin(InviteFriendActivity.this, inviteFriendPic.getMessage());
                                } else {
                                    ToastUtils.showLong(inviteFriendPic.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        LogUtils.d("获取邀请图片onError:" + response.body());
                    }
                });
    }

    @OnClick({R.id.iv_back_invite_friend, R.id.tv_invite_record,
            R.id.rlt_save_to_phone, R.id.rlt_share_wx_friend, R.id.rlt_share_friend_square})
    public void onViewClicked(View view) {
        // When BtnFastClickUtils reports a fast click, the whole handler does nothing.
        if (!BtnFastClickUtils.isFastClick()) {
            int currentItem = bannerInviteFriend.getCurrentItem();
            // 图片列表尚未加载成功时不取图片id
            if (datas != null && currentItem < datas.size()) {
                pictureId = datas.get(currentItem).getId();
            }
            switch (view.getId()) {
                case R.id.iv_back_invite_friend:
                    finish();
                    break;
                case R.id.tv_invite_record:
                    startActivity(new Intent(InviteFriendActivity.this, InviteRecordActivity.class));
                    break;
                case R.id.rlt_save_to_phone:
                    // getUrl shows a toast and returns null while no list is loaded, so nothing is
                    // downloaded then.
                    String url = getUrl();
                    if (url != null) {
                        saveToPhone(url);
                    }
                    break;
                case R.id.rlt_share_wx_friend:
                    type = 1;
                    // An empty map means the list has not loaded; once it has, the map holds a
                    // slot per picture even before any decode.
                    if (bitmapMap.size() == 0) {
                        ToastUtils.showShort("正在加载图片，请稍后");
                        return;
                    }
                    Bitmap bitmap = bitmapMap.get(currentItem);
                    if (bitmap != null) {
                        // Both share paths require the installed WeChat to report at least the
                        // timeline-supported API level.
                        int wxAppSupportAPI = api.getWXAppSupportAPI();
                        if (wxAppSupportAPI >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            // Set before sending so the shared MyApplication field names this
                            // share as an invitation.
                            MyApplication.shareType = "inviteFriend";
                            shareWxFriend(SendMessageToWX.Req.WXSceneSession, bitmap);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    } else {
                        // Nothing is shared on this click; the thread below decodes the picture
                        // and mHandler shares it when done, using type to pick the scene.
                        ToastUtils.showShort("正在生成分享图片,请稍等");
                        // Network access has to stay off the main thread; the thread captures this
                        // click's currentItem.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                decodeUriAsBitmapFromNet(datas.get(currentItem).getUrl(), currentItem);
                            }
                        }).start();
                    }
                    break;
                case R.id.rlt_share_friend_square:
                    // Same flow as the chat case, ending in the timeline scene.
                    type = 2;
                    if (bitmapMap.size() == 0) {
                        ToastUtils.showShort("正在加载图片，请稍后");
                        return;
                    }
                    Bitmap bitMap = bitmapMap.get(currentItem);
                    if (bitMap != null) {
                        int wxAppSupportAPI = api.getWXAppSupportAPI();
                        if (wxAppSupportAPI >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "inviteFriend";
                            shareWxFriend(SendMessageToWX.Req.WXSceneTimeline, bitMap);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    } else {
                        ToastUtils.showShort("正在生成分享图片,请稍等");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                decodeUriAsBitmapFromNet(datas.get(currentItem).getUrl(), currentItem);
                            }
                        }).start();
                    }
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Returns the URL of the picture under the banner, or null with a toast when no list is
     * loaded.
     */
    public String getUrl() {
        int currentItem = bannerInviteFriend.getCurrentItem();
        LogUtils.d("currentItem:" + currentItem);
        if (datas == null || datas.size() == 0) {
            ToastUtils.showLong("还没有获取到邀请图片，请稍等");
            return null;
        }
        return datas.get(currentItem).getUrl();
    }

    /**
     * Does nothing when bitmap is null.
     */
    private void shareWxFriend(int scene, Bitmap bitmap) {
        if (bitmap != null) {
            // The full bitmap goes in the image object, and a 100×150 scaled copy becomes the
            // thumbnail bytes.
            WXImageObject imageObject = new WXImageObject(bitmap);
            WXMediaMessage mediaMessage = new WXMediaMessage();
            mediaMessage.mediaObject = imageObject;
            //缩放bitmap作为缩略图
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, 100, 150, true);
            mediaMessage.thumbData = WxUtil.bmpToByteArray(scaleBitmap, true);
            //创建weixin分享需要的Req对象
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The send time in milliseconds gives each request its own transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = mediaMessage;
            // WXSceneSession sends to a chat, WXSceneTimeline to the timeline.
            req.scene = scene;
            api.sendReq(req);
        }
    }

    /**
     * 保存图片到本地
     *
     * @param url
     */
    private void saveToPhone(String url) {
        showProgressDialog("正在保存图片");
        // FileCallback writes the response body to a file, whose path onSuccess reports in the
        // toast.
        GetRequest<File> request = OkGo.get(url);
        request.tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        String path = response.body().getAbsolutePath();
                        LogUtils.d("保存图片:" + "成功");
                        if (response != null) {
                            if (response.isSuccessful()) {
                                dismissProgressDialog();
                                ToastUtils.showLong("图片保存成功,保存在" + path);
                                //动态提示系统扫描文件
                                updatePhotoMedia(new File(path), InviteFriendActivity.this);
                            }
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Only logs progress; the dialog stays up until success or error.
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


    /**
     * 动态提示系统扫描文件
     */
    private static void updatePhotoMedia(File file, Context context) {
        // Asks the media scanner to index the saved file so gallery apps can show it.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }


    /*******************************
     * 根据网络图片url获取Bitmap
     ***********************************/

    private void decodeUriAsBitmapFromNet(String url, int position) {
        // Runs on the thread started by onViewClicked: it opens an HttpURLConnection, decodes the
        // stream, stores the bitmap under position and posts message 0 to mHandler.
        URL imageurl = null;

        try {
            imageurl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) imageurl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // decodeStream returns null when the bytes cannot be decoded, and onViewClicked treats
            // a null slot as not yet decoded.
            bitmap = BitmapFactory.decodeStream(is);
            bitmapMap.put(position, bitmap);
            LogUtils.d("保存图片:" + position);
            // Message 0 hands control back to the main thread, where mHandler shares the bitmap.
            mHandler.sendEmptyMessage(0);
        } catch (IOException e) {
            // On an I/O failure no message is posted, so nothing is shared.
            dismissProgressDialog();
            e.printStackTrace();
        } finally {
            // Stream and connection are closed whether or not decoding succeeded.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Built on the thread that constructs the activity, the main thread, so handleMessage runs
     * there and may touch views and the WeChat API.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Reads the slot for the banner position current when the message is handled.
                Bitmap bitmap = bitmapMap.get(bannerInviteFriend.getCurrentItem());
                // type 1 sends to a chat and type 2 to the timeline, matching the last share
                // button pressed.
                if (type == 1) {
                    int wxAppSupportAPI = api.getWXAppSupportAPI();
                    if (wxAppSupportAPI >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                        MyApplication.shareType = "inviteFriend";
                        shareWxFriend(SendMessageToWX.Req.WXSceneSession, bitmap);
                    } else {
                        ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                    }
                } else if (type == 2) {
                    int wxAppSupportAPI = api.getWXAppSupportAPI();
                    if (wxAppSupportAPI >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                        MyApplication.shareType = "inviteFriend";
                        shareWxFriend(SendMessageToWX.Req.WXSceneTimeline, bitmap);
                    } else {
                        ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                    }
                }
            }
        }
    };


    /*********************************************
     * 分享邀请图片成功后,调网络请求,得一年vip
     ***************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Delivered on the main thread; any string other than "inviteSuccessGiveVip" is ignored.
        if (!TextUtils.isEmpty(msg)) {
            if ("inviteSuccessGiveVip".equals(msg)) {
                getOneYearVip();
            }
        }
    }

    /**
     * 获取1年vip
     */
    private void getOneYearVip() {
        // Uses pictureId from the last onViewClicked, appended to the path.
        OkGo.<String>post("https://api.example:8021/api/Study/InviteSuerMember/" + pictureId)//
                .tag(this)//
                .headers("token", token)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("分享邀请好友的图片后得一年vip:" + response.body());
                        if (response.isSuccessful()) {
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                // A dialog appears only when code is 0, the message contains "成功"
                                // and data is non-empty; all other replies are only logged.
                                if (code == 0) {
                                    String message = commonResponse.getMessage();
                                    if (!TextUtils.isEmpty(message) && message.contains("成功")) {
                                        String data = commonResponse.getData();
                                        if (TextUtils.isEmpty(data)) {
                                            return;
                                        }
                                        new AlertDialog.Builder(InviteFriendActivity.this)
                                                .setTitle("提示")
                                                .setMessage(message)
                                                .setNegativeButton("去查看", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // "去查看" closes any open InviteGetOneYearVipActivity
                                                        // and then this page.
                                                        ActivityUtils.finishActivity(InviteGetOneYearVipActivity.class);
                                                        finish();
                                                    }
                                                })
                                                .setPositiveButton("确定", null)
                                                .create()
                                                .show();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("分享邀请好友的图片后得一年vip onError():" + response.body());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keys run 0..n-1 as set in getInvitePic, so indexing by i visits every slot; decoded
        // bitmaps are recycled to free their pixel memory.
        for (int i = 0; i < bitmapMap.size(); i++) {
            Bitmap bitmap = bitmapMap.get(i);
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
        //离开界面时向数据库写入一条记录
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("邀请好友");
        pageTable.setPageId("69");
        pageTable.setIdentification("invitefriends");
        pageTable.setClassName("InviteFriendActivity");

        /* 将页面参数存入数据库 */
        pageTable.setPageParam("");
        // The leave row takes the next index from the shared counter, after the one used on entry.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        /* 获取当前系统的时间戳，单位是毫秒 */
        long outTimeMills = System.currentTimeMillis();
        /* 得到用户停留在界面的时间(单位是毫秒) */
        long durationMillis = outTimeMills - inTimeMills;
        // Both the timestamp and the LifeId use seconds. The leave row's LifeId uses the entry
        // second, as the enter row's does.
        long outTimeSeconds = outTimeMills / 1000;
        pageTable.setTimestamp(outTimeSeconds + "");
        // The millisecond stay is passed with 1000.0 and a scale of 3 to ArithUtil.div, and the
        // result is stored as text.
        double div = ArithUtil.div(durationMillis, 1000.0, 3);
        pageTable.setSecond(div + "");

        pageTable.setRemark("");
        // Uses the entry second, not the leave second, so this row pairs with the one written in
        // initDb.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);

        // Cancels pending requests tagged with this activity so their callbacks do not run against
        // a destroyed page.
        OkGo.getInstance().cancelTag(this);
    }
}

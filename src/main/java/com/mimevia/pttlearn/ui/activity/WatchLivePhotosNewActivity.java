/*
 * Shows a photo live stream for one course item. On start it reads the item ID from the intent and
 * the login token from preferences, then fires two independent POST requests: one fills the header
 * views with course details, and the other appends photo entries to a two-column staggered grid.
 * The course name and logo saved from the first response are reused by the share flow. That flow
 * opens a dialog, checks WeChat support, and sends a webpage message whose thumbnail is either the
 * bundled icon or the course logo fetched on a background thread. Both requests are tagged with
 * the activity and cancelled in onDestroy.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CourseMsgResult;
import com.mimevia.pttlearn.bean.PictureLive;
import com.mimevia.pttlearn.bean.PictureLiveParam;
import com.mimevia.pttlearn.ui.adapter.PictureLiveNewAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 图片直播
 */
public class WatchLivePhotosNewActivity extends BaseActivity {

    @BindView(R.id.tv_title_live_photo)
    TextView tvTitleLivePhoto;
    @BindView(R.id.iv_course_logo_live_photo)
    ImageView ivCourseLogoLivePhoto;
    @BindView(R.id.tv_des_live_photo)
    TextView tvDesLivePhoto;
    @BindView(R.id.tv_read_count_live_photo)
    TextView tvReadCountLivePhoto;
    @BindView(R.id.tv_create_time_live_photo)
    TextView tvCreateTimeLivePhoto;
    @BindView(R.id.rv_live_photo)
    RecyclerView rvLivePhoto;
    /**
     * Login token from the shared preferences key TOKEN, sent as the token header on both
     * requests; it is an empty string when none is stored.
     */
    private String token;
    /**
     * Taken from the intent extra id, or 0 if absent; it is sent to both endpoints and embedded in
     * the share link.
     */
    private int merchandiseId;
    /**
     * createTime, id and rank form the paging cursor that getPictures sends. createTime and id
     * start null, and Gson leaves null fields out of its JSON by default, so the first request
     * carries only rank among the three.
     */
    private String createTime;
    private String id;
    /**
     * Starting rank for the first request, replaced by the rank of the first entry of each
     * non-empty page.
     */
    private int rank = 999999;
    /**
     * logo and courseName stay null until the course request succeeds. A share before that sends a
     * null title and, because TextUtils.isEmpty treats null as empty, uses the bundled icon as the
     * thumbnail.
     */
    private String logo;
    private String courseName;
    private IWXAPI api;
    /**
     * Kept so every share path can dismiss the dialog after the request is handed to WeChat.
     */
    private ShareTypeSelectDialog selectDialog;
    private PictureLiveNewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // binding must come before initData, which uses rvLivePhoto.
        setContentView(R.layout.activity_live_photo_new);
        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        merchandiseId = getIntent().getIntExtra("id", 0);
        token = SPUtils.getString(this, "TOKEN", "");
        // The same string creates the API object and registers the app; api is needed later by
        // both share callbacks.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        rvLivePhoto.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        // Starts with no rows; entries arrive only through addData in getPictures.
        adapter = new PictureLiveNewAdapter(null);
        rvLivePhoto.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("点击的positon:"+position);
                // Passes the tapped position and the item ID so WatchLivePictureActivity can start
                // at the same index.
                startActivity(new Intent(WatchLivePhotosNewActivity.this, WatchLivePictureActivity.class)
                        .putExtra("merchandiseId",merchandiseId).putExtra("currentPostion",position));
            }
        });
        // The two requests run in parallel and their responses may return in either order; neither
        // reads anything the other sets.
        getCourse();
        getPictures();
    }

    /**
     * 获取课程信息
     */
    private void getCourse() {
        String url = "https://app.example:8021/api/Study/S011?merchandiseId=" + merchandiseId;
        LogUtils.d("获取课程信息的url:" + url);
        // Tagged with this activity so onDestroy can cancel it.
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("课程信息:" + response.body());
                            Gson gson = new Gson();
                            CourseMsgResult courseMsgResult = gson.fromJson(response.body(), CourseMsgResult.class);
                            if (courseMsgResult != null) {
                                int code = courseMsgResult.getCode();
                                // Only code 0 updates the views. A failed response, an empty body
                                // (Gson parses that to null) or any other code leaves the header
                                // as laid out.
                                if (code == 0) {
                                    CourseMsgResult.DataBean data = courseMsgResult.getData();
                                    if (data != null) {
                                        CourseMsgResult.DataBean.OutlineBean outline = data.getOutline();
                                        logo = outline.getOl_Logo();
                                        if (!TextUtils.isEmpty(logo)) {
                                            Glide.with(WatchLivePhotosNewActivity.this).load(logo).into(ivCourseLogoLivePhoto);
                                        }
                                        int ol_LookCount = outline.getOl_LookCount();
                                        // For example, a look count of 12 shows as 12阅读.
                                        tvReadCountLivePhoto.setText(ol_LookCount + "阅读");
                                        // This local shadows the createTime field, so the paging
                                        // cursor is not changed here.
                                        String createTime = outline.getCreateTime();
                                        String ol_LiveTime = outline.getOl_LiveTime();
                                        // Live time wins when present; with an empty or null live
                                        // time the creation time is shown instead.
                                        if (!TextUtils.isEmpty(ol_LiveTime)) {
                                            tvCreateTimeLivePhoto.setText(ol_LiveTime);
                                        } else {
                                            tvCreateTimeLivePhoto.setText(createTime);
                                        }
                                        //这里是课程名称，也用作分享到微信时的标题
                                        courseName = outline.getOl_Name();
                                        tvTitleLivePhoto.setText(courseName);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取课程信息onError:" + response.body());
                    }
                });
    }

    /**
     * 获取图片直播数据
     */
    private void getPictures() {
        PictureLiveParam pictureRequestParam = new PictureLiveParam();
        pictureRequestParam.setMerchandiseId(merchandiseId);
        // Asks for up to 500 entries in one call; timeOrderby is sent as the fixed value 2.
        pictureRequestParam.setSize(500);
        pictureRequestParam.setRank(rank);
        pictureRequestParam.setTimeOrderby(2);
        pictureRequestParam.setCreateTime(createTime);
        pictureRequestParam.setId(id);

        Gson gson = new Gson();
        String json = gson.toJson(pictureRequestParam);
        LogUtils.d("获取图片直播的请求参数:" + json);
        OkGo.<String>post("https://app.example:8021/api/Study/L06")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取图片直播:" + response.body());
                            Gson gson = new Gson();
                            PictureLive pictureLive = gson.fromJson(response.body(), PictureLive.class);
                            if (pictureLive != null) {
                                if (pictureLive.getCode() == 0) {
                                    List<PictureLive.DataBean> data = pictureLive.getData();
                                    // An empty or missing list changes nothing, so the cursor
                                    // keeps its previous values.
                                    if (data != null && data.size() > 0) {
                                        // The cursor for the next call is taken from the first
                                        // entry of the page, not the last. All entries are
                                        // appended after any rows already in the adapter.
                                        PictureLive.DataBean dataBean = data.get(0);
                                        LogUtils.d("最后一个createTime:" + dataBean.getCreateTime());
                                        createTime = dataBean.getCreateTime();
                                        id = dataBean.getId();
                                        rank = dataBean.getRank();
                                        adapter.addData(data);
                                    }
                                } else {
                                    // A non-zero code shows the server's message as a long toast
                                    // and leaves the list and cursor as they were.
                                    ToastUtils.showLong(pictureLive.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取图片直播onError:" + response.body());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both tagged requests so their callbacks do not update the views of a destroyed
        // activity.
        OkGo.getInstance().cancelTag(this);
    }

    @OnClick({R.id.iv_back_live_photo, R.id.iv_share_live_photo})
    public void onViewClicked(View view) {
        // Returns without acting when isFastClick reports true, on top of the debouncing already
        // done by the binding's listener.
        if (BtnFastClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back_live_photo:
                finish();
                break;
            case R.id.iv_share_live_photo:
                // A new dialog is created on each tap and replaces the reference held in
                // selectDialog.
                selectDialog = new ShareTypeSelectDialog(this);
                selectDialog.show();
                // The listener is set after show(). Both callbacks run the same version check and
                // differ only in the scene passed to shareWxFriend.
                selectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                @Override
                public void onClickShareWxFriend() {
                    //检查微信版本是否支持分享
                    int wxSdkVersion = api.getWXAppSupportAPI();
                    // Friend sharing also requires the timeline support level, so WeChat versions
                    // below it get the upgrade toast for either option.
                    if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                        //给当前分享类型赋值
                        MyApplication.shareType = "pictureLive";
                        shareWxFriend(0);
                    } else {
                        ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                    }

                }

                @Override
                public void onClickShareWxSquare() {
                    //检查微信版本是否支持分享
                    int wxSdkVersion = api.getWXAppSupportAPI();
                    if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                        //给当前分享类型赋值
                        MyApplication.shareType = "pictureLive";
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
     * 分享到微信（0 好友，1 朋友圈）
     */
    private void shareWxFriend(int wxFriend) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The link carries only the item ID; the title comes from courseName and the description
        // is left empty.
        webpage.webpageUrl = "http://app.example/H5/aPicLive?merchandiseId=" + merchandiseId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = courseName;
        msg.description = "";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        //分享到微信
        req.scene = wxFriend;
        //setAppId给openid赋值
        req.userOpenId = "YOUR_WX_APP_ID";
        /**
         * 设置分享的缩略图
         */
        String bitmapLogoUrl = logo + "?s=1&imageMogr2/thumbnail/x100/interlace/0";
        if (TextUtils.isEmpty(logo)) {
            Bitmap bmp1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
            msg.thumbData = WxUtil.bmpToByteArray(bmp1, true);
            // Here sending and dismissing happen synchronously; the other branch does the same
            // later, in getBitmapImage's onPostExecute.
            api.sendReq(req);
            if (selectDialog != null && selectDialog.isShowing()) {
                selectDialog.dismiss();
            }
        } else {
            // Sending waits until the logo download finishes, so the dialog stays open meanwhile.
            getBitmapImage(bitmapLogoUrl, msg, req);
        }
    }

    /**
     * 获取网络资源图片
     *
     * @param imgUrl http://或https://的图片完整路径
     */
    public void getBitmapImage(final String imgUrl, final WXMediaMessage msg, final SendMessageToWX.Req req) {
        // The blocking Glide get must run off the main thread, so it sits in doInBackground.
        // onPostExecute then runs on the main thread to fill the message, send it and close the
        // dialog.
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    // Requests the logo decoded to fit 100 by 100 pixels and waits for it; a
                    // failed load or an interrupt is printed and yields null.
                    return Glide.with(WatchLivePhotosNewActivity.this)
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100, 100)
                            .get();

                } catch (final ExecutionException e) {
                    e.printStackTrace();
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(final Bitmap resource) {
                //如果这个图片是空，改用应用自带的图标
                if (resource == null) {
                    // With no bitmap, the bundled icon is sent and the dialog is closed.
                    Bitmap bmp1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                    msg.thumbData = WxUtil.bmpToByteArray(bmp1, true);
                    api.sendReq(req);
                    if (selectDialog != null && selectDialog.isShowing()) {
                        selectDialog.dismiss();
                    }
                    return;
                }

                //通过这个属性来判断，图片是否被回收了，回收了就改用应用自带的图标
                boolean recycled = resource.isRecycled();
                // A recycled bitmap cannot be compressed, so the bundled icon takes its place
                // while the request still goes out.
                if (recycled) {
                    LogUtils.d("图片已被回收");
                    Bitmap bmp1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                    msg.thumbData = WxUtil.bmpToByteArray(bmp1, true);
                } else {
                    msg.thumbData = WxUtil.bmpToByteArray(resource, true);
                }
                // Every non-null outcome ends like the null one: send the request, then close the
                // dialog if it is still showing.
                api.sendReq(req);
                if (selectDialog != null && selectDialog.isShowing()) {
                    selectDialog.dismiss();
                }
            }
        };
        // Runs once per share choice; shareWxFriend returns before the image is ready.
        task.execute();

    }
}

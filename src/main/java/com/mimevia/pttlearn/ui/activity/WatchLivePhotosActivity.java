/*
 * Shows a picture live for one merchandise id taken from the launching intent. initData fills the
 * read count and start time from the intent extras, then sends two tagged requests: one for the
 * course logo and name, and one for the pictures, which are appended to a two-column grid. Tapping
 * a picture opens WatchLivePictureActivity at that position. The share button opens a dialog whose
 * two options check the installed WX API level and then call shareWxFriend with either the session
 * scene or the timeline scene. Sharing uses the courseName and logo that getCourse stored, and it
 * sends either the downloaded logo or a bundled icon as the thumbnail.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class WatchLivePhotosActivity extends BaseActivity {

    @BindView(R.id.tv_title_live_photo)
    TextView tvTitleLivePhoto;
    @BindView(R.id.tv_read_count_live_photo)
    TextView tvReadCountLivePhoto;
    @BindView(R.id.tv_create_time_live_photo)
    TextView tvCreateTimeLivePhoto;
    @BindView(R.id.rv_live_photo)
    RecyclerView rvLivePhoto;
    private String token;
    /**
     * Read from the "id" extra and reused for the course request, the picture request, the detail
     * screen and the shared link.
     */
    private int merchandiseId;
    private PictureLiveNewAdapter adapter;
    /**
     * createTime, id and rank are updated from each picture response and sent back in the next
     * getPictures request.
     */
    private String createTime;
    private String id;
    private int rank = 999999;
    private IWXAPI api;
    @BindView(R.id.tv_des_live_photo)
    TextView tvDesLivePhoto;
    @BindView(R.id.iv_course_logo_live_photo)
    ImageView ivCourseLogoLivePhoto;
    private String courseName;
    private String logo;
    /**
     * Kept in a field so that the share code can dismiss the dialog after the request is sent.
     */
    private ShareTypeSelectDialog selectDialog;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_photo);
        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing "id" extra gives 0, which is then sent as the merchandise id.
        merchandiseId = intent.getIntExtra("id", 0);
        String lookCount = intent.getStringExtra("lookCount");
        String liveBegin = intent.getStringExtra("liveBegin");
        // If the "lookCount" extra is missing, Java string concatenation puts "null" in front of
        // the suffix.
        tvReadCountLivePhoto.setText(lookCount + "阅读");
        tvCreateTimeLivePhoto.setText(liveBegin);
        token = SPUtils.getString(this, "TOKEN", "");
        // The API object must be created and registered before either share option calls
        // getWXAppSupportAPI or sendReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        rvLivePhoto.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new PictureLiveNewAdapter(null);
        rvLivePhoto.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("点击的positon:" + position);
                // The detail screen gets the merchandise id and the tapped position, under the key
                // spelled "currentPostion".
                startActivity(new Intent(WatchLivePhotosActivity.this, WatchLivePictureActivity.class).putExtra("merchandiseId",merchandiseId)
                 .putExtra("currentPostion",position));
            }
        });
        getCourse();
        getPictures();
    }

    //获取课程信息
    private void getCourse() {
       // The merchandise id is sent in the query string, and this POST request has no body.
       String url = "https://learn.example:8021/api/Study/S011" +
                "?merchandiseId=" + merchandiseId;
        LogUtils.d("获取课程信息的url:" + url);

        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("课程信息:" + response.body());
                         CourseMsgResult orderMsgRsult = new Gson().fromJson(response.body(), CourseMsgResult.class);
                            if (orderMsgRsult != null) {
                                int code = orderMsgRsult.getCode();
                                if (code == 0) {
                                    CourseMsgResult.DataBean data = orderMsgRsult.getData();
                                    if (data != null) {
                                        CourseMsgResult.DataBean.OutlineBean outline = data.getOutline();
                                        // logo is kept for the share thumbnail, and the image is
                                        // loaded only when it is non-empty.
                                        logo = outline.getOl_Logo();
                                        if (!TextUtils.isEmpty(logo)) {
                                            Glide.with(WatchLivePhotosActivity.this).load(logo).into(ivCourseLogoLivePhoto);
                                        }
                                        // courseName later becomes the share title; if sharing
                                        // happens before this response arrives, the title is still
                                        // null.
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

    private void getPictures() {
        PictureLiveParam pictureLiveParam = new PictureLiveParam();
        pictureLiveParam.setMerchandiseId(merchandiseId);
        // On the first call createTime and id are still null, and Gson leaves out null fields by
        // default, so the first request has no createTime or id.
        pictureLiveParam.setSize(500);
        pictureLiveParam.setRank(rank);
        pictureLiveParam.setTimeOrderby(2);
        pictureLiveParam.setCreateTime(createTime);
        pictureLiveParam.setId(id);
        String params = new Gson().toJson(pictureLiveParam);
        LogUtils.d("获取图片直播的请求参数:" + params);
        OkGo.<String>post("https://learn.example:8021/api/Study/L06")
                .tag(this)
                .headers("token", token)
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取图片直播:" + response.body());
                         PictureLive pictureLive = new Gson().fromJson(response.body(), PictureLive.class);
                            if (pictureLive != null) {
                                int code = pictureLive.getCode();
                                if (code == 0) {
                                    List<PictureLive.DataBean> data = pictureLive.getData();
                                    if (data != null && data.size() > 0) {
                                        // The first element's createTime, id and rank become the
                                        // values sent by the next getPictures call.
                                        PictureLive.DataBean last = data.get(0);
                                        LogUtils.d("最后一个createTime:" + last.getCreateTime());
                                        createTime = last.getCreateTime();
                                        id = last.getId();
                                        rank = last.getRank();
                                        // The pictures are appended to the grid rather than
                                        // replacing what it already shows.
                                        adapter.addData(data);
                                    }

                                } else {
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

    @OnClick({R.id.iv_back_live_photo, R.id.iv_share_live_photo})
    public void onViewClicked(View view) {
        // Taps that BtnFastClickUtils reports as too quick are ignored for both buttons.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_live_photo:
                finish();
                break;
            case R.id.iv_share_live_photo:
                // Each tap on share builds a new dialog and replaces the field that shareWxFriend
                // later dismisses.
                selectDialog = new ShareTypeSelectDialog(this);
                selectDialog.show();
                selectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                    @Override
                    public void onClickShareWxFriend() {
                        int wxSdkVersion = api.getWXAppSupportAPI();
                        // Both options use the same check against TIMELINE_SUPPORTED_SDK_INT and
                        // differ only in the scene they pass.
                        if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "pictureLive";
                            shareWxFriend(SendMessageToWX.Req.WXSceneSession);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }

                    @Override
                    public void onClickShareWxSquare() {
                        int wxSdkVersion = api.getWXAppSupportAPI();
                        if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "pictureLive";
                            shareWxFriend(SendMessageToWX.Req.WXSceneTimeline);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }
                });
                break;
        }
    }

    private void shareWxFriend(int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        // The shared page link carries merchandiseId as a query parameter.
        webpage.webpageUrl = "http://learn.example/H5/aPicLive" + "?merchandiseId=" + merchandiseId;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = courseName;
        msg.description = "";
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds, as a string, labels this request's transaction.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WXSceneTimeline 分享到朋友圈，WXSceneSession 分享到好友会话
        req.scene = type;
        req.userOpenId = "YOUR_WX_APP_ID";

        String shareUrl=logo;
        // The thumbnail URL is built before the empty check, but it is used only in the branch
        // where logo is non-empty.
        shareUrl = shareUrl + "?s=1&imageMogr2/thumbnail/x100/interlace/0";
        // With no logo, the bundled icon is sent at once and the dialog is closed here; otherwise,
        // sending and closing the dialog happen in onPostExecute after the download.
        if (TextUtils.isEmpty(logo)) {
            msg.thumbData = WxUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2), true);
            api.sendReq(req);
            if (selectDialog != null) {
                if (selectDialog.isShowing()) {
                    selectDialog.dismiss();
                }
            }
        } else {
            //异步加载网络图片
            getBitmapImage(shareUrl, msg, req);
        }
    }

    public void getBitmapImage(final String imgUrl, final  WXMediaMessage msg, final SendMessageToWX.Req req) {
        // Glide's blocking get must run off the main thread, so the 100 by 100 download happens in
        // doInBackground and the result comes back to onPostExecute.
        AsyncTask<Void, Void,   Bitmap>   myAsyncTask=  new AsyncTask<Void, Void,  Bitmap>() {
            @Override
            protected  Bitmap doInBackground(Void... voids) {
                // An execution failure or an interruption is printed and returns null, which
                // onPostExecute handles with the bundled icon.
                try {  return Glide.with(WatchLivePhotosActivity.this).asBitmap().load(imgUrl).submit(100,100).get();
                    } catch ( ExecutionException e) { e.printStackTrace();
                } catch ( InterruptedException e) {
                    e.printStackTrace();
                } return null;   } @Override
            protected void onPostExecute( Bitmap bitmap) {
                // A failed download or a recycled bitmap falls back to the bundled icon.
                if(bitmap==null || bitmap.isRecycled()){
                    //已被回收
                    LogUtils.d("图片已被回收");
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                    msg.thumbData = WxUtil.bmpToByteArray(bmp, true);
                }else{
                    msg.thumbData = WxUtil.bmpToByteArray(bitmap, true);
                }

                // The request is sent only after thumbData is set, so the message always carries a
                // thumbnail.
                api.sendReq(req);
                if (selectDialog != null) {
                    if (selectDialog.isShowing()) {
                        selectDialog.dismiss();
                    }
                }
            }
        };
        myAsyncTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the course and picture requests tagged with this activity so that their
        // callbacks do not reach views after it closes.
        OkGo.getInstance().cancelTag(this);
    }
}

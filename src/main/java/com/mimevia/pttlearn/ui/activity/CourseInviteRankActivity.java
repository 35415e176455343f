/*
 * Shows the invite ranking for one merchandise item and lets the user turn it into a shareable
 * invite image. onCreate reads the item id and token, then posts to the ranking endpoint; on
 * success an entry built from the top-level data fields is placed first, followed by the returned
 * list, and the result is handed to a new adapter. Tapping the invite button first fetches the
 * image URL, then decodes that image on a background thread and passes the bitmap to mHandler on
 * the main thread, which opens the share dialog. Once courseUrl is set, later taps open the dialog
 * directly, and the dialog can download the image to a file or send the decoded bitmap to WeChat.
 * Every request is tagged with the activity so onDestroy can cancel it.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.CourseInviteRankResult;
import com.mimevia.pttlearn.ui.adapter.CourseInviteRankRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.ShareCourseDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 单个课程邀请排行
 */
public class CourseInviteRankActivity extends BaseActivity {

    /**
     * Filled in by the binding class, so ButterKnife.bind in onCreate must run before initData
     * sets its layout manager.
     */
    @BindView(R.id.rv_course_invite_rank)
    RecyclerView rvInviteRank;

    /**
     * Item id from the launching intent's "merchandiseId" extra, 0 when absent; it is appended to
     * both request URLs.
     */
    private int merchandiseId;
    /**
     * Saved login token, an empty string if none is stored; it is sent as the "token" header on
     * both POST requests.
     */
    private String token;

    //微信分享文件
    private IWXAPI api;
    /**
     * Image URL returned by the share endpoint; while it is empty the invite button fetches it,
     * and once it is set the button opens the dialog straight away.
     */
    private String courseUrl;
    /**
     * Decoded invite image, decoded on a worker thread, stored by mHandler and recycled in
     * onDestroy. Sharing sends nothing while it is null.
     */
    private Bitmap bmp;
    /**
     * Set in onDestroy so that mHandler recycles a bitmap arriving late instead of storing it and
     * opening a dialog on a finished activity.
     */
    private boolean destroyed;

    /**
     * Adapter rows: first the entry copied from the top-level data, then the returned list; it is
     * only ever appended to, once per successful ranking response.
     */
    private List<CourseInviteRankResult.DataBean.InvitationlistResult2Bean> invitationlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_invite_rank);
        ButterKnife.bind(this);
        initStatusBar();
        initData();
        // Relies on merchandiseId and token, which initData has just set.
        getInviteRank();
    }

    private void initStatusBar() {
        // Uses the layout view top_view as the status bar placeholder.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .init();
    }

    private void initData() {
        rvInviteRank.setLayoutManager(new LinearLayoutManager(this));
        invitationlist = new ArrayList<>();
        merchandiseId = getIntent().getIntExtra("merchandiseId", 0);
        token = SPUtils.getString(this, "TOKEN", "");

        // Created and registered once here; the share handlers later query its supported API level
        // and send requests through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    //获取邀请排行榜
    private void getInviteRank() {
        String url = "https://api.learn.example:8021/api/Study/S090?merchandiseId=" + merchandiseId;
        // The activity tag lets onDestroy cancel this call through cancelTag.
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A non-successful HTTP response is dropped without a message; code 0 means
                // success, 3 asks for a new login and any other code shows the server message.
                if (response.isSuccessful()) {
                    String body = response.body();
                    LogUtils.d("获取邀请排行榜:" + body);
                    CourseInviteRankResult courseInviteRankResult = new Gson().fromJson(body, CourseInviteRankResult.class);
                    if (courseInviteRankResult != null) {
                        int code = courseInviteRankResult.getCode();
                        if (code == 0) {
                            CourseInviteRankResult.DataBean data = courseInviteRankResult.getData();
                            if (data != null) {
                                //转化成列表存储
                                List<CourseInviteRankResult.DataBean.InvitationlistResult2Bean> invitationlistResult2 = data.getInvitationlistResult2();
                                // The top-level fields of data describe one entry by themselves;
                                // copying them into a list bean lets the adapter draw it as the
                                // first row. Example: with two returned entries the adapter gets
                                // three rows, this one at index 0.
                                CourseInviteRankResult.DataBean.InvitationlistResult2Bean countent = new CourseInviteRankResult.DataBean.InvitationlistResult2Bean();
                                countent.setAc_Photo(data.getAc_Photo());
                                countent.setAc_ID(data.getAc_ID());
                                countent.setCou_ID(data.getCou_ID());
                                countent.setRanking(data.getRanking());
                                countent.setScore(data.getScore());
                                countent.setCou_Name(data.getCou_Name());
                                countent.setNickname(data.getNickname());
                                countent.setPersonCount(data.getPersonCount());

                                invitationlist.add(countent);
                                // A null list still leaves the single top row.
                                if (invitationlistResult2 != null) {
                                    invitationlist.addAll(invitationlistResult2);
                                }
                                // A new adapter is built for each response instead of notifying an
                                // existing one.
                                CourseInviteRankRvAdapter adapter = new CourseInviteRankRvAdapter(invitationlist,CourseInviteRankActivity.this);
                                rvInviteRank.setAdapter(adapter);
                            }
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(CourseInviteRankActivity.this, courseInviteRankResult.getMessage());
                        } else {
                            ToastUtils.showLong(courseInviteRankResult.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors are only logged, so the list stays empty.
                String body = response.body();
                LogUtils.d("获取邀请排行榜onError:" + body);
            }
        });
    }

    @OnClick({R.id.btn_course_invite_right_now, R.id.iv_back_course_invite_rank})
    public void onViewClicked(View view) {
        // When isFastClick reports true the tap is dropped before either branch runs.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_course_invite_right_now:
                //点击生成课程分享图片(邀请卡)
                if (TextUtils.isEmpty(courseUrl)) {
                    getShareCourseUrl();
                } else {
                    showShareCourseDialog();
                }
                break;
            case R.id.iv_back_course_invite_rank:
                finish();
                break;
        }
    }

    private void showShareCourseDialog() {
        ShareCourseDialog dialog = new ShareCourseDialog(this, courseUrl);
        dialog.show();
        dialog.setOnClickListener(new ShareCourseDialog.OnShareCourseListener() {
            @Override
            public void onClickSave() {
                if (TextUtils.isEmpty(courseUrl)) {
                    ToastUtils.showLong("正在获取课程图片,请稍后");
                } else {
                    saveToPhone();
                }
            }

            @Override
            public void onClickShareWxFriend() {
                // The installed WeChat must report an API level of at least the timeline-supported
                // level, or the user is asked to upgrade; the same check gates the timeline button
                // below.
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    //设置分享类型为课程
                    MyApplication.shareType = "course";
                    // Scene 0 is the chat-session scene of SendMessageToWX.Req.
                    shareWxFriend(0);
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareWxSquare() {
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    //设置分享类型为课程
                    MyApplication.shareType = "course";
                    // Scene 1 is the timeline scene.
                    shareWxFriend(1);
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }

    /**
     * Builds an image message from bmp and sends it with the given scene; while bmp is null
     * nothing is sent and no message is shown.
     */
    private void shareWxFriend(int scence) {
        // 初始化 WXImageObject 和 WXMediaMessage 对象
        if (bmp != null) {
            WXImageObject imageObject = new WXImageObject(bmp);
            WXMediaMessage message = new WXMediaMessage();
            message.mediaObject = imageObject;

            // The full bitmap goes into the image object, while a 100x150 scaled copy becomes the
            // thumbnail bytes.
            Bitmap bmpCopy = Bitmap.createScaledBitmap(bmp, 100, 150, true);
            message.thumbData = WxUtil.bmpToByteArray(bmpCopy, true);
            //发送
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds gives each request its own transaction string.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = message;
            req.scene = scence;
            api.sendReq(req);
        }
    }

    /**
     * 保存分享图片到手机
     */
    private void saveToPhone() {
        showProgressDialog("正在保存图片");
        // Downloads courseUrl again as a file instead of writing bmp, so saving does not depend on
        // the decoded bitmap; the tag lets onDestroy cancel it.
        GetRequest<File> fileGetRequest = OkGo.<File>get(courseUrl).tag(this);
        fileGetRequest.execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                String path = file.getAbsolutePath();
                LogUtils.d("保存图片:成功");
                // On success the progress dialog closes, the toast shows the saved path and the
                // media scanner is told about the file.
                if (response != null && response.isSuccessful()) {
                    dismissProgressDialog();
                    ToastUtils.showLong("图片保存成功,保存在" + path);
                    updatePhotoMedia(new File(path), CourseInviteRankActivity.this);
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
                // A failed download closes the progress dialog without telling the user.
                dismissProgressDialog();
                LogUtils.d("下载课程图片onError:" + response.body());
            }
        });
    }

    /**
     * 通知媒体库扫描文件,使其出现在相册中
     *
     * @param file    下载文件
     * @param context 上下文
     */
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    //生成邀请卡图片
    private void getShareCourseUrl() {
        // This progress dialog stays up until mHandler, an error or a non-zero or empty response
        // closes it.
        showProgressDialog("正在生成分享图片");
        String courseShareUrl = "https://api.learn.example:8021/api/Study/S046?merchandiseId=" + merchandiseId;
        LogUtils.d("获取课程分享的图片url:" + courseShareUrl);
        PostRequest<String> postRequest = OkGo.<String>post(courseShareUrl).tag(this);
        postRequest.headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    LogUtils.d("获取课程分享的图片:" + body);

                    // For this endpoint data holds the image URL as a string.
                    CommonResponse commonResponse = new Gson().fromJson(body, CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            String data = commonResponse.getData();
                            if (!TextUtils.isEmpty(data)) {
                                // Assigned before decoding starts, so later taps of the invite
                                // button go straight to the dialog whatever the decode result.
                                courseUrl = data;
                                //在分支线程完成图片的加载和解码
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        decodeUriAsBitmapFromNet(courseUrl);
                                    }
                                }).start();
                            } else {
                                // An empty URL only closes the progress dialog; courseUrl stays
                                // empty, so the next tap asks again.
                                dismissProgressDialog();
                            }
                        } else if (code == 3) {
                            dismissProgressDialog();
                            ReLoginUtils.needReLogin(CourseInviteRankActivity.this, commonResponse.getMessage());
                        } else {
                            dismissProgressDialog();
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
                String body = response.body();
                LogUtils.d("课程信息onError:" + body);
            }
        });
    }

    /**
     * Opens a connection to url, decodes the stream into a bitmap and posts it to mHandler as
     * message 0. BitmapFactory returns null for data it cannot decode, and that null is posted
     * too. An IOException only closes the progress dialog, and the finally block closes the stream
     * and disconnects whatever was opened.
     */
    private void decodeUriAsBitmapFromNet(String url) {
        URL pictureUrl = null;
        try {
            pictureUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        InputStream in = null;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) pictureUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            in = conn.getInputStream();
            Bitmap decoded = BitmapFactory.decodeStream(in);
            // What value 0 matches the check in handleMessage; the bitmap travels as msg.obj.
            mHandler.obtainMessage(0, decoded).sendToTarget();
            in.close();
        } catch (IOException e) {
            dismissProgressDialog();
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }


    /**
     * Created with the no-argument constructor during activity construction, so it handles
     * messages on the main thread, where bmp and the dialog are touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // After onDestroy the decoded bitmap is recycled and dropped, so no dialog opens.
                if (destroyed) {
                    if (msg.obj != null) {
                        ((Bitmap) msg.obj).recycle();
                    }
                    return;
                }
                // May be null if decoding failed; shareWxFriend then sends nothing.
                bmp = (Bitmap) msg.obj;
                dismissProgressDialog();
                showShareCourseDialog();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag covers a message that the still-running decode thread posts after
        // removeCallbacksAndMessages has run.
        destroyed = true;
        // Cancels the ranking, image URL and download requests still tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        if (bmp != null) {
            bmp.recycle();
        }
        // Passing null removes every pending message and callback of this handler.
        mHandler.removeCallbacksAndMessages(null);
    }

}

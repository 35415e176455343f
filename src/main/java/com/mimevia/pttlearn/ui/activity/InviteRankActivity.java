/*
 * Shows a ranking of invitations and lets the user share or save a course image. onCreate sets up
 * the list and the share API, then posts for the ranking; the reply becomes one row for the
 * current user followed by the returned rows. The invite button first asks the server for an image
 * URL, downloads that image on a worker thread and hands the bitmap back through mHandler, which
 * opens ShareCourseDialog. courseUrl and bmp together decide what a later tap does. Requests are
 * tagged with the activity so onDestroy can cancel them, and the destroyed flag stops a late
 * bitmap from being kept.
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
import com.mimevia.pttlearn.bean.InviteRank;
import com.mimevia.pttlearn.ui.adapter.InviteRankRvAdapter;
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
 * Describe:邀请排行榜
 */
public class InviteRankActivity extends BaseActivity {

    /**
     * Filled by InviteRankActivity_ViewBinding during ButterKnife.bind in onCreate, so it is null
     * before that call.
     */
    @BindView(R.id.rv_invite_rank)
    RecyclerView rvInviteRank;
    /**
     * Rows handed to the adapter: index 0 is the current user's own entry built from DataBean, and
     * the server's list follows it; getInviteRank only appends to this list.
     */
    private List<InviteRank.DataBean.InvitationlistResult2Bean> invitationlist;
    /**
     * Read once in initData and sent as the token header on both POST requests; an empty string
     * when nothing is stored.
     */
    private String token;
    /**
     * Taken from the launching intent, 0 when the extra is absent; sent as the merchandiseId query
     * parameter in getShareCourseUrl.
     */
    private int merchandiseId;
    private IWXAPI api;
    /**
     * Empty means no image has been requested yet, or the last download failed; non-empty with bmp
     * still null means the download is in progress.
     */
    private String courseUrl;
    /**
     * Assigned only in mHandler and recycled in onDestroy.
     */
    private Bitmap bmp;//用来分享的图片
    /**
     * Set in onDestroy so that mHandler recycles a bitmap which arrives after the screen is gone
     * instead of storing it.
     */
    private boolean destroyed;
    /**
     * This handler is created on the main thread, so handleMessage runs there. The worker thread
     * in decodeUriAsBitmapFromNet posts what=0 with the decoded bitmap once the download ends,
     * which lets bmp be stored and the dialog be shown, or courseUrl be cleared when bmp is null,
     * from the UI thread; after onDestroy the bitmap is recycled instead.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //从网络上获取图片结束
                    if (destroyed) {
                        // No one else will use this bitmap, so its pixel memory is freed at once;
                        // the IOException path sends no object, hence the null check.
                        if (msg.obj != null) {
                            ((Bitmap) msg.obj).recycle();
                        }
                        break;
                    }
                    bmp = (Bitmap) msg.obj;
                    // Closes the dialog opened in getShareCourseUrl, whether or not decoding
                    // produced a bitmap.
                    dismissProgressDialog();
                    if (bmp != null) {
                        showShareCourseDialog();
                    } else {
                        // Clearing the URL makes the next tap on the invite button request it
                        // again, rather than showing the waiting toast forever.
                        courseUrl = null;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_rank);
        ButterKnife.bind(this);
        initStatusBar();
        // Must run before getInviteRank, which reads token and appends to invitationlist.
        initData();
        getInviteRank();

    }

    private void initStatusBar() {
        //设置沉浸式
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .init();
    }

    private void initData() {
        rvInviteRank.setLayoutManager(new LinearLayoutManager(this));
        invitationlist = new ArrayList<>();
        merchandiseId = getIntent().getIntExtra("merchandiseId", 0);
        token = SPUtils.getString(this, "TOKEN", "");
        // Creates the share API and registers the app id with it; the two share callbacks in
        // showShareCourseDialog check and use this api.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    private void getInviteRank() {
        // Tagged with the activity so that cancelTag in onDestroy drops the request if the screen
        // closes first.
        PostRequest<String> request = OkGo.<String>post("https://api.study-host.example:8021/api/Study/S059").tag(this);
        request.headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // Replies that are not successful are ignored here, so the list simply stays
                // empty.
                if (response.isSuccessful()) {
                    LogUtils.d("获取邀请排行榜:" + body);
                    InviteRank inviteRank = new Gson().fromJson(body, InviteRank.class);
                    if (inviteRank != null) {
                        // Code 0 fills the list, 3 routes to re-login with the server's message,
                        // and any other code shows that message as a toast.
                        int code = inviteRank.getCode();
                        switch (code) {
                            case 0:
                                InviteRank.DataBean data = inviteRank.getData();
                                if (data != null) {
                                    List<InviteRank.DataBean.InvitationlistResult2Bean> invitationlistResult2 = data.getInvitationlistResult2();
                                    // Copies the caller's own ranking fields from DataBean into a
                                    // row of the list type so that the adapter renders the user as
                                    // the first item.
                                    InviteRank.DataBean.InvitationlistResult2Bean selfInvite = new InviteRank.DataBean.InvitationlistResult2Bean();
                                    selfInvite.setAc_Photo(data.getAc_Photo());
                                    selfInvite.setAc_ID(data.getAc_ID());
                                    selfInvite.setCou_ID(data.getCou_ID());
                                    selfInvite.setRanking(data.getRanking());
                                    selfInvite.setScore(data.getScore());
                                    selfInvite.setCou_Name(data.getCou_Name());
                                    selfInvite.setNickname(data.getNickname());
                                    selfInvite.setPersonCount(data.getPersonCount());
                                    invitationlist.add(selfInvite);
                                    // A null server list still leaves the self row, so the adapter
                                    // always gets at least one item on code 0.
                                    if (invitationlistResult2 != null) {
                                        invitationlist.addAll(invitationlistResult2);
                                    }
                                    InviteRankRvAdapter inviteRankRvAdapter = new InviteRankRvAdapter(invitationlist, InviteRankActivity.this);
                                    rvInviteRank.setAdapter(inviteRankRvAdapter);
                                }
                                break;
                            case 3:
                                ReLoginUtils.needReLogin(InviteRankActivity.this, inviteRank.getMessage());
                                break;
                            default:
                                ToastUtils.showLong(inviteRank.getMessage());
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Failures are only logged; no toast is shown and the list stays empty.
                LogUtils.d("获取邀请排行榜onError:" + response.body());
            }
        });
    }

    @OnClick({R.id.iv_back_invite_rank, R.id.btn_invite_right_now})
    public void onViewClicked(View view) {
        // Taps that isFastClick reports as a quick repeat are dropped, for both buttons.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_invite_rank:
                    finish();
                    break;
                case R.id.btn_invite_right_now:
                    // The first tap fetches the image URL, and the dialog opens later through
                    // mHandler. Once the image is loaded, taps open the dialog directly.
                    if (TextUtils.isEmpty(courseUrl)) {
                        //获取课程分享的图片url
                        getShareCourseUrl();
                    } else if (bmp != null) {
                        showShareCourseDialog();
                    } else {
                        // The URL is known but no bitmap has arrived yet, so the download thread
                        // is still running.
                        ToastUtils.showLong("正在获取课程图片,请稍后");
                    }
                    break;
            }
        }
    }

    private void showShareCourseDialog() {
        // A new dialog is built on every call, and its listener is attached after show.
        ShareCourseDialog shareCourseDialog = new ShareCourseDialog(this, courseUrl);
        shareCourseDialog.show();
        shareCourseDialog.setOnClickListener(new ShareCourseDialog.OnShareCourseListener() {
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
                // Installed versions below Build.TIMELINE_SUPPORTED_SDK_INT get an upgrade toast
                // instead of a share; the same check guards both scenes.
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    // Marks the share as a course share in app-wide state before the request is
                    // sent.
                    MyApplication.shareType = "course";
                    shareWxFriend(0);
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareWxSquare() {
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "course";
                    shareWxFriend(1);
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }

    private void shareWxFriend(int scene) {
        // Does nothing when no bitmap has loaded.
        if (bmp != null) {
            WXImageObject imageObject = new WXImageObject(bmp);
            WXMediaMessage wxMediaMessage = new WXMediaMessage();
            wxMediaMessage.mediaObject = imageObject;
            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 150, true);
            wxMediaMessage.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);
            //构造一个req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Current time in milliseconds gives each request its own transaction string.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = wxMediaMessage;
            req.scene = scene;//好友scene为0,朋友圈scene为1
            api.sendReq(req);
        }
    }

    private void saveToPhone() {
        // Closed again in onSuccess on a successful response or in onError.
        showProgressDialog("正在保存图片");
        // FileCallback is given no folder or file name, so it picks its own; the saved file comes
        // back in response.body().
        GetRequest<File> request = OkGo.<File>get(courseUrl).tag(this);
        request.execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                String path = response.body().getAbsolutePath();
                LogUtils.d("保存图片:成功");
                if (response != null) {
                    if (response.isSuccessful()) {
                        dismissProgressDialog();
                        ToastUtils.showLong("图片保存成功,保存在" + path);
                        // Asks the media scanner to index the new file so that gallery apps list
                        // it.
                        updatePhotoMedia(new File(path), InviteRankActivity.this);
                    }
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                LogUtils.d("下载课程图片Progress:" + progress.totalSize + ",currentSize:" + progress.currentSize);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                dismissProgressDialog();
                LogUtils.d("下载课程图片onError:" + String.valueOf(response.body()));
            }
        });
    }

    /**
     * Sends ACTION_MEDIA_SCANNER_SCAN_FILE with a file Uri for the given file through the given
     * context.
     */
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    private void getShareCourseUrl() {
        // The id travels as a query string on a POST; for example, merchandiseId 12 ends the URL
        // with ?merchandiseId=12.
        String infoUrl = "https://api.study-host.example:8021/api/Study/S046" + "?merchandiseId=" + merchandiseId;
        // Dismissed by mHandler once the bitmap download ends, in onSuccess when no image URL
        // arrives, or in onError.
        showProgressDialog("正在生成分享图片");
        LogUtils.d("获取课程分享的图片url:" + infoUrl);
        PostRequest<String> request = OkGo.<String>post(infoUrl).tag(this);
        request.headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                if (response.isSuccessful()) {
                    LogUtils.d("获取课程分享的图片:" + body);
                    CommonResponse msg = new Gson().fromJson(body, CommonResponse.class);
                    if (msg != null) {
                        int code = msg.getCode();
                        switch (code) {
                            case 0:
                                String shareCourseUrl = msg.getData();
                                if (!TextUtils.isEmpty(shareCourseUrl)) {
                                    // Assigned before the thread starts, so the thread reads this
                                    // value, and a tap during the download sees a non-empty URL
                                    // with bmp still null.
                                    courseUrl = shareCourseUrl;
                                    //异步根据url获取图片Bitmap
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            decodeUriAsBitmapFromNet(courseUrl);
                                        }
                                    }).start();
                                }
                                break;
                            case 3:
                                ReLoginUtils.needReLogin(InviteRankActivity.this, msg.getMessage());
                                break;
                            default:
                                ToastUtils.showLong(msg.getMessage());
                                break;
                        }
                    }
                }
                // Covers each path that started no download: a failed reply, a null parse, a
                // non-zero code or empty data.
                if (TextUtils.isEmpty(courseUrl)) {
                    dismissProgressDialog();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
                LogUtils.d("课程信息onError:" + response.body());
            }
        });
    }

    /**
     * Downloads and decodes the image at path on the calling thread, then posts what=0 to
     * mHandler, with the bitmap on success or with no object on IOException.
     */
    private void decodeUriAsBitmapFromNet(String path) {
        URL url = null;
        InputStream is = null;
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            Bitmap decoded = BitmapFactory.decodeStream(is);
            // BitmapFactory returns null when the stream is not a decodable image, and mHandler
            // then clears courseUrl.
            mHandler.obtainMessage(0, decoded).sendToTarget();
        } catch (IOException e) {
            mHandler.sendEmptyMessage(0);
            e.printStackTrace();
        } finally {
            // The stream and the connection are released on every path, after the message has been
            // posted.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers messages that the download thread posts after the queue is cleared below.
        destroyed = true;
        // Cancels both pending POSTs and any image save started by this activity.
        OkGo.getInstance().cancelTag(this);
        //回收位图,释放内存
        if (bmp != null) {
            bmp.recycle();
        }
        // Drops messages already queued; the download thread may still post afterwards, which the
        // destroyed flag handles.
        mHandler.removeCallbacksAndMessages(null);
    }
}

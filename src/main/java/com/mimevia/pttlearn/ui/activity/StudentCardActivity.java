/*
 * Fetches the current user's student card image URL with the stored token, shows the image, and
 * lets the user save it to the gallery or send it as an image message through the WeChat SDK.
 * After a successful fetch the URL is loaded twice: Glide draws it into the view, while a worker
 * thread decodes it into the shared bmp field that the share handlers need. The share handlers
 * refuse to send until that bitmap exists, and saving downloads the file again through OkGo.
 * Requests are tagged with the activity so onDestroy can cancel them. onDestroy and the decode
 * thread coordinate through a lock so a bitmap finished near teardown is still recycled.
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
import com.mimevia.pttlearn.bean.StudentCard;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.ShareLetterAdmissionDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class StudentCardActivity extends BaseActivity {

    @BindView(R.id.tv_share_student_card)
    TextView tvShareStudentCard;
    @BindView(R.id.iv_student_card)
    ImageView ivStudentCard;
    @BindView(R.id.tv_no_student_card)
    TextView tvNoStudentCard;

    /**
     * Set only from a response with code 0 and null until then; passed as is to the share dialog
     * and to the save download.
     */
    private String studentCardUrl;

    private IWXAPI api;
    /**
     * Written by the decode thread and read on the main thread by the share handlers, hence
     * volatile; stays null until decoding finishes, and is set to null if the image cannot be
     * decoded.
     */
    private volatile Bitmap bmp;
    /**
     * Set by onDestroy under the activity's lock; the decode thread checks it under the same lock,
     * so a bitmap finished after teardown is recycled instead of stored.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_certificate);
        ButterKnife.bind(this);
        initImmersionBar();
        // Read from shared preferences; an empty string is sent in the header if nothing is stored
        // under "TOKEN".
        String token = SPUtils.getString(this, "TOKEN", "");
        //参数二：微信appid
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        //将应用注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        getStudentCard(token);
    }

    /**
     * 获取学生证
     */
    private void getStudentCard(String token) {
        // Posts with no body, only the token header. Code 0 carries the card URL in data, code 3
        // sends the user to log in again, and any other code shows the server message.
        OkGo.<String>post("https://api.example:8021/api/Study/SE01")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Hidden first, so the "no card" text only reappears when a code 0
                        // response carries an empty URL.
                        tvNoStudentCard.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            LogUtils.d("获取学生证:" + response.body());
                            StudentCard studentCard = new Gson().fromJson(response.body(), StudentCard.class);
                            if (studentCard != null) {
                                int state = studentCard.getCode();
                                if (state == 0) {
                                    studentCardUrl = studentCard.getData();
                                    if (!TextUtils.isEmpty(studentCardUrl)) {
                                        tvShareStudentCard.setVisibility(View.VISIBLE);
                                        Glide.with(StudentCardActivity.this)
                                                .load(studentCardUrl)
                                                .into(ivStudentCard);
                                        // 后台下载图片，供微信分享使用
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Runs off the main thread because HttpURLConnection
                                                // blocks; the result lands in bmp, so a share tapped
                                                // before it finishes is refused with a toast.
                                                decodeUriAsBitmapFromNet(studentCardUrl);
                                            }
                                        }).start();

                                    } else {
                                        tvNoStudentCard.setVisibility(View.VISIBLE);
                                        tvNoStudentCard.setText("暂无学生证");
                                        ivStudentCard.setVisibility(View.GONE);
                                        tvShareStudentCard.setVisibility(View.GONE);
                                    }

                                } else if (state == 3) {
                                    ReLoginUtils.needReLogin(StudentCardActivity.this, studentCard.getMessage());
                                } else {
                                    ToastUtils.showLong(studentCard.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        tvNoStudentCard.setVisibility(View.GONE);
                        LogUtils.d("获取学生证onError:" + response.body());
                    }
                });
    }

    /**
     * 分享到微信好友/朋友圈
     */
    private void shareWxFriend(int shareToWhere) {
        // Does nothing when bmp is null; both dialog handlers check this first and show a toast
        // instead.
        if (bmp != null) {
            WXImageObject imageObject = new WXImageObject(bmp);

            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            // 2、设置缩略图
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bmp,
                    100, 150, true);

            // The thumbnail is a fixed 100x150 scaled copy, whatever the card's aspect ratio,
            // turned into bytes for the message preview.
            msg.thumbData = WxUtil.bmpToByteArray(thumbBitmap, true);

            // 3、向微信发送请求
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id only needs to differ per request, so the current time in
            // milliseconds is used.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // scene comes straight from the caller: the dialog handlers pass 0 for a friend chat
            // and 1 for the timeline.
            req.scene = shareToWhere;
            api.sendReq(req);
        }
    }

    /**
     * 保存学生证到手机
     */
    private void saveToPhone() {
        showProgressDialog("正在保存图片");
        // Downloads the card URL again into a file, independent of bmp, so saving does not wait
        // for the share bitmap to be decoded.
        OkGo.<File>get(studentCardUrl)
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        String path = response.body().getAbsolutePath();
                        LogUtils.d("保存图片:成功");
                        if (response != null) {
                            if (response.isSuccessful()) {
                                // The dialog is dismissed here only for a successful response; the
                                // error path dismisses it in onError.
                                dismissProgressDialog();
                                ToastUtils.showLong("图片保存成功,保存在" + path);
                                // A media scan broadcast makes the saved file show up in the
                                // gallery.
                                updatePhotoMedia(new File(path), StudentCardActivity.this);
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
                        LogUtils.d("下载课程图片onError:" + response.body());
                    }
                });
    }

    /**
     * 通知媒体库扫描文件，使图片出现在相册中
     */
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    @OnClick({R.id.iv_back_student_certificate, R.id.tv_share_student_card})
    public void onViewClicked(View view) {
        // Drops taps that arrive too soon after a previous one, on top of the debouncing listener
        // the binding installs.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_student_certificate:
                finish();
                break;
            case R.id.tv_share_student_card:
                showShareDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 分享弹框
     */
    private void showShareDialog() {
        // The dialog receives the URL; its save and share buttons call back into this activity
        // through the listener set below.
        ShareLetterAdmissionDialog shareLetterAdmissionDialog = new ShareLetterAdmissionDialog(StudentCardActivity.this, studentCardUrl);
        shareLetterAdmissionDialog.show();
        shareLetterAdmissionDialog.setOnClickListener(new ShareLetterAdmissionDialog.LetterAdmissionClickListener() {

            @Override
            public void onClickSave() {
                saveToPhone();
            }

            @Override
            public void onClickShareWxFriend() {//分享微信好友
                // bmp is still null while the background decode runs, so the user is told the
                // image is being prepared.
                if (bmp == null) {
                    ToastUtils.showLong("正在生成图片");
                    return;
                }
                // Friend sharing is also gated on the installed app reporting an API level of at
                // least TIMELINE_SUPPORTED_SDK_INT.
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    //发起微信请求,0--好友 1--朋友圈
                    MyApplication.shareType = "studentCard";
                    // shareType is a static application field, set just before sending, that
                    // records that the pending share is the student card.
                    shareWxFriend(0);
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareFriendSquare() {//分享微信朋友圈
                if (bmp == null) {
                    ToastUtils.showLong("正在生成图片");
                    return;
                }
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    //发起微信请求,0--好友 1--朋友圈
                    MyApplication.shareType = "studentCard";
                    // Same bitmap check, version gate and shareType flag as the friend share, but
                    // scene 1 posts to the timeline.
                    shareWxFriend(1);
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }

    private void decodeUriAsBitmapFromNet(String uriPath) {
        // A malformed URL only prints its stack trace and leaves url null, which ends the method
        // without touching bmp.
        URL url = null;
        try {
            url = new URL(uriPath);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return;
        }
        try {
            // 打开连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true); // 允许输入流，即允许下载
            // 建立连接
            conn.connect();
            // 获取输入流
            InputStream inputStream = conn.getInputStream();
            // decodeStream gives null for data it cannot decode; bmp is then set to null, and
            // sharing stays refused.
            Bitmap decoded = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            // Pairs with onDestroy. Either this block runs first and onDestroy recycles the stored
            // bitmap, or onDestroy ran first and the new bitmap is recycled here, so neither order
            // leaves a decoded bitmap unrecycled.
            synchronized (this) {
                if (destroyed) {
                    if (decoded != null) {
                        decoded.recycle();
                    }
                } else {
                    bmp = decoded;
                }
            }
        } catch (IOException e) {
            // On a network failure bmp keeps whatever value it had before.
            dismissProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the card fetch and any save download, since both carry this tag.
        OkGo.getInstance().cancelTag(this);
        synchronized (this) {
            destroyed = true;
            // Recycled inside the lock, so the decode thread cannot store a new bitmap between
            // setting the flag and this check.
            if (bmp != null) {
                bmp.recycle();
            }
        }
    }
}

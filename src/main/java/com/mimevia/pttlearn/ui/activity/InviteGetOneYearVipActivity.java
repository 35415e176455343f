/*
 * Runs the invite-a-friend screen. On creation it reads the saved token, registers with the WeChat
 * SDK and EventBus, then posts for an invite link, keeping both the link and the text after
 * "downloadId=". Button clicks open other screens, share the link to WeChat through a
 * type-selection dialog, or show it as a QR code. The share and QR paths only show a waiting toast
 * until the link request has filled inviteUrl. A String event equal to "inviteShareGetOneYearVip"
 * posts the stored downloadId to claim the reward and shows the server's message, and onDestroy
 * cancels tagged requests and unregisters from EventBus.
 */
package com.mimevia.pttlearn.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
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
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.InviteUrlResponse;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.FaceToFaceInviteDialog;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 邀请好友得一年会员
 */
public class InviteGetOneYearVipActivity extends BaseActivity {
    /**
     * WeChat API handle, created and registered in initData; the share checks and sendReq calls
     * depend on it being set before any click arrives.
     */
    private IWXAPI api;
    private ShareTypeSelectDialog typeSelectDialog;
    /**
     * Login token read from shared preferences under "TOKEN" and sent as a header on both
     * requests; it is an empty string when nothing is saved.
     */
    private String token;
    private String inviteUrl; //返回的分享链接
    /**
     * Set only when the invite link splits into exactly two parts on "downloadId="; for example
     * "...?downloadId=42" gives "42".
     */
    private String downloadId; //分享链接中的downloadId

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_get_one_year_vip);
        ButterKnife.bind(this);
        initImmersionBar();
        // initData must run before getData so the token header is already loaded when the request
        // is built.
        initData();
        getData();
    }

    private void getData() {
        // Tagged with the activity so onDestroy can cancel it; the reply is asynchronous, so
        // inviteUrl stays null until onSuccess runs.
        OkGo.<String>post("https://api.example:8021/api/Study/InviteUrl")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取分享链接：" + response.body());
                        if (response.isSuccessful()) {
                            InviteUrlResponse inviteUrlResponse = new Gson().fromJson(response.body(),
                                    InviteUrlResponse.class);
                            if (inviteUrlResponse != null) {
                                int code = inviteUrlResponse.getCode();
                                // Code 0 means success; any other code shows the server's message
                                // as a toast and leaves inviteUrl untouched.
                                if (code == 0) {
                                    InviteUrlResponse.DataBean data = inviteUrlResponse.getData();
                                    if (data != null) {
                                        inviteUrl = data.getInviteUrl();
                                        if (!TextUtils.isEmpty(inviteUrl)) {
                                            if (inviteUrl.contains("downloadId=")) {
                                                // A link containing the marker twice splits into
                                                // three parts and leaves downloadId unset; a link
                                                // ending right after the marker loses its trailing
                                                // empty string and gives only one part.
                                                String[] strings = inviteUrl.split("downloadId=");
                                                if (strings.length == 2) {
                                                    downloadId = strings[1];
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong(inviteUrlResponse.getMessage());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged, so inviteUrl stays empty and the share and QR
                        // buttons keep showing the waiting toast.
                        LogUtils.d("获取分享链接onError：" + response.body());
                    }
                });
    }

    private void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        token = SPUtils.getString(this, "TOKEN", "");
        // Pairs with the unregister in onDestroy; onEvent receives nothing before this call.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.iv_back_invite_get_one_year_vip,
            R.id.tv_invite_friend_right_now,
            R.id.tv_invite_record_invite_get_one_year_vip,
            R.id.tv_send_invite_pic,
            R.id.tv_invite_face_to_face
    })
    public void OnClick(View v) {
        // Rapid repeat taps are dropped here, on top of the debouncing listeners installed by the
        // binding class.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back_invite_get_one_year_vip: //返回
                finish();
                break;
            case R.id.tv_invite_record_invite_get_one_year_vip: //邀请记录
                startActivity(new Intent(this, InviteRecordActivity.class));
                break;
            case R.id.tv_invite_friend_right_now: // 立即邀请好友
                // A new dialog is built on each tap and kept in the field so shareWxFriend can
                // dismiss it after sending.
                typeSelectDialog = new ShareTypeSelectDialog(this);
                typeSelectDialog.show();
                typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                    @Override
                    public void onClickShareWxFriend() {
                        // Both options require the installed WeChat to reach the
                        // timeline-supported SDK level, even the friend-chat option.
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            // Sets a shared application field to this invite tag; onEvent claims
                            // the reward only for an event carrying the same string.
                            MyApplication.shareType = "inviteShareGetOneYearVip";
                            // Scene 0 is a chat session and scene 1 the timeline, matching the
                            // WeChat SDK's scene values for SendMessageToWX.Req.
                            shareWxFriend(0);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }

                    @Override
                    public void onClickShareWxSquare() {
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "inviteShareGetOneYearVip";
                            shareWxFriend(1);
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                        }
                    }
                });
                break;
            case R.id.tv_send_invite_pic: //发送邀请图片
                startActivity(new Intent(this, InviteFriendActivity.class));
                break;
            case R.id.tv_invite_face_to_face: //面对面邀请
                // The link comes from the asynchronous getData request, so an early tap only
                // toasts and returns.
                if (TextUtils.isEmpty(inviteUrl)) {
                    ToastUtils.showLong("正在获取分享的链接，请稍后");
                    return;
                }
                // Encodes the full invite link as a 400 by 400 QR bitmap with no logo argument.
                Bitmap qrBitmap = CodeCreator.createQRCode(inviteUrl, 400, 400, null);
                //面对面邀请弹窗
                FaceToFaceInviteDialog inviteDialog = new FaceToFaceInviteDialog(this, qrBitmap);
                inviteDialog.show();
                break;
        }
    }

    //微信分享
    private void shareWxFriend(int shareType) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        // The check runs before anything is sent, so an early tap only toasts and leaves the type
        // dialog open.
        if (TextUtils.isEmpty(inviteUrl)) {
            ToastUtils.showLong("正在获取分享的链接，请稍后");
            return;
        }
        wxWebpageObject.webpageUrl = inviteUrl;
        final WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = "邀请您注册养猪学习院";
        msg.description = "领取免费课程及白银会员，与我一起进步";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Current time in milliseconds serves as the transaction id of this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = shareType;
        req.userOpenId = "YOUR_WX_APP_ID";
        Bitmap thumb_bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        // The thumbnail is set after req already holds msg; because req.message refers to the same
        // object, the data still goes out with sendReq.
        msg.thumbData = WxUtil.bmpToByteArray(thumb_bmp, true);
        api.sendReq(req);
        // Closes the share type dialog only after the request has been handed to WeChat.
        if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
            typeSelectDialog.dismiss();
        }
    }

    //加载图片
    public void getBitmapImage(final String imgUrl, WXMediaMessage msg,
                               SendMessageToWX.Req req) {
        // Loads a thumbnail off the main thread, then attaches it and sends the request back on
        // the main thread in onPostExecute.
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                try {
                    // submit(100, 100).get() blocks this background thread until Glide delivers a
                    // 100 by 100 bitmap or the load fails.
                    return Glide.with(InviteGetOneYearVipActivity.this)
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100, 100)
                            .get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Both caught exceptions end here with null, which onPostExecute replaces with the
                // logo.
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A failed load sends the app logo as the thumbnail.
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                }
                // A recycled bitmap can no longer be compressed, so the logo is decoded afresh and
                // used instead.
                if (bitmap.isRecycled()) {
                    Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                    msg.thumbData = WxUtil.bmpToByteArray(bitmap1, true);
                } else {
                    msg.thumbData = WxUtil.bmpToByteArray(bitmap, true);
                }

                api.sendReq(req);

                if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                    typeSelectDialog.dismiss();
                }

            }
        }.execute();

    }

    //接收分享结果回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String result) {
        // Ignores empty strings and any event other than the invite tag set before sharing.
        if (!TextUtils.isEmpty(result)) {
            if ("inviteShareGetOneYearVip".equals(result)) {
                getOneYearVip();
            }
        }
    }

    private void getOneYearVip() {
        // downloadId is appended as a path segment; for example "42" gives
        // ".../InviteSuerMember/42".
        String url = "https://api.example:8021/api/Study/InviteSuerMember/" + downloadId;
        LogUtils.d("分享邀请好友的图片后得一年vip的url:" + url);
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("分享邀请好友的图片后得一年vip:" + response.body());
                        if (response.isSuccessful()) {
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                // A dialog appears only when code is 0, the message contains "成功"
                                // and data is non-empty; every other case is silent apart from the
                                // log.
                                if (code == 0) {
                                    String message = commonResponse.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        if (message.contains("成功")) {
                                            String data = commonResponse.getData();
                                            if (!TextUtils.isEmpty(data)) {
                                                AlertDialog alertDialog = new AlertDialog.Builder(InviteGetOneYearVipActivity.this)
                                                        .setTitle("提示")
                                                        .setMessage(message)
                                                        .setNegativeButton("去查看", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // "去查看" closes this screen, while "确定" has no
                                                                // listener and only dismisses the dialog.
                                                                finish();
                                                            }
                                                        })
                                                        .setPositiveButton("确定", null)
                                                        .create();
                                                alertDialog.show();
                                            }
                                        }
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
        // Cancels any request still in flight for this activity, so its callbacks do not run after
        // the screen is gone.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

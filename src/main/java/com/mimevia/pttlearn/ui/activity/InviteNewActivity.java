/*
 * Shows a member-invitation campaign: it logs in to the seller backend, finds the campaign, lists
 * the people invited so far and shares an invite page to WeChat. onCreate calls initData, which
 * calls login; a successful login stores a "Bearer" token and then calls one of the two campaign
 * lookups, chosen by whether a bannerId extra was passed. Each lookup sets inviteId and then calls
 * getInviteNew to fill the grid and the summary text. The share button posts inviteId to get a log
 * id. That id goes into the shared page's query string, sent to a friend chat or to the timeline.
 * Every request is tagged with the activity so that onDestroy can cancel the ones still running.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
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
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.InviteNewActivityBean;
import com.mimevia.pttlearn.bean.InviteNewShareParam;
import com.mimevia.pttlearn.bean.InviteNewUsers;
import com.mimevia.pttlearn.bean.StoreLogin;
import com.mimevia.pttlearn.ui.adapter.InviteNewUserGvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * The two views come from the layout through ButterKnife, so they are only usable after
 * ButterKnife.bind in onCreate.
 */
public class InviteNewActivity extends BaseActivity {

    @BindView(R.id.rv_invited_person)
    RecyclerView rvInvitedPerson;
    @BindView(R.id.tv_invite_count_and_to_vip_count)
    TextView tvInviteCountAndVipCount;
    /**
     * Authorization header value for the campaign requests: first the value saved by an earlier
     * login, then replaced with "Bearer " plus the token from login.
     */
    private String storeToken;
    private IWXAPI api;
    /**
     * Null until a campaign lookup succeeds with non-null data; the invitee list and the share
     * request both send whatever it holds at that moment.
     */
    private String inviteId;
    /**
     * Kept in a field so shareWxFriend and the background thumbnail task can close the dialog
     * after sending.
     */
    private ShareTypeSelectDialog typeSelectDialog;
    private String bannerId;

    /**
     * The layout must be set before ButterKnife.bind, and binding must happen before initData,
     * because initData configures the RecyclerView field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_new);


        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.exitRed)
                .init();
    }

    private void initData() {
        // The WeChat API object is created and registered here, before any share or version check
        // uses it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        // Requests read this before login's callback replaces it, so it starts as the value stored
        // by the last successful login, or "" if none.
        storeToken = SPUtils.getString(this, "STORE_TOKEN", "");

        // Null or empty means the newest campaign is loaded; otherwise the campaign with this id
        // is loaded.
        bannerId = getIntent().getStringExtra("bannerId");
        LogUtils.d("拉新页的bannerId：" + bannerId);

        // Invitees are laid out five to a row.
        rvInvitedPerson.setLayoutManager(new GridLayoutManager(InviteNewActivity.this, 5));

        // Every later request depends on the token that login stores, so loading starts here.
        login();
    }

    //根据bannerId获取对应拉新活动
    private void getLatestInviteActivityForId() {

        PostRequest<String> stringPostRequest = OkGo.<String>post("http://203.0.113.10:8555/api/Invite2Member/Detail?id=" + bannerId)
                .tag(this)
                .headers("Authorization", storeToken);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("最近拉新活动onSuccess:" + response.body());

                InviteNewActivityBean inviteNewActivityBean = new Gson().fromJson(response.body(), InviteNewActivityBean.class);
                if (inviteNewActivityBean != null) {
                    Integer code = inviteNewActivityBean.getCode();
                    // Only code 0 counts as success; any other code shows the server's message as
                    // a toast and nothing is loaded.
                    if (code == 0) {
                        InviteNewActivityBean.DataBean data = inviteNewActivityBean.getData();
                        if (data == null) {
                            return;
                        }
                        // inviteId must be set before getInviteNew, which puts it into its URL.
                        inviteId = data.getId();

                        //获取拉新列表
                        getInviteNew();
                    } else {
                        ToastUtils.showLong(inviteNewActivityBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("最近拉新活动onError:" + response.body());
            }
        });

    }

    /**
     * Loads the invitees of campaign inviteId. When the list has one or more entries, it sets the
     * summary text and a new adapter. A null or empty list, a non-zero code or an error leaves the
     * views as they were.
     */
    private void getInviteNew() {

        PostRequest<String> stringPostRequest = OkGo.<String>post("http://203.0.113.10:8555/api/Invite2Member/Invitees?id=" + inviteId)
                .tag(this)
                .headers("Authorization", storeToken);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("拉新的邀请记录onSuccess:" + response.body());

                InviteNewUsers inviteNewUsers = new Gson().fromJson(response.body(), InviteNewUsers.class);
                if (inviteNewUsers != null) {
                    Integer code = inviteNewUsers.getCode();
                    if (code == 0) {
                        List<InviteNewUsers.DataBean> data = inviteNewUsers.getData();
                        if (data != null) {
                            int dataSize = data.size();
                            if (dataSize > 0) {
                                // Counts entries whose isMember equals 1; any other value counts
                                // as not a member.
                                int vipCount = 0;//升级为会员的人数
                                for (int i = 0; i < dataSize; i++) {
                                    InviteNewUsers.DataBean dataBean = data.get(i);
                                    Integer isMember = dataBean.getIsMember();
                                    if (isMember == 1) {
                                        vipCount++;
                                    }
                                }

                                // For three invitees with isMember 1, 0 and 1 the text reads
                                // "共邀请3人，其中2人成为会员".
                                String quantity = "共邀请"+dataSize+"人，其中"+vipCount+"人成为会员";
                                tvInviteCountAndVipCount.setText(quantity);

                                InviteNewUserGvAdapter inviteNewUserGvAdapter = new InviteNewUserGvAdapter(data);
                                rvInvitedPerson.setAdapter(inviteNewUserGvAdapter);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("拉新的邀请记录onError:" + response.body());
            }
        });
    }

    /**
     * Exchanges the saved "TOKEN" value, placed in the URL path, for a seller token. On success it
     * saves the bearer value and the cash-out phone to preferences and then starts the campaign
     * lookup.
     */
    private void login() {
        String token = SPUtils.getString(this, "TOKEN", "");
        String url = "https://seller.example:8555/seller/AccountMobile/Login/" + token;

        PostRequest<String> stringPostRequest = OkGo.<String>post(url)
                .tag(this);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Responses outside the HTTP success range are ignored here, with no toast and no
                // retry.
                if (response.isSuccessful()) {
                    LogUtils.d("商户后台登录:" + response.body());
                    StoreLogin storeLogin = new Gson().fromJson(response.body(), StoreLogin.class);
                    if (storeLogin != null) {
                        int code = storeLogin.getCode();
                        if (code == 0) {
                            StoreLogin.DataBean data = storeLogin.getData();
                            if (data != null) {
                                String token = data.getToken();
                                // The "Bearer " prefix is added once here, so storeToken can be
                                // sent unchanged as the Authorization header.
                                storeToken = "Bearer " + token;
                                SPUtils.putString(InviteNewActivity.this, "STORE_TOKEN", storeToken);

                                String cashOutPhone = data.getCashOutPhone();
                                SPUtils.putString(InviteNewActivity.this, "WITHDRAW_PHONE", cashOutPhone);


                                // TextUtils.isEmpty treats both null and "" as no banner, so both
                                // load the newest campaign.
                                if (TextUtils.isEmpty(bannerId)){
                                    getLatestInviteActivity();
                                }else {
                                    getLatestInviteActivityForId();
                                }
                            }

                        } else {
                            String message = storeLogin.getMessage();
                            ToastUtils.showLong(message);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("商户后台登录onError:" + response.body());
            }
        });
    }

    /**
     * Asks the server for the most recent campaign, then sets inviteId and loads its invitees the
     * same way as the id-based lookup.
     */
    private void getLatestInviteActivity() {
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://203.0.113.10:8555/api/Invite2Member/Last")
                .tag(this)
                .headers("Authorization", storeToken);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.d("最近拉新活动onSuccess:" + response.body());

                InviteNewActivityBean inviteNewActivityBean = new Gson().fromJson(response.body(), InviteNewActivityBean.class);
                if (inviteNewActivityBean != null) {
                    Integer code = inviteNewActivityBean.getCode();
                    if (code == 0) {
                        InviteNewActivityBean.DataBean data = inviteNewActivityBean.getData();
                        if (data == null) {
                            return;
                        }
                        inviteId = data.getId();

                        //获取拉新列表
                        getInviteNew();
                    } else {
                        ToastUtils.showLong(inviteNewActivityBean.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("最近拉新活动onError:" + response.body());
            }
        });

    }

    /**
     * One handler for back, view-record and invite buttons, dispatched on the view id.
     */
    @OnClick({R.id.iv_back_invite_new, R.id.tv_watch_invite_record, R.id.tv_invite_friend_new})
    public void onClick(View v) {
        // Clicks that isFastClick reports as too close to the previous one are dropped, so a quick
        // double tap cannot start two share requests.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.iv_back_invite_new:
                    finish();
                    break;
                case R.id.tv_watch_invite_record:
                    Intent intent = new Intent(InviteNewActivity.this, InviteNewRecordActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_invite_friend_new:
                    getInviteNewShare();
                    break;
            }
        }
    }

    /**
     * Posts {inviteId} as a JSON body to the share endpoint. The data string in the reply is a log
     * id that identifies this share, and it is passed to the share-type dialog.
     */
    private void getInviteNewShare() {

        InviteNewShareParam inviteNewShareParam = new InviteNewShareParam();
        inviteNewShareParam.setInviteId(inviteId);

        String jsonString = new Gson().toJson(inviteNewShareParam);

        PostRequest<String> stringPostRequest = OkGo.<String>post("http://203.0.113.10:8555/api/Invite2Member/Share")
                .tag(this)
                .headers("Authorization", storeToken);

        stringPostRequest.upJson(jsonString);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("拉新分享获取id:" + response.body());

                CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                if (commonResponse != null) {
                    // The code is turned into text and back to an Integer before it is compared
                    // with 0.
                    String code = String.valueOf(commonResponse.getCode());
                    Integer integer = Integer.valueOf(code);
                    if (integer == 0) {
                        String data = commonResponse.getData();
                        showSelectShareTypeDialog(data);
                    } else {
                        ToastUtils.showLong(commonResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("拉新分享获取idonError:" + response.body());
            }
        });


    }

    /**
     * A new dialog is created on each call and stored in typeSelectDialog, replacing the reference
     * to any earlier one. Both options first check that the installed WeChat reports an API level
     * at least TIMELINE_SUPPORTED_SDK_INT; if it is lower, a toast asks the user to upgrade and
     * nothing is sent.
     */
    private void showSelectShareTypeDialog(String logId) {
        typeSelectDialog = new ShareTypeSelectDialog(this);

        typeSelectDialog.show();
        typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                //微信支持分享的最低SDK版本
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    // Stored on the application before sending, so code outside this activity can
                    // tell which kind of share the result belongs to.
                    MyApplication.shareType = "inviteNew";
                    // Scene 0 is the SDK's chat session scene; scene 1 below is the timeline.
                    shareWxFriend(0, logId);
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareWxSquare() {
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "inviteNew";
                    shareWxFriend(1, logId);
                    typeSelectDialog.dismiss();

                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }

    /**
     * Builds a webpage message whose URL carries logId and uses the bundled logo as the thumbnail.
     * It then hands the request to the WeChat app and closes the share dialog if it is showing.
     */
    private void shareWxFriend(int scene, String logId) {
        String url = "http://share.example/H5/laxin?logId=" + logId;

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;

        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = "邀请好友";
        wxMediaMessage.description = "邀请好友成为会员";

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction field gets the current time in milliseconds, giving each request its own
        // identifier.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = scene;
        req.userOpenId = "YOUR_WX_APP_ID";

        //图片二进制数据
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        // The thumbnail is attached after req.message was set; this works because req holds the
        // same message object.
        wxMediaMessage.thumbData = WxUtil.bmpToByteArray(bmp, true);
        api.sendReq(req);

        // Guards against a null dialog and one already closed, because onClickShareWxSquare
        // dismisses it again after this call.
        if (typeSelectDialog != null){
            if (typeSelectDialog.isShowing()){
                typeSelectDialog.dismiss();
            }
        }
    }


    /**
     * Loads imgUrl as a 100×100 bitmap on a background thread with a blocking Glide get. It then
     * sets the thumbnail and sends req on the main thread.
     */
    public void getBitmapImage(String imgUrl, WXMediaMessage wxMediaMessage, SendMessageToWX.Req req) {

        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap mBitmap = null;
                try {
                    // submit(...).get() blocks, which is why it runs in doInBackground; a failed
                    // or interrupted load returns null.
                    mBitmap = Glide.with(InviteNewActivity.this)
                            .asBitmap()
                            .load(imgUrl)
                            .submit(100, 100).get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                return mBitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {

                // With no bitmap the request is never sent and the dialog stays open.
                if (bitmap == null) {
                    return;
                }

                // A recycled bitmap can't be encoded, so the bundled logo is used instead.
                if (bitmap.isRecycled()) {
                    LogUtils.d("图片已被回收");
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                    wxMediaMessage.thumbData = WxUtil.bmpToByteArray(bmp, true);
                } else {
                    wxMediaMessage.thumbData = WxUtil.bmpToByteArray(bitmap, true);
                }

                api.sendReq(req);
                if (typeSelectDialog != null){
                    if (typeSelectDialog.isShowing()){
                        typeSelectDialog.dismiss();
                    }
                }
            }
        };

        task.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback touches views after the
        // activity is gone.
        OkGo.getInstance().cancelTag(this);
    }
}

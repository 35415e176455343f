/*
 * Shows the page where the user helps a friend's invite, named by the "logId" intent extra. On
 * creation it starts two requests. The first trades the saved "TOKEN" for a bearer store token and
 * also saves it as "STORE_TOKEN". The second fetches membership info, which sets buyVipUrl and
 * jumpCard. The help button posts the logId with the store token. On success a dialog offers to go
 * on to membership, which needs buyVipUrl to have arrived. All three requests are tagged with the
 * activity and cancelled in onDestroy.
 */
package com.mimevia.pttlearn.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.HelpFriendParam;
import com.mimevia.pttlearn.bean.IsVip;
import com.mimevia.pttlearn.bean.StoreLogin;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.dialog.BuyVipTipDialog;

public class InviteNewHelpActivity extends BaseActivity {
    /**
     * Invite record id from the launching intent, null if the extra is absent; it is the only
     * field set on HelpFriendParam.
     */
    private String logId;
    /**
     * Authorization value "Bearer <token>" set only by login's callback; it stays null until that
     * succeeds, which is why the help button checks it first.
     */
    private String storeToken;
    //是否跳转购买页面（1、跳转购买页面；否则弹出购买会员提示框）
    private int jumpCard;
    //购买会员的链接
    private String buyVipUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_new_help);
        initImmersionBar();
        // Binding must follow setContentView so both click targets can be found in the layout.
        ButterKnife.bind(this);

        // initData runs before any help request can be made, so logId is in place by the time the
        // button works.
        initData();

        // login and checkIsVip run concurrently and their callbacks may arrive in either order;
        // the help button waits only on login through storeToken, and the success dialog waits on
        // checkIsVip through buyVipUrl.
        login();

        checkIsVip();
    }

    @Override
    protected void initImmersionBar() {
        // Status bar uses the red colour, and fitsSystemWindows keeps the layout below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.exitRed)
                .init();
    }

    private void initData() {
        logId = getIntent().getStringExtra("logId");
        LogUtils.d("logId:"+logId);
    }

    /**
     * Handles both the back and help buttons; isFastClick drops quick repeat taps on top of
     * ButterKnife's debouncing listener.
     */
    @OnClick({R.id.iv_back_invite_new_help, R.id.tv_help_friend})
    public void onClick(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_invite_new_help:
                finish();
                break;
            case R.id.tv_help_friend:
                // An empty storeToken means login has not succeeded yet, so the user is asked to
                // wait instead of posting without an Authorization value.
                if (TextUtils.isEmpty(storeToken)) {
                    ToastUtils.showLong("在初始化数据，请稍后");
                    return;
                }
                helpFriend();
                break;
            default:
                break;
        }
    }

    /**
     * Puts the saved TOKEN into the login URL path to get a store token. With no saved token,
     * ReLoginUtils is asked to prompt for login and no request is made. In that case storeToken
     * stays empty and the help button keeps refusing.
     */
    private void login(){
        String token = SPUtils.getString(InviteNewHelpActivity.this, "TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(InviteNewHelpActivity.this, "请先登录");
            return;
        }
        String loginStoreUrl = "https://ptt.host.example:8555/seller/AccountMobile/Login/" + token;
        LogUtils.d("商户后台登录");
        PostRequest<String> request = OkGo.<String>post(loginStoreUrl)
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only a successful HTTP status leads to parsing the body; other responses leave
                // storeToken unset.
                if (response.isSuccessful()) {
                    LogUtils.d("商户后台登录:" + response.code());
                    StoreLogin storeLogin = new Gson().fromJson(response.body(), StoreLogin.class);
                    if (storeLogin != null) {
                        Integer code = storeLogin.getCode();
                        // Code 0 is success; any other code shows the server's message instead.
                        if (code == 0) {
                            StoreLogin.DataBean data = storeLogin.getData();
                            if (data != null) {
                                // The "Bearer " prefix lets the value go straight into the
                                // Authorization header. Saving it as STORE_TOKEN is how
                                // InviteNewRecordActivity gets it.
                                storeToken = "Bearer " + data.getToken();
                                SPUtils.putString(InviteNewHelpActivity.this, "STORE_TOKEN", storeToken);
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
                // Failure is only logged; storeToken stays unset, so the help button keeps asking
                // the user to wait.
                LogUtils.d("商户后台登录onError:" + response.body());
            }
        });
    }

    /**
     * Fetches member info for the saved ACC_ID without the store token. buyVipUrl and jumpCard are
     * set only when code is 0 and showState is 0. Otherwise buyVipUrl stays null, which the
     * success dialog treats as still loading.
     */
    private void checkIsVip(){
        String httpUrl = "https://ptt.host.example:8555/api/Member/MemberInfoNoToken?PttAccountId="
                + SPUtils.getString(InviteNewHelpActivity.this,"ACC_ID","");
        PostRequest<String> request = OkGo.<String>post(httpUrl)
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("是否为VIP:" + response.body());
                    IsVip isVip = new Gson().fromJson(response.body(), IsVip.class);
                    if (isVip != null) {
                        Integer integer = isVip.getCode();
                        if (integer == 0) {
                            IsVip.DataBean dataBean = isVip.getData();
                            if (dataBean != null) {
                                Integer showState = dataBean.getShowState();
                                if (showState == 0) {
                                    IsVip.DataBean.HomeMemberInfoBean homeMemberInfo = dataBean.getHomeMemberInfo();
                                    String memberEndDate = dataBean.getMemberEndDate();
                                    String firstUrl = dataBean.getFirstUrl();
                                    if (homeMemberInfo != null) {
                                        String url = homeMemberInfo.getUrl();
                                        // URL choice: no end date gives firstUrl; an end date with
                                        // an empty member url also gives firstUrl; an end date
                                        // with url "u" gives "u". A missing homeMemberInfo falls
                                        // back to firstUrl too.
                                        if (TextUtils.isEmpty(memberEndDate)) {//没有会员结束日期
                                            buyVipUrl = firstUrl;
                                        } else {//有会员结束日期
                                            if (TextUtils.isEmpty(url)) {
                                                buyVipUrl = firstUrl;
                                            } else {
                                                buyVipUrl = url;
                                            }

                                        }
                                    } else {
                                        buyVipUrl = firstUrl;
                                    }
                                    // 1 opens the purchase page directly; any other value shows
                                    // BuyVipTipDialog instead.
                                    jumpCard = dataBean.getJumpCard();
                                    dataBean.getState();
                                }
                            }
                        } else {
                            String msg = isVip.getMessage();
                            ToastUtils.showLong(msg);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("是否为VIP:" + response.body());
            }
        });
    }

    /**
     * Posts the logId as JSON to the invite entry endpoint, with storeToken as Authorization. Code
     * 0 shows a confirmation dialog; any other code toasts the server's message. Errors are only
     * logged.
     */
    private void helpFriend() {
        HelpFriendParam helpParam = new HelpFriendParam();
        helpParam.setLogId(logId);
        String helpParamStr = new Gson().toJson(helpParam);
        PostRequest<String> request = OkGo.<String>post("https://ptt.host.example:8555/api/Invite2Member/Entry")
                .tag(this)
                .headers("Authorization", storeToken)
                .upJson(helpParamStr);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("帮他助力onSuccess:" + response.body());
                CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                if (commonResponse != null) {
                    Integer code = commonResponse.getCode();
                    String message = commonResponse.getMessage();
                    if (code == 0) {
                        // Falls back to a fixed success text when the server sends no message.
                        if (TextUtils.isEmpty(message)) {
                            message = "您已助力成功，去成为会员";
                        }
                        AlertDialog alertDialog = new AlertDialog.Builder(InviteNewHelpActivity.this)
                                .setTitle("提示")
                                .setMessage(message)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // buyVipUrl comes only from checkIsVip's callback. If it
                                        // has not arrived, the tap just toasts and the dialog
                                        // closes. This dialog appears again only after another
                                        // successful help request.
                                        if (TextUtils.isEmpty(buyVipUrl)) {
                                            ToastUtils.showLong("正在加载数据,请稍后");
                                            return;
                                        }
                                        if (jumpCard == 1) {
                                            // Hands buyVipUrl over as the "url" extra and finishes
                                            // this page, so going back skips it.
                                            startActivity(new Intent(InviteNewHelpActivity.this, IntegralShopActivity.class).putExtra("url", buyVipUrl));
                                            finish();
                                        } else {
                                            // The tip dialog is shown without the purchase URL.
                                            BuyVipTipDialog buyVipTipDialog = new BuyVipTipDialog(InviteNewHelpActivity.this);
                                            buyVipTipDialog.show();
                                        }
                                    }
                                }).create();
                        alertDialog.show();
                    } else {
                        ToastUtils.showLong(message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("帮他助力onError:" + response.body());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all three tagged requests, so no callback runs against a destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }
}

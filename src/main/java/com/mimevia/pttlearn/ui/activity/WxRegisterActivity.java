/*
 * Phone sign-in screen opened with openId and accessToken extras. The user asks for a verification
 * code, which starts a 60-second countdown that locks the send row. The user then submits phone,
 * code and password together with the two extras. A code-0 reply stores the account details and
 * token through SPUtils and closes any open LoginActivity. It then opens either the simple
 * registration screen or the main screen, depending on isRegister. onDestroy stops pending
 * requests and the countdown.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.WxPhoneLoginResult;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

public class WxRegisterActivity extends BaseActivity {
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.llt_get_auth_code)
    LinearLayout lltGetAuthCode;
    /**
     * Both come from the launching intent and are sent unchanged with the submit request; each is
     * null if not passed.
     */
    private String openId;
    private String accessToken;

    /**
     * 倒计时
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42,300 ms left shows as 42S.
            long remain = millisUntilFinished / 1000;
            tvGetAuthCode.setText(remain + "S");
        }

        @Override
        public void onFinish() {
            LogUtils.d("倒计时结束");
            // When the countdown ends, the label is restored and the row re-enabled so that
            // another code can be requested.
            tvGetAuthCode.setText("发送验证码");
            lltGetAuthCode.setClickable(true);
            lltGetAuthCode.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        // White status bar with dark icons; fitsSystemWindows keeps the layout below the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    private void initData() {
        Intent intent = getIntent();
        openId = intent.getStringExtra("openId");
        accessToken = intent.getStringExtra("accessToken");
    }

    @OnClick({R.id.llt_get_auth_code, R.id.tv_to_login_page, R.id.btn_reset_pwd})
    public void onViewClicked(View view) {
        // Taps that BtnFastClickUtils counts as too quick are dropped before any branch runs.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llt_get_auth_code:
                String phone = etTelephone.getText().toString().trim();
                // The only check is at least 11 characters, so longer input and non-digit
                // characters pass.
                if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                    ToastUtils.showLong("请输入正确的手机号");
                    return;
                }
                getResetCode(phone);
                // The row is locked and the timer started as soon as the request is queued,
                // without waiting for the reply; onError undoes the lock.
                lltGetAuthCode.setClickable(false);
                lltGetAuthCode.setEnabled(false);
                countDownTimer.start();
                break;
            case R.id.tv_to_login_page:
                finish();
                break;
            case R.id.btn_reset_pwd:
                submitNewPwdToServer();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getResetCode(String phone) {
        // The request sends only the phone, with no token header. Code 0 shows a confirmation,
        // code 2 goes to the re-login helper, and any other code shows the server message.
        OkGo.<String>post("https://learn.example:8021/api/Study/S003")
                .tag(this)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取验证码成功:" + response.body());
                        Gson gson = new Gson();
                        CommonResponse result = gson.fromJson(response.body(), CommonResponse.class);
                        if (result != null) {
                            int code = result.getCode();
                            if (code == 0) {
                                ToastUtils.showLong("验证码已发送");
                            } else if(code == 2){
                                ReLoginUtils.needReLogin(WxRegisterActivity.this, result.getMessage());
                            }else {
                                ToastUtils.showLong(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取验证码失败:" + response.body());
                        ToastUtils.showLong("验证码发送失败，请稍后重试");
                        // The null check covers the field that onDestroy clears. Cancelling the
                        // timer and restoring the label reopens the send row at once instead of
                        // waiting out the countdown.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        tvGetAuthCode.setText("发送验证码");
                        lltGetAuthCode.setClickable(true);
                        lltGetAuthCode.setEnabled(true);
                    }
                });
    }

    /**
     * 提交手机号、验证码和密码到服务器
     */
    private void submitNewPwdToServer() {
        String phone = etTelephone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String captcha = etAuthCode.getText().toString().trim();
        // Checks run in order: code present, password present, then password length. The phone is
        // not checked again here.
        if (TextUtils.isEmpty(captcha)) {
            ToastUtils.showLong("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showLong("请输入密码");
            return;
        }
        int length = pwd.length();
        // Length is measured after trimming, so 6 to 20 characters pass and 5 or 21 are rejected.
        if (length < 6 || length > 20) {
            ToastUtils.showLong("请设置6-20位数字字母密码");
            return;
        }

        // Sends phone, code, password and both intent extras as form fields.
        OkGo.<String>post("https://learn.example:8021/api/Study/S004")
                .tag(this)
                .params("phone",phone)
                .params("code",captcha)
                .params("password",pwd)
                .params("openId",openId)
                .params("accessToken",accessToken)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("微信手机号登录成功");
                        Gson gson = new Gson();
                        WxPhoneLoginResult result = gson.fromJson(response.body(), WxPhoneLoginResult.class);
                        if (result != null) {
                            int code = result.getCode();
                            if (code == 0) {
                                WxPhoneLoginResult.DataBean data = result.getData();
                                // These values are read later by key through SPUtils; TOKEN, for
                                // instance, is the header value that WrongQuestionActivity sends.
                                SPUtils.putString(WxRegisterActivity.this, "PASSWORD", pwd);
                                SPUtils.putString(WxRegisterActivity.this, "ACC_ID", data.getAccId());
                                SPUtils.putString(WxRegisterActivity.this, "ORG_ID", data.getOrgId());
                                SPUtils.putInt(WxRegisterActivity.this, "ROLE", data.getRole());
                                ToastUtils.showLong("登录成功");
                                SPUtils.putString(WxRegisterActivity.this, "HEAD_ICON", data.getPhoto());
                                SPUtils.putString(WxRegisterActivity.this, "NICK_NAME", data.getAccName());
                                SPUtils.putString(WxRegisterActivity.this, "UNION_ID", data.getUnionId());
                                String token = data.getToken();
                                SPUtils.putString(WxRegisterActivity.this, "TOKEN", token);
                                int isRegister = data.getIsRegister();

                                // LoginActivity.instence is a static reference. The login screen
                                // is finished only if AppManager still holds one, so it is not
                                // left behind this screen.
                                LoginActivity loginActivity = LoginActivity.instence;
                                if (AppManager.hasActivity(LoginActivity.class)) {
                                    AppManager.getAppManager().finishActivity(loginActivity);
                                }

                                if (isRegister == 0) {//未注册
                                    // Not registered: isRegister is stored as false and the token
                                    // is passed on to RegistNewSimpleActivity. Otherwise
                                    // isRegister is stored as true, IS_FIRST_LOGIN is cleared and
                                    // MainActivity opens. This screen finishes in both cases.
                                    SPUtils.putBoolean(WxRegisterActivity.this, "isRegister", false);
                                    Intent intent = new Intent(WxRegisterActivity.this, RegistNewSimpleActivity.class);
                                    intent.putExtra("token",token);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    SPUtils.putBoolean(WxRegisterActivity.this, "isRegister", true);
                                    SPUtils.putBoolean(WxRegisterActivity.this, "IS_FIRST_LOGIN",false);
                                    Intent intent = new Intent(WxRegisterActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            } else if (code == 2) {
                                // Code 2 and every other non-zero code only show the server
                                // message; nothing is stored.
                                ToastUtils.showLong(result.getMessage());
                            } else {
                                ToastUtils.showLong(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("微信手机号登录onError:" + response.body());
                        // Only a fixed toast is shown; the fields and stored values are left
                        // unchanged.
                        ToastUtils.showLong("登录失败，请稍后重试");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests, then stops the countdown and clears the field, which is why
        // getResetCode's error path checks for null.
        OkGo.getInstance().cancelTag(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

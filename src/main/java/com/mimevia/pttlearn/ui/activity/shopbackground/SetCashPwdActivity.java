/*
 * Lets the user set a cash-out password. onCreate reads the stored token and the phone passed in
 * the intent. A tap on the submit view checks that the code has exactly six characters, that the
 * password has at least six, and that the confirmation matches. setCashPwd then posts phone, code
 * and password as JSON with the token header, showing a progress dialog until either callback
 * closes it. A result code of 0 toasts the message and closes the page, any other code only
 * toasts, and a network error toasts a retry hint. onDestroy cancels the request if it is still
 * pending.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SetPwd;
import com.mimevia.pttlearn.bean.SetPwdParam;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

/**
 * 设置提现密码
 */

public class SetCashPwdActivity extends BaseActivity {

    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_input_pwd)
    EditText etInputPwd;
    @BindView(R.id.et_input_pwd_twice)
    EditText etInputPwdTwice;
    /**
     * The token is an empty string if none is stored. The phone comes from the intent and is sent
     * unchanged in the request body.
     */
    private String token;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_cash_pwd);
        ButterKnife.bind(this);

        token = SPUtils.getString(this, "STORE_TOKEN", "");
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.iv_back_set_cash_pwd, R.id.tv_set_cash_pwd})
    public void onClick(View view) {
        // Drops taps that come too soon after the previous one.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_set_cash_pwd:
                finish();
                break;
            case R.id.tv_set_cash_pwd:
                String verificationCode = etVerificationCode.getText().toString().trim();
                // The code is trimmed before the length check. For example, " 123456 " passes as
                // "123456". "12345" fails with the same prompt as an empty field.
                if (TextUtils.isEmpty(verificationCode) || verificationCode.length() != 6) {
                    ToastUtils.showLong("请输入验证码");
                    return;
                }
                String pwd = etInputPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showLong("请设置密码");
                    return;
                }
                // Only the length is checked, not the content. "abcdef" passes and "abc12" fails.
                if (pwd.length() < 6) {
                    ToastUtils.showLong("密码不能少于6位");
                    return;
                }

                String twicePwd = etInputPwdTwice.getText().toString().trim();
                // Both values are trimmed, so spaces at either end of either field do not cause a
                // mismatch.
                if (!pwd.equals(twicePwd)) {
                    ToastUtils.showLong("两次输入的密码不一致");
                    return;
                }
                setCashPwd(verificationCode, pwd);
                break;
            default:
                break;

        }

    }

    private void setCashPwd(String verificationCode, String pwd) {
        SetPwdParam param = new SetPwdParam();
        param.setPhone(phone);
        param.setCode(verificationCode);
        param.setPassword(pwd);
        Gson gson = new Gson();
        // The JSON field names come from how Gson serializes SetPwdParam.
        String json = gson.toJson(param);
        // The dialog is shown before the request, so both onSuccess and onError must dismiss it.
        showProgressDialog("正在提交数据"); //弹窗提示
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://ptt-api.example:8555/seller/CashoutMobile/SetCashOutPwd")
                .tag(this)
                .headers("Authorization", token)
                .upJson(json);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before any parsing, so the dialog closes even when the body is empty
                // or unparsable.
                dismissProgressDialog(); //关闭对话框
                if (response.isSuccessful()) {
                    LogUtils.d("设置密码:" + response.body());
                    Gson gson = new Gson();
                    SetPwd setPwd = gson.fromJson(response.body(), SetPwd.class);
                    // An empty body parses to null, which leaves the page open with no message.
                    if (setPwd != null) {
                        if (setPwd.getCode() == 0) {
                            ToastUtils.showLong(setPwd.getMessage());
                            // The page closes only on code 0. Any other code keeps the user here
                            // to correct the input.
                            finish();
                        } else {
                            ToastUtils.showLong(setPwd.getMessage());
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog(); //关闭对话框
                LogUtils.d("设置密码onError:" + response.body());
                // Every network failure gets the same retry message, whatever the cause.
                ToastUtils.showLong("设置密码失败，请检查网络后重试");


            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the tagged request so its callbacks do not run after the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

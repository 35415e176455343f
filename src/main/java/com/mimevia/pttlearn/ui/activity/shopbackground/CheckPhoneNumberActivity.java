/*
 * Shows the phone number from shared preferences and, when the user taps next, asks the server to
 * send a verification code to it. On response code 0 it opens SetCashPwdActivity with the phone
 * number and closes itself; otherwise the user stays here and sees the server message. Back simply
 * finishes.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.VerificationCodeParam;
import com.mimevia.pttlearn.bean.VerificationCodeResult;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

public class CheckPhoneNumberActivity extends BaseActivity {

    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    private String token;
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_phone_number);
        ButterKnife.bind(this);
        // Both values default to empty strings, so an empty phone is shown and sent as-is when
        // nothing is stored.
        token = SPUtils.getString(this, "STORE_TOKEN", "");
        phone = SPUtils.getString(this, "TELEPHONE_NUM", "");
        tvPhoneNumber.setText(phone);
    }

    @OnClick({R.id.iv_back_check_phone_number, R.id.tv_go_to_next})
    public void onClick(View view) {
        // Fast repeated taps are ignored, which limits duplicate send requests from double taps.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_check_phone_number:
                    finish();
                    break;
                case R.id.tv_go_to_next:
                    getVerificationCode();
                    break;

            }
        }
    }

    /**
     * Posts the phone as JSON with the stored token; tagging with this activity lets onDestroy
     * cancel the request.
     */
    private void getVerificationCode() {
        VerificationCodeParam param = new VerificationCodeParam();
        param.setPhone(phone);
        Gson gson = new Gson();
        String jsonParam = gson.toJson(param);
        OkGo.<String>post("https://api.example:8555/seller/CashoutMobile/Send").tag(this)
                .headers("Authorization", token)
                .upJson(jsonParam)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取短信验证码:" + response.body());
                            Gson gson = new Gson();
                            VerificationCodeResult codeResult = gson.fromJson(response.body(), VerificationCodeResult.class);
                            if (codeResult != null) {
                                // The server message is shown in both branches, but only code 0
                                // moves on to the password screen.
                                if (codeResult.getCode() == 0) {
                                    ToastUtils.showLong(codeResult.getMessage());
                                    startActivity(new Intent(CheckPhoneNumberActivity.this,SetCashPwdActivity.class).putExtra("phone",phone));
                                    // Finishing means that going back from SetCashPwdActivity does
                                    // not return to this screen.
                                    finish();
                                } else {
                                    ToastUtils.showLong(codeResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged, with no toast, so the user stays on this screen
                        // and can tap again.
                        LogUtils.d("获取短信验证码onError:" + response.body());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a send request that is still pending, so its callback cannot start the next
        // screen after this one is gone.
        OkGo.getInstance().cancelTag(this);
    }
}

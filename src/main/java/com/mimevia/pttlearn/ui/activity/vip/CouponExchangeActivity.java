/*
 * Lets a signed-in user redeem a coupon code. onCreate shows the layout, binds views and may
 * prefill the code from the launching intent. The exchange button sends the trimmed code with the
 * stored token to the server. The JSON reply then either shows the coupon in a dialog that leads
 * to the VIP zone, or asks the user to log in again, or shows the server's message. The request is
 * tagged with the activity, so onDestroy cancels any reply still pending. Both back paths may
 * start MainActivity first so the user is not left without a home screen.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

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
import com.mimevia.pttlearn.bean.CodeExchangeCoupon;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.MainActivity;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.dialog.CodeExchangedCouponDialog;
import com.mimevia.pttlearn.view.dialog.CodeExchangedFailedDialog;

public class CouponExchangeActivity extends BaseActivity {
    @BindView(R.id.et_code_exchange_coupon)
    EditText etCodeExchangeCoupon;

    /**
     * The "from" extra decides how the on-screen back button behaves; it stays null when the
     * launcher did not set it.
     */
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_exchange);
        // fitsSystemWindows needs an explicit status bar colour, so the red coupon colour is set
        // together with dark status-bar text.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
                .statusBarDarkFont(true)
                .statusBarColor(R.color.couponRedBg)
                .init();
        // Binding must follow setContentView, or the lookups in the binding class find no views
        // and throw.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String couponInfoCode = intent.getStringExtra("couponInfoCode");
        // Setting the selection to the text length puts the cursor after a prefilled code, e.g.
        // after the sixth character for a six-character code.
        if (!TextUtils.isEmpty(couponInfoCode)) {
            etCodeExchangeCoupon.setText(couponInfoCode);
            etCodeExchangeCoupon.setSelection(couponInfoCode.length());
        }

        from = intent.getStringExtra("from");
    }

    @OnClick({R.id.iv_back_coupon_exchange, R.id.tv_code_exchange_coupon_btn})
    public void onClick(View view) {
        // Clicks that BtnFastClickUtils reports as too fast are ignored entirely, adding to the
        // debouncing done by the binding listeners.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_coupon_exchange://返回
                // Only the value "WX" restores MainActivity when it is absent from AppManager's
                // records; an empty or any other "from" just closes this screen.
                if (TextUtils.isEmpty(from)) {
                    finish();
                } else {
                    if ("WX".equals(from)) {
                        if (!AppManager.hasActivity(MainActivity.class)) {
                            startActivity(new Intent(CouponExchangeActivity.this, MainActivity.class));
                        }
                        finish();
                    } else {
                        finish();
                    }

                }
                break;
            case R.id.tv_code_exchange_coupon_btn://兑换
                exchange();
                break;
        }
    }

    private void exchange() {
        // Surrounding spaces are trimmed before checking, so an input of "  " counts as empty and
        // produces the toast instead of a request.
        String couponCode = etCodeExchangeCoupon.getText().toString().trim();
        if (TextUtils.isEmpty(couponCode)) {
            ToastUtils.showLong("请输入兑换码进行兑换");
            return;
        }

        // A missing token is sent as an empty header; the server's reply then decides what
        // happens, for example code 3 leading to re-login.
        String token = SPUtils.getString(this, "TOKEN", "");

        // Uri.encode escapes the code for the query string, e.g. "A B" becomes "A%20B", so spaces
        // or '&' cannot break the URL.
        OkGo.<String>post("https://api.service.example:8021/api/Member/CouponExchange?couponCode=" + Uri.encode(couponCode))
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("兑换码兑换优惠券:" + response.body());
                        // If the body is empty, Gson returns null and the reply is silently
                        // ignored; if the body is malformed JSON, Gson throws inside this
                        // callback.
                        CodeExchangeCoupon codeExchangeCoupon = new Gson().fromJson(response.body(), CodeExchangeCoupon.class);
                        if (codeExchangeCoupon != null) {
                            int code = codeExchangeCoupon.getCode();

                            // 0 is success, but it still requires a data object; success without
                            // data is shown as the failure dialog.
                            if (code == 0) {
                                CodeExchangeCoupon.DataBean data = codeExchangeCoupon.getData();
                                if (data != null) {
                                    String couponName = data.getCouponName();
                                    double discount = data.getDiscount();
                                    CodeExchangedCouponDialog dialog = new CodeExchangedCouponDialog(CouponExchangeActivity.this, couponName, discount);
                                    dialog.show();
                                    dialog.setOnClickListener(new CodeExchangedCouponDialog.OnMyClickListener() {
                                        @Override
                                        public void onClick() {
                                            dialog.dismiss();
                                            // VipZoneActivity opens on top of this screen without
                                            // finishing it, so going back returns here.
                                            startActivity(new Intent(CouponExchangeActivity.this, VipZoneActivity.class));
                                        }
                                    });
                                } else {
                                    new CodeExchangedFailedDialog(CouponExchangeActivity.this).show();
                                }
                            } else if (code == 3) {
                                ReLoginUtils.needReLogin(CouponExchangeActivity.this, codeExchangeCoupon.getMessage());
                            } else {
                                ToastUtils.showLong(codeExchangeCoupon.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("兑换码兑换优惠券onError:" + response.body());
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key always goes through the MainActivity check, whatever "from" holds.
        // Returning true consumes the event so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!AppManager.hasActivity(MainActivity.class)) {
                startActivity(new Intent(CouponExchangeActivity.this, MainActivity.class));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the request tagged in exchange so that a late reply does not open dialogs for a
        // destroyed activity.
        OkGo.getInstance().cancelTag(this);
    }
}

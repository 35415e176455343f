/*
 * Sells the black-diamond membership. It shows a fixed price, lets the user pick a coupon and
 * posts an order request; on success it passes the returned order id to a mini program for
 * payment. Payment happens outside this activity, so onResume polls the order state whenever an
 * order id is held. Once the server reports state 1, it shows a confirmation, posts
 * "blackVipBuySuccess" on the default EventBus and closes. The buy button is disabled while an
 * order request is out, and re-enabled when the server returns a non-zero code or the request
 * fails. Both requests are tagged with this activity, and that tag is cancelled in onDestroy.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.BuyBlackVipResult;
import com.mimevia.pttlearn.bean.CheckCoupon;
import com.mimevia.pttlearn.bean.CheckVipBuySuccess;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.dialog.SelectCouponDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description：开通黑钻会员界面
 */
public class BuyBlackVipActivity extends BaseActivity {

    @BindView(R.id.iv_logo_buy_course)
    ImageView ivLogoBuyCourse;
    @BindView(R.id.tv_buy_course_btn)
    TextView tvBuyCourseBtn;
    @BindView(R.id.tv_title_buy_course)
    TextView tvTitleBuyCourse;
    @BindView(R.id.tv_amount_buy_course)
    TextView tvAmountBuyCourse;
    @BindView(R.id.tv_amount_selected_coupon)
    TextView tvAmountSelectedCoupon;

    /**
     * Coupons handed to SelectCouponDialog. It is created empty in initData and indexed by the
     * position the dialog reports.
     */
    private List<CheckCoupon.DataBean> couponList;
    /**
     * Read from preferences under "TOKEN" and sent as the "token" header of both requests.
     */
    private String token;
    /**
     * Index into couponList of the chosen coupon, -1 while none is picked. It is passed back to
     * the dialog each time the dialog is opened.
     */
    private int selectedCouponPosition = -1;
    /**
     * Price kept as text and concatenated straight into the amount label.
     */
    private String amount = "199";
    private Integer isExist = -1;
    /**
     * Discount of the chosen coupon, shown as "-¥ " plus the double, e.g. 20.0 shows "-¥ 20.0".
     */
    private double discount;
    /**
     * Order id from the submit response. While it is non-empty, each onResume checks that order's
     * payment state.
     */
    private String orderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_black_vip);
        initImmersionBar();
        // Must follow setContentView, since the binding looks views up in the window's content.
        ButterKnife.bind(this);

        // initData writes to tvAmountBuyCourse, so it has to run after bind.
        initData();
    }


    private void initData() {
        couponList = new ArrayList<>();
        token = SPUtils.getString(this, "TOKEN", "");
        // With the default amount the label reads "需支付: ¥199".
        tvAmountBuyCourse.setText("需支付: ¥" + amount);
    }

    @OnClick({R.id.iv_back_buy_course, R.id.tv_buy_course_btn, R.id.rlt_select_coupon_buy_special})
    public void onClick(View view) {
        // Any of the three clicks is ignored while BtnFastClickUtils.isFastClick returns true.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_buy_course:
                    finish();
                    break;
                case R.id.tv_buy_course_btn:
                    // The button stays off while the order request is out, so another tap cannot
                    // submit a second order; confirmPay's callbacks turn it back on for a server
                    // error or a failed request.
                    tvBuyCourseBtn.setClickable(false);
                    tvBuyCourseBtn.setEnabled(false);
                    confirmPay();
                    break;
                case R.id.rlt_select_coupon_buy_special:
                    // A fresh dialog is built on each tap, with the current list and the current
                    // selection.
                    SelectCouponDialog selectCouponDialog = new SelectCouponDialog(this,
                            couponList, selectedCouponPosition);
                    selectCouponDialog.show();
                    selectCouponDialog.setOnClickListener(new SelectCouponDialog.OnClickListener() {
                        @Override
                        public void onClick(int position) {
                            CheckCoupon.DataBean bean = couponList.get(position);
                            // A null entry leaves the previous selection and discount unchanged;
                            // the dialog closes either way.
                            if (bean != null) {
                                selectedCouponPosition = position;
                                discount = bean.getDiscount();
                                tvAmountSelectedCoupon.setText("-¥ " + discount);
                            }
                            selectCouponDialog.dismiss();
                        }
                    });

                    break;
            }
        }
    }

    private void confirmPay() {
        // The tag lets onDestroy's cancelTag drop this request if the screen closes first.
        PostRequest<String> post = OkGo.<String>post("https://api.learning.example:8021/api/Study/PurchaseBlackDiamondMemberSubmit").tag(this);
        post.headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful HTTP response is parsed, and code 0 in the body means
                        // the order was created.
                        if (response.isSuccessful()) {
                            LogUtils.d("购买黑钻会员订单:" + response.body());
                            BuyBlackVipResult result = new Gson().fromJson(response.body(), BuyBlackVipResult.class);
                            if (result != null) {
                                if (result.getCode() == 0) {
                                    BuyBlackVipResult.DataBean data = result.getData();
                                    if (data != null) {
                                        orderCode = data.getOrderId();
                                        data.getOrderState();
                                        // Payment starts only when a non-empty order id came back.
                                        // The id is also kept in orderCode, so the next onResume
                                        // checks it.
                                        if (!TextUtils.isEmpty(orderCode)) {
                                            //跳转小程序支付
                                            startToXiaoChengXu(orderCode);
                                        }
                                    }
                                } else {
                                    // A non-zero code re-enables the button and shows the server's
                                    // message.
                                    tvBuyCourseBtn.setClickable(true);
                                    tvBuyCourseBtn.setEnabled(true);
                                    ToastUtils.showLong(result.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request also re-enables the button, so the user can try again.
                        tvBuyCourseBtn.setClickable(true);
                        tvBuyCourseBtn.setEnabled(true);
                        LogUtils.d("购买黑钻会员提交订单onError:" + response.body());
                    }
                });
    }

    /**
     * 跳转到小程序支付
     */
    private void startToXiaoChengXu(String orderCode) {
        // The order id travels to the mini program as the orderId query parameter of its page
        // path.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //替换成自己小程序原始id
        WXLaunchMiniProgram.Req launch = new WXLaunchMiniProgram.Req();
        launch.userName = "YOUR_MINI_PROGRAM_ID";
        //小程序路径
        launch.path = "pages/index/index?orderId=" + orderCode;
        //0-正式、1-测试、2-体验
        launch.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        // The user leaves this screen to pay; on return, onResume runs the payment check.
        api.sendReq(launch);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // orderCode is null until an order is submitted, so the first resume after onCreate skips
        // the check. After that, every return to this screen polls again.
        if (!TextUtils.isEmpty(orderCode)) {
            checkPaySuccess();
        }
    }

    /**
     * 查看是否支付成功
     */
    private void checkPaySuccess() {
        // Sends the order id as a query parameter, with the same token header and tag as the
        // submit request.
        PostRequest<String> post = OkGo.<String>post("https://api.learning.example:8021/api/Study/PurchaseBlackDiamondMemberOrderState?orderId=" + orderCode).tag(this);
        post.headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("查看是否支付成功:" + response.body());
                            CheckVipBuySuccess success = new Gson().fromJson(response.body(), CheckVipBuySuccess.class);
                            if (success != null) {
                                if (success.getCode() == 0) {
                                    CheckVipBuySuccess.DataBean data = success.getData();
                                    // Only state 1 counts as paid. Any other state shows nothing,
                                    // and the next onResume asks again.
                                    if (data != null && data.getOrderState() == 1) {
                                        new AlertDialog.Builder(BuyBlackVipActivity.this)
                                                .setTitle("提示")
                                                .setMessage("您已成功购买黑钻会员!")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // The event is posted, and the screen closed, only
                                                        // when the user confirms the dialog.
                                                        EventBus.getDefault().post("blackVipBuySuccess");
                                                        finish();
                                                    }
                                                }).show();
                                    }
                                } else {
                                    // A non-zero code shows the server's message. orderCode stays
                                    // set, so the check repeats on the next resume.
                                    ToastUtils.showLong(success.getMessage());
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged; orderCode stays set, so the next onResume
                        // retries.
                        LogUtils.d("查看是否支付成功onError:" + response.body());
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still running under this activity's tag, the tag set on both posts.
        OkGo.getInstance().cancelTag(this);
    }

}

/*
 * Runs the checkout screen for one special-topic purchase. It reads the item's name, logo, price
 * and tag id from the launching Intent, then asks the server whether an order of the same type
 * already exists and how many points the user holds; it asks which coupons apply only when no such
 * order exists. Coupon and points choices made in dialogs update shared fields that feed a
 * BuySpecialParam, and the buy button submits that object as JSON. The returned order code either
 * settles the order on the server, when deductions cover the price, or is passed to a WeChat mini
 * program for payment, after which onResume asks for the order's state. Every request is tagged
 * with the activity so that onDestroy can cancel them together.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.BuySpecialParam;
import com.mimevia.pttlearn.bean.CheckCoupon;
import com.mimevia.pttlearn.bean.CheckCouponParam;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.GetOrderIsExistResult;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.activity.VipRightsActivity;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.dialog.ScoreChangeDialog;
import com.mimevia.pttlearn.view.dialog.SelectCouponDialog;

import java.util.List;

public class BuySpecialActivity extends BaseActivity {

    @BindView(R.id.iv_logo_buy_special)
    ImageView ivLogoBuySpecial;
    @BindView(R.id.tv_title_buy_special)
    TextView tvTitleBuySpecial;
    @BindView(R.id.tv_amount_selected_coupon)
    TextView tvAmountSelectedCoupon;
    @BindView(R.id.tv_amount_selected_score)
    TextView tvAmountSelectedScore;
    @BindView(R.id.tv_amount_buy_speical)
    TextView tvAmountBuySpecial;
    @BindView(R.id.tv_buy_special_btn)
    TextView tvBuySpecialBtn;
    /**
     * Always set to 3 in initData, and sent both as a query parameter and inside buyParam.
     */
    private int orderType;
    private String tagId;
    private String from;
    private String token;
    private BuySpecialParam buyParam;
    /**
     * Price as received from the Intent extra; amountD holds its parsed value.
     */
    private String amount;
    /**
     * Coupons returned by getCoupon; stays null until that request succeeds, and that request is
     * made only when isExist is 0.
     */
    private List<CheckCoupon.DataBean> couponList;
    /**
     * Money value of the chosen coupon; 0 until a coupon is auto-selected or picked in the dialog.
     */
    private double discount;
    /**
     * Index into couponList of the chosen coupon, with -1 meaning none; SelectCouponDialog
     * receives it so it can mark the current choice.
     */
    private int selectedCouponPosition = -1;
    /**
     * Total points from getSumScore; it is the upper bound handed to ScoreChangeDialog and stays 0
     * if that request fails.
     */
    private int score;
    /**
     * Points the user chose to spend; it is copied into buyParam only at submit time in
     * confirmPay.
     */
    private int useScore;
    /**
     * Money value of useScore at 100 points per unit, e.g. 250 points give 2.5.
     */
    private double scoreAmount;
    /**
     * Set from the submit response; once it is non-empty, every onResume asks the server for the
     * payment state of this order.
     */
    private String orderCode;
    /**
     * Stays 0 when the amount extra is empty or missing.
     */
    private double amountD;
    /**
     * Stays -1 until getOrderIsExist answers; 0 means no earlier order of this type, and any
     * positive value selects the half-price branch.
     */
    private int isExist = -1;
    @BindView(R.id.tv_second_50_percent_off)
    TextView tvSecond50PercentOff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_special);
        initImmersionBar();
        // Views must be bound before initData runs, because initData writes into tvTitleBuySpecial
        // and loads the logo into ivLogoBuySpecial.
        ButterKnife.bind(this);

        // initData must run before the requests below because it fills token, tagId, orderType and
        // buyParam, which those requests read.
        initData();
        getSumScore();
        // Runs alongside getSumScore, so their callbacks may arrive in either order; each one
        // writes different fields.
        getOrderIsExist();
    }

    /**
     * The price sent with the order is chosen here. If this request fails or returns no data,
     * isExist stays -1, neither branch runs and buyParam receives no amount.
     */
    private void getOrderIsExist() {
        OkGo.<String>get("https://api.learning.example:8021/api/Study/GetOrderIsExist?orderType=" + orderType + "&tagId=" + tagId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("查询是否有同类型订单:" + response.body());
                        // Gson returns null for an empty body, hence the null check before reading
                        // the code.
                        GetOrderIsExistResult result = new Gson().fromJson(response.body(), GetOrderIsExistResult.class);
                        if (result != null) {
                            if (result.getCode() == 0) {
                                GetOrderIsExistResult.DataBean data = result.getData();
                                if (data != null) {
                                    isExist = data.getIsExist();

                                    // Only a first purchase looks up coupons, and the full amount
                                    // string is sent unchanged.
                                    if (isExist == 0) {
                                        getCoupon();

                                        tvSecond50PercentOff.setVisibility(View.GONE);
                                        buyParam.setAmount(amount);
                                        tvAmountBuySpecial.setText("需支付: ¥" + amount);

                                    } else if (isExist > 0) {
                                        tvSecond50PercentOff.setVisibility(View.VISIBLE);
                                        // The repeat-purchase price is amountD divided by 2
                                        // through ArithUtil, e.g. amount "30" gives 15.0, which is
                                        // shown and sent as "15.0". Because no coupons are fetched
                                        // on this branch, discount stays 0.
                                        double div = ArithUtil.div(amountD, 2, 2);
                                        buyParam.setAmount(div + "");
                                        tvAmountBuySpecial.setText("需支付: ¥" + div);
                                    }

                                }
                            } else {
                                // A non-zero code only shows the server's message; isExist then
                                // stays -1.
                                ToastUtils.showLong(result.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("查询是否有同类型订单onError:" + response.body());
                    }
                });
    }

    /**
     * Reads the session token from preferences and the item details from the Intent extras, and
     * fills the fixed parts of buyParam. It also loads the logo with 5 dp rounded corners, falling
     * back to a default image if loading fails.
     */
    private void initData() {
        token = SPUtils.getString(this, "TOKEN", "");

        buyParam = new BuySpecialParam();

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String logo = intent.getStringExtra("logo");

        amount = intent.getStringExtra("amount");
        // An empty or missing amount leaves amountD at 0; a non-empty value that is not numeric
        // makes Double.parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(amount)) {
            amountD = Double.parseDouble(amount);
        }

        tagId = intent.getStringExtra("tagId");
        from = intent.getStringExtra("from");

        buyParam.setAllPowerfulId(tagId);
        orderType = 3;
        buyParam.setOrderType(3);

        tvTitleBuySpecial.setText(name);

        RequestOptions optionLogo = new RequestOptions();
        RequestOptions optionLogoTrans = optionLogo.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
        Glide.with(this)
                .load(logo)
                .apply(optionLogoTrans)
                .error(R.mipmap.ic_default_logo_portrait)
                .into(ivLogoBuySpecial);
    }

    /**
     * Fetches the user's total points, which the server sends as a string in data and which is
     * parsed to an int, so a non-numeric value throws NumberFormatException. If the request fails,
     * score stays 0, and the points row then refuses to open its dialog.
     */
    private void getSumScore() {
        OkGo.<String>post("https://api.learning.example:8021/api/Study/SumScoreAccount")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取个人总积分:" + response.body());
                        CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                        if (commonResponse != null) {
                            if (commonResponse.getCode() == 0) {
                                String data = commonResponse.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    score = Integer.parseInt(data);
                                    tvAmountSelectedScore.setText("当前积分:" + score);
                                }
                            } else {
                                ToastUtils.showLong(commonResponse.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("查询个人总积分onError:" + response.body());
                    }
                });
    }

    /**
     * Asks which coupons apply to this tag for object type 3 and pre-selects the first one
     * returned, so the coupon row and buyParam's coupon id are filled without any user action.
     */
    private void getCoupon() {
        CheckCouponParam param = new CheckCouponParam();
        param.setObjectType(3);
        param.setPowerfulId(tagId);
        String json = new Gson().toJson(param);
        LogUtils.d("查询是否有可用优惠券的请求参数:" + json);
        OkGo.<String>post("https://api.learning.example:8021/api/Member/CouponListIs")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("查询是否有可用优惠券:" + response.body());
                        CheckCoupon checkCoupon = new Gson().fromJson(response.body(), CheckCoupon.class);
                        if (checkCoupon != null) {
                            if (checkCoupon.getCode() == 0) {
                                couponList = checkCoupon.getData();
                                // A null or empty list leaves discount at 0 and
                                // selectedCouponPosition at -1.
                                if (couponList != null && couponList.size() > 0) {
                                    CheckCoupon.DataBean dataBean = couponList.get(0);
                                    selectedCouponPosition = 0;
                                    discount = dataBean.getDiscount();
                                    tvAmountSelectedCoupon.setText("-¥ " + discount);
                                    buyParam.setCouponId(dataBean.getCouponId());
                                } else {
                                    tvAmountSelectedCoupon.setText("无可用优惠券");
                                }

                            } else {
                                ToastUtils.showLong(checkCoupon.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("查询是否有可用优惠券onError:" + response.body());
                    }
                });
    }


    /**
     * One handler serves the back icon, the coupon row, the points row and the buy button. The
     * fast-click guard drops a tap that follows another too closely, so a dialog is not opened
     * twice and an order is not submitted twice.
     */
    @OnClick({R.id.iv_back_buy_special, R.id.rlt_select_coupon_buy_special, R.id.rlt_select_score_change, R.id.tv_buy_special_btn})
    public void onClick(View v) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_back_buy_special:
                finish();
                break;
            case R.id.rlt_select_coupon_buy_special:
                // The dialog receives the current list and index, and the listener below reads
                // couponList at whatever index the dialog reports.
                SelectCouponDialog selectCouponDialog = new SelectCouponDialog(this, couponList, selectedCouponPosition);
                selectCouponDialog.show();
                selectCouponDialog.setOnClickListener(new SelectCouponDialog.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        CheckCoupon.DataBean dataBean = couponList.get(position);
                        if (dataBean != null) {
                            selectedCouponPosition = position;
                            discount = dataBean.getDiscount();
                            tvAmountSelectedCoupon.setText("-¥ " + discount);

                            // Changing the coupon clears any points choice, because the points
                            // dialog was capped by the amount left after the previous discount.
                            useScore = 0;
                            scoreAmount = 0;
                            tvAmountSelectedScore.setText("当前可用积分:" + score);

                            buyParam.setCouponId(dataBean.getCouponId());
                        }
                        // The dialog is dismissed even when the chosen entry is null; in that case
                        // the previous choice stays in place.
                        selectCouponDialog.dismiss();
                    }
                });
                break;
            case R.id.rlt_select_score_change:
                //需要支付的金额
                double curAmount = ArithUtil.sub(amountD, discount);
                if (score == 0) {
                    ToastUtils.showLong("没有积分,无法兑换");
                    return;
                }
                // Compared exactly; a coupon that covers the whole price leaves nothing for points
                // to pay.
                if (curAmount == 0) {
                    ToastUtils.showLong("不需要支付");
                    return;
                }

                ScoreChangeDialog scoreChangeDialog = new ScoreChangeDialog(this, score, curAmount);
                scoreChangeDialog.show();
                scoreChangeDialog.setOnClickListener(new ScoreChangeDialog.OnMyClickListener() {
                    @Override
                    public void onClick(Integer useScoreInput) {
                        useScore = useScoreInput;
                        // Converts points to money at 100 points per unit through ArithUtil, e.g.
                        // 1234 points give 12.34.
                        scoreAmount = ArithUtil.div(useScoreInput, 100, 2);
                        tvAmountSelectedScore.setText("-¥" + scoreAmount);
                        scoreChangeDialog.cancel();
                    }
                });
                break;
            case R.id.tv_buy_special_btn:
                // The button stays disabled until a request fails, the server rejects the order or
                // settlement, or a later payment check reports the order unpaid.
                tvBuySpecialBtn.setClickable(false);
                tvBuySpecialBtn.setEnabled(false);
                confirmPay();
                break;
        }
    }

    /**
     * Submits buyParam, which carries the coupon id, amount and points, then picks the next step
     * by comparing the total deductions with amountD.
     */
    private void confirmPay() {
        // useScore is copied only here, so the last choice made in the points dialog is the one
        // sent.
        buyParam.setScore(useScore);
        String json = new Gson().toJson(buyParam);
        LogUtils.d("提交订单的请求参数:" + json);
        OkGo.<String>post("https://api.learning.example:8021/api/Member/MemberSubmitOrderWithCouponAndIntegral")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("购买专题提交订单:" + response.body());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                if (commonResponse.getCode() == 0) {
                                    orderCode = commonResponse.getData();
                                    if (!TextUtils.isEmpty(orderCode) && !TextUtils.isEmpty(amount)) {
                                        //优惠券和积分抵扣的金额
                                        double curAmount = discount + scoreAmount;
                                        // E.g. amountD 30, discount 10 and scoreAmount 5 give 15,
                                        // which is below 30, so payment goes through the mini
                                        // program; at 30 or more the order is settled on the
                                        // server without any payment.
                                        if (curAmount < amountD) {
                                            startToXiaoChengXu(orderCode);
                                        } else {
                                            //抵扣金额足以支付全部金额,不需要继续支付
                                            changeOrderStatus();
                                        }

                                    }
                                } else {
                                    // Re-enables the buy button so the user can retry after the
                                    // server rejects the order.
                                    tvBuySpecialBtn.setClickable(true);
                                    tvBuySpecialBtn.setEnabled(true);
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure also restores the button.
                        tvBuySpecialBtn.setClickable(true);
                        tvBuySpecialBtn.setEnabled(true);
                        LogUtils.d("购买专题提交订单onError:" + response.body());
                    }
                });
    }

    /**
     * Marks the order as settled when deductions cover the whole price; the text the server
     * returns in data decides which of the two success dialogs appears.
     */
    private void changeOrderStatus() {
        String url = "https://api.learning.example:8021/api/Member/ChangeOrderState" + "?orderId=" + orderCode;
        LogUtils.d("url:" + url);
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("优惠券金额足够,不需要付款:" + response.body());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                if (commonResponse.getCode() == 0) {
                                    String data = commonResponse.getData();

                                    // Data containing this keyword means the purchase also granted
                                    // a membership. The membership name comes from data itself and
                                    // is inserted into the message, and the dialog offers a choice
                                    // between the rights screen and the course.
                                    if (!TextUtils.isEmpty(data) && data.contains("会员")) {
                                        //购买专题并获得会员
                                        new AlertDialog.Builder(BuySpecialActivity.this)
                                                .setTitle("提示")
                                                .setMessage("您已成功购买，恭喜您获得" + data + "权益1年")
                                                .setNegativeButton("查看会员权益", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        startActivity(new Intent(BuySpecialActivity.this, VipRightsActivity.class));
                                                        finish();
                                                    }
                                                })
                                                .setPositiveButton("查看课程", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Finishes any open SpecialSubjectDetailNewActivity
                                                        // along with this screen, so both leave the back
                                                        // stack.
                                                        ActivityUtils.finishActivity(SpecialSubjectDetailNewActivity.class);
                                                        finish();
                                                    }
                                                })
                                                .show();

                                    }else{
                                        //购买专题
                                        new AlertDialog.Builder(BuySpecialActivity.this)
                                                .setTitle("提示")
                                                .setMessage("您已成功购买,马上去看看")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        ActivityUtils.finishActivity(SpecialSubjectDetailNewActivity.class);
                                                        finish();
                                                    }
                                                })
                                                .show();
                                    }


                                } else {
                                    tvBuySpecialBtn.setClickable(true);
                                    tvBuySpecialBtn.setEnabled(true);
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        tvBuySpecialBtn.setClickable(true);
                        tvBuySpecialBtn.setEnabled(true);
                        LogUtils.d("购买专题提交订单onError:" + response.body());
                    }
                });
    }


    /**
     * Opens the release build of a WeChat mini program through the Open SDK, passing the order id
     * in the page path. The result does not come back to this method, so payment is checked in
     * onResume when the user returns.
     */
    private void startToXiaoChengXu(String orderId) {
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/index/index?orderId=" + orderId + "&title=kechen&flag=test";
        // 拉起小程序页面的带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Guarded by orderCode, so the check runs only after an order has been submitted, and it
        // repeats each time the user returns to this screen.
        if (!TextUtils.isEmpty(orderCode)) {
            checkPaySuccess();
        }

    }

    //查看是否支付成功
    private void checkPaySuccess() {
        // Asks for the order's state; data equal to "1" is treated as paid, and any other value
        // re-enables the buy button.
        OkGo.<String>post("https://api.learning.example:8021/api/Member/MemberOrderState" + "?orderId=" + orderCode)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("查看是否支付成功:" + response.body());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                if (commonResponse.getCode() == 0) {
                                    String data = commonResponse.getData();
                                    if (!TextUtils.isEmpty(data) && "1".equals(data)) {
                                        new AlertDialog.Builder(BuySpecialActivity.this)
                                                .setTitle("提示")
                                                .setMessage("您已成功购买该专题,马上去看看")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        ActivityUtils.finishActivity(SpecialSubjectDetailNewActivity.class);
                                                        finish();
                                                    }
                                                })
                                                .show();
                                    } else {
                                        // The order is unpaid, so the user may start payment
                                        // again.
                                        tvBuySpecialBtn.setClickable(true);
                                        tvBuySpecialBtn.setEnabled(true);
                                    }
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("查看是否支付成功onError:" + response.body());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all pending requests tagged with this activity so that their callbacks do not
        // touch views after the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

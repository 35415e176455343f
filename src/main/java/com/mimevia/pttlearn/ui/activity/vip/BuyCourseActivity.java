/*
 * Runs the checkout screen for buying a course, e-book or topic (orderType 1, 2 or 3) and takes
 * the order through pricing, discounts, submission and payment confirmation. onCreate reads the
 * item from the launching Intent, then starts two independent requests. One checks whether a
 * same-type order already exists, which sets the price and, on a first purchase only, loads
 * coupons. The other loads the user's points balance. Coupon and points dialogs update the shared
 * fields discount, useScore and scoreAmount and the buyParam request body. confirmPay submits the
 * order, then either launches a WeChat mini program for payment or marks the order paid directly.
 * onResume polls the order state once an order code exists, and every request is tagged with this
 * activity so onDestroy can cancel it.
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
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
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.dialog.ScoreChangeDialog;
import com.mimevia.pttlearn.view.dialog.SelectCouponDialog;

import java.util.List;

public class BuyCourseActivity extends BaseActivity {

    @BindView(R.id.tv_title_buy_course)
    TextView tvTitleBuyCourse;
    @BindView(R.id.tv_teacher_buy_course)
    TextView tvTeacherBuyCourse;
    @BindView(R.id.iv_logo_buy_course)
    ImageView ivLogoBuyCourse;
    @BindView(R.id.tv_amount_buy_course)
    TextView tvAmountBuyCourse;
    @BindView(R.id.tv_amount_selected_coupon)
    TextView tvAmountSelectedCoupon;
    @BindView(R.id.tv_amount_selected_score)
    TextView tvAmountSelectScore;
    @BindView(R.id.tv_buy_course_btn)
    TextView tvBuyCourseBtn;
    @BindView(R.id.tv_second_50_percent_off)
    TextView tvSecond50PercentOff;
    @BindView(R.id.tv_course_or_ebook_buy)
    TextView tvCourseOrEbookBuy;

    /**
     * Order request body, filled in across several steps: item id and orderType in initData,
     * amount in getOrderIsExist, couponId when a coupon is chosen, and score just before
     * submission.
     */
    private BuySpecialParam buyParam;
    /**
     * Read from shared preferences under "TOKEN" with an empty default, and sent as the "token"
     * header on every request here.
     */
    private String token;
    /**
     * Stays null until getCoupon succeeds, and getCoupon runs only for a first purchase; it is
     * handed to SelectCouponDialog as is.
     */
    private List<CheckCoupon.DataBean> couponList;

    /**
     * Face value of the selected coupon, 0 while none is selected. It is subtracted before
     * offering points and compared with amountD to choose the payment path.
     */
    private double discount;
    /**
     * -1 means no coupon chosen; it becomes 0 when coupons load and then follows the dialog choice
     * so the dialog can mark the current coupon.
     */
    private int selectedCouponPosition = -1;

    private String courseId;
    /**
     * Raw price string from the Intent, sent unchanged as the order amount on a first purchase.
     */
    private String amount;
    private int orderType;
    /**
     * Numeric form of amount; it stays 0 when the extra is missing or empty.
     */
    private double amountD;
    /**
     * User's total points balance from the server, 0 until loaded; a 0 balance blocks the points
     * dialog.
     */
    private int score;
    /**
     * Points the user chose to redeem, sent with the order; cleared whenever the coupon changes.
     */
    private int useScore;
    /**
     * Money value of useScore at 100 points per unit, e.g. 250 points give 2.5.
     */
    private double scoreAmount;

    /**
     * Order code returned by submission; once non-empty, every onResume checks payment state for
     * it.
     */
    private String orderCode;

    /**
     * 0:第一次购买
     * >0 :重复购买
     */
    private Integer isExist = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_course);
        initImmersionBar();
        // Views must be bound before initData, because initData writes the title, teacher, type
        // label and logo into them.
        ButterKnife.bind(this);

        // initData must come first, because both requests below read token and orderType from it.
        // The two requests run concurrently, and their responses can arrive in either order.
        initData();
        //查询是否有同类型订单
        getOrderIsExist();
        /**
         * 获取用户总积分
         */
        getSumScore();
    }

    /**
     * 查询是否有同类型订单
     */
    private void getOrderIsExist() {
        // tagId is always 0 here; only orderType varies the query.
        String url = "https://learning.example:8021/api/Study/GetOrderIsExist" + "?orderType=" + orderType+"&tagId="+0;
        GetRequest request = OkGo.get(url);
        // The tag lets onDestroy cancel this request if the screen closes first.
        request.tag(this);
        request.headers("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("查询是否有同类型订单:" + response.body());
                // Gson returns null for a null body, which makes the whole handler a no-op.
                GetOrderIsExistResult orderIsExistResult = new Gson().fromJson(response.body(), GetOrderIsExistResult.class);
                if (orderIsExistResult != null) {
                    if (orderIsExistResult.getCode() == 0) {
                        GetOrderIsExistResult.DataBean dataBeans = orderIsExistResult.getData();
                        if (dataBeans != null) {
                            // 0 means a first purchase and any positive count means a repeat; a
                            // negative value matches neither branch, so buyParam gets no amount
                            // and the price text is left unchanged.
                            isExist = dataBeans.getIsExist();
                            if (isExist == 0) {
                                //未购买
                                getCoupon();
                                tvSecond50PercentOff.setVisibility(View.GONE);
                                buyParam.setAmount(amount);
                                tvAmountBuyCourse.setText("需支付: ¥" + amount);
                            } else if (isExist > 0) {
                                //重复购买
                                tvSecond50PercentOff.setVisibility(View.VISIBLE);
                                // A repeat purchase pays half of amountD, and the second-half-off
                                // label is shown instead of hidden.
                                double div = ArithUtil.div(amountD, 2, 2);
                                // Concatenation uses Double.toString, so a result of 30 is sent
                                // and shown as "30.0".
                                buyParam.setAmount(div + "");
                                tvAmountBuyCourse.setText("需支付: ¥" + div);
                            }
                        }
                    } else {
                        // A non-zero code only shows the server message; the price is not set and
                        // the request is not retried.
                        ToastUtils.showLong(orderIsExistResult.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Failures are only logged, so the price stays unset.
                super.onError(response);
                LogUtils.d("查询是否有同类型订单onError:" + response.body());
            }
        });
    }

    private void initData() {
        // An empty token still lets the requests run, just with an empty header.
        token = SPUtils.getString(BuyCourseActivity.this, "TOKEN", "");

        buyParam = new BuySpecialParam();

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String teacher = intent.getStringExtra("teacher");
        String logoUrl = intent.getStringExtra("logo");
        amount = intent.getStringExtra("amount");
        // The empty check keeps amountD at 0 for a missing price; a non-numeric string would make
        // parseDouble throw here, inside onCreate.
        if (!TextUtils.isEmpty(amount)) {
            amountD = Double.parseDouble(amount);
        }
        courseId = intent.getStringExtra("id");
        // Defaults to 1 when the extra is missing. Values other than 1–3 leave the type label at
        // its layout text.
        orderType = intent.getIntExtra("orderType", 1);

        buyParam.setAllPowerfulId(courseId);
        buyParam.setOrderType(orderType);

        if (orderType == 1) {
            tvCourseOrEbookBuy.setText("课程");
        } else if (orderType == 2) {
            tvCourseOrEbookBuy.setText("电子书");
        } else if (orderType == 3) {
            tvCourseOrEbookBuy.setText("专题");
        }

        tvTeacherBuyCourse.setText(teacher);
        tvTitleBuyCourse.setText(name);

        RequestOptions options = new RequestOptions();
        // The corner radius is 5dp converted to pixels, so it looks the same on every screen
        // density.
        RequestOptions requestOptions = options.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
        // Glide ties the load to this activity's lifecycle and shows the default portrait logo if
        // the URL fails or is null.
        Glide.with(this)
                .load(logoUrl)
                .apply(requestOptions)
                .error(R.mipmap.ic_default_logo_portrait)
                .into(ivLogoBuyCourse);
    }

    /**
     * 获取用户总积分
     */
    private void getSumScore() {
        // The POST has no body; the server identifies the user only by the token header.
        PostRequest request = OkGo.post("https://learning.example:8021/api/Study/SumScoreAccount");
        request.tag(this);
        request.headers("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取个人总积分:" + response.body());
                CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                if (commonResponse != null) {
                    if (commonResponse.getCode() == 0) {
                        String data = commonResponse.getData();
                        // An empty data value leaves score at 0, which later makes the points
                        // option refuse to open.
                        if (!TextUtils.isEmpty(data)) {
                            // The balance must arrive as a plain integer string; anything else
                            // would make parseInt throw inside this callback.
                            score = Integer.parseInt(data);
                            tvAmountSelectScore.setText("当前积分:" + score);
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
     * 查询是否有可用优惠券
     */
    private void getCoupon() {
        CheckCouponParam checkCouponParam = new CheckCouponParam();
        // objectType copies orderType one-to-one for 1–3; any other orderType sends the parameter
        // without it.
        if (orderType == 1) {
            //课程
            checkCouponParam.setObjectType(1);
        } else if (orderType == 2) {
            //电子书
            checkCouponParam.setObjectType(2);
        } else if (orderType == 3) {
            //专题
            checkCouponParam.setObjectType(3);
        }
        // The item id scopes the coupon search to this specific purchase.
        checkCouponParam.setPowerfulId(courseId);

        String json = new Gson().toJson(checkCouponParam);
        LogUtils.d("查询是否有可用优惠券的请求参数:" + json);

        PostRequest request = OkGo.post("https://learning.example:8021/api/Member/CouponListIs");
        request.tag(this);
        request.headers("token", token);
        // The parameters go as a JSON body, unlike the query-string requests in this class.
        request.upJson(json);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("查询是否有可用优惠券:" + response.body());
                CheckCoupon checkCoupon = new Gson().fromJson(response.body(), CheckCoupon.class);
                if (checkCoupon != null) {
                    if (checkCoupon.getCode() == 0) {
                        couponList = checkCoupon.getData();
                        // The first coupon in the server's list is preselected, so an order placed
                        // without opening the dialog still carries a coupon.
                        if (couponList != null && couponList.size() > 0) {
                            //默认选择第1张
                            CheckCoupon.DataBean dataBean = couponList.get(0);
                            selectedCouponPosition = 0;
                            discount = dataBean.getDiscount();

                            // The price is shown negative, e.g. a discount of 10.0 reads as minus
                            // ¥ 10.0.
                            tvAmountSelectedCoupon.setText("-\u00A5 " + discount);
                            buyParam.setCouponId(dataBean.getCouponId());
                        } else {
                            // With no coupons, discount stays 0 and buyParam carries no couponId.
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

    @OnClick({R.id.iv_back_buy_course, R.id.tv_buy_course_btn, R.id.rlt_select_coupon_buy_special, R.id.rlt_select_score_change})
    public void onClick(View view) {
        // The fast-click guard drops rapid repeat taps on all four views, not just the pay button.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_buy_course:
                finish();
                break;
            //确认支付
            case R.id.tv_buy_course_btn:
                // The button is disabled before submitting so a second tap cannot create a second
                // order. Each failure path below re-enables it, while success keeps it disabled
                // until payment is confirmed.
                tvBuyCourseBtn.setClickable(false);
                tvBuyCourseBtn.setEnabled(false);
                confirmPay();
                break;
            case R.id.rlt_select_coupon_buy_special:
                //选择优惠券
                SelectCouponDialog selectCouponDialog = new SelectCouponDialog(BuyCourseActivity.this, couponList, selectedCouponPosition);
                selectCouponDialog.show();
                selectCouponDialog.setOnClickListener(new SelectCouponDialog.OnClickListener() {
                    @Override
                    public void onClick(int position) {
                        // position indexes the same couponList the dialog was built from.
                        CheckCoupon.DataBean dataBean = couponList.get(position);
                        if (dataBean != null) {
                            selectedCouponPosition = position;
                            BuyCourseActivity.this.discount = dataBean.getDiscount();

                            tvAmountSelectedCoupon.setText("-\u00A5 " + discount);
                            buyParam.setCouponId(dataBean.getCouponId());

                            //切换优惠券时,使用积分抵扣消失
                            BuyCourseActivity.this.useScore = 0;
                            BuyCourseActivity.this.scoreAmount = 0;
                            tvAmountSelectScore.setText("当前积分:" + score);
                        }
                        selectCouponDialog.dismiss();
                    }
                });
                break;

            case R.id.rlt_select_score_change:
                //选择积分兑换

                double sub = ArithUtil.sub(amountD, discount);
                if (score == 0) {
                    ToastUtils.showLong("没有积分,无法兑换");
                } else if (sub == 0) {
                    ToastUtils.showLong("不需要支付");
                } else {
                    // The dialog receives the balance and the remaining amount to bound the user's
                    // choice.
                    ScoreChangeDialog scoreChangeDialog = new ScoreChangeDialog(BuyCourseActivity.this, score, sub);
                    scoreChangeDialog.show();
                    scoreChangeDialog.setOnClickListener(new ScoreChangeDialog.OnMyClickListener() {
                        @Override
                        public void onClick(Integer integer) {
                            BuyCourseActivity.this.useScore = integer;
                            // 100 points equal one unit of money, so choosing 250 points shows
                            // minus ¥2.5.
                            BuyCourseActivity.this.scoreAmount = ArithUtil.div(integer, 100, 2);
                            tvAmountSelectScore.setText("-\u00A5" + scoreAmount);

                            // cancel closes the dialog only after the choice has been stored and
                            // shown.
                            scoreChangeDialog.cancel();
                        }
                    });
                }

                break;
        }
    }

    /**
     * 提交订单
     */
    private void confirmPay() {
        // Points are copied in only at submission, so the latest choice made in the dialogs is
        // what gets sent.
        buyParam.setScore(useScore);

        // The body now holds the item, type, amount, coupon and points gathered across the earlier
        // callbacks.
        String json = new Gson().toJson(buyParam);
        LogUtils.d("提交订单的请求参数:" + json);

        PostRequest request = OkGo.post("https://learning.example:8021/api/Member/MemberSubmitOrderWithCouponAndIntegral");
        request.tag(BuyCourseActivity.this);
        request.headers("token", token);
        request.upJson(json);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Non-2xx responses are ignored here, and the button stays disabled.
                if (response.isSuccessful()) {
                    LogUtils.d("购买专题(或课程，或电子书)提交订单:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        if (commonResponse.getCode() == 0) {
                            // On success the data field is the new order code; storing it also
                            // makes onResume start checking payment.
                            orderCode = commonResponse.getData();
                            if (!TextUtils.isEmpty(orderCode)) {
                                //当优惠卷金额小于专题金额时,调用小程序支付,反之改变订单状态
                                if (discount < amountD) {
                                    startToXiaoChengXu(orderCode);
                                } else {
                                    //直接改变订单状态
                                    changeOrderStatus();
                                }
                            }
                        } else {
                            // A rejected order re-enables the button so the user can try again
                            // after reading the message.
                            tvBuyCourseBtn.setClickable(true);
                            tvBuyCourseBtn.setEnabled(true);
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                tvBuyCourseBtn.setClickable(true);
                tvBuyCourseBtn.setEnabled(true);
                LogUtils.d("购买专题(或课程，或电子书)提交订单onError:" + response.body());
            }
        });
    }

    /**
     * 改变订单状态
     */
    private void changeOrderStatus() {
        LogUtils.d("url:" + "https://learning.example:8021/api/Member/ChangeOrderState" + "?orderId=" + orderCode);
        // Marks the order settled on the server by passing the stored orderCode as orderId, with
        // no payment step.
        PostRequest request = OkGo.post("https://learning.example:8021/api/Member/ChangeOrderState" + "?orderId=" + orderCode);
        request.tag(this);
        request.headers("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("优惠券金额足够,不需要付款:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        if (commonResponse.getCode() == 0) {
                            // data is free text. If it mentions membership ("会员"), the success
                            // dialog also offers the membership rights screen.
                            String data = commonResponse.getData();
                            String type = "";
                            // The label for the "view" button: course, e-book or topic by
                            // orderType, and empty for any other value.
                            if (orderType == 1) {
                                type = "课程";
                            } else if (orderType == 2) {
                                type = "电子书";
                            } else if (orderType == 3) {
                                type = "专题";
                            } else {
                                type = "";
                            }

                            if (!TextUtils.isEmpty(data) && data.contains("会员")) {
                                new AlertDialog.Builder(BuyCourseActivity.this)
                                        .setTitle("提示")
                                        .setMessage("您已成功购买,马上去看看")
                                        .setNegativeButton("查看会员权益", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                //点击进入会员权益界面
                                                startActivity(new Intent(BuyCourseActivity.this, VipRightsActivity.class));
                                                finish();
                                            }
                                        })
                                        .setPositiveButton("查看" + type, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (orderType == 1) {
                                                    // Any existing instance of the target screen is
                                                    // finished first, so the stack keeps one fresh copy.
                                                    ActivityUtils.finishActivity(WatchVideoNewActivity.class);
                                                    // courseId must be a numeric string here, because
                                                    // courses take an int merchandiseId while e-books
                                                    // take the id as a string.
                                                    startActivity(new Intent(BuyCourseActivity.this, WatchVideoNewActivity.class).putExtra("merchandiseId", Integer.parseInt(courseId)));
                                                    finish();
                                                } else if (orderType == 2) {
                                                    ActivityUtils.finishActivity(EbookDetailActivityNew.class);
                                                    startActivity(new Intent(BuyCourseActivity.this, EbookDetailActivityNew.class).putExtra("ebookId", courseId));
                                                    finish();
                                                } else if (orderType == 3) {
                                                    // A topic purchase does not open a new screen; it
                                                    // only closes the topic detail screen and this one.
                                                    ActivityUtils.finishActivity(SpecialSubjectDetailNewActivity.class);
                                                    finish();
                                                }
                                            }
                                        })
                                        .show();
                            } else {
                                // Same navigation as above, with a single confirm button when the
                                // result text does not mention membership.
                                new AlertDialog.Builder(BuyCourseActivity.this)
                                        .setTitle("提示")
                                        .setMessage("您已成功购买,马上去看看")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (orderType == 1) {
                                                    ActivityUtils.finishActivity(WatchVideoNewActivity.class);
                                                    startActivity(new Intent(BuyCourseActivity.this, WatchVideoNewActivity.class).putExtra("merchandiseId", Integer.parseInt(courseId)));
                                                    finish();
                                                } else if (orderType == 2) {
                                                    ActivityUtils.finishActivity(EbookDetailActivityNew.class);
                                                    startActivity(new Intent(BuyCourseActivity.this, EbookDetailActivityNew.class).putExtra("ebookId", courseId));
                                                    finish();
                                                } else if (orderType == 3) {
                                                    ActivityUtils.finishActivity(SpecialSubjectDetailNewActivity.class);
                                                    finish();
                                                }
                                            }
                                        })
                                        .show();

                            }
                        } else {
                            // A failed status change re-enables the button; orderCode stays set,
                            // so onResume will still check the order.
                            tvBuyCourseBtn.setClickable(true);
                            tvBuyCourseBtn.setEnabled(true);
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                tvBuyCourseBtn.setClickable(true);
                tvBuyCourseBtn.setEnabled(true);
                LogUtils.d("购买专题(或课程，或电子书)提交订单onError:" + response.body());
            }
        });
    }

    /**
     * 调用小程序支付
     *
     * @param orderCode orderCode
     */
    private void startToXiaoChengXu(String orderCode) {
        // Creates the SDK handle with this app's registered id; it is built fresh for each
        // payment.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // userName is the mini program's raw id, which the SDK uses to pick which mini program
        // opens.
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始 id
        // The order code travels to the mini program as the orderId query parameter, along with
        // fixed title and flag values.
        req.path = "pages/index/index"
                + "?orderId=" + orderCode + "&title=" + "kechen" + "&flag=test";

        // The release build of the mini program is opened, rather than the development or trial
        // builds.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

        // sendReq only hands off to WeChat; the payment result is not returned here and is found
        // later by checkPaySuccess.
        api.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the mini program resumes this screen, which triggers the check. It
        // repeats on every resume after submission and is skipped before an order exists.
        if (!TextUtils.isEmpty(orderCode)) {
            checkPaySuccess();
        }
    }

    private void checkPaySuccess() {
        // Asks the server for the payment state of the stored order.
        PostRequest request = OkGo.post("https://learning.example:8021/api/Member/MemberOrderState" + "?orderId=" + orderCode);
        request.tag(this);
        request.headers("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("查看是否支付成功:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        if (commonResponse.getCode() == 0) {
                            String data = commonResponse.getData();
                            if (!TextUtils.isEmpty(data)) {
                                // "1" means paid. Any other non-empty value re-enables the button
                                // so the user can try paying again.
                                if ("1".equals(data)) {
                                    if (orderType == 1) {
                                        new AlertDialog.Builder(BuyCourseActivity.this)
                                                .setTitle("提示")
                                                .setMessage("您已成功购买该课程,马上去看看")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        //点击进入观看视频界面
                                                        ActivityUtils.finishActivity(WatchVideoNewActivity.class);
                                                        startActivity(new Intent(BuyCourseActivity.this, WatchVideoNewActivity.class).putExtra("merchandiseId", Integer.parseInt(courseId)));
                                                        finish();
                                                    }
                                                })
                                                .show();

                                    } else if (orderType == 2) {
                                        new AlertDialog.Builder(BuyCourseActivity.this)
                                                .setTitle("提示")
                                                .setMessage("您已成功购买该电子书,马上去看看")
                                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // For an e-book, result 778 is returned to the
                                                        // calling screen instead of opening a new one.
                                                        setResult(778);
                                                        finish();
                                                    }
                                                })
                                                .show();

                                    } else if (orderType == 3) {

                                    }
                                } else {
                                    // The order is still unpaid, so the pay button becomes usable
                                    // again.
                                    tvBuyCourseBtn.setClickable(true);
                                    tvBuyCourseBtn.setEnabled(true);
                                }
                            }
                        } else {
                            // The status query failed on the server side; the message is shown and
                            // the button re-enabled.
                            tvBuyCourseBtn.setClickable(true);
                            tvBuyCourseBtn.setEnabled(true);
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure also re-enables the button, so the user is not left stuck.
                tvBuyCourseBtn.setClickable(true);
                tvBuyCourseBtn.setEnabled(true);
                LogUtils.d("查看是否支付成功onError:" + response.body());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, so no callback touches views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }
}

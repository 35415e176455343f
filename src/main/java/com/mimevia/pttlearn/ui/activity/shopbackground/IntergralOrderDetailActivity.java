/*
 * Fetches one order's details from the server and fills the screen's text views and product list
 * with them. onCreate binds the views, initData reads the "orderId" extra and the stored "TOKEN"
 * and sets up the list's layout manager, and then orderDetail posts the request. On an HTTP
 * success the body is parsed with Gson, and a response code of 0 puts the data onto the views; any
 * other code shows the server's message as a toast. The request is tagged with the activity so
 * that onDestroy can cancel it.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.IntergralExchangeOrderDetail;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.ProductIntegralOrderRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.dialog.InputConfirmOrderTipsDialog;

import java.util.List;

public class IntergralOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_status_order_detail)
    TextView tvStatusOrderDetail;
    @BindView(R.id.tv_residue_pay_time_order_detail)
    TextView tvResiduePayTime;
    @BindView(R.id.tv_receiver_order_detail)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_address_order_detail)
    TextView tvReceiverAddress;
    @BindView(R.id.rv_products_order_detail)
    MyRecyclerView rvProductsOrderDetail;
    @BindView(R.id.tv_product_money)
    TextView tvProductMoney;
    @BindView(R.id.tv_freight_money)
    TextView tvFreightMoney;
    @BindView(R.id.tv_intergral_amount)
    TextView tvIntergralAmount;
    @BindView(R.id.tv_actual_pay)
    TextView tvActualPay;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_place_order_time)
    TextView tvPlaceOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_study_center_integral_order_detail)
    TextView tvStudyCenterIntegralOrderDetail;
    @BindView(R.id.tv_remark_integral_order_detail)
    TextView tvRemarkIntegralOrderDetail;

    /**
     * Read from SPUtils under "TOKEN", with an empty default, and sent as the "token" request
     * header.
     */
    private String token;
    /**
     * Comes from the launching intent; it is put into the request's query string and is also what
     * the copy button places on the clipboard.
     */
    private String orderId;
    private InputConfirmOrderTipsDialog confirmOrderDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intergral_order_detail);
        ButterKnife.bind(this);
        initImmersionBar();
        // initData must run before orderDetail, because the request uses orderId and token.
        initData();

        orderDetail();
    }

    private void initData() {

        orderId = getIntent().getStringExtra("orderId");

        LogUtils.d("orderId:" + orderId);
        token = SPUtils.getString(this,
                "TOKEN",
                "");

        // The layout manager is set now, and the adapter is attached only later, when the response
        // arrives.
        rvProductsOrderDetail.setLayoutManager(new LinearLayoutManager(this));
    }

    private void orderDetail() {
        // tag(this) links the request to this activity, so that cancelTag in onDestroy can find
        // and stop it.
        OkGo.<String>post("http://ptt.example:8040/api/Order/IntegralExchangeOrderDetail?orderId=" + orderId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only HTTP 2xx responses go on to parsing; other responses leave the
                        // screen as the layout defines it.
                        if (response.isSuccessful()) {
                            LogUtils.d("订单详情:" + response.body());
                            // Gson gives null for an empty body, which is why the entity is
                            // null-checked before use.
                            IntergralExchangeOrderDetail entity = new Gson().fromJson(response.body(),
                                    IntergralExchangeOrderDetail.class);
                            if (null != entity) {
                                int entityCode = entity.getCode();
                                // Code 0 is treated as success; any other code skips all view
                                // updates and shows entity.getMessage() instead.
                                if (entityCode == 0) {
                                    IntergralExchangeOrderDetail.DataBean data = entity.getData();
                                    if (null != data) {
                                        int state = data.getState();
                                        // States 0 to 4 each set a status text. Any other value
                                        // leaves the status view unchanged, and only state 0 fills
                                        // in the remaining payment time.
                                        if (state == 0) {
                                            tvStatusOrderDetail.setText("待付款");
                                            String remainPayTime = data.getRemainPayTime();
                                            tvResiduePayTime.setText("剩余付款时间:" + remainPayTime);
                                        } else if (state == 1) {
                                            tvStatusOrderDetail.setText("待发货");
                                        } else if (state == 2) {
                                            tvStatusOrderDetail.setText("已发货");
                                        } else if (state == 3) {
                                            tvStatusOrderDetail.setText("待评价");
                                        } else if (state == 4) {
                                            tvStatusOrderDetail.setText("已取消");
                                        }

                                        tvReceiver.setText("收货人: " + data.getReciever() + " " + data.getRecieverPhone());
                                        tvReceiverAddress.setText("收货地址: " + data.getRecieverAddress());
                                        IntergralExchangeOrderDetail.DataBean.OrderUserInfoBean orderUserInfo = data.getOrderUserInfo();
                                        // The study-centre line is hidden both when orderUserInfo
                                        // is absent and when its studyCenter is null or empty.
                                        if (null == orderUserInfo) {
                                            tvStudyCenterIntegralOrderDetail.setVisibility(View.GONE);
                                        } else {
                                            String studyCenter = orderUserInfo.getStudyCenter();
                                            if (TextUtils.isEmpty(studyCenter)) {
                                                tvStudyCenterIntegralOrderDetail.setVisibility(View.GONE);
                                            } else {
                                                tvStudyCenterIntegralOrderDetail.setVisibility(View.VISIBLE);
                                                tvStudyCenterIntegralOrderDetail.setText("学习中心: " + studyCenter);
                                            }
                                        }
                                        // Each amount is shown as the currency sign followed by
                                        // the value's string form, for example 12.5 becomes
                                        // "¥12.5".
                                        tvProductMoney.setText("¥" + data.getCash());
                                        tvFreightMoney.setText("¥" + data.getPostageAmount());
                                        tvActualPay.setText("¥" + data.getPayedAmount());
                                        // Appending "" turns the value into a String, so setText
                                        // shows it as text and does not treat it as a resource id.
                                        tvIntergralAmount.setText(data.getScore() + "");
                                        tvOrderCode.setText("订单号:" + data.getOrderId());
                                        tvPayType.setText("支付方式:" + data.getPayType());
                                        tvPlaceOrderTime.setText("下单时间:" + data.getCreateTime());
                                        String payedTime = data.getPayedTime();
                                        // With no payment time, the label is shown on its own with
                                        // nothing after it.
                                        if (TextUtils.isEmpty(payedTime)) {
                                            tvPayTime.setText("付款时间:");
                                        } else {
                                            tvPayTime.setText("付款时间:" + payedTime);
                                        }
                                        // A null remark is shown as an empty value instead of the
                                        // word "null".
                                        tvRemarkIntegralOrderDetail.setText("订单备注:" + (data.getRemark() == null ? "" : data.getRemark()));
                                        List<IntergralExchangeOrderDetail.DataBean.MerchandiseListBean> merchandiseList = data.getMerchandiseList();
                                        // A new adapter is built from each response's merchandise
                                        // list, which replaces whatever the list showed before.
                                        ProductIntegralOrderRvAdapter productIntegralOrderRvAdapter = new ProductIntegralOrderRvAdapter(merchandiseList);
                                        rvProductsOrderDetail.setAdapter(productIntegralOrderRvAdapter);
                                    }
                                } else {
                                    ToastUtils.showLong(entity.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("订单详情onError:" + response.body());
                    }
                });
    }

    @OnClick({
            R.id.iv_back_order_detail,
            R.id.tv_copy_order_code,
    })
    public void onClick(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {

                case R.id.iv_back_order_detail:
                    finish();
                    break;

                case R.id.tv_copy_order_code:
                    // Copies the orderId received from the intent, not the order id text shown
                    // from the server response.
                    ClipboardUtils.copyText(orderId);
                    ToastUtils.showLong("复制成功");
                    break;

            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still pending, so that its callback does not write to this screen's
        // views after the activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

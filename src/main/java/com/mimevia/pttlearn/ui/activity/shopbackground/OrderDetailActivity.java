/*
 * Shows one shop order fetched from the server by its id and lets a dealer review, cancel or ship
 * it. onCreate binds the views and reads the order id, the dealer flag and the stored token.
 * orderDetail then posts the request and fills the status, the action panel, the amounts, the
 * times, the logistics row and the product list from the reply. Clicks pass a fast-click guard
 * before they copy, open logistics, cancel, review or ship. Cancel and review share dealOrder,
 * which, like orderSend, reloads the detail and posts "refreshOrder" on success. Every request
 * sends the token and is tagged with the activity, so onDestroy can cancel the ones still pending.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ConfirmOrderParam;
import com.mimevia.pttlearn.bean.OrderDetail;
import com.mimevia.pttlearn.bean.OrderSend;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.ProductRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * State is kept in three fields set once in initData: orderId, token and isDealer. Each request
 * callback writes straight into the bound views, so a reload after an action overwrites the labels
 * in place.
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * ButterKnife fills every bound view during the bind call in onCreate. Until then these fields
     * are null, so any code that touches them must run after binding.
     */
    @BindView(R.id.tv_status_order_detail)
    TextView tvStatusOrderDetail;
    @BindView(R.id.tv_residue_pay_time_order_detail)
    TextView tvResiduePayTime;
    @BindView(R.id.rlt_confirm_or_send_order)
    RelativeLayout rltConfirmOrSendOrder;
    @BindView(R.id.tv_send_goods)
    TextView tvSendGoods;
    @BindView(R.id.llt_confirm_order)
    LinearLayout lltConfirmOrder;
    @BindView(R.id.tv_place_order_person_detail)
    TextView tvPlaceOrderPersonDetail;
    @BindView(R.id.tv_study_center_order_detail)
    TextView tvStudyCenterOrderDetail;
    @BindView(R.id.tv_receiver_order_detail)
    TextView tvReceiver;
    @BindView(R.id.tv_receiver_address_order_detail)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_accumulated_buy_times)
    TextView tvAccumulatedBuyTimes;
    @BindView(R.id.tv_accumulated_use_money)
    TextView tvAccumulatedUseMoney;
    @BindView(R.id.rv_products_order_detail)
    MyRecyclerView rvProductsOrderDetail;
    @BindView(R.id.tv_product_money)
    TextView tvProductMoney;
    @BindView(R.id.tv_freight_money)
    TextView tvFreightMoney;
    @BindView(R.id.tv_actual_pay)
    TextView tvActualPay;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.llt_logistic_order_detail)
    LinearLayout lltLogisticOrderDetail;
    @BindView(R.id.tv_logistics_order_detail)
    TextView tvLogisticsTrack;//物流轨迹
    @BindView(R.id.tv_logistics_time_order_detail)
    TextView tvLogisticsTime;//物流时间
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode; //订单编号
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark; //订单备注
    @BindView(R.id.tv_pay_type)
    TextView tvPayType; //支付方式
    @BindView(R.id.tv_place_order_time)
    TextView tvPlaceOrderTime;//下单时间
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime; //付款时间
    @BindView(R.id.tv_send_time)
    TextView tvSendTime; //发货时间
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder; //取消订单
    @BindView(R.id.tv_confirm_order)
    TextView tvConfirmOrder;//确认订单
    /**
     * Read from the "orderId" extra. It is used as the query value for detail and ship, as the
     * body field for review and cancel, as the copied text and as the extra passed to the
     * logistics screen.
     */
    private String orderId;
    /**
     * The Authorization header value sent on every request in this screen, read from SPUtils under
     * "STORE_TOKEN".
     */
    private String token;
    /**
     * Changes only the action panel in states 1 and 6; every other label is filled the same way
     * for dealers and non-dealers.
     */
    private boolean isDealer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because bind looks the ids up in the inflated
        // view tree.
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initImmersionBar();
        // initData must run before orderDetail, because the request URL and header are built from
        // orderId and token.
        initData();
        orderDetail();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // When the extra is absent the default is true, so a caller that omits it gets the dealer
        // panel.
        isDealer = intent.getBooleanExtra("isDealer", true);
        LogUtils.d("orderId:" + orderId + ",isDealer:" + isDealer);
        // If no token is stored, the empty default is sent as the header value.
        token = SPUtils.getString(this, "STORE_TOKEN", "");
        // The layout manager is set once here, so each response only has to attach a new adapter.
        rvProductsOrderDetail.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * 订单详情
     */
    private void orderDetail() {
        // The id goes in the query string. tag(this) links the request to this activity so
        // onDestroy can cancel it.
        PostRequest<String> request = OkGo.<String>post("https://api.example:8555/seller/AccountMobile/MyOrderDetail?orderId=" + orderId).tag(this);
        request.headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String json = response.body();
                            LogUtils.d("订单详情:" + json);
                            // Gson returns null for an empty body, which the null check below
                            // handles.
                            OrderDetail orderDetail = new Gson().fromJson(json, OrderDetail.class);
                            if (orderDetail != null) {
                                int code = orderDetail.getCode();
                                // Code 0 means the server accepted the request. Any other code
                                // shows the server's message in a toast, and the views keep their
                                // current content.
                                if (code == 0) {
                                    OrderDetail.DataBean data = orderDetail.getData();
                                    if (data != null) {
                                        // State maps to a label: 0 unpaid, 1 awaiting review, 2
                                        // shipped, 3 done, 4 and 5 cancelled, 6 awaiting shipment.
                                        // A value outside 0 to 6 matches no branch, so the status
                                        // text and panel keep what they showed before. Example: a
                                        // dealer sees state 1 with review and cancel. After a
                                        // successful review the reload returns 6, so ship appears
                                        // and the review row is hidden.
                                        int state = data.getState();
                                        if (state == 0) {//待付款
                                            // The other branches hide this line, so it is made
                                            // visible again here in case an earlier load hid it.
                                            tvResiduePayTime.setVisibility(View.VISIBLE);
                                            tvStatusOrderDetail.setText("待付款");
                                            // The server's remaining time is shown followed by a
                                            // fixed suffix meaning the order closes automatically
                                            // after that time.
                                            tvResiduePayTime.setText(data.getRemainPayTime() + "后自动关闭订单");
                                        } else if (state == 1) {//待审单
                                            tvStatusOrderDetail.setText("待审单");
                                            tvResiduePayTime.setVisibility(View.GONE);
                                            // The action panel is shown only in states 1 and 6 for
                                            // dealers and hidden in states 2 to 5. Within the panel, state 1 shows
                                            // review and cancel, and state 6 shows only ship.
                                            if (isDealer) {
                                                rltConfirmOrSendOrder.setVisibility(View.VISIBLE);
                                                lltConfirmOrder.setVisibility(View.VISIBLE);
                                                // Ship is hidden inside the panel so that only
                                                // review and cancel can be tapped in this state.
                                                tvSendGoods.setVisibility(View.GONE);
                                            } else {
                                                rltConfirmOrSendOrder.setVisibility(View.GONE);
                                            }
                                        } else if (state == 2) {//已发货
                                            tvStatusOrderDetail.setText("已发货");
                                            tvResiduePayTime.setVisibility(View.GONE);
                                            rltConfirmOrSendOrder.setVisibility(View.GONE);
                                        } else if (state == 3) {//已完成
                                            tvStatusOrderDetail.setText("已完成");
                                            tvResiduePayTime.setVisibility(View.GONE);
                                            rltConfirmOrSendOrder.setVisibility(View.GONE);
                                        } else if (state == 4) {//已取消
                                            tvStatusOrderDetail.setText("已取消");
                                            tvResiduePayTime.setVisibility(View.GONE);
                                            rltConfirmOrSendOrder.setVisibility(View.GONE);
                                        } else if (state == 5) {//已取消
                                            tvStatusOrderDetail.setText("已取消");
                                            tvResiduePayTime.setVisibility(View.GONE);
                                            rltConfirmOrSendOrder.setVisibility(View.GONE);
                                        } else if (state == 6) {//待发货
                                            tvStatusOrderDetail.setText("待发货");
                                            tvResiduePayTime.setVisibility(View.GONE);
                                            if (isDealer) {
                                                rltConfirmOrSendOrder.setVisibility(View.VISIBLE);
                                                tvSendGoods.setVisibility(View.VISIBLE);
                                                // The review and cancel row is hidden so that ship
                                                // is the only action offered in this state.
                                                lltConfirmOrder.setVisibility(View.GONE);
                                            } else {
                                                rltConfirmOrSendOrder.setVisibility(View.GONE);
                                            }
                                        }
                                        OrderDetail.DataBean.OrderUserInfoBean orderUserInfo = data.getOrderUserInfo();
                                        if (orderUserInfo != null) {
                                            tvPlaceOrderPersonDetail.setText("下单人: " + orderUserInfo.getRealName() + " " + orderUserInfo.getPhone());
                                            String studyCenter = orderUserInfo.getStudyCenter();
                                            // TextUtils.isEmpty treats both null and "" as empty,
                                            // so either one hides the study center line.
                                            if (TextUtils.isEmpty(studyCenter)) {
                                                tvStudyCenterOrderDetail.setVisibility(View.GONE);
                                            } else {
                                                tvStudyCenterOrderDetail.setText("学习中心: " + studyCenter);
                                            }
                                        }
                                        // Java string concatenation turns a null field into the
                                        // text "null". That applies here and to the amount,
                                        // pay type and create-time lines below.
                                        tvReceiver.setText("收货人: " + data.getReciever() + " " + data.getRecieverPhone());
                                        tvReceiverAddress.setText("收货地址: " + data.getRecieverAddress());

                                        tvAccumulatedBuyTimes.setText(data.getLjOrderCount() + "次");//累计购买次数
                                        tvAccumulatedUseMoney.setText("¥" + data.getLjOrderMoney());//累计消费金额

                                        tvProductMoney.setText("¥" + data.getTotalAmount());//商品金额
                                        tvFreightMoney.setText("¥" + data.getPostageAmount());//运费
                                        tvActualPay.setText("¥" + data.getPayedAmount());//实付款
                                        tvCouponAmount.setText("¥" + data.getDiscountAmount());//优惠券金额


                                        tvOrderCode.setText("订单号:" + data.getOrderId());//订单号
                                        String remark = data.getRemark();
                                        // A null remark is replaced with "" so the label never
                                        // reads "null".
                                        tvOrderRemark.setText("订单备注:" + (remark == null ? "" : remark));
                                        tvPayType.setText("支付方式:" + data.getPayType());//支付方式
                                        String sendTime = data.getSendTime();
                                        // With no send time, only the label prefix is shown. The
                                        // same rule applies to the pay time below.
                                        if (TextUtils.isEmpty(sendTime)) {
                                            tvSendTime.setText("发货时间:");//发货时间
                                        } else {
                                            tvSendTime.setText("发货时间:" + sendTime);//发货时间
                                        }
                                        tvPlaceOrderTime.setText("下单时间:" + data.getCreateTime());//下单时间
                                        String payedTime = data.getPayedTime();
                                        if (TextUtils.isEmpty(payedTime)) {
                                            tvPayTime.setText("付款时间:");
                                        } else {
                                            tvPayTime.setText("付款时间:" + payedTime); //付款时间
                                        }

                                        OrderDetail.DataBean.OrderLogisiticsInfoBean orderLogisiticsInfo = data.getOrderLogisiticsInfo();
                                        // Without logistics info the whole row is hidden, and that
                                        // also removes its click target to the logistics screen.
                                        if (orderLogisiticsInfo == null) {
                                            lltLogisticOrderDetail.setVisibility(View.GONE);
                                        } else {
                                            lltLogisticOrderDetail.setVisibility(View.VISIBLE);
                                            String trackInfo = orderLogisiticsInfo.getTrackInfo();//物流轨迹
                                            String trackTime = orderLogisiticsInfo.getTrackTime();//物流时间
                                            tvLogisticsTrack.setText(trackInfo);
                                            tvLogisticsTime.setText(trackTime);
                                        }
                                        List<OrderDetail.DataBean.LstMyOrderProductsInfoBean> lstMyOrderProductsInfo = data.getLstMyOrderProductsInfo();
                                        // When the list is null, setAdapter is not called, so any
                                        // adapter from an earlier load stays in place.
                                        if (lstMyOrderProductsInfo != null) {
                                            // A new adapter is built on each load, so a reload
                                            // after an action replaces the whole list.
                                            ProductRvAdapter productRvAdapter = new ProductRvAdapter(lstMyOrderProductsInfo);
                                            rvProductsOrderDetail.setAdapter(productRvAdapter);
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong(orderDetail.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed request is only logged. The user gets no message, and the views
                        // keep what they showed before.
                        super.onError(response);
                        String json = response.body();
                        LogUtils.d("订单详情onError:" + json);
                    }
                });
    }

    @OnClick({R.id.iv_back_order_detail, R.id.tv_cancel_order, R.id.tv_send_goods, R.id.tv_confirm_order, R.id.llt_logistic_order_detail, R.id.tv_copy_order_code})
    public void onClick(View view) {
        // A click inside the fast-click window is dropped for every id, the back button included.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_order_detail:
                finish();
                break;
            case R.id.tv_copy_order_code: {
                // Copies the id this screen was opened with, then confirms with a toast.
                ClipboardUtils.copyText(orderId);
                ToastUtils.showLong("复制成功");
                break;
            }
            case R.id.llt_logistic_order_detail: {//物流轨迹
                // The logistics screen gets the same order id and runs its own lookup.
                startActivity(new Intent(OrderDetailActivity.this, LogisticsDetailActivity.class).putExtra("orderId", orderId));
                break;
            }
            case R.id.tv_cancel_order://取消订单
                // Cancel and review first ask in a dialog. Ship, below, posts at once without a
                // dialog.
                cancelOrder();
                break;
            case R.id.tv_confirm_order://订单审核
                confirmOrder();
                break;
            case R.id.tv_send_goods://订单发货
                orderSend();
                break;
            default:
                break;
        }
    }

    /**
     * 订单审核
     */
    private void confirmOrder() {
        // A null listener on the negative button just closes the dialog, so nothing is sent.
        new AlertDialog.Builder(this)
                .setTitle("审单")
                .setMessage("确定审单通过吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The parameter carries only the order id. dealOrder turns it into JSON
                        // for the request body.
                        ConfirmOrderParam param = new ConfirmOrderParam();
                        param.setOrderId(orderId);
                        // Review and cancel differ only in the endpoint passed to dealOrder, so
                        // both get the same result handling.
                        dealOrder(param, "https://api.example:8555/seller/AccountMobile/MyOrderChech");
                    }
                })
                .show();
    }

    /**
     * 订单发货
     */
    private void orderSend() {
        // Ship sends the id as a query value and no body, unlike review and cancel, which send
        // JSON.
        PostRequest<String> request = OkGo.<String>post("https://api.example:8555/seller/AccountMobile/MyOrderSend?orderId=" + orderId).tag(this);
        request.headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String json = response.body();
                            LogUtils.d("订单发货:" + json);
                            // The reply is read as a code and a message. A null result from an
                            // empty body is skipped without any feedback.
                            OrderSend orderSend = new Gson().fromJson(json, OrderSend.class);
                            if (orderSend != null) {
                                int code = orderSend.getCode();
                                if (code == 0) {
                                    ToastUtils.showLong(orderSend.getMessage());
                                    // After a successful ship the detail is reloaded so the status
                                    // and panel follow the new state, and "refreshOrder" is posted
                                    // so order lists elsewhere can reload.
                                    orderDetail();
                                    EventBus.getDefault().post("refreshOrder");
                                } else {
                                    // On a nonzero code only the message is shown. The detail is
                                    // not reloaded and no refresh event is posted.
                                    ToastUtils.showLong(orderSend.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // As with the detail request, an error here is only logged.
                        super.onError(response);
                        String json = response.body();
                        LogUtils.d("订单发货onError:" + json);
                    }
                });
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        new AlertDialog.Builder(this)
                .setTitle("取消订单")
                .setMessage("确认取消订单吗?订单货款将退回客户!")
                .setNegativeButton("关闭弹窗", null)
                .setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfirmOrderParam param = new ConfirmOrderParam();
                        param.setOrderId(orderId);
                        dealOrder(param, "https://api.example:8555/seller/AccountMobile/MyOrderCancel");
                    }
                })
                .show();
    }

    /**
     * 订单审核或取消订单
     */
    private void dealOrder(ConfirmOrderParam param, String url) {
        // The parameter object is serialized once and sent as the JSON request body through
        // upJson.
        String json = new Gson().toJson(param);
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        // The same token header and activity tag are used, so these requests are also cancelled in
        // onDestroy.
        request.headers("Authorization", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String json = response.body();
                            LogUtils.d("审单或取消订单:" + json);
                            // Both endpoints reply with a code and a message, so the same
                            // OrderSend type is used to read them.
                            OrderSend orderSend = new Gson().fromJson(json, OrderSend.class);
                            if (orderSend != null) {
                                int code = orderSend.getCode();
                                if (code == 0) {
                                    ToastUtils.showLong(orderSend.getMessage());
                                    // On success the detail is fetched again so the status and
                                    // panel match the new state. The event string is posted so
                                    // that subscribers elsewhere can reload their order lists.
                                    orderDetail();
                                    EventBus.getDefault().post("refreshOrder");
                                } else {
                                    // On failure the server's message is shown, and the screen
                                    // keeps its current state.
                                    ToastUtils.showLong(orderSend.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String json = response.body();
                        // An error here is only logged. The dialog has already closed, so the user
                        // sees no result.
                        LogUtils.d("审单或取消订单onError:" + json);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, so no late callback writes into
        // views after the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows the details of one shop order and records when the page is entered and left. onCreate
 * binds the views, then initData reads the orderId extra and the stored token, sets up the product
 * list and inserts an "entry" PageTable row, and only then does orderDetail use orderId and token
 * to post the detail request. The request's callback parses the JSON with Gson and fills the
 * status, receiver, amounts, times and product list. onDestroy inserts a matching "leave" row with
 * the elapsed seconds and the same lifeId, then cancels any request tagged with this activity.
 * Both rows take and advance the shared MyApplication.pageIndex counter.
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
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.PttOwnOrderDetail;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.ProductPttOwnRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.dialog.InputConfirmOrderTipsDialog;

import java.util.List;

/**
 * Ptt自营店铺订单详情
 */

public class PttOwnOrderDetailActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields in ButterKnife.bind, so they are null until that call in
     * onCreate and must not be touched before it.
     */
    @BindView(R.id.tv_status_order_detail)
    TextView tvStatusOrderDetail;
    @BindView(R.id.tv_residue_pay_time_order_detail)
    TextView tvResiduePayTime;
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
    @BindView(R.id.tv_freight_money) //邮费
    TextView tvFreightMoney;
    @BindView(R.id.tv_coupon_amount) //优惠券
    TextView tvCouponAmount;
    @BindView(R.id.tv_actual_pay) //实付金额
    TextView tvActualPay;
    @BindView(R.id.tv_order_code)
    TextView tvOrderCode;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_place_order_time)
    TextView tvPlaceOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_study_center_own_order_detail)
    TextView tvStudyCenterOwnOrderDetail;
    @BindView(R.id.tv_order_remark_own_order_detail)
    TextView tvOrderRemarkOwnOrderDetail;
    /**
     * Read from shared preferences in initData and sent as the Authorization header. It is an
     * empty string when nothing is stored.
     */
    private String token;
    private String orderId;
    /**
     * Entry time in milliseconds, set once in initData. onDestroy reads it for both the stay
     * length and the lifeId, so it must be set before any leave row is written.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptt_own_order_detail);
        // Binding has to come before initData, which sets the layout manager on
        // rvProductsOrderDetail.
        ButterKnife.bind(this);
        initImmersionBar();

        initData();
        // Runs after initData because the request is built from the orderId and token that
        // initData sets.
        orderDetail();
    }

    private void initData() {
        // This same intent value is both sent in the request query and copied by the copy button.
        orderId = getIntent().getStringExtra("orderId");
        LogUtils.d("orderId:" + orderId);
        token = SPUtils.getString(this, "STORE_TOKEN", "");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvProductsOrderDetail.setLayoutManager(linearLayoutManager);

        //记录页面数据(进入)
        inTimeMills = System.currentTimeMillis();
        // Writes the entry row of the visit. Its leave counterpart is written in onDestroy.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("订单详情");
        pageTable.setPageId("51");
        pageTable.setIdentification("saorderdetai");
        pageTable.setClassName("PttOwnOrderDetailActivity");
        // The shared counter is read and then advanced, so every row gets its own index. For
        // example, pageIndex 7 gives this row "7" and leaves the counter at 8 for the next row
        // from any page.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Stored in whole seconds by integer division. For example, 12345678 ms becomes "12345".
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        // The entry row always has a stay of "0". Only the leave row carries the measured seconds.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // lifeId is accId plus the entry second. The leave row builds it from the same entry
        // second, so the two rows of one visit share it.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);

        pageTableDao.insert(pageTable);


    }

    //Ptt自营店铺订单详情
    private void orderDetail() {
        // The tag(this) call lets onDestroy cancel this request through cancelTag.
        PostRequest<String> infoRequest = OkGo.<String>post("https://ptt-api.example:8555/seller/" +
                "AccountMobile/OwnShopOrderDetail?orderId=" + orderId)
                .tag(this)
                .headers("Authorization", token);
        infoRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Only successful HTTP responses are parsed. Anything else produces no UI change
                // here.
                if (response.isSuccessful()) {
                    LogUtils.d("Ptt自营店铺订单详情:" + response.body());
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, and the null check below covers that
                    // case.
                    PttOwnOrderDetail pttOwnOrderDetail = gson.fromJson(response.body(), PttOwnOrderDetail.class);

                    if (pttOwnOrderDetail != null) {
                        // Code 0 means the detail was returned. Any other code shows the server's
                        // message as a toast and leaves the views untouched.
                        if (pttOwnOrderDetail.getCode() == 0) {
                            //获取订单详情成功
                            PttOwnOrderDetail.DataBean data = pttOwnOrderDetail.getData();
                            if (data != null) {
                                // Several states share one label: 1 and 6 both show 待发货, and 4 and
                                // 5 both show 已取消. Only state 0 shows the countdown view. An
                                // unlisted state leaves the status text and countdown view as the
                                // layout defines them.
                                int state = data.getState(); //0待付款，1/6待发货，2已发货，3已完成，4/5已取消
                                switch (state) {
                                    case 0:
                                        tvResiduePayTime.setVisibility(View.VISIBLE);
                                        tvStatusOrderDetail.setText("待付款");
                                        // The remaining time is shown exactly as the server sends
                                        // it, followed by the auto-close text.
                                        tvResiduePayTime.setText(data.getRemainPayTime() + "后自动关闭订单");
                                        break;
                                    case 1:
                                        tvStatusOrderDetail.setText("待发货");
                                        tvResiduePayTime.setVisibility(View.GONE);
                                        break;
                                    case 2:
                                        tvStatusOrderDetail.setText("已发货");
                                        tvResiduePayTime.setVisibility(View.GONE);
                                        break;
                                    case 3:
                                        tvStatusOrderDetail.setText("已完成");
                                        tvResiduePayTime.setVisibility(View.GONE);
                                        break;
                                    case 4:
                                        tvStatusOrderDetail.setText("已取消");
                                        tvResiduePayTime.setVisibility(View.GONE);
                                        break;
                                    case 5:
                                        tvStatusOrderDetail.setText("已取消");
                                        tvResiduePayTime.setVisibility(View.GONE);
                                        break;
                                    case 6:
                                        tvStatusOrderDetail.setText("待发货");
                                        tvResiduePayTime.setVisibility(View.GONE);
                                        break;

                                    default:
                                        break;

                                }
                                tvReceiver.setText("收货人: " + data.getReciever() + " " + data.getRecieverPhone());
                                tvReceiverAddress.setText("收货地址: " + data.getRecieverAddress());

                                PttOwnOrderDetail.DataBean.OrderUserInfoBean orderUserInfo = data.getOrderUserInfo();
                                // The study-center line is hidden both when the user info is
                                // absent and when its studyCenter is null or empty.
                                if (orderUserInfo != null) {
                                    String studyCenter = orderUserInfo.getStudyCenter();
                                    if (TextUtils.isEmpty(studyCenter)) {
                                        tvStudyCenterOwnOrderDetail.setVisibility(View.GONE);
                                    } else {
                                        tvStudyCenterOwnOrderDetail.setVisibility(View.VISIBLE);
                                        tvStudyCenterOwnOrderDetail.setText("学习中心: " + studyCenter);
                                    }
                                } else {
                                    tvStudyCenterOwnOrderDetail.setVisibility(View.GONE);
                                }

                                tvAccumulatedBuyTimes.setText(data.getLjOrderCount() + "次");
                                // Amounts are shown as the getter's string form after a ¥ sign,
                                // with no formatting. For example, a value of 12.5 shows as
                                // "¥12.5".
                                tvAccumulatedUseMoney.setText("¥" + data.getLjOrderMoney());
                                tvProductMoney.setText("¥" + data.getTotalAmount());
                                tvFreightMoney.setText("¥" + data.getPostageAmount());
                                tvActualPay.setText("¥" + data.getPayedAmount());
                                tvCouponAmount.setText("¥" + data.getDiscountAmount());
                                tvOrderCode.setText("订单号:" + data.getOrderId());
                                // A null remark becomes an empty string, so only the label is
                                // shown.
                                tvOrderRemarkOwnOrderDetail.setText("订单备注:" + (data.getRemark() == null ? "" : data.getRemark()));
                                tvPayType.setText("支付方式:" + data.getPayType());
                                String sendTime = data.getSendTime();
                                // If the send time is empty, only the label is shown. The pay time
                                // below follows the same rule.
                                if (TextUtils.isEmpty(sendTime)) {
                                    tvSendTime.setText("发货时间:");
                                } else {
                                    tvSendTime.setText("发货时间:" + sendTime);
                                }

                                tvPlaceOrderTime.setText("下单时间:" + data.getCreateTime());

                                String payedTime = data.getPayedTime();
                                if (TextUtils.isEmpty(payedTime)) {
                                    tvPayTime.setText("付款时间:");
                                } else {
                                    tvPayTime.setText("付款时间:" + payedTime);
                                }

                                List<PttOwnOrderDetail.DataBean.LstMyOrderProductsInfoBean> lstMyOrderProductsInfo = data.getLstMyOrderProductsInfo();
                                // A new adapter is built for each response and is given the list
                                // as returned.
                                ProductPttOwnRvAdapter productPttOwnRvAdapter = new ProductPttOwnRvAdapter(lstMyOrderProductsInfo);
                                rvProductsOrderDetail.setAdapter(productPttOwnRvAdapter);

                            }
                        } else {
                            ToastUtils.showLong(pttOwnOrderDetail.getMessage());
                        }

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors are only logged. No message is shown, and the views keep their layout
                // defaults.
                LogUtils.d("订单详情onError:" + response.body());
            }
        });
    }

    @OnClick({R.id.iv_back_order_detail, R.id.tv_copy_order_code})
    public void onClick(View view) {
        // Taps that come too soon after the previous one are dropped. This is on top of the
        // debouncing listener set in the view binding.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_order_detail:
                finish();
                break;
            case R.id.tv_copy_order_code:
                // Copies the orderId from the intent, not the order number shown from the
                // response.
                ClipboardUtils.copyText(orderId);
                ToastUtils.showLong("复制成功");
                break;
            default:
                break;

        }


    }

    private InputConfirmOrderTipsDialog confirmOrderDialog;  //输入确认订单提示的对话框

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Writes the leave row. The page fields match the entry row so the two can be paired.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("订单详情");
        pageTable.setPageId("51");
        pageTable.setIdentification("saorderdetai");
        pageTable.setClassName("PttOwnOrderDetailActivity");
        pageTable.setPageParam("");
        // Advances the shared counter in the same way as the entry row.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long leaveTimeMills = System.currentTimeMillis();
        // The stay length in milliseconds. For example, 83456 ms divided by 1000.0 is recorded as
        // 83.456 seconds.
        long interval = leaveTimeMills - inTimeMills; //毫秒数
        long secondTime = leaveTimeMills / 1000;
        pageTable.setTimestamp(secondTime + "");
        pageTable.setSecond(ArithUtil.div(interval, 1000.0, 3) + "");
        pageTable.setRemark("");
        // Built from the entry time, not the leave time, so this row's lifeId equals the entry
        // row's.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);

        pageTableDao.insert(pageTable);

        // Cancels the pending detail request so its callback does not update views after the
        // activity is gone.
        OkGo.getInstance().cancelTag(this);
    }

}

/*
 * Shows the orders behind one cash-out record. The launching intent supplies the record id and the
 * amount; the amount goes straight into a TextView and the id becomes the filter of a single paged
 * POST. A successful response fills the RecyclerView, and tapping a row opens OrderDetailActivity
 * for that order. The request is tagged with the activity so that onDestroy can cancel it.
 * initData must run after ButterKnife.bind, because it writes to the bound views.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CashOutLogBean;
import com.mimevia.pttlearn.bean.WithOrderRecordParam;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.WithdrawOrderDetailRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class WithdrawOrderDetailActivity extends BaseActivity {

    @BindView(R.id.rv_withdraw_order_detail)
    RecyclerView rvWithdrawOrderDetail;
    @BindView(R.id.tv_type_withdraw_order_detail)
    TextView tvTypeWithdrawOrderDetail;
    @BindView(R.id.tv_amount_withdraw_order_detail)
    TextView tvAmount;
    /**
     * Store token read from shared preferences and sent as the Authorization header.
     */
    private String token;
    private WithOrderRecordParam param;
    private WithOrderRecordParam.ParamBean paramBean;
    /**
     * Set once in initData to page 1 with size 100, so the request asks for the first 100 items of
     * the record.
     */
    private int pageSize;
    private int pageIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_order_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Both extras come from the caller; the amount is displayed exactly as passed, with no
        // formatting.
        String id = intent.getStringExtra("id");
        String amount = intent.getStringExtra("amount");

        tvAmount.setText(amount);

        rvWithdrawOrderDetail.setLayoutManager(new LinearLayoutManager(this));
        pageIndex = 1;
        pageSize = 100;
        param = new WithOrderRecordParam();
        paramBean = new WithOrderRecordParam.ParamBean();
        paramBean.setCashLogId(id);
        // The cash type is fixed at 1 for every request made from this screen.
        paramBean.setCashType(1);
        token = SPUtils.getString(this, "STORE_TOKEN", "");
        getOrderList();
    }

    /**
     * Copies the paging values and the filter into param, serializes it with Gson and posts it as
     * JSON; the callback writes to the RecyclerView directly.
     */
    private void getOrderList() {
        param.setPageSize(pageSize);
        param.setPageIndex(pageIndex);
        param.setParam(paramBean);

        String upJson = new Gson().toJson(param);
        LogUtils.d("提现订单记录的请求参数:" + upJson);
        OkGo.<String>post("https://api.example:8555/seller/CashoutMobile/CashOutOrderLogPage")
                .tag(this)
                .headers("Authorization", token)
                .upJson(upJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("提现订单记录:" + response.body());
                            // Gson returns null for an empty body, and the null check below covers
                            // that case.
                            CashOutLogBean cashOutLogBean = new Gson().fromJson(response.body
                                    (), CashOutLogBean.class);
                            if (cashOutLogBean != null) {
                                // Code 0 means success; any other code shows the server's message
                                // in a long toast.
                                if (cashOutLogBean.getCode() == 0) {
                                    CashOutLogBean.DataBean data = cashOutLogBean.getData();
                                    if (data != null) {
                                        data.getTotalItems();
                                        List<CashOutLogBean.DataBean.ItemsBean> items = data.getItems();
                                        // Each successful response builds a new adapter that
                                        // replaces the previous one rather than adding to it.
                                        WithdrawOrderDetailRvAdapter withdrawOrderDetailRvAdapter = new WithdrawOrderDetailRvAdapter(items);
                                        rvWithdrawOrderDetail.setAdapter(withdrawOrderDetailRvAdapter);
                                        withdrawOrderDetailRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Taps that come too soon after another tap are
                                                // dropped, so a double tap opens the detail screen
                                                // only once.
                                                if (!BtnFastClickUtils.isFastClick()) {
                                                    CashOutLogBean.DataBean.ItemsBean itemsBean = (CashOutLogBean.DataBean.ItemsBean) adapter.getItem(position);
                                                    // Passes the tapped item's orderId with isDealer set
                                                    // to false.
                                                    startActivity(new Intent(WithdrawOrderDetailActivity.this, OrderDetailActivity.class)
                                                            .putExtra("orderId", itemsBean.getOrderId())
                                                            .putExtra("isDealer", false)
                                                    );
                                                }
                                            }
                                        });
                                    }
                                } else {
                                    ToastUtils.showLong(cashOutLogBean.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged: the list stays empty and the user sees no
                        // message.
                        LogUtils.d("获取可提现金额onError:" + response.body());
                    }
                });
    }


    @OnClick({R.id.iv_back_withdraw_order_detail})
    public void onClick(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            if (view.getId() == R.id.iv_back_withdraw_order_detail) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so its callback cannot touch views
        // after destruction.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows a paged list of withdrawal order records for either the withdrawable or the pending
 * amount, chosen by the "type" extra, and opens an order detail screen when a row is tapped. On
 * create it writes an entry row to the local page table, copies the intent extras into a filter
 * parameter and requests page 1. The adapter's load-more callback then advances pageIndex and
 * requests again, and the response callback uses the shared isLoadMore flag and totalCount to
 * decide whether to replace or append rows. The "canWithdraw" extra picks one of two endpoints
 * and, when false, adds role and id filters to the request. On destroy it writes a matching leave
 * row and cancels requests tagged with this activity.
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
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CashOutLogBean;
import com.mimevia.pttlearn.bean.WaitWithdrawDetailFilterParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.WithdrawOrderDetailRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

/**
 * Implements the adapter's load-more listener, so reaching the end of the list drives
 * onLoadMoreRequested.
 */
public class WaitWithdrawDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_wait_or_can)
    TextView tvTitleWaitOrCan;
    @BindView(R.id.tv_type_withdraw_order_detail)
    TextView tvTypeWithdrawOrderDetail;
    @BindView(R.id.tv_amount_wait_withdraw_detail)
    TextView tvAmount;
    @BindView(R.id.rv_wait_withdraw_detail)
    RecyclerView rvWaitWithdrawDetail;
    /**
     * Defaults to true when the extra is absent; it selects the endpoint in getOrderList and
     * decides whether role filters are sent.
     */
    private boolean canWithdraw;
    private WithdrawOrderDetailRvAdapter adapter;
    /**
     * 1-based page number sent with each request; raised before a load-more request.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Running count of rows received so far; it is reset to the first page's size and grown by
     * each appended page, then compared with the server's totalItems to stop paging.
     */
    private int totalCount;
    private String token;
    /**
     * Set when the first load-more fires and not cleared afterwards, so every later reply is
     * handled as an appended page.
     */
    private boolean isLoadMore;
    /**
     * Request body reused across pages; only the page number changes between calls, and paramBean
     * holds the fixed filters.
     */
    private WaitWithdrawDetailFilterParam param;
    private WaitWithdrawDetailFilterParam.ParamBean paramBean;
    /**
     * Entry time in ms, shared by the entry and leave page rows for timestamp, lifeId and stay
     * duration.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_withdraw_detail);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Captured first so the entry row and onDestroy's duration and lifeId all use the same
        // instant.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable table = new PageTable();
        table.setPageName("待提现订单明细");
        table.setPageId("50");
        table.setIdentification("productorder");
        table.setClassName("WaitWithdrawDetailsActivity");
        // Each page row takes the current global sequence number and then advances it, so entry
        // and leave rows across screens get increasing indexes.
        table.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex += 1;
        table.setPageParam("");
        table.setAccountId(MyApplication.accId);
        table.setCompanyId(MyApplication.companyId);
        table.setStatus("进入");
        table.setTimestamp(inTimeMills / 1000 + "");
        table.setSecond("0");
        table.setRemark("");
        // lifeId is the account id plus the entry time in whole seconds; for example, account "a1"
        // entering at 12345678 ms gives "a1-12345".
        table.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(table);
        Intent intent = getIntent();
        canWithdraw = intent.getBooleanExtra("canWithdraw", true);
        param = new WaitWithdrawDetailFilterParam();
        paramBean = new WaitWithdrawDetailFilterParam.ParamBean();
        // type 1 requests cash type 3 and type 2 requests cash type 2; any other value, including
        // the default 0, leaves cashType unset and keeps the layout's title text.
        int type = intent.getIntExtra("type", 0);
        if (type == 1) {
            tvTitleWaitOrCan.setText("可提现金额");
            tvTypeWithdrawOrderDetail.setText("可提现金额");
            paramBean.setCashType(3);
        } else if (type == 2) {
            tvTitleWaitOrCan.setText("待提现金额");
            tvTypeWithdrawOrderDetail.setText("待提现金额");
            paramBean.setCashType(2);
        }
        // Without withdraw rights, the filters passed from the summary screen are forwarded; the
        // dealer id list goes into setDearIds.
        if (!canWithdraw) {
            paramBean.setRoleCode(intent.getStringExtra("roleCode"));
            paramBean.setRoleName(intent.getStringExtra("roleName"));
            paramBean.setCompanyIds((List<String>) intent.getSerializableExtra("companyIds"));
            paramBean.setManagerIds((List<String>) intent.getSerializableExtra("managerIds"));
            paramBean.setDearIds((List<String>) intent.getSerializableExtra("dealerIds"));
        }
        tvAmount.setText(intent.getStringExtra("amount") + "元");
        rvWaitWithdrawDetail.setLayoutManager(new LinearLayoutManager(this));
        pageIndex = 1;
        // 100 is also the threshold the response handler uses to detect the last page.
        pageSize = 100;
        token = SPUtils.getString(this, "STORE_TOKEN", "");
        // Starts empty; rows arrive through setNewData for the first page and addData for later
        // ones.
        adapter = new WithdrawOrderDetailRvAdapter(null);
        rvWaitWithdrawDetail.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps inside the fast-click window are ignored, so one tap opens one detail
                // screen.
                if (!BtnFastClickUtils.isFastClick()) {
                    CashOutLogBean.DataBean.ItemsBean item = (CashOutLogBean.DataBean.ItemsBean) adapter.getItem(position);
                    startActivity(new Intent(WaitWithdrawDetailsActivity.this, OrderDetailActivity.class)
                            .putExtra("orderId", item.getOrderId()));
                }
            }
        });
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list scrolls to its end.
        adapter.setOnLoadMoreListener(this, rvWaitWithdrawDetail);
        getOrderList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so getOrderList sends the next page number.
        pageIndex++;
        isLoadMore = true;
        getOrderList();
    }

    /**
     * Builds the body from the shared param and posts it with the stored token. A first-page reply
     * replaces the list and decides whether load-more is enabled; a later reply appends and either
     * completes or ends load-more.
     */
    private void getOrderList() {
        param.setPageSize(pageSize);
        param.setPageIndex(pageIndex);
        param.setParam(paramBean);
        // canWithdraw picks the endpoint; the second one is used together with the role and id
        // filters set in initData.
        String url = canWithdraw ? "https://api.example:8555/seller/CashoutMobile/CashOutOrderLogPage"
                : "https://api.example:8555/seller/CashoutMobile/CashOutOrderLogPageLook";
        String json = new Gson().toJson(param);
        LogUtils.d("待提现的请求参数:" + json);
        // Tagging with this activity lets onDestroy cancel the call through cancelTag.
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("待提现订单记录:" + response.body());
                            CashOutLogBean cashOutLogBean = new Gson().fromJson(response.body(), CashOutLogBean.class);
                            if (cashOutLogBean != null) {
                                // Code 0 means success; any other code toasts the server message
                                // and, during load-more, rolls the page number back and marks the
                                // load as failed.
                                if (cashOutLogBean.getCode() == 0) {
                                    CashOutLogBean.DataBean data = cashOutLogBean.getData();
                                    if (data != null) {
                                        int totalItems = data.getTotalItems();
                                        List<CashOutLogBean.DataBean.ItemsBean> items = data.getItems();
                                        if (isLoadMore) {
                                            totalCount = totalCount + items.size();
                                            adapter.addData(items);
                                            // A page shorter than 100 is the last one. A full page
                                            // ends paging only when the running count reaches
                                            // totalItems: 200 of 200 ends, while 200 of 250
                                            // completes and waits for the next scroll.
                                            if (items.size() < pageSize) {
                                                //最后一页
                                                adapter.loadMoreEnd(false);
                                            } else {
                                                if (totalCount >= totalItems) {
                                                    adapter.loadMoreEnd(false);
                                                } else {
                                                    adapter.loadMoreComplete();
                                                }
                                            }
                                        } else {
                                            // First page: the count restarts at this page's size.
                                            totalCount = items.size();
                                            // An empty first page hides the list instead of
                                            // showing an empty adapter.
                                            if (items.size() == 0) {
                                                rvWaitWithdrawDetail.setVisibility(View.GONE);
                                            } else {
                                                rvWaitWithdrawDetail.setVisibility(View.VISIBLE);
                                                adapter.setNewData(items);
                                                // Load-more is enabled only when the first page
                                                // holds fewer rows than totalItems, for example 100
                                                // of 250.
                                                if (items.size() < totalItems) {
                                                    adapter.setEnableLoadMore(true);
                                                } else {
                                                    adapter.setEnableLoadMore(false);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong(cashOutLogBean.getMessage());
                                    if (isLoadMore) {
                                        pageIndex--;
                                        adapter.loadMoreFail();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are logged; a failed load-more keeps its page for the retry.
                        LogUtils.d("获取可提现金额onError:" + response.body());
                        if (isLoadMore) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Only the back button is bound here; it closes the screen unless the click falls inside the
     * fast-click window.
     */
    @OnClick({R.id.iv_back_wait_withdraw_detail})
    public void onClick(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_wait_withdraw_detail:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The leave record mirrors the entry record with status changed. Its lifeId uses the entry
        // time, so it equals the entry's.
        super.onDestroy();
        //页面记录
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable table = new PageTable();
        table.setPageName("待提现订单明细");
        table.setPageId("50");
        table.setIdentification("productorder");
        table.setClassName("WaitWithdrawDetailsActivity");
        table.setPageParam("");
        table.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex += 1;
        table.setAccountId(MyApplication.accId);
        table.setCompanyId(MyApplication.companyId);
        table.setStatus("离开");
        long timeMills = System.currentTimeMillis();
        // Stay duration runs from the inTimeMills captured in initData up to now.
        long stayTimeMills = timeMills - inTimeMills;
        table.setTimestamp(timeMills / 1000 + "");
        table.setSecond(ArithUtil.div(stayTimeMills, 1000.0, 3) + "");
        table.setRemark("");
        table.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(table);
        // Drops any list request still tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}

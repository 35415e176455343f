/*
 * Shows the account's balance and a paged list of balance entries, and opens the withdraw screen
 * with the fetched balance. onCreate writes an entry row to the local page table and reads account
 * id, org id and token from preferences. It then sends two POST requests, one for the balance and
 * one for the first page of details. Later pages come from the adapter's load-more callback, which
 * raises pageIndex in the shared request parameter and reuses getAccountDetail; dealBalanceDetail
 * uses isLoadMore to tell a first load from an appended page. onDestroy writes a matching leave
 * row with the time spent and cancels requests tagged with this activity.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.BalanceDetail;
import com.mimevia.pttlearn.bean.BalanceDetailParam;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.adapter.BalanceDetailRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

public class WalletActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_can_use_money)
    TextView tvCanUseMoney;
    @BindView(R.id.rv_wallet_account_detail)
    RecyclerView rvWalletAccountDetail;
    /**
     * Read from preferences in initData with "" as the default; every request sends these values.
     */
    private String accountId;
    private String orgId;
    private String token;

    /**
     * Shared request body for the detail list; its page index must be set before each
     * getAccountDetail call, because that call serializes the current state.
     */
    private BalanceDetailParam balanceDetailParam;
    /**
     * Set to true by the first load-more request and never cleared, so every later response is
     * handled as an appended page.
     */
    private boolean isLoadMore;
    private int pageIndex;
    /**
     * Number of entries held by the adapter; it is compared with the server's totalItems to decide
     * when paging stops.
     */
    private int totalCount;
    private int pageSize;
    private BalanceDetailRvAdapter adapter;
    /**
     * Stays 0.0 until a balance response succeeds, so an early tap on withdraw passes 0.0.
     */
    private float balanceF;

    /**
     * Static handle to the live screen; onDestroy clears it only while it still points at this
     * instance, so an older screen cannot null a newer one.
     */
    public static WalletActivity instence;
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);

        // initData must run before both requests, because they read the ids, the token and
        // balanceDetailParam that it fills in.
        initImmersionBar();
        initDb();
        initData();
        getAccountBalance();
        getAccountDetail();
    }

    /**
     * Stores the entry time that onDestroy uses for the stay duration and for the lifeId, then
     * inserts an entry row.
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();

        pageTable.setPageName("我的钱包");
        pageTable.setPageId("67");
        pageTable.setIdentification("qianbao");
        pageTable.setClassName("WalletActivity");
        // MyApplication.pageIndex is an app-wide counter; each inserted row takes the current
        // value and advances it by one.
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp("" + (inTimeMills / 1000));
        pageTable.setSecond("0");

        pageTable.setRemark("");
        // Built from the account id and the entry second; onDestroy builds the same string from
        // inTimeMills, so the entry row and the leave row share one lifeId.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));

        pageTableDao.insert(pageTable);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.greenBtn)
                .init();
    }

    private void initData() {
        instence=this;

        accountId = SPUtils.getString(this, "ACC_ID", "");
        orgId = SPUtils.getString(this, "ORG_ID", "");
        token = SPUtils.getString(this, "TOKEN", "");

        balanceDetailParam = new BalanceDetailParam();
        pageIndex = 1;
        pageSize = 20;
        balanceDetailParam.setPageIndex(pageIndex);
        balanceDetailParam.setPageSize(pageSize);
        BalanceDetailParam.ParamBean paramBean = new BalanceDetailParam.ParamBean();
        paramBean.setAccountId(accountId);
        paramBean.setOrgId(orgId);
        balanceDetailParam.setParam(paramBean);

        // The adapter starts with no data; rows arrive later through setNewData or addData.
        adapter = new BalanceDetailRvAdapter(null, this);
        rvWalletAccountDetail.setLayoutManager(new LinearLayoutManager(this));
        rvWalletAccountDetail.setAdapter(adapter);
        // Binding the listener to the RecyclerView lets the adapter call onLoadMoreRequested when
        // the list scrolls to its end.
        adapter.setOnLoadMoreListener(this, rvWalletAccountDetail);
    }

    /**
     * 获取账户余额
     */
    private void getAccountBalance() {
        // The ids travel as query parameters and the request has no body.
        String url = "https://im.service.example:8029/api/IM/IM202?accountId=" + accountId + "&orgId=" + orgId;

        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .headers("versionType", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取账户余额:" + response.body());
                        if (response.isSuccessful()) {
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int responseCode = commonResponse.getCode();
                                if (responseCode == 0) {
                                    String data = commonResponse.getData();
                                    if (!TextUtils.isEmpty(data)) {
                                        // The data string is parsed as an integer, and
                                        // ArithUtil.divF is called with divisor 100 and 2 as its
                                        // last argument; that result is both shown and kept for
                                        // the withdraw screen.
                                        int balance = Integer.parseInt(data);
                                        balanceF = ArithUtil.divF(balance, 100.0F, 2);
                                        tvCanUseMoney.setText("" + balanceF);
                                    }
                                } else if (responseCode == 3) {
                                    ReLoginUtils.needReLogin(WalletActivity.this, commonResponse.getMessage());
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取账户余额onError");
                    }
                });
    }

    /**
     * 获取账户明细
     */
    private void getAccountDetail() {
        // The callback parses the response with the same Gson instance that serialized the
        // request.
        Gson gson = new Gson();
        String postJson = gson.toJson(balanceDetailParam);
        LogUtils.d("获取账户明细的请求参数:" + postJson);

        OkGo.<String>post("https://im.service.example:8029/api/IM/IM203")
                .tag(this)
                .headers("token", token)
                .headers("versionType", "1")
                .upJson(postJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("账户明细:" + response.body());
                        if (response.isSuccessful()) {
                            BalanceDetail balanceDetail = gson.fromJson(response.body(), BalanceDetail.class);
                            if (balanceDetail != null) {
                                int responseCode = balanceDetail.getCode();
                                if (responseCode == 0) {
                                    BalanceDetail.DataBean data = balanceDetail.getData();
                                    dealBalanceDetail(data);
                                } else if (responseCode == 3) {
                                    // Rolls the page index back before the user is sent to log in,
                                    // so the page is not skipped later.
                                    onLoadMoreFailed();
                                    ReLoginUtils.needReLogin(WalletActivity.this, balanceDetail.getMessage());
                                } else {
                                    onLoadMoreFailed();
                                    ToastUtils.showLong(balanceDetail.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("账户明细onError");
                        onLoadMoreFailed();
                    }
                });
    }

    /**
     * Example with pageSize 20 and totalItems 45: the first load gets 20 entries, and since 20 <
     * 45 load-more is enabled. Page 2 brings the count to 40, which is still below 45, so
     * loadMoreComplete lets paging go on. Page 3 returns 5, fewer than 20, so loadMoreEnd stops
     * paging.
     */
    private void dealBalanceDetail(BalanceDetail.DataBean data) {
        int totalItems = data.getTotalItems();
        List<BalanceDetail.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount += items.size();
            adapter.addData(items);
            // A short page ends paging even when the count is still below totalItems.
            if (items.size() < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                if (totalCount >= totalItems) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            totalCount = items.size();
            // An empty first page hides the list and leaves the adapter's earlier data untouched.
            if (items.size() == 0) {
                rvWalletAccountDetail.setVisibility(View.GONE);
            } else {
                rvWalletAccountDetail.setVisibility(View.VISIBLE);

                adapter.setNewData(items);
                if (items.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    /**
     * Only a failed load-more changes state: the index goes back one step so the retry asks for
     * the same page, and the adapter shows its failure footer. A failed first load leaves
     * everything as it is.
     */
    private void onLoadMoreFailed() {
        if (isLoadMore) {
            pageIndex--;
            balanceDetailParam.setPageIndex(pageIndex);
            adapter.loadMoreFail();
        }
    }

    @OnClick({R.id.iv_back_wallet, R.id.tv_withdraw_deposit_to_wx})
    public void onViewClicked(View view) {
        // Taps that come too soon after the last one are dropped.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_wallet:
                finish();
                break;

            case R.id.tv_withdraw_deposit_to_wx:
                startActivity(new Intent(this, WithdrawToWxActivity.class)
                        .putExtra("balanceF", balanceF));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();

        pageTable.setPageName("我的钱包");
        pageTable.setPageId("67");
        pageTable.setIdentification("qianbao");
        pageTable.setClassName("WalletActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");

        long outTimeMills = System.currentTimeMillis();
        long dValues = outTimeMills - inTimeMills;
        // The stay in milliseconds is passed to ArithUtil.div with divisor 1000.0 and scale 3, and
        // the result is stored as the second value.
        double sValues = ArithUtil.div(dValues, 1000.0, 3);

        pageTable.setTimestamp("" + (outTimeMills / 1000));
        pageTable.setSecond("" + sValues);

        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));

        pageTableDao.insert(pageTable);

        // Cancelling by tag stops pending callbacks from touching views after the screen is gone.
        OkGo.getInstance().cancelTag(this);

        if (instence == this) {
            instence = null;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and onLoadMoreFailed undoes this if the request
        // fails.
        pageIndex++;
        isLoadMore = true;
        balanceDetailParam.setPageIndex(pageIndex);
        getAccountDetail();
    }
}

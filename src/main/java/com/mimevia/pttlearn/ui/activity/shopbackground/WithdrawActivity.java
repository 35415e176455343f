/*
 * Shows withdrawal totals (withdrawable, already withdrawn and pending) fetched from the server
 * each time the screen resumes, and opens the withdraw form or one of three detail lists. The
 * "canWithdraw" extra chooses the endpoint, whether the withdraw button shows, and whether role
 * and id filters from the intent are sent. Those filters and the fetched amounts are kept in
 * fields and forwarded as extras by onClick. It writes entry and leave rows to the local page
 * table in initData and onDestroy, and cancels its tagged requests on destroy.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CashParamFilter;
import com.mimevia.pttlearn.bean.CashResult;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.io.Serializable;
import java.util.List;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.tv_can_withdraw_money)
    TextView tvCanWithdrawMoney;
    @BindView(R.id.tv_already_withdraw_cash)
    TextView tvAlreadyWithdrawCash;
    @BindView(R.id.tv_wait_withdraw_cash)
    TextView tvWaitWithdrawCash;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;

    /**
     * Read once in onCreate before initData; sent as the Authorization header on each statistics
     * request.
     */
    private String token;
    /**
     * Filled by the statistics reply and null until the first reply succeeds; it is forwarded to
     * the withdraw form and to the withdrawable detail list.
     */
    private String cashoutAmount;
    private boolean canWithdraw;
    /**
     * The role filters are read from the intent only when canWithdraw is false; otherwise they
     * stay null and are forwarded as null extras.
     */
    private String roleCode;
    private String roleName;
    private List<String> companyIds;
    private List<String> managerIds;
    private List<String> dealerIds;
    /**
     * Pending amount from the reply, shown on screen and passed to the pending detail list.
     */
    private String noCashout;
    /**
     * chargedFee and feeRate come from the reply and are passed only to the withdraw form.
     */
    private String chargedFee;
    private String feeRate;
    /**
     * Entry time in ms, used by both page rows for lifeId and by onDestroy for the stay duration.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_store);
        ButterKnife.bind(this);
        token = SPUtils.getString(this, "STORE_TOKEN", "");
        initData();
    }

    private void initData() {
        // Captured first so the entry row and the later leave row share the same start instant.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable table = new PageTable();
        table.setPageName("可提现页面");
        table.setPageId("48");
        table.setIdentification("sawithdrawal");
        table.setClassName("WithdrawActivity");
        // Takes the current global sequence number and advances it for the next page row of any
        // screen.
        table.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex += 1;
        table.setPageParam("");
        table.setAccountId(MyApplication.accId);
        table.setCompanyId(MyApplication.companyId);
        table.setStatus("进入");
        table.setTimestamp(inTimeMills / 1000 + "");
        table.setSecond("0");
        table.setRemark("");
        // Account id plus entry seconds, for example "a1-12345" for 12345678 ms; onDestroy
        // rebuilds the same value.
        table.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(table);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCashOutStatistics();
    }

    private void getCashOutStatistics() {
        Intent intent = getIntent();
        // Defaults to false here, unlike the detail screen's default of true, so a missing extra
        // gives the view without the withdraw button and with filters.
        canWithdraw = intent.getBooleanExtra("canWithdraw", false);
        String url;
        // The request with withdraw rights sends this empty body; only the filtered request
        // carries JSON.
        String json = "";
        if (canWithdraw) {
            tvWithdraw.setVisibility(View.VISIBLE);
            url = "https://api.example:8555/seller/CashoutMobile/CashOutStatistics";
        } else {
            tvWithdraw.setVisibility(View.GONE);
            url = "https://api.example:8555/seller/CashoutMobile/CashOutStatisticsLook";
            CashParamFilter param = new CashParamFilter();
            roleCode = intent.getStringExtra("roleCode");
            roleName = intent.getStringExtra("roleName");
            companyIds = (List<String>) intent.getSerializableExtra("companyIds");
            managerIds = (List<String>) intent.getSerializableExtra("managerIds");
            dealerIds = (List<String>) intent.getSerializableExtra("dealerIds");
            param.setRoleCode(roleCode);
            param.setRoleName(roleName);
            param.setCompanyIds(companyIds);
            param.setManagerIds(managerIds);
            // The dealer id list is sent through setDearIds.
            param.setDearIds(dealerIds);
            json = new Gson().toJson(param);
        }
        LogUtils.d("获取可提现金额:" + url + ",json:" + json);
        // Tagged so onDestroy can cancel the request if it is still pending.
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取可提现金额:" + response.body());
                            CashResult cashResult = new Gson().fromJson(response.body(), CashResult.class);
                            if (cashResult != null) {
                                // Code 0 is success; with any other code the server message is
                                // toasted and the earlier totals stay on screen.
                                if (cashResult.getCode() == 0) {
                                    CashResult.DataBean data = cashResult.getData();
                                    if (data != null) {
                                        // The totals are shown as the server sends them, with no
                                        // formatting.
                                        cashoutAmount = data.getCashoutAmount();
                                        tvCanWithdrawMoney.setText(cashoutAmount);
                                        tvAlreadyWithdrawCash.setText(data.getAlreadyCashout());
                                        noCashout = data.getNoCashout();
                                        tvWaitWithdrawCash.setText(noCashout);
                                        chargedFee = data.getChargedFee();
                                        feeRate = data.getFeeRate();
                                    }
                                } else {
                                    ToastUtils.showLong(cashResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged; the screen keeps whatever totals it already had.
                        LogUtils.d("获取可提现金额onError:" + response.body());
                    }
                });
    }

    @OnClick({R.id.iv_back_withdraw_store, R.id.tv_withdraw, R.id.llt_watch_can_withdraw_money_detail, R.id.llt_watch_already_withdraw_cash, R.id.llt_watch_wait_withdraw_cash})
    public void onClick(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_withdraw_store:
                    finish();
                    break;
                case R.id.tv_withdraw:
                    // The withdraw form gets the full withdrawable amount and the fee values from
                    // the last successful reply.
                    startActivity(new Intent(this, WithdrawToWxStoreActivity.class)
                            .putExtra("allAmount", cashoutAmount)
                            .putExtra("chargedFee", chargedFee)
                            .putExtra("feeRate", feeRate));
                    break;
                // type 1 makes the detail screen list withdrawable records and show the
                // withdrawable total as its header amount.
                case R.id.llt_watch_can_withdraw_money_detail:
                    //查看可提现金额详情
                    startActivity(new Intent(this, WaitWithdrawDetailsActivity.class)
                            .putExtra("amount", cashoutAmount)
                            .putExtra("type", 1)
                            .putExtra("canWithdraw", canWithdraw)
                            .putExtra("roleCode", roleCode)
                            .putExtra("roleName", roleName)
                            .putExtra("companyIds", (Serializable) companyIds)
                            .putExtra("managerIds", (Serializable) managerIds)
                            .putExtra("dealerIds", (Serializable) dealerIds)
                    );
                    break;
                // The already-withdrawn list receives only the filters, with no amount or type.
                case R.id.llt_watch_already_withdraw_cash:
                    //查看已提现金额详情
                    startActivity(new Intent(this, AlreadyWithdrawDetailsActivity.class)
                            .putExtra("canWithdraw", canWithdraw)
                            .putExtra("roleCode", roleCode)
                            .putExtra("roleName", roleName)
                            .putExtra("companyIds", (Serializable) companyIds)
                            .putExtra("managerIds", (Serializable) managerIds)
                            .putExtra("dealerIds", (Serializable) dealerIds)
                    );
                    break;
                // type 2 selects the pending list and shows noCashout as its amount.
                case R.id.llt_watch_wait_withdraw_cash:
                    //查看待提现金额详情
                    startActivity(new Intent(this, WaitWithdrawDetailsActivity.class)
                            .putExtra("amount", noCashout)
                            .putExtra("type", 2)
                            .putExtra("canWithdraw", canWithdraw)
                            .putExtra("roleCode", roleCode)
                            .putExtra("roleName", roleName)
                            .putExtra("companyIds", (Serializable) companyIds)
                            .putExtra("managerIds", (Serializable) managerIds)
                            .putExtra("dealerIds", (Serializable) dealerIds)
                    );
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //页面记录
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable table = new PageTable();
        table.setPageName("可提现页面");
        table.setPageId("48");
        table.setIdentification("sawithdrawal");
        table.setClassName("WithdrawActivity");
        table.setPageParam("");
        // The leave record takes the next sequence number and uses the leave time for timestamp,
        // and the entry time for lifeId.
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
        // Drops any statistics request still tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}

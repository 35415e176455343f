/*
 * Confirms a submitted shop withdrawal by fetching the payout account from the server and showing
 * it. It also logs entry and leave rows for the screen in the local page table. onCreate binds
 * views, writes the entry row via initDb, then requests the account, whose callback fills the
 * single bound text view. inTimeMills, set in initDb, links entry to onDestroy, which writes the
 * leave row with the stay length and cancels the pending request.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CashOutAccount;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

/**
 * description： 商铺提现申请成功
 */

public class StoreWithdrawSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_withdraw_bank_card)
    TextView tvWithdrawBankCard;

    /**
     * Entry time in ms; the stay length and both rows' lifeId derive from it.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_withdraw_success);
        initImmersionBar();
        // Binding must come before getBankAccount, whose callback sets tvWithdrawBankCard.
        ButterKnife.bind(this);
        initDb();
        getBankAccount();
    }

    /**
     * Inserts the entry row on the calling thread and uses one value of the shared pageIndex
     * counter.
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao tableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("提现申请成功");
        pageTable.setPageId("58");
        pageTable.setIdentification("satixians");
        pageTable.setClassName("StoreWithdrawSuccessActivity");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // Unlike ShopMsgActivity, which reads MyApplication.lifeId, this lifeId is built from the
        // account id and the entry second, e.g. accId "12" with inTimeMills 250900 gives "12-250".
        long timestamp = inTimeMills / 1000;
        pageTable.setLifeId(MyApplication.accId + "-" + timestamp);
        tableDao.insert(pageTable);
    }

    /**
     * 获取提现的银行账号
     */
    private void getBankAccount() {
        // Posts with no body, only the STORE_TOKEN header, which is empty if no token is saved.
        String authorization = SPUtils.getString(this, "STORE_TOKEN", "");
        OkGo.<String>post("https://api.example:8555/seller/CashoutMobile/CashOutAccountList")
                .tag(this)
                .headers("Authorization", authorization)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("提现的银行卡号:" + response.body());
                            // An empty body parses to null and is skipped; a nonzero code shows
                            // the server message as a toast instead of updating the view.
                            CashOutAccount cashOutAccount = new Gson().fromJson(response.body(), CashOutAccount.class);
                            if (cashOutAccount != null) {
                                if (cashOutAccount.getCode() == 0) {
                                    CashOutAccount.DataBean data = cashOutAccount.getData();
                                    if (data != null) {
                                        // A null outAccount leaves the text view empty.
                                        String outAccount = data.getOutAccount();
                                        tvWithdrawBankCard.setText(outAccount);
                                    }
                                } else {
                                    ToastUtils.showLong(cashOutAccount.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged, so the account line keeps its layout text.
                        LogUtils.d("提现是否成功onError:" + response.body());
                    }
                });
    }

    /**
     * Replaces the base status bar setup with a colorF5 bar and dark status icons, and
     * fitsSystemWindows keeps the layout below the status bar.
     */
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorF5)
                .init();
    }

    @OnClick(R.id.tv_finish_withdraw)
    public void onViewClicked() {
        finish();
    }

    /**
     * The leave row's lifeId uses the entry second, so it equals the enter row's. For example,
     * entering at 100 s gives "7-100" on both rows.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PageTableDao tableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("提现申请成功");
        pageTable.setPageId("58");
        pageTable.setIdentification("satixians");
        pageTable.setClassName("StoreWithdrawSuccessActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        // The leave timestamp is cut to whole seconds, while the stay uses the full millisecond
        // difference.
        long timestamp = System.currentTimeMillis();
        long stayTimeMills = timestamp - inTimeMills;
        long timeSecond = timestamp / 1000;
        pageTable.setTimestamp(timeSecond + "");
        pageTable.setSecond(ArithUtil.div(stayTimeMills, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        tableDao.insert(pageTable);
        OkGo.getInstance().cancelTag(this);
    }

}

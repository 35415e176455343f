/*
 * Shows the cash-out records for one year, adds up their amounts into a total, and lets the user
 * pick another year to reload. It also writes an enter row and a leave row to the local page
 * table. The canWithdraw intent extra decides which endpoint is called, and whether role and
 * company filters are copied from the intent into the shared filterParam. After setup, the year is
 * the only filter field that changes. Each change of year posts the same filterParam again through
 * getCashDatas, whose callback updates the list, the empty-state view and the total.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CashLogs;
import com.mimevia.pttlearn.bean.CashOutLogListFilterParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.BillingDetailRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlreadyWithdrawDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_select_year_billing_detail)
    TextView tvSelectYearBillingDetail;
    /**
     * Read from shared preferences under STORE_TOKEN, with an empty string if it is absent, and
     * sent as the Authorization header on every list request.
     */
    private String token;

    /**
     * Four-digit year string of the data loaded last; the picker compares against it so that
     * picking the same year sends no request.
     */
    private String hisYear;

    @BindView(R.id.tv_money_billing_detail)
    TextView tvMoneyBillingDetail;

    @BindView(R.id.rv_billing_detail)
    RecyclerView rvBillingDetail;
    @BindView(R.id.tv_no_billing_detail)
    TextView tvNobillingDetail;

    private BillingDetailRvAdapter detailRvAdapter;

    /**
     * Request body reused for every load; initData fills it once, and afterwards only the year is
     * changed.
     */
    private CashOutLogListFilterParam filterParam;
    /**
     * Defaults to false when the extra is missing; false selects the CashOutLogListLook endpoint
     * and copies the intent filters.
     */
    private boolean canWithdraw;

    /**
     * Entry time in milliseconds; onDestroy subtracts it from the leave time to get the stay
     * duration.
     */
    private long inTimeMills;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_details);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Runs after ButterKnife.bind in onCreate, because it uses the bound RecyclerView and
     * TextViews.
     */
    private void initData() {
        inTimeMills = System.currentTimeMillis();
        //添加到数据库
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("账单明细");
        pageTable.setPageId("49");
        pageTable.setIdentification("saorderList");
        pageTable.setClassName("AlreadyWithdrawDetailsActivity");
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        // The index is read before it is incremented, so this row and the leave row in onDestroy
        // get distinct sequential numbers.
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Integer division truncates to whole seconds, e.g. 5999 ms gives "5".
        pageTable.setTimestamp(inTimeMills/1000+"");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);

        Intent intent = getIntent();
        canWithdraw = intent.getBooleanExtra("canWithdraw", false);
        rvBillingDetail.setLayoutManager(new LinearLayoutManager(this));

        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        hisYear = nowYear + "";
        tvSelectYearBillingDetail.setText(nowYear + "年");
        token = SPUtils.getString(this, "STORE_TOKEN", "");

        filterParam = new CashOutLogListFilterParam();
        filterParam.setState(-1);
        filterParam.setYearTime(hisYear);
        filterParam.setMonthTime("");
        filterParam.setStateTime("");
        // These filters are only sent on the lookup path; missing extras leave null fields, and
        // the lists are cast without a type check.
        if (!canWithdraw) {
            filterParam.setRoleCode(intent.getStringExtra("roleCode"));
            filterParam.setRoleName(intent.getStringExtra("roleName"));
            filterParam.setCompanyIds((List) intent.getSerializableExtra("companyIds"));
            filterParam.setManagerIds((List) intent.getSerializableExtra("managerIds"));
            filterParam.setDearIds((List) intent.getSerializableExtra("dealerIds"));
        }


        // The adapter starts with no data; getCashDatas later fills it through setNewData.
        detailRvAdapter = new BillingDetailRvAdapter(null);
        rvBillingDetail.setAdapter(detailRvAdapter);

        // The first load always uses the current year set just above.
        getCashDatas();

    }

    /**
     * Serializes filterParam to JSON and posts it; the request is tagged with this activity so
     * onDestroy can cancel it.
     */
    private void getCashDatas() {
        String url = canWithdraw ? "https://api.example:8555/seller/CashoutMobile/CashOutLogList"
                : "https://api.example:8555/seller/CashoutMobile/CashOutLogListLook";
        Gson gson = new Gson();
        String postJsonParams = gson.toJson(filterParam);
        LogUtils.d("获取账单详情的请求参数:" + postJsonParams);
        OkGo.<String>post(url).tag(this)
                .headers("Authorization", token)
                .upJson(postJsonParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取账单列表:" + response.body());
                            Gson gson = new Gson();
                            CashLogs cashLogs = gson.fromJson(response.body(), CashLogs.class);
                            // A null parse result is ignored, and so is a non-2xx response,
                            // leaving the screen as it was.
                            if (cashLogs != null) {
                                if (cashLogs.getCode() == 0) {
                                    List<CashLogs.DataBean> dataBeans = cashLogs.getData();
                                    // An empty or null list switches to the empty-state view and
                                    // shows a total of 0.
                                    if (dataBeans != null && dataBeans.size() > 0) {
                                        tvNobillingDetail.setVisibility(View.GONE);
                                        rvBillingDetail.setVisibility(View.VISIBLE);
                                        detailRvAdapter.setNewData(dataBeans);
                                        // Blank amounts are skipped, but a non-numeric amount
                                        // makes Double.parseDouble throw NumberFormatException.
                                        // For example, "12.5" plus "7.5" gives 20.0, shown as
                                        // "20.0元" because a double is concatenated.
                                        double totalCash = 0;
                                        for (int i = 0; i < dataBeans.size(); i++) {
                                            String cashAmount = dataBeans.get(i).getCashAmount();
                                            if (!TextUtils.isEmpty(cashAmount)) {
                                                totalCash = ArithUtil.add(totalCash, Double.parseDouble(cashAmount));
                                            }
                                        }
                                        tvMoneyBillingDetail.setText(totalCash + "元");
                                    } else {
                                        tvMoneyBillingDetail.setText("0元");
                                        tvNobillingDetail.setVisibility(View.VISIBLE);
                                        rvBillingDetail.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A non-zero code only shows a toast; the list and total from
                                    // the previous year stay on screen.
                                    ToastUtils.showLong(cashLogs.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged, so the views keep their previous contents.
                        LogUtils.d("获取可提现金额onError:" + response.body());
                    }
                });

    }

    @OnClick({R.id.iv_back_billing_details, R.id.llt_select_year_billing_detail})
    public void onClick(View view) {
        // Taps that come too soon after the previous one are dropped.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_billing_details:
                    finish();
                    break;
                case R.id.llt_select_year_billing_detail:
                    showSelectDateDialog();
                    break;
            }
        }
    }


    /**
     * If today falls in year Y, the allowed range runs from the same day in Y-2 to today, so the
     * years Y-2, Y-1 and Y can be chosen. The picker opens on today.
     */
    private void showSelectDateDialog() {
        Calendar minCalendar = Calendar.getInstance();
        int minYear = minCalendar.get(Calendar.YEAR);
        int minMonth = minCalendar.get(Calendar.MONTH);
        int minDay = minCalendar.get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        startDate.set(minYear - 2, minMonth, minDay);
        Calendar endDate = Calendar.getInstance();
        endDate.set(minYear, minMonth, minDay);

        // Only the first flag, the year column, is true, so the picker shows years only.
        boolean[] types = new boolean[]{true, false, false, false, false, false};
        TimePickerBuilder selectDatePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy");
                String time = timeFormat.format(date);
                // A new request is sent only when the year changes; hisYear is updated first so
                // that a repeated pick is skipped.
                if (!hisYear.equals(time)) {
                    hisYear = time;
                    tvSelectYearBillingDetail.setText(time + "年");
                    filterParam.setYearTime(time);
                    getCashDatas();
                }
            }
        });
        selectDatePicker.setType(types).setRangDate(startDate, endDate).setDate(endDate);
        TimePickerView dialog = selectDatePicker.isDialog(false).build();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Writes the leave row that pairs with the enter row from initData. The stay time is given
        // in seconds to three decimals, e.g. 12345 ms gives 12.345.
        super.onDestroy();

        //记录离开页面事件表
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("账单明细");
        pageTable.setPageId("49");
        pageTable.setIdentification("saorderList");
        pageTable.setClassName("AlreadyWithdrawDetailsActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long nowMillis = System.currentTimeMillis();
        long stayTimeMills = nowMillis - inTimeMills;
        pageTable.setTimestamp(nowMillis/1000+"");
        pageTable.setSecond(ArithUtil.div(stayTimeMills,1000.0,3)+"");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
        // Cancels any list request still in flight, so its callback does not touch this activity's
        // views after destroy.
        OkGo.getInstance().cancelTag(this);
    }
}

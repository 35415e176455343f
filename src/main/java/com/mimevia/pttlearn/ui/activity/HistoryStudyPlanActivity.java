/*
 * Shows the user's study plans for one month and lets them pick another month from a year-month
 * picker. The default month is the last completed month. onCreate records an entry row in the
 * local page table, works out that default month, then posts it to the study-plan service. The
 * reply is filtered to plans that have results and shown in a list, or an empty-state layout is
 * shown instead. Choosing a different month updates the label and repeats the request. onDestroy
 * records a leave row with the time spent, then cancels requests tagged with this activity.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.StudyPlanNew;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.adapter.HistoryStudyPlanRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 历史学习计划页面
 */
public class HistoryStudyPlanActivity extends BaseActivity {
    @BindView(R.id.rv_history_study_plan)
    RecyclerView rvHistoryStudyPlan;
    @BindView(R.id.llt_no_data_history_study_plan)
    LinearLayout lltNoDataHistoryStudyPlan;
    @BindView(R.id.tv_month_history_plan)
    TextView tvMonthHistoryPlan;
    /**
     * year and month hold the current date, with month zero-based as Calendar gives it. endYear
     * and endMonth are the last completed month, also zero-based, and serve as the picker's upper
     * bound.
     */
    private int year, month,endYear,endMonth;
    /**
     * The month being queried and shown, as yyyy-MM. Both initData and the picker produce this
     * zero-padded form, so the two can be compared as strings.
     */
    private String monthYear;
    /**
     * Entry time in milliseconds, set in initDb and used in onDestroy to compute how long the page
     * was open.
     */
    private long inTimeMills;

    /**
     * Order matters here: views must be bound before initData writes the label, and initData must
     * set monthYear before getStudyPlan sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_study_plan);
        ButterKnife.bind(this);
        initImmersionBar();
        initDb();
        initData();
        getStudyPlan();
    }

    /**
     * Inserts an entry row for this page into the local page table and remembers the entry time.
     * Each row takes the current shared pageIndex and then increments it, so every row written
     * here or in onDestroy gets a fresh index.
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao dao = EntityManager.getInstance().getPageTableDao();
        PageTable bean = new PageTable();
        bean.setPageName("历史学习计划");
        bean.setPageId("59");
        bean.setIdentification("historyxuexiplan");
        bean.setClassName("HistoryStudyPlanActivity");
        bean.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex = MyApplication.pageIndex + 1;
        bean.setPageParam("");
        bean.setAccountId(MyApplication.accId);
        bean.setCompanyId(MyApplication.companyId);
        bean.setStatus("进入");
        // The timestamp is stored in whole seconds. The second field is 0 on entry, and the real
        // duration goes on the leave row.
        bean.setTimestamp(inTimeMills / 1000 + "");
        bean.setSecond(0 + "");
        bean.setRemark("");
        long inTime = inTimeMills / 1000;
        bean.setLifeId(MyApplication.lifeId);
        dao.insert(bean);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        rvHistoryStudyPlan.setLayoutManager(new LinearLayoutManager(this));
        //获取当前年月
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so this value read as a one-based number already names
        // last month: in March it is 2, which gives "-02" for February.
        month = calendar.get(Calendar.MONTH);
        LogUtils.d("year:" + year + ",month:" + month);
        // January (0) has no earlier month in the same year, so the default rolls back to December
        // of the previous year, with endMonth 11.
        if (month==0){
            endYear=year-1;
            endMonth=11;
            monthYear = (year - 1) + "-12";
        }else {
            endYear=year;
            // endMonth is the zero-based form of the same last month, e.g. 1 for February when
            // month is 2.
            endMonth=month-1;
            // Single digits are padded so the text matches the picker's yyyy-MM format, e.g. month
            // 9 gives "-09" and month 10 gives "-10".
            if (month < 10) {
                monthYear = year + "-0" + month;
            }else {
                monthYear = year + "-" + month;
            }
        }

        tvMonthHistoryPlan.setText(monthYear);
    }

    /**
     * 获取学习计划数据
     */
    private void getStudyPlan() {
        // The saved login token goes in the header. An empty string is sent if none is stored.
        String token = SPUtils.getString(this, "TOKEN", "");
        // The request is tagged with this activity so onDestroy can cancel it. The month and a
        // fixed coutype of 2 are sent as parameters.
        OkGo.<String>post("https://api.example:8021/api/Study/S091")
                .tag(this)
                .headers("token", token)
                .params("monthTime", monthYear)
                .params("coutype", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取历史学习计划:" + response.body());
                            Gson gson = new Gson();
                            // Gson returns null for an empty body, and the next check turns that
                            // into a silent return.
                            StudyPlanNew spn = gson.fromJson(response.body(), StudyPlanNew.class);
                            if (spn == null)
                                return;
                            int code = spn.getCode();
                            // Code 0 carries the list. Code 3 is only logged, with no toast. Any
                            // other code shows the server message to the user.
                            if (code == 0) {
                                List<StudyPlanNew.DataBean> data = spn.getData();
                                // A non-empty list still goes through dealData, which switches
                                // back to the empty state if no entry has results.
                                if (data != null && data.size() != 0) {//有数据
                                    lltNoDataHistoryStudyPlan.setVisibility(View.GONE);
                                    rvHistoryStudyPlan.setVisibility(View.VISIBLE);
                                    //处理数据
                                    dealData(data);
                                } else {//暂无历史学习计划
                                    lltNoDataHistoryStudyPlan.setVisibility(View.VISIBLE);
                                    rvHistoryStudyPlan.setVisibility(View.GONE);
                                }
                            } else if (code == 3) {
                                LogUtils.d("获取历史学习计划:" + spn.getMessage());
                            } else {
                                ToastUtils.showLong(spn.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取历史学习计划onError:" + response.body());
                    }
                });
    }

    /**
     * 处理数据，只保留有学习计划结果的项
     */
    private void dealData(List<StudyPlanNew.DataBean> data) {
        List<StudyPlanNew.DataBean> totalList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            StudyPlanNew.DataBean dataBean = data.get(i);
            List<StudyPlanNew.DataBean.StudyplanresultBean> resultBeans = dataBean.getStudyplanresult();
            if (resultBeans != null && resultBeans.size() > 0) {//需要显示的
                totalList.add(dataBean);
            }
        }
        if (totalList.size() == 0) {//暂无数据
            rvHistoryStudyPlan.setVisibility(View.GONE);
            lltNoDataHistoryStudyPlan.setVisibility(View.VISIBLE);
        } else {
            rvHistoryStudyPlan.setVisibility(View.VISIBLE);
            lltNoDataHistoryStudyPlan.setVisibility(View.GONE);
            // A new adapter is built on every call, replacing any list from a previously chosen
            // month.
            HistoryStudyPlanRvAdapter adapter = new HistoryStudyPlanRvAdapter(this, totalList);
            rvHistoryStudyPlan.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        }
    }

    /**
     * Both clicks are dropped when BtnFastClickUtils reports a click too soon after the previous
     * one, so rapid taps don't finish twice or open several pickers.
     */
    @OnClick({R.id.iv_back_history_study_plan, R.id.rlt_month_history_plan})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_history_study_plan:
                finish();
                break;
            case R.id.rlt_month_history_plan:
                showSelectDateDialog();
                break;
        }
    }


    /**
     * 弹出日期选择框
     */
    private void showSelectDateDialog() {
        // The range runs from two years before the last completed month up to that month, so the
        // current month can't be chosen. Only year and month are shown; the day is the 1st, which
        // every month has, so a short month never rolls over into the next.
        final int day = 1;
        Calendar startDate = Calendar.getInstance();
        // Month fields are zero-based, matching endMonth. For example, endMonth 1 with endYear Y
        // bounds the picker from February of Y-2 to February of Y.
        startDate.set(endYear - 2, endMonth, day);
        Calendar endDate = Calendar.getInstance();
        endDate.set(endYear, endMonth, day);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formatting as yyyy-MM gives the same zero-padded text as initData, so equal
                // months compare equal and no request is sent when the selection is unchanged.
                String monthTime = new SimpleDateFormat("yyyy-MM").format(date);
                if (!monthYear.equals(monthTime)) {
                    monthYear = monthTime;
                    tvMonthHistoryPlan.setText(monthYear);
                    getStudyPlan();
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .isDialog(false)
                .build();

        pvTime.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes the leave row with the same page identity as initDb, taking the next pageIndex.
        PageTableDao dao = EntityManager.getInstance().getPageTableDao();
        PageTable bean = new PageTable();
        bean.setPageName("历史学习计划");
        bean.setPageId("59");
        bean.setIdentification("historyxuexiplan");
        bean.setClassName("HistoryStudyPlanActivity");
        bean.setPageParam("");
        bean.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex = MyApplication.pageIndex + 1;
        bean.setAccountId(MyApplication.accId);
        bean.setCompanyId(MyApplication.companyId);
        bean.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        long duration = (outTimeMills - inTimeMills);
        long outTime = outTimeMills / 1000;
        bean.setTimestamp(outTime + "");
        // Seconds spent are the elapsed milliseconds divided by 1000.0 with scale 3, e.g. 12345 ms
        // gives 12.345.
        bean.setSecond(ArithUtil.div(duration, 1000.0, 3) + "");
        bean.setRemark("");
        // lifeId is MyApplication.lifeId, as on the enter row.
        bean.setLifeId(MyApplication.lifeId);
        dao.insert(bean);
        // Cancels any outstanding request tagged with this activity, so a pending reply's callback
        // is not run for the closing page.
        OkGo.getInstance().cancelTag(this);
    }
}

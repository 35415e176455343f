/*
 * Shows the user's exam papers in two tabs, all papers and wrong-answer papers, under a label with
 * the paper count, and writes an entry row and a leave row for the screen into the local page
 * table. onCreate binds the views, then initDb records the entry time and entry row, then initData
 * sets the count from the intent, builds the fragment and title lists the pager adapter reads, and
 * picks the start tab. When the "page" extra is empty, getAllExam fetches the full paper list and
 * replaces the count with its size. onDestroy writes the matching leave row, paired to the entry
 * row through a lifeId built from the same entry second.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ExamRecordResult;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.fragment.AllExamFragment;
import com.mimevia.pttlearn.ui.fragment.WrongExamFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的考试
 */
public class ExamActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null until then, so nothing may touch these views
     * before that call.
     */
    @BindView(R.id.tv_count_exam_activity)
    TextView tvCountExam;
    @BindView(R.id.tab_exam)
    TabLayout tabExam;
    @BindView(R.id.vp_exam)
    ViewPager vpExam;

    /**
     * fragments and titles are parallel lists indexed by pager position. They must be filled
     * before the adapter is set, because the adapter reads them directly.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        ButterKnife.bind(this);
        initImmersionBar();
        // initDb runs first so inTimeMills is set before anything else. onDestroy needs it for
        // both the duration and the lifeId.
        initDb();
        initData();
    }

    /**
     * Entry time in milliseconds. If initDb never ran it stays 0, and onDestroy would then measure
     * from the epoch.
     */
    private long inTimeMills;

    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("考试课程数");
        pageTable.setPageId("65");
        pageTable.setIdentification("kaoshi");
        pageTable.setClassName("ExamActivity");
        // pageIndex is a counter shared through MyApplication. Each row takes its current value
        // and then increments it, so rows from all pages get rising indexes in write order.
        pageTable.setPageIndex(""+MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long inTimeSeconds = inTimeMills / 1000;
        // Built from the entry second, truncated by integer division. For example, 1234567890 ms
        // gives accId followed by "-1234567", and onDestroy rebuilds the same id for the leave
        // row.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeSeconds);
        pageTableDao.insert(pageTable);
    }

    private void initData() {
        Intent intent = getIntent();
        // Falls back to 0 when the caller passes no count.
        int examCount = intent.getIntExtra("examCount", 0);
        String page = intent.getStringExtra("page");

        // Shown at once. It stays unless getAllExam later succeeds with a non-null list.
        tvCountExam.setText(examCount + "");

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("全部试卷");
        titles.add("错题试卷");
        AllExamFragment allExamFragment = AllExamFragment.newInstance();
        WrongExamFragment wrongExamFragment = WrongExamFragment.newInstance();
        fragments.add(allExamFragment);
        fragments.add(wrongExamFragment);

        vpExam.setAdapter(new ExamVpAdapter(getSupportFragmentManager()));
        // The tab labels come from getPageTitle, that is, from the titles list.
        tabExam.setupWithViewPager(vpExam);
        //根据page判断显示全部试卷还是错题试卷
        if (TextUtils.isEmpty(page)) {
            getAllExam();
        } else if ("2".equals(page)) {
            // Index 1 is the wrong-answer fragment, per the order in which the lists were filled.
            vpExam.setCurrentItem(1);
        }
    }

    /**
     * 获取全部试卷，显示试卷数量
     */
    private void getAllExam() {
        // An empty string is sent as the token header when none is cached.
        String tokenSp = SPUtils.getString(ExamActivity.this, "TOKEN", "");    //拿缓存中的token
        String url = "https://learn.example:8021/api/Study/S038?TestType=1";  //全部试卷:1
        // The tag ties the request to this activity, so it can be cancelled through OkGo by that
        // tag.
        OkGo.<String>post(url)
                .tag(ExamActivity.this)                            //请求的 tag, 主要用于取消对应的请求
                .headers("token", tokenSp)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取全部考试试卷:" + response.body());
                            // Gson returns null for an empty body, which the next check covers.
                            ExamRecordResult result = new Gson().fromJson(response.body(), ExamRecordResult.class);
                            if (result != null) {
                                int code = result.getCode();
                                if (code == 0) {
                                    List<ExamRecordResult.DataBean> data = result.getData();
                                    if (data != null) {
                                        int size = data.size();
                                        // The label shows the number of list entries. For example,
                                        // a data list of 7 items sets it to "7".
                                        tvCountExam.setText(size + "");
                                    }
                                } else if (code == 3) {
                                    LogUtils.d("考试界面:" + result.getMessage());
                                } else {
                                    ToastUtils.showLong(result.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged, so the label keeps the count from the intent.
                        LogUtils.d("获取全部考试试卷onError:" + response.body());
                    }
                });
    }

    @OnClick(R.id.iv_back_exam)
    public void onViewClicked() {
        finish();
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed. The other page
     * goes no further than STARTED.
     */
    public class ExamVpAdapter extends FragmentPagerAdapter {
        public ExamVpAdapter(@NonNull FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initData rather than creating new ones.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        // Writes the matching leave row. Second is the elapsed time in seconds to 3 decimals, e.g.
        // 12345 ms gives 12.345. The timestamp uses the leave time; lifeId uses the entry second.
        super.onDestroy();
        // Every field except status, index, timestamp and second mirrors initDb, so the two rows
        // describe the same page visit.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("考试课程数");
        pageTable.setPageId("65");
        pageTable.setIdentification("kaoshi");
        pageTable.setClassName("ExamActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(""+MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long timeMillis = System.currentTimeMillis();
        long time = timeMillis - inTimeMills;
        long timeS = timeMillis / 1000;
        pageTable.setTimestamp(timeS + "");
        pageTable.setSecond(ArithUtil.div(time, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }
}

/*
 * Shows the company-zone study ranking as five tabs, each backed by a fragment, and writes a
 * page-visit record on entry and on exit. onCreate binds the views, sets up the status bar,
 * inserts an "entered" PageTable row, then fills the fragment and title lists and hands them to
 * the pager adapter. onDestroy inserts the matching "left" row, with a stay length computed from
 * inTimeMills, so initDb must have run before the activity is destroyed. Each record takes the
 * current MyApplication.pageIndex and then increments it.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.fragment.studyrankcompany.BranchCompanyRankFragment;
import com.mimevia.pttlearn.ui.fragment.studyrankcompany.ClassCompanyRankFragment;
import com.mimevia.pttlearn.ui.fragment.studyrankcompany.FarmCompanyRankFragment;
import com.mimevia.pttlearn.ui.fragment.studyrankcompany.StudentStudyCompanyRankFragment;
import com.mimevia.pttlearn.ui.fragment.studyrankcompany.StudyCompanyRankFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业专区学习排行榜（分院，班级，猪场，学员，学习）
 */
public class StudyRankCompanyActivity extends BaseActivity {
    @BindView(R.id.tab_study_rank)
    TabLayout tabStudyRank;
    @BindView(R.id.vp_study_rank)
    CustomViewPager vpStudyRank;
    private String token;
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Entry time in milliseconds. The exit record's duration and the lifeId of both records derive
     * from it.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_rank_company);

        // Binding comes before initData, which uses the pager and tab fields; those fields stay
        // null until bound.
        ButterKnife.bind(this);
        initStatusBar();
        initDb();
        initData();
    }


    /**
     * 记录进入页面
     */
    private void initDb() {
        // Stored timestamps are whole seconds by integer division, so 12345678 ms becomes "12345".
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("企业专区学习排行榜");
        pageTable.setPageId("94");
        pageTable.setIdentification("eaetudyRanking");
        pageTable.setClassName("StudyRankCompanyActivity");
        // The index is the counter's value before the increment, written as a string.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        // An entry row always has zero stay time; only the exit row carries the real duration.
        pageTable.setSecond(0 + "");
        pageTable.setRemark("");
        // lifeId is account id plus "-" plus entry seconds. The leave record uses the same entry
        // seconds, so the two ids match.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(pageTable);
    }

    /**
     * 初始化沉浸式状态栏
     */
    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .init();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        token = SPUtils.getString(StudyRankCompanyActivity.this, "TOKEN", "");

        // Titles and fragments are added in the same order because the adapter looks both up by
        // position. Entry i's title labels entry i's fragment, and the two lists must stay the
        // same length.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("分院");
        titles.add("班级");
        titles.add("猪场");
        titles.add("学员");
        titles.add("学习");

        fragments.add(BranchCompanyRankFragment.newInstance());
        fragments.add(ClassCompanyRankFragment.newInstance());
        fragments.add(FarmCompanyRankFragment.newInstance());
        fragments.add(StudentStudyCompanyRankFragment.newInstance());
        fragments.add(StudyCompanyRankFragment.newInstance());

        vpStudyRank.setAdapter(new StudyRankVpAdapter(getSupportFragmentManager()));
        // With five pages the limit is 4, so the pager keeps every page alive once it is created
        // and switching tabs does not rebuild fragments.
        vpStudyRank.setOffscreenPageLimit(fragments.size() - 1);
        // One tab is built per adapter page, and each tab is titled by getPageTitle.
        tabStudyRank.setupWithViewPager(vpStudyRank);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the OkGo requests tagged with this activity so their callbacks do not run after
        // it is gone.
        OkGo.getInstance().cancelTag(this);
        // 记录离开页面及停留时长
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("企业专区学习排行榜");
        pageTable.setPageId("94");
        pageTable.setIdentification("eaetudyRanking");
        pageTable.setClassName("StudyRankCompanyActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Duration is measured from the entry time captured in initDb, not from this record's own
        // timestamp.
        long timeMills = outTimeMills - inTimeMills;
        pageTable.setTimestamp(outTimeMills / 1000 + "");
        pageTable.setSecond(ArithUtil.div(timeMills, 1000.0, 3) + "");
        pageTable.setRemark("");
        // lifeId reuses the entry second, so it equals the entry row's lifeId and pairs the two
        // records.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(pageTable);
    }

    @OnClick({R.id.iv_back_study_rank})
    public void onViewClicked(View view) {
        // Returns early when BtnFastClickUtils.isFastClick reports a fast click.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_study_rank:
                finish();
                break;
        }
    }

    /**
     * An inner class, so it reads the activity's fragments and titles lists directly. Both lists
     * must be filled before this adapter is set on the pager.
     */
    public class StudyRankVpAdapter extends FragmentPagerAdapter {

        public StudyRankVpAdapter(FragmentManager fm) {
            // With this behavior only the visible tab's fragment reaches the resumed state; the
            // offscreen ones are held at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initData rather than a new one. FragmentPagerAdapter
            // calls this only when the fragment manager holds no fragment for that position.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}

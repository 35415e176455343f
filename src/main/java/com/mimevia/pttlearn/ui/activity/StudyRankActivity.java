/*
 * Hosts three ranking fragments in a CustomViewPager with matching tabs, and logs enter and leave
 * rows to the page table. onCreate sets the status bar, then initDb saves inTimeMills and inserts
 * an entry row. initData then builds the parallel titles and fragments lists that the inner
 * adapter reads by position. onDestroy inserts a leave row with the stay length and cancels
 * requests tagged with this activity. Both rows take their lifeId from MyApplication.lifeId, not
 * from the entry time.
 */
package com.mimevia.pttlearn.ui.activity;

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
import com.mimevia.pttlearn.ui.fragment.studyrank.BranchRankFragment;
import com.mimevia.pttlearn.ui.fragment.studyrank.StudyCenterTimeRankFragment;
import com.mimevia.pttlearn.ui.fragment.studyrank.StudyTotalTimeFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class StudyRankActivity extends BaseActivity {
    @BindView(R.id.tab_study_rank)
    TabLayout tabStudyRank;
    @BindView(R.id.vp_study_rank)
    CustomViewPager vpStudyRank;

    private String token;//登录时的token

    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Entry time in milliseconds set by initDb; onDestroy subtracts it to get the stay length.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_rank);
        ButterKnife.bind(this);


        initStatusBar();
        initDb();
        initData();

    }

    private void initDb(){
        // Must be set before the row is built, since the timestamp below is derived from it.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("学习排行榜");
        pageTable.setPageId("73");
        pageTable.setIdentification("paihangbang");
        pageTable.setClassName("StudyRankActivity");
        // Takes the shared MyApplication.pageIndex counter value and then increments it, so each
        // row gets its own number.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long enterTimeStamp = inTimeMills / 1000;
        // Uses the shared MyApplication.lifeId, and the leave row uses the same value, so the two
        // rows pair on it.
        pageTable.setLifeId(MyApplication.lifeId);

        pageTableDao.insert(pageTable);
    }

    private void initStatusBar() {
        // Sizes the top_view placeholder to the status bar height.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .init();
    }

    private void initData() {
        token = SPUtils.getString(this, "TOKEN", "");

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("学员");
        titles.add("学习中心");
        titles.add("分院");

        // Fragment positions must match the titles list order, since the adapter indexes both
        // lists by the same position.
        fragments.add(StudyTotalTimeFragment.newInstance());

        fragments.add(StudyCenterTimeRankFragment.newInstance());

        fragments.add(BranchRankFragment.newInstance());

        vpStudyRank.setAdapter(new StudyRankVpAdapter(getSupportFragmentManager()));
        // With three pages, a limit of 2 keeps both other pages alive from any tab.
        vpStudyRank.setOffscreenPageLimit(2);
        // Linked after setAdapter, so the tabs take their labels from getPageTitle.
        tabStudyRank.setupWithViewPager(vpStudyRank);
    }

    @OnClick({R.id.iv_back_study_rank})
    public void onViewClicked(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_study_rank:
                    finish();
                    break;
            }
        }
    }

    public class StudyRankVpAdapter extends FragmentPagerAdapter {

        public StudyRankVpAdapter(FragmentManager fm) {
            // Only the visible ranking fragment is resumed; the others stay at most started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("学习排行榜");
        pageTable.setPageId("73");
        pageTable.setIdentification("paihangbang");
        pageTable.setClassName("StudyRankActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long timeMillis = System.currentTimeMillis();
        // Stay length in milliseconds from initDb to now.
        long stayTimeMills = timeMillis - inTimeMills;
        pageTable.setTimestamp(timeMillis / 1000 + "");
        // Stores the stay converted to seconds through ArithUtil.div with scale 3.
        pageTable.setSecond(ArithUtil.div(stayTimeMills, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);

        // Cancels pending requests tagged with this activity so no callback runs after
        // destruction.
        OkGo.getInstance().cancelTag(this);

    }

}

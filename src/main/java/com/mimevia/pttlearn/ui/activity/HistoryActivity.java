/*
 * Shows the user's history in two pages, video first and live second, inside a pager that the
 * radio group switches. It also writes two rows into the local page table through the
 * PageTableDao: an enter row when the screen is set up and a leave row when it is destroyed. The
 * enter time is held in inTimeMills between the two writes, so the leave row can carry the stay
 * length and the same lifeId. Each row takes the shared MyApplication.pageIndex counter and then
 * increments it, so rows from every page get increasing sequence numbers.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.fragment.HistoryLiveFragment;
import com.mimevia.pttlearn.ui.fragment.HistoryVideoFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own radio group listener, so a checked button moves the pager to the
 * matching page.
 */
public class HistoryActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rb_video_history)
    RadioButton rbVideoHistory;
    @BindView(R.id.rb_live_history)
    RadioButton rbLiveHistory;
    @BindView(R.id.rg_history)
    RadioGroup rgHistory;
    @BindView(R.id.vp_history)
    CustomViewPager vpHistory;
    /**
     * Order matters: index 0 is the video fragment and index 1 is the live fragment, and both the
     * adapter and onCheckedChanged depend on these positions.
     */
    private List<Fragment> fragments;
    /**
     * Set once in initData and read again in onDestroy to compute the stay length and rebuild the
     * lifeId.
     */
    private long inTimeMills;//进入这个页面的时间--毫秒值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        initImmersionBar();
        // Binding has to come after setContentView because it looks up views in the inflated
        // layout, and initData has to come after binding because it uses those views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        fragments = new ArrayList<>();
        fragments.add(HistoryVideoFragment.newInstance());
        fragments.add(HistoryLiveFragment.newInstance());
        //View pager
        HistoryVpAdapter vpAdapter = new HistoryVpAdapter(getSupportFragmentManager());
        // The adapter reads the fragments list, so the list is filled before the adapter is set.
        vpHistory.setAdapter(vpAdapter);
        rgHistory.setOnCheckedChangeListener(this);
        //埋点
        inTimeMills = System.currentTimeMillis();
        // The enter row is written when the screen is set up, with the entry time already captured
        // just above.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("历史记录");
        pageTable.setPageId("39");
        pageTable.setIdentification("history");
        pageTable.setClassName("HistoryActivity");
        // The current counter value is stored first and then incremented, so the matching leave
        // row later gets a higher index.
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Integer division drops the milliseconds, so an entry time of 12345678 ms is stored as
        // 12345.
        pageTable.setTimestamp("" + (inTimeMills / 1000));
        // The enter row always records a zero stay length; only the leave row carries a real
        // duration.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // The accountId-entrySeconds value ties this row to the leave row written in onDestroy.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }

    @OnClick({R.id.iv_back_history, R.id.iv_search_history})
    public void onViewClicked(View view) {
        // A tap that comes too soon after the previous one is ignored, so finish or the search
        // screen cannot fire twice.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_history://返回
                finish();
                break;
            case R.id.iv_search_history://搜索
                startActivity(new Intent(HistoryActivity.this, HistorySearchActivity.class));
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_video_history:
                // Passing false jumps straight to the page without a scroll animation.
                vpHistory.setCurrentItem(0, false);
                break;
            case R.id.rb_live_history:
                vpHistory.setCurrentItem(1, false);
                break;
            // Any other id falls back to the first page.
            default:
                vpHistory.setCurrentItem(0, false);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //埋点
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("历史记录");
        pageTable.setPageId("39");
        pageTable.setIdentification("history");
        pageTable.setClassName("HistoryActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // The stay length in milliseconds comes from the entry time saved in initData.
        long residenceTime = outTimeMills - inTimeMills;//停留时长--毫秒
        long outTimeSeconds = outTimeMills / 1000;
        pageTable.setTimestamp("" + outTimeSeconds);
        // For example, a stay of 65432 ms divided by 1000.0 is stored as 65.432.
        pageTable.setSecond("" + ArithUtil.div(residenceTime, 1000.0, 3));//保留三位小数
        pageTable.setRemark("");
        // Format is accountId-entrySeconds, the same value as the enter row's.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }

    /**
     * This is an inner, non-static class so it can read the activity's fragments list directly.
     */
    public class HistoryVpAdapter extends FragmentPagerAdapter {
        public HistoryVpAdapter(@NonNull FragmentManager fm) {
            // With this behaviour only the visible fragment reaches the resumed state; the other
            // page stays at most started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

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
            // No titles are given because the radio group, not a tab strip, labels the pages.
            return null;
        }
    }
}

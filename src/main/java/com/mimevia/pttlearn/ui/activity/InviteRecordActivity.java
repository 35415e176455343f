/*
 * Shows invitation records in two tabs, each backed by its own fragment, and writes page-visit
 * rows to the local database. onCreate stores an entry row stamped with the current time, and
 * onDestroy stores a leave row whose duration is measured from that time. Both rows carry a lifeId
 * built from the account id and the entry second, so the two can be paired. Each row takes the
 * next value of the app-wide page index.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.fragment.InviteAlreadyRegisterFragment;
import com.mimevia.pttlearn.ui.fragment.InviteAlreadyStudyFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:邀请记录
 */
public class InviteRecordActivity extends BaseActivity {

    @BindView(R.id.tab_invite_record)
    TabLayout tabInviteRecord;
    @BindView(R.id.vp_invite_record)
    ViewPager vpInviteRecord;
    private List<String> tabNames;
    private List<Fragment> fragments;
    /**
     * Entry time in milliseconds, set in initDb and read again in onDestroy to compute the time
     * spent on the page.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_record);
        ButterKnife.bind(this);
        initImmersionBar();
        initDb();
        initData();
    }

    private void initDb() {
        //记录页面信息
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pt = new PageTable();
        pt.setPageName("邀请好友记录");
        pt.setPageId("70");
        pt.setIdentification("invitefriendslist");
        pt.setClassName("InviteRecordActivity");
        // pageIndex is read and then incremented, so the entry and leave rows take successive
        // values of this shared counter.
        pt.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pt.setPageParam("");
        pt.setAccountId(MyApplication.accId);
        pt.setCompanyId(MyApplication.companyId);
        pt.setStatus("进入");
        pt.setTimestamp(inTimeMills / 1000 + "");
        pt.setSecond(0 + "");
        pt.setRemark("");
        // For example, account 42 entering at 5000123 ms gives "42-5000"; onDestroy rebuilds the
        // same string from inTimeMills.
        pt.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(pt);
    }

    private void initData() {
        tabNames = new ArrayList<>();
        tabNames.add("已注册");
        tabNames.add("已学习");
        fragments = new ArrayList<>();
        // The order matches tabNames: position 0 is the registered tab and position 1 is the
        // studied tab.
        fragments.add(InviteAlreadyRegisterFragment.newInstance());
        fragments.add(InviteAlreadyStudyFragment.newInstance());
        InviteRecordVpAdapter inviteRecordVpAdapter = new InviteRecordVpAdapter(getSupportFragmentManager());
        vpInviteRecord.setAdapter(inviteRecordVpAdapter);
        // Tab titles come from the adapter's getPageTitle.
        tabInviteRecord.setupWithViewPager(vpInviteRecord);

    }

    @OnClick(R.id.iv_back_invite_record)
    public void onViewClicked() {
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //记录页面信息
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pt = new PageTable();
        pt.setPageName("邀请好友记录");
        pt.setPageId("70");
        pt.setIdentification("invitefriendslist");
        pt.setClassName("InviteRecordActivity");
        pt.setPageParam("");
        pt.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pt.setAccountId(MyApplication.accId);
        pt.setCompanyId(MyApplication.companyId);
        pt.setStatus("离开");
        long outTime = System.currentTimeMillis();
        long totalTimeMills = outTime - inTimeMills;
        long outTimeSecond = outTime / 1000;
        pt.setTimestamp(outTimeSecond + "");
        // Duration is totalTimeMills divided by 1000.0 through ArithUtil.div with 3 as its last
        // argument; for example, 12345 ms gives 12.345 seconds.
        pt.setSecond(ArithUtil.div(totalTimeMills, 1000.0, 3) + "");
        pt.setRemark("");
        pt.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(pt);
    }

    /**
     * Serves the prebuilt fragments list. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
     * visible page reaches RESUMED, while the other page stays STARTED.
     */
    public class InviteRecordVpAdapter extends FragmentPagerAdapter {

        public InviteRecordVpAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance each time; FragmentPagerAdapter calls this only when no
            // fragment for the position is already in the FragmentManager.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabNames.get(position);
        }
    }
}

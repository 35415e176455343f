/*
 * Shows one user's content as three tabs (posts, updates, videos). Each tab is a fragment built
 * for the user id passed in the intent and hosted in a ViewPager linked to a TabLayout. While
 * opening, the screen adds 3 to a stored forum view counter and writes an "enter" page record.
 * onDestroy writes a matching "leave" record with the seconds spent, then cancels OkGo requests
 * tagged with this activity. The tab callbacks keep the selected tab's title bold and the other
 * titles normal.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.fragment.forum.MyThreadFragment;
import com.mimevia.pttlearn.ui.fragment.forum.MyVideoFragment;
import com.mimevia.pttlearn.ui.fragment.forum.MyWeiboFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.ArrayList;
import java.util.List;

public class UserPostThreadListActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; null before that.
     */
    @BindView(R.id.tab_my_thread)
    TabLayout   tabMyThread;
    @BindView(R.id.vp_my_thread)
    ViewPager   vpMyThread;

    /**
     * fragments and titles are parallel lists: the adapter reads both at the same position, so
     * their order and length must match.
     */
    private List<Fragment>  fragments;
    private List<String>    titles;

    /**
     * Entry time in milliseconds. It is set in initData and subtracted in onDestroy to get the
     * time spent.
     */
    private long   inTimeMills = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_post_thread_list);
        initImmersionBar();
        // Must run before initData, which uses vpMyThread and tabMyThread right away.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // Reads the stored counter (0 if unset) and writes it back plus 3, so a first visit stores
        // 3 and a second stores 6.
        SPUtils.putInt(this, "FORUM_VIEW_COUNT", SPUtils.getInt(this, "FORUM_VIEW_COUNT", 0) + 3);

        // May be null if the extra is missing; the same value goes to all three fragments.
        String uid = getIntent().getStringExtra("uid");

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("帖子");
        titles.add("动态");
        titles.add("视频");
        fragments.add(MyThreadFragment.newInstance(uid));
        fragments.add(MyWeiboFragment.newInstance(uid));
        fragments.add(MyVideoFragment.newInstance(uid));

        // The adapter reads the fragments and titles lists, so they must be filled before this
        // call.
        vpMyThread.setAdapter(new MyThreadVpAdapter(getSupportFragmentManager()));
        // 左右各保留几个页面（对三个tab都有效）
        vpMyThread.setOffscreenPageLimit(2);
        // 点击tab选中时设置文字粗体显示
        tabMyThread.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both callbacks rebuild the title from its plain text, dropping any earlier span,
                // then style the whole length: bold when selected, normal when unselected.
                if (tab != null && tab.getText() != null) {
                    String title = tab.getText().toString();
                    SpannableString spannable = null;
                    spannable = new SpannableString(title);
                    spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, title.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannable);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    String title = tab.getText().toString();
                    SpannableString spannable = null;
                    spannable = new SpannableString(title);
                    spannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, title.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannable);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // 将TabLayout和Viewpager绑定在一起
        tabMyThread.setupWithViewPager(vpMyThread);

        // Later stored in seconds by integer division, e.g. 12345 ms becomes "12".
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("用户发帖列表");
        pageTable.setPageId("19");
        pageTable.setIdentification("userpostList");
        pageTable.setClassName("UserPostThreadListActivity");
        // Takes the current global page index, then advances it, so the leave record later gets a
        // higher index.
        pageTable.setPageIndex(""+MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        // Entry record; its seconds field is "0", while the leave record carries the duration.
        pageTable.setStatus("进入");
        pageTable.setTimestamp(""+inTimeMills/1000);
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    /**
     * An inner class, so it can read the activity's lists. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the other kept pages
     * stay merely started.
     */
    public class MyThreadVpAdapter extends FragmentPagerAdapter {

        public MyThreadVpAdapter(FragmentManager fm) {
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

    @OnClick({R.id.iv_back_user_post_thread_list})
    public void onViewClicked(View view) {
        // Taps that BtnFastClickUtils reports as too soon after a previous one are ignored.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back_user_post_thread_list:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("用户发帖列表");
        pageTable.setPageId("19");
        pageTable.setIdentification("userpostList");
        pageTable.setClassName("UserPostThreadListActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(""+MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Time between entry and leave in milliseconds, converted to seconds to three decimal
        // places by ArithUtil.div.
        long inOutSpaceMills = outTimeMills - inTimeMills;
        long timeStamp = outTimeMills/1000;
        pageTable.setTimestamp(""+timeStamp);
        pageTable.setSecond(""+ArithUtil.div(inOutSpaceMills, 1000.0, 3));
        pageTable.setRemark("");
        // The leave record's lifeId is MyApplication.lifeId, as on the entry record.
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);

        //取消网络请求
        OkGo.getInstance().cancelTag(this);
    }
}

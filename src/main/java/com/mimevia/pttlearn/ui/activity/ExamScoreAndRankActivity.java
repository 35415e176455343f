/*
 * Shows a two-page pager for an exam paper, with score on page 0 and rank on page 1, kept in step
 * with a two-button radio group in both directions. It also writes an entry and a leave row for
 * the screen into the local page table. The intent's testPaperId and merchandiseId go unchanged to
 * both page fragments. A radio check moves the pager through onCheckedChanged, and a page change
 * checks the matching button through the page listener. The leave row in onDestroy reuses the
 * entry time kept in inTimeMills.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.fragment.ExamRankFragment;
import com.mimevia.pttlearn.ui.fragment.MarkFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试成绩和考试排名
 */
public class ExamScoreAndRankActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rb_mark)
    RadioButton rbMark;
    @BindView(R.id.rb_mark_rank)
    RadioButton rbMarkRank;
    @BindView(R.id.rg_mark_and_rank)
    RadioGroup rgMarkAndRank;
    @BindView(R.id.vp_score_and_rank)
    ViewPager vpScoreAndRank;

    /**
     * Pages in display order, mark at 0 and rank at 1. The adapter and both sync paths depend on
     * this order.
     */
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_and_rank);
        ButterKnife.bind(this);
        initImmersionBar();
        initDb();
        initData();
    }

    /**
     * Entry time in milliseconds. onDestroy uses it for the elapsed seconds and to rebuild the
     * lifeId.
     */
    private long inTimeMills;

    private void initDb() {
        inTimeMills = System.currentTimeMillis();

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("考试成绩");
        pageTable.setPageId("66");
        pageTable.setIdentification("kaoshidetail");
        pageTable.setClassName("ExamScoreAndRankActivity");
        // Takes the shared counter's current value and then advances it, the same as every other
        // page row.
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
        // Integer division truncates to the second. For example, 1234567890 ms gives accId
        // followed by "-1234567".
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeSeconds);
        pageTableDao.insert(pageTable);
    }

    @Override
    protected void initImmersionBar() {
        // Overrides the base setup with a dark status bar, and fits content below the system bars.
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarColor(R.color.dark)
                .init();
    }

    private void initData() {
        // Either extra may be null. Each is passed on to the fragments as it is.
        String testPaperId = getIntent().getStringExtra("testPaperId");
        String merchandiseId = getIntent().getStringExtra("merchandiseId");
        fragments = new ArrayList<>();
        fragments.add(MarkFragment.newInstance(testPaperId,merchandiseId));
        fragments.add(ExamRankFragment.newInstance(testPaperId,merchandiseId));

        vpScoreAndRank.setAdapter(new ExamAndRankVpAdapter(getSupportFragmentManager()));
        // Checked before the listener is attached, so this first check does not call
        // onCheckedChanged. The pager already starts on page 0.
        rbMark.setChecked(true);
        rgMarkAndRank.setOnCheckedChangeListener(this);
        vpScoreAndRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swiping checks the matching button. That fires onCheckedChanged, which asks for the
            // page already showing.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    rbMark.setChecked(true);

                } else if (position == 1) {
                    rbMarkRank.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.iv_back_score_and_rank)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id is ignored. setCurrentItem with true animates the move.
        switch (checkedId) {
            case R.id.rb_mark:
                //显示第一个
                vpScoreAndRank.setCurrentItem(0, true);
                break;
            case R.id.rb_mark_rank:
                //显示第二个
                vpScoreAndRank.setCurrentItem(1, true);
                break;
        }
    }

    public class ExamAndRankVpAdapter extends FragmentPagerAdapter {
        public ExamAndRankVpAdapter(@NonNull FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // No titles are given. The radio group is the only page label on this screen.
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        // Writes the leave row. Second is elapsed ms / 1000 to 3 decimals, e.g. 8050 ms gives
        // 8.05. The timestamp uses the leave time; lifeId uses the entry second.
        super.onDestroy();

        // Mirrors the entry row, except for status, a fresh index, the leave timestamp and the
        // duration.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("考试成绩");
        pageTable.setPageId("66");
        pageTable.setIdentification("kaoshidetail");
        pageTable.setClassName("ExamScoreAndRankActivity");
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

/*
 * Shows six tabs of StudyCourseDetailFragment pages, one for each band of lesson counts, all for
 * the monthYear extra from the launching intent. initData fills titles and fragments as parallel
 * lists. The inner adapter returns fragments.get(position) and titles.get(position), so the two
 * lists must stay aligned in order and length. The keys passed to the fragments run from "6" down
 * to "1" in the same order as the titles, from most lessons to fewest. The back icon closes the
 * screen, with fast repeat taps ignored.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.fragment.StudyCourseDetailFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyCourseDetailActivity extends BaseActivity {
    @BindView(R.id.tab_study_course_msg)
    TabLayout tabStudyCourseMsg;
    @BindView(R.id.vp_study_course_msg)
    ViewPager vpStudyCourseMsg;

    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_course_detail);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        intent.getFloatExtra("index",0);
        // If the extra is missing this is null, and the same value goes to all six fragments.
        String monthYear = intent.getStringExtra("monthYear");

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("学习8堂以上");
        titles.add("学习7-8堂");
        titles.add("学习5-6堂");
        titles.add("学习3-4堂");
        titles.add("学习1-2堂");
        titles.add("学习低于1堂");


        //添加fragment
        fragments.add(StudyCourseDetailFragment.newInstance("6",monthYear));
        // Each key must sit at the same index as its title above: "6" goes with the first title,
        // and so on down to "1".
        fragments.add(StudyCourseDetailFragment.newInstance("5",monthYear));
        fragments.add(StudyCourseDetailFragment.newInstance("4",monthYear));
        fragments.add(StudyCourseDetailFragment.newInstance("3",monthYear));
        fragments.add(StudyCourseDetailFragment.newInstance("2",monthYear));
        fragments.add(StudyCourseDetailFragment.newInstance("1",monthYear));

        //设置ViewPager
        vpStudyCourseMsg.setAdapter(new StudyCourseDetailVpAdapter(getSupportFragmentManager()));
        //关联viewPager
        tabStudyCourseMsg.setupWithViewPager(vpStudyCourseMsg);
        // A limit of 5 keeps every other page alive from any tab, so all six fragments are kept
        // once created.
        vpStudyCourseMsg.setOffscreenPageLimit(5);
    }

    @Override
    protected void initImmersionBar() {
        // Overrides the base status bar setup with fitsSystemWindows and the deepBlue status bar
        // color.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.deepBlue)
                .init();
    }

    @OnClick({R.id.iv_back_study_course_msg})
    public void onViewClicked(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()){
                case R.id.iv_back_study_course_msg:
                    finish();
                    break;
            }
        }
    }

    /**
     * Reads the outer fragments and titles lists, so both must be filled before setAdapter is
     * called.
     */
    public class StudyCourseDetailVpAdapter extends FragmentPagerAdapter {

        public StudyCourseDetailVpAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed; the
            // other pages stay at most started.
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
}

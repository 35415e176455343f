/*
 * Hosts two ranking pages, a monthly one and a yearly one, in a ViewPager and keeps a two-button
 * RadioGroup in step with the visible page. _onCreateView only looks up the views, and initData
 * uses those fields, so initData relies on running after it. Both pages are built once into a list
 * and handed to an inner FragmentPagerAdapter backed by the child fragment manager. Checking a
 * button moves the pager, and selecting a page checks the matching button. The exchange stops
 * because re-checking a checked button or re-selecting the current page raises no new event.
 */
package com.mimevia.pttlearn.ui.fragment.studyrank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class StudyCenterTimeRankFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    RadioGroup rgCourseCount;
    RadioButton rbMonth;
    RadioButton rbYear;
    ViewPager vpStudyTotalTime;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_study_center_time, container, false);
        rgCourseCount = inflate.findViewById(R.id.rg_study_center_time);
        rbMonth = inflate.findViewById(R.id.rb_month_study_center_time);
        rbYear = inflate.findViewById(R.id.rb_year_study_center_time);
        vpStudyTotalTime = inflate.findViewById(R.id.vp_study_center_time);
        return inflate;
    }

    public static StudyCenterTimeRankFragment newInstance() {
        return new StudyCenterTimeRankFragment();
    }

    @Override
    protected void initData() {

        List<Fragment> list = new ArrayList<>();
        list.add(new MonthStudyCenterTimeFragment());
        list.add(new YearStudyCenterTimeRankFragment());
        StudyRankVpAdapter adapter = new StudyRankVpAdapter(getChildFragmentManager(), list);
        vpStudyTotalTime.setAdapter(adapter);
        // The listener is attached before the month button is checked, so that check fires
        // onCheckedChanged and moves the pager to page 0.
        rgCourseCount.setOnCheckedChangeListener(this);
        rbMonth.setChecked(true);
        vpStudyTotalTime.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, matching the order in which the month and year
                // pages were added to the list.
                if (position == 0) {
                    rbMonth.setChecked(true);
                } else if (position == 1) {
                    rbYear.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the two buttons falls back to the first page, and each move is
        // animated.
        switch (checkedId) {
            case R.id.rb_month_study_center_time:
                vpStudyTotalTime.setCurrentItem(0, true);
                break;
            case R.id.rb_year_study_center_time:
                vpStudyTotalTime.setCurrentItem(1, true);
                break;
            default:
                vpStudyTotalTime.setCurrentItem(0, true);
                break;
        }
    }

    class StudyRankVpAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;

        public StudyRankVpAdapter(FragmentManager fm, List<Fragment> list) {
            // Only the visible page is moved to RESUMED, while the other attached page is held at
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance, which FragmentPagerAdapter requests only when the
            // child fragment manager has no fragment for that position yet.
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests that were tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }
}

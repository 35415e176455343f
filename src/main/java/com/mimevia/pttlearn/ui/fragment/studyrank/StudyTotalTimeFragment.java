/*
 * Shows a monthly and a yearly time ranking as two pages of a ViewPager, with a RadioGroup whose
 * month and year buttons mirror the current page. The views are looked up in _onCreateView, and
 * initData then builds the page list, sets the adapter and wires both listeners. A button check
 * moves the pager, and a page swipe checks the matching button. Each side then sees an unchanged
 * state and raises no further event, so the two listeners don't loop.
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

public class StudyTotalTimeFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    RadioGroup rgStudentLearnTime;
    RadioButton rbMonth;
    RadioButton rbYear;
    ViewPager vpStudentLearnTime;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_study_total_time, container, false);
        rgStudentLearnTime = inflate.findViewById(R.id.rg_student_learn_time);
        rbMonth = inflate.findViewById(R.id.rb_month_learn_time);
        rbYear = inflate.findViewById(R.id.rb_year_learn_time);
        vpStudentLearnTime = inflate.findViewById(R.id.vp_study_learn_time);
        return inflate;
    }

    public static StudyTotalTimeFragment newInstance() {
        return new StudyTotalTimeFragment();
    }

    @Override
    protected void initData() {

        List<Fragment> list = new ArrayList<>();
        list.add(new MonthStudyTotalTimeFragment());
        list.add(new YearStudyTotalTimeFragment());
        // The child fragment manager ties the two pages to this fragment's lifecycle rather than
        // to the activity's.
        StudyRankVpAdapter adapter = new StudyRankVpAdapter(getChildFragmentManager(), list);
        vpStudentLearnTime.setAdapter(adapter);
        rgStudentLearnTime.setOnCheckedChangeListener(this);
        // Checked after the group listener is set, so the pager is explicitly moved to the month
        // page on start.
        rbMonth.setChecked(true);
        vpStudentLearnTime.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the month page and position 1 is the year page, matching the order
                // in which the list was filled.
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
        // Ids outside the two buttons also select page 0, so the pager never stays on an unmatched
        // page.
        switch (checkedId) {
            case R.id.rb_month_learn_time:
                vpStudentLearnTime.setCurrentItem(0, true);
                break;
            case R.id.rb_year_learn_time:
                vpStudentLearnTime.setCurrentItem(1, true);
                break;
            default:
                vpStudentLearnTime.setCurrentItem(0, true);
                break;
        }
    }

    class StudyRankVpAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;

        public StudyRankVpAdapter(FragmentManager fm, List<Fragment> list) {
            // With this behavior the off-screen page stays at STARTED, and only the visible one is
            // resumed.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the instance stored in the list, and the adapter asks only for positions
            // that don't already have a fragment attached.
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
        // Drops OkGo requests tagged with this fragment when it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

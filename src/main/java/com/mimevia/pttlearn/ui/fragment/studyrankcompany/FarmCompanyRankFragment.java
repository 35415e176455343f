/*
 * Presents the farm ranking as two swipeable pages with a month/year radio group kept in step with
 * the pager. initData creates the pages with MonthYearFarmCompanyRankFragment.newInstance using
 * arguments 1 and 2, places them in a nested adapter, and connects two listeners. A checked button
 * moves the pager to its index, and a selected page checks its button. The button and view ids
 * follow the branch naming, so the farm layout must carry those ids.
 */
package com.mimevia.pttlearn.ui.fragment.studyrankcompany;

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

public class FarmCompanyRankFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    RadioGroup rgBranchStudyRank;
    RadioButton rbMonth;
    RadioButton rbYear;
    ViewPager vpBranchStudyRank;

    /**
     * Stores the radio buttons, group and pager in fields; initData depends on them, so it has to
     * run after this method.
     */
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_farm_company_rank, container, false);
        rgBranchStudyRank = (RadioGroup) view.findViewById(R.id.rg_branch_study_rank);
        rbMonth = (RadioButton) view.findViewById(R.id.rb_month_branch_study_rank);
        rbYear = (RadioButton) view.findViewById(R.id.rb_year_branch_study_rank);
        vpBranchStudyRank = (ViewPager) view.findViewById(R.id.vp_branch_study_rank);
        return view;
    }

    public static FarmCompanyRankFragment newInstance() {
        return new FarmCompanyRankFragment();
    }

    @Override
    protected void initData() {
        // List index equals pager index: the argument-1 page sits at 0 and the argument-2 page at
        // 1, matching the month and year buttons.
        List<Fragment> list = new ArrayList<>();
        list.add(MonthYearFarmCompanyRankFragment.newInstance(1));
        list.add(MonthYearFarmCompanyRankFragment.newInstance(2));

        // Using the child fragment manager nests both pages under this fragment.
        StudyRankVpAdapter adapter = new StudyRankVpAdapter(getChildFragmentManager(), list);
        vpBranchStudyRank.setAdapter(adapter);
        // The listener must exist before the month button is checked so that the check reaches
        // onCheckedChanged and the pager, which already has its adapter, moves to page 0.
        rgBranchStudyRank.setOnCheckedChangeListener(this);
        rbMonth.setChecked(true);
        vpBranchStudyRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // A swipe checks the matching button; re-checking a button that is already checked
            // fires no event, which stops the two listeners from feeding each other.
            @Override
            public void onPageSelected(int position) {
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
        // Month id goes to page 0 and year id to page 1; every other id, like -1 from a cleared
        // group, also lands on page 0.
        switch (checkedId) {
            case R.id.rb_month_branch_study_rank:
                vpBranchStudyRank.setCurrentItem(0, true);
                break;
            case R.id.rb_year_branch_study_rank:
                vpBranchStudyRank.setCurrentItem(1, true);
                break;
            default:
                vpBranchStudyRank.setCurrentItem(0, true);
                break;
        }
    }


    /**
     * Holds the two ready-made pages; getItem returns the stored fragment for a position rather
     * than creating one.
     */
    class StudyRankVpAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;

        public StudyRankVpAdapter(FragmentManager fm, List<Fragment> list) {
            // Only the current page reaches the resumed state; the other is held at most started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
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
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Hosts two ranking pages in a swipeable pager and keeps a month/year radio group in step with it.
 * initData builds both pages from MonthYearBranchCompanyRankFragment with arguments 1 and 2 and
 * hands them to the nested adapter. It then wires two listeners: a checked button moves the pager,
 * and a selected page checks the matching button. Button order and page order must agree, with
 * index 0 for month and index 1 for year.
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

public class BranchCompanyRankFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    RadioGroup rgBranchStudyRank;
    RadioButton rbMonth;
    RadioButton rbYear;
    ViewPager vpBranchStudyRank;

    /**
     * Only looks up views; initData reads these fields, so it must run after this method has
     * filled them.
     */
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_branch_company_rank, container, false);
        rgBranchStudyRank = (RadioGroup) view.findViewById(R.id.rg_branch_study_rank);
        rbMonth = (RadioButton) view.findViewById(R.id.rb_month_branch_study_rank);
        rbYear = (RadioButton) view.findViewById(R.id.rb_year_branch_study_rank);
        vpBranchStudyRank = (ViewPager) view.findViewById(R.id.vp_branch_study_rank);
        return view;
    }

    public static BranchCompanyRankFragment newInstance() {
        return new BranchCompanyRankFragment();
    }

    @Override
    protected void initData() {
        // Positions in this list are the pager indices used by both listeners below: 0 holds the
        // argument-1 page and 1 holds the argument-2 page.
        List<Fragment> list = new ArrayList<>();
        list.add(MonthYearBranchCompanyRankFragment.newInstance(1));
        list.add(MonthYearBranchCompanyRankFragment.newInstance(2));

        // The child fragment manager keeps the pages nested in this fragment's lifecycle.
        StudyRankVpAdapter adapter = new StudyRankVpAdapter(getChildFragmentManager(), list);
        vpBranchStudyRank.setAdapter(adapter);
        // The listener is attached before the first check, so checking month goes through
        // onCheckedChanged and points the pager at page 0; the adapter is already set, so that
        // page exists.
        rgBranchStudyRank.setOnCheckedChangeListener(this);
        rbMonth.setChecked(true);
        vpBranchStudyRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swiping to a page checks its button; setChecked on an already checked button fires
            // no checked-change event, so the two listeners do not call each other in a loop.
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
        // Maps a button id to a page index; any other id, such as -1 after the group's check is
        // cleared, falls back to page 0.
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
     * Serves a fixed, pre-built list of pages; getItem hands back the stored instance rather than
     * building a new one.
     */
    class StudyRankVpAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;

        public StudyRankVpAdapter(FragmentManager fm, List<Fragment> list) {
            // With this behavior only the visible page is resumed, and the other page stays at
            // most started.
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

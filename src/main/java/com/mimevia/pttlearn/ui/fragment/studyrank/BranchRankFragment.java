/*
 * Hosts the branch study-time ranking as a two-page ViewPager, with the month page first and the
 * year page second, driven by a radio group of two buttons. initData builds the pages, attaches
 * StudyRankVpAdapter and wires both directions: checking a button moves the pager, and swiping the
 * pager checks the matching button. Page index 0 pairs with the month button and index 1 with the
 * year button. The order in which initData adds the fragments must therefore match the cases in
 * onCheckedChanged.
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

/**
 * 分院学习时长排行榜
 */
public class BranchRankFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    RadioGroup rgBranchStudyRank;
    RadioButton rbMonth;
    RadioButton rbYear;
    ViewPager vpBranchStudyRank;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_branch_study_rank, container, false);
        rgBranchStudyRank = view.findViewById(R.id.rg_branch_study_rank);
        rbMonth = view.findViewById(R.id.rb_month_branch_study_rank);
        rbYear = view.findViewById(R.id.rb_year_branch_study_rank);
        vpBranchStudyRank = view.findViewById(R.id.vp_branch_study_rank);
        return view;
    }

    public static BranchRankFragment newInstance() {
        BranchRankFragment branchRankFragment = new BranchRankFragment();
        return branchRankFragment;
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(MonthBranchStudyRankFragment.newInstance());
        fragments.add(YearBranchStudyRankFragment.newInstance());
        // The child fragment manager ties both ranking pages to this fragment's lifecycle rather
        // than to the activity's.
        StudyRankVpAdapter vpAdapter = new StudyRankVpAdapter(getChildFragmentManager(), fragments);
        vpBranchStudyRank.setAdapter(vpAdapter);
        rgBranchStudyRank.setOnCheckedChangeListener(this);
        // This is checked only after the listener is attached, so onCheckedChanged runs and moves
        // the pager to page 0 at startup.
        rbMonth.setChecked(true);
        vpBranchStudyRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The two listeners trigger each other. Swiping to page 1 checks the year button,
                // whose callback asks for page 1 again, and the cycle stops there because that
                // page is already current.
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
    public void onCheckedChanged(RadioGroup group, int checkId) {
        switch (checkId) {
            case R.id.rb_month_branch_study_rank:
                vpBranchStudyRank.setCurrentItem(0, true);
                break;
            case R.id.rb_year_branch_study_rank:
                vpBranchStudyRank.setCurrentItem(1, true);
                break;
            // Any other id, including -1 when the group's check is cleared, falls back to the
            // month page.
            default:
                vpBranchStudyRank.setCurrentItem(0, true);
                break;
        }
    }

    class StudyRankVpAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;

        public StudyRankVpAdapter(FragmentManager fragmentManager, List<Fragment> list) {
            // With this behavior only the page on screen is resumed, while the other page is held
            // at started. Work done in a page's onResume therefore runs only for the visible
            // ranking.
            super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
    }
}

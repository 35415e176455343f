/*
 * Puts two MonthYearStudyTimeRankFragment pages, built with dateType 1 and 2, into a ViewPager,
 * with a month and a year radio button to switch between them. onCheckedChanged turns a button tap
 * into a page change, and the OnPageChangeListener added in initData checks the button that
 * matches a swiped-to page. The pager adapter only returns the two fragments created in initData.
 */
package com.mimevia.pttlearn.ui.fragment.studyrankcompany;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class StudyCompanyRankFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

     RadioGroup rgStudyRank;
     RadioButton rbMonth;
     RadioButton rbYear;
     ViewPager vpStudyRank;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_company_rank, container, false);
        rgStudyRank = view.findViewById(R.id.rg_study_rank);
        rbMonth = view.findViewById(R.id.rb_month_study_rank);
        rbYear = view.findViewById(R.id.rb_year_study_rank);
        vpStudyRank = view.findViewById(R.id.vp_study_rank);
        return view;
    }
    /**
     * No bundle is needed here; the period values are fixed when the pages are built in initData.
     */
    public static StudyCompanyRankFragment newInstance(){
        StudyCompanyRankFragment courseStudyFragment = new StudyCompanyRankFragment();
        return courseStudyFragment;
    }
    @Override
    protected void initData() {
        // Index 0 is reached through the month button and index 1 through the year button, so the
        // order of these two adds matters.
        List<Fragment> list = new ArrayList<>();
        list.add(MonthYearStudyTimeRankFragment.newInstance(1));
        list.add(MonthYearStudyTimeRankFragment.newInstance(2));

        // getChildFragmentManager keeps the pages scoped to this fragment's lifecycle.
        StudyRankVpAdapter adapter = new StudyRankVpAdapter(getChildFragmentManager(), list);
        vpStudyRank.setAdapter(adapter);
        // Must precede rbMonth.setChecked(true) so the initial check also routes through
        // onCheckedChanged.
        rgStudyRank.setOnCheckedChangeListener(this);

        rbMonth.setChecked(true);
        vpStudyRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 and 1 cannot occur with a two-item list, so neither
                // button changes for them.
                if (position == 0){
                    rbMonth.setChecked(true);
                }else if (position == 1){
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
        // Each button id maps to a fixed page index; unknown ids, including -1 after a clearCheck,
        // show page 0.
        switch (checkedId){
            case R.id.rb_month_study_rank:
                vpStudyRank.setCurrentItem(0,true);
                break;
            case R.id.rb_year_study_rank:
                vpStudyRank.setCurrentItem(1,true);
                break;
            default:
                vpStudyRank.setCurrentItem(0,true);
                break;
        }
    }

    /**
     * Wraps the list built in initData; getCount and getItem both read it directly, so page count
     * equals list size.
     */
    class StudyRankVpAdapter extends FragmentPagerAdapter {

        private List<Fragment> list;

        public StudyRankVpAdapter(@NonNull FragmentManager fm, List<Fragment> list) {
            // Only the page on screen is resumed; the off-screen page is kept no higher than
            // STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.list = list;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the existing instance rather than creating one, so each page keeps the
            // dateType it was given.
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

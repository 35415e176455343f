/*
 * Shows the class ranking as two swipeable pages with a month/year radio group that follows the
 * pager both ways. initData fills the pager with two MonthYearClassCompanyRankFragment pages,
 * created with argument 1 at index 0 and argument 2 at index 1. A checked button scrolls the pager
 * to its index, and a selected page checks its button. The radio and view ids looked up here carry
 * branch names, so the class layout must define those same ids.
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

public class ClassCompanyRankFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    RadioGroup rgBranchStudyRank;
    RadioButton rbMonth;
    RadioButton rbYear;
    ViewPager vpBranchStudyRank;

    /**
     * Fills the view fields that initData uses later; initData must not run before this method.
     */
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_company_rank, container, false);
        rgBranchStudyRank = (RadioGroup) view.findViewById(R.id.rg_branch_study_rank);
        rbMonth = (RadioButton) view.findViewById(R.id.rb_month_branch_study_rank);
        rbYear = (RadioButton) view.findViewById(R.id.rb_year_branch_study_rank);
        vpBranchStudyRank = (ViewPager) view.findViewById(R.id.vp_branch_study_rank);
        return view;
    }

    public static ClassCompanyRankFragment newInstance() {
        return new ClassCompanyRankFragment();
    }

    @Override
    protected void initData() {
        // The order of these two pages fixes which index each radio button targets in
        // onCheckedChanged and onPageSelected.
        List<Fragment> list = new ArrayList<>();
        list.add(MonthYearClassCompanyRankFragment.newInstance(1));
        list.add(MonthYearClassCompanyRankFragment.newInstance(2));

        // Pages go through the child fragment manager so they live and die with this fragment.
        StudyRankVpAdapter adapter = new StudyRankVpAdapter(getChildFragmentManager(), list);
        vpBranchStudyRank.setAdapter(adapter);
        // Registering the listener first means the next line's check also scrolls the pager to
        // page 0, which already has a page because the adapter is set.
        rgBranchStudyRank.setOnCheckedChangeListener(this);
        rbMonth.setChecked(true);
        vpBranchStudyRank.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the radio group in step after a swipe; an already checked button raises no new
            // event, so no back-and-forth loop starts.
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
        // Page 0 is chosen for the month id and for any unknown id, for example -1 when the check
        // is cleared; only the year id selects page 1.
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
     * Wraps the pre-built page list; getCount gives 2 here and getItem returns the existing
     * instances.
     */
    class StudyRankVpAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;

        public StudyRankVpAdapter(FragmentManager fm, List<Fragment> list) {
            // Only the page on screen is resumed; the off-screen page is kept at most started.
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

/*
 * Hosts two child pages in a ViewPager and keeps a RadioGroup in step with it in both directions.
 * The merchandise id given to newInstance is stored in the arguments, and initData reads it back
 * to build both pages. Checking a radio button moves the pager, and selecting a page checks the
 * matching button. That check fires onCheckedChanged again, which only asks for the page already
 * shown.
 */
package com.mimevia.pttlearn.ui.fragment;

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

import com.mimevia.pttlearn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐
 */
public class RecommendedFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    RadioButton rbKnowledgeCommodity;
    RadioButton rbRealProductCommodity;
    ViewPager vpRecommend;
    RadioGroup rgRecommend;
    private List<Fragment> fragments;
    private int olid;


    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommended, container, false);
        rbKnowledgeCommodity = view.findViewById(R.id.rb_knowledge_commodity);
        rbRealProductCommodity = view.findViewById(R.id.rb_real_product_commodity);
        vpRecommend = view.findViewById(R.id.vp_recommend);
        rgRecommend = view.findViewById(R.id.rg_recommend);
        return view;
    }

    /**
     * initData reads the id from the arguments bundle, so the fragment has to be created through
     * this factory for getArguments to hold it.
     */
    public static RecommendedFragment newInstance(int merchandiseId) {
        RecommendedFragment recommendedFragment = new RecommendedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("merchandiseId", merchandiseId);
        recommendedFragment.setArguments(bundle);
        return recommendedFragment;
    }

    @Override
    protected void initData() {
        int merchandiseId = getArguments().getInt("merchandiseId");
        fragments = new ArrayList<>();
        // Insertion order fixes the page indices: 0 is ProductRecommendFragment and 1 is
        // CourseRecommendFragment. Both onPageSelected and onCheckedChanged rely on this mapping.
        fragments.add(ProductRecommendFragment.newInstance(merchandiseId));
        fragments.add(CourseRecommendFragment.newInstance(merchandiseId));
        // The adapter reads the fragments list, so the list must be filled before the adapter is
        // set.
        vpRecommend.setAdapter(new RecommendVpAdapter(getFragmentManager()));
        //点击此推荐fragment时初始页为0，设为选中状态
        rbRealProductCommodity.setChecked(true);
        // The listener is attached after the initial setChecked, so that first check does not call
        // setCurrentItem.
        rgRecommend.setOnCheckedChangeListener(this);
        vpRecommend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 pairs with rbRealProductCommodity and page 1 with rbKnowledgeCommodity.
                // Any other position leaves the buttons unchanged.
                if (position == 0) {
                    rbRealProductCommodity.setChecked(true);
                } else if (position == 1) {
                    rbKnowledgeCommodity.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Swipes are animated because smoothScroll is true. An id outside the two buttons is
        // ignored.
        switch (checkedId) {
            case R.id.rb_knowledge_commodity:
                vpRecommend.setCurrentItem(1, true);
                break;
            case R.id.rb_real_product_commodity:
                vpRecommend.setCurrentItem(0, true);
                break;
            default:
                break;
        }

    }

    public class RecommendVpAdapter extends FragmentPagerAdapter {

        public RecommendVpAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to the
            // resumed state, and the other page stays at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initData rather than creating new ones, so position
            // must be 0 or 1.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

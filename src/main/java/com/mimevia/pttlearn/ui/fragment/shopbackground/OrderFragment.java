/*
 * Hosts seven order-status tabs over a ViewPager, each page a separate list fragment built from
 * the same filter and dealer flag. initData reads the arguments and fills the titles and fragments
 * lists in matching order, so index i of each belongs to one tab. It then wires the TabLayout to
 * the ViewPager and selects the requested start tab. Selected tab titles are drawn bold and
 * unselected ones normal.
 */
package com.mimevia.pttlearn.ui.fragment.shopbackground;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.OrderParamFilter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城的订单界面
 */
public class OrderFragment extends BaseFragment {

    private TabLayout tabAllOrder;
    private ViewPager vpAllOrder;

    /**
     * Page fragments; position i here matches titles position i and the tab at index i.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        tabAllOrder = view.findViewById(R.id.tab_all_order);
        vpAllOrder = view.findViewById(R.id.vp_all_order);
        return view;
    }

    /**
     * page is the index of the tab selected first; initData expects all three arguments.
     */
    public static OrderFragment newInstance(int page, OrderParamFilter.ParamBean param, boolean isDealer) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putSerializable("param", param);
        args.putBoolean("isDealer", isDealer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        int page = arguments.getInt("page");
        boolean isDealer = arguments.getBoolean("isDealer");
        OrderParamFilter.ParamBean param = (OrderParamFilter.ParamBean) arguments.getSerializable("param");
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待审单");
        titles.add("待发货");
        titles.add("已发货");
        titles.add("已完成");
        titles.add("已取消");
        // All seven pages receive the same filter object and dealer flag.
        fragments.add(AllOrderFragment.newInstance(param, isDealer));
        fragments.add(WaitPayFragment.newInstance(param, isDealer));
        fragments.add(WaitDoubleCheckFragment.newInstance(param, isDealer));
        fragments.add(WaitSendFragment.newInstance(param, isDealer));
        fragments.add(WaitTakeFragment.newInstance(param, isDealer));
        fragments.add(AlreadyFinishFragment.newInstance(param, isDealer));
        fragments.add(AlreadyCancelFragment.newInstance(param, isDealer));
        // Rebuilds the tab text as a SpannableString covering the whole title, bold when selected
        // and normal when unselected; reselecting changes nothing.
        tabAllOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    String s = tab.getText().toString();
                    SpannableString ss = new SpannableString(s);//s为textview所要显示的字符串
                    ss.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//粗体
                    tab.setText(ss);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    String s = tab.getText().toString();
                    SpannableString ss = new SpannableString(s);
                    ss.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//正常
                    tab.setText(ss);
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        vpAllOrder.setAdapter(new OrderVpAdapter(getChildFragmentManager()));
        // Creates one tab per adapter page, titled by getPageTitle.
        tabAllOrder.setupWithViewPager(vpAllOrder);//为TabLayout绑定ViewPager的PagerAdapter
        // A limit of 6 keeps up to six pages on each side of the current one, so with seven pages
        // all of them stay created.
        vpAllOrder.setOffscreenPageLimit(6);
        // Only values below 10 trigger selection of the tab at that index, e.g. page 5 selects the
        // sixth tab.
        if (page < 10) {
            tabAllOrder.getTabAt(page).select();//页面选择
        }
    }

    /**
     * Serves pages straight from the enclosing fragment's lists, so those lists must be filled
     * before this adapter is set.
     */
    public class OrderVpAdapter extends FragmentPagerAdapter {

        public OrderVpAdapter(@NonNull FragmentManager fm) {
            // 1 is the FragmentPagerAdapter behaviour under which only the current page's fragment
            // is moved to the resumed state.
            super(fm, 1);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The fragments list holds seven entries, so seven pages and tabs.
            return fragments.size();
        }
        // 重写这个方法，将设置每个tab的标题
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

}

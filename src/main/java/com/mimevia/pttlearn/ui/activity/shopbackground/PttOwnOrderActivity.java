/*
 * Shows the user's own orders as six tabs: all, awaiting payment, awaiting shipment, shipped,
 * finished and cancelled. Each tab is backed by one fragment inside a ViewPager. onCreate binds
 * the views, and initData then reads the intent extras and builds two parallel lists of titles and
 * fragments. It then connects the pager adapter to the tab layout and selects the starting tab.
 * Every fragment gets the same filter parameter and dealer flag, and the selected tab's title is
 * shown in bold.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.PttOwnOrderParamFilter;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.fragment.shopbackground.AllPttOwnOrderFragment;
import com.mimevia.pttlearn.ui.fragment.shopbackground.AlreadyCancelPttOwnOrderFragment;
import com.mimevia.pttlearn.ui.fragment.shopbackground.AlreadyFinishPttOwnOrderFragment;
import com.mimevia.pttlearn.ui.fragment.shopbackground.WaitDeliveryPttOwnOrderFragment;
import com.mimevia.pttlearn.ui.fragment.shopbackground.WaitPayPttOwnOrderFragment;
import com.mimevia.pttlearn.ui.fragment.shopbackground.WaitTakePttOwnOrderFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description:  自有订单列表
 */
public class PttOwnOrderActivity extends BaseActivity {

  /**
   * Filled in by ButterKnife.bind in onCreate, so it is null before that call.
   */
  @BindView(R.id.tab_ptt_own_order)
  TabLayout tabPttOwnOrder;

  @BindView(R.id.vp_ptt_own_order)
  ViewPager vpPttOwnOrder;
  //fragments
  private List<Fragment> fragments;
  /**
   * Parallel to fragments: titles.get(i) is the tab label of fragments.get(i). The adapter reads
   * both lists by position, so they must keep the same length and order.
   */
  private List<String> titles;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ptt_own_order);
    // Binding needs the content view to exist, and initData uses the bound tab layout and pager,
    // so the order here matters.
    ButterKnife.bind(this);
    initImmersionBar();
    initData();
  }

  private void initData() {
    Intent intent = getIntent();
    // Index of the tab shown first, defaulting to 0 (all orders). It is expected to be in 0..5 to
    // match one of the six tabs.
    int currPage = intent.getIntExtra("page",0);
    boolean isDealer = intent.getBooleanExtra("isDealer",false);
    // Null when the "param" extra is absent; it is passed unchanged to every fragment below.
    PttOwnOrderParamFilter.ParamBean params = (PttOwnOrderParamFilter.ParamBean) intent.getSerializableExtra(
        "param");
    fragments = new ArrayList<>();
    titles = new ArrayList<>();
    titles.add("全部");
    titles.add("待付款");
    titles.add("待发货");
    titles.add( "已发货");
    titles.add("已完成");
    titles.add( "已取消");
    // The order must match titles: for example, position 2 holds WaitDeliveryPttOwnOrderFragment,
    // labelled 待发货.
    fragments.add(AllPttOwnOrderFragment.newInstance(params,isDealer));
    fragments.add(WaitPayPttOwnOrderFragment.newInstance(params,isDealer));
    fragments.add(WaitDeliveryPttOwnOrderFragment.newInstance(params,isDealer));
    fragments.add(WaitTakePttOwnOrderFragment.newInstance(params,isDealer));
    fragments.add(AlreadyFinishPttOwnOrderFragment.newInstance(params,isDealer));
    fragments.add(AlreadyCancelPttOwnOrderFragment.newInstance(params,isDealer));
    //tab的监听
    tabPttOwnOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      // Replaces the tab text with a SpannableString that is bold across the whole title. For
      // example, "待付款" has length 3, so the span covers 0..3.
      @Override public void onTabSelected(TabLayout.Tab tab) {
        if(tab != null){
          if(tab.getText() != null){
            String title = tab.getText().toString();
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0,
                title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(spannableString);
          }
        }
      }

      // Rebuilds the text with a NORMAL span, so a tab that loses selection goes back to regular
      // weight instead of keeping the bold styling.
      @Override public void onTabUnselected(TabLayout.Tab tab) {
        if(tab != null){
          if(tab.getText() != null){
            String title = tab.getText().toString();
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), 0,
                title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tab.setText(spannableString);
          }
        }
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    // The adapter reads the fragments and titles lists, so it is set only after both are filled;
    // setupWithViewPager then creates the tabs from getPageTitle.
    vpPttOwnOrder.setAdapter(new OrderVpAdapter(getSupportFragmentManager()));
    tabPttOwnOrder.setupWithViewPager(vpPttOwnOrder);
    // A limit of 6 is at least the number of other pages (5), so no tab's fragment is destroyed
    // while the user switches between tabs.
    vpPttOwnOrder.setOffscreenPageLimit(6);
    // Runs after setup so the tab exists; selecting it also moves the pager to that page.
    tabPttOwnOrder.getTabAt(currPage).select();
  }


  /**
   * Serves the fragments already built in initData instead of creating new ones. It is an inner
   * class so it can read the activity's lists.
   */
  public class OrderVpAdapter extends FragmentPagerAdapter {

    public OrderVpAdapter(FragmentManager fm) {
      // With this behavior only the visible fragment is resumed; the other pages kept alive by the
      // offscreen limit stay at most started.
      super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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

  @OnClick({R.id.iv_back_ptt_own_order})
  public void onClick(View v) {
    // Returns early whenever BtnFastClickUtils.isFastClick() is true, so rapid repeated taps on
    // back are ignored.
    if(BtnFastClickUtils.isFastClick()){
      return ;
    }
    switch (v.getId()){
      case R.id.iv_back_ptt_own_order:
        finish();
        break;
      default:
        break;
    }
  }
}

/*
 * Shows the user's coupons in three swipeable tabs. initPager creates each tab's fragment up
 * front, MyOrderAdapter serves them, and TabLayoutMediator labels each tab from tabTitle by
 * position. initData must run before initPager, because the mediator's callback indexes tabTitle.
 * The header offers a back button and a link to the coupon exchange screen.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lzy.okgo.OkGo;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.fragment.vip.StoreCouponUnuseFragment;
import com.mimevia.pttlearn.ui.fragment.vip.StoreCouponUsedFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 这是我的优惠券,主要用于显示优惠券
 */
public class StoreCouponActivity extends BaseActivity {

    @BindView(R.id.tab_layout_store_coupon)
    TabLayout tabLayoutStoreCoupon;
    @BindView(R.id.vp_store_coupon)
    ViewPager2 vpStoreCoupon;
    /**
     * Indexed by tab position, so it must hold one title per fragment; there are three of each
     * here.
     */
    private String[] tabTitle;
    private List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_coupon);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
        initPager();
    }

    private void initData() {
        tabTitle = new String[]{"未使用", "已使用", "已过期"};
    }

    private void initPager() {
        fragments = new ArrayList<>();
        // Index 0 uses the unused-coupon fragment; indexes 1 and 2 share StoreCouponUsedFragment
        // and differ only by the index passed in.
        fragments.add(StoreCouponUnuseFragment.newInstance(0));
        fragments.add(StoreCouponUsedFragment.newInstance(1));
        fragments.add(StoreCouponUsedFragment.newInstance(2));

        MyOrderAdapter myOrderAdapter = new MyOrderAdapter(getSupportFragmentManager(), getLifecycle(), fragments);
        vpStoreCoupon.setAdapter(myOrderAdapter);
        // A limit of 2 keeps up to two pages alive on each side of the shown one, so with three
        // pages all of them stay alive whichever is shown.
        vpStoreCoupon.setOffscreenPageLimit(2);
        vpStoreCoupon.setUserInputEnabled(true);
        // attach must come after setAdapter, because TabLayoutMediator throws if the pager has no
        // adapter yet.
        new TabLayoutMediator(tabLayoutStoreCoupon, vpStoreCoupon, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitle[position]);
            }
        }).attach();
    }

    @OnClick({R.id.iv_back_store_coupon, R.id.tv_exchange_coupon})
    public void onClick(View view) {
        if(BtnFastClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            // Opens CouponExchangeActivity with an empty couponInfoCode extra.
            case R.id.tv_exchange_coupon:
                //点击兑换优惠券
                startActivity(new Intent(this,CouponExchangeActivity.class).putExtra("couponInfoCode",""));

                break;
            case R.id.iv_back_store_coupon:
                //退出
                finish();

                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Wraps the prebuilt fragment list; createFragment returns the stored instance for each
     * position rather than building a new one.
     */
    public class MyOrderAdapter extends FragmentStateAdapter {

        private List<Fragment> list = new ArrayList<>();

        public MyOrderAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
            super(fragmentManager, lifecycle);
            // The caller's list replaces the one from the field initializer, so getItemCount
            // follows its size, which is 3 here.
            this.list = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return list.get(position);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

}

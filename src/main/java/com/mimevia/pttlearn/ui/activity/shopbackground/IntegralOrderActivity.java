/*
 * Shows order lists in six tabs, each a fragment paged by a ViewPager that is linked to a
 * TabLayout. Every fragment is built from the same "param" and "isDealer" extras, and the "page"
 * extra picks the tab shown first. initData stores a PageTable row when the screen opens, and
 * onDestroy stores a second row carrying the elapsed time. Both rows share one lifeId, and each
 * row takes the next value of the global MyApplication.pageIndex. The selected tab's title is
 * drawn bold and the others plain, using text spans.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.IntergralOrderPageParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.fragment.shopbackground.AllIntergralOrderFragment;
import com.mimevia.pttlearn.ui.fragment.shopbackground.AlreadyCancelIntergralOrderFragment;
import com.mimevia.pttlearn.ui.fragment.shopbackground.AlreadyFinishIntergralOrderFragment;
import com.mimevia.pttlearn.ui.fragment.shopbackground.WaitPayIntergralOrderFragment;
import com.mimevia.pttlearn.ui.fragment.shopbackground.WaitSendIntergralOrderFragment;
import com.mimevia.pttlearn.ui.fragment.shopbackground.WaitTakeIntergralOrderFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.ArrayList;
import java.util.List;

public class IntegralOrderActivity extends BaseActivity {

    @BindView(R.id.tab_integral_order)
    TabLayout tabIntegralOrder;
    @BindView(R.id.vp_integral_order)
    ViewPager vpIntegralOrder;

    //用来储存每个fragment
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Wall-clock milliseconds taken on entry; onDestroy subtracts it to get the time spent and
     * reuses its seconds so that both page rows carry the same lifeId.
     */
    private long inTimeMills;
    /**
     * Taken as-is from the intent and handed unchanged to all six fragments; it is null when the
     * launching intent has no "param" extra.
     */
    private IntergralOrderPageParam.ParamBean param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_order);
        // Binding must come before initData, because initData uses tabIntegralOrder and
        // vpIntegralOrder, which stay null until they are bound.
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {

        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable table = new PageTable();
        table.setPageName("积分/自营店铺订单列表");
        table.setPageId(53 + "");
        table.setIdentification("pointorlderr");
        table.setClassName("IntegralOrderActivity");
        // The index is read first and then incremented, so consecutive rows get distinct values:
        // if pageIndex is 7, this row stores "7" and the leave row written later gets 8 or more.
        table.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        table.setPageParam("");
        table.setAccountId(MyApplication.accId);
        table.setCompanyId(MyApplication.companyId);
        table.setStatus("进入");
        // The timestamp is stored in whole seconds: 12345678 ms becomes "12345".
        table.setTimestamp((inTimeMills / 1000) + "");
        table.setSecond("0");
        table.setRemark("");
        // onDestroy builds its lifeId with the same formula from inTimeMills, which is what pairs
        // the entry row with the leave row.
        table.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(table);

        Intent intent = getIntent();
        // This is used below as a tab index, so it must be 0 to 5, the range of the six tabs; it
        // defaults to tab 0.
        int page = intent.getIntExtra("page", 0);
        param = (IntergralOrderPageParam.ParamBean) intent.getSerializableExtra("param");
        boolean isDealer = intent.getBooleanExtra("isDealer", false);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("已发货");
        titles.add("已完成");
        titles.add("已取消");

        // The order of additions must match the order of titles above.
        fragments.add(AllIntergralOrderFragment.newInstance(param, isDealer));
        fragments.add(WaitPayIntergralOrderFragment.newInstance(param, isDealer));
        fragments.add(WaitSendIntergralOrderFragment.newInstance(param, isDealer));
        fragments.add(WaitTakeIntergralOrderFragment.newInstance(param, isDealer));
        fragments.add(AlreadyFinishIntergralOrderFragment.newInstance(param, isDealer));
        fragments.add(AlreadyCancelIntergralOrderFragment.newInstance(param, isDealer));

        // This restyles the tab text on each change. The tab chosen at the end of initData gets
        // its bold style through this same listener.
        tabIntegralOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    String tabTitle = tab.getText().toString();
                    SpannableString spannableString = new SpannableString(tabTitle);
                    // toString drops any span set earlier, so each call replaces the old style
                    // rather than stacking on it; the span covers the whole title, from 0 to its
                    // length.
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null) {
                    String tabTitle = tab.getText().toString();
                    SpannableString spannableString = new SpannableString(tabTitle);
                    spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, tabTitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        vpIntegralOrder.setAdapter(new OrderVpAdapter(getSupportFragmentManager()));
        tabIntegralOrder.setupWithViewPager(vpIntegralOrder);
        // A limit of 6 is at least the five pages that are not visible, so all six fragments are
        // kept once they are created. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible
        // page is resumed.
        vpIntegralOrder.setOffscreenPageLimit(6);
        // This must run after setupWithViewPager, because the tabs are created from the adapter's
        // page titles.
        tabIntegralOrder.getTabAt(page).select();
    }

    @OnClick({
            R.id.iv_back_integral_order,
    })
    public void onClick(View view) {

        // Clicks that come too soon after the previous one are ignored, so a double tap finishes
        // the screen only once.
        if (!BtnFastClickUtils.isFastClick()) {

            switch (view.getId()) {

                case R.id.iv_back_integral_order:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This writes the leave row. It mirrors the entry row except for the status, the timestamp
        // taken now, and the elapsed seconds.
        PageTableDao pageTableDao1 = EntityManager.getInstance().getPageTableDao();
        PageTable table1 = new PageTable();
        table1.setPageName("积分/自营店铺订单列表");
        table1.setPageId(53 + "");
        table1.setIdentification("pointorlderr");
        table1.setClassName("IntegralOrderActivity");
        table1.setPageParam("");
        table1.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        table1.setAccountId(MyApplication.accId);
        table1.setCompanyId(MyApplication.companyId);
        table1.setStatus("离开");
        long nowTimeMills = System.currentTimeMillis();
        // Elapsed milliseconds since initData, divided by 1000.0 below so the time is stored in
        // seconds; for example, 2500 ms gives 2.5.
        long using = nowTimeMills - inTimeMills;
        table1.setTimestamp((nowTimeMills / 1000) + "");
        table1.setSecond(ArithUtil.div(using, 1000.0, 3) + "");
        table1.setRemark("");
        table1.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao1.insert(table1);
    }

    /**
     * An inner class, so it reads the activity's fragments and titles lists directly. Those lists
     * must be filled before setAdapter is called.
     */
    public class OrderVpAdapter extends FragmentPagerAdapter {
        public OrderVpAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the instance already built in initData instead of creating a new one, so
            // each fragment keeps the param and isDealer values it was given.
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

}

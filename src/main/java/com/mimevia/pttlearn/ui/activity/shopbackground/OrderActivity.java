/*
 * Hosts the seller's orders in two tabs, all orders and after-sale orders, each a fragment paged
 * by a ViewPager through OrderVpAdapter. initData records an entry row in the page-visit table and
 * builds both fragments from the intent extras page, isDealer and param. It also bolds the
 * selected tab's title and, for one page value, opens on the second tab. onDestroy writes the
 * matching leave row with the stay length. fragments and titles are index-aligned lists that the
 * adapter reads directly.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.OrderParamFilter;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.fragment.shopbackground.AfterSaleFragment;
import com.mimevia.pttlearn.ui.fragment.shopbackground.OrderFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

    @BindView(R.id.tab_order)
    TabLayout tabOrder;
    @BindView(R.id.vp_order)
    CustomViewPager vpOrder;
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Entry time in milliseconds, set at the start of initData and reused in onDestroy for the
     * stay length and the lifeId.
     */
    private long inTimeMills;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        //插入页面停留时长数据
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("订单列表");
        pageTable.setPageId("52");
        pageTable.setIdentification("saallorder");
        pageTable.setClassName("OrderActivity");
        // Stores the shared counter's current value, then advances it so the next row gets a new
        // index.
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000+"");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long pastlifeLongTimestamp = inTimeMills / 1000;
        // lifeId is built here from the account id and the entry second instead of
        // MyApplication.lifeId, e.g. account "a1" entering at 1234567 ms gives "a1-1234".
        pageTable.setLifeId(MyApplication.accId+"-"+pastlifeLongTimestamp);
        pageTableDao.insert(pageTable);

        // Titles and fragments are added in the same order: index 0 is the full order list, index
        // 1 the after-sale list.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("全部订单");
        titles.add("售后订单");

        Intent intent = getIntent();
        int page = intent.getIntExtra("page", 0);
        // The isDealer extra, false when absent, is passed to both fragments as isMall.
        boolean isMall = intent.getBooleanExtra("isDealer", false);
        // Null when no param extra was sent; both fragments receive it unchanged.
        OrderParamFilter.ParamBean paramBean =(OrderParamFilter.ParamBean) intent.getSerializableExtra("param");
        fragments.add(OrderFragment.newInstance(page,paramBean,isMall));
        fragments.add(AfterSaleFragment.newInstance(paramBean,isMall));
        //选中的标签文字加粗显示
        tabOrder.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null){
                    String text = tab.getText().toString();
                    SpannableString spannableString = new SpannableString(text);
                    StyleSpan styleSpan1 = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(styleSpan1,0,text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getText() != null){
                    String text = tab.getText().toString();
                    SpannableString spannableString = new SpannableString(text);
                    StyleSpan styleSpan1 = new StyleSpan(Typeface.NORMAL);
                    spannableString.setSpan(styleSpan1,0,text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tab.setText(spannableString);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The adapter must be set before setupWithViewPager, which creates one tab per page titled
        // by getPageTitle.
        vpOrder.setAdapter(new OrderVpAdapter(getSupportFragmentManager()));
        tabOrder.setupWithViewPager(vpOrder);
        // Tabs exist only after setupWithViewPager, so the select call must follow it; a page of
        // 11 opens on the after-sale tab, and any other value keeps tab 0.
        if (page == 11){
            TabLayout.Tab tab = tabOrder.getTabAt(1);
            tab.select();
        }

    }

    @OnClick(R.id.iv_back_order)
    public void onClick(View view) {
        // The id check ties finish to the back button, since the handler receives whichever View
        // was clicked.
        if (view.getId() == R.id.iv_back_order) {
            finish();
        }
    }
    /**
     * Inner class so it can read the activity's fragments and titles; getCount returns 2 here, and
     * getItem and getPageTitle index the two lists alike.
     */
    public class OrderVpAdapter extends FragmentPagerAdapter{

        public OrderVpAdapter(@NonNull FragmentManager fm) {
            // Only the visible page's fragment is moved to resumed; the other is held at started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //插入页面停留时长数据
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("订单列表");
        pageTable.setPageId("52");
        pageTable.setIdentification("saallorder");
        pageTable.setClassName("OrderActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        long pastTime = outTimeMills - inTimeMills;
        // Whole seconds of the leave time, used as the timestamp.
        long pastlifeLongTimestamp = outTimeMills / 1000;
        pageTable.setTimestamp(pastlifeLongTimestamp+"");

        // Elapsed milliseconds divided by 1000.0 through ArithUtil.div, e.g. a 2500 ms stay is
        // stored as the text of that quotient.
        pageTable.setSecond(ArithUtil.div(pastTime, 1000.0, 3)+"");
        pageTable.setRemark("");
        // The leave row's lifeId uses the entry second, matching the enter row.
        pageTable.setLifeId(MyApplication.accId+"-"+(inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }


}

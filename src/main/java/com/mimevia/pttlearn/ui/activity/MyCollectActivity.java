/*
 * Shows the user's saved items in tabs: a fixed course tab, followed by one tab per category
 * fetched from the server, each built from its category id. Fragments and titles sit in two
 * parallel lists that the inner pager adapter reads by index, so the adapter is attached only
 * after the category request answers. Entering and leaving the screen each insert a page-visit row
 * into the local PageTable, and the leaving row carries the time spent on the screen.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.RasingCategory;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.fragment.EssayCollectFragment;
import com.mimevia.pttlearn.ui.fragment.KnowledgeCollectFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.tab_my_collect)
    TabLayout tabMyCollect;
    @BindView(R.id.vp_my_collect)
    ViewPager vpMyCollect;

    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Entry time in milliseconds, set in initDb and subtracted in onDestroy to get the time spent
     * on the screen.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        initImmersionBar();
        initDb();
        initData();
    }

    /**
     * 初始化数据库信息
     */
    private void initDb() {
        // Records the entry row with status "进入", a duration of 0, and a timestamp in whole
        // seconds (e.g. 5500 ms gives "5"). Each row takes the next value of the shared
        // MyApplication.pageIndex counter, which is then incremented.
        inTimeMills = System.currentTimeMillis();

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("我的收藏");
        pageTable.setPageId("74");
        pageTable.setIdentification("myCollection");
        pageTable.setClassName("MyCollectActivity");
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp((inTimeMills / 1000) + "");
        pageTable.setSecond("" + 0);
        pageTable.setRemark("");
        long lifeId = inTimeMills / 1000;
        pageTable.setLifeId( MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }
    private void initData() {

        // The course tab is index 0 in both lists. Category tabs are appended after it in the same
        // order, so titles.get(i) always names fragments.get(i).
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        titles.add("课程");
        KnowledgeCollectFragment knowledgeCollectFragment = KnowledgeCollectFragment.newInstance();
        fragments.add(knowledgeCollectFragment);
        // The pager adapter is set when this request returns. If it fails, only the course tab is
        // shown.
        getRasingCatagory();

    }

    private void getRasingCatagory() {
        OkGo.<String>get("https://api.example:8021/api/Study/GetHomePigRaisingCategory")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取首页底部类别:" + response.body());
                        if (response.isSuccessful()) {
                            RasingCategory rasingCategory = new Gson().fromJson(response.body(), RasingCategory.class);
                            if (rasingCategory != null) {
                                if (rasingCategory.getCode() == 0) {
                                    RasingCategory.DataBean data = rasingCategory.getData();
                                    if (data != null) {
                                        data.getTotalItems();
                                        List<RasingCategory.DataBean.ItemsBean> items = data.getItems();
                                        // A null item is skipped in both lists at once, which
                                        // keeps them aligned.
                                        for (int i = 0; i < items.size(); i++) {
                                            RasingCategory.DataBean.ItemsBean itemsBean = items.get(i);
                                            if (itemsBean != null) {
                                                titles.add(itemsBean.getCategoryName());
                                                EssayCollectFragment essayCollectFragment = EssayCollectFragment.newInstance(itemsBean.getEssayCategoryId());
                                                fragments.add(essayCollectFragment);
                                            }
                                        }

                                        // The adapter is created only after all fragments are
                                        // added, since getCount reads the list size.
                                        vpMyCollect.setAdapter(new MyCollectVpAdapter(getSupportFragmentManager()));
                                        tabMyCollect.setupWithViewPager(vpMyCollect);
                                    }
                                } else {
                                    ToastUtils.showLong("底部类别"+rasingCategory.getMessage());
                                    // A non-zero code toasts the message and still attaches the
                                    // pager with just the course tab.
                                    vpMyCollect.setAdapter(new MyCollectVpAdapter(getSupportFragmentManager()));
                                    tabMyCollect.setupWithViewPager(vpMyCollect);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取首页底部类别onError");
                        vpMyCollect.setAdapter(new MyCollectVpAdapter(getSupportFragmentManager()));
                        tabMyCollect.setupWithViewPager(vpMyCollect);
                    }
                });
    }

    @OnClick(R.id.iv_back_my_collect)
    public void onViewClicked() {
        finish();
    }

    /**
     * Serves the activity's fragments and titles lists by position. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the resumed
     * state.
     */
    public class MyCollectVpAdapter extends FragmentPagerAdapter {

        public MyCollectVpAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Inserts the leaving row with status "离开". For example, entry at 1000 ms and exit at
        // 13500 ms gives 12500 ms, which is passed with 1000.0 and 3 to ArithUtil.div to fill the
        // seconds field.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("我的收藏");
        pageTable.setPageId("74");
        pageTable.setIdentification("myCollection");
        pageTable.setClassName("MyCollectActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        long pageLifeMills = outTimeMills - inTimeMills;
        pageTable.setTimestamp((outTimeMills / 1000) + "");
        pageTable.setSecond(ArithUtil.div(pageLifeMills,1000.0,3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId( MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }
}

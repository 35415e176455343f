/*
 * Shows the user's points total above a three-tab pager of points records, and logs each visit to
 * a local page table. initData first inserts an "enter" PageTable row, then shows the total passed
 * in the intent or fetches it when that value is 0, then builds parallel title and fragment lists
 * for the pager. onDestroy inserts the matching "leave" row with the stay length and cancels
 * pending requests. Both rows draw from and increment the shared counter MyApplication.pageIndex,
 * so they get consecutive index values unless another screen logs in between.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.IntegralStatistics;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.fragment.AllIntegralFragment;
import com.mimevia.pttlearn.ui.fragment.GetIntegralFragment;
import com.mimevia.pttlearn.ui.fragment.UseIntegralFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailActivity extends BaseActivity {

    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;
    @BindView(R.id.tab_integral_detail)
    TabLayout tabIntegralDetail;
    @BindView(R.id.vp_integral_detail)
    ViewPager vpIntegralDetail;

    private String token;
    private List<Fragment> fragments;
    private List<String> titles;

    //进入页面的时间
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        ButterKnife.bind(this);
        initStatusBar();
        initData();
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {

        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .init();
    }

    /**
     * 数据初始化
     */
    private void initData() {

        //记录用户信息表，进入该页面的数据
        inTimeMills = System.currentTimeMillis();

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        final PageTable pageTable = new PageTable();

        pageTable.setPageName("积分明细");
        pageTable.setPageId("45");
        pageTable.setIdentification("jifen");
        pageTable.setClassName("IntegralDetailActivity");
        // Takes the current value of the shared counter and then advances it, so every logged row
        // gets the next index.
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long ms = inTimeMills / 1000;
        // Uses the application-wide lifeId as it is, unlike IntegralRuleActivity, which builds its
        // own.
        pageTable.setLifeId(MyApplication.lifeId);

        pageTableDao.insert(pageTable);


        token = SPUtils.getString(this, "TOKEN", "");
        int integral = getIntent().getIntExtra("integral", 0);
        // 0 means no total was passed or none was loaded yet, so the total is requested here. Any
        // other value, including a negative one, is shown directly.
        if (integral == 0) {

            getSelfIntegral();
        } else {

            tvMyIntegral.setText(integral + "");
        }

        // titles and fragments are read by the same pager position, so entries must be added in
        // the same order: all, gained, spent.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        titles.add("全部");
        titles.add("获得");
        titles.add("消耗");

        AllIntegralFragment allIntegralFragment = AllIntegralFragment.newInstance();
        GetIntegralFragment getIntegralFragment = GetIntegralFragment.newInstance();
        UseIntegralFragment useIntegralFragment = UseIntegralFragment.newInstance();

        fragments.add(allIntegralFragment);
        fragments.add(getIntegralFragment);
        fragments.add(useIntegralFragment);

        IntegralVpAdapter integralVpAdapter = new IntegralVpAdapter(getSupportFragmentManager());
        vpIntegralDetail.setAdapter(integralVpAdapter);
        tabIntegralDetail.setupWithViewPager(vpIntegralDetail);
        // A limit of 2 on three pages keeps every page alive once created, so switching tabs does
        // not rebuild any fragment view.
        vpIntegralDetail.setOffscreenPageLimit(2);
    }

    /**
     * 获取自身积分
     */
    private void getSelfIntegral() {

        PostRequest<String> request = OkGo.<String>post("https://learn-api.example:8021/api/Study/S029?Type=1")
                .tag(this);

        request.headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取积分:" + response.body());

                    IntegralStatistics integralStatistics = new Gson().fromJson(response.body(), IntegralStatistics.class);
                    if (integralStatistics != null) {

                        int code = integralStatistics.getCode();
                        // Unlike IntegralActivity, a non-zero code only logs the message here.
                        // There is no re-login and no toast, and the total text keeps its layout
                        // default.
                        if (code == 0) {

                            IntegralStatistics.DataBean data = integralStatistics.getData();
                            if (data != null) {

                                tvMyIntegral.setText("" + data.getSumScore());
                            }

                        } else {

                            LogUtils.d(integralStatistics.getMessage());
                        }

                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                LogUtils.d("获取积分onError:" + response.body());
            }
        });

    }

    @OnClick({R.id.iv_back_integral_detail, R.id.tv_integral_rule})
    public void onViewClicked(View view) {

        if (BtnFastClickUtils.isFastClick()) {

            return;
        }

        switch (view.getId()) {
            case R.id.iv_back_integral_detail:

                finish();

                break;
            case R.id.tv_integral_rule:

                startActivity(new Intent(IntegralDetailActivity.this, IntegralRuleActivity.class));

                break;
            default:
                break;
        }
    }

    /**
     * An inner class, so it reads the activity's fragments and titles lists. Those lists must be
     * filled before setAdapter is called.
     */
    public class IntegralVpAdapter extends FragmentPagerAdapter {

        public IntegralVpAdapter(FragmentManager fm) {
            // With this behavior only the page on screen is moved to the resumed state. The other
            // retained pages stay started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //记录用户信息表，离开该页面的数据
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        final PageTable pageTable = new PageTable();

        pageTable.setPageName("积分明细");
        pageTable.setPageId("45");
        pageTable.setIdentification("jifen");
        pageTable.setClassName("IntegralDetailActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // The stay is measured in milliseconds from the enter time. For example, 12345 ms is
        // passed to ArithUtil.div with 1000.0 and a scale argument of 3, giving 12.345 seconds.
        long stayTimeMills = outTimeMills - inTimeMills;
        pageTable.setTimestamp(outTimeMills / 1000 + "");
        pageTable.setSecond(ArithUtil.div(stayTimeMills, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);

        pageTableDao.insert(pageTable);

        // Cancels the total request if the screen closes before it replies.
        OkGo.getInstance().cancelTag(this);
    }
}

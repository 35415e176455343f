/*
 * Shows the tools landing screen, with a back button and two entries that open
 * CostCalculationActivity and DeliveryRemindActivity. It also tracks page visits: initData stores
 * an entry row in the page table when the screen is created, and onDestroy stores a leave row.
 * Both rows of a visit are tied together by the same life id. The entry time kept in a field is
 * the only state passed between those two steps.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

/**
 * 小工具
 */
public class SmallToolsActivity extends BaseActivity {
    /**
     * Set once in initData and read in onDestroy, which derives both the visit length and the
     * shared life id from it; nothing else in this class changes it.
     */
    private long inTimeMills;//进入页面计时  离开页面结束

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_small_tools);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        // The entry time is taken before the row is built, so the measured duration runs from
        // screen creation to onDestroy.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("养猪工具首页");
        pageTable.setPageId("30");
        pageTable.setIdentification("tool");
        pageTable.setClassName("SmallToolsActivity");
        // Each row takes the current MyApplication.pageIndex and then advances it, so the next row
        // written after this one gets the following value.
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Integer division drops the milliseconds: an entry at 5,400 ms is stored as timestamp 5.
        // The entry row's duration is fixed at "0".
        long inTimeSecond = inTimeMills / 1000;
        pageTable.setTimestamp(inTimeSecond + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // Built from the entry second. The leave row reuses the entry second, so the two ids
        // always match.
        pageTable.setLifeId(MyApplication.accId +"-"+inTimeSecond);
        pageTableDao.insert(pageTable);
    }

    @OnClick({R.id.iv_back_tools, R.id.iv_cost_calculate, R.id.iv_delivery_remind})
    public void OnClick(View v) {
        // Returns early when BtnFastClickUtils.isFastClick() is true, so that click triggers no
        // navigation.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back_tools:
                finish();
                break;
            case R.id.iv_cost_calculate:
                startActivity(new Intent(this, CostCalculationActivity.class));
                break;
            case R.id.iv_delivery_remind:
                startActivity(new Intent(this, DeliveryRemindActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("养猪工具首页");
        pageTable.setPageId("30");
        pageTable.setIdentification("tool");
        pageTable.setClassName("SmallToolsActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Duration is measured in milliseconds from the entry time. For an entry at 5,400 ms and a
        // leave at 17,750 ms it is 12,350, which is passed to ArithUtil.div with 1000.0 and 3, and
        // the result is stored in text form as the seconds value.
        long useTimeMills = outTimeMills - inTimeMills;
        long outTimeSecond = outTimeMills / 1000;
        pageTable.setTimestamp(outTimeSecond + "");
        pageTable.setSecond(ArithUtil.div(useTimeMills, 1000.0, 3)+"");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId +"-"+(inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }
}

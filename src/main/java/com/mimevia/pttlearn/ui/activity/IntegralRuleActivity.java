/*
 * A static points-rules screen whose only logic is visit logging and a back button. initData
 * inserts an "enter" PageTable row, and onDestroy inserts a "leave" row with the stay length. Both
 * rows take their index from the shared counter MyApplication.pageIndex, advancing it each time.
 * Unlike the detail screen, lifeId here is built from the account id and the enter second, so both
 * rows of one visit carry the same value.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

public class IntegralRuleActivity extends BaseActivity {

    //进入页面的时间
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_rule);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    /**
     * 数据初始化
     */
    private void initData() {

        //记录用户信息表，进入该页面的数据
        inTimeMills = System.currentTimeMillis();

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        final PageTable pageTable = new PageTable();

        pageTable.setPageName("积分规则");
        pageTable.setPageId("46");
        pageTable.setIdentification("jifenguize");
        pageTable.setClassName("IntegralRuleActivity");
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Seconds by integer division, so the milliseconds are cut off.
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long inTimeSeconds = inTimeMills / 1000;
        // Built from the account id plus a dash and the enter second. For example, account "7"
        // entering at 1000000 ms gives "7-1000".
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeSeconds);

        pageTableDao.insert(pageTable);

    }

    @OnClick(R.id.iv_back_integral_rule)
    public void onViewClicked() {

        if (BtnFastClickUtils.isFastClick()) {

            return;
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //记录用户信息表，离开该页面的数据
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        final PageTable pageTable = new PageTable();

        pageTable.setPageName("积分规则");
        pageTable.setPageId("46");
        pageTable.setIdentification("jifenguize");
        pageTable.setClassName("IntegralRuleActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        long stayTimeMills = outTimeMills - inTimeMills;
        long outTimeSeconds = outTimeMills / 1000;
        pageTable.setTimestamp(outTimeSeconds + "");
        // The stay in milliseconds is passed with 1000.0 and 3 to ArithUtil.div. A 2500 ms visit
        // gives 2.5 seconds.
        pageTable.setSecond(ArithUtil.div(stayTimeMills, 1000.0, 3) + "");
        pageTable.setRemark("");
        // Built from the enter second, as on the enter row.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));

        pageTableDao.insert(pageTable);
    }
}

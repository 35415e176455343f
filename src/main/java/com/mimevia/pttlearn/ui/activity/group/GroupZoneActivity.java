/*
 * Shows a list of branch groups fetched from a remote endpoint and records each visit to the
 * screen in a local page table. onCreate writes an entry row and starts an OkGo request. On code 0
 * the success callback parses the JSON into AllGroup and fills the RecyclerView, and its rows open
 * OneTypeCompanyActivity only for items marked allowed. onDestroy cancels any pending request by
 * its tag and writes a matching leave row, whose duration is measured from inTimeMills, the field
 * the two callbacks share.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.bean.group.AllGroup;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.AllGroupRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

public class GroupZoneActivity extends BaseActivity {

    @BindView(R.id.rv_group_zone)
    RecyclerView rvGroupZone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_zone);
        initImmersionBar();
        // Binding has to follow setContentView because ButterKnife looks up rv_group_zone in the
        // inflated layout, and the request callback later relies on rvGroupZone being set.
        ButterKnife.bind(this);
        // initDb sets inTimeMills, which onDestroy later subtracts from its own clock reading to
        // get the time spent on the screen.
        initDb();
        initData();
        getGroupZone();
    }


    /**
     * Entry time in epoch milliseconds, used by both the entry row and the leave row.
     */
    private long inTimeMills;

    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable table = new PageTable();
        table.setPageName("企业专区列表");
        table.setPageId("86");
        table.setIdentification("branchinfolst");
        table.setClassName("GroupZoneActivity");
        // Each row takes the current global pageIndex and then increments it, so one visit's entry
        // and leave rows get different indices, e.g. 5 and 6 if no other screen logs in between.
        table.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        table.setPageParam("");
        table.setAccountId(MyApplication.accId);
        table.setCompanyId(MyApplication.companyId);
        table.setStatus("进入");
        // Integer division truncates to whole seconds: 12,999 ms becomes 12.
        table.setTimestamp("" + inTimeMills / 1000);
        table.setSecond("0");
        table.setRemark("");
        // The leave row builds its lifeId from the same entry second, so the two rows share it.
        table.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(table);
    }

    private void getGroupZone() {
        // A missing token falls back to the empty string, and the request is still sent with that
        // header.
        String token = SPUtils.getString(GroupZoneActivity.this, "TOKEN", "");
        // The activity is used as the tag so that onDestroy can cancel the request while it is
        // still in flight.
        OkGo.<String>get("https://api.example:8021/api/Merge/GetAllBranchInfo")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Unsuccessful responses are ignored without any message, and so is a body
                        // that parses to null.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取所有分院信息:" + response.body());
                            Gson gson = new Gson();
                            AllGroup allGroup = gson.fromJson(response.body(), AllGroup.class);
                            if (null != allGroup) {
                                int code = allGroup.getCode();
                                switch (code) {
                                    case 0:
                                        List<AllGroup.DataBean> dataBeans = allGroup.getData();
                                        // A null or empty list leaves the RecyclerView with no
                                        // adapter, so the screen stays blank and shows no message.
                                        if (null != dataBeans && dataBeans.size() > 0) {
                                            rvGroupZone.setLayoutManager(new LinearLayoutManager(GroupZoneActivity.this));
                                            AllGroupRvAdapter allGroupRvAdapter = new AllGroupRvAdapter(dataBeans);
                                            rvGroupZone.setAdapter(allGroupRvAdapter);
                                            allGroupRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // Taps that BtnFastClickUtils reports as too fast
                                                    // are dropped.
                                                    if (!BtnFastClickUtils.isFastClick()) {
                                                        AllGroup.DataBean dataBean = (AllGroup.DataBean) adapter.getItem(position);
                                                        if (null != dataBean) {
                                                            // Only items whose mark equals "allowed" open
                                                            // OneTypeCompanyActivity, with their Cou_Id passed
                                                            // as the couId extra; any other mark, including
                                                            // null, shows a permission toast.
                                                            if ("allowed".equals(dataBean.getMark())) {
                                                                startActivity(new Intent(GroupZoneActivity.this, OneTypeCompanyActivity.class)
                                                                        .putExtra("couId", dataBean.getCou_Id()));
                                                            } else {
                                                                ToastUtils.showLong("您没有权限查看");
                                                            }
                                                        }
                                                    }

                                                }
                                            });
                                        }
                                        break;
                                    case 3://令牌验证错误
                                        // Code 3 passes the server message to ReLoginUtils instead
                                        // of showing it as a toast.
                                        ReLoginUtils.needReLogin(GroupZoneActivity.this, allGroup.getMessage());
                                        break;
                                    default:
                                        // Any other code shows the server's message as a long
                                        // toast.
                                        ToastUtils.showLong(allGroup.getMessage());
                                        break;
                                }//end switch
                            }//end if
                        }//end if
                    }//end onSuccess

                    @Override
                    public void onError(Response<String> response) {
                        // A failure is only logged: the list stays empty and nothing retries the
                        // request.
                        super.onError(response);
                        LogUtils.d("获取所有分院信息onError()");
                    }
                });//end OkGo

    }

    @OnClick({R.id.iv_back_group_zone})
    public void OnClick(View view) {
        // The same fast-click guard applies here, so a rapid second tap on back is ignored.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_group_zone:
                    // finish leads to onDestroy, which writes the leave row.
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The request is cancelled before the database write, so no list callback runs after this
        // point.
        OkGo.getInstance().cancelTag(this);
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable table = new PageTable();
        table.setPageName("企业专区列表");
        table.setPageId("86");
        table.setIdentification("branchinfolst");
        table.setClassName("GroupZoneActivity");
        table.setPageParam("");
        table.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        table.setAccountId(MyApplication.accId);
        table.setCompanyId(MyApplication.companyId);
        table.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // The duration uses full milliseconds. For example, 2,345 ms spent gives spendTimeMills
        // 2345, which is passed to ArithUtil.div with divisor 1000.0 and scale 3, while the
        // timestamp below is truncated to whole seconds.
        long spendTimeMills = outTimeMills - inTimeMills;
        table.setTimestamp("" + outTimeMills / 1000);
        table.setSecond("" + ArithUtil.div(spendTimeMills, 1000.0, 3));
        table.setRemark("");
        table.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(table);
    }

    private void initData() {

    }
}

/*
 * Lists message categories from the server and records page entry and leave events in the local
 * PageTable store. onCreate binds views; initData then registers with EventBus, reads the token
 * and inserts an entry row, and getMsg fetches the categories. Tapping a category opens
 * MsgListActivity with its message type. When the EventBus string "setThisTypeMsgAlreadyRead"
 * arrives, getMsg runs again to refresh the list. onDestroy writes the matching leave row with the
 * time spent, cancels requests and unregisters, pairing with the work done in initData.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.mimevia.pttlearn.bean.MsgCenter;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.adapter.MsgCenterRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgCenterActivity extends BaseActivity {

    @BindView(R.id.rv_msg_center)
    RecyclerView rvMsgCenter;
    @BindView(R.id.tv_no_data_msg_center)
    TextView tvNoData;

    private String token;
    //    进入这个页面的时间
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_center);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
        getMsg();
    }

    private void initData() {
        rvMsgCenter.setLayoutManager(new LinearLayoutManager(this));
        // This registration is paired with the unregister in onDestroy; EventBus also needs the
        // @Subscribe method below for the registration to be accepted.
        EventBus.getDefault().register(this);
        token = SPUtils.getString(this, "TOKEN", "");

        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("消息中心");
        pageTable.setPageId("43");
        pageTable.setIdentification("notes");
        pageTable.setClassName("MsgCenterActivity");
        // Each row takes the current global MyApplication.pageIndex and then increments it, so the
        // entry and leave rows of one visit get different values.
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex += 1;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // The timestamp is in whole seconds by integer division, so 5999 ms gives 5; the entry
        // row's stay length is "0".
        pageTable.setTimestamp("" + inTimeMills / 1000);
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long inTime = inTimeMills / 1000;
        // The entry and leave rows both take MyApplication.lifeId.
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    private void getMsg() {
        // Posts with only the token header and no body.
        OkGo.<String>post("https://api.service.example:8021/api/Study/S048")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("消息中心:" + response.body());
                            Gson gson = new Gson();
                            MsgCenter msgCenter = gson.fromJson(response.body(), MsgCenter.class);
                            if (null != msgCenter) {
                                int code = msgCenter.getCode();
                                if (0 == code) {
                                    List<MsgCenter.DataBean> dataBeans = msgCenter.getData();
                                    // A null or empty list shows the no-data text instead of the
                                    // list.
                                    if (null != dataBeans && dataBeans.size() != 0) {
                                        rvMsgCenter.setVisibility(View.VISIBLE);
                                        tvNoData.setVisibility(View.GONE);
                                        // Each successful call builds a new adapter that replaces
                                        // the previous one, which is how an EventBus refresh
                                        // redraws the list.
                                        MsgCenterRvAdapter msgCenterRvAdapter = new MsgCenterRvAdapter(dataBeans, MsgCenterActivity.this);
                                        rvMsgCenter.setAdapter(msgCenterRvAdapter);
                                        msgCenterRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                MsgCenter.DataBean dataBean = (MsgCenter.DataBean) adapter.getItem(position);
                                                // The category's message type is forwarded under the
                                                // key "msgType".
                                                startActivity(new Intent(MsgCenterActivity.this, MsgListActivity.class).putExtra("msgType", dataBean.getMessagetype()));
                                            }
                                        });
                                    } else {
                                        tvNoData.setVisibility(View.VISIBLE);
                                        rvMsgCenter.setVisibility(View.GONE);
                                    }
                                } else if (3 == code) {
                                    ReLoginUtils.needReLogin(MsgCenterActivity.this, msgCenter.getMessage());
                                } else {
                                    ToastUtils.showLong(msgCenter.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged; the views keep whatever state they had.
                        LogUtils.d("消息中心onError:" + response.body());
                    }
                });

    }

    @OnClick({R.id.iv_back_msg_center})
    public void onViewClicked() {
        finish();
    }


    /**
     * ThreadMode.MAIN delivers this on the main thread, whatever thread posted the event; empty
     * strings and any other string are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventString) {
        if (TextUtils.isEmpty(eventString)) {
            return;
        }
        if ("setThisTypeMsgAlreadyRead".equals(eventString)) {
            LogUtils.d("消息中心界面刷新消息未读条数");
            getMsg();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The leave row mirrors the entry row, but with status "离开", the current time in seconds
        // and the stay length. For example, a stay of 12345 ms gives stayTimeMills 12345, which is
        // passed to ArithUtil.div with 1000.0 and 3.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("消息中心");
        pageTable.setPageId("43");
        pageTable.setIdentification("notes");
        pageTable.setClassName("MsgCenterActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex += 1;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        long stayTimeMills = outTimeMills - inTimeMills;
        long outTime = outTimeMills / 1000;
        pageTable.setTimestamp("" + outTime);
        pageTable.setSecond("" + ArithUtil.div(stayTimeMills, 1000.0, 3));
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
        // Cancelling by tag stops pending getMsg requests for the closing screen.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

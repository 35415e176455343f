/*
 * Shows the paged sow archive list, one request per page posted as JSON with the login token, and
 * hands a tapped record to the add-reminder screen. initData builds the request state, getHistory
 * sends it, and dealData either replaces the list or appends to it depending on isLoadMore.
 * loadMoreFailed undoes the page step when a load-more fails. A page row is written to the local
 * table on entry and on destroy.
 */
package com.mimevia.pttlearn.ui.activity.tool;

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
import com.mimevia.pttlearn.bean.DeliveryRemindRecord;
import com.mimevia.pttlearn.bean.SowLogPageParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.DeliveryRemindRecordRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.DeliveryRemindDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 分娩记录: the sow archive records, of every state, for the "sowNumber" extra (all sows without
 * it), paged. Tapping a record opens a new reminder with that sow's number, variety and pen
 * filled in; a saved one refreshes the reminder list.
 */
public class DeliveryRemindHistoryActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Request code for the add screen; onActivityResult reacts only when that screen returns
     * RESULT_ADDED.
     */
    private static final int REQUEST_ADD = 1001;
    private static final int RESULT_ADDED = 1002;

    @BindView(R.id.tv_title_delivery_remind_history)
    TextView tvTitleDeliveryRemindHistory;
    @BindView(R.id.rv_delivery_remind_history)
    RecyclerView rvDeliveryRemindHistory;
    @BindView(R.id.tv_no_data_delivery_remind_history)
    TextView tvNoDataDeliveryRemindHistory;

    private String token;
    private SowLogPageParam sowLogPageParam;
    private DeliveryRemindRecordRvAdapter adapter;
    /**
     * Pages are counted from 1; onLoadMoreRequested raises this before sending and loadMoreFailed
     * lowers it again, so a retry asks for the same page.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Rows shown so far, compared with the server's totalItems to decide when paging ends.
     */
    private int totalCount;
    /**
     * Set on the first load-more and never cleared, so every later reply is appended and not used
     * to replace the list.
     */
    private boolean isLoadMore;
    /**
     * Entry time, used in onDestroy to work out how long the page was open.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_remind_history);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        inTimeMills = System.currentTimeMillis();
        insertPageRow("进入", inTimeMills, "0");

        token = SPUtils.getString(this, "TOKEN", "");
        String sowNumber = getIntent().getStringExtra("sowNumber");
        // Without a sow number the title keeps the layout's text and the request asks for all
        // sows.
        if (!TextUtils.isEmpty(sowNumber)) {
            tvTitleDeliveryRemindHistory.setText(sowNumber + "的分娩记录");
        }
        pageIndex = 1;
        pageSize = 50;
        sowLogPageParam = new SowLogPageParam();
        sowLogPageParam.setPageIndex(pageIndex);
        sowLogPageParam.setPageSize(pageSize);
        SowLogPageParam.ParamBean param = new SowLogPageParam.ParamBean();
        // A null extra is sent as an empty string, so the field is not left out of the JSON.
        param.setSowNumber(sowNumber == null ? "" : sowNumber);
        // -1: records of every state
        param.setState(-1);
        sowLogPageParam.setParam(param);

        rvDeliveryRemindHistory.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeliveryRemindRecordRvAdapter(null);
        rvDeliveryRemindHistory.setAdapter(adapter);
        // Lets the adapter call onLoadMoreRequested for the next page.
        adapter.setOnLoadMoreListener(this, rvDeliveryRemindHistory);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that come too soon after the previous one, as BtnFastClickUtils
                // decides.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                DeliveryRemindRecord.DataBean.ItemsBean item = (DeliveryRemindRecord.DataBean.ItemsBean) adapter.getItem(position);
                if (item != null) {
                    // The add screen gets the record's sow number, variety and pen plus
                    // from=history; its result comes back to onActivityResult under REQUEST_ADD.
                    startActivityForResult(new Intent(DeliveryRemindHistoryActivity.this, DeliveryRemindAddActivity.class)
                            .putExtra("from", "history")
                            .putExtra("sowNumber", item.getSowNumber())
                            .putExtra("variety", item.getVariety())
                            .putExtra("colonyHouse", item.getColonyHouse()), REQUEST_ADD);
                }
            }
        });
        getHistory();
    }

    private void getHistory() {
        // The whole parameter object is serialised on each call, so the pageIndex currently set on
        // it is what the server sees.
        String json = new Gson().toJson(sowLogPageParam);
        LogUtils.d("分娩记录的请求参数:" + json);
        // Tagging the request with this activity lets onDestroy cancel it.
        OkGo.<String>post(HttpConstant.GET_SOW_ARCHIVES_PAGE)
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("分娩记录:" + response.body());
                        // Gson returns null for an empty body, which is handled like a failed
                        // load.
                        DeliveryRemindRecord record = new Gson().fromJson(response.body(), DeliveryRemindRecord.class);
                        if (record == null) {
                            loadMoreFailed();
                            return;
                        }
                        int code = record.getCode();
                        // Code 0 is success, 3 sends the user to log in again with the server
                        // message, and any other code shows that message.
                        if (code == 0) {
                            DeliveryRemindRecord.DataBean data = record.getData();
                            if (data != null) {
                                dealData(data.getTotalItems(), data.getItems());
                            } else {
                                loadMoreFailed();
                            }
                        } else if (code == 3) {
                            loadMoreFailed();
                            ReLoginUtils.needReLogin(DeliveryRemindHistoryActivity.this, record.getMessage());
                        } else {
                            loadMoreFailed();
                            ToastUtils.showLong(record.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("分娩记录onError");
                        loadMoreFailed();
                        ToastUtils.showLong("服务器开小差了,请稍后再使用");
                    }
                });
    }

    /**
     * Paging ends on a short page or once totalItems rows are shown.
     */
    private void dealData(int totalItems, List<DeliveryRemindRecord.DataBean.ItemsBean> items) {
        int size = items == null ? 0 : items.size();
        if (isLoadMore) {
            totalCount += size;
            if (size > 0) {
                adapter.addData(items);
            }
            // Example with pageSize 50 and totalItems 120: the second page brings totalCount to
            // 100 with a full page, so loading continues; the third brings 20, a short page, so
            // loading ends.
            if (size < pageSize || totalCount >= totalItems) {
                adapter.loadMoreEnd(false);
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // First page: replace the list, or show the empty text when nothing came back.
            totalCount = size;
            if (size == 0) {
                rvDeliveryRemindHistory.setVisibility(View.GONE);
                tvNoDataDeliveryRemindHistory.setVisibility(View.VISIBLE);
            } else {
                rvDeliveryRemindHistory.setVisibility(View.VISIBLE);
                tvNoDataDeliveryRemindHistory.setVisibility(View.GONE);
                adapter.setNewData(items);
                // Load-more is offered only if the server holds more rows than this first page;
                // for 30 rows of 30 it stays off.
                adapter.setEnableLoadMore(size < totalItems);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadMore = true;
        pageIndex++;
        sowLogPageParam.setPageIndex(pageIndex);
        getHistory();
    }

    private void loadMoreFailed() {
        // A failed first page leaves the page number and views as they are.
        if (isLoadMore) {
            pageIndex--;
            sowLogPageParam.setPageIndex(pageIndex);
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a save from the add screen started here counts; a cancelled or other result is
        // ignored.
        if (requestCode == REQUEST_ADD && resultCode == RESULT_ADDED) {
            // A missing intent or empty msg skips the dialog, but the refresh event below is still
            // posted.
            String msg = data == null ? null : data.getStringExtra("msg");
            if (!TextUtils.isEmpty(msg)) {
                new DeliveryRemindDialog(this, msg).show();
            }
            // The reminder list reloads on this event.
            EventBus.getDefault().post("newAddDeliveryList");
        }
    }

    @OnClick(R.id.iv_back_delivery_remind_history)
    public void onViewClicked() {
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    /**
     * The page's enter / leave row, as the other farm-tool screens write theirs.
     */
    private void insertPageRow(String status, long timeMills, String second) {
        // MyApplication.pageIndex is an app-wide counter, unrelated to this screen's paging, that
        // numbers each page row and is raised once per row.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("分娩记录");
        pageTable.setPageId("34");
        pageTable.setIdentification("sowarchives");
        pageTable.setClassName("DeliveryRemindHistoryActivity");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus(status);
        // Timestamps are stored as whole seconds.
        pageTable.setTimestamp(timeMills / 1000 + "");
        pageTable.setSecond(second);
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        long outTimeMills = System.currentTimeMillis();
        // The leave row carries the time spent on the page: the elapsed milliseconds divided by
        // 1000.0 through ArithUtil.div with 3 as its last argument.
        insertPageRow("离开", outTimeMills, ArithUtil.div(outTimeMills - inTimeMills, 1000.0, 3) + "");
        // Cancels every request tagged with this activity in getHistory.
        OkGo.getInstance().cancelTag(this);
    }
}

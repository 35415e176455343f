/*
 * Shows one type of message as a paged list. The type comes from the "msgType" intent extra and is
 * used both as the title and as the request filter. onCreate builds the request parameters and the
 * adapter, then starts the first page request and a separate shop-visibility request; both reply
 * asynchronously and are tagged with the activity so onDestroy can cancel them. Page replies go
 * through dealData, which fills or appends to the list depending on isLoadMore, and any reply with
 * a positive total also asks the server to mark the type as read. Tapping an item opens a screen
 * chosen by its message type and, for some types, its object type and key.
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
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.MsgListBean;
import com.mimevia.pttlearn.bean.MsgListParam;
import com.mimevia.pttlearn.bean.ShowShop;
import com.mimevia.pttlearn.ui.activity.shopbackground.ShopBackgroundActivity;
import com.mimevia.pttlearn.ui.activity.test.TestListActivity;
import com.mimevia.pttlearn.ui.activity.tool.DeliveryRemindActivity;
import com.mimevia.pttlearn.ui.activity.tool.DeliveryRemindDetailActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.adapter.MsgListRvAdapter;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the adapter's load-more callback, so reaching the bottom of the list requests the
 * next page.
 */
public class MsgListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_msg_list)
    TextView tvTitleMsgList;
    @BindView(R.id.rv_msg_list)
    RecyclerView rvMsgList;
    @BindView(R.id.tv_no_data_msg_list)
    TextView tvNoData;

    /**
     * Request body reused for every page; after initData only its page index changes.
     */
    private MsgListParam msgListParam;
    private MsgListRvAdapter adapter;
    /**
     * Login token read from shared preferences (empty string if none is saved) and sent as a
     * header on the list and mark-read requests.
     */
    private String token;
    private String msgType;
    private int pageSize;
    /**
     * One-based page number; it is raised before each load-more request and lowered again if that
     * request fails.
     */
    private int pageIndex;

    private boolean isLoadMore;//是否是加载更多，false：不是加载更多，初次进页面请求

    /**
     * Running count of items shown so far, compared with the server total to decide when paging
     * stops.
     */
    private int totalCount;
    /**
     * Stays null until the showShop reply arrives; the mall-message click branch reads it.
     */
    private String runType;// 是否显示商铺，由接口返回

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        ButterKnife.bind(this);
        initImmersionBar();
        // initData must run before getMsgList, because the request serialises msgListParam and
        // sends token, and both are set there.
        initData();
        getMsgList();
        showShop();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        rvMsgList.setLayoutManager(new LinearLayoutManager(this));
        token = SPUtils.getString(this, "TOKEN", "");
        msgType = getIntent().getStringExtra("msgType");
        tvTitleMsgList.setText(msgType);

        msgListParam = new MsgListParam();
        MsgListParam.ParamBean paramBean = new MsgListParam.ParamBean();
        paramBean.setMessageType(msgType);
        // Page 1 with 15 items per page; dealData also uses pageSize as the threshold that detects
        // a short last page.
        pageIndex = 1;
        pageSize = 15;
        msgListParam.setParam(paramBean);
        msgListParam.setPageIndex(pageIndex);
        msgListParam.setPageSize(pageSize);

        // The adapter starts empty; the first successful reply fills it through setNewData.
        adapter = new MsgListRvAdapter(null, this);
        rvMsgList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvMsgList);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each branch compares the item's message type string. Types that match no branch
                // do nothing, as do hospital messages whose object type is neither "1" nor "2".
                MsgListBean.DataBean.ItemsBean item = (MsgListBean.DataBean.ItemsBean) adapter.getItem(position);
                String object_type = item.getObject_type();
                String message_key = item.getMessage_key();
                String message_type = item.getMessage_type();
                if ("积分消息".equals(message_type)) {
                    startActivity(new Intent(MsgListActivity.this, IntegralDetailActivity.class));
                } else if ("总院消息".equals(message_type) || "分院消息".equals(message_type)) {
                    if ("1".equals(object_type)) {//视频

                        // The message key carries the id. An empty key leaves it at 0, which shows
                        // a toast instead of opening the video; for example, key "42" opens the
                        // video screen with merchandiseId 42.
                        int merchandiseId = 0;
                        if (!TextUtils.isEmpty(message_key)) {
                            merchandiseId = Integer.parseInt(message_key);
                        }

                        if (merchandiseId == 0) {
                            ToastUtils.showLong("无法查看课程,课程Id为0");
                        } else {
                            startActivity(new Intent(MsgListActivity.this, WatchVideoNewActivity.class).putExtra("merchandiseId", merchandiseId));
                        }

                    } else if ("2".equals(object_type)) {//试卷

                        // Same id rule as the video branch, here opening the test list.
                        int merchandiseId = 0;
                        if (!TextUtils.isEmpty(message_key)) {
                            merchandiseId = Integer.parseInt(message_key);
                        }
                        if (merchandiseId == 0) {
                            ToastUtils.showLong("无法查看课程,课程Id为0");
                        } else {
                            startActivity(new Intent(MsgListActivity.this, TestListActivity.class).putExtra("merchandiseId", merchandiseId));
                        }

                    }
                } else if ("邀请消息".equals(message_type)) {

                    startActivity(new Intent(MsgListActivity.this, InviteRecordActivity.class));

                } else if ("商城消息".equals(message_type)) {

                    // A runType of "1" or "2" opens the shop back office with that value. A null
                    // runType (reply not arrived or failed) or any other value opens the points
                    // shop instead.
                    if ("1".equals(runType) || "2".equals(runType)) {
                        startActivity(new Intent(MsgListActivity.this, ShopBackgroundActivity.class).putExtra("showShopLimit", runType));
                    } else {

                        startActivity(new Intent(MsgListActivity.this, IntegralShopActivity.class)
                                .putExtra("orderId", "1")
                                .putExtra("from", "msg"))
                        ;
                    }


                } else if ("分娩消息".equals(message_type)) {

                    // A non-empty key is a sow id and opens that record's detail; an empty key
                    // opens the general reminder list.
                    if (!TextUtils.isEmpty(message_key)) {
                        int sowId = Integer.parseInt(message_key);
                        startActivity(new Intent(MsgListActivity.this, DeliveryRemindDetailActivity.class).putExtra("sowId", sowId));
                    } else {
                        startActivity(new Intent(MsgListActivity.this, DeliveryRemindActivity.class));
                    }
                }

            }
        });

    }

    /**
     * Asks whether to show the shop for the account id saved under "ACC_ID". On code 0 it stores
     * the reply's data in runType; a non-zero code toasts the server message, and network errors
     * are only logged.
     */
    private void showShop() {
        OkGo.<String>post("https://seller.example:8555/seller/AccountMobile/ShowShop?accountId="
                        + SPUtils.getString(MsgListActivity.this, "ACC_ID", ""))
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("是否显示商铺:" + response.body());
                            ShowShop showShop = new Gson().fromJson(response.body(), ShowShop.class);
                            if (showShop != null) {
                                if (showShop.getCode() == 0) {
                                    runType = showShop.getData();
                                } else {
                                    ToastUtils.showLong(showShop.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("是否显示商铺onError");
                    }
                });
    }

    /**
     * 获取消息列表
     */
    private void getMsgList() {

        // Serialised on every call, so the current page index is included.
        String json = new Gson().toJson(msgListParam);
        LogUtils.d("获取消息列表的参数:" + json);

        OkGo.<String>post("https://api.example:8021/api/Study/GetMessagePage")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("消息列表:" + response.body());
                            MsgListBean msgListBean = new Gson().fromJson(response.body(), MsgListBean.class);
                            if (msgListBean != null) {
                                int code = msgListBean.getCode();
                                // Code 0 passes the data on, code 3 hands the message to
                                // ReLoginUtils, and any other code toasts it. In the last two
                                // cases, and on network error, loadMoreFailed rolls the page back
                                // if this was a load-more request.
                                if (code == 0) {
                                    MsgListBean.DataBean data = msgListBean.getData();
                                    if (data != null) {
                                        dealData(data);
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(MsgListActivity.this,msgListBean.getMessage());
                                    loadMoreFailed();
                                } else {
                                    ToastUtils.showLong(msgListBean.getMessage());
                                    loadMoreFailed();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("消息列表onError:" + response.body());
                        loadMoreFailed();
                    }
                });

    }


    /**
     * Example with a server total of 32 and a page size of 15. The first reply has 15 items, and
     * 15 < 32, so load more is enabled. The second reply brings totalCount to 30, which is below
     * 32, so loadMoreComplete is called. The third reply has 2 items, fewer than 15, so
     * loadMoreEnd is called.
     */
    private void dealData(MsgListBean.DataBean data) {

        int totalItems = data.getTotalItems();
        // Every reply with a positive total, including each load-more page, sends another
        // mark-read request for this type.
        if (totalItems > 0) setAllMsgRead();

        List<MsgListBean.DataBean.ItemsBean> rvData = data.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount = totalCount + rvData.size();
            adapter.addData(rvData);//添加数据，拼接到后面

            // Either check ends paging: a page shorter than pageSize, or the running count
            // reaching the server total. For example, with exactly 30 items in total, paging ends
            // after the second full page without requesting an empty third one.
            if (rvData.size() < pageSize) {//说明是最后一页了
                adapter.loadMoreEnd(false);

            } else {
                if (totalCount >= totalItems) {//说明是最后一页了
                    adapter.loadMoreEnd(false);

                } else {
                    adapter.loadMoreComplete();//继续加载更多
                }
            }
        } else {//初始进入页面
            // First page: an empty result swaps in the no-data text. Otherwise load more is
            // enabled only when the server reports more items than this page holds.
            totalCount = rvData.size();
            if (rvData.size() == 0) {
                rvMsgList.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
                rvMsgList.setVisibility(View.VISIBLE);

                adapter.setNewData(rvData);
                if (rvData.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }

        }
    }

    /**
     * Undoes the increment made in onLoadMoreRequested so the adapter's retry asks for the same
     * page. For example, if page 3 fails the index returns to 2, and the retry raises it back to
     * 3. On the first load it does nothing.
     */
    private void loadMoreFailed() {
        if (isLoadMore) {
            pageIndex--;
            msgListParam.setPageIndex(pageIndex);
            adapter.loadMoreFail();
        }
    }

    /**
     * 标记消息为已读
     */
    private void setAllMsgRead() {
        // Marks every message of msgType as read on the server. On code 0 it posts the string
        // event "setThisTypeMsgAlreadyRead" on the default EventBus for subscribers; any other
        // outcome is only logged.
        OkGo.<String>post("https://api.example:8021/api/Study/S057?messageType=" + msgType)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("标记消息为已读:" + response.body());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                if (commonResponse.getCode() == 0) {
                                    LogUtils.d("标记该消息已读成功");
                                    EventBus.getDefault().post("setThisTypeMsgAlreadyRead");
                                } else {
                                    LogUtils.d(commonResponse.getMessage());
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("标记消息为已读onError:" + response.body());

                    }
                });

    }

    @OnClick(R.id.iv_back_msg_list)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        // isLoadMore is never set back to false, so every reply after this point is handled as an
        // appended page.
        isLoadMore = true;
        msgListParam.setPageIndex(pageIndex);
        getMsgList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity so that no callback runs against the
        // views after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows a paged list of the newest practice videos with three sort orders, and records enter and
 * leave events for the screen in a local PageTable store. initData writes the enter record, builds
 * the request body from actualOperationParam and paramBean, sets up the adapter and radio buttons,
 * and fetches the first page. getActualOperation serialises the current body, posts it, and
 * replaces or appends to the list according to isLoadMore. Changing the sort restarts at page 1,
 * and scrolling to the end requests the next page. onDestroy writes the leave record with the time
 * spent.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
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
import com.mimevia.pttlearn.bean.ActualOperationParam;
import com.mimevia.pttlearn.bean.NewExerciseVideo;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.adapter.NewNewExerciseVideoRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

/**
 * 最新实操视频
 */
public class NewExerciseVideoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_new_exercise_video)
    RecyclerView rvNewExerciseVideo;
    @BindView(R.id.tv_no_data_new_exercise_video)
    TextView tvNoDataNewExerciseVideo;
    @BindView(R.id.rb_positive_sequence_new_exercise_video)
    RadioButton rbPositiveSequence;
    @BindView(R.id.rb_inverted_order_new_exercise_video)
    RadioButton rbInvertedOrder;
    @BindView(R.id.rb_accoding_heat_new_exercise_video)
    RadioButton rbAcoordingHead;
    /**
     * Login token from shared preferences, sent as a request header.
     */
    private String token;
    private NewNewExerciseVideoRvAdapter adapter;
    /**
     * 1-based page number. Every change must also be copied into actualOperationParam, because the
     * request body is built from that object, not from this field.
     */
    private int pageIndex;
    /**
     * Request body holding page index, page size and paramBean; Gson serialises it on every
     * request.
     */
    private ActualOperationParam actualOperationParam;
    /**
     * Sort order and keyword part of the request. The keyword is only ever set to an empty string
     * here, and the order follows sortType.
     */
    private ActualOperationParam.ParamBean paramBean;
    private int pageSize;
    /**
     * Number of items shown so far across pages, compared with the server's total to decide when
     * paging ends.
     */
    private int totalCount;
    /**
     * True while replies belong to next-page requests and must be appended rather than replace the
     * list.
     */
    private boolean isLoadMore;
    //1:倒序，2:正序，3:按热度
    private int sortType;
    /**
     * Time the screen was entered, in milliseconds; onDestroy subtracts it to get the time spent.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_exercise_video);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        //添加页面访问
        inTimeMills = System.currentTimeMillis();
        // The enter record stores the entry time in whole seconds and a spent time of 0. The leave
        // record in onDestroy carries the same page name, id and identification.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("最新实操视频");
        pageTable.setPageId("27");
        pageTable.setIdentification("newpractice");
        pageTable.setClassName("NewExerciseVideoActivity");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        // MyApplication.pageIndex is a shared counter. Each record takes its current value and
        // then increments it, so the enter and leave records of this screen get different values.
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Integer division truncates, so an entry at 12,345 ms would be stored as 12.
        pageTable.setTimestamp((inTimeMills / 1000) + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long inTime=inTimeMills/1000;
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
        token = SPUtils.getString(NewExerciseVideoActivity.this, "TOKEN", "");
        actualOperationParam = new ActualOperationParam();
        pageIndex = 1;
        pageSize = 20;
        // Page 1 of 20 items, sort type 1 and an empty keyword form the body of the first request.
        actualOperationParam.setPageIndex(pageIndex);
        actualOperationParam.setPageSize(pageSize);
        paramBean = new ActualOperationParam.ParamBean();
        sortType = 1;
        paramBean.setOrderType(sortType);
        paramBean.setKeyword("");
        rvNewExerciseVideo.setLayoutManager(new LinearLayoutManager(NewExerciseVideoActivity.this));
        adapter = new NewNewExerciseVideoRvAdapter(null, NewExerciseVideoActivity.this);
        // The adapter starts empty. This activity is its load-more listener, so reaching the end
        // of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(NewExerciseVideoActivity.this, rvNewExerciseVideo);
        rvNewExerciseVideo.setAdapter(adapter);
        //点击条目
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item opens WatchVideoNewActivity with the item's merchandise id, logo
                // and name as extras.
                NewExerciseVideo.DataBean.ItemsBean itemsBean = (NewExerciseVideo.DataBean.ItemsBean) adapter.getItem(position);
                Intent intent = new Intent(NewExerciseVideoActivity.this, WatchVideoNewActivity.class);
                intent.putExtra("merchandiseId", itemsBean.getMerchandiseId());
                intent.putExtra("logo", itemsBean.getMerchandiseLogo());
                intent.putExtra("name", itemsBean.getMerchandiseName());
                startActivity(intent);
            }
        });
        //默认1
        rbInvertedOrder.setChecked(true);
        // The inverted-order button is checked before any check listener is attached, so this
        // explicit call is the only first-page request. If the listeners were attached first,
        // checking the button would send a second one.
        getActualOperation();
        // Each sort button, when it becomes checked, does four things: it sets its sort type,
        // returns to page 1 in both the field and the body, clears isLoadMore so the reply
        // replaces the list, and requests again. A button becoming unchecked sends nothing.
        rbInvertedOrder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sortType = 1;
                    paramBean.setOrderType(sortType);
                    pageIndex = 1;
                    actualOperationParam.setPageIndex(pageIndex);
                    isLoadMore = false;
                    getActualOperation();
                }
            }
        });
        rbPositiveSequence.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sortType = 2;
                    paramBean.setOrderType(sortType);
                    pageIndex = 1;
                    actualOperationParam.setPageIndex(pageIndex);
                    isLoadMore = false;
                    getActualOperation();
                }
            }
        });
        rbAcoordingHead.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    sortType = 3;
                    paramBean.setOrderType(sortType);
                    pageIndex = 1;
                    actualOperationParam.setPageIndex(pageIndex);
                    isLoadMore = false;
                    getActualOperation();
                }
            }
        });
    }

    //获取最新实操视频
    private void getActualOperation() {
        // Attaches paramBean before serialising, so the body carries the current sort order.
        actualOperationParam.setParam(paramBean);
        String param = new Gson().toJson(actualOperationParam);
        LogUtils.d("获取最新实操视频的参数:" + param);
        // Posted as a JSON body and tagged with this activity so onDestroy can cancel it.
        OkGo.<String>post("https://app-server.example:8021/api/Member/PracticeNewVideo")
                .tag(this)
                .headers("token", token)
                .upJson(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取最新实操视频成功:" + response.body());
                            NewExerciseVideo newExerciseVideo = new Gson().fromJson(response.body(), NewExerciseVideo.class);
                            if (newExerciseVideo != null) {
                                int code = newExerciseVideo.getCode();
                                if (code == 0) {
                                    NewExerciseVideo.DataBean data = newExerciseVideo.getData();
                                    if (data != null) {
                                        int totalItems = data.getTotalItems();
                                        List<NewExerciseVideo.DataBean.ItemsBean> items = data.getItems();
                                        LogUtils.d("isLoadMore:" + isLoadMore);
                                        // With totalItems 30 and pageSize 20, page 1 brings 20
                                        // items and enables load more. Page 2 brings 10, fewer
                                        // than pageSize, so loading ends with totalCount at 30.
                                        if (isLoadMore) {
                                            totalCount = totalCount + items.size();
                                            adapter.addData(items);
                                            if (items.size() < pageSize) {
                                                adapter.loadMoreEnd(false);
                                            } else {
                                                if (totalCount >= totalItems) {
                                                    adapter.loadMoreEnd(false);
                                                } else {
                                                    adapter.loadMoreComplete();
                                                }
                                            }
                                        } else {
                                            totalCount = items.size();
                                            // An empty first page hides the list and shows the
                                            // no-data text; the adapter keeps whatever it held
                                            // before.
                                            if (items.size() == 0) {
                                                rvNewExerciseVideo.setVisibility(View.GONE);
                                                tvNoDataNewExerciseVideo.setVisibility(View.VISIBLE);
                                            } else {
                                                tvNoDataNewExerciseVideo.setVisibility(View.GONE);
                                                rvNewExerciseVideo.setVisibility(View.VISIBLE);
                                                adapter.setNewData(items);
                                                // Load more stays enabled only while the first page
                                                // holds fewer items than the server's total.
                                                if (items.size() < totalItems) {
                                                    adapter.setEnableLoadMore(true);
                                                } else {
                                                    adapter.setEnableLoadMore(false);
                                                }
                                            }
                                        }
                                    } else {
                                        // A success code with no data object is shown the same way
                                        // as an empty list.
                                        rvNewExerciseVideo.setVisibility(View.GONE);
                                        tvNoDataNewExerciseVideo.setVisibility(View.VISIBLE);
                                    }
                                } else if (code == 3) {
                                    // Code 3 only logs the server message, while any other
                                    // non-zero code shows it as a long toast.
                                    LogUtils.d("获取最新实操视频:" + newExerciseVideo.getMessage());
                                } else {
                                    ToastUtils.showLong(newExerciseVideo.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取最新实操视频onError:" + response.body());
                        // Only a failed next-page request is rolled back, in both the field and
                        // the request body, so a retry asks for the same page; the adapter shows
                        // its failed state.
                        if (isLoadMore) {
                            pageIndex--;
                            actualOperationParam.setPageIndex(pageIndex);
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request and is copied into the body, and onError
        // steps it back on failure. isLoadMore stays true until a sort button resets it.
        pageIndex++;
        isLoadMore = true;
        actualOperationParam.setPageIndex(pageIndex);
        getActualOperation();
    }

    @OnClick({R.id.iv_back_new_exercise_video})
    public void onViewClicked(View view) {
        // The back icon finishes the screen, ignoring taps that BtnFastClickUtils treats as too
        // fast.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_new_exercise_video:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The leave record mirrors the enter record from initData. It differs in the leave status,
        // the current time in seconds and the time spent since inTimeMills.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("最新实操视频");
        pageTable.setPageId("27");
        pageTable.setIdentification("newpractice");
        pageTable.setClassName("NewExerciseVideoActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Time spent is the gap since inTimeMills in milliseconds, converted through ArithUtil.div
        // with 1000.0 before being stored as text.
        long times = outTimeMills - inTimeMills;//毫秒
        pageTable.setTimestamp((outTimeMills / 1000) + "");
        pageTable.setSecond(ArithUtil.div(times, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
        // Cancels requests still tagged with this activity, so no callback updates views after the
        // screen is destroyed.
        OkGo.getInstance().cancelTag(NewExerciseVideoActivity.this);
    }
}

/*
 * Shows a paged list of the latest courses and opens the video screen for a tapped course.
 * onResume resets paging to page 1 and calls getNewCourse, which posts the stored token with
 * pageIndex and pageSize. A reply with code 0 and data goes to dealCourseData, which replaces the
 * list or appends to it depending on isLoadMore. Scrolling to the end makes the adapter call
 * onLoadMoreRequested, which advances pageIndex, sets isLoadMore and requests again. The fields
 * pageIndex, isLoadMore and totalCount are shared by these steps and must stay in step with what
 * the adapter holds.
 */
package com.mimevia.pttlearn.ui.activity;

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
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.LatestCourse;
import com.mimevia.pttlearn.ui.adapter.LatestCourseRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 更新的课程
 */
public class NewCourseActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_new_course)
    RecyclerView rvNewCourse;
    /**
     * Login token read once from shared preferences in initData and sent as a header on every
     * request; it is an empty string if none is stored.
     */
    private String token;
    private LatestCourseRvAdapter adapter;
    /**
     * 1-based page number of the latest request: reset to 1 on resume, incremented by
     * onLoadMoreRequested and decremented again if that request fails.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Number of courses shown so far across pages, compared with the server's total to decide when
     * paging ends.
     */
    private int totalCount;
    /**
     * True when the current request is for a following page, so its reply is appended instead of
     * replacing the list.
     */
    private boolean isLoadMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_course);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新从第一页加载
        pageIndex = 1;
        isLoadMore = false;
        // Fetching here rather than in onCreate also refreshes the list whenever the screen comes
        // back into view. Clearing isLoadMore above makes the reply replace the old items instead
        // of being appended.
        getNewCourse();
    }

    private void initData() {
        rvNewCourse.setLayoutManager(new LinearLayoutManager(this));
        token = SPUtils.getString(NewCourseActivity.this, "TOKEN", "");
        pageSize = 20;
        pageIndex = 1;
        // The adapter starts with no data; items arrive through setNewData or addData in
        // dealCourseData.
        adapter = new LatestCourseRvAdapter(null, this);
        rvNewCourse.setAdapter(adapter);
        // Registers this activity as the load-more listener, so the adapter calls
        // onLoadMoreRequested when the list reaches its end while loading more is enabled.
        adapter.setOnLoadMoreListener(NewCourseActivity.this, rvNewCourse);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps accepted by BtnFastClickUtils open WatchVideoNewActivity with the tapped
                // item's merchandise id, logo and name as extras.
                if (!BtnFastClickUtils.isFastClick()) {
                    LatestCourse.DataBean.ItemsBean itemsBean = (LatestCourse.DataBean.ItemsBean) adapter.getItem(position);
                    Intent intent = new Intent(NewCourseActivity.this, WatchVideoNewActivity.class);
                    intent.putExtra("merchandiseId", itemsBean.getMerchandiseId());
                    intent.putExtra("logo", itemsBean.getMerchandiseLogo());
                    intent.putExtra("name", itemsBean.getMerchandiseName());
                    startActivity(intent);
                }
            }
        });
    }

    //获取最新课程
    private void getNewCourse() {
        // The request is tagged with this activity so onDestroy can cancel it; page number and
        // page size go as form parameters.
        OkGo.<String>post("https://app-server.example:8021/api/Member/MenuCourseNewVideo")
                .tag(this)
                .headers("token", token)
                .params("pageIndex", pageIndex)
                .params("pageSize", pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取最新课程:" + response.body());
                            LatestCourse latestCourse = new Gson().fromJson(response.body(), LatestCourse.class);
                            if (latestCourse != null) {
                                int code = latestCourse.getCode();
                                // A parsed reply with code 0 and non-null data reaches
                                // dealCourseData. Code 3 hands the server message to ReLoginUtils,
                                // and any other code shows it as a long toast.
                                switch (code) {
                                    case 0:
                                        LatestCourse.DataBean data = latestCourse.getData();
                                        if (data != null) {
                                            //显示课程数据
                                            dealCourseData(data);
                                        }
                                        break;
                                    case 3:
                                        ReLoginUtils.needReLogin(NewCourseActivity.this, latestCourse.getMessage());
                                        break;
                                    default:
                                        ToastUtils.showLong(latestCourse.getMessage());
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("搜索课程onError:" + response.body());
                        // Only a failed next-page request is undone. The page number steps back so
                        // the next attempt asks for the same page, and the adapter shows its
                        // load-failed state. A failed first-page request leaves the list as it
                        // was.
                        if (isLoadMore) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    //处理课程数据
    private void dealCourseData(LatestCourse.DataBean data) {
        int totalItems = data.getTotalItems();
        List<LatestCourse.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        // With totalItems 45 and pageSize 20, the first page holds 20, fewer than 45, so load more
        // is enabled. The second page brings totalCount to 40, still below 45, so loading
        // completes and can continue. The third page returns 5 items, fewer than pageSize, so
        // loading is ended.
        if (isLoadMore) {
            totalCount = totalCount + items.size();
            adapter.addData(items);
            // Both a short page and a running count that has reached the server's total mean there
            // is nothing more to fetch.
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
            // A first page resets the count. An empty result hides the list and leaves the
            // adapter's earlier data in place.
            totalCount = items.size();
            if (items.size() == 0) {
                rvNewCourse.setVisibility(View.GONE);
            } else {
                rvNewCourse.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                // Load more stays enabled only while the first page holds fewer items than the
                // server reports in total.
                if (items.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request and is rolled back if the request
        // fails.
        pageIndex++;
        // isLoadMore stays true until the next resume, so every reply after this one is appended.
        isLoadMore = true;
        getNewCourse();
    }

    /**
     * The back button closes the screen unless BtnFastClickUtils reports a repeated fast click.
     */
    @OnClick(R.id.iv_back_new_course)
    public void onViewClicked() {
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this activity, so its callbacks do not touch views
        // after the screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}

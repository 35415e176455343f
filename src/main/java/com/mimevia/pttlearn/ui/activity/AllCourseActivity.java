/*
 * Lists every course in pages of 20 by posting a search, showing the total in the title and
 * opening WatchVideoNewActivity with the merchandise id, logo and name of a tapped item. onCreate
 * builds the request and adapter in initData, and each onResume then reloads page 1. The adapter's
 * load-more callback asks for the next page, and dealCourseData replaces or appends rows depending
 * on isLoadMore. A failed load-more steps pageIndex back so the same page is retried, and
 * onDestroy cancels requests tagged with this activity.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SearchCourseParam;
import com.mimevia.pttlearn.bean.SearchCourseResult;
import com.mimevia.pttlearn.ui.adapter.SearchRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 全部课程
 * </pre>
 */
public class AllCourseActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_all_course)
    TextView tvTitleAllCourse;
    @BindView(R.id.rv_all_course)
    RecyclerView rvAllCourse;

    private SearchRvAdapter adapter;
    
    private String token;
    /**
     * Holds the paging state sent to the server; search serializes it to JSON on every call, so
     * pageIndex changes must be copied into it first.
     */
    private SearchCourseParam searchCourseParam;
    private SearchCourseParam.ParamBean paramBean;
    private int pageIndex;
    private int pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_course);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Searches on every resume, starting again from the first page.
        isLoadMore = false;
        pageIndex = 1;
        searchCourseParam.setPageIndex(pageIndex);
        // This runs after onCreate, so searchCourseParam from initData already exists; a resume
        // after returning from a course replaces any appended pages with page 1.
        search();
    }

    private void initData() {
        token = SPUtils.getString(this, "TOKEN", "");
        pageIndex = 1;
        pageSize = 20;
        searchCourseParam = new SearchCourseParam();
        searchCourseParam.setPageIndex(pageIndex);
        searchCourseParam.setPageSize(pageSize);
        paramBean = new SearchCourseParam.ParamBean();

        adapter = new SearchRvAdapter(null, this);
        rvAllCourse.setLayoutManager(new LinearLayoutManager(this));
        rvAllCourse.setAdapter(adapter);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // list reaches its end while load-more is enabled.
        adapter.setOnLoadMoreListener(this, rvAllCourse);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (BtnFastClickUtils.isFastClick()) return;
                // The item is cast to SearchCourseResult.DataBean.ItemsBean, the type that
                // dealCourseData puts into the adapter.
                SearchCourseResult.DataBean.ItemsBean itemsBean = (SearchCourseResult.DataBean.ItemsBean) adapter.getItem(position);
                Intent intent = new Intent(AllCourseActivity.this, WatchVideoNewActivity.class);
                intent.putExtra("merchandiseId",itemsBean.getMerchandiseId());
                intent.putExtra("logo",itemsBean.getOl_Logo());
                intent.putExtra("name",itemsBean.getOl_Name());
                startActivity(intent);
            }
        });
    }

    private void search() {
        // paramBean is only created in initData and never changed, so every request carries that
        // same bean.
        searchCourseParam.setParam(paramBean);
        String json = new Gson().toJson(searchCourseParam);
        LogUtils.d("搜索内容:" + json);
        // Tagging with the activity lets onDestroy cancel any search still in flight.
        PostRequest<String> request = OkGo.<String>post("https://ptt.example:8021/api/Study/S008").tag(this);
        request.headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("搜索课程:" + response.body());
                            SearchCourseResult searchCourseResult = new Gson().fromJson(response.body(), SearchCourseResult.class);
                            if (searchCourseResult != null) {
                                int code = searchCourseResult.getCode();
                                // Code 0 with non-null data goes to dealCourseData; code 0 with
                                // null data changes nothing.
                                if (code == 0) {
                                    SearchCourseResult.DataBean data = searchCourseResult.getData();
                                    if (data != null) {
                                        dealCourseData(data);
                                    }
                                } else if (code == 3) {
                                    // Code 3 sends the user to re-login with the server message.
                                    // Other non-zero codes show a toast.
                                    loadMoreFailed();
                                    ReLoginUtils.needReLogin(AllCourseActivity.this, searchCourseResult.getMessage());
                                } else {
                                    loadMoreFailed();
                                    ToastUtils.showLong(searchCourseResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are logged, and the list keeps what it already shows.
                        LogUtils.d("搜索课程onError:" + response.body());
                        loadMoreFailed();
                    }
                });
    }

    /**
     * isLoadMore marks whether the pending reply is appended (true) or replaces the list (false);
     * totalCount counts rows received since the last page-1 load.
     */
    private boolean isLoadMore;
    private int totalCount;
    private void dealCourseData(SearchCourseResult.DataBean data) {
        int totalItems = data.getTotalItems();
        // The title shows the server's total, not the number of rows loaded so far.
        tvTitleAllCourse.setText("全部课程(" + totalItems + ")");

        List<SearchCourseResult.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount += items.size();
            adapter.addData(items);
            // A page shorter than pageSize, or a running count that reaches the total, ends
            // load-more. With 45 items in pages of 20, the second page brings the count to 40 and
            // completes. The third page adds 5, which is under 20, so it ends.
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
            if (items.size() == 0) {
                // An empty first page hides the list instead of clearing the adapter.
                rvAllCourse.setVisibility(View.GONE);
            } else {
                rvAllCourse.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                // Load-more is enabled only when the first page holds fewer rows than the total,
                // e.g. 20 of 45.
                if (items.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request, and loadMoreFailed rolls it back if the
        // request fails.
        pageIndex++;
        isLoadMore = true;
        searchCourseParam.setPageIndex(pageIndex);
        search();
    }

    private void loadMoreFailed() {
        // Only a failed load-more changes state; a failed page-1 search leaves pageIndex at 1 and
        // the list as it was.
        if (isLoadMore) {
            pageIndex--;
            searchCourseParam.setPageIndex(pageIndex);
            adapter.loadMoreFail();
        }
    }

    @OnClick({R.id.iv_back_all_course})
    public void onViewClicked() {
        // The back icon finishes directly, without the fast-click check used elsewhere.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Okgo移除
        OkGo.getInstance().cancelTag(this);
    }
}

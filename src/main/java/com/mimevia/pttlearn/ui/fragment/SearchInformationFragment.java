/*
 * Shows paged search results from the SearchZiXun endpoint for a keyword, and a tapped item opens
 * WatchAticleActivity with its essay id. A SearchParam posted on EventBus starts a new search:
 * onEvent resets to page 1, cancels requests still in flight and calls search, which posts the
 * JSON body and passes a code-0 response to dealData. dealData either creates and fills a fresh
 * adapter for a first page or appends to the current one for load more, and the adapter triggers
 * onLoadMoreRequested to fetch the following page. pageIndex, isLoadMore and totalCount are shared
 * by these steps, and initData must have run before the first event because onEvent fills the
 * objects it creates.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SearchCourseParam;
import com.mimevia.pttlearn.bean.SearchInformation;
import com.mimevia.pttlearn.bean.SearchParam;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.adapter.SearchInformationRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchInformationFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvSearchInformation;
    private TextView tvNoSearchData;
    /**
     * Swapped for a new instance on each first-page response and null before the first; load-more
     * pages are added to the current instance.
     */
    private SearchInformationRvAdapter adapter;
    /**
     * Request body kept for the fragment's life: initData sets pageSize 20, and afterwards only
     * page index and keyword change.
     */
    private SearchCourseParam searchCourseParam;
    /**
     * Holds the keyword; the same object is set into searchCourseParam, and its keyword also goes
     * to each new adapter.
     */
    private SearchCourseParam.ParamBean paramBean;
    //当前页
    private int pageIndex;
    //一页的条目数
    private int pageSize;

    //已加载的条目数
    private int totalCount;
    //是否为加载更多的条件
    private boolean isLoadMore;

    /**
     * Fetched once in initData from SPUtils under "TOKEN" and sent as the token header on every
     * request.
     */
    private String token;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Matched by the unregister in onDestroy; SearchParam events are delivered to onEvent in
        // between.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_search_information, container, false);
        rvSearchInformation = view.findViewById(R.id.rv_search_information);
        tvNoSearchData = view.findViewById(R.id.tv_no_search_data);
        return view;
    }

    @Override
    protected void initData() {
        rvSearchInformation.setLayoutManager(new LinearLayoutManager(getContext()));
        token = SPUtils.getString(getContext(), "TOKEN", "");
        // Page index starts at 1 with 20 items per page; onEvent resets it to 1 and
        // onLoadMoreRequested counts up from there.
        pageIndex = 1;
        pageSize = 20;
        searchCourseParam = new SearchCourseParam();
        searchCourseParam.setPageIndex(pageIndex);
        searchCourseParam.setPageSize(pageSize);
        paramBean = new SearchCourseParam.ParamBean();
        rvSearchInformation.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Any non-null event restarts at page 1; isLoadMore false routes the reply to dealData's
     * first-page branch, which builds a new adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchParam param) {
        if (param != null) {
            paramBean.setKeyword(param.getKeyword());
            pageIndex = 1;
            isLoadMore = false;
            searchCourseParam.setPageIndex(pageIndex);
            searchCourseParam.setParam(paramBean);
            // A late answer for the previous keyword must not replace this search's results.
            OkGo.getInstance().cancelTag(this);
            search();
        }
    }

    private void search() {
        // Serialized at send time, so the body holds the page index just set by onEvent or
        // onLoadMoreRequested.
        String s = new Gson().toJson(searchCourseParam);
        LogUtils.d("搜索资讯参数:" + s);
        // Tagged with this fragment so cancelTag in onEvent and onDestroy can cancel it.
        OkGo.<String>post("https://study.example:8021/api/Study/SearchZiXun")
                .tag(this)
                .headers("token", token)
                .upJson(s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful HTTP response is parsed; a null parse result or null
                        // data changes neither the list nor the load-more state.
                        if (response.isSuccessful()) {
                            LogUtils.d("搜索资讯:" + response.body());
                            Gson gson = new Gson();
                            SearchInformation searchInformation = gson.fromJson(response.body(), SearchInformation.class);
                            if (searchInformation != null) {
                                // Code 0 means success. Any other code shows the server message,
                                // keeps the current list and fails a load-more.
                                if (searchInformation.getCode() == 0) {
                                    SearchInformation.DataBean data = searchInformation.getData();
                                    if (data != null) {
                                        dealData(data);
                                    }
                                } else {
                                    ToastUtils.showLong(searchInformation.getMessage());
                                    if (isLoadMore) {
                                        // Takes back the increment from onLoadMoreRequested, so
                                        // the retry after loadMoreFail fetches the same page.
                                        pageIndex--;
                                        adapter.loadMoreFail();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed first-page search keeps the old list visible; a failed
                        // load-more steps the page back and reports the failure to the adapter.
                        super.onError(response);
                        LogUtils.d("搜索资讯onError:" + response.body());
                        if (isLoadMore) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * totalCount is the number of items displayed. Example with totalItems 50: page 1 returns 20,
     * and 20 < 50 enables load more; page 2 returns 20, full with 40 < 50, so loadMoreComplete;
     * page 3 returns 10, short of pageSize, so loadMoreEnd.
     */
    private void dealData(SearchInformation.DataBean data) {
        int totalItems = data.getTotalItems();
        List<SearchInformation.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount = totalCount + items.size();
            adapter.addData(items);
            // A short page ends paging immediately; a full page ends it only when the running
            // total reaches totalItems, e.g. 60 of 60 after three full pages.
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
            // Each first page gets a fresh adapter, dropping the earlier keyword's items and
            // listeners; it starts empty and setNewData fills it below.
            adapter = new SearchInformationRvAdapter(null, paramBean.getKeyword());
            rvSearchInformation.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, rvSearchInformation);
            //点击事件
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps that BtnFastClickUtils.isFastClick flags are ignored; otherwise the
                    // essay id is passed to WatchAticleActivity as articleId.
                    if (!BtnFastClickUtils.isFastClick()) {
                        SearchInformation.DataBean.ItemsBean itemsBean = (SearchInformation.DataBean.ItemsBean) adapter.getItem(position);
                        Intent intent = new Intent(getContext(), WatchAticleActivity.class);
                        intent.putExtra("articleId", itemsBean.getEssayId());
                        startActivity(intent);
                    }
                }
            });
            totalCount = items.size();
            // With no results the list is hidden and the no-data text shown; the empty new adapter
            // remains attached.
            if (items.size() == 0) {
                rvSearchInformation.setVisibility(View.GONE);
                tvNoSearchData.setVisibility(View.VISIBLE);
            } else {
                tvNoSearchData.setVisibility(View.GONE);
                rvSearchInformation.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                // Load more is enabled only while the first page has fewer items than totalItems,
                // e.g. 20 of 50, and disabled for 15 of 15.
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
        // Setting page and flag before search serializes the body makes the reply append to the
        // list rather than replace it.
        pageIndex = pageIndex + 1;
        isLoadMore = true;
        searchCourseParam.setPageIndex(pageIndex);
        search();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still tagged with this fragment and drops the EventBus registration
        // from _onCreateView.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

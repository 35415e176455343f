/*
 * Shows paged search results from the SearchCourse endpoint for a keyword, and a tapped item opens
 * WatchVideoNewActivity with its merchandise id, logo and name. A SearchParam posted on EventBus
 * starts a new search: onEvent resets to page 1, cancels requests still in flight and calls
 * search, which posts the JSON body and passes a code-0 response to dealCourseData. dealCourseData
 * either builds and fills a fresh adapter (first page) or appends to the current one (load more),
 * and the adapter calls onLoadMoreRequested for each further page. pageIndex, isLoadMore and
 * totalCount are shared across these steps, and initData must run before the first event since
 * onEvent fills the objects it creates.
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
import com.mimevia.pttlearn.bean.SearchCourse;
import com.mimevia.pttlearn.bean.SearchCourseParam;
import com.mimevia.pttlearn.bean.SearchParam;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.adapter.SearchCourseRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchCourseFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvSearchCourse;
    private TextView tvNoSearchData;
    /**
     * Created anew on each first-page response and null until the first one; load-more responses
     * append to the current instance.
     */
    private SearchCourseRvAdapter adapter;
    /**
     * Request body reused for every request: built in initData with pageSize 20, then only its
     * page index and keyword are updated.
     */
    private SearchCourseParam searchCourseParam;
    /**
     * Carries the keyword; the same object sits inside searchCourseParam and its keyword is also
     * passed to each new adapter.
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
     * Loaded once in initData from SPUtils under "TOKEN" and sent as the token header with each
     * request.
     */
    private String token;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; SearchParam events reach onEvent between the
        // two.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_search_course, container, false);
        rvSearchCourse = view.findViewById(R.id.rv_search_course);
        tvNoSearchData = view.findViewById(R.id.tv_no_search_data);
        return view;
    }

    @Override
    protected void initData() {
        rvSearchCourse.setLayoutManager(new LinearLayoutManager(getContext()));
        token = SPUtils.getString(getContext(), "TOKEN", "");
        // Page numbering starts at 1 with 20 items per page; onEvent resets to 1 and
        // onLoadMoreRequested counts up from it.
        pageIndex = 1;
        pageSize = 20;
        searchCourseParam = new SearchCourseParam();
        searchCourseParam.setPageIndex(pageIndex);
        searchCourseParam.setPageSize(pageSize);
        paramBean = new SearchCourseParam.ParamBean();
        rvSearchCourse.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    /**
     * A non-null event starts over at page 1; with isLoadMore false the response takes
     * dealCourseData's first-page branch and replaces the adapter.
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
        // Serialized when the request is made, so it carries whatever page index onEvent or
        // onLoadMoreRequested just set.
        String s = new Gson().toJson(searchCourseParam);
        LogUtils.d("搜索课程参数:" + s);

        // Tagging the request with this fragment lets cancelTag in onEvent and onDestroy find and
        // cancel it.
        OkGo.<String>post("https://study.example:8021/api/Study/SearchCourse")
                .tag(this)
                .headers("token", token)
                .upJson(s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful HTTP response is parsed; a null parse result or null
                        // data leaves both the list and the load-more state as they were.
                        if (response.isSuccessful()) {
                            LogUtils.d("搜索课程:" + response.body());
                            Gson gson = new Gson();
                            SearchCourse courseNew = gson.fromJson(response.body(), SearchCourse.class);
                            if (courseNew != null) {
                                // Code 0 means success. Other codes show the server message,
                                // leave the list as it was and fail a load-more.
                                if (courseNew.getCode() == 0) {
                                    SearchCourse.DataBean data = courseNew.getData();
                                    if (data != null) {
                                        dealCourseData(data);
                                    }
                                } else {
                                    ToastUtils.showLong(courseNew.getMessage());
                                    if (isLoadMore) {
                                        // Reverses the increment done in onLoadMoreRequested, so
                                        // retrying after loadMoreFail requests the same page.
                                        pageIndex--;
                                        adapter.loadMoreFail();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure a first-page search keeps the previous list; a load-more
                        // steps the page back and marks the load as failed.
                        super.onError(response);
                        LogUtils.d("搜索课程onError:" + response.body());
                        if (isLoadMore) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }


    /**
     * totalCount counts items now shown. Example with totalItems 30: page 1 returns 20, and 20 <
     * 30 enables load more; page 2 returns 10, fewer than pageSize, so loadMoreEnd. With
     * totalItems 40 a full second page gives 40 >= 40, also loadMoreEnd.
     */
    private void dealCourseData(SearchCourse.DataBean data) {
        int totalItems = data.getTotalItems();
        List<SearchCourse.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount = totalCount + items.size();
            adapter.addData(items);
            // A page shorter than pageSize ends paging directly; a full page ends it only once the
            // running total reaches totalItems.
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
            // Every first page builds a new adapter, discarding the previous keyword's items and
            // listeners; it begins empty and setNewData fills it below.
            adapter = new SearchCourseRvAdapter(null, paramBean.getKeyword(), getContext());
            rvSearchCourse.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, rvSearchCourse);
            //点击事件
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps flagged by BtnFastClickUtils.isFastClick are dropped.
                    if (!BtnFastClickUtils.isFastClick()) {
                        SearchCourse.DataBean.ItemsBean itemsBean = (SearchCourse.DataBean.ItemsBean) adapter.getItem(position);
                        Intent intent = new Intent(getContext(), WatchVideoNewActivity.class);
                        // The merchandise id comes as a String and is parsed to int here; text
                        // that is not a whole number throws NumberFormatException.
                        intent.putExtra("merchandiseId", Integer.parseInt(itemsBean.getMerchandiseId()));
                        intent.putExtra("logo", itemsBean.getMerchandiseLogo());
                        intent.putExtra("name", itemsBean.getMerchandiseName());
                        startActivity(intent);
                    }
                }
            });
            totalCount = items.size();
            // No results on the first page hide the list and show the no-data text, while the
            // empty new adapter stays attached.
            if (items.size() == 0) {
                rvSearchCourse.setVisibility(View.GONE);
                tvNoSearchData.setVisibility(View.VISIBLE);
            } else {
                tvNoSearchData.setVisibility(View.GONE);
                rvSearchCourse.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                // Load more is turned on only while the first page holds fewer than totalItems,
                // e.g. 20 of 30, but off for 8 of 8.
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
        // Both values are set before search serializes the body, so the reply is appended instead
        // of replacing the list.
        pageIndex = pageIndex + 1;
        isLoadMore = true;
        searchCourseParam.setPageIndex(pageIndex);
        search();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests still tagged with this fragment and ends the EventBus registration from
        // _onCreateView.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

}

/*
 * Shows product search results for a keyword that arrives as a SearchParam event, paging through
 * them in a load-more list. onEvent resets paging to page 1, cancels requests tagged with this
 * fragment and calls search, which posts searchCourseParam as JSON with the saved token. dealData
 * either builds a new adapter for a first page or appends to the current one, and uses the page
 * size and the server's total to decide whether more pages remain. onLoadMoreRequested advances
 * pageIndex and reuses search, and a failed load-more steps it back. onEvent writes into paramBean
 * and searchCourseParam, which initData creates.
 */
package com.mimevia.pttlearn.ui.fragment;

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
import com.mimevia.pttlearn.bean.SearchParam;
import com.mimevia.pttlearn.bean.SearchProduct;
import com.mimevia.pttlearn.ui.adapter.SearchProductRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchProductFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvSearchProduct;
    private TextView tvNoSearchData;
    private SearchCourseParam searchCourseParam;
    private SearchCourseParam.ParamBean paramBean;
    private SearchProductRvAdapter adapter;
    /**
     * Number of rows shown so far for the current keyword, compared with the server's totalItems
     * to end paging.
     */
    private int totalCount;
    private int pageSize;
    private int pageIndex;
    /**
     * True while later pages are being requested; it selects append over replace in dealData and
     * whether a failure rolls back pageIndex. It stays true after a load-more until the next
     * onEvent clears it.
     */
    private boolean isLoadMore;
    private String token;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so search events are received from view
        // creation until the fragment is destroyed.
        EventBus.getDefault().register(this);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_search_product, container, false);

        rvSearchProduct = view.findViewById(R.id.rv_search_product);
        tvNoSearchData = view.findViewById(R.id.tv_no_search_data);

        return view;
    }

    @Override
    protected void initData() {
        rvSearchProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        // Read once per initData; an empty string is sent when no token was saved.
        token = SPUtils.getString(getContext(), "TOKEN", "");
        pageIndex = 1;
        pageSize = 20;

        searchCourseParam = new SearchCourseParam();
        searchCourseParam.setPageIndex(pageIndex);
        searchCourseParam.setPageSize(pageSize);

        paramBean = new SearchCourseParam.ParamBean();

        rvSearchProduct.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SearchParam searchParam) {
        if (searchParam != null) {
            paramBean.setKeyword(searchParam.getKeyword());
            // A new keyword always restarts at page 1 in replace mode, whatever page the previous
            // search had reached.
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
        Gson gson = new Gson();
        String param = gson.toJson(searchCourseParam);
        LogUtils.d("搜索产品参数:" + param);
        // The tag lets cancelTag in onEvent and onDestroy drop these requests.
        OkGo.<String>post("https://service.example:8021/api/Study/SearchProduct")
                .tag(this)
                .headers("token", token)
                .upJson(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("搜索产品:" + response.body());
                            Gson gson = new Gson();
                            SearchProduct searchProduct = gson.fromJson(response.body(), SearchProduct.class);
                            // Gson returns null for an empty body, so such a response is ignored.
                            if (searchProduct != null) {
                                // Code 0 means success; any other code shows the server message
                                // and fails a load-more.
                                if (searchProduct.getCode() == 0) {
                                    SearchProduct.DataBean dataBean = searchProduct.getData();
                                    if (dataBean != null) {
                                        dealData(dataBean);
                                    }
                                } else {
                                    ToastUtils.showLong(searchProduct.getMessage());
                                    // Only a load-more is rolled back, so the next load-more asks
                                    // for the same page again; a failed first page leaves the old
                                    // list in place.
                                    if (isLoadMore) {
                                        pageIndex--;
                                        adapter.loadMoreFail();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("搜索百科onError:" + response.body());
                        if (isLoadMore) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void dealData(SearchProduct.DataBean dataBean) {
        int totalItems = dataBean.getTotalItems();
        List<SearchProduct.DataBean.ItemsBean> list = dataBean.getItems();

        LogUtils.d("isLoadMore:" +isLoadMore);
        if (isLoadMore) {

            // Worked example with pageSize 20 and totalItems 45: page 2 brings 20, totalCount 40
            // is below 45, so loading continues; page 3 brings 5, fewer than 20, so loading ends.
            totalCount += list.size();
            adapter.addData(list);
            if (list.size() < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                if (totalCount >= totalItems) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            // A fresh adapter per first page drops the previous keyword's rows and load-more
            // state; before the first successful page adapter is null.
            adapter = new SearchProductRvAdapter(null, paramBean.getKeyword());
            rvSearchProduct.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, rvSearchProduct);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //防止暴力点击
                    if (!BtnFastClickUtils.isFastClick()) {
                        SearchProduct.DataBean.ItemsBean itemsBean = (SearchProduct.DataBean.ItemsBean) adapter.getItem(position);
                    }
                }
            });

            totalCount = list.size();
            // An empty first page swaps the list for the no-data text; otherwise the reverse, so a
            // later non-empty search shows the list again.
            if (list.size() == 0) {
                rvSearchProduct.setVisibility(View.GONE);
                tvNoSearchData.setVisibility(View.VISIBLE);
            } else {
                tvNoSearchData.setVisibility(View.GONE);
                rvSearchProduct.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
                // Load-more is enabled only when the first page is smaller than the server total,
                // for example 20 of 45.
                if (list.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The index is advanced before the request, and search's failure paths step it back.
        pageIndex ++;
        isLoadMore = true;
        searchCourseParam.setPageIndex(pageIndex);
        search();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops requests still pending for this fragment, then stops receiving search events.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

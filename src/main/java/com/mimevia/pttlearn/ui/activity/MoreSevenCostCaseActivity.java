/*
 * Shows a paged list of case articles for one of two categories chosen by the "tagName" intent
 * extra, posting a JSON page request and feeding the results into a load-more RecyclerView
 * adapter. onCreate binds views, then initData builds the request body, title and adapter before
 * getData sends the first page. When the list reaches its end, the adapter calls
 * onLoadMoreRequested, which advances pageIndex and calls getData again. Each successful response
 * lands in dealData, which either fills the empty list or appends to it, while loadMoreFailed
 * rolls the page number back. The fields loadMoreParam, pageIndex, isLoadMore and totalCount are
 * read and changed by each of these calls.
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
import com.mimevia.pttlearn.bean.AllEverydayHeadline;
import com.mimevia.pttlearn.bean.MoreSevenCostCourseParam;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.adapter.AllEverydayHeadlineRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 更多7元造肉案例/更多精益生产案例
 **/
public class MoreSevenCostCaseActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These views are assigned by ButterKnife.bind in onCreate and are null before it, so initData
     * must run after binding.
     */
    @BindView(R.id.tv_title_more_seven_cost_case)
    TextView tvTitleMoreSevenCostCase;
    @BindView(R.id.rv_more_seven_cost_case)
    RecyclerView rvMoreSevenCostCase;
    @BindView(R.id.tv_no_data_more_seven_cost_case)
    TextView tvNoDataMoreSevenCostCase;

    private AllEverydayHeadlineRvAdapter adapter;
    private String token;
    /**
     * The same request body is reused for every page, and only its page index changes after
     * initData, so getData serializes whatever page was last stored in it.
     */
    private MoreSevenCostCourseParam loadMoreParam;
    /**
     * "sevenCost" selects the first title and endpoint; any other value, including a missing extra
     * (null), selects the other pair.
     */
    private String tagName;
    //当前总条数
    private int totalCount;
    //是否是加载更多
    private boolean isLoadMore;

    /**
     * The page number starts at 1 and goes up by one on each load-more request. It goes back by
     * one when a load-more request fails, and is never reset to 1.
     */
    private int pageIndex;
    private int pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_seven_cost_case);
        ButterKnife.bind(this);
        initImmersionBar();
        // initData must come before getData because getData reads tagName, token and
        // loadMoreParam, which initData sets.
        initData();
        getData();
    }

    private void initData() {
        pageIndex = 1;
        // The page size of 10 is also the threshold in dealData for recognising a short, final
        // page.
        pageSize = 10;
        loadMoreParam = new MoreSevenCostCourseParam();
        loadMoreParam.setPageIndex(pageIndex);
        loadMoreParam.setPageSize(pageSize);
        MoreSevenCostCourseParam.ParamBean paramBean = new MoreSevenCostCourseParam.ParamBean();
        paramBean.setTagId(3);
        loadMoreParam.setParam(paramBean);

        tagName = getIntent().getStringExtra("tagName");
        if ("sevenCost".equals(tagName)) {
            tvTitleMoreSevenCostCase.setText("7元造肉案例");
        } else {
            tvTitleMoreSevenCostCase.setText("精益生产案例");
        }
        // Empty string when no token is stored; it is sent as is in the request header.
        token = SPUtils.getString(this, "TOKEN", "");
        rvMoreSevenCostCase.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first successful response fills it through
        // setNewData.
        adapter = new AllEverydayHeadlineRvAdapter(null);
        rvMoreSevenCostCase.setAdapter(adapter);
        // Passing the RecyclerView lets the adapter notice scrolling to the end and call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvMoreSevenCostCase);
        //点击条目
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap is ignored when isFastClick reports true; otherwise the item's essay id
                // is passed to the article screen under the key "articleId".
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                AllEverydayHeadline.DataBean.ItemsBean item = (AllEverydayHeadline.DataBean.ItemsBean) adapter.getItem(position);
                Intent intent = new Intent(MoreSevenCostCaseActivity.this, WatchAticleActivity.class);
                intent.putExtra("articleId", item.getEssayId());
                startActivity(intent);
            }
        });


    }

    /**
     * Serializes the current loadMoreParam and posts it with the token header to the endpoint
     * picked by tagName, so the page sent is the pageIndex last stored in the param.
     */
    private void getData() {
        Gson gson = new Gson();
        String loadMoreParamString = gson.toJson(loadMoreParam);
        String url = "";
        if ("sevenCost".equals(tagName)) {
            url = "https://api.service.example:8021/api/Particular/SevenMakingEssayMore";
        } else {
            url = "https://api.service.example:8021/api/Particular/LeanProductionEssayMore";
        }
        // Tagging the request with the activity lets onDestroy cancel it by the same tag.
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .upJson(loadMoreParamString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取七元造肉或精益生产的更多资讯:" + response.body());
                        // A non-successful response, or a body that parses to null, falls through
                        // with no UI change and no page rollback.
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            AllEverydayHeadline allEverydayHeadline = gson.fromJson(response.body(), AllEverydayHeadline.class);
                            if (null != allEverydayHeadline) {
                                int code = allEverydayHeadline.getCode();
                                // Code 0 hands the data to dealData; code 3 goes to
                                // ReLoginUtils.needReLogin and any other code shows the server
                                // message. Both of those branches call loadMoreFailed first, so a
                                // failed page number is requested again on the next load-more.
                                if (0 == code) {
                                    AllEverydayHeadline.DataBean dataBean = allEverydayHeadline.getData();
                                    if (null != dataBean) {
                                        dealData(dataBean);
                                    }
                                } else if (3 == code) {
                                    loadMoreFailed();
                                    ReLoginUtils.needReLogin(MoreSevenCostCaseActivity.this, allEverydayHeadline.getMessage());
                                } else {
                                    loadMoreFailed();
                                    ToastUtils.showLong(allEverydayHeadline.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取七元造肉或精益生产的更多资讯onError");
                        // This rolls back only when a load-more is in progress; if the first page
                        // fails, nothing here changes.
                        loadMoreFailed();
                    }
                });
    }

    /**
     * Appends or replaces the list data and decides whether more pages can load. Example with
     * totalItems 25 and pageSize 10: the first page of 10 sets totalCount to 10 and enables
     * load-more (10 < 25). Page 2 appends 10, so totalCount is 20, still below 25, and
     * loadMoreComplete runs. Page 3 returns 5, which is below pageSize, so loadMoreEnd stops
     * further requests.
     */
    private void dealData(AllEverydayHeadline.DataBean dataBean) {
        int totalItems = dataBean.getTotalItems();
        List<AllEverydayHeadline.DataBean.ItemsBean> itemsBeanList = dataBean.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount += itemsBeanList.size();
            adapter.addData(itemsBeanList);
            // A short page ends paging even if totalCount is still below totalItems.
            if (itemsBeanList.size() < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                if (totalCount >= totalItems) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            totalCount = itemsBeanList.size();
            // An empty first page hides the list and shows the no-data text.
            if (itemsBeanList.size() == 0) {
                rvMoreSevenCostCase.setVisibility(View.GONE);
                tvNoDataMoreSevenCostCase.setVisibility(View.VISIBLE);
            } else {
                tvNoDataMoreSevenCostCase.setVisibility(View.GONE);
                rvMoreSevenCostCase.setVisibility(View.VISIBLE);
                // 设置标题栏的名字，用categoryName
                AllEverydayHeadline.DataBean.ItemsBean item = itemsBeanList.get(0);
                if (null != item) {
                    String categoryName = item.getCategoryName();
                    if (!TextUtils.isEmpty(categoryName)) {
                        tvTitleMoreSevenCostCase.setText(categoryName);
                    }
                }
                adapter.setNewData(itemsBeanList);
                // Load-more is enabled only when the server reports more items than the first page
                // holds.
                if (itemsBeanList.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }


    }


    @OnClick({R.id.iv_back_more_seven_cost_case})
    public void onViewClicked() {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is incremented before the request; loadMoreFailed undoes this, so after
        // a failure the same page number is requested next time.
        isLoadMore = true;
        pageIndex += 1;
        loadMoreParam.setPageIndex(pageIndex);
        getData();
    }

    /**
     * This acts only during a load-more: it moves the param's page index back and marks the
     * adapter's load-more as failed.
     */
    private void loadMoreFailed() {
        if (isLoadMore) {
            pageIndex -= 1;
            loadMoreParam.setPageIndex(pageIndex);
            adapter.loadMoreFail();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity so that pending calls stop once the
        // screen closes.
        OkGo.getInstance().cancelTag(this);
    }
}

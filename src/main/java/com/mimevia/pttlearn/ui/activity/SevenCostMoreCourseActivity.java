/*
 * Shows a paged list of courses for either the seven-cost topic or the lean-production topic,
 * chosen by the "tagName" extra. initData builds the adapter and a parameter object holding the
 * page size, page index and a tag id. getData posts that object as JSON to the topic's endpoint
 * and passes the parsed data to dealCourseData. When the adapter asks for more rows,
 * onLoadMoreRequested advances the page and calls getData again, and isLoadMore makes
 * dealCourseData append instead of replace. A failed page rolls the index back.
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
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.MoreSevenCostCourse;
import com.mimevia.pttlearn.bean.MoreSevenCostCourseParam;
import com.mimevia.pttlearn.ui.adapter.MoreSevenCostCourseRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class SevenCostMoreCourseActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.rv_seven_cost_more_course)
    RecyclerView rvSevenCostMoreCourse;
    @BindView(R.id.tv_title_seven_cost_or_lean_production)
    TextView tvTitleSevenCostOrLeanProduction;
    private MoreSevenCostCourseRvAdapter adapter;
    private MoreSevenCostCourseParam courseParam;
    /**
     * pageSize and pageIndex mirror the values held in courseParam. Each change to pageIndex is
     * copied into courseParam before the next request.
     */
    private int pageSize;
    private int pageIndex;
    /**
     * totalCount counts the rows shown so far and is compared with the server's totalItems to
     * decide whether another page exists.
     */
    private int totalCount;
    /**
     * isLoadMore is false for the first request and becomes true at the first load-more; it stays
     * true afterwards.
     */
    private boolean isLoadMore;
    private String tagName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_cost_more_course);
        initImmersionBar();
        ButterKnife.bind(this);
        // initData must run first, because it reads tagName and builds courseParam, and getData
        // uses both.
        initData();
        getData();
    }



    private void initData() {
        rvSevenCostMoreCourse.setLayoutManager(new LinearLayoutManager(SevenCostMoreCourseActivity.this));
        pageSize = 20;
        pageIndex = 1;
        // The adapter starts with no data; setNewData fills it after the first response.
        adapter = new MoreSevenCostCourseRvAdapter(null,SevenCostMoreCourseActivity.this);
        courseParam = new MoreSevenCostCourseParam();
        courseParam.setPageSize(pageSize);
        courseParam.setPageIndex(pageIndex);
        MoreSevenCostCourseParam.ParamBean paramBean = new MoreSevenCostCourseParam.ParamBean();
        tagName = getIntent().getStringExtra("tagName");
        // The tag id is fixed and is the same for both topics. Only the title and the URL depend
        // on tagName.
        paramBean.setTagId(3);
        // Any tagName other than "sevenCost", including a missing extra, gives the lean-production
        // title.
        if ("sevenCost".equals(tagName)) {
            tvTitleSevenCostOrLeanProduction.setText("7元造肉成本体系课程");
        } else {
            tvTitleSevenCostOrLeanProduction.setText("精益生产课程");
        }
        courseParam.setParam(paramBean);
        rvSevenCostMoreCourse.setAdapter(adapter);
        // Registering the listener with the RecyclerView lets the adapter call onLoadMoreRequested
        // when its load-more footer is reached.
        adapter.setOnLoadMoreListener(this,rvSevenCostMoreCourse);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!BtnFastClickUtils.isFastClick()) {
                    MoreSevenCostCourse.DataBean.ItemsBean dataBean = (MoreSevenCostCourse.DataBean.ItemsBean) adapter.getItem(position);
                    Intent intent = new Intent(SevenCostMoreCourseActivity.this, WatchVideoNewActivity.class);
                    intent.putExtra("merchandiseId",dataBean.getMerchandiseId());
                    startActivity(intent);
                }
            }
        });
    }

    private void getData() {
        String url;
        // This repeats the tagName test from initData, so the endpoint always matches the title.
        if ("sevenCost".equals(tagName)) {
            url = "https://ptt.example:8021/api/Particular/SevenMakingMerchandiseMore";
        } else {
            url = "https://ptt.example:8021/api/Particular/LeanProductionMerchandiseMore";
        }
        // courseParam is serialized when the call is made, so it must already carry the new page
        // index.
        String param = new Gson().toJson(courseParam);
        LogUtils.d("获取7元造肉或精益生产的请求参数:" + param);
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", SPUtils.getString(SevenCostMoreCourseActivity.this, "TOKEN", ""))
                .upJson(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取七元造肉或精益生产的更多课程:"+response.body());
                        if (!response.isSuccessful()) {
                            return;
                        }
                        MoreSevenCostCourse moreSevenCostCourse = new Gson().fromJson(response.body(), MoreSevenCostCourse.class);
                        if (moreSevenCostCourse == null) {
                            return;
                        }
                        int code = moreSevenCostCourse.getCode();
                        // Code 0 delivers data, code 3 sends the user to log in again with the
                        // server message, and any other code is shown as a toast.
                        if (code == 0) {
                            MoreSevenCostCourse.DataBean data = moreSevenCostCourse.getData();
                            if (data == null) {
                                return;
                            }
                            dealCourseData(data);
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(SevenCostMoreCourseActivity.this, moreSevenCostCourse.getMessage());
                        } else  {
                            ToastUtils.showLong(moreSevenCostCourse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取七元造肉的更多课程onError");
                        // Only a failed load-more is rolled back. The index returns to the last
                        // loaded page, and loadMoreFail lets the footer ask again, so a retry
                        // re-requests the same page. A failed first load changes nothing.
                        if (isLoadMore) {
                            pageIndex--;
                            courseParam.setPageIndex(pageIndex);
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Appends or replaces rows and sets the footer state. With pageSize 20 and totalItems 45, the
     * first response holds 20 rows, and since 20 < 45 load-more is enabled. Page 2 adds 20
     * (totalCount 40, a full page, 40 < 45), so loadMoreComplete is called. Page 3 adds 5, a short
     * page, so loadMoreEnd stops further requests.
     */
    private void dealCourseData(MoreSevenCostCourse.DataBean data) {
        int totalItems = data.getTotalItems();
        List<MoreSevenCostCourse.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:"+isLoadMore);
        if (isLoadMore) {
            totalCount += items.size();
            adapter.addData(items);
            // A short page means nothing remains. A full page still ends loading once totalCount
            // reaches totalItems; for example, two pages of 20 with totalItems 40 end after the
            // second.
            if (items.size() < pageSize) {
                // loadMoreEnd(false) stops further requests and leaves the end footer visible.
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
            // An empty first page hides the list instead of setting any data.
            if (items.size() == 0) {
                rvSevenCostMoreCourse.setVisibility(View.GONE);
            } else {
                rvSevenCostMoreCourse.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                // Load-more is enabled only when the first page did not already hold every item.
                if (items.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    @OnClick(R.id.iv_back_seven_cost_more_course)
    public void onClick(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_seven_cost_more_course:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The index is advanced before the request; onError undoes the step if that page fails.
        pageIndex++;
        isLoadMore = true;
        courseParam.setPageIndex(pageIndex);
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag keeps a late response from touching the adapter after the activity is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

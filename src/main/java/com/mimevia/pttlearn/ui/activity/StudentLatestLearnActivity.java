/*
 * Shows a paged list of courses recently studied by the account whose id comes in the launching
 * intent, ten items per page. initData builds one request parameter object, and its page index
 * keeps changing after that. getLatestLearn posts that object as JSON with the stored token.
 * dealCourseData either replaces the adapter's data for the first page or appends later pages. The
 * adapter's load-more callback advances the page and sets isLoadMore, and a failed load-more steps
 * the page back so the same page is requested again.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.LatestLearn;
import com.mimevia.pttlearn.bean.LatestLearnParam;
import com.mimevia.pttlearn.ui.adapter.LatestLearnStudentRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class StudentLatestLearnActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_student_latest_learn)
    RecyclerView rvStudentLatestLearn;
    @BindView(R.id.tv_not_latest_learn_data)
    TextView tvNotLatestLearnData;

    /**
     * A 1-based page number kept in step with latestLearnParam; it is raised before each load-more
     * and lowered again if that request fails.
     */
    private int pageIndex;//当前页数
    private int pageSize;//每页数量
    private String token;
    private LatestLearnParam latestLearnParam;
    private LatestLearnStudentRvAdapter adapter;
    /**
     * Set on the first load-more and never cleared, so every later response is handled as an
     * appended page.
     */
    private boolean isLoadMore;//是否是加载更多
    /**
     * The number of items shown so far, compared with the server's totalItems to decide when
     * paging ends.
     */
    private int totalCount;//记录数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_latest_learn);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.deepBlue)
                .init();
    }

    private void initData() {
        latestLearnParam = new LatestLearnParam();
        token = SPUtils.getString(this, "TOKEN", "");
        // Passed into the request as is, including null when the intent lacks the extra.
        String accountId = getIntent().getStringExtra("accountId");

        pageIndex = 1;
        pageSize = 10;

        latestLearnParam.setPageIndex(pageIndex);
        latestLearnParam.setPageSize(pageSize);

        LatestLearnParam.ParamBean paramBean = new LatestLearnParam.ParamBean();
        paramBean.setAccountId(accountId);
        latestLearnParam.setParam(paramBean);

        rvStudentLatestLearn.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first response fills it through setNewData.
        adapter = new LatestLearnStudentRvAdapter(null, StudentLatestLearnActivity.this);
        rvStudentLatestLearn.setAdapter(adapter);
        // Registers this activity for load-more on the list, so onLoadMoreRequested drives every
        // page after the first.
        adapter.setOnLoadMoreListener(this, rvStudentLatestLearn);
        getLatestLearn();
    }

    /**
     * 获取最近在学
     */
    private void getLatestLearn() {
        // Serialized on each call, so the pageIndex stored in latestLearnParam at that moment
        // decides which page is fetched.
        String json = new Gson().toJson(latestLearnParam);
        OkGo.<String>post("https://api.example:8021/api/Study/ASC20")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("最近在学:" + response.body());
                            LatestLearn latestLearn = new Gson().fromJson(response.body(), LatestLearn.class);
                            if (latestLearn != null) {
                                LatestLearn.DataBean data = latestLearn.getData();
                                // A missing data object shows the empty message in place of the
                                // list, even on a load-more response.
                                if (data == null) {
                                    tvNotLatestLearnData.setVisibility(View.VISIBLE);
                                    rvStudentLatestLearn.setVisibility(View.GONE);
                                } else {
                                    tvNotLatestLearnData.setVisibility(View.GONE);
                                    rvStudentLatestLearn.setVisibility(View.VISIBLE);
                                    dealCourseData(data);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("最近在学onError");
                        if (isLoadMore) {
                            // Undoes the increment from onLoadMoreRequested so a retry asks for
                            // the same page; a failed first load changes nothing here.
                            pageIndex--;
                            latestLearnParam.setPageIndex(pageIndex);
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 处理最近在学数据
     */
    private void dealCourseData(LatestLearn.DataBean data) {
        int totalItems = data.getTotalItems();
        List<LatestLearn.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount += items.size();
            adapter.addData(items);
            // Paging ends on a short page or once the running count reaches totalItems. For
            // example, with totalItems 25 and pageSize 10, pages of 10, 10 and 5 give counts 10,
            // 20 and 25, and the last page ends paging by being short.
            if (items.size() < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                //判断数据是否全部加载完
                if (totalCount >= totalItems) {
                    adapter.loadMoreEnd(false);
                } else {
                    //成功获取更多数据
                    adapter.loadMoreComplete();
                }
            }
        } else {
            // The first page resets the running count. Load-more stays on only if fewer items
            // arrived than the server total, for example 10 of 25.
            totalCount = items.size();
            if (items.size() == 0) {//无课程
                rvStudentLatestLearn.setVisibility(View.GONE);
                tvNotLatestLearnData.setVisibility(View.VISIBLE);
            } else {
                rvStudentLatestLearn.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                if (items.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    @OnClick(R.id.iv_back_student_latest_learn)
    public void onViewClicked() {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        finish();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request is made; onError rolls it back if the request
        // fails.
        pageIndex++;
        latestLearnParam.setPageIndex(pageIndex);
        isLoadMore = true;
        getLatestLearn();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any list request still running under this activity's tag when the screen is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

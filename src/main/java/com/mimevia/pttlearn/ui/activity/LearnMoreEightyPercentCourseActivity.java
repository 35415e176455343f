/*
 * Shows a paged list of courses, fetched with a POST request whose JSON body is a
 * CourseCountParam. onCreate sets up an empty adapter with page size 10 and page 1, registers this
 * activity as the load-more listener and requests the first page. onLoadMoreRequested raises the
 * page index and requests again. dealCourseData uses the shared isLoadMore flag to choose between
 * replacing the list and appending to it, and compares the running totalCount with the server's
 * totalItems to tell the adapter whether more pages remain. A failed load-more steps pageIndex
 * back so that the same page is requested on retry.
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
import com.mimevia.pttlearn.bean.CourseCountParam;
import com.mimevia.pttlearn.bean.StudyCourseCount;
import com.mimevia.pttlearn.ui.adapter.StudyCourseCountRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * @ClassName LearnMoreEightyPercentCourseActivity
 * @Description 学习课程数超过80%的课程列表
 */
public class LearnMoreEightyPercentCourseActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Hidden in favor of tvNoStudyMoreEighty whenever there are no items.
     */
    @BindView(R.id.rv_study_more_eighty_percent)RecyclerView rvStudyMoreEighty;
    @BindView(R.id.tv_no_study_more_eighty_percent)TextView tvNoStudyMoreEighty;
    /**
     * Shows the server's totalItems, including zero.
     */
    @BindView(R.id.tv_study_more_eighty)TextView tvStudyMoreEight;
    private StudyCourseCountRvAdapter studyCourseCountRvAdapter;

    /**
     * Page numbers start at 1; this value is kept in step with courseCountParam, which carries it
     * in the request.
     */
    private int pageIndex;
    private CourseCountParam courseCountParam;
    /**
     * False for the first request; onLoadMoreRequested sets it to true, and from then on responses
     * are appended to the list.
     */
    private boolean isLoadMore;
    /**
     * Number of items shown so far, compared with totalItems to decide when to stop loading.
     */
    private int totalCount;
    private int pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_more_eighty_percent);
        ButterKnife.bind(this);
        initImmersionBar();

        rvStudyMoreEighty.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first response fills it through setNewData.
        studyCourseCountRvAdapter = new StudyCourseCountRvAdapter(null);
        rvStudyMoreEighty.setAdapter(studyCourseCountRvAdapter);

        //分页
        pageSize = 10;
        pageIndex = 1;
        courseCountParam = new CourseCountParam();
        courseCountParam.setPageSize(pageSize);
        courseCountParam.setPageIndex(pageIndex);

        // The adapter calls onLoadMoreRequested when the list is scrolled to its end while loading
        // more is enabled.
        studyCourseCountRvAdapter.setOnLoadMoreListener(this,rvStudyMoreEighty);

        studyCourseCountRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!BtnFastClickUtils.isFastClick()){

                    // The cast is needed because the listener receives a raw BaseQuickAdapter.
                    StudyCourseCount.DataBean.ItemsBean itemsBean = (StudyCourseCount.DataBean.ItemsBean) adapter.getItem(position);

                    startActivity(new Intent(LearnMoreEightyPercentCourseActivity.this,WatchVideoNewActivity.class)
                                        .putExtra("merchandiseId",itemsBean.getMerchandiseId()).putExtra("logo",itemsBean.getLogo()).putExtra("name",itemsBean.getName()));
                }
            }
        });

        getMoreEightyCourse();
    }
    private void getMoreEightyCourse() {
        // The parameter is serialized on each call, so the current page index is the one sent.
        String courseCountParamStr = new Gson().toJson(courseCountParam);
        LogUtils.d("学习课程数超过80%的请求参数:"+courseCountParamStr);
        String token = SPUtils.getString(this, "TOKEN", "");

        String url = "https://ptt.example:8021/api/Study/S094";

        OkGo.<String>post(url)//
                .tag(this)//
                .headers("token", token)
                .upJson(courseCountParamStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        if (response.isSuccessful()) {
                            LogUtils.d("获取学习课程数:"+response.body());
                            StudyCourseCount studyCourseCount = new Gson().fromJson(response.body(), StudyCourseCount.class);
                            if (studyCourseCount == null)return;
                            int code = studyCourseCount.getCode();

                            // Code 0 shows the data and code 3 sends the user to log in again. Any
                            // other code shows the server message and fails a load-more.
                            if (code == 0) {
                                StudyCourseCount.DataBean data = studyCourseCount.getData();
                                if (data == null) return;
                                dealCourseData(data);
                            }
                            else if(code == 3){
                                //登录失效需要重新登录
                                ReLoginUtils.needReLogin(LearnMoreEightyPercentCourseActivity.this,studyCourseCount.getMessage());
                            }
                            else {
                                ToastUtils.showLong(studyCourseCount.getMessage());
                                if (isLoadMore) {
                                    // Undoes the increment made by onLoadMoreRequested so the
                                    // retry asks for the same page; loadMoreFail lets the user
                                    // retry.
                                    pageIndex--;
                                    studyCourseCountRvAdapter.loadMoreFail();
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        LogUtils.d("获取学习课程数onError:"+response.body());
                        if (isLoadMore) {
                            pageIndex--;
                            studyCourseCountRvAdapter.loadMoreFail();
                        }
                    }
                });

    }

    private void dealCourseData(StudyCourseCount.DataBean data) {

        int totalItems = data.getTotalItems();
        tvStudyMoreEight.setText(totalItems+"");

        // When the total is zero, the empty message replaces the list, whatever the page.
        if (totalItems == 0){
            rvStudyMoreEighty.setVisibility(View.GONE);
            tvNoStudyMoreEighty.setVisibility(View.VISIBLE);
        }
        else {
            rvStudyMoreEighty.setVisibility(View.VISIBLE);
            tvNoStudyMoreEighty.setVisibility(View.GONE);

            List<StudyCourseCount.DataBean.ItemsBean> items = data.getItems();

            LogUtils.d("isLoadMore:"+isLoadMore);
            //展示数据
            //1.上拉加载更多
            if (isLoadMore){
                //1.是否是最后一页了
                totalCount += items.size();
                studyCourseCountRvAdapter.addData(items);

                // With pageSize 10, a page of 7 items means there is no further page, so loading
                // stops even if totalCount is still below totalItems.
                if (items.size()< pageSize){
                    //当前页数不够10条的时候说明已经加载完，这时候停止加载
                    studyCourseCountRvAdapter.loadMoreEnd(false);
                }else {
                    //数据正常返回
                    if (totalCount >= totalItems) {
                        studyCourseCountRvAdapter.loadMoreEnd(false);
                    } else {
                        studyCourseCountRvAdapter.loadMoreComplete();
                    }
                }
            }
            //2.首次加载数据
            else {
                // Resets the running count to the size of the first page.
                totalCount = items.size();

                //RecyclerView加载数据
                if (items.size() == 0){
                    rvStudyMoreEighty.setVisibility(View.GONE);
                    tvNoStudyMoreEighty.setVisibility(View.VISIBLE);
                }else {
                    tvNoStudyMoreEighty.setVisibility(View.GONE);
                    rvStudyMoreEighty.setVisibility(View.VISIBLE);

                    studyCourseCountRvAdapter.setNewData(items);
                    // For example, a first page of 10 out of 25 total items enables load-more,
                    // while 25 out of 25 disables it.
                    if (items.size() < totalItems ){
                        studyCourseCountRvAdapter.setEnableLoadMore(true);
                    }else {
                        studyCourseCountRvAdapter.setEnableLoadMore(false);
                    }
                }
            }
        }
    }

    //BaseQuickAdapter开启上拉加载
    @Override
    public void onLoadMoreRequested() {
        //上拉加载请求更多
        isLoadMore = true;
        // Pre-increment: the page is raised before the request is built, for example from 1 to 2.
        courseCountParam.setPageIndex(++pageIndex);

        getMoreEightyCourse();
    }

    @OnClick(R.id.iv_back_study_more_eighty_percent)
    public void onViewClicked() {

        // Ignores rapid repeated taps before closing the screen.
        if (!BtnFastClickUtils.isFastClick()){
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels pending requests so their callbacks do not update views after destruction.
        OkGo.getInstance().cancelTag(this);
    }
}

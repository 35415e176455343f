/*
 * Shows a paged list of courses for one tag passed in the intent, fetching pages of 20 from a POST
 * endpoint and appending them as the user scrolls. initData builds the request body and adapter,
 * getCourseList sends the current page, and dealCourseData either replaces the list for the first
 * page or appends later ones, using the server's totalItems to decide when to stop. pageIndex,
 * isLoadMore and totalCount are shared between these steps, and a failed page rolls pageIndex back
 * so the adapter's retry asks for it again. Item taps open a video screen, and two child buttons
 * open test or plan screens.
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
import com.mimevia.pttlearn.bean.VipZoneCourse;
import com.mimevia.pttlearn.bean.VipZoneCourseListParam;
import com.mimevia.pttlearn.ui.activity.test.TestListActivity;
import com.mimevia.pttlearn.ui.adapter.MonthOpenCourseListRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * Acts as its own load-more listener, so the adapter calls onLoadMoreRequested when the list is
 * scrolled to its end.
 */
public class MonthOpenCourseActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_title_vip_zone_course_list)
    TextView tvTitleVipZoneCourseList;
    @BindView(R.id.rv_vip_zone_course_list)
    RecyclerView rvVipZoneCourseList;

    private MonthOpenCourseListRvAdapter adapter;
    private String token;
    //每页条数
    private int pageSize;
    //页码
    private int pageIndex;
    //请求上传实体类
    private VipZoneCourseListParam param;
    //已加载条数
    private int totalCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_open_course);
        //初始化ButterKnife
        ButterKnife.bind(this);
        initImmersionBar();
        //初始化页面数据
        initData();
        // Must follow initData, which builds the param and adapter that this request and its
        // response use; isLoadMore is still false, so the reply replaces the list.
        getCourseList();
    }

    private void initData() {
        Intent intent = getIntent();
        String tagId = intent.getStringExtra("tagId");
        String tagName = intent.getStringExtra("tagName");
        tvTitleVipZoneCourseList.setText(tagName);
        rvVipZoneCourseList.setLayoutManager(new LinearLayoutManager(this));
        // Falls back to an empty string when no token is stored; the value is sent as the token
        // header on every request.
        token = SPUtils.getString(this, "TOKEN", "");
        pageSize = 20;
        pageIndex = 1;
        param = new VipZoneCourseListParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageIndex);
        VipZoneCourseListParam.ParamBean paramBean = new VipZoneCourseListParam.ParamBean();
        paramBean.setTagId(tagId);
        param.setParam(paramBean);
        // Starts with no data; the first successful response fills it through setNewData.
        adapter = new MonthOpenCourseListRvAdapter(null, this);
        rvVipZoneCourseList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvVipZoneCourseList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guarded so a rapid double tap does not open the next screen twice.
                if (!BtnFastClickUtils.isFastClick()) {
                    VipZoneCourse.DataBean.ItemsBean itemsBean = (VipZoneCourse.DataBean.ItemsBean) adapter.getItem(position);
                    Intent intent = new Intent(MonthOpenCourseActivity.this, WatchVideoNewActivity.class);
                    intent.putExtra("merchandiseId", itemsBean.getMerchandiseId());
                    intent.putExtra("logo", itemsBean.getMerchandiseLogo());
                    intent.putExtra("name", itemsBean.getMerchandiseName());
                    startActivity(intent);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!BtnFastClickUtils.isFastClick()) {
                    switch (view.getId()) {
                        case R.id.llt_exam_appoint_course_item:
                            VipZoneCourse.DataBean.ItemsBean itemsBean = (VipZoneCourse.DataBean.ItemsBean) adapter.getItem(position);
                            Intent intent = new Intent(MonthOpenCourseActivity.this, TestListActivity.class);
                            intent.putExtra("merchandiseId", itemsBean.getMerchandiseId());
                            intent.putExtra("liveBegin", itemsBean.getLiveBegin());
                            startActivity(intent);
                            break;

                        case R.id.llt_ground_plan_appoint_course_item:
                            itemsBean = (VipZoneCourse.DataBean.ItemsBean) adapter.getItem(position);
                            intent = new Intent(MonthOpenCourseActivity.this, GroundPlanActivity.class);
                            intent.putExtra("merchandiseId", itemsBean.getMerchandiseId());
                            startActivity(intent);
                            break;

                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * False only for the request made from onCreate; onLoadMoreRequested sets it true and nothing
     * in the shown code clears it, so every later response is appended.
     */
    private boolean isLoadMore;

    private void getCourseList() {
        // Copies the current page number into param before serializing, because
        // onLoadMoreRequested and loadMoreFailed change pageIndex outside this method.
        param.setPageIndex(pageIndex);
        Gson gson = new Gson();
        String json = gson.toJson(param);
        // The request is tagged with this activity so onDestroy can cancel it, and it carries the
        // token as a header.
        OkGo.<String>post("https://api.example:8021/api/Member/MemberMerchandiseInfoDetail")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("会员专区根据标签获取课程:" + response.body());
                            Gson gson = new Gson();
                            VipZoneCourse vipZoneCourse = gson.fromJson(response.body(), VipZoneCourse.class);
                            if (vipZoneCourse != null) {
                                // Code 0 means success, 3 sends the user to log in again, and any
                                // other code shows the server's message; both failure branches
                                // first undo a pending load-more.
                                int code = vipZoneCourse.getCode();
                                if (code == 0) {
                                    VipZoneCourse.DataBean dataBean = vipZoneCourse.getData();
                                    if (dataBean != null) {
                                        dealCourseData(dataBean);
                                    }
                                } else if (code == 3) {
                                    loadMoreFailed();
                                    ReLoginUtils.needReLogin(MonthOpenCourseActivity.this, vipZoneCourse.getMessage());
                                } else {
                                    loadMoreFailed();
                                    ToastUtils.showLong(vipZoneCourse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Logged. The list is left as it is, and a failed load-more can be retried.
                        LogUtils.d("会员专区根据标签获取课程onError:" + response.body());
                        loadMoreFailed();
                    }
                });
    }

    /**
     * Worked example with pageSize 20 and totalItems 45: the first page of 20 sets totalCount to
     * 20 and enables load-more. Page 2 brings 20, and totalCount 40 is under 45, so
     * loadMoreComplete lets another request fire. Page 3 brings 5, fewer than 20, so loadMoreEnd
     * stops loading with the end footer shown.
     */
    private void dealCourseData(VipZoneCourse.DataBean dataBean) {
        int totalItems = dataBean.getTotalItems();
        List<VipZoneCourse.DataBean.ItemsBean> items = dataBean.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount = totalCount + items.size();
            adapter.addData(items);
            //上拉加载
            if (items.size() < pageSize) {
                //加载结束
                adapter.loadMoreEnd(false);
            } else {
                // A full page can still be the last one: with totalItems 40, page 2 makes
                // totalCount 40 and ends here instead of asking for an empty page 3.
                if (totalCount >= totalItems) {
                    adapter.loadMoreEnd(false);
                } else {
                    //本次加载完成
                    adapter.loadMoreComplete();
                }
            }
        } else {
            totalCount = items.size();
            if (items.size() == 0) {
                // With no items at all, the list is hidden and the adapter is not touched.
                rvVipZoneCourseList.setVisibility(View.GONE);
            } else {
                rvVipZoneCourseList.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                // Load-more stays off when the first page already holds everything, for example 20
                // items with totalItems 20.
                if (items.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    /**
     * Undoes the increment from onLoadMoreRequested so the adapter's retry requests the same page
     * again; after a failed first load nothing changes, because pageIndex is still 1.
     */
    private void loadMoreFailed() {
        if (isLoadMore) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before the request; loadMoreFailed moves it back if the request fails.
        pageIndex++;
        isLoadMore = true;
        getCourseList();
    }

    @OnClick({R.id.iv_back_vip_zone_course_list})
    public void onViewClicked() {
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests still tagged with this activity, so no callback updates views after the
        // screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Lists the courses that carry one tag, chosen by the starting intent, and loads them twenty at a
 * time as the user scrolls. initData builds a reusable filter request and the adapter. Each
 * onResume reloads page one. Scrolling to the footer calls onLoadMoreRequested, which advances the
 * page. Both paths call getCourseModule, and the shared isLoadMore flag decides whether a reply
 * replaces the list or extends it. Row taps open the video screen, while row buttons open the plan
 * or test screens for that course.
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
import com.mimevia.pttlearn.bean.CourseFilter;
import com.mimevia.pttlearn.bean.CourseFilterParam;
import com.mimevia.pttlearn.ui.activity.test.TestListActivity;
import com.mimevia.pttlearn.ui.adapter.CourseTypeAppointRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class AppointCourseTypeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_course_appoint_course_type)
    RecyclerView rvCourseAppointCourseType;
    @BindView(R.id.tv_title_appoint_course_type)
    TextView tvTitleAppointCourseType;
    @BindView(R.id.tv_no_data_appoint_course_type)
    TextView tvNoCourse;
    private int type;
    private int studyType;
    /**
     * A single request body is reused for every page; only its page index changes between calls.
     */
    private CourseFilterParam courseFilterParam;
    private CourseFilterParam.ParamBean paramBean;
    private String token;
    private int pageIndex;
    private int pageSize;
    /**
     * Read when a reply arrives, to decide whether to append or replace. onLoadMoreRequested sets
     * it to true and onResume sets it to false.
     */
    private boolean isLoadMore;
    /**
     * The number of rows shown so far, compared with the server's total to decide whether more
     * pages remain.
     */
    private int totalCount;
    private CourseTypeAppointRvAdapter appointRvAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_type);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        rvCourseAppointCourseType.setLayoutManager(new LinearLayoutManager(this));
        Intent intent = getIntent();
        // tagId falls back to 0 if the intent does not carry it; tagName serves as both the title
        // and the adapter's label.
        int tagId = intent.getIntExtra("tagId",0);
        String tagName = intent.getStringExtra("tagName");
        tvTitleAppointCourseType.setText(tagName);
        courseFilterParam = new CourseFilterParam();
        pageIndex = 1;
        // Each request asks for 20 items, and a shorter page is taken to be the last one.
        pageSize = 20;
        courseFilterParam.setPageIndex(pageIndex);
        courseFilterParam.setPageSize(pageSize);
        paramBean = new CourseFilterParam.ParamBean();
        paramBean.setTagId(tagId);
        // type and studyType are always sent as 1; nothing in this class changes them after this
        // point.
        type = 1;
        paramBean.setType(1);
        studyType = 1;
        paramBean.setStudytype(1);
        // The token is read once here and sent as a header with every request from this screen.
        token = SPUtils.getString(this,"TOKEN","");
        // The adapter starts empty; its first rows come from the request that onResume makes.
        appointRvAdapter = new CourseTypeAppointRvAdapter(null,tagName);
        rvCourseAppointCourseType.setAdapter(appointRvAdapter);
        // Reaching the list footer now calls onLoadMoreRequested on this activity.
        appointRvAdapter.setOnLoadMoreListener(this,rvCourseAppointCourseType);
        appointRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the video screen with that row's id, logo and name.
                CourseFilter.DataBean.ItemsBean itemsBean = (CourseFilter.DataBean.ItemsBean) adapter.getItem(position);
                int merchandiseId = itemsBean.getMerchandiseId();//商品id
                String logo = itemsBean.getOl_Logo();//课程图片
                String title = itemsBean.getOl_Name();//课程名称
                startActivity(new Intent(AppointCourseTypeActivity.this, WatchVideoNewActivity.class)
                        .putExtra("merchandiseId",merchandiseId).putExtra("logo",logo)
                        .putExtra("name",title)
                );
            }
        });

        appointRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both row buttons ignore fast repeat taps and pass the row's merchandiseId. The
                // exam button also passes the course's live time.
                if (!BtnFastClickUtils.isFastClick()) {
                    int id = view.getId();
                    switch (id) {
                        case R.id.llt_ground_plan_appoint_course_item:
                            CourseFilter.DataBean.ItemsBean itemsBean = (CourseFilter.DataBean.ItemsBean) adapter.getItem(position);
                            Intent intent = new Intent(AppointCourseTypeActivity.this, GroundPlanActivity.class);
                            intent.putExtra("merchandiseId",itemsBean.getMerchandiseId());
                            startActivity(intent);
                            break;
                        case R.id.llt_exam_appoint_course_item:
                            CourseFilter.DataBean.ItemsBean itemsBean1 = (CourseFilter.DataBean.ItemsBean) adapter.getItem(position);
                            Intent intent1 = new Intent(AppointCourseTypeActivity.this, TestListActivity.class);
                            intent1.putExtra("merchandiseId",itemsBean1.getMerchandiseId());
                            intent1.putExtra("liveBegin",itemsBean1.getOl_LiveTime());
                            startActivity(intent1);
                            break;
                    }
                }
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent on every resume, including a return from the screens opened here. It
        // reloads from the first page.
        pageIndex = 1;
        isLoadMore = false;
        courseFilterParam.setPageIndex(pageIndex);
        getCourseModule();
    }

    /**
     * Serialises the whole filter, including the page index and the tag param, into JSON and posts
     * it with the token. What the reply does to the list depends on isLoadMore at the moment the
     * reply arrives.
     */
    private void getCourseModule() {
        //根据标签获取课程
        courseFilterParam.setParam(paramBean);
        Gson gson = new Gson();
        String json = gson.toJson(courseFilterParam);
        LogUtils.d("根据标签获取课程的参数:"+json);
        // Tagging with this activity lets onDestroy cancel the request.
        OkGo.<String>post("https://api.learning.example:8021/api/Study/S066")
                .tag(this)
                .headers("token",token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("根据tag获取课程成功");
                            CourseFilter courseFilter = new Gson().fromJson(response.body(), CourseFilter.class);
                            if (courseFilter!=null) {
                                int code = courseFilter.getCode();
                                if (code==0) {
                                    CourseFilter.DataBean data = courseFilter.getData();
                                    if (data!=null) {
                                        int totalItems = data.getTotalItems();
                                        List<CourseFilter.DataBean.ItemsBean> items = data.getItems();
                                        LogUtils.d("isLoadMore:"+isLoadMore);
                                        // Paging example with totalItems 45: the first page holds
                                        // 20 rows. Page two adds 20 more, so totalCount is 40,
                                        // which is a full page and still under 45, so the footer
                                        // completes. Page three brings 5, which is under 20, so
                                        // the footer ends.
                                        if (isLoadMore) {//加载更多
                                            totalCount += items.size();
                                            appointRvAdapter.addData(items);
                                            if (items.size()<pageSize) {
                                                appointRvAdapter.loadMoreEnd(false);
                                            } else {
                                                if (totalCount<totalItems) {
                                                    appointRvAdapter.loadMoreComplete();
                                                } else {
                                                    appointRvAdapter.loadMoreEnd(false);
                                                }
                                            }
                                        } else {//刷新
                                            // A refresh resets the count to the size of page one.
                                            totalCount = items.size();
                                            // An empty first page hides the list and shows the
                                            // no-data text; the adapter's earlier rows are left in
                                            // place, just hidden.
                                            if (items.size()==0) {//无数据
                                                rvCourseAppointCourseType.setVisibility(View.GONE);
                                                tvNoCourse.setVisibility(View.VISIBLE);
                                            } else {//有数据
                                                tvNoCourse.setVisibility(View.GONE);
                                                rvCourseAppointCourseType.setVisibility(View.VISIBLE);
                                                appointRvAdapter.setNewData(items);
                                                // For example, 20 of 45 turns load-more on, while 12
                                                // of 12 turns it off.
                                                if (items.size() < totalItems) {
                                                    //说明可以加载更多
                                                    appointRvAdapter.setEnableLoadMore(true);
                                                } else {//说明不能加载更多了。
                                                    appointRvAdapter.setEnableLoadMore(false);
                                                }
                                            }
                                        }
                                    } else {
                                        // A reply with no data block shows the same no-data state.
                                        rvCourseAppointCourseType.setVisibility(View.GONE);
                                        tvNoCourse.setVisibility(View.VISIBLE);
                                    }
                                } else if (code==3) {
                                    //需要重新登录
                                    ReLoginUtils.needReLogin(AppointCourseTypeActivity.this,courseFilter.getMessage());
                                } else {
                                    // Code 3 sends the user to log in again. Any other code only
                                    // shows the server's message.
                                    ToastUtils.showLong(courseFilter.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are logged. A failed load-more restores the page index and
                        // marks the footer as failed.
                        LogUtils.d("根据tag获取课程onError:"+response.body());
                        // A failed refresh changes nothing: the list, the page index and the
                        // visibility all stay as they were.
                        if (isLoadMore) {
                            pageIndex -= 1;
                            courseFilterParam.setPageIndex(pageIndex);
                            appointRvAdapter.loadMoreFail();
                        }
                    }
                });

    }

    /**
     * The back button ignores fast repeat taps.
     */
    @OnClick(R.id.iv_back_appoint_course_type)
    public void onViewClicked() {
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request is sent. onError steps it back if the load fails,
        // so a retry asks for the same page.
        pageIndex += 1;
        isLoadMore = true;
        courseFilterParam.setPageIndex(pageIndex);
        getCourseModule();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity, so no reply updates the list after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }
}

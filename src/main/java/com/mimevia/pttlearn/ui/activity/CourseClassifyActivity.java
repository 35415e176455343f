/*
 * Lists course categories fetched from a server in one list and the paged courses of the selected
 * category in another. onCreate sets up both lists, then getCourseTag loads the categories and,
 * when there is at least one, selects the first and calls getCourse. Clicking a category, or
 * scrolling to the end of the course list, also calls getCourse; the shared fields tagId,
 * pageIndex and isLoadMore decide which page is asked for and whether the reply replaces or
 * extends the list. Requests carry the stored token and are tagged with the activity so onDestroy
 * can cancel them.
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
import com.mimevia.pttlearn.bean.CourseClassifyTag;
import com.mimevia.pttlearn.bean.VipZoneCourse;
import com.mimevia.pttlearn.bean.VipZoneCourseListParam;
import com.mimevia.pttlearn.ui.adapter.CourseTypeDetailRvAdapter;
import com.mimevia.pttlearn.ui.adapter.CourseTypeNewRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseClassifyActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_course_classify)
    RecyclerView rvTypeCourseClassify;  //课程类型
    @BindView(R.id.rv_course_list_course_classify)
    RecyclerView rvCourseListCourseClassify;  //课程列表
    @BindView(R.id.tv_count_this_type_course)
    TextView tvCountThisTypeCourse; // 这个分类的课程数目
    @BindView(R.id.tv_in_develop)
    TextView tvInDeveloping;        // 当前分类正在开发中

    /**
     * Holds the server's categories; the same list is handed to the category adapter, and clicks
     * index into it by position.
     */
    private List<CourseClassifyTag.DataBean> courseTags;
    private CourseTypeNewRvAdapter courseTypeRvAdapter;    //课程类型适配器
    private CourseTypeDetailRvAdapter adapter;       // 课程细节适配器

    private String token;
    /**
     * Category whose courses are shown; set to the first category after loading and on each
     * category click, read by getCourse.
     */
    private String tagId;

    /**
     * Request body reused for every course request; its page index is kept equal to pageIndex.
     */
    private VipZoneCourseListParam courseFilterParam;
    private VipZoneCourseListParam.ParamBean paramBean;
    private int pageIndex;                          //页码
    private int pageSize;                           //每页条数
    /**
     * True while the pending request is for a further page, so the reply is appended instead of
     * replacing the list.
     */
    private boolean isLoadMore;                     //是否加载更多
    /**
     * Number of courses loaded so far for the current category, compared with the server's total
     * to decide if more pages exist.
     */
    private int totalCount;                         //总共获取数据条数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_classify);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();          //初始化数据
        getCourseTag();      //从服务器拿取课程标签
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        rvTypeCourseClassify.setLayoutManager(new LinearLayoutManager(this));
        rvCourseListCourseClassify.setLayoutManager(new LinearLayoutManager(this));
        // The stored login token is sent as a header on each request.
        token = SPUtils.getString(this, "TOKEN", "");
        courseTags = new ArrayList<>();
        courseFilterParam = new VipZoneCourseListParam();
        pageIndex = 1;
        pageSize = 10;
        courseFilterParam.setPageIndex(pageIndex);
        courseFilterParam.setPageSize(pageSize);
        paramBean = new VipZoneCourseListParam.ParamBean();
        // Both adapters start with no data; the lists fill in when the server replies.
        adapter = new CourseTypeDetailRvAdapter(null, this);
        rvCourseListCourseClassify.setAdapter(adapter);
        courseTypeRvAdapter = new CourseTypeNewRvAdapter(null);
        rvTypeCourseClassify.setAdapter(courseTypeRvAdapter);

        // Attaching the load-more listener to the course list makes the adapter call
        // onLoadMoreRequested when its end is reached, if load more is enabled.
        adapter.setOnLoadMoreListener(this, rvCourseListCourseClassify);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!BtnFastClickUtils.isFastClick()) {
                    Intent intent = new Intent(CourseClassifyActivity.this, WatchVideoNewActivity.class);
                    // The clicked item's id, logo and name go to the video screen as extras.
                    VipZoneCourse.DataBean.ItemsBean itemsBean = (VipZoneCourse.DataBean.ItemsBean) adapter.getItem(position);
                    intent.putExtra("merchandiseId", itemsBean.getMerchandiseId());
                    intent.putExtra("logo", itemsBean.getMerchandiseLogo());
                    intent.putExtra("name", itemsBean.getMerchandiseName());
                    startActivity(intent);
                }
            }
        });

        courseTypeRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every tag gets the clicked position as the selected index, and the whole list is
                // redrawn so each row can show whether it is the chosen one.
                for (int i = 0; i < courseTags.size(); i++) {
                    courseTags.get(i).setSelect(position);
                }
                courseTypeRvAdapter.notifyDataSetChanged();
                CourseClassifyTag.DataBean dataBean = courseTags.get(position);
                tagId = dataBean.getTagId();
                // Resetting to page 1 with isLoadMore false makes the reply replace the current
                // course list rather than append to it.
                isLoadMore = false;
                pageIndex = 1;
                courseFilterParam.setPageIndex(pageIndex);
                getCourse();  //获取课程列表
            }
        });
    }

    /**
     * 获取课程标签
     */
    private void getCourseTag() {
        // Tagging the request with the activity lets onDestroy cancel it.
        OkGo.<String>post("https://learn.example:8021/api/Member/MenuCourseTagGet")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取课程标签成功:" + response.body());
                            CourseClassifyTag courseClassifyTag = new Gson().fromJson(response.body(), CourseClassifyTag.class);
                            // Code 0 is success, 3 asks the user to log in again, and other codes
                            // show the server message.
                            if (courseClassifyTag != null) {
                                int code = courseClassifyTag.getCode();
                                if (code == 0) {
                                    List<CourseClassifyTag.DataBean> list = courseClassifyTag.getData();
                                    if (list != null) {
                                        // The list is refilled in place so the click handler,
                                        // which reads courseTags, stays in step with the adapter.
                                        courseTags.clear();
                                        for (int i = 0; i < list.size(); i++) {
                                            courseTags.add(list.get(i));
                                        }
                                        //获取课程标签成功后, 获取第一个标签对应的课程列表
                                        courseTypeRvAdapter.setNewData(courseTags);
                                        // With no categories nothing more is requested, so the
                                        // course list stays empty.
                                        if (courseTags.size() > 0) {
                                            CourseClassifyTag.DataBean dataBean = courseTags.get(0);
                                            tagId = dataBean.getTagId();
                                            getCourse(); //获取课程列表
                                        }
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(CourseClassifyActivity.this, courseClassifyTag.getMessage());
                                } else {
                                    ToastUtils.showLong(courseClassifyTag.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取课程标签onError:" + response.body());
                    }
                });
    }

    /**
     * 获取课程
     */
    private void getCourse() {
        // The param object is reused, so only its tag id changes between requests; the page index
        // comes from the earlier setPageIndex call.
        paramBean.setTagId(tagId);
        courseFilterParam.setParam(paramBean);
        Gson gson = new Gson();
        String jsonString = gson.toJson(courseFilterParam);
        LogUtils.d("根据标签获取课程的参数:" + jsonString);
        OkGo.<String>post("https://learn.example:8021/api/Member/MemberMerchandiseInfoDetail")
                .tag(this)
                .headers("token", token)
                .upJson(jsonString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("根据tag获取课程成功:" + response.body());
                            VipZoneCourse vipZoneCourse = new Gson().fromJson(response.body(), VipZoneCourse.class);
                            if (vipZoneCourse != null) {
                                int code = vipZoneCourse.getCode();
                                if (code == 0) {
                                    VipZoneCourse.DataBean data = vipZoneCourse.getData();
                                    if (data != null) {
                                        int totalCountItems = data.getTotalItems();           // 总课程列表数目
                                        // A total of zero hides the count and list and shows the
                                        // in-development notice; otherwise the count text shows
                                        // the total, e.g. 共25个内容 for 25.
                                        if (totalCountItems == 0) {
                                            tvCountThisTypeCourse.setVisibility(View.GONE);
                                            tvInDeveloping.setVisibility(View.VISIBLE);
                                            rvCourseListCourseClassify.setVisibility(View.GONE);
                                        } else {
                                            tvInDeveloping.setVisibility(View.GONE);
                                            rvCourseListCourseClassify.setVisibility(View.VISIBLE);
                                            tvCountThisTypeCourse.setVisibility(View.VISIBLE);
                                            tvCountThisTypeCourse.setText("共" + totalCountItems + "个内容");
                                        }
                                        List<VipZoneCourse.DataBean.ItemsBean> items = data.getItems();
                                        LogUtils.d("isLoadMore:" + isLoadMore);
                                        // Worked example with pageSize 10 and a total of 25: page
                                        // 1 returns 10, so totalCount is 10 and load more is
                                        // enabled; page 2 adds 10, totalCount 20 is below 25, so
                                        // loadMoreComplete allows another page; page 3 adds 5,
                                        // fewer than 10, so loadMoreEnd stops further loading.
                                        if (isLoadMore) {
                                            totalCount += items.size();
                                            adapter.addData(items);
                                            if (items.size() < pageSize) {
                                                adapter.loadMoreEnd(false);
                                            } else {
                                                // A full page can still be the last one, as when the
                                                // total is an exact multiple of pageSize, so the
                                                // running count is also checked.
                                                if (totalCount >= totalCountItems) {
                                                    adapter.loadMoreEnd(false);
                                                } else {
                                                    adapter.loadMoreComplete();
                                                }
                                            }
                                        } else {
                                            // A fresh load restarts the running count at the size
                                            // of the first page.
                                            totalCount = items.size();
                                            if (items.size() == 0) {
                                                rvCourseListCourseClassify.setVisibility(View.GONE);
                                            } else {
                                                rvCourseListCourseClassify.setVisibility(View.VISIBLE);
                                                adapter.setNewData(items);
                                                // Load more is enabled only while the first page
                                                // holds fewer items than the server total.
                                                if (items.size() < totalCountItems) {
                                                    adapter.setEnableLoadMore(true);
                                                } else {
                                                    adapter.setEnableLoadMore(false);
                                                }
                                            }
                                        }
                                    } else {
                                        // Missing data is shown the same way as an empty category.
                                        tvCountThisTypeCourse.setVisibility(View.GONE);
                                        tvInDeveloping.setVisibility(View.VISIBLE);
                                        rvCourseListCourseClassify.setVisibility(View.GONE);
                                    }
                                } else if (code == 3) {
                                    // Here code 3 is logged, while the tag request sends the
                                    // user to log in again.
                                    LogUtils.d("根据tag获取课程成功:" + vipZoneCourse.getMessage());
                                    // Any failure reply to a load-more request rolls the page
                                    // number back.
                                    onLoadMoreFailed();
                                } else {
                                    ToastUtils.showLong(vipZoneCourse.getMessage());
                                    onLoadMoreFailed();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("根据tag获取课程onError:" + response.body());
                        onLoadMoreFailed();
                    }
                });
    }

    /**
     * Undoes the page increment from onLoadMoreRequested, so that if page 3 fails pageIndex
     * returns to 2 and the next attempt asks for page 3 again; for a fresh load it does nothing.
     */
    private void onLoadMoreFailed() {
        if (isLoadMore) {
            pageIndex--;
            courseFilterParam.setPageIndex(pageIndex);
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request; onLoadMoreFailed reverses it if the request
        // fails.
        pageIndex++;
        isLoadMore = true;
        courseFilterParam.setPageIndex(pageIndex);
        getCourse();
    }

    @OnClick(R.id.iv_back_course_classify)
    public void onViewClicked() {
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling every request tagged with this activity keeps late replies from updating
        // views that are gone.
        OkGo.getInstance().cancelTag(this);
    }
}

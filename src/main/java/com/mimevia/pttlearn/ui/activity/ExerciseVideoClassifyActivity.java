/*
 * Shows practice-video tags in one list and the courses for the selected tag in a second, paged
 * list. onCreate binds the views and runs initData, which records a page-entry row in the local
 * PageTable store and wires both adapters, then calls getCourseTag. getCourseTag fetches the tags
 * and, when any come back, selects the first tag's tagId and calls getCourse. getCourse posts
 * courseFilterParam (page index, page size, tag id) and either replaces the course list or appends
 * to it, depending on the load-more flag it captured when it sent the request. Tapping a tag
 * resets paging to page 1, and reaching the list end moves pageIndex forward through
 * onLoadMoreRequested. onDestroy writes a matching leave row with the time spent and cancels this
 * activity's pending requests.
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
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ExerciseVideoTag;
import com.mimevia.pttlearn.bean.VipZoneCourse;
import com.mimevia.pttlearn.bean.VipZoneCourseListParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.adapter.CourseTypeDetailRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ExerciseVideoTypeRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.ArrayList;
import java.util.List;

public class ExerciseVideoClassifyActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_course_classify)
    RecyclerView rvTypeCourseClassify;
    @BindView(R.id.tv_count_this_type_course)
    TextView tvCountThisTypeCourse;
    @BindView(R.id.rv_course_list_course_classify)
    RecyclerView rvCourseListCourseClassify;
    @BindView(R.id.tv_in_develop)
    TextView tvInDeveloping;
    /**
     * Tag whose courses are shown; getCourse sends it, and its callbacks drop any response whose
     * tag no longer matches this field.
     */
    private String tagId;
    private ExerciseVideoTypeRvAdapter courseTypeRvAdapter;
    private List<ExerciseVideoTag.DataBean> courseTags;
    private String token;
    private VipZoneCourseListParam.ParamBean paramBean;
    private VipZoneCourseListParam courseFilterParam;
    /**
     * Page number, starting at 1, copied into courseFilterParam before each getCourse; it is
     * decremented again when a load-more request fails, so the next attempt asks for the same
     * page.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Set true by onLoadMoreRequested and false by a tag tap; getCourse copies it so its callback
     * knows whether to append to the list or replace it.
     */
    private boolean isLoadMore;
    private CourseTypeDetailRvAdapter adapter;
    /**
     * Number of course items received so far for the current tag; compared with the server's
     * totalItems to decide whether another page exists.
     */
    private int totalCount;
    private int studyType;
    private int type;

    /**
     * Entry time in milliseconds; in whole seconds it also forms the lifeId shared by the entry
     * row and the leave row.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_video_classify);
        ButterKnife.bind(this);
        initImmersionBar();
        // initData must run before getCourseTag, because the request uses the token and the
        // callbacks use the lists and adapters that initData creates.
        initData();
        getCourseTag();
    }

    private void initData() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("视频分类");
        pageTable.setPageId("28");
        pageTable.setIdentification("kechengfenlei");
        pageTable.setClassName("ExerciseVideoClassifyActivity");
        // Takes the application-wide page counter as this row's index and advances it, so every
        // row logged from any screen gets the next number.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex = MyApplication.pageIndex + 1;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Timestamp and lifeId use whole seconds: inTimeMills 12345678 gives 12345.
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond(0 + "");
        pageTable.setRemark("");
        // The same accId-seconds lifeId is rebuilt in onDestroy, which ties the entry row and the
        // leave row together.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(pageTable);
        rvTypeCourseClassify.setLayoutManager(new LinearLayoutManager(this));
        rvCourseListCourseClassify.setLayoutManager(new LinearLayoutManager(this));
        // Reads the token with an empty-string default; both requests send it as the "token"
        // header.
        token = SPUtils.getString(this, "TOKEN", "");
        courseTags = new ArrayList<>();
        courseFilterParam = new VipZoneCourseListParam();
        // The first request asks for page 1 with 10 items per page; pageSize is also the threshold
        // the load-more logic uses to decide that the last page has arrived.
        pageIndex = 1;
        pageSize = 10;
        courseFilterParam.setPageIndex(pageIndex);
        courseFilterParam.setPageSize(pageSize);
        paramBean = new VipZoneCourseListParam.ParamBean();
        // Both adapters start with no data and are filled later through setNewData.
        adapter = new CourseTypeDetailRvAdapter(null, this);
        rvCourseListCourseClassify.setAdapter(adapter);
        courseTypeRvAdapter = new ExerciseVideoTypeRvAdapter(null);
        rvTypeCourseClassify.setAdapter(courseTypeRvAdapter);
        // Ties load-more to the course list, so scrolling to its end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvCourseListCourseClassify);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rapid repeat taps are ignored so the video screen is not opened twice.
                if (!BtnFastClickUtils.isFastClick()) {
                    Intent intent = new Intent(ExerciseVideoClassifyActivity.this, WatchVideoNewActivity.class);
                    // Each course row is an ItemsBean; its id, logo and name are passed as extras
                    // to WatchVideoNewActivity.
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
                // Every tag gets the tapped position as its select value, then the whole tag list
                // is redrawn.
                for (int i = 0; i < courseTags.size(); i++) {
                    courseTags.get(i).setSelect(position);
                }
                courseTypeRvAdapter.notifyDataSetChanged();
                ExerciseVideoTag.DataBean dataBean = courseTags.get(position);
                tagId = dataBean.getTagId();
                // A new tag starts again at page 1 in replace mode; courseFilterParam must be
                // updated too, or the request would still carry the old page number.
                isLoadMore = false;
                pageIndex = 1;
                courseFilterParam.setPageIndex(pageIndex);
                getCourse();
            }
        });
    }

    private void getCourseTag() {
        // Tagged with this activity so that cancelTag in onDestroy can cancel it.
        PostRequest<String> courseTagRequest = OkGo.<String>post("https://learn-api.example:8021/api/Member/PracticeCourseTagGet")
                .tag(this)
                .headers("token", token);
        courseTagRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取实操视频标签成功:" + response.body());
                    Gson gson = new Gson();
                    ExerciseVideoTag exerciseVideoTag = gson.fromJson(response.body(), ExerciseVideoTag.class);
                    if (exerciseVideoTag != null) {
                        int code = exerciseVideoTag.getCode();
                        // Code 0 means success, code 3 asks the user to sign in again, and any
                        // other code shows the server's message as a toast.
                        if (code == 0) {
                            List<ExerciseVideoTag.DataBean> data = exerciseVideoTag.getData();
                            if (data != null) {
                                // The tags are copied into courseTags, which the adapter and the
                                // tag click handler both index by position.
                                courseTags.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    courseTags.add(data.get(i));
                                }
                                courseTypeRvAdapter.setNewData(courseTags);
                                // Selects the first tag automatically; if the list is empty, no
                                // course request is made.
                                if (courseTags.size() > 0) {
                                    ExerciseVideoTag.DataBean courseTag = courseTags.get(0);
                                    tagId = courseTag.getTagId();
                                    getCourse();
                                }
                            }
                            // Returns after code 0 even when data is null, so no toast is shown in
                            // that case.
                            return;
                        }
                        if (code == 3) {
                            ReLoginUtils.needReLogin(ExerciseVideoClassifyActivity.this, exerciseVideoTag.getMessage());
                            return;
                        }
                        ToastUtils.showLong(exerciseVideoTag.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only logs the failure; there is no retry, and the tag list stays empty.
                LogUtils.d("获取实操视频标签onError:" + response.body());
            }
        });

    }

    /**
     * paramBean and courseFilterParam are reused across calls, so whatever tagId and page index
     * they hold when this runs are what get sent.
     */
    private void getCourse() {
        paramBean.setTagId(tagId);
        courseFilterParam.setParam(paramBean);
        Gson gson = new Gson();
        String param = gson.toJson(courseFilterParam);
        LogUtils.d("根据标签获取课程的参数:" + param);
        PostRequest<String> courseRequest = OkGo.<String>post("https://learn-api.example:8021/api/Member/MemberMerchandiseInfoDetail")
                .tag(this)
                .headers("token", token)
                .upJson(param);
        // Captures the tag and the mode at send time. If the user picks another tag while this
        // request is in flight, the callback ignores the reply, and a later change to isLoadMore
        // cannot switch this reply between append and replace.
        final String requestTagId = tagId;
        final boolean loadMore = isLoadMore;
        courseRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Example: while tag A's page is loading the user taps tag B; A's reply arrives
                // with requestTagId A, which is not equal to tagId B, so it is dropped.
                if (!TextUtils.equals(requestTagId, tagId)) {
                    return;
                }
                if (response.isSuccessful()) {
                    LogUtils.d("根据tag获取课程成功:" + response.body());
                    Gson gson = new Gson();
                    VipZoneCourse vipZoneCourse = gson.fromJson(response.body(), VipZoneCourse.class);
                    if (vipZoneCourse != null) {
                        int code = vipZoneCourse.getCode();
                        if (code == 0) {
                            VipZoneCourse.DataBean data = vipZoneCourse.getData();
                            if (data != null) {
                                int totalItems = data.getTotalItems();
                                // When there are no courses, the count text and the list are
                                // hidden and the placeholder text is shown instead.
                                if (totalItems == 0) {
                                    tvCountThisTypeCourse.setVisibility(View.GONE);
                                    tvInDeveloping.setVisibility(View.VISIBLE);
                                    rvCourseListCourseClassify.setVisibility(View.GONE);
                                } else {
                                    tvInDeveloping.setVisibility(View.GONE);
                                    rvCourseListCourseClassify.setVisibility(View.VISIBLE);
                                    tvCountThisTypeCourse.setVisibility(View.VISIBLE);
                                    tvCountThisTypeCourse.setText("共" + totalItems + "个内容");
                                }
                                List<VipZoneCourse.DataBean.ItemsBean> items = data.getItems();
                                LogUtils.d("isLoadMore:" + isLoadMore);
                                // In append mode, with pageSize 10 and totalItems 25: page 2
                                // brings 10 items, totalCount becomes 20, which is less than 25,
                                // so loadMoreComplete is called; page 3 brings 5 items, which is
                                // fewer than 10, so loadMoreEnd is called.
                                if (loadMore) {
                                    totalCount += items.size();
                                    adapter.addData(items);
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
                                    // In replace mode, totalCount restarts at this page's size,
                                    // and load-more stays on only while the server reports more
                                    // items; for example, 8 items with totalItems 8 turns it off.
                                    totalCount = items.size();
                                    if (items.size() == 0) {
                                        rvCourseListCourseClassify.setVisibility(View.GONE);
                                    } else {
                                        rvCourseListCourseClassify.setVisibility(View.VISIBLE);
                                        adapter.setNewData(items);
                                        if (items.size() < totalItems) {
                                            adapter.setEnableLoadMore(true);
                                        } else {
                                            adapter.setEnableLoadMore(false);
                                        }
                                    }
                                }
                            } else {
                                // Missing data is handled the same way as zero items.
                                tvCountThisTypeCourse.setVisibility(View.GONE);
                                tvInDeveloping.setVisibility(View.VISIBLE);
                                rvCourseListCourseClassify.setVisibility(View.GONE);
                            }
                        } else if (code == 3) {
                            // Code 3 is logged here without a re-login, unlike in the tag request.
                            LogUtils.d("根据tag获取课程成功:" + vipZoneCourse.getMessage());
                            // On a failed load-more, pageIndex is rolled back so the next attempt
                            // asks for the same page, and the adapter shows its failure state.
                            if (loadMore) {
                                pageIndex--;
                                adapter.loadMoreFail();
                            }
                        } else {
                            ToastUtils.showLong(vipZoneCourse.getMessage());
                            if (loadMore) {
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
                LogUtils.d("根据tag获取课程onError:" + response.body());
                // Rolls back only for a load-more request whose tag is still the current one.
                if (loadMore && TextUtils.equals(requestTagId, tagId)) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page and switches to append mode before sending the request.
        pageIndex++;
        isLoadMore = true;
        courseFilterParam.setPageIndex(pageIndex);
        getCourse();
    }

    @OnClick({R.id.iv_back_course_classify})
    public void onViewClicked() {
        // Closes the screen unless the tap comes right after a previous one.
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes a leave row with the same lifeId as the entry row, so the two can be paired.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("视频分类");
        pageTable.setPageId("28");
        pageTable.setIdentification("kechengfenlei");
        pageTable.setClassName("ExerciseVideoClassifyActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex = MyApplication.pageIndex + 1;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTime = System.currentTimeMillis();
        long timeSpan = outTime - inTimeMills;
        pageTable.setTimestamp(outTime / 1000 + "");
        // Stores the elapsed milliseconds divided by 1000 through ArithUtil.div, with 3 as its
        // last argument.
        pageTable.setSecond(ArithUtil.div(timeSpan, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(pageTable);
        // Cancels both kinds of request tagged with this activity, so their callbacks do not touch
        // views after the screen is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

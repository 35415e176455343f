/*
 * Shows a paged list of the courses for one tag, sorted by type and filtered by study state.
 * initData builds the shared request objects and wires the adapter and the two sort buttons.
 * onResume starts the first fetch. The sort buttons, the popup from showPop and the adapter's
 * load-more callback each set pageIndex, isLoadMore and a field of paramBean, then call
 * getCourseModule. That method posts the whole CourseFilterParam as JSON and either replaces or
 * extends the adapter's rows from the answer. Because every caller edits the same request object,
 * each request carries the latest page, sort and filter together.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.mimevia.pttlearn.bean.CourseFilter;
import com.mimevia.pttlearn.bean.CourseFilterParam;
import com.mimevia.pttlearn.ui.activity.GroundPlanActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.test.TestListActivity;
import com.mimevia.pttlearn.ui.adapter.CourseFilterRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 首页课程Tab Fragment
 */
public class IndexCourseFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Binds the views used by initData, the request callback and showPop. The filter text opens
     * the study-state popup only when BtnFastClickUtils.isFastClick returns false.
     */
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_course, container, false);
        ivFilterIndexCourse = view.findViewById(R.id.ivV_filter_index_course);
        rvCourseIndex = view.findViewById(R.id.rv_course_index);
        tvNoData = view.findViewById(R.id.tv_no_data_course_index);
        rbAccordingTime = view.findViewById(R.id.rb_accoding_time);
        rbAccordingHeat = view.findViewById(R.id.rb_accoding_heat);
        rltFilterContentIndexCourse = view.findViewById(R.id.rlt_filter_content_index_course);
        TextView tvFilter = view.findViewById(R.id.tv_filter_index_course);
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BtnFastClickUtils.isFastClick()) {
                    showPop();
                }
            }
        });
        return view;
    }

    /**
     * These view fields stay null until _onCreateView runs, and every later method reads them
     * without a null check.
     */
    ImageView ivFilterIndexCourse;
    RecyclerView rvCourseIndex;
    TextView tvNoData;
    RadioButton rbAccordingTime;
    RadioButton rbAccordingHeat;
    RelativeLayout rltFilterContentIndexCourse;
    private CourseFilterRvAdapter adapter;
    /**
     * 1-based number of the page last asked for. onLoadMoreRequested raises it before sending, and
     * failed load-mores lower it again.
     */
    private int pageIndex;
    /**
     * Set to 20 in onResume. A load-more page with fewer rows than this is treated as the last
     * one.
     */
    private int pageSize;
    /**
     * Stays true after a load-more until a sort or filter change sets it false. The callback reads
     * it when the answer arrives to choose between appending rows and replacing the list.
     */
    private boolean isLoadMore;//是否是加载更多操作
    private int totalCount;//总条数
    /**
     * False from initData until the first code-0 answer, and nothing sets it back to false
     * afterwards. Once it is true, onResume stops fetching.
     */
    private boolean hasData;
    private String token;
    /**
     * courseFilterParam carries page index and size, and paramBean carries tag, sort type and
     * study type. getCourseModule attaches paramBean to courseFilterParam before each request, so
     * edits to either object are sent together.
     */
    private CourseFilterParam courseFilterParam;
    private CourseFilterParam.ParamBean paramBean;
    private int type;//1--综合排序   2--最热排序
    private int studyType;//1--不限  2--已学习  3--未学习

    /**
     * 唯一构造方法
     */
    public IndexCourseFragment() {

    }

    /**
     * 创建fragment的唯一入口
     */
    public static IndexCourseFragment newInstance(int tagId, String tagName) {
        // The tag id and name travel in the arguments Bundle, which initData reads back. The
        // no-argument constructor leaves arguments unset.
        IndexCourseFragment indexCourseFragment = new IndexCourseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tagId", tagId);
        bundle.putString("tagName", tagName);
        indexCourseFragment.setArguments(bundle);
        return indexCourseFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sets 20 items per page; paging restarts at page 1 only when it fetches. It
        // fetches only while no code-0 response has arrived, so code 3, errors and failed parses
        // are retried on the next resume. courseFilterParam must already have been created by
        // initData at this point.
        pageSize = 20;
        courseFilterParam.setPageSize(pageSize);
        if (!hasData){
            pageIndex = 1;
            courseFilterParam.setPageIndex(pageIndex);
            getCourseModule();
        }
    }

    @Override
    protected void initData() {
        hasData = false;
        // The token is read once here, and every request this fragment sends uses that stored
        // value in its header.
        token = SPUtils.getString(getContext(), "TOKEN", "");
        Bundle arguments = getArguments();
        int tagId = arguments.getInt("tagId");
        String tagName = arguments.getString("tagName");
        //请求参数
        courseFilterParam = new CourseFilterParam();
        paramBean = new CourseFilterParam.ParamBean();
        paramBean.setTagId(tagId);
        //默认的排序方式为综合排序
        type = 1;
        paramBean.setType(type);
        //默认为不限状态
        studyType = 1;
        paramBean.setStudytype(studyType);
        rvCourseIndex.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no list. getCourseModule fills it through setNewData or addData.
        adapter = new CourseFilterRvAdapter(null, tagName);
        rvCourseIndex.setAdapter(adapter);
        // Registers this fragment so the adapter calls onLoadMoreRequested when the list reaches
        // its end while load-more is enabled.
        adapter.setOnLoadMoreListener(this, rvCourseIndex);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row holds a CourseFilter.DataBean.ItemsBean, because that is what
                // setNewData and addData receive. Tapping a row opens the video screen with the
                // row's id, logo and name.
                CourseFilter.DataBean.ItemsBean itemsBean = (CourseFilter.DataBean.ItemsBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, WatchVideoNewActivity.class);
                intent.putExtra("merchandiseId", itemsBean.getMerchandiseId());
                intent.putExtra("logo", itemsBean.getOl_Logo());
                intent.putExtra("name", itemsBean.getOl_Name());
                mContext.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!BtnFastClickUtils.isFastClick()) {
                    int id = view.getId();
                    switch (id) {
                        // The exam area opens the test list with the row's live time. The
                        // ground-plan area, handled below, passes only the merchandise id.
                        case R.id.llt_exam_course_filter_item:
                            CourseFilter.DataBean.ItemsBean itemsBean = (CourseFilter.DataBean.ItemsBean) adapter.getItem(position);
                            Intent intent = new Intent(mContext, TestListActivity.class);
                            intent.putExtra("merchandiseId", itemsBean.getMerchandiseId());
                            intent.putExtra("liveBegin", itemsBean.getOl_LiveTime());
                            mContext.startActivity(intent);
                            break;
                        case R.id.llt_ground_plan_course_filter_item:
                            CourseFilter.DataBean.ItemsBean itemsBean1 = (CourseFilter.DataBean.ItemsBean) adapter.getItem(position);
                            Intent intent1 = new Intent(mContext, GroundPlanActivity.class);
                            intent1.putExtra("merchandiseId", itemsBean1.getMerchandiseId());
                            mContext.startActivity(intent1);
                            break;
                    }
                }

            }
        });
        //默认是综合排序
        rbAccordingTime.setChecked(true);
        // The default check set just above ran before this listener was attached, so it sent no
        // request. This button stands for type 1.
        rbAccordingTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Re-checking the current sort returns early so nothing reloads. A real change
                    // restarts at page 1 with isLoadMore false, so the answer replaces the list.
                    if (type == 1) {
                        return;
                    }
                    type = 1;
                    paramBean.setType(type);
                    pageIndex = 1;
                    courseFilterParam.setPageIndex(pageIndex);
                    isLoadMore = false;
                    getCourseModule();
                }
            }
        });
        rbAccordingHeat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (type == 2) {
                        return;
                    }
                    type = 2;
                    paramBean.setType(type);
                    pageIndex = 1;
                    courseFilterParam.setPageIndex(pageIndex);
                    isLoadMore = false;
                    getCourseModule();
                }
            }
        });
    }


    /**
     * Sends the current filter and paging state and applies the answer. Whether rows are appended
     * or replace the list depends only on the value of isLoadMore when the callback runs.
     */
    private void getCourseModule() {
        courseFilterParam.setParam(paramBean);
        // The same Gson instance serializes the request here and parses the answer inside the
        // callback.
        Gson gson = new Gson();
        String s = gson.toJson(courseFilterParam);
        LogUtils.d("根据标签获取课程的参数:" + s);
        // The request is tagged with this fragment so onDestroy can cancel it. The token goes in a
        // header and the JSON string is the body.
        OkGo.<String>post("https://api.example:8021/api/Study/S066")
                .tag(this)
                .headers("token", token)
                .upJson(s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("根据tag获取课程成功:" + response.body());
                            // If parsing yields null, the method returns without touching the
                            // views, so hasData stays false.
                            CourseFilter courseFilter = gson.fromJson(response.body(), CourseFilter.class);
                            if (courseFilter == null) {
                                return;
                            }
                            int code = courseFilter.getCode();
                            switch (code) {
                                case 0:
                                    // hasData becomes true for any code-0 answer, even one whose
                                    // data is null.
                                    hasData = true;
                                    CourseFilter.DataBean data = courseFilter.getData();
                                    if (data != null) {
                                        int totalItemcount = data.getTotalItems();
                                        List<CourseFilter.DataBean.ItemsBean> itemsBeans = data.getItems();
                                        LogUtils.d("isLoadMore:" + isLoadMore);
                                        // Example with pageSize 20 and 45 items in total: page 2
                                        // brings 20 rows and totalCount reaches 40, which is below
                                        // 45, so loadMoreComplete allows page 3. Page 3 brings 5
                                        // rows, fewer than 20, so loading ends.
                                        if (isLoadMore) {
                                            totalCount += itemsBeans.size();
                                            adapter.addData(itemsBeans);
                                            if (itemsBeans.size() < pageSize) {
                                                // 本页不足一页，说明已是最后一页
                                                adapter.loadMoreEnd(false);
                                            } else {
                                                // 已加载条数达到总条数时结束加载更多
                                                if (totalCount >= totalItemcount) {
                                                    // Example with 40 items in total and pages of 20:
                                                    // after page 2, totalCount is 40, which is at least
                                                    // 40. Load-more ends without asking for an empty
                                                    // page 3.
                                                    adapter.loadMoreEnd(false);
                                                } else {
                                                    adapter.loadMoreComplete();
                                                }
                                            }
                                        } else {
                                            //加载第一页数据
                                            totalCount = itemsBeans.size();
                                            // totalCount restarts from the first page's size. An
                                            // empty first page only hides the list; the adapter's
                                            // earlier rows are not cleared.
                                            if (itemsBeans.size() == 0) {
                                                rvCourseIndex.setVisibility(View.GONE);
                                                tvNoData.setVisibility(View.VISIBLE);
                                            } else {
                                                tvNoData.setVisibility(View.GONE);
                                                rvCourseIndex.setVisibility(View.VISIBLE);
                                                adapter.setNewData(itemsBeans);
                                                // Example: a first page of 20 rows out of 45 enables
                                                // load-more. A first page of 12 rows out of 12
                                                // disables it, so onLoadMoreRequested is never
                                                // triggered for a list that arrived complete.
                                                if (itemsBeans.size() < totalItemcount) {//第一次加载数据即不能加载所有数据
                                                    adapter.setEnableLoadMore(true);
                                                } else {
                                                    adapter.setEnableLoadMore(false);
                                                }
                                            }
                                        }
                                    }
                                    break;
                                // Code 3 leaves the list and the no-data view as they were, and
                                // ends load-more.
                                case 3://没有数据
                                    LogUtils.d("根据tag获取课程成功:" + courseFilter.getMessage());
                                    // Only a load-more is ended here. A first-page code 3 changes
                                    // nothing on screen.
                                    if (isLoadMore) {
                                        adapter.loadMoreEnd(false);
                                    }
                                    break;
                                default:
                                    // For any other code, the server message is shown to the user,
                                    // and a load-more fails so it can be asked for again.
                                    ToastUtils.showLong(courseFilter.getMessage());
                                    if (isLoadMore) {
                                        // Example: a failing page 3 takes pageIndex back to 2, so
                                        // the next onLoadMoreRequested raises it to 3 and asks for
                                        // the same page again.
                                        pageIndex--;
                                        adapter.loadMoreFail();
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only a load-more is undone here. A failed first-page, sort or filter
                        // request leaves the previous rows on screen.
                        super.onError(response);
                        LogUtils.d("根据tag获取课程onError:" + response.body());
                        if (isLoadMore) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Moves to the next page and marks the request as a load-more, so the answer is appended to
     * the list rather than replacing it.
     */
    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        isLoadMore = true;
        courseFilterParam.setPageIndex(pageIndex);
        getCourseModule();
    }

    /**
     * Builds a new popup on every call and anchors it below the filter bar. Each study-state
     * choice in it works like the sort buttons: set the field, restart at page 1, then fetch.
     */
    private void showPop() {
        LayoutInflater lf = LayoutInflater.from(getContext());
        View popView = lf.inflate(R.layout.pop_course_filter, null);
        //创建popWindow
        final PopupWindow mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        RadioButton rbUnlimdted = popView.findViewById(R.id.rb_unlimited_course_filter_pop);
        RadioButton rrAlreadyStudy = popView.findViewById(R.id.rb_already_study_course_filter_pop);
        RadioButton rbNotStudy = popView.findViewById(R.id.rb_not_study_course_filter_pop);
        // The matching button is checked before any listener is attached, so pre-checking the
        // current choice sends no request.
        if (studyType == 1) {
            rbUnlimdted.setChecked(true);
        } else if (studyType == 2) {
            rrAlreadyStudy.setChecked(true);
        } else if (studyType == 3) {
            rbNotStudy.setChecked(true);
        }
        rbUnlimdted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Picking the choice that is already active only closes the popup. A different
                    // choice resets to page 1 as a fresh load before closing.
                    if (studyType != 1) {
                        studyType = 1;
                        paramBean.setStudytype(studyType);
                        pageIndex = 1;
                        courseFilterParam.setPageIndex(pageIndex);
                        isLoadMore = false;
                        // Study type 1 shows the plain ic_filter drawable, while types 2 and 3
                        // switch to ic_filter_select.
                        ivFilterIndexCourse.setImageDrawable(getContext().getDrawable(R.mipmap.ic_filter));
                        getCourseModule();
                    }
                    mPopWindow.dismiss();
                }
            }
        });
        rrAlreadyStudy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (studyType != 2) {
                        studyType = 2;
                        paramBean.setStudytype(studyType);
                        pageIndex = 1;
                        courseFilterParam.setPageIndex(pageIndex);
                        isLoadMore = false;
                        ivFilterIndexCourse.setImageDrawable(getContext().getDrawable(R.mipmap.ic_filter_select));
                        getCourseModule();
                    }
                    mPopWindow.dismiss();
                }
            }
        });
        rbNotStudy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (studyType != 3) {
                        studyType = 3;
                        paramBean.setStudytype(studyType);
                        pageIndex = 1;
                        courseFilterParam.setPageIndex(pageIndex);
                        isLoadMore = false;
                        ivFilterIndexCourse.setImageDrawable(getContext().getDrawable(R.mipmap.ic_filter_select));
                        getCourseModule();
                    }
                    mPopWindow.dismiss();
                }
            }
        });
        //显示popWindow
        mPopWindow.showAsDropDown(rltFilterContentIndexCourse);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending request tagged with this fragment in getCourseModule.
        OkGo.getInstance().cancelTag(this);
    }
}

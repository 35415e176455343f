/*
 * Shows a paged list of per-account study records for the type and month passed to newInstance.
 * initData builds the adapter once, builds a request body with empty company, manager and dealer
 * id lists and a blank name, and loads page 1 through getStudyCourseDetail, which posts it with
 * the saved token. dealCourseData replaces the list for the first page and appends later pages,
 * using a page size of 10 and the server's total to end paging. Tapping a row opens
 * StudyStudentDetailActivity with that row's account id and the month. A failed load-more steps
 * pageIndex back so the same page is retried.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.StudyCourseDetail;
import com.mimevia.pttlearn.bean.StudyCourseDetailParam;
import com.mimevia.pttlearn.ui.activity.StudyStudentDetailActivity;
import com.mimevia.pttlearn.ui.adapter.StudyCourseDetailRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link StudyCourseDetailFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StudyCourseDetailFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener  {

    RecyclerView rvStudyCourseDetail;
    private String token;
    private int pageIndex;
    private int pageSize;
    private boolean isLoadMore;
    private int totalCount;
    private StudyCourseDetailRvAdapter adapter;
    /**
     * Request body reused for every page; only its page index changes after initData.
     */
    private StudyCourseDetailParam curseDetailParam;
    /**
     * These three lists stay empty and are sent as the id filters.
     */
    private List<String> companyList;
    private List<String> managerList;
    private List<String> dealerList;
    /**
     * Kept as a field because the item click listener passes it on to the detail screen.
     */
    private String monthYear;


    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_study_course_detail, container, false);
        rvStudyCourseDetail = view.findViewById(R.id.rv_study_course_detail);



        return view;
    }

    /**
     * initData reads "type" and "monthYear" from these arguments; without them getArguments
     * returns null and initData cannot proceed.
     */
    public static StudyCourseDetailFragment newInstance(String type, String monthYear) {
        StudyCourseDetailFragment fragment = new StudyCourseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("monthYear", monthYear);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        token = SPUtils.getString(getContext(), "TOKEN", "");
        pageIndex = 1;
        pageSize = 10;
        rvStudyCourseDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created once with no data, so unlike the search screen the same adapter serves every
        // page.
        adapter = new StudyCourseDetailRvAdapter(null);
        rvStudyCourseDetail.setAdapter(adapter);

        Bundle bundle = getArguments();
        String type = bundle.getString("type");
        monthYear = bundle.getString("monthYear");

        adapter.setOnLoadMoreListener(this, rvStudyCourseDetail);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //防止暴力点击
                if (!BtnFastClickUtils.isFastClick()) {
                    StudyCourseDetail.DataBean.ItemsBean itemsBean = (StudyCourseDetail.DataBean.ItemsBean) adapter.getItem(position);
                    Intent intent = new Intent(getContext(), StudyStudentDetailActivity.class);
                    // The account id is turned into a string by concatenation before it goes into
                    // the intent.
                    intent.putExtra("accountId", "" + itemsBean.getAccId());
                    intent.putExtra("yearMonth", monthYear);
                    startActivity(intent);
                }
            }
        });



        companyList = new ArrayList<>();
        managerList = new ArrayList<>();
        dealerList = new ArrayList<>();
        curseDetailParam = new StudyCourseDetailParam();

        StudyCourseDetailParam.ParamBean paramBean = new StudyCourseDetailParam.ParamBean();
        paramBean.setType(type);
        paramBean.setCompanyIds(companyList);
        paramBean.setManagerIds(managerList);
        paramBean.setDearIds(dealerList);
        paramBean.setStdyTime(monthYear);
        paramBean.setStName("");

        curseDetailParam.setParam(paramBean);
        curseDetailParam.setPageIndex(pageIndex);
        curseDetailParam.setPageSize(pageSize);

        // Only this first call runs with isLoadMore false; every later page comes through
        // onLoadMoreRequested.
        getStudyCourseDetail();
    }


    private void getStudyCourseDetail() {
        Gson gson = new Gson();
        String param = gson.toJson(curseDetailParam);
        LogUtils.d("获取学习课程情况详情的参数:" + param);
        // The tag lets onDestroy cancel this request.
        OkGo.<String>post("https://service.example:8021/api/Study/ASC19")
                .tag(this)
                .headers("token", token)
                .upJson(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取学习课程情况详情:" + response.body());
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, so such a response is ignored.
                        StudyCourseDetail studyCourseDetail = gson.fromJson(response.body(), StudyCourseDetail.class);
                        if (studyCourseDetail != null) {
                            // Non-zero codes are logged, the list stays as it was and a
                            // load-more fails.
                            if (studyCourseDetail.getCode() == 0) {
                                StudyCourseDetail.DataBean dataBean = studyCourseDetail.getData();
                                if (dataBean != null) {
                                    dealCourseData(dataBean);
                                }
                            } else {
                                LogUtils.d("获取学习课程情况详情:" + studyCourseDetail.getMessage());
                                // Unlike the search screen, a non-zero code is only logged, not
                                // shown to the user.
                                if (isLoadMore) {
                                    pageIndex--;
                                    adapter.loadMoreFail();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取学习课程情况详情onError");
                        if (isLoadMore) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void dealCourseData(StudyCourseDetail.DataBean dataBean) {
        int totalItems = dataBean.getTotalItems();
        List<StudyCourseDetail.DataBean.ItemsBean> list = dataBean.getItems();

        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {

            // Worked example with pageSize 10 and totalItems 25: page 2 brings 10, totalCount 20
            // is below 25, so loading continues; page 3 brings 5, fewer than 10, so loading ends.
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
            totalCount = list.size();
            if (list.size() == 0) {
                // An empty first page hides the list; this layout has no placeholder text to show
                // instead.
                rvStudyCourseDetail.setVisibility(View.GONE);
            } else {
                rvStudyCourseDetail.setVisibility(View.VISIBLE);
                adapter.setNewData(list);
                // Load-more is enabled only when the first page is smaller than the server total,
                // for example 10 of 25.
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
        // The index is advanced before the request, and the failure paths in getStudyCourseDetail
        // step it back.
        pageIndex ++;
        isLoadMore = true;
        curseDetailParam.setPageIndex(pageIndex);
        getStudyCourseDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops requests still pending for this fragment; no event subscription exists here to
        // release.
        OkGo.getInstance().cancelTag(this);
    }
}

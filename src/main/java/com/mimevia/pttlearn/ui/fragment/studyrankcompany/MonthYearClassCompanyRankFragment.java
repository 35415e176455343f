/*
 * Fetches the class study ranking for one date type and shows it in a list, or shows a no-data
 * text when nothing comes back. newInstance puts the date type under "type", and initData reads it
 * and calls getExamCount. getExamCount posts the date type with rankType 2 and the saved token. On
 * code 0 the response fills the RecyclerView with a new adapter, code 3 triggers re-login, and any
 * other code toasts the server message. onDestroy cancels the request through the fragment tag.
 */
package com.mimevia.pttlearn.ui.fragment.studyrankcompany;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.group.CompanyStudyRank;
import com.mimevia.pttlearn.ui.adapter.BranchCompanyRankRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class MonthYearClassCompanyRankFragment extends BaseFragment {
    RecyclerView rvMonthExamCount;
    TextView tvNoData;

    /**
     * Looks up the list and the no-data text that the later callback toggles; initData must only
     * run after these are set.
     */
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_year_class_company_rank, container, false);
        rvMonthExamCount = (RecyclerView) view.findViewById(R.id.rv_month_exam_count);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data_month_exam_count);
        return view;
    }

    /**
     * This factory is the only shown place that sets the "type" argument, which initData reads
     * without checking for null arguments.
     */
    public static MonthYearClassCompanyRankFragment newInstance(int dateType) {
        MonthYearClassCompanyRankFragment monthYearCompanyRankFragment = new MonthYearClassCompanyRankFragment();
        Bundle args = new Bundle();
        args.putInt("type", dateType);
        monthYearCompanyRankFragment.setArguments(args);
        return monthYearCompanyRankFragment;
    }

    @Override
    protected void initData() {
        // The list gets its layout manager first, so the adapter attached later in the callback
        // can render right away.
        rvMonthExamCount.setLayoutManager(new LinearLayoutManager(getContext()));
        // An absent "type" key gives 0, which is then posted as dateType.
        int dateType = getArguments().getInt("type");
        getExamCount(dateType);
    }

    /**
     * 学习时长榜 rankType 1分院 2班级 dateType 1月 2年
     */
    private void getExamCount(int dateType) {
        // An empty string stands in when no token is saved, and the request is still sent with it.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://learn.example:8021/api/Merge/EA_StudyRanking");
        // Example: the page from newInstance(1) posts rankType=2 and dateType=1. Tagging with this
        // fragment lets onDestroy cancel the call.
        stringPostRequest.tag(this)
                .headers("token", token)
                .params("rankType", 2)
                .params("dateType", dateType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only an HTTP-successful response is processed; otherwise nothing on
                        // screen changes.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取班级学习时长榜:" + response.body());
                            // An empty body parses to null, and the following check ignores it
                            // silently.
                            CompanyStudyRank companyStudyRank = new Gson().fromJson(response.body(), CompanyStudyRank.class);
                            if (companyStudyRank != null) {
                                int code = companyStudyRank.getCode();
                                // Code 0 leads to the data list; if that list is null or has no
                                // items, the no-data text replaces the list.
                                if (code == 0) {
                                    List<CompanyStudyRank.DataBean> data = companyStudyRank.getData();
                                    if (data != null && data.size() != 0) {
                                        rvMonthExamCount.setVisibility(View.VISIBLE);
                                        tvNoData.setVisibility(View.GONE);
                                        // The branch adapter renders the class ranking too, and a
                                        // new one is built on every successful load.
                                        BranchCompanyRankRvAdapter branchCompanyRankRvAdapter = new BranchCompanyRankRvAdapter(data, getContext());
                                        rvMonthExamCount.setAdapter(branchCompanyRankRvAdapter);
                                    } else {
                                        rvMonthExamCount.setVisibility(View.GONE);
                                        tvNoData.setVisibility(View.VISIBLE);
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(getContext(), companyStudyRank.getMessage());
                                } else {
                                    ToastUtils.showLong(companyStudyRank.getMessage());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取班级学习时长榜onError:" + response.body());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Drops any request still tagged with this fragment, so its callback no longer runs after
        // destruction.
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}

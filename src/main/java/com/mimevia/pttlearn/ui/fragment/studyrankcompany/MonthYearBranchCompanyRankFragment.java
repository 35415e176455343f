/*
 * Loads one study-ranking list from the server and shows it, or shows a no-data message in its
 * place. newInstance stores the date type in the arguments, and initData reads it back and calls
 * getExamCount. getExamCount posts the date type with a fixed rankType of 1 and the saved login
 * token. The callback parses the JSON and fills the RecyclerView on code 0, sends the user to
 * re-login on code 3, and toasts the server message on any other code. Requests are tagged with
 * this fragment so onDestroy can cancel any still in flight.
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

public class MonthYearBranchCompanyRankFragment extends BaseFragment {
    RecyclerView rvMonthExamCount;
    TextView tvNoData;

    /**
     * Binds the list and its empty-state text; initData and the response callback both rely on
     * these fields being set.
     */
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_branch_company_rank, container, false);
        rvMonthExamCount = (RecyclerView) view.findViewById(R.id.rv_month_exam_count);
        tvNoData = (TextView) view.findViewById(R.id.tv_no_data_month_exam_count);
        return view;
    }

    /**
     * Creating the fragment through this method is what puts the "type" argument in place;
     * initData reads the arguments without a null check.
     */
    public static MonthYearBranchCompanyRankFragment newInstance(int dateType) {
        MonthYearBranchCompanyRankFragment monthYearBranchCompanyRankFragment = new MonthYearBranchCompanyRankFragment();
        Bundle args = new Bundle();
        args.putInt("type", dateType);
        monthYearBranchCompanyRankFragment.setArguments(args);
        return monthYearBranchCompanyRankFragment;
    }

    @Override
    protected void initData() {
        // The layout manager is set before the request so the list can lay out as soon as an
        // adapter arrives.
        rvMonthExamCount.setLayoutManager(new LinearLayoutManager(getContext()));
        // A missing "type" key reads as 0, and that 0 is sent as dateType unchanged.
        int dateType = getArguments().getInt("type");
        getExamCount(dateType);
    }

    /**
     * 学习时长榜 rankType 1分院 2班级 dateType 1月 2年
     */
    private void getExamCount(int dateType) {
        // When no token is saved, the default empty string is sent as the header and the request
        // still goes out.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://learn.example:8021/api/Merge/EA_StudyRanking");
        // Example: the page made with newInstance(2) posts rankType=1 and dateType=2. The tag ties
        // the request to this fragment so that cancelTag in onDestroy can find it.
        stringPostRequest.tag(this)
                .headers("token", token)
                .params("rankType", 1)
                .params("dateType", dateType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response that is not HTTP-successful leaves both views as they were.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取分院学习时长榜:" + response.body());
                            // Gson yields null for an empty body, and the null check below skips
                            // that case without any message.
                            CompanyStudyRank companyStudyRank = new Gson().fromJson(response.body(), CompanyStudyRank.class);
                            if (companyStudyRank != null) {
                                int code = companyStudyRank.getCode();
                                // Only code 0 reads the data list; a null or empty list hides the
                                // list and shows the no-data text instead.
                                if (code == 0) {
                                    List<CompanyStudyRank.DataBean> data = companyStudyRank.getData();
                                    if (data != null && data.size() != 0) {
                                        rvMonthExamCount.setVisibility(View.VISIBLE);
                                        tvNoData.setVisibility(View.GONE);
                                        // A fresh adapter is built on every successful load rather
                                        // than updating an existing one.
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
                        LogUtils.d("获取分院学习时长榜onError:" + response.body());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels any pending ranking request carrying this fragment's tag, so its callback no
        // longer runs after destruction.
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Loads the monthly branch study-time ranking from the S077 endpoint and shows it in a
 * RecyclerView, or shows a no-data label instead. initData sets the layout manager before
 * getExamCount sends the request, so the adapter set later in the callback has a layout to use.
 * The request is tagged with the fragment and cancelled in onDestroy, which stops the callback
 * from touching views of a destroyed fragment. The response code picks the outcome: 0 shows the
 * rows, 3 asks the user to log in again, and any other code shows the server's message.
 */
package com.mimevia.pttlearn.ui.fragment.studyrank;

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
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.BranchStudyRank;
import com.mimevia.pttlearn.ui.adapter.BranchStudyRankRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 月度分院学习时长排行Fragment
 */
public class MonthBranchStudyRankFragment extends BaseFragment {
    RecyclerView rvMonthExamCount;
    TextView tvNoData;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_branch_study_rank, container, false);
        rvMonthExamCount = view.findViewById(R.id.rv_month_exam_count);
        tvNoData = view.findViewById(R.id.tv_no_data_month_exam_count);
        return view;
    }

    public static MonthBranchStudyRankFragment newInstance() {
        MonthBranchStudyRankFragment monthStudyCourseCountFragment = new MonthBranchStudyRankFragment();
        return monthStudyCourseCountFragment;
    }

    @Override
    protected void initData() {
        rvMonthExamCount.setLayoutManager(new LinearLayoutManager(getContext()));
        getExamCount();
    }

    private void getExamCount() {
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        // The stored token is sent in a token header, as an empty string if none was saved, and
        // Type 1 is sent as a request parameter.
        OkGo.<String>post("https://ptt.example:8021/api/Study/S077")
                .tag(this)
                .headers("token", token)
                .params("Type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful HTTP response is parsed; the whole body is mapped onto
                        // BranchStudyRank with Gson.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取分院学习时长年榜:" + response.body());
                            BranchStudyRank branchStudyRank = new Gson().fromJson(response.body(), BranchStudyRank.class);
                            // A null parse result is dropped without any change to the screen.
                            if (branchStudyRank != null) {
                                int code = branchStudyRank.getCode();
                                if (code == 0) {
                                    List<BranchStudyRank.DataBean> datas = branchStudyRank.getData();
                                    // A null list and an empty list both show the no-data label.
                                    // Otherwise a new adapter is built over the returned list on
                                    // each load.
                                    if (datas != null && datas.size() != 0) {
                                        rvMonthExamCount.setVisibility(View.VISIBLE);
                                        tvNoData.setVisibility(View.GONE);
                                        BranchStudyRankRvAdapter studyCenterTimeRankRvAdapter = new BranchStudyRankRvAdapter(datas, getContext());
                                        rvMonthExamCount.setAdapter(studyCenterTimeRankRvAdapter);
                                    } else {
                                        rvMonthExamCount.setVisibility(View.GONE);
                                        tvNoData.setVisibility(View.VISIBLE);
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(getContext(), branchStudyRank.getMessage());
                                } else {
                                    ToastUtils.showLong(branchStudyRank.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged, so both views keep the visibility that the
                        // layout gave them.
                        LogUtils.d("获取分院学习时长年榜onError:" + response.body());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops a pending request's callback from running after the fragment is
        // gone.
        OkGo.getInstance().cancelTag(this);
    }
}

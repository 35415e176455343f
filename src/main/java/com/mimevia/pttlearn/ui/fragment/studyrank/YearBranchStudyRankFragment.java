/*
 * Loads a branch ranking list from the server once, when initData runs, and shows it in a
 * RecyclerView, or a no-data text when the list is empty. The request carries the stored token as
 * a header and a Type parameter, is tagged with the fragment, and is cancelled in onDestroy. The
 * response body is parsed with Gson. Result code 0 fills the list, code 3 hands the message to
 * ReLoginUtils.needReLogin, and any other code shows the message as a long toast.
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

public class YearBranchStudyRankFragment extends BaseFragment {

    private RecyclerView rvDayExamCount;
    TextView tvNoData;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_year_branch_study_rank, container, false);
        rvDayExamCount = inflate.findViewById(R.id.rb_day_exam_count);
        tvNoData = inflate.findViewById(R.id.tv_no_data_exam_count);
        return inflate;
    }

    public static YearBranchStudyRankFragment newInstance() {
        return new YearBranchStudyRankFragment();
    }

    @Override
    protected void initData() {

        // The layout manager is set before the request, so the adapter assigned in the callback
        // has a vertical list to lay its rows into.
        rvDayExamCount.setLayoutManager(new LinearLayoutManager(getContext()));
        getExamCount();
    }

    private void getExamCount() {
        // Falls back to the given default when no token has been saved.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        OkGo.<String>post("https://study.example:8021/api/Study/S077")
                .tag(this)
                .headers("token", token)
                .params("Type", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response not marked successful returns early and leaves both views as
                        // the layout defined them.
                        if (!response.isSuccessful())
                            return;
                        LogUtils.d("获取分院学习时长年榜:" + response.body());
                        BranchStudyRank branchStudyRank = new Gson().fromJson(response.body(), BranchStudyRank.class);
                        // Gson yields null for an empty body, and that case also returns without
                        // touching the views.
                        if (branchStudyRank == null)
                            return;
                        int code = branchStudyRank.getCode();
                        if (code == 0) {
                            List<BranchStudyRank.DataBean> data = branchStudyRank.getData();
                            // A missing list and an empty list both hide the RecyclerView and show
                            // the no-data text.
                            if (data != null && data.size() != 0) {
                                rvDayExamCount.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                // A fresh adapter is built from the returned rows each time a load
                                // succeeds.
                                BranchStudyRankRvAdapter adapter = new BranchStudyRankRvAdapter(data, getContext());
                                rvDayExamCount.setAdapter(adapter);
                            } else {
                                rvDayExamCount.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else if (code == 3){
                            ReLoginUtils.needReLogin(getContext(), branchStudyRank.getMessage());
                        } else {
                            ToastUtils.showLong(branchStudyRank.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged, so the views keep whatever visibility they
                        // already had.
                        LogUtils.d("获取分院学习时长年榜onError:" + response.body());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the tagged request here stops a late response from reaching the callback
        // after the fragment is gone.
        OkGo.getInstance().cancelTag(this);
    }
}

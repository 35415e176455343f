/*
 * Shows one ranking list loaded by POSTing rankType 3 and a caller-chosen dateType to the
 * study-ranking endpoint. newInstance stores dateType under the argument key "type", and
 * _onCreateView binds the list and its empty-state label. initData then reads that argument and
 * starts the request. The callback parses the JSON into CompanyStudyRank and then does one of four
 * things: fills the list through BranchCompanyRankRvAdapter, shows the empty label, routes the
 * user to log in again, or toasts the server message.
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
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.group.CompanyStudyRank;
import com.mimevia.pttlearn.ui.adapter.BranchCompanyRankRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class MonthYearFarmCompanyRankFragment extends BaseFragment {

    RecyclerView rvMonthExamCount;
    TextView tvNoData;
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_year_farm_company_rank, container, false);
        rvMonthExamCount = view.findViewById(R.id.rv_month_exam_count);
        tvNoData = view.findViewById(R.id.tv_no_data_month_exam_count);
        return view;
    }

    /**
     * The key "type" must match the one read in initData; the other rank fragments in this package
     * use "dateType", so the two keys must be kept in step if code is copied between them.
     */
    public static MonthYearFarmCompanyRankFragment newInstance(int dateType){
        MonthYearFarmCompanyRankFragment fragment = new MonthYearFarmCompanyRankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",dateType);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initData() {
        // The layout manager goes on before any adapter arrives, because a RecyclerView lays out
        // no rows without one.
        rvMonthExamCount.setLayoutManager(new LinearLayoutManager(getContext()));
        // Requires creation through newInstance, since getArguments() is otherwise null; a missing
        // key reads as 0 and is sent as such.
        int type = getArguments().getInt("type");
        getExamCount(type);
    }

    /**
     * 农场学习时长排行榜
     */
    private void getExamCount(int dateType) {
        // Falls back to an empty string when no token is saved, and the request is still sent with
        // that empty header.
        String token = SPUtils.getString(getContext(), "TOKEN", "");

        OkGo.<String>post("https://api.example:8021/api/Merge/EA_StudyRanking")
                .tag(this)
                .headers("token",token)
                .params("rankType",3)
                .params("dateType",dateType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Non-2xx responses fall through silently, leaving both views as inflated.
                        if (response.isSuccessful()){
                            LogUtils.d("获取猪场学习时长榜:"+response.body());

                            CompanyStudyRank companyStudyRank = new Gson().fromJson(response.body(), CompanyStudyRank.class);
                            // Gson yields null for an empty body, so this guard returns before
                            // getCode() is reached, and nothing on screen changes.
                            if (companyStudyRank == null){
                                return;
                            }
                            int code = companyStudyRank.getCode();
                            if (code == 0){
                                List<CompanyStudyRank.DataBean> data = companyStudyRank.getData();
                                // A null list and an empty list both count as no data: the list is
                                // hidden and the label is shown instead.
                                if (data == null || data.size() == 0){
                                    rvMonthExamCount.setVisibility(View.GONE);
                                    tvNoData.setVisibility(View.VISIBLE);
                                    return;
                                }
                                rvMonthExamCount.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);

                                // A fresh adapter is built from each successful response rather
                                // than updating an existing one.
                                BranchCompanyRankRvAdapter branchCompanyRankRvAdapter = new BranchCompanyRankRvAdapter(data, getContext());
                                rvMonthExamCount.setAdapter(branchCompanyRankRvAdapter);
                            }else if (code == 3){
                                // Code 3 passes the server message to ReLoginUtils; any code other
                                // than 0 or 3 only produces a long toast.
                                ReLoginUtils.needReLogin(getContext(),companyStudyRank.getMessage());
                            }else {
                                ToastUtils.showLong(companyStudyRank.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged, so the user gets no message and the views keep
                        // their inflated state.
                        super.onError(response);
                        LogUtils.d("获取猪场学习时长榜onError:"+response.body());
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this fragment, so its callback does not run
        // against views of a destroyed fragment.
        OkGo.getInstance().cancelTag(this);
    }
}

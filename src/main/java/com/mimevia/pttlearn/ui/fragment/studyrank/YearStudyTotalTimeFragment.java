/*
 * Requests a yearly study-time ranking and shows it in a RecyclerView, with the current user's own
 * entry as the first row and the server's ranking rows after it. initData sets up the list view
 * and a fresh studyRankList before sending one POST tagged with the fragment, which carries the
 * stored token header and a Type parameter. On result code 0 the user's fields are copied into a
 * row bean, and a blank time sum is replaced with "0" before the rows are handed to a new adapter.
 * Code 3 routes to ReLoginUtils.needReLogin, other codes show the server message as a toast, and
 * onDestroy cancels the request.
 */
package com.mimevia.pttlearn.ui.fragment.studyrank;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.mimevia.pttlearn.bean.StudyTime;
import com.mimevia.pttlearn.ui.adapter.StudentStudyTotalTimeRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class YearStudyTotalTimeFragment extends BaseFragment {

    RecyclerView rvDayStudyTotalTime;
    TextView tvNoData;

    /**
     * Collects the user's row followed by the ranking rows; it is created in initData and filled
     * once per successful response.
     */
    private List<StudyTime.DataBean.StudyRankingResultBean> studyRankList;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_student_year_study_time, container, false);
        rvDayStudyTotalTime = inflate.findViewById(R.id.rv_day_study_total_time);
        tvNoData = inflate.findViewById(R.id.tv_no_data_day_study_total_time);
        return inflate;
    }

    public static YearStudyTotalTimeFragment newInstance() {
        return new YearStudyTotalTimeFragment();
    }

    @Override
    protected void initData() {

        // A vertical LinearLayoutManager is set before any adapter exists, so the rows can be laid
        // out once the callback supplies them.
        rvDayStudyTotalTime.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list must exist before the request, because the callback appends to it directly.
        studyRankList = new ArrayList<>();
        getDayStudyRank();
    }

    private void getDayStudyRank() {

        // Uses the stored token, or the given default if none has been saved.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        OkGo.<String>post("https://study.example:8021/api/Study/S075")
                .tag(this)
                .headers("token", token)
                .params("Type", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Responses not marked successful return here without logging or changing
                        // the views.
                        if (!response.isSuccessful())
                            return;
                        LogUtils.d("获取学习时长年榜:" + response.body());
                        StudyTime studyTime = new Gson().fromJson(response.body(), StudyTime.class);
                        // A null parse result, as Gson gives for an empty body, ends the callback
                        // silently.
                        if (studyTime == null)
                            return;
                        int code = studyTime.getCode();
                        if (code == 0) {
                            StudyTime.DataBean data = studyTime.getData();
                            if (data != null) {
                                // The current user's own entry goes first, followed by the ranking
                                StudyTime.DataBean.StudyRankingResultBean resultBean = new StudyTime.DataBean.StudyRankingResultBean();
                                // Name, photo, account id, ranking and course fields are copied
                                // from the data object, so the user's totals fit the same row type
                                // as the ranking entries.
                                resultBean.setAc_Name(data.getAc_Name());
                                resultBean.setAc_Photo(data.getAc_Photo());
                                resultBean.setAccId(data.getAccId());
                                resultBean.setRanking(data.getRanking());
                                resultBean.setCou_ID(data.getCou_ID());
                                resultBean.setCou_Name(data.getCou_Name());
                                String sum = data.getStudyTimeSum();
                                // A null or empty sum is stored as "0", so the user's row always
                                // carries a value. For example, null becomes "0", while "125" is
                                // kept as is.
                                if (TextUtils.isEmpty(sum)) {
                                    resultBean.setStudyTimeSum("0");
                                } else {
                                    resultBean.setStudyTimeSum(sum);
                                }
                                studyRankList.add(resultBean);


                                List<StudyTime.DataBean.StudyRankingResultBean> rankingResult = data.getStudyRankingResult();
                                // A null ranking list leaves only the user's own row in the list.
                                if (rankingResult != null) {
                                    studyRankList.addAll(rankingResult);
                                }
                                // The size check covers the combined list, so the user's row
                                // counts toward it.
                                if (studyRankList.size() == 0) {
                                    rvDayStudyTotalTime.setVisibility(View.GONE);
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    rvDayStudyTotalTime.setVisibility(View.VISIBLE);
                                    tvNoData.setVisibility(View.GONE);
                                    // The adapter is created with studyRankList and the fragment's
                                    // context, and replaces any adapter set before.
                                    StudentStudyTotalTimeRvAdapter adapter = new StudentStudyTotalTimeRvAdapter(studyRankList, getContext());
                                    rvDayStudyTotalTime.setAdapter(adapter);
                                }
                            } else {
                                // Without a data object, the no-data text is shown in place of the
                                // list.
                                rvDayStudyTotalTime.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else if (code == 3){
                            // Code 3 hands the server message to the re-login helper, and the
                            // views stay as they were.
                            ReLoginUtils.needReLogin(getContext(), studyTime.getMessage());
                        } else {
                            ToastUtils.showLong(studyTime.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Request failures are logged only, and the screen keeps its current
                        // state.
                        LogUtils.d("获取学习时长年榜onError:" + response.body());
                    }
                });
    }

    // Fills the list with sample entries
    private void addData(List<StudyTime.DataBean> list) {
        for (int i = 0; i < 10; i++) {
            StudyTime.DataBean rankBean = new StudyTime.DataBean();
            rankBean.setRanking(i + 1);
            rankBean.setAc_Name("张" + i);
            rankBean.setStudyTimeSum((i + 10) + "分钟");
            list.add(rankBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request tagged with this fragment, so no callback runs after the fragment is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

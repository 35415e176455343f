/*
 * Fetches the monthly study-center study-time ranking from S076 and lists it with the current
 * user's own entry as the first row. The top-level fields of the response's data describe the
 * user. The code copies them into a StudyRankingResultBean, so the user's row has the same type as
 * the ranking rows, and then appends the ranking list after it. initData creates the list field
 * before the request, and the callback fills the list and hands it to
 * StudyCenterTimeRankRvAdapter. Code 3 asks for a new login, other nonzero codes show the server
 * message, and request errors are only logged.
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
import com.mimevia.pttlearn.bean.StudyCenterTime;
import com.mimevia.pttlearn.ui.adapter.StudyCenterTimeRankRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 学习中心学习时长月榜Fragment
 */
public class MonthStudyCenterTimeFragment extends BaseFragment {
    RecyclerView rvMonthStudyCourseCount;
    TextView tvNoData;
    /**
     * Holds the rows shown by the adapter: the user's own entry at index 0, followed by the
     * server's ranking in the order it was returned.
     */
    private List<StudyCenterTime.DataBean.StudyRankingResultBean> courseList;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_study_course_count, container, false);
        rvMonthStudyCourseCount = view.findViewById(R.id.rv_month_study_course_count);
        tvNoData = view.findViewById(R.id.tv_no_data_month_study_course_count);
        return view;
    }

    public static MonthStudyCenterTimeFragment newInstance() {
        MonthStudyCenterTimeFragment monthStudyTotalTimeFragment = new MonthStudyCenterTimeFragment();
        return monthStudyTotalTimeFragment;
    }

    @Override
    protected void initData() {
        rvMonthStudyCourseCount.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list is created fresh here because the callback only ever adds to it; a list kept
        // from an earlier load would still hold its rows.
        courseList = new ArrayList<>();
        getDayStudyCourseCount();
    }

    private void getDayStudyCourseCount() {
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        // The request is tagged with this fragment so that onDestroy can cancel it. The token
        // header and Type 1 are sent the same way as in the other ranking fragments.
        OkGo.<String>post("https://ptt.example:8021/api/Study/S076")
                .tag(this)
                .headers("token", token)
                .params("Type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取学习中心月榜:" + response.body());
                            StudyCenterTime studyCenterTime = new Gson().fromJson(response.body(), StudyCenterTime.class);
                            if (studyCenterTime != null) {
                                int code = studyCenterTime.getCode();
                                if (code == 0) {
                                    StudyCenterTime.DataBean data = studyCenterTime.getData();
                                    if (data != null) {
                                        // Builds the user's row from the outer data object,
                                        // copying the study-time sum unchanged. For example, data
                                        // with Ranking 7 and three ranking rows produces four
                                        // rows, with the user's row first.
                                        StudyCenterTime.DataBean.StudyRankingResultBean personalInfoRanking = new StudyCenterTime.DataBean.StudyRankingResultBean();
                                        personalInfoRanking.setAc_Name(data.getAc_Name());
                                        personalInfoRanking.setAc_Photo(data.getAc_Photo());
                                        personalInfoRanking.setAccId(data.getAccId());
                                        personalInfoRanking.setCou_ID(data.getCou_ID());
                                        personalInfoRanking.setCou_Name(data.getCou_Name());
                                        personalInfoRanking.setStudyTimeSum(data.getStudyTimeSum());
                                        personalInfoRanking.setRanking(data.getRanking());
                                        // Added before the ranking rows so the user's entry always
                                        // sits at the top of the list.
                                        courseList.add(personalInfoRanking);
                                        List<StudyCenterTime.DataBean.StudyRankingResultBean> studyRankingResult = data.getStudyRankingResult();
                                        if (studyRankingResult != null) {
                                            // A null ranking list only skips this append, which
                                            // leaves just the user's own row.
                                            courseList.addAll(studyRankingResult);
                                        }
                                        // The no-data label is shown only when the list ends up
                                        // empty; otherwise a new adapter is built over the whole
                                        // list.
                                        if (courseList.size() == 0) {
                                            rvMonthStudyCourseCount.setVisibility(View.GONE);
                                            tvNoData.setVisibility(View.VISIBLE);
                                        } else {
                                            rvMonthStudyCourseCount.setVisibility(View.VISIBLE);
                                            tvNoData.setVisibility(View.GONE);
                                            StudyCenterTimeRankRvAdapter studyCenterTimeRankRvAdapter = new StudyCenterTimeRankRvAdapter(courseList, getContext());
                                            rvMonthStudyCourseCount.setAdapter(studyCenterTimeRankRvAdapter);
                                        }
                                    } else {
                                        // A null data object shows the no-data label and leaves
                                        // the list untouched.
                                        rvMonthStudyCourseCount.setVisibility(View.GONE);
                                        tvNoData.setVisibility(View.VISIBLE);
                                    }
                                } else if (code == 3) {
                                    // Code 3 sends the server's message to ReLoginUtils rather
                                    // than showing a toast.
                                    ReLoginUtils.needReLogin(getContext(), studyCenterTime.getMessage());
                                } else {
                                    ToastUtils.showLong(studyCenterTime.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取学习中心月榜onError:" + response.body());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the tagged request so its callback cannot reach views after destruction.
        OkGo.getInstance().cancelTag(this);
    }
}

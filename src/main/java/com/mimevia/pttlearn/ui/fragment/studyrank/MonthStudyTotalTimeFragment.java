/*
 * Loads the monthly study-time ranking from S075 and shows it with the current user's row on top,
 * or shows a no-data label when there is nothing to list. initData prepares the layout manager and
 * a fresh list, then getMonthStudyRank posts the request with the stored token. On code 0, the
 * callback builds the user's row from the top-level data fields, replacing an empty study-time sum
 * with "0". It then appends the server's ranking rows and gives the list to
 * StudentStudyTotalTimeRvAdapter. Code 3 asks for a new login, other codes show the server's
 * message, and request errors are only logged.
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

/**
 * 月度学习时长排行榜
 */
public class MonthStudyTotalTimeFragment extends BaseFragment {
    RecyclerView rvMonthStudyTotalTime;
    TextView tvNoData;
    /**
     * Holds the rows the adapter displays: index 0 is the current user's own entry, and the
     * server's ranking rows follow in their returned order.
     */
    private List<StudyTime.DataBean.StudyRankingResultBean> studyRankList;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month_study_total_time, container, false);
        rvMonthStudyTotalTime = view.findViewById(R.id.rv_month_study_total_time);
        tvNoData = view.findViewById(R.id.tv_no_data_month_study_total_time);
        return view;
    }

    public static MonthStudyTotalTimeFragment newInstance() {
        MonthStudyTotalTimeFragment monthStudyTotalTimeFragment = new MonthStudyTotalTimeFragment();
        return monthStudyTotalTimeFragment;
    }

    @Override
    protected void initData() {
        rvMonthStudyTotalTime.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh list for each initData call, because the callback only appends to it.
        studyRankList = new ArrayList<>();
        getMonthStudyRank();
    }

    private void getMonthStudyRank() {
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        // The token comes from the value stored under TOKEN, or an empty string if none was saved.
        // Type 1 is sent as a request parameter, and the fragment tag lets onDestroy cancel the
        // request.
        OkGo.<String>post("https://ptt.example:8021/api/Study/S075")
                .tag(this)
                .headers("token", token)
                .params("Type", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取学习时长月榜:" + response.body());
                            // Gson maps the whole body onto StudyTime; a null result skips the
                            // rest of the callback and leaves the screen unchanged.
                            StudyTime studyTime = new Gson().fromJson(response.body(), StudyTime.class);
                            if (studyTime != null) {
                                int code = studyTime.getCode();
                                if (code == 0) {
                                    StudyTime.DataBean data = studyTime.getData();
                                    if(data!=null) {
                                        // Copies the user's own fields from the outer data object
                                        // into a ranking row, so the adapter can draw it like any
                                        // other entry.
                                        StudyTime.DataBean.StudyRankingResultBean personalInfoRanking = new StudyTime.DataBean.StudyRankingResultBean();
                                        personalInfoRanking.setAc_Name(data.getAc_Name());
                                        personalInfoRanking.setAc_Photo(data.getAc_Photo());
                                        personalInfoRanking.setAccId(data.getAccId());
                                        personalInfoRanking.setRanking(data.getRanking());
                                        personalInfoRanking.setCou_ID(data.getCou_ID());
                                        personalInfoRanking.setCou_Name(data.getCou_Name());
                                        // An empty or null sum becomes "0", so the user's row
                                        // always carries a number. For example, null gives "0"
                                        // while "35" is kept as it is.
                                        String studyTimeSum = data.getStudyTimeSum();
                                        if (TextUtils.isEmpty(studyTimeSum)) {
                                            personalInfoRanking.setStudyTimeSum("0");
                                        } else {
                                            personalInfoRanking.setStudyTimeSum(studyTimeSum);
                                        }
                                        // Added first so that the user's row leads the list.
                                        studyRankList.add(personalInfoRanking);
                                        List<StudyTime.DataBean.StudyRankingResultBean> studyRankingResult = data.getStudyRankingResult();
                                        // A null ranking list only skips the append, which leaves
                                        // the user's row alone in the list.
                                        if (studyRankingResult != null) {
                                            studyRankList.addAll(studyRankingResult);
                                        }
                                        // The label shows only if the list is empty; otherwise a
                                        // new adapter is set over the whole list.
                                        if (studyRankList.size() == 0) {
                                            rvMonthStudyTotalTime.setVisibility(View.GONE);
                                            tvNoData.setVisibility(View.VISIBLE);
                                        } else {
                                            rvMonthStudyTotalTime.setVisibility(View.VISIBLE);
                                            tvNoData.setVisibility(View.GONE);
                                            StudentStudyTotalTimeRvAdapter studentStudyTotalTimeRvAdapter = new StudentStudyTotalTimeRvAdapter(studyRankList, getContext());
                                            rvMonthStudyTotalTime.setAdapter(studentStudyTotalTimeRvAdapter);
                                        }
                                    }else{
                                        // Without a data object, the no-data label is shown and
                                        // the list is left empty.
                                        rvMonthStudyTotalTime.setVisibility(View.GONE);
                                        tvNoData.setVisibility(View.VISIBLE);
                                    }
                                } else if (code == 3) {
                                    // Code 3 sends the server's message to ReLoginUtils; any other
                                    // nonzero code shows it as a long toast.
                                    ReLoginUtils.needReLogin(getContext(), studyTime.getMessage());
                                } else {
                                    ToastUtils.showLong(studyTime.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Request failures are only logged, and the views keep their current
                        // visibility.
                        LogUtils.d("获取学习时长月榜onError:" + response.body());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by the fragment tag keeps a late response from reaching views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }
}

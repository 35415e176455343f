/*
 * Fetches a ranking whose data object holds the current user's own totals plus a list of other
 * entries, and shows both as one list in a RecyclerView. initData sets the layout manager, creates
 * an empty courseList and sends a single request tagged with the fragment, with the stored token
 * as a header and a Type parameter. On result code 0 the callback copies the user's fields into a
 * new row bean, places it at index 0 of courseList and appends the server's ranking rows after it.
 * Code 3 goes to ReLoginUtils.needReLogin, other codes show a toast, and onDestroy cancels the
 * tagged request.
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

public class YearStudyCenterTimeRankFragment extends BaseFragment {

    RecyclerView rvDayStudyCourseCount;
    TextView tvNoData;
    /**
     * Holds the rows handed to the adapter; it is recreated in initData and only appended to in
     * the response callback.
     */
    private List<StudyCenterTime.DataBean.StudyRankingResultBean> courseList;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_day_study_course_count, container, false);
        rvDayStudyCourseCount = inflate.findViewById(R.id.rv_day_study_course_count);
        tvNoData = inflate.findViewById(R.id.tv_no_data_day_study_course_count);
        return inflate;
    }

    public static YearStudyCenterTimeRankFragment newInstance() {
        return new YearStudyCenterTimeRankFragment();
    }

    @Override
    protected void initData() {

        rvDayStudyCourseCount.setLayoutManager(new LinearLayoutManager(getContext()));
        // Created before the request starts, so the callback always has a list to append into.
        courseList = new ArrayList<>();
        getDayStudyCourseCount();
    }

    private void getDayStudyCourseCount() {
        // The token read from SPUtils is sent as a header, with the given default used when none
        // is stored.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        OkGo.<String>post("https://study.example:8021/api/Study/S076")
                .tag(this)
                .headers("token", token)
                .params("Type", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An unsuccessful response returns early and leaves both views unchanged.
                        if (!response.isSuccessful())
                            return;
                        LogUtils.d("获取学习中心时长年榜:" + response.body());
                        StudyCenterTime studyCenterTime = new Gson().fromJson(response.body(), StudyCenterTime.class);
                        // Gson returns null for an empty body, which ends the callback here.
                        if (studyCenterTime == null)
                            return;
                        int code = studyCenterTime.getCode();
                        if (code == 0) {
                            StudyCenterTime.DataBean data = studyCenterTime.getData();
                            if (data != null) {
                                // The current user's own entry goes first, followed by the ranking
                                StudyCenterTime.DataBean.StudyRankingResultBean resultBean = new StudyCenterTime.DataBean.StudyRankingResultBean();
                                // The data object's own fields are copied into a row bean because
                                // the list holds only that type. For example, a user ranked 7
                                // appears as the first row with ranking 7, ahead of the ranking
                                // list's own first entry.
                                resultBean.setAc_Name(data.getAc_Name());
                                resultBean.setAc_Photo(data.getAc_Photo());
                                resultBean.setAccId(data.getAccId());
                                resultBean.setCou_ID(data.getCou_ID());
                                resultBean.setCou_Name(data.getCou_Name());
                                resultBean.setStudyTimeSum(data.getStudyTimeSum());
                                resultBean.setRanking(data.getRanking());
                                courseList.add(resultBean);


                                List<StudyCenterTime.DataBean.StudyRankingResultBean> studyRankingResult = data.getStudyRankingResult();
                                // When the ranking list is null, only the user's own row remains.
                                if (studyRankingResult != null) {
                                    courseList.addAll(studyRankingResult);
                                }
                                // The emptiness check runs on the combined list, with the user's
                                // own row included.
                                if (courseList.size() == 0) {
                                    rvDayStudyCourseCount.setVisibility(View.GONE);
                                    tvNoData.setVisibility(View.VISIBLE);
                                } else {
                                    rvDayStudyCourseCount.setVisibility(View.VISIBLE);
                                    tvNoData.setVisibility(View.GONE);
                                    StudyCenterTimeRankRvAdapter adapter = new StudyCenterTimeRankRvAdapter(courseList, getContext());
                                    rvDayStudyCourseCount.setAdapter(adapter);
                                }
                            } else {
                                // A missing data object shows the no-data text instead of the
                                // list.
                                rvDayStudyCourseCount.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else if (code == 3){
                            // Code 3 passes the server message to the re-login helper, and the
                            // list is left untouched.
                            ReLoginUtils.needReLogin(getContext(), studyCenterTime.getMessage());
                        } else {
                            ToastUtils.showLong(studyCenterTime.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged, so neither view changes visibility.
                        LogUtils.d("获取学习中心时长年榜onError:" + response.body());
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request tagged with this fragment, so its callback no longer runs against
        // destroyed views.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Fetches and lists the ranking returned for rankType 4 and a given dateType, rendering rows with
 * StudentStudyTimeRankCompanyRvAdapter. newInstance puts dateType into the arguments,
 * _onCreateView binds the RecyclerView and its no-data label, and initData reads the value back
 * and calls getDayStudyCourseCount. That method POSTs with the saved token header and branches on
 * the parsed response code to show rows, show the empty label, request a new login or toast the
 * message. StudentStudyCompanyRankFragment creates two of these, one per page, with dateType 1 and
 * 2.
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
import com.mimevia.pttlearn.ui.adapter.StudentStudyTimeRankCompanyRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class MonthYearStudentStudyTimeCompanyFragment extends BaseFragment {

    RecyclerView rvMonthStudyCourseCount;
    TextView tvNoData;
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_month_year_student_study_time, container, false);
        rvMonthStudyCourseCount = view.findViewById(R.id.rv_month_study_course_count);
        tvNoData = view.findViewById(R.id.tv_no_data_month_study_course_count);
        return view;
    }
    /**
     * Stores the value under "dateType", which is exactly the key initData reads; renaming one
     * without the other would make every request send 0.
     */
    public static MonthYearStudentStudyTimeCompanyFragment newInstance(int type){
        MonthYearStudentStudyTimeCompanyFragment studyTimeFragment = new MonthYearStudentStudyTimeCompanyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dateType",type);
        studyTimeFragment.setArguments(bundle);
        return studyTimeFragment;
    }
    @Override
    protected void initData() {
        // getArguments() is only non-null when the fragment was built through newInstance.
        int type = getArguments().getInt("dateType");
        // Set here because the adapter is only attached later, once the response arrives.
        rvMonthStudyCourseCount.setLayoutManager(new LinearLayoutManager(getContext()));
        getDayStudyCourseCount(type);
    }
    private void getDayStudyCourseCount(int dateType) {
        // An empty token is used when none is stored; the server reply decides what happens next.
        String token = SPUtils.getString(getContext(), "TOKEN", "");

        OkGo.<String>post("https://api.example:8021/api/Merge/EA_StudyRanking")
                .tag(this)
                .headers("token",token)
                .params("rankType",4)
                .params("dateType",dateType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only 2xx replies are parsed; any other status leaves the screen
                        // unchanged.
                        if (response.isSuccessful()){
                            LogUtils.d("获取企业专区学员学习排行榜:"+response.body());

                            CompanyStudyRank courseCount = new Gson().fromJson(response.body(), CompanyStudyRank.class);
                            // Guards against Gson returning null, for example on an empty body.
                            if (courseCount == null){
                                return;
                            }
                            int code = courseCount.getCode();
                            if (code == 0){
                                List<CompanyStudyRank.DataBean> data = courseCount.getData();
                                // Treats a missing data array the same as an empty one, swapping
                                // the list for the no-data label.
                                if (data == null || data.size() == 0){
                                    rvMonthStudyCourseCount.setVisibility(View.GONE);
                                    tvNoData.setVisibility(View.VISIBLE);
                                    return;
                                }
                                // Both visibilities are set explicitly so the list is shown and
                                // the label hidden whatever their layout defaults are.
                                rvMonthStudyCourseCount.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);

                                StudentStudyTimeRankCompanyRvAdapter studyCountRvAdapter = new StudentStudyTimeRankCompanyRvAdapter(data, getContext());
                                rvMonthStudyCourseCount.setAdapter(studyCountRvAdapter);
                            }else if (code == 3){
                                // Code 3 is the only code that triggers the re-login flow; any
                                // code other than 0 or 3 only shows the server message in a long
                                // toast.
                                ReLoginUtils.needReLogin(getContext(),courseCount.getMessage());
                            }else {
                                ToastUtils.showLong(courseCount.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The error path logs the body and nothing else; no toast or empty-state
                        // label is shown.
                        super.onError(response);
                        LogUtils.d("获取企业专区学员学习排行榜onError:"+response.body());
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requests were tagged with this fragment in getDayStudyCourseCount, so this drops any
        // still pending before their callbacks touch the views.
        OkGo.getInstance().cancelTag(this);
    }
}

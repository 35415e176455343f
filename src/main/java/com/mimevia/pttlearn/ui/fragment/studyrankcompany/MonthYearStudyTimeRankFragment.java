/*
 * Lists the ranking returned for rankType 5 and a given dateType, and lets eligible rows open
 * StudyTimeRankDetailActivity. newInstance stores dateType in the arguments; initData copies it
 * into a field, sets the layout manager and starts the POST. On a code 0 reply with rows, the list
 * is bound to StudyTimeRankTrainingRvAdapter and a row click listener is installed. That listener
 * reads the clicked row's ac_photo flag and forwards dateType, the row's name and account id, and
 * rankType 5 to the detail screen. StudyCompanyRankFragment hosts two instances, built with
 * dateType 1 and 2.
 */
package com.mimevia.pttlearn.ui.fragment.studyrankcompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.group.CompanyStudyRank;
import com.mimevia.pttlearn.ui.activity.group.StudyTimeRankDetailActivity;
import com.mimevia.pttlearn.ui.adapter.StudyTimeRankTrainingRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class MonthYearStudyTimeRankFragment extends BaseFragment {

    RecyclerView rvMonthStudyCourseCount;
    TextView tvNoData;
    /**
     * Holds the value read from the arguments; inside getDayStudyCourseCount the parameter of the
     * same name shadows it, but initData passes this field in, so both are equal.
     */
    private int dateType;
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_month_year_study_rank, container, false);
        rvMonthStudyCourseCount = view.findViewById(R.id.rv_month_study_course_count);
        tvNoData = view.findViewById(R.id.tv_no_data_month_study_course_count);
        return view;
    }
    public static MonthYearStudyTimeRankFragment newInstance(int type){
        MonthYearStudyTimeRankFragment studyTimeFragment = new MonthYearStudyTimeRankFragment();
        Bundle bundle = new Bundle();
        // The key must stay "dateType" to match the read in initData.
        bundle.putInt("dateType",type);
        studyTimeFragment.setArguments(bundle);
        return studyTimeFragment;
    }
    @Override
    protected void initData() {
        // Needs the bundle set by newInstance; without it getArguments() returns null.
        dateType = getArguments().getInt("dateType");
        rvMonthStudyCourseCount.setLayoutManager(new LinearLayoutManager(getContext()));
        getDayStudyCourseCount(dateType);
    }
    private void getDayStudyCourseCount(int dateType) {
        // An empty string is sent when no token has been saved.
        String token = SPUtils.getString(getContext(), "TOKEN", "");

        OkGo.<String>post("https://api.example:8021/api/Merge/EA_StudyRanking")
                .tag(this)
                .headers("token",token)
                .params("rankType",5)
                .params("dateType",dateType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Replies outside the 2xx range are skipped without feedback.
                        if (response.isSuccessful()){
                            LogUtils.d("获取企业专区学习时长排行榜:"+response.body());

                            CompanyStudyRank courseCount = new Gson().fromJson(response.body(), CompanyStudyRank.class);
                            // Gson returns null for an empty body; this return leaves the views
                            // untouched.
                            if (courseCount == null){
                                return;
                            }
                            int code = courseCount.getCode();
                            if (code == 0){
                                List<CompanyStudyRank.DataBean> data = courseCount.getData();
                                // Null or empty data switches to the no-data label, and no click
                                // listener is installed.
                                if (data == null || data.size() == 0){
                                    rvMonthStudyCourseCount.setVisibility(View.GONE);
                                    tvNoData.setVisibility(View.VISIBLE);
                                    return;
                                }
                                rvMonthStudyCourseCount.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);

                                // The adapter and the click listener both work on the same data
                                // list, so the position given to onItemClick indexes the row that
                                // was tapped.
                                StudyTimeRankTrainingRvAdapter studyTimeRankTrainingRvAdapter = new StudyTimeRankTrainingRvAdapter(data, getContext());
                                rvMonthStudyCourseCount.setAdapter(studyTimeRankTrainingRvAdapter);
                                // Registered after setAdapter, on the new adapter instance created
                                // for this response.
                                studyTimeRankTrainingRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Uses the captured list instead of the adapter argument;
                                        // the two refer to the same list here.
                                        CompanyStudyRank.DataBean dataBean = data.get(position);
                                        String ac_photo = dataBean.getAc_photo();
                                        //字符串ac_photo为1 则可点击，跳转到排行榜详情； 为0 则不可点击
                                        if (!"0".equals(ac_photo)){
                                            // Because the outer check only excludes "0", this
                                            // inner check is what decides: only the exact string
                                            // "1" opens details, while "0", null or any other
                                            // value does nothing.
                                            if ("1".equals(ac_photo)){
                                                // rankType is fixed at 5 to match the request made
                                                // above, and dateType is the method parameter, so
                                                // the detail screen asks for the same ranking
                                                // period.
                                                startActivity(new Intent(getContext(), StudyTimeRankDetailActivity.class)
                                                        .putExtra("dateType",dateType)
                                                        .putExtra("title", dataBean.getAc_name())
                                                        .putExtra("rankType", 5)
                                                        .putExtra("tagId", dataBean.getAccountId())
                                                );
                                            }
                                        }
                                    }
                                });
                            }else if (code == 3){
                                // Code 3 hands the message to ReLoginUtils; any code other than 0
                                // or 3 only produces a toast.
                                ReLoginUtils.needReLogin(getContext(),courseCount.getMessage());
                            }else {
                                ToastUtils.showLong(courseCount.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are logged only; the list keeps whatever state it had.
                        LogUtils.d("获取企业专区学习时长排行榜onError:"+response.body());
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this fragment so no callback runs after
        // destruction.
        OkGo.getInstance().cancelTag(this);
    }
}

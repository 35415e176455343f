/*
 * Shows one learner's study record for a month. onCreate binds the views and calls initData, which
 * reads accountId and yearMonth from the intent, shows the month and sets a vertical list layout.
 * getStudentDetail then posts both values as JSON with the stored token. On a success code the
 * response data goes to showDetail, which fills the card and either the course list or the no-data
 * text. The request is tagged with the activity and cancelled in onDestroy, and accountId is
 * passed on when the recent-learning link is opened.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.StudentDetail;
import com.mimevia.pttlearn.bean.StudentDetailParam;
import com.mimevia.pttlearn.ui.adapter.StudentLatestLearnRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 学员详情: one learner of the study center for the month given in "yearMonth" — the learner's
 * card and the courses studied. "最近在学" opens the learner's full recent list.
 */
public class StudyStudentDetailActivity extends BaseActivity {

    @BindView(R.id.iv_head_study_student_detail)
    ImageView ivHeadStudyStudentDetail;
    @BindView(R.id.tv_name_study_student_detail)
    TextView tvNameStudyStudentDetail;
    @BindView(R.id.tv_year_month_study_student_detail)
    TextView tvYearMonthStudyStudentDetail;
    @BindView(R.id.tv_course_count_study_student_detail)
    TextView tvCourseCountStudyStudentDetail;
    @BindView(R.id.tv_study_time_study_student_detail)
    TextView tvStudyTimeStudyStudentDetail;
    @BindView(R.id.tv_company_study_student_detail)
    TextView tvCompanyStudyStudentDetail;
    @BindView(R.id.tv_manager_study_student_detail)
    TextView tvManagerStudyStudentDetail;
    @BindView(R.id.tv_study_center_study_student_detail)
    TextView tvStudyCenterStudyStudentDetail;
    @BindView(R.id.rv_study_student_detail)
    RecyclerView rvStudyStudentDetail;
    @BindView(R.id.tv_no_data_study_student_detail)
    TextView tvNoDataStudyStudentDetail;

    /**
     * Both come from the intent in initData and are sent unchanged in the request. accountId is
     * reused by the recent-learning link.
     */
    private String accountId;
    private String yearMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_student_detail);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        accountId = intent.getStringExtra("accountId");
        yearMonth = intent.getStringExtra("yearMonth");
        // The month text is shown as passed, before any response arrives.
        tvYearMonthStudyStudentDetail.setText(yearMonth);
        rvStudyStudentDetail.setLayoutManager(new LinearLayoutManager(this));
        getStudentDetail();
    }

    /**
     * des:获取学员详情
     */
    private void getStudentDetail() {
        // An empty string is sent as the token header when none is stored.
        String token = SPUtils.getString(this, "TOKEN", "");
        StudentDetailParam param = new StudentDetailParam();
        param.setAccountId(accountId);
        param.setYearMonth(yearMonth);
        String json = new Gson().toJson(param);
        LogUtils.d("学员详情的参数:" + json);
        // Tagging the request with this activity lets onDestroy cancel it.
        OkGo.<String>post(HttpConstant.STUDENT_DETAIL)
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("学员详情:" + response.body());
                        // When the body yields no bean, or the bean has no data, nothing more is
                        // shown and the screen keeps only the month.
                        StudentDetail bean = new Gson().fromJson(response.body(), StudentDetail.class);
                        if (bean == null) {
                            return;
                        }
                        int code = bean.getCode();
                        // Code 0 is success. Code 3 sends the user to log in again with the server
                        // message, and any other code shows that message as a toast.
                        if (code == 0) {
                            StudentDetail.DataBean data = bean.getData();
                            if (data != null) {
                                showDetail(data);
                            }
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(StudyStudentDetailActivity.this, bean.getMessage());
                        } else {
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("学员详情onError");
                        // Network or server errors show one fixed message and change nothing on
                        // screen.
                        ToastUtils.showLong("服务器开小差了,请稍后再使用");
                    }
                });
    }

    private void showDetail(StudentDetail.DataBean data) {
        String photo = data.getAc_Photo();
        // A photo URL is loaded cropped to a circle and falls back to the default logo on error.
        // With no URL the logo is set directly.
        if (!TextUtils.isEmpty(photo)) {
            Glide.with(this).load(photo).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.ic_default_logo).into(ivHeadStudyStudentDetail);
        } else {
            ivHeadStudyStudentDetail.setImageResource(R.mipmap.ic_default_logo);
        }
        tvNameStudyStudentDetail.setText(data.getName());
        // Each line is a fixed label plus the raw value, so if a getter returns null the word null
        // is shown.
        tvCourseCountStudyStudentDetail.setText("学习课程:" + data.getCourseCount());
        tvStudyTimeStudyStudentDetail.setText("学习时长:" + data.getStudyTime());
        tvCompanyStudyStudentDetail.setText("分公司:" + data.getOsysCompanyName());
        tvManagerStudyStudentDetail.setText("客户经理:" + data.getOsysManagerName());
        tvStudyCenterStudyStudentDetail.setText("学习中心:" + data.getStudyCenter());
        List<StudentDetail.DataBean.StudyCourseListBean> courses = data.getStudyCourseList();
        // A null or empty course list hides the list and shows the no-data text. Otherwise the
        // reverse happens, and the list gets a new adapter each time.
        if (courses == null || courses.isEmpty()) {
            rvStudyStudentDetail.setVisibility(View.GONE);
            tvNoDataStudyStudentDetail.setVisibility(View.VISIBLE);
        } else {
            rvStudyStudentDetail.setVisibility(View.VISIBLE);
            tvNoDataStudyStudentDetail.setVisibility(View.GONE);
            rvStudyStudentDetail.setAdapter(new StudentLatestLearnRvAdapter(courses, this));
        }
    }

    @OnClick({R.id.iv_back_study_student_detail, R.id.tv_watch_more_study_student_detail})
    public void onViewClicked(View view) {
        // Clicks that come too close together are dropped before the id is checked.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_study_student_detail:
                finish();
                break;
            case R.id.tv_watch_more_study_student_detail:
                // Only accountId is passed to the next screen, not yearMonth.
                startActivity(new Intent(this, StudentLatestLearnActivity.class).putExtra("accountId", accountId));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the detail request if it is still in flight, since it was tagged with this
        // activity.
        OkGo.getInstance().cancelTag(this);
    }
}

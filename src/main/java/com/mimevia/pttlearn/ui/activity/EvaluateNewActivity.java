/*
 * Lets a learner rate a course's teacher and content with two star bars, type a comment, and post
 * the evaluation to the server as JSON. initData reads the saved token and the merchandiseId
 * extra, then gives each bar a listener that keeps the latest value in a field and shows it as a
 * label and a number. A submit tap passes the fast-click guard and reaches submitToServer, which
 * needs a non-zero course rating. On a code 0 reply it posts "evaluateSuccess" on EventBus, opens
 * EvaluateFinishActivity and closes this screen. Requests are tagged with this activity so
 * onDestroy can cancel them.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CourseEvaluateNew;
import com.mimevia.pttlearn.bean.EvaluateCourseParam;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.RatingBar;

import org.greenrobot.eventbus.EventBus;

public class EvaluateNewActivity extends BaseActivity {

    @BindView(R.id.star_teacher)
    RatingBar starTeacher;
    @BindView(R.id.tv_teacher_score)
    TextView tvTeacherScore;
    @BindView(R.id.tv_teacher_evaluate)
    TextView tvTeacherEvaluate;
    @BindView(R.id.star_course_content)
    RatingBar starCourseContent;
    @BindView(R.id.tv_course_score)
    TextView tvCourseScore;
    @BindView(R.id.tv_course_evaluate)
    TextView tvCourseEvaluate;
    @BindView(R.id.et_evaluate_course)
    EditText etEvaluateCourse;
    /**
     * Latest value from the teacher star bar, 0 until the user picks one.
     */
    private double teacherStar;
    /**
     * Latest course content rating; submitToServer refuses to send while it is still 0.
     */
    private double courseStar;
    /**
     * Sent as the token header; an empty string when nothing is saved under "TOKEN".
     */
    private String token;
    /**
     * Item being rated, taken from the launching Intent; 0 when the extra is missing.
     */
    private int merchandiseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_new);
        // Binding must come before initData, which uses the star bars and text views it fills in.
        ButterKnife.bind(this);
        initImmersionBar();

        initData();
    }

    private void initData() {
        token = SPUtils.getString(EvaluateNewActivity.this, "TOKEN", "");
        merchandiseId = getIntent().getIntExtra("merchandiseId", 0);
        // Both bars are reset before their listeners are attached, so this reset does not run them
        // and the fields stay 0.
        starTeacher.setStar(0);
        starCourseContent.setStar(0);
        starTeacher.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                teacherStar = ratingCount;
                LogUtils.d("老师星星:" + ratingCount);
                // Labels match only the exact whole ratings 1 to 5. Any other value, such as 0 or
                // a fraction, keeps the previous label while the score text still updates.
                if (ratingCount == 1.0f) {
                    tvTeacherEvaluate.setText("非常不满意");
                } else if (ratingCount == 2.0f) {
                    tvTeacherEvaluate.setText("不满意");
                } else if (ratingCount == 3.0f) {
                    tvTeacherEvaluate.setText("一般");
                } else if (ratingCount == 4.0f) {
                    tvTeacherEvaluate.setText("满意");
                } else if (ratingCount == 5.0f) {
                    tvTeacherEvaluate.setText("非常满意");
                }
                // Concatenating the float shows one decimal place, so a rating of 4 appears as
                // "4.0".
                tvTeacherScore.setText(ratingCount + "");
            }
        });
        // Uses the same label mapping as the teacher bar, but it drives the course views and
        // courseStar, which is the value that gets submitted.
        starCourseContent.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                courseStar = ratingCount;
                if (ratingCount == 1.0f) {
                    tvCourseEvaluate.setText("非常不满意");
                } else if (ratingCount == 2.0f) {
                    tvCourseEvaluate.setText("不满意");
                } else if (ratingCount == 3.0f) {
                    tvCourseEvaluate.setText("一般");
                } else if (ratingCount == 4.0f) {
                    tvCourseEvaluate.setText("满意");
                } else if (ratingCount == 5.0f) {
                    tvCourseEvaluate.setText("非常满意");
                }
                tvCourseScore.setText(ratingCount + "");
            }
        });
    }

    @OnClick({R.id.iv_back_course_evaluate, R.id.btn_submit_course_evaluate})
    public void onViewClicked(View view) {
        // Taps the guard reports as too fast are dropped before the id is checked.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_course_evaluate:
                finish();
                break;
            case R.id.btn_submit_course_evaluate:
                submitToServer();
                break;
        }
    }

    /**
     * 提交课程评分和评价内容
     */
    private void submitToServer() {
        EvaluateCourseParam param = new EvaluateCourseParam();
        // Only the course rating is required; the teacher rating is not checked here.
        if (courseStar == 0) {
            ToastUtils.showLong("请给课程内容评分");
            return;
        }
        param.setMerchandiseId(merchandiseId);
        param.setScore(courseStar);
        // The comment is trimmed, so input that is only whitespace is sent as an empty string.
        param.setCommentContent(etEvaluateCourse.getText().toString().trim());

        Gson gson = new Gson();
        String paramStr = gson.toJson(param);
        LogUtils.d("提交评价的参数:" + paramStr);
        // Tagging the call with this activity lets onDestroy cancel it if the screen closes first.
        OkGo.<String>post("https://api.example:8021/api/Member/MerchandiseCommentsAdd").tag(this)
                .headers("token", token)
                .upJson(paramStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A reply that is not successful, or that parses to null, is dropped
                        // without any message to the user.
                        if (response.isSuccessful()) {
                            String responseStr = response.body();
                            LogUtils.d("保存评价:" + responseStr);
                            Gson gson = new Gson();
                            CourseEvaluateNew courseEvaluateNew = gson.fromJson(responseStr, CourseEvaluateNew.class);
                            if (courseEvaluateNew != null) {
                                int code = courseEvaluateNew.getCode();
                                // Code 0 means the evaluation was saved and code 3 means a new
                                // login is needed. Any other code shows the server's message.
                                if (code == 0) {
                                    ToastUtils.showLong("评价成功");
                                    // Subscribers on the default bus receive this plain string as
                                    // the signal that a new evaluation was saved.
                                    EventBus.getDefault().post("evaluateSuccess");
                                    startActivity(new Intent(EvaluateNewActivity.this, EvaluateFinishActivity.class));
                                    // Finishing after starting the next screen removes this form
                                    // from the back stack.
                                    finish();
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(EvaluateNewActivity.this, courseEvaluateNew.getMessage());
                                } else {
                                    ToastUtils.showLong(courseEvaluateNew.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Failures are only logged; the user sees nothing and can tap submit
                        // again.
                        LogUtils.d("保存评价onError:" + response.body());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending request tagged with this activity, so its callbacks do not reach a
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows a rating form for one special-subject course and posts the learner's evaluation. onCreate
 * reads the course and teacher details from the launching Intent. It then fires two requests for
 * predefined phrase tags, type 1 for the teacher and type 2 for the course content, whose
 * responses fill teacherWords and courseWords and the matching TagFlowLayout. The two star
 * listeners keep teacherStar and courseStar current. submitToServer checks them, maps the selected
 * tag positions back to phrase ids and posts one combined EvaluateParam as JSON, returning result
 * code 124 on success. Every request is tagged with the activity so onDestroy can cancel it.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.EvaluateParam;
import com.mimevia.pttlearn.bean.EvaluateWords;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.RatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 对某个专题课进行评价
 */
public class EvaluateSpecialSubjectActivity extends BaseActivity {

    @BindView(R.id.iv_logo_evaluate)
    ImageView ivLogoEvaluate;
    @BindView(R.id.tv_course_title_evaluate)
    TextView tvCourseTitleEvaluate;
    @BindView(R.id.tv_teacher_name_evaluate)
    TextView tvTeacherNameEvaluate;
    @BindView(R.id.star_teacher)
    RatingBar starTeacher;
    @BindView(R.id.tv_teacher_evaluate)
    TextView tvTeacherEvaluate;
    @BindView(R.id.flow_teacher_evaluate)
    TagFlowLayout flowTeacherEvaluate;
    @BindView(R.id.et_teacher_suggest)
    EditText etTeacherSuggest;
    @BindView(R.id.star_course_content)
    RatingBar starCourseContent;
    @BindView(R.id.tv_course_content_evaluate)
    TextView tvCourseContentEvaluate;
    @BindView(R.id.flow_course_content_evaluate)
    TagFlowLayout flowCourseContentEvaluate;
    @BindView(R.id.et_course_content_suggest)
    EditText etCourseContentSuggest;

    /**
     * Phrase lists backing the two tag layouts; a selected tag position is used as an index into
     * the matching list, so each list and its adapter must hold the same items in the same order.
     */
    private List<EvaluateWords.DataBean> teacherWords;
    private List<EvaluateWords.DataBean> courseWords;

    /**
     * Latest values reported by the two star bars; they stay 0 until the user rates, and
     * submitToServer treats 0 as not rated.
     */
    private float teacherStar;
    private float courseStar;
    /**
     * Taken from the launching Intent; both fall back to 0 when the extra is missing and are sent
     * to the server as they are.
     */
    private int teacherId;
    private int merchandiseId;


    /**
     * Read from shared preferences under TOKEN, empty when absent, and sent as the token header on
     * both requests.
     */
    private String token;
    /**
     * Kept for the tag adapters, which inflate one tv_flow_tag TextView per phrase.
     */
    private LayoutInflater layoutInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_special_subject);
        // Binding must come before initData, because initData writes to the bound views and
        // attaches the rating listeners.
        ButterKnife.bind(this);

        initImmersionBar();
        initData();
        // The two phrase requests run asynchronously and may complete in either order; each
        // callback fills only its own list and layout.
        getEvaluateWords(1);
        getEvaluateWords(2);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    private void initData() {
        token = SPUtils.getString(this, "TOKEN", "");
        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        Intent intent = getIntent();
        String logo = intent.getStringExtra("logo");
        String name = intent.getStringExtra("name");
        String teacherName = intent.getStringExtra("teacherName");
        teacherId = intent.getIntExtra("teacherId", 0);
        merchandiseId = intent.getIntExtra("merchandiseId", 0);

        // Without a logo URL the image view keeps whatever the layout gives it; otherwise Glide
        // loads the logo with 5 dp rounded corners.
        if (!TextUtils.isEmpty(logo)) {
            //加载图像
            RequestOptions options = new RequestOptions();
            options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
            Glide.with(this).load(logo).apply(options).into(ivLogoEvaluate);
        }
        tvCourseTitleEvaluate.setText(name);
        tvTeacherNameEvaluate.setText(teacherName);

        teacherWords = new ArrayList<>();
        courseWords = new ArrayList<>();

        // Both bars start empty, matching the 0 in teacherStar and courseStar, so submit stays
        // blocked until each has been rated.
        starTeacher.setStar(0);
        starCourseContent.setStar(0);

        // Stores every reported value, but only the exact whole values 1 to 5 change the label,
        // going from least to most satisfied. A value such as 2.5 updates teacherStar and leaves
        // the previous label in place.
        starTeacher.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                teacherStar = RatingCount;
                LogUtils.d("老师星星:" + RatingCount);
                if (RatingCount == 1.0f) {
                    tvTeacherEvaluate.setText("非常不满意");
                } else if (RatingCount == 2.0f) {
                    tvTeacherEvaluate.setText("不满意");
                } else if (RatingCount == 3.0f) {
                    tvTeacherEvaluate.setText("一般");
                } else if (RatingCount == 4.0f) {
                    tvTeacherEvaluate.setText("满意");
                } else if (RatingCount == 5.0f) {
                    tvTeacherEvaluate.setText("非常满意");
                }
            }
        });

        // Same mapping as the teacher bar, writing courseStar and the course-content label
        // instead.
        starCourseContent.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                courseStar = RatingCount;
                if (RatingCount == 1.0f) {
                    tvCourseContentEvaluate.setText("非常不满意");
                } else if (RatingCount == 2.0f) {
                    tvCourseContentEvaluate.setText("不满意");
                } else if (RatingCount == 3.0f) {
                    tvCourseContentEvaluate.setText("一般");
                } else if (RatingCount == 4.0f) {
                    tvCourseContentEvaluate.setText("满意");
                } else if (RatingCount == 5.0f) {
                    tvCourseContentEvaluate.setText("非常满意");
                }
            }
        });
    }

    //获取给老师评价的 以及 给课程内容评价的预定义 评价语
    private void getEvaluateWords(final int type) {
        // The type is passed in the query string and also decides which list and layout the answer
        // fills; tagging with the activity lets onDestroy cancel the request.
        OkGo.<String>post("https://api.example:8021/api/Study/S044?type=" + type)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A failed HTTP status, a body that parses to null, or a null data list is
                        // dropped without any message to the user.
                        if (response.isSuccessful()) {
                            LogUtils.d("评价语:" + response.body());
                            EvaluateWords evaluateWords = new Gson().fromJson(response.body(), EvaluateWords.class);
                            if (evaluateWords != null) {
                                int code = evaluateWords.getCode();
                                // Code 0 means the phrases arrived. Code 3 hands the server
                                // message to ReLoginUtils.needReLogin. Any other code shows the
                                // message as a toast.
                                if (code == 0) {
                                    List<EvaluateWords.DataBean> data = evaluateWords.getData();
                                    if (data != null) {
                                        if (type == 1) {
                                            //为老师评价的预定义评价
                                            teacherWords.addAll(data);
                                            // addAll appends to the field list and the adapter is
                                            // built on that same list, so the positions that
                                            // getSelectedList reports later index straight into
                                            // teacherWords.
                                            flowTeacherEvaluate.setAdapter(new TagAdapter<EvaluateWords.DataBean>(teacherWords) {
                                                @Override
                                                public View getView(FlowLayout parent, int position, EvaluateWords.DataBean bean) {
                                                    // Each tag is inflated with attachToRoot false and
                                                    // then returned, so the TagFlowLayout adds the view
                                                    // itself.
                                                    TextView tv = (TextView) layoutInflater.inflate(R.layout.tv_flow_tag, flowTeacherEvaluate, false);
                                                    tv.setText(bean.getContent());
                                                    return tv;
                                                }
                                            });
                                        } else if (type == 2) {
                                            //为课程评价的预定义评价
                                            courseWords.addAll(data);
                                            // Built on courseWords, so the course layout's
                                            // selected positions index into courseWords.
                                            flowCourseContentEvaluate.setAdapter(new TagAdapter<EvaluateWords.DataBean>(courseWords) {
                                                @Override
                                                public View getView(FlowLayout parent, int position, EvaluateWords.DataBean bean) {
                                                    TextView tv = (TextView) layoutInflater.inflate(R.layout.tv_flow_tag, flowTeacherEvaluate, false);
                                                    tv.setText(bean.getContent());
                                                    return tv;
                                                }
                                            });
                                        }
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(EvaluateSpecialSubjectActivity.this, evaluateWords.getMessage());
                                } else {
                                    ToastUtils.showLong(evaluateWords.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged, and the matching tag layout stays without
                        // phrases.
                        super.onError(response);
                        LogUtils.d("评价语onError:" + response.body());
                    }
                });
    }

    @OnClick({R.id.iv_back_evaluate, R.id.btn_submit_evaluate})
    public void onViewClicked(View view) {
        // Returns early whenever BtnFastClickUtils.isFastClick() reports true, so that click
        // neither closes the screen nor submits.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_evaluate:
                //返回
                finish();
                break;
            case R.id.btn_submit_evaluate:
                //提交评价到服务器
                submitToServer();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in this order: teacher rating, then course rating, then a non-empty course
     * suggestion, and each failure shows a toast and returns before any request. Tag selections
     * and the teacher suggestion are optional. Example: ratings 4 and 3.5 with teacher tags 0 and
     * 2 picked send Tscore 4, Score 3 and the eIds of teacherWords items 0 and 2.
     */
    private void submitToServer() {
        EvaluateParam completeEvaluateParam = new EvaluateParam();

        EvaluateParam.LogTeacherParamBean logTeacherParamBean = new EvaluateParam.LogTeacherParamBean();
        if (teacherStar == 0) {
            ToastUtils.showLong("请给老师评分");
            return;
        }
        if (courseStar == 0) {
            ToastUtils.showLong("请给课程内容评分");
            return;
        }
        logTeacherParamBean.setTeachId(teacherId);
        logTeacherParamBean.setMerchandiseId(merchandiseId);
        // The float rating is cast to int, which drops any fraction, so 4.5 is sent as 4.
        logTeacherParamBean.setTscore((int) teacherStar);

        String selectedPositions = "";
        List<String> teacherContentIds = new ArrayList<>();
        // The set holds tag positions, not ids; each position is turned into a phrase id through
        // teacherWords.
        Set<Integer> integers = flowTeacherEvaluate.getSelectedList();
        for (Integer integer : integers) {
            // selectedPositions is used only for the log, for example "0,2,".
            selectedPositions = selectedPositions + integer + ",";
            teacherContentIds.add(teacherWords.get(integer).getEId());
        }
        LogUtils.d(selectedPositions + "");
        logTeacherParamBean.setContentId(teacherContentIds);
        // Trimmed, so a suggestion made only of spaces is sent as an empty string.
        final String teacherSuggest = etTeacherSuggest.getText().toString().trim();
        logTeacherParamBean.setTPropose(teacherSuggest);
        completeEvaluateParam.setLogTeacherParam(logTeacherParamBean);

        Set<Integer> selectedList = flowCourseContentEvaluate.getSelectedList();
        EvaluateParam.MerchandisescoreParamBean merchandisescoreParamBean = new EvaluateParam.MerchandisescoreParamBean();
        merchandisescoreParamBean.setMerchandiseId(merchandiseId);
        merchandisescoreParamBean.setScore((int) courseStar);

        List<String> contentIds = new ArrayList<>();
        // Same position-to-id mapping as the teacher tags, read through courseWords.
        for (Integer integer : selectedList) {
            contentIds.add(courseWords.get(integer).getEId());
        }
        merchandisescoreParamBean.setContentId(contentIds);
        final String otherCourse = etCourseContentSuggest.getText().toString().trim();
        merchandisescoreParamBean.setPropose(otherCourse);
        completeEvaluateParam.setMerchandisescoreParam(merchandisescoreParamBean);

        // Only the course suggestion is required; an empty or all-space entry stops here, before
        // anything is sent.
        if (TextUtils.isEmpty(otherCourse)) {
            ToastUtils.showLong("请填写课程评价内容");
            return;
        }

        // Both parts travel in a single JSON body, holding the teacher part and the course part
        // together.
        String requestParams = new Gson().toJson(completeEvaluateParam);
        LogUtils.d("提交评价的参数:" + requestParams);
        OkGo.<String>post("https://api.example:8021/api/Study/S036")
                .tag(this)
                .headers("token", token)
                .upJson(requestParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("保存评价:" + response.body());
                            CommonResponse commonResponse =
                                    new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                // On code 0 the caller gets result code 124 with the trimmed
                                // course suggestion under content, and the screen closes. Codes 3
                                // and others follow the same rules as the phrase request.
                                if (code == 0) {
                                    ToastUtils.showLong("评价成功");

                                    //评价成功后，返回之前有数据
                                    Intent resultIntent = new Intent();
                                    resultIntent.putExtra("content", otherCourse);
                                    setResult(124, resultIntent);

                                    finish();
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(EvaluateSpecialSubjectActivity.this, commonResponse.getMessage());
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged and the screen stays open, so the user can tap
                        // submit again.
                        super.onError(response);
                        LogUtils.d("保存评价onError:" + response.body());
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests still tagged with this activity, so their callbacks are not
        // delivered to a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }
}

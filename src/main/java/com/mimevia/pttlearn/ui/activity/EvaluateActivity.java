/*
 * Lets a learner rate a teacher and a course, pick tag phrases for each and add free-text
 * suggestions, then posts the result as JSON. onCreate logs a page-entry row to the local page
 * table and reads course and teacher details from the launching Intent. It then starts two
 * requests whose responses fill teacherWords and courseWords and the two tag layouts. The rating
 * listeners store teacherStar and courseStar, and submitToServer sends nothing until both are
 * nonzero, mapping selected tag positions back to the word lists by index. On success it posts an
 * event, opens the finish screen and closes; onDestroy logs a matching exit row with the time
 * spent and cancels pending requests tagged with this activity.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Context;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.EvaluateParam;
import com.mimevia.pttlearn.bean.EvaluateWords;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.RatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class EvaluateActivity extends BaseActivity {

    /**
     * Set in initData and used by both tag adapters to inflate each tag view.
     */
    private LayoutInflater layoutInflater;
    /**
     * Wall-clock entry time in milliseconds; initDb sets it and onDestroy subtracts it to get the
     * length of the stay.
     */
    private long inTimeMills;
    /**
     * Read from shared preferences in initData, falling back to an empty string, and sent as the
     * token header on every request made here.
     */
    private String token;
    /**
     * Taken from the Intent and sent unchanged in the submit body; each is 0 when its extra is
     * absent.
     */
    private int teacherId, merchandiseId;
    /**
     * Filled by the word responses; a selected tag position is used as an index into the matching
     * list, so list order must equal the adapter order.
     */
    private List<EvaluateWords.DataBean> teacherWords, courseWords;
    /**
     * Latest rating reported by each star bar's listener; it stays 0 until the user rates, and
     * submitToServer treats 0 as unrated.
     */
    private float teacherStar, courseStar;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Binding must come before initData, which dereferences the bound views.
        ButterKnife.bind(this);
        initImmersionBar();//初始化沉浸式
        // initDb records inTimeMills first, so the duration measured in onDestroy covers the whole
        // visit.
        initDb();//初始化数据库
        initData();//初始化数据

        // The two requests run independently and may complete in either order; each callback
        // touches only its own list and layout.
        getEvaluateWords(1);//老师评价语
        getEvaluateWords(2);//课程评价语
    }

    /**
     * 初始化数据库
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("课程评价");
        pageTable.setPageId("80");
        pageTable.setIdentification("comment");
        pageTable.setClassName("EvaluateActivity");
        // Takes the shared global page counter and then increments it, so logged rows get
        // consecutive indexes; if pageIndex is 7, this row gets "7" and the next logged row gets
        // 8.
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // The timestamp is stored in whole seconds, so a value of 12345 ms becomes "12".
        long seconds = inTimeMills / 1000;
        pageTable.setTimestamp("" + seconds);
        // An entry row carries zero duration; the exit row written in onDestroy carries the real
        // one.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        token = SPUtils.getString(this, "TOKEN", "");
        layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);// 获得 Layout的打气筒
        Intent intent = getIntent();
        String logo = intent.getStringExtra("logo");
        String courseName = intent.getStringExtra("name");
        String teacherName = intent.getStringExtra("teacherName");
        // getIntExtra returns the default 0 when the extra is missing, and that 0 is what gets
        // submitted.
        teacherId = intent.getIntExtra("teacherId", 0);
        merchandiseId = intent.getIntExtra("merchandiseId", 0);
        // With no logo URL the image view keeps whatever its layout shows by default.
        if (!TextUtils.isEmpty(logo)) {
            RequestOptions requestOptions = new RequestOptions();
            // The corner radius is 5 dp converted to pixels for the current screen density.
            requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
            Glide.with(this).load(logo).apply(requestOptions).into(ivLogoEvaluate);
        }
        tvCourseTitleEvaluate.setText(courseName);
        tvTeacherNameEvaluate.setText(teacherName);
        // The lists are created here, before onCreate starts the word requests, so the callbacks
        // never find them null.
        teacherWords = new ArrayList<>();
        courseWords = new ArrayList<>();

        //设置老师星星的数量
        starTeacher.setStar(0);
        starCourseContent.setStar(0);

        //设置滑动后判断是多少星
        starTeacher.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The float is kept as is; submission casts it to int, so a value of 4.5 would be
                // sent as 4.
                teacherStar = RatingCount;
                LogUtils.d("老师星星:" + RatingCount);
                // Only whole values from 1 to 5 change the label; any other value, such as 0 or a
                // fractional rating, leaves the previous text in place.
                if (RatingCount == 1) {
                    tvTeacherEvaluate.setText("非常不满意");
                } else if (RatingCount == 2) {
                    tvTeacherEvaluate.setText("不满意");
                } else if (RatingCount == 3) {
                    tvTeacherEvaluate.setText("一般");
                } else if (RatingCount == 4) {
                    tvTeacherEvaluate.setText("满意");
                } else if (RatingCount == 5) {
                    tvTeacherEvaluate.setText("非常满意");
                }
            }
        });
        // Same mapping as the teacher bar, applied to courseStar and the course label.
        starCourseContent.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                courseStar = RatingCount;
                if (RatingCount == 1) {
                    tvCourseContentEvaluate.setText("非常不满意");
                } else if (RatingCount == 2) {
                    tvCourseContentEvaluate.setText("不满意");
                } else if (RatingCount == 3) {
                    tvCourseContentEvaluate.setText("一般");
                } else if (RatingCount == 4) {
                    tvCourseContentEvaluate.setText("满意");
                } else if (RatingCount == 5) {
                    tvCourseContentEvaluate.setText("非常满意");
                }
            }
        });
    }

    /**
     * 获取评价语
     *
     * @param type 1 老师评价语, 2 课程评价语
     */
    private void getEvaluateWords(int type) {
        // The type query parameter selects which word set comes back, and the callback branches on
        // the same captured type to choose the list and layout; tag(this) lets onDestroy cancel
        // the request.
        OkGo.<String>post("https://learn.example:8021/api/Study/S044?type=" + type)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Nothing is shown for a non-successful response or when parsing yields
                        // null.
                        if (response.isSuccessful()) {
                            LogUtils.d("评价语:" + response.body());
                            EvaluateWords evaluateWords = new Gson().fromJson(response.body(), EvaluateWords.class);
                            if (evaluateWords != null) {
                                int code = evaluateWords.getCode();
                                // Code 0 is success, code 3 sends the user to log in again with
                                // the server's message, and any other code shows that message as a
                                // toast.
                                if (code == 0) {
                                    List<EvaluateWords.DataBean> data = evaluateWords.getData();
                                    if (data != null) {
                                        if (type == 1) {
                                            // addAll appends to the list, so the positions used
                                            // later in submitToServer match only because each type
                                            // is loaded once.
                                            teacherWords.addAll(data);
                                            // A new adapter over the list makes the layout show
                                            // every word now in it, each as a TextView holding the
                                            // word's content.
                                            flowTeacherEvaluate.setAdapter(new TagAdapter<EvaluateWords.DataBean>(teacherWords) {
                                                @Override
                                                public View getView(FlowLayout parent, int position, EvaluateWords.DataBean dataBean) {
                                                    // Inflating with attachToRoot false returns the bare
                                                    // view, which the flow layout then adds itself.
                                                    TextView tv = (TextView) layoutInflater.inflate(R.layout.tv_flow_tag, flowTeacherEvaluate, false);
                                                    tv.setText(dataBean.getContent());
                                                    return tv;
                                                }
                                            });
                                        } else if (type == 2) {
                                            courseWords.addAll(data);
                                            flowCourseContentEvaluate.setAdapter(new TagAdapter<EvaluateWords.DataBean>(courseWords) {
                                                @Override
                                                public View getView(FlowLayout parent, int position, EvaluateWords.DataBean dataBean) {
                                                    TextView tv = (TextView) layoutInflater.inflate(R.layout.tv_flow_tag, flowTeacherEvaluate, false);
                                                    tv.setText(dataBean.getContent());
                                                    return tv;
                                                }
                                            });
                                        }
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(EvaluateActivity.this, evaluateWords.getMessage());
                                } else {
                                    ToastUtils.showLong(evaluateWords.getMessage());
                                }
                            }
                        }
                    }

                    // Errors are only logged; the tag area stays empty, but the user can still
                    // submit using the ratings alone.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("评价语onError:" + response.body());
                    }
                });
    }

    @OnClick({R.id.iv_back_evaluate, R.id.btn_submit_evaluate})
    public void onViewClicked(View view) {
        // Taps that land inside the utility's fast-click window are ignored, which stops rapid
        // repeated taps from calling submitToServer again.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_evaluate:
                finish();
                break;
            case R.id.btn_submit_evaluate:
                submitToServer();
                break;
        }
    }

    /**
     * 提交评价到服务器
     */
    private void submitToServer() {
        EvaluateParam evaluateParam = new EvaluateParam();
        EvaluateParam.LogTeacherParamBean teacherParamBean = new EvaluateParam.LogTeacherParamBean();
        // Both ratings are checked before anything is read from the tag layouts; a zero rating
        // shows a toast and sends nothing.
        if (teacherStar == 0) {
            ToastUtils.showLong("请给老师评分");
            return;
        }
        if (courseStar == 0) {
            ToastUtils.showLong("请给课程内容评分");
            return;
        }
        teacherParamBean.setTeachId(teacherId);//老师的id
        teacherParamBean.setMerchandiseId(merchandiseId);//商品的id
        // The cast truncates toward zero.
        teacherParamBean.setTscore((int) teacherStar);//老师的评价分数
        // getSelectedList returns positions in the tag layout, and each one indexes teacherWords
        // to fetch a word id; selecting positions 0 and 2 sends the ids of the first and third
        // words.
        Set<Integer> indexs = flowTeacherEvaluate.getSelectedList();
        Iterator<Integer> it = indexs.iterator();
        // selectedPositions only feeds the log line below; for positions 0 and 2 it reads "0,2,"
        // with a trailing comma.
        String selectedPositions = "";
        List<String> teacherContentIds = new ArrayList<>();
        while (it.hasNext()) {
            Integer value = it.next();
            selectedPositions = selectedPositions + value + ",";
            String id = teacherWords.get(value).getEId();
            teacherContentIds.add(id);
        }
        LogUtils.d("" + selectedPositions);
        teacherParamBean.setContentId(teacherContentIds);//内容id
        // The suggestion is trimmed, so a blank box is sent as an empty string.
        teacherParamBean.setTPropose(etTeacherSuggest.getText().toString().trim());//老师的建议
        evaluateParam.setLogTeacherParam(teacherParamBean);
        // The course block repeats the teacher steps against courseWords and the course tag
        // layout.
        Set<Integer> indexs2 = flowCourseContentEvaluate.getSelectedList();
        EvaluateParam.MerchandisescoreParamBean merchandisescoreParamBean = new EvaluateParam.MerchandisescoreParamBean();
        merchandisescoreParamBean.setMerchandiseId(merchandiseId);
        merchandisescoreParamBean.setScore((int) courseStar);
        Iterator<Integer> it2 = indexs2.iterator();
        List<String> mIds = new ArrayList<>();
        while (it2.hasNext()) {
            Integer value2 = it2.next();
            String id = courseWords.get(value2).getEId();
            mIds.add(id);
        }
        merchandisescoreParamBean.setContentId(mIds);
        merchandisescoreParamBean.setPropose(etCourseContentSuggest.getText().toString().trim());
        evaluateParam.setMerchandisescoreParam(merchandisescoreParamBean);
        // The body holds two parts, a teacher score and a course score, each with its own id list
        // and suggestion.
        String evaluateJson = new Gson().toJson(evaluateParam);
        LogUtils.d("提交评价的参数:" + evaluateJson);


        // Sent as a JSON body with the token header and tagged with this activity, so onDestroy
        // can cancel it if the screen closes first.
        OkGo.<String>post("https://learn.example:8021/api/Study/S036")
                .tag(this)
                .headers("token", token)
                .upJson(evaluateJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("保存评价:" + response.body());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                // On success the string event goes to the default bus for any
                                // subscriber, the finish screen opens, and this screen closes,
                                // which in turn runs onDestroy and writes the exit row.
                                if (code == 0) {
                                    ToastUtils.showLong("评价成功");
                                    EventBus.getDefault().post("evaluateSuccess");
                                    startActivity(new Intent(EvaluateActivity.this, EvaluateFinishActivity.class));
                                    finish();
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(EvaluateActivity.this, commonResponse.getMessage());
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    // Failure is only logged, and the screen stays open so the user can submit
                    // again.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("保存评价onError:" + response.body());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("课程评价");
        pageTable.setPageId("80");
        pageTable.setIdentification("comment");
        pageTable.setClassName("EvaluateActivity");
        pageTable.setPageParam("");
        // The exit row takes the next global page index, so it comes after the entry row and after
        // any rows other pages logged in between.
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long currentTimeMillis = System.currentTimeMillis();
        // The duration is measured from the inTimeMills that initDb recorded.
        long durationMillis = currentTimeMillis - inTimeMills;
        long timestamp = currentTimeMillis / 1000;
        pageTable.setTimestamp("" + timestamp);
        // The duration is divided by 1000 with scale 3, so a stay of 12345 ms is stored as 12.345
        // seconds.
        pageTable.setSecond("" + ArithUtil.div(durationMillis, 1000, 3));
        pageTable.setRemark("");
        // Like the entry row, lifeId here is MyApplication.lifeId, so both rows of one visit match.
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
        // Cancels the word requests and any pending submit tagged with this activity, so their
        // callbacks are dropped instead of updating this closed screen.
        OkGo.getInstance().cancelTag(this);
    }
}

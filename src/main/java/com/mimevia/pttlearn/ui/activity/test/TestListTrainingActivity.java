/*
 * Runs a timed practice test for one course tag: on start it logs a page-entry row, asks the
 * server for the tag's test paper, then asks in parallel whether the user may answer and loads the
 * paper's questions. The questions are flattened into one list and drawn as inflated views. The
 * lists questions, submitList and imglist share the same index per question, and imglist also
 * holds one icon per option. Option taps in AnswerItemOnClickListener write selection state into
 * the question beans, and saveToServer later reads that state to build comma-joined answers and
 * post them. A non-empty score opens the result screen, and onDestroy logs the matching leave row
 * and cancels this activity's pending requests.
 */
package com.mimevia.pttlearn.ui.activity.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CanTestParam;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.TestInformation;
import com.mimevia.pttlearn.bean.TestQuestions;
import com.mimevia.pttlearn.bean.TestSurplusTime;
import com.mimevia.pttlearn.bean.TrainingTestSubmitParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 测一测页面
 */
public class TestListTrainingActivity extends BaseActivity {
    @BindView(R.id.tv_test_surplus_minute)
    TextView tvSurplusMinute;
    @BindView(R.id.tv_test_surplus_second)
    TextView tvSurplusSecond;
    @BindView(R.id.btn_submit_test)
    Button btnSubmitTest;
    @BindView(R.id.llt_question_container)
    LinearLayout lltQuestionContainer;
    @BindView(R.id.tv_count_and_score)
    TextView tvCountAndScore;
    @BindView(R.id.sv_test_list)
    ScrollView svTestList;
    @BindView(R.id.iv_share_test)
    ImageView ivShareTest;
    @BindView(R.id.tv_no_test)
    TextView tvNoTest;
    /**
     * All questions from every paper section, in section order; filled by getTestQuestion and
     * shared by index with submitList and imglist.
     */
    private List<TestQuestions.DataBean.QuestionsBean> questions;
    //动态创建出来的ImageView列表
    private List<ArrayList<ImageView>> imglist = new ArrayList<>();
    /**
     * Scratch list for the question initView is drawing; each pass replaces it and adds it to
     * imglist, so afterwards it refers to the last question's icons.
     */
    private ArrayList<ImageView> imglist2;

    private LayoutInflater layoutInflater;
    /**
     * Read once in initData and sent as the "token" header on every request here.
     */
    private String token;
    private String tagId;
    private String tagName;
    /**
     * Set just after the test-info request starts, so the reported test span includes loading
     * time.
     */
    private long startTime;

    /**
     * Taken from the first test-info entry; sent in the submit body and passed to the result
     * screen.
     */
    private int tpId;
    /**
     * Sum of each section's TPI_Number, shown in the header together with totalCount.
     */
    private int totalScore;
    private List<TrainingTestSubmitParam.AnswersBean> submitList;
    private TrainingTestSubmitParam submitQuestionParam;

    private int totalCount;

    /**
     * Set on any HTTP-successful submit reply, before the response code is checked.
     */
    private boolean isSaveTest;
    /**
     * Used as the web page URL in shareWxFriend.
     */
    private String shareUrl;
    /**
     * Comes from the launching intent (default 0) and is only passed on to the result screen.
     */
    private double highScore;
    /**
     * Entry time in milliseconds; both page records derive their lifeId from it, and onDestroy
     * measures the stay from it.
     */
    private long inTimeMills;

    /**
     * Gates option taps; true from initData until the eligibility reply says "0".
     */
    private boolean canTest;

    /**
     * WeChat API handle created in initData and used for the version check and for sending shares.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_training);
        // Views must be bound before initData, because its network callbacks and initView write to
        // the bound fields.
        ButterKnife.bind(this);
        initImmersionBar();

        initData();
    }

    /**
     * Order matters: the submit parameter and both lists are created before the first request,
     * since its callbacks fill them.
     */
    private void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        Intent intent = getIntent();
        tagId = intent.getStringExtra("tagId");
        tagName = intent.getStringExtra("tagName");
        highScore = intent.getDoubleExtra("highScore", 0);
        String liveBegin = intent.getStringExtra("liveBegin");

        // Answering is allowed by default; only a later eligibility reply of "0" turns it off.
        canTest = true;

        token = SPUtils.getString(this, "TOKEN", "");
        // The submit body starts with tag id and name; the paper id is added when test info
        // arrives, and answers and span are added at submit time.
        submitQuestionParam = new TrainingTestSubmitParam();
        submitQuestionParam.setTagId(tagId);
        submitQuestionParam.setTagName(tagName);

        submitList = new ArrayList<>();

        questions = new ArrayList<>();

        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Asynchronous; the questions request is chained from its success callback.
        getTestInfomation(liveBegin);
        startTime = System.currentTimeMillis();

        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("测一测");
        pageTable.setPageId("9");
        pageTable.setIdentification("ceyice");
        pageTable.setClassName("TestListTrainingActivity");
        // The global pageIndex is read and then increased, so each logged page row gets the next
        // number, e.g. 5 here and 6 for the leave row if nothing else logs in between.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Whole seconds from the millisecond clock, e.g. 12345678 ms gives "12345".
        pageTable.setTimestamp((inTimeMills / 1000) + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long inTimeSeconds = inTimeMills / 1000;
        // lifeId is account id plus entry second; onDestroy rebuilds the same value so the entry
        // and leave rows pair up.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeSeconds);
        pageTableDao.insert(pageTable);

    }

    /**
     * 获取测试信息
     */
    private void getTestInfomation(String liveBegin) {
        // Posts with the token; on code 0 only the first paper entry is used, code 3 sends the
        // user to log in again, and any other code shows the server message.
        String url = "https://learn.example:8021/api/Member/TrainingExamMerchandiseTag?tagId=" + tagId;
        LogUtils.d("获取当前课程下的考试信息url:" + url);
        // Tagging the request with this activity lets onDestroy cancel it by tag.
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取课程下的考试:" + response.body());
                            Gson gson = new Gson();
                            TestInformation information = gson.fromJson(response.body(), TestInformation.class);
                            if (information != null) {
                                int code = information.getCode();
                                if (code == 0) {
                                    List<TestInformation.DataBean> data = information.getData();
                                    // An empty or missing data list means the tag has no test: the
                                    // question list and share icon are hidden and the empty label
                                    // shown.
                                    if (data != null && data.size() > 0) {
                                        TestInformation.DataBean dataBean = data.get(0);
                                        tpId = dataBean.getTp_Id();
                                        submitQuestionParam.setTestPaperId(tpId);
                                        CanTestParam canTestParam = new CanTestParam();
                                        canTestParam.setTestPaperId(tpId);
                                        canTestParam.setLiveBegin(liveBegin);
                                        // The eligibility and question requests are started
                                        // together with no ordering, so questions may be drawn and
                                        // tapped before canTest is known.
                                        getIsCanTest(canTestParam);
                                        getTestQuestion(tpId);

                                        tvNoTest.setVisibility(View.GONE);
                                        svTestList.setVisibility(View.VISIBLE);
                                    } else {
                                        svTestList.setVisibility(View.GONE);
                                        tvNoTest.setVisibility(View.VISIBLE);
                                        ivShareTest.setVisibility(View.GONE);
                                    }
                                } else if (code == 3) {
                                    // Code 3 is treated as an expired login.
                                    ReLoginUtils.needReLogin(TestListTrainingActivity.this, information.getMessage());
                                } else {
                                    ToastUtils.showLong(information.getMessage());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged; the screen keeps its initial visibility.
                        LogUtils.d("获取课程下的考试onError:" + response.body());

                    }
                });
    }

    /**
     * 获取考试剩余的时间
     */
    private void getTestSurplusTime(int testPaperId) {
        // Posts the paper id with the token; on code 0 it reads the remaining time from the reply,
        // and other codes show the server message.
        String getTestSurplusTimeUrl = "https://learn.example:8021/api/Study/TP09?testpaperId=" + testPaperId;
        OkGo.<String>post(getTestSurplusTimeUrl)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取考试剩余时间:" + response.body());
                            Gson gson = new Gson();
                            TestSurplusTime surplusTime = gson.fromJson(response.body(), TestSurplusTime.class);
                            if (surplusTime != null) {
                                int code = surplusTime.getCode();
                                if (code == 0) {
                                    TestSurplusTime.DataBean data = surplusTime.getData();
                                    if (data != null) {
                                        data.getSurplusTime();
                                    }
                                } else {
                                    ToastUtils.showLong(surplusTime.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * 不检查是否答完，按当前选择直接提交考试
     */
    private void forceSubmitTest() {
        //判断题（类型3）只有“正确”“错误”两个选项
        for (int i = 0; i < questions.size(); i++) {
            // Builds the same answers as saveToServer but skips the unanswered check and does not
            // set TestSpan before calling submit.
            TrainingTestSubmitParam.AnswersBean answersBean = submitList.get(i);
            answersBean.setAnswer("");
            TestQuestions.DataBean.QuestionsBean questionsBean = questions.get(i);
            List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> answerList = questionsBean.getItems().getItem();
            String answer = "";
            for (int j = 0; j < answerList.size(); j++) {
                TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean itemBean = answerList.get(j);
                // Ans_State 1 marks an option the user has selected.
                if (itemBean.getAns_State() == 1) {
                    //判断题
                    if (questionsBean.getQus_Type() == 3) {
                        String text = itemBean.getAns_Context();
                        if ("正确".equals(text)) {
                            answer = "true";
                        } else if ("错误".equals(text)) {
                            answer = "false";
                        }
                    } else {
                        // Other types join selected ids with commas, e.g. selected ids "11" and
                        // "14" give "11,14"; nothing selected gives "".
                        if (TextUtils.isEmpty(answer)) {
                            answer = itemBean.getAns_ID();
                        } else {
                            answer = answer + "," + itemBean.getAns_ID();
                        }
                    }

                }
            }
            // The written answer is also stored on the question bean, which travels to the result
            // screen.
            questionsBean.setWriteAnswer(answer);
            submitList.get(i).setAnswer(answer);
        }
        submit();
    }

    /**
     * 获取考试状态
     */
    private void getIsCanTest(CanTestParam canTestParam) {
        // The parameter holds paper id and liveBegin and is sent as the JSON body.
        String jsonString = new Gson().toJson(canTestParam);
        OkGo.<String>post("https://learn.example:8021/api/Study/TP05")
                .tag(this)
                .headers("token", token)
                .upJson(jsonString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                if (code == 0) {
                                    String data = commonResponse.getData();
                                    //0代表不能考试
                                    if ("1".equals(data)) {
                                        canTest = true;
                                        ivShareTest.setVisibility(View.VISIBLE);
                                    } else if ("0".equals(data)) {
                                        canTest = false;
                                        ivShareTest.setVisibility(View.GONE);
                                    }
                                } else {
                                    // A non-zero code only shows the message; canTest keeps its
                                    // previous value.
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取课程下的考试onError:" + response.body());
                    }
                });
    }

    /**
     * The parameter shadows the field of the same name; the value is the id from the first
     * test-info entry.
     */
    private void getTestQuestion(int tpId) {
        String url = "https://learn.example:8021/api/Study/TP02?testPaperId=" + tpId;
        LogUtils.d("获取题目的url:" + url);
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取考试题目成功");
                            Gson gson = new Gson();
                            TestQuestions testQuestions = gson.fromJson(response.body(), TestQuestions.class);
                            if (testQuestions != null) {
                                int code = testQuestions.getCode();
                                if (code == 0) {
                                    List<TestQuestions.DataBean> data = testQuestions.getData();
                                    if (data != null && data.size() > 0) {
                                        // Each data entry is one paper section whose header holds
                                        // its score, question count and type.
                                        for (int j = 0; j < data.size(); j++) {
                                            TestQuestions.DataBean dataBean = data.get(j);
                                            TestQuestions.DataBean.PaperItemBean paperItemBean = dataBean.getPaperItem();
                                            int tpi_number = paperItemBean.getTPI_Number();
                                            // Totals add up across sections, e.g. sections with
                                            // (20 points, 10 questions) and (10, 5) give
                                            // "共15题,合计30分".
                                            totalScore += tpi_number;
                                            int tpi_count = paperItemBean.getTPI_Count();
                                            totalCount += tpi_count;

                                            List<TestQuestions.DataBean.QuestionsBean> questionsList = dataBean.getQuestions();
                                            // Only this section-level type decides the true/false
                                            // expansion; the drawing and tap handling later use
                                            // each question's own Qus_Type.
                                            final int tpi_type = paperItemBean.getTPI_Type();
                                            /**
                                             * 第三个类型的项目（答案）是只有“正确”和错误两项组成，而且每个项目只有一个
                                             * 因此，需要遍历，需要把正确和错误的两项都加上去
                                             */
                                            if (tpi_type == 3) {
                                                for (int i = 0; i < questionsList.size(); i++) {
                                                    TestQuestions.DataBean.QuestionsBean questionsBean = questionsList.get(i);
                                                    TestQuestions.DataBean.QuestionsBean.ItemsBean items = questionsBean.getItems();
                                                    List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> itemList = items.getItem();
                                                    // A judgement question arrives with one item, which
                                                    // becomes the "正确" option and keeps its correctness
                                                    // flag.
                                                    TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean itemBean1 = itemList.get(0);
                                                    boolean isCorrect = itemBean1.isAns_IsCorrect();
                                                    itemBean1.setAns_Context("正确");

                                                    // The added "错误" option copies the first item's id,
                                                    // state and question ids and takes the opposite
                                                    // correctness flag.
                                                    TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean itemBean2 = new TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean();
                                                    itemBean2.setAns_Context("错误");
                                                    itemBean2.setAns_State(itemBean1.getAns_State());
                                                    itemBean2.setAns_ID(itemBean1.getAns_ID());
                                                    itemBean2.setAns_IsCorrect(!isCorrect);
                                                    itemBean2.setQus_ID(itemBean1.getQus_ID());
                                                    itemBean2.setQus_UID(itemBean1.getQus_UID());
                                                    itemBean2.setTempProperty(itemBean1.getTempProperty());
                                                    // The item list is changed in place, so the second
                                                    // option becomes part of the question bean that is
                                                    // later drawn, answered and submitted.
                                                    itemList.add(itemBean2);
                                                }
                                            }
                                            questions.addAll(questionsList);
                                        }
                                        // initView runs once, after all sections are merged; if
                                        // data is empty nothing is drawn and the totals text is
                                        // not set.
                                        tvCountAndScore.setText("共" + totalCount + "题,合计" + totalScore + "分");
                                        initView();
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(TestListTrainingActivity.this, testQuestions.getMessage());
                                } else {
                                    ToastUtils.showLong(testQuestions.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取考试题目onError:" + response.body());
                    }
                });
    }

    /**
     * The first pass creates one submit entry per question, so submitList.get(i) always matches
     * questions.get(i).
     */
    private void initView() {
        //为每道题创建提交用的答案对象（题目id和分值）
        for (int i = 0; i < questions.size(); i++) {
            TestQuestions.DataBean.QuestionsBean questionsBean = questions.get(i);
            TrainingTestSubmitParam.AnswersBean answersBean = new TrainingTestSubmitParam.AnswersBean();
            answersBean.setQuestionId(questionsBean.getQus_ID());
            // The (int) cast drops any fractional part of the question's score.
            answersBean.setScore((int) questionsBean.getQus_Number());
            submitList.add(answersBean);
        }
        //遍历题目
        for (int i = 0; i < questions.size(); i++) {
            TestQuestions.DataBean.QuestionsBean questionsBean = questions.get(i);
            // Each question gets its own layout; option rows go into its answer container and the
            // whole block is added to the scroll list.
            View questionLayout = layoutInflater.inflate(R.layout.v_question_layout, null);
            TextView tvQuestionTitle = (TextView) questionLayout.findViewById(R.id.tv_question_title);
            TextView tvQuestionType = (TextView) questionLayout.findViewById(R.id.tv_question_type);
            LinearLayout lly_answer = (LinearLayout) questionLayout.findViewById(R.id.lly_answer);
            // Questions are numbered from 1 across all sections, matching the numbers saveToServer
            // reports.
            tvQuestionTitle.setText((i + 1) + ". " + questionsBean.getQus_Title());
            final int questionType = questionsBean.getQus_Type();
            // Types other than 1, 2 and 3 leave the type label empty.
            if (questionType == 1) {
                tvQuestionType.setText("【单选题】" + questionsBean.getQus_Number() + "分");
            } else if (questionType == 2) {
                tvQuestionType.setText("【多选题】" + questionsBean.getQus_Number() + "分");
            } else if (questionType == 3) {
                tvQuestionType.setText("【判断题】" + questionsBean.getQus_Number() + "分");
            }
            final List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> answerList = questionsBean.getItems().getItem();
            imglist2 = new ArrayList<>();
            for (int j = 0; j < answerList.size(); j++) {
                View view = layoutInflater.inflate(R.layout.v_answer_item, null);
                TextView textView = (TextView) view.findViewById(R.id.tv_answer_item);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_item_icon);

                // Single-choice and judgement options start with the cb icon pair and
                // multiple-choice with the rb pair; the tap listener swaps within the same pairs.
                if (questionType == 1) {
                    imageView.setImageDrawable(getDrawable(R.mipmap.cb_unselect));
                } else if (questionType == 2) {
                    imageView.setImageDrawable(getDrawable(R.mipmap.rb_uncheck));
                } else if (questionType == 3) {
                    imageView.setImageDrawable(getDrawable(R.mipmap.cb_unselect));
                }
                // Icons are added in option order, so imglist.get(i).get(j) is the icon of option
                // j of question i.
                imglist2.add(imageView);
                LinearLayout lly_answer_size = (LinearLayout) view.findViewById(R.id.lly_answer_size);
                String answerNum = "";
                // Letters cover the first 11 options (A to K); any later option gets no prefix.
                if (j == 0) {
                    answerNum = "A.";
                } else if (j == 1) {
                    answerNum = "B.";
                } else if (j == 2) {
                    answerNum = "C.";
                } else if (j == 3) {
                    answerNum = "D.";
                } else if (j == 4) {
                    answerNum = "E.";
                } else if (j == 5) {
                    answerNum = "F.";
                } else if (j == 6) {
                    answerNum = "G.";
                } else if (j == 7) {
                    answerNum = "H.";
                } else if (j == 8) {
                    answerNum = "I.";
                } else if (j == 9) {
                    answerNum = "J.";
                } else if (j == 10) {
                    answerNum = "K.";
                }
                textView.setText(answerNum + answerList.get(j).getAns_Context());
                // The whole option row is clickable; the listener keeps both indices and the same
                // item list that holds the selection state.
                lly_answer_size.setOnClickListener(new AnswerItemOnClickListener(i, j, answerList));
                lly_answer.addView(view);
            }
            imglist.add(imglist2);
            lltQuestionContainer.addView(questionLayout);

        }
    }

    /**
     * isFastClick drops taps that follow too closely, so a double tap cannot submit twice.
     */
    @OnClick({R.id.iv_back_test, R.id.btn_submit_test, R.id.iv_share_test})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_test:
                finish();
                break;
            case R.id.btn_submit_test:
                // Submission first checks that every question is answered.
                saveToServer();
                break;
            case R.id.iv_share_test:

                // A new dialog is built on each tap; it closes only after a share request is sent.
                ShareTypeSelectDialog shareTypeSelectDialog = new ShareTypeSelectDialog(this);
                shareTypeSelectDialog.show();
                shareTypeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                    @Override
                    public void onClickShareWxFriend() {
                        // Both share targets require the installed WeChat to report at least the
                        // timeline-capable API level; below that a toast asks for an upgrade and
                        // the dialog stays open.
                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            // The share type is stored on the application object before the
                            // request is sent.
                            MyApplication.shareType = "testList";
                            shareWxFriend(SendMessageToWX.Req.WXSceneSession);
                            shareTypeSelectDialog.dismiss();
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");

                        }
                    }

                    @Override
                    public void onClickShareWxSquare() {

                        if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                            MyApplication.shareType = "testList";
                            shareWxFriend(SendMessageToWX.Req.WXSceneTimeline);
                            shareTypeSelectDialog.dismiss();
                        } else {
                            ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");

                        }
                    }
                });
                break;
        }
    }

    /**
     * Sends a web page card with a fixed title and the app logo as thumbnail; scene picks a chat
     * or the timeline.
     */
    private void shareWxFriend(int scene) {
        WXWebpageObject pageObject = new WXWebpageObject();
        pageObject.webpageUrl = shareUrl;

        WXMediaMessage mediaMessage = new WXMediaMessage(pageObject);
        mediaMessage.title = "测试题";
        mediaMessage.description = "";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        mediaMessage.thumbData = WxUtil.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current millisecond time gives each send request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = mediaMessage;
        req.scene = scene;
        req.userOpenId = "YOUR_WX_APP_ID";
        api.sendReq(req);
    }

    /**
     * Each question's answer is rebuilt from the option states on every call, and the numbers of
     * unanswered questions are collected at the same time.
     */
    private void saveToServer() {
        String unAnswerIndex = "";
        for (int i = 0; i < questions.size(); i++) {
            TrainingTestSubmitParam.AnswersBean answersBean = submitList.get(i);
            answersBean.setAnswer("");
            TestQuestions.DataBean.QuestionsBean questionsBean = questions.get(i);
            List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> answerList = questionsBean.getItems().getItem();
            // QueState is kept by AnswerItemOnClickListener; 0 means no option is selected, e.g.
            // questions 2 and 5 unanswered give "2,5" and the toast "您第2,5题没有答完".
            if (questionsBean.getQueState() == 0) {
                if (TextUtils.isEmpty(unAnswerIndex)) {
                    unAnswerIndex = (i + 1) + "";
                } else {
                    unAnswerIndex = unAnswerIndex + "," + (i + 1);
                }
            }
            // The answer rules match forceSubmitTest: "true" or "false" for judgement questions,
            // comma-joined option ids for the others.
            String answer = "";
            for (int j = 0; j < answerList.size(); j++) {
                final TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean item = answerList.get(j);
                if (item.getAns_State() == 1) {
                    //判断题
                    if (questionsBean.getQus_Type() == 3) {
                        String text = item.getAns_Context();
                        if ("正确".equals(text)) {
                            answer = "true";
                        } else if ("错误".equals(text)) {
                            answer = "false";
                        }
                    } else {
                        if (TextUtils.isEmpty(answer)) {
                            answer = item.getAns_ID();
                        } else {
                            answer = answer + "," + item.getAns_ID();
                        }
                    }
                }
            }

            // Answers are written even when some questions are unanswered; they are only sent once
            // none are missing.
            questionsBean.setWriteAnswer(answer);
            submitList.get(i).setAnswer(answer);
        }
        if (TextUtils.isEmpty(unAnswerIndex)) {
            //答题完成
            long endTime = System.currentTimeMillis();
            // Elapsed whole seconds since startTime, using integer division, e.g. 95500 ms gives
            // 95.
            long totalTime = (endTime - startTime) / 1000;
            submitQuestionParam.setTestSpan((int) totalTime);
            submit();
        } else {
            ToastUtils.showLong("您第" + unAnswerIndex + "题没有答完,请先完成答题");
        }
    }

    /**
     * Attaches the answer list, shows a blocking progress dialog and posts the whole parameter as
     * JSON.
     */
    private void submit() {
        submitQuestionParam.setAnswers(submitList);
        String jsonString = new Gson().toJson(submitQuestionParam);
        LogUtils.d("提交测一测的请求参数:" + jsonString);
        showProgressDialog("正在保存考试数据");
        OkGo.<String>post("https://learn.example:8021/api/Member/TrainingExamSubmit")
                .tag(this)
                .headers("token", token)
                .upJson(jsonString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is closed before any check, so it never stays open after a
                        // reply.
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            isSaveTest = true;
                            LogUtils.d("提交考试题目:" + response.body());
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                if (code == 0) {
                                    String score = commonResponse.getData();
                                    // A code 0 with an empty score leaves the user on this screen
                                    // with no message.
                                    if (!TextUtils.isEmpty(score)) {
                                        LogUtils.d("分数:" + score);
                                        Intent intent = new Intent(TestListTrainingActivity.this,
                                                TestResultTrainingActivity.class);
                                        intent.putExtra("score", score);
                                        intent.putExtra("highScore", highScore);
                                        intent.putExtra("tagName", tagName);
                                        intent.putExtra("tagId", tagId);
                                        intent.putExtra("testpaperId", tpId);
                                        // The question list, with its option states and written
                                        // answers, goes to the result screen as a Serializable
                                        // extra.
                                        intent.putExtra("questions", (Serializable) questions);
                                        startActivity(intent);
                                        // The "changExamCount" event is posted before this screen
                                        // finishes.
                                        EventBus.getDefault().post("changExamCount");
                                        finish();
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(TestListTrainingActivity.this, commonResponse.getMessage());
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the dialog closes and the error is only logged, so
                        // the user can submit again.
                        dismissProgressDialog();
                        LogUtils.d("提交考试题目onError:" + response.body());
                    }
                });
    }

    /**
     * Handles a tap on one option; selection state lives in the shared item beans and QueState,
     * and the icons in imglist mirror it.
     */
    class AnswerItemOnClickListener implements View.OnClickListener {
        private int questionIndex;
        private int optionIndex;
        private List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> answerList;

        public AnswerItemOnClickListener(int index, int j,
                                         List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> answerList) {
            this.questionIndex = index;
            this.optionIndex = j;
            this.answerList = answerList;
        }

        @Override
        public void onClick(View v) {
            // Taps are refused while the eligibility reply has said "0".
            if (!canTest) {
                ToastUtils.showLong("课程开始10分钟后才能考试");
                return;
            }
            //获取当前题目的类型
            int questionType = questions.get(questionIndex).getQus_Type();
            //单选
            if (questionType == 1) {
                // Single choice clears every option and icon first, then marks the tapped one;
                // tapping the selected option again keeps it selected.
                for (int i = 0; i < answerList.size(); i++) {
                    answerList.get(i).setAns_State(0);
                    ImageView imageView = imglist.get(questionIndex).get(i);
                    imageView.setImageDrawable(getDrawable(R.mipmap.cb_unselect));
                }
                TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean itemBean = answerList.get(optionIndex);
                if (itemBean.getAns_State() == 0) {
                    ImageView imageView = imglist.get(questionIndex).get(optionIndex);
                    imageView.setImageDrawable(getDrawable(R.mipmap.cb_select));
                    itemBean.setAns_State(1);
                    questions.get(questionIndex).setQueState(1);
                } else {
                    itemBean.setAns_State(1);
                    questions.get(questionIndex).setQueState(1);
                }

            } else if (questionType == 2) {
                //多选
                TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean itemBean = answerList.get(optionIndex);
                // Multiple choice toggles the tapped option. Unticking clears QueState unless
                // another option is still selected, e.g. with A and C ticked, unticking C keeps it
                // answered, and then unticking A makes it unanswered.
                if (itemBean.getAns_State() != 0) {
                    ImageView imageView = imglist.get(questionIndex).get(optionIndex);
                    imageView.setImageDrawable(getDrawable(R.mipmap.rb_uncheck));
                    itemBean.setAns_State(0);
                    questions.get(questionIndex).setQueState(0);
                    for (int i = 0; i < answerList.size(); i++) {
                        if (answerList.get(i).getAns_State() == 1) {
                            questions.get(questionIndex).setQueState(1);
                            return;
                        }
                    }
                } else {
                    ImageView imageView = imglist.get(questionIndex).get(optionIndex);
                    imageView.setImageDrawable(getDrawable(R.mipmap.rb_check));
                    itemBean.setAns_State(1);
                    questions.get(questionIndex).setQueState(1);
                }

            } else if (questionType == 3) {
                //判断题的两个项目都加入“正确”“错误”两个item后，每个项目只有一个答案
                for (int i = 0; i < answerList.size(); i++) {
                    answerList.get(i).setAns_State(0);
                    ImageView imageView = imglist.get(questionIndex).get(i);
                    imageView.setImageDrawable(getDrawable(R.mipmap.cb_unselect));
                }
                TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean itemBean = answerList.get(optionIndex);
                if (itemBean.getAns_State() == 0) {
                    ImageView imageView = imglist.get(questionIndex).get(optionIndex);
                    imageView.setImageDrawable(getDrawable(R.mipmap.cb_select));
                    itemBean.setAns_State(1);
                    questions.get(questionIndex).setQueState(1);
                } else {
                    itemBean.setAns_State(1);
                    questions.get(questionIndex).setQueState(1);
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Writes the matching "离开" record. Its lifeId uses the entry second, so it equals the
        // entry record's lifeId.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        // The leave row uses the same page fields as the entry row written in initData.
        PageTable pageTable = new PageTable();
        pageTable.setPageName("测一测");
        pageTable.setPageId("9");
        pageTable.setIdentification("ceyice");
        pageTable.setClassName("TestListTrainingActivity");
        pageTable.setPageParam("");
        // Takes the next global page index, as in initData.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long endMills = System.currentTimeMillis();
        // Stay length in seconds rounded to three decimals, e.g. 65432 ms gives 65.432.
        double div = ArithUtil.div(endMills - inTimeMills, 1000d, 3);
        long endSeconds = endMills / 1000;
        // Unlike lifeId, the timestamp is the leave second.
        pageTable.setTimestamp(endSeconds + "");
        pageTable.setSecond(div + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
        // Cancels every request tagged with this activity, so replies still pending after it
        // closes are dropped.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows the quiz paper attached to one course item, records the user's option choices and submits
 * them to the server. Creation logs an "enter" page row and asks the server for the paper. From
 * that reply three follow-ups start: an eligibility check, which may also fetch a share link; the
 * question list, which builds the views; and, when the paper has a time limit, a remaining-time
 * request that starts a countdown. Option taps update answer state on the shared question beans
 * and swap icons in `imglist`. A manual submission, or a forced one when the countdown ends,
 * rebuilds `submitList` from that state, posts it and opens the result screen; destroying an
 * unsaved attempt saves its remaining time first.
 */
package com.mimevia.pttlearn.ui.activity.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import com.blankj.utilcode.util.AppUtils;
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
import com.mimevia.pttlearn.bean.SubmitQuestionParam;
import com.mimevia.pttlearn.bean.TestInformation;
import com.mimevia.pttlearn.bean.TestQuestions;
import com.mimevia.pttlearn.bean.TestShareUrlParam;
import com.mimevia.pttlearn.bean.TestSurplusTime;
import com.mimevia.pttlearn.bean.TestSurplusTimeParam;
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
 * State here is filled in by asynchronous callbacks. The lists `questions`, `submitList` and
 * `imglist` are index-aligned once `initView` has run: entry i of each describes the same
 * question, and the click listener and both submit paths depend on that alignment.
 */
public class TestListActivity extends BaseActivity {

    @BindView(R.id.llt_question_container)
    LinearLayout lltQuestionContainer;
    @BindView(R.id.btn_submit_test)
    Button btnSubmitTest;
    @BindView(R.id.iv_share_test)
    ImageView ivShareTest;
    /**
     * Read from the launching intent, defaulting to 0 when the extra is absent; it is sent with
     * the paper, eligibility, share and remaining-time requests and passed on to the result
     * screen.
     */
    private int merchandiseId;
    /**
     * All questions from every paper section, flattened in section order, so index + 1 is the
     * number shown to the user. Each bean carries answer state: `Ans_State` on each option and
     * `QueState` on the question. Taps write that state and the submit paths read it.
     */
    private List<TestQuestions.DataBean.QuestionsBean> questions;
    //答案选择的控件
    private ArrayList<ImageView> imglist2;
    /**
     * One icon list per question, holding the icons in option order, so `imglist.get(q).get(k)` is
     * the icon for option k of question q.
     */
    private List<ArrayList<ImageView>> imglist = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * Request body for the submission. The merchandise id is set in `initData`, the paper id when
     * the paper info arrives, the elapsed time only on a manual submit, and the answers in
     * `submit`.
     */
    private SubmitQuestionParam submitQuestionParam;
    /**
     * One answer bean per question, created in `initView` with the question id and score; each
     * submit attempt overwrites the answer text.
     */
    private List<SubmitQuestionParam.AnswersBean> submitList;
    /**
     * Null until the share-link request succeeds; `shareWxFriend` uses whatever value it holds at
     * tap time.
     */
    private String shareUrl;
    /**
     * Set when the data is initialised; a manual submission reports the whole seconds elapsed
     * since then.
     */
    private long startTime;
    /**
     * Starts as true, so taps work before the eligibility reply arrives; only a server reply of
     * "0" sets it to false.
     */
    private boolean canTest;
    @BindView(R.id.tv_count_and_score)
    TextView tvCountAndScore;
    @BindView(R.id.tv_no_test)
    TextView tvNoTest;
    @BindView(R.id.tv_test_surplus_minute)
    TextView tvSurplusMinute;
    @BindView(R.id.tv_test_surplus_second)
    TextView tvSurplusSecond;
    @BindView(R.id.llt_test_surplus_time)
    LinearLayout lltTestSurplusTime;
    @BindView(R.id.sv_test_list)
    ScrollView svTestList;
    private String token;
    /**
     * Summed across sections as the server reports them; used only for the header text. The same
     * applies to the count below.
     */
    private int totalScore;
    private int totalCount;
    /**
     * Non-null only while a countdown is running; `stopCountDown` cancels it and clears the
     * reference.
     */
    private CountDownTimer countDownTimer;
    /**
     * Remaining-time payload. The merchandise id is set at init, the total span in seconds and the
     * paper id when the paper has a limit, and the remaining seconds on every tick; `onDestroy`
     * sends it if the test was not saved.
     */
    private TestSurplusTimeParam testSurplusTimeParam;
    /**
     * Paper id from the first paper-info entry; it stays 0 until that reply arrives.
     */
    private int tpId;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_list);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        // Creates the WeChat SDK handle. It is used later both for the client version check and to
        // send the share request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        Intent intent = getIntent();
        merchandiseId = intent.getIntExtra("merchandiseId", 0);
        // Passed through only to the eligibility check.
        String liveBegin = intent.getStringExtra("liveBegin");
        canTest = true;
        token = SPUtils.getString(this, "TOKEN", "");
        submitQuestionParam = new SubmitQuestionParam();
        submitQuestionParam.setMerchandiseId(merchandiseId);
        submitList = new ArrayList<>();
        questions = new ArrayList<>();
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Starts the chain of requests; everything else on screen depends on this reply.
        getTestInfomation(merchandiseId, liveBegin);
        startTime = System.currentTimeMillis();
        testSurplusTimeParam = new TestSurplusTimeParam();
        testSurplusTimeParam.setMerchandiseId(merchandiseId);
        /*====================添加记录====================*/
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("测一测");
        pageTable.setPageId("9");
        pageTable.setIdentification("ceyice");
        pageTable.setClassName("TestListActivity");
        // The global page counter is read and then incremented, so each logged row gets the next
        // sequence number; `onDestroy` does the same for the leave row.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex = MyApplication.pageIndex + 1;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // Account id joined to the entry time in whole seconds, e.g. account "42" entering at
        // 1700000000123 ms gives "42-1700000000".
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }

    /**
     * 进入的毫秒数
     **/
    private long inTimeMills;

    /**
     * Posts the paper-info request for the course item; the parameter receives `merchandiseId`.
     * Code 0 with a non-empty list shows the test and starts the follow-ups, and code 0 with an
     * empty list shows the no-test message. Code 3 sends the user to log in again, and other codes
     * show the server message. An unsuccessful response or a null parse changes nothing.
     */
    private void getTestInfomation(int liveId, final String liveBegin) {
        String url = "https://api.learning-host.example:8021/api/Study/TP01?merchandiseId=" + liveId;
        LogUtils.d("获取当前课程下的考试信息url:" + url);
        OkGo.<String>post(url)//
                .tag(this)//
                .headers("token", token)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取课程下的考试:" + response.body());
                            Gson gson = new Gson();
                            TestInformation testInformation = gson.fromJson(response.body(), TestInformation.class);
                            if (testInformation != null) {
                                int code = testInformation.getCode();
                                if (code == 0) {
                                    List<TestInformation.DataBean> data = testInformation.getData();
                                    if (data != null && data.size() > 0) {
                                        // Only the first paper in the list is used.
                                        TestInformation.DataBean dataBean = data.get(0);
                                        tpId = dataBean.getTp_Id();
                                        submitQuestionParam.setTestPaperId(tpId);//保存该课程下考试的id
                                        CanTestParam canTestParam = new CanTestParam();
                                        canTestParam.setTestPaperId(tpId);
                                        canTestParam.setMerchandiseId(merchandiseId);
                                        canTestParam.setLiveBegin(liveBegin);
                                        // The eligibility and question requests start together, so
                                        // their replies can arrive in either order.
                                        getIsCanTest(canTestParam);
                                        getTestQuestion(tpId);//	获取考试试题
                                        tvNoTest.setVisibility(View.GONE);
                                        svTestList.setVisibility(View.VISIBLE);
                                        //判断是否进行倒计时
                                        int tp_Span = dataBean.getTp_Span();
                                        // The span is in minutes, and 0 means the paper has no
                                        // time limit, so the timer row is hidden and no countdown
                                        // or remaining-time save payload span is prepared.
                                        if (tp_Span == 0) {//不显示剩余时间，不进行倒计时
                                            lltTestSurplusTime.setVisibility(View.GONE);
                                        } else {
                                            lltTestSurplusTime.setVisibility(View.VISIBLE);
                                            // Stored in seconds, e.g. a 30-minute paper gives
                                            // 1800.
                                            testSurplusTimeParam.setTestSpan(tp_Span * 60);//保存考试总时长
                                            testSurplusTimeParam.setTestpaperId(tpId);
                                            getTestSurplusTime(tpId);
                                        }
                                    } else {//当前课程下没有考试
                                        lltTestSurplusTime.setVisibility(View.GONE);
                                        svTestList.setVisibility(View.GONE);
                                        tvNoTest.setVisibility(View.VISIBLE);
                                        ivShareTest.setVisibility(View.GONE);
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(TestListActivity.this, testInformation.getMessage());
                                } else {
                                    ToastUtils.showLong(testInformation.getMessage());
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

    //获取当前课程下考试的剩余时间
    private void getTestSurplusTime(int testpId) {
        String url = "https://api.learning-host.example:8021/api/Study/TP09?testpaperId=" + testpId;
        OkGo.<String>post(url)//
                .tag(this)//
                .headers("token", token)//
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
                                        // Seconds left, as reported by the server; setCountDown
                                        // turns them into milliseconds.
                                        //剩余时间倒计时
                                        setCountDown(data.getSurplusTime());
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
                        LogUtils.d("获取考试剩余时间onError:" + response.body());
                    }
                });
    }

    //倒计时
    private void setCountDown(final int totalTime) {
        long millisInFuture = totalTime * 1000;//转成毫秒
        long countDownInterval = 1000;//1000毫秒=1秒
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                LogUtils.d("millisUntilFinished:" + millisUntilFinished);
                // Integer division drops the fraction, so the stored value is the whole seconds
                // still left.
                long afterTime = millisUntilFinished / 1000;//更新后的秒
                testSurplusTimeParam.setSurplusTime(afterTime);
                long minute = millisUntilFinished / (1000 * 60);//计算分钟
                long second = afterTime - minute * 60;//计算出秒
                // Pads to two digits, e.g. 5 becomes "05"; 100 minutes or more shows three digits.
                if (minute < 10) {
                    tvSurplusMinute.setText("0" + minute);
                } else {
                    tvSurplusMinute.setText(minute + "");
                }
                if (second < 10) {
                    tvSurplusSecond.setText("0" + second);
                } else {
                    tvSurplusSecond.setText(second + "");
                }
            }

            @Override
            public void onFinish() {
                LogUtils.d("倒计时结束totalTime:" + totalTime);
                tvSurplusMinute.setText("00");
                tvSurplusSecond.setText("00");
                //时间结束后强制提交接口
                forceSubmitTest();
            }
        };
        countDownTimer.start();
    }

    /**
     * 时间倒计时为0的时候,强制提交
     */
    private void forceSubmitTest() {
        for (int i = 0; i < questions.size(); i++) {
            SubmitQuestionParam.AnswersBean answersBean = submitList.get(i);
            // The previous answer is cleared so that a question with no selected option is sent as
            // an empty string.
            answersBean.setAnswer("");//将原来的数据清空，下面的代码再重新添加
            TestQuestions.DataBean.QuestionsBean questionsBean = questions.get(i);
            List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> itemList = questionsBean.getItems().getItem();
            String answer = "";
            for (int j = 0; j < itemList.size(); j++) {
                TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean itemBean = itemList.get(j);
                int ans_state = itemBean.getAns_State();
                if (ans_state == 1) {//已做答
                    // A true/false answer comes from the label of the selected option, "true" or
                    // "false", because both of its options carry the same id. Other types join the
                    // selected option ids in option order, e.g. ids "11" and "13" selected give
                    // "11,13".
                    if (questionsBean.getQus_Type() == 3) {//判断题的做答
                        String ans_context = itemBean.getAns_Context();
                        if ("正确".equals(ans_context)) {
                            answer = "true";
                        } else if ("错误".equals(ans_context)) {
                            answer = "false";
                        }
                    } else {
                        if (TextUtils.isEmpty(answer)) {
                            answer = itemBean.getAns_ID();
                        } else {
                            answer = answer + "," + itemBean.getAns_ID();
                        }
                    }
                }
            }
            //添加单个题
            questionsBean.setWriteAnswer(answer);
            submitList.get(i).setAnswer(answer);
        }
        submit();
    }

    //获取分享的链接
    private void getShareUrl() {
        TestShareUrlParam urlParam = new TestShareUrlParam();
        urlParam.setTestpaperId(tpId);
        urlParam.setVersionNo(AppUtils.getAppVersionName());
        urlParam.setMerchandiseId(merchandiseId + "");
        Gson gson = new Gson();
        String url = "https://api.learning-host.example:8021/api/Study/TP06";
        String json = gson.toJson(urlParam);
        OkGo.<String>post(url)//
                .tag(this)//
                .headers("token", token)//
                .upJson(json)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取考试链接成功");
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                if (code == 0) {
                                    // If no organisation id is stored, the default empty string
                                    // leaves "orgId=" with no value.
                                    String orgId = SPUtils.getString(TestListActivity.this, "ORG_ID", "");
                                    //分享链接中添加机构id
                                    shareUrl = commonResponse.getData() + "&orgId=" + orgId + "&app=app";
                                    LogUtils.d("分享考试链接:" + shareUrl);
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(TestListActivity.this, commonResponse.getMessage());
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取考试链接onError:" + response.body());
                    }
                });
    }

    //	是否可以进行考试
    private void getIsCanTest(CanTestParam testParam) {
        Gson gson = new Gson();
        String json = gson.toJson(testParam);
        OkGo.<String>post("https://api.learning-host.example:8021/api/Study/TP05")//
                .tag(this)//
                .headers("token", token)//
                .upJson(json)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                if (code == 0) {
                                    String isCanTest = commonResponse.getData();
                                    if ("1".equals(isCanTest)) {//可以考试
                                        canTest = true;
                                        ivShareTest.setVisibility(View.VISIBLE);//可以考试就显示该按钮
                                        getShareUrl();//获取分享的链接
                                    } else if ("0".equals(isCanTest)) {//不可以考试
                                        canTest = false;
                                        ivShareTest.setVisibility(View.GONE);
                                    }
                                } else {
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

    //	获取考试问题
    private void getTestQuestion(int testpId) {
        String url = "https://api.learning-host.example:8021/api/Study/TP02?testPaperId=" + testpId;
        LogUtils.d("获取题目的url:" + url);
        OkGo.<String>post(url)//
                .tag(this)//
                .headers("token", token)//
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
                                    List<TestQuestions.DataBean> dataList = testQuestions.getData();
                                    if (dataList != null && dataList.size() > 0) {
                                        for (int i = 0; i < dataList.size(); i++) {
                                            TestQuestions.DataBean dataBean = dataList.get(i);
                                            TestQuestions.DataBean.PaperItemBean paperItemBean = dataBean.getPaperItem();
                                            int itemMark = paperItemBean.getTPI_Number();
                                            totalScore += itemMark;
                                            int itemCount = paperItemBean.getTPI_Count();
                                            totalCount += itemCount;
                                            List<TestQuestions.DataBean.QuestionsBean> list = dataBean.getQuestions();
                                            int itemType = paperItemBean.getTPI_Type();
                                            // True/false questions arrive with one option. That
                                            // option is relabelled "正确", and a copy labelled "错误"
                                            // is appended with the opposite correctness flag, so
                                            // the view shows two choices.
                                            if (itemType == 3) {//通过循环添加进一个正确和错误的单选按钮
                                                for (int j = 0; j < list.size(); j++) {
                                                    TestQuestions.DataBean.QuestionsBean questionsBean = list.get(j);
                                                    List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> itemList = questionsBean.getItems().getItem();
                                                    TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean itemBean = itemList.get(0);
                                                    boolean isCorrect = itemBean.isAns_IsCorrect();
                                                    itemBean.setAns_Context("正确");
                                                    TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean itemBean2 = new TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean();
                                                    itemBean2.setAns_Context("错误");
                                                    itemBean2.setAns_State(itemBean.getAns_State());
                                                    // The copy keeps the same answer id, so the two
                                                    // true/false options can only be told apart by their
                                                    // labels; this is why both submit paths map labels
                                                    // to "true"/"false".
                                                    itemBean2.setAns_ID(itemBean.getAns_ID());
                                                    itemBean2.setAns_IsCorrect(!isCorrect);
                                                    itemBean2.setQus_ID(itemBean.getQus_ID());
                                                    itemBean2.setQus_UID(itemBean.getQus_UID());
                                                    itemBean2.setTempProperty(itemBean.getTempProperty());
                                                    itemList.add(itemBean2);
                                                }
                                            }
                                            // Appended in section order, so a question's position
                                            // in the list fixes its display number.
                                            questions.addAll(list);
                                        }
                                        //设定值后添加数据
                                        tvCountAndScore.setText("共" + totalCount + "题,合计" + totalScore + "分");
                                        // Runs once, after every section has been added, so the
                                        // views and `submitList` match the final list.
                                        initView();
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(TestListActivity.this, testQuestions.getMessage());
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

    //停止倒计时
    public void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * First creates one answer bean per question, then inflates a question view with one row per
     * option. Each row's icon is stored at the option's index in that question's icon list. Each
     * listener captures the question index, the option index and the question's own item list, so
     * a tap changes the same beans that the submit paths read.
     */
    private void initView() {
        for (int i = 0; i < questions.size(); i++) {
            TestQuestions.DataBean.QuestionsBean questionsBean = questions.get(i);
            SubmitQuestionParam.AnswersBean answersBean = new SubmitQuestionParam.AnswersBean();
            answersBean.setQuestionId(questionsBean.getQus_ID());
            // The cast drops any fraction, so a score such as 2.5 is sent as 2.
            answersBean.setScore((int) questionsBean.getQus_Number());
            submitList.add(answersBean);
        }
        //-----------------------------------------------华丽分割线------------------------------------
        for (int i = 0; i < questions.size(); i++) {
            TestQuestions.DataBean.QuestionsBean questionsBean = questions.get(i);
            //题干
            View questionView = layoutInflater.inflate(R.layout.v_question_layout, null);
            TextView tvQuestionTitle = (TextView) questionView.findViewById(R.id.tv_question_title);
            TextView tvQuestionType = (TextView) questionView.findViewById(R.id.tv_question_type);
            LinearLayout llt_answer = (LinearLayout) questionView.findViewById(R.id.lly_answer);
            tvQuestionTitle.setText((i + 1) + ". " + questionsBean.getQus_Title());
            int type = questionsBean.getQus_Type();
            // Types 1, 2 and 3 are single choice, multiple choice and true/false; any other type
            // leaves the type text as inflated.
            if (type == 1) {
                tvQuestionType.setText("【单选题】" + questionsBean.getQus_Number() + "分");
            } else if (type == 2) {
                tvQuestionType.setText("【多选题】" + questionsBean.getQus_Number() + "分");
            } else if (type == 3) {
                tvQuestionType.setText("【判断题】" + questionsBean.getQus_Number() + "分");
            }
//==============================华丽的分隔符==========================================
            //答案
            List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> items_list = questionsBean.getItems().getItem();
            imglist2 = new ArrayList<>();
            for (int k = 0; k < items_list.size(); k++) {
                View answerView = layoutInflater.inflate(R.layout.v_answer_item, null);
                TextView tvAnswerItem = (TextView) answerView.findViewById(R.id.tv_answer_item);
                ImageView ivItemIcon = (ImageView) answerView.findViewById(R.id.iv_item_icon);
                // Single-choice and true/false rows start with the `cb_unselect` icon and
                // multiple-choice rows with `rb_uncheck`; the click handler switches them to
                // `cb_select` and `rb_check`.
                if (type == 1) {
                    ivItemIcon.setImageDrawable(getDrawable(R.mipmap.cb_unselect));
                } else if (type == 2) {
                    ivItemIcon.setImageDrawable(getDrawable(R.mipmap.rb_uncheck));
                } else if (type == 3) {
                    ivItemIcon.setImageDrawable(getDrawable(R.mipmap.cb_unselect));
                }
                imglist2.add(ivItemIcon);
                // The first eleven options get the letters A to K; from the twelfth option on the
                // prefix is empty.
                String alphabet = "";
                if (k == 0) {
                    alphabet = "A.";
                } else if (k == 1) {
                    alphabet = "B.";
                } else if (k == 2) {
                    alphabet = "C.";
                } else if (k == 3) {
                    alphabet = "D.";
                } else if (k == 4) {
                    alphabet = "E.";
                } else if (k == 5) {
                    alphabet = "F.";
                } else if (k == 6) {
                    alphabet = "G.";
                } else if (k == 7) {
                    alphabet = "H.";
                } else if (k == 8) {
                    alphabet = "I.";
                } else if (k == 9) {
                    alphabet = "J.";
                } else if (k == 10) {
                    alphabet = "K.";
                }
                String answerMessage = alphabet + items_list.get(k).getAns_Context();
                tvAnswerItem.setText(answerMessage);
                LinearLayout answerItenView = (LinearLayout) answerView.findViewById(R.id.lly_answer_size);
                answerItenView.setOnClickListener(new AnswerItemOnClickListener(i, k, items_list));
                llt_answer.addView(answerView);
            }
            // A fresh list is created for each question before it is added, so entries in
            // `imglist` never share a list.
            imglist.add(imglist2);
            lltQuestionContainer.addView(questionView);
        }
    }

    //点击事件
    @OnClick({R.id.iv_back_test, R.id.btn_submit_test, R.id.iv_share_test})
    public void onViewClicked(View view) {
        // Taps that the fast-click guard rejects are dropped.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_test://返回键
                    finish();
                    break;
                case R.id.iv_share_test://分享
                    final ShareTypeSelectDialog typeSelectDialog = new ShareTypeSelectDialog(TestListActivity.this);
                    typeSelectDialog.show();
                    typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                        @Override
                        public void onClickShareWxFriend() {
                            // Both share targets use the same minimum client version, the one the
                            // SDK defines for timeline support.
                            if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {//判断微信版本
                                // Records in a global which screen started the share before the
                                // request is sent.
                                MyApplication.shareType = "testList";
                                shareWxFriend(0);
                                typeSelectDialog.dismiss();
                            } else {
                                ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                            }
                        }

                        @Override
                        public void onClickShareWxSquare() {
                            if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {//判断微信版本
                                MyApplication.shareType = "testList";
                                shareWxFriend(1);
                                typeSelectDialog.dismiss();
                            } else {
                                ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                            }
                        }
                    });
                    break;
                case R.id.btn_submit_test://提交
                    // Runs the unanswered check, then submits if every question has an answer.
                    saveToServer();
                    break;
            }
        }
    }

    /**
     * Sends the share link to WeChat as a web-page message with a fixed title and the app logo as
     * its thumbnail. In the SDK, scene 0 targets a chat and scene 1 the timeline, matching the two
     * dialog buttons.
     */
    private void shareWxFriend(int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "测试题";
        msg.description = "";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        //设置缩略图
        msg.thumbData = WxUtil.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        api.sendReq(req);
    }

    /**
     * Set once a submission gets a successful HTTP response; it stops `onDestroy` from saving the
     * remaining time.
     */
    private boolean isSaveTest;

    //将做答内容保存到服务器
    private void saveToServer() {
        String unaswerString = "";
        for (int i = 0; i < questions.size(); i++) {
            SubmitQuestionParam.AnswersBean answersBean = submitList.get(i);
            answersBean.setAnswer("");//将原来的数据清空，下面的代码再重新添加
            TestQuestions.DataBean.QuestionsBean questionsBean = questions.get(i);
            List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> itemList = questionsBean.getItems().getItem();
            int queState = questionsBean.getQueState();//0：未作答 1：已作答
            if (queState == 0) {//0:未做答
                if (TextUtils.isEmpty(unaswerString)) {
                    unaswerString = (i + 1) + "";
                } else {
                    unaswerString = unaswerString + "," + (i + 1);//没有做答的题目
                }
            }
            String answer = "";
            for (int j = 0; j < itemList.size(); j++) {
                TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean itemBean = itemList.get(j);
                int ans_state = itemBean.getAns_State();
                if (ans_state == 1) {//已做答
                    if (questionsBean.getQus_Type() == 3) {//判断题的做答
                        String ans_context = itemBean.getAns_Context();
                        if ("正确".equals(ans_context)) {
                            answer = "true";
                        } else if ("错误".equals(ans_context)) {
                            answer = "false";
                        }
                    } else {
                        if (TextUtils.isEmpty(answer)) {
                            answer = itemBean.getAns_ID();
                        } else {
                            answer = answer + "," + itemBean.getAns_ID();
                        }
                    }
                }
            }
            //添加单个题
            questionsBean.setWriteAnswer(answer);
            submitList.get(i).setAnswer(answer);
        }
        //判断是否做答完，没做答提示，做答了就上传
        if (TextUtils.isEmpty(unaswerString)) {
            // Whole seconds since `initData`, e.g. 95400 ms gives 95.
            long testSpan = (System.currentTimeMillis() - startTime) / 1000;//做完该套试题所花费的时间
            submitQuestionParam.setTestSpan((int) testSpan);//保存考试总时长
            submit();
        } else {
            ToastUtils.showLong("您第" + unaswerString + "题没有答完,请先完成答题");
        }
    }

    /**
     * Attaches the answers, shows a progress dialog and posts the submission. A successful HTTP
     * response stops the countdown and marks the test saved before the code is checked. Code 0
     * with a non-empty score opens the result screen and closes this one; code 3 asks for login
     * again, and other codes show the message.
     */
    private void submit() {
        submitQuestionParam.setAnswers(submitList);
        Gson gson = new Gson();
        String json = gson.toJson(submitQuestionParam);
        LogUtils.d("提交测一测的请求参数:" + json);
        //提交请求
        String url = "https://api.learning-host.example:8021/api/Study/TP03";
        showProgressDialog("正在保存考试数据");
        OkGo.<String>post(url)//
                .tag(this)//
                .headers("token", token)//
                .upJson(json)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            // The test is marked saved even when the server code is non-zero, so
                            // closing the screen afterwards skips the remaining-time save.
                            isSaveTest = true;
                            stopCountDown();//停止倒计时
                            LogUtils.d("提交考试题目:" + response.body());
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                if (code == 0) {
                                    String score = commonResponse.getData();
                                    // With an empty score the screen stays open and only the
                                    // progress dialog is dismissed.
                                    if (!TextUtils.isEmpty(score)) {
                                        LogUtils.d("分数:" + score);
                                        Intent intent = new Intent(TestListActivity.this, TestResultActivity.class);
                                        intent.putExtra("score", score);
                                        intent.putExtra("testpaperId", tpId);
                                        intent.putExtra("merchandiseId", merchandiseId);
                                        intent.putExtra("questions", (Serializable) questions);
                                        startActivity(intent);
                                        // Broadcasts a plain string event so that subscribers
                                        // elsewhere can refresh their exam counts.
                                        EventBus.getDefault().post("changExamCount");
                                        finish();
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(TestListActivity.this, commonResponse.getMessage());
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        LogUtils.d("提交考试题目onError:" + response.body());
                    }
                });
    }

    /**
     * 保存考试剩余时间
     */
    private void saveSurplusTime() {
        Gson gson = new Gson();
        String json = gson.toJson(testSurplusTimeParam);
        LogUtils.d("保存剩余时间的请求时间:" + json);
        // Not tagged: onDestroy sends this and then cancels its tagged requests.
        OkGo.<String>post("https://api.learning-host.example:8021/api/Study/TP08")//
                .headers("token", token)//
                .upJson(json)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("保存考试剩余时间:" + response.body());
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                if (code != 0) {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("保存考试剩余时间onError");
                    }
                });
    }

    //答案选择的点击事件
    class AnswerItemOnClickListener implements View.OnClickListener {
        private int questionIndex;
        private int answerIndex;
        private List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> itemsBeen;

        public AnswerItemOnClickListener(int questionIndex, int answerIndex, List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> itemsBeen) {
            this.questionIndex = questionIndex;
            this.answerIndex = answerIndex;
            this.itemsBeen = itemsBeen;
        }

        @Override
        public void onClick(View v) {
            // While answering is blocked, a tap changes no state and only shows the message.
            if (!canTest) {
                ToastUtils.showLong("课程开始10分钟后才能考试");
                return;
            }
            int type = questions.get(questionIndex).getQus_Type();//题的类型
            //重置答案选择标识
            if (type == 1) {//单选
                for (int i = 0; i < itemsBeen.size(); i++) {
                    itemsBeen.get(i).setAns_State(0);
                    imglist.get(questionIndex).get(i).setImageDrawable(getDrawable(R.mipmap.cb_unselect));
                }
                //选中自己的答案
                int answerState = itemsBeen.get(answerIndex).getAns_State();
                if (answerState == 0) {
                    imglist.get(questionIndex).get(answerIndex).setImageDrawable(getDrawable(R.mipmap.cb_select));
                    itemsBeen.get(answerIndex).setAns_State(1);
                    questions.get(questionIndex).setQueState(1);//已经选了，0:未做答 1：已作答
                } else {
                    itemsBeen.get(answerIndex).setAns_State(1);
                    questions.get(questionIndex).setQueState(1);//已经选过了，多次点击不做处理
                }
            } else if (type == 2) {//多选
                int state = itemsBeen.get(answerIndex).getAns_State();//该答案的选中状态
                if (state == 0) {//没有选，就进行选中
                    imglist.get(questionIndex).get(answerIndex).setImageDrawable(getDrawable(R.mipmap.rb_check));
                    itemsBeen.get(answerIndex).setAns_State(1);
                    questions.get(questionIndex).setQueState(1);//已经选了，0:未做答 1：已作答
                } else {//该答案已经选中，就取消选中
                    imglist.get(questionIndex).get(answerIndex).setImageDrawable(getDrawable(R.mipmap.rb_uncheck));
                    itemsBeen.get(answerIndex).setAns_State(0);
                    questions.get(questionIndex).setQueState(0);//重新赋值做答状态：0:未做答 1：已作答
                    //循环判断是否还有做答
                    for (int j = 0; j < itemsBeen.size(); j++) {
                        int state1 = itemsBeen.get(j).getAns_State();
                        if (state1 == 1) {
                            //还有选中的答案,就返回
                            questions.get(questionIndex).setQueState(1);//已经选了，0:未做答 1：已作答
                            return;
                        }
                    }
                }
            } else if (type == 3) {//判断
                for (int i = 0; i < itemsBeen.size(); i++) {
                    itemsBeen.get(i).setAns_State(0);
                    imglist.get(questionIndex).get(i).setImageDrawable(getDrawable(R.mipmap.cb_unselect));
                }
                //选中自己的答案
                int answerState = itemsBeen.get(answerIndex).getAns_State();
                if (answerState == 0) {
                    imglist.get(questionIndex).get(answerIndex).setImageDrawable(getDrawable(R.mipmap.cb_select));
                    itemsBeen.get(answerIndex).setAns_State(1);
                    questions.get(questionIndex).setQueState(1);//已经选了，0:未做答 1：已作答
                } else {
                    itemsBeen.get(answerIndex).setAns_State(1);
                    questions.get(questionIndex).setQueState(1);//已经选过了，多次点击不做处理
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isSaveTest) {
            saveSurplusTime();
            stopCountDown();//停止倒计时
        }
        /*====================添加记录====================*/
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("测一测");
        pageTable.setPageId("9");
        pageTable.setIdentification("ceyice");
        pageTable.setClassName("TestListActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex = MyApplication.pageIndex + 1;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Turns the millisecond stay since `inTimeMills` into seconds for the leave row.
        double second = ArithUtil.div(outTimeMills - inTimeMills, 1000.0, 3);
        pageTable.setTimestamp(outTimeMills / 1000 + "");
        pageTable.setSecond(second + "");
        pageTable.setRemark("");
        // Uses the same `lifeId` as the entry row, built from the same entry time.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
        // Cancels every request tagged with this activity; the remaining-time save above has no
        // tag.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows the result screen after an exam: the score, the finish time, a review of each question
 * with its answers, and an exam certificate that can be saved or shared to WeChat. onCreate binds
 * the views and reads the token and intent extras in initData, then starts two independent POST
 * requests. The settings response decides what is visible, and only when analysis is allowed does
 * initOtherData turn the passed-in questions into review rows, split into an all list and a wrong
 * list. The certificate response stores the image URL and starts a background download into bmp,
 * which the click handler later reads when sharing. Every request is tagged with the activity and
 * cancelled in onDestroy.
 */
package com.mimevia.pttlearn.ui.activity.test;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ExamCertificate;
import com.mimevia.pttlearn.bean.QuestionBean;
import com.mimevia.pttlearn.bean.TestIsVisiable;
import com.mimevia.pttlearn.bean.TestQuestions;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.TestResultRvAdapter;
import com.mimevia.pttlearn.ui.adapter.TestResultSimpleRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.dialog.CertificateDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TestResultActivity extends BaseActivity {
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_test_score)
    TextView tvTestScore;
    @BindView(R.id.tv_score_text)
    TextView tvScoreText;//分数单位
    @BindView(R.id.tv_finish_test_time)
    TextView tvFinishTestTime;
    @BindView(R.id.rv_answer_analyze)
    MyRecyclerView rvAnswerAnalyze;
    @BindView(R.id.btn_all_question)
    Button btnAllQuestion;
    @BindView(R.id.btn_wrong_question)
    Button btnWrongQusetion;
    @BindView(R.id.tv_teacher_hide_answer)
    TextView tvTeacherHideAnswerText; // 老师隐藏正确答案及分析
    @BindView(R.id.llt_all_question_or_wrong_question)
    LinearLayout lltAllQuestionOrWrongQuestion;//全部试题 和错题切换按钮的界面,根据老师设定判断是否显示

    private String token;
    /**
     * Raw score text from the intent, put on screen only when the settings response allows it.
     */
    private String score;
    /**
     * Comes from the intent as a Serializable extra, and initOtherData iterates it without a null
     * check, so the starting screen must always supply it.
     */
    private List<TestQuestions.DataBean.QuestionsBean> questions;
    /**
     * Holds the letter for each option position, so the option at index j is named by the letter
     * at index j.
     */
    private List<String> optionABCDList;//答案选项 ABCD

    private List<QuestionBean> questionAnswerList;//试题和答案
    /**
     * Holds a subset of the same QuestionBean instances that are in questionAnswerList, not
     * copies.
     */
    private List<QuestionBean> wrongList;//错题

    private TestResultRvAdapter resultRvAdapter;

    /**
     * Starts false, meaning the full list is shown. The two watch methods act only when this flag
     * changes, so tapping the tab that is already active does nothing.
     */
    private boolean watchWrongQuestion;//是否观看错误试题

    /**
     * Set once in initOtherData so that every later list swap picks the same adapter type,
     * detailed or simple.
     */
    private boolean showWrongDetail;//老师是否允许查看详细解析

    private int testpaperId;
    private int merchandiseId;

    /**
     * Stays empty until the certificate request succeeds; the click handler treats empty as "still
     * loading".
     */
    private String certificateUrl;//证书图片url
    private IWXAPI api;//微信api

    /**
     * Written by the background download thread, read by shareWxFriend and recycled in onDestroy.
     */
    private Bitmap bmp;//证书图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        // Must run before initData, because initData writes the finish time into tvFinishTestTime.
        ButterKnife.bind(this);
        initImmersionBar();
        // Sets token, testpaperId and merchandiseId, which both requests below read, so it has to
        // come first.
        initData();
        //获取试卷是解析是否可见
        getTestVisiable();
        //获取证书
        getCertificate();

    }

    /**
     * 初始化数据
     */
    private void initData() {
        //微信api
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        //获取token
        token = SPUtils.getString(this, "TOKEN", "");
        Intent intent = getIntent();
        score = intent.getStringExtra("score");
        // Defaults to 0 when the extra is missing, and is used only by the certificate request.
        testpaperId = intent.getIntExtra("testpaperId", 0);
        // Defaults to 0 when the extra is missing, and is used only by the settings request.
        merchandiseId = intent.getIntExtra("merchandiseId", 0);
        //将考试的所有试题和答案传过来
        questions = (List<TestQuestions.DataBean.QuestionsBean>) intent.getSerializableExtra("questions");
        //选项
        optionABCDList = new ArrayList<>();
        // Eleven letters, A to K, so a question with more than eleven options would call get past
        // the end of this list in initOtherData.
        optionABCDList.add("A");
        optionABCDList.add("B");
        optionABCDList.add("C");
        optionABCDList.add("D");
        optionABCDList.add("E");
        optionABCDList.add("F");
        optionABCDList.add("G");
        optionABCDList.add("H");
        optionABCDList.add("I");
        optionABCDList.add("J");
        optionABCDList.add("K");

        // Filled only by initOtherData, so both lists stay empty when the teacher hides the
        // analysis.
        questionAnswerList = new ArrayList<>();
        wrongList = new ArrayList<>();


        //时间格式化
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //现在时间
        long currentTime = System.currentTimeMillis();
        // The finish time is the moment this screen opens, shown in 24-hour year-month-day
        // hour:minute:second form.
        Date date = new Date(currentTime);
        tvFinishTestTime.setText(formatter.format(date));


    }

    /**
     * 获取试卷是否可见
     */
    private void getTestVisiable() {
        // Requests the teacher's display settings for this merchandiseId, sending the stored login
        // token as a header.
        String url = "https://learn.example:8021/api/Study/TP07?merchandiseId=" + merchandiseId;
        PostRequest request = OkGo.<String>post(url)
                .tag(this)
                .headers("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取试卷是否可见:" + response.body());
                // Views change only for a successful HTTP response whose code is 0. In every other
                // case the layout defaults stay and the outcome is only logged.
                if (response.isSuccessful()) {
                    // getData is used below without a null check, so a code-0 reply is expected to
                    // carry a data object.
                    TestIsVisiable testIsVisiable = new Gson().fromJson(response.body(), TestIsVisiable.class);
                    if (testIsVisiable != null) {
                        if (testIsVisiable.getCode() == 0) {

                            TestIsVisiable.DataBean data = testIsVisiable.getData();

                            // Only the exact string "1" shows the score; any other value,
                            // including null, hides both the score and its unit.
                            if ("1".equals(data.getIsShowScore())) {//是否显示分数,1显示
                                tvTestScore.setVisibility(View.VISIBLE);
                                tvTestScore.setText(score);
                                tvScoreText.setVisibility(View.VISIBLE);
                            } else {
                                tvTestScore.setVisibility(View.GONE);
                                tvScoreText.setVisibility(View.GONE);
                            }

                            // When analysis is allowed, the tab row and the list are shown and the
                            // rows are built. Otherwise they are hidden along with the tabs, so
                            // the empty lists can never be reached.
                            if ("1".equals(data.getIsShowAnalyse())) {//是否允许考生查看解析,1允许,0不允许
                                tvTeacherHideAnswerText.setVisibility(View.GONE);
                                lltAllQuestionOrWrongQuestion.setVisibility(View.VISIBLE);
                                rvAnswerAnalyze.setVisibility(View.VISIBLE);

                                //获取试题与答案的数据
                                initOtherData(data.getIsShowWrong());

                            } else {//老师隐藏正确答案及分析
                                tvTeacherHideAnswerText.setVisibility(View.VISIBLE);
                                lltAllQuestionOrWrongQuestion.setVisibility(View.GONE);
                                rvAnswerAnalyze.setVisibility(View.GONE);
                            }


                        } else {
                            LogUtils.d("获取试卷是否可见:" + testIsVisiable.getMessage());
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取试卷是否可见onError");
            }
        });
    }

    /**
     * 初始化试题答案的数据
     */
    private void initOtherData(String isShowWrong) {
        // Builds one QuestionBean per question, copying the title, type, Qus_Number, explanation
        // and a fresh copy of every option.
        for (int i = 0; i < questions.size(); i++) {
            TestQuestions.DataBean.QuestionsBean question = questions.get(i);
            //一个试题和答案
            QuestionBean questionAnswer = new QuestionBean();
            questionAnswer.setQusTitle(question.getQus_Title());
            questionAnswer.setQusType(question.getQus_Type());
            questionAnswer.setScore(question.getQus_Number());
            questionAnswer.setAnalyze(question.getQus_Explain());

            //添加选项结果
            List<QuestionBean.ItemBean> itemBeans = new ArrayList<>();

            String answerOptions = "";//试题正确选项
            List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> items = question.getItems().getItem();

            String choiceOption = "";//用户选择的答案
            for (int j = 0; j < items.size(); j++) {
                TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean itemBean = items.get(j);
                // Correct letters are joined with commas in option order; for example, options 0
                // and 2 correct gives "A,C".
                if (itemBean.isAns_IsCorrect()) { //获取正确答案
                    if (TextUtils.isEmpty(answerOptions)) {
                        answerOptions = optionABCDList.get(j);
                    } else {
                        answerOptions = answerOptions + "," + optionABCDList.get(j);
                    }

                }

                int ans_state = itemBean.getAns_State();//获取选项结果 0   未选择  //1   已选择

                // Selected letters are built the same way and in the same option order, so the two
                // strings can be compared directly.
                if (ans_state == 1) {
                    if (TextUtils.isEmpty(choiceOption)) {
                        choiceOption = optionABCDList.get(j);
                    } else {
                        choiceOption = choiceOption + "," + optionABCDList.get(j);
                    }
                }

                // Each option is copied field by field into the review model, keeping both the
                // correct flag and the selection state for the adapters.
                QuestionBean.ItemBean tanQuestionAnswerItem = new QuestionBean.ItemBean();
                tanQuestionAnswerItem.setAns_Context(itemBean.getAns_Context());
                tanQuestionAnswerItem.setAns_ID(itemBean.getAns_ID());
                tanQuestionAnswerItem.setAns_IsCorrect(itemBean.isAns_IsCorrect());
                tanQuestionAnswerItem.setAns_State(ans_state);
                tanQuestionAnswerItem.setQus_ID(itemBean.getQus_ID());
                tanQuestionAnswerItem.setQus_UID(itemBean.getQus_UID());
                tanQuestionAnswerItem.setTempProperty(itemBean.getTempProperty());
                itemBeans.add(tanQuestionAnswerItem);


            }

            questionAnswer.setItemBeans(itemBeans);
            questionAnswer.setAnswerOptions(answerOptions);
            questionAnswerList.add(questionAnswer);

            // A question is wrong when the two letter strings differ. With correct "A,C", choosing
            // only A gives "A", which is wrong, and choosing nothing gives "", which is also
            // wrong. A question with no correct option and no selection gives "" on both sides, so
            // it is not counted.
            if (!choiceOption.equals(answerOptions)) {
                wrongList.add(questionAnswer);
            }


        }

        // The avatar URL comes from preferences. It is loaded circle-cropped only when it is
        // non-empty and the activity is still alive, because this runs from a network callback.
        String headIcon = SPUtils.getString(this, "HEAD_ICON", "");
        //加载头像
        if (!TextUtils.isEmpty(headIcon) && ActivityUtils.isActivityAlive(this))
            Glide.with(this).load(headIcon).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeadIcon);

        rvAnswerAnalyze.setLayoutManager(new LinearLayoutManager(this));
        // Remembered so that watchAllQuestion and watchWrongQuestion rebuild the list with the
        // same adapter type.
        showWrongDetail = "1".equals(isShowWrong);
        //获取解析并展示
        if ("1".equals(isShowWrong)) {

            resultRvAdapter = new TestResultRvAdapter(questionAnswerList, this);
            rvAnswerAnalyze.setAdapter(resultRvAdapter);
        } else {
            TestResultSimpleRvAdapter adapter = new TestResultSimpleRvAdapter(questionAnswerList, this);
            rvAnswerAnalyze.setAdapter(adapter);
        }


    }

    /**
     * 获取考试证书
     */
    private void getCertificate() {
        // Requests the certificate for this test paper, using the same token header as the
        // settings request.
        String url = "https://learn.example:8021/api/Study/TP04?testpaperId=" + testpaperId;
        PostRequest request = OkGo.<String>post(url)
                .tag(this)
                .headers("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Runs on every success callback, before the body is checked.
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    LogUtils.d("考试证书:" + response.body());
                    ExamCertificate examCertificate = new Gson().fromJson(response.body(), ExamCertificate.class);
                    if (examCertificate != null) {
                        int code = examCertificate.getCode();
                        // Code 0 carries the data, code 3 hands the server message to
                        // ReLoginUtils, and any other code shows that message as a toast.
                        if (code == 0) {
                            ExamCertificate.DataBean data = examCertificate.getData();

                            if (data != null) {
                                //证书图片url
                                certificateUrl = data.getCertificateUrl();
                                // certificateUrl is set before the download finishes, so the view
                                // and save actions work at once. Sharing, however, shows the
                                // load-failed toast until bmp is filled.
                                if (!TextUtils.isEmpty(certificateUrl)) {
                                    //先把证书下载下来，因为分享到微信的图片是Bitmap格式
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on a plain thread because
                                            // decodeUriAsBitmapFromNet uses a blocking
                                            // HttpURLConnection.
                                            decodeUriAsBitmapFromNet(certificateUrl);
                                        }
                                    }).start();
                                }

                            }

                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(TestResultActivity.this, examCertificate.getMessage());

                        } else {
                            ToastUtils.showLong(examCertificate.getMessage());
                        }
                    }

                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
                LogUtils.d("考试证书onError:" + response.body());
            }
        });

    }

    @OnClick({R.id.btn_wrong_question, R.id.btn_all_question, R.id.iv_back_test_result, R.id.btn_watch_certificate,
            R.id.btn_walk})
    public void onViewClicked(View view) {
        // A click that isFastClick reports as too quick is dropped for all five buttons.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.btn_wrong_question://查看错题
                    watchWrongQuestion();
                    break;
                case R.id.btn_all_question://全部试题
                    watchAllQuestion();
                    break;
                case R.id.iv_back_test_result://返回
                    finish();
                    break;
                case R.id.btn_watch_certificate://查看证书
                    // An empty URL means the certificate request has not succeeded or returned no
                    // URL, so the dialog is not opened.
                    if (TextUtils.isEmpty(certificateUrl)) {
                        ToastUtils.showLong("正在加载证书,请稍后");
                    } else {
                        CertificateDialog certificateDialog = new CertificateDialog(this, certificateUrl);
                        certificateDialog.show();
                        //设置监听事件
                        certificateDialog.setOnClickListener(new CertificateDialog.CertificateClickListener() {
                            @Override
                            public void onClickSave() {//保存图片
                                // Checks the URL again inside the dialog listener before
                                // downloading the image to the device.
                                if (TextUtils.isEmpty(certificateUrl)) {
                                    ToastUtils.showLong("正在获取证书,请稍后");
                                } else {
                                    saveToPhone();
                                }
                            }

                            @Override
                            public void onClickShareWxFriend() {//分享到微信
                                // Both share targets need the installed WeChat API level to be at
                                // least the timeline-supported constant; otherwise the user is
                                // asked to upgrade.
                                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                                    // Records in application-wide state that the pending share is
                                    // a certificate, before the request is sent.
                                    MyApplication.shareType = "certificate";
                                    //分享到微信好友
                                    shareWxFriend(0);
                                } else {
                                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                                }

                            }

                            @Override
                            public void onClickShareFriendSquare() {//分享到微信朋友圈
                                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                                    MyApplication.shareType = "certificate";
                                    //分享到微信朋友圈
                                    shareWxFriend(1);
                                } else {
                                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                                }

                            }
                        });

                    }

                    break;
                // Behaves like the back arrow and just closes the screen.
                case R.id.btn_walk://走一走
                    finish();
                    break;
                default:
            }
        }
    }


    /**
     * 分享图片到微信
     */
    private void shareWxFriend(int scene) {//scene 为0 分享到微信好友 ,为1分享到微信朋友圈
        // Nothing is sent and a message is shown if the background download has not produced a
        // bitmap yet or decoding returned null.
        if (bmp != null) {
            //初始化WXImageObject和WXMediaMessage对象
            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;
            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 150, true);
            // The thumbnail is a 100 by 150 pixel scaled copy of the certificate, turned into
            // bytes by WxUtil.
            msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Uses the current time in milliseconds as the transaction id, so each share request
            // has its own tag.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = scene;
            //调用api接口发送数据到微信

            api.sendReq(req);
        } else {
            ToastUtils.showLong("证书图片加载失败,请稍后重试");
        }

    }


    /**
     * 下载证书到内存
     */
    private void decodeUriAsBitmapFromNet(String url) {
        // Leaves bmp untouched on a malformed URL or an IOException. If decodeStream cannot read
        // an image, it returns null and bmp becomes null, which makes sharing show its failure
        // toast.
        URL fileUrl = null;
        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) fileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片到手机
     */
    private void saveToPhone() {
        // Downloads the certificate a second time through OkGo into a file, separately from the
        // in-memory bmp, with a progress dialog shown until success or error.
        showProgressDialog("正在保存图片");
        GetRequest<File> request = OkGo.<File>get(certificateUrl)
                .tag(this);
        request.execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                String absolutePath = file.getAbsolutePath();
                LogUtils.d("保存图片:成功");
                // The dialog is dismissed, the saved path is shown in a toast and the media
                // library is updated only for a successful response.
                if (response != null && response.isSuccessful()) {
                    dismissProgressDialog();
                    ToastUtils.showLong("图片保存成功,保存在" + absolutePath);
                    //更新媒体库
                    updatePhotoMedia(file, TestResultActivity.this);
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                LogUtils.d("下载证书图片Progress:" + progress.totalSize + ",currentSize:" + progress.currentSize);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                dismissProgressDialog();
                LogUtils.d("下载证书图片onError:" + response.body());
            }
        });
    }


    /**
     * Broadcasts a media-scanner intent with the file URI so that the saved image can appear in
     * the device gallery.
     */
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);

    }


    /**
     * 观看全部试题
     */
    private void watchAllQuestion() {
        // Acts only when the wrong-question tab is active. It swaps the button colors, then
        // rebuilds the adapter over the full list, detailed or simple according to
        // showWrongDetail.
        if (watchWrongQuestion) {
            btnAllQuestion.setBackgroundColor(getResources().getColor(R.color.greenBtn));
            btnWrongQusetion.setBackground(getDrawable(R.drawable.shape_gray_line_bg));
            watchWrongQuestion = false;

            btnAllQuestion.setTextColor(getResources().getColor(R.color.white));
            btnWrongQusetion.setTextColor(getResources().getColor(R.color.textBlackSecond));

            if (showWrongDetail) {
                resultRvAdapter = new TestResultRvAdapter(questionAnswerList, this);
                rvAnswerAnalyze.setAdapter(resultRvAdapter);
            } else {
                rvAnswerAnalyze.setAdapter(new TestResultSimpleRvAdapter(questionAnswerList, this));
            }
        }
    }

    /**
     * 观看错误试题
     */
    private void watchWrongQuestion() {
        // Mirrors watchAllQuestion: it acts only from the all-questions tab and rebuilds the
        // adapter over wrongList.
        if (!watchWrongQuestion) {
            btnWrongQusetion.setBackgroundColor(getResources().getColor(R.color.greenBtn));
            btnAllQuestion.setBackground(getDrawable(R.drawable.shape_gray_line_bg));
            watchWrongQuestion = true;

            btnWrongQusetion.setTextColor(getResources().getColor(R.color.white));
            btnAllQuestion.setTextColor(getResources().getColor(R.color.textBlackSecond));

            if (showWrongDetail) {
                resultRvAdapter = new TestResultRvAdapter(wrongList, this);

                rvAnswerAnalyze.setAdapter(resultRvAdapter);
            } else {
                rvAnswerAnalyze.setAdapter(new TestResultSimpleRvAdapter(wrongList, this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, so that no callback touches views
        // after the screen is destroyed.
        OkGo.getInstance().cancelTag(this);

        // Frees the certificate bitmap's pixel memory once the screen is gone.
        if (bmp != null) {
            bmp.recycle();
        }


    }
}

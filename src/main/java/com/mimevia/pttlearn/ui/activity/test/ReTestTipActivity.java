/*
 * Shows the outcome of a finished test: the score, the finish time, an answer review list and a
 * certificate image that can be viewed, saved or shared to WeChat. initData reads the result from
 * the launching intent and, when a certificate URL is present, downloads the image on a worker
 * thread into bmp; bmp is guarded by bmpLock and released in onDestroy. getTestVisiable asks the
 * server whether the score and the analysis may be shown, and when analysis is allowed it calls
 * initOtherData. initOtherData turns the intent's questions into an all-questions list and a
 * wrong-answers list. The all/wrong buttons then swap which list the RecyclerView shows, with the
 * adapter type fixed by showWrongDetail.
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

public class ReTestTipActivity extends BaseActivity {
    // 微信支持分享到朋友圈的最低版本
    private static final int TIMELINE_SUPPORTED_VERSION = 553779201;
    @BindView(R.id.tv_test_score)
    TextView tvTestScore;
    @BindView(R.id.btn_retest)
    Button btnRetest;
    @BindView(R.id.tv_score_text)
    TextView tvScoreText;
    @BindView(R.id.rv_answer_analyze)
    MyRecyclerView rvAnswerAnalyze;
    @BindView(R.id.tv_finish_test_time)
    TextView tvFinishTestTime;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.btn_wrong_question)
    Button btnWrongQusetion;
    @BindView(R.id.btn_all_question)
    Button btnAllQuestion;
    @BindView(R.id.llt_all_question_or_wrong_question)
    LinearLayout lltAllQuestionOrWrongQuestion;
    @BindView(R.id.tv_teacher_hide_answer)
    TextView tvTeacherHideAnswerText;
    /**
     * Written by the download thread and read on the main thread, so every access goes through
     * bmpLock. destroyed is checked under the same lock, so a download that ends after onDestroy
     * recycles its bitmap instead of storing it.
     */
    private Bitmap bmp;
    private final Object bmpLock = new Object();
    private boolean destroyed;
    /**
     * Stays false until initOtherData reads the server flag, so the simple adapter is used until
     * then.
     */
    private boolean showWrongDetail;
    private String token;
    private double score;
    private String tagId;
    private String tagName;
    /**
     * True while the list shows wrongList. It starts false to match the all-questions default, and
     * each watch method returns early when its mode is already active.
     */
    private boolean watchWrongQuestion;
    private String certificateUrl;
    private int testpaperId;
    /**
     * Letters indexed by option position, eleven entries A to K; initOtherData looks up
     * items.get(j)'s letter with the same j, so it supports at most eleven options per question.
     */
    private List<String> optionABCDList;
    private List<TestQuestions.DataBean.QuestionsBean> questions;
    /**
     * Both lists are filled only by initOtherData, which appends without clearing; wrongList holds
     * the same QuestionBean objects as this list.
     */
    private List<QuestionBean> questionAnswerList;
    private List<QuestionBean> wrongList;
    private TestResultRvAdapter resultRvAdapter;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_retest_tip);
        // Binding must follow setContentView so the annotated fields resolve, and initData writes
        // to those fields, so it comes after.
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this,"YOUR_WX_APP_ID",false);
        //应用注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        // Read from SharedPreferences with an empty default and sent as the token header on both
        // server requests.
        token = SPUtils.getString(this,"TOKEN","");
        Intent intent = getIntent();
        // Missing extras fall back to 0 for score and testpaperId and to null for the strings.
        score = intent.getDoubleExtra("score", 0);
        tagId = intent.getStringExtra("tagId");
        tagName = intent.getStringExtra("tagName");
        certificateUrl = intent.getStringExtra("certificateUrl");
        testpaperId = intent.getIntExtra("testpaperId", 0);
        // Unchecked cast of the serialized list; initOtherData iterates it without a null check,
        // so this extra must be present before that runs.
        questions = (List<TestQuestions.DataBean.QuestionsBean>) intent.getSerializableExtra("questions");
        tvTestScore.setVisibility(View.VISIBLE);
        // Concatenation formats the double as Java prints it, so a score of 85 appears as "85.0".
        tvTestScore.setText(score+"");
        tvScoreText.setVisibility(View.VISIBLE);
        // The download uses HttpURLConnection, which Android forbids on the main thread, so it
        // runs on a new thread and only leaves its result in bmp.
        if (!TextUtils.isEmpty(certificateUrl)){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    decodeUriAsBitmapFromNet(certificateUrl);
                }
            }).start();
        }
        optionABCDList = new ArrayList<>();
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
        // These start empty and stay empty until initOtherData runs; until then a switch with the
        // all/wrong buttons shows an empty list.
        questionAnswerList = new ArrayList<>();
        wrongList = new ArrayList<>();
        //完成时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The finish time shown is the moment this screen is set up, formatted with the device's
        // default locale and time zone.
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String finishTime = dateFormat.format(curDate);
        tvFinishTestTime.setText(finishTime);
    }

    /**
     * 判断是否可见
     */
    private void getTestVisiable() {
        // Tagged with this activity, so onDestroy's cancelTag drops the request if the screen
        // closes first.
        String tagUrl = "https://api.example:8021/api/Study/TagTestPaperStateByTagId?tagId=" + tagId;
        ((PostRequest) OkGo.post(tagUrl).tag(this)
                .headers("token", token))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取试卷是否可见:"+response.body());
                        if (response.isSuccessful()){
                            Gson gson = new Gson();
                            TestIsVisiable testIsVisiable = gson.fromJson(response.body(), TestIsVisiable.class);
                            if (testIsVisiable!=null){
                                int code = testIsVisiable.getCode();
                                // Code 0 means the flags can be applied; any other code is only
                                // logged and leaves the views as initData set them.
                                if (code==0){
                                    TestIsVisiable.DataBean data = testIsVisiable.getData();
                                    // Only the exact string "1" shows the score; any other value,
                                    // null included, hides it.
                                    if ("1".equals(data.getIsShowScore())){//允许显示分数
                                        tvTestScore.setVisibility(View.VISIBLE);
                                        tvTestScore.setText(score+"");
                                        tvScoreText.setVisibility(View.VISIBLE);
                                    }else {//老师隐藏分数
                                        tvTestScore.setVisibility(View.GONE);
                                        tvScoreText.setVisibility(View.GONE);
                                    }
                                    if ("1".equals(data.getIsShowAnalyse())){//允许显示答案解析
                                        tvTeacherHideAnswerText.setVisibility(View.GONE);
                                        // When analysis is allowed, the toggle buttons and the
                                        // list appear and the answer lists are built, with
                                        // isShowWrong choosing the detailed or the simple adapter.
                                        lltAllQuestionOrWrongQuestion.setVisibility(View.VISIBLE);
                                        rvAnswerAnalyze.setVisibility(View.VISIBLE);
                                        //初始化答案数据
                                        initOtherData(data.getIsShowWrong());
                                    }else {//老师隐藏答案解析
                                        tvTeacherHideAnswerText.setVisibility(View.VISIBLE);
                                        lltAllQuestionOrWrongQuestion.setVisibility(View.GONE);
                                        rvAnswerAnalyze.setVisibility(View.GONE);
                                    }
                                }else {
                                    LogUtils.d("获取试卷是否可见:"+testIsVisiable.getMessage());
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
     * For every question, builds a QuestionBean with copies of its items plus two comma-joined
     * letter strings: the correct options and the options the user chose (Ans_State 1). Both
     * strings are built in the same j order, so the same set of options always gives the same
     * text. A question whose two strings differ also goes into wrongList.
     */
    private void initOtherData(String isShowWrongData) {
        for (int i = 0; i < questions.size(); i++) {
            TestQuestions.DataBean.QuestionsBean questionsBean = questions.get(i);
            QuestionBean questionBean = new QuestionBean();
            questionBean.setQusTitle(questionsBean.getQus_Title());
            questionBean.setQusType(questionsBean.getQus_Type());
            questionBean.setScore(questionsBean.getQus_Number());
            questionBean.setAnalyze(questionsBean.getQus_Explain());
            List<QuestionBean.ItemBean> itemBeans = new ArrayList<>();
            List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> items = questionsBean.getItems().getItem();
            String rightAnswer = "";
            String optionAnswer = "";
            // Example: correct items at j=0 and j=2 give rightAnswer "A,C"; if the user chose only
            // j=0, optionAnswer is "A", the strings differ and the question counts as wrong.
            for (int j = 0; j < items.size(); j++) {
                TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean itemBean = items.get(j);
                if (itemBean.isAns_IsCorrect()) {//正确答案
                    if (TextUtils.isEmpty(rightAnswer)){
                        rightAnswer = optionABCDList.get(j);
                    }else {
                        rightAnswer = rightAnswer + "," + optionABCDList.get(j);
                    }
                }
                int ans_State = itemBean.getAns_State();
                if (ans_State == 1) {//用户选择答案
                    if (TextUtils.isEmpty(optionAnswer)){
                        optionAnswer = optionABCDList.get(j);
                    }else {
                        optionAnswer = optionAnswer + "," + optionABCDList.get(j);
                    }
                }
                QuestionBean.ItemBean item = new QuestionBean.ItemBean();
                item.setAns_Context(itemBean.getAns_Context());
                item.setAns_ID(itemBean.getAns_ID());
                item.setAns_IsCorrect(itemBean.isAns_IsCorrect());
                item.setAns_State(ans_State);
                item.setQus_ID(itemBean.getQus_ID());
                item.setQus_UID(itemBean.getQus_UID());
                item.setTempProperty(itemBean.getTempProperty());
                itemBeans.add(item);
            }
            questionBean.setItemBeans(itemBeans);
            // Only the correct letters are stored on the bean; the user's choice survives only
            // through each item's Ans_State.
            questionBean.setAnswerOptions(rightAnswer);
            questionAnswerList.add(questionBean);
            // An unanswered question has optionAnswer "" and is wrong, unless it also has no
            // correct item, in which case both strings are "" and it is not.
            if (!optionAnswer.equals(rightAnswer)){//选择错误,添加到错题集
                wrongList.add(questionBean);
            }
        }
        String headIcon = SPUtils.getString(ReTestTipActivity.this, "HEAD_ICON", "");
        // The alive check keeps Glide from loading into an activity that is finishing or
        // destroyed, which Glide.with rejects.
        if (!TextUtils.isEmpty(headIcon)&&ActivityUtils.isActivityAlive(ReTestTipActivity.this)) {
            Glide.with(ReTestTipActivity.this).load(headIcon)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivHeadIcon);
        }
        rvAnswerAnalyze.setLayoutManager(new LinearLayoutManager(this));
        // This flag chooses the adapter, here and on each switch with the all/wrong buttons.
        showWrongDetail = "1".equals(isShowWrongData);
        if (showWrongDetail){//默认显示全部
            resultRvAdapter = new TestResultRvAdapter(questionAnswerList, this);
            rvAnswerAnalyze.setAdapter(resultRvAdapter);
        }else {//隐藏错题
            TestResultSimpleRvAdapter testResultSimpleRvAdapter = new TestResultSimpleRvAdapter(questionAnswerList, this);
            rvAnswerAnalyze.setAdapter(testResultSimpleRvAdapter);
        }
    }

    /**
     * 获取证书
     */
    private void getCertificate() {
        // On code 0 with data, replaces certificateUrl and starts a new download; code 3 passes
        // the message to ReLoginUtils and other codes show it as a toast. The progress dialog is
        // dismissed on success and on error alike.
        String url = "https://api.example:8021/api/Study/TP04?testpaperId=" + testpaperId;
        ((PostRequest) OkGo.post(url).tag(this)
                .headers("token", token))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        if (response.isSuccessful()){
                            LogUtils.d("考试证书:"+response.body());
                            Gson gson = new Gson();
                            ExamCertificate examCertificate = gson.fromJson(response.body(), ExamCertificate.class);
                            if (examCertificate!=null){
                                int code = examCertificate.getCode();
                                if (code==0){
                                    ExamCertificate.DataBean data = examCertificate.getData();
                                    if (data!=null) {
                                        certificateUrl = data.getCertificateUrl();
                                        if (!TextUtils.isEmpty(certificateUrl)){
                                            // Each successful reply starts its own thread, so bmp
                                            // ends up holding whichever download finishes last.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    decodeUriAsBitmapFromNet(certificateUrl);
                                                }
                                            }).start();
                                        }
                                    }
                                }else if (code==3){
                                    ReLoginUtils.needReLogin(ReTestTipActivity.this,examCertificate.getMessage());
                                }else {
                                    ToastUtils.showLong(examCertificate.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        LogUtils.d("考试证书onError:"+response.body());
                    }
                });
    }

    @OnClick({R.id.iv_back_test_result, R.id.btn_wrong_question,R.id.btn_all_question, R.id.btn_watch_certificate,R.id.btn_retest})
    public void onViewClicked(View view) {
        // The fast-click guard drops rapid repeat taps before any case runs.
        if (BtnFastClickUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_back_test_result:
                finish();
                break;
            case R.id.btn_watch_certificate:
                // The URL is empty until the intent or getCertificate supplies one, so the dialog
                // is not opened before then.
                if (TextUtils.isEmpty(certificateUrl)){
                    ToastUtils.showLong("正在加载证书,请稍后");
                }else {
                    CertificateDialog certificateDialog = new CertificateDialog(this,certificateUrl);
                    certificateDialog.show();
                    certificateDialog.setOnClickListener(new CertificateDialog.CertificateClickListener() {
                        @Override
                        public void onClickSave() {
                            if (TextUtils.isEmpty(certificateUrl)){
                                ToastUtils.showLong("正在获取证书,请稍后");
                            }else {
                                saveToPhone();
                            }
                        }

                        @Override
                        public void onClickShareWxFriend() {
                            // Both share buttons require the installed WeChat's supported API
                            // level to reach TIMELINE_SUPPORTED_VERSION before sending.
                            int wxSdkVersion = api.getWXAppSupportAPI();
                            if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
                                MyApplication.shareType = "certificate";
                                // Scene 0 is SendMessageToWX.Req.WXSceneSession, a chat; the next
                                // handler passes 1, WXSceneTimeline, the moments feed.
                                shareWxFriend(0);
                            }else {
                                ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                            }
                        }

                        @Override
                        public void onClickShareFriendSquare() {
                            int wxSdkVersion = api.getWXAppSupportAPI();
                            if (wxSdkVersion >= TIMELINE_SUPPORTED_VERSION) {
                                MyApplication.shareType = "certificate";
                                shareWxFriend(1);
                            }else {
                                ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                            }
                        }
                    });
                }
                break;
            case R.id.btn_wrong_question://只看错题
                watchWrongQuestion();
                break;
            case R.id.btn_all_question://所有题目
                watchAllQuestion();
                break;
            case R.id.btn_retest://再测一次
                startActivity(new Intent(this, TestListTrainingActivity.class)
                        .putExtra("tagId", tagId)
                        .putExtra("tagName", tagName)
                        .putExtra("highScore", score));
                break;
            default:
                break;
        }
    }

    /**
     * Copies the bmp reference under the lock and builds the message outside it; if the download
     * has not finished yet, bmp is null and nothing is sent, with no message to the user.
     */
    private void shareWxFriend(int scene) {
        Bitmap bmp;
        synchronized (bmpLock){
            bmp = this.bmp;
        }
        if (bmp!=null){
            WXImageObject imageObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObj;
            // The thumbnail is a 100x150 scaled copy of the certificate, turned into bytes by
            // WxUtil for the message preview.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 150, true);
            msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = scene;
            api.sendReq(req);
        }
    }
    /**
     * Runs on a worker thread and writes bmp under bmpLock, unless the screen is already destroyed.
     * On an IOException bmp keeps its previous value. decodeStream returns null when the body is
     * not a decodable image.
     */
    private void decodeUriAsBitmapFromNet(String path){
        URL url = null;
        try {
            url = new URL(path);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL ends the download with bmp unchanged.
            return;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            // The whole response body is decoded in one call; the lock is taken only afterwards,
            // so the slow network read never blocks the main thread's access to bmp.
            Bitmap decoded = BitmapFactory.decodeStream(is);
            synchronized (bmpLock){
                // If onDestroy has already run, the new bitmap is freed here, since nothing else
                // would ever release it.
                if (destroyed){
                    if (decoded!=null)
                        decoded.recycle();
                }else {
                    bmp = decoded;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed and the connection released whether decoding succeeded or
            // threw.
            if (is!=null){
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn!=null)
                conn.disconnect();
        }
    }

    /**
     * 保存到手机
     */
    private void saveToPhone() {
        // Downloads certificateUrl again as a file through OkGo, tagged with this activity so
        // onDestroy cancels it. On success it shows the saved path and asks the media scanner to
        // index the file.
        showProgressDialog("正在保存图片");
        GetRequest<File> getRequest = OkGo.<File>get(certificateUrl).tag(this);
        getRequest.execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                String path = file.getAbsolutePath();
                LogUtils.d("保存图片:"+"成功");
                if (response != null&&response.isSuccessful()) {
                    dismissProgressDialog();
                    ToastUtils.showLong("图片保存成功,保存在" + path);
                    //保存图片后发送广播通知更新数据库
                    File file1 = new File(path);
                    // Without this broadcast the saved image would not appear in gallery apps
                    // until the media store is scanned again.
                    updatePhotoMedia(file1, ReTestTipActivity.this);
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                LogUtils.d("下载证书图片Progress:"+progress.totalSize+",currentSize:"+progress.currentSize);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                dismissProgressDialog();
                LogUtils.d("下载证书图片onError:"+String.valueOf(response.body()));
            }
        });
    }

    /**
     * Sends ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI so the system media scanner adds that
     * one file to the media store.
     */
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * 切换为查看所有题目
     */
    private void watchAllQuestion() {
        // Does nothing when the full list is already shown. Otherwise it restyles the two buttons
        // and rebuilds the adapter from questionAnswerList, using the same adapter type that
        // showWrongDetail chose in initOtherData.
        if (watchWrongQuestion){
            btnAllQuestion.setBackgroundColor(getResources().getColor(R.color.greenBtn));
            btnWrongQusetion.setBackground(getDrawable(R.drawable.shape_gray_line_bg));
            watchWrongQuestion = false;
            btnAllQuestion.setTextColor(getResources().getColor(R.color.white));
            btnWrongQusetion.setTextColor(getResources().getColor(R.color.textBlackSecond));
            if (showWrongDetail){
                resultRvAdapter = new TestResultRvAdapter(questionAnswerList, this);
                rvAnswerAnalyze.setAdapter(resultRvAdapter);
            }else {
                rvAnswerAnalyze.setAdapter(new TestResultSimpleRvAdapter(questionAnswerList, this));
            }
        }
    }

    /**
     * 切换为查看错题集
     */
    private void watchWrongQuestion() {
        // Mirror of watchAllQuestion: acts only when not yet in wrong-answers mode and then feeds
        // wrongList to an adapter of the type chosen by showWrongDetail.
        if (!watchWrongQuestion){
            btnWrongQusetion.setBackgroundColor(getResources().getColor(R.color.greenBtn));
            btnAllQuestion.setBackground(getDrawable(R.drawable.shape_gray_line_bg));
            watchWrongQuestion = true;
            btnWrongQusetion.setTextColor(getResources().getColor(R.color.white));
            btnAllQuestion.setTextColor(getResources().getColor(R.color.textBlackSecond));
            if (showWrongDetail){
                resultRvAdapter = new TestResultRvAdapter(wrongList, this);
                rvAnswerAnalyze.setAdapter(resultRvAdapter);
            }else {
                rvAnswerAnalyze.setAdapter(new TestResultSimpleRvAdapter(wrongList, this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending OkGo request tagged with this activity, so their callbacks do not
        // touch views after the screen is gone.
        OkGo.getInstance().cancelTag(this);
        synchronized (bmpLock){
            // Setting the flag and recycling under the same lock ensures that a download finishing
            // afterwards sees destroyed and recycles its own bitmap instead of storing it.
            destroyed = true;
            if (bmp!=null)
                bmp.recycle();
        }
    }
}

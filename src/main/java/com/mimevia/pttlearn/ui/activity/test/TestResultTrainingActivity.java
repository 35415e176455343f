/*
 * Shows the result of a finished training test: the score, pass-dependent buttons, the local
 * finish time, a per-question answer review and a certificate that can be viewed, saved or shared
 * to WeChat. onCreate reads the intent extras in initData and then starts two requests tagged with
 * the activity. The first decides whether score and analysis are shown and, if analysis is, builds
 * the full and wrong-answer lists and the adapter. The second fetches the certificate URL and
 * decodes its image on a worker thread. The decoded bitmap is shared by that thread, the share
 * handlers and onDestroy through bmpLock, and the destroyed flag stops late writes.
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

public class TestResultTrainingActivity extends BaseActivity {

    @BindView(R.id.btn_all_question)
    Button btnAllQuestion;
    @BindView(R.id.btn_wrong_question)
    Button btnWrongQusetion;
    @BindView(R.id.btn_retest)
    Button btnRetest;
    @BindView(R.id.btn_watch_certificate)
    Button btnWatchCertificate;
    @BindView(R.id.tv_test_score)
    TextView tvTestScore;
    @BindView(R.id.tv_score_text)
    TextView tvScoreText;
    @BindView(R.id.tv_teacher_hide_answer)
    TextView tvTeacherHideAnswerText;
    @BindView(R.id.tv_finish_test_time)
    TextView tvFinishTestTime;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.llt_all_question_or_wrong_question)
    LinearLayout lltAllQuestionOrWrongQuestion;
    @BindView(R.id.rv_answer_analyze)
    MyRecyclerView rvAnswerAnalyze;
    @BindView(R.id.tv_congratulation_finish_test_text)
    TextView tvCongratulationFinishTestText;
    private String tagName;
    private String token;
    private String tagId;
    private String score;
    private TestResultRvAdapter resultRvAdapter;
    /**
     * False while the full list is shown and true while only wrong answers are shown; only
     * watchWrongQuestion and watchAllQuestion change it, and each does nothing if the list it asks
     * for is already shown.
     */
    private boolean watchWrongQuestion;
    /**
     * Holds the same QuestionBean instances as questionAnswerList, limited to those whose selected
     * letters differ from the correct letters; both lists stay empty unless initOtherData runs.
     */
    private List<QuestionBean> wrongList;
    private List<QuestionBean> questionAnswerList;
    /**
     * Maps an item's position to its option letter, A through K, so only item indices 0 to 10 have
     * a letter; get(j) with a larger index throws.
     */
    private List<String> optionABCDList;
    /**
     * Comes from the serializable "questions" extra and is read only by initOtherData, which
     * expects it to be non-null when analysis is shown.
     */
    private List<TestQuestions.DataBean.QuestionsBean> questions;
    private int testpaperId;
    /**
     * Stays null until the certificate request returns code 0 with a non-empty URL; the
     * certificate button and the save action both check it before use.
     */
    private String certificateUrl;
    private IWXAPI api;
    /**
     * Decoded certificate image, null until the worker thread finishes; shareWxFriend sends
     * nothing while it is null.
     */
    private Bitmap bmp;
    private final Object bmpLock = new Object();
    private boolean destroyed;
    /**
     * Set from the server's show-wrong flag and reused by both watch methods, so switching lists
     * keeps the same adapter type.
     */
    private boolean teacherSeeWrong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result_training);
        ButterKnife.bind(this);
        // initData must run before the two requests because it fills token, tagId, testpaperId,
        // questions and the lists and letter table that the request callbacks use.
        initImmersionBar();
        initData();
        getTestVisiable();
        getCertificate();
    }

    private void initData() {
        //获取带分享的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        // Falls back to an empty string when no token is stored, and that value is still sent as
        // the token header on both requests.
        token = SPUtils.getString(this, "TOKEN", "");
        Intent intent = getIntent();
        score = intent.getStringExtra("score");
        // A missing extra gives 0, which sends control to the no-history branch below.
        double highScore = intent.getDoubleExtra("highScore", 0);
        tagId = intent.getStringExtra("tagId");
        tagName = intent.getStringExtra("tagName");
        testpaperId = intent.getIntExtra("testpaperId", 0);
        questions = (List<TestQuestions.DataBean.QuestionsBean>) intent.getSerializableExtra("questions");
        tvTestScore.setVisibility(View.VISIBLE);
        tvTestScore.setText(score);
        tvScoreText.setVisibility(View.VISIBLE);
        // Pass mark is 60. Example: highScore 75 and score "50" keeps the certificate button with
        // the challenge text, since an earlier attempt passed; highScore 0 and score "50" hides
        // the congratulation text and the certificate button. An empty score leaves the layout
        // defaults, and a non-numeric score makes parseDouble throw.
        if (highScore > 0) {//有历史分数
            if (!TextUtils.isEmpty(score)) {
                double currentScore = Double.parseDouble(score);
                // In the history branch the congratulation text is never changed, so it keeps its
                // layout visibility.
                if (currentScore >= 60) {//本次考试分数大于等于及格分数
                    btnWatchCertificate.setVisibility(View.VISIBLE);
                    btnRetest.setText("重新考试，挑战高分");
                } else {//本次考试分数没达到及格分数
                    if (highScore < 60) {//历史最高成绩都没及格,则显示无证书
                        btnWatchCertificate.setVisibility(View.GONE);
                        btnRetest.setText("考试不合格，重新考试");
                    } else {//历史最高成绩及格,仍有证书
                        btnWatchCertificate.setVisibility(View.VISIBLE);
                        btnRetest.setText("重新考试，挑战高分");
                    }
                }
            }
        } else {//没有历史分数
            if (!TextUtils.isEmpty(score)) {
                double currentScore = Double.parseDouble(score);
                if (currentScore < 60) {//分数没达到及格分
                    tvCongratulationFinishTestText.setVisibility(View.GONE);
                    btnWatchCertificate.setVisibility(View.GONE);
                    btnRetest.setText("考试不合格，重新考试");
                } else {
                    tvCongratulationFinishTestText.setVisibility(View.VISIBLE);
                    btnWatchCertificate.setVisibility(View.VISIBLE);
                    btnRetest.setText("重新考试，挑战高分");
                }
            }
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
        questionAnswerList = new ArrayList<>();
        wrongList = new ArrayList<>();
        // The time shown is the device clock at the moment this screen opens, formatted as
        // year-month-day and 24-hour time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        tvFinishTestTime.setText(dateFormat.format(date));
    }

    private void getTestVisiable() {
        // The request is tagged with this activity so the cancelTag call in onDestroy drops it if
        // the screen closes first.
        OkGo.<String>post("https://learning.example:8021/api/Study/TagTestPaperStateByTagId?tagId=" + tagId).tag(this).
                headers("token", token).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取试卷是否可见:" + response.body());
                        if (response.isSuccessful()) {
                            Gson gson = new Gson();
                            TestIsVisiable testIsVisiable = gson.fromJson(response.body(), TestIsVisiable.class);
                            // Only code 0 changes the screen; any other code is just logged,
                            // leaving score and analysis as initData set them.
                            if (testIsVisiable != null) {
                                int code = testIsVisiable.getCode();
                                if (code == 0) {
                                    TestIsVisiable.DataBean isVisiableData = testIsVisiable.getData();
                                    // A value of "1" shows the score and any other value,
                                    // including null, hides both score views.
                                    if ("1".equals(isVisiableData.getIsShowScore())) {
                                        tvTestScore.setVisibility(View.VISIBLE);
                                        tvTestScore.setText(score);
                                        tvScoreText.setVisibility(View.VISIBLE);
                                    } else {
                                        tvTestScore.setVisibility(View.GONE);
                                        tvScoreText.setVisibility(View.GONE);
                                    }
                                    // The answer lists and adapter are built only when analysis is
                                    // allowed; otherwise the hint text replaces the list buttons
                                    // and the recycler view.
                                    if ("1".equals(isVisiableData.getIsShowAnalyse())) {
                                        tvTeacherHideAnswerText.setVisibility(View.GONE);
                                        lltAllQuestionOrWrongQuestion.setVisibility(View.VISIBLE);
                                        rvAnswerAnalyze.setVisibility(View.VISIBLE);
                                        initOtherData(isVisiableData.getIsShowWrong());
                                    } else {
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
     * 试卷是否可看后
     * 做其他数据的初始化
     */
    private void initOtherData(String isTeacherSeeWrong) {
        // Each server question becomes one QuestionBean with a copied item list, plus the correct
        // option letters derived from the items.
        for (int i = 0; i < questions.size(); i++) {
            TestQuestions.DataBean.QuestionsBean questionsBean = questions.get(i);
            QuestionBean questionBean = new QuestionBean();
            questionBean.setQusTitle(questionsBean.getQus_Title());
            questionBean.setQusType(questionsBean.getQus_Type());
            questionBean.setScore(questionsBean.getQus_Number());
            questionBean.setAnalyze(questionsBean.getQus_Explain());
            List<QuestionBean.ItemBean> itemBeans = new ArrayList<>();
            List<TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean> questionItems = questionsBean.getItems().getItem();
            // Letters are joined with commas in item order. Example: items 0 and 2 correct gives
            // "A,C"; the selected letters are built the same way from items whose state is 1.
            String answer = "";//正确选项
            String tempAnswer = "";//已选选项
            for (int j = 0; j < questionItems.size(); j++) {
                TestQuestions.DataBean.QuestionsBean.ItemsBean.ItemBean itemBean = questionItems.get(j);
                //寻找正确答案项
                if (itemBean.isAns_IsCorrect()) {
                    if (TextUtils.isEmpty(answer)) {
                        answer = optionABCDList.get(j);
                    } else {
                        answer = answer + "," + optionABCDList.get(j);
                    }
                }
                //寻找选择项
                int ansState = itemBean.getAns_State();
                if (ansState == 1) {//已选
                    if (TextUtils.isEmpty(tempAnswer)) {
                        tempAnswer = optionABCDList.get(j);
                    } else {
                        tempAnswer = tempAnswer + "," + optionABCDList.get(j);
                    }
                }
                QuestionBean.ItemBean needItemBean = new QuestionBean.ItemBean();
                needItemBean.setAns_Context(itemBean.getAns_Context());
                needItemBean.setAns_ID(itemBean.getAns_ID());
                needItemBean.setAns_IsCorrect(itemBean.isAns_IsCorrect());
                needItemBean.setAns_State(ansState);
                needItemBean.setQus_ID(itemBean.getQus_ID());
                needItemBean.setQus_UID(itemBean.getQus_UID());
                needItemBean.setTempProperty(itemBean.getTempProperty());
                itemBeans.add(needItemBean);
            }
            questionBean.setItemBeans(itemBeans);
            // Only the correct letters are stored on the bean; the selected letters are used just
            // for the comparison below.
            questionBean.setAnswerOptions(answer);
            questionAnswerList.add(questionBean);
            // The check is an exact string match, valid because both strings are built in the same
            // index order. Example: correct "A,C" and selected "A" is wrong, and an unanswered
            // question gives "" and is wrong unless it has no correct item.
            if (!tempAnswer.equals(answer)) {//做错了
                wrongList.add(questionBean);
            }
        }
        // The avatar is loaded only on this path, and the alive check keeps Glide from starting a
        // load for an activity that has finished while the request was pending.
        String headIconUrl = SPUtils.getString(this, "HEAD_ICON", "");
        if (!TextUtils.isEmpty(headIconUrl) && ActivityUtils.isActivityAlive(this)) {
            Glide.with(this).
                    load(headIconUrl).
                    apply(RequestOptions.bitmapTransform(new CircleCrop())).
                    into(ivHeadIcon);
        }
        rvAnswerAnalyze.setLayoutManager(new LinearLayoutManager(this));
        // "1" selects TestResultRvAdapter, kept in resultRvAdapter; anything else selects
        // TestResultSimpleRvAdapter, which is not stored.
        teacherSeeWrong = "1".equals(isTeacherSeeWrong);
        if (teacherSeeWrong) {
            resultRvAdapter = new TestResultRvAdapter(questionAnswerList, this);
            rvAnswerAnalyze.setAdapter(resultRvAdapter);
        } else {
            TestResultSimpleRvAdapter simpleRvAdapter = new TestResultSimpleRvAdapter(questionAnswerList, this);
            rvAnswerAnalyze.setAdapter(simpleRvAdapter);
        }

    }

    private void getCertificate() {
        // testpaperId is 0 here if the intent had no such extra.
        OkGo.<String>post("https://learning.example:8021/api/Study/TP04?testpaperId=" + testpaperId).tag(this).
                headers("token", token).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            LogUtils.d("考试证书:" + response.body());
                            Gson gson = new Gson();
                            ExamCertificate data = gson.fromJson(response.body(), ExamCertificate.class);
                            if (data != null) {
                                int code = data.getCode();
                                // Code 0 yields the URL, code 3 hands the server message to
                                // ReLoginUtils, and any other code shows that message as a toast.
                                if (code == 0) {
                                    ExamCertificate.DataBean certificate = data.getData();
                                    if (certificate != null) {
                                        // The URL is stored before decoding starts, so the dialog
                                        // can open with it while the shared bitmap is still null.
                                        certificateUrl = certificate.getCertificateUrl();
                                        if (!TextUtils.isEmpty(certificateUrl)) {
                                            // A separate thread is needed because
                                            // HttpURLConnection may not be used on the main thread
                                            // on Android.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    decodeUriAsBitmapFromNet(certificateUrl);
                                                }
                                            }).start();
                                        }
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(TestResultTrainingActivity.this, data.getMessage());
                                } else {
                                    ToastUtils.showLong(data.getMessage());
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

    @OnClick({R.id.btn_all_question, R.id.btn_wrong_question, R.id.btn_retest, R.id.btn_watch_certificate, R.id.iv_back_test_result})
    public void onViewClicked(View view) {
        // Clicks are handled only when isFastClick returns false, so a rejected tap does nothing
        // at all.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.btn_all_question://全部问题
                    watchAllQuestion();
                    break;
                case R.id.btn_wrong_question://错题
                    watchWrongQuestion();
                    break;
                case R.id.btn_retest://重新考试
                    // Retesting opens the test list for the same tag and finishes this screen so
                    // it is not left on the back stack.
                    startActivity(new Intent(this, TestListTrainingActivity.class).
                            putExtra("tagId", tagId).putExtra("tagName", tagName));
                    finish();
                    break;
                case R.id.btn_watch_certificate://查看证书
                    // The certificate button can be visible before the certificate request has
                    // finished, which is why an empty URL only shows a wait message.
                    if (TextUtils.isEmpty(certificateUrl)) {
                        ToastUtils.showLong("正在加载证书,请稍后");
                        return;
                    }
                    CertificateDialog dialog = new CertificateDialog(this, certificateUrl);
                    dialog.show();
                    dialog.setOnClickListener(new CertificateDialog.CertificateClickListener() {
                        @Override
                        public void onClickSave() {
                            // Checked again because the dialog can outlive the state seen when it
                            // was opened.
                            if (TextUtils.isEmpty(certificateUrl)) {
                                ToastUtils.showLong("正在获取证书,请稍后");
                            } else {
                                saveToPhone();
                            }
                        }

                        @Override
                        public void onClickShareWxFriend() {
                            // Both share targets require the installed WeChat to report at least
                            // the SDK's timeline-support level.
                            if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                                //赋值标记,表明是分享证书图片
                                MyApplication.shareType = "certificate";
                                shareWxFriend(0);
                            } else {
                                ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                            }
                        }

                        @Override
                        public void onClickShareFriendSquare() {
                            if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                                //赋值标记
                                MyApplication.shareType = "certificate";
                                shareWxFriend(1);
                            } else {
                                ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                            }
                        }
                    });
                    break;
                case R.id.iv_back_test_result:
                    finish();
                    break;
            }
        }
    }

    private void shareWxFriend(int wxWhere) {
        // The shared field is read under bmpLock so this sees the value written by the worker
        // thread; later steps use the local copy.
        Bitmap bmp;
        synchronized (bmpLock) {
            bmp = this.bmp;
        }
        if (bmp != null) {
            WXImageObject imageObject = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            // The thumbnail is a 100 by 150 filtered scale of the certificate, converted to bytes
            // for thumbData.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 150, true);
            msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction id.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            // 0 targets a chat session and 1 the timeline, matching the SDK's scene constants.
            req.scene = wxWhere;
            api.sendReq(req);
        }
    }

    /**
     * This runs on a worker thread and only writes bmp, under bmpLock, unless the screen is already
     * destroyed. Read errors are printed, and bmp keeps its previous value.
     */
    private void decodeUriAsBitmapFromNet(String certificateUrl) {
        URL url = null;
        try {
            // A malformed URL returns at once without touching bmp.
            url = new URL(certificateUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return;
        }
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            inputStream = connection.getInputStream();
            // If the body cannot be decoded, decodeStream returns null and that null is still
            // stored, so sharing stays a no-op.
            Bitmap decoded = BitmapFactory.decodeStream(inputStream);
            synchronized (bmpLock) {
                // After onDestroy has run, nothing would recycle this new bitmap, so it is
                // recycled here instead of being stored.
                if (destroyed) {
                    if (decoded != null) {
                        decoded.recycle();
                    }
                } else {
                    bmp = decoded;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The finally block closes the stream and disconnects in every path after
            // openConnection, including exceptions.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void saveToPhone() {
        // The progress dialog is dismissed in the success and error callbacks.
        showProgressDialog("正在保存图片");
        // FileCallback saves the download to a file whose path arrives in the success response;
        // tagging with this lets onDestroy cancel it.
        OkGo.<File>get(certificateUrl).tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        String absolutePath = response.body().getAbsolutePath();
                        LogUtils.d("保存图片:成功");
                        if (response != null) {
                            if (response.isSuccessful()) {
                                dismissProgressDialog();
                                ToastUtils.showLong("图片保存成功,保存在" + absolutePath);
                                //最后通知图库更新
                                TestResultTrainingActivity.updatePhotoMedia(new File(absolutePath), TestResultTrainingActivity.this);

                            }
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // Progress is only logged; the dialog text does not change.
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
     * 通知媒体库更新文件夹
     *
     * @param file
     * @param context
     */
    private static void updatePhotoMedia(File file, Context context) {

        // Sends a media-scanner broadcast with the file URI so the saved image becomes visible to
        // gallery apps. It is static, so the caller passes the context.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    private void watchWrongQuestion() {
        // A new adapter is built on every switch rather than updating the existing one, using the
        // adapter type chosen in initOtherData.
        if (!watchWrongQuestion) {
            btnWrongQusetion.setBackgroundColor(getResources().getColor(R.color.greenBtn));
            btnAllQuestion.setBackground(getDrawable(R.drawable.shape_gray_line_bg));
            watchWrongQuestion = true;
            btnWrongQusetion.setTextColor(getResources().getColor(R.color.white));
            btnAllQuestion.setTextColor(getResources().getColor(R.color.textBlackSecond));
            if (teacherSeeWrong) {
                resultRvAdapter = new TestResultRvAdapter(wrongList, this);
                rvAnswerAnalyze.setAdapter(resultRvAdapter);
            } else {
                rvAnswerAnalyze.setAdapter(new TestResultSimpleRvAdapter(wrongList, this));
            }
        }
    }

    private void watchAllQuestion() {
        // Mirrors watchWrongQuestion: it runs only while wrong answers are shown and restores the
        // full list and button colors.
        if (watchWrongQuestion) {
            btnAllQuestion.setBackgroundColor(getResources().getColor(R.color.greenBtn));
            btnWrongQusetion.setBackground(getDrawable(R.drawable.shape_gray_line_bg));
            watchWrongQuestion = false;
            btnAllQuestion.setTextColor(getResources().getColor(R.color.white));
            btnWrongQusetion.setTextColor(getResources().getColor(R.color.textBlackSecond));
            if (teacherSeeWrong) {
                resultRvAdapter = new TestResultRvAdapter(questionAnswerList, this);
                rvAnswerAnalyze.setAdapter(resultRvAdapter);
            } else {
                rvAnswerAnalyze.setAdapter(new TestResultSimpleRvAdapter(questionAnswerList, this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity: both API calls and any certificate
        // download.
        OkGo.getInstance().cancelTag(this);
        // destroyed is set under the same lock the worker uses, so a decode that finishes later
        // recycles its own bitmap instead of storing it, and the one stored before is recycled
        // here.
        synchronized (bmpLock) {
            destroyed = true;
            if (bmp != null) {
                bmp.recycle();
            }
        }
    }

}

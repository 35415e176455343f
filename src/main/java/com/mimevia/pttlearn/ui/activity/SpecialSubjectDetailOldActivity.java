/*
 * Shows one topic's detail screen and records how long the user stays on it. On creation it reads
 * the topic id, name and start page from the intent and stores an entry record in the local page
 * table. It then sends two independent requests. One fills the header, decides whether the
 * purchase bar shows, and builds the three pager fragments. The other chains from the topic's test
 * paper to its certificate and sets the fields the test button reads later. Sharing fetches an
 * image link, downloads the bitmap on a worker thread and hands back to the main thread through a
 * Handler to open the share dialog. onDestroy writes the dwell-time records and cancels pending
 * requests.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.ExamCertificate;
import com.mimevia.pttlearn.bean.IsVip;
import com.mimevia.pttlearn.bean.SpecialCourseDetailNew;
import com.mimevia.pttlearn.bean.TestInformation;
import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.ContentTableDao;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.test.ReTestTipActivity;
import com.mimevia.pttlearn.ui.activity.test.TestListTrainingActivity;
import com.mimevia.pttlearn.ui.activity.vip.BuySpecialActivity;
import com.mimevia.pttlearn.ui.fragment.specialsubject.ClassScheduleFragment;
import com.mimevia.pttlearn.ui.fragment.specialsubject.SpecialSubjectEvaluateFragment;
import com.mimevia.pttlearn.ui.fragment.specialsubject.SpecialSubjectIntroduceFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.CustomViewPager;
import com.mimevia.pttlearn.view.RatingBar;
import com.mimevia.pttlearn.view.dialog.ShareCourseDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Most state here is filled by asynchronous callbacks. Click handlers must therefore cope with
 * fields that are still unset, such as certificateUrl, sharePicUrl and bmp.
 */
public class SpecialSubjectDetailOldActivity extends BaseActivity {

    @BindView(R.id.iv_bg_special_subject_level_two)
    ImageView ivBgSpecialSubjectLevelTwo;
    @BindView(R.id.rlt_special_subject_logo)
    RelativeLayout rltSpecialSubjectLogo;
    @BindView(R.id.tv_special_subject_type_name)
    TextView tvSpecialSubjectTypeName;
    @BindView(R.id.tv_learn_person_special_subject)
    TextView tvLearnPersonSpecialSubject;
    @BindView(R.id.tv_score_special_subject)
    TextView tvScoreSpecialSubject;
    @BindView(R.id.star_special_subject)
    RatingBar starSpecialSubject;
    @BindView(R.id.tv_evaluate_count)
    TextView tvEvaluateCount;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_class_schedule)
    TextView tvClassSchedule;
    @BindView(R.id.tv_des_special_subject)
    TextView tvDesSpecialSubject;
    @BindView(R.id.vp_special_subject)
    CustomViewPager vpSpecialSubject;
    @BindView(R.id.llt_buy_vip_or_course_special)
    LinearLayout lltBuyVipOrCourseSpecial;
    @BindView(R.id.tv_buy_course_special)
    TextView tvBuyCourseSpecial;
    /**
     * Filled once in getData in the order schedule, introduction, evaluation. The tab clicks and
     * the "intro" start page use pager indexes 0, 1 and 2, so they depend on this order.
     */
    private List<Fragment> fragments;
    /**
     * Comes from the intent and is put into every topic request URL, the purchase intent and the
     * content record written in onDestroy.
     */
    private String tagId;
    /**
     * Starts as the intent value, but getData replaces it with the first merchandise entry's tag
     * name when that list is non-empty.
     */
    private String tagName;
    private int pageIndex;
    private int pageSize;
    private String token;
    /**
     * Entry time in milliseconds. It gives the entry timestamp and, in onDestroy, the time spent
     * on the screen.
     */
    private long inTimeMills;
    /**
     * Set by getCertificate. Empty or null means no certificate, so checkCanTest opens the test
     * list instead of the retest tip.
     */
    private String certificateUrl;
    /**
     * Score from the certificate request, or 0.0 when that request returned no data.
     */
    private double testScore;
    /**
     * Becomes true only when the certificate request returns code 0. Until then a tap on the test
     * button shows a "please wait" toast. If no test paper is found, the flag stays false.
     */
    private boolean checkCertificateFinish;
    /**
     * Price string from the detail response. It is parsed as a double to decide whether the
     * purchase bar shows, and it is passed unparsed to the purchase screen as "amount".
     */
    private String allPrice;
    private String logo;
    /**
     * Set from the membership response in checkIsVip.
     */
    private int jumpCard;
    /**
     * Set in checkIsVip: the member-info URL when the user has a member end date and home member
     * info, otherwise the first-purchase URL.
     */
    private String buyVipUrl;
    /**
     * Intent extra. The value "intro" makes the pager open on the introduction page instead of the
     * schedule.
     */
    private String page;
    /**
     * Created and registered with the WeChat SDK in initData. The share dialog uses it to check
     * the installed client's API level and to send requests.
     */
    private IWXAPI api;
    /**
     * Written on the download worker thread and read on the main thread when sharing. Recycled in
     * onDestroy.
     */
    private Bitmap bmp;
    /**
     * Once set, a tap on the share icon reopens the dialog directly without requesting the link
     * again.
     */
    private String sharePicUrl;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread. The download thread can therefore post message 0 here to touch UI.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 is sent after a download attempt, whether it succeeded or hit an
            // IOException. It closes the progress dialog opened by getShareSpecialSubjectUrl and
            // shows the share dialog.
            if (msg.what == 0) {
                dismissProgressDialog();
                showShareCourseDialog();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so the bound views exist. Binding must
        // come before initData because its callbacks write to those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_subject_detail_new);
        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Captured first so the entry record and the dwell time in onDestroy use the same start
        // time.
        inTimeMills = System.currentTimeMillis();
        Intent intent = getIntent();
        tagId = intent.getStringExtra("tagId");
        tagName = intent.getStringExtra("tagName");
        page = intent.getStringExtra("page");
        // Registration must happen before the share dialog calls getWXAppSupportAPI or sendReq on
        // this instance.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");

        // Falls back to an empty token when none is stored. Every request in this class except
        // checkIsVip sends it as the "token" header.
        token = SPUtils.getString(this, "TOKEN", "");
        pageIndex = 1;
        pageSize = 50;
        fragments = new ArrayList<>();
        // The detail request and the test-information chain run at the same time and share no
        // state. Their callbacks may finish in either order.
        getData();
        getTestInfomation();

        // Writes an entry ("进入") page record. The global MyApplication.pageIndex gives each page
        // record a running sequence number. For example, a counter at 5 stores "5" and leaves the
        // counter at 6.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("专题课程首页");
        pageTable.setPageId("7");
        pageTable.setIdentification("speciacourse");
        pageTable.setClassName("SpecialSubjectDetailNewActivity");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Converts milliseconds to whole seconds by integer division. For example, 12345678 ms
        // becomes 12345.
        long inTime = inTimeMills / 1000;
        pageTable.setTimestamp(inTime + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long lifeId = inTime;
        // The record takes its life id from the global MyApplication.lifeId.
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);

    }

    private void getData() {
        String url = "https://learn.example:8021/api/Study/GetSpecialMerchandiseDetailDing?tagId=" + tagId;
        // The request is tagged with this activity so onDestroy can cancel it through cancelTag.
        OkGo.<String>get(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取专题详情:" + response.body());
                SpecialCourseDetailNew specialCourseDetailNew = new Gson().fromJson(response.body(), SpecialCourseDetailNew.class);
                if (specialCourseDetailNew != null) {
                    int code = specialCourseDetailNew.getCode();
                    // Only code 0 fills the screen. Any other code is only logged, which leaves
                    // the pager without an adapter.
                    if (code == 0) {
                        SpecialCourseDetailNew.DataBean dataBean = specialCourseDetailNew.getData();
                        if (dataBean != null) {
                            logo = dataBean.getParentLogo();
                            // Glide throws when a load starts for a destroyed activity, and this
                            // callback can arrive after the user has left.
                            if (ActivityUtils.isActivityAlive(SpecialSubjectDetailOldActivity.this)) {
                                if (!TextUtils.isEmpty(logo)) {
                                    if (ActivityUtils.isActivityAlive(SpecialSubjectDetailOldActivity.this)) {
                                        Glide.with(SpecialSubjectDetailOldActivity.this).load(logo).into(ivBgSpecialSubjectLevelTwo);
                                    }
                                }
                            }

                            String studyNumber = dataBean.getStudyNumber();
                            tvLearnPersonSpecialSubject.setText(studyNumber + "人加入学习");
                            String score = dataBean.getScore();
                            if (!TextUtils.isEmpty(score)) {
                                tvScoreSpecialSubject.setText(score);
                                // The score string must be numeric here, because it is parsed for
                                // the star bar. For example, "4.5" shows four and a half stars.
                                float star = Float.parseFloat(score);
                                starSpecialSubject.setStar(star);
                            }
                            tvScoreSpecialSubject.setText(score);
                            allPrice = dataBean.getAllPrice();
                            // True when the user can open every lesson without paying: member
                            // level 1, topic already bought (isBuy 1), no price, or price 0.
                            // Example: member level 0, isBuy 0 and allPrice "99.00" give false,
                            // show the purchase bar and trigger checkIsVip. Example: allPrice
                            // "0.00" parses to 0, which hides the bar and gives true.
                            boolean isVip;
                            int is_vip = SPUtils.getInt(SpecialSubjectDetailOldActivity.this, "IS_VIP", 0);
                            int memberLevel = SPUtils.getInt(SpecialSubjectDetailOldActivity.this, "MEMBER_LEVEL", 0);
                            if (memberLevel == 1) {
                                lltBuyVipOrCourseSpecial.setVisibility(View.GONE);
                                isVip = true;
                            } else {//不是vip的情况下,判断是否已经购买了当前专题,
                                int isBuy = dataBean.getIsBuy();
                                if (isBuy == 1 /*表示已经购买了所有的课程,需要隐藏lltBuyVipOrCourseSpecial*/) {
                                    lltBuyVipOrCourseSpecial.setVisibility(View.GONE);
                                    isVip = true;
                                } else {//未购买
                                    if (TextUtils.isEmpty(allPrice)) {
                                        lltBuyVipOrCourseSpecial.setVisibility(View.GONE);
                                        isVip = true;
                                    } else {
                                        if (Double.parseDouble(allPrice) != 0) {
                                            isVip = false;
                                            lltBuyVipOrCourseSpecial.setVisibility(View.VISIBLE);
                                            checkIsVip();
                                        } else {
                                            lltBuyVipOrCourseSpecial.setVisibility(View.GONE);
                                            isVip = true;
                                        }

                                    }
                                }
                            }


                            // A null or empty list keeps the intent's tag name. The same list,
                            // even if null, still goes to the schedule fragment.
                            List<SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean> lstMerchandiseDetail = dataBean.getLstMerchandiseDetail();
                            if (lstMerchandiseDetail != null) {
                                if (lstMerchandiseDetail.size() > 0) {
                                    SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean merchandiseDetailBean = lstMerchandiseDetail.get(0);
                                    tagName = merchandiseDetailBean.getTagName();
                                }
                            }

                            List<SpecialCourseDetailNew.DataBean.LstEvaluationBean> lstEvaluation = dataBean.getLstEvaluation();
                            //课程表
                            ClassScheduleFragment classScheduleFragment = ClassScheduleFragment.newInstance(tagName, lstMerchandiseDetail, tagId, isVip);
                            fragments.add(classScheduleFragment);

                            //介绍
                            SpecialSubjectIntroduceFragment specialSubjectIntroduceFragment = SpecialSubjectIntroduceFragment.newInstance(dataBean.getParentDetail());
                            fragments.add(specialSubjectIntroduceFragment);

                            //评价
                            SpecialSubjectEvaluateFragment specialSubjectEvaluateFragment = SpecialSubjectEvaluateFragment.newInstance(lstEvaluation);
                            fragments.add(specialSubjectEvaluateFragment);

                            // The adapter is set only after all three fragments are in the list,
                            // because getCount reads the list size.
                            vpSpecialSubject.setAdapter(new SpecialSubjectVpAdapter(getSupportFragmentManager()));
                            // A limit of size - 1, which is 2 here, keeps all three pages alive,
                            // so switching tabs does not rebuild them.
                            vpSpecialSubject.setOffscreenPageLimit(fragments.size() - 1);

                            // Without this branch the pager stays on page 0 with the tab styling
                            // from the layout.
                            if ("intro".equals(page)) {//跳转介绍界面
                                //根据选项确定显示
                                vpSpecialSubject.setCurrentItem(1, false);
                                tvIntroduce.setTextColor(getResources().getColor(R.color.greenBtn));
                                tvIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                                tvClassSchedule.setTextColor(getResources().getColor(R.color.textBlackSecond));
                                tvClassSchedule.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                                tvEvaluate.setTextColor(getResources().getColor(R.color.textBlackSecond));
                                tvEvaluate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                            }

                        }
                    } else {
                        String message = specialCourseDetailNew.getMessage();
                        LogUtils.d(message);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取专题详情onError:" + response.body());
            }
        });

    }

    @OnClick({R.id.iv_back_special_subject_level_two, R.id.tv_class_schedule, R.id.tv_introduce, R.id.rlt_evaluate,
            R.id.tv_test_training, R.id.iv_share_silk_bag, R.id.tv_buy_course_special, R.id.tv_buy_vip_for_free_course_special})
    public void onViewClicked(View view) {
        // Each tab jumps without animation (false). The chosen tab turns green at 15dp and the
        // other two revert to the secondary color at 13dp, so any new tab must restyle all three.
        switch (view.getId()) {
            case R.id.iv_back_special_subject_level_two:
                finish();
                break;
            case R.id.iv_share_silk_bag:
                // The link is reused when it is cached. Otherwise it is fetched, and the dialog
                // opens only after the image download finishes.
                if (!TextUtils.isEmpty(sharePicUrl)) {
                    showShareCourseDialog();
                } else {
                    getShareSpecialSubjectUrl();
                }
                break;
            case R.id.tv_buy_vip_for_free_course_special:
                startActivity(new Intent(this, VipRightsActivity.class));
                break;
            case R.id.tv_buy_course_special:
                // Passes the price exactly as the server sent it, plus the tag name, which getData
                // may have replaced.
                Intent intent = new Intent(this, BuySpecialActivity.class);
                intent.putExtra("tagId", tagId);
                intent.putExtra("amount", allPrice);
                intent.putExtra("name",tagName);
                intent.putExtra("from", "special");
                intent.putExtra("logo", logo);
                startActivity(intent);
                break;
            case R.id.tv_class_schedule:
                vpSpecialSubject.setCurrentItem(0, false);
                tvClassSchedule.setTextColor(getResources().getColor(R.color.greenBtn));
                tvClassSchedule.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                tvIntroduce.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tvEvaluate.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvEvaluate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                break;
            case R.id.tv_introduce:
                vpSpecialSubject.setCurrentItem(1, false);
                tvIntroduce.setTextColor(getResources().getColor(R.color.greenBtn));
                tvIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                tvClassSchedule.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvClassSchedule.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tvEvaluate.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvEvaluate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                break;
            case R.id.rlt_evaluate:
                vpSpecialSubject.setCurrentItem(2, false);
                tvEvaluate.setTextColor(getResources().getColor(R.color.greenBtn));
                tvEvaluate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                tvIntroduce.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                tvClassSchedule.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvClassSchedule.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                break;
            case R.id.tv_test_training:
                checkCanTest();
                break;
        }
    }

    //检查当前课程是否可以考试,根据返回值判断
    private void checkCanTest() {
        // The server answers with data "1" when the user may take the test and "0" when the
        // lessons are not finished. Any other value does nothing.
        String url = "https://learn.example:8021/api/Member/CheckIsCompletion?tagId=" + tagId;
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("查询是否可以考试:" + response.body());
                CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                if (commonResponse != null) {
                    int code = commonResponse.getCode();
                    if (code == 0) {
                        String data = commonResponse.getData();
                        if ("1".equals(data)) {//能考试
                            // Combines the server answer with the certificate result loaded
                            // earlier. For example, data "1", flag true and an empty
                            // certificateUrl open the test list with the best score. A non-empty
                            // URL opens the retest tip with the score and the URL instead.
                            if (checkCertificateFinish) {//检查考试结果
                                if (TextUtils.isEmpty(certificateUrl)) {//没证书
                                    startActivity(new Intent(SpecialSubjectDetailOldActivity.this, TestListTrainingActivity.class)
                                            .putExtra("tagId", tagId)
                                            .putExtra("tagName", tagName)
                                            .putExtra("highScore", testScore));//没有证书

                                } else {
                                    startActivity(new Intent(SpecialSubjectDetailOldActivity.this, ReTestTipActivity.class)
                                            .putExtra("tagId", tagId)
                                            .putExtra("tagName", tagName)
                                            .putExtra("score", testScore)
                                            .putExtra("certificateUrl", certificateUrl));//有证书
                                }

                            } else {
                                ToastUtils.showLong("正在加载信息，请稍后");
                            }


                        } else if ("0".equals(data)) {//不能考试
                            ToastUtils.showLong("请先学习完再考试");
                        }

                    } else {
                        // A non-zero code shows the server message as a toast.
                        ToastUtils.showLong(commonResponse.getMessage());
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("查询是否可以考试onError:" + response.body());
            }
        });
    }

    //获取当前课程下的考试信息,获取testPaperId
    private void getTestInfomation() {
        // The first step of a chain: the test paper id found here is passed to getCertificate,
        // which sets the fields checkCanTest reads.
        String url = "https://learn.example:8021/api/Member/TrainingExamMerchandiseTag?tagId=" + tagId;
        LogUtils.d("获取当前课程下的考试信息url:" + url);
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A successful HTTP status is required before parsing. Otherwise nothing happens
                // and checkCertificateFinish stays false.
                if (response.isSuccessful()) {
                    LogUtils.d("获取课程下的考试:" + response.body());
                    TestInformation testInformation = new Gson().fromJson(response.body(), TestInformation.class);
                    if (testInformation != null) {
                        int code = testInformation.getCode();
                        if (code == 0) {
                            List<TestInformation.DataBean> dataBeans = testInformation.getData();
                            if (dataBeans != null) {
                                if (dataBeans.size() > 0) {
                                    // Only the first test paper of the topic is used. An empty
                                    // list stops the chain, so the test button keeps showing the
                                    // wait toast.
                                    TestInformation.DataBean dataBean = dataBeans.get(0);
                                    int testPaperId = dataBean.getTp_Id();
                                    getCertificate(testPaperId);
                                }
                            }


                        } else if (code == 3) {//重登陆
                            String message = testInformation.getMessage();
                            ReLoginUtils.needReLogin(SpecialSubjectDetailOldActivity.this, message);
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

    //考试结果-证书链接
    private void getCertificate(int testPaperId) {
        // The test paper id from getTestInfomation selects which result and certificate are
        // fetched.
        String url = "https://learn.example:8021/api/Study/TP04?testpaperId=" + testPaperId;
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // Closes any progress dialog before the result is handled, whatever the HTTP
                // status.
                dismissProgressDialog();
                if (response.isSuccessful()) {
                    LogUtils.d("考试证书:" + response.body());
                    ExamCertificate examCertificate = new Gson().fromJson(response.body(), ExamCertificate.class);
                    if (examCertificate != null) {
                        int code = examCertificate.getCode();
                        if (code == 0) {
                            ExamCertificate.DataBean dataBean = examCertificate.getData();
                            // The flag is set even when data is null. In that case certificateUrl
                            // stays unset and testScore stays 0.0, so the test button opens the
                            // test list with a best score of 0.0.
                            checkCertificateFinish = true;
                            if (dataBean != null) {
                                testScore = dataBean.getScore();
                                certificateUrl = dataBean.getCertificateUrl();
                            }


                        } else if (code == 3) {
                            String message = examCertificate.getMessage();
                            ReLoginUtils.needReLogin(SpecialSubjectDetailOldActivity.this, message);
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

    private void getShareSpecialSubjectUrl() {
        // Asks the server to generate a share link for this topic, with level 2 in the query.
        String url = "https://learn.example:8021/api/Study/TagShareGenerateLink?tagId=" + tagId + "&level=2";
        LogUtils.d("获取专题分享的图片url:" + url);
        // The dialog opened here is closed directly on empty data, code 3, other codes and on
        // error. After a link is received it stays open until the Handler receives message 0.
        showProgressDialog("正在获取专题分享的图片");
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取专题分享的图片:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            String data = commonResponse.getData();
                            if (!TextUtils.isEmpty(data)) {
                                // Stored before the download starts, so later taps on the share
                                // icon open the dialog without fetching again, even if the bitmap
                                // failed.
                                sharePicUrl = data;
                                // HttpURLConnection blocks, and Android throws
                                // NetworkOnMainThreadException for network I/O on the main thread,
                                // so the download runs on a new thread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        decodeUriAsBitmapFromNet(sharePicUrl);
                                    }
                                }).start();
                            } else {
                                dismissProgressDialog();
                            }
                        } else if (code == 3) {
                            dismissProgressDialog();
                            String message = commonResponse.getMessage();
                            ReLoginUtils.needReLogin(SpecialSubjectDetailOldActivity.this, message);
                        } else {
                            dismissProgressDialog();
                            ToastUtils.showLong(commonResponse.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissProgressDialog();
                LogUtils.d("专题分享图片onError:" + response.body());
            }
        });
    }

    /**
     * Runs on the worker thread started in getShareSpecialSubjectUrl. It keeps the decoded image
     * in bmp and signals the main thread through mHandler.
     */
    private void decodeUriAsBitmapFromNet(String url) {
        URL myFileUrl = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            // BitmapFactory returns null when the stream is not a decodable image. bmp then stays
            // null and shareWxFriend does nothing.
            bmp = BitmapFactory.decodeStream(is);
            // Signals the main thread before the stream is closed. The catch block sends the same
            // message, so an IOException still closes the progress dialog and opens the share
            // dialog.
            mHandler.sendEmptyMessage(0);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(0);
        }
    }

    private void showShareCourseDialog() {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so on older versions only
        // isFinishing is checked.
        if (!isFinishing() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed())) {//确保当前activity没有finish掉,
            // The dialog receives the image URL. Sending to WeChat uses the downloaded bitmap
            // instead.
            ShareCourseDialog shareCourseDialog = new ShareCourseDialog(this, sharePicUrl);
            shareCourseDialog.show();
            shareCourseDialog.setOnClickListener(new ShareCourseDialog.OnShareCourseListener() {
                @Override
                public void onClickSave() {
                    // Saving downloads the image again from sharePicUrl and does not write bmp to
                    // disk.
                    if (TextUtils.isEmpty(sharePicUrl)) {
                        ToastUtils.showLong("正在获取分享图片,请稍后");
                    } else {
                        saveToPhone();
                    }

                }

                @Override
                public void onClickShareWxFriend() {
                    // Both share buttons require the installed WeChat client to support at least
                    // the SDK's timeline level. Otherwise they show an upgrade toast.
                    if (api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
                        // Stored globally before the request is sent, for whatever handles the
                        // WeChat response.
                        MyApplication.shareType = "course";
                        // The scene number goes unchanged into the request. In the SDK, 0 is the
                        // chat scene and 1 is the timeline scene.
                        shareWxFriend(0);
                    } else {
                        ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                    }
                }

                @Override
                public void onClickShareWxSquare() {
                    if (api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
                        MyApplication.shareType = "course";
                        shareWxFriend(1);
                    } else {
                        ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                    }
                }
            });
        }


    }

    private void shareWxFriend(int scene) {
        // Does nothing when the download failed or the bytes did not decode, so the share buttons
        // then produce no request.
        if (bmp != null) {
            WXImageObject imageObject = new WXImageObject(bmp);
            WXMediaMessage wxMediaMessage = new WXMediaMessage();
            wxMediaMessage.mediaObject = imageObject;
            // A scaled 100 by 150 copy is made for the message thumbnail, while the full bitmap is
            // sent as the image.
            Bitmap createBitmap = Bitmap.createScaledBitmap(bmp, 100,
                    150, true);
            wxMediaMessage.thumbData = WxUtil.bmpToByteArray(createBitmap, true);
            // 创建一个请求对象
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // transaction用于唯一标识一个请求
            req.transaction = String.valueOf(System.currentTimeMillis());
            // 上文的WXMediaMessage对象
            req.message = wxMediaMessage;
            //发送给朋友圈  SendMessageToWX.Req.WXSceneTimeline;或者
            //发送给朋友    SendMessageToWX.Req.WXSceneSession;
            req.scene = scene;
            // 向微信发送请求
            api.sendReq(req);
        }

    }

    private void saveToPhone() {
        // The progress dialog is closed in both onSuccess and onError.
        showProgressDialog("正在保存图片");
        OkGo.<File>get(sharePicUrl).tag(this).execute(new FileCallback() {

            @Override
            public void onSuccess(Response<File> response) {
                File file = response.body();
                String filePath = file.getAbsolutePath();
                LogUtils.d("保存图片:成功");
                if (response != null) {
                    if (response.isSuccessful()) {
                        dismissProgressDialog();
                        ToastUtils.showLong("图片保存成功,保存在" + filePath);
                        // Passes the saved file to the media scanner so it shows up in the
                        // gallery.
                        updatePhotoMedia(new File(filePath), SpecialSubjectDetailOldActivity.this);
                    }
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
                File file = response.body();
                LogUtils.d("下载证书图片onError:" + String.valueOf(file));
            }
        });
    }

    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI, which asks the system media
     * scanner to index that file. It is static, so the caller supplies the context.
     */
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }

    /**
     * Called from getData only when the purchase bar is shown. It sends the stored account id
     * without a token header, and an empty default id is still sent.
     */
    private void checkIsVip() {
        String accId = SPUtils.getString(this, "ACC_ID", "");
        OkGo.<String>post("https://member.example:8555/api/Member/MemberInfoNoToken?PttAccountId=" + accId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("是否为VIP:" + response.body());
                            IsVip isVip = new Gson().fromJson(response.body(), IsVip.class);
                            if (isVip != null) {
                                int code = isVip.getCode();
                                if (code == 0) {
                                    IsVip.DataBean dataBean = isVip.getData();
                                    if (dataBean != null) {
                                        int state = dataBean.getState();
                                        IsVip.DataBean.HomeMemberInfoBean homeMemberInfo = dataBean.getHomeMemberInfo();
                                        String memberEndDate = dataBean.getMemberEndDate();
                                        String firstUrl = dataBean.getFirstUrl();
                                        jumpCard = dataBean.getJumpCard();

                                        // Chooses the VIP purchase link. Example: with home member
                                        // info and memberEndDate "" the first-purchase URL is
                                        // used, and with a non-empty end date the home member URL
                                        // is used. Without home member info the first-purchase URL
                                        // is always used.
                                        if (homeMemberInfo != null) {
                                            String url = homeMemberInfo.getUrl();
                                            if (TextUtils.isEmpty(memberEndDate)) {
                                                buyVipUrl = firstUrl;
                                            } else {
                                                buyVipUrl = url;
                                            }

                                        } else {
                                            buyVipUrl = firstUrl;
                                        }
                                    }
                                } else {
                                    // Any non-zero code shows the server message and leaves
                                    // jumpCard and buyVipUrl unchanged.
                                    ToastUtils.showLong(isVip.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("是否为VIP:" + response.body());
                    }
                });
    }

    /**
     * Serves the already built fragments from the activity's list instead of creating new ones.
     * Its contents therefore follow that list's order and size.
     */
    public class SpecialSubjectVpAdapter extends FragmentStatePagerAdapter {

        public SpecialSubjectVpAdapter(FragmentManager fm) {
            // With this behavior only the visible page is resumed and the other pages stop at
            // STARTED, so fragments should load on resume.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // No titles are returned, because the three tabs are separate TextViews styled in
            // onViewClicked.
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bmp != null) {
            // Frees the bitmap's pixel memory. It cannot be drawn or shared after this, which is
            // fine because the screen is closing.
            bmp.recycle();
        }
        // Drops any pending message 0 so the Handler does not try to open the share dialog on a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);

        // Records the topic as viewed, with category "special", the leave time and the time spent
        // on the screen.
        ContentTableDao contentTableDao = EntityManager.getInstance().getContentTableDao();
        ContentTable contentTable = new ContentTable();
        contentTable.setContentId(tagId);
        contentTable.setContentName(tagName);
        contentTable.setAccountId(MyApplication.accId);
        contentTable.setCategory("special");
        contentTable.setCompanyId(MyApplication.companyId);

        long outTimeMills = System.currentTimeMillis();
        long time = outTimeMills - inTimeMills;
        // Whole seconds by integer division. For example, 90061500 ms gives 90061. The same value
        // is the timestamp of both leave records.
        long outTime = outTimeMills / 1000;
        contentTable.setTimestamp(outTime + "");
        contentTable.setRemark("");
        contentTable.setLifeId(MyApplication.lifeId);

        // Passes the elapsed milliseconds, 1000.0 and 3 to ArithUtil.div. The result is stored as
        // the seconds string of both the content record and the leave record.
        double div = ArithUtil.div(time, 1000.0, 3);

        contentTable.setSecond(div + "");
        contentTableDao.insert(contentTable);

        // Mirrors the entry record written in initData with status "离开" (leave) and takes the next
        // global page index, so each visit adds two page records.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("专题课程首页");
        pageTable.setPageId("7");
        pageTable.setIdentification("speciacourse");
        pageTable.setClassName("SpecialSubjectDetailNewActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        pageTable.setTimestamp(outTime + "");
        pageTable.setSecond(div + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
        // Cancels every request tagged with this activity so no callback updates views after
        // destruction.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

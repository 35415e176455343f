/*
 * Shows one special-subject course package identified by the tagId extra. It fetches the package
 * details, fills a header and a three-page pager (schedule, introduction, evaluations), and uses
 * membership level, purchase flag and price to decide whether the buy bar appears. In parallel it
 * loads the package's first exam and that exam's certificate, so the test button can route to the
 * training list or to a retest notice once the certificate lookup has finished. A share button
 * fetches a share link, keeps it after the first success, and sends it to WeChat as a mini program
 * card or as a web page. Enter and leave rows are written to local DAO tables in initData and
 * onDestroy.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.ExamCertificate;
import com.mimevia.pttlearn.bean.IsVip;
import com.mimevia.pttlearn.bean.SpecialCourseDetailNew;
import com.mimevia.pttlearn.bean.SpecialSubjectChapter;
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
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * 专题课程详情
 */
public class SpecialSubjectDetailNewActivity extends BaseActivity {

    /**
     * These views are bound by ButterKnife.bind in onCreate and stay null until that call, so
     * nothing that touches them may run before setContentView and bind.
     */
    @BindView(R.id.iv_bg_special_subject_level_two)ImageView ivBgSpecialSubjectLevelTwo;
    @BindView(R.id.tv_learn_person_special_subject)TextView tvLearnPersonSpecialSubject;
    @BindView(R.id.tv_score_special_subject)TextView tvScoreSpecialSubject;
    @BindView(R.id.star_special_subject)RatingBar starSpecialSubject;
    @BindView(R.id.rlt_special_subject_logo)RelativeLayout rltSpecialSubjectLogo;
    @BindView(R.id.tv_des_special_subject)TextView tvDesSpecialSubject;
    @BindView(R.id.llt_buy_vip_or_course_special)LinearLayout lltBuyVipOrCourseSpecial;
    @BindView(R.id.vp_special_subject)CustomViewPager vpSpecialSubject;
    @BindView(R.id.tv_buy_course_special)TextView tvBuyCourseSpecial;
    @BindView(R.id.tv_introduce)TextView tvIntroduce;
    @BindView(R.id.tv_class_schedule)TextView tvClassSchedule;
    @BindView(R.id.tv_evaluate)TextView tvEvaluate;
    @BindView(R.id.tv_evaluate_count)TextView tvEvaluateCount;
    @BindView(R.id.tv_special_subject_type_name)TextView tvSpecialSubjectTypeName;

    /**
     * tagId is appended to every request URL in this class; page comes from the intent, and the
     * value "intro" makes getData open the introduction tab (pager index 1) instead of the default
     * first page.
     */
    private String tagId,page;
    private String token;
    private int pageIndex,pageSize;
    private String tagName;
    /**
     * Filled only in getData, in a fixed order: class schedule at 0, introduction at 1,
     * evaluations at 2. The adapter serves these exact instances, and the tab click cases in
     * onViewClicked depend on the same indexes.
     */
    private List<Fragment> fragments;
    /**
     * Null until the share link request returns code 0; after that a share click opens the dialog
     * directly without another request.
     */
    private String shareUrl;
    /**
     * Created and registered with the app id in initData; both share paths read the supported API
     * level from it and send requests through it.
     */
    private IWXAPI api;
    /**
     * Replaced by a new dialog each time showSelectDialog runs; the share methods dismiss it after
     * sending, guarded by a null and isShowing check.
     */
    private ShareTypeSelectDialog typeSelectDialog;
    /**
     * Parent logo URL from the detail response. It is used for the header image, as the thumbnail
     * source for the friend share, and as an extra for the purchase screen. It stays null if the
     * detail request has not succeeded.
     */
    private String logo;
    /**
     * Price string from the detail response. Empty or a value that parses to 0 counts as free;
     * otherwise the buy bar is shown. It is also passed as the amount extra to BuySpecialActivity.
     */
    private String allPrice;
    /**
     * Set by getCertificate together with testScore. checkCanTest sends the user to the training
     * list when this is empty and to the retest notice when it holds a URL.
     */
    private String certificateUrl;
    /**
     * Becomes true only when the certificate request returns code 0, even if its data is null.
     * While it is false, the test button shows a wait toast instead of opening any screen, so a
     * failed exam or certificate lookup leaves the button in that state.
     */
    private boolean checkCertificateFinish;
    private double testScore;
    /**
     * Entry time in milliseconds. onDestroy subtracts it from the leave time to get the stay
     * duration written to both analytics rows.
     */
    private long inTimeMills;
    /**
     * Both values are filled from the VIP lookup in checkIsVip, which runs only when the package
     * has a non-zero price and is not yet bought.
     */
    private int jumpCard;
    private String buyVipUrl;

    /**
     * Order matters here: the layout must be set before ButterKnife binds views, and the binding
     * must happen before initData starts requests whose callbacks write to those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_subject_detail_new);
        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Reads the intent extras, prepares the WeChat API and token, starts the detail and exam
     * requests, and records the page entry row. The requests finish later on the main thread, so
     * the fields they fill are not ready when this method returns.
     */
    private void initData() {
        // Stamped first so that the entry row and onDestroy's stay duration share the same start;
        // for example 123456789 ms is stored as timestamp "123456".
        inTimeMills = System.currentTimeMillis();
        Intent intent = getIntent();
        tagId = intent.getStringExtra("tagId");
        tagName = intent.getStringExtra("tagName");
        page = intent.getStringExtra("page");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // An empty string when no token is stored; it is sent as the token header on every request
        // here except the VIP lookup.
        token = SPUtils.getString(this, "TOKEN", "");
        pageIndex = 1;
        pageSize = 50;
        fragments = new ArrayList<>();
        // Without a tag name the detail request starts only after the tag name request has
        // finished; the exam request runs in parallel, so its response can arrive in any order.
        if(TextUtils.isEmpty(tagName)){
            getDataTagName();
        }else {
            getData();
        }
        // Only a non-empty exam list leads to getCertificate; until that request succeeds,
        // checkCertificateFinish stays false and the test button only shows the wait toast.
        getTestInfomation();

        //数据库保存 埋点信息,在此页面进入
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("专题课程首页");
        pageTable.setPageId("7");
        pageTable.setIdentification("speciacourse");
        pageTable.setClassName("SpecialSubjectDetailNewActivity");
        // MyApplication.pageIndex is a shared counter: its current value becomes this row's index
        // and is then incremented, so if it is 5 here this row gets "5" and the next recorded row
        // gets 6.
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills/1000+"");
        // The entry row always records zero seconds; the matching leave row in onDestroy carries
        // the measured stay.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    /**
     * Looks up the tag name when the intent did not supply one. Whatever the outcome, onFinish
     * then starts getData, so the detail page loads even when this lookup fails and tagName stays
     * empty.
     */
    private void getDataTagName() {
        String urlTag = "https://learn.example:8021/api/Study/GetSpecialMerchandise2List" + "?tagId=" + tagId;
        LogUtils.d("获取某一类型的专题列表请求链接:" + urlTag);
        OkGo.<String>post(urlTag)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取某一类型的专题列表:" + response.body());
                        SpecialSubjectChapter specialSubjectChapter = new Gson().fromJson(response.body(), SpecialSubjectChapter.class);
                        // A null parse result, a non-zero code or null data all leave tagName as
                        // it was; only a non-zero code logs the server message.
                        if(specialSubjectChapter != null){
                            int code = specialSubjectChapter.getCode();
                            if(code == 0){
                                SpecialSubjectChapter.DataBean data = specialSubjectChapter.getData();
                                if(data != null){
                                    String tagName = data.getTagName();
                                    // The local variable of the same name shadows the field, so
                                    // the outer-class qualifier is needed to store it on the
                                    // activity.
                                    SpecialSubjectDetailNewActivity.this.tagName = tagName;
                                }
                            }else {
                                LogUtils.d(specialSubjectChapter.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取某一类型的专题列表onError:" + response.body());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        getData();
                    }
                });
    }

    /**
     * 获取专题详情
     */
    private void getData() {
        // Uses GET, while the other calls in this class use POST. When reached through
        // getDataTagName, tagName has already been updated because this runs from that request's
        // onFinish.
        String url = "https://learn.example:8021/api/Study/GetSpecialMerchandiseDetailDing" + "?tagId=" + tagId;
        OkGo.<String>get(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取专题详情New:" + response.body());
                        SpecialCourseDetailNew specialCourseDetail = new Gson().fromJson(response.body(), SpecialCourseDetailNew.class);
                        if (specialCourseDetail != null) {
                            int code = specialCourseDetail.getCode();
                            if (code == 0) {
                                SpecialCourseDetailNew.DataBean data = specialCourseDetail.getData();
                                if (data != null) {
                                    logo = data.getParentLogo();
                                    // Glide rejects loads that target a destroyed activity, so the
                                    // header image load only runs while the activity is alive. The
                                    // logo field is still stored either way.
                                    if(ActivityUtils.isActivityAlive(SpecialSubjectDetailNewActivity.this)){
                                        if(!TextUtils.isEmpty(logo)){
                                            if(ActivityUtils.isActivityAlive(SpecialSubjectDetailNewActivity.this)) {
                                                Glide.with(SpecialSubjectDetailNewActivity.this)
                                                        .load(logo)
                                                        .into(ivBgSpecialSubjectLevelTwo);
                                            }
                                        }
                                    }

                                    tvLearnPersonSpecialSubject.setText(data.getStudyNumber() + "人加入学习");
                                    // When the score is empty, the star view is not touched. When
                                    // it is present, it must parse as a float; for example "4.5"
                                    // is passed to setStar as 4.5f.
                                    String score = data.getScore();
                                    if(!TextUtils.isEmpty(score)){
                                        tvScoreSpecialSubject.setText(score);
                                        float star = Float.parseFloat(score);
                                        starSpecialSubject.setStar(star);
                                    }
                                    tvScoreSpecialSubject.setText(score);

                                    // Decision order: member level 1 wins first, then the isBuy
                                    // flag, then the price. Only a non-empty price that parses to
                                    // a non-zero value shows the buy bar and triggers checkIsVip.
                                    // For example, "0.00" parses to 0.0 and is treated as bought,
                                    // while "99" shows the bar and leaves isBought false.
                                    allPrice = data.getAllPrice();
                                    boolean isBought = false;
                                    SPUtils.getInt(SpecialSubjectDetailNewActivity.this, "IS_VIP", 0);
                                    // A member level of 1 hides the buy bar for every package,
                                    // whatever the response's isBuy value or price.
                                    int memberLevel = SPUtils.getInt(SpecialSubjectDetailNewActivity.this, "MEMBER_LEVEL", 0);
                                    if(memberLevel == 1){
                                        isBought = true;
                                        lltBuyVipOrCourseSpecial.setVisibility(View.GONE);
                                    }else {
                                        int isBuy = data.getIsBuy();
                                        if(isBuy == 1){
                                            isBought = true;
                                            lltBuyVipOrCourseSpecial.setVisibility(View.GONE);
                                        }else {
                                            if(TextUtils.isEmpty(allPrice)){
                                                lltBuyVipOrCourseSpecial.setVisibility(View.GONE);
                                                isBought = true;
                                            }else {
                                                double allPriceDouble = Double.parseDouble(allPrice);
                                                if(allPriceDouble != 0){
                                                    lltBuyVipOrCourseSpecial.setVisibility(View.VISIBLE);
                                                    checkIsVip();
                                                }else {
                                                    lltBuyVipOrCourseSpecial.setVisibility(View.GONE);
                                                    isBought = true;
                                                }
                                            }
                                        }
                                    }

                                    List<SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean> lstSpecialSubjectCourseDataBeans = data.getLstMerchandiseDetail();
                                    List<SpecialCourseDetailNew.DataBean.LstEvaluationBean> lstSpecialSubjectEvaluateDataBeans = data.getLstEvaluation();
                                    // isBought is passed into the schedule fragment, so the
                                    // bought-or-free decision above reaches the course list.
                                    fragments.add(ClassScheduleFragment.newInstance(tagName, lstSpecialSubjectCourseDataBeans, tagId, isBought));
                                    fragments.add(SpecialSubjectIntroduceFragment.newInstance(data.getParentDetail()));
                                    fragments.add(SpecialSubjectEvaluateFragment.newInstance(lstSpecialSubjectEvaluateDataBeans));
                                    // The adapter is attached only after all three fragments are
                                    // added; the tab handlers and the "intro" jump below assume it
                                    // exists.
                                    vpSpecialSubject.setAdapter(new SpecialSubjectVpAdapter(getSupportFragmentManager()));
                                    // With three pages the limit is 2, so every page stays
                                    // attached and switching tabs does not rebuild them.
                                    vpSpecialSubject.setOffscreenPageLimit(fragments.size() - 1);
                                    // Only the "intro" value changes the starting page and
                                    // restyles the tabs; any other value, including null, leaves
                                    // the pager on index 0 with the styles from the layout.
                                    if("intro".equals(page)){
                                        vpSpecialSubject.setCurrentItem(1,false);
                                        tvIntroduce.setTextColor(getResources().getColor(R.color.greenBtn));
                                        tvIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                                        tvClassSchedule.setTextColor(getResources().getColor(R.color.textBlackSecond));
                                        tvClassSchedule.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                                        tvEvaluate.setTextColor(getResources().getColor(R.color.textBlackSecond));
                                        tvEvaluate.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                                    }

                                }
                            } else {
                                // A non-zero code is only logged; the pager then has no adapter
                                // and stays empty.
                                LogUtils.d(specialCourseDetail.getMessage());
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

    /**
     * One handler serves every bound button. The three tab cases each select their pager index,
     * color their own label greenBtn at 15dp and reset the other two to textBlackSecond at 13dp.
     */
    @OnClick({R.id.iv_back_special_subject_level_two, R.id.rlt_evaluate, R.id.iv_share_silk_bag,R.id.tv_class_schedule,R.id.tv_introduce,R.id.tv_test_training,R.id.tv_buy_course_special,R.id.tv_buy_vip_for_free_course_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_special_subject_level_two:
                finish();
                break;
            case R.id.iv_share_silk_bag:
                // The first share click requests the link and opens the dialog from that callback;
                // later clicks reuse the cached link.
                if(!TextUtils.isEmpty(shareUrl)){
                    showSelectDialog();
                }else {
                    getShareSpecialSubjectUrl();
                }
                break;
            case R.id.tv_class_schedule:
                vpSpecialSubject.setCurrentItem(0, false);
                tvClassSchedule.setTextColor(getResources().getColor(R.color.greenBtn));
                tvClassSchedule.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                tvIntroduce.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                tvEvaluate.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvEvaluate.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                break;
            case R.id.tv_introduce:
                vpSpecialSubject.setCurrentItem(1,false);
                tvIntroduce.setTextColor(getResources().getColor(R.color.greenBtn));
                tvIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                tvClassSchedule.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvClassSchedule.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                tvEvaluate.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvEvaluate.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                break;
            // The evaluate tab is clicked through its container rlt_evaluate, not through the
            // tvEvaluate label, and it maps to the evaluations fragment at index 2.
            case R.id.rlt_evaluate:
                vpSpecialSubject.setCurrentItem(2, false);
                tvEvaluate.setTextColor(getResources().getColor(R.color.greenBtn));
                tvEvaluate.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                tvIntroduce.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                tvClassSchedule.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvClassSchedule.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                break;
            // Asks the server whether the course is completed before any exam screen opens.
            case R.id.tv_test_training:
                checkCanTest();
                break;
            case R.id.tv_buy_course_special:
                // allPrice, tagName and logo are whatever getData stored; if the detail request
                // has not succeeded yet they are sent as null.
                startActivity(new Intent(this, BuySpecialActivity.class)
                .putExtra("tagId",tagId)
                .putExtra("amount",allPrice)
                .putExtra("name",tagName)
                .putExtra("from","special")
                .putExtra("logo",logo)
                );
                break;
            case R.id.tv_buy_vip_for_free_course_special:
                startActivity(new Intent(this, VipRightsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 是否可以考试
     */
    private void checkCanTest() {
        // Posts the completion check for this tag and turns the answer into navigation or a toast.
        String urlExam = "https://learn.example:8021/api/Member/CheckIsCompletion" + "?tagId=" + tagId;
        OkGo.<String>post(urlExam)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("查询是否可以考试:" + response.body());
                        CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                        if (commonResponse != null) {
                            int code = commonResponse.getCode();
                            if (code == 0) {
                                String data = commonResponse.getData();
                                // "1" allows the exam and "0" shows the finish-studying toast; any
                                // other data value does nothing visible.
                                if ("1".equals(data)) {
                                    //如果证书链接加载完成，才能跳转
                                    if (checkCertificateFinish) {
                                        // An empty certificate URL means no certificate is held
                                        // yet, so the user goes to the training list with
                                        // testScore as highScore. A present URL routes to the
                                        // retest notice with the same score under the key "score".
                                        if (TextUtils.isEmpty(certificateUrl)) {
                                            startActivity(new Intent(SpecialSubjectDetailNewActivity.this, TestListTrainingActivity.class)
                                                    .putExtra("tagId", tagId)
                                                    .putExtra("tagName", tagName)
                                                    .putExtra("highScore", testScore)
                                            );
                                        } else {       //重测提醒页面
                                            startActivity(new Intent(SpecialSubjectDetailNewActivity.this, ReTestTipActivity.class)
                                                    .putExtra("tagId", tagId)
                                                    .putExtra("tagName", tagName)
                                                    .putExtra("score", testScore)
                                                    .putExtra("certificateUrl", certificateUrl));
                                        }
                                    } else {
                                        ToastUtils.showLong("正在加载信息，请稍后");
                                    }
                                } else if ("0".equals(data)) {
                                    ToastUtils.showLong("请先学习完再考试");
                                }
                            } else {
                                // A non-zero code shows the server's message; a body that parses
                                // to null does nothing.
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

    /**
     * 获取当前套餐或者专题下的考试
     */
    private void getTestInfomation() {
        // Posts the exam lookup for this tag; only its success leads on to the certificate
        // request.
        String urlExam = "https://learn.example:8021/api/Member/TrainingExamMerchandiseTag" + "?tagId=" + tagId;
        LogUtils.d("获取当前课程下的考试信息url:" + urlExam);
        OkGo.<String>post(urlExam)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response must also report success; otherwise this callback does
                        // nothing.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取课程下的考试:" + response.body());
                            TestInformation testInformation = new Gson().fromJson(response.body(), TestInformation.class);
                            if (testInformation != null) {
                                int code = testInformation.getCode();
                                if (code == 0) {
                                    List<TestInformation.DataBean> data = testInformation.getData();
                                    if (data != null && data.size() > 0) {
                                        // Only the first exam in the list is used; its id becomes
                                        // the testpaperId for the certificate lookup. An empty or
                                        // null list means no certificate request is made.
                                        int tp_id = data.get(0).getTp_Id();
                                        getCertificate(tp_id);
                                    }
                                } else if(code == 3){
                                    ReLoginUtils.needReLogin(SpecialSubjectDetailNewActivity.this,testInformation.getMessage());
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

    /**
     * 获取证书
     */
    private void getCertificate(int testId) {
        // Fetches the certificate for one exam id and fills testScore, certificateUrl and the
        // readiness flag read by checkCanTest.
        String urlExamCertificate = "https://learn.example:8021/api/Study/TP04" + "?testpaperId=" + testId;
        OkGo.<String>post(urlExamCertificate)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            LogUtils.d("考试证书:" + response.body());
                            ExamCertificate examCertificate = new Gson().fromJson(response.body(), ExamCertificate.class);
                            if (examCertificate != null) {
                                int code = examCertificate.getCode();
                                if (code == 0) {
                                    ExamCertificate.DataBean data = examCertificate.getData();
                                    // The flag is set before the null check, so code 0 with null
                                    // data still unlocks the test button. In that case
                                    // certificateUrl stays empty and testScore stays 0.0, which
                                    // routes to the training list.
                                    checkCertificateFinish = true;
                                    if (data != null) {
                                        testScore = data.getScore();
                                        certificateUrl = data.getCertificateUrl();
                                    }
                                } else if(code == 3){
                                    ReLoginUtils.needReLogin(SpecialSubjectDetailNewActivity.this,examCertificate.getMessage());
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
                        LogUtils.d("考试证书onError:" + response.body());
                    }
                });
    }

    private void getShareSpecialSubjectUrl() {
        // level=2 is sent as a fixed query parameter with the tag id when requesting the share
        // link.
        String urlLink = "https://learn.example:8021/api/Study/TagShareGenerateLink" + "?tagId=" + tagId + "&level=2";
        LogUtils.d("获取专题分享的url:" + urlLink);
        // The progress dialog is dismissed on both the success path and the error path, so it does
        // not stay on screen when the request fails.
        showProgressDialog("正在获取分享链接");
        OkGo.<String>post(urlLink)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            LogUtils.d("获取专题分享的图片:" + response.body());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                if (code == 0) {
                                    // The link is cached before the dialog opens, so later share
                                    // clicks skip this request; a non-zero code leaves shareUrl
                                    // null and the next click retries.
                                    shareUrl = commonResponse.getData();
                                    showSelectDialog();
                                } else if(code == 3){
                                    ReLoginUtils.needReLogin(SpecialSubjectDetailNewActivity.this,commonResponse.getMessage());
                                }else {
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
     * Each choice first checks the installed WeChat's supported API level against
     * TIMELINE_SUPPORTED_SDK_INT and only shows a toast if it is too low. On success it sets the
     * shared static MyApplication.shareType to "special" before sending.
     */
    private void showSelectDialog() {
        typeSelectDialog = new ShareTypeSelectDialog(this);
        typeSelectDialog.show();
        typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                int wxSdkVersion = api.getWXAppSupportAPI();
                if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "special";
                    // shareWxFriend sets its own scene to WXSceneSession. shareWxSquare uses its
                    // argument as the scene, and 1 equals SendMessageToWX.Req.WXSceneTimeline in
                    // the WeChat SDK.
                    shareWxFriend(0);
                    // The share methods may already have dismissed the dialog; dismissing again
                    // here only happens after the send was started.
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareWxSquare() {
                int wxSdkVersion = api.getWXAppSupportAPI();
                if (wxSdkVersion >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "special";
                    shareWxSquare(1);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }

    /**
     * Sends the share link as a mini program card to a chat. The bundled icon is used at once when
     * there is no logo; otherwise the logo is downloaded first, and getBitmapImage sends the
     * request from its callback.
     */
    private void shareWxFriend(int isWxFriend) {

        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        miniProgramObject.webpageUrl = shareUrl; // 兼容低版本的网页链接
        miniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // The tagId query lets the mini program page open the same package.
        miniProgramObject.path = "/pages/huiYuanZQ/detail?tagId="+tagId;            //小程序页面路径


        WXMediaMessage msg = new WXMediaMessage(miniProgramObject);
        msg.title = tagName;

        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string, giving each send its
        // own value.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;     //分享给好友
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        if (TextUtils.isEmpty(logo)) {
            // Without a logo the thumbnail comes synchronously from the app's own resource, so the
            // request can be sent right away on this thread.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
            msg.thumbData = WxUtil.bmpToByteArray(bitmap, true);
            api.sendReq(req);
            if(typeSelectDialog != null && typeSelectDialog.isShowing()){
                typeSelectDialog.dismiss();
            }
        }else {
            getBitmapImage(logo,msg,req);
        }
    }

    /**
     * Glide's submit(200, 200).get() blocks until the image is ready, so it runs in
     * doInBackground. The thumbnail assignment and sendReq happen in onPostExecute on the main
     * thread. The msg and req passed in are the ones shareWxFriend built, and they are completed
     * here.
     */
    public void getBitmapImage(String imgUrl,WXMediaMessage msg,SendMessageToWX.Req req) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                try {
                    return Glide.with(SpecialSubjectDetailNewActivity.this)
                            .asBitmap()
                            .load(imgUrl)
                            .submit(200, 200)
                            .get();
                } catch (final ExecutionException e) {
                    e.printStackTrace();
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A failed download falls back to the bundled icon, so the share is still sent.
                if(bitmap == null){
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
                }

                // A recycled bitmap cannot be compressed into bytes, so a different bundled icon,
                // ic_ptt_logo, is decoded in its place.
                if(bitmap.isRecycled()){
                    LogUtils.d("图片已被回收");
                    Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo);
                    msg.thumbData = WxUtil.bmpToByteArray(bitmap1, true);
                }else {
                    msg.thumbData = WxUtil.bmpToByteArray(bitmap, true);
                }

                api.sendReq(req);
                if (typeSelectDialog != null && typeSelectDialog.isShowing()) {
                    typeSelectDialog.dismiss();
                }
            }
        }.execute();
    }

    /**
     * Sends the link as a plain web page, always with the bundled icon as the thumbnail, so unlike
     * the friend share it never downloads the logo.
     */
    private void shareWxSquare(int scene) {
        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = shareUrl;

        WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
        msg.title = tagName;
        // tagName is null when neither the intent nor the tag name lookup supplied it, and the
        // share title is then empty.
        LogUtils.d("msg.title:" + tagName);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        msg.thumbData = WxUtil.bmpToByteArray(bitmap, true);

        api.sendReq(req);
        if(typeSelectDialog != null && typeSelectDialog.isShowing()){
            typeSelectDialog.dismiss();
        }
    }


    /**
     * Serves the prebuilt fragments list by index; the count is 0 until getData fills the list.
     */
    public class SpecialSubjectVpAdapter extends FragmentStatePagerAdapter {

        public SpecialSubjectVpAdapter(FragmentManager fm) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED;
            // the offscreen pages kept by the offscreen limit stay at STARTED.
            super(fm,FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
            // No titles are supplied because the tab labels are separate TextViews handled in
            // onViewClicked.
            return null;
        }
    }

    /**
     * Runs only from getData when the package has a non-zero price and is not bought. It uses the
     * stored ACC_ID (empty string if missing) against the member host and sends no token header.
     */
    private void checkIsVip() {
        String accountId = SPUtils.getString(this,"ACC_ID","");
        String url = "https://member.learn.example:8555/api/Member/MemberInfoNoToken?" + "PttAccountId=" + accountId;
        OkGo.<String>post(url)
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
                                    IsVip.DataBean data = isVip.getData();
                                    if (data != null) {
                                        data.getState();
                                        IsVip.DataBean.HomeMemberInfoBean homeMemberInfo = data.getHomeMemberInfo();
                                        String memberEndDate = data.getMemberEndDate();
                                        String url = data.getFirstUrl();
                                        jumpCard = data.getJumpCard();
                                        if (homeMemberInfo != null) {
                                            String logoUrl = homeMemberInfo.getUrl();
                                            // With home member info present, an empty member end
                                            // date selects firstUrl and a non-empty one selects
                                            // the home member info URL; without home member info,
                                            // firstUrl is always used.
                                            if(TextUtils.isEmpty(memberEndDate)){
                                                buyVipUrl = url;
                                            }else {
                                                buyVipUrl = logoUrl;
                                            }
                                        }else {
                                            buyVipUrl = url;
                                        }
                                    }

                                } else {
                                    // A non-zero code shows the server message; a failed HTTP
                                    // response or a null parse result is silent.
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
     * Writes one content row and one leave page row for this visit, then stops pending requests.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //数据库保存 埋点信息,离开此页面
        ContentTableDao contentTableDao = EntityManager.getInstance().getContentTableDao();
        ContentTable contentTable = new ContentTable();
        // tagId and tagName are stored as they are at leave time, so a tag name that arrived from
        // the lookup is recorded even when the intent did not carry one.
        contentTable.setContentId(tagId);
        contentTable.setContentName(tagName);
        contentTable.setAccountId(MyApplication.accId);
        contentTable.setCategory("special");
        contentTable.setCompanyId(MyApplication.companyId);
        long timeInMillis = System.currentTimeMillis();
        // Stay is the leave time minus the entry time from initData; for example 125000 ms minus
        // 113000 ms gives 12000 ms.
        long stayMills = timeInMillis - inTimeMills;
        contentTable.setTimestamp(timeInMillis/1000+"");
        contentTable.setRemark("");
        contentTable.setLifeId(MyApplication.lifeId);
        // The stay in milliseconds is divided by 1000.0, with 3 as the last argument; for example
        // 12345 ms becomes 12.345 seconds. The same value fills both rows' second field.
        double div = ArithUtil.div(stayMills, 1000.0,3);
        contentTable.setSecond(div+"");
        contentTableDao.insert(contentTable);

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("专题课程首页");
        pageTable.setPageId("7");
        pageTable.setIdentification("speciacourse");
        pageTable.setClassName("SpecialSubjectDetailNewActivity");
        pageTable.setPageParam("");
        // The shared counter is read and then incremented again, so the leave row's index always
        // comes after the entry row's, with any rows from other screens in between.
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        pageTable.setTimestamp(timeInMillis/1000+"");
        pageTable.setSecond(div+"");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);

        // Cancels only the requests built with .tag(this): tag name, detail, exam check, exam
        // info, certificate, share link and VIP lookup.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

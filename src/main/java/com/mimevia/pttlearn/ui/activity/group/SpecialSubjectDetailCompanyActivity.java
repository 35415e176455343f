/*
 * Shows the detail screen for the subject bundle named by the "tagId" extra. It optionally fetches
 * the tag name, then the detail payload, and fills the header views. It then decides whether the
 * buy bar is shown and builds three pager pages: schedule, introduction and evaluations. Control
 * is chained through asynchronous OkGo callbacks: initData, then getDataTagName when no name was
 * passed, then getData, which calls checkIsVip only when the buy bar is visible. Fields such as
 * tagName, allPrice, logo, shareUrl, buyVipUrl and jumpCard are written by these callbacks and
 * read later by click handlers, so a tap before a response arrives sees the unfilled value.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AllSpecialSubjectParam;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.IsVip;
import com.mimevia.pttlearn.bean.SpecialCourseDetailNew;
import com.mimevia.pttlearn.bean.SpecialSubjectChapter;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.vip.BuySpecialActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.fragment.specialsubject.ClassScheduleFragment;
import com.mimevia.pttlearn.ui.fragment.specialsubject.SpecialSubjectEvaluateFragment;
import com.mimevia.pttlearn.ui.fragment.specialsubject.SpecialSubjectIntroduceFragment;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.CustomViewPager;
import com.mimevia.pttlearn.view.RatingBar;
import com.mimevia.pttlearn.view.dialog.BuyVipTipDialog;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//企业版的专题详情
public class SpecialSubjectDetailCompanyActivity extends BaseActivity {
    @BindView(R.id.iv_bg_special_subject_level_two)
    ImageView ivBgSpecialSubjectLevelTwo;
    @BindView(R.id.rlt_special_subject_logo)
    RelativeLayout rltSpecialSubjectLogo;
    @BindView(R.id.tv_special_subject_type_name)
    TextView tvSpecialSubjectTypeName;
    @BindView(R.id.tv_des_special_subject)
    TextView tvDesSpecialSubject;
    @BindView(R.id.tv_learn_person_special_subject)
    TextView tvLearnPersonSpecialSubject;
    @BindView(R.id.tv_score_special_subject)
    TextView tvScoreSpecialSubject;
    @BindView(R.id.star_special_subject)
    RatingBar starSpecialSubject;
    @BindView(R.id.tv_class_schedule)
    TextView tvClassSchedule;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_evaluate_count)
    TextView tvEvaluateCount;
    @BindView(R.id.vp_special_subject)
    CustomViewPager vpSpecialSubject;
    /**
     * Page order is fixed by getData: index 0 is the schedule, 1 the introduction, 2 the
     * evaluations, and the tab cases in onViewClicked select those same indexes.
     */
    private List<Fragment> fragments;
    @BindView(R.id.tv_buy_course_special)
    TextView tvBuyCourseSpecial;
    @BindView(R.id.llt_buy_vip_or_course_special)
    LinearLayout lltBuyVipOrCourseSpecial;
    /**
     * Taken from the intent and appended to the query string of the tag-name, detail and
     * share-link requests.
     */
    private String tagId;
    /**
     * Price string from the detail response; getData parses it as a double to decide visibility,
     * and the buy button forwards it unparsed as "amount".
     */
    private String allPrice;
    /**
     * Holds page 1, size 50 and the tagId, but getData only serializes it for logging; the detail
     * request itself carries tagId in the query string.
     */
    private AllSpecialSubjectParam specialSubjectParam;
    private int pageIndex;
    private int pageSize;
    private String token;
    /**
     * Empty until checkIsVip succeeds, and checkIsVip only runs when the buy bar is made visible;
     * until then the free-VIP button shows a loading toast.
     */
    private String buyVipUrl;
    /**
     * Set by checkIsVip; a value of 1 opens the integral shop page with buyVipUrl, and any other
     * value, including the default 0, shows BuyVipTipDialog.
     */
    private int jumpCard;
    private String tagName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_detail_company);
        initImmersionBar();
        // Binding must follow setContentView so the annotated views exist, and it must precede
        // initData because the response callbacks write into those bound views.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        tagId = intent.getStringExtra("tagId");
        tagName = intent.getStringExtra("tagName");
        //微信分享api注册
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        // The stored login token is sent as the "token" header on the tag-name, detail and share
        // requests; the VIP lookup sends none.
        token = SPUtils.getString(SpecialSubjectDetailCompanyActivity.this, "TOKEN", "");
        specialSubjectParam = new AllSpecialSubjectParam();
        pageIndex = 1;
        pageSize = 50;
        specialSubjectParam.setPageIndex(pageIndex);
        specialSubjectParam.setPageSize(pageSize);
        AllSpecialSubjectParam.ParamBean paramBean = new AllSpecialSubjectParam.ParamBean();
        paramBean.setTagId(tagId);
        specialSubjectParam.setParam(paramBean);

        // Starts empty; the detail callback appends all three pages in one go before the adapter
        // is attached.
        fragments = new ArrayList<>();
        // tagName is fetched only when the caller did not pass it. In that case getData runs after
        // the tagName response, so the schedule fragment gets the fetched tagName. The share title
        // and the buy screen read it later, on click.
        if (TextUtils.isEmpty(tagName)) {
            getDataTagName();
        } else {
            getData();
        }
    }

    //获取专题的标签名
    private void getDataTagName() {
        String urlTagName = "https://api.example:8021/api/Study/GetSpecialMerchandise2List" + "?tagId=" + tagId;
        LogUtils.d("获取某一类型的专题列表请求链接:" + urlTagName);
        // Tagging the request with the activity lets onDestroy cancel it if the screen closes
        // first.
        OkGo.<String>post(urlTagName)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取某一类型的专题列表:" + response.body());
                        Gson gson = new Gson();
                        SpecialSubjectChapter subjectChapter = gson.fromJson(response.body(), SpecialSubjectChapter.class);
                        // Gson returns null for an empty body, in which case parsing is skipped
                        // and control still moves on to getData.
                        if (null != subjectChapter) {
                            int code = subjectChapter.getCode();
                            if (code == 0) {
                                SpecialSubjectChapter.DataBean data = subjectChapter.getData();
                                if (null != data) {
                                    tagName = data.getTagName();
                                }
                            } else {
                                LogUtils.d(subjectChapter.getMessage());
                            }
                        }
                        // getData is called whatever the code was, and also from onError, so the
                        // detail always loads; when the lookup fails, tagName stays as it was
                        // passed.
                        getData();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取某一类型的专题列表onError:" + response.body());
                        getData();
                    }
                });

    }

    private void getData() {
        Gson gson1 = new Gson();
        // The serialized parameter only feeds the log line below; it is not attached to the
        // request.
        String jsonObject = gson1.toJson(specialSubjectParam);
        LogUtils.d("获取专题详情的请求参数:" + jsonObject);
        OkGo.<String>get("https://api.example:8021/api/Study/GetSpecialMerchandiseDetailCor" + "?tagId=" + tagId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("企业版获取专题详情:" + response.body());
                        Gson gson = new Gson();
                        SpecialCourseDetailNew subjectDetail = gson.fromJson(response.body(), SpecialCourseDetailNew.class);
                        if (null != subjectDetail) {
                            int code = subjectDetail.getCode();
                            if (code == 0) {
                                SpecialCourseDetailNew.DataBean data = subjectDetail.getData();
                                if (null != data) {
                                    // Stored in a field because the buy-course click later
                                    // forwards it as the "logo" extra.
                                    logo = data.getParentLogo();
                                    // Glide rejects a load started for a destroyed activity, so
                                    // the image is only requested while the activity is still
                                    // alive when the response lands.
                                    if (ActivityUtils.isActivityAlive(SpecialSubjectDetailCompanyActivity.this)) {
                                        if (!TextUtils.isEmpty(logo)) {
                                            if (ActivityUtils.isActivityAlive(SpecialSubjectDetailCompanyActivity.this)) {
                                                Glide.with(SpecialSubjectDetailCompanyActivity.this)
                                                        .load(logo)
                                                        .into(ivBgSpecialSubjectLevelTwo);
                                            }
                                        }
                                    }
                                    String studyNumber = data.getStudyNumber();
                                    tvLearnPersonSpecialSubject.setText(studyNumber + "人加入学习");
                                    String score = data.getScore();
                                    if (!TextUtils.isEmpty(score)) {
                                        tvScoreSpecialSubject.setText(score);
                                        // A score that is not numeric makes Float.parseFloat throw
                                        // out of this callback, so the pager below would not be
                                        // built.
                                        float scoreFloat = Float.parseFloat(score);
                                        starSpecialSubject.setStar(scoreFloat);
                                    }
                                    tvScoreSpecialSubject.setText(score);
                                    allPrice = data.getAllPrice();
                                    boolean isFree = false;
                                    // Read from preferences with a default of 0; the branch below
                                    // hides the buy bar and marks the bundle free when the user is
                                    // VIP (1 or 3), has bought it, or its price is empty or zero.
                                    int isVip = SPUtils.getInt(SpecialSubjectDetailCompanyActivity.this, "IS_VIP", 0);
                                    if (isVip == 1 || isVip == 3) {
                                        //这时候不显示底部
                                        lltBuyVipOrCourseSpecial.setVisibility(View.GONE);
                                        isFree = true;
                                    } else {
                                        // Reached only for non-VIP values; for example, isVip 0
                                        // and isBuy 1 hides the bar and passes isFree true to the
                                        // schedule page.
                                        int isBuy = data.getIsBuy();
                                        if (isBuy == 1) {
                                            lltBuyVipOrCourseSpecial.setVisibility(View.GONE);
                                            isFree = true;
                                        } else {
                                            if (TextUtils.isEmpty(allPrice)) {
                                                lltBuyVipOrCourseSpecial.setVisibility(View.GONE);
                                                isFree = true;
                                            } else {
                                                // As with the score, a non-numeric price throws
                                                // here. For example, "0.00" parses to 0.0 and takes
                                                // the free branch, while "19.9" shows the bar.
                                                double i = Double.parseDouble(allPrice);
                                                //免费的
                                                if (i == 0) {
                                                    lltBuyVipOrCourseSpecial.setVisibility(View.GONE);
                                                    isFree = true;
                                                } else {
                                                    lltBuyVipOrCourseSpecial.setVisibility(View.VISIBLE);
                                                    // The VIP lookup is started only on this paid,
                                                    // not-bought path, which is the only path where the
                                                    // free-VIP button is visible.
                                                    checkIsVip();
                                                }
                                            }

                                        }
                                    }
                                    List<SpecialCourseDetailNew.DataBean.LstMerchandiseDetailBean> courseDetailBeans = data.getLstMerchandiseDetail();
                                    List<SpecialCourseDetailNew.DataBean.LstEvaluationBean> evaluationBeans = data.getLstEvaluation();
                                    // tagName here is whatever the tag-name step left, and isFree
                                    // carries the decision above into the schedule page.
                                    fragments.add(ClassScheduleFragment.newInstance(tagName, courseDetailBeans, tagId, isFree));
                                    fragments.add(SpecialSubjectIntroduceFragment.newInstance(data.getParentDetail()));
                                    fragments.add(SpecialSubjectEvaluateFragment.newInstance(evaluationBeans));

                                    // The adapter is attached only after the list holds all three
                                    // pages, since getCount and getItem read the list directly.
                                    vpSpecialSubject.setAdapter(new SpecialSubjectVpAdapter(getSupportFragmentManager()));
                                    // A limit of size minus one, 2 for three pages, keeps every
                                    // page instantiated, so switching tabs never recreates a page.
                                    vpSpecialSubject.setOffscreenPageLimit(fragments.size() - 1);
                                }

                            } else {
                                LogUtils.d(subjectDetail.getMessage());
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

    @OnClick({R.id.iv_back_special_subject_level_two, R.id.iv_share_silk_bag, R.id.rlt_evaluate,
            R.id.tv_class_schedule, R.id.tv_introduce, R.id.tv_buy_course_special, R.id.tv_buy_vip_for_free_course_special})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_special_subject_level_two:
                finish();
                break;
            case R.id.iv_share_silk_bag:
                // The share link is fetched on the first tap and cached in shareUrl, so later taps
                // open the dialog at once.
                if (TextUtils.isEmpty(shareUrl)) {
                    getShareSpecialSubjectUrl();
                } else {
                    showSelectDialog();
                }
                break;
            case R.id.rlt_evaluate:
                // Each tab case jumps without animation and restyles all three labels, 15sp green
                // for the chosen one and 13sp grey for the others, so exactly one label stays
                // highlighted.
                vpSpecialSubject.setCurrentItem(2, false);
                tvEvaluate.setTextColor(getResources().getColor(R.color.greenBtn));
                tvEvaluate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvIntroduce.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvClassSchedule.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvClassSchedule.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;
            case R.id.tv_buy_course_special:
                //购买专题
                startActivity(new Intent(SpecialSubjectDetailCompanyActivity.this, BuySpecialActivity.class)
                        .putExtra("tagId", tagId)
                        .putExtra("amount", allPrice)
                        .putExtra("name", tagName)
                        .putExtra("from", "special")
                        .putExtra("logo", logo));
                break;
            case R.id.tv_buy_vip_for_free_course_special:
                //免费领VIP
                if (TextUtils.isEmpty(buyVipUrl)) {
                    ToastUtils.showLong("正在加载数据,请稍后");
                } else {
                    if (jumpCard == 1) {
                        startActivity(new Intent(SpecialSubjectDetailCompanyActivity.this, IntegralShopActivity.class)
                                .putExtra("url", buyVipUrl));
                    } else {
                        BuyVipTipDialog buyVipTipDialog = new BuyVipTipDialog(SpecialSubjectDetailCompanyActivity.this);
                        buyVipTipDialog.show();
                    }
                }
                break;
            case R.id.tv_class_schedule:
                vpSpecialSubject.setCurrentItem(0, false);
                tvClassSchedule.setTextColor(getResources().getColor(R.color.greenBtn));
                tvClassSchedule.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvIntroduce.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvEvaluate.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvEvaluate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;
            case R.id.tv_introduce:
                vpSpecialSubject.setCurrentItem(1, false);
                tvIntroduce.setTextColor(getResources().getColor(R.color.greenBtn));
                tvIntroduce.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tvClassSchedule.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvClassSchedule.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tvEvaluate.setTextColor(getResources().getColor(R.color.textBlackSecond));
                tvEvaluate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;
        }
    }

    /**
     * Recreated on each showSelectDialog call; shareWxFriend reads it to close whichever dialog is
     * current.
     */
    private ShareTypeSelectDialog typeSelectDialog;
    private String shareUrl;
    private IWXAPI api;
    /**
     * Written by the detail response and read by the buy-course click.
     */
    private String logo;

    //获取专题分享的链接
    private void getShareSpecialSubjectUrl() {
        // Posted with the tagId and a level of 2 in the query string.
        String urlShare = "https://api.example:8021/api/Study/TagShareGenerateLink" + "?tagId=" + tagId + "&level=2";
        LogUtils.d("获取专题分享的图片url:" + urlShare);
        // The progress dialog is dismissed in both onSuccess and onError, so it cannot stay on
        // screen after a reply or a failure.
        showProgressDialog("正在获取分享链接");
        OkGo.<String>post(urlShare).tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        // A non-2xx reply is dropped without a message once the progress dialog is
                        // gone.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取专题分享的图片:" + response.body());
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                            if (null != commonResponse) {
                                int code = commonResponse.getCode();
                                // Code 0 with a non-empty link caches it and opens the share
                                // dialog; code 3 sends the user to log in again; any other code
                                // shows the server message. A code 0 with empty data does nothing
                                // visible.
                                if (code == 0) {
                                    String data = commonResponse.getData();
                                    if (!TextUtils.isEmpty(data)) {
                                        shareUrl = data;
                                        showSelectDialog();
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(SpecialSubjectDetailCompanyActivity.this, commonResponse.getMessage());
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
                        LogUtils.d("专题分享图片onError:" + response.body());
                    }
                });
    }


    private void showSelectDialog() {
        // A new dialog instance is built on every call, and the field always points to the latest
        // one.
        typeSelectDialog = new ShareTypeSelectDialog(SpecialSubjectDetailCompanyActivity.this);
        typeSelectDialog.show();
        typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                // Both share options require the installed client to report at least
                // TIMELINE_SUPPORTED_SDK_INT; otherwise a toast asks for an upgrade and the dialog
                // stays open.
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    //标记这种类型是分享的课程
                    MyApplication.shareType = "course";
                    // WXSceneSession targets a single chat, while the timeline option below posts
                    // to the feed; both go through the same message builder.
                    shareWxFriend(SendMessageToWX.Req.WXSceneSession);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }

            }

            @Override
            public void onClickShareWxSquare() {
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "course";
                    shareWxFriend(SendMessageToWX.Req.WXSceneTimeline);
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }

    private void shareWxFriend(int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        // Uses the link cached by getShareSpecialSubjectUrl; the dialog that calls this is only
        // opened once that link is non-empty.
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The share title is the tag name known at tap time, either passed in or fetched by
        // getDataTagName.
        msg.title = tagName;
        // The thumbnail comes from a bundled image rather than the bundle's remote logo, so no
        // network load is needed at share time.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        msg.thumbData = WxUtil.bmpToByteArray(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each send its own transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = type;
        req.userOpenId = "YOUR_WX_APP_ID";
        req.message = msg;
        api.sendReq(req);
        // The caller also dismisses the dialog, so isShowing guards against closing it a second
        // time.
        if (null != typeSelectDialog) {
            if (typeSelectDialog.isShowing()) {
                typeSelectDialog.dismiss();
            }
        }
    }

    private void checkIsVip() {
        // Looked up by stored account id, with no token header on this request.
        String accId = SPUtils.getString(SpecialSubjectDetailCompanyActivity.this, "ACC_ID", "");
        String urlIsVip = "https://member.example:8555/api/Member/MemberInfoNoToken" + "?PttAccountId=" + accId;
        OkGo.<String>post(urlIsVip).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("是否为VIP:" + response.body());
                    Gson gson = new Gson();
                    IsVip vip = gson.fromJson(response.body(), IsVip.class);
                    if (null != vip) {
                        int code = vip.getCode();
                        if (code == 0) {
                            IsVip.DataBean dataBean = vip.getData();
                            if (null != dataBean) {
                                dataBean.getState();
                                IsVip.DataBean.HomeMemberInfoBean memberInfoBean = dataBean.getHomeMemberInfo();
                                String memberEndDate = dataBean.getMemberEndDate();
                                String firstUrl = dataBean.getFirstUrl();
                                // Stored even when no URL is chosen, and read by the free-VIP
                                // click.
                                jumpCard = dataBean.getJumpCard();
                                //购买VIP的链接
                                if (null != memberInfoBean) {
                                    String url = memberInfoBean.getUrl();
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
                            ToastUtils.showLong(vip.getMessage());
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
     * A non-static inner class, so getItem and getCount read the activity's fragments list
     * directly.
     */
    public class SpecialSubjectVpAdapter extends FragmentStatePagerAdapter {

        public SpecialSubjectVpAdapter(@NonNull FragmentManager fm) {
            // With this behavior only the visible page is resumed; the other kept pages stay at
            // the started state.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in getData instead of creating new ones, so the
            // arguments given to newInstance are what each page shows.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // No titles are provided because the tabs are the activity's own TextViews, driven by
            // onViewClicked.
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels only requests tagged with this activity, which are the tag-name, detail,
        // share-link and VIP lookups.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }


}

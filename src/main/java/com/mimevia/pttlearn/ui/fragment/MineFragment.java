/*
 * Builds the signed-in user's profile screen. It inflates a fixed layout, wires each tappable view
 * to one click handler, and on every resume refills the counters, points, name, avatar and
 * membership card from several independent HTTP requests whose callbacks write straight into the
 * views. onResume and onPause each add a page record to a local timeline table, and the two
 * records of one visit share a life id; a tap on the shop row also adds an action-log record.
 * Fields filled by the callbacks (points total, exam count, shop flag, member level and purchase
 * URL) are read later by onClick when it opens other screens. Event-bus strings refresh the exam
 * count and the unread badge, and onDestroy cancels every request by the fragment tag.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CourseCountParam;
import com.mimevia.pttlearn.bean.ExamRecordResult;
import com.mimevia.pttlearn.bean.IntegralStatistics;
import com.mimevia.pttlearn.bean.IsVip;
import com.mimevia.pttlearn.bean.MsgCenter;
import com.mimevia.pttlearn.bean.PersonalInfo;
import com.mimevia.pttlearn.bean.ShowShop;
import com.mimevia.pttlearn.bean.StudyCourseCount;
import com.mimevia.pttlearn.bean.StudyStatistics;
import com.mimevia.pttlearn.bean.UserLimit;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.bean.daobean.PttActionLogTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.greendao.dao.PttActionLogTableDao;
import com.mimevia.pttlearn.ui.activity.CertificateListActivity;
import com.mimevia.pttlearn.ui.activity.EvaluateResultActivity;
import com.mimevia.pttlearn.ui.activity.ExamActivity;
import com.mimevia.pttlearn.ui.activity.HistoryActivity;
import com.mimevia.pttlearn.ui.activity.IntegralDetailActivity;
import com.mimevia.pttlearn.ui.activity.InviteGetOneYearVipActivity;
import com.mimevia.pttlearn.ui.activity.LearnMoreEightyPercentCourseActivity;
import com.mimevia.pttlearn.ui.activity.LetterAdmissionActivity;
import com.mimevia.pttlearn.ui.activity.MsgCenterActivity;
import com.mimevia.pttlearn.ui.activity.MyCollectActivity;
import com.mimevia.pttlearn.ui.activity.PersonalCenterActivity;
import com.mimevia.pttlearn.ui.activity.SettingActivity;
import com.mimevia.pttlearn.ui.activity.StudyCourseCountActivity;
import com.mimevia.pttlearn.ui.activity.StudyRankActivity;
import com.mimevia.pttlearn.ui.activity.VipRightsActivity;
import com.mimevia.pttlearn.ui.activity.WalletActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumPersonalCenterActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.ShopBackgroundActivity;
import com.mimevia.pttlearn.ui.activity.vip.AlreadyBuyActivity;
import com.mimevia.pttlearn.ui.activity.web.StudyCenterWebActivity;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives event-bus strings between initData and onDestroy. It is also the single OnClickListener
 * for every view wired in _onCreateView, and it dispatches on the view id.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    private ImageView ivMineHead;
    private TextView tvUsername;
    private TextView tvContinueLearnTime;
    private TextView tvTodayLearnTime;
    private TextView tvCumulativeLearnTime;
    private TextView tvLearnCourseCount;
    private TextView tvLearnCourseMoreEightyPercent;
    private TextView tvExamCount;
    private TextView tvMsgCountMine;
    private TextView tvIntegralMine;
    private TextView tvVipDes;
    private TextView tvBuyVip;
    private ImageView ivVipIcon;
    private TextView tvVipValidTime;
    private RelativeLayout rltVipBg;
    private ImageView ivCrown;
    /**
     * Login token, read from preferences on each onResume. The study requests send it as the token
     * header, and onClick and onPause check it, so an empty value blocks navigation and the leave
     * record.
     */
    private String token;
    /**
     * Account id from preferences. It is the query parameter of the membership lookup and the
     * account id of shop action records; getPersonalData and showShop use the server's account id
     * instead.
     */
    private String accId;
    /**
     * Chosen by checkIsVip from the member info. onClick uses it only as a readiness flag and
     * refuses the buy/renew tap with a loading toast while it is empty.
     */
    private String buyVipUrl;
    /**
     * Overwritten from the membership response each time showState is 0.
     */
    private int jumpCard;
    /**
     * Last avatar URL returned by getPersonalData. onResume skips reloading the cached avatar when
     * the cached URL equals this one, so the same image is not requested twice.
     */
    private String photoUrl;
    /**
     * Member level from checkIsVip, also saved as MEMBER_LEVEL. It picks the card artwork and is
     * passed to VipRightsActivity, and it stays 0 until a lookup with showState 0 succeeds.
     */
    private int memberLevel;
    /**
     * True from initData until the first resume that has a token. Unread count, exam count and
     * user permission are fetched only then; afterwards the first two refresh only through
     * event-bus messages, and the permission is never fetched again by this instance.
     */
    private boolean isFirstIn;
    private Context context;
    /**
     * Points total from getSelfIntegral, forwarded to IntegralDetailActivity. It stays 0 until a
     * successful response arrives.
     */
    private int sumScore;
    /**
     * Time of the last entry record. onPause subtracts it to get the stay length and reuses its
     * whole seconds for the life id, so it must be set by onResume before any leave record is
     * written.
     */
    private long inTimeMills;
    private PttActionLogTableDao actionLogTableDao;
    private String companyId;
    /**
     * Raw shop flag from showShop. The value "1" or "2" shows the shop row, and the string is
     * passed unchanged to ShopBackgroundActivity; it is null until showShop succeeds.
     */
    private String showShopLimit;
    private LinearLayout lltShopBackground;
    /**
     * Length of the exam list from getAllExam. Both the exam entry and the wrong-question entry
     * send it to ExamActivity.
     */
    private int examCount;
    private LinearLayout lltStudyCenter;
    private String productId;//用户产品id

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves attaching to the fragment machinery. Views that
        // are updated later are kept in fields, while views that only need a click listener stay
        // local.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        rltVipBg = (RelativeLayout) view.findViewById(R.id.rlt_vip_bg);
        ivMineHead = (ImageView) view.findViewById(R.id.iv_mine_head);
        tvUsername = (TextView) view.findViewById(R.id.tv_username);
        tvContinueLearnTime = (TextView) view.findViewById(R.id.tv_continue_learning);
        tvTodayLearnTime = (TextView) view.findViewById(R.id.tv_today_learn);
        tvCumulativeLearnTime = (TextView) view.findViewById(R.id.tv_cumulative_learning);
        tvLearnCourseCount = (TextView) view.findViewById(R.id.tv_learn_course_count);
        tvLearnCourseMoreEightyPercent = (TextView) view.findViewById(R.id.tv_course_more_eighty_percent);
        tvExamCount = (TextView) view.findViewById(R.id.tv_exam_count);
        tvMsgCountMine = (TextView) view.findViewById(R.id.tv_unread_msg_count_mine);
        tvIntegralMine = (TextView) view.findViewById(R.id.tv_integral_mine);
        // Its visibility is decided later by getUserLimit from the user's role name.
        lltStudyCenter = (LinearLayout) view.findViewById(R.id.llt_study_center);
        ivVipIcon = (ImageView) view.findViewById(R.id.iv_vip_icon);
        // The avatar container and the name text share one case in onClick; both open
        // PersonalCenterActivity.
        RelativeLayout rltHead = (RelativeLayout) view.findViewById(R.id.rlt_head);
        rltHead.setOnClickListener(this);
        lltShopBackground = (LinearLayout) view.findViewById(R.id.llt_shop_background);
        lltShopBackground.setOnClickListener(this);
        view.findViewById(R.id.tv_username).setOnClickListener(this);
        tvVipDes = (TextView) view.findViewById(R.id.tv_vip_des);
        // The rights text and the buy button below both open VipRightsActivity, but only the buy
        // button waits for buyVipUrl.
        tvVipDes.setOnClickListener(this);
        view.findViewById(R.id.llt_invite_has_gift).setOnClickListener(this);
        tvVipValidTime = (TextView) view.findViewById(R.id.tv_vip_valid_time);
        ivCrown = (ImageView) view.findViewById(R.id.iv_crown);
        tvBuyVip = (TextView) view.findViewById(R.id.tv_buy_vip);
        tvBuyVip.setOnClickListener(this);
        view.findViewById(R.id.llt_wallet).setOnClickListener(this);
        LinearLayout lltExamCount = (LinearLayout) view.findViewById(R.id.llt_exam_count);
        lltExamCount.setOnClickListener(this);
        //错题
        LinearLayout lltErrorQuestion = (LinearLayout) view.findViewById(R.id.llt_error_question);
        // Shares ExamActivity with the exam row; onClick changes only the page extra between the
        // two.
        lltErrorQuestion.setOnClickListener(this);
        LinearLayout lltCertificate = (LinearLayout) view.findViewById(R.id.llt_certificate);
        lltCertificate.setOnClickListener(this);
        LinearLayout lltEvaluate = (LinearLayout) view.findViewById(R.id.llt_evaluate);
        lltEvaluate.setOnClickListener(this);
        LinearLayout lltRankingList = (LinearLayout) view.findViewById(R.id.llt_ranking_list);
        lltRankingList.setOnClickListener(this);
        LinearLayout lltHistory = (LinearLayout) view.findViewById(R.id.llt_history);
        lltHistory.setOnClickListener(this);
        LinearLayout lltCollect = (LinearLayout) view.findViewById(R.id.llt_collect);
        lltCollect.setOnClickListener(this);
        LinearLayout lltIntegral = (LinearLayout) view.findViewById(R.id.llt_integral);
        lltIntegral.setOnClickListener(this);
        LinearLayout lltContactCustomerService = (LinearLayout) view.findViewById(R.id.llt_contact_customer_service);
        // Opens a confirmation dialog first; the jump to WeChat happens only after the user
        // agrees.
        lltContactCustomerService.setOnClickListener(this);
        LinearLayout lltLearnCount = (LinearLayout) view.findViewById(R.id.llt_learn_course_count);
        lltLearnCount.setOnClickListener(this);
        view.findViewById(R.id.llt_course_more_eighty_percent).setOnClickListener(this);
        LinearLayout lltLetterOfAdmission = (LinearLayout) view.findViewById(R.id.llt_letter_of_admission);
        lltLetterOfAdmission.setOnClickListener(this);
        view.findViewById(R.id.llt_study_center).setOnClickListener(this);//学习中心
        view.findViewById(R.id.llt_already_buy).setOnClickListener(this);//已购
        view.findViewById(R.id.llt_forum_personal_center).setOnClickListener(this);//论坛个人中心
        ImageView ivWatchMsg = (ImageView) view.findViewById(R.id.iv_watch_msg_mine);
        ivWatchMsg.setOnClickListener(this);
        ImageView ivSetting = (ImageView) view.findViewById(R.id.iv_setting);
        ivSetting.setOnClickListener(this);
        return view;
    }

    @Override
    protected void initData() {
        //此页面第一次位于前台时请求各种需求的数据
        isFirstIn = true;
        // Paired with the unregister in onDestroy. EventBus throws when the same instance
        // registers twice, so this must run once per instance.
        EventBus.getDefault().register(this);
        context = getContext();
        // The action-log DAO is used only when the shop row is tapped.
        actionLogTableDao = EntityManager.getInstance().getPttActionLogTableDao();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Credentials are re-read on every resume, so a login or logout on another screen is
        // picked up here.
        token = SPUtils.getString(getContext(), "TOKEN", "");
        accId = SPUtils.getString(getContext(), "ACC_ID", "");
        companyId = SPUtils.getString(getContext(), "COMPANY_ID", "");
        // With no token the user is sent to log in and nothing else runs: no entry record is
        // written, inTimeMills keeps its old value, and no request is sent.
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(getContext(), "请先登录");
            return;
        }
        // Taken once, so the timestamp, the life id and the later onPause duration all come from
        // the same instant.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("我的首页");
        pageTable.setPageId("4");
        pageTable.setIdentification("myinfo");
        pageTable.setClassName("MineFragment");
        // The shared page counter gives every enter and leave record its own increasing index. It
        // is read and then incremented, so this record takes the current value and the next record
        // gets one more.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        // Account and company here come from MyApplication, not from the preference values read
        // above.
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        // An entry record carries a zero duration; the matching leave record written in onPause
        // holds the elapsed seconds.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long timestampSeconds = inTimeMills / 1000;
        // The life id is the account id plus the entry time in whole seconds. For example, an
        // inTimeMills of 5000123 gives "<accId>-5000", and onPause rebuilds the same id so the two
        // records pair up.
        pageTable.setLifeId(MyApplication.accId + "-" + timestampSeconds);
        pageTableDao.insert(pageTable);

        //动态加载头像
        String headIcon = SPUtils.getString(getContext(), "HEAD_ICON", "");
        // Shows the cached avatar at once. It is skipped when the cache is empty or when it
        // matches the URL getPersonalData already loaded, because that response writes the same
        // URL back under HEAD_ICON.
        if (!TextUtils.isEmpty(headIcon) && !headIcon.equals(photoUrl)) {
            Glide.with(getContext())
                    .load(headIcon)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .error(R.mipmap.ic_default_logo)
                    .into(ivMineHead);
        }
        // The requests below are sent together and answered in any order, so each callback must
        // not depend on another's result.
        getStudyStatistics();
        getSelfIntegral();
        getPersonalData();
        // These three run only on the first resume with a token. Later, onEvent re-runs the exam
        // and message requests, and nothing re-runs the permission check.
        if (isFirstIn) {
            getMsg();//消息数量
            getAllExam();//考过场数
            getUserLimit();//获取用户权限
            isFirstIn = false;
        }
        getMoreEightyCourse();
        // Uses the accId field read from preferences above, not the id returned by the
        // personal-data request.
        checkIsVip(accId);
    }

    //此页面退出时录入离开时间轴记录
    @Override
    public void onPause() {
        super.onPause();
        // Checks the token kept from the last onResume. A leave record is therefore written only
        // after a resume that wrote an entry record and set inTimeMills.
        if (!TextUtils.isEmpty(token)) {
            PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
            PageTable pageTable = new PageTable();
            pageTable.setPageName("我的首页");
            pageTable.setPageId("4");
            pageTable.setIdentification("myinfo");
            pageTable.setClassName("MineFragment");
            pageTable.setPageParam("");
            // Same read-then-increment step as on entry, so the leave record's index is higher
            // than the entry's.
            pageTable.setPageIndex(MyApplication.pageIndex + "");
            MyApplication.pageIndex++;
            pageTable.setAccountId(MyApplication.accId);
            pageTable.setCompanyId(MyApplication.companyId);
            pageTable.setStatus("离开");
            long leaveTime = System.currentTimeMillis();
            // Elapsed stay in milliseconds since the entry record, for example 12345 for a visit
            // of about twelve seconds.
            long l = leaveTime - inTimeMills;
            long timestampSeconds = leaveTime / 1000;
            pageTable.setTimestamp(timestampSeconds + "");
            // Unlike the entry record, this record carries the stay length in seconds.
            // ArithUtil.div converts it from the millisecond difference, with 1000.0 as the
            // divisor and 3 as the last argument.
            pageTable.setSecond(ArithUtil.div(l, 1000.0, 3) + "");
            pageTable.setRemark("");
            // Built from inTimeMills rather than leaveTime, so it equals the entry record's life
            // id, while this record's own timestamp is the leave time.
            pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
            pageTableDao.insert(pageTable);
        }
    }

    //获取用户权限 是否有学习中心权限
    private void getUserLimit() {
        // Sends only the token header and no body; the answer decides whether the study-center row
        // can be seen.
        OkGo.<String>post("https://study-api.example:8021/api/Study/ASC08")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A response that OkGo does not mark successful is ignored, and the views
                        // keep their current state.
                        if (!response.isSuccessful()) {
                            return;
                        }

                        String body = response.body();
                        LogUtils.d("获取用户权限:" + body);
                        // Gson returns null for an empty body, and the null check below covers
                        // that; a body that is not valid JSON makes fromJson throw instead.
                        UserLimit userLimit = new Gson().fromJson(body, UserLimit.class);
                        if (userLimit != null) {
                            // Code 0 is success. Code 3 is only logged here, and any other code
                            // shows the server message as a toast.
                            int code = userLimit.getCode();
                            switch (code) {
                                case 0:
                                    UserLimit.DataBean userLimitData = userLimit.getData();
                                    if (userLimitData == null) {
                                        // A null data block or an empty role name hides the row;
                                        // any non-empty role name shows it. INVISIBLE keeps the
                                        // row's space in the layout, where GONE would not.
                                        lltStudyCenter.setVisibility(View.INVISIBLE);
                                    } else {
                                        String roleName = userLimitData.getRoleName();
                                        if (TextUtils.isEmpty(roleName)) {
                                            lltStudyCenter.setVisibility(View.INVISIBLE);
                                        } else {
                                            lltStudyCenter.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    break;
                                case 3:
                                    LogUtils.d("获取用户权限:" + userLimit.getMessage());
                                    break;
                                default:
                                    ToastUtils.showLong(userLimit.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取用户权限onError");
                    }
                });
    }

    //是否显示店铺管理入口
    private void showShop(String accId) {
        // Queries with the account id from the personal-data response in the URL and sends no
        // token header.
        OkGo.<String>post("https://member-api.example:8555/seller/AccountMobile/ShowShop?accountId=" + accId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        String body = response.body();
                        LogUtils.d("是否显示商铺:" + body);
                        ShowShop showShop = new Gson().fromJson(body, ShowShop.class);
                        if (showShop != null) {
                            int code = showShop.getCode();
                            if (code == 0) {
                                showShopLimit = showShop.getData();
                                // Calling equals on the literal keeps a null data value on the
                                // hide branch instead of throwing.
                                if ("1".equals(showShopLimit) || "2".equals(showShopLimit)) {
                                    //返回值是1或者2 显示 店铺管理
                                    lltShopBackground.setVisibility(View.VISIBLE);
                                } else {
                                    lltShopBackground.setVisibility(View.GONE);
                                }
                            } else {
                                // A failure code shows the message but leaves the row's visibility
                                // and showShopLimit as they were.
                                ToastUtils.showLong(showShop.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("是否显示商铺onError");
                    }
                });
    }

    private void getMoreEightyCourse() {
        //获取学习课程数超80%的课程
        CourseCountParam courseCountParam = new CourseCountParam();
        courseCountParam.setPageIndex(1);
        // A page of size 1 is enough because only the totalItems count of the response is shown,
        // not the course rows.
        courseCountParam.setPageSize(1);
        Gson mGson = new Gson();
        String courseCountParamString = mGson.toJson(courseCountParam);
        LogUtils.d("学习课程数超80%的请求参数:" + courseCountParamString);
        // This local token shadows the field and is read fresh from preferences, so the request
        // uses whatever is stored at call time.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        OkGo.<String>post("https://study-api.example:8021/api/Study/S094")
                .tag(this)
                .headers("token", token)
                .upJson(courseCountParamString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        String body = response.body();
                        LogUtils.d("获取学习课程数:" + body);
                        StudyCourseCount studyCourseCount = new Gson().fromJson(body, StudyCourseCount.class);
                        if (studyCourseCount != null) {
                            int code = studyCourseCount.getCode();
                            switch (code) {
                                case 0:
                                    StudyCourseCount.DataBean data = studyCourseCount.getData();
                                    if (data != null) {
                                        int totalItems = data.getTotalItems();
                                        // totalItems counts the whole result, not just the one
                                        // returned row. With seven qualifying courses and a page
                                        // size of 1, the view shows 7.
                                        tvLearnCourseMoreEightyPercent.setText(totalItems + "");
                                    }
                                    break;
                                case 3:
                                    LogUtils.d("获取学习课程数:" + studyCourseCount.getMessage());
                                    break;
                                default:
                                    ToastUtils.showLong(studyCourseCount.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取学习课程数onError:" + response.body());

                    }
                });
    }

    private void getSelfIntegral() {
        // Sends Type=1 as a query parameter together with the token header.
        OkGo.<String>post("https://study-api.example:8021/api/Study/S029?Type=1")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        String body = response.body();
                        LogUtils.d("获取积分:" + body);
                        IntegralStatistics integralStatistics = new Gson().fromJson(body, IntegralStatistics.class);
                        if (integralStatistics != null) {
                            int code = integralStatistics.getCode();
                            switch (code) {
                                case 0:
                                    IntegralStatistics.DataBean data = integralStatistics.getData();
                                    if (data != null) {
                                        // Kept in sumScore so the points row can pass it on. A
                                        // total of 120 is shown as "积分120", the points label
                                        // followed by the number.
                                        sumScore = data.getSumScore();
                                        tvIntegralMine.setText("积分" + sumScore);
                                    }
                                    break;
                                // Unlike most requests here, failure codes are only logged and
                                // never shown to the user.
                                case 3:
                                    LogUtils.d("获取我的页的消息:" + integralStatistics.getMessage());
                                    break;
                                default:
                                    LogUtils.d(integralStatistics.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取积分onError:" + response.body());
                    }
                });
    }

    private void getMsg() {
        // Fetches the unread-message groups; the badge shows the sum of their counts.
        OkGo.<String>post("https://study-api.example:8021/api/Study/S048")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        String body = response.body();
                        LogUtils.d("消息中心:" + body);
                        MsgCenter msgCenter = new Gson().fromJson(body, MsgCenter.class);
                        if (msgCenter != null) {
                            int code = msgCenter.getCode();
                            switch (code) {
                                case 0:
                                    List<MsgCenter.DataBean> data = msgCenter.getData();
                                    if (data != null && data.size() != 0) {
                                        // Each group's count arrives as a string. Empty strings
                                        // are skipped and the rest are parsed as decimal integers,
                                        // so "2", "" and "5" give 7.
                                        int totalCount = 0;
                                        for (int i = 0; i < data.size(); i++) {
                                            String messageCount = data.get(i).getMessageCount();
                                            if (!TextUtils.isEmpty(messageCount)) {
                                                totalCount += Integer.parseInt(messageCount);
                                            }
                                        }
                                        // The badge appears only for a positive total, so a total
                                        // of 0 hides it just as an empty or null list does.
                                        if (totalCount > 0) {
                                            tvMsgCountMine.setVisibility(View.VISIBLE);
                                            tvMsgCountMine.setText(totalCount + "");
                                        } else {
                                            tvMsgCountMine.setVisibility(View.GONE);
                                        }
                                    } else {
                                        //为空或者没有消息
                                        tvMsgCountMine.setVisibility(View.GONE);
                                    }
                                    break;
                                case 3:
                                    LogUtils.d("获取我的页的消息:" + msgCenter.getMessage());

                                    break;
                                default:
                                    ToastUtils.showLong(msgCenter.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("消息中心onError:" + response.body());
                    }
                });
    }

    private void getStudyStatistics() {
        //获取学习统计信息
        OkGo.<String>post("https://study-api.example:8021/api/Study/S028")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        String body = response.body();
                        LogUtils.d("获取学习统计信息:" + body);
                        StudyStatistics studyStatistics = new Gson().fromJson(body, StudyStatistics.class);
                        if (studyStatistics != null) {
                            int code = studyStatistics.getCode();
                            switch (code) {
                                case 0:
                                    StudyStatistics.DataBean data = studyStatistics.getData();
                                    if (data != null) {
                                        String todayStudy = data.getTodayStudy(); //今日学习
                                        tvTodayLearnTime.setText(todayStudy);
                                        String learningDays = data.getLearningDays(); //连续学习
                                        tvContinueLearnTime.setText(learningDays);
                                        String studyTime = data.getStudyTime(); //累计时间
                                        tvCumulativeLearnTime.setText(studyTime);
                                        String examination = data.getExamination(); //考试场数
                                        // getAllExam also writes this view, using the length of
                                        // the exam list, so whichever response arrives later
                                        // decides what is shown.
                                        tvExamCount.setText(examination);
                                        String studyCount = data.getStudyCount(); //学习课程
                                        tvLearnCourseCount.setText(studyCount);
                                    }
                                    break;
                                case 3:
                                    // Only this request treats code 3 as a reason to send the user
                                    // back to log in; the other callbacks just log code 3.
                                    ReLoginUtils.needReLogin(getContext(), studyStatistics.getMessage());
                                    LogUtils.d("我的页面学习统计:" + studyStatistics.getMessage());
                                    break;
                                default:
                                    ToastUtils.showLong(studyStatistics.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取学习统计信息onError:" + response.body());
                    }
                });
    }

    private void getPersonalData() {
        OkGo.<String>post("https://study-api.example:8021/api/Study/S023")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        String body = response.body();
                        LogUtils.d("获取个人信息:" + body);
                        PersonalInfo personalInfo = new Gson().fromJson(body, PersonalInfo.class);
                        if (personalInfo != null) {
                            int code = personalInfo.getCode();
                            switch (code) {
                                case 0:
                                    PersonalInfo.DataBean data = personalInfo.getData();
                                    if (data != null) {
                                        // This local accId is the server's account id and shadows
                                        // the field; showShop is queried with it.
                                        String accId = data.getAccId();
                                        //获取是否显示商铺界面
                                        showShop(accId);
                                        String ac_Name = data.getAc_Name();
                                        tvUsername.setText(ac_Name);
                                        // Saving the name and avatar URL to preferences lets other
                                        // readers, including the next onResume, use them without a
                                        // request.
                                        SPUtils.putString(getContext(), "NICK_NAME", ac_Name);
                                        // photoUrl is set in the same step that writes HEAD_ICON,
                                        // so on the next resume the two match and the avatar is
                                        // not loaded twice. An empty URL is stored as well, but
                                        // the image already shown is kept.
                                        photoUrl = data.getAc_Photo();
                                        SPUtils.putString(getContext(), "HEAD_ICON", photoUrl);
                                        if (!TextUtils.isEmpty(photoUrl)) {
                                            Glide.with(getContext())
                                                    .load(photoUrl)
                                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                                    .into(ivMineHead);
                                        }
                                    }
                                    break;
                                case 3:
                                    LogUtils.d("获取我的页的个人信息:" + personalInfo.getMessage());
                                    break;
                                default:
                                    ToastUtils.showLong(personalInfo.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取个人信息onError:" + response.body());

                    }
                });
    }

    /**
     * 查询当前账号是否为vip
     *
     * @param accId 账号id
     */
    private void checkIsVip(String accId) {
        // The membership lookup puts the account id in the URL and sends no token header.
        String getIsVip = "https://member-api.example:8555/api/Member/MemberInfoNoToken?PttAccountId=" + accId;
        OkGo.<String>post(getIsVip)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        String body = response.body();
                        LogUtils.d("是否为VIP:" + body);
                        IsVip isVip = new Gson().fromJson(body, IsVip.class);
                        if (isVip != null) {
                            int code = isVip.getCode();
                            switch (code) {
                                case 0:
                                    IsVip.DataBean data = isVip.getData();
                                    if (data != null) {
                                        //查询会员中心是否在App内显示 0: 显示 ，1 ：不显示
                                        int showState = data.getShowState();
                                        //如果返回值为0显示会员中心,返回值为1,不显示购买字样
                                        switch (showState) {
                                            case 0:
                                                tvVipDes.setVisibility(View.VISIBLE);
                                                IsVip.DataBean.HomeMemberInfoBean homeMemberInfo = data.getHomeMemberInfo();
                                                String memberEndDate = data.getMemberEndDate(); //会员到期时间
                                                String firstUrl = data.getFirstUrl(); //初次不是会员时的url地址,作为兜底连接
                                                if (homeMemberInfo != null) {
                                                    String url = homeMemberInfo.getUrl();
                                                    // Purchase URL rule: firstUrl is the fallback when
                                                    // there is no home member info, no end date or no
                                                    // url. Only when both an end date and a non-empty
                                                    // url are present is that url used.
                                                    if (TextUtils.isEmpty(memberEndDate)) {
                                                        buyVipUrl = firstUrl;
                                                    } else if (TextUtils.isEmpty(url)) {
                                                        buyVipUrl = firstUrl;
                                                    } else {
                                                        buyVipUrl = url;
                                                    }
                                                } else {
                                                    buyVipUrl = firstUrl;
                                                }
                                                //jumpCard在此更新
                                                jumpCard = data.getJumpCard();
                                                int state = data.getState();
                                                data.getRemainderDays();
                                                memberLevel = data.getMemberLevel();
                                                // Both values go to preferences so other screens can
                                                // read the membership state.
                                                SPUtils.putInt(getContext(), "MEMBER_LEVEL", memberLevel);
                                                SPUtils.putInt(getContext(), "IS_VIP", state);
                                                // The state branch sets the button text and the
                                                // plain card, and the level branch below may replace
                                                // that background. For example, state 2 with level 2
                                                // ends with the gold card, not ic_vip_bg.
                                                if (state == 0) { //非会员
                                                    tvBuyVip.setVisibility(View.VISIBLE);
                                                    tvBuyVip.setText("充值会员");
                                                    rltVipBg.setBackground(getContext().getDrawable(R.mipmap.ic_vip_bg));
                                                } else if (state == 1) {  //终身会员
                                                    tvBuyVip.setVisibility(View.GONE);
                                                    ivCrown.setVisibility(View.VISIBLE);
                                                } else if (state == 2) {//基础会员
                                                    tvBuyVip.setVisibility(View.VISIBLE);
                                                    tvBuyVip.setText("会员续费");
                                                    rltVipBg.setBackground(getContext().getDrawable(R.mipmap.ic_vip_bg));
                                                } else if (state == 3) { //已到期
                                                    tvBuyVip.setVisibility(View.VISIBLE);
                                                    tvBuyVip.setText("会员续费");
                                                }

                                                if (memberLevel == 1) { //黑钻
                                                    ivVipIcon.setVisibility(View.VISIBLE);
                                                    // Only level 1 has a lifetime wording. An end date
                                                    // containing "9999" shows the lifetime text; any
                                                    // other date string is appended as given.
                                                    if (memberEndDate.contains("9999")) {
                                                        tvVipValidTime.setText("终身黑钻会员");
                                                    } else {
                                                        tvVipValidTime.setText("黑钻会员至" + memberEndDate);
                                                    }
                                                    rltVipBg.setBackground(getContext().getDrawable(R.mipmap.ic_black_vip_bg));
                                                    Glide.with(getContext()).load(R.mipmap.ic_black_vip_head).into(ivVipIcon);
                                                } else if (memberLevel == 2) { //黄金会员
                                                    ivVipIcon.setVisibility(View.VISIBLE);
                                                    tvVipValidTime.setText("黄金会员至" + memberEndDate);
                                                    rltVipBg.setBackground(getContext().getDrawable(R.mipmap.ic_gold_vip_bg));
                                                    Glide.with(getContext()).load(R.mipmap.ic_gold_vip_head).into(ivVipIcon);
                                                } else if (memberLevel == 3) { //白银会员
                                                    ivVipIcon.setVisibility(View.VISIBLE);
                                                    tvVipValidTime.setText("白银会员至" + memberEndDate);
                                                    rltVipBg.setBackground(getContext().getDrawable(R.mipmap.ic_silver_vip_bg));
                                                    Glide.with(getContext()).load(R.mipmap.ic_silver_vip_head).into(ivVipIcon);
                                                } else {
                                                    ivVipIcon.setVisibility(View.VISIBLE);
                                                }
                                                break;
                                            // This branch leaves buyVipUrl, jumpCard and
                                            // memberLevel unchanged.
                                            case 1:
                                                //会员中心不显示,也不显示会员购买
                                                tvBuyVip.setVisibility(View.GONE);
                                                tvVipDes.setVisibility(View.GONE);
                                                break;
                                        }
                                    }
                                    break;
                                // There is no code-3 case here, so every non-zero code, 3
                                // included, shows the server message as a toast.
                                default:
                                    ToastUtils.showLong(isVip.getMessage());
                                    break;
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

    private void getAllExam() {
        //获取全部考试试卷
        OkGo.<String>post("https://study-api.example:8021/api/Study/S038?TestType=1")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!response.isSuccessful()) {
                            return;
                        }

                        String body = response.body();
                        LogUtils.d("获取全部考试试卷:" + body);
                        ExamRecordResult examRecordResult = new Gson().fromJson(body, ExamRecordResult.class);
                        if (examRecordResult != null) {
                            int code = examRecordResult.getCode();
                            switch (code) {
                                case 0:
                                    List<ExamRecordResult.DataBean> data = examRecordResult.getData();
                                    if (data != null) {
                                        // Stored so the exam and wrong-question entries can pass
                                        // it to ExamActivity. An empty list shows 0, while a null
                                        // list leaves the view as it was.
                                        examCount = data.size();
                                        tvExamCount.setText(examCount + "");
                                    }
                                    break;
                                case 3:
                                    LogUtils.d("获取我的页的考试时间:" + examRecordResult.getMessage());
                                    break;
                                default:
                                    ToastUtils.showLong(examRecordResult.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取全部考试试卷onError:" + response.body());
                    }
                });
    }

    public void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission; the
        // user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    public void callPhone(String phone) {
        // ACTION_CALL places the call at once, so the app must hold the CALL_PHONE permission, or
        // startActivity throws a SecurityException.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }


    /**
     * EventBus delivers every posted String here on the main thread, so the requests it starts and
     * their view updates stay on the UI side. Strings other than the three checked below have no
     * effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String message) {
        if (!TextUtils.isEmpty(message)) {
            if ("changExamCount".equals(message)) {
                //刷新考试场次
                LogUtils.d("MineFragment界面刷新考试场数");
                // Only the exam count and the unread badge have refresh events; the other figures
                // wait for the next onResume.
                getAllExam();
            } else if ("setThisTypeMsgAlreadyRead".equals(message)) {
                //从消息中心返回刷新这个界面消息未读数量
                LogUtils.d("MineFragment页刷新消息未读条数");
                getMsg();
            } else if ("blackVipBuySuccess".equals(message)) {
                //黑钻会员购买成功 此处不做处理
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every pending request tagged with this fragment, then unregisters from the event
        // bus.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Acts only when isFastClick returns false, so quick repeated taps are dropped before any
        // screen opens.
        if (!BtnFastClickUtils.isFastClick()) {
            // Every entry, including settings and messages, requires a stored token; without one
            // the user is sent to log in.
            if (TextUtils.isEmpty(token)) {
                ReLoginUtils.needReLogin(getContext(), "请先登录");
                return;
            }
            Intent intent;
            switch (v.getId()) {
                case R.id.llt_shop_background: //店铺管理
                    // Before the shop screen opens, an action record with id "27" is written, with
                    // a timestamp in whole seconds.
                    PttActionLogTable pttActionLogTable = new PttActionLogTable();
                    pttActionLogTable.setAccountId(accId);
                    pttActionLogTable.setCompanyId(companyId);
                    long timestamp = System.currentTimeMillis();
                    long s = timestamp / 1000;
                    pttActionLogTable.setTimestamp(s + "");
                    pttActionLogTable.setActionname("店铺管理");
                    pttActionLogTable.setActiondescribe("shopManagementAction");
                    pttActionLogTable.setActionid("27");
                    pttActionLogTable.setRemark("");
                    // The record's account id is the preference value, while the life id uses
                    // MyApplication.accId and the same tap second.
                    pttActionLogTable.setLifeId(MyApplication.accId + "-" + s); //accId+"-"+时间戳（秒）
                    actionLogTableDao.insert(pttActionLogTable);
                    intent = new Intent(getContext(), ShopBackgroundActivity.class);
                    // Null if showShop has not answered yet; the row becomes visible only after a
                    // "1" or "2" result.
                    intent.putExtra("showShopLimit", showShopLimit);
                    startActivity(intent);
                    break;
                case R.id.rlt_head:
                case R.id.tv_username:
                    intent = new Intent(getContext(), PersonalCenterActivity.class);
                    startActivity(intent);
                    break;
                case R.id.tv_vip_des:
                    LogUtils.d("MineFragment跳转前的memberLevel:" + memberLevel);
                    intent = new Intent(getContext(), VipRightsActivity.class);
                    intent.putExtra("memberLevel", memberLevel);
                    startActivity(intent);
                    break;
                case R.id.tv_buy_vip:
                    // buyVipUrl only gates the tap. The URL itself is not passed, and the screen
                    // opened is the same one tv_vip_des opens.
                    if (TextUtils.isEmpty(buyVipUrl)) {
                        ToastUtils.showLong("正在加载数据,请稍后");
                        return;
                    }
                    LogUtils.d("MineFragment跳转前的memberLevel:" + memberLevel);
                    intent = new Intent(getContext(), VipRightsActivity.class);
                    intent.putExtra("memberLevel", memberLevel);
                    startActivity(intent);
                    break;
                case R.id.llt_invite_has_gift:
                    intent = new Intent(getContext(), InviteGetOneYearVipActivity.class);
                    startActivity(intent);
                    break;
                case R.id.llt_forum_personal_center: //论坛个人中心
                    intent = new Intent(getContext(), ForumPersonalCenterActivity.class);
                    startActivity(intent);
                    break;
                case R.id.llt_study_center://学习中心
                    intent = new Intent(getContext(), StudyCenterWebActivity.class);
                    startActivity(intent);
                    break;
                case R.id.llt_already_buy: //已购
                    intent = new Intent(getContext(), AlreadyBuyActivity.class);
                    startActivity(intent);
                    break;
                case R.id.llt_letter_of_admission: //录取通知书
                    intent = new Intent(getContext(), LetterAdmissionActivity.class);
                    startActivity(intent);
                    break;
                case R.id.llt_learn_course_count: //累计课程
                    intent = new Intent(getContext(), StudyCourseCountActivity.class);
                    startActivity(intent);
                    break;
                case R.id.llt_course_more_eighty_percent://学习超80%的课程
                    intent = new Intent(getContext(), LearnMoreEightyPercentCourseActivity.class);
                    startActivity(intent);
                    break;
                case R.id.llt_exam_count://考试
                    intent = new Intent(getContext(), ExamActivity.class);
                    intent.putExtra("examCount", examCount);
                    // The exam and wrong-question entries open the same activity and differ only
                    // in this page extra, "1" here and "2" below.
                    intent.putExtra("page", "1");
                    startActivity(intent);
                    break;
                case R.id.llt_error_question:
                    intent = new Intent(getContext(), ExamActivity.class);
                    intent.putExtra("examCount", examCount);
                    intent.putExtra("page", "2");
                    startActivity(intent);
                    break;
                case R.id.llt_certificate:
                    //证书
                    intent = new Intent(getContext(), CertificateListActivity.class);
                    startActivity(intent);
                    break;
                case R.id.llt_evaluate:
                    //测评
                    intent = new Intent(getContext(), EvaluateResultActivity.class);
                    startActivity(intent);
                    break;
                case R.id.llt_ranking_list:
                    //排行榜
                    intent = new Intent(getContext(), StudyRankActivity.class);
                    startActivity(intent);
                    break;
                case R.id.llt_history:
                    //历史记录
                    intent = new Intent(getContext(), HistoryActivity.class);
                    startActivity(intent);
                    break;
                case R.id.llt_collect:
                    //收藏
                    intent = new Intent(getContext(), MyCollectActivity.class);
                    startActivity(intent);
                    break;
                case R.id.llt_wallet:
                    //我的钱包
                    intent = new Intent(getContext(), WalletActivity.class);
                    startActivity(intent);
                    break;
                case R.id.llt_integral:
                    //跳转进入到积分明细界面
                    intent = new Intent(getContext(), IntegralDetailActivity.class);
                    // Passes the points total last loaded, which is 0 if getSelfIntegral has not
                    // succeeded.
                    intent.putExtra("integral", sumScore);
                    startActivity(intent);
                    break;
                case R.id.llt_contact_customer_service://联系客服
                    // Asks for consent before leaving the app. The negative button has no
                    // listener, so it only dismisses the dialog.
                    new AlertDialog.Builder(getContext())
                            .setTitle("提示")
                            .setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                            .setNegativeButton("拒绝", null)
                            .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    goToWxCustomer();
                                }
                            })
                            .create()
                            .show();
                    break;
                case R.id.iv_setting:
                    //设置
                    intent = new Intent(getContext(), SettingActivity.class);
                    startActivity(intent);
                    break;
                case R.id.iv_watch_msg_mine:
                    //消息中心
                    intent = new Intent(getContext(), MsgCenterActivity.class);
                    startActivity(intent);
                    break;
            }
        }

    }

    private void goToWxCustomer() {
        String wxChatLink = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
        // A new WeChat API object is created on each agreed tap from the app id.
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
        int wxSdkVersion = wxapi.getWXAppSupportAPI();
        //微信版本需支持打开客服会话
        if (wxSdkVersion >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; // 企业ID
            req.url = wxChatLink; // 客服URL
            // The request carries the corp id and the customer-service link, and sendReq hands it
            // to WeChat to open the chat.
            wxapi.sendReq(req);
        } else {
            ToastUtils.showLong("请将微信升级到最新版本");
        }
    }
}

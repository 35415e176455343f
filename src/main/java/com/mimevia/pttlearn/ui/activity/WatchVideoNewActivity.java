/*
 * Runs a course playback screen: it fetches the course's details, then builds an on-demand video
 * and audio player or a live player, depending on the live-state code the server returns. onCreate
 * starts several independent requests, and the picture-live tag request runs before getCourse, so
 * the optional tab is known when the pager is first built. Player callbacks write shared fields
 * such as living, videoFirstTime, totalSecond, studyProgressDB and millisUntilFinishedTime. The
 * once-a-minute study timer, the coupon countdown and onDestroy read them and upload watch
 * intervals. Local DAO tables hold the resume position, the remaining coupon countdown, action
 * logs and page enter and leave records.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.Advertising;
import com.mimevia.pttlearn.bean.CollectEvaluateStatus;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.CouponAdd;
import com.mimevia.pttlearn.bean.CouponGet;
import com.mimevia.pttlearn.bean.CourseMsgResult;
import com.mimevia.pttlearn.bean.FreeWatchParam;
import com.mimevia.pttlearn.bean.HasFreeParam;
import com.mimevia.pttlearn.bean.HasPictureLive;
import com.mimevia.pttlearn.bean.IsHasLuckBagParam;
import com.mimevia.pttlearn.bean.IsVip;
import com.mimevia.pttlearn.bean.LiveResult;
import com.mimevia.pttlearn.bean.LuckBagDetail;
import com.mimevia.pttlearn.bean.SaveWatchVideoTimeParam;
import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.bean.daobean.CourseLearnTime;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.bean.daobean.PttActionLogTable;
import com.mimevia.pttlearn.bean.daobean.StudyTime;
import com.mimevia.pttlearn.greendao.dao.ContentTableDao;
import com.mimevia.pttlearn.greendao.dao.CourseLearnTimeDao;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.greendao.dao.StudyTimeDao;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.test.TestListActivity;
import com.mimevia.pttlearn.ui.activity.vip.BuyCourseActivity;
import com.mimevia.pttlearn.ui.activity.vip.BuySpecialActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.mimevia.pttlearn.ui.adapter.AdvertisingImageAdapter;
import com.mimevia.pttlearn.ui.fragment.EvaluateFragment;
import com.mimevia.pttlearn.ui.fragment.PictureLiveNewFragment;
import com.mimevia.pttlearn.ui.fragment.RecommendedFragment;
import com.mimevia.pttlearn.ui.fragment.VideoChatNewFragment;
import com.mimevia.pttlearn.ui.fragment.VideoIntroduceFragment;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.AudioSampleVideo;
import com.mimevia.pttlearn.view.BigFullControlVideo;
import com.mimevia.pttlearn.view.CustomViewPager;
import com.mimevia.pttlearn.view.EmptyControlVideo;
import com.mimevia.pttlearn.view.dialog.FreeCourseDialog;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * Activity that also serves as the listener for its own tab RadioGroup. onCheckedChanged turns
 * each checked button into a fixed index of the fragment pager, so the button set and the fragment
 * order built in initTabAndViewPager must stay in step.
 */
public class WatchVideoNewActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rb_interaction)
    RadioButton rbInteraction;
    @BindView(R.id.rb_introduce)
    RadioButton rbIntroduce;
    @BindView(R.id.rb_picture_live)
    RadioButton rbPictureLive;
    /**
     * Tab group whose checked-change listener is attached only in initTabAndViewPager, after the
     * pager adapter exists, so checks made before then do not move the pager.
     */
    @BindView(R.id.rg_interaction_introduce_recommended_exam)
    RadioGroup rgInteractionIntroduceRecommendedExam;
    /**
     * Pager that holds the chat, introduction, recommended, evaluation and optional picture-live
     * fragments in that order.
     */
    @BindView(R.id.vp_video_detail_or_chat)
    CustomViewPager vpDetailOrChat;
    @BindView(R.id.tv_video_text)
    TextView tvVideoText;
    @BindView(R.id.v_video_indicate)
    View vVideoIndicate;
    @BindView(R.id.tv_audio_text)
    TextView tvAudioText;
    @BindView(R.id.v_audio_indicate)
    View vAudioIndicate;
    @BindView(R.id.llt_video_container)
    LinearLayout lltVideoContainer;
    @BindView(R.id.llt_audio_container)
    LinearLayout lltAudioContainer;
    @BindView(R.id.tv_buy_course)
    TextView tvBuyCourse;
    @BindView(R.id.llt_buy_vip_or_course)
    LinearLayout lltBuyVipOrCourse;
    @BindView(R.id.tv_exam_watch_video)
    TextView tvExam;
    @BindView(R.id.rlt_course_coupon)
    RelativeLayout rltCourseCoupon;
    @BindView(R.id.iv_close_coupon)
    ImageView ivCloseCoupon;
    @BindView(R.id.rlt_get_coupon)
    RelativeLayout rltGetCoupon;
    @BindView(R.id.tv_residue_time)
    TextView tvResidueTime;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_already_get_coupon)
    TextView tvAlreadyGetCoupon;
    @BindView(R.id.tv_free_chance_tip)
    TextView tvFreeChanceTip;
    /**
     * Tap target that switches to the audio view. It is shown only when an audio source or live
     * audio panel exists for the current course.
     */
    @BindView(R.id.rlt_use_audio)
    RelativeLayout rltUseAudio;
    /**
     * Advertising banner that getAdvertising makes visible only when the server returns at least
     * one advert.
     */
    @BindView(R.id.banner_advertising_watch_video)
    Banner bannerAdvertisingWatchVideo;
    //当前系统版本的手机型号
    private String phonemodel;
    /**
     * Orientation helper, replaced each time videoPlay or videoLive builds a player. It stays
     * disabled until the player reports onPrepared, and onDestroy releases its listener.
     */
    private OrientationUtils orientationUtils;
    private String logo;
    /**
     * Course state code from the course response: 0 on demand, 1 live, 2 live not yet started, 3
     * recorded played as live, 4 recorded turned normal. It is forced to 1 once polling reports
     * that the stream has started.
     */
    private int living;
    /**
     * 1 when the course belongs to a special bundle. Purchase routing and the free-chance request
     * type both branch on it.
     */
    private int isSpecial;
    /**
     * Membership purchase address chosen by checkIsVip from the membership response.
     */
    private String buyVipUrl;
    private ShareTypeSelectDialog typeSelectDialog;
    private IWXAPI api;
    private String courseUrl, courseName;
    private String tagId;
    private String tagName;
    private String tagPrice;
    private String realPrice;
    private LayoutInflater layoutInflater;
    /**
     * Static reference to the current screen instance. onDestroy clears it only if it still points
     * at the instance being destroyed, so a newer instance opened from an advert keeps its
     * reference.
     */
    public static WatchVideoNewActivity instence;
    /**
     * Ensures the free-course dialog opens at most once per preview playback once the preview
     * limit is passed. The watch-again button resets it.
     */
    private boolean hasShowOnChanceFreeWactchCourse;
    /**
     * Preview allowance in seconds for users who must buy. The progress listener compares it,
     * multiplied by 1000, against the player position in milliseconds.
     */
    private int canWatchTime;
    private String couponActivityId;
    /**
     * Guards the one-time pager build, because getCourse runs again after a free-course claim, a
     * refresh event, an activity result or a live start.
     */
    private boolean isFirstGetCourseMsg;
    private String teacherName;
    private AudioSampleVideo audioPlayer;
    private String token;
    private CourseLearnTimeDao courseLearnTimeDao;
    private StudyTimeDao studyTimeDao;
    private String accId;
    private CourseLearnTime courseLearnTime;
    /**
     * Resume position in milliseconds from the local progress row. Zero means start from the
     * beginning.
     */
    private Long studyProgressDB;
    private StudyTime studyTime;
    private Long studyTimeDB;
    private int merchandiseId;
    /**
     * Coupon countdown; stopTimer cancels it and sets this field to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Minutes of study the server requires before a coupon can be claimed; multiplied by 60,000 to
     * seed the countdown.
     */
    private int needStudyTotalCanGetCoupon;
    /**
     * Remaining coupon countdown in milliseconds. Each countdown tick updates it, so pausing or
     * leaving persists the current remainder to the study-time table.
     */
    private long millisUntilFinishedTime;
    private String discount;
    /**
     * True when the coupon panel is shown. Only then do the player callbacks start or stop the
     * coupon countdown.
     */
    private boolean couponVisiable;
    private String isShowGet;
    private String liveTime;
    /**
     * Set by getPictureLiveTag when the course carries the picture-live tag. It decides whether
     * the fifth fragment and its radio button exist.
     */
    private boolean hasPictureLiveTag;
    private boolean isFinishEvaluate;
    private LinearLayout lltBuyVipOrCourseVideo;
    private BigFullControlVideo videoPlayer;
    /**
     * Whether the server reported a one-time free viewing. The preview-limit listener only offers
     * the free-course dialog when this is true.
     */
    private boolean hasFreeChance;
    private TextView tvBuyCoursePriceVideo;
    private String testStartTime;
    /**
     * Set when the on-demand video player is prepared. It makes onConfigurationChanged forward
     * rotation to the video player, and showVideo and showAudio check it before pausing the other
     * player.
     */
    private boolean isVideoPlay;
    private boolean isAudioPlay;
    private boolean isFinishExam;
    /**
     * True for every course state other than on demand. It stops showVideo and showAudio from
     * pausing players and lets onResume restart the live player.
     */
    private boolean isLive;
    /**
     * Epoch seconds marking the start and end of the current watch interval. saveRecordStudy moves
     * the start to the end after each upload, so consecutive intervals do not overlap.
     */
    private long videoFirstTime, videoSecondTime;
    private TextView tvWatchTimes;
    private int jumpCard;
    private TextView tvWatchAgainVideo;
    /**
     * True when the user has no membership or purchase covering this course. It limits playback to
     * the preview, starts video at zero and hides the audio option.
     */
    private boolean needBuy;
    private String companyId;
    /**
     * Makes showAudio load the audio player's cover image only the first time the audio view is
     * opened.
     */
    private boolean isFirstOpenAudio;
    private EmptyControlVideo videoLivePlayer;
    private String liveStartTime;
    private VideoIntroduceFragment videoIntroduceFragment;
    /**
     * Set by checkIsStartLive when a not-yet-started stream goes live. getCourse then treats the
     * course as live, whatever state the server returns.
     */
    private boolean isStartLive;
    /**
     * Static handler and runnable that poll the stream start every 30 seconds while a course waits
     * for its live start. onDestroy removes the runnable.
     */
    private static Handler handlerGetLive = new Handler();
    private static Runnable runnableGetLive;
    /**
     * Planned live length in minutes from the course outline. For a true live course it becomes
     * the reported duration in seconds.
     */
    private int liveSpan;
    /**
     * isLiveVideoPlay is set once the live player is prepared, so rotations are forwarded to it.
     * isPlayFinished marks a completed playback so the next save stores position zero.
     */
    private boolean isLiveVideoPlay, isPlayFinished;
    private String liveID;
    private int goToForumVideoState;
    /**
     * Set to false during onCreate, so onResume's restart logic for live players already applies
     * on the first resume after creation.
     */
    private boolean isFirstIn = true;

    /**
     * Order matters: views must be bound before initData touches them, and initData sets token and
     * merchandiseId, which every following request puts into its URL or headers. The picture-live
     * request chains into getCourse. The VIP, advert and exam-status requests run in parallel with
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video_new);
        ButterKnife.bind(this);
        initData();
        getPictureLiveTag();
        // checkIsVip stores MEMBER_LEVEL in preferences by a separate request, while getCourse
        // reads whatever value is stored when its own response arrives.
        checkIsVip();
        getAdvertising();
        getCollectEvaluateStatus();
    }

    /**
     * Looks for a tag with the exact name compared below in the course's tag list and sets
     * hasPictureLiveTag. getCourse is called from both success and error, so the course loads even
     * when the tag lookup fails.
     */
    private void getPictureLiveTag() {
        OkGo.<String>post("https://learn.example:8021/api/Study/LiveTagList?merchandiseId=" + merchandiseId)
                .headers("token", token)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("是否有图片直播:" + response.body());
                        HasPictureLive hasPictureLive = new Gson().fromJson(response.body(), HasPictureLive.class);
                        if (hasPictureLive != null) {
                            int code = hasPictureLive.getCode();
                            if (code == 0) {
                                List<HasPictureLive.DataBean> data = hasPictureLive.getData();
                                if (data != null && data.size() > 0) {
                                    for (int i = 0; i < data.size(); i++) {
                                        HasPictureLive.DataBean dataBean = data.get(i);
                                        if (dataBean != null) {
                                            // The first matching tag ends the scan. Tags with
                                            // other names, and null entries, are skipped.
                                            if ("图片直播".equals(dataBean.getTagName()) ) {
                                                hasPictureLiveTag = true;
                                                break;
                                            }
                                        }

                                    }
                                }

                            } else {
                                LogUtils.d("是否有图片直播:" + hasPictureLive.getMessage());
                            }
                        }
                        // Runs after the flag is set, so the first initTabAndViewPager call inside
                        // getCourse already knows whether to add the picture-live fragment.
                        getCourse();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("是否有图片直播onError:" + response.body());
                        getCourse();
                    }
                });
    }

    /**
     * One-time setup from onCreate: registers for bus events, prepares the sharing API, reads the
     * stored credentials, logs an action row, reads the course id from the intent, loads the local
     * resume position and records a page-entry row.
     */
    private void initData() {
        isFirstIn = false;
        isFirstGetCourseMsg = true;
        //注册订阅者
        EventBus.getDefault().register(this);

        instence = this;
        //注入appId
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        //注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        isFirstOpenAudio = true;
        fragments = new ArrayList<>();
        tvVideoText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Device description sent as the phonemodel header with each watch-time upload, in the
        // form manufacturer,model,SDK version name.
        phonemodel = DeviceUtils.getManufacturer() + "," + DeviceUtils.getModel() + "," + DeviceUtils.getSDKVersionName();
        token = SPUtils.getString(WatchVideoNewActivity.this, "TOKEN", "");
        LogUtils.d("WatchVideoNewActivity的token是否为空:" + TextUtils.isEmpty(token));
        accId = SPUtils.getString(WatchVideoNewActivity.this, "ACC_ID", "");
        companyId = MyApplication.companyId;
        //保存操作日志
        PttActionLogTable pttActionLogTable = new PttActionLogTable();
        pttActionLogTable.setAccountId(accId);
        pttActionLogTable.setCompanyId(companyId);
        pttActionLogTable.setTimestamp("" + System.currentTimeMillis() / 1000);
        pttActionLogTable.setActionname("课程视频点击查看");
        pttActionLogTable.setActiondescribe("courseAction");
        pttActionLogTable.setActionid("30");
        pttActionLogTable.setRemark("");
        pttActionLogTable.setLifeId(MyApplication.lifeId);
        EntityManager.getInstance().getPttActionLogTableDao().insert(pttActionLogTable);

        Intent intent = getIntent();
        // A missing course id defaults to 0, which shows a toast and returns before the DAO
        // lookup, the upload parameter setup and the page-entry record below.
        merchandiseId = intent.getIntExtra("merchandiseId", 0);
        if (merchandiseId == 0) {
            ToastUtils.showLong("课程信息出错,无法观看");
            return;
        }
        courseName = intent.getStringExtra("name");

        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Single upload parameter object reused for every watch-time upload of this screen. Later
        // steps fill in duration, interval, utc and content.
        saveWatchVideoTimeParam = new SaveWatchVideoTimeParam();
        saveWatchVideoTimeParam.setMId(merchandiseId);

        courseLearnTimeDao = EntityManager.getInstance().getCourseLearnTimeDao();
        // Looks for the single local progress row matching this account, this course and type 1.
        // unique() returns null when no row exists, and getCourse then creates one for on-demand
        // courses.
        courseLearnTime = courseLearnTimeDao.queryBuilder()
                .where(CourseLearnTimeDao.Properties.AccId.eq(accId))
                .where(CourseLearnTimeDao.Properties.CourseId.eq(merchandiseId))
                .where(CourseLearnTimeDao.Properties.Type.eq(1))
                .build()
                .unique();
        if (courseLearnTime != null) {
            studyProgressDB = courseLearnTime.getStudyProgress();
            LogUtils.d("课程" + merchandiseId + "的播放进度:" + studyProgressDB);
            LogUtils.d(courseLearnTime.toString());
        } else {
            // Without a history row the resume position is zero, so playback starts at the
            // beginning unless the server progress is used later.
            studyProgressDB = Long.valueOf("0");
            LogUtils.d("该课程不存在历史记录:");
        }

        // Entry time in milliseconds. onDestroy subtracts it from the leave time to compute the
        // residence seconds it logs.
        inTimeMills = System.currentTimeMillis();
        //保存页面进入
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("课程播放");
        pageTable.setPageId("8");
        pageTable.setIdentification("player");
        pageTable.setClassName("WatchVideoNewActivity");
        // The page index is a shared counter; it is read and then incremented so the matching
        // leave row written in onDestroy gets a later index.
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp("" + inTimeMills / 1000);
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long inTimeSeconds = inTimeMills / 1000;
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    /**
     * Uploads the local file named "course" plus ".db" from the app's database directory as a file
     * upload with the token header. It returns early when that file does not exist. The response
     * is parsed but its code does not change any state.
     */
    private void uploadLog() {
        File databaseFile = new File(MyApplication.getContext().getDatabasePath("course") + ".db");
        if (!databaseFile.exists()) {
            LogUtils.d("数据库不存在");
            return;
        }
        LogUtils.d("数据库大小:" + databaseFile.getName() + "," + databaseFile.getTotalSpace());
        OkGo.<String>post("https://learn.example:8021/api/LogFile/UploadLogFile")
                .tag(this)
                .upFile(databaseFile)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("上传学习时长数据库:" + response.body());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                commonResponse.getCode();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("上传学习时长数据库onError:" + response.body());
                    }
                });
    }

    //获取课程信息
    private void getCourse() {
        // Loads the course details and rebuilds the player area from them. The live-state code
        // picks between the on-demand player with optional audio, the live player, and the waiting
        // panel. The membership and purchase flags decide whether the buy bar, preview limit or
        // coupon request follow. It can run several times per screen, and each run replaces the
        // player views in the containers.
        String getCourseUrl = "https://learn.example:8021/api/Study/S011?merchandiseId=" + merchandiseId;
        LogUtils.d("获取课程信息的url:" + getCourseUrl);
        OkGo.<String>post(getCourseUrl)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("课程信息:" + response.body());
                            // Null or non-zero responses leave the current player area untouched,
                            // apart from a toast with the server message for non-zero codes.
                            CourseMsgResult courseMsgResult = new Gson().fromJson(response.body(), CourseMsgResult.class);
                            if (courseMsgResult != null) {
                                int code = courseMsgResult.getCode();
                                if (code == 0) {
                                    CourseMsgResult.DataBean dataBeans = courseMsgResult.getData();
                                    if (dataBeans != null) {
                                        CourseMsgResult.DataBean.OutlineBean outlineBean = dataBeans.getOutline();
                                        teacherName = outlineBean.getTeacherName();
                                        //音频和视频地址
                                        String audioUrl = dataBeans.getAudioUrl();
                                        String videoUrl = dataBeans.getVideoUrl();
                                        //当前课程的状态 0点播 1直播 2未开始直播 3录播转直播 4 录播转普通
                                        living = dataBeans.getLiving();
                                        // The live stream key is read here because the polling and
                                        // getLive requests below need it.
                                        liveID = outlineBean.getOl_LiveID();
                                        // After polling detects the stream start, the screen is
                                        // treated as live whatever the server returned, and the
                                        // introduction fragment's countdown is stopped.
                                        if (isStartLive) {
                                            living = 1;
                                            if (videoIntroduceFragment != null) {
                                                videoIntroduceFragment.stopCountDown();
                                            }
                                        }
                                        // Upload type: 1 for live and not-yet-started, 2 for on
                                        // demand, 3 for recorded-as-live. State 4 leaves the
                                        // previous value. For live courses the watch interval
                                        // starts now.
                                        if (living == 1 || living == 2) {
                                            videoType = 1;
                                            videoFirstTime = System.currentTimeMillis() / 1000;
                                        } else if (living == 0) {
                                            videoType = 2;
                                        } else if (living == 3) {
                                            videoType = 3;
                                        }

                                        // Only playable states start the minute timer and count a
                                        // view. Waiting courses instead switch to the introduction
                                        // tab.
                                        if (living == 0 || living == 1 || living == 3) {
                                            startStudyTimeTimer();
                                            addWatchTimes();
                                        } else if (living == 2) {
                                            //倒计时课程默认切换到课程简介页
                                            rbIntroduce.setChecked(true);

                                            // Starts polling every 30 seconds for the stream
                                            // start, but only when a stream key exists and the
                                            // start has not already been seen. checkIsStartLive
                                            // stops the polling once it reports a start.
                                            if (!TextUtils.isEmpty(liveID) && !isStartLive) {
                                                runnableGetLive = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        LogUtils.d("runnableGetLive的run()");
                                                        if (!isStartLive) {
                                                            checkIsStartLive();
                                                        }
                                                        // The runnable re-posts itself, so polling continues
                                                        // until checkIsStartLive removes it or onDestroy
                                                        // does.
                                                        handlerGetLive.postDelayed(runnableGetLive, 30000);
                                                    }
                                                };
                                                // First poll runs 30 seconds after the course
                                                // response, not immediately.
                                                handlerGetLive.postDelayed(runnableGetLive, 30000);
                                            }
                                        } else if (living == 4) {
                                            //默认切换到课程简介页
                                            rbIntroduce.setChecked(true);
                                        }

                                        if (outlineBean != null) {
                                            testStartTime = outlineBean.getTestTime();
                                            if (TextUtils.isEmpty(courseName)) {
                                                courseName = outlineBean.getOl_Name();
                                            }
                                            // The pager and its fragments are built once. Later
                                            // getCourse runs reuse them, so fragment arguments
                                            // keep the first course name.
                                            if (isFirstGetCourseMsg) {
                                                initTabAndViewPager(false, courseName);
                                                isFirstGetCourseMsg = false;
                                            }

                                            liveTime = outlineBean.getOl_LiveTime();
                                            logo = outlineBean.getOl_Logo();
                                            String isMemberCourse = outlineBean.getIsMemberCourse();

                                            realPrice = outlineBean.getRealPrice();
                                            isSpecial = outlineBean.getIsSpecial();
                                            // Only special-bundle courses provide the bundle id,
                                            // name and price used by the bundle purchase screen.
                                            if (isSpecial == 1) {
                                                tagId = outlineBean.getTagId();
                                                tagName = outlineBean.getTagName();
                                                tagPrice = outlineBean.getAllPrice();
                                            }
                                            String studyTime = outlineBean.getStudyTime();

                                            // Member courses are gated in this order: already
                                            // bought → no buy bar, coupon check; level 1 → same;
                                            // level 2 → free only for non-bundle courses; any
                                            // other level → buy bar and free-chance check.
                                            // Non-member courses always skip the gate and check
                                            // for a coupon.
                                            if ("1".equals(isMemberCourse)) {
                                                // Preview length in seconds. It is read before the
                                                // gate so the preview listener in videoPlay can use
                                                // it when needBuy is true.
                                                canWatchTime = outlineBean.getLetTime();
                                                LogUtils.d("canWatchTime:" + canWatchTime);
                                                //付费课程
                                                if (outlineBean.getIsBuy() == 1) {
                                                    WatchVideoNewActivity.this.needBuy = false;
                                                    lltBuyVipOrCourse.setVisibility(View.GONE);
                                                    getHasCoupon(studyTime);
                                                } else {//未购买
                                                    // Member level stored by an earlier or concurrent
                                                    // checkIsVip call; 0 when none has been stored.
                                                    int level = SPUtils.getInt(WatchVideoNewActivity.this, "MEMBER_LEVEL", 0);
                                                    if (level == 1) {
                                                        WatchVideoNewActivity.this.needBuy = false;
                                                        lltBuyVipOrCourse.setVisibility(View.GONE);
                                                        getHasCoupon(studyTime);
                                                    } else if (level == 2) {
                                                        //判断是否是专题
                                                        if (isSpecial == 1) {
                                                            // The free-chance request runs with needBuy already
                                                            // decided, and its answer may swap the buy button
                                                            // for the free-chance tip.
                                                            getHasFreeChance();
                                                            WatchVideoNewActivity.this.needBuy = true;
                                                            lltBuyVipOrCourse.setVisibility(View.VISIBLE);
                                                            tvBuyCourse.setText("整套购买");
                                                        } else {//不是专题
                                                            WatchVideoNewActivity.this.needBuy = false;
                                                            lltBuyVipOrCourse.setVisibility(View.GONE);
                                                            getHasCoupon(studyTime);
                                                        }
                                                    } else {
                                                        // For users without a qualifying level the button
                                                        // shows either the bundle label or the single-course
                                                        // price followed by the fixed purchase text.
                                                        getHasFreeChance();
                                                        WatchVideoNewActivity.this.needBuy = true;
                                                        lltBuyVipOrCourse.setVisibility(View.VISIBLE);
                                                        if (isSpecial == 1) {
                                                            tvBuyCourse.setText("整套购买");
                                                        } else {
                                                            tvBuyCourse.setText(realPrice + "元购买");
                                                        }
                                                    }
                                                }

                                            } else {//直接显示课程内容
                                                lltBuyVipOrCourse.setVisibility(View.GONE);
                                                getHasCoupon(studyTime);
                                            }

                                            //点播
                                            if (living == 0) {
                                                // Reset before the player is rebuilt, so a rerun of
                                                // getCourse lets the new player set isVideoPlay
                                                // again on prepare.
                                                isLive = false;
                                                isVideoPlay = false;
                                                // With a video source the player view is inflated;
                                                // without one, the course logo is shown as a static
                                                // image if a logo exists.
                                                if (!TextUtils.isEmpty(videoUrl)) {
                                                    View view = layoutInflater.inflate(R.layout.view_video, null);
                                                    videoPlayer = (BigFullControlVideo) view.findViewById(R.id.video_player);
                                                    tvWatchTimes = (TextView) view.findViewById(R.id.tv_watch_times);
                                                    lltBuyVipOrCourseVideo = view.findViewById(R.id.llt_buy_vip_or_course_video);
                                                    tvBuyCoursePriceVideo = view.findViewById(R.id.tv_buy_course_price_video);
                                                    tvWatchAgainVideo = view.findViewById(R.id.tv_watch_again_video);
                                                    TextView tvBuyVipVideo = view.findViewById(R.id.tv_buy_vip_video);

                                                    // Clears any previous player view, so each run
                                                    // leaves only one player in the container.
                                                    lltVideoContainer.removeAllViews();
                                                    // With no preview time at all, the buy panel
                                                    // replaces the player before playback can begin.
                                                    if (needBuy && canWatchTime == 0) {
                                                        lltBuyVipOrCourseVideo.setVisibility(View.VISIBLE);
                                                        videoPlayer.setVisibility(View.GONE);
                                                        tvWatchAgainVideo.setVisibility(View.GONE);
                                                    }
                                                    lltVideoContainer.addView(view);
                                                    // The buy label inside the player mirrors the bundle
                                                    // or single-course choice of the buy bar above.
                                                    if (isSpecial == 1) {
                                                        tvBuyCoursePriceVideo.setText("整套购买");
                                                    } else {
                                                        tvBuyCoursePriceVideo.setText(realPrice + "元购买");
                                                    }
                                                    tvBuyCoursePriceVideo.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            // Fast-click filter so a double tap opens only one
                                                            // purchase screen.
                                                            if (!BtnFastClickUtils.isFastClick()) {
                                                                if (isSpecial == 1) {
                                                                    startActivity(new Intent(WatchVideoNewActivity.this, BuySpecialActivity.class)
                                                                            .putExtra("tagId", tagId)
                                                                            .putExtra("amount", tagPrice)
                                                                            .putExtra("name", tagName)
                                                                            .putExtra("from", "course")
                                                                            .putExtra("logo", logo)
                                                                    );
                                                                } else {
                                                                    startActivity(new Intent(WatchVideoNewActivity.this, BuyCourseActivity.class)
                                                                            .putExtra("id", "" + merchandiseId)
                                                                            .putExtra("amount", realPrice)
                                                                            .putExtra("orderType", 1)
                                                                            .putExtra("name", courseName)
                                                                            .putExtra("teacher", teacherName)
                                                                            .putExtra("logo", logo)
                                                                    );
                                                                }
                                                            }

                                                        }
                                                    });

                                                    // Replays the preview from position zero with
                                                    // autoplay and re-arms the free-course dialog for
                                                    // this new preview run.
                                                    tvWatchAgainVideo.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (!BtnFastClickUtils.isFastClick()) {
                                                                lltBuyVipOrCourseVideo.setVisibility(View.GONE);
                                                                videoPlayer.setVisibility(View.VISIBLE);
                                                                videoPlay(videoUrl, courseName, logo, 0, true);
                                                                hasShowOnChanceFreeWactchCourse = false;
                                                            }
                                                        }
                                                    });
                                                    tvBuyVipVideo.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            if (!BtnFastClickUtils.isFastClick()) {
                                                                startActivity(new Intent(WatchVideoNewActivity.this,
                                                                        VipRightsActivity.class));
                                                            }
                                                        }
                                                    });
                                                    tvWatchTimes.setText("" + outlineBean.getOl_LookCount());
                                                    // The server reports progress in seconds and the
                                                    // player seeks in milliseconds, e.g. 90 becomes
                                                    // 90,000.
                                                    long playProgress = outlineBean.getPlayProgress() * 1000;
                                                    LogUtils.d("videoUrl:" + videoUrl);
                                                    // The first visit stores the server progress in a
                                                    // new local row. Afterwards the local position wins
                                                    // whenever it is positive, so progress saved on this
                                                    // device takes precedence.
                                                    if (courseLearnTime == null) {
                                                        courseLearnTime = new CourseLearnTime(null, accId,
                                                                merchandiseId, playProgress, 1);
                                                        courseLearnTimeDao.insertOrReplace(courseLearnTime);
                                                    } else {
                                                        studyProgressDB = courseLearnTime.getStudyProgress();
                                                        if (studyProgressDB > 0) {
                                                            playProgress = studyProgressDB;
                                                        }
                                                    }
                                                    // Users who must buy always start the preview from
                                                    // zero and do not get the saved position.
                                                    if (needBuy) {
                                                        videoPlay(videoUrl, courseName, logo, 0, false);
                                                    } else {
                                                        videoPlay(videoUrl, courseName, logo, playProgress, false);
                                                    }
                                                } else if (!TextUtils.isEmpty(logo)) {
                                                    ImageView viewById = new ImageView(WatchVideoNewActivity.this);
                                                    lltVideoContainer.removeAllViews();
                                                    lltVideoContainer.addView(viewById);
                                                    if (!isFinishing()) {
                                                        Glide.with(WatchVideoNewActivity.this).load(logo).into(viewById);
                                                    }
                                                    viewById.setScaleType(ImageView.ScaleType.FIT_XY);
                                                }

                                                // Audio is offered only for playable on-demand
                                                // courses; users who must buy get no audio player
                                                // and no toggle.
                                                if (!TextUtils.isEmpty(audioUrl) && !needBuy) {
                                                    rltUseAudio.setVisibility(View.VISIBLE);
                                                    lltAudioContainer.setVisibility(View.GONE);
                                                    // The audio player lives in its own container, which
                                                    // stays hidden until the user selects the audio
                                                    // toggle.
                                                    View view = layoutInflater.inflate(R.layout.view_audio, null);
                                                    audioPlayer = (AudioSampleVideo) view.findViewById(R.id.audio_player);
                                                    lltAudioContainer.removeAllViews();
                                                    lltAudioContainer.addView(view);
                                                    initAudio(audioUrl, courseName);
                                                } else {
                                                    lltAudioContainer.setVisibility(View.GONE);
                                                    rltUseAudio.setVisibility(View.GONE);
                                                }

                                            } else {//直播
                                                // Every non on-demand state uses the live layout.
                                                // States 2 and 4 show the logo placeholder instead
                                                // of starting the player.
                                                isLive = true;
                                                View view = layoutInflater.inflate(R.layout.view_video_live, null);
                                                videoLivePlayer = (EmptyControlVideo) view.findViewById(R.id.video_player);
                                                tvWatchTimes = (TextView) view.findViewById(R.id.tv_watch_times_live);
                                                ImageView ivPreLiveLogo = (ImageView) view.findViewById(R.id.iv_pre_live_logo);
                                                lltVideoContainer.removeAllViews();
                                                lltVideoContainer.addView(view);
                                                // The audio toggle is shown up front; getLive or the
                                                // state-3 branch hides it again when no audio
                                                // exists.
                                                rltUseAudio.setVisibility(View.VISIBLE);
                                                lltAudioContainer.setVisibility(View.GONE);

                                                tvWatchTimes.setText("" + outlineBean.getOl_LookCount());

                                                // The live audio panel shows only the logo, title,
                                                // teacher and a status label; it contains no
                                                // separate player.
                                                View audioView = layoutInflater.inflate(R.layout.view_audio_live, null);
                                                ImageView ivCourseLogoAudio = (ImageView) audioView.findViewById(R.id.iv_audio_course_logo);
                                                TextView tvLiveStatusAudio = (TextView) audioView.findViewById(R.id.tv_live_status);
                                                TextView tvTeacherAudio = (TextView) audioView.findViewById(R.id.tv_audio_teacher);
                                                TextView tvCourseTitleAudio = (TextView) audioView.findViewById(R.id.tv_audio_course_title);
                                                lltAudioContainer.removeAllViews();
                                                lltAudioContainer.addView(audioView);
                                                liveSpan = outlineBean.getOl_LiveSpan();
                                                //直播中
                                                if (living == 1) {
                                                    isVideoGoesLive = false;
                                                    tvLiveStatusAudio.setText("直播中");

                                                    // Planned minutes become reported seconds, e.g. a
                                                    // 45-minute live gives a duration of 2700.
                                                    int duration = liveSpan * 60;
                                                    saveWatchVideoTimeParam.setDuration(duration);

                                                    // getLive fetches the stream address and fills the
                                                    // audio panel only if an audio stream exists.
                                                    getLive(liveID, ivCourseLogoAudio, tvCourseTitleAudio, tvTeacherAudio);
                                                } else if (living == 3) {//录播转直播
                                                    // Recorded-as-live playback seeks to the wall-clock
                                                    // offset from the scheduled start, so the prepare
                                                    // and resume callbacks in videoLive test this flag.
                                                    isVideoGoesLive = true;
                                                    tvLiveStatusAudio.setText("直播中");
                                                    if (TextUtils.isEmpty(audioUrl)) {
                                                        lltAudioContainer.setVisibility(View.GONE);
                                                        rltUseAudio.setVisibility(View.GONE);
                                                    } else {
                                                        if (!isFinishing()) {
                                                            Glide.with(WatchVideoNewActivity.this)
                                                                    .load(logo)
                                                                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5))))
                                                                    .into(ivCourseLogoAudio);
                                                        }
                                                        tvCourseTitleAudio.setText(courseName);
                                                        tvTeacherAudio.setText(teacherName);
                                                    }

                                                    // Start time in yyyy-MM-dd HH:mm:ss form. The seek
                                                    // offset in videoLive is computed from it; an empty
                                                    // value skips the seek.
                                                    liveStartTime = outlineBean.getOl_LiveTime();
                                                    LogUtils.d("liveStartTime:" + liveStartTime + ",liveSpan:" + liveSpan);
                                                    videoLive(videoUrl, courseName);
                                                } else if (living == 2 || living == 4) {
                                                    if (!isFinishing()) {
                                                        Glide.with(WatchVideoNewActivity.this)
                                                                .load(logo)
                                                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5))))
                                                                .into(ivCourseLogoAudio);
                                                    }
                                                    tvCourseTitleAudio.setText(courseName);
                                                    tvTeacherAudio.setText(teacherName);
                                                    tvLiveStatusAudio.setText("即将直播");
                                                    ivPreLiveLogo.setVisibility(View.VISIBLE);
                                                    videoLivePlayer.setVisibility(View.GONE);

                                                    if (!isFinishing()) {
                                                        Glide.with(WatchVideoNewActivity.this).load(logo).into(ivPreLiveLogo);
                                                    }
                                                }


                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong(courseMsgResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("课程信息onError:" + response.body());
                    }
                });
    }

    /**
     * Requests the stream addresses for a stream key. An empty audio address removes the audio
     * panel and toggle; otherwise the panel is filled. A non-empty HLS address starts the live
     * player, and an empty one shows a toast. Code 3 sends the user to log in again.
     */
    private void getLive(String liveID, ImageView ivCourseLogoAudio, TextView tvCourseTitleAudio, TextView tvTeacherAudio) {
        String liveVideoUrl = "https://learn.example:8021/api/Study/L01?streamKey=" + liveID;
        LogUtils.d("获取直播地址列表的url:" + liveVideoUrl);
        OkGo.<String>post(liveVideoUrl)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("直播地址列表:" + response.body());
                            LiveResult liveResult = new Gson().fromJson(response.body(), LiveResult.class);
                            if (liveResult != null) {
                                int code = liveResult.getCode();
                                if (code == 0) {
                                    LiveResult.DataBean dataBean = liveResult.getData();
                                    if (dataBean != null) {
                                        // The audio address only decides whether the audio panel
                                        // is shown; the panel does not play it.
                                        String audio = dataBean.getAudio();
                                        if (TextUtils.isEmpty(audio)) {
                                            lltAudioContainer.removeAllViews();
                                            lltAudioContainer.setVisibility(View.GONE);
                                            rltUseAudio.setVisibility(View.GONE);
                                        } else {
                                            if (!isFinishing()) {
                                                Glide.with(WatchVideoNewActivity.this)
                                                        .load(logo)
                                                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5))))
                                                        .into(ivCourseLogoAudio);
                                            }
                                            tvCourseTitleAudio.setText(courseName);
                                            tvTeacherAudio.setText(teacherName);
                                        }

                                        // The HLS field is what gets handed to videoLive, despite
                                        // the local variable's name.
                                        String RTMPVideo = dataBean.getHLS();
                                        if (!TextUtils.isEmpty(RTMPVideo)) {
                                            videoLive(RTMPVideo, courseName);
                                        } else {
                                            ToastUtils.showLong("没有直播");
                                        }
                                    }
                                } else if (code == 3) {
                                    // Code 3 is the server's re-login signal here and in the other
                                    // request handlers of this screen.
                                    ReLoginUtils.needReLogin(WatchVideoNewActivity.this, liveResult.getMessage());
                                } else {
                                    ToastUtils.showLong(liveResult.getMessage());
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("课程信息onError:" + response.body());
                    }
                });
    }

    /**
     * Sends a request with only the token header and logs the response body; neither the locally
     * built parameter object nor the response changes any state.
     */
    private void getIsHaveLuckBag() {
        IsHasLuckBagParam isHasLuckBagParam = new IsHasLuckBagParam();
        OkGo.<String>post("https://learn.example:8021/api/LuckBag/LuckBagEntryLogGet")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取福袋名:" + response.body());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取福袋名onError:" + response.body());
                    }
                });
    }

    /**
     * Fetches the lucky-bag details for this course and reads the first entry when the list is
     * non-empty. A non-zero code triggers re-login for code 3 or a toast otherwise.
     */
    private void getLuckBagDetail() {
        OkGo.<String>post("https://learn.example:8021/api/LuckBag/LuckBagAPPFirst?courseId=" + merchandiseId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取福袋详情:" + response.body());
                            if (response.isSuccessful()) {
                                LuckBagDetail luckBagDetail = new Gson().fromJson(response.body(), LuckBagDetail.class);
                                Integer code = luckBagDetail.getCode();
                                if (code == 0) {
                                    List<LuckBagDetail.DataBean> dataBeanList = luckBagDetail.getData();
                                    if (dataBeanList != null) {
                                        if (dataBeanList.size() > 0) {
                                            LuckBagDetail.DataBean dataBean = dataBeanList.get(0);
                                        }
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(WatchVideoNewActivity.this, luckBagDetail.getMessage());
                                } else {
                                    ToastUtils.showLong(luckBagDetail.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取福袋详情onError:" + response.body());
                    }
                });
    }

    /**
     * True only for recorded-as-live courses. It makes the live player seek to the offset since
     * the scheduled start instead of playing from its beginning.
     */
    private boolean isVideoGoesLive;

    /**
     * Builds and starts the live player for the given stream address. Rotation is disabled until
     * onPrepared. For recorded-as-live courses the prepare and resume callbacks seek to the
     * wall-clock offset from liveStartTime. Pause, completion and error states save the interval,
     * and the custom needPlay hook restarts playback when the player asks for it.
     */
    private void videoLive(String RTMPVideo, String courseName) {
        //隐藏返回按钮
        videoLivePlayer.getBackButton().setVisibility(View.GONE);
        //显示全屏按钮
        videoLivePlayer.getFullscreenButton().setVisibility(View.VISIBLE);
        //投屏按钮
        videoLivePlayer.getProjectionScreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                startActivity(new Intent(WatchVideoNewActivity.this, DlnaEquipmentActivity.class)
                        .putExtra("url", RTMPVideo)
                        .putExtra("courseName", WatchVideoNewActivity.this.courseName));
            }
        });
        // Replaces any orientation helper left by an earlier player, so back and fullscreen
        // handling follow the live player from now on.
        orientationUtils = new OrientationUtils(this, videoLivePlayer);
        //准备好之前不允许旋转
        orientationUtils.setEnable(false);
        //设置封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (!isFinishing()) {
            Glide.with(this).load(logo).into(imageView);
        }
        //构建Player
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Live options: no cache while playing, sound kept when focus is lost, and no automatic
        // rotation; rotation goes through orientationUtils once prepared.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setUrl(RTMPVideo)
                .setCacheWithPlay(false)
                .setVideoTitle(courseName)
                .setReleaseWhenLossAudio(false)//切后台是否关闭声音，false表示不关闭，默认关闭
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                        isLiveVideoPlay = true;
                        LogUtils.d("直播onPrepared");
                        // Only recorded-as-live uses the media length as the reported duration;
                        // true live keeps the duration computed from liveSpan in getCourse.
                        if (isVideoGoesLive) {
                            long duration = videoLivePlayer.getGSYVideoManager().getDuration();
                            saveWatchVideoTimeParam.setDuration(duration / 1000);

                            // Worked example: scheduled start 10:00:00 and now 10:12:30 give a
                            // seek to 750,000 ms. When now is before the start the offset stays 0.
                            long currentTime = System.currentTimeMillis();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = null;
                            try {
                                if (!TextUtils.isEmpty(liveStartTime)) {
                                    date = simpleDateFormat.parse(liveStartTime);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (date != null) {
                                long startTime = date.getTime();
                                long startTimeToCurrent = 0;

                                if (currentTime > startTime) {
                                    startTimeToCurrent = currentTime - startTime;
                                }
                                // An unparsable or empty start time leaves date null, so no seek
                                // happens and playback starts wherever the stream begins.
                                videoLivePlayer.getGSYVideoManager().seekTo(startTimeToCurrent);
                            }

                        }
                        // Starts a new watch interval and, when the coupon panel is shown, a new
                        // coupon countdown.
                        onPreparedStartHandler();
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                        LogUtils.d("直播onStartPrepared");
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
                        LogUtils.d("直播onClickStop");
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        LogUtils.d("直播onClickResume");
                        // Resuming after a pause repeats the prepare-time seek, so
                        // recorded-as-live playback rejoins the current wall-clock position
                        // instead of continuing from where it paused.
                        if (isVideoGoesLive) {
                            long currentTime = System.currentTimeMillis();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = null;
                            try {
                                if (!TextUtils.isEmpty(liveStartTime)) {
                                    date = simpleDateFormat.parse(liveStartTime);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (date != null) {
                                long startTime = date.getTime();
                                long startTimeToCurrent = 0;

                                if (currentTime > startTime) {
                                    startTimeToCurrent = currentTime - startTime;
                                }
                                videoLivePlayer.getGSYVideoManager().seekTo(startTimeToCurrent);
                            }

                        }
                        onPreparedStartHandler();
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);
                        LogUtils.d("直播onClickStartIcon");

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Returns the screen to portrait when fullscreen ends, pairing with
                        // resolveByClick in the fullscreen button.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        LogUtils.d("直播退出全屏");
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        LogUtils.d("onPlayError直播出错:");
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        LogUtils.d("直播onAutoComplete");
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the player disables rotation; unlocking re-enables it, which
                // onConfigurationChanged depends on.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoLivePlayer);
        //开始播放
        videoLivePlayer.startPlayLogic();
        //增加全屏按钮功能
        videoLivePlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoLivePlayer.startWindowFullscreen(WatchVideoNewActivity.this, true, true);
            }
        });
        // The state listener logs each player state by name; the save at the end of the callback
        // handles stopped states.
        videoLivePlayer.setGSYStateUiListener(new GSYStateUiListener() {
            @Override
            public void onStateChanged(int state) {

                if (state == GSYVideoView.CURRENT_STATE_NORMAL) {
                    LogUtils.d("真直播或录播转直播state0:正常");
                } else if (state == GSYVideoView.CURRENT_STATE_PREPAREING) {
                    LogUtils.d("真直播或录播转直播state1:准备中");
                } else if (state == GSYVideoView.CURRENT_STATE_PLAYING) {
                    LogUtils.d("真直播或录播转直播state2:播放中");
                } else if (state == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) {
                    LogUtils.d("真直播或录播转直播state3:开始缓冲");
                } else if (state == GSYVideoView.CURRENT_STATE_PAUSE) {
                    LogUtils.d("真直播或录播转直播state5:暂停");
                } else if (state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                    LogUtils.d("真直播或录播转直播state6:自动播放结束");
                } else if (state == GSYVideoView.CURRENT_STATE_ERROR) {
                    LogUtils.d("真直播或录播转直播state7:错误状态");
                } else {
                    LogUtils.d("真直播或录播转直播state:" + state);
                }

                // Pause, auto-complete and error all end the current interval: totalSecond is
                // computed and the coupon countdown stopped, and the next timer tick uploads the
                // interval if it lies between 0 and 65 seconds.
                if (state == GSYVideoView.CURRENT_STATE_PAUSE || state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE || state == GSYVideoView.CURRENT_STATE_ERROR) {
                    //保存观看时长信息
                    onClickStopSaveDataAndRemoveRunnable();
                }
            }
        });

        // Hook called by the custom live player when it needs playback. It does nothing while the
        // player is playing or missing, restarts true live directly, and for recorded-as-live sets
        // a start seek to the wall-clock offset before restarting.
        videoLivePlayer.setNeedPlayListener(new EmptyControlVideo.OnGetAudioListener() {
            @Override
            public void needPlay() {
                //2:播放中
                if (videoLivePlayer == null || videoLivePlayer.getCurrentState() == GSYVideoView.CURRENT_STATE_PLAYING) {
                    // A null player or one already playing needs no restart.
                    return;
                }
                // Both branches call startPlayLogic, so a true live stream restarts whatever its
                // in-play state.
                if (living == 1) {
                    if (!videoLivePlayer.isInPlayingState()) {
                        videoLivePlayer.startPlayLogic();
                    } else {
                        videoLivePlayer.startPlayLogic();
                    }
                } else if (living == 3) {
                    int currentState = videoLivePlayer.getCurrentState();
                    LogUtils.d("onResume视频播放页videoLivePlayer:" + currentState);
                    LogUtils.d("liveStartTime:" + liveStartTime + ",liveSpan:" + liveSpan);
                    if (currentState != GSYVideoView.CURRENT_STATE_PLAYING) {
                        long currentTime = System.currentTimeMillis();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = null;
                        try {
                            if (!TextUtils.isEmpty(liveStartTime)) {
                                date = simpleDateFormat.parse(liveStartTime);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date != null) {
                            long startTime = date.getTime();
                            long startTimeToCurrent = 0;

                            if (currentTime > startTime) {
                                startTimeToCurrent = currentTime - startTime;
                            }
                            // setSeekOnStart applies the offset when the restarted player begins,
                            // unlike the seekTo calls in onPrepared, which act on an already
                            // prepared player.
                            videoLivePlayer.setSeekOnStart(startTimeToCurrent);
                            videoLivePlayer.startPlayLogic();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the audio player for an on-demand course. It resumes from the local position unless
     * that is within one second of the end, reports the media length as the duration, and saves
     * intervals on pause, completion and error like the video player.
     */
    private void initAudio(String audioUrl, String audioTitle) {
        // The audio view has neither back nor fullscreen controls.
        audioPlayer.getBackButton().setVisibility(View.GONE);
        audioPlayer.getFullscreenButton().setVisibility(View.GONE);

        //设置封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (!isFinishing()) {
            // frame(1000000) asks Glide for the frame at one second when the logo source is a
            // video; for a plain image the option has no visible effect.
            Glide.with(this)
                    .load(logo)
                    .apply(new RequestOptions()
                            .frame(1000000).centerCrop())
                    .into(imageView);
        }
        audioPlayer.setThumbImageView(imageView);
        //构建Player

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(audioUrl)
                .setCacheWithPlay(false)
                .setVideoTitle(audioTitle)
                .setReleaseWhenLossAudio(false)//切后台是否关闭声音，false表示不关闭，默认关闭
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // The player passes the title and the current player as the first two
                        // callback arguments; both are only logged.
                        Debuger.printfError("***** onPrepared **** " + objects[0]);//title
                        Debuger.printfError("***** onPrepared **** " + objects[1]);//当前非全屏player
                        super.onPrepared(url, objects);
                        // Marks audio as prepared, which keeps showAudio from pausing the video
                        // player again on later toggles.
                        isAudioPlay = true;
                        LogUtils.d("Audio,onPrepared");
                        // Rotation is enabled only if a video or live player has already created
                        // the orientation helper.
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(true);
                        }
                        long duration = audioPlayer.getGSYVideoManager().getDuration();
                        // Resume rule, in milliseconds: a saved position within one second of the
                        // end, on either side, or equal to it restarts from 0 and clears the
                        // stored row. E.g. length 600,000 and saved 599,500 restarts; saved
                        // 300,000 seeks to 300,000.
                        if (studyProgressDB != null && studyProgressDB > 0) {
                            if (duration > studyProgressDB && (duration - studyProgressDB < 1000)) {
                                audioPlayer.getGSYVideoManager().seekTo(0);
                                courseLearnTime.setStudyProgress(Long.valueOf(0));
                                courseLearnTimeDao.update(courseLearnTime);
                                studyProgressDB = Long.valueOf(0);
                                audioPlayer.getGSYVideoManager().seekTo(studyProgressDB);

                            } else if (duration < studyProgressDB && (studyProgressDB - duration < 1000)) {
                                audioPlayer.getGSYVideoManager().seekTo(0);
                                courseLearnTime.setStudyProgress(Long.valueOf(0));
                                courseLearnTimeDao.update(courseLearnTime);
                                studyProgressDB = Long.valueOf(0);
                                audioPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                            } else if (duration == studyProgressDB) {
                                audioPlayer.getGSYVideoManager().seekTo(0);
                                courseLearnTime.setStudyProgress(Long.valueOf(0));
                                courseLearnTimeDao.update(courseLearnTime);
                                studyProgressDB = Long.valueOf(0);
                                audioPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                            } else {
                                // Positions more than one second away from the end, including ones
                                // beyond it, are sought to directly.
                                audioPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                            }
                        }
                        // The media length in seconds becomes the reported duration, which
                        // saveRecordStudy uses to skip uploads past the end.
                        saveWatchVideoTimeParam.setDuration(duration / 1000);
                        LogUtils.d("video,onPrepared");
                        // Starts the watch interval only after preparation, so buffering before
                        // playback is not counted.
                        onPreparedStartHandler();

                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
                        LogUtils.d("Audio,onClickStop");
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        LogUtils.d("Audio,onClickResume");
                        // Resuming starts a fresh interval and coupon countdown, matching the stop
                        // done by the state listener on pause.
                        onPreparedStartHandler();
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        LogUtils.d("音频onAutoComplete()");
                        // Completion sets isPlayFinished, so the next saveRecordStudy stores 0
                        // instead of the end position. The local row is reset now as well, so a
                        // reopen starts from the beginning.
                        isPlayFinished = true;
                        if (courseLearnTime != null && courseLearnTimeDao != null) {
                            studyProgressDB = Long.valueOf("0");
                            courseLearnTime.setStudyProgress(Long.valueOf("0"));
                            courseLearnTimeDao.update(courseLearnTime);
                        }

                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        LogUtils.d("onPlayError音频播放出错:");
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                }).setLockClickListener(new LockClickListener() {
            // The audio player ignores lock changes, since it has no rotation to enable or
            // disable.
            @Override
            public void onClick(View view, boolean lock) {
            }
        }).build(audioPlayer);

        // Same save trigger as the video player: pause, completion or error closes the interval
        // and stops the coupon countdown.
        audioPlayer.setGSYStateUiListener(new GSYStateUiListener() {
            @Override
            public void onStateChanged(int state) {
                LogUtils.d("播放音频state:" + state);
                if (state == GSYVideoView.CURRENT_STATE_PAUSE || state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE || state == GSYVideoView.CURRENT_STATE_ERROR) {
                    onClickStopSaveDataAndRemoveRunnable();
                }
            }
        });
    }

    /**
     * Builds the on-demand video player for the given address, title and cover. playProgress is
     * not read here; resume happens in onPrepared from studyProgressDB. needBuyContinuePlay starts
     * playback at once, otherwise the user taps start. Users who must buy get a preview limit
     * listener and no fullscreen button.
     */
    private void videoPlay(String videoUrl, String videoTitle, String videoLogo, long playProgress, boolean needBuyContinuePlay) {
        // Selects the Exo player engine through the library's global factory, which affects every
        // player created after this call.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        // The title is shown inside the player; the back button is hidden because the screen has
        // its own back control.
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        // Casting opens the device picker with the video address and pauses local playback so both
        // do not play at once.
        videoPlayer.getProjectionScreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                startActivity(new Intent(WatchVideoNewActivity.this, DlnaEquipmentActivity.class)
                        .putExtra("url", videoUrl)
                        .putExtra("courseName", WatchVideoNewActivity.this.courseName));
                videoPlayer.getGSYVideoManager().pause();
            }
        });
        // A new helper is bound to this player, replacing any helper from a previous player, and
        // kept disabled until onPrepared.
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //准备好之前不允许旋转
        orientationUtils.setEnable(false);
        //设置封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (!isFinishing()) {
            Glide.with(this).load(videoLogo).into(imageView);
        }

        // Preview-only playback: fullscreen is hidden and a progress listener enforces the preview
        // length.
        if (needBuy) {
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            videoPlayer.getCurrentPlayer().setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                    // Position in milliseconds against allowed seconds, e.g. canWatchTime 180
                    // stops playback once the position passes 180,000.
                    if (currentPosition > canWatchTime * 1000) {
                        // The free-course dialog appears at most once per preview run and only
                        // when the server granted a free chance; confirming it claims the course
                        // through getFreeCourse.
                        if (!hasShowOnChanceFreeWactchCourse) {
                            if (hasFreeChance) {
                                FreeCourseDialog freeCourseDialog = new FreeCourseDialog(WatchVideoNewActivity.this);
                                freeCourseDialog.setOnClickListener(new FreeCourseDialog.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        getFreeCourse();
                                    }
                                });
                                freeCourseDialog.show();

                                hasShowOnChanceFreeWactchCourse = true;
                            }
                        }

                        // The panel check makes the stop happen once per run, since the listener
                        // keeps firing on later progress ticks.
                        if (lltBuyVipOrCourseVideo.getVisibility() == View.GONE) {
                            //停止播放并显示购买提示
                            videoPlayer.getGSYVideoManager().stop();
                            // The player is hidden and the buy panel shown in its place; the
                            // watch-again button reverses this.
                            videoPlayer.setVisibility(View.GONE);
                            lltBuyVipOrCourseVideo.setVisibility(View.VISIBLE);
                            //结束计时
                            if (couponVisiable) {
                                stopTimer();
                            }
                        }
                    }
                }
            });
        }

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Same base options as the live player, plus a locked fullscreen and the title passed in;
        // the thumbnail is the cover image built above.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setReleaseWhenLossAudio(false)
                .setVideoTitle(videoTitle)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        // Rotation and fullscreen become usable only once the media is prepared.
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        // Marks video as prepared, which routes rotation to this player and keeps
                        // showVideo from pausing audio again.
                        isVideoPlay = true;
                        long duration = videoPlayer.getGSYVideoManager().getDuration();
                        LogUtils.d("onPrepared总时长duration:" + duration);
                        // Preview playback always starts at 0 and clears the stored position, so a
                        // preview run does not leave a resume point.
                        if (needBuy) {
                            videoPlayer.getGSYVideoManager().seekTo(0);
                            courseLearnTime.setStudyProgress(Long.valueOf(0));
                            courseLearnTimeDao.update(courseLearnTime);

                        } else if (studyProgressDB != null && studyProgressDB > 0) {
                            //设置播放进度
                            LogUtils.d("onPrepared里的studyProgressDB:" + String.valueOf(studyProgressDB));
                            // Same one-second-from-the-end rule as audio: e.g. length 1,200,000
                            // and saved 1,199,200 restart from 0 and reset the row; saved 400,000
                            // resumes there.
                            if (duration > studyProgressDB && (duration - studyProgressDB < 1000)) {
                                videoPlayer.getGSYVideoManager().seekTo(0);
                                courseLearnTime.setStudyProgress(Long.valueOf(0));
                                courseLearnTimeDao.update(courseLearnTime);
                                studyProgressDB = Long.valueOf(0);
                                videoPlayer.getGSYVideoManager().seekTo(studyProgressDB);

                            } else if (duration < studyProgressDB && (studyProgressDB - duration < 1000)) {
                                videoPlayer.getGSYVideoManager().seekTo(0);
                                courseLearnTime.setStudyProgress(Long.valueOf(0));
                                courseLearnTimeDao.update(courseLearnTime);
                                studyProgressDB = Long.valueOf(0);
                                videoPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                            } else if (duration == studyProgressDB) {
                                videoPlayer.getGSYVideoManager().seekTo(0);
                                courseLearnTime.setStudyProgress(Long.valueOf(0));
                                courseLearnTimeDao.update(courseLearnTime);
                                studyProgressDB = Long.valueOf(0);
                                videoPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                            } else {
                                videoPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                            }

                        }
                        // The reported duration is the media length in seconds, which later limits
                        // uploads to positions no more than one second past the end.
                        saveWatchVideoTimeParam.setDuration(duration / 1000);
                        LogUtils.d("video,onPrepared");
                        // Starts the first watch interval and the coupon countdown only after the
                        // media is ready.
                        onPreparedStartHandler();
                    }


                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);
                        LogUtils.d("onClickStartIcon");
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
                        LogUtils.d("onClickStop()");
                    }

                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                        LogUtils.d("onStartPrepared");
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        LogUtils.d("onClickResume");
                        // Resuming opens a new interval and restarts the coupon countdown stopped
                        // by the pause state.
                        onPreparedStartHandler();
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Completion flags the next save to store position 0 and resets the local
                        // row at once.
                        isPlayFinished = true;
                        if (courseLearnTime != null && courseLearnTimeDao != null) {
                            studyProgressDB = Long.valueOf("0");
                            courseLearnTime.setStudyProgress(studyProgressDB);
                            courseLearnTimeDao.update(courseLearnTime);
                        }
                        LogUtils.d("videoPlayer的onAutoComplete()");
                    }

                    @Override
                    public void onClickBlank(String url, Object... objects) {
                        super.onClickBlank(url, objects);
                        LogUtils.d("onClickBlank:");
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        LogUtils.d("onPlayError视频播放出错:");

                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen also restores portrait through the helper.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        LogUtils.d("观看视频onQuitFullscreen");

                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // A locked player disables rotation; unlocking restores it, matching the live
                // player's handling.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoPlayer);

        //增加全屏按钮功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(WatchVideoNewActivity.this, true, true);
            }
        });
        // State listener that logs each state by name and closes the interval on stop-like states.
        videoPlayer.setGSYStateUiListener(new GSYStateUiListener() {
            @Override
            public void onStateChanged(int state) {
                if (state == GSYVideoView.CURRENT_STATE_NORMAL) {
                    LogUtils.d("播放视频state0:正常");
                } else if (state == GSYVideoView.CURRENT_STATE_PREPAREING) {
                    LogUtils.d("播放视频state1:准备中");
                } else if (state == GSYVideoView.CURRENT_STATE_PLAYING) {
                    LogUtils.d("播放视频state2:播放中");
                } else if (state == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) {
                    LogUtils.d("播放视频state3:开始缓冲");
                } else if (state == GSYVideoView.CURRENT_STATE_PAUSE) {
                    LogUtils.d("播放视频state5:暂停");
                } else if (state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
                    LogUtils.d("播放视频state6:自动播放结束");
                } else if (state == GSYVideoView.CURRENT_STATE_ERROR) {
                    LogUtils.d("播放视频state7:错误状态");
                } else {
                    LogUtils.d("播放视频state:" + state);
                }
                // Pause, completion and error close the interval through the shared save helper;
                // the next timer tick decides whether to upload it.
                if (state == GSYVideoView.CURRENT_STATE_PAUSE || state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE || state == GSYVideoView.CURRENT_STATE_ERROR) {
                    //保存观看时长信息
                    onClickStopSaveDataAndRemoveRunnable();
                }
            }

        });

        // Autoplay is used by the watch-again button; the initial build waits for the user's tap.
        if (needBuyContinuePlay) {
            videoPlayer.startPlayLogic();
        }

    }

    /**
     * Closes the current watch interval: stops the coupon countdown, writes the remaining
     * countdown to the local table when positive, and stores the elapsed seconds in totalSecond.
     * The minute timer later uploads totalSecond when the player is no longer playing, e.g. start
     * at 1000 and pause at 1040 give 40.
     */
    private void onClickStopSaveDataAndRemoveRunnable() {
        if (couponVisiable) {
            stopTimer();
        }
        // One local row per account and course holds the remaining coupon time; it is created or
        // updated here.
        if (studyTime == null) {
            studyTime = new StudyTime(null, accId, merchandiseId,
                    millisUntilFinishedTime);
        } else {
            studyTime.setStudyTime(millisUntilFinishedTime);
        }
        // A zero remainder is not written, so a completed countdown does not overwrite a stored
        // positive value.
        if (millisUntilFinishedTime > 0) {
            LogUtils.d("领代金券的剩余时间保存到本地数据库:" + millisUntilFinishedTime);
            studyTimeDao.insertOrReplace(studyTime);
        }
        videoSecondTime = System.currentTimeMillis() / 1000;
        // When videoFirstTime is 0, this difference is roughly the current epoch seconds, which
        // lies outside the 0 to 65 upload window used by the timer.
        totalSecond = videoSecondTime - videoFirstTime;
        LogUtils.d("onClickStopSaveDataAndRemoveRunnable()," +
                "totalSecond:" + totalSecond + ",videoSecondTime:" + videoSecondTime + ",videoFirstTime:" + videoFirstTime);
    }

    /**
     * Handler for the minute timer, created on the thread that constructs the activity, which runs
     * the runnable there.
     */
    private Handler handler = new Handler();
    private Runnable runnable;

    /**
     * Schedules the watch-time runnable every 60 seconds. While a player is playing or buffering
     * it uploads the seconds since the interval start; when stopped it uploads a pending closed
     * interval only if it lies between 0 and 65 seconds. Calling again reuses the runnable and
     * restarts its 60-second delay.
     */
    private void startStudyTimeTimer() {
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("上传学习时长的定时器在运行");
                    //点播课程
                    if (living == 0) {
                        // Visibility of the video or audio container decides which player's state
                        // and position are used.
                        if (lltVideoContainer.getVisibility() == View.VISIBLE) {
                            // If the video player has not been built yet, the timer just checks
                            // again in a minute.
                            if (videoPlayer == null) {
                                handler.postDelayed(this, 60 * 1000);
                                return;
                            }
                            int currentState = videoPlayer.getCurrentState();
                            //2:播放中 3:开始缓冲
                            if (currentState != GSYVideoView.CURRENT_STATE_PLAYING && currentState != GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) {
                                // A stopped player uploads the interval closed by the save helper
                                // only when it is short enough to be one timer period, e.g. 40
                                // seconds.
                                if (totalSecond > 0 && totalSecond < 65) {
                                    saveWatchVideoTimeParam.setInterval(totalSecond);
                                    saveRecordStudy();
                                }
                            } else {
                                // For a playing player the interval ends now; saveRecordStudy
                                // moves the start up to this time after the upload.
                                videoSecondTime = System.currentTimeMillis() / 1000;
                                //重新打开页面第一秒,没有第一时间
                                if (videoFirstTime == 0) {
                                    // Without a recorded start, one period minus a second is
                                    // assumed; saveRecordStudy then backdates the start by this
                                    // amount.
                                    saveWatchVideoTimeParam.setInterval(59);
                                } else {
                                    //自然时间差
                                    totalSecond = videoSecondTime - videoFirstTime;
                                    // Natural elapsed time, e.g. start 5000 and now 5060 give an
                                    // interval of 60.
                                    saveWatchVideoTimeParam.setInterval(totalSecond);
                                }
                                saveRecordStudy();
                            }
                        } else if (lltAudioContainer.getVisibility() == View.VISIBLE) {
                            // With the audio container shown but no audio player, this returns
                            // before the re-post at the end of run, so the timer does not run
                            // again.
                            if (audioPlayer == null) return;
                            int currentState = audioPlayer.getCurrentState();
                            if (currentState != GSYVideoView.CURRENT_STATE_PLAYING && currentState != GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) {
                                if (totalSecond > 0 && totalSecond < 65) {
                                    saveWatchVideoTimeParam.setInterval(totalSecond);
                                    saveRecordStudy();
                                }
                            } else {
                                videoSecondTime = System.currentTimeMillis() / 1000;
                                //重新打开页面第一秒,没有第一时间
                                if (videoFirstTime == 0) {
                                    saveWatchVideoTimeParam.setInterval(59);
                                } else {
                                    //自然时间差
                                    totalSecond = videoSecondTime - videoFirstTime;
                                    saveWatchVideoTimeParam.setInterval(totalSecond);
                                }
                                saveRecordStudy();
                            }
                        }

                    } else if (living == 1 || living == 3) {
                        if (videoLivePlayer != null) {
                            int currentState = videoLivePlayer.getCurrentState();
                            // Live players follow the same play-versus-stopped rule, with one
                            // difference in the stopped case.
                            if (currentState != GSYVideoView.CURRENT_STATE_PLAYING && currentState != GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) {
                                LogUtils.d("直播没播放,视情况上传");
                                if (totalSecond > 0 && totalSecond < 65) {
                                    saveWatchVideoTimeParam.setInterval(totalSecond);
                                    saveRecordStudy();
                                } else {
                                    // A stopped live player outside the window moves the interval
                                    // start to now, so an old start time does not inflate the next
                                    // upload.
                                    videoFirstTime = System.currentTimeMillis() / 1000;
                                }
                            } else {
                                videoSecondTime = System.currentTimeMillis() / 1000;
                                LogUtils.d("直播正在播放,可上传,videoFirstTime:" + videoFirstTime + ",videoSecondTime:" + videoSecondTime);
                                if (videoFirstTime == 0) {
                                    saveWatchVideoTimeParam.setInterval(59);
                                } else {
                                    //自然时间差
                                    totalSecond = videoSecondTime - videoFirstTime;
                                    saveWatchVideoTimeParam.setInterval(totalSecond);
                                }
                                saveRecordStudy();
                            }
                        }

                    }
                    // Re-posts itself, so uploads continue every minute until onDestroy removes
                    // the runnable.
                    handler.postDelayed(this, 60 * 1000);
                }
            };
            // First run is a full minute after start, so a very short visit is reported only by
            // onDestroy.
            handler.postDelayed(runnable, 60 * 1000);
        } else {
            // Repeat calls remove the pending run and re-post it, so only one run is ever queued
            // and the minute restarts.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 60 * 1000);
        }

    }

    /**
     * Shared start hook for every player: starts a coupon countdown from the current remainder
     * when the coupon panel is shown, and records now as the start of the watch interval.
     */
    private void onPreparedStartHandler() {
        if (couponVisiable) {
            setCountDown();
        }
        videoFirstTime = System.currentTimeMillis() / 1000;
        LogUtils.d("videoFirstTime:" + videoFirstTime);
    }


    /**
     * Maps tabs to pager positions: chat 0, introduction 1, recommended 2, evaluation 3, picture
     * live 4. The picture-live position is used only when the fifth fragment was added; unknown
     * ids fall back to chat.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_evaluate:
                vpDetailOrChat.setCurrentItem(3, false);
                break;
            case R.id.rb_interaction:
                vpDetailOrChat.setCurrentItem(0, false);
                break;
            case R.id.rb_introduce:
                vpDetailOrChat.setCurrentItem(1, false);
                break;
            case R.id.rb_picture_live:
                if (hasPictureLiveTag) {
                    vpDetailOrChat.setCurrentItem(4, false);
                }
                break;
            case R.id.rb_recommended:
                vpDetailOrChat.setCurrentItem(2, false);
                break;
            default:
                vpDetailOrChat.setCurrentItem(0, false);
                break;
        }
    }

    /**
     * Pager adapter over the shared fragment list. Only the visible fragment reaches the resumed
     * state, and titles are null because the radio group supplies the labels.
     */
    public class VideoVpAdapter extends FragmentPagerAdapter {
        public VideoVpAdapter(FragmentManager fm) {
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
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
            return null;
        }
    }

    /**
     * Fragment list created in initData and filled once by initTabAndViewPager; its order must
     * match the positions used in onCheckedChanged.
     */
    private List<Fragment> fragments;

    /**
     * Adds the chat, introduction, recommended and evaluation fragments, plus picture live when
     * the tag was found, then attaches the adapter and the tab listener. Not-yet-started courses
     * open on the introduction tab.
     */
    private void initTabAndViewPager(boolean selectChat, String courseTitle) {
        fragments.add(VideoChatNewFragment.newInstance(merchandiseId, courseTitle));
        // The introduction fragment is kept in a field so getCourse can stop its countdown when
        // the live starts.
        videoIntroduceFragment = VideoIntroduceFragment.newInstance(merchandiseId);
        fragments.add(videoIntroduceFragment);
        fragments.add(RecommendedFragment.newInstance(merchandiseId));
        fragments.add(EvaluateFragment.newInstance(merchandiseId));
        if (hasPictureLiveTag) {
            rbPictureLive.setVisibility(View.VISIBLE);
            fragments.add(PictureLiveNewFragment.newInstance(merchandiseId, courseTitle));
        }
        vpDetailOrChat.setAdapter(new VideoVpAdapter(getSupportFragmentManager()));
        // Keeps every other page alive, e.g. five fragments give a limit of 4, so switching tabs
        // does not recreate fragments.
        vpDetailOrChat.setOffscreenPageLimit(fragments.size() - 1);
        rgInteractionIntroduceRecommendedExam.setOnCheckedChangeListener(this);
        // Selecting both the radio button and the page keeps them in step, since the listener is
        // attached just before this line.
        if (living == 2) {
            rbIntroduce.setChecked(true);
            vpDetailOrChat.setCurrentItem(1);
        }

    }

    /**
     * Loads the course adverts into the banner. Each click routes by object type: course, web
     * page, sign-in, invite, special bundle, forum or shop. Users without a token are sent to log
     * in instead.
     */
    private void getAdvertising() {
        //获取课程广告
        OkGo.<String>post("https://learn.example:8021/api/Study/S055?merchandiseId=" + merchandiseId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("广告信息:" + response.body());
                            Advertising advertising = new Gson().fromJson(response.body(), Advertising.class);
                            if (advertising != null) {
                                int code = advertising.getCode();
                                if (code == 0) {
                                    List<Advertising.DataBean> advertisingDatas = advertising.getData();
                                    if (advertisingDatas != null && advertisingDatas.size() > 0) {
                                        //设置轮播广告条
                                        bannerAdvertisingWatchVideo.setVisibility(View.VISIBLE);
                                        List<String> bannerImages = new ArrayList<>();
                                        // The banner receives the image addresses in server order,
                                        // and click positions map back to the same list.
                                        for (int i = 0; i < advertisingDatas.size(); i++) {
                                            bannerImages.add(advertisingDatas.get(i).getAdUrl());
                                        }
                                        // The lifecycle observer lets the banner start and stop
                                        // with this activity.
                                        bannerAdvertisingWatchVideo.setAdapter(new AdvertisingImageAdapter(bannerImages, WatchVideoNewActivity.this))
                                                .addBannerLifecycleObserver(WatchVideoNewActivity.this)
                                                .setIndicator(new CircleIndicator(WatchVideoNewActivity.this));

                                        bannerAdvertisingWatchVideo.setOnBannerListener(new OnBannerListener() {
                                            @Override
                                            public void OnBannerClick(Object data, int position) {
                                                if (!BtnFastClickUtils.isFastClick()) {
                                                    if (TextUtils.isEmpty(token)) {
                                                        ReLoginUtils.needReLogin(WatchVideoNewActivity.this, "请先登录");
                                                    } else {
                                                        Advertising.DataBean advertisingData = advertisingDatas.get(position);
                                                        // Object types, as the inline notes say: 1 course, 2
                                                        // web page, 3 sign-in, 4 invitation, 5 special, 6
                                                        // forum, 7 shop; other values do nothing.
                                                        int objectType = advertisingData.getObj_Type();
                                                        if (objectType == 1) {//课程
                                                            String objID = advertisingData.getObj_ID();
                                                            if (!TextUtils.isEmpty(objID)) {
                                                                // The course id arrives as a string and must be
                                                                // numeric for parseInt. The new screen replaces this
                                                                // one through finish.
                                                                int objIdInt = Integer.parseInt(objID);
                                                                startActivity(new Intent(WatchVideoNewActivity.this, WatchVideoNewActivity.class)
                                                                        .putExtra("merchandiseId", objIdInt));
                                                                finish();
                                                            }
                                                        } else if (objectType == 2) {//网页
                                                            String intro = advertisingData.getIntro();
                                                            startActivity(new Intent(WatchVideoNewActivity.this, WatchWebActivity.class)
                                                                    .putExtra("introUrl", intro));
                                                        } else if (objectType == 3) {//签到
                                                            startActivity(new Intent(WatchVideoNewActivity.this, SignInActivity.class));
                                                        } else if (objectType == 4) {//邀请有礼
                                                            startActivity(new Intent(WatchVideoNewActivity.this, InviteGiftActivity.class));
                                                        } else if (objectType == 5) {//专题
                                                            String tagId = advertisingData.getObj_ID() + "";
                                                            LogUtils.d("专题id:" + tagId);
                                                            Intent intent = new Intent(WatchVideoNewActivity.this, SpecialSubjectDetailNewActivity.class);
                                                            startActivity(intent.putExtra("tagId", tagId));
                                                        } else if (objectType == 6) {//论坛
                                                            startActivity(new Intent(WatchVideoNewActivity.this, ForumActivity.class));
                                                        } else if (objectType == 7) {//商城
                                                            String url = advertisingData.getIntro();
                                                            LogUtils.d("要跳转的商城url:" + url);

                                                            // A shop advert with no address falls back to a
                                                            // fixed default address.
                                                            if (TextUtils.isEmpty(url)) {
                                                                url = "https://learn.example/H5/PttOrderNewH5/#/accessLogin";
                                                            }
                                                            startActivity(new Intent(WatchVideoNewActivity.this, IntegralShopActivity.class)
                                                                    .putExtra("url", url));
                                                        }
                                                    }
                                                }

                                            }
                                        });
                                    }

                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(WatchVideoNewActivity.this, advertising.getMessage());
                                } else {
                                    ToastUtils.showLong(advertising.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("课程信息onError:" + response.body());
                    }
                });
    }

    /**
     * Click handler for the bound controls, filtered against fast repeated taps. It handles the
     * video and audio toggle, sharing, exams, purchase, membership, back, coupon claim and coupon
     * close.
     */
    @OnClick({R.id.iv_back_watch_video, R.id.tv_exam_watch_video, R.id.iv_close_coupon, R.id.tv_residue_time,
            R.id.iv_share_course_video, R.id.rlt_get_coupon, R.id.tv_buy_course, R.id.tv_buy_vip_for_free_course,
            R.id.rlt_use_audio, R.id.rlt_use_video
    })
    public void onViewClicked(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.rlt_use_video:
                    showVideo();
                    break;
                case R.id.rlt_use_audio:
                    showAudio();
                    break;
                // The share link is fetched on first use and cached in courseUrl; later taps open
                // the share dialog directly.
                case R.id.iv_share_course_video:
                    if (TextUtils.isEmpty(courseUrl)) {
                        getShareCourseUrl();
                    } else {
                        showSelectDialog();
                    }
                    break;
                // A finished exam opens the exam screen directly. Otherwise: not-yet-started
                // refuses; live and recorded-as-live need 10 minutes after liveTime when no test
                // time is set, else a time after testStartTime; other states open the test list,
                // or wait for testStartTime when one is set.
                case R.id.tv_exam_watch_video:
                    if (isFinishExam) {
                        startActivity(new Intent(WatchVideoNewActivity.this, ExamActivity.class)
                                .putExtra("merchandiseId", merchandiseId));
                    } else {
                        Date testDate = null;
                        if (living == 2) {//直播未开始
                            ToastUtils.showLong("直播还未开始,不能考试");
                        } else if (living == 1) {//直播中
                            LogUtils.d("liveTime:" + liveTime);
                            if (TextUtils.isEmpty(liveTime)) {
                                ToastUtils.showLong("直播开始时间未知,不能考试");
                            } else {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    if (TextUtils.isEmpty(testStartTime)) {
                                        testDate = dateFormat.parse(liveTime);
                                    } else {
                                        testDate = dateFormat.parse(testStartTime);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if (TextUtils.isEmpty(testStartTime)) {
                                    // 10 × 60 × 1000 = 600,000 ms; e.g. a live starting at
                                    // 14:00:00 refuses a tap at 14:08 and allows one at 14:11.
                                    if (System.currentTimeMillis() - testDate.getTime() > 10 * 60 * 1000) {
                                        startActivity(new Intent(WatchVideoNewActivity.this, TestListActivity.class)
                                                .putExtra("merchandiseId", merchandiseId)
                                                .putExtra("liveBegin", liveTime));
                                    } else {
                                        ToastUtils.showLong("课程开播后十分钟才能开始考试");
                                    }
                                } else {
                                    // With an explicit test time the exam opens any moment after
                                    // it, whatever the live start.
                                    if (System.currentTimeMillis() > testDate.getTime()) {
                                        startActivity(new Intent(WatchVideoNewActivity.this, TestListActivity.class)
                                                .putExtra("merchandiseId", merchandiseId)
                                                .putExtra("liveBegin", liveTime));
                                    } else {
                                        ToastUtils.showLong(testStartTime + "才能开始考试");
                                    }
                                }

                            }

                        } else if (living == 3) {//录播转直播
                            LogUtils.d("liveTime:" + liveTime);
                            if (TextUtils.isEmpty(liveTime)) {
                                ToastUtils.showLong("直播开始时间未知,不能考试");
                            } else {
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                try {
                                    if (TextUtils.isEmpty(testStartTime)) {
                                        testDate = dateFormat.parse(liveTime);
                                    } else {
                                        testDate = dateFormat.parse(testStartTime);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if (TextUtils.isEmpty(testStartTime)) {
                                    if (System.currentTimeMillis() - testDate.getTime() > 10 * 60 * 1000) {
                                        startActivity(new Intent(WatchVideoNewActivity.this, TestListActivity.class)
                                                .putExtra("merchandiseId", merchandiseId)
                                                .putExtra("liveBegin", liveTime));
                                    } else {
                                        ToastUtils.showLong("课程开播后十分钟才能开始考试");
                                    }
                                } else {
                                    if (System.currentTimeMillis() > testDate.getTime()) {
                                        startActivity(new Intent(WatchVideoNewActivity.this, TestListActivity.class)
                                                .putExtra("merchandiseId", merchandiseId)
                                                .putExtra("liveBegin", liveTime));
                                    } else {
                                        ToastUtils.showLong(testStartTime + "才能开始考试");
                                    }
                                }

                            }
                        } else {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            if (TextUtils.isEmpty(testStartTime)) {
                                startActivity(new Intent(WatchVideoNewActivity.this, TestListActivity.class)
                                        .putExtra("merchandiseId", merchandiseId)
                                        .putExtra("liveBegin", liveTime));
                            } else {
                                try {
                                    testDate = dateFormat.parse(testStartTime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if (System.currentTimeMillis() > testDate.getTime()) {
                                    startActivity(new Intent(WatchVideoNewActivity.this, TestListActivity.class)
                                            .putExtra("merchandiseId", merchandiseId)
                                            .putExtra("liveBegin", liveTime));
                                } else {
                                    ToastUtils.showLong(testStartTime + "才能开始考试");
                                }
                            }
                        }
                    }
                    break;
                case R.id.tv_buy_course:
                    // Bundle courses go to the bundle purchase screen with the tag data; single
                    // courses go to the course purchase screen with price, name, teacher and logo.
                    if (isSpecial == 1) {
                        startActivity(new Intent(WatchVideoNewActivity.this, BuySpecialActivity.class)
                                .putExtra("tagId", tagId)
                                .putExtra("amount", tagPrice)
                                .putExtra("name", tagName)
                                .putExtra("from", "course")
                                .putExtra("logo", logo)
                        );
                    } else {
                        startActivity(new Intent(WatchVideoNewActivity.this, BuyCourseActivity.class)
                                .putExtra("id", "" + merchandiseId)
                                .putExtra("amount", realPrice)
                                .putExtra("orderType", 1)
                                .putExtra("name", courseName)
                                .putExtra("teacher", teacherName)
                                .putExtra("logo", logo)
                        );
                    }
                    break;
                case R.id.tv_buy_vip_for_free_course:
                    startActivity(new Intent(WatchVideoNewActivity.this, VipRightsActivity.class));
                    break;
                // Back opens the main screen first when it is not already in the activity stack,
                // so leaving never ends the app from here.
                case R.id.iv_back_watch_video:
                    if (!AppManager.hasActivity(MainActivity.class)) {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    finish();
                    break;
                // Both coupon controls claim the coupon; they stay disabled until the countdown
                // finishes.
                case R.id.tv_residue_time:
                    //领取代金券
                    saveCoupon();
                    break;
                case R.id.rlt_get_coupon:
                    saveCoupon();
                    break;
                // Closing only hides the panel; couponVisiable stays true, so the countdown keeps
                // running on play events.
                case R.id.iv_close_coupon:
                    rltCourseCoupon.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }


    }

    /**
     * Restarts live playback when the screen returns. True live restarts when not playing.
     * Recorded-as-live sets a start seek to the offset since liveStartTime before restarting, so
     * the user rejoins the current point. On-demand players are left to their own state.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("WatchVideoNewActivity,onResume()");
        if (!isFirstIn && isLive && videoLivePlayer != null) {
            //2:播放中
            if (living == 1) {
                if (videoLivePlayer.getCurrentState() != GSYVideoView.CURRENT_STATE_PLAYING) {
                    videoLivePlayer.startPlayLogic();
                }
            } else if (living == 3) {
                int currentState = videoLivePlayer.getCurrentState();
                LogUtils.d("onResume视频播放页videoLivePlayer:" + currentState);
                LogUtils.d("liveStartTime:" + liveStartTime + ",liveSpan:" + liveSpan);

                if (currentState != GSYVideoView.CURRENT_STATE_PLAYING) {
                    long currentTime = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = null;
                    try {
                        if (!TextUtils.isEmpty(liveStartTime)) {
                            date = simpleDateFormat.parse(liveStartTime);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date != null) {
                        long startTime = date.getTime();
                        long startTimeToCurrent = 0;

                        if (currentTime > startTime) {
                            startTimeToCurrent = currentTime - startTime;
                        }
                        videoLivePlayer.setSeekOnStart(startTimeToCurrent);
                        videoLivePlayer.startPlayLogic();
                    }
                }
            }
        }
    }


    /**
     * Entry and leave times in milliseconds for the residence time logged in onDestroy.
     */
    private long inTimeMills;
    private long leaveTimeMills;
    /**
     * Upload content type set by getCourse: 1 live, 2 on demand, 3 recorded-as-live.
     */
    private int videoType;
    /**
     * Last uploaded position in whole seconds; saveRecordStudy skips an upload when the position
     * has not changed.
     */
    private long videoLastPosition;
    private SaveWatchVideoTimeParam saveWatchVideoTimeParam;
    /**
     * Seconds in the closed watch interval; reset to 0 by each upload, so a stopped player does
     * not upload the same interval twice.
     */
    private long totalSecond;

    /**
     * Uploads one watch interval: the utc start, the interval length set by the caller, and
     * content of the form position|type. For on-demand media it also writes the resume position
     * locally, and it skips the upload when the position has not moved since the last upload or is
     * over one second past the reported duration.
     */
    private void saveRecordStudy() {
        // Cleared first, so a later stopped-state tick does not upload the same interval again.
        totalSecond = 0;
        //没有起始时间时,按本次间隔倒推
        if (videoFirstTime == 0) {
            videoSecondTime = System.currentTimeMillis() / 1000;
            // Backdates the start by the interval, e.g. now 5000 and interval 59 give utc 4941.
            videoFirstTime = videoSecondTime - saveWatchVideoTimeParam.getInterval();
        }
        // The interval start is sent as epoch seconds in utc.
        saveWatchVideoTimeParam.setUtc(videoFirstTime);
        //对videoFirstTime及时替换
        videoFirstTime = videoSecondTime;

        // Position source by state: the video or audio player for on demand, seconds since
        // liveTime for true live, the live player for recorded-as-live. Other states upload
        // without setting new content.
        if (living == 0) {
            //点播课程
            if (lltVideoContainer.getVisibility() == View.VISIBLE) {
                if (videoPlayer != null) {
                    long currentPosition = videoPlayer.getGSYVideoManager().getCurrentPosition();
                    //避免同一秒重复上传
                    long position = currentPosition / 1000;

                    // Position in whole seconds; an unchanged value, e.g. while paused, returns
                    // before any local write or upload.
                    if (videoLastPosition == position) return;
                    videoLastPosition = position;
                    LogUtils.d("会看的视频保存时观看的进度:" + position);
                    // e.g. 125 seconds into an on-demand course gives content "125|2".
                    String content = position + "|" + videoType;
                    saveWatchVideoTimeParam.setContent(content);

                    //保存视频播放的位置
                    if (courseLearnTime != null && courseLearnTimeDao != null) {
                        // After completion the stored position becomes 0 once and the flag is
                        // cleared, so a reopen starts from the beginning.
                        if (isPlayFinished) {
                            courseLearnTime.setStudyProgress(Long.valueOf(0));
                            courseLearnTimeDao.update(courseLearnTime);
                            studyProgressDB = Long.valueOf(0);
                            isPlayFinished = false;
                        } else {
                            courseLearnTime.setStudyProgress(currentPosition);
                            courseLearnTimeDao.update(courseLearnTime);
                            studyProgressDB = currentPosition;
                        }
                        LogUtils.d("本地数据库保存视频播放进度");
                        // Duration seconds times 1000 gives the end in milliseconds; e.g. 600
                        // seconds allows positions up to 601,000 before uploads stop.
                        double totalPosition = ArithUtil.mul(1000.0, saveWatchVideoTimeParam.getDuration());
                        LogUtils.d("currentPosition:" + currentPosition + ",总时长:" + totalPosition);
                        if (currentPosition > totalPosition + 1000.0) {
                            LogUtils.d("进度超了总时长,停止上传数据");
                            return;
                        }
                    }
                }

            } else if (lltAudioContainer != null && lltAudioContainer.getVisibility() == View.VISIBLE) {
                if (audioPlayer != null) {
                    long currentPosition = audioPlayer.getGSYVideoManager().getCurrentPosition();
                    //避免同一秒重复上传
                    long position = currentPosition / 1000;
                    // Audio uses the same per-second check and the same shared last-position field
                    // as video.
                    if (videoLastPosition == position) return;
                    videoLastPosition = position;
                    String content = position + "|" + videoType;
                    LogUtils.d("会看的视频保存时观看的进度:" + position);
                    saveWatchVideoTimeParam.setContent(content);
                    //保存音频播放的位置
                    if (courseLearnTime != null && courseLearnTimeDao != null) {
                        if (isPlayFinished) {
                            courseLearnTime.setStudyProgress(Long.valueOf(0));
                            courseLearnTimeDao.update(courseLearnTime);
                            studyProgressDB = Long.valueOf(0);
                            isPlayFinished = false;
                        } else {
                            courseLearnTime.setStudyProgress(currentPosition);
                            courseLearnTimeDao.update(courseLearnTime);
                            studyProgressDB = currentPosition;
                        }
                        LogUtils.d("本地数据库保存视频播放进度");
                    }
                    // For audio the past-the-end check runs even without a local progress row.
                    double totalPosition = ArithUtil.mul(1000.0, saveWatchVideoTimeParam.getDuration());
                    LogUtils.d("currentPosition:" + currentPosition + ",总时长:" + totalPosition);
                    if (currentPosition > totalPosition + 1000.0) {
                        LogUtils.d("进度超了总时长,停止上传数据");
                        return;
                    }
                }
            }
        } else if (living == 1) {
            //直播
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = dateFormat.parse(liveTime);
                // True live reports seconds since the scheduled start, e.g. start 09:00:00 and now
                // 09:30:00 give content "1800|1".
                long currentPosition = (System.currentTimeMillis() - date.getTime()) / 1000;
                String content = currentPosition + "|" + videoType;
                saveWatchVideoTimeParam.setContent(content);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else if (living == 3) {
            //录播转直播
            if (videoLivePlayer == null) return;
            // Recorded-as-live takes its position from the live player, which was sought to the
            // wall-clock offset.
            long currentPosition = videoLivePlayer.getGSYVideoManager().getCurrentPosition();
            //避免同一秒重复上传
            long position = currentPosition / 1000;
            // An unchanged second returns before the upload, like the on-demand branches.
            if (videoLastPosition == position) return;

            videoLastPosition = position;
            String content = position + "|" + videoType;
            LogUtils.d("录播转直播的播放进度:" + position);
            saveWatchVideoTimeParam.setContent(content);
            double totalPosition = ArithUtil.mul(1000.0, saveWatchVideoTimeParam.getDuration());
            LogUtils.d("录播转直播currentPosition:" + currentPosition + ",总时长:" + totalPosition);
            if (currentPosition > totalPosition + 1000.0) {
                LogUtils.d("进度超了总时长,停止上传数据");
                return;
            }
        }

        // The whole parameter object is sent as JSON with the token and device headers.
        Gson gson = new Gson();
        String json = gson.toJson(saveWatchVideoTimeParam);
        LogUtils.d("保存学习情况的请求参数:" + json);
        OkGo.<String>post("https://learn.example:8021/api/Study/O02")
                .tag(this)
                .headers("token", token)
                .headers("phonemodel", phonemodel)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("记录学习情况:" + response.body());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                if (code == 0) {
                                    // A successful upload returns a count string. Empty or "0"
                                    // hides the counter label, any other value is shown.
                                    String watchVideoTimeDataBeanData = commonResponse.getData();
                                    if (tvWatchTimes != null) {
                                        if (TextUtils.isEmpty(watchVideoTimeDataBeanData)
                                                || "0".equals(watchVideoTimeDataBeanData)) {
                                            tvWatchTimes.setVisibility(View.GONE);
                                        } else {
                                            tvWatchTimes.setVisibility(View.VISIBLE);
                                            tvWatchTimes.setText(watchVideoTimeDataBeanData);
                                        }
                                    }
                                } else if (code == 3) {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            } else {
                                ToastUtils.showLong("记录学习情况失败");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showLong("记录学习情况错误");
                        LogUtils.d("记录学习情况onError:" + response.body());
                    }
                });
    }

    /**
     * Posts one view count for this course; only a non-zero, non-3 code shows a toast.
     */
    private void addWatchTimes() {
        //增加课程点击量
        String watchVideoTimesUrl = "https://learn.example:8021/api/Study/S012?merchandiseId=" + merchandiseId;
        LogUtils.d("保存观看次数的url:" + watchVideoTimesUrl);
        OkGo.<String>post(watchVideoTimesUrl)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("保存观看次数:" + response.body());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                if (code == 0) {

                                } else if (code == 3) {
                                    LogUtils.d(commonResponse.getMessage());
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("课程信息onError:" + response.body());
                    }
                });
    }

    /**
     * Reads this user's exam state for the course; LogTestPaperType 1 marks the exam as done and
     * changes the exam button text. Bus events rerun it after an evaluation or exam submission.
     */
    private void getCollectEvaluateStatus() {
        //获取是否收藏和评价
        OkGo.<String>post("https://learn.example:8021/api/Study/S058?merchandiseId=" + merchandiseId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取收藏,评价等状态:" + response.body());
                            CollectEvaluateStatus collectEvaluateStatus = new Gson().fromJson(response.body(), CollectEvaluateStatus.class);
                            if (collectEvaluateStatus != null) {
                                int code = collectEvaluateStatus.getCode();
                                if (code == 0) {
                                    CollectEvaluateStatus.DataBean dataBean = collectEvaluateStatus.getData();
                                    if (dataBean != null) {
                                        if (dataBean.getLogTestPaperType() == 1) {
                                            tvExam.setText("已考试");
                                            isFinishExam = true;
                                        }
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(WatchVideoNewActivity.this, collectEvaluateStatus.getMessage());
                                } else {
                                    ToastUtils.showLong(collectEvaluateStatus.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取收藏,评价等状态onError:" + response.body());
                    }
                });
    }

    /**
     * Final bookkeeping: cancels pending requests, uploads a last short interval, saves the coupon
     * remainder, stops timers, releases players and listeners, removes scheduled runnables, and
     * records content and page-leave rows with the residence time.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity; the final upload below starts after this
        // call, so it is not cancelled with them.
        OkGo.getInstance().cancelTag(this);
        // Without a pending closed interval, one is measured from the last start to now. If no
        // start was ever recorded the result is about the current epoch seconds and is filtered
        // out below.
        if (totalSecond == 0) {
            videoSecondTime = System.currentTimeMillis() / 1000;
            totalSecond = videoSecondTime - videoFirstTime;
        }
        LogUtils.d("观看视频:onDestroy(),totalSecond:" + totalSecond);
        // Uploads only intervals longer than 0 and shorter than 61 seconds, e.g. 42 seconds since
        // the last minute tick.
        if (totalSecond > 0 && totalSecond < 61) {
            saveWatchVideoTimeParam.setInterval(totalSecond);
            saveRecordStudy();
        }

        // Only a positive remainder is written; millisUntilFinishedTime becomes positive only
        // through getHasCoupon or saveCoupon, and getHasCoupon assigns studyTimeDao.
        if (studyTime == null) {
            studyTime = new StudyTime(null, accId, merchandiseId,
                    millisUntilFinishedTime);
        } else {
            studyTime.setStudyTime(millisUntilFinishedTime);
        }
        if (millisUntilFinishedTime > 0) {
            LogUtils.d("领代金券的剩余时间保存到本地数据库:" + millisUntilFinishedTime);
            studyTimeDao.insertOrReplace(studyTime);
        }
        if (couponVisiable) {
            stopTimer();
        }
        // Releases the library's shared player instances so no audio or video keeps playing after
        // the screen closes.
        GSYVideoManager.releaseAllVideos();
        // Clears the static reference only if it still points here, so a newer instance opened
        // from a course advert keeps its own.
        if (instence == this) {
            instence = null;
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();

        EventBus.getDefault().unregister(this);

        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        // The polling runnable lives in a static field, so it has to be removed explicitly to stop
        // further polls.
        if (runnableGetLive != null) {
            handlerGetLive.removeCallbacks(runnableGetLive);
        }

        // Content row for the course visit: account, company, leave time in seconds and residence
        // time.
        ContentTableDao contentTablecDao = EntityManager.getInstance().getContentTableDao();
        ContentTable contentTable = new ContentTable();
        contentTable.setContentId("" + merchandiseId);
        contentTable.setContentName(courseName);
        contentTable.setAccountId(accId);
        contentTable.setCategory("course");
        contentTable.setCompanyId(companyId);
        leaveTimeMills = System.currentTimeMillis();
        long totalResidenceTimeMills = leaveTimeMills - inTimeMills;
        contentTable.setTimestamp("" + leaveTimeMills / 1000);
        // Residence milliseconds to seconds with three decimals, e.g. 125,432 ms gives 125.432.
        double totalResidenceTimeSecond = ArithUtil.div(totalResidenceTimeMills, 1000.0, 3);
        contentTable.setSecond("" + totalResidenceTimeSecond);
        contentTable.setRemark("");
        long leaveTimeSeconds = leaveTimeMills / 1000;
        contentTable.setLifeId(MyApplication.lifeId);
        contentTablecDao.insert(contentTable);

        //保存页面离开
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("课程播放");
        pageTable.setPageId("8");
        pageTable.setIdentification("player");
        pageTable.setClassName("WatchVideoNewActivity");
        pageTable.setPageParam("");
        // The leave row takes the next shared page index after the entry row written in initData.
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        pageTable.setTimestamp("" + leaveTimeMills / 1000);
        pageTable.setSecond("" + totalResidenceTimeSecond);
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    /**
     * Fetches a share link for this course behind a progress dialog. A non-empty link is cached in
     * courseUrl and opens the share dialog; code 3 asks for login; the dialog is dismissed on both
     * success and error.
     */
    private void getShareCourseUrl() {
        String videoPageUrl = "https://learn.example:8021/api/Study/MerchandiseShareGenerateLink?merchandiseId=" + merchandiseId;
        LogUtils.d("获取课程分享的链接url:" + videoPageUrl);
        showProgressDialog("正在获取分享链接");
        OkGo.<String>post(videoPageUrl)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        dismissProgressDialog();
                        if (response.isSuccessful()) {
                            LogUtils.d("获取课程分享的图片:" + response.body());
                            CommonResponse response1 = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (response1 != null) {
                                int code = response1.getCode();
                                if (code == 0) {
                                    String data = response1.getData();
                                    if (!TextUtils.isEmpty(data)) {
                                        courseUrl = data;
                                        showSelectDialog();
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(WatchVideoNewActivity.this, response1.getMessage());
                                } else {
                                    ToastUtils.showLong(response1.getMessage());
                                }

                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissProgressDialog();
                        LogUtils.d("课程信息onError:" + response.body());
                    }
                });
    }

    /**
     * Opens the share type dialog. Each choice first checks that the installed app's supported API
     * level reaches the timeline support level, then marks the share type as course and sends.
     */
    private void showSelectDialog() {
        typeSelectDialog = new ShareTypeSelectDialog(this);
        typeSelectDialog.show();

        typeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                //微信支持分享的最低版本
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "course";
                    // Session scene sends a mini-program card to a chat.
                    shareWxFriend(SendMessageToWX.Req.WXSceneSession);//0 对话
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }

            @Override
            public void onClickShareWxSquare() {
                if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "course";
                    // Timeline scene sends a web page card.
                    shareWxSquare(SendMessageToWX.Req.WXSceneTimeline);//1朋友圈
                    typeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }

    /**
     * Builds a mini-program message whose path carries the course id, with courseUrl as the
     * fallback web address. Without a logo the bundled icon becomes the thumbnail and the message
     * is sent now; with a logo the thumbnail is loaded first and the send happens after loading.
     */
    private void shareWxFriend(int flag) {
        WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
        wxMiniProgramObject.webpageUrl = courseUrl;
        wxMiniProgramObject.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        wxMiniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        wxMiniProgramObject.path = "/pages/index/index?merchandiseId="+merchandiseId;             //小程序页面路径
        WXMediaMessage wxMediaMessage = new WXMediaMessage(wxMiniProgramObject);

        wxMediaMessage.title = courseName;                    // 小程序消息title

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = wxMediaMessage;
        req.scene = flag;
        req.userOpenId = "YOUR_WX_APP_ID";


        // The thumbnail must be set before sendReq, which is why the logo path defers the send to
        // getBitmapImage.
        if (TextUtils.isEmpty(logo)) {
            wxMediaMessage.thumbData = WxUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2), true);
            api.sendReq(req);
            if (typeSelectDialog != null) {
                if (typeSelectDialog.isShowing()) {
                    typeSelectDialog.dismiss();
                }
            }
        } else {
            //设置缩略图
            getBitmapImage(logo, wxMediaMessage, req);
        }
    }

    /**
     * Loads the image at 200×200 on a background thread with a blocking Glide get. On the main
     * thread it falls back to the bundled logo when loading failed or the bitmap is recycled, sets
     * the thumbnail, sends the request and closes the share dialog.
     */
    public void getBitmapImage(String imgUrl, WXMediaMessage wxMediaMessage, SendMessageToWX.Req req) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(WatchVideoNewActivity.this).asBitmap()
                            .load(imgUrl)
                            .submit(200, 200).get();

                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A failed load yields null, and the bundled logo replaces it before the recycled
                // check.
                if (bitmap == null) bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo);
                if (bitmap.isRecycled()) {
                    LogUtils.d("图片已被回收");
                    //给一张本地图片
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo);
                    wxMediaMessage.thumbData = WxUtil.bmpToByteArray(bmp, true);
                } else {
                    wxMediaMessage.thumbData = WxUtil.bmpToByteArray(bitmap, true);
                }
                api.sendReq(req);

                if (typeSelectDialog != null) {
                    if (typeSelectDialog.isShowing()) {
                        typeSelectDialog.dismiss();
                    }
                }
            }
        }.execute();
    }

    /**
     * Sends courseUrl as a web page with the course name as title and the bundled icon as
     * thumbnail, then closes the share dialog.
     */
    private void shareWxSquare(int flag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = courseUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = courseName;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.scene = flag;
        req.userOpenId = "YOUR_WX_APP_ID";

        msg.thumbData = WxUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2), true);
        req.message = msg;
        api.sendReq(req);
        if (typeSelectDialog != null) {
            if (typeSelectDialog.isShowing()) {
                typeSelectDialog.dismiss();
            }
        }
    }

    /**
     * Claims the free viewing. A non-empty tagId, set only for bundle courses, claims type 3 for
     * the bundle; otherwise type 1 for this single course. Success reloads the course so the gate
     * recalculates and the full player replaces the preview.
     */
    private void getFreeCourse() {
        FreeWatchParam freeWatchParam = new FreeWatchParam();
        if (!TextUtils.isEmpty(tagId)) {
            freeWatchParam.setFreeType(3);
            freeWatchParam.setTagId(tagId);
            freeWatchParam.setMerchandiseId(merchandiseId);
            freeWatchParam.setEbookId("0");
        } else {
            //单堂课免费
            freeWatchParam.setFreeType(1);
            freeWatchParam.setMerchandiseId(merchandiseId);
            freeWatchParam.setTagId("0");
            freeWatchParam.setEbookId("0");
        }
        Gson gson = new Gson();
        String json = gson.toJson(freeWatchParam);
        LogUtils.d("获取免费课程或专题:" + json);
        OkGo.<String>post("https://learn.example:8021/api/Member/SingleFreeAdd0418")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取免费课程:" + response.body());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                int code = commonResponse.getCode();
                                if (code == 0) {
                                    ToastUtils.showLong("您已兑换成功,可以免费观看");

                                    // The reload reuses the existing pager because
                                    // isFirstGetCourseMsg is already false.
                                    getCourse();
                                } else {
                                    ToastUtils.showLong(commonResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取免费课程:" + response.body());
                    }
                });

    }

    /**
     * Reads membership by account id without the token header. It stores IS_VIP and MEMBER_LEVEL
     * in preferences, keeps jumpCard, and picks the membership purchase address.
     */
    private void checkIsVip() {
        OkGo.<String>post("https://member.example:8555/api/Member/MemberInfoNoToken?PttAccountId=" + SPUtils.getString(this, "ACC_ID", ""))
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
                                        SPUtils.putInt(WatchVideoNewActivity.this, "IS_VIP", state);

                                        IsVip.DataBean.HomeMemberInfoBean homeMemberInfoBean = dataBean.getHomeMemberInfo();
                                        String memberEndDate = dataBean.getMemberEndDate();
                                        String buyVipOnce = dataBean.getFirstUrl();
                                        jumpCard = dataBean.getJumpCard();
                                        if (homeMemberInfoBean != null) {
                                            String joinVip = homeMemberInfoBean.getUrl();
                                            // No end date or no home info selects the
                                            // first-purchase address; otherwise the home
                                            // membership address is used.
                                            if (TextUtils.isEmpty(memberEndDate)) {
                                                buyVipUrl = buyVipOnce;
                                            } else {
                                                buyVipUrl = joinVip;
                                            }
                                        } else {
                                            buyVipUrl = buyVipOnce;
                                        }

                                        int level = dataBean.getMemberLevel();
                                        // getCourse reads this stored level to decide whether a
                                        // member course needs buying.
                                        SPUtils.putInt(WatchVideoNewActivity.this, "MEMBER_LEVEL", level);
                                    }
                                } else {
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
     * Downloads the file at courseUrl, reports the saved path, and asks the media scanner to index
     * it so it appears in the gallery.
     */
    private void saveToPhone() {
        showProgressDialog("正在保存图片");
        OkGo.<File>get(courseUrl).tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();
                        String absolutePath = file.getAbsolutePath();
                        LogUtils.d("保存图片:成功");
                        if (response != null && response.isSuccessful()) {
                            dismissProgressDialog();
                            ToastUtils.showLong("图片保存成功,保存在" + absolutePath);
                            updatePhotoMedia(new File(absolutePath), WatchVideoNewActivity.this);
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
     * 最后通知图库更新
     */
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
    }


    /**
     * Switches the header to the video view and highlights its label. For on-demand courses whose
     * video has not been prepared yet, it pauses the audio player so both do not play.
     */
    private void showVideo() {
        lltVideoContainer.setVisibility(View.VISIBLE);
        lltAudioContainer.setVisibility(View.GONE);

        vAudioIndicate.setVisibility(View.GONE);
        vVideoIndicate.setVisibility(View.VISIBLE);
        tvVideoText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvAudioText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tvVideoText.setTextColor(getResources().getColor(R.color.textBlack));
        tvAudioText.setTextColor(getResources().getColor(R.color.textBlackSecond));
        // The flags are cleared here, so the next toggle pauses the other player again until a
        // player prepares.
        if (!isLive && !isVideoPlay) {//视频或音频只能播放一个,先暂停不显示的
            if (audioPlayer != null) {
                audioPlayer.getCurrentPlayer().onVideoPause();
            }
            isVideoPlay = false;
            isAudioPlay = false;
        }
    }

    /**
     * Switches to the audio view. For on-demand courses whose audio has not been prepared, it
     * pauses the video and loads the audio cover on the first opening only.
     */
    private void showAudio() {
        lltVideoContainer.setVisibility(View.GONE);
        lltAudioContainer.setVisibility(View.VISIBLE);

        vAudioIndicate.setVisibility(View.VISIBLE);
        vVideoIndicate.setVisibility(View.GONE);
        tvAudioText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvVideoText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tvAudioText.setTextColor(getResources().getColor(R.color.textBlack));
        tvVideoText.setTextColor(getResources().getColor(R.color.textBlackSecond));
        if (!isLive && !isAudioPlay) {
            if (videoPlayer != null) {
                if (videoPlayer != null) {
                    videoPlayer.getCurrentPlayer().onVideoPause();
                }
            }
            if (isFirstOpenAudio) {
                if (audioPlayer != null) {
                    // The cover uses the course logo with the splash logo as placeholder;
                    // isFirstOpenAudio stops it from reloading on later toggles.
                    audioPlayer.loadCoverImage(logo, R.mipmap.ic_splash_logo);
                    isFirstOpenAudio = false;
                }
            }

            isVideoPlay = false;
            isAudioPlay = false;
        }

    }

    /**
     * Starts a countdown from the current remainder with one-second ticks. Each tick stores the
     * new remainder and redraws the label; the end enables both claim controls and changes the
     * label to the claim text.
     */
    private void setCountDown() {
        countDownTimer = new CountDownTimer(millisUntilFinishedTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Storing each tick lets a pause or onDestroy persist the exact remainder, e.g.
                // 1,745,000 ms.
                millisUntilFinishedTime = millisUntilFinished;
                setLeaveTime();

            }

            @Override
            public void onFinish() {
                LogUtils.d("倒计时结束totalTime:" + millisUntilFinishedTime);
                //倒计时结束
                tvResidueTime.setClickable(true);
                tvResidueTime.setEnabled(true);
                tvResidueTime.setText("领取");
                //领券
                rltGetCoupon.setClickable(true);
                rltGetCoupon.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    /**
     * Cancels and forgets the countdown; a later start builds a new timer from
     * millisUntilFinishedTime.
     */
    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    /**
     * Back first restores portrait, then leaves fullscreen when a player is in it. Only outside
     * fullscreen does it open the main screen if needed and finish.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (orientationUtils != null)
                orientationUtils.backToProtVideo();

            if (GSYVideoManager.backFromWindowFull(this)) {
                return true;
            }
            if (!AppManager.hasActivity(MainActivity.class)) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Rotation is forwarded only to players that reached onPrepared, letting each enter or leave
     * fullscreen with the device orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isVideoPlay) {
            videoPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
        if (isLiveVideoPlay) {
            videoLivePlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * Asks whether this course offers a study coupon. A null payload hides the panel. Otherwise
     * the panel shows the amount, the claim controls are disabled, and the countdown remainder is
     * loaded from the local row or set to the required minutes. Under one second the coupon can be
     * claimed at once.
     */
    private void getHasCoupon(String courseStudyTime) {
        //查询是否有学习代金券可以领取
        OkGo.<String>post("https://learn.example:8021/api/Study/CouponGet?merchandiseId=" + merchandiseId)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("是否有优惠券:" + response.body());
                            CouponGet couponGet = new Gson().fromJson(response.body(), CouponGet.class);
                            if (couponGet != null) {
                                int code = couponGet.getCode();
                                if (code == 0) {
                                    CouponGet.DataBean dataBean = couponGet.getData();
                                    if (dataBean == null) {
                                        rltCourseCoupon.setVisibility(View.GONE);
                                        couponVisiable = false;
                                    } else {
                                        couponVisiable = true;
                                        rltCourseCoupon.setVisibility(View.VISIBLE);
                                        //倒计时结束前不可领取
                                        rltGetCoupon.setClickable(false);
                                        rltGetCoupon.setEnabled(false);
                                        tvResidueTime.setClickable(false);
                                        tvResidueTime.setEnabled(false);

                                        discount = dataBean.getDiscount();
                                        int isGet = dataBean.getIsGet();
                                        String isShowCloseButton = dataBean.getIsShowCloseButton();
                                        String isAutoSubmit = dataBean.getIsAutoSubmit();
                                        isShowGet = dataBean.getIsShowGet();

                                        // The close button appears only when the server sends the
                                        // literal value compared here.
                                        if ("是".equals(isShowCloseButton)) {
                                            ivCloseCoupon.setVisibility(View.VISIBLE);
                                        } else {
                                            ivCloseCoupon.setVisibility(View.GONE);
                                        }

                                        tvCouponAmount.setText("¥" + discount);
                                        couponActivityId = dataBean.getCouponActivityId();
                                        needStudyTotalCanGetCoupon = dataBean.getJumpMinutes();
                                        tvResidueTime.setVisibility(View.VISIBLE);

                                        // The DAO is assigned here, and onDestroy and the save
                                        // helper write through it.
                                        studyTimeDao = EntityManager.getInstance().getStudyTimeDao();
                                        studyTime = studyTimeDao.queryBuilder()
                                                .where(StudyTimeDao.Properties.AccId.eq(accId))
                                                .where(StudyTimeDao.Properties.CourseId.eq(merchandiseId))
                                                .build()
                                                .unique();
                                        if (studyTime != null) {
                                            studyTimeDB = studyTime.getStudyTime();
                                            LogUtils.d("课程" + merchandiseId + ",剩余需要学习时长:" + String.valueOf(studyTimeDB));
                                            LogUtils.d(WatchVideoNewActivity.this.studyTime.toString());
                                            if (studyTimeDB != null) {
                                                millisUntilFinishedTime = studyTimeDB;
                                            } else {
                                                LogUtils.d("该课程未保存学习时长,studyTimeDB == null");
                                                // A row without a stored time gets the full
                                                // requirement, e.g. 30 minutes gives 1,800,000 ms.
                                                millisUntilFinishedTime = needStudyTotalCanGetCoupon * 60 * 1000;
                                            }
                                        } else {
                                            millisUntilFinishedTime = needStudyTotalCanGetCoupon * 60 * 1000;
                                            LogUtils.d("该课程未保存学习时长");
                                        }
                                        LogUtils.d("millisUntilFinishedTime:" + millisUntilFinishedTime);
                                        // A remainder under one second counts as finished, so
                                        // claiming is enabled without starting a countdown.
                                        if (millisUntilFinishedTime < 1000) {
                                            tvResidueTime.setClickable(true);
                                            tvResidueTime.setEnabled(true);
                                            rltGetCoupon.setClickable(true);
                                            rltGetCoupon.setEnabled(true);
                                            tvResidueTime.setText("领取");
                                        } else {
                                            // Only the label is drawn now; the countdown starts
                                            // when a player prepares or resumes.
                                            setLeaveTime();
                                        }
                                    }

                                } else {
                                    ToastUtils.showLong(couponGet.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("是否有优惠券onError:" + response.body());
                    }
                });
    }

    /**
     * Reloads the course when request code 319 comes back with result code 320.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 319 && resultCode == 320) {
            LogUtils.d("更新课程信息");
            getCourse();
        }
    }

    /**
     * Asks whether the user has a free viewing: type 3 with the bundle id for bundle courses, type
     * 1 with "0" otherwise. A data value of "1" replaces the buy button with the free tip and, if
     * there is no preview time, offers the free-course dialog at once.
     */
    private void getHasFreeChance() {
        HasFreeParam hasFreeParam = new HasFreeParam();
        if (isSpecial == 1) {
            hasFreeParam.setFreeType(3);
            hasFreeParam.setAllPowerfulId(tagId);
        } else {
            hasFreeParam.setFreeType(1);
            hasFreeParam.setAllPowerfulId("0");
        }
        Gson gson = new Gson();
        String hasFreeParamJson = gson.toJson(hasFreeParam);
        LogUtils.d("是否有免费看一堂课的机会参数:" + hasFreeParamJson);
        OkGo.<String>post("https://learn.example:8021/api/Member/IsHaveFree0418")
                .tag(this)
                .headers("token", token)
                .upJson(hasFreeParamJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("是否有免费看一堂课的机会:" + response.body());
                            CommonResponse response1 = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (response1 != null) {
                                int code = response1.getCode();
                                if (code == 0) {
                                    //"1"表示有免费机会
                                    String data = response1.getData();
                                    if ("1".equals(data)) {
                                        hasFreeChance = true;
                                        tvFreeChanceTip.setVisibility(View.VISIBLE);
                                        tvBuyCourse.setVisibility(View.GONE);
                                        if (isSpecial == 1) {
                                            tvFreeChanceTip.setText("本专题你可以免费听课1堂,加入会员解锁全部内容");
                                        } else {
                                            tvFreeChanceTip.setText("你可以免费听课1堂,加入会员解锁全部内容");
                                        }

                                        // With zero preview seconds the progress listener would
                                        // give no chance to show the dialog, so it is offered
                                        // here.
                                        if (canWatchTime == 0) {
                                            FreeCourseDialog freeCourseDialog = new FreeCourseDialog(WatchVideoNewActivity.this);
                                            freeCourseDialog.setOnClickListener(new FreeCourseDialog.OnClickListener() {
                                                @Override
                                                public void onClick() {
                                                    getFreeCourse();
                                                }
                                            });
                                            freeCourseDialog.show();
                                        }

                                    } else {
                                        // No chance restores the buy button and hides the tip.
                                        hasFreeChance = false;
                                        tvFreeChanceTip.setVisibility(View.GONE);
                                        tvBuyCourse.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    ToastUtils.showLong(response1.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("是否有免费看一堂课的机会onError:" + response.body());
                    }
                });
    }

    /**
     * Formats the coupon remainder as HH:mm:ss with zero padding. E.g. 3,725,000 ms gives hour 1,
     * minute 2, second 5, shown as "01:02:05". Hours of 10 or more are not padded, e.g. 36,000,000
     * gives "10:00:00".
     */
    private void setLeaveTime() {
        LogUtils.d("setLeaveTime(毫秒):" + millisUntilFinishedTime);
        //得到小时
        long hour = millisUntilFinishedTime / (60 * 60 * 1000);
        //得到分钟
        long min = (millisUntilFinishedTime - hour * (60 * 60 * 1000)) / (60 * 1000);
        //得到秒
        long s = (millisUntilFinishedTime / 1000 - hour * 60 * 60 - min * 60);

        if (hour < 10) {
            if (min < 10) {
                if (s < 10) {
                    tvResidueTime.setText("0" + hour + ":" + "0" + min + ":" + "0" + s);
                } else {
                    tvResidueTime.setText("0" + hour + ":" + "0" + min + ":" + "" + s);
                }
            } else {
                if (s < 10) {
                    tvResidueTime.setText("0" + hour + ":" + "" + min + ":" + "0" + s);
                } else {
                    tvResidueTime.setText("0" + hour + ":" + "" + min + ":" + "" + s);
                }
            }

        } else {
            if (min < 10) {
                if (s < 10) {
                    tvResidueTime.setText("" + hour + ":" + "0" + min + ":" + "0" + s);
                } else {
                    tvResidueTime.setText("" + hour + ":" + "0" + min + ":" + "" + s);
                }
            } else {
                if (s < 10) {
                    tvResidueTime.setText("" + hour + ":" + "" + min + ":" + "0" + s);
                } else {
                    tvResidueTime.setText("" + hour + ":" + "" + min + ":" + "" + s);
                }
            }

        }
    }

    /**
     * Claims the coupon for this activity id and course. On success it shows the claimed label
     * when the server allows, confirms with a dialog, disables claiming and restarts the countdown
     * from the full requirement for the next coupon.
     */
    private void saveCoupon() {
        String saveCouponUrl = "https://learn.example:8021/api/Study/CouponAdd?couponActivityId=" + couponActivityId + "&merchandiseId=" + merchandiseId;
        LogUtils.d("保存代金券的url:" + saveCouponUrl);
        OkGo.<String>post(saveCouponUrl)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("保存代金券:" + response.body());
                            CouponAdd couponAdd = new Gson().fromJson(response.body(), CouponAdd.class);
                            if (couponAdd != null) {
                                int code = couponAdd.getCode();
                                if (code == 0) {
                                    if ("是".equals(isShowGet)) {
                                        tvAlreadyGetCoupon.setVisibility(View.VISIBLE);
                                    }
                                    tvCouponAmount.setText("¥" + discount);
                                    new AlertDialog.Builder(WatchVideoNewActivity.this)
                                            .setPositiveButton("确定", null)
                                            .setTitle("提示")
                                            .setMessage("领取成功，继续观看还能继续领取")
                                            .create()
                                            .show();
                                    tvResidueTime.setClickable(false);
                                    tvResidueTime.setEnabled(false);
                                    rltGetCoupon.setClickable(false);
                                    rltGetCoupon.setEnabled(false);
                                    // The next coupon needs the full study time again, e.g. 30
                                    // minutes gives 1,800,000 ms.
                                    millisUntilFinishedTime = needStudyTotalCanGetCoupon * 60 * 1000;
                                    setCountDown();
                                } else {
                                    ToastUtils.showLong(couponAdd.getMessage());
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("保存代金券onError:" + response.body());
                    }
                });
    }

    /**
     * Bus messages on the main thread: "refreshCourse" reloads the course, and "evaluateSuccess"
     * or "changExamCount" reloads the exam and evaluation state. Other strings and empty messages
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            if ("refreshCourse".equals(msg)) {
                LogUtils.d("观看视频页面刷新课程,比如课程从未开始直播到直播开始");
                getCourse();
            } else if ("evaluateSuccess".equals(msg)) {
                getCollectEvaluateStatus();
            } else if ("changExamCount".equals(msg)) {
                //提交考试之后修改考试次数
                getCollectEvaluateStatus();
            }
        }

    }

    /**
     * Polled check of whether the waiting stream has started. A data value of "1" sets
     * isStartLive, stops the polling and reloads the course, which then builds the live player as
     * state 1. Any other value keeps polling.
     */
    private void checkIsStartLive() {
        String startLiveUrl = "https://learn.example:8021/api/Study/L04?streamKey=" + liveID;
        LogUtils.d("检测直播流是否开播url:" + startLiveUrl);
        OkGo.<String>post(startLiveUrl)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("检测直播流是否开播:" + response.body());
                            CommonResponse response1 = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (response1 != null) {
                                int code = response1.getCode();
                                if (code == 0) {
                                    //"1"表示已开播
                                    String data = response1.getData();
                                    if ("1".equals(data)) {
                                        isStartLive = true;
                                        handlerGetLive.removeCallbacks(runnableGetLive);
                                        getCourse();
                                    } else {
                                        isStartLive = false;
                                    }

                                } else {
                                    LogUtils.d("检测直播流是否开播:" + response.message());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("检测直播流是否开播onError:" + response.body());
                    }
                });
    }

}

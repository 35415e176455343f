/*
 * Plays one course, chosen by the merchandiseId extra, as on-demand video, audio or a live stream,
 * and reports study time, progress, views and coupon progress to the server. onCreate runs
 * initData, which writes local action and page logs and loads the saved play position. It then
 * starts getPictureLiveTag, which always ends in getCourse; getCourse reads the `living` code and
 * decides which player to build, whether playback is gated behind a purchase, and whether to start
 * coupon and study-time tracking. The players, a 60-second handler timer and the coupon
 * CountDownTimer share saveWatchVideoTimeParam, the videoFirstTime/videoSecondTime/totalSecond
 * interval fields and the greenDAO rows courseLearnTime and studyTime. Sharing fetches an image
 * URL, decodes the bitmap on a worker thread and posts back to mHandler, which opens the share
 * dialog. onDestroy flushes the last unreported interval, saves the coupon countdown and writes
 * the leave logs.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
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
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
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
import com.mimevia.pttlearn.view.dialog.ShareCourseDialog;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class WatchVideoNewSharePicActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.llt_video_container)
    LinearLayout lltVideoContainer;
    @BindView(R.id.llt_audio_container)
    LinearLayout lltAudioContainer;
    @BindView(R.id.rb_interaction)
    RadioButton rbInteraction;
    @BindView(R.id.rb_introduce)
    RadioButton rbIntroduce;
    @BindView(R.id.rb_picture_live)
    RadioButton rbPictureLive;
    @BindView(R.id.tv_exam_watch_video)
    TextView tvExam;
    @BindView(R.id.rlt_use_audio)
    RelativeLayout rltUseAudio;
    @BindView(R.id.vp_video_detail_or_chat)
    CustomViewPager vpDetailOrChat;
    @BindView(R.id.rg_interaction_introduce_recommended_exam)
    RadioGroup rgInteractionIntroduceRecommendedExam;
    @BindView(R.id.tv_video_text)
    TextView tvVideoText;
    @BindView(R.id.v_video_indicate)
    View vVideoIndicate;
    @BindView(R.id.v_audio_indicate)
    View vAudioIndicate;
    @BindView(R.id.tv_audio_text)
    TextView tvAudioText;
    @BindView(R.id.llt_buy_vip_or_course)
    LinearLayout lltBuyVipOrCourse;
    @BindView(R.id.tv_buy_course)
    TextView tvBuyCourse;
    @BindView(R.id.rlt_course_coupon)
    RelativeLayout rltCourseCoupon;
    @BindView(R.id.banner_advertising_watch_video)
    Banner bannerAdvertisingWatchVideo;
    @BindView(R.id.tv_residue_time)
    TextView tvResidueTime;
    @BindView(R.id.tv_already_get_coupon)
    TextView tvAlreadyGetCoupon;
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_free_chance_tip)
    TextView tvFreeChanceTip;

    /**
     * On-demand player, inflated in getCourse only when living is 0 and a video URL exists; it
     * stays null for live courses, so every timer and state handler checks it before use.
     */
    private BigFullControlVideo videoPlayer;
    private TextView tvWatchTimes;
    /**
     * Course state code from the server: per the comments below, 0 on-demand, 1 live now, 2
     * upcoming live, 3 recorded-as-live; 4 is treated like 2 in the UI. Once isStartLive is set,
     * getCourse forces it to 1.
     */
    private int living;
    /**
     * The paywall overlay and its two labels live inside the inflated view_video layout; the
     * progress listener in videoPlay swaps this overlay in for the player when the free preview
     * runs out.
     */
    private LinearLayout lltBuyVipOrCourseVideo;
    private TextView tvBuyCoursePriceVideo;
    private TextView tvWatchAgainVideo;

    /**
     * Set by checkIsVip to firstUrl when the member has no end date or no home-member info,
     * otherwise to the home-member URL.
     */
    private String buyVipUrl;
    private EmptyControlVideo videoLivePlayer;
    /**
     * Rebuilt for whichever player videoLive or videoPlay set up last, so rotation, back-key and
     * fullscreen handling always follow the most recently built player; it starts disabled until
     * that player is prepared.
     */
    private OrientationUtils orientationUtils;
    /**
     * Set true only in the on-demand player's onPrepared; onConfigurationChanged uses it to decide
     * whether the video player should react to rotation.
     */
    private boolean isVideoPlay;
    /**
     * Live counterpart of isVideoPlay, set in the live player's onPrepared and checked in
     * onConfigurationChanged.
     */
    private boolean isLiveVideoPlay;
    /**
     * True for every non-zero living code; onResume restarts the live player only when it is set,
     * and showVideo/showAudio skip pausing when it is set.
     */
    private boolean isLive;
    /**
     * Pager pages in fixed order: chat 0, introduce 1, recommended 2, evaluate 3 and, only when
     * hasPictureLiveTag, picture live 4; onCheckedChanged relies on these indexes.
     */
    private List<Fragment> fragments;
    private VideoIntroduceFragment videoIntroduceFragment;

    private String token;
    private String phonemodel;
    private String courseName;
    private int jumpCard;
    private String teacherName;
    /**
     * True when living is 3; it makes onPrepared and onClickResume seek the live player to the
     * time elapsed since liveStartTime.
     */
    private boolean isVideoGoesLive;
    /**
     * Live start text in yyyy-MM-dd HH:mm:ss form; the exam button and live uploads parse it to
     * measure elapsed time.
     */
    private String liveTime;
    /**
     * Exam opening time in the same date format; when empty, exam access falls back to the rules
     * in onViewClicked.
     */
    private String testStartTime;
    private boolean isFinishExam;
    private String liveStartTime;
    /**
     * Share image URL; empty means it must still be fetched by getShareCourseImageUrl before the
     * share dialog can open.
     */
    private String courseUrl;
    private String realPrice;
    /**
     * 1 marks a topic bundle (专题); it switches purchase screens, button text and the free-chance
     * request type.
     */
    private int isSpecial;
    private int merchandiseId;
    /**
     * Free preview length in seconds; the progress listener compares it against the position in
     * ms, so a value of 300 blocks playback after 300000 ms.
     */
    private int canWatchTime;
    private String tagId;
    private String logo;
    /**
     * True when the user must pay; it forces playback to start at 0, hides fullscreen, arms the
     * preview cut-off and hides the audio tab.
     */
    private boolean needBuy;
    /**
     * Ensures the free-course dialog appears once per preview run; tapping watch-again clears it
     * so the dialog can appear again.
     */
    private boolean hasShowOnChanceFreeWactchCourse;

    private String tagName;
    private String tagPrice;
    /**
     * Set by the 30-second checkIsStartLive poll once the stream is up; getCourse then treats the
     * course as living 1.
     */
    private boolean isStartLive;
    private String liveID;
    private String accId;
    private String companyId;

    /**
     * A single request body reused for every study upload: mId is set once in initData, duration
     * on prepare, and interval, utc and content on each upload.
     */
    private SaveWatchVideoTimeParam saveWatchVideoTimeParam;
    /**
     * Last uploaded play position in seconds; saveRecordStudy skips the upload when the position
     * has not moved since the previous one.
     */
    private long videoLastPosition;
    /**
     * Epoch seconds at which the current unreported watch interval began; 0 means no interval has
     * started, and the timer then reports a default 59 s.
     */
    private long videoFirstTime;
    /**
     * End of the interval being reported, in epoch seconds; callers set it before saveRecordStudy,
     * which turns it into the next interval's start.
     */
    private long videoSecondTime;
    //视频的类型,1直播,2点播,3录播转直播
    private int videoType;
    /**
     * Seconds of watching still unreported after a pause; saveRecordStudy resets it to 0, so a
     * pause is flushed only once.
     */
    private long totalSecond;
    // 剩余学习时长转换成毫秒数
    private long millisUntilFinishedTime;
    private long livePauseTime;

    /**
     * Asks the server for the course's tag list and sets hasPictureLiveTag when any tag is named
     * 图片直播. getCourse is called at the end of both the success and error paths, so the course
     * always loads, and it loads only after this flag is known, which initTabAndViewPager needs to
     * decide whether to add the picture-live page.
     */
    private void getPictureLiveTag() {
        String url = "https://learn.example:8021/api/Study/LiveTagList?merchandiseId=" + merchandiseId;
        OkGo.<String>post(url).headers("token", token).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("是否有图片直播:" + response.body());
                HasPictureLive hasPictureLive = new Gson().fromJson(response.body(), HasPictureLive.class);
                if (hasPictureLive != null) {
                    if (hasPictureLive.getCode() == 0) {
                        List<HasPictureLive.DataBean> data = hasPictureLive.getData();
                        if (data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                HasPictureLive.DataBean dataBean = data.get(i);
                                if (dataBean != null) {
                                    String tagName = dataBean.getTagName();
                                    // Only a tag whose name equals this exact label enables the
                                    // extra page; the loop stops at the first match.
                                    if ("图片直播".equals(tagName)) {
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
                // Runs even when the body did not parse or the code was non-zero, so a failed tag
                // lookup only costs the picture-live tab.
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
     * True only while an unclaimed coupon has time left to count down; it gates starting the
     * countdown on prepare and stopping it on pause, paywall and destroy.
     */
    private boolean couponVisiable;
    private CountDownTimer countDownTimer;
    /**
     * Id of the coupon campaign sent with saveCoupon; the countdown's onFinish waits 10 s before
     * claiming when it is still empty.
     */
    private String couponActivityId;
    private String discount;
    private StudyTimeDao studyTimeDao;
    /**
     * Local row holding the remaining coupon countdown in ms for this account and course, loaded
     * by getHasCoupon and rewritten on pause and destroy.
     */
    private StudyTime studyTime;
    private Long studyTimeDB;
    /**
     * Local progress row for this account and course with type 1; it is created on first on-demand
     * load and updated on every upload.
     */
    private CourseLearnTime courseLearnTime;
    private CourseLearnTimeDao courseLearnTimeDao;
    /**
     * Saved play position in ms; 0 means start from the beginning, and a value within 1 s of the
     * media length also restarts at 0.
     */
    private Long studyProgressDB;
    /**
     * Set by onAutoComplete and consumed by the next saveRecordStudy, which then stores progress 0
     * instead of the end position and clears the flag.
     */
    private boolean isPlayFinished;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initData, which already styles tvVideoText.
        // getPictureLiveTag chains into getCourse, while the other four requests run at the same
        // time; getCourse therefore may read a MEMBER_LEVEL that checkIsVip stored in an earlier
        // run rather than the one fetched now.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_video_new);
        ButterKnife.bind(this);
        initData();
        getPictureLiveTag();
        checkIsVip();
        getAdvertising();
        getCollectEvaluateStatus();
        getLuckBagDetail();
    }

    private LayoutInflater layoutInflater;
    /**
     * Tabs must be built only once, yet getCourse runs again after refresh events, free-course
     * redemption and live start; this flag keeps fragments from being added twice.
     */
    private boolean isFirstGetCourseMsg;
    private boolean hasPictureLiveTag;
    /**
     * Main-thread handler that drives the 60-second study upload runnable; its callbacks are
     * removed in onDestroy.
     */
    private Handler handler = new Handler();
    private Runnable runnable;
    /**
     * Entry time in ms; onDestroy subtracts it from the leave time to log the stay length.
     */
    private long inTimeMills;
    private long leaveTimeMills;
    /**
     * Message code the download thread sends once the share bitmap is decoded; mHandler answers it
     * by opening the share dialog.
     */
    private static final int WHAT_COMM = 0;
    /**
     * Share image decoded on a worker thread and read by shareWxFriend; onDestroy recycles it.
     */
    private Bitmap bmp;
    /**
     * Set by getHasFreeChance when the server answers "1"; the preview cut-off shows the
     * free-course dialog only when it is true.
     */
    private boolean hasFreeChance;
    private IWXAPI api;
    private boolean isAudioPlay;
    /**
     * Makes showAudio load the cover image into the audio player only on the first switch to the
     * audio tab.
     */
    private boolean isFirstOpenAudio;
    /**
     * Live length in minutes from the outline; for a course that is live now it is multiplied by
     * 60 to give the reported duration in seconds.
     */
    private int liveSpan;

    private void initData() {
        // The field starts as true, but it is cleared here, so onResume's live restart depends
        // only on isLive, which stays false until getCourse has built a live player.
        isFirstIn = false;
        isFirstGetCourseMsg = true;
        // Registration is paired with unregister in onDestroy; onEvent receives refresh strings
        // while the page is alive.
        EventBus.getDefault().register(this);
        // Static handle to the newest instance; onDestroy clears it only when it still points at
        // this instance, so a newer page opened from a banner keeps its own reference.
        instence = this;

        // The WX API is created and registered with the app id before any share; the share dialogs
        // call getWXAppSupportAPI and sendReq on it.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        isFirstOpenAudio = true;
        fragments = new ArrayList<>();
        tvVideoText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Sent as the phonemodel header with each study upload, formatted as manufacturer, model
        // and SDK version joined by commas.
        phonemodel = DeviceUtils.getManufacturer() + "," + DeviceUtils.getModel() + "," + DeviceUtils.getSDKVersionName();
        token = SPUtils.getString(this, "TOKEN", "");
        LogUtils.d("WatchVideoNewActivity的token:" + (TextUtils.isEmpty(token) ? "" : "***"));

        accId = SPUtils.getString(this, "ACC_ID", "");
        companyId = MyApplication.companyId;

        PttActionLogTable pttActionLogTable = new PttActionLogTable();
        pttActionLogTable.setAccountId(accId);
        pttActionLogTable.setCompanyId(companyId);
        // Timestamps in the action, page and content logs are stored as epoch seconds in string
        // form.
        pttActionLogTable.setTimestamp(System.currentTimeMillis() / 1000 + "");
        pttActionLogTable.setActionname("课程视频点击查看");
        pttActionLogTable.setActiondescribe("courseAction");
        pttActionLogTable.setActionid("30");
        pttActionLogTable.setRemark("");
        pttActionLogTable.setLifeId(MyApplication.lifeId);
        EntityManager.getInstance().getPttActionLogTableDao().insert(pttActionLogTable);

        Intent intent = getIntent();
        merchandiseId = intent.getIntExtra("merchandiseId", 0);
        // Without a course id nothing here can be queried, so the method stops before loading
        // progress or writing the enter log.
        if (merchandiseId == 0) {
            ToastUtils.showLong("课程信息出错,无法观看");
            return;
        }
        courseName = intent.getStringExtra("name");
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        saveWatchVideoTimeParam = new SaveWatchVideoTimeParam();
        saveWatchVideoTimeParam.setMId(merchandiseId);

        //查询数据库中的课程播放情况
        courseLearnTimeDao = EntityManager.getInstance().getCourseLearnTimeDao();
        // Looks up the single progress row for this account, this course and type 1; no row leaves
        // courseLearnTime null so getCourse can create it later.
        courseLearnTime = courseLearnTimeDao
                .queryBuilder()
                .where(CourseLearnTimeDao.Properties.AccId.eq(accId))
                .where(CourseLearnTimeDao.Properties.CourseId.eq(merchandiseId))
                .where(CourseLearnTimeDao.Properties.Type.eq(1))
                .build().unique();
        if (courseLearnTime != null) {
            studyProgressDB = courseLearnTime.getStudyProgress();
            LogUtils.d("课程" + merchandiseId + "的播放进度:" + studyProgressDB);
            LogUtils.d(courseLearnTime.toString());
        } else {
            // No saved row means playback starts at 0.
            studyProgressDB = 0l;
            LogUtils.d("该课程不存在历史记录:");
        }
        inTimeMills = System.currentTimeMillis();

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("课程播放");
        pageTable.setPageId("8");
        pageTable.setIdentification("player");
        pageTable.setClassName("WatchVideoNewActivity");
        // The global pageIndex is read and then incremented, so the enter and leave rows of this
        // page get separate, increasing indexes.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    /**
     * 上传学习时长的数据库
     */
    private void uploadLog() {
        File database = new File(MyApplication.getContext().getDatabasePath("course") + ".db");
        // Nothing is sent when the database file has not been created yet.
        if (!database.exists()) {
            LogUtils.d("数据库不存在");
            return;
        }
        long totalSpace = database.getTotalSpace();
        LogUtils.d("数据库大小:" + database.getName() + "," + totalSpace);
        String url = "https://learn.example:8021/api/LogFile/UploadLogFile";

        OkGo.<String>post(url).tag(this).upFile(database).headers("token", token).execute(new StringCallback() {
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

    /**
     * Loads the course and builds the page around it. It maps living to videoType, starts study
     * tracking or live polling, fills prices and purchase gating from the outline, then inflates
     * either the on-demand video and audio players or the live player and its audio card. It is
     * called again on refresh events, on free-course redemption, after an activity result and when
     * polling finds the stream live, so every step must tolerate running more than once.
     */
    private void getCourse() {
        String url = "https://learn.example:8021/api/Study/S011?merchandiseId=" + merchandiseId;
        LogUtils.d("获取课程信息的url:" + url);
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("课程信息:" + response.body());
                    CourseMsgResult courseMsgResult = new Gson().fromJson(response.body(), CourseMsgResult.class);
                    if (courseMsgResult != null) {
                        int code = courseMsgResult.getCode();
                        if (code == 0) {
                            CourseMsgResult.DataBean data = courseMsgResult.getData();
                            if (data != null) {
                                CourseMsgResult.DataBean.OutlineBean outline = data.getOutline();
                                teacherName = outline.getTeacherName();

                                String audioUrl = data.getAudioUrl();
                                String videoUrl = data.getVideoUrl();
                                living = data.getLiving();
                                liveID = outline.getOl_LiveID();

                                // When polling has already seen the stream start, the server's
                                // living value is overridden with 1 and the introduce page's
                                // countdown is stopped, because the server data may still say
                                // upcoming.
                                if (isStartLive) {
                                    living = 1;
                                    //直播开播,手动停止倒计时
                                    if (videoIntroduceFragment != null) {
                                        videoIntroduceFragment.stopCountDown();
                                    }
                                }

                                // Live courses begin a study interval immediately, since the live
                                // player may start without a later prepare-time reset.
                                if (living == 1 || living == 2) {
                                    videoType = 1;
                                    videoFirstTime = System.currentTimeMillis() / 1000;
                                } else if (living == 0) {
                                    //2点播
                                    videoType = 2;
                                } else if (living == 3) {
                                    //3录播转直播
                                    videoType = 3;
                                }

                                // Playable states start the 60-second upload timer and count one
                                // view; upcoming courses instead select the introduce tab and poll
                                // for the stream.
                                if (living == 0 || living == 1 || living == 3) {
                                    startStudyTimeTimer();
                                    addWatchTimes();
                                } else if (living == 2) {
                                    rbIntroduce.setChecked(true);
                                    //直播未开始时每30秒检测一次是否开播
                                    if (!TextUtils.isEmpty(liveID) && !isStartLive) {
                                        // Re-posts itself every 30 s and keeps running until
                                        // checkIsStartLive sees the stream and removes it, or
                                        // onDestroy removes it. The handler and runnable are
                                        // static fields, so a later instance replaces the shared
                                        // runnable.
                                        runnableGetLive = new Runnable() {
                                            @Override
                                            public void run() {
                                                LogUtils.d("runnableGetLive的run()");
                                                if (!isStartLive) {
                                                    checkIsStartLive();
                                                }
                                                handlerGetLive.postDelayed(runnableGetLive, 30000);
                                            }
                                        };
                                        handlerGetLive.postDelayed(runnableGetLive, 30000);
                                    }
                                } else if (living == 4) {
                                    rbIntroduce.setChecked(true);
                                }

                                if (outline != null) {
                                    testStartTime = outline.getTestTime();
                                    if (TextUtils.isEmpty(courseName)) {
                                        courseName = outline.getOl_Name();
                                    }
                                    // Tabs depend on hasPictureLiveTag, which getPictureLiveTag
                                    // settled before this request was sent.
                                    if (isFirstGetCourseMsg) {
                                        initTabAndViewPager(false, courseName);
                                        isFirstGetCourseMsg = false;
                                    }
                                    liveTime = outline.getOl_LiveTime();
                                    logo = outline.getOl_Logo();
                                    String isMemberCourse = outline.getIsMemberCourse();
                                    realPrice = outline.getRealPrice();
                                    isSpecial = outline.getIsSpecial();
                                    // Bundle id, name and whole-bundle price are kept only for
                                    // topic bundles; the bundle purchase screen needs them.
                                    if (isSpecial == 1) {
                                        tagId = outline.getTagId();
                                        tagName = outline.getTagName();
                                        tagPrice = outline.getAllPrice();
                                    }
                                    String alreadyLearnTime = outline.getStudyTime();
                                    // Member courses are gated: bought courses and MEMBER_LEVEL 1
                                    // play freely; level 2 pays only for topic bundles; other
                                    // levels always pay. Free courses request a coupon, while
                                    // gated ones check for a free chance. For example, a
                                    // non-member on a single course priced "19.9" sees the label
                                    // "19.9元购买".
                                    if ("1".equals(isMemberCourse)) {
                                        canWatchTime = outline.getLetTime();
                                        LogUtils.d("canWatchTime:" + canWatchTime);
                                        int isBuy = outline.getIsBuy();
                                        if (isBuy == 1) {
                                            //不需要购买
                                            needBuy = false;
                                            lltBuyVipOrCourse.setVisibility(View.GONE);
                                            getHasCoupon(alreadyLearnTime);
                                        } else {
                                            int isVip = SPUtils.getInt(WatchVideoNewSharePicActivity.this, "MEMBER_LEVEL", 0);
                                            if (isVip == 1) {
                                                //普通会员
                                                needBuy = false;
                                                lltBuyVipOrCourse.setVisibility(View.GONE);
                                                getHasCoupon(alreadyLearnTime);
                                            } else if (isVip == 2) {
                                                //是否是专题
                                                if (isSpecial == 1) {
                                                    getHasFreeChance();
                                                    needBuy = true;
                                                    lltBuyVipOrCourse.setVisibility(View.VISIBLE);
                                                    tvBuyCourse.setText("整套购买");
                                                } else {
                                                    needBuy = false;
                                                    lltBuyVipOrCourse.setVisibility(View.GONE);
                                                    getHasCoupon(alreadyLearnTime);
                                                }
                                            } else {
                                                getHasFreeChance();
                                                needBuy = true;
                                                //非会员
                                                lltBuyVipOrCourse.setVisibility(View.VISIBLE);
                                                if (isSpecial == 1) {
                                                    tvBuyCourse.setText("整套购买");
                                                } else {
                                                    tvBuyCourse.setText(realPrice + "元购买");
                                                }
                                            }
                                        }
                                    } else {
                                        //不需要购买
                                        lltBuyVipOrCourse.setVisibility(View.GONE);
                                        getHasCoupon(alreadyLearnTime);
                                    }

                                    // On-demand path: inflate view_video, wire its paywall
                                    // buttons, then pick the start position and call videoPlay.
                                    if (living == 0) {
                                        isLive = false;
                                        isVideoPlay = false;
                                        if (!TextUtils.isEmpty(videoUrl)) {
                                            View videoView = layoutInflater.inflate(R.layout.view_video, null);
                                            videoPlayer = videoView.findViewById(R.id.video_player);
                                            tvWatchTimes = videoView.findViewById(R.id.tv_watch_times);

                                            lltBuyVipOrCourseVideo = videoView.findViewById(R.id.llt_buy_vip_or_course_video);
                                            tvBuyCoursePriceVideo = videoView.findViewById(R.id.tv_buy_course_price_video);
                                            tvWatchAgainVideo = videoView.findViewById(R.id.tv_watch_again_video);
                                            TextView tvBuyVipVideo = videoView.findViewById(R.id.tv_buy_vip_video);

                                            lltVideoContainer.removeAllViews();
                                            // A gated course with no preview time shows the
                                            // paywall at once and hides the player and the
                                            // watch-again button.
                                            if (needBuy && (canWatchTime == 0)) {
                                                lltBuyVipOrCourseVideo.setVisibility(View.VISIBLE);
                                                videoPlayer.setVisibility(View.GONE);
                                                tvWatchAgainVideo.setVisibility(View.GONE);
                                            }
                                            lltVideoContainer.addView(videoView);
                                            if (isSpecial == 1) {
                                                tvBuyCoursePriceVideo.setText("整套购买");
                                            } else {
                                                tvBuyCoursePriceVideo.setText(realPrice + "元购买");
                                            }

                                            tvBuyCoursePriceVideo.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (BtnFastClickUtils.isFastClick()) {
                                                    } else {
                                                        if (isSpecial == 1) {
                                                            startActivity(new Intent(WatchVideoNewSharePicActivity.this, BuySpecialActivity.class)
                                                                    .putExtra("tagId", tagId)
                                                                    .putExtra("amount", tagPrice)
                                                                    .putExtra("name", tagName)
                                                                    .putExtra("from", "course")
                                                                    .putExtra("logo", logo));
                                                        } else {
                                                            startActivity(new Intent(WatchVideoNewSharePicActivity.this, BuyCourseActivity.class)
                                                                    .putExtra("id", merchandiseId + "")
                                                                    .putExtra("amount", realPrice)
                                                                    .putExtra("orderType", 1)
                                                                    .putExtra("name", courseName)
                                                                    .putExtra("teacher", teacherName)
                                                                    .putExtra("logo", logo));
                                                        }
                                                    }
                                                }
                                            });

                                            // Watch-again hides the paywall and restarts from 0
                                            // with immediate play; it also re-arms the free-course
                                            // dialog for the new preview run.
                                            tvWatchAgainVideo.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (BtnFastClickUtils.isFastClick()) {
                                                    } else {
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
                                                    if (BtnFastClickUtils.isFastClick()) {
                                                    } else {
                                                        startActivity(new Intent(WatchVideoNewSharePicActivity.this, VipRightsActivity.class));
                                                    }
                                                }
                                            });

                                            tvWatchTimes.setText(outline.getOl_LookCount() + "");
                                            //播放进度
                                            long videoLastPosition = outline.getPlayProgress() * 1000;
                                            LogUtils.d("videoUrl:" + videoUrl);

                                            // The first visit seeds the local row from the server
                                            // position; after that any positive local progress
                                            // wins over the server value.
                                            if (courseLearnTime == null) {
                                                courseLearnTime = new CourseLearnTime(null, accId,
                                                        merchandiseId, videoLastPosition, 1);
                                                courseLearnTimeDao.insertOrReplace(courseLearnTime);
                                            } else {
                                                studyProgressDB = courseLearnTime.getStudyProgress();
                                                if (studyProgressDB > 0) {
                                                    videoLastPosition = studyProgressDB;
                                                }
                                            }

                                            // Gated playback always starts at 0, because the
                                            // preview is measured from the start of the media.
                                            if (needBuy) {
                                                videoPlay(videoUrl, courseName, logo, 0, false);
                                            } else {
                                                videoPlay(videoUrl, courseName, logo, videoLastPosition, false);
                                            }
                                        } else {
                                            // Without a video URL the container shows only the
                                            // course logo, stretched with FIT_XY.
                                            if (!TextUtils.isEmpty(logo)) {
                                                ImageView ivCover = new ImageView(WatchVideoNewSharePicActivity.this);
                                                lltVideoContainer.removeAllViews();
                                                lltVideoContainer.addView(ivCover);
                                                if (!WatchVideoNewSharePicActivity.this.isFinishing()) {
                                                    Glide.with(WatchVideoNewSharePicActivity.this).load(logo).into(ivCover);
                                                }
                                                ivCover.setScaleType(ImageView.ScaleType.FIT_XY);
                                            }
                                        }

                                        // Audio is offered only to users who need not pay. The
                                        // audio container stays hidden until the audio tab is
                                        // chosen, and initAudio prepares the player in the
                                        // meantime.
                                        if (!TextUtils.isEmpty(audioUrl) && !needBuy) {
                                            rltUseAudio.setVisibility(View.VISIBLE);
                                            lltAudioContainer.setVisibility(View.GONE);
                                            View audioView = layoutInflater.inflate(R.layout.view_audio, null);
                                            audioPlayer = audioView.findViewById(R.id.audio_player);
                                            lltAudioContainer.removeAllViews();
                                            lltAudioContainer.addView(audioView);
                                            initAudio(audioUrl, courseName);
                                        } else {
                                            lltAudioContainer.setVisibility(View.GONE);
                                            rltUseAudio.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Live path: one live player and an audio-style card are
                                        // inflated, then the living code decides between
                                        // streaming, preview and recorded-as-live.
                                        isLive = true;
                                        View videoLiveView = layoutInflater.inflate(R.layout.view_video_live, null);
                                        videoLivePlayer = videoLiveView.findViewById(R.id.video_player);

                                        tvWatchTimes = videoLiveView.findViewById(R.id.tv_watch_times_live);
                                        ImageView ivPreLiveLogo = videoLiveView.findViewById(R.id.iv_pre_live_logo);
                                        lltVideoContainer.removeAllViews();
                                        lltVideoContainer.addView(videoLiveView);
                                        rltUseAudio.setVisibility(View.VISIBLE);
                                        lltAudioContainer.setVisibility(View.GONE);
                                        tvWatchTimes.setText(outline.getOl_LookCount() + "");
                                        View audioLiveView = layoutInflater.inflate(R.layout.view_audio_live, null);
                                        ImageView ivCourseLogoAudio = audioLiveView.findViewById(R.id.iv_audio_course_logo);
                                        TextView tvLiveStatus = audioLiveView.findViewById(R.id.tv_live_status);
                                        TextView tvTeacherAudio = audioLiveView.findViewById(R.id.tv_audio_teacher);
                                        TextView tvCourseTitleAudio = audioLiveView.findViewById(R.id.tv_audio_course_title);
                                        lltAudioContainer.removeAllViews();
                                        lltAudioContainer.addView(audioLiveView);
                                        liveSpan = outline.getOl_LiveSpan();
                                        if (living == 1) {
                                            //正在直播
                                            isVideoGoesLive = false;
                                            tvLiveStatus.setText("直播中");
                                            // For a course that is live now the reported duration
                                            // comes from the outline, e.g. a 90-minute span
                                            // becomes 5400 s; getLive then fetches the stream
                                            // URLs.
                                            int liveSpanSeconds = liveSpan * 60;

                                            saveWatchVideoTimeParam.setDuration(liveSpanSeconds);

                                            getLive(liveID, ivCourseLogoAudio, tvCourseTitleAudio, tvTeacherAudio);
                                        } else if (living == 2 || living == 4) {
                                            //直播预告
                                            if (!WatchVideoNewSharePicActivity.this.isFinishing()) {
                                                RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(WatchVideoNewSharePicActivity.this).load(logo);
                                                RequestOptions mRequestOptions = new RequestOptions();
                                                drawableRequestBuilder.apply(mRequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into(ivCourseLogoAudio);
                                            }
                                            tvCourseTitleAudio.setText(courseName);
                                            tvTeacherAudio.setText(teacherName);
                                            tvLiveStatus.setText("即将直播");
                                            ivPreLiveLogo.setVisibility(View.VISIBLE);
                                            videoLivePlayer.setVisibility(View.GONE);
                                            if (!WatchVideoNewSharePicActivity.this.isFinishing()) {
                                                Glide.with(WatchVideoNewSharePicActivity.this).load(logo).into(ivPreLiveLogo);
                                            }
                                        } else if (living == 3) {
                                            //录播转直播
                                            isVideoGoesLive = true;
                                            tvLiveStatus.setText("直播中");
                                            if (TextUtils.isEmpty(audioUrl)) {
                                                lltAudioContainer.setVisibility(View.GONE);
                                                rltUseAudio.setVisibility(View.GONE);
                                            } else {
                                                if (!WatchVideoNewSharePicActivity.this.isFinishing()) {
                                                    RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(WatchVideoNewSharePicActivity.this).load(logo);
                                                    RequestOptions mRequestOptions = new RequestOptions();
                                                    drawableRequestBuilder.apply(mRequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into(ivCourseLogoAudio);
                                                }
                                                tvCourseTitleAudio.setText(courseName);
                                                tvTeacherAudio.setText(teacherName);
                                            }

                                            // Recorded-as-live plays the recording URL directly;
                                            // the player's onPrepared seeks it to the time elapsed
                                            // since this start time.
                                            liveStartTime = outline.getOl_LiveTime();
                                            LogUtils.d("liveStartTime:" + liveStartTime + ",liveSpan:" + liveSpan);
                                            videoLive(videoUrl, courseName);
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

    private static Handler handlerGetLive = new Handler();
    private static Runnable runnableGetLive;

    /**
     * Fetches the stream URLs for a stream key. An empty audio field removes the audio tab
     * entirely; otherwise the audio card gets the logo, title and teacher. The HLS URL is handed
     * to videoLive, an empty one only shows a toast, and code 3 sends the user to log in again.
     */
    private void getLive(String liveID, ImageView ivCourseLogoAudio, TextView tvCourseTitleAudio, TextView tvTeacherAudio) {
        String url = "https://learn.example:8021/api/Study/L01?streamKey=" + liveID;
        LogUtils.d("获取直播地址列表的url:" + url);
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("直播地址列表:" + response.body());
                    LiveResult liveResult = new Gson().fromJson(response.body(), LiveResult.class);
                    if (liveResult != null) {
                        int code = liveResult.getCode();
                        if (code == 0) {
                            LiveResult.DataBean data = liveResult.getData();
                            if (data != null) {
                                String audio = data.getAudio();
                                if (TextUtils.isEmpty(audio)) {
                                    //没有音频
                                    lltAudioContainer.removeAllViews();
                                    lltAudioContainer.setVisibility(View.GONE);
                                    rltUseAudio.setVisibility(View.GONE);
                                } else {
                                    if (!WatchVideoNewSharePicActivity.this.isFinishing()) {
                                        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(WatchVideoNewSharePicActivity.this).load(logo);
                                        RequestOptions mRequestOptions = new RequestOptions();
                                        drawableRequestBuilder.apply(mRequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into(ivCourseLogoAudio);
                                    }
                                    tvCourseTitleAudio.setText(courseName);
                                    tvTeacherAudio.setText(teacherName);
                                }
                                String hls = data.getHLS();
                                if (!TextUtils.isEmpty(hls)) {
                                    videoLive(hls, courseName);
                                } else {
                                    ToastUtils.showLong("没有直播");
                                }
                            }
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(WatchVideoNewSharePicActivity.this, liveResult.getMessage());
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
     * Posts the lucky-bag entry query with the token and only logs the reply.
     */
    private void getIsHaveLuckBag() {
        String url = "https://learn.example:8021/api/LuckBag/LuckBagEntryLogGet";
        IsHasLuckBagParam param = new IsHasLuckBagParam();
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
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
     * Requests the lucky-bag details for this course; code 3 triggers re-login and other non-zero
     * codes show the server message.
     */
    private void getLuckBagDetail() {
        String url = "https://learn.example:8021/api/LuckBag/LuckBagAPPFirst?courseId=" + merchandiseId;
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取福袋详情:" + response.body());
                    if (response.isSuccessful()) {
                        LuckBagDetail luckBagDetail = new Gson().fromJson(response.body(), LuckBagDetail.class);
                        Integer code = luckBagDetail.getCode();
                        if (code == 0) {
                            List<LuckBagDetail.DataBean> data = luckBagDetail.getData();
                            if (data != null && data.size() > 0) {
                                LuckBagDetail.DataBean dataBean = data.get(0);
                            }
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(WatchVideoNewSharePicActivity.this, luckBagDetail.getMessage());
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
     * Configures and starts the live player for the given stream URL. Rotation stays disabled
     * until onPrepared, the projection button opens the device list with this URL, and pause,
     * completion or error ends the current study interval. For recorded-as-live, prepare, resume
     * and the needPlay callback all seek to the wall-clock time elapsed since liveStartTime, so
     * viewers stay in step with a shared live timeline.
     */
    private void videoLive(String videoUrl, String title) {
        videoLivePlayer.getBackButton().setVisibility(View.GONE);
        videoLivePlayer.getFullscreenButton().setVisibility(View.VISIBLE);
        videoLivePlayer.getProjectionScreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WatchVideoNewSharePicActivity.this, DlnaEquipmentActivity.class)
                        .putExtra("url", videoUrl)
                        .putExtra("courseName", courseName));
            }
        });

        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoLivePlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (!WatchVideoNewSharePicActivity.this.isFinishing()) {
            Glide.with(this).load(logo).into(imageView);
        }

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setVideoTitle(title)
                .setReleaseWhenLossAudio(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                        isLiveVideoPlay = true;
                        LogUtils.d("直播onPrepared");
                        if (isVideoGoesLive) {
                            long duration = videoLivePlayer.getGSYVideoManager().getDuration();

                            // For recorded-as-live the media length itself is the duration
                            // reported in study uploads.
                            saveWatchVideoTimeParam.setDuration(duration / 1000);

                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date parse = null;
                            try {
                                if (!TextUtils.isEmpty(liveStartTime)) {
                                    parse = df.parse(liveStartTime);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (parse != null) {
                                //跳到直播开始至今的位置
                                long startTimeLong = parse.getTime();
                                long nowLong = System.currentTimeMillis();
                                long timeDistance = nowLong > startTimeLong ? nowLong - startTimeLong : 0;
                                videoLivePlayer.getGSYVideoManager().seekTo(timeDistance);
                            }
                        }
                        // Begins a fresh study interval and resumes the coupon countdown now that
                        // playback has really started.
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

                        // Resuming after a pause seeks ahead again, so the recording does not fall
                        // behind the live schedule by the length of the pause.
                        if (isVideoGoesLive) {
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date parse = null;
                            try {
                                if (!TextUtils.isEmpty(liveStartTime)) {
                                    parse = df.parse(liveStartTime);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (parse != null) {
                                long startTimeLong = parse.getTime();
                                long nowLong = System.currentTimeMillis();
                                long timeDistance = nowLong > startTimeLong ? nowLong - startTimeLong : 0;
                                videoLivePlayer.getGSYVideoManager().seekTo(timeDistance);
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
                // Locking the screen also disables automatic rotation, and unlocking re-enables
                // it.
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoLivePlayer);

        // Live playback starts on its own, unlike on-demand playback, which waits for the start
        // tap unless playImmediately is set.
        videoLivePlayer.startPlayLogic();

        videoLivePlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                videoLivePlayer.startWindowFullscreen(WatchVideoNewSharePicActivity.this, true, true);
            }
        });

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
                // These three states close the current watch interval, so the timer can report the
                // seconds watched before the stop.
                if (state == GSYVideoView.CURRENT_STATE_PAUSE || state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE || state == GSYVideoView.CURRENT_STATE_ERROR) {
                    onClickStopSaveDataAndRemoveRunnable();
                }
            }
        });

        videoLivePlayer.setNeedPlayListener(new EmptyControlVideo.OnGetAudioListener() {
            @Override
            public void needPlay() {
                if (videoLivePlayer != null) {
                    int currentState = videoLivePlayer.getCurrentState();
                    if (currentState != GSYVideoView.CURRENT_STATE_PLAYING) {
                        if (living == 1) {
                            //正在直播
                            if (!videoLivePlayer.isInPlayingState()) {
                                videoLivePlayer.startPlayLogic();
                            } else {
                                videoLivePlayer.startPlayLogic();
                            }
                        } else if (living == 3) {
                            int currentState1 = videoLivePlayer.getCurrentState();
                            LogUtils.d("onResume视频播放页videoLivePlayer:" + currentState1);
                            LogUtils.d("liveStartTime:" + liveStartTime + ",liveSpan:" + liveSpan);
                            if (currentState1 != GSYVideoView.CURRENT_STATE_PLAYING) {
                                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date parse = null;
                                try {
                                    if (!TextUtils.isEmpty(liveStartTime)) {
                                        parse = df.parse(liveStartTime);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if (parse != null) {
                                    long liveStartTimeLong = parse.getTime();
                                    long nowLong = System.currentTimeMillis();
                                    long timeDistance = nowLong > liveStartTimeLong ? nowLong - liveStartTimeLong : 0;
                                    videoLivePlayer.setSeekOnStart(timeDistance);
                                    videoLivePlayer.startPlayLogic();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    private AudioSampleVideo audioPlayer;
    private boolean isFirstIn = true;

    /**
     * Prepares the audio player for the given URL and title without starting it. The prepare
     * handler restores the saved position in the same way as the video player, and pause,
     * completion or error closes the study interval.
     */
    private void initAudio(String audioUrl, String courseName) {
        audioPlayer.getBackButton().setVisibility(View.GONE);
        audioPlayer.getFullscreenButton().setVisibility(View.GONE);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (!this.isFinishing()) {
            // Glide's frame option is in microseconds, so this asks for the frame at 1 s when the
            // logo URL points at a video.
            Glide.with(this).load(logo).apply(new RequestOptions().frame(1000000).centerCrop()).into(imageView);
        }
        audioPlayer.setThumbImageView(imageView);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(audioUrl)
                .setCacheWithPlay(false)
                .setVideoTitle(courseName)
                .setReleaseWhenLossAudio(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);//title
                        Debuger.printfError("***** onPrepared **** " + objects[1]);//当前非全屏player
                        super.onPrepared(url, objects);
                        isAudioPlay = true;
                        LogUtils.d("Audio,onPrepared");
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(true);
                        }
                        // Example: with a length of 600000 ms and saved progress of 599500, the
                        // gap is 500 ms, under 1 s, so the audio restarts at 0 and the row is
                        // reset; saved progress of 300000 just seeks there.
                        long duration = audioPlayer.getGSYVideoManager().getDuration();
                        if (studyProgressDB != null && studyProgressDB > 0) {
                            //进度与总时长相差不足一秒时从头播放
                            if ((duration > studyProgressDB) && (duration - studyProgressDB < 1000)) {
                                audioPlayer.getGSYVideoManager().seekTo(0);
                                courseLearnTime.setStudyProgress(0L);
                                courseLearnTimeDao.update(courseLearnTime);
                                studyProgressDB = 0L;
                                audioPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                            } else if ((duration < studyProgressDB) && (studyProgressDB - duration < 1000)) {
                                audioPlayer.getGSYVideoManager().seekTo(0);
                                courseLearnTime.setStudyProgress(0L);
                                courseLearnTimeDao.update(courseLearnTime);
                                studyProgressDB = 0L;
                                audioPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                            } else if (duration == studyProgressDB) {
                                audioPlayer.getGSYVideoManager().seekTo(0);
                                courseLearnTime.setStudyProgress(0L);
                                courseLearnTimeDao.update(courseLearnTime);
                                studyProgressDB = 0L;
                                audioPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                            } else {
                                audioPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                            }
                        }

                        // The media length in whole seconds becomes the upload duration;
                        // saveRecordStudy compares positions against it.
                        saveWatchVideoTimeParam.setDuration(duration / 1000);
                        LogUtils.d("video,onPrepared");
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
                        // Completion is remembered so the next upload stores progress 0 rather
                        // than the final position, and the row is reset to 0 now as well.
                        isPlayFinished = true;
                        if (courseLearnTime != null && courseLearnTimeDao != null) {
                            //播放完成,学习进度保存为0
                            studyProgressDB = 0L;
                            courseLearnTime.setStudyProgress(studyProgressDB);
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
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                    }
                }).build(audioPlayer);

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
     * Builds the on-demand player for the given URL and start offset and optionally starts it.
     * PlayerFactory switches the player engine to Exo2PlayerManager for players set up after this
     * call. For gated courses a progress listener stops playback past canWatchTime. The prepare
     * callback seeks to the saved position unless payment is required, and state changes to pause,
     * completion or error close the study interval.
     */
    private void videoPlay(String videoUrl, String title, String logo, long videoLastPosition, boolean playImmediately) {
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getProjectionScreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WatchVideoNewSharePicActivity.this, DlnaEquipmentActivity.class)
                        .putExtra("url", videoUrl)
                        .putExtra("courseName", courseName));
                // Playback here is paused while the video is sent to another screen.
                videoPlayer.getGSYVideoManager().pause();

            }
        });
        //外部辅助的旋转，帮助全屏
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (!WatchVideoNewSharePicActivity.this.isFinishing()) {
            Glide.with(this).load(logo).into(imageView);
        }
        if (needBuy) {
            // While payment is needed fullscreen is hidden, and each progress tick checks the
            // preview limit.
            videoPlayer.getFullscreenButton().setVisibility(View.GONE);
            videoPlayer.getCurrentPlayer().setGSYVideoProgressListener(new GSYVideoProgressListener() {
                @Override
                public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                    // Example: with canWatchTime 300, the first tick past 300000 ms shows the
                    // free-course dialog once, if a free chance exists, then stops and hides the
                    // player and shows the paywall. The visibility check makes the swap happen
                    // only once.
                    if (currentPosition > canWatchTime * 1000) {
                        if (!hasShowOnChanceFreeWactchCourse) {
                            if (hasFreeChance) {
                                FreeCourseDialog freeCourseDialog = new FreeCourseDialog(WatchVideoNewSharePicActivity.this);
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
                        if (lltBuyVipOrCourseVideo.getVisibility() == View.GONE) {
                            videoPlayer.getGSYVideoManager().stop();
                            videoPlayer.setVisibility(View.GONE);
                            lltBuyVipOrCourseVideo.setVisibility(View.VISIBLE);
                            if (couponVisiable) {
                                //封禁视频播放页时暂停优惠券倒计时
                                stopTimer();
                            }
                        }
                    }
                }
            });
        }
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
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
                .setVideoTitle(title)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isVideoPlay = true;
                        long duration = videoPlayer.getGSYVideoManager().getDuration();
                        LogUtils.d("onPrepared总时长duration:" + duration);
                        // Gated playback ignores saved progress and also writes 0 back to the
                        // local row.
                        if (needBuy) {
                            videoPlayer.getGSYVideoManager().seekTo(0);
                            courseLearnTime.setStudyProgress(0L);
                            courseLearnTimeDao.update(courseLearnTime);
                        } else {
                            if (studyProgressDB != null && studyProgressDB > 0) {
                                LogUtils.d("onPrepared里的studyProgressDB:" + String.valueOf(studyProgressDB));
                                //进度与总时长相差不足一秒时从头播放
                                if ((duration > studyProgressDB) && (duration - studyProgressDB < 1000)) {
                                    videoPlayer.getGSYVideoManager().seekTo(0);
                                    courseLearnTime.setStudyProgress(0L);
                                    courseLearnTimeDao.update(courseLearnTime);
                                    studyProgressDB = 0L;
                                    videoPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                                } else if ((duration < studyProgressDB) && (studyProgressDB - duration < 1000)) {
                                    videoPlayer.getGSYVideoManager().seekTo(0);
                                    courseLearnTime.setStudyProgress(0L);
                                    courseLearnTimeDao.update(courseLearnTime);
                                    studyProgressDB = 0L;
                                    videoPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                                } else if (duration == studyProgressDB) {
                                    videoPlayer.getGSYVideoManager().seekTo(0);
                                    courseLearnTime.setStudyProgress(0L);
                                    courseLearnTimeDao.update(courseLearnTime);
                                    studyProgressDB = 0L;
                                    videoPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                                } else {
                                    videoPlayer.getGSYVideoManager().seekTo(studyProgressDB);
                                }
                            }
                        }
                        saveWatchVideoTimeParam.setDuration(duration / 1000);
                        LogUtils.d("video,onPrepared");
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
                        onPreparedStartHandler();
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // Completion is remembered so the next upload saves 0 instead of the end
                        // position.
                        isPlayFinished = true;
                        if (courseLearnTime != null && courseLearnTimeDao != null) {
                            //播放完成,学习进度保存为0
                            studyProgressDB = 0L;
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
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        LogUtils.d("观看视频onQuitFullscreen");
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoPlayer);

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(WatchVideoNewSharePicActivity.this, true, true);
            }
        });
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

                if (state == GSYVideoView.CURRENT_STATE_PAUSE || state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE || state == GSYVideoView.CURRENT_STATE_ERROR) {
                    onClickStopSaveDataAndRemoveRunnable();
                }
            }
        });

        // The initial load leaves playback to the user's start tap; watch-again passes true to
        // start immediately.
        if (playImmediately) {
            videoPlayer.startPlayLogic();
        }
    }

    /**
     * Closes the current watch interval when playback pauses, completes or fails. It stops the
     * coupon countdown, saves the remaining coupon ms when positive, and stores the seconds since
     * videoFirstTime in totalSecond for the timer to flush. Example: an interval started at 1000
     * and paused at 1042 leaves totalSecond 42, which the next tick uploads because it lies
     * between 0 and 65.
     */
    private void onClickStopSaveDataAndRemoveRunnable() {
        if (couponVisiable) {
            //封禁视频播放页时暂停优惠券倒计时
            stopTimer();
        }

        if (studyTime == null) {
            studyTime = new StudyTime(null, accId, merchandiseId, millisUntilFinishedTime);
        } else {
            studyTime.setStudyTime(millisUntilFinishedTime);
        }
        if (millisUntilFinishedTime > 0) {
            LogUtils.d("领代金券的剩余时间保存到本地数据库:" + millisUntilFinishedTime);
            // millisUntilFinishedTime becomes positive only after getHasCoupon has opened
            // studyTimeDao, so the DAO exists whenever this insert runs.
            studyTimeDao.insertOrReplace(studyTime);
        }
        videoSecondTime = System.currentTimeMillis() / 1000;
        totalSecond = videoSecondTime - videoFirstTime;
        LogUtils.d("onClickStopSaveDataAndRemoveRunnable(),totalSecond:" + totalSecond + ",videoSecondTime:" + videoSecondTime + ",videoFirstTime:" + videoFirstTime);
    }

    /**
     * Starts or restarts the 60-second study upload loop. The first call creates the runnable and
     * posts it; later calls remove and re-post it, so repeated getCourse calls never run two loops
     * at once. Each tick reports the time since videoFirstTime while the visible player is playing
     * or buffering, or flushes a pending paused interval once.
     */
    private void startStudyTimeTimer() {
        //每60秒上传一次学习时长
        if (runnable == null) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    LogUtils.d("上传学习时长的定时器在运行");
                    if (living == 0) {
                        //0点播
                        if (lltVideoContainer.getVisibility() == View.VISIBLE) {
                            //在显示视频播放
                            if (videoPlayer == null) {
                                // The video view may exist without a player yet, so the tick only
                                // reschedules itself.
                                handler.postDelayed(this, 60 * 1000);
                                return;
                            }
                            int currentState1 = videoPlayer.getCurrentState();

                            if (currentState1 == GSYVideoView.CURRENT_STATE_PLAYING || currentState1 == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) {
                                //视频播放中或正在缓冲
                                videoSecondTime = System.currentTimeMillis() / 1000;
                                // When no interval start is known the tick reports 59 s, and
                                // saveRecordStudy back-dates the start by that amount.
                                if (videoFirstTime == 0) {
                                    saveWatchVideoTimeParam.setInterval(59);
                                } else {
                                    totalSecond = videoSecondTime - videoFirstTime;
                                    saveWatchVideoTimeParam.setInterval(totalSecond);
                                }
                                saveRecordStudy();
                            } else {
                                //视频暂停、错误、播放结束,上传暂停前未上传的时长
                                if ((totalSecond > 0) && (totalSecond < 65)) {
                                    saveWatchVideoTimeParam.setInterval(totalSecond);
                                    saveRecordStudy();
                                }
                            }
                        } else if (lltAudioContainer.getVisibility() == View.VISIBLE) {
                            //正在播放音频
                            if (audioPlayer == null) {
                                // Returning here skips the re-post at the end of run, so the loop
                                // stops when the audio tab is visible without an audio player.
                                return;
                            }
                            int currentState1 = audioPlayer.getCurrentState();
                            if (currentState1 == GSYVideoView.CURRENT_STATE_PLAYING || currentState1 == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) {
                                //音频播放中或正在缓冲
                                videoSecondTime = System.currentTimeMillis() / 1000;
                                if (videoFirstTime == 0) {
                                    saveWatchVideoTimeParam.setInterval(59);
                                } else {
                                    totalSecond = videoSecondTime - videoFirstTime;
                                    saveWatchVideoTimeParam.setInterval(totalSecond);
                                }
                                saveRecordStudy();
                            } else {
                                //音频暂停、错误、播放结束.
                                if ((totalSecond > 0) && (totalSecond < 65)) {
                                    saveWatchVideoTimeParam.setInterval(totalSecond);
                                    saveRecordStudy();
                                }
                            }
                        }
                    } else if ((living == 1 || living == 3) && videoLivePlayer != null) {
                        //直播
                        int currentState1 = videoLivePlayer.getCurrentState();
                        if (currentState1 == GSYVideoView.CURRENT_STATE_PLAYING || currentState1 == GSYVideoView.CURRENT_STATE_PLAYING_BUFFERING_START) {
                            //直播正在播放
                            videoSecondTime = System.currentTimeMillis() / 1000;
                            LogUtils.d("直播正在播放,可上传,videoFirstTime:" + videoFirstTime +
                                    ",videoSecondTime:" + videoSecondTime);
                            if (videoFirstTime == 0) {
                                saveWatchVideoTimeParam.setInterval(59);
                            } else {
                                totalSecond = videoSecondTime - videoFirstTime;
                                saveWatchVideoTimeParam.setInterval(totalSecond);
                            }
                            saveRecordStudy();
                        } else {
                            LogUtils.d("直播没播放,视情况上传");
                            if ((totalSecond > 0) && (totalSecond < 65)) {
                                saveWatchVideoTimeParam.setInterval(totalSecond);
                                saveRecordStudy();
                            } else {
                                // Idle live time is not counted: with nothing pending, the
                                // interval start moves forward to now.
                                videoFirstTime = System.currentTimeMillis() / 1000;
                            }
                        }
                    }
                    // The loop re-arms itself after every handled case except the audio early
                    // return above.
                    handler.postDelayed(this, 60 * 1000);
                }
            };
            handler.postDelayed(runnable, 60 * 1000);
        } else {
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 60 * 1000);
        }
    }

    /**
     * Called when a player is prepared or resumed. It restarts the coupon countdown from the saved
     * remaining ms, because stopTimer discards the old timer, and marks now as the start of the
     * study interval.
     */
    private void onPreparedStartHandler() {
        if (couponVisiable) {
            //领优惠券的倒计时
            setCountDown();
        }
        videoFirstTime = System.currentTimeMillis() / 1000;
        LogUtils.d("videoFirstTime:" + videoFirstTime);
    }

    /**
     * Maps each tab to its fixed pager index; the picture-live tab moves the pager only when its
     * fragment was added, and any other id falls back to the chat page.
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
                //图片直播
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
     * Adds the fragments in the fixed index order, plus the picture-live page when tagged. It
     * keeps every other page alive offscreen, so switching tabs never recreates them, and selects
     * the introduce page for upcoming lives. The isPicTure argument is not read.
     */
    private void initTabAndViewPager(boolean isPicTure, String courseName) {
        fragments.add(VideoChatNewFragment.newInstance(merchandiseId, courseName));
        videoIntroduceFragment = VideoIntroduceFragment.newInstance(merchandiseId);
        fragments.add(videoIntroduceFragment);
        fragments.add(RecommendedFragment.newInstance(merchandiseId));
        fragments.add(EvaluateFragment.newInstance(merchandiseId));
        if (hasPictureLiveTag) {
            rbPictureLive.setVisibility(View.VISIBLE);
            fragments.add(PictureLiveNewFragment.newInstance(merchandiseId, courseName));
        }
        vpDetailOrChat.setAdapter(new VideoVpAdapter(getSupportFragmentManager()));

        // With five pages the limit is 4, so all pages stay loaded.
        vpDetailOrChat.setOffscreenPageLimit(fragments.size() - 1);
        rgInteractionIntroduceRecommendedExam.setOnCheckedChangeListener(this);
        if (living == 2) {
            //2直播预告
            rbIntroduce.setChecked(true);
            vpDetailOrChat.setCurrentItem(1);
        }
    }

    /**
     * Loads the course's banner ads and shows the banner only when the list is non-empty. Clicks
     * are routed by Obj_Type as listed below and require a token; type 1 opens this page again for
     * another course and finishes the current one.
     */
    private void getAdvertising() {
        String url = "https://learn.example:8021/api/Study/S055?merchandiseId=" + merchandiseId;
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("广告信息:" + response.body());
                    Advertising advertising = new Gson().fromJson(response.body(), Advertising.class);
                    if (advertising != null) {
                        int code = advertising.getCode();
                        if (code == 0) {
                            List<Advertising.DataBean> datas = advertising.getData();
                            if (datas != null && datas.size() > 0) {
                                bannerAdvertisingWatchVideo.setVisibility(View.VISIBLE);
                                List<String> images = new ArrayList<>();
                                for (int i = 0; i < datas.size(); i++) {
                                    images.add(datas.get(i).getAdUrl());
                                }
                                bannerAdvertisingWatchVideo.setAdapter(new AdvertisingImageAdapter(images, WatchVideoNewSharePicActivity.this))
                                        .addBannerLifecycleObserver(WatchVideoNewSharePicActivity.this)
                                        .setIndicator(new CircleIndicator(WatchVideoNewSharePicActivity.this));

                                bannerAdvertisingWatchVideo.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object data, int position) {
                                        if (BtnFastClickUtils.isFastClick()) {
                                        } else {
                                            if (TextUtils.isEmpty(token)) {
                                                //token为空
                                                ReLoginUtils.needReLogin(WatchVideoNewSharePicActivity.this, "请先登录");
                                            } else {
                                                Advertising.DataBean bannerInfo = datas.get(position);
                                                //1视频 2H5 3签到 4邀请有礼 5专题 6论坛 7商城
                                                int objectType = bannerInfo.getObj_Type();
                                                if (objectType == 1) {
                                                    String merchandiseId = bannerInfo.getObj_ID();
                                                    if (!TextUtils.isEmpty(merchandiseId)) {
                                                        int id = Integer.parseInt(merchandiseId);
                                                        startActivity(new Intent(WatchVideoNewSharePicActivity.this, WatchVideoNewSharePicActivity.class)
                                                                .putExtra("merchandiseId", id));
                                                        finish();
                                                    }
                                                } else if (objectType == 2) {
                                                    String intro = bannerInfo.getIntro();
                                                    startActivity(new Intent(WatchVideoNewSharePicActivity.this, WatchWebActivity.class)
                                                            .putExtra("introUrl", intro));
                                                } else if (objectType == 3) {
                                                    startActivity(new Intent(WatchVideoNewSharePicActivity.this, SignInActivity.class));
                                                } else if (objectType == 4) {
                                                    startActivity(new Intent(WatchVideoNewSharePicActivity.this, InviteGiftActivity.class));
                                                } else if (objectType == 5) {
                                                    String tagId = bannerInfo.getObj_ID() + "";
                                                    LogUtils.d("专题id:" + tagId);
                                                    startActivity(new Intent(WatchVideoNewSharePicActivity.this, SpecialSubjectDetailNewActivity.class)
                                                            .putExtra("tagId", tagId));
                                                } else if (objectType == 6) {
                                                    startActivity(new Intent(WatchVideoNewSharePicActivity.this, ForumActivity.class));
                                                } else if (objectType == 7) {
                                                    String intro = bannerInfo.getIntro();
                                                    LogUtils.d("要跳转的商城url:" + intro);
                                                    // Type 7 opens the shop with the banner's intro URL,
                                                    // falling back to this fixed mall address when intro
                                                    // is empty.
                                                    String mallUrl = "https://learn.example/H5/PttOrderNewH5/#/accessLogin";
                                                    if (!TextUtils.isEmpty(intro)) {
                                                        mallUrl = intro;
                                                    }
                                                    startActivity(new Intent(WatchVideoNewSharePicActivity.this, IntegralShopActivity.class)
                                                            .putExtra("url", mallUrl)
                                                    );
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(WatchVideoNewSharePicActivity.this, advertising.getMessage());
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

    @OnClick({R.id.iv_back_watch_video, R.id.rlt_use_video, R.id.rlt_use_audio, R.id.tv_exam_watch_video, R.id.tv_buy_course
            , R.id.iv_close_coupon, R.id.rlt_get_coupon, R.id.tv_buy_vip_for_free_course, R.id.iv_share_course_video})
    public void onViewClicked(View view) {
        // Rapid repeat taps on any of these views are ignored.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_watch_video:
                // Leaving starts the main screen first when it is not already on the stack, so
                // back never exits the app from here.
                if (!AppManager.hasActivity(MainActivity.class)) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.rlt_use_video:
                showVideo();
                break;
            case R.id.rlt_use_audio:
                showAudio();
                break;
            case R.id.tv_exam_watch_video:
                // Exam gating: finished exams open the exam screen. Live courses need a known
                // start time and then either the test time, or ten minutes after the live start
                // when no test time exists; upcoming lives are blocked; other courses need only
                // the test time, when one is set.
                if (isFinishExam) {
                    //已考试
                    startActivity(new Intent(this, ExamActivity.class)
                            .putExtra("merchandiseId", merchandiseId));
                } else {
                    if (living == 1 || living == 3) {
                        //正在直播
                        LogUtils.d("liveTime:" + liveTime);
                        if (TextUtils.isEmpty(liveTime)) {
                            ToastUtils.showLong("直播开始时间未知,不能考试");
                            return;
                        } else {
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            if (TextUtils.isEmpty(testStartTime)) {
                                //开课后十分钟才能开始考试,即liveTime后十分钟
                                Date parse = null;
                                try {
                                    parse = df.parse(liveTime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                long startTimeLong = parse.getTime();
                                long nowLong = System.currentTimeMillis();

                                // Example: a live start of 14:00:00 and a current time of 14:08:00
                                // gives 480000 ms, below 600000, so the toast shows; at 14:11:00
                                // the exam list opens.
                                long timeDistance = nowLong - startTimeLong;
                                if (timeDistance > 1000 * 60 * 10) {
                                    startActivity(new Intent(this, TestListActivity.class)
                                            .putExtra("merchandiseId", merchandiseId)
                                            .putExtra("liveBegin", liveTime));
                                } else {
                                    ToastUtils.showLong("课程开播后十分钟才能开始考试");
                                    return;
                                }
                            } else {
                                Date parse = null;
                                try {
                                    parse = df.parse(testStartTime);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                long startTimeLong = parse.getTime();
                                long nowLong = System.currentTimeMillis();
                                if (nowLong > startTimeLong) {
                                    startActivity(new Intent(this, TestListActivity.class)
                                            .putExtra("merchandiseId", merchandiseId)
                                            .putExtra("liveBegin", liveTime));
                                } else {
                                    ToastUtils.showLong(testStartTime + "才能开始考试");
                                    return;
                                }
                            }
                        }
                    } else if (living == 2) {
                        //直播预告
                        ToastUtils.showLong("直播还未开始,不能考试");
                        return;
                    } else {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        if (TextUtils.isEmpty(testStartTime)) {
                            startActivity(new Intent(this, TestListActivity.class)
                                    .putExtra("merchandiseId", merchandiseId)
                                    .putExtra("liveBegin", liveTime));
                        } else {
                            Date parse = null;
                            try {
                                parse = df.parse(testStartTime);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            long startTimeLong = parse.getTime();
                            long nowLong = System.currentTimeMillis();
                            if (nowLong > startTimeLong) {
                                startActivity(new Intent(this, TestListActivity.class)
                                        .putExtra("merchandiseId", merchandiseId)
                                        .putExtra("liveBegin", liveTime));
                            } else {
                                ToastUtils.showLong(testStartTime + "才能开始考试");
                                return;
                            }
                        }
                    }
                }
                break;
            case R.id.tv_buy_course:
                if (isSpecial == 1) {
                    //专题
                    startActivity(new Intent(this, BuySpecialActivity.class)
                            .putExtra("tagId", tagId)
                            .putExtra("amount", tagPrice)
                            .putExtra("name", tagName)
                            .putExtra("from", "course")
                            .putExtra("logo", logo));
                } else {
                    startActivity(new Intent(this, BuyCourseActivity.class)
                            .putExtra("id", merchandiseId + "")
                            .putExtra("amount", realPrice)
                            .putExtra("orderType", 1)
                            .putExtra("name", courseName)
                            .putExtra("teacher", teacherName)
                            .putExtra("logo", logo));
                }
                break;
            case R.id.iv_close_coupon:
                rltCourseCoupon.setVisibility(View.GONE);
                break;
            case R.id.rlt_get_coupon:
                startActivity(new Intent(this, CouponRuleActivity.class));
                break;
            case R.id.tv_buy_vip_for_free_course:
                startActivity(new Intent(WatchVideoNewSharePicActivity.this, VipRightsActivity.class));
                break;
            case R.id.iv_share_course_video:
                // Without a cached share image the URL is fetched first, and mHandler opens the
                // dialog once the bitmap is decoded.
                if (TextUtils.isEmpty(courseUrl)) {
                    getShareCourseImageUrl();
                } else {
                    showShareCourseDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the share dialog only while the activity is alive; isDestroyed exists only on API 17
     * and above, hence the version check. Saving needs storage permission and otherwise requests
     * it first. Both share buttons require a client that supports timeline sharing and tag the
     * share as a course share before sending.
     */
    private void showShareCourseDialog() {
        if (!this.isFinishing() && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
            ShareCourseDialog shareCourseDialog = new ShareCourseDialog(this, courseUrl);
            shareCourseDialog.show();
            shareCourseDialog.setOnClickListener(new ShareCourseDialog.OnShareCourseListener() {
                @Override
                public void onClickSave() {
                    if (TextUtils.isEmpty(courseUrl)) {
                        ToastUtils.showLong("正在获取课程图片,请稍后");
                    } else {
                        if (XXPermissions.isGranted(WatchVideoNewSharePicActivity.this, Permission.Group.STORAGE)) {
                            saveToPhone();
                        } else {
                            requestPermission();
                        }
                    }
                }

                @Override
                public void onClickShareWxFriend() {
                    // Scene 0 sends to a chat and scene 1 to the timeline, matching the SDK's
                    // scene constants.
                    if (api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
                        MyApplication.shareType = "course";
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

    /**
     * Requests MANAGE_EXTERNAL_STORAGE and saves the image only when every requested permission is
     * granted; a permanent denial is only logged.
     */
    private void requestPermission() {
        XXPermissions.with(WatchVideoNewSharePicActivity.this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            LogUtils.d("获取文件读写权限成功");
                            saveToPhone();
                        } else {
                            LogUtils.d("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            LogUtils.d("被永久拒绝授权，请手动授予权限");
                        } else {
                            ToastUtils.showLong("获取权限失败");
                        }
                    }
                });
    }

    /**
     * Sends the decoded share bitmap as an image message with a 100x150 thumbnail; nothing is sent
     * while the bitmap is still null. The current time in ms serves as the transaction id.
     */
    private void shareWxFriend(int type) {
        if (bmp != null) {
            WXImageObject imageObject = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            //设置缩略图
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 100, 150, true);
            msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = type;
            api.sendReq(req);
        }
    }

    /**
     * Restarts a stopped live player whenever the page returns; recorded-as-live is restarted at
     * the time elapsed since its start so it matches the live schedule.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d("WatchVideoNewActivity,onResume()");

        if (!isFirstIn && isLive) {
            if (videoLivePlayer != null) {
                if (living == 1) {
                    //正在直播
                    int currentState1 = videoLivePlayer.getCurrentState();
                    if (currentState1 != GSYVideoView.CURRENT_STATE_PLAYING) {
                        videoLivePlayer.startPlayLogic();
                    }
                } else if (living == 3) {
                    //录播转直播
                    int currentState1 = videoLivePlayer.getCurrentState();
                    LogUtils.d("onResume视频播放页videoLivePlayer:" + currentState1);
                    LogUtils.d("liveStartTime:" + liveStartTime + ",liveSpan:" + liveSpan);
                    if (currentState1 != GSYVideoView.CURRENT_STATE_PLAYING) {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = null;
                        try {
                            if (!TextUtils.isEmpty(liveStartTime)) {
                                parse = df.parse(liveStartTime);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (parse != null) {
                            long startTimeLong = parse.getTime();
                            long nowLong = System.currentTimeMillis();
                            long timeDistance = nowLong > startTimeLong ? nowLong - startTimeLong : 0;
                            videoLivePlayer.setSeekOnStart(timeDistance);
                            videoLivePlayer.startPlayLogic();
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends one study interval to the server. The interval's utc is videoFirstTime, and
     * videoSecondTime becomes the next start, so intervals chain without gaps. On-demand and
     * recorded-as-live report the position in seconds and skip the upload when it has not moved or
     * has passed the duration by more than 1 s. A stream that is live now reports the seconds
     * since liveTime instead. Content is "position|videoType", e.g. "125|2".
     */
    private void saveRecordStudy() {
        totalSecond = 0;
        //每次使用完都要置0
        if (videoFirstTime == 0) {
            // Without a known start, the interval is back-dated: at time 5000 with an interval of
            // 59 the utc becomes 4941.
            videoSecondTime = System.currentTimeMillis() / 1000;
            videoFirstTime = videoSecondTime - saveWatchVideoTimeParam.getInterval();
        }
        saveWatchVideoTimeParam.setUtc(videoFirstTime);
        videoFirstTime = videoSecondTime;
        if (living == 0) {
            //0点播
            if (lltVideoContainer.getVisibility() == View.VISIBLE) {
                //在显示视频播放
                if (videoPlayer != null) {
                    long currentPosition = videoPlayer.getGSYVideoManager().getCurrentPosition();
                    long currentPositionSec = currentPosition / 1000;

                    // An unchanged position means a paused player, so nothing is saved or sent.
                    if (videoLastPosition == currentPositionSec) {
                        return;
                    }
                    videoLastPosition = currentPositionSec;
                    LogUtils.d("会看的视频保存时观看的进度:" + currentPositionSec);
                    String content = currentPositionSec + "|" + videoType;
                    saveWatchVideoTimeParam.setContent(content);

                    if (courseLearnTime != null && courseLearnTimeDao != null) {
                        // After completion progress is stored as 0 so the next visit starts over;
                        // otherwise the exact position in ms is stored.
                        if (isPlayFinished) {
                            //播放完成,学习进度保存为0
                            studyProgressDB = 0L;
                            courseLearnTime.setStudyProgress(studyProgressDB);
                            courseLearnTimeDao.update(courseLearnTime);
                            isPlayFinished = false;
                        } else {
                            studyProgressDB = currentPosition;
                            courseLearnTime.setStudyProgress(studyProgressDB);
                            courseLearnTimeDao.update(courseLearnTime);
                        }
                        LogUtils.d("本地数据库保存视频播放进度");

                        // Duration is in seconds; for 600 s, positions beyond 601000 ms stop the
                        // upload, leaving 1 s of tolerance.
                        double mul = ArithUtil.mul(1000, saveWatchVideoTimeParam.getDuration());
                        LogUtils.d("currentPosition:" + currentPosition + ",总时长:" + mul);
                        if (currentPosition > (mul + 1000)) {
                            //保留一秒误差
                            LogUtils.d("进度超了总时长,停止上传数据");
                            return;
                        }
                    }
                }
            } else {
                //显示音频
                if (lltAudioContainer != null && lltAudioContainer.getVisibility() == View.VISIBLE) {
                    //在播放音频
                    if (audioPlayer != null) {
                        long currentPosition = audioPlayer.getGSYVideoManager().getCurrentPosition();
                        long currentPositionSec = currentPosition / 1000;
                        if (videoLastPosition == currentPositionSec) {
                            return;
                        }
                        videoLastPosition = currentPositionSec;

                        LogUtils.d("会看的视频保存时观看的进度:" + currentPositionSec);
                        String content = currentPositionSec + "|" + videoType;
                        saveWatchVideoTimeParam.setContent(content);

                        if (courseLearnTime != null && courseLearnTimeDao != null) {
                            //本地学习进度
                            if (isPlayFinished) {
                                //播放完成,学习进度保存为0
                                studyProgressDB = 0L;
                                courseLearnTime.setStudyProgress(studyProgressDB);
                                courseLearnTimeDao.update(courseLearnTime);
                                isPlayFinished = false;
                            } else {
                                studyProgressDB = currentPosition;
                                courseLearnTime.setStudyProgress(studyProgressDB);
                                courseLearnTimeDao.update(courseLearnTime);
                            }
                            LogUtils.d("本地数据库保存视频播放进度");
                        }

                        double mul = ArithUtil.mul(1000, saveWatchVideoTimeParam.getDuration());
                        LogUtils.d("currentPosition:" + currentPosition + ",总时长:" + mul);
                        if (currentPosition > (mul + 1000)) {
                            //保留一秒误差
                            LogUtils.d("进度超了总时长,停止上传数据");
                            return;
                        }
                    }
                }
            }
        } else if (living == 1) {
            //直播正在播放
            DateFormat simpleDateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long playDuration = 0;
            try {
                long liveTimeLong = simpleDateformat.parse(liveTime).getTime();
                long nowLong = System.currentTimeMillis();
                // Example: a live start of 19:00:00 and a current time of 19:05:00 gives 300, sent
                // as "300|1".
                playDuration = (nowLong - liveTimeLong) / 1000;
                String content = playDuration + "|" + videoType;
                saveWatchVideoTimeParam.setContent(content);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (living == 3) {
            //录播转直播正在播放
            EmptyControlVideo emptyControlVideo = videoLivePlayer;
            if (emptyControlVideo == null) {
                return;
            }
            long currentPosition = emptyControlVideo.getGSYVideoManager().getCurrentPosition();
            long currentPositionSec = currentPosition / 1000;
            if (videoLastPosition == currentPositionSec) {
                return;
            }
            videoLastPosition = currentPositionSec;
            String content = currentPositionSec + "|" + videoType;
            LogUtils.d("录播转直播的播放进度:" + currentPositionSec);
            saveWatchVideoTimeParam.setContent(content);

            double mul = ArithUtil.mul(1000, saveWatchVideoTimeParam.getDuration());
            LogUtils.d("录播转直播currentPosition:" + currentPosition + ",总时长:" + mul);
            if (currentPosition > (mul + 1000)) {
                //保留一秒误差
                LogUtils.d("进度超了总时长,停止上传数据");
                return;
            }
        }
        String saveWatchVideoTimeParamStr = new Gson().toJson(saveWatchVideoTimeParam);
        LogUtils.d("保存学习情况的请求参数:" + saveWatchVideoTimeParamStr);
        String url = "https://learn.example:8021/api/Study/O02";
        OkGo.<String>post(url).tag(this).headers("token", token).headers("phonemodel", phonemodel).upJson(saveWatchVideoTimeParamStr).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("记录学习情况:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            // On success the data field carries the view count; "0" or an empty
                            // value hides the counter.
                            String watchCountStr = commonResponse.getData();
                            if (tvWatchTimes != null) {
                                if (!TextUtils.isEmpty(watchCountStr)) {
                                    if ("0".equals(watchCountStr)) {
                                        tvWatchTimes.setVisibility(View.GONE);
                                    } else {
                                        tvWatchTimes.setVisibility(View.VISIBLE);
                                        tvWatchTimes.setText(watchCountStr);
                                    }
                                } else {
                                    tvWatchTimes.setVisibility(View.GONE);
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
     * Counts one view of the course; it runs on each getCourse pass that reaches a playable state,
     * and code 3 is only logged.
     */
    private void addWatchTimes() {
        String url = "https://learn.example:8021/api/Study/S012?merchandiseId=" + merchandiseId;
        LogUtils.d("保存观看次数的url:" + url);
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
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
     * Reads the user's status for this course; LogTestPaperType 1 marks the exam as taken and
     * relabels the exam button. onEvent calls it again after evaluate and exam-count events.
     */
    private void getCollectEvaluateStatus() {
        String url = "https://learn.example:8021/api/Study/S058?merchandiseId=" + merchandiseId;
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取收藏,评价等状态:" + response.body());
                    CollectEvaluateStatus collectEvaluateStatus = new Gson().fromJson(response.body(), CollectEvaluateStatus.class);
                    if (collectEvaluateStatus != null) {
                        int code = collectEvaluateStatus.getCode();
                        if (code == 0) {
                            CollectEvaluateStatus.DataBean data = collectEvaluateStatus.getData();
                            if (data != null) {
                                int logTestPaperType = data.getLogTestPaperType();
                                if (logTestPaperType == 1) {
                                    tvExam.setText("已考试");
                                    isFinishExam = true;
                                }
                            }
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(WatchVideoNewSharePicActivity.this, collectEvaluateStatus.getMessage());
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending requests tagged with this activity are cancelled first.
        OkGo.getInstance().cancelTag(this);
        if (instence == this) {
            instence = null;
        }
        // Without a pending paused interval, the time since the interval start is measured now,
        // e.g. a start of 1000 and a destroy at 1030 gives 30 s.
        if (totalSecond == 0) {
            videoSecondTime = System.currentTimeMillis() / 1000;
            totalSecond = videoSecondTime - videoFirstTime;
        }
        LogUtils.d("观看视频:onDestroy(),totalSecond:" + totalSecond);
        // Only intervals under 61 s are flushed here, and a zero start yields a huge value that
        // falls outside this range.
        if (totalSecond > 0 && totalSecond < 61) {
            saveWatchVideoTimeParam.setInterval(totalSecond);
            saveRecordStudy();
        }

        if (studyTime == null) {
            studyTime = new StudyTime(null, accId, merchandiseId, millisUntilFinishedTime);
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
        // Players are released before the orientation listener, the bitmap, the handler messages,
        // the EventBus registration and both timers are dropped.
        GSYVideoManager.releaseAllVideos();

        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        if (bmp != null) {
            bmp.recycle();
        }

        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);

        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        if (runnableGetLive != null) {
            handlerGetLive.removeCallbacks(runnableGetLive);
        }

        ContentTableDao contentTableDao = EntityManager.getInstance().getContentTableDao();
        ContentTable contentTable = new ContentTable();
        contentTable.setContentId(merchandiseId + "");
        contentTable.setContentName(courseName);

        contentTable.setAccountId(accId);
        contentTable.setCategory("course");
        contentTable.setCompanyId(companyId);
        leaveTimeMills = System.currentTimeMillis();
        // Stay length goes into both rows as seconds with three decimals, e.g. 12345 ms becomes
        // 12.345.
        long stayTimeMills = (leaveTimeMills - inTimeMills);
        contentTable.setTimestamp(leaveTimeMills / 1000 + "");

        double liveDuration = ArithUtil.div(stayTimeMills, 1000, 3);
        contentTable.setSecond(liveDuration + "");
        contentTable.setRemark("");
        contentTable.setLifeId(MyApplication.lifeId);
        contentTableDao.insert(contentTable);

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("课程播放");
        pageTable.setPageId("8");
        pageTable.setIdentification("player");
        pageTable.setClassName("WatchVideoNewActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        pageTable.setTimestamp(leaveTimeMills / 1000 + "");
        pageTable.setSecond(liveDuration + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    /**
     * Runs on the worker thread started by the share-URL requests; it downloads and decodes the
     * image into bmp with a blocking connection, then messages mHandler. An IO failure posts a
     * toast and dismisses the progress dialog on the main thread.
     */
    private void decodeUriAsBitmapFromNet(final String url) {
        URL imgUrl = null;
        try {
            imgUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) imgUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            mHandler.sendEmptyMessage(WHAT_COMM);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    ToastUtils.showLong("获取分享图片失败");
                }
            });
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread,
     * where dismissing the dialog and showing the share dialog are allowed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_COMM) {
                dismissProgressDialog();
                showShareCourseDialog();
            }
        }
    };

    /**
     * Fetches the share image URL, then decodes it on a new thread. The progress dialog is
     * dismissed on every error or empty path here; on success mHandler dismisses it after
     * decoding.
     */
    private void getShareCourseImageUrl() {
        String url = "https://learn.example:8021/api/Study/S046?merchandiseId=" + merchandiseId;
        LogUtils.d("获取课程分享的图片链接url:" + url);
        showProgressDialog("正在获取分享链接");
        OkGo.<String>post(url).tag(this)
                .headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取课程分享的图片:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            String result = commonResponse.getData();
                            if (!TextUtils.isEmpty(result)) {
                                courseUrl = result;
                                //首先下载图片
                                new Thread(new Runnable() {

                                    @Override
                                    public void run() {
                                        decodeUriAsBitmapFromNet(courseUrl);
                                    }
                                }).start();
                            } else {
                                dismissProgressDialog();
                            }
                        } else if (code == 3) {
                            dismissProgressDialog();
                            ReLoginUtils.needReLogin(WatchVideoNewSharePicActivity.this, commonResponse.getMessage());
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
                LogUtils.d("课程信息onError:" + response.body());
            }
        });
    }

    /**
     * Same flow as getShareCourseImageUrl, but it asks for the generated share link.
     */
    private void getShareCourseUrl() {
        String url = "https://learn.example:8021/api/Study/MerchandiseShareGenerateLink?merchandiseId=" + merchandiseId;
        LogUtils.d("获取课程分享的链接url:" + url);
        showProgressDialog("正在获取分享链接");
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取课程分享的图片:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            String result = commonResponse.getData();
                            if (!TextUtils.isEmpty(result)) {
                                courseUrl = result;
                                //首先下载图片
                                new Thread(new Runnable() {

                                    @Override
                                    public void run() {
                                        decodeUriAsBitmapFromNet(courseUrl);
                                    }
                                }).start();
                            }
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(WatchVideoNewSharePicActivity.this, commonResponse.getMessage());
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
                LogUtils.d("课程信息onError:" + response.body());
            }
        });
    }

    /**
     * Share-type picker; only the timeline button dismisses the dialog after sending.
     */
    private void showSelectDialog() {
        ShareTypeSelectDialog shareTypeSelectDialog = new ShareTypeSelectDialog(this);
        shareTypeSelectDialog.show();
        shareTypeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
            @Override
            public void onClickShareWxFriend() {
                if (api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.TIMELINE_SUPPORTED_SDK_INT) {
                    MyApplication.shareType = "course";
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
                    shareTypeSelectDialog.dismiss();
                } else {
                    ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                }
            }
        });
    }

    /**
     * Static handle to the running instance, set in initData and cleared in onDestroy.
     */
    public static WatchVideoNewSharePicActivity instence;

    /**
     * Redeems the free chance: a course with a tag id redeems the whole bundle with type 3,
     * otherwise the single course with type 1 and tag "0". Success reloads the course so the
     * gating is worked out again.
     */
    private void getFreeCourse() {
        FreeWatchParam freeWatchParam = new FreeWatchParam();
        if (!TextUtils.isEmpty(tagId)) {
            freeWatchParam.setFreeType(3);
            freeWatchParam.setTagId(tagId);
            freeWatchParam.setMerchandiseId(merchandiseId);
            freeWatchParam.setEbookId("0");
        } else {
            freeWatchParam.setFreeType(1);
            freeWatchParam.setMerchandiseId(merchandiseId);
            freeWatchParam.setTagId("0");
            freeWatchParam.setEbookId("0");
        }
        String freeWatchParamStr = new Gson().toJson(freeWatchParam);
        LogUtils.d("获取免费课程或专题:" + freeWatchParamStr);
        String url = "https://learn.example:8021/api/Member/SingleFreeAdd0418";
        OkGo.<String>post(url).tag(this).headers("token", token).upJson(freeWatchParamStr).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取免费课程:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        if (code == 0) {
                            ToastUtils.showLong("您已兑换成功,可以免费观看");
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
     * Fetches member info by account id without a token. It stores IS_VIP and MEMBER_LEVEL in
     * preferences, where getCourse later reads MEMBER_LEVEL, and picks buyVipUrl and jumpCard.
     */
    private void checkIsVip() {
        String url = "https://member.learn.example:8555/api/Member/MemberInfoNoToken?PttAccountId=" + SPUtils.getString(this, "ACC_ID", "");
        OkGo.<String>post(url).tag(this).execute(new StringCallback() {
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
                                int state = data.getState();

                                SPUtils.putInt(WatchVideoNewSharePicActivity.this, "IS_VIP", state);
                                IsVip.DataBean.HomeMemberInfoBean homeMemberInfo = data.getHomeMemberInfo();
                                String memberEndDate = data.getMemberEndDate();
                                String firstUrl = data.getFirstUrl();
                                jumpCard = data.getJumpCard();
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
                                int memberLevel = data.getMemberLevel();
                                SPUtils.putInt(WatchVideoNewSharePicActivity.this, "MEMBER_LEVEL", memberLevel);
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
     * Downloads the share image with OkGo's file callback into its default download folder, then
     * asks the media scanner to index the saved file.
     */
    private void saveToPhone() {
        showProgressDialog("正在保存图片");
        OkGo.<File>get(courseUrl).tag(this).execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                String absolutePath = response.body().getAbsolutePath();
                LogUtils.d("保存图片:成功");
                if (response != null && response.isSuccessful()) {
                    dismissProgressDialog();
                    ToastUtils.showLong("图片保存成功,保存在" + absolutePath);
                    updatePhotoMedia(new File(absolutePath), WatchVideoNewSharePicActivity.this);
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
                LogUtils.d("下载证书图片onError:" + String.valueOf(response.body()));
            }
        });
    }

    //通知相册扫描新保存的图片
    private static void updatePhotoMedia(File file, Context context) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }

    /**
     * Switches the visible tab to video. For on-demand courses whose video has not been prepared,
     * it pauses the audio player and clears both play flags.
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
        if (!isLive && !isVideoPlay) {
            if (audioPlayer != null) {
                audioPlayer.getCurrentPlayer().onVideoPause();
            }
            isVideoPlay = false;
            isAudioPlay = false;
        }
    }

    /**
     * Switches to the audio tab. For on-demand courses it pauses the video player and loads the
     * audio cover the first time the tab opens.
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
                videoPlayer.getCurrentPlayer().onVideoPause();
            }
            if (isFirstOpenAudio && audioPlayer != null) {
                audioPlayer.loadCoverImage(logo, R.mipmap.ic_splash_logo);
                isFirstOpenAudio = false;
            }
            isVideoPlay = false;
            isAudioPlay = false;
        }
    }

    /**
     * Counts down the remaining coupon time in 1 s ticks, writing each remaining value back and
     * refreshing the label. At the end it claims the coupon, after a 10 s delay when
     * couponActivityId is still empty.
     */
    private void setCountDown() {
        countDownTimer = new CountDownTimer(millisUntilFinishedTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                millisUntilFinishedTime = millisUntilFinished;
                setLeaveTime();
            }

            @Override
            public void onFinish() {
                LogUtils.d("倒计时结束totalTime:" + millisUntilFinishedTime);
                tvResidueTime.setVisibility(View.GONE);
                if (TextUtils.isEmpty(couponActivityId)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            saveCoupon();
                        }
                    }, 10000);
                } else {
                    saveCoupon();
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * The timer is discarded rather than paused; setCountDown builds a new one from the saved
     * remaining ms.
     */
    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Checks the course coupon. A claimed coupon shows its amount; an unclaimed one is claimed at
     * once when the learned time already exceeds jumpMinutes. Otherwise the countdown is seeded
     * from the saved row, or from jumpMinutes when none exists. Example: jumpMinutes 30 and
     * alreadyLearnTime "2000" exceed 1800 s, so saveCoupon runs; with no history the countdown
     * starts at 1800000 ms.
     */
    private void getHasCoupon(String alreadyLearnTime) {
        String url = "https://learn.example:8021/api/Study/CouponGet?merchandiseId=" + merchandiseId;
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("是否有优惠券:" + response.body());
                    CouponGet couponGet = new Gson().fromJson(response.body(), CouponGet.class);
                    if (couponGet != null) {
                        int code = couponGet.getCode();
                        if (code == 0) {
                            CouponGet.DataBean data = couponGet.getData();
                            if (data != null) {
                                rltCourseCoupon.setVisibility(View.VISIBLE);
                                int isGet = data.getIsGet();
                                discount = data.getDiscount();
                                if (isGet == 1) {
                                    //已领取
                                    couponVisiable = false;
                                    tvResidueTime.setVisibility(View.GONE);
                                    tvAlreadyGetCoupon.setVisibility(View.VISIBLE);
                                    tvCouponAmount.setText("¥" + discount);
                                } else if (isGet == 0) {
                                    //未领取
                                    couponActivityId = data.getCouponActivityId();
                                    int jumpMinutes = data.getJumpMinutes();
                                    if (!TextUtils.isEmpty(alreadyLearnTime)
                                            && jumpMinutes * 60 < Double.parseDouble(alreadyLearnTime)) {
                                        //已学时长足够,直接领券
                                        saveCoupon();
                                        return;
                                    }
                                    tvCouponAmount.setText("¥ ???");
                                    tvResidueTime.setVisibility(View.VISIBLE);
                                    studyTimeDao = EntityManager.getInstance().getStudyTimeDao();
                                    studyTime = studyTimeDao
                                            .queryBuilder()
                                            .where(StudyTimeDao.Properties.AccId.eq(accId))
                                            .where(StudyTimeDao.Properties.CourseId.eq(merchandiseId))
                                            .build().unique();
                                    if (studyTime != null) {
                                        studyTimeDB = studyTime.getStudyTime();
                                        LogUtils.d("课程" + merchandiseId + ",剩余需要学习时长:" + String.valueOf(studyTimeDB));
                                        LogUtils.d(studyTime.toString());
                                        if (studyTimeDB != null) {
                                            millisUntilFinishedTime = studyTimeDB;
                                        } else {
                                            LogUtils.d("该课程未保存学习时长,studyTimeDB == null");
                                            millisUntilFinishedTime = jumpMinutes * 60000;
                                        }
                                    } else {
                                        millisUntilFinishedTime = jumpMinutes * 60000;
                                        LogUtils.d("该课程未保存学习时长");
                                    }
                                    LogUtils.d("millisUntilFinishedTime:" + millisUntilFinishedTime);

                                    // Less than a second left counts as finished, so the coupon is
                                    // claimed without starting a countdown.
                                    if (millisUntilFinishedTime < 1000) {
                                        couponVisiable = false;
                                        saveCoupon();
                                    } else {
                                        couponVisiable = true;
                                        setLeaveTime();
                                    }
                                }
                            } else {
                                //无优惠券
                                rltCourseCoupon.setVisibility(View.GONE);
                                couponVisiable = false;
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the screen that uses request code 319 with result 320 reloads the course.
        if (requestCode == 319 && resultCode == 320) {
            LogUtils.d("更新课程信息");
            getCourse();
        }
    }

    /**
     * Asks whether a free course remains: bundles query type 3 with the tag id, single courses
     * type 1 with "0". A "1" answer shows the tip in place of the buy button and, when there is no
     * preview time, offers the redeem dialog at once.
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
        String hasFreeParamStr = new Gson().toJson(hasFreeParam);
        LogUtils.d("是否有免费看一堂课的机会参数:" + hasFreeParamStr);
        String url = "https://learn.example:8021/api/Member/IsHaveFree0418";
        OkGo.<String>post(url).tag(this).headers("token", token).upJson(hasFreeParamStr).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("是否有免费看一堂课的机会:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        if (commonResponse.getCode() == 0) {
                            if ("1".equals(commonResponse.getData())) {
                                hasFreeChance = true;
                                tvFreeChanceTip.setVisibility(View.VISIBLE);
                                tvBuyCourse.setVisibility(View.GONE);
                                if (isSpecial == 1) {
                                    tvFreeChanceTip.setText("本专题你可以免费听课1堂,加入会员解锁全部内容");
                                } else {
                                    tvFreeChanceTip.setText("你可以免费听课1堂,加入会员解锁全部内容");
                                }
                                if (canWatchTime == 0) {
                                    FreeCourseDialog freeCourseDialog = new FreeCourseDialog(WatchVideoNewSharePicActivity.this);
                                    freeCourseDialog.setOnClickListener(new FreeCourseDialog.OnClickListener() {
                                        @Override
                                        public void onClick() {
                                            getFreeCourse();
                                        }
                                    });
                                    freeCourseDialog.show();
                                }
                            } else {
                                hasFreeChance = false;
                                tvFreeChanceTip.setVisibility(View.GONE);
                                tvBuyCourse.setVisibility(View.VISIBLE);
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
                LogUtils.d("是否有免费看一堂课的机会onError:" + response.body());
            }
        });
    }

    //以时:分:秒显示领券剩余时间
    private void setLeaveTime() {
        LogUtils.d("setLeaveTime(毫秒):" + millisUntilFinishedTime);
        // Example: 3725000 ms gives 1 hour, (3725000 - 3600000) / 60000 = 2 minutes and 3725 -
        // 3600 - 120 = 5 seconds, shown as "01:02:05"; single digits get a leading zero.
        long hours = millisUntilFinishedTime / 3600000;
        long minutes = (millisUntilFinishedTime - 3600000 * hours) / 60000;
        long seconds = millisUntilFinishedTime / 1000 - hours * 60 * 60 - 60 * minutes;
        if (hours < 10) {
            if (minutes < 10) {
                if (seconds < 10) {
                    tvResidueTime.setText("0" + hours + ":0" + minutes + ":0" + seconds);
                } else {
                    tvResidueTime.setText("0" + hours + ":0" + minutes + ":" + seconds);
                }
            } else if (seconds < 10) {
                tvResidueTime.setText("0" + hours + ":" + minutes + ":0" + seconds);
            } else {
                tvResidueTime.setText("0" + hours + ":" + minutes + ":" + seconds);
            }
        } else if (minutes < 10) {
            if (seconds < 10) {
                tvResidueTime.setText(hours + ":0" + minutes + ":0" + seconds);
            } else {
                tvResidueTime.setText(hours + ":0" + minutes + ":" + seconds);
            }
        } else if (seconds < 10) {
            tvResidueTime.setText(hours + ":" + minutes + ":0" + seconds);
        } else {
            tvResidueTime.setText(hours + ":" + minutes + ":" + seconds);
        }
    }

    /**
     * Claims the coupon for the saved campaign id; success shows the amount, reveals the coupon
     * bar, hides the countdown and stops the timer.
     */
    private void saveCoupon() {
        String url = "https://learn.example:8021/api/Study/CouponAdd?couponActivityId=" + couponActivityId
                + "&merchandiseId=" + merchandiseId;
        LogUtils.d("保存代金券的url:" + url);
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("保存代金券:" + response.body());
                    CouponAdd couponAdd = new Gson().fromJson(response.body(), CouponAdd.class);
                    if (couponAdd != null) {
                        if (couponAdd.getCode() == 0) {
                            tvAlreadyGetCoupon.setVisibility(View.VISIBLE);
                            tvCouponAmount.setText("¥" + discount);
                            if (rltCourseCoupon.getVisibility() == View.GONE) {
                                rltCourseCoupon.setVisibility(View.VISIBLE);
                            }
                            if (tvResidueTime.getVisibility() == View.VISIBLE) {
                                tvResidueTime.setVisibility(View.GONE);
                            }
                            stopTimer();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // "refreshCourse" reloads the course, for example when a live stream starts;
        // "evaluateSuccess" and "changExamCount" refresh the exam status.
        if (!TextUtils.isEmpty(event)) {
            if ("refreshCourse".equals(event)) {
                LogUtils.d("观看视频页面刷新课程,比如课程从未开始直播到直播开始");
                getCourse();
            } else if ("evaluateSuccess".equals(event)) {
                getCollectEvaluateStatus();
            } else if ("changExamCount".equals(event)) {
                getCollectEvaluateStatus();
            }
        }
    }

    /**
     * Asks whether the stream has started; a "1" answer stops the 30-second poll and reloads the
     * course, which then treats it as living 1.
     */
    private void checkIsStartLive() {
        String url = "https://learn.example:8021/api/Study/L04?streamKey=" + liveID;
        LogUtils.d("检测直播流是否开播url:" + url);
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("检测直播流是否开播:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        if (commonResponse.getCode() == 0) {
                            if ("1".equals(commonResponse.getData())) {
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first restores portrait and leaves window fullscreen; only when no fullscreen
            // was open does it leave the page, starting the main screen if needed.
            if (orientationUtils != null) {
                orientationUtils.backToProtVideo();
            }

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
     * Serves the fragments list to the pager. The resume-only-current behaviour keeps offscreen
     * pages below RESUMED, and titles are null because the radio group labels the tabs.
     */
    public class VideoVpAdapter extends FragmentPagerAdapter {

        public VideoVpAdapter(FragmentManager fm) {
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
            return null;
        }
    }
}

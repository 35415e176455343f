/*
 * Shows a tag's training camp or column page as one list of member-area groups, topped by a header
 * with a banner carousel, a latest-update card and a list of column courses. onCreate binds views,
 * sets a vertical layout manager and calls initData. initData reads the tagId and title extras and
 * the saved token, creates the main adapter and attaches the header through initHead. It then
 * starts two POST requests tagged with this activity: getData fills the card, the course list and
 * the main rows, and getTopBanner fills the carousel. Both parse JSON with Gson and act only on a
 * code of 0; the card's click target is the merchandiseIdLatestUpdate field written by getData,
 * and onDestroy cancels pending requests by tag.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.VipTopBanner;
import com.mimevia.pttlearn.bean.VipTrainingCamp;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.vip.BuySpecialActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.mimevia.pttlearn.ui.adapter.ImageAdapter;
import com.mimevia.pttlearn.ui.adapter.TrainingTopRvAdapter;
import com.mimevia.pttlearn.ui.adapter.VipZoneTrainingRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.MyRecyclerView;
import com.mimevia.pttlearn.view.dialog.BuyVipTipDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练营或专栏
 */
public class TrainingCampActivity extends BaseActivity {

    /**
     * Bound in onCreate; holds vipZoneTrainingRvAdapter and, through it, the header view built in
     * initHead.
     */
    @BindView(R.id.rv_training_camp)
    RecyclerView rvTrainingCamp;
    /**
     * Created empty in initData and must exist before initHead runs, because initHead adds the
     * header to it; getData later gives it the member-area groups.
     */
    private VipZoneTrainingRvAdapter vipZoneTrainingRvAdapter;
    //轮播图
    private Banner bannerVipFragmentTop;
    //轮播图url集合
    private List<String> bannerImgs;

    //token
    private String token;
    //头部视图的控件
    //最新更新的训练营
    private LinearLayout lltLatestVipTrainingCourse;
    //更新时间
    private TextView tvUpdateTimeVipTraining;
    //训练营的logo
    private ImageView ivLogoVipTrainingTop;
    //训练营课程名称
    private TextView tvTitleVipTrainingTop;
    //专题名称
    private TextView tvTrainingNameVipTrainingTop;
    //该专题的所有课程集合
    private MyRecyclerView rvVipTrainingTop;
    //最新更新的id
    private int merchandiseIdLatestUpdate;
    /**
     * Shows the title extra passed in by the caller.
     */
    @BindView(R.id.tv_title_training_camp)
    TextView tvTitleTrainingCamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_camp);
        //初始化沉浸式
        initImmersionBar();
        // Must run before the next two steps, since both the layout manager call and initData use
        // the bound rvTrainingCamp and tvTitleTrainingCamp.
        ButterKnife.bind(this);
        rvTrainingCamp.setLayoutManager(new LinearLayoutManager(this));
        initData();
    }

    /**
     * Sets up the adapter and its listener before the header and both requests, because the header
     * is attached to this adapter and the responses write into header views.
     */
    private void initData() {
        Intent intent = getIntent();
        // A missing extra gives tagId 0, which is still sent to both endpoints as the tagId query
        // value.
        int tagId = intent.getIntExtra("tagId", 0);
        String title = intent.getStringExtra("title");
        tvTitleTrainingCamp.setText(title);
        // An empty token means no login; it is still sent as the request header, and the banner
        // tap handler checks it.
        token = SPUtils.getString(TrainingCampActivity.this, "TOKEN", "");
        // Filled by getTopBanner and handed to the carousel's ImageAdapter.
        bannerImgs = new ArrayList<>();
        //根据tagId获取展示的内容
        String url = "https://app.example:8021/api/Member/MemberMerchandiseInfoGet0418?tagId=" + tagId;
        // Starts with no rows, so only the header shows until getData calls setNewData.
        vipZoneTrainingRvAdapter = new VipZoneTrainingRvAdapter(null);
        rvTrainingCamp.setAdapter(vipZoneTrainingRvAdapter);
        //item子控件点击事件
        vipZoneTrainingRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps within the BtnFastClickUtils interval are ignored.
                if (!BtnFastClickUtils.isFastClick()) {
                    // The cast holds because the only data ever set on this adapter is getData's
                    // member-area list.
                    VipTrainingCamp.DataBean.MemberAreaResultBean memberAreaResultBean = (VipTrainingCamp.DataBean.MemberAreaResultBean) adapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.tv_watch_more_vip_zone:
                            //跳转到查看更多
                            if (memberAreaResultBean != null) {
                                // Opens the group's topic page with its tagId and tagName; unlike
                                // the header course buttons, no page extra is sent.
                                startActivity(new Intent(TrainingCampActivity.this, SpecialSubjectDetailNewActivity.class)
                                        .putExtra("tagId", memberAreaResultBean.getTagId())
                                        .putExtra("tagName", memberAreaResultBean.getTagName()));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // initHead must come before the requests, since their callbacks write into the header
        // views it looks up.
        initHead();
        getData(url);
        getTopBanner(tagId);

    }

    //头部视图
    private void initHead() {
        // Inflated against the list's parent only for layout params; attachToRoot is false because
        // the adapter, not the parent, holds the header.
        View headerView = getLayoutInflater().inflate(R.layout.layout_vip_training_camp_top, (ViewGroup) rvTrainingCamp.getParent(), false);
        //顶部轮播图
        bannerVipFragmentTop = headerView.findViewById(R.id.banner_vip_fragment_top);
        //最新更新的视频信息
        lltLatestVipTrainingCourse = headerView.findViewById(R.id.llt_latest_vip_training_course);
        //更新时间
        tvUpdateTimeVipTraining = headerView.findViewById(R.id.tv_update_time_vip_training);
        //专栏的logo
        ivLogoVipTrainingTop = headerView.findViewById(R.id.iv_logo_vip_training_top);
        //专栏课程名称
        tvTitleVipTrainingTop = headerView.findViewById(R.id.tv_title_vip_training_top);
        //专栏名称
        tvTrainingNameVipTrainingTop = headerView.findViewById(R.id.tv_training_name_vip_training_top);
        //专栏所有内容展示
        rvVipTrainingTop = headerView.findViewById(R.id.rv_vip_training_top);

        //查看最近更新的视频
        lltLatestVipTrainingCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BtnFastClickUtils.isFastClick()) {
                    // Sends merchandiseIdLatestUpdate as last set by getData; before that response
                    // arrives it is still 0.
                    startActivity(new Intent(TrainingCampActivity.this, WatchVideoNewActivity.class)
                            .putExtra("merchandiseId", merchandiseIdLatestUpdate));
                }
            }
        });

        //添加头布局
        vipZoneTrainingRvAdapter.addHeaderView(headerView);
    }

    //根据tagId获取顶部轮播图
    private void getTopBanner(int tagId) {
        // Tagged with the activity so onDestroy can cancel it; the token travels in the token
        // header.
        PostRequest<String> postRequest = OkGo.<String>post("https://app.example:8021/api/Member/ShowPicAll?tagId=" + tagId).tag(this);
        postRequest.headers("token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed only for a successful HTTP response; network failures go to
                // onError, which just logs.
                if (response.isSuccessful()) {
                    //轮播图数据
                    String topBannerVipZone = response.body();
                    LogUtils.d("会员专区顶部轮播图:" + topBannerVipZone);
                    Gson gson = new Gson();
                    // Gson returns null for an empty body, which the next check skips.
                    VipTopBanner vipTopBanner = gson.fromJson(topBannerVipZone, VipTopBanner.class);
                    if (vipTopBanner != null) {
                        int code = vipTopBanner.getCode();
                        // A code of 0 means success; any other code shows the server's message as
                        // a long toast.
                        if (code == 0) {
                            List<VipTopBanner.DataBean> dataBeans = vipTopBanner.getData();
                            // A missing or empty list hides the carousel instead of leaving an
                            // empty banner.
                            if (dataBeans != null && dataBeans.size() > 0) {
                                bannerVipFragmentTop.setVisibility(View.VISIBLE);
                                for (int i = 0; i < dataBeans.size(); i++) {
                                    String shp_url = dataBeans.get(i).getShp_Url();
                                    // Appended to the list created in initData, in the same order
                                    // as dataBeans, so a banner position indexes both lists alike.
                                    bannerImgs.add(shp_url);
                                }
                                //初始化轮播图
                                bannerVipFragmentTop.setAdapter(new ImageAdapter(bannerImgs, TrainingCampActivity.this))
                                        .addBannerLifecycleObserver(TrainingCampActivity.this).setIndicator(new CircleIndicator(TrainingCampActivity.this));
                                //轮播图点击事件
                                bannerVipFragmentTop.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object data, int position) {
                                        //点击某张图片
                                        if (!BtnFastClickUtils.isFastClick()) {
                                            // A banner tap needs a login: with no saved token
                                            // ReLoginUtils prompts the user and no page opens.
                                            if (TextUtils.isEmpty(token)) {
                                                ReLoginUtils.needReLogin(TrainingCampActivity.this, "请先登录");
                                                return;
                                            }
                                            VipTopBanner.DataBean dataBean = dataBeans.get(position);
                                            // Obj_Type picks the target: 1 opens a video by
                                            // Obj_ID, 2 a web page from Shp_Intro, 3 sign-in, 4
                                            // invite gift, 5 a topic, 6 the forum; any other value
                                            // does nothing. For type 5 the id goes out as a
                                            // string, so Obj_ID 12 sends tagId "12".
                                            int objType = dataBean.getObj_Type();
                                            //视频跳转
                                            if (objType == 1) {
                                                int merchandiseId = dataBean.getObj_ID();
                                                startActivity(new Intent(TrainingCampActivity.this, WatchVideoNewActivity.class)
                                                        .putExtra("merchandiseId", merchandiseId));
                                            } else if (objType == 2) {
                                                //web内容
                                                String shp_IntroUrl = dataBean.getShp_Intro();
                                                startActivity(new Intent(TrainingCampActivity.this, WatchWebActivity.class)
                                                        .putExtra("introUrl", shp_IntroUrl));
                                            } else if (objType == 3) {
                                                //跳转签到
                                                startActivity(new Intent(TrainingCampActivity.this, SignInActivity.class));
                                            } else if (objType == 4) {
                                                //跳转邀请有礼
                                                startActivity(new Intent(TrainingCampActivity.this, InviteGiftActivity.class));
                                            } else if (objType == 5) {
                                                //专题
                                                startActivity(new Intent(TrainingCampActivity.this, SpecialSubjectDetailNewActivity.class)
                                                        .putExtra("tagId", dataBean.getObj_ID() + ""));
                                            } else if (objType == 6) {
                                                //跳转论坛
                                                startActivity(new Intent(TrainingCampActivity.this, ForumActivity.class));
                                            }
                                        }

                                    }
                                });
                            } else {
                                bannerVipFragmentTop.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtils.showLong(vipTopBanner.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only logged; the carousel's visibility is left as the layout set it.
                LogUtils.d("会员专区顶部轮播图onError:" + response.body());
            }
        });
    }

    /**
     * Back finishes the activity; the share case takes no action, and fast repeated taps are
     * ignored.
     */
    @OnClick({R.id.iv_back_camp, R.id.iv_share_training_camp})
    public void onClick(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_camp:
                    finish();
                    break;
                case R.id.iv_share_training_camp:
                    break;
                default:
                    break;
            }
        }
    }

    //根据tagId获取训练营或专栏的内容
    private void getData(String url) {
        // Uses the same tag and token header as getTopBanner, so one cancelTag in onDestroy stops
        // both requests.
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.headers("token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String trainingCampJson = response.body();
                    LogUtils.d("训练营或专栏内容:" + trainingCampJson);
                    Gson gson = new Gson();
                    VipTrainingCamp vipTrainingCamp = gson.fromJson(trainingCampJson, VipTrainingCamp.class);
                    if (vipTrainingCamp != null) {
                        int code = vipTrainingCamp.getCode();
                        if (code == 0) {
                            VipTrainingCamp.DataBean dataBean = vipTrainingCamp.getData();
                            if (dataBean != null) {
                                //最新更新的内容
                                VipTrainingCamp.DataBean.LastestSpecialBean lastestSpecial = dataBean.getLastestSpecial();
                                if (lastestSpecial == null) {
                                    lltLatestVipTrainingCourse.setVisibility(View.GONE);
                                } else {
                                    lltLatestVipTrainingCourse.setVisibility(View.VISIBLE);
                                    String createTime = lastestSpecial.getCreateTime();
                                    // Keeps characters 5 through 15 of a longer timestamp: a
                                    // 19-character value shows 11 characters, dropping the first
                                    // five and the last three. Values of 16 characters or fewer
                                    // are shown whole.
                                    if (createTime.length() > 16) {
                                        String lastestTime = createTime.substring(5, 16);
                                        //更新时间
                                        tvUpdateTimeVipTraining.setText("最近更新 " + lastestTime);
                                    } else {
                                        tvUpdateTimeVipTraining.setText("最近更新 " + createTime);
                                    }
                                    //拿到视频id
                                    merchandiseIdLatestUpdate = lastestSpecial.getMerchandiseId();
                                    //logo
                                    String merchandiseLogo = lastestSpecial.getMerchandiseLogo();
                                    // Glide is called only while the activity is still alive,
                                    // since this callback can arrive after the page has been
                                    // finished.
                                    if (ActivityUtils.isActivityAlive(TrainingCampActivity.this)) {
                                        // Corners are rounded by 5 dp converted to pixels.
                                        Glide.with(TrainingCampActivity.this).load(merchandiseLogo).apply(RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)))).into(ivLogoVipTrainingTop);
                                    }
                                    //视频名称
                                    String merchandiseName = lastestSpecial.getMerchandiseName();
                                    tvTitleVipTrainingTop.setText(merchandiseName);
                                    //专题名称
                                    String tagName = lastestSpecial.getTagName();
                                    tvTrainingNameVipTrainingTop.setText(tagName);

                                }
                                //专栏的内容
                                List<VipTrainingCamp.DataBean.ContentViewBean> contentViewBeanList = dataBean.getContentView();
                                // A missing or empty list hides the header course list; otherwise
                                // each response installs a fresh adapter and listeners on it.
                                if (contentViewBeanList == null || contentViewBeanList.size() == 0) {
                                    rvVipTrainingTop.setVisibility(View.GONE);
                                } else {
                                    rvVipTrainingTop.setVisibility(View.VISIBLE);
                                    rvVipTrainingTop.setFocusableInTouchMode(false);
                                    rvVipTrainingTop.setLayoutManager(new LinearLayoutManager(TrainingCampActivity.this));
                                    TrainingTopRvAdapter trainingTopRvAdapter = new TrainingTopRvAdapter(contentViewBeanList, TrainingCampActivity.this);
                                    rvVipTrainingTop.setAdapter(trainingTopRvAdapter);
                                    trainingTopRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            VipTrainingCamp.DataBean.ContentViewBean contentViewBean = (VipTrainingCamp.DataBean.ContentViewBean) adapter.getItem(position);
                                            // A row tap opens the topic's intro page, passing
                                            // tagId, tagName and page set to intro.
                                            if (!BtnFastClickUtils.isFastClick()) {
                                                //跳转到专题详情
                                                startActivity(new Intent(TrainingCampActivity.this, SpecialSubjectDetailNewActivity.class)
                                                        .putExtra("tagId", contentViewBean.getTagId())
                                                        .putExtra("tagName", contentViewBean.getTagName()).putExtra("page", "intro"));
                                            }
                                        }
                                    });

                                    trainingTopRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            VipTrainingCamp.DataBean.ContentViewBean contentViewBean = (VipTrainingCamp.DataBean.ContentViewBean) adapter.getItem(position);
                                            if (!BtnFastClickUtils.isFastClick()) {
                                                // Each course row has four buttons, told apart by
                                                // view id.
                                                switch (view.getId()) {
                                                    case R.id.tv_buy_vip_training_top:
                                                        //购买会员
                                                        if (SPUtils.getInt(TrainingCampActivity.this, "jumpCard", 0) == 1) {
                                                            String buyVipUrl = SPUtils.getString(TrainingCampActivity.this, "buyVipUrl", "");
                                                            startActivity(new Intent(TrainingCampActivity.this, IntegralShopActivity.class).putExtra("url", buyVipUrl));
                                                        } else {
                                                            BuyVipTipDialog buyVipTipDialog = new BuyVipTipDialog(TrainingCampActivity.this);
                                                            buyVipTipDialog.show();
                                                        }
                                                        break;
                                                    // Buying one course passes its tagId, total price,
                                                    // name and logo, with from set to special, to
                                                    // BuySpecialActivity.
                                                    case R.id.tv_buy_special_training_top:
                                                        //购买该课程
                                                        startActivity(new Intent(TrainingCampActivity.this, BuySpecialActivity.class)
                                                                .putExtra("tagId", contentViewBean.getTagId())
                                                                .putExtra("amount", contentViewBean.getAllPrice())
                                                                .putExtra("name", contentViewBean.getTagName())
                                                                .putExtra("from", "special")
                                                                .putExtra("logo", contentViewBean.getTagLogo()));
                                                        break;
                                                    // Same intro page as a tap on the whole row.
                                                    case R.id.tv_watch_detail_training_top:
                                                        //课程详情
                                                        startActivity(new Intent(TrainingCampActivity.this, SpecialSubjectDetailNewActivity.class)
                                                                .putExtra("tagId", contentViewBean.getTagId())
                                                                .putExtra("tagName", contentViewBean.getTagName())
                                                                .putExtra("page", "intro"));
                                                        break;
                                                    // Opens the topic without the page extra, unlike the
                                                    // detail button.
                                                    case R.id.tv_study_right_now_training_top:
                                                        //去学习
                                                        startActivity(new Intent(TrainingCampActivity.this, SpecialSubjectDetailNewActivity.class)
                                                                .putExtra("tagId", contentViewBean.getTagId())
                                                                .putExtra("tagName", contentViewBean.getTagName()));
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }
                                        }
                                    });
                                }
                                // The main list is replaced only by a non-empty list; a null or
                                // empty one leaves the current rows as they are.
                                List<VipTrainingCamp.DataBean.MemberAreaResultBean> memberAreaResultBeans = dataBean.getMemberAreaResult();
                                if (memberAreaResultBeans != null) {
                                    if (memberAreaResultBeans.size() > 0) {
                                        vipZoneTrainingRvAdapter.setNewData(memberAreaResultBeans);
                                    }
                                }

                            }

                        } else {
                            ToastUtils.showLong(vipTrainingCamp.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only logged; the header keeps whatever state it had.
                LogUtils.d("训练营或专栏的内容onError:" + response.body());
            }
        });
    }

    @Override
    public void onDestroy() {
        // The cancelTag step below cancels pending OkGo requests tagged with this activity, which
        // covers both getData and getTopBanner.
        super.onDestroy();
        //取消当前activity上所有请求
        OkGo.getInstance().cancelTag(this);
    }
}

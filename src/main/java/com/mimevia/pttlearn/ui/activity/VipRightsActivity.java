/*
 * Shows the membership-rights screen: a three-page banner of rights images, the user's avatar and
 * nickname, and a status line. onCreate reads the saved account id and the memberLevel extra and
 * starts two POST requests without waiting for them, one for membership status and one for
 * personal info. It then registers with EventBus and builds the banner from the extra's level. The
 * membership response later overwrites memberLevel, buyVipUrl and jumpCard, which the banner click
 * handler reads. Both requests are tagged with the activity so that onDestroy can cancel them, and
 * a "blackVipBuySuccess" event reruns the status request.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.IsVip;
import com.mimevia.pttlearn.bean.PersonalInfo;
import com.mimevia.pttlearn.ui.activity.vip.VipZoneActivity;
import com.mimevia.pttlearn.ui.adapter.BannerVipRightsAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipRightsActivity extends BaseActivity {
    //轮播图vip权益的图片id
    private List<Integer> picIds;
    @BindView(R.id.banner_vip_rights)
    Banner bannerVipRights;
    @BindView(R.id.tv_nickname_vip_rights)
    TextView tvNicknameVipRights;
    @BindView(R.id.tv_level_vip_rights)
    TextView tvLevelVipRights;
    @BindView(R.id.iv_head_vip_rights)
    ImageView ivHeadVipRights;
    @BindView(R.id.tv_rights_one)
    TextView tvRightsOne;
    @BindView(R.id.tv_rights_six)
    TextView tvRightsSix;
    @BindView(R.id.tv_income_vip_tip)
    TextView tvIncomeVipTip;
    /**
     * Set from the membership response; it stays 0 until that response arrives.
     */
    private int jumpCard;
    /**
     * Purchase link chosen in checkIsVip; while it is empty, the third banner page refuses to open
     * and shows a loading toast.
     */
    private String buyVipUrl;
    //memberLevel:会员等级(1:黑钻，2:黄金，3:白银)
    private int memberLevel;
    /**
     * Saved account id, or an empty string if none is saved; kept for the membership query and
     * reused when the purchase event arrives.
     */
    private String accId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_rights);
        ButterKnife.bind(this);
        accId = SPUtils.getString(this, "ACC_ID", "");
        Intent intent = getIntent();
        // initData below reads this extra value; checkIsVip only changes memberLevel once its
        // response arrives, and the banner pages are not rebuilt at that point.
        memberLevel = intent.getIntExtra("memberLevel", 0);
        LogUtils.d("intent.getIntExtra获取到的memberLevel:" + memberLevel);
        checkIsVip(accId);
        getPersonalData();
        // Registered so that onEvent receives the purchase-success string; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * Queries membership status for accId without a token. Only when code is 0, data is non-null
     * and showState is 0 does it set the status text, buyVipUrl, jumpCard and memberLevel. A
     * non-zero code shows the server message, and every other case leaves these values unchanged.
     */
    private void checkIsVip(String accId) {
        String url = "https://tx.service.example:8555/api/Member/MemberInfoNoToken?PttAccountId=" + accId;
        // Tagging the request with the activity lets onDestroy cancel it through cancelTag.
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    LogUtils.d("是否为VIP:" + body);
                    // Gson returns null for an empty body, and the null check below then skips all
                    // updates.
                    IsVip isVip = new Gson().fromJson(body, IsVip.class);
                    if (isVip != null) {
                        int code = isVip.getCode();
                        if (code == 0) {
                            IsVip.DataBean data = isVip.getData();
                            if (data != null) {
                                int showState = data.getShowState();
                                // Only showState 0 makes the status line visible; any other value
                                // leaves the line's visibility as the layout set it.
                                if (showState == 0) {
                                    tvLevelVipRights.setVisibility(View.VISIBLE);
                                    IsVip.DataBean.HomeMemberInfoBean homeMemberInfo = data.getHomeMemberInfo();
                                    String memberEndDate = data.getMemberEndDate();
                                    String firstUrl = data.getFirstUrl();
                                    // buyVipUrl is firstUrl unless there is a member end date and
                                    // homeMemberInfo has a non-empty url. For example, an end date
                                    // with an empty url still gives firstUrl.
                                    if (homeMemberInfo != null) {
                                        String url = homeMemberInfo.getUrl();
                                        if (TextUtils.isEmpty(memberEndDate)) {//没有开通或者已到期
                                            buyVipUrl = firstUrl;
                                        } else {//已开通
                                            if (TextUtils.isEmpty(url)) {
                                                buyVipUrl = firstUrl;
                                            } else {
                                                buyVipUrl = url;
                                            }
                                        }
                                    } else {//如果homeMemberInfo为空
                                        buyVipUrl = firstUrl;
                                    }
                                    jumpCard = data.getJumpCard();
                                    int state = data.getState();
                                    int remainderDays = data.getRemainderDays();
                                    // The server level replaces the intent value. This changes how
                                    // banner clicks behave but does not reload the pages that are
                                    // already built.
                                    memberLevel = data.getMemberLevel();
                                    // States 1 to 3 choose the text by level; any other state, or
                                    // a level outside 1 to 3, keeps the previous text.
                                    if (state == 0) {//未开通
                                        tvLevelVipRights.setText("您还不是会员，开通尊享各项权益");
                                    } else if (state == 1 || state == 2 || state == 3) {
                                        if (memberLevel == 1) {
                                            tvLevelVipRights.setText("您是黑钻会员");
                                        } else if (memberLevel == 2) {
                                            tvLevelVipRights.setText("您是黄金会员,升级享受更多权益");
                                        } else if (memberLevel == 3) {
                                            tvLevelVipRights.setText("您是白银会员,升级享受更多权益");
                                        }
                                    }
                                }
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
                String body = response.body();
                LogUtils.d("是否为VIP:" + body);
            }
        });
    }

    /**
     * Builds picIds for the current memberLevel, attaches the adapter and listeners, and moves the
     * banner to the member's own page. Tiers at or below the member's level get experience
     * backgrounds and higher tiers get top pictures; for example, level 2 gives silver bg, gold
     * bg, black top. A level outside 0 to 3 leaves picIds empty.
     */
    private void initData() {
        picIds = new ArrayList<>();
        Integer blackTopPic = R.mipmap.ic_black_vip_top;
        Integer goldTopPic = R.mipmap.ic_gold_vip_top;
        Integer silverTopPic = R.mipmap.ic_silver_vip_top;
        Integer goldTopBg = R.mipmap.ic_gold_tiyan;
        Integer silverTopBg = R.mipmap.ic_silver_tiyan;

        if (memberLevel == 0) {
            //权益详情的ViewPager轮播图的图片id集合
            picIds.add(silverTopPic);
            picIds.add(goldTopPic);
            picIds.add(blackTopPic);


        } else if (memberLevel == 1) {//黑钻
            picIds.add(silverTopBg);
            picIds.add(goldTopBg);
            picIds.add(R.mipmap.ic_black_tiyan);

        } else if (memberLevel == 2) {//黄金
            picIds.add(silverTopBg);
            picIds.add(goldTopBg);
            picIds.add(blackTopPic);


        } else if (memberLevel == 3) {//白银
            picIds.add(silverTopBg);
            picIds.add(goldTopPic);
            picIds.add(blackTopPic);
        }
        bannerVipRights.setAdapter(new BannerVipRightsAdapter(picIds, this));
        bannerVipRights.setBannerGalleryEffect(20, 10);
        bannerVipRights.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                if (!BtnFastClickUtils.isFastClick()) {
                    // Page 0 opens the VIP zone on its ebook page, page 1 opens the zone's default
                    // page, and any other position goes to the black-diamond purchase flow.
                    if (position == 0) {//电子书
                        startActivity(new Intent(VipRightsActivity.this, VipZoneActivity.class).putExtra("page", "ebook"));
                    } else if (position == 1) {
                        startActivity(new Intent(VipRightsActivity.this, VipZoneActivity.class));
                    } else {//黑钻
                        // The purchase page stays blocked until checkIsVip has set buyVipUrl.
                        if (TextUtils.isEmpty(buyVipUrl)) {
                            ToastUtils.showLong("正在加载数据,请稍后");
                            return;
                        }

                        // Both jumpCard branches open BuyBlackVipActivity only when memberLevel is
                        // not 1, so a tap by a black-diamond member does nothing.
                        if (jumpCard == 1) {
                            if (memberLevel != 1) {
                                startActivity(new Intent(VipRightsActivity.this, BuyBlackVipActivity.class));
                            }
                        } else {
                            if (memberLevel != 1) {
                                startActivity(new Intent(VipRightsActivity.this, BuyBlackVipActivity.class));
                            }
                        }
                    }
                }

            }
        });

        bannerVipRights.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {//白银
                    tvRightsOne.setText("52节精品课程、100个实操视频、52本电子书中您购买的单节内容免费看");
                    tvRightsOne.setTextColor(ColorUtils.getColor(R.color.textMiddle));
                    tvRightsSix.setText("会员享受新产品的三级优先体验权益！");
                    tvIncomeVipTip.setText("购买52节精品课程任意一节（9.9元一节），或者52本电子书任意一本（9.9元一本），或者100个实操视频任意一个（2.6元一节），即可成为白银会员。");
                } else if (position == 1) {//黄金
                    tvRightsOne.setText("四大训练营、十大专栏中您购买的单套内容免费看；52节精品课程、100个实操视频、52本电子书等全平台课程解锁");
                    tvRightsOne.setTextColor(ColorUtils.getColor(R.color.textMiddle));
                    tvRightsSix.setText("黄金会员享受新产品的二级优先体验权益！");
                    tvIncomeVipTip.setText("购买4大训练营任意一套（599一套），或者10大专栏任意一套（99元一套），即可成为黄金会员");
                } else if (position == 2) {//黑钻
                    tvRightsOne.setText("四大训练营、十大专栏中、52节精品课程、100个实操视频、52本电子书等全平台课程解锁");
                    tvRightsOne.setTextColor(ColorUtils.getColor(R.color.textBrown));
                    tvRightsSix.setText("黑钻会员享受新产品的一级优先体验权益！");
                    tvIncomeVipTip.setText("购买1500元黑钻年卡，或在PTT商城下单1500元产品，即可成为黑钻会员");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        LogUtils.d("memberLevel:" + memberLevel);
        // Black-diamond members start on page 2 and gold members on page 1; silver members and
        // non-members stay on page 0.
        if (memberLevel == 1) {
            bannerVipRights.setCurrentItem(2);
        } else if (memberLevel == 2) {
            bannerVipRights.setCurrentItem(1);
        }
    }

    //获取个人信息,显示头像和昵称
    private void getPersonalData() {

        // Fetches the profile with the saved token as a header, then shows the nickname and, when
        // the photo url is non-empty, a circle-cropped avatar.
        String url = "https://service.example:8021/api/Study/S023";
        String token = SPUtils.getString(VipRightsActivity.this, "TOKEN", "");
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.headers("token", token);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    LogUtils.d("获取个人信息:" + body);
                    PersonalInfo personalInfo = new Gson().fromJson(body, PersonalInfo.class);
                    if (personalInfo != null) {
                        int code = personalInfo.getCode();
                        if (code == 0) {
                            PersonalInfo.DataBean data = personalInfo.getData();
                            if (data != null) {
                                String accId = data.getAccId();
                                //用户昵称
                                String acName = data.getAc_Name();
                                tvNicknameVipRights.setText(acName);
                                String acPhoto = data.getAc_Photo();
                                if (!TextUtils.isEmpty(acPhoto)) {//头像图片不为空则显示图片
                                    RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
                                    Glide.with(VipRightsActivity.this).load(acPhoto).apply(options).into(ivHeadVipRights);
                                }
                            }
                        } else if (code == 3) {
                            // Code 3 is only logged, with no toast; any other non-zero code shows
                            // the server message.
                            String message = personalInfo.getMessage();
                            LogUtils.d("获取我的页的个人信息:" + message);
                        } else {
                            ToastUtils.showLong(personalInfo.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String body = response.body();
                LogUtils.d("获取个人信息onError:" + body);
            }
        });

    }

    @OnClick({R.id.iv_back_vip_rights})
    public void onClick(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_vip_rights://返回
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    //升级成为黑钻后会发送该事件.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String code) {
        // Any other string posted on the bus is ignored. The refetch updates the status text and
        // memberLevel but not the banner pages.
        if (!TextUtils.isEmpty(code) && "blackVipBuySuccess".equals(code)) {
            checkIsVip(accId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both requests tagged with this activity and then stops event delivery, matching
        // the register call in onCreate.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

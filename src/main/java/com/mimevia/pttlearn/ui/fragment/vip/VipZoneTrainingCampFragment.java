/*
 * Shows a VIP zone page for one category tag, made of a header and a list of member-area sections.
 * After the fragment is created, initData builds the list adapter, adds the header, and starts two
 * POST requests that both send the stored token. One response fills a banner carousel; the other
 * fills the "latest update" card, a nested list of training camps, and the main list. Click
 * handlers on these views open detail, video, purchase or web screens, each behind a fast-click
 * guard. Requests carry this fragment as their tag and are cancelled in onDestroy.
 */
package com.mimevia.pttlearn.ui.fragment.vip;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.VipTopBanner;
import com.mimevia.pttlearn.bean.VipTrainingCamp;
import com.mimevia.pttlearn.ui.activity.InviteGiftActivity;
import com.mimevia.pttlearn.ui.activity.SignInActivity;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.vip.BuySpecialActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.mimevia.pttlearn.ui.adapter.ImageAdapter;
import com.mimevia.pttlearn.ui.adapter.TrainingTopRvAdapter;
import com.mimevia.pttlearn.ui.adapter.VipZoneTrainingRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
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
 * Views are looked up once, in _onCreateView and initHead. The network callbacks later write to
 * them directly, so they must already be bound when a response arrives.
 */
public class VipZoneTrainingCampFragment extends BaseFragment {
    private RecyclerView rvTrainingCamp;
    private VipZoneTrainingRvAdapter vipZoneTrainingRvAdapter;
    /**
     * Image URLs for the carousel, in the same order as the banner data list. A banner click
     * position therefore indexes both lists alike.
     */
    private List<String> bannerImgs;
    private Banner bannerVipFragmentTop;
    private LinearLayout lltLatestVipTrainingCourse;
    private TextView tvUpdateTimeVipTraining;
    private ImageView ivLogoVipTrainingTop;
    private TextView tvTitleVipTrainingTop;
    private TextView tvTrainingNameVipTrainingTop;
    private MyRecyclerView rvVipTrainingTop;
    /**
     * Login token from shared preferences, or an empty string when none is saved. It is sent as
     * the "token" header and checked before a banner click is allowed.
     */
    private String token;
    /**
     * Set from the latest-update entry in the getData response. Until that arrives it stays 0, so
     * a header click made earlier sends merchandiseId 0.
     */
    private int merchandiseIdLatestUpdate;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Only the outer list is bound here. Its adapter and header are created later, in
        // initData.
        View view = inflater.inflate(R.layout.fragment_vip_zone, container, false);
        rvTrainingCamp = view.findViewById(R.id.rv_training_camp);
        rvTrainingCamp.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;

    }

    /**
     * The category travels as the "tagId" argument, which initData reads back to build both
     * request URLs.
     */
    public static VipZoneTrainingCampFragment newInstance(int category) {
        VipZoneTrainingCampFragment vipZoneTrainingCampFragment = new VipZoneTrainingCampFragment();
        Bundle args = new Bundle();
        args.putInt("tagId", category);
        vipZoneTrainingCampFragment.setArguments(args);
        return vipZoneTrainingCampFragment;
    }

    @Override
    protected void initData() {

        Bundle arguments = getArguments();
        // Falls back to tagId 0 when the bundle has no "tagId" key.
        final int tagId = arguments.getInt("tagId", 0);

        token = SPUtils.getString(getContext(), "TOKEN", "");
        bannerImgs = new ArrayList<>();
        String url = "https://learn.example:8021/api/Member/MemberMerchandiseInfoGet0418?tagId=" + tagId;

        // The adapter starts with no data, so only the header shows until getData calls
        // setNewData.
        vipZoneTrainingRvAdapter = new VipZoneTrainingRvAdapter(null);
        rvTrainingCamp.setAdapter(vipZoneTrainingRvAdapter);
        vipZoneTrainingRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps that follow another tap too quickly, so a double tap cannot open
                // the same screen twice. The same guard is used by every click handler in this
                // fragment.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                // getItem returns null for a position with no data item, which is why the case
                // below checks item before reading it.
                VipTrainingCamp.DataBean.MemberAreaResultBean item = (VipTrainingCamp.DataBean.MemberAreaResultBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_watch_more_vip_zone:
                        if (item != null) {
                            startActivity(new Intent(getContext(), SpecialSubjectDetailNewActivity.class).
                                    putExtra("tagId", item.getTagId()).putExtra("tagName", item.getTagName()));
                        }
                        break;
                }
            }
        });

        // The order of these calls matters. initHead needs vipZoneTrainingRvAdapter to exist
        // already, and both requests write into views that initHead binds. Calling them in another
        // order would leave those fields null when a callback reads them.
        initHead();
        getData(url);
        getTopBanner(tagId);

    }

    private void initHead() {
        // The list's parent is passed only so the root gets proper layout params. Passing false
        // keeps it unattached, because addHeaderView adds it to the list instead.
        View view = getLayoutInflater().inflate(R.layout.layout_vip_training_camp_top, (ViewGroup) rvTrainingCamp.getParent(), false);
        bannerVipFragmentTop = view.findViewById(R.id.banner_vip_fragment_top);
        lltLatestVipTrainingCourse = view.findViewById(R.id.llt_latest_vip_training_course);
        tvUpdateTimeVipTraining = view.findViewById(R.id.tv_update_time_vip_training);
        ivLogoVipTrainingTop = view.findViewById(R.id.iv_logo_vip_training_top);
        tvTitleVipTrainingTop = view.findViewById(R.id.tv_title_vip_training_top);
        tvTrainingNameVipTrainingTop = view.findViewById(R.id.tv_training_name_vip_training_top);
        rvVipTrainingTop = view.findViewById(R.id.rv_vip_training_top);


        lltLatestVipTrainingCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                // Opens the video screen for whatever merchandise id the last getData response
                // stored.
                startActivity(new Intent(getContext(), WatchVideoNewActivity.class).putExtra("merchandiseId", merchandiseIdLatestUpdate));
            }
        });
        // The header is placed above the adapter's items and scrolls with them.
        vipZoneTrainingRvAdapter.addHeaderView(view);
    }

    private void getTopBanner(int categoryId) {
        final String url = "https://learn.example:8021/api/Member/ShowPicAll?tagId=" + categoryId;
        // Tagging the request with this fragment lets onDestroy cancel it with cancelTag.
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    LogUtils.d("会员专区顶部轮播图:" + result);
                    VipTopBanner vipTopBanner = new Gson().fromJson(result, VipTopBanner.class);
                    if (vipTopBanner != null) {
                        int bannercode = vipTopBanner.getCode();
                        // Only code 0 is treated as success. Any other code shows the server's
                        // message in a toast.
                        if (bannercode == 0) {
                            final List<VipTopBanner.DataBean> datas = vipTopBanner.getData();
                            // A null or empty data list hides the banner instead of showing an
                            // empty carousel.
                            if (datas != null && datas.size() > 0) {
                                bannerVipFragmentTop.setVisibility(View.VISIBLE);
                                for (int i = 0; i < datas.size(); i++) {
                                    // URLs are appended, not replacing what is there, so the
                                    // carousel shows whatever bannerImgs holds at this point.
                                    bannerImgs.add(datas.get(i).getShp_Url());
                                }
                                //展示轮播图
                                bannerVipFragmentTop.setAdapter(new ImageAdapter(bannerImgs, getContext()))
                                        .addBannerLifecycleObserver(VipZoneTrainingCampFragment.this)
                                        .setIndicator(new CircleIndicator(MyApplication.getContext()));

                                // The listener holds on to datas, the list from this response. The
                                // clicked position is used to pick that entry's target.
                                bannerVipFragmentTop.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object data, int position) {
                                        if (BtnFastClickUtils.isFastClick()) {
                                            return;
                                        }
                                        // Every banner target needs a login. Without a token, the
                                        // user is sent to re-login and nothing else opens.
                                        if (TextUtils.isEmpty(token)) {
                                            ReLoginUtils.needReLogin(getContext(), "请先登录");
                                            return;
                                        }
                                        VipTopBanner.DataBean huodongBean = datas.get(position);
                                        // obj_Type chooses the screen to open. For example, type 1
                                        // passes Obj_ID as merchandiseId to the video screen, and
                                        // type 2 opens Shp_Intro in the web screen. Types 3, 4 and
                                        // 6 open their screens with no extras, and type 5 sends
                                        // Obj_ID as a String tagId. Any other value does nothing.
                                        int obj_Type = huodongBean.getObj_Type();
                                        //按类型跳转到对应页面
                                        if (obj_Type == 1) {
                                            int merchandiseId = huodongBean.getObj_ID();
                                            startActivity(new Intent(getContext(), WatchVideoNewActivity.class).putExtra("merchandiseId", merchandiseId));

                                        } else if (obj_Type == 2) {
                                            String introUrl = huodongBean.getShp_Intro();
                                            startActivity(new Intent(getContext(), WatchWebActivity.class).putExtra("introUrl", introUrl));
                                        } else if (obj_Type == 3) {
                                            startActivity(new Intent(getContext(), SignInActivity.class));
                                        } else if (obj_Type == 4) {
                                            startActivity(new Intent(getContext(), InviteGiftActivity.class));
                                        } else if (obj_Type == 5) {
                                            //专栏 专题
                                            startActivity(new Intent(getContext(), SpecialSubjectDetailNewActivity.class).putExtra("tagId", huodongBean.getObj_ID() + ""));
                                        } else if (obj_Type == 6) {
                                            //跳转到论坛
                                            startActivity(new Intent(getContext(), ForumActivity.class));
                                        }
                                    }
                                });
                            } else {
                                bannerVipFragmentTop.setVisibility(View.GONE);
                            }
                        } else {
                            // Reached when the response parses but its code is not 0.
                            ToastUtils.showLong(vipTopBanner.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network or parse failures are only logged. The banner keeps the visibility it
                // had before.
                LogUtils.d("会员专区顶部轮播图onError:" + response.body());
            }
        });
    }

    /**
     * Parses the response into three parts, each shown on its own: the latest-update card, the
     * nested training-camp list in the header, and the main list's sections. The response is
     * dropped unless it succeeds with code 0 and has non-null data.
     */
    private void getData(String url) {
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String result = response.body();
                    LogUtils.d("训练营或专栏内容:" + result);
                    VipTrainingCamp vipTrainingCamp = new Gson().fromJson(result, VipTrainingCamp.class);
                    if (vipTrainingCamp != null) {
                        int code = vipTrainingCamp.getCode();
                        if (code == 0) {
                            VipTrainingCamp.DataBean data = vipTrainingCamp.getData();
                            if (data != null) {
                                //最后更新
                                VipTrainingCamp.DataBean.LastestSpecialBean lastestSpecial = data.getLastestSpecial();
                                // With no latest entry, the whole card is hidden, so its click
                                // handler cannot be reached.
                                if (lastestSpecial == null) {
                                    lltLatestVipTrainingCourse.setVisibility(View.GONE);
                                } else {
                                    lltLatestVipTrainingCourse.setVisibility(View.VISIBLE);
                                    String createTime = lastestSpecial.getCreateTime();
                                    // Strings longer than 16 characters keep only indices 5 to 15.
                                    // For example, "YYYY-MM-DD hh:mm:ss" (19 characters) becomes
                                    // "MM-DD hh:mm", which drops the year and the seconds. A
                                    // string of 16 characters or fewer is shown whole.
                                    if (createTime.length() > 16) {
                                        String substring = createTime.substring(5, 16);
                                        tvUpdateTimeVipTraining.setText("最近更新 " + substring);
                                    } else {
                                        tvUpdateTimeVipTraining.setText("最近更新 " + createTime);

                                    }
                                    merchandiseIdLatestUpdate = lastestSpecial.getMerchandiseId();
                                    String merchandiseLogo = lastestSpecial.getMerchandiseLogo();
                                    // Glide refuses to start a load for a destroyed activity. The
                                    // logo is therefore skipped if the response arrives after the
                                    // host has gone.
                                    if (ActivityUtils.isActivityAlive(getActivity())) {
                                        RequestBuilder<Drawable> builder = Glide.with(getContext()).load(merchandiseLogo);
                                        // Rounds the logo corners with a 5dp radius, converted to
                                        // pixels.
                                        builder.apply(RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5))))
                                                .into(ivLogoVipTrainingTop);
                                    }
                                    tvTitleVipTrainingTop.setText(lastestSpecial.getMerchandiseName());
                                    tvTrainingNameVipTrainingTop.setText(lastestSpecial.getTagName());
                                }
                                List<VipTrainingCamp.DataBean.ContentViewBean> contentView = data.getContentView();
                                if (contentView != null && contentView.size() != 0) {
                                    rvVipTrainingTop.setVisibility(View.VISIBLE);
                                    // Keeps the nested list from taking focus in touch mode inside
                                    // the header.
                                    rvVipTrainingTop.setFocusableInTouchMode(false);
                                    rvVipTrainingTop.setLayoutManager(new LinearLayoutManager(getContext()));
                                    // A new adapter is built from each response's contentView
                                    // list, with no reuse of an earlier one.
                                    TrainingTopRvAdapter trainingTopRvAdapter = new TrainingTopRvAdapter(contentView, getContext());
                                    rvVipTrainingTop.setAdapter(trainingTopRvAdapter);
                                    //item点击事件
                                    trainingTopRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            // The item is read before the fast-click check, but it
                                            // is used only after that check passes.
                                            VipTrainingCamp.DataBean.ContentViewBean item = (VipTrainingCamp.DataBean.ContentViewBean) adapter.getItem(position);
                                            if (BtnFastClickUtils.isFastClick()) {
                                                return;
                                            }
                                            // A tap on the row itself opens the subject detail
                                            // page with page set to "intro". This is the same as
                                            // the "watch detail" button below.
                                            startActivity(new Intent(getContext(), SpecialSubjectDetailNewActivity.class).
                                                    putExtra("tagId", item.getTagId()).
                                                    putExtra("tagName", item.getTagName()).putExtra("page", "intro"));

                                        }
                                    });
                                    //点击事件
                                    trainingTopRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                        @Override
                                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                            final VipTrainingCamp.DataBean.ContentViewBean item = (VipTrainingCamp.DataBean.ContentViewBean) adapter.getItem(position);
                                            if (BtnFastClickUtils.isFastClick()) {
                                                return;
                                            }
                                            // Each child button leads somewhere different. "Watch
                                            // detail" opens the intro page. "Study now" leaves out
                                            // the page extra, so the course list opens. "Buy
                                            // special" sends the price, name and logo to the
                                            // purchase screen. "Buy VIP" depends on a stored
                                            // preference.
                                            switch (view.getId()) {
                                                case R.id.tv_watch_detail_training_top:
                                                    startActivity(new Intent(getContext(), SpecialSubjectDetailNewActivity.class)
                                                            .putExtra("tagId", item.getTagId())
                                                            .putExtra("tagName", item.getTagName())
                                                            .putExtra("page", "intro"));

                                                    break;

                                                case R.id.tv_study_right_now_training_top:
                                                    //立即学习，去课程列表
                                                    startActivity(new Intent(getContext(), SpecialSubjectDetailNewActivity.class)
                                                            .putExtra("tagId", item.getTagId())
                                                            .putExtra("tagName", item.getTagName()));
                                                    break;
                                                case R.id.tv_buy_special_training_top:

                                                    startActivity(new Intent(getContext(), BuySpecialActivity.class)
                                                            .putExtra("tagId", item.getTagId())
                                                            .putExtra("amount", item.getAllPrice())
                                                            .putExtra("name", item.getTagName())
                                                            .putExtra("from", "special")
                                                            .putExtra("logo", item.getTagLogo()));

                                                    break;
                                                case R.id.tv_buy_vip_training_top:
                                                    // When the stored jumpCard preference equals 1, the
                                                    // purchase URL saved in preferences opens in the web
                                                    // shop screen. Any other value, including the
                                                    // default 0 when it is unset, shows the VIP tip
                                                    // dialog instead.
                                                    int jumpCard1 = SPUtils.getInt(getContext(), "jumpCard", 0);
                                                    if (jumpCard1 == 1) {
                                                        String buyVipUrl = SPUtils.getString(getContext(), "buyVipUrl", "");
                                                        startActivity(new Intent(getContext(), IntegralShopActivity.class).putExtra("url", buyVipUrl));
                                                    } else {
                                                        new BuyVipTipDialog(getContext()).show();
                                                    }
                                                    break;
                                            }
                                        }
                                    });

                                } else {
                                    // An empty or missing contentView hides the nested list, so
                                    // the header shows no empty area.
                                    rvVipTrainingTop.setVisibility(View.GONE);
                                }
                                List<VipTrainingCamp.DataBean.MemberAreaResultBean> memberAreaResult = data.getMemberAreaResult();
                                // The main list is replaced only when the response has sections. A
                                // null or empty result leaves the current items as they are, which
                                // at first means the header alone.
                                if (memberAreaResult != null && memberAreaResult.size() > 0) {
                                    //更新Recyclerview

                                    vipZoneTrainingRvAdapter.setNewData(memberAreaResult);
                                }

                            }
                        } else {
                            // A non-zero code shows the server message. No views change.
                            ToastUtils.showLong(vipTrainingCamp.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // As with the banner request, failures are only logged and the views keep their
                // current state.
                LogUtils.d("训练营或专栏的内容onError:" + response.body());
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both requests tagged with this fragment, so their callbacks do not write to
        // views after the fragment is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

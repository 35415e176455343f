/*
 * Shows a members-area list of practical videos for one tag, with a header that holds a banner
 * carousel and two navigation buttons. initData reads the tag id and the stored token, builds the
 * adapter and header, then sends two OkGo POST requests tagged with this fragment: one for the
 * list and one for the banner. Each response is parsed with Gson; code 0 fills the list or the
 * banner, and any other code shows the server message in a toast. onResume and onPause write "进入"
 * and "离开" rows into the PageTable store, numbered by the shared MyApplication.pageIndex counter,
 * and the leave row carries the stay time measured from inTimeMills. onDestroy cancels any
 * requests still pending under this fragment's tag.
 */
package com.mimevia.pttlearn.ui.fragment.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.VipTopBanner;
import com.mimevia.pttlearn.bean.VipZoneExerciseVideo;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.ExerciseVideoClassifyActivity;
import com.mimevia.pttlearn.ui.activity.InviteGiftActivity;
import com.mimevia.pttlearn.ui.activity.NewExerciseVideoActivity;
import com.mimevia.pttlearn.ui.activity.SignInActivity;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.vip.VipZoneCourseListActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.mimevia.pttlearn.ui.adapter.ImageAdapter;
import com.mimevia.pttlearn.ui.adapter.VipZoneExerciseVideoRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员专区实操视频页面
 */

public class VipZoneExerciseVideoFragment extends BaseFragment {

    /**
     * Its layout manager is set in _onCreateView, and initData later sets its adapter, so
     * _onCreateView must run first.
     */
    private RecyclerView rvVipZoneExerciseVideo;
    private VipZoneExerciseVideoRvAdapter vipZoneRvAdapter;
    /**
     * Assigned only in initHead and used inside the banner response callback, so initHead must run
     * before getTopBanner's response arrives.
     */
    private Banner bannerVipFragmentTop;

    /**
     * Collects the banner image URLs in server order, so index i here matches data.get(i) in the
     * banner click handler.
     */
    private List<String> bannerImgs;

    /**
     * Read once in initData with "" as the default and sent as the "token" header on both
     * requests; the banner click handler treats an empty value as not logged in.
     */
    private String token;
    /**
     * Set in onResume and read in onPause to work out how long the page was shown.
     */
    private long inTimeMills;


    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_zone_exercise_video, container, false);
        rvVipZoneExerciseVideo = view.findViewById(R.id.rv_vip_zone_exercise_video);
        rvVipZoneExerciseVideo.setLayoutManager(new LinearLayoutManager(getContext()));
        // Turns off focus in touch mode for the list.
        rvVipZoneExerciseVideo.setFocusableInTouchMode(false);
        return view;
    }

    /**
     * fragment传参数
     */
    public static VipZoneExerciseVideoFragment newInstance(int tagId) {
        // initData reads the value back with getArguments().getInt("tagId"), so both places must
        // use the same key.
        VipZoneExerciseVideoFragment fragment = new VipZoneExerciseVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tagId", tagId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // This one tag id is used for both requests: the list URL and the banner query.
        int tagId = getArguments().getInt("tagId");
        token = SPUtils.getString(getContext(), "TOKEN", "");
        bannerImgs = new ArrayList<>();
        String url = "https://ptt.example:8021/api/Member/MemberMerchandiseInfoGet?tagId=" + tagId;
        // The adapter starts with no data and stays empty until getData receives a non-empty list.
        vipZoneRvAdapter = new VipZoneExerciseVideoRvAdapter(null);
        rvVipZoneExerciseVideo.setAdapter(vipZoneRvAdapter);

        // Only the "watch more" child view does anything here; it opens the course list for that
        // item's tag, passing the tag id, the tag name and needPercent set to true.
        vipZoneRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks for which BtnFastClickUtils.isFastClick returns true are ignored; the
                // other click handlers in this class use the same guard.
                if (!BtnFastClickUtils.isFastClick()) {
                    VipZoneExerciseVideo.DataBean dataBean = (VipZoneExerciseVideo.DataBean) adapter.getItem
                            (position);
                    if (view.getId() == R.id.tv_watch_more_vip_zone_exercise_video && dataBean != null) {
                        startActivity(new Intent(getContext(), VipZoneCourseListActivity.class)
                                .putExtra("tagId", dataBean.getTagId()).putExtra
                                        ("tagName", dataBean.getTagName()).putExtra("needPercent", true));
                    }
                }
            }
        });
        initHead();
        getData(url);
        //获取实操视频顶部的轮播图
        getTopBanner(tagId);

    }

    /**
     * 设置头部(轮播图跟两个按钮)
     */
    private void initHead() {
        // The RecyclerView's parent is passed only so the header gets matching layout params;
        // attachToRoot is false because the adapter, not that parent, owns the view.
        View headView = getLayoutInflater().inflate(R.layout.layout_vip_fragment_top, (ViewGroup)
                rvVipZoneExerciseVideo.getParent(), false);
        bannerVipFragmentTop = headView.findViewById(R.id.banner_vip_fragment_top);
        RelativeLayout rlNewVideo = headView.findViewById(R.id.rlt_new_video_vip_zone);
        RelativeLayout rlVideoType = headView.findViewById(R.id.rlt_video_type_vip_zone);
        rlNewVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BtnFastClickUtils.isFastClick()) {
                    startActivity(new Intent(getContext(), NewExerciseVideoActivity.class));
                }
            }
        });
        rlVideoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BtnFastClickUtils.isFastClick()) {
                    startActivity(new Intent(getContext(), ExerciseVideoClassifyActivity.class));
                }
            }
        });

        // As an adapter header, the banner and buttons scroll together with the list rows.
        vipZoneRvAdapter.addHeaderView(headView);
    }

    /**
     * 获取顶部轮播数据
     */
    private void getTopBanner(int tagId) {
        // The tag id is sent as a query parameter even though the request is a POST; tag(this) is
        // what lets onDestroy cancel it.
        OkGo.<String>post("https://ptt.example:8021/api/Member/ShowPicAll?tagId=" + tagId).tag(this).headers("token",
                token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // If the body parses to null, nothing happens, and the banner keeps whatever
                // visibility the layout gave it.
                if (response.isSuccessful()) {
                    LogUtils.d("会员专区实操视频顶部轮播图:" + response.body());
                    VipTopBanner bean = new Gson().fromJson(response.body(), VipTopBanner.class);
                    if (bean != null) {
                        if (bean.getCode() == 0) {
                            //获取成功
                            final List<VipTopBanner.DataBean> data = bean.getData();
                            // A null or empty list hides the banner completely rather than showing
                            // an empty carousel.
                            if (data != null && data.size() > 0) {
                                //有轮播图展示轮播图
                                bannerVipFragmentTop.setVisibility(View.VISIBLE);
                                for (int i = 0; i < data.size(); i++) {
                                    bannerImgs.add(data.get(i).getShp_Url());
                                }
                                // The lifecycle observer ties the banner to this fragment's
                                // lifecycle, and the indicator uses the application context.
                                bannerVipFragmentTop.setAdapter(new ImageAdapter(bannerImgs, getContext()))
                                        .addBannerLifecycleObserver(VipZoneExerciseVideoFragment.this)
                                        .setIndicator(new CircleIndicator(MyApplication.getContext()));
                                bannerVipFragmentTop.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object data1, int position) {
                                        if (!BtnFastClickUtils.isFastClick()) {
                                            // Without a token, the user gets a re-login prompt and
                                            // the banner target never opens.
                                            if (TextUtils.isEmpty(token)) {
                                                ReLoginUtils.needReLogin(getContext(), "请先登录");
                                                return;
                                            }
                                            // The final list captured from the response is indexed
                                            // directly by the banner position, which relies on
                                            // bannerImgs being built from it in the same order.
                                            VipTopBanner.DataBean dataBean = data.get(position);
                                            int type = dataBean.getObj_Type();
                                            // Obj_Type picks the target: 1 opens a video with
                                            // Obj_ID as merchandiseId, 2 opens a web page with
                                            // Shp_Intro as introUrl, 3 opens sign-in, 4 opens
                                            // invitations, 5 opens a special subject with Obj_ID
                                            // converted to a string, 6 opens the forum, and any
                                            // other value does nothing.
                                            if (type == 1) {
                                                //观看视频
                                                int merchandiseId = dataBean.getObj_ID();
                                                startActivity(new Intent(getContext(), WatchVideoNewActivity.class)
                                                        .putExtra
                                                                ("merchandiseId", merchandiseId));
                                            } else if (type == 2) {
                                                //网页
                                                String url = dataBean.getShp_Intro();
                                                startActivity(new Intent(getContext(), WatchWebActivity.class)
                                                        .putExtra
                                                                ("introUrl", url));
                                            } else if (type == 3) {
                                                //签到功能
                                                startActivity(new Intent(getContext(), SignInActivity.class));
                                            } else if (type == 4) {
                                                //邀请有礼
                                                startActivity(new Intent(getContext(), InviteGiftActivity.class));
                                            } else if (type == 5) {
                                                //专题详情
                                                startActivity(new Intent(getContext(),
                                                        SpecialSubjectDetailNewActivity.class)
                                                        .putExtra("tagId", dataBean.getObj_ID() + ""));
                                            } else if (type == 6) {
                                                //论坛
                                                startActivity(new Intent(getContext(), ForumActivity.class));
                                            }
                                        }
                                    }
                                });
                            } else {
                                //没有轮播图
                                bannerVipFragmentTop.setVisibility(View.GONE);
                            }
                        } else {
                            //获取失败
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }
                }
            }

            // Errors are only logged, so the banner keeps its current state and the user sees no
            // message.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("会员专区实操视频顶部轮播图onError:" + response.body());
            }
        });
    }


    /**
     * 获取全部视频列表的数据
     */

    private void getData(String url) {
        // The request uses the same token header and fragment tag as the banner request, so
        // onDestroy cancels both together.
        OkGo.<String>post(url).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("会员专区实操视频的内容:" + response.body());
                    VipZoneExerciseVideo vipZoneExerciseVideo = new Gson().fromJson(response.body(),
                            VipZoneExerciseVideo.class);
                    if (vipZoneExerciseVideo != null) {
                        if (vipZoneExerciseVideo.getCode() == 0) {
                            List<VipZoneExerciseVideo.DataBean> data = vipZoneExerciseVideo.getData();
                            // A null or empty list leaves the adapter as it is; a non-empty list
                            // replaces its contents through setNewData.
                            if (data != null && data.size() > 0) {
                                vipZoneRvAdapter.setNewData(data);
                            }
                        } else {
                            // A non-zero code shows the server's message and leaves the list
                            // unchanged.
                            ToastUtils.showLong(vipZoneExerciseVideo.getMessage());
                        }

                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("会员专区实操视频的内容onError:" + response.body());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Kept so that onPause can compute the stay time for the matching leave row.
        inTimeMills = System.currentTimeMillis();
        PageTableDao daoSession = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("会员专区实操视频列表");
        pageTable.setPageId("37");
        pageTable.setIdentification("trainingcamp");
        pageTable.setClassName("VipZoneExerciseVideoFragment");
        // The counter is read and then incremented, so every enter and leave row gets the next
        // number; for example, with pageIndex at 5 the enter row stores "5" and the following
        // leave row stores "6".
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // The timestamp is stored in whole seconds as a string, and an enter row always records
        // "0" as its duration.
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long timeStamp1 = inTimeMills / 1000;
        pageTable.setLifeId(MyApplication.lifeId);
        daoSession.insert(pageTable);

    }

    @Override
    public void onPause() {
        super.onPause();

        PageTableDao daoSession = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("会员专区实操视频列表");
        pageTable.setPageId("37");
        pageTable.setIdentification("trainingcamp");
        pageTable.setClassName("VipZoneExerciseVideoFragment");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long timeMills = System.currentTimeMillis();
        // For example, resumed at 1,000,000 ms and paused at 1,012,345 ms gives 12,345 ms, which
        // is then divided by 1000.0 through ArithUtil.div with 3 as the scale argument.
        long stayTimeMills = timeMills - inTimeMills;
        pageTable.setTimestamp(timeMills / 1000 + "");
        pageTable.setSecond(ArithUtil.div(stayTimeMills, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        daoSession.insert(pageTable);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests still pending under this fragment's tag, which both getData and
        // getTopBanner use.
        OkGo.getInstance().cancelTag(this);
    }
}

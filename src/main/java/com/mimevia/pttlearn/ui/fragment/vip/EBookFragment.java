/*
 * Shows a VIP e-book screen: a vertical list of e-book groups with a carousel header whose slides
 * open different screens. initData reads the tagId argument and the stored token, builds the
 * adapter, attaches the header and then sends two POST requests that run independently and may
 * finish in either order. One request fills the list and the other fills the banner. Both parse
 * JSON with Gson, treat code 0 as success and toast the server message for any other code.
 * Requests are tagged with the fragment so onDestroy can cancel them.
 */
package com.mimevia.pttlearn.ui.fragment.vip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.EbookTopThree;
import com.mimevia.pttlearn.bean.VipTopBanner;
import com.mimevia.pttlearn.ui.activity.InviteGiftActivity;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.vip.VipZoneEbookListActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.mimevia.pttlearn.ui.adapter.ImageAdapter;
import com.mimevia.pttlearn.ui.adapter.VipZoneEbookRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are created in _onCreateView, while adapter, header and network work happen in initData,
 * which needs rvEBook already assigned.
 */
public class EBookFragment extends BaseFragment {
    private RecyclerView rvEBook;
    private VipZoneEbookRvAdapter vipZoneRvAdapter;
    /**
     * Read from shared preferences under "TOKEN" with an empty default; it is sent as a request
     * header and checked for emptiness before a banner slide is opened.
     */
    private String token;

    private Banner bannerVipFragmentTop;
    /**
     * Image URLs taken from the banner response, in server order, so a slide's position also
     * indexes the matching response item.
     */
    private List<String> bannerImgs;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_e_book, container, false);

        rvEBook = (RecyclerView) root.findViewById(R.id.rv_e_book);
        rvEBook.setLayoutManager(new LinearLayoutManager(getContext()));

        return root;
    }

    /**
     * Stores tagId in the arguments Bundle so it survives fragment re-creation; initData reads it
     * back with the same key.
     */
    public static EBookFragment newInstance(int tagId) {
        EBookFragment fragment = new EBookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tagId", tagId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // getArguments() is non-null only when the fragment was built through newInstance.
        int tagId = getArguments().getInt("tagId");
        token = SPUtils.getString(getContext(), "TOKEN", "");

        bannerImgs = new ArrayList<>();

        // Starts with no items; the list stays empty until getData delivers a non-empty response.
        vipZoneRvAdapter = new VipZoneEbookRvAdapter(null, getContext());
        rvEBook.setAdapter(vipZoneRvAdapter);
        // Only the "watch more" child view is handled; clicks on other child views registered by
        // the adapter fall through without action.
        vipZoneRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Debounces repeated taps so a double tap does not open the list screen twice.
                if (!BtnFastClickUtils.isFastClick()) {
                    // getItem can return null for a position with no backing item, which is why
                    // dataBean is checked before use.
                    EbookTopThree.DataBean dataBean = (EbookTopThree.DataBean) adapter.getItem(position);
                    int id = view.getId();
                    if (id == R.id.tv_watch_more_vip_zone_ebook) {
                        if (dataBean != null) {
                            //更多--列表
                            startActivity(new Intent(getContext(), VipZoneEbookListActivity.class)
                                    .putExtra("tagId", dataBean.getTagId())
                                    .putExtra("tagName", dataBean.getTagName()));
                        }
                    }
                }
            }
        });

        // Must run after the adapter exists, since it adds the header to it, and before
        // getTopBanner so bannerVipFragmentTop is set when the banner response arrives.
        initHead();

        getData();

        getTopBanner(tagId);
    }

    /**
     * 顶部轮播图
     */
    private void initHead() {
        // The parent is passed only to resolve layout params; attachToRoot is false because the
        // adapter takes ownership of the header view.
        View head = getLayoutInflater().inflate(R.layout.layout_vip_fragment_top_ebook, (ViewGroup) rvEBook.getParent(), false);
        bannerVipFragmentTop = head.findViewById(R.id.banner_vip_fragment_top);
        vipZoneRvAdapter.addHeaderView(head);
    }

    /**
     * Loads carousel slides for the given tag; on success with data it fills bannerImgs, binds the
     * ImageAdapter and installs a click handler that routes by obj_Type.
     */
    private void getTopBanner(int tagId) {
        // tagId goes in the query string; the tag lets onDestroy cancel this call.
        PostRequest<String> request = OkGo.<String>post("https://app-server.example:8021/api/Member/ShowPicAll?tagId=" + tagId).tag(this);
        request.headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Non-successful responses are ignored silently, leaving the banner in its
                // layout-default state.
                if (response.isSuccessful()) {
                    String body = response.body();
                    LogUtils.d("会员专区电子书顶部轮播图:" + body);

                    Gson gson = new Gson();
                    // A null parse result skips every UI update below.
                    VipTopBanner vipTopBanner = gson.fromJson(body, VipTopBanner.class);
                    if (vipTopBanner != null) {
                        int code = vipTopBanner.getCode();
                        if (code == 0) {
                            //获取成功
                            List<VipTopBanner.DataBean> datas = vipTopBanner.getData();
                            // An empty or missing data list hides the whole carousel view.
                            if (datas != null && datas.size() > 0) {
                                bannerVipFragmentTop.setVisibility(View.VISIBLE);
                                for (int i = 0; i < datas.size(); i++) {
                                    bannerImgs.add(datas.get(i).getShp_Url());
                                }
                                // The lifecycle observer lets the banner start and stop its
                                // autoplay with this fragment's lifecycle.
                                bannerVipFragmentTop.setAdapter(new ImageAdapter(bannerImgs, getContext()))
                                        .addBannerLifecycleObserver(EBookFragment.this)//添加生命周期观察者
                                        .setIndicator(new CircleIndicator(MyApplication.getContext()));

                                // The listener captures datas, so position indexes the same list
                                // that produced bannerImgs; for example, a tap on the third slide
                                // reads datas.get(2).
                                bannerVipFragmentTop.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(Object data, int position) {
                                        //点击事件
                                        if (!BtnFastClickUtils.isFastClick()) {
                                            // Without a stored token every slide tap shows the
                                            // re-login prompt instead of navigating.
                                            if (TextUtils.isEmpty(token)) {
                                                ReLoginUtils.needReLogin(getContext(), "请先登录");
                                            } else {
                                                VipTopBanner.DataBean dataBean = datas.get(position);
                                                // Types other than the five handled below are
                                                // ignored on tap.
                                                int obj_Type = dataBean.getObj_Type();
                                                //1视频，2网页，4好友邀请，5专题，6论坛
                                                if (obj_Type == 1) {
                                                    //跳转视频详情
                                                    int obj_ID = dataBean.getObj_ID();
                                                    startActivity(new Intent(getContext(), WatchVideoNewActivity.class).putExtra("merchandiseId", obj_ID));
                                                } else if (obj_Type == 2) {
                                                    //进入web
                                                    String shp_intro = dataBean.getShp_Intro();//url
                                                    // The Shp_Intro field carries the page address for
                                                    // web slides.
                                                    startActivity(new Intent(getContext(), WatchWebActivity.class).putExtra("introUrl", shp_intro));
                                                } else if (obj_Type == 4) {
                                                    //好友邀请
                                                    startActivity(new Intent(getContext(), InviteGiftActivity.class));
                                                } else if (obj_Type == 5) {
                                                    //专题
                                                    startActivity(new Intent(getContext(), SpecialSubjectDetailNewActivity.class).putExtra("tagId", "" + dataBean.getObj_ID()));
                                                } else if (obj_Type == 6) {
                                                    //论坛
                                                    startActivity(new Intent(getContext(), ForumActivity.class));
                                                }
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
                // Failures are only logged; the banner keeps its layout-default visibility.
                super.onError(response);
                String body = response.body();
                LogUtils.d("会员专区电子书顶部轮播图onError:" + body);
            }
        });
    }

    /**
     * Fetches the e-book groups shown as list items; the request carries no tagId and no body,
     * only the token header.
     */
    private void getData() {
        PostRequest<String> getDataList = OkGo.<String>post("https://app-server.example:8021/api/Member/EBookListTopThree").tag(this);
        getDataList.headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    LogUtils.d("电子书的内容:" + body);
                    Gson gson = new Gson();
                    EbookTopThree ebookTopThree = gson.fromJson(body, EbookTopThree.class);
                    if (ebookTopThree != null) {
                        int code = ebookTopThree.getCode();
                        if (code == 0) {
                            //获取成功
                            List<EbookTopThree.DataBean> datas = ebookTopThree.getData();
                            // setNewData replaces any current items; an empty result leaves the
                            // list unchanged with only the header visible.
                            if (datas != null && datas.size() > 0) {
                                vipZoneRvAdapter.setNewData(datas);
                            }
                        } else {
                            ToastUtils.showLong(ebookTopThree.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String body = response.body();
                LogUtils.d("电子书的内容onError:" + body);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels both in-flight requests tagged with this fragment so their callbacks cannot
        // touch views or start activities after destruction.
        OkGo.getInstance().cancelTag(this);
    }
}

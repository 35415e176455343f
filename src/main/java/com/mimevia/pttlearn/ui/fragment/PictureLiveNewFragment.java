/*
 * Shows the photos of one merchandise's picture live in a two-column staggered grid, fetched from
 * the server page by page and appended to the adapter. Each onResume and each "refreshLivePicture"
 * string event calls getPictures. getPictures posts the paging cursor with timeOrderby 2 and, on a
 * code-0 reply with items, appends them and moves the cursor to the page's first item. The loading
 * flag keeps only one request running. Tapping a photo opens WatchLivePictureActivity at that
 * position; one button shares a web-page link to WeChat and another opens
 * WatchLivePhotosNewActivity.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.PictureLive;
import com.mimevia.pttlearn.bean.PictureLiveParam;
import com.mimevia.pttlearn.ui.activity.WatchLivePhotosNewActivity;
import com.mimevia.pttlearn.ui.activity.WatchLivePictureActivity;
import com.mimevia.pttlearn.ui.adapter.PictureLiveNewAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.WxUtil;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片直播
 */
public class PictureLiveNewFragment extends BaseFragment {


    @BindView(R.id.rv_picture_live)
    RecyclerView rvPictureLive;
    Unbinder unbinder;

    private PictureLiveNewAdapter adapter;
    private int merchandiseId;
    private int type;
    private String courseName;
    private IWXAPI api;
    /**
     * createTime, id and rank form the paging cursor sent with each request. After a non-empty
     * page, all three take the values of that page's first item. createTime and id start null and
     * rank starts at 999999 for the first request.
     */
    private String createTime;
    private String id;
    private int rank = 999999;
    /**
     * True while a page request is outstanding; a call made meanwhile is skipped, and the next
     * resume or refresh continues from the cursor that request leaves.
     */
    private boolean loading;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_picture_live_new, container, false);
        // Binding must come first, because rvPictureLive stays null until it runs.
        unbinder = ButterKnife.bind(this, root);

        // Registers onEvent as a subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        // The WeChat API object is created and registered here and reused by every share request.
        api = WXAPIFactory.createWXAPI(getContext(), "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");

        // Two columns in a staggered grid, so tiles of different heights pack without lining up in
        // rows.
        rvPictureLive.setLayoutManager(new StaggeredGridLayoutManager(2 , StaggeredGridLayoutManager.VERTICAL));
        // Starts with no items, and pages are appended later through addData.
        adapter = new PictureLiveNewAdapter(null);
        rvPictureLive.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LogUtils.d("点击的positon:" + position);
                //直播
                Intent intent = new Intent(getContext(), WatchLivePictureActivity.class);
                intent.putExtra("merchandiseId", merchandiseId);
                // position indexes the adapter's whole list, across every page appended so far. It
                // is passed with merchandiseId under the key spelled "currentPostion".
                intent.putExtra("currentPostion", position);
                startActivity(intent);
            }
        });

        return root;
    }

    /**
     * initData reads back the arguments put here. A fragment built without this method has no
     * arguments, and initData would then throw a NullPointerException.
     */
    public static PictureLiveNewFragment newInstance(int merchandiseId, String courseName) {
        PictureLiveNewFragment fragment = new PictureLiveNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("merchandiseId", merchandiseId);
        bundle.putString("courseName", courseName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // getInt yields 0 when the key is absent.
        merchandiseId = arguments.getInt("merchandiseId");
        courseName = arguments.getString("courseName");

        Set<String> set = new HashSet<>();
        set.add("all");
    }


    /**
     * Requests one page after the current cursor and appends it, or returns at once while another
     * request is still running.
     */
    private void getPictures() {
        if (loading) {
            return;
        }
        PictureLiveParam pictureLiveParam = new PictureLiveParam();
        pictureLiveParam.setMerchandiseId(merchandiseId);
        pictureLiveParam.setSize(500);
        pictureLiveParam.setRank(rank);
        // PictureLiveFragment sends 1 here and takes its cursor from a page's last item instead of
        // its first.
        pictureLiveParam.setTimeOrderby(2);
        pictureLiveParam.setCreateTime(createTime);
        pictureLiveParam.setId(id);

        // The saved token, or an empty string when none is stored, goes out in the "token" header.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        String json = new Gson().toJson(pictureLiveParam);
        LogUtils.d("获取图片直播的请求参数:" + json);
        // Tagging the request with this fragment lets onDestroy cancel it.
        PostRequest<String> request = OkGo.<String>post("https://ptt.example:8021/api/Study/L06")
                .tag(this)
                .headers("token", token)
                .upJson(json);

        // Set just before execute, so an onResume and a refresh event arriving together start only
        // one request.
        loading = true;
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取图片直播:" + response.body());
                    // Gson returns null for an empty body, hence the check below.
                    PictureLive pictureLive = new Gson().fromJson(response.body(), PictureLive.class);

                    if (pictureLive == null) {
                        return;
                    }

                    // Any code other than 0 shows the server's message as a toast and leaves the
                    // cursor unchanged.
                    if (pictureLive.getCode() == 0) {
                        List<PictureLive.DataBean> data = pictureLive.getData();
                        if (data == null) {
                            return;
                        }

                        int size = data.size();

                        // Example: a page of items A, B, C sets the cursor to A's createTime, id
                        // and rank, which the next request sends. An empty page appends nothing
                        // and keeps the cursor.
                        if (size > 0) {
                            PictureLive.DataBean dataBean = data.get(0);
                            LogUtils.d("最后一个createTime:" + dataBean.getCreateTime());

                            createTime = dataBean.getCreateTime();
                            id = dataBean.getId();
                            rank = dataBean.getRank();

                            // Appends after earlier pages, so the list only grows.
                            adapter.addData(data);
                        }
                    } else {
                        ToastUtils.showLong(pictureLive.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Errors are only logged, and the cursor stays put, so the next resume or refresh
                // asks for the same page again.
                LogUtils.d("获取图片直播onError:" + response.body());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and after error, so the flag clears either way.
                loading = false;
            }
        });
    }

    /**
     * Delivered on the main thread, the same thread as the lifecycle calls that also reach
     * getPictures.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String courseName) {
        if (!TextUtils.isEmpty(courseName)) {
            LogUtils.d("event:" + courseName);
            if ("refreshLivePicture".equals(courseName)) {
                getPictures();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, including the first after creation, fetches the next page after the
        // cursor.
        getPictures();
    }

    @OnClick({R.id.tv_share_gallery, R.id.tv_go_to_gallery})
    public void onViewClicked(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            // Both buttons reach this method with the tapped view, and its id picks the branch; an
            // id matching neither case does nothing.
            switch (view.getId()) {
                case R.id.tv_share_gallery:
                    ShareTypeSelectDialog shareTypeSelectDialog = new ShareTypeSelectDialog(getContext());
                    shareTypeSelectDialog.show();
                    shareTypeSelectDialog.setOnClickListener(new ShareTypeSelectDialog.OnShareCourseListener() {
                        @Override
                        public void onClickShareWxFriend() {
                            // Both targets use the same minimum-version check. When it fails, a
                            // toast is shown and the dialog stays open.
                            if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                                // A static field on the application class, written before each
                                // request is sent.
                                MyApplication.shareType = "pictureLive";
                                shareWxFriend(SendMessageToWX.Req.WXSceneSession);
                                shareTypeSelectDialog.dismiss();
                            } else {
                                ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                            }
                        }

                        @Override
                        public void onClickShareWxSquare() {
                            if (api.getWXAppSupportAPI() >= Build.TIMELINE_SUPPORTED_SDK_INT) {
                                MyApplication.shareType = "pictureLive";
                                shareWxFriend(SendMessageToWX.Req.WXSceneTimeline);
                                shareTypeSelectDialog.dismiss();
                            } else {
                                ToastUtils.showLong("当前微信版本不支持分享,请先升级微信");
                            }
                        }
                    });
                    break;

                case R.id.tv_go_to_gallery:
                    // Passes merchandiseId under the key "id", unlike the "merchandiseId" key the
                    // item click uses.
                    startActivity(new Intent(getContext() , WatchLivePhotosNewActivity.class).putExtra("id" , merchandiseId));
                    break;
            }
        }
    }

    /**
     * scene is a SendMessageToWX.Req scene: WXSceneSession for a chat, WXSceneTimeline for
     * Moments.
     */
    private void shareWxFriend(int scene) {
        WXWebpageObject webPage = new WXWebpageObject();
        // The shared link carries merchandiseId. The card's title is courseName, its description
        // is empty and its thumbnail is the app logo.
        webPage.webpageUrl = "http://ptt.example/H5/aPicLive?merchandiseId=" + merchandiseId;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = courseName;
        msg.description = "";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_ptt_logo2);
        msg.thumbData = WxUtil.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction string, so requests made in
        // different milliseconds get different values.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        req.userOpenId = "WX_APP_ID_PLACEHOLDER";

        api.sendReq(req);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still tagged with this fragment before its views are released.
        OkGo.getInstance().cancelTag(this);
        // Clears rvPictureLive and both button listeners; a second unbind would throw.
        unbinder.unbind();
        // Matches the register call in _onCreateView.
        EventBus.getDefault().unregister(this);
    }


}

/*
 * Loads one screen's content from the GetSevenMakingHome endpoint, plays its video, and fills two
 * lists: courses and cases. onCreate binds the views, and initData then passes the saved token to
 * getCouse. getCouse's callback parses the JSON and calls playVideo when a URL is present, then
 * gives each list an adapter whose taps open a detail screen. The other buttons open further
 * screens or a WeChat customer-service chat behind a confirmation dialog. The lifecycle methods
 * pause, resume and release the shared GSYVideoManager, and onDestroy also cancels the request
 * tagged with this activity.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SevenCost;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.adapter.SevenCostCaseRvAdapter;
import com.mimevia.pttlearn.ui.adapter.SevenCostCourseRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.BigFullControlVideo;
import com.mimevia.pttlearn.view.MyRecyclerView;

import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class SevenCostNewActivity extends BaseActivity {

    @BindView(R.id.video_player)
    BigFullControlVideo videoPlayer;
    @BindView(R.id.rv_seven_cost_course)
    MyRecyclerView rvCourse;
    @BindView(R.id.rv_seven_cost_case)
    MyRecyclerView rvCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_cost_new);
        // Runs after setContentView, so the status bar settings apply to the inflated layout;
        // fitsSystemWindows(true) keeps content below the status bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.green_status_bar)
                .init();
        // Must come after setContentView, because the binding looks views up in the window's decor
        // view; initData below uses rvCourse and rvCase and needs them already assigned.
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // Layout managers are set here, before the network reply, so the lists only need an
        // adapter once data arrives.
        rvCourse.setLayoutManager(new LinearLayoutManager(this));
        rvCase.setLayoutManager(new LinearLayoutManager(this));
        // With no saved TOKEN the empty string is still sent as the token header.
        String token = SPUtils.getString(this, "TOKEN", "");
        getCouse(token);
    }

    private void getCouse(String token) {
        String url = "https://api.example:8021/api/Particular/GetSevenMakingHome";
        // The tag links this request to the activity so onDestroy can cancel it by that same tag.
        OkGo.<String>get(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("7元造肉:" + response.body());
                        // A non-2xx reply is dropped without any message to the user.
                        if (!response.isSuccessful()) return;
                        // Malformed JSON is only logged, like other failures.
                        SevenCost sevenCost;
                        try {
                            // Gson returns null for an empty body instead of throwing, which is
                            // why sevenCost is null-checked below.
                            sevenCost = new Gson().fromJson(response.body(), SevenCost.class);
                        } catch (JsonParseException e) {
                            LogUtils.d("7元造肉onError:" + e.getMessage());
                            return;
                        }
                        if (sevenCost != null) {
                            // Code 0 means success; any other code shows the server's message as a
                            // long toast and leaves the video and both lists empty.
                            if (sevenCost.getCode() == 0) {
                                SevenCost.DataBean data = sevenCost.getData();
                                if (data != null) {
                                    String url = data.getUrl();
                                    // A missing or empty URL just skips playback; the lists are
                                    // still filled.
                                    if (!TextUtils.isEmpty(url)) {
                                        playVideo(url);
                                    }
                                    SevenCost.DataBean.AboutMerchandiseBean aboutMerchandise = data.getAboutMerchandise();
                                    if (aboutMerchandise != null) {
                                        List<SevenCost.DataBean.AboutMerchandiseBean.MerchandiseListBean> merchandiseList = aboutMerchandise.getMerchandiseList();
                                        if (merchandiseList != null) {
                                            // A fresh adapter is built for each successful reply;
                                            // the click listener reads items from this adapter,
                                            // not from the callback's adapter argument.
                                            SevenCostCourseRvAdapter courseRvAdapter = new SevenCostCourseRvAdapter(merchandiseList);
                                            rvCourse.setAdapter(courseRvAdapter);
                                            courseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    // Taps for which BtnFastClickUtils.isFastClick()
                                                    // returns true are ignored, here and in the other
                                                    // click handlers.
                                                    if (BtnFastClickUtils.isFastClick() == false) {
                                                        SevenCost.DataBean.AboutMerchandiseBean.MerchandiseListBean bean = courseRvAdapter.getItem(position);
                                                        // The tapped course is passed to
                                                        // WatchVideoNewActivity by its id and display name.
                                                        Intent intent = new Intent(SevenCostNewActivity.this, WatchVideoNewActivity.class);
                                                        intent.putExtra("merchandiseId", bean.getMerchandiseId());
                                                        intent.putExtra("name", bean.getMerchandiseName());
                                                        startActivity(intent);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                    SevenCost.DataBean.EmpiricalCaseResultBean empiricalCaseResult = data.getEmpiricalCaseResult();
                                    if (empiricalCaseResult != null) {
                                        List<SevenCost.DataBean.EmpiricalCaseResultBean.EssayInfoListBean> essayInfoList = empiricalCaseResult.getEssayInfoList();
                                        // Unlike the course list, which only needs to be non-null,
                                        // an empty case list leaves rvCase with no adapter at all.
                                        if (essayInfoList != null && essayInfoList.size() != 0) {
                                            SevenCostCaseRvAdapter caseRvAdapter = new SevenCostCaseRvAdapter(essayInfoList);
                                            rvCase.setAdapter(caseRvAdapter);
                                            caseRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                    if (BtnFastClickUtils.isFastClick() == false) {
                                                        SevenCost.DataBean.EmpiricalCaseResultBean.EssayInfoListBean bean = caseRvAdapter.getItem(position);

                                                        // Opens the tapped case as an article; its essay id
                                                        // is passed under the articleId key.
                                                        startActivity(new Intent(SevenCostNewActivity.this, WatchAticleActivity.class)
                                                                .putExtra("articleId", bean.getEssayId()));
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            } else {

                                // Reached only when code is non-zero; if the server sends no
                                // message the toast text is null.
                                ToastUtils.showLong(sevenCost.getMessage());
                            }


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure there may be no body, so this log can show null.
                        LogUtils.d("7元造肉onError:" + response.body());
                    }
                });
    }

    /**
     * Seven view ids share this one handler, and each id has its own case in the switch below.
     */
    @OnClick({R.id.iv_back_seven_cost, R.id.tv_watch_promote_sow, R.id.tv_watch_promote_fat_pig,
            R.id.tv_more_course_seven_cost, R.id.tv_more_case_seven_cost,
            R.id.iv_watch_seven_cost_big_picture, R.id.btn_seven_cost_call_customer_service})
    public void onClick(View view) {
        // Taps that isFastClick() reports as fast are dropped before the switch, so no screen
        // opens twice from a double tap.
        if (BtnFastClickUtils.isFastClick() == false) {
            switch (view.getId()) {
                case R.id.iv_back_seven_cost:
                    finish();
                    break;
                case R.id.tv_watch_promote_sow:
                    startActivity(new Intent(this, SevenCostPromoteSowActivity.class));
                    break;
                case R.id.tv_watch_promote_fat_pig:
                    startActivity(new Intent(this, SevenCostPromoteFatPigActivity.class));
                    break;
                case R.id.iv_watch_seven_cost_big_picture:
                    startActivity(new Intent(this, WatchPictureActivity.class));
                    break;
                case R.id.tv_more_course_seven_cost:
                    // Both "more" screens get the same tagName value, sevenCost.
                    startActivity(new Intent(this, SevenCostMoreCourseActivity.class).putExtra("tagName", "sevenCost"));
                    break;
                case R.id.tv_more_case_seven_cost:
                    startActivity(new Intent(this, MoreSevenCostCaseActivity.class).putExtra("tagName", "sevenCost"));
                    break;
                case R.id.btn_seven_cost_call_customer_service:
                    customerService();
                    break;
            }
        }
    }

    private void customerService() {
        LogUtils.d("调微信客服:");
        // The negative button has no listener and only closes the dialog; nothing leaves the app
        // unless the user agrees.
        new AlertDialog.Builder(this).setTitle("提示").setMessage("将跳转到微信并打开微信客服，您是否同意跳转？")
                .setNegativeButton("拒绝", null)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String appid = "YOUR_WX_APP_ID";
                        String corpId = "YOUR_WX_CORP_ID"; // 企业ID
                        String kfUrl = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";

                        // The API object is created on every confirm, and the request builds the
                        // customer-service chat from a corp id and a chat URL.
                        IWXAPI api = WXAPIFactory.createWXAPI(SevenCostNewActivity.this, appid);
                        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                        req.corpId = corpId;
                        req.url = kfUrl;
                        // The result of sendReq is not checked, so no feedback is shown here if
                        // the chat cannot be opened.
                        api.sendReq(req);
                    }
                }).create().show();
    }

    //视频自动播放
    private void playVideo(String url) {
        //使用exo播放器
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        // The Exo player kernel is chosen just above through PlayerFactory's static setting, so it
        // also applies to players built after this one.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();

        // The title, back and projection-screen controls are hidden before the options are built
        // into the player.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getProjectionScreenButton().setVisibility(View.GONE);
        // Playback streams without a play-time cache; setNeedLockFull(true) shows the lock button
        // in fullscreen, and its click listener below does nothing.
        gsyVideoOption.setThumbImageView(null)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setReleaseWhenLossAudio(false)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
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
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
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
                        LogUtils.d("观看视频onQuitFullscreen");
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                    }
                }).build(videoPlayer);
        // The fullscreen button is hidden only after build(videoPlayer) has applied the options.
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.setGSYStateUiListener(new GSYStateUiListener() {
            @Override
            public void onStateChanged(int state) {
                // State changes are only logged, and no UI reacts to them; states with no branch
                // of their own fall through to the generic log with their number.
                if (state == GSYVideoView.CURRENT_STATE_NORMAL) {
                    //正常
                    LogUtils.d("播放视频state0:正常");
                } else if (state == GSYVideoView.CURRENT_STATE_PREPAREING) {
                    //准备中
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
            }
        });
        // Playback starts as soon as the URL arrives, so the video autoplays without a tap on the
        // start icon.
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the player that onPause paused through the shared manager.
        GSYVideoManager.onResume(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player whenever the activity leaves the foreground, so audio stops in
        // the background.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a GetSevenMakingHome request still in flight, which was tagged with this
        // activity; then all players held by GSYVideoManager are released.
        OkGo.getInstance().cancelTag(this);
        GSYVideoManager.releaseAllVideos();
    }

}

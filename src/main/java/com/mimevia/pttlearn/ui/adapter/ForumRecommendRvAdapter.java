/*
 * Binds recommendation rows in which each adapter item is a list of threads and only the first
 * thread is displayed. For that thread, convert chooses between an inline video and a picture,
 * then fills the title, the author, the time and the counters, and registers the like area for
 * child clicks. The video path calls setVideoPlayer, which stores one OrientationUtils per player
 * view in a view tag and configures the player with a thumbnail taken from the video itself.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.RecommendThreadBean;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.BigFullControlVideo;

import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class ForumRecommendRvAdapter extends BaseQuickAdapter<List<RecommendThreadBean.DataBean.ThreadBean>, BaseViewHolder> {
    /**
     * Rounded-corner transform of 5 dp, created once and reused for every cover or image load in
     * the picture path.
     */
    private final RequestOptions options;

    public ForumRecommendRvAdapter(List<List<RecommendThreadBean.DataBean.ThreadBean>> listList) {
        super(R.layout.item_rv_forum_recommend2, listList);

        RequestOptions requestOptions = new RequestOptions();
        options = requestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, List<RecommendThreadBean.DataBean.ThreadBean> item) {
        // An empty list, or a null first thread, skips all binding. The row's views then keep
        // whatever they last displayed.
        if (item.size() > 0) {
            RecommendThreadBean.DataBean.ThreadBean thread = item.get(0);
            if (thread != null) {
                String url = thread.getVideo_url();
                ImageView ivLogo = helper.getView(R.id.iv_logo_forum_recommend_item);
                BigFullControlVideo videoPlayer = helper.getView(R.id.video_player_recommend_item);
                // A thread with no video URL hides the player. The picture comes from the cover
                // first, and otherwise from the first image.
                if (TextUtils.isEmpty(url)) {
                    videoPlayer.setVisibility(View.GONE);
                    List<RecommendThreadBean.DataBean.ThreadBean.ImageBean> image = thread.getImage();
                    // A null image list hides the picture, even with a cover. An empty list still
                    // shows the cover when one is set.
                    if (image == null) {
                        ivLogo.setVisibility(View.GONE);
                    } else {
                        String cover = thread.getCover();
                        if (TextUtils.isEmpty(cover)) {
                            // With no cover, an empty image list or a null or empty first entry
                            // hides the picture.
                            if (image.size() > 0) {
                                RecommendThreadBean.DataBean.ThreadBean.ImageBean imageBean = image.get(0);
                                if (imageBean == null) {
                                    ivLogo.setVisibility(View.GONE);
                                } else {
                                    String imageUrl = imageBean.getImage();
                                    if (TextUtils.isEmpty(imageUrl)) {
                                        ivLogo.setVisibility(View.GONE);
                                    } else {
                                        ivLogo.setVisibility(View.VISIBLE);
                                        Glide.with(mContext).load(imageUrl).
                                                placeholder(R.mipmap.ic_forum_place_hoder).
                                                apply(options).into(ivLogo);
                                    }
                                }
                            } else {
                                ivLogo.setVisibility(View.GONE);
                            }
                        } else {
                            ivLogo.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(cover).
                                    placeholder(R.mipmap.ic_forum_place_hoder).
                                    apply(options).into(ivLogo);
                        }
                    }
                } else {
                    // In the video path the picture is hidden and the player is configured from
                    // the video URL.
                    ivLogo.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.VISIBLE);
                    setVideoPlayer(videoPlayer, url);
                }
                helper.setText(R.id.tv_title_forum_recommend_item, thread.getTitle());
                ImageView ivHead = helper.getView(R.id.iv_head_forum_recommend_item);
                RecommendThreadBean.DataBean.ThreadBean.UserBean userBean = thread.getUser();
                // With no user, the default logo is shown and the name is cleared, so a recycled
                // row does not keep the previous author.
                if (userBean != null) {
                    String avater = userBean.getAvatar();
                    if (TextUtils.isEmpty(avater)) {
                        Glide.with(mContext).load(R.mipmap.ic_default_logo).into(ivHead);
                    } else {
                        Glide.with(mContext).load(avater).
                                apply(RequestOptions.bitmapTransform(new CircleCrop())).
                                into(ivHead);
                    }
                    helper.setText(R.id.tv_name_forum_recommend_item, userBean.getNickname());
                } else {
                    Glide.with(mContext).load(R.mipmap.ic_default_logo).into(ivHead);
                    helper.setText(R.id.tv_name_forum_recommend_item, "");
                }

                // The description holds only the create time, with no user tag appended.
                helper.setText(R.id.tv_des_forum_recommend_item, thread.getCreate_time());
                helper.setText(R.id.tv_content_forum_recommend_item, thread.getSummary());
                // Concatenating with "" passes a string, which avoids setText's string-resource
                // overload for these int counts.
                helper.setText(R.id.tv_watch_times_forum_recommend_item, "" + thread.getView_count());
                helper.setText(R.id.tv_comment_times_forum_recommend_item, "" + thread.getReply_count());
                helper.setText(R.id.tv_give_like_forum_recommend_item, "" + thread.getSupport_count());
                ImageView ivGiveLike = helper.getView(R.id.iv_give_like_forum_recommend_item);
                if (thread.isIs_support()) {
                    ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_select));
                } else {
                    ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_unselect));
                }
                // Taps on the like area are delivered to the adapter's item-child click listener
                // together with the row position.
                helper.addOnClickListener(R.id.llt_give_like_forum_recommend_item);
            }
        }
    }

    /**
     * 设置视频
     */
    private void setVideoPlayer(BigFullControlVideo videoPlayer, String url) {

        // Selects the Exo2 kernel globally on every bind, before the player is built.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Recycled player views carry the previous binding's OrientationUtils in this tag. It is
        // released before a new one replaces it, so that only one instance listens for rotation.
        Object oldOrientationUtils = videoPlayer.getTag(R.id.video_player_recommend_item);
        if (oldOrientationUtils instanceof OrientationUtils) {
            ((OrientationUtils) oldOrientationUtils).releaseListener();
        }
        // Requires that the adapter's context is an Activity, otherwise the cast throws
        // ClassCastException.
        OrientationUtils orientationUtils = new OrientationUtils((Activity) mContext, videoPlayer);
        videoPlayer.setTag(R.id.video_player_recommend_item, orientationUtils);
        // Rotation stays disabled until onPrepared enables it.
        orientationUtils.setEnable(false);
        ImageView imageView = new ImageView(mContext);
        // CENTER_INSIDE keeps the whole frame visible inside the player without stretching it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // The thumbnail is loaded from the video URL itself. Glide's frame time is in
        // microseconds, so 3000000 takes the frame at 3 seconds.
        RequestOptions requestOptions = new RequestOptions().frame(3000000);
        Glide.with(mContext).
                load(url).
                apply(requestOptions).
                into(imageView);

        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Rotation and fullscreen are left to OrientationUtils and the fullscreen click, because
        // auto-rotate and auto-fullscreen are off. The fullscreen button stays visible here.
        gsyVideoOptionBuilder.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setShowPauseCover(true)
                .setReleaseWhenLossAudio(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        orientationUtils.setEnable(true);
                    }

                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);
                        LogUtils.d("onClickStartIcon");
                    }

                    @Override
                    public void onClickStop(String url, Object... objects) {
                        super.onClickStop(url, objects);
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
                            // On leaving fullscreen, the same OrientationUtils returns the screen
                            // to portrait.
                            orientationUtils.backToProtVideo();
                        }
                        LogUtils.d("观看视频onQuitFullscreen");
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // While the controls are locked rotation is off, and unlocking turns it back
                    // on.
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoPlayer);

        // Rotates to landscape through OrientationUtils first, then opens the window fullscreen.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
    }
}

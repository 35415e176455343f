/*
 * Binds the rows of a user's thread list. A row shows an inline video player when the item has a
 * video URL; otherwise it shows one rounded picture taken from the cover or the first image.
 * Title, author, time, summary, counters and a like icon follow. convert picks the media mode and
 * calls setVideoPlayer for video rows, which sets up playback and fullscreen handling. The
 * orientation helper is kept in the player view's tag and reused on later binds of the same view;
 * it is enabled once playback is prepared and disabled while the lock is on.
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
import com.mimevia.pttlearn.bean.MyThread;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.BigFullControlVideo;

import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * One row layout holds both the picture and the player, and convert hides whichever one the item
 * does not use.
 */
public class ForumCenterThreadRvAdapter extends BaseQuickAdapter<MyThread.DataBean.ListBean, BaseViewHolder> {

    /**
     * Replaced in the constructor by a 5 dp rounded-corner transform used for every row picture.
     */
    private RequestOptions options = new RequestOptions();

    public ForumCenterThreadRvAdapter(List<MyThread.DataBean.ListBean> data) {
        super(R.layout.item_rv_forum_center_thread, data);
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    /**
     * Runs for each bound row, possibly a recycled one, so both the picture and the player get an
     * explicit visibility in every branch.
     */
    @Override
    protected void convert(BaseViewHolder helper, MyThread.DataBean.ListBean item) {

        ImageView ivLogo = helper.getView(R.id.iv_logo_forum_center_thread_item);
        BigFullControlVideo videoView = helper.getView(R.id.video_player_forum_center_thread);
        String videoUrl = item.getVideo_url();
        if (TextUtils.isEmpty(videoUrl)) {
            videoView.setVisibility(View.GONE);
            List<MyThread.DataBean.ListBean.ImageBean> imageBeanList = item.getImage();
            // The picture is shown for a cover or a non-empty image list. The cover is preferred,
            // then the first image's URL. A null entry or empty URL hides the picture.
            if ((imageBeanList != null && imageBeanList.size() != 0) || !TextUtils.isEmpty(item.getCover())) {
                String coverPicUrl = item.getCover();
                if (TextUtils.isEmpty(coverPicUrl)) {
                    // Safe to index: with an empty cover, the outer condition held only because
                    // the list is non-null and not empty.
                    MyThread.DataBean.ListBean.ImageBean imageBean = imageBeanList.get(0);
                    if (null == imageBean) {
                        ivLogo.setVisibility(View.GONE);
                    } else {
                        String picUrl = imageBean.getImage();
                        if (TextUtils.isEmpty(picUrl)) {
                            ivLogo.setVisibility(View.GONE);
                        } else {
                            ivLogo.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(picUrl)
                                    .placeholder(R.mipmap.ic_forum_place_hoder)
                                    .apply(options)
                                    .into(ivLogo);
                        }
                    }
                } else {
                    ivLogo.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(coverPicUrl)
                            .placeholder(R.mipmap.ic_forum_place_hoder)
                            .apply(options)
                            .into(ivLogo);
                }

            } else {
                ivLogo.setVisibility(View.GONE);
            }

        } else {
            // The player keeps its layout size; only visibility changes for video rows.
            videoView.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            // Only the video URL is passed, because the thumbnail is taken from the video itself.
            setVideoPlayer(videoView, videoUrl);
        }

        helper.setText(R.id.tv_title_forum_center_thread_item, item.getTitle());

        ImageView headView = helper.getView(R.id.iv_head_forum_center_thread_item);
        MyThread.DataBean.ListBean.UserBean user = item.getUser();
        // A missing avatar falls back to the default logo. A missing user also clears the name so
        // a recycled row does not keep the old author.
        if (user != null) {
            String avatar = user.getAvatar();
            if (TextUtils.isEmpty(avatar)) {
                Glide.with(mContext).load(R.mipmap.ic_default_logo).into(headView);
            } else {
                Glide.with(mContext).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headView);
            }

            helper.setText(R.id.tv_name_forum_center_thread_item, user.getNickname());
        } else {
            Glide.with(mContext).load(R.mipmap.ic_default_logo).into(headView);
            helper.setText(R.id.tv_name_forum_center_thread_item, "");
        }

        helper.setText(R.id.tv_des_forum_center_thread_item, item.getCreate_time());
        helper.setText(R.id.tv_content_forum_center_thread_item, item.getSummary());
        // Appending "" makes each count a String, so the overload that takes a string resource id
        // is not picked.
        helper.setText(R.id.tv_watch_times_forum_center_thread_item, item.getView_count() + "");
        helper.setText(R.id.tv_comment_times_forum_center_thread_item, item.getReply_count() + "");
        helper.setText(R.id.tv_give_like_forum_center_thread_item, item.getSupport_count() + "");

        ImageView ivGiveLike = helper.getView(R.id.iv_give_like_forum_center_thread_item);
        // The icon reflects whether the current user has liked this item.
        if (item.isIs_support()) {
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_select));
        } else {
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_unselect));
        }

        // Taps on the like area reach the adapter's child click listener; this method does not
        // change the like state.
        helper.addOnClickListener(R.id.llt_give_like_forum_center_thread_item);

    }

    /**
     * 设置视频播放器
     *
     * @param videoPlayer 视频播放器对象
     * @param url         视频文件路径
     */
    private void setVideoPlayer(BigFullControlVideo videoPlayer, String url) {
        // Chooses the ExoPlayer-based kernel through a static factory setting, applied again on
        // every bind.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//EXOPlayer内核
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        //外部辅助的旋转，帮助全屏
        Object orientationTag = videoPlayer.getTag(R.id.video_player_forum_center_thread);
        // Stored in the view's tag under the player's own id, so a recycled view reuses the helper
        // from its earlier bind and each view keeps a single instance.
        OrientationUtils orientationUtils = orientationTag instanceof OrientationUtils
                ? (OrientationUtils) orientationTag
                : new OrientationUtils((Activity) mContext, videoPlayer);
        videoPlayer.setTag(R.id.video_player_forum_center_thread, orientationUtils);
        orientationUtils.setEnable(false);  //如果想第一次进入竖屏时不让视频自动旋转，设为false

        ImageView imageView = new ImageView(mContext);
        // A new thumbnail view is made on each bind and scaled with CENTER_INSIDE, which keeps the
        // frame's proportions.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        //取视频第3秒的画面作为封面
        Glide.with(mContext)
                .load(url)
                .apply(new RequestOptions().frame(3000000))
                .into(imageView);

        // Gestures adjust progress and volume, rotation is manual, playback is not cached, the
        // cover shows on pause, and the lock control is on; build applies this to the player.
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption
                .setThumbImageView(imageView)           //视频封面
                .setIsTouchWiget(true)      //设置是否可以滑动界面改变进度，声音等
                .setRotateViewAuto(false)   //是否自动旋转
                .setLockLand(false) //设置锁定横屏
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)    //是否开启全屏动画效果
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setShowPauseCover(true)
                .setReleaseWhenLossAudio(false) //失去音频焦点是否释放播放
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    // Before this callback the helper stays disabled, so the device cannot rotate
                    // a player that has not prepared yet.
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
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
                            orientationUtils.backToProtVideo();
                        }
                        LogUtils.d("观看视频onQuitFullscreen");
                    }
                }).setLockClickListener(new LockClickListener() {
            // While locked, rotation is disabled; unlocking enables it again.
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoPlayer);

        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            // Uses the helper from this bind, so each rebind replaces the listener with one tied
            // to the current helper.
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

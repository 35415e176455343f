/*
 * Binds forum thread rows into two layouts chosen by item type: type 1 shows a rounded thumbnail
 * taken from the cover or the first image, and type 2 hosts a video player whose box is sized from
 * its cover bitmap. After the type-specific part, convert fills the fields both layouts share:
 * title, topic and forum line, avatar, nickname, time with the first user tag, summary, counts and
 * like state. setVideoPlayer configures each bound player and keeps its OrientationUtils in the
 * player's view tag, so the next bind of that recycled view can release it. The width and height
 * fields are written only by the cover-bitmap callback.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.LatestThreadBean;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.BigFullControlVideo;

import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * 最新帖子
 */

public class LatestThreadRvAdapter extends BaseMultiItemQuickAdapter<LatestThreadBean.DataBean.ThreadListBean, BaseViewHolder> {


    /**
     * Rounded-corner transform of 5 dp, shared by every type-1 thumbnail load.
     */
    private final RequestOptions options;

    public LatestThreadRvAdapter(List<LatestThreadBean.DataBean.ThreadListBean> data) {
        super(data);

        // The numbers 1 and 2 are the values convert switches on; a row whose item type is 1 gets
        // the plain thread layout, and one whose type is 2 gets the video layout.
        addItemType(1, R.layout.item_rv_latest_thread);
        addItemType(2, R.layout.item_rv_latest_thread_video_type);

        RequestOptions mRequestOptions1 = new RequestOptions();
        RequestOptions mRequestOptions2 = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));

        options = mRequestOptions2;
    }

    @Override
    protected void convert(BaseViewHolder helper, LatestThreadBean.DataBean.ThreadListBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                ImageView iv_logo = helper.getView(R.id.iv_logo_forum_latest_item);

                List<LatestThreadBean.DataBean.ThreadListBean.ImageBean> images = item.getImage();
                // The thumbnail is picked in this order. A null image list hides the view even
                // when a cover is set. A non-empty cover wins next, even if the list is empty.
                // Otherwise the first image's URL is used. Every other case hides the view.
                // Example: cover "" and images [{image:"a.jpg"}] loads a.jpg; cover "c.jpg" with
                // an empty list loads c.jpg.
                if (images == null) {
                    iv_logo.setVisibility(View.GONE);
                } else {
                    String cover = item.getCover();
                    if (TextUtils.isEmpty(cover)) {
                        if (images.size() > 0) {
                            LatestThreadBean.DataBean.ThreadListBean.ImageBean imageBean = images.get(0);
                            if (imageBean == null) {
                                iv_logo.setVisibility(View.GONE);
                            } else {
                                String realUrl = imageBean.getImage();
                                if (TextUtils.isEmpty(realUrl)) {
                                    iv_logo.setVisibility(View.GONE);
                                } else {
                                    iv_logo.setVisibility(View.VISIBLE);
                                    // The placeholder shows until the load finishes, and the
                                    // rounded options apply only to the loaded image.
                                    Glide.with(mContext).load(realUrl).placeholder(R.mipmap.ic_forum_place_hoder).apply(options).into(iv_logo);
                                }
                            }
                        } else {
                            iv_logo.setVisibility(View.GONE);
                        }
                    } else {
                        iv_logo.setVisibility(View.VISIBLE);
                        Glide.with(mContext).load(cover).placeholder(R.mipmap.ic_forum_place_hoder).apply(options).into(iv_logo);
                    }

                }

                break;
            case 2:
                BigFullControlVideo videoPlayerForumFocus = helper.getView(R.id.video_player_forum_focus);

                String videoCover = item.getVideo_cover();
                LogUtils.d("videoCover:" + videoCover);
                // With no cover there is no bitmap to measure, so the player gets a fixed box:
                // full width and dp2px(52 * 180 / 52). In integer math that is 9360 / 52 = 180 dp,
                // the same height as the landscape case below.
                if (TextUtils.isEmpty(videoCover)) {
                    ViewGroup.LayoutParams layoutParams = videoPlayerForumFocus.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = UIUtils.dp2px(52 * 180 / 52);
                    videoPlayerForumFocus.setLayoutParams(layoutParams);
                } else {
                    // The bitmap is loaded only to read its size and size the player; it is not shown
                    // here.
                    Glide.with(mContext).asBitmap().load(videoCover)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // These assignments overwrite adapter-wide fields, so
                                    // whichever row's cover finishes loading last leaves its size
                                    // there.
                                    width = resource.getWidth();
                                    height = resource.getHeight();
                                    LogUtils.d("width " + width);
                                    LogUtils.d("height " + height);

                                    ViewGroup.LayoutParams layoutParams = videoPlayerForumFocus.getLayoutParams();
                                    // A taller-than-wide cover gets a 180 x 320 dp portrait box,
                                    // and anything else, squares included, gets full width by 180
                                    // dp. Example: a 720 x 1280 bitmap takes the portrait box, and
                                    // 1280 x 720 or 500 x 500 takes the landscape one.
                                    if (height > width) {
                                        layoutParams.width = UIUtils.dp2px(180);
                                        layoutParams.height = UIUtils.dp2px(320);
                                    } else {
                                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                        layoutParams.height = UIUtils.dp2px(180);
                                    }
                                    videoPlayerForumFocus.setLayoutParams(layoutParams);
                                }

                            });
                }
                // The player is configured whether or not a cover exists; videoCover is passed on
                // as the thumbnail source.
                setVideoPlayer(videoPlayerForumFocus, item.getVideo_url(), videoCover);
                break;
        }

        // From here on, both item types are bound the same way.
        helper.setText(R.id.tv_title_forum_latest_item, item.getTitle());
        LatestThreadBean.DataBean.ThreadListBean.ForumBean forum = item.getForum();
        List topic = item.getTopic();
        String topicStr = "";
        // The topic line joins the first topic and the forum name, each prefixed with "#".
        // Example: topic ["java"] with forum "Study" gives "#java #Study"; forum alone gives
        // "#Study"; with neither, the string stays empty and the view is hidden.
        if (topic != null && topic.size() > 0) {
            topicStr = "#" + (String) topic.get(0);
        }
        if (forum != null) {
            if (TextUtils.isEmpty(topicStr)) {
                topicStr = "#" + forum.getName();
            } else {
                topicStr = topicStr + " #" + forum.getName();
            }
        }
        if (TextUtils.isEmpty(topicStr)) {
            helper.getView(R.id.tv_thread_block_and_topic).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_thread_block_and_topic).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_thread_block_and_topic,topicStr);
        }

        // A missing user or an empty avatar falls back to the default logo resource, and only URL
        // avatars are circle-cropped. The nickname is set to "" when there is no user, so a
        // recycled row does not show the previous name.
        ImageView iv_head = helper.getView(R.id.iv_head_forum_latest_item);
        LatestThreadBean.DataBean.ThreadListBean.UserBean user = item.getUser();
        String tagName = "";
        if (user != null) {
            String avatar = user.getAvatar();
            if (TextUtils.isEmpty(avatar)) {
                Glide.with(mContext).load(R.mipmap.ic_default_logo).into(iv_head);
            } else {
                Glide.with(mContext).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_head);
            }
            helper.setText(R.id.tv_name_forum_latest_item, user.getNickname());

            // Only the first tag is shown, appended after the create time with two spaces; with no
            // user or no tags, the text ends in those spaces.
            List<String> tags = user.getTag_names();
            if (tags != null && tags.size() > 0) {
                tagName = tags.get(0);
            }
        } else {
            Glide.with(mContext).load(R.mipmap.ic_default_logo).into(iv_head);
            helper.setText(R.id.tv_name_forum_latest_item, "");
        }

        helper.setText(R.id.tv_des_forum_latest_item, item.getCreate_time() + "  " + tagName);
        helper.setText(R.id.tv_content_forum_latest_item, item.getSummary());
        // Concatenating with "" turns the counts into Strings, because setText with a bare int
        // would be read as a string resource id.
        helper.setText(R.id.tv_watch_times_forum_latest_item, "" + item.getView_count());
        helper.setText(R.id.tv_comment_times_forum_latest_item, "" + item.getReply_count());

        helper.setText(R.id.tv_give_like_forum_latest_item, item.getSupport_count() + "");
        ImageView iv_give_like = ((ImageView) helper.getView(R.id.iv_give_like_forum_latest_item));
        // Both branches set an icon, so a recycled row never keeps the previous item's like state.
        if (item.isIs_support()) {
            iv_give_like.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_select));
        } else {
            iv_give_like.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_unselect));
        }
        // Registers the like container as a child-click target, so taps reach the adapter's
        // item-child click listener rather than the row click.
        helper.addOnClickListener(R.id.llt_give_like_forum_latest_item);
    }

    /**
     * Last measured cover size. These fields are written and read only inside the bitmap callback
     * in convert.
     */
    private int width;
    private int height;


    private void setVideoPlayer(BigFullControlVideo videoPlayer, String url, String videoCover) {
        // This is a static call, so it selects the Exo2 engine for every GSY player in the
        // process, and it runs again on every bind.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getProjectionScreenButton().setVisibility(View.GONE);
        // The tag keyed by the player's id holds the OrientationUtils from this view's previous
        // bind. Its listener is released before a new one replaces it, so a recycled view does not
        // keep rotation listeners for rows it no longer shows.
        Object oldOrientationUtils = videoPlayer.getTag(R.id.video_player_forum_focus);
        if (oldOrientationUtils instanceof OrientationUtils) {
            ((OrientationUtils) oldOrientationUtils).releaseListener();
        }
        //设置旋转
        final OrientationUtils orientationUtils = new OrientationUtils((Activity) mContext, videoPlayer);
        videoPlayer.setTag(R.id.video_player_forum_focus, orientationUtils);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        // This is a separate thumbnail view handed to the player. frame(3000000) asks Glide for
        // the frame at 3,000,000 microseconds, that is 3 s, when the loaded source is a video.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext).load(videoCover).apply(new RequestOptions().frame(3000000)).into(imageView);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // build(videoPlayer) at the end applies all of these settings to the player. Touch
        // gestures are on, automatic rotation and landscape lock are off, the lock button is
        // available in fullscreen, no cache is written while playing, the cover shows while
        // paused, and playback is not released when audio focus is lost.
        gsyVideoOption.setThumbImageView(imageView)
                .setIsTouchWiget(true)
                //设置旋转
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                //需要锁屏
                .setNeedLockFull(true)
                .setUrl(url)
                //不边播边缓存
                .setCacheWithPlay(false)
                .setShowPauseCover(true)
                .setReleaseWhenLossAudio(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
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
                        // Leaving fullscreen returns the screen to portrait through the same
                        // OrientationUtils that resolveByClick rotated.
                        if (null != orientationUtils) {
                            orientationUtils.backToProtVideo();
                        }
                        LogUtils.d("观看视频onQuitFullscreen");
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Locking the screen disables orientation handling, and unlocking enables it
                // again.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoPlayer);

        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The screen is rotated first, and then the player window is moved into
                // fullscreen.
                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                videoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
    }
}

/*
 * Binds forum thread rows. Each row shows either an inline video player or one rounded picture,
 * followed by title, topic and forum tag, author, time, summary, counters and a like icon. convert
 * chooses the media mode from whether the item has a video URL. In video mode it sizes the player
 * from the video cover's proportions through an asynchronous bitmap load, then calls
 * setVideoPlayer to configure playback. setVideoPlayer keeps an orientation helper in the player
 * view's tag, so a recycled row swaps out its earlier helper; that helper is enabled once playback
 * is prepared and disabled while the screen lock is on.
 */
package com.mimevia.pttlearn.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ForumBlock;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.BigFullControlVideo;

import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * The single row layout holds both the picture view and the video player, and convert hides
 * whichever one the item does not use.
 */
public class ForumBlockTwoRvAdapter extends BaseQuickAdapter<ForumBlock.DataBean.ListBean, BaseViewHolder> {

    /**
     * Replaced in the constructor by a 5 dp rounded-corner transform, which every row picture load
     * applies.
     */
    private RequestOptions options = new RequestOptions();
    /**
     * Set from the last video cover bitmap that finished loading; these fields are shared by all
     * rows, so they only hold the most recent load's size.
     */
    private int width;//图片宽
    private int height;//图片高

    public ForumBlockTwoRvAdapter(List<ForumBlock.DataBean.ListBean> data) {
        super(R.layout.item_rv_forum_block_two, data);
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    /**
     * Called for each row as it is bound, possibly on a recycled view, so every branch sets the
     * visibility of both the picture and the player instead of relying on an earlier state.
     */
    @Override
    protected void convert(BaseViewHolder helper, ForumBlock.DataBean.ListBean item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo_block_item);
        BigFullControlVideo videoView = helper.getView(R.id.video_player_forum_block_two);
        String videoUrl = item.getVideo_url();
        if (TextUtils.isEmpty(videoUrl)) {
            videoView.setVisibility(View.GONE);
            List<ForumBlock.DataBean.ListBean.ImageBean> imageBeanList = item.getImage();
            // The picture is shown when there is a cover or a non-empty image list. The cover is
            // preferred; only when it is empty does the first image's URL get used. A null entry or
            // an empty URL hides the picture.
            if ((imageBeanList != null && imageBeanList.size() != 0) || !TextUtils.isEmpty(item.getCover())) {
                String coverPicUrl = item.getCover();
                if (TextUtils.isEmpty(coverPicUrl)) {
                    // Indexing is safe here: the cover is empty, so the outer condition held only
                    // because the list is non-null and has at least one entry.
                    ForumBlock.DataBean.ListBean.ImageBean imageBean = imageBeanList.get(0);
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
            // In video mode the picture is always hidden, and the player's size depends on whether
            // a video cover URL exists.
            videoView.setVisibility(View.VISIBLE);
            ivLogo.setVisibility(View.GONE);
            String videoCover = item.getVideo_cover();
            LogUtils.d("videoCover:" + videoCover);

            if (TextUtils.isEmpty(videoCover)) {
                // Without a cover there are no proportions to read, so the player falls back to
                // the landscape frame: full width and 180 dp tall.
                ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = UIUtils.dp2px(180);
                videoView.setLayoutParams(layoutParams);
            } else {
                // This target is not bound to a view. Once loading finishes it records the bitmap's
                // width and height and sizes the player from them.
                Glide.with(mContext).asBitmap().load(videoCover).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The size is read from the decoded bitmap, for example a 1280×720 cover
                        // gives height < width, so the player takes the landscape branch.
                        width = resource.getWidth();
                        height = resource.getHeight();
                        LogUtils.d("width " + width);
                        LogUtils.d("height " + height);

                        // height > width gives a portrait frame of 180 × 320 dp; otherwise it is
                        // full width and 180 dp tall.
                        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
                        if (height > width) {
                            layoutParams.width = UIUtils.dp2px(180);
                            layoutParams.height = UIUtils.dp2px(320);
                        } else {
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            layoutParams.height = UIUtils.dp2px(180);
                        }
                        videoView.setLayoutParams(layoutParams);
                    }
                });
            }

            // Runs at once, without waiting for the cover load, so the player is configured while
            // its size may still change when onResourceReady fires.
            setVideoPlayer(videoView, videoUrl, videoCover);

        }

        helper.setText(R.id.tv_title_block_item, item.getTitle());

        // The tag line is the first topic and then the forum name: topic ["java"] with forum
        // "Android" gives "#java #Android", no topic gives "#Android", and neither leaves it empty
        // so the view is hidden.
        ForumBlock.DataBean.ListBean.ForumBean forum = item.getForum();
        List topic = item.getTopic();
        StringBuilder topicAndForum = new StringBuilder();
        if (topic != null) {
            if (topic.size() > 0) {
                // The topic list is raw, so its first element is cast to String.
                String t = (String) topic.get(0);
                topicAndForum.append("#").append(t);
            }
        }
        if (forum != null) {
            if (TextUtils.isEmpty(topicAndForum)) {
                topicAndForum.append("#").append(forum.getName());
            } else {
                topicAndForum.append(" #").append(forum.getName());
            }
        }

        TextView tvThreadBlockTopic = helper.getView(R.id.tv_thread_block_and_topic);
        if (TextUtils.isEmpty(topicAndForum)) {
            tvThreadBlockTopic.setVisibility(View.GONE);
        } else {
            tvThreadBlockTopic.setVisibility(View.VISIBLE);
            tvThreadBlockTopic.setText(topicAndForum.toString());
        }

        ImageView headView = helper.getView(R.id.iv_head_block_item);
        ForumBlock.DataBean.ListBean.UserBean user = item.getUser();
        // A missing avatar shows the default logo unclipped, while a present one is
        // circle-cropped. Without a user, the default logo and an empty name are set so a recycled
        // row does not keep the previous author.
        if (user != null) {
            String avatar = user.getAvatar();
            if (TextUtils.isEmpty(avatar)) {
                Glide.with(mContext).load(R.mipmap.ic_default_logo).into(headView);
            } else {
                Glide.with(mContext).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headView);
            }

            helper.setText(R.id.tv_author_block_item, user.getNickname());
        } else {
            Glide.with(mContext).load(R.mipmap.ic_default_logo).into(headView);
            helper.setText(R.id.tv_author_block_item, "");
        }

        helper.setText(R.id.tv_des_block_item, item.getCreate_time());
        helper.setText(R.id.tv_content_block_item, item.getSummary());
        // Appending "" makes each count a String, so the setText overload that takes a string
        // resource id is not chosen.
        helper.setText(R.id.tv_watch_times_block_item, item.getView_count() + "");
        helper.setText(R.id.tv_comment_times_block_item, item.getReply_count() + "");
        helper.setText(R.id.tv_give_like_block_item, item.getSupport_count() + "");

        ImageView ivGiveLike = helper.getView(R.id.iv_give_like_block_item);
        // The icon shows whether the current user has already liked this item.
        if (item.isIs_support()) {
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_select));
        } else {
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_unselect));
        }

        // Taps on the like area go to whatever child click listener is set on this adapter;
        // nothing here changes the like state.
        helper.addOnClickListener(R.id.llt_give_like_block_item);

    }

    /**
     * 设置视频播放器
     *
     * @param videoPlayer 视频播放器对象
     * @param url         视频文件路径
     * @param coverUrl    视频封面路径
     */
    private void setVideoPlayer(BigFullControlVideo videoPlayer, String url, String coverUrl) {
        // Selects the ExoPlayer-based kernel through a static factory setting, which is applied
        // again on every bind.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);//EXOPlayer内核
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);

        videoPlayer.getProjectionScreenButton().setVisibility(View.GONE);    //投屏按键

        //外部辅助的旋转，帮助全屏
        Object oldOrientationUtils = videoPlayer.getTag(R.id.video_player_forum_block_two);
        // The helper lives in the player view's tag under the player's own id, so a recycled view
        // still carries the one from its last bind. That helper's listener is released before a
        // new one replaces it, which leaves one active listener per view.
        if (oldOrientationUtils instanceof OrientationUtils) {
            ((OrientationUtils) oldOrientationUtils).releaseListener();
        }
        // The cast requires the adapter's context to be an Activity.
        OrientationUtils orientationUtils = new OrientationUtils((Activity) mContext, videoPlayer);
        videoPlayer.setTag(R.id.video_player_forum_block_two, orientationUtils);
        orientationUtils.setEnable(false);  //如果想第一次进入竖屏时不让视频自动旋转，设为false

        // A new thumbnail view is built on each bind from the video cover URL and stretched with
        // FIT_XY. The frame option asks for the frame at 3,000,000 µs (3 s) when the loaded source
        // is a video.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext)
                .load(coverUrl)
                .apply(new RequestOptions().frame(3000000))
                .into(imageView);

        // Touch gestures change progress and volume, rotation is manual, the stream is not cached
        // while playing, the cover shows on pause, and the lock control is enabled; build applies
        // all of it to this player.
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

                    // Leaving fullscreen turns the screen back to portrait through the same
                    // helper.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        LogUtils.d("观看视频onQuitFullscreen");
                    }
                }).setLockClickListener(new LockClickListener() {
            // Locking disables rotation and unlocking enables it again, so a locked player keeps
            // its current orientation.
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoPlayer);

        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            // Uses the helper created in this bind, so each rebind installs a new click listener
            // tied to the new helper.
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

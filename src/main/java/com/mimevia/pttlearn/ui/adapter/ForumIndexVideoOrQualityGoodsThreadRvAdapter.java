/*
 * Binds forum thread rows that show either an inline video or a picture, followed by the title, a
 * topic and forum tag line, the author, the time and the counters. For each row, convert first
 * chooses between the video and picture paths from the thread's video URL. It then fills the
 * shared text fields and registers the like area for child clicks. The video path calls
 * setVideoPlayer, which configures the player and keeps one OrientationUtils per player view in a
 * view tag. A Glide callback also writes the adapter-wide width and height fields while it sizes
 * the player from the cover bitmap.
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
 * 视频或精品
 */

public class ForumIndexVideoOrQualityGoodsThreadRvAdapter extends BaseQuickAdapter<ForumBlock.DataBean.ListBean, BaseViewHolder> {
    /**
     * Rounded-corner transform of 5 dp, built once in the constructor and reused for every cover
     * or image load in the picture path.
     */
    private final RequestOptions options;

    public ForumIndexVideoOrQualityGoodsThreadRvAdapter(List<ForumBlock.DataBean.ListBean> data) {
        super(R.layout.item_rv_forum_video_or_quality_good, data);
        RequestOptions requestOptions = new RequestOptions();
        options = requestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    @Override
    protected void convert(BaseViewHolder helper, ForumBlock.DataBean.ListBean item) {
        ImageView ivLogo = helper.getView(R.id.iv_logo_block_item);
        BigFullControlVideo videoPlayer = helper.getView(R.id.video_player_forum_block_two);
        String url = item.getVideo_url();
        // A thread with no video URL takes the picture path. The player is hidden, and the picture
        // comes from the cover first, then from the first image.
        if (TextUtils.isEmpty(url)) {
            videoPlayer.setVisibility(View.GONE);
            List<ForumBlock.DataBean.ListBean.ImageBean> image = item.getImage();
            // With neither a cover nor an image, the picture is hidden.
            if ((image == null || image.size() == 0) && TextUtils.isEmpty(item.getCover())) {
                ivLogo.setVisibility(View.GONE);
            } else {
                String cover = item.getCover();
                if (TextUtils.isEmpty(cover)) {
                    // Because the cover is empty here, the outer check has already found the image
                    // list non-null and non-empty, so index 0 exists. Only a null element or an
                    // empty URL still hides the picture.
                    ForumBlock.DataBean.ListBean.ImageBean imageBean = image.get(0);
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
                    ivLogo.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(cover).
                            placeholder(R.mipmap.ic_forum_place_hoder).
                            apply(options).into(ivLogo);
                }
            }
        } else {
            // A thread with a video URL takes the video path. The player is shown and the picture
            // is hidden further down.
            videoPlayer.setVisibility(View.VISIBLE);
            String videoCover = item.getVideo_cover();
            LogUtils.d("videoCover:" + videoCover);
            // With no video cover, the player gets the landscape box of full width by 180 dp,
            // because there is no bitmap to measure.
            if (TextUtils.isEmpty(videoCover)) {
                ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = UIUtils.dp2px(180);
                videoPlayer.setLayoutParams(layoutParams);
            } else {
                // The cover is fetched as a bitmap only to read its pixel size into the shared
                // width and height fields, which then size the player.
                Glide.with(mContext).
                        asBitmap().
                        load(videoCover).
                        into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                width = resource.getWidth();
                                height = resource.getHeight();
                                LogUtils.d("width " + width);
                                LogUtils.d("height " + height);

                                // A cover taller than it is wide gets a portrait box of 180 x 320 dp.
                                // Otherwise it gets full width by 180 dp.
                                ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
                                // Example: a 720 x 1280 cover gives the portrait box. A square 500
                                // x 500 cover gets the landscape box, because height must be
                                // strictly greater than width.
                                if (height > width) {
                                    layoutParams.width = UIUtils.dp2px(180);
                                    layoutParams.height = UIUtils.dp2px(320);
                                } else {
                                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    layoutParams.height = UIUtils.dp2px(180);
                                }
                                videoPlayer.setLayoutParams(layoutParams);
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
            ivLogo.setVisibility(View.GONE);
            // The player is configured after the size request is started. The size may change
            // later, once the bitmap arrives.
            setVideoPlayer(videoPlayer, url, videoCover);
        }
        helper.setText(R.id.tv_title_block_item, item.getTitle());
        ForumBlock.DataBean.ListBean.ForumBean forum = item.getForum();

        List<String> topic = item.getTopic();
        // Builds the tag line from the first topic and the forum name. For example, topic "math"
        // with forum "Algebra" gives "#math #Algebra", forum alone gives "#Algebra", and with
        // neither the text view is hidden.
        String topicAndForum = "";
        if (topic != null && topic.size() > 0) {
            topicAndForum = "#" + topic.get(0);
        }

        if (forum != null) {
            if (TextUtils.isEmpty(topicAndForum)) {
                topicAndForum = "#" + forum.getName();
            } else {
                topicAndForum = topicAndForum + " #" + forum.getName();
            }
        }
        TextView tvThreadBlockAndTopic = helper.getView(R.id.tv_thread_block_and_topic);
        if (TextUtils.isEmpty(topicAndForum)) {
            tvThreadBlockAndTopic.setVisibility(View.GONE);
        } else {
            tvThreadBlockAndTopic.setVisibility(View.VISIBLE);
            tvThreadBlockAndTopic.setText(topicAndForum);
        }
        ImageView ivHead = helper.getView(R.id.iv_head_block_item);
        String tagName = "";
        ForumBlock.DataBean.ListBean.UserBean userBean = item.getUser();
        // With no user, the default logo is shown and the author name is cleared. This keeps a
        // recycled row from showing the previous thread's author.
        if (userBean != null) {
            String avater = userBean.getAvatar();
            if (TextUtils.isEmpty(avater)) {
                Glide.with(mContext).load(R.mipmap.ic_default_logo).into(ivHead);
            } else {
                Glide.with(mContext).load(avater).
                        apply(RequestOptions.bitmapTransform(new CircleCrop())).
                        into(ivHead);
            }
            helper.setText(R.id.tv_author_block_item, userBean.getNickname());

            List<String> tagNames = userBean.getTag_names();
            if (tagNames != null && tagNames.size() > 0) {
                tagName = tagNames.get(0);
            }
        } else {
            Glide.with(mContext).load(R.mipmap.ic_default_logo).into(ivHead);
            helper.setText(R.id.tv_author_block_item, "");
        }

        // Joins the create time and the user's first tag with two spaces. With no tag, the text
        // ends in those two spaces.
        helper.setText(R.id.tv_des_block_item, item.getCreate_time() + "  " + tagName);
        helper.setText(R.id.tv_content_block_item, item.getSummary());
        // Concatenating with "" makes the count a string. Passing an int would select setText's
        // string-resource overload instead.
        helper.setText(R.id.tv_watch_times_block_item, "" + item.getView_count());
        helper.setText(R.id.tv_comment_times_block_item, "" + item.getReply_count());
        helper.setText(R.id.tv_give_like_block_item, "" + item.getSupport_count());
        ImageView ivGiveLike = helper.getView(R.id.iv_give_like_block_item);
        if (item.isIs_support()) {
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_select));
        } else {
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_unselect));
        }
        // Taps on the like area go to the adapter's item-child click listener, which receives this
        // row's position.
        helper.addOnClickListener(R.id.llt_give_like_block_item);
    }

    /**
     * Shared by every row and overwritten by each cover bitmap callback. They are read only inside
     * that callback, right after being set.
     */
    int width = 0;
    int height = 0;

    /**
     * 设置视频
     */
    private void setVideoPlayer(BigFullControlVideo videoPlayer, String url, String videoCover) {
        // Sets the global player kernel to the Exo2 manager on every bind, before the player is
        // built.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.getProjectionScreenButton().setVisibility(View.GONE);
        // Player views are recycled, so the OrientationUtils left from the previous binding is
        // taken from the tag. Its listener is released so that the old instance no longer reacts
        // to rotation.
        Object oldOrientationUtils = videoPlayer.getTag(R.id.video_player_forum_block_two);
        if (oldOrientationUtils instanceof OrientationUtils) {
            ((OrientationUtils) oldOrientationUtils).releaseListener();
        }
        // The cast requires the adapter's context to be an Activity. Any other context throws
        // ClassCastException here.
        OrientationUtils orientationUtils = new OrientationUtils((Activity) mContext, videoPlayer);
        videoPlayer.setTag(R.id.video_player_forum_block_two, orientationUtils);
        // Rotation stays off until onPrepared turns it on, so the screen cannot turn before the
        // video is ready.
        orientationUtils.setEnable(false);
        // A new thumbnail view is made on each bind. FIT_XY stretches the cover to fill the
        // player's box.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // Glide takes the frame time in microseconds, so 3000000 selects the frame at 3 seconds
        // when the loaded source is a video.
        RequestOptions requestOptions = new RequestOptions().frame(3000000);
        Glide.with(mContext).
                load(videoCover).
                apply(requestOptions).
                into(imageView);

        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Turning off automatic rotation and automatic fullscreen leaves orientation to
        // OrientationUtils and the fullscreen click below. setNeedLockFull shows a lock control in
        // fullscreen.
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
                            // Leaving fullscreen returns the screen to portrait through the same
                            // OrientationUtils that rotated it.
                            orientationUtils.backToProtVideo();
                        }
                        LogUtils.d("观看视频onQuitFullscreen");
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // Locking the controls also turns off rotation, and unlocking turns it back
                    // on.
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoPlayer);

        // The fullscreen handler first rotates to landscape through OrientationUtils and then
        // opens the window fullscreen. It is attached even though the button was hidden above.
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

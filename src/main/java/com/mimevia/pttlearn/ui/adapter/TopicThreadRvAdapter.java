/*
 * Binds one forum thread card per row from the first bean of each inner list. The row shows either
 * an image or an inline video player, then a topic/forum label, author, counts and a like state.
 * For video rows, convert sizes the player from the cover's pixel shape through an asynchronous
 * Glide bitmap load. It then calls setVideoPlayer, which swaps the player's OrientationUtils
 * stored in the view tag and wires the lock, fullscreen and prepare callbacks so that rotation is
 * only enabled once playback is prepared. Taps on the like area reach the adapter's child-click
 * listener.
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
import com.mimevia.pttlearn.bean.TopicThread;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.BigFullControlVideo;

import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class TopicThreadRvAdapter extends BaseQuickAdapter<List<TopicThread.DataBean>, BaseViewHolder> {
    /**
     * Pixel size of the most recently loaded video cover, written only from the Glide callback and
     * read right there to pick the player's box.
     */
    private int height;
    private int width;
    private final RequestOptions options;

    public TopicThreadRvAdapter(List<List<TopicThread.DataBean>> data) {
        super(R.layout.item_rv_topic_thread, data);
        new RequestOptions();
        // Built once and reused for every cover and image load here, giving all thumbnails 5dp
        // rounded corners.
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));
    }

    /**
     * Each row item is a list, but only its first bean is rendered; the rest of the list is
     * ignored.
     */
    @Override
    protected void convert(BaseViewHolder helper, List<TopicThread.DataBean> item) {
        // A null or empty inner list returns before any view is touched.
        if (item == null || item.size() <= 0) {
            return;
        }

        TopicThread.DataBean dataBean = item.get(0);
        ImageView ivHead = helper.getView(R.id.iv_logo_forum_latest_item);
        BigFullControlVideo videoPlayer = helper.getView(R.id.video_player_topic_thread);
        String videoUrl = dataBean.getVideo_url();
        // With no video URL, the player is hidden and the row falls back to the cover or first
        // image; otherwise the image view is hidden and the player is shown.
        if (TextUtils.isEmpty(videoUrl)) {
            videoPlayer.setVisibility(View.GONE);
            List<TopicThread.DataBean.ImageBean> images = dataBean.getImage();
            // The image view is hidden only when both the image list and the cover are absent.
            if ((images == null || images.size() == 0) && TextUtils.isEmpty(dataBean.getCover())) {
                ivHead.setVisibility(View.GONE);
            } else {
                String cover = dataBean.getCover();
                // Reaching here with an empty cover means the outer test found a non-null,
                // non-empty image list, so get(0) cannot go out of range.
                if (TextUtils.isEmpty(cover)) {
                    TopicThread.DataBean.ImageBean imageBean = images.get(0);
                    if (imageBean == null) {
                        ivHead.setVisibility(View.GONE);
                    } else {
                        String netUrl = imageBean.getImage();
                        if (TextUtils.isEmpty(netUrl)) {
                            ivHead.setVisibility(View.GONE);
                        } else {
                            ivHead.setVisibility(View.VISIBLE);

                            // Only this path uses a placeholder; the cover path below loads
                            // without one.
                            Glide.with(mContext)
                                    .load(netUrl)
                                    .placeholder(R.mipmap.ic_forum_place_hoder)

                                    .apply(options)
                                    .into(ivHead);
                        }
                    }

                } else {
                    ivHead.setVisibility(View.VISIBLE);
                    // A non-empty cover always wins over the image list.
                    Glide.with(mContext).load(cover).apply(options).into(ivHead);
                }
            }
        } else {
            videoPlayer.setVisibility(View.VISIBLE);
            ivHead.setVisibility(View.GONE);

            String videoCover = dataBean.getVideo_cover();

            LogUtils.d("videoCover:" + videoCover);
            // Without a cover there is no shape to measure, so the player gets the same full-width
            // by 180dp box used for landscape covers.
            if (TextUtils.isEmpty(videoCover)) {
                ViewGroup.LayoutParams lp = videoPlayer.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = UIUtils.dp2px(180);
                videoPlayer.setLayoutParams(lp);
            } else {
                // The bitmap is never drawn. Once loaded, its pixel size goes into the adapter-wide
                // width/height fields and sizes the player.
                Glide.with(mContext).asBitmap()
                        .load(videoCover)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                width = resource.getWidth();
                                height = resource.getHeight();
                                LogUtils.d("width " + width);
                                LogUtils.d("height " + height);

                                // Example: a 720x1280 cover has height > width and gets the
                                // portrait box, while a 1280x720 or 800x800 cover gets the
                                // landscape box.
                                ViewGroup.LayoutParams lp = videoPlayer.getLayoutParams();
                                // Only taller-than-wide gets the 180x320dp portrait box. Equal sizes get
                                // full width by 180dp.
                                if (height > width) {//判断是横屏视频还是竖屏视频
                                    //竖屏
                                    lp.width = UIUtils.dp2px(180);
                                    lp.height = UIUtils.dp2px(320);
                                } else {
                                    //横屏
                                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                    lp.height = UIUtils.dp2px(180);
                                }
                                videoPlayer.setLayoutParams(lp);
                            }

                            // Nothing to drop here because the bitmap is not kept after its size
                            // is read.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });
            }
            // Runs right away on every video bind, without waiting for the cover size above, which
            // may arrive later.
            setVideoPlayer(videoPlayer, videoUrl, videoCover);
        }

        TextView tvThreadLabel = helper.getView(R.id.tv_thread_block_and_topic);
        TopicThread.DataBean.ForumBean forum = dataBean.getForum();
        List<String> topic = dataBean.getTopic();
        // Example: topic ["math", "exam"] with forum "Algebra" gives "#math #Algebra"; only the
        // first topic is used, and the forum name alone gives "#Algebra".
        String label = "";
        if (topic != null && topic.size() > 0) {
            label = "#" + topic.get(0);
        }

        if (forum != null) {
            if (TextUtils.isEmpty(label)) {
                label = "#" + forum.getName();
            } else {
                label = label + " #" + forum.getName();
            }
        }

        // Both visibility branches are set every time so a recycled row does not keep the previous
        // row's label state.
        if (TextUtils.isEmpty(label)) {
            tvThreadLabel.setVisibility(View.GONE);
        } else {
            tvThreadLabel.setVisibility(View.VISIBLE);
            tvThreadLabel.setText(label);
        }

        helper.setText(R.id.tv_title_forum_latest_item, dataBean.getTitle());

        ImageView ivHeadIcon = helper.getView(R.id.iv_head_forum_latest_item);
        TopicThread.DataBean.UserBean userBean = dataBean.getUser();
        // Each branch sets both the avatar and the name, so a recycled row never shows the
        // previous author.
        if (userBean != null) {
            String userLogo = userBean.getAvatar();

            if (TextUtils.isEmpty(userLogo)) {
                Glide.with(mContext).load(R.mipmap.ic_default_logo).into(ivHeadIcon);
            } else {
                // Real avatars are cropped to a circle; the default logo is loaded uncropped.
                Glide.with(mContext).load(userLogo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeadIcon);
            }

            helper.setText(R.id.tv_name_forum_latest_item, userBean.getNickname());
        } else {
            Glide.with(mContext).load(R.mipmap.ic_default_logo).into(ivHeadIcon);
            helper.setText(R.id.tv_name_forum_latest_item, "");
        }

        helper.setText(R.id.tv_des_forum_latest_item, dataBean.getCreate_time());
        helper.setText(R.id.tv_content_forum_latest_item, dataBean.getSummary());
        // Prefixing "" passes text to setText; an int argument would instead be read as a string
        // resource id.
        helper.setText(R.id.tv_watch_times_forum_latest_item, "" + dataBean.getView_count());
        helper.setText(R.id.tv_comment_times_forum_latest_item, "" + dataBean.getReply_count());

        helper.setText(R.id.tv_give_like_forum_latest_item, "" + dataBean.getSupport_count());

        ImageView ivGiveLike = helper.getView(R.id.iv_give_like_forum_latest_item);
        // Both icons are set explicitly so recycled rows reflect this bean's like flag.
        if (dataBean.isIs_support()) {
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_select));
        } else {
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_unselect));
        }

        // Routes taps on the like area to the adapter's item-child click listener, with the row
        // position.
        helper.addOnClickListener(R.id.llt_give_like_forum_latest_item);

    }

    /**
     * Rebuilds the player configuration on every bind, because the same player view is reused
     * across rows with different URLs.
     */
    private void setVideoPlayer(BigFullControlVideo videoPlayer, String url, String imgUrl) {
        // Selects the Exo2 engine through the static PlayerFactory before build configures the
        // player.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getProjectionScreenButton().setVisibility(View.GONE);

        // The previous OrientationUtils is kept in the view tag so it can be released when a
        // recycled player is rebound; otherwise its listener stays registered.
        Object oldOrientationUtils = videoPlayer.getTag(R.id.video_player_topic_thread);
        if (oldOrientationUtils instanceof OrientationUtils) {
            ((OrientationUtils) oldOrientationUtils).releaseListener();
        }
        // The adapter's context must be an Activity or this cast throws; rotation starts disabled
        // and is enabled in onPrepared.
        final OrientationUtils orientationUtils = new OrientationUtils((Activity) mContext, videoPlayer);//初始化不打开外部的旋转
        videoPlayer.setTag(R.id.video_player_topic_thread, orientationUtils);
        orientationUtils.setEnable(false);
        // A fresh thumbnail view is made per bind and handed to the builder below.
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // frame() requests the frame at 3,000,000 microseconds (3 s) when the source decodes as
        // video; imgUrl is the cover passed in from convert and may be empty.
        Glide.with(mContext)
                .load(imgUrl)
                .apply(new RequestOptions().frame(3000000))
                .into(imageView);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Inline-list settings: touch gestures on, no automatic rotation or fullscreen by size, no
        // caching while playing, and the pause cover shown.
        gsyVideoOption.setThumbImageView(imageView)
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
                    // Rotation and fullscreen only become possible after the stream is prepared,
                    // per the existing note.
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

                    // Leaving fullscreen restores the portrait orientation through the same
                    // OrientationUtils.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        LogUtils.d("观看视频onQuitFullscreen");
                    }
                }).setLockClickListener(new LockClickListener() {
            // Locking the screen disables rotation, and unlocking re-enables it.
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(videoPlayer);

        // Replaces the default fullscreen action: the orientation is resolved first, then the
        // player opens in window fullscreen with the action bar and status bar flags set.
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                videoPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
    }
}

/*
 * Binds forum posts for the disease-inquiry list: a media area, the author, counters and a like
 * state. Each row shows either a video player, when the post has a video URL, or a picture taken
 * from the cover or the first image. The video branch rebuilds the player's setup on every bind.
 * It keeps the orientation helper in the player's tag so the helper from the row's last bind can
 * release its listener. Like taps go out as child clicks to the hosting screen.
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
import com.mimevia.pttlearn.bean.ForumBlock;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.BigFullControlVideo;

import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PigDiseaseInquiryRvAdapter extends BaseQuickAdapter<ForumBlock.DataBean.ListBean, BaseViewHolder> {
    /**
     * Rounds the corners of post pictures by 5 dp; the avatar uses its own circle crop instead.
     */
    private RequestOptions options;

    public PigDiseaseInquiryRvAdapter(List<ForumBlock.DataBean.ListBean> data) {
        super(R.layout.item_rv_pig_disease_inquiry, data);
        options = new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));

    }

    @Override
    protected void convert(BaseViewHolder helper, ForumBlock.DataBean.ListBean item) {
        ImageView ivLogoBlockItem = helper.getView(R.id.iv_logo_block_item);

        //判断视频地址是否为空,为空就显示图片
        BigFullControlVideo videoPlayer = helper.getView(R.id.video_player_forum_block_two);
        String video_url = item.getVideo_url();
        // Exactly one of the two media views is visible after this branch: the video player, or
        // the picture (which may also be hidden).
        if (TextUtils.isEmpty(video_url)) {
            videoPlayer.setVisibility(View.GONE);
            //显示图片,先获取封面cover地址，如果地址不存在就获取图片address地址，实在不行就隐藏
            List<ForumBlock.DataBean.ListBean.ImageBean> image = item.getImage();
            // The picture is chosen in this order: cover, then the first image's address, else
            // hidden.
            if ((image == null || image.size() == 0) && TextUtils.isEmpty(item.getCover())) {
                ivLogoBlockItem.setVisibility(View.GONE);
            } else {
                String cover = item.getCover();
                // If the cover is empty here, the check above has already ensured the image list
                // is non-null and non-empty, so get(0) finds an element. That element may still be
                // null, which is handled next.
                if (TextUtils.isEmpty(cover)) {
                    ForumBlock.DataBean.ListBean.ImageBean imageBean = image.get(0);
                    if (imageBean == null) {
                        ivLogoBlockItem.setVisibility(View.GONE);
                    } else {
                        String address = imageBean.getImage();
                        if (TextUtils.isEmpty(address)) {
                            ivLogoBlockItem.setVisibility(View.GONE);
                        } else {
                            ivLogoBlockItem.setVisibility(View.VISIBLE);
                            // The placeholder shows while loading and the rounded-corner options
                            // are applied to the result; the cover branch below does the same.
                            Glide.with(mContext).load(address).placeholder(R.mipmap.ic_forum_place_hoder).apply(options).into(ivLogoBlockItem);
                        }
                    }

                } else {
                    //使用封面显示

                    ivLogoBlockItem.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(cover).placeholder(R.mipmap.ic_forum_place_hoder).apply(options).into(ivLogoBlockItem);
                }

            }
        } else {
            videoPlayer.setVisibility(View.VISIBLE);
            ivLogoBlockItem.setVisibility(View.GONE);
            //显示视频
            setVideoPlayer(videoPlayer, video_url);
        }
        helper.setText(R.id.tv_title_block_item, item.getTitle());
        ImageView ivHeadBlockItem = helper.getView(R.id.iv_head_block_item);
        // A user with an empty avatar gets the default logo, but their nickname is still shown.
        ForumBlock.DataBean.ListBean.UserBean user = item.getUser();
        // With no user, the default logo shows and the author text is cleared.
        if (user == null) {
            Glide.with(mContext).load(R.mipmap.ic_default_logo).into(ivHeadBlockItem);
            helper.setText(R.id.tv_author_block_item, "");
        } else {
            String avatar = user.getAvatar();
            if (TextUtils.isEmpty(avatar)) {
                Glide.with(mContext).load(R.mipmap.ic_default_logo).into(ivHeadBlockItem);
            } else {
                Glide.with(mContext).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHeadBlockItem);
            }
            helper.setText(R.id.tv_author_block_item, user.getNickname());
        }

        helper.setText(R.id.tv_des_block_item, item.getCreate_time());
        helper.setText(R.id.tv_content_block_item, item.getSummary());
        // Counts are made into strings by adding "", because an int passed directly to setText
        // would be taken as a string resource id.
        helper.setText(R.id.tv_watch_times_block_item, item.getView_count() + "");
        helper.setText(R.id.tv_comment_times_block_item, item.getReply_count() + "");
        helper.setText(R.id.tv_give_like_block_item, item.getSupport_count() + "");

        //判断是否点赞了
        final ImageView ivLike = helper.getView(R.id.iv_give_like_block_item);
        // Both branches set a drawable, so a recycled row never keeps the previous post's like
        // state.
        if (item.isIs_support()) {
            ivLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_select));
        } else {
            ivLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_unselect));
        }

        //点赞点击事件
        helper.addOnClickListener(R.id.llt_give_like_block_item);

    }

    /**
     * Runs on every bind of a video row and sets up the player again from scratch. The ExoPlayer
     * kernel is chosen through a static factory call, so the choice is made again each time.
     * mContext must be an Activity, because the orientation helper is built from it with a cast.
     */
    private void setVideoPlayer(BigFullControlVideo videoPlayer, String videoUrl) {
        //使用EXO播放内核
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);

        //修改UI显示
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // A recycled player may still hold the helper from its last bind; its listener is released
        // before a new helper takes its place.
        Object oldOrientationUtils = videoPlayer.getTag(R.id.video_player_forum_block_two);
        if (oldOrientationUtils instanceof OrientationUtils) {
            ((OrientationUtils) oldOrientationUtils).releaseListener();
        }
        //旋转
        final OrientationUtils orientationUtils = new OrientationUtils((Activity) mContext, videoPlayer);
        videoPlayer.setTag(R.id.video_player_forum_block_two, orientationUtils);
        //关闭自动旋转
        orientationUtils.setEnable(false);
        //增加封面
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        //使用Glide加载网络视频的一帧作为封面
        RequestOptions requestOptions = new RequestOptions().frame(3000000);
        Glide.with(mContext).load(videoUrl).apply(requestOptions).into(imageView);


        GSYVideoOptionBuilder gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Automatic rotation and size-based full screen are off, so full screen only starts from
        // the button set up below.
        gsyVideoOptionBuilder
                .setThumbImageView(imageView)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(videoUrl)
                .setCacheWithPlay(false)
                .setShowPauseCover(true) //暂停时是否显示醒目的暂停图标
                .setReleaseWhenLossAudio(false) //当失去音频焦点时是否释放视频
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //准备好后开启转屏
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

                    // Leaving full screen returns the helper, and the screen, to portrait.
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // 回到竖屏状态
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                        LogUtils.d("观看视频onQuitFullscreen");
                    }
                }).setLockClickListener(new LockClickListener() {
                    // Locking the controls also stops rotation; unlocking allows it again.
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .build(videoPlayer);

        // Set after build so this listener is the one the button keeps: the helper turns the
        // screen to landscape first, then the player opens full screen with both the action bar
        // and the status bar hidden.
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

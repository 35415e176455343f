/*
 * Binds posts from a followed-forum feed into rows of two layouts: type 1 with an optional image
 * cover and type 2 with an inline video player. convert fills the media part for the row's type
 * first, then fills the shared part: a topic and forum tag line, the author's avatar, name and
 * follow label, the view, reply and like counts, and the like icon. For video rows the cover
 * bitmap loads asynchronously, and its shape picks a portrait or landscape player box.
 * setVideoPlayer then configures the player and keeps its orientation helper in the view's tag, so
 * a recycled player releases the old helper before it gets a new one.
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
import com.bumptech.glide.RequestBuilder;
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
import com.mimevia.pttlearn.bean.FocusThreadTwoBean;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.UIUtils;
import com.mimevia.pttlearn.view.BigFullControlVideo;

import java.util.List;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

/**
 * The row layout is picked from the type each post reports to the multi-item base class. Only
 * types 1 and 2 are registered, and convert draws media only for those two.
 */
public class ForumFocusRvAdapter extends BaseMultiItemQuickAdapter<FocusThreadTwoBean.DataBean.UserBeanXX.PostBean, BaseViewHolder> {


    /**
     * A single 5dp rounded-corner transform, built once in the constructor and applied to every
     * image cover load.
     */
    private final RequestOptions options;
    /**
     * Pixel size of the video cover bitmap that loaded last, written and read only inside the
     * Glide callback in convert.
     */
    private int width;
    private int height;

    public ForumFocusRvAdapter(List<FocusThreadTwoBean.DataBean.UserBeanXX.PostBean> data) {
        super(data);
        addItemType(1, R.layout.item_rv_forum_foucs);
        addItemType(2, R.layout.item_rv_forum_foucs_type_video);

        new RequestOptions();
        options = RequestOptions.bitmapTransform(new RoundedCorners(UIUtils.dp2px(5)));

    }

    @Override
    protected void convert(BaseViewHolder helper,  FocusThreadTwoBean.DataBean.UserBeanXX.PostBean item) {
        // May be null; the header section below handles that case by clearing the user fields.
        FocusThreadTwoBean.DataBean.UserBeanXX.PostBean.UserBean userBean = item.getUser();

        int itemType = helper.getItemViewType();
        switch (itemType){
            case 1:
                ImageView ivLogo = helper.getView(R.id.iv_logo_focus_forum_item);
                List<FocusThreadTwoBean.DataBean.UserBeanXX.PostBean.ImageBean> imageList = item.getImage();
                // A null image list hides the logo even when a cover string exists. Otherwise a
                // non-empty cover wins, then the first image's URL, and any other case hides the
                // view. For example, with cover "" and a first image that has URL u, u is loaded.
                if (imageList==null){
                    ivLogo.setVisibility(View.GONE);
                }else {
                    String cover = item.getCover();
                    if (TextUtils.isEmpty(cover)){
                        if (imageList.size()>0){
                            FocusThreadTwoBean.DataBean.UserBeanXX.PostBean.ImageBean imageBean = imageList.get(0);
                            if (imageBean==null){
                                ivLogo.setVisibility(View.GONE);
                            }else {
                                String coverUrl = imageBean.getImage();
                                if (TextUtils.isEmpty(coverUrl)){
                                    ivLogo.setVisibility(View.GONE);
                                }else {
                                    ivLogo.setVisibility(View.VISIBLE);
                                    // The placeholder shows while loading, and the shared rounded
                                    // transform is applied.
                                    RequestBuilder<Drawable> requestBuilder1 = Glide.with(mContext).load(coverUrl)
                                            .placeholder(R.mipmap.ic_forum_place_hoder);
                                    requestBuilder1.apply(options).into(ivLogo);
                                }
                            }
                        }else {
                            ivLogo.setVisibility(View.GONE);
                        }

                    }else {
                        ivLogo.setVisibility(View.VISIBLE);
                        RequestBuilder<Drawable> requestBuilder1 = Glide.with(mContext).load(cover)
                                .placeholder(R.mipmap.ic_forum_place_hoder);
                        requestBuilder1.apply(options).into(ivLogo);

                    }

                }

                break;
            case 2:
                BigFullControlVideo videoPlayer = helper.getView(R.id.video_player_forum_focus);
                String videoCover = item.getVideo_cover();
                LogUtils.d("videoCover:"+videoCover);
                // With no cover there is no bitmap to measure, so the player gets the default
                // landscape box: full width by 180dp.
                if (TextUtils.isEmpty(videoCover)){

                    ViewGroup.LayoutParams videoParams = videoPlayer.getLayoutParams();
                    videoParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
                    videoParams.height= UIUtils.dp2px(180);
                    videoPlayer.setLayoutParams(videoParams);


                }else {
                    // The box size is set only when the bitmap arrives, so until then the row
                    // keeps whatever layout params the recycled view had. For example, a 720x1280
                    // cover gives the portrait box and a 1280x720 cover gives the landscape box.
                    Glide.with(mContext).asBitmap().load(videoCover).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                               width = resource.getWidth();
                               height = resource.getHeight();
                            LogUtils.d("width "+width);
                            LogUtils.d("height "+height);

                            ViewGroup.LayoutParams videoParams =videoPlayer.getLayoutParams();
                            // Taller than wide gets a 180×320dp portrait box. Equal sizes fall to the
                            // full-width 180dp landscape box.
                            if (height>width) {

                                videoParams.width= UIUtils.dp2px(180);
                                videoParams.height= UIUtils.dp2px(320);

                            }else {

                                videoParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
                                videoParams.height= UIUtils.dp2px(180);

                            }
                            videoPlayer.setLayoutParams(videoParams);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {

                        }
                    });
                }
                // The player is configured whether or not a cover exists; the cover string,
                // possibly empty, also feeds the thumbnail.
                String video_url = item.getVideo_url();
                setVideoPlayer(videoPlayer,video_url,videoCover);
                break;
        }

        // Builds the tag line from the first topic only, then the forum name. For example, topic
        // ["java"] with forum "Tech" gives "#java #Tech", no topic with forum "Tech" gives
        // "#Tech", and neither one hides the view.
        FocusThreadTwoBean.DataBean.UserBeanXX.PostBean.ForumBean forum = item.getForum();
        List<String> topic = item.getTopic();
        String topicStr = "";
        if (topic != null &&topic.size()>0){
             topicStr ="#"+topic.get(0);
        }
        if (forum !=null){
            if (TextUtils.isEmpty(topicStr)){
                topicStr = "#"+forum.getName();
            }else {
                topicStr = topicStr + " #"+forum.getName();
            }
        }
        TextView tvTopicAndBlock = helper.getView(R.id.tv_thread_block_and_topic);
        if (TextUtils.isEmpty(topicStr)){
            tvTopicAndBlock.setVisibility(View.GONE);
        }else {
            tvTopicAndBlock.setVisibility(View.VISIBLE);
            tvTopicAndBlock.setText(topicStr);
        }
        ImageView ivHead =  helper.getView(R.id.iv_head_focus_forum_item);
        TextView tvFollow = helper.getView(R.id.tv_focus_btn_forum_foucs_item);
        // Every branch sets the avatar, the follow text and the name, so a recycled row never
        // keeps the previous user's values.
        if (userBean!=null){
            boolean is_follow = userBean.isIs_follow();
            String followState;
            if (is_follow){
                 // Label for an author the viewer already follows; the else branch gives the plain
                 // follow label.
                 followState = "已关注";
            }else {
                 followState = "关注";
            }
            tvFollow.setText(followState);
            String headUrl = userBean.getAvatar();
            if (TextUtils.isEmpty(headUrl)){
                // Without an avatar URL the default logo loads with no circle crop.
                Glide.with(mContext).load(R.mipmap.ic_default_logo).into(ivHead);
            }else {
                Glide.with(mContext).load(headUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
            }
            helper.setText(R.id.tv_name_focus_forum_item,userBean.getNickname());
        }else {
            Glide.with(mContext).load(R.mipmap.ic_default_logo).into(ivHead);
            tvFollow.setText("");
            helper.setText(R.id.tv_name_focus_forum_item, "");
        }
        helper.setText(R.id.tv_time_focus_forum_item,item.getCreate_time());
        helper.setText(R.id.tv_content_focus_forum_item,item.getSummary());
        // Appending "" passes a String. A bare int would pick the setText overload that treats the
        // number as a string resource id.
        helper.setText(R.id.tv_watch_times_focus_forum_item,item.getView_count()+"");
        helper.setText(R.id.tv_comment_times_focus_forum_item,item.getReply_count()+"");
        helper.setText(R.id.tv_give_like_times_focus_forum_item,item.getSupport_count()+"");

        ImageView ivGiveLike = helper.getView(R.id.iv_give_like_focus_forum_item);
        // Chooses the selected or unselected like icon from the post's support flag; the count is
        // set separately above.
        boolean is_support = item.isIs_support();
        if (is_support){
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_select));
        }else {
            ivGiveLike.setImageDrawable(mContext.getDrawable(R.mipmap.ic_give_like_unselect));
        }

        // Registers these children so their taps reach the adapter's item-child click listener
        // rather than the row click.
        helper.addOnClickListener(R.id.llt_give_like_focus_forum_item);
        helper.addOnClickListener(R.id.tv_focus_btn_forum_foucs_item);

    }


    /**
     * Configures the player for one bind: Exo2 engine, hidden title, back and projection buttons,
     * a fresh orientation helper, a cover thumbnail, playback options and callbacks, and a custom
     * fullscreen button.
     */
    private void setVideoPlayer(BigFullControlVideo detailPlayer, String url, String videoCover) {
        // PlayerFactory holds the play manager statically, so this call sets the engine for every
        // player, not just this one.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);

        //设置返回键
        detailPlayer.getBackButton().setVisibility(View.GONE);
        detailPlayer.getProjectionScreenButton().setVisibility(View.GONE);
        // The tag key is the player's own view id. A recycled player may still hold the helper
        // from an earlier bind, and its listener is released before it is replaced.
        Object oldOrientationUtils = detailPlayer.getTag(R.id.video_player_forum_focus);
        if (oldOrientationUtils instanceof OrientationUtils) {
            ((OrientationUtils) oldOrientationUtils).releaseListener();
        }
        // The cast needs the adapter's context to be an Activity; any other context throws
        // ClassCastException here.
        final OrientationUtils orientationUtils = new OrientationUtils((Activity) mContext, detailPlayer);
        detailPlayer.setTag(R.id.video_player_forum_focus, orientationUtils);
        //设置旋转
        orientationUtils.setEnable(false);
        // A new thumbnail view is made on every bind. Glide's frame option is in microseconds, so
        // when the cover source is a video this requests the frame at 3 seconds.
        ImageView thumImageView = new ImageView(mContext);
        thumImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext).load(videoCover).apply(
                new RequestOptions()
                        .frame(3000000)).into(thumImageView);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Enables touch gestures and lock in fullscreen, turns off auto rotation and size-based
        // auto fullscreen, plays without caching, shows the cover while paused and keeps playing
        // when audio focus is lost.
        gsyVideoOption.setThumbImageView(thumImageView)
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
                        //返回按键
                        if (orientationUtils != null) {
                            // Leaving fullscreen returns the screen orientation to portrait
                            // through the helper.
                            orientationUtils.backToProtVideo();
                        }
                        LogUtils.d("观看视频onQuitFullscreen");
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                // Rotation is allowed only while the fullscreen lock is off.
                if (orientationUtils != null) {
                    orientationUtils.setEnable(!lock);
                }
            }
        }).build(detailPlayer);


        // The default fullscreen handling is replaced: the helper rotates the screen first, then
        // the player enters window fullscreen.
        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏

                orientationUtils.resolveByClick();

                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                detailPlayer.startWindowFullscreen(mContext, true, true);
            }
        });
    }



}

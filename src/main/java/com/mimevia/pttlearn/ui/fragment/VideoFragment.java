/*
 * Plays one video inside a fragment using the GSY standard player. newInstance stores the video
 * URL, title and cover image URL in the arguments. initData shows the title bar, hides the back
 * button and passes those three values to videoPlay. videoPlay builds the player with a
 * Glide-loaded cover and routes the fullscreen button to a window fullscreen. onDestroy releases
 * the current player before the fragment is torn down.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.mimevia.pttlearn.R;

public class VideoFragment extends BaseFragment {

    /**
     * Assigned in _onCreateView; onDestroy checks it for null before releasing.
     */
    StandardGSYVideoPlayer videoPlayer;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        videoPlayer = view.findViewById(R.id.video_player);
        return view;
    }

    @Override
    protected void initData() {
        //初始化videoView
        initVideoView();
        // The arguments are filled only by newInstance, so that factory is how this fragment is
        // meant to be created; a missing key yields null for its value.
        Bundle bundle = getArguments();
        String videoUrl = bundle.getString("videoUrl");
        String olName = bundle.getString("olName");
        String olLogo = bundle.getString("olLogo");
        videoPlay(videoUrl, olName, olLogo);
    }

    /**
     * 设置标题和返回键
     */
    private void initVideoView() {
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
    }

    public static VideoFragment newInstance(String videoUrl, String olName, String olLogo) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        bundle.putString("olName", olName);
        bundle.putString("olLogo", olLogo);

        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    private void videoPlay(String url, String name, String imageUrl) {

        // The cover is a new ImageView stretched with FIT_XY, and Glide loads the image URL into
        // it under this fragment's lifecycle.
        ImageView ivCover = new ImageView(getContext());
        ivCover.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(this).load(imageUrl).into(ivCover);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures are on, automatic rotation and the landscape lock are off, fullscreen
        // opens without size detection or animation, the lock button appears in fullscreen, and
        // the URL plays without caching.
        gsyVideoOption.setThumbImageView(ivCover)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoTitle(name)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }
                }).setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
            }
        }).build(videoPlayer);

        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the player's default fullscreen handling; the two true flags ask the
                // player to hide the action bar and the status bar.
                videoPlayer.startWindowFullscreen(getContext(), true, true);
            }
        });
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }

    @Override
    public void onDestroy() {
        if (videoPlayer != null) {
            // getCurrentPlayer returns the fullscreen window player while one is showing, so the
            // active player is released before super.onDestroy runs.
            videoPlayer.getCurrentPlayer().release();
        }
        super.onDestroy();
    }
}

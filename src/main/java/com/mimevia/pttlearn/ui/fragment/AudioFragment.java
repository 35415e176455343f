/*
 * Plays one audio URL through a GSY-based player view embedded in the fragment, showing its title
 * and hiding the back and fullscreen buttons. newInstance packs the URL, name and logo into the
 * arguments. initData first adjusts the player's controls, then reads the arguments and configures
 * playback through a GSYVideoOptionBuilder applied to the player. The registered callbacks only
 * log or defer to the library's defaults. onDestroy releases the player before the base class
 * tears down.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.view.AudioSampleVideo;

public class AudioFragment extends BaseFragment {

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio, container, false);
        // Assigned only on the first call, because BaseFragment caches the inflated root and skips
        // this method afterwards.
        audioPlayer = view.findViewById(R.id.audio_player);
        return view;
    }

    @Override
    protected void initData() {
        initVideoView();
        // The arguments exist only when the fragment was built through newInstance; otherwise
        // bundle is null and the getString calls throw.
        Bundle bundle = getArguments();
        String videoUrl = bundle.getString("videoUrl");
        String olName = bundle.getString("olName");
        String olLogo = bundle.getString("olLogo");

        // Only the URL and the name reach the player, and the name becomes the title made visible
        // in initVideoView.
        initAudio(videoUrl,olName);
    }

    private void initVideoView() {
        //显示标题，隐藏返回按钮
        audioPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        audioPlayer.getBackButton().setVisibility(View.GONE);
    }

    AudioSampleVideo audioPlayer;

    /**
     * The values go into the arguments bundle, not into fields, so they survive the framework
     * re-creating the fragment.
     */
    public static AudioFragment newInstance(String videoUrl,String olName,String olLogo){
        AudioFragment audioFragment = new AudioFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl",videoUrl);
        bundle.putString("olName",olName);
        bundle.putString("olLogo",olLogo);
        audioFragment.setArguments(bundle);
        return audioFragment;
    }


    private void initAudio(String url,String title) {

        // The back button is hidden here as well, and with fullscreen also hidden the player stays
        // inline.
        audioPlayer.getBackButton().setVisibility(View.GONE);
        audioPlayer.getFullscreenButton().setVisibility(View.GONE);

        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // Touch gestures stay on, while auto-rotation, landscape lock, size-based auto fullscreen
        // and the fullscreen animation are off; caching while playing is disabled, so the stream
        // is not saved as it plays.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoTitle(title)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);//title
                        Debuger.printfError("***** onPrepared **** " + objects[1]);//当前非全屏player
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(long progress, long secProgress, long currentPosition, long duration) {
                        // Logs on every progress tick, using the position and duration the player
                        // reports.
                        LogUtils.d(" progress "+progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                    }
                })
                .build(audioPlayer);
    }


    @Override
    public void onDestroy() {
        // audioPlayer is null if the view was never created; otherwise the currently active player
        // instance is released so it frees its media resources.
        if (audioPlayer != null) {
            audioPlayer.getCurrentPlayer().release();
        }
        super.onDestroy();
    }
}

package com.mimevia.pttlearn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * A player for live streams: no seek bar or times (a live stream has no position to seek to). When
 * the start button is pressed while not playing, a set OnGetAudioListener is asked to start the
 * stream (the screen knows where the live broadcast stands) instead of resuming the old buffer.
 */
public class EmptyControlVideo extends BigFullControlVideo {

    private OnGetAudioListener mNeedPlayListener;

    public interface OnGetAudioListener {
        void needPlay();
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        mProgressBar.setVisibility(GONE);
        mCurrentTimeTextView.setVisibility(GONE);
        mTotalTimeTextView.setVisibility(GONE);
    }

    public void setNeedPlayListener(OnGetAudioListener needPlayListener) {
        mNeedPlayListener = needPlayListener;
    }

    @Override
    protected void clickStartIcon() {
        boolean running = mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
        if (!running && mNeedPlayListener != null) {
            mNeedPlayListener.needPlay();
        } else {
            super.clickStartIcon();
        }
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        ((EmptyControlVideo) to).mNeedPlayListener = ((EmptyControlVideo) from).mNeedPlayListener;
    }
}

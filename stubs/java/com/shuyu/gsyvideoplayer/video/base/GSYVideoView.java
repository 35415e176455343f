// Stand-in for GSYVideoPlayer's GSYVideoView: the playing part of a player view. It holds the url,
// the state, the callbacks and a TextureView the video is drawn on, and drives GSYVideoManager.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.util.HashMap;
import java.util.Map;

public abstract class GSYVideoView extends FrameLayout implements GSYMediaPlayerListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected static final int PROGRESS_INTERVAL = 300;

    private final Handler mProgressHandler = new Handler(Looper.getMainLooper());
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
                if (isCurrentMediaListener()) {
                    long position = getGSYVideoManager().getCurrentPosition();
                    long duration = getGSYVideoManager().getDuration();
                    long progress = duration > 0 ? position * 100 / duration : 0;
                    setProgressAndTime(progress, mBufferPoint, position, duration);
                }
                mProgressHandler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle = "";
    protected boolean mCache;
    protected Map<String, String> mMapHeadData = new HashMap<>();
    /** Where playback starts once prepared, in ms; used once. */
    protected long mSeekOnStart;
    /** Position kept on pause, in ms. */
    protected long mCurrentPosition;
    protected int mBufferPoint;
    protected boolean mPauseBeforePrepared;
    /** True on the full-screen copy of a player. */
    protected boolean mIfCurrentIsFullscreen;

    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYStateUiListener mGSYStateUiListener;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected FrameLayout mTextureViewContainer;
    protected TextureView mTextureView;
    protected Surface mSurface;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Builds the view tree. Runs from the constructor, before a subclass's field initialisers:
     * a subclass overriding it calls super.init(context) first.
     */
    protected void init(Context context) {
        mContext = context;
        mTextureViewContainer = new FrameLayout(context);
        mTextureViewContainer.setBackgroundColor(Color.BLACK);
        addView(mTextureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextureView = new TextureView(context);
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                mSurface = new Surface(texture);
                if (isCurrentMediaListener()) {
                    getGSYVideoManager().setDisplay(mSurface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (isCurrentMediaListener()) {
                    getGSYVideoManager().setDisplay(null);
                }
                if (mSurface != null) {
                    mSurface.release();
                    mSurface = null;
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        mTextureViewContainer.addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets what to play; a view still holding other media releases it first. */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        if (isCurrentMediaListener() && !TextUtils.equals(mUrl, url)) {
            GSYVideoManager.releaseAllVideos();
        }
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title == null ? "" : title;
        if (!isCurrentMediaListener()) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        // Unlike the library's prepare step, this stub requests no audio focus and does not keep
        // the screen on while playing.
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        mBufferPoint = 0;
        mPauseBeforePrepared = false;
        setStateAndUi(CURRENT_STATE_PREPAREING);
        // In this stub the cache flag stored by setUp is not passed on, so cacheWithPlay changes
        // nothing. In the library it makes playback go through its caching proxy.
        getGSYVideoManager().prepare(this, getContext(), mUrl, mMapHeadData);
        if (mSurface != null) {
            getGSYVideoManager().setDisplay(mSurface);
        }
    }

    /** Sets the state, calls the GSYStateUiListener. */
    protected void setStateAndUi(int state) {
        showState(state);
        if (mGSYStateUiListener != null) {
            mGSYStateUiListener.onStateChanged(state);
        }
    }

    /** Sets the state and its UI without telling the listener. */
    protected void showState(int state) {
        mCurrentState = state;
        if (state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PLAYING_BUFFERING_START) {
            startProgressTimer();
        } else {
            cancelProgressTimer();
        }
        resolveUiState(state);
    }

    /** Shows the controls for a state; the control layer overrides it. */
    protected void resolveUiState(int state) {
    }

    protected void startProgressTimer() {
        mProgressHandler.removeCallbacks(mProgressTask);
        mProgressHandler.postDelayed(mProgressTask, PROGRESS_INTERVAL);
    }

    protected void cancelProgressTimer() {
        mProgressHandler.removeCallbacks(mProgressTask);
    }

    /** Called every PROGRESS_INTERVAL ms while playing. */
    protected void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime) {
        if (mGSYVideoProgressListener != null) {
            mGSYVideoProgressListener.onProgress(progress, secProgress, currentTime, totalTime);
        }
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().getListener() == this;
    }

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        IPlayerManager player = getGSYVideoManager().getPlayer();
        if (mSeekOnStart > 0) {
            player.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        if (mPauseBeforePrepared) {
            mPauseBeforePrepared = false;
            mCurrentPosition = player.getCurrentPosition();
            setStateAndUi(CURRENT_STATE_PAUSE);
        } else {
            player.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    @Override
    public void onCompletion() {
        mCurrentPosition = 0;
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @Override
    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        mBufferPoint = percent;
    }

    @Override
    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START && mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Pauses this view's media; while preparing, it stays paused once prepared. */
    @Override
    public void onVideoPause() {
        if (!isCurrentMediaListener()) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            IPlayerManager player = getGSYVideoManager().getPlayer();
            mCurrentPosition = player.getCurrentPosition();
            player.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    /** Resumes a paused view; seek returns to the position kept on pause. */
    @Override
    public void onVideoResume(boolean seek) {
        mPauseBeforePrepared = false;
        if (!isCurrentMediaListener() || mCurrentState != CURRENT_STATE_PAUSE) {
            return;
        }
        IPlayerManager player = getGSYVideoManager().getPlayer();
        if (seek && mCurrentPosition > 0) {
            player.seekTo(mCurrentPosition);
        }
        player.start();
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /** Stops and releases this view's media. */
    public void release() {
        if (isCurrentMediaListener()) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PREPAREING || mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START || mCurrentState == CURRENT_STATE_PAUSE;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void setMapHeadData(Map<String, String> headData) {
        mMapHeadData = headData != null ? headData : new HashMap<String, String>();
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mGSYStateUiListener = listener;
    }

    public void setGSYVideoProgressListener(GSYVideoProgressListener listener) {
        mGSYVideoProgressListener = listener;
    }
}

// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer: full screen. A copy of the player (same class,
// made through its public (Context) constructor) is laid over the Activity's content and takes over
// the media until it is left again.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {

    /** The view id of a full-screen copy in its Activity. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    /** On the inline player: its full-screen copy while shown. */
    protected GSYBaseVideoPlayer mFullPlayer;
    /** On a full-screen copy: the inline player it came from. */
    protected GSYBaseVideoPlayer mOriginPlayer;
    private boolean mHidActionBar;
    private boolean mHidStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The full-screen copy while shown, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : this;
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null || mIfCurrentIsFullscreen || mFullPlayer != null) {
            return getCurrentPlayer();
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View stale = content.findViewById(FULLSCREEN_ID);
        if (stale != null) {
            content.removeView(stale);
        }
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a public (Context) constructor", e);
        }
        full.setId(FULLSCREEN_ID);
        full.setBackgroundColor(Color.BLACK);
        full.mIfCurrentIsFullscreen = true;
        full.mOriginPlayer = this;
        cloneParams(this, full);
        content.addView(full, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mFullPlayer = full;
        hideBars(activity, actionBar, statusBar);

        if (isCurrentMediaListener()) {
            getGSYVideoManager().setListener(full);
            getGSYVideoManager().setDisplay(full.mSurface);
        }
        cancelProgressTimer();
        full.showState(mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Leaves full screen, called on the inline player or its copy; false when not full screen. */
    public boolean backFromFull() {
        if (mOriginPlayer != null) {
            return mOriginPlayer.backFromFull();
        }
        if (mFullPlayer == null) {
            return false;
        }
        clearFullscreenLayout();
        return true;
    }

    /** Removes the full-screen copy and takes the media and its state back. */
    protected void clearFullscreenLayout() {
        GSYBaseVideoPlayer full = mFullPlayer;
        if (full == null) {
            return;
        }
        mFullPlayer = null;
        full.cancelProgressTimer();
        mCurrentPosition = full.mCurrentPosition;
        mBufferPoint = full.mBufferPoint;
        mSeekOnStart = full.mSeekOnStart;
        mPauseBeforePrepared = full.mPauseBeforePrepared;
        if (getGSYVideoManager().getListener() == full) {
            getGSYVideoManager().setListener(this);
            getGSYVideoManager().setDisplay(mSurface);
        }
        ViewGroup parent = (ViewGroup) full.getParent();
        if (parent != null) {
            parent.removeView(full);
        }
        showBars(CommonUtil.scanForActivity(full.getContext()));
        showState(full.mCurrentState);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    /** Copies what the full-screen copy needs; subclasses add their own fields. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mMapHeadData = from.mMapHeadData;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mBufferPoint = from.mBufferPoint;
        to.mPauseBeforePrepared = from.mPauseBeforePrepared;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYStateUiListener = from.mGSYStateUiListener;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mLockClickListener = from.mLockClickListener;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mTitleTextView.setText(from.mTitle);
        to.mTotalTimeTextView.setText(from.mTotalTimeTextView.getText());
    }

    @Override
    protected void showState(int state) {
        super.showState(state);
        // The inline player answers getCurrentState() for its copy too.
        if (mOriginPlayer != null && mOriginPlayer.mFullPlayer == this) {
            mOriginPlayer.mCurrentState = state;
        }
    }

    private void hideBars(Activity activity, boolean actionBar, boolean statusBar) {
        if (statusBar && (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mHidStatusBar = true;
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null && bar.isShowing()) {
                bar.hide();
                mHidActionBar = true;
            }
        }
    }

    private void showBars(Activity activity) {
        if (activity == null) {
            return;
        }
        if (mHidStatusBar) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mHidStatusBar = false;
        }
        if (mHidActionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.show();
            }
            mHidActionBar = false;
        }
    }

    /** Turning to landscape opens full screen, back to portrait leaves it. */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        // The orientationUtils argument is never used in this stub, while the library's version of
        // this method also works with it when the orientation changes.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && mFullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            backFromFull();
        }
    }

    @Override
    protected void onClickBack() {
        backFromFull();
    }

    @Override
    protected void onClickFullscreen() {
        if (mIfCurrentIsFullscreen) {
            backFromFull();
        } else {
            startWindowFullscreen(getContext(), true, true);
        }
    }
}

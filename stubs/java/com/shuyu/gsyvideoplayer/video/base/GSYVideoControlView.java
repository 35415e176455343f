// Stand-in for GSYVideoPlayer's GSYVideoControlView: the controls over the video, built in code from
// plain views and framework icons: cover (thumb), title and back button on top, start button and
// loading spinner in the middle, lock button on the left in full screen, time, seek bar and
// full-screen button at the bottom. A subclass may add a layout of its own over them (getLayoutId()).
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

public abstract class GSYVideoControlView extends GSYVideoView {

    protected FrameLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mStartButton;
    protected ProgressBar mLoadingProgressBar;
    protected ImageView mLockScreen;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected boolean mShowPauseCover;
    protected boolean mTouchingProgressBar;
    protected LockClickListener mLockClickListener;
    protected boolean mNeedLockFull;
    protected boolean mLockCurScreen;

    public GSYVideoControlView(Context context) {
        super(context);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A layout inflated over the built-in controls; 0 for none. */
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        int pad = dp(8);

        mThumbImageViewLayout = new FrameLayout(context);
        addView(mThumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(pad, pad, pad, pad);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(mBackButton, new LinearLayout.LayoutParams(dp(32), dp(32)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setSingleLine(true);
        mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleTextView.setPadding(pad, 0, 0, 0);
        top.addView(mTitleTextView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTopContainer = top;
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        bottom.setPadding(pad, 0, pad, 0);
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setTextColor(Color.WHITE);
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        bottom.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        mProgressBar.setMax(100);
        bottom.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setTextColor(Color.WHITE);
        mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        bottom.addView(mTotalTimeTextView);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        bottom.addView(mFullscreenButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mBottomContainer = bottom;
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mStartButton = new ImageView(context);
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));
        mLoadingProgressBar = new ProgressBar(context);
        mLoadingProgressBar.setVisibility(GONE);
        addView(mLoadingProgressBar, new LayoutParams(dp(40), dp(40), Gravity.CENTER));
        mLockScreen = new ImageView(context);
        mLockScreen.setVisibility(GONE);
        addView(mLockScreen, new LayoutParams(dp(40), dp(40), Gravity.START | Gravity.CENTER_VERTICAL));

        // In this stub the inflated layout is only added on top of the controls built above, and
        // none of its views is bound to the control fields. In the library, getLayoutId() supplies
        // the player's whole layout, and the controls are found in it by id.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            inflate(context, layoutId, this);
        }

        mStartButton.setOnClickListener(v -> clickStartIcon());
        mThumbImageViewLayout.setOnClickListener(v -> {
            if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE
                    || mCurrentState == CURRENT_STATE_ERROR) {
                clickStartIcon();
            } else {
                onClickBlank();
            }
        });
        // In this stub a tap on the picture is all that is handled. The library's control view
        // also takes swipes on the picture to seek and to change volume and brightness.
        mTextureViewContainer.setOnClickListener(v -> onClickBlank());
        mBackButton.setOnClickListener(v -> onClickBack());
        mFullscreenButton.setOnClickListener(v -> onClickFullscreen());
        mLockScreen.setOnClickListener(v -> {
            mLockCurScreen = !mLockCurScreen;
            resolveUiState(mCurrentState);
            if (mLockClickListener != null) {
                mLockClickListener.onClick(v, mLockCurScreen);
            }
        });
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTouchingProgressBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mTouchingProgressBar = false;
                if (isCurrentMediaListener()) {
                    long duration = getGSYVideoManager().getDuration();
                    getGSYVideoManager().seekTo(duration * seekBar.getProgress() / 100);
                }
            }
        });
        resolveUiState(mCurrentState);
    }

    /** The back button's own action; the full-screen layer leaves full screen. */
    protected void onClickBack() {
    }

    /** The full-screen button's own action; the full-screen layer enters or leaves full screen. */
    protected void onClickFullscreen() {
    }

    protected int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setUp(String url, boolean cacheWithPlay, String title) {
        super.setUp(url, cacheWithPlay, title);
        mTitleTextView.setText(mTitle);
    }

    /** Start, pause or resume as the start button does in each state. */
    protected void clickStartIcon() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
            }
        }
    }

    /** A tap on the picture shows or hides the controls. */
    protected void onClickBlank() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickBlank(mUrl, mTitle, this);
        }
        if (mLockCurScreen) {
            return;
        }
        // The controls stay as toggled here until the next tap or state change. The library also
        // hides them again after a dismiss timeout, which this stub does not have.
        int visibility = mBottomContainer.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE;
        mTopContainer.setVisibility(visibility);
        mBottomContainer.setVisibility(visibility);
    }

    @Override
    protected void resolveUiState(int state) {
        boolean locked = mLockCurScreen && mIfCurrentIsFullscreen;
        boolean cover = state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_PREPAREING
                || state == CURRENT_STATE_AUTO_COMPLETE || state == CURRENT_STATE_ERROR
                || (state == CURRENT_STATE_PAUSE && mShowPauseCover);
        boolean loading = state == CURRENT_STATE_PREPAREING || state == CURRENT_STATE_PLAYING_BUFFERING_START;
        mThumbImageViewLayout.setVisibility(cover ? VISIBLE : INVISIBLE);
        mLoadingProgressBar.setVisibility(loading ? VISIBLE : GONE);
        mStartButton.setVisibility(loading || locked ? INVISIBLE : VISIBLE);
        if (locked) {
            mTopContainer.setVisibility(INVISIBLE);
            mBottomContainer.setVisibility(INVISIBLE);
        } else if (state != CURRENT_STATE_PLAYING) {
            mTopContainer.setVisibility(VISIBLE);
            mBottomContainer.setVisibility(VISIBLE);
        }
        mLockScreen.setVisibility(mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE);
        mLockScreen.setImageResource(mLockCurScreen ? android.R.drawable.ic_secure : android.R.drawable.ic_partial_secure);
        if (state == CURRENT_STATE_NORMAL) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        }
        updateStartImage();
    }

    protected void updateStartImage() {
        boolean playing = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START;
        mStartButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    protected void setProgressAndTime(long progress, long secProgress, long currentTime, long totalTime) {
        if (!mTouchingProgressBar) {
            mProgressBar.setProgress((int) progress);
        }
        mProgressBar.setSecondaryProgress((int) secProgress);
        mCurrentTimeTextView.setText(CommonUtil.stringForTime(currentTime));
        mTotalTimeTextView.setText(CommonUtil.stringForTime(totalTime));
        super.setProgressAndTime(progress, secProgress, currentTime, totalTime);
    }

    /** The cover shown before playing (and on pause with setShowPauseCover(true)). */
    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }
}

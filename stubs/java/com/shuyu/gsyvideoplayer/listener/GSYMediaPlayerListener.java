// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener: how GSYVideoManager tells the player view
// that owns the media what happened to it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    /** The media played to its end. */
    void onAutoCompletion();

    /** The media was released or taken over by another player view. */
    void onCompletion();

    void onError(int what, int extra);

    void onBufferingUpdate(int percent);

    void onInfo(int what, int extra);

    void onVideoPause();

    void onVideoResume(boolean seek);
}

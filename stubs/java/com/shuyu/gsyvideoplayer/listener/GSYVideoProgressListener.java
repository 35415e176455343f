// Stand-in for GSYVideoPlayer's GSYVideoProgressListener: progress and buffer in percent,
// position and duration in milliseconds, reported while playing.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {

    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}

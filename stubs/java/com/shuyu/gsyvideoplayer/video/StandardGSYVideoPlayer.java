// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: the ready-made player (playback in
// video.base.GSYVideoView, controls in GSYVideoControlView, full screen in GSYBaseVideoPlayer), usable in
// layouts and as the base of the app's own players. Subclasses keep a public (Context) constructor:
// full screen makes its copy through it.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

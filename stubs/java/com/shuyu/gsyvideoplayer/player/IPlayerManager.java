// Stand-in for GSYVideoPlayer's IPlayerManager: the playback engine GSYVideoManager drives.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.Surface;

import java.io.IOException;
import java.util.Map;

public interface IPlayerManager {

    /** What the engine reports; called on the main thread. */
    interface Listener {

        void onPrepared();

        void onCompletion();

        void onError(int what, int extra);

        void onBufferingUpdate(int percent);

        void onInfo(int what, int extra);
    }

    /** Opens the url and starts preparing it asynchronously. */
    void initVideoPlayer(Context context, String url, Map<String, String> header, Listener listener) throws IOException;

    void showDisplay(Surface surface);

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    void setNeedMute(boolean needMute);

    void release();
}

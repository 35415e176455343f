// Stand-in for GSYVideoPlayer's GSYVideoManager: the one media engine shared by all player views.
// The view that last started playing owns it and hears its events; the same object is the
// bridge players hand out through getGSYVideoManager().
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.Map;

public class GSYVideoManager {

    private static GSYVideoManager videoManager;

    private Handler mainHandler;
    private IPlayerManager playerManager;
    private GSYMediaPlayerListener listener;
    private boolean needMute;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Stops whatever plays and puts its view back to the normal state. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener old = manager.listener;
        manager.listener = null;
        manager.releasePlayer();
        if (old != null) {
            old.onCompletion();
        }
    }

    /** Leaves the full-screen player shown in this context's Activity; false when there is none. */
    public static boolean backFromWindowFull(Context context) {
        Activity activity = CommonUtil.scanForActivity(context);
        if (activity == null) {
            return false;
        }
        View full = activity.findViewById(GSYBaseVideoPlayer.FULLSCREEN_ID);
        return full instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) full).backFromFull();
    }

    public static void onPause() {
        GSYMediaPlayerListener current = instance().listener;
        if (current != null) {
            current.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        GSYMediaPlayerListener current = instance().listener;
        if (current != null) {
            current.onVideoResume(seek);
        }
    }

    /** Opens url for newListener; the view that owned the engine before is told onCompletion. */
    public void prepare(final GSYMediaPlayerListener newListener, Context context, String url, Map<String, String> header) {
        GSYMediaPlayerListener old = listener;
        releasePlayer();
        listener = newListener;
        if (old != null && old != newListener) {
            old.onCompletion();
        }
        final IPlayerManager engine = PlayerFactory.getPlayManager();
        playerManager = engine;
        try {
            engine.initVideoPlayer(context.getApplicationContext(), url, header, new IPlayerManager.Listener() {
                @Override
                public void onPrepared() {
                    if (playerManager == engine && listener != null) {
                        engine.setNeedMute(needMute);
                        listener.onPrepared();
                    }
                }

                @Override
                public void onCompletion() {
                    if (playerManager == engine && listener != null) {
                        listener.onAutoCompletion();
                    }
                }

                @Override
                public void onError(int what, int extra) {
                    if (playerManager == engine && listener != null) {
                        listener.onError(what, extra);
                    }
                }

                @Override
                public void onBufferingUpdate(int percent) {
                    if (playerManager == engine && listener != null) {
                        listener.onBufferingUpdate(percent);
                    }
                }

                @Override
                public void onInfo(int what, int extra) {
                    if (playerManager == engine && listener != null) {
                        listener.onInfo(what, extra);
                    }
                }
            });
        } catch (Exception e) {
            Debuger.printfError("cannot open " + url + ": " + e);
            // Reported later on the main thread, as a failure to prepare would be.
            if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(() -> {
                if (playerManager == engine && listener == newListener) {
                    newListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            });
        }
    }

    private void releasePlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }

    /** The engine now playing, or null. */
    public IPlayerManager getPlayer() {
        return playerManager;
    }

    public GSYMediaPlayerListener getListener() {
        return listener;
    }

    /** Hands the engine's events to another view (the full-screen copy and back). */
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    public void setDisplay(Surface surface) {
        if (playerManager != null) {
            playerManager.showDisplay(surface);
        }
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) {
            playerManager.setNeedMute(needMute);
        }
    }

    public long getDuration() {
        return playerManager != null ? playerManager.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return playerManager != null ? playerManager.getCurrentPosition() : 0;
    }

    public void seekTo(long time) {
        if (playerManager != null) {
            playerManager.seekTo(time);
        }
    }

    /** Pauses the playing view (its state becomes paused). */
    public void pause() {
        if (listener != null) {
            listener.onVideoPause();
        } else if (playerManager != null) {
            playerManager.pause();
        }
    }

    /** Stops and releases the media; its view goes back to normal. */
    public void stop() {
        releaseAllVideos();
    }
}

// Stand-in for GSYVideoPlayer's PlayerFactory: which engine class GSYVideoManager creates.
package com.shuyu.gsyvideoplayer.player;

public class PlayerFactory {

    private static Class<? extends IPlayerManager> sPlayManager;

    public static void setPlayManager(Class<? extends IPlayerManager> playManager) {
        sPlayManager = playManager;
    }

    public static IPlayerManager getPlayManager() {
        // Unset gives the MediaPlayer engine here; GSYVideoPlayer defaults to its IJK engine.
        if (sPlayManager == null) {
            return new SystemPlayerManager();
        }
        try {
            return sPlayManager.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + sPlayManager.getName(), e);
        }
    }
}

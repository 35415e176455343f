// Stand-in for GSYVideoPlayer's ExoPlayer engine (Exo2PlayerManager): here it plays through
// android.media.MediaPlayer like SystemPlayerManager.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;

public class Exo2PlayerManager extends SystemPlayerManager {
}

/*
 * Hosts VideoFragment and AudioFragment one at a time in a BaseActivity and checks through plays()
 * that each player holds the lesson's url and title, hides its back button, and starts playing
 * when its start button is clicked.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** VideoFragment and AudioFragment: one lesson each in a player (no page holds them now). */
@RunWith(RobolectricTestRunner.class)
public class PlayerFragmentsTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static void plays(StandardGSYVideoPlayer player, String url) {
        assertEquals(url, player.getUrl());
        assertEquals("母猪分娩管理", player.getTitle());
        assertFalse(player.getBackButton().isShown());
        // Registering a 300,000 ms duration for this url lets Robolectric's media player prepare
        // it, so the click can reach the playing state.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(300_000, 0));

        Screens.click(player.getStartButton());

        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());
    }

    @Test
    public void theVideoFragmentPlaysItsLesson() {
        String url = "http://127.0.0.1/media/lesson-301.mp4";
        BaseActivity host = Tabs.host(VideoFragment.newInstance(url, "母猪分娩管理", ""));
        plays(host.findViewById(R.id.video_player), url);
    }

    @Test
    public void theAudioFragmentPlaysItsLesson() {
        String url = "http://127.0.0.1/media/lesson-301.mp3";
        BaseActivity host = Tabs.host(AudioFragment.newInstance(url, "母猪分娩管理", ""));
        plays(host.findViewById(R.id.audio_player), url);
    }
}

/*
 * Checks that tapping EmptyControlVideo's start button before playback calls the needPlay listener
 * exactly once. The player stays in CURRENT_STATE_NORMAL, so the screen, not the player, decides
 * how the stream starts.
 */
package com.mimevia.pttlearn.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyControlVideoTest {

    @Test
    public void startButtonWhileNotPlayingAsksTheScreenToStartTheLive() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EmptyControlVideo player = new EmptyControlVideo(activity);
        activity.setContentView(player);
        // A URL is set first, so the player has a stream it could play when the button is tapped.
        player.setUp("http://127.0.0.1:1/live.m3u8", false, "live");
        // A one-element array lets the anonymous listener count calls declared in the enclosing
        // method.
        final int[] asked = new int[1];
        player.setNeedPlayListener(new EmptyControlVideo.OnGetAudioListener() {
            @Override
            public void needPlay() {
                asked[0]++;
            }
        });

        player.getStartButton().performClick();

        assertEquals(1, asked[0]);
        // The screen decides how to start; the player itself has not begun preparing.
        assertEquals(EmptyControlVideo.CURRENT_STATE_NORMAL, player.getCurrentState());
    }
}

/*
 * Checks that BigFullControlVideo's full-screen switch creates a separate player instance. A click
 * on that copy's projection-screen button still runs the listener set on the inline player, so the
 * screen's cast handler carries over.
 */
package com.mimevia.pttlearn.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BigFullControlVideoTest {

    @Test
    public void castButtonInFullScreenDoesWhatTheScreenSetOnTheInlinePlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BigFullControlVideo player = new BigFullControlVideo(activity);
        activity.setContentView(player);
        // A one-element array lets the anonymous listener increment a count declared in the
        // enclosing method.
        final int[] casts = new int[1];
        player.getProjectionScreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                casts[0]++;
            }
        });

        // The returned view is the full-screen copy, and the click goes to its button, not the
        // inline one; the count must still reach 1.
        BigFullControlVideo full = (BigFullControlVideo) player.startWindowFullscreen(activity, true, true);
        assertNotSame(player, full);
        full.getProjectionScreenButton().performClick();

        assertEquals(1, casts[0]);
    }
}

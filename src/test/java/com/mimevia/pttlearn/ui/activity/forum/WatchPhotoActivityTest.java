/*
 * Checks that the photo viewer loads a thumbnail's full image and closes on a single tap. The test
 * launches the viewer with an address that carries crop parameters. It waits for the server to
 * receive the image request, then waits for the drawable to be set before sending a tap through
 * the view.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WatchPhotoActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theThumbnailsOriginalIsShownAndATapCloses() {
        // As a study-experience row passes its thumbnail address.
        WatchPhotoActivity activity = Screens.launch(WatchPhotoActivity.class, new Intent()
                .putExtra("photoUrl", server.url() + "/img/forum-photo.png?imageMogr2/crop/99x99/gravity/center"));

        // The request is looked up by its path without the query, so this waits for any fetch of
        // the photo. The null query then shows that the crop parameters after '?' were dropped.
        Screens.idleUntil(() -> server.last("/img/forum-photo.png") != null);
        assertNull(server.last("/img/forum-photo.png").query);
        assertFalse(activity.isFinishing());
        // The photo view takes taps from its gesture detector: down, up, then no second tap.
        ImageView photo = activity.findViewById(R.id.photo_view_watch_photo);
        Screens.idleUntil(() -> photo.getDrawable() != null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        // Idling 500 ms lets the gesture detector's double-tap wait run out, so it reports a
        // single tap, which finishes the activity; checking before that would still find it open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.isFinishing());
    }
}

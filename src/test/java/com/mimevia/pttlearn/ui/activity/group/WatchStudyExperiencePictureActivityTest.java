/*
 * Opens the picture viewer on the second of three URLs and checks that the counter text and the
 * banner's real position agree, both at launch and after moving one page forward. Only the server
 * is set up; no login is done for this screen.
 */
package com.mimevia.pttlearn.ui.activity.group;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.youth.banner.Banner;
import com.youth.banner.util.BannerUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WatchStudyExperiencePictureActivityTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    /** The index of the picture the banner shows. */
    private static int shown(Banner banner) {
        // When isInfiniteLoop() is true the pager's item also counts the extra loop pages, so it
        // is mapped back into 0 to getRealCount() - 1 before being compared.
        return BannerUtils.getRealPosition(banner.isInfiniteLoop(), banner.getViewPager2().getCurrentItem(), banner.getRealCount());
    }

    @Test
    public void opensAtTheTappedPictureAndCountsWhileSwiping() {
        // As a post's picture grid opens it: the tapped picture is the second of three.
        WatchStudyExperiencePictureActivity activity = Screens.launch(WatchStudyExperiencePictureActivity.class,
                new Intent().putExtra("imageUrls", (Serializable) Arrays.asList("http://127.0.0.1/p/1.png",
                        "http://127.0.0.1/p/2.png", "http://127.0.0.1/p/3.png")).putExtra("currentPostion", 1));
        TextView count = activity.findViewById(R.id.tv_picture_current_count);
        Banner banner = activity.findViewById(R.id.banner_watch_live_picture);

        // Position 1 is zero-based, so the counter shows it as 2 of 3.
        assertEquals("2/3", count.getText().toString());
        assertEquals(1, shown(banner));

        // The item is moved by one without smooth scroll, and the screen is settled before
        // reading, so the counter has gone from 2/3 to 3/3 when it is checked.
        banner.getViewPager2().setCurrentItem(banner.getViewPager2().getCurrentItem() + 1, false);
        Screens.settle();
        assertEquals(2, shown(banner));
        assertEquals("3/3", count.getText().toString());
    }
}

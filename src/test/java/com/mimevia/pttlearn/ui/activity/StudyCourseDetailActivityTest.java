/*
 * Robolectric test for StudyCourseDetailActivity, opened with a float index of 1 and a month. It
 * checks that the tabs hold six lesson bands, ordered from most lessons to fewest, and that each
 * band's page asked /api/Study/ASC19 for its own type in that month. It also checks that picking a
 * tab moves the ViewPager and that the back button finishes the activity.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudyCourseDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void showsOneTabPerLessonBandForTheMonth() {
        // index is put as a float, the same type the study center's slice tap passes.
        StudyCourseDetailActivity activity = Screens.launch(StudyCourseDetailActivity.class,
                new Intent().putExtra("index", 1f).putExtra("monthYear", "2024-05"));

        TabLayout tabs = activity.findViewById(R.id.tab_study_course_msg);
        assertEquals(6, tabs.getTabCount());
        assertEquals("学习8堂以上", tabs.getTabAt(0).getText().toString());
        assertEquals("学习低于1堂", tabs.getTabAt(5).getText().toString());
        // Every band's page asks for its own band of the month, from "6" (more than 8) down to "1".
        List<StandInServer.Request> sent = server.requests("/api/Study/ASC19");
        assertEquals(6, sent.size());
        // The six requests may arrive in any order, so each band's type is searched for among all
        // the bodies.
        for (int band = 1; band <= 6; band++) {
            boolean asked = false;
            for (StandInServer.Request request : sent) {
                asked |= request.body.contains("\"type\":\"" + band + "\"");
            }
            assertTrue("band " + band, asked);
        }
        // The month is sent under the field name stdyTime, matched exactly.
        assertTrue(sent.get(0).body.contains("\"stdyTime\":\"2024-05\""));

        // Tab 5 is the fewest-lessons band; the pager position follows the tab position.
        tabs.getTabAt(5).select();
        Screens.settle();
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.vp_study_course_msg)).getCurrentItem());

        Screens.click(activity.findViewById(R.id.iv_back_study_course_msg));
        assertTrue(activity.isFinishing());
    }
}

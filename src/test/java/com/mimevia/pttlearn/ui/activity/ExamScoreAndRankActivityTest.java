/*
 * Tests the two-page score and rank screen for one paper: both pages load their data at launch,
 * the radio buttons and the pager stay in step in both directions, and back closes the screen.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ExamScoreAndRankActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** Paper 9001 of course 7, as the exam list opens it. */
    public static ExamScoreAndRankActivity open() {
        return Screens.launch(ExamScoreAndRankActivity.class,
                new Intent().putExtra("testPaperId", "9001").putExtra("merchandiseId", "7"));
    }

    @Test
    public void theRadiosAndTheSwipeSwitchBetweenScoreAndRank() {
        ExamScoreAndRankActivity activity = open();
        ViewPager pages = activity.findViewById(R.id.vp_score_and_rank);
        // Both pages load for the paper and the course they were given.
        assertEquals("logtestpaperId=9001", server.last("/api/Study/S039").query);
        // The course id goes to TP07 as a query and to S035 as a body, while the paper id goes to
        // S039 as logtestpaperId.
        assertEquals("merchandiseId=7", server.last("/api/Study/TP07").query);
        assertEquals("merchandiseId=7", server.last("/api/Study/S035").body);
        assertEquals(0, pages.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_mark)).isChecked());

        // Checking the rank radio moves the pager to page 1.
        Screens.click(activity.findViewById(R.id.rb_mark_rank));
        assertEquals(1, pages.getCurrentItem());

        pages.setCurrentItem(0);
        // settle lets the page change finish so the pager's listener can check the score radio
        // again.
        Screens.settle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_mark)).isChecked());

        Screens.click(activity.findViewById(R.id.iv_back_score_and_rank));
        assertTrue(activity.isFinishing());
    }
}

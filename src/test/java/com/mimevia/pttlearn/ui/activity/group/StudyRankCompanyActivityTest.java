/*
 * Checks that the study-rank screen shows five titled tabs, that each tab selects the matching
 * ViewPager page, and that the back icon finishes the activity.
 */
package com.mimevia.pttlearn.ui.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudyRankCompanyActivityTest {

    @Before
    public void setUp() {
        // The server is started only so the boards' requests get answers; nothing here inspects
        // it.
        Screens.server();
        Screens.login();
    }

    @Test
    public void theTabsSwitchBetweenTheFiveBoards() {
        StudyRankCompanyActivity activity = Screens.launch(StudyRankCompanyActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_study_rank);
        ViewPager boards = activity.findViewById(R.id.vp_study_rank);

        String[] titles = {"分院", "班级", "猪场", "学员", "学习"};
        assertEquals(titles.length, tabs.getTabCount());
        // The walk goes from the last tab down. Every click then moves the pager, whereas clicking
        // tab 0 first would match the starting page and prove nothing.
        for (int i = titles.length - 1; i >= 0; i--) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            Screens.click(tabs.getTabAt(i).view);
            assertEquals(i, boards.getCurrentItem());
        }
        Screens.click(activity.findViewById(R.id.iv_back_study_rank));
        assertTrue(activity.isFinishing());
    }
}

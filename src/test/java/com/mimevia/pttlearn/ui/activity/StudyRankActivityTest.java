/*
 * Robolectric test for StudyRankActivity. It checks the three ranking tabs and their titles, and
 * that selecting a tab moves the CustomViewPager. It also checks that opening the screen stored a
 * PageTable visit row through EntityManager, and that the back button finishes the activity.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.CustomViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StudyRankActivityTest {

    @Before
    public void setUp() {
        // The returned server is not kept, because no request is inspected in this test.
        Screens.server();
        Screens.login();
    }

    @Test
    public void switchesBetweenTheStudentCenterAndBranchRankingsAndLogsTheVisit() {
        StudyRankActivity activity = Screens.launch(StudyRankActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_study_rank);
        CustomViewPager pages = activity.findViewById(R.id.vp_study_rank);

        assertEquals(3, tabs.getTabCount());
        assertEquals("学员", tabs.getTabAt(0).getText().toString());
        assertEquals("学习中心", tabs.getTabAt(1).getText().toString());
        assertEquals("分院", tabs.getTabAt(2).getText().toString());

        // Selecting the last tab, then settling, must move the pager to page 2.
        tabs.getTabAt(2).select();
        Screens.settle();
        assertEquals(2, pages.getCurrentItem());

        // The visit is expected as the last row loaded, naming this activity with the entering
        // status 进入.
        List<PageTable> rows = EntityManager.getInstance().getPageTableDao().loadAll();
        PageTable entered = rows.get(rows.size() - 1);
        assertEquals("StudyRankActivity", entered.getClassName());
        assertEquals("进入", entered.getStatus());

        Screens.click(activity.findViewById(R.id.iv_back_study_rank));
        assertTrue(activity.isFinishing());
    }
}

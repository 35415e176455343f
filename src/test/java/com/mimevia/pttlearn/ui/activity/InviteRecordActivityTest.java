/*
 * Checks that the invite-records screen labels its two tabs 已注册 and 已学习 in that order. Selecting
 * the second tab moves the ViewPager to page 1, and the back arrow finishes the activity.
 */
package com.mimevia.pttlearn.ui.activity;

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

/** The invite records host: tabs 已注册 / 已学习 (their lists: InviteRecordFragmentsTest). */
@RunWith(RobolectricTestRunner.class)
public class InviteRecordActivityTest {

    @Before
    public void setUp() {
        Screens.server();
        Screens.login();
    }

    @Test
    public void theTabsSwitchBetweenRegisteredAndStudied() {
        InviteRecordActivity activity = Screens.launch(InviteRecordActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_invite_record);
        assertEquals("已注册", tabs.getTabAt(0).getText().toString());
        assertEquals("已学习", tabs.getTabAt(1).getText().toString());

        tabs.getTabAt(1).select();
        // Tab selection reaches the pager through queued work, so the looper is settled before the
        // current page is read.
        Screens.settle();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_invite_record)).getCurrentItem());
        Screens.click(activity.findViewById(R.id.iv_back_invite_record));
        assertTrue(activity.isFinishing());
    }
}

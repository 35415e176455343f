/*
 * Opens IntegralDetailActivity with integral 75 and checks that each of its three tabs requests
 * /api/Study/S029 once by Type. Each tab shows its list or its empty text and renders records
 * grouped by month. Server messages are toasted, and code 3 sends the user to login. TABS pairs
 * each tab's list id with its empty-text id, so every visibility check loops over all three tabs.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.IntegralDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;

/** The points record tabs of IntegralDetailActivity: 全部 (Type=1), 获得 (Type=2), 消耗 (Type=3). */
@RunWith(RobolectricTestRunner.class)
public class IntegralFragmentsTest {
    private static final String S029 = "/api/Study/S029";
    private static final int[][] TABS = {
            {R.id.rv_all_integral, R.id.tv_no_data_all_integral},
            {R.id.rv_get_integral, R.id.tv_no_data_get_integral},
            {R.id.rv_use_integral, R.id.tv_no_data_use_integral}};
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private static IntegralDetailActivity open() {
        return Screens.launch(IntegralDetailActivity.class, new Intent().putExtra("integral", 75));
    }

    @Test
    public void eachTabListsItsRecordsByMonth() {
        IntegralDetailActivity activity = open();

        // Queries are sorted before comparing, so the test holds whatever order the three tabs
        // load in.
        List<String> types = server.requests(S029).stream().map(r -> r.query).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList("Type=1", "Type=2", "Type=3"), types);
        TabLayout tabs = activity.findViewById(R.id.tab_integral_detail);
        assertEquals("消耗", tabs.getTabAt(2).getText().toString());
        for (int[] tab : TABS) {
            View list = activity.findViewById(tab[0]);
            assertTrue(list.getVisibility() == View.VISIBLE);
            // With records, each list is visible and its empty text is not; the empty-answer test
            // checks the reverse.
            assertFalse(activity.findViewById(tab[1]).getVisibility() == View.VISIBLE);
        }
        // The TabLayout's first child holds the row of tab views, so its child 2 is the 消耗 tab,
        // and clicking it moves the pager to page 2.
        Screens.click(((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.vp_integral_detail)).getCurrentItem());
        String shown = Screens.texts(activity.findViewById(R.id.rv_use_integral));
        // The use tab lists records as name, date and points (30, then -10) and ends with the
        // month line for 2020年10月 and 使用10.
        assertTrue(shown, shown.startsWith("学习课程\n2020-10-03\n30\n兑换礼品\n2020-10-08\n-10\n"));
        assertTrue(shown, shown.endsWith("2020年10月获取\n使用10\n"));
    }

    @Test
    public void noRecordsShowTheEmptyTextInEveryTab() {
        server.put(S029, "{\"code\":0,\"message\":\"ok\",\"data\":{\"SumScore\":0,\"yearResult\":[]}}");
        IntegralDetailActivity activity = open();
        for (int[] tab : TABS) {
            assertEquals(View.GONE, activity.findViewById(tab[0]).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(tab[1]).getVisibility());
        }
    }

    @Test
    public void theServersMessageIsShownAndAnExpiredLoginGoesBackToLogin() {
        // Both answers are tried in one test: code 1 only toasts the message, and code 3 on a
        // second launch goes to login.
        server.put(S029, Screens.answer(1, "查询失败"));
        open();
        assertEquals("查询失败", Screens.lastToast());

        server.put(S029, Screens.answer(3, "登录已过期"));
        Screens.assertSentToLogin(open());
    }
}

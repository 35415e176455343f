/*
 * Checks the points detail header and the rules page. The header shows the total passed in as the
 * "integral" extra, or fetches it when none is given. The rules page must store a visit as two
 * PageTable rows: one on entering and one on leaving.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.StandInServer;

/** The points detail header (its record tabs: IntegralFragmentsTest) and the points rules page. */
@RunWith(RobolectricTestRunner.class)
public class IntegralDetailActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Reads the header's total as plain text, the same way in both launches.
     */
    private static String total(IntegralDetailActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_my_integral)).getText().toString();
    }

    @Test
    public void showsTheTotalItWasGivenOrFetchesIt() {
        // 75 differs from the server's 120, so seeing 75 proves the extra was used instead of a
        // fetch.
        IntegralDetailActivity activity = Screens.launch(IntegralDetailActivity.class, new Intent().putExtra("integral", 75));
        assertEquals("75", total(activity));
        // Only the 全部 tab asks for Type=1; the header did not.
        assertEquals(1, server.requests("/api/Study/S029").stream().filter(r -> "Type=1".equals(r.query)).count());

        // With no extra, the total comes from the server's answer, 120.
        activity = Screens.launch(IntegralDetailActivity.class);
        assertEquals("120", total(activity));
    }

    @Test
    public void theRulesPageOpensAndRecordsTheVisit() {
        IntegralDetailActivity activity = Screens.launch(IntegralDetailActivity.class, new Intent().putExtra("integral", 75));
        Screens.click(activity.findViewById(R.id.tv_integral_rule));
        Intent next = Screens.started(activity);
        assertEquals(IntegralRuleActivity.class.getName(), next.getComponent().getClassName());

        // The table is emptied only after the detail page has opened, so the only rows counted are
        // those the rules page writes.
        PageTableDao dao = EntityManager.getInstance().getPageTableDao();
        dao.deleteAll();
        // The rules page is built from the very Intent the detail page started, so any extras it
        // carries reach the page.
        ActivityController<IntegralRuleActivity> rules = Robolectric.buildActivity(IntegralRuleActivity.class, next).setup();
        Screens.click(rules.get().findViewById(R.id.iv_back_integral_rule));
        assertTrue(rules.get().isFinishing());
        // The page is taken through pause, stop and destroy so that its leave row gets written.
        rules.pause().stop().destroy();

        List<PageTable> rows = dao.queryBuilder().list();
        // Exactly two rows, in order: 进入 (enter) when the page opens, then 离开 (leave) when it goes
        // away.
        assertEquals(2, rows.size());
        assertEquals("积分规则", rows.get(0).getPageName());
        assertEquals("进入", rows.get(0).getStatus());
        assertEquals("离开", rows.get(1).getStatus());
    }
}

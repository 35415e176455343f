/*
 * Checks the points screen: on launch it asks S029 for the user's total and S045 for the ranking,
 * shows the total, and lists the ranking with the user's own row first. The detail link passes the
 * total on as an int extra. The failure test shows a refused total is toasted, a failed ranking
 * leaves no adapter, and a code-3 answer sends the user back to login.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** My points total and the points ranking, my own row first. */
@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void showsMyTotalAndTheRankingWithMyRowFirstThenOpensTheDetail() {
        IntegralActivity activity = Screens.launch(IntegralActivity.class);

        // The total is asked for with the query Type=1, the same query the detail page's 全部 tab
        // uses.
        assertEquals("Type=1", server.last("/api/Study/S029").query);
        assertEquals("test-token", server.last("/api/Study/S045").token);
        assertEquals("120", ((TextView) activity.findViewById(R.id.tv_total_integral)).getText().toString());
        RecyclerView rank = activity.findViewById(R.id.rv_integral_rank);
        assertEquals(3, rank.getAdapter().getItemCount());
        // The user's own row has one more field than the others: the 8 between the name and the
        // points.
        assertEquals("华东分院\n张三\n8\n120\n", Screens.texts(rank.getChildAt(0)));
        assertEquals("华南分院\n李四\n500\n", Screens.texts(rank.getChildAt(1)));

        Screens.click(activity.findViewById(R.id.tv_watch_integral_deetail));
        Intent next = Screens.started(activity);
        assertEquals(IntegralDetailActivity.class.getName(), next.getComponent().getClassName());
        // The total shown above, 120, is passed on as an int so the detail page need not fetch it
        // again.
        assertEquals(120, next.getIntExtra("integral", 0));
    }

    @Test
    public void theServersMessageIsShownAndAnExpiredLoginGoesBackToLogin() {
        server.put("/api/Study/S029", Screens.answer(1, "积分统计失败"));
        server.put("/api/Study/S045", 500, "");
        IntegralActivity activity = Screens.launch(IntegralActivity.class);
        assertEquals("积分统计失败", Screens.lastToast());
        // Unlike the hot lists, a failed ranking leaves the adapter null rather than empty.
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.rv_integral_rank)).getAdapter());

        // Code 3 with a message is the expired-login answer, which must end at the login screen.
        server.put("/api/Study/S045", Screens.answer(3, "登录已过期"));
        Screens.assertSentToLogin(Screens.launch(IntegralActivity.class));
    }
}

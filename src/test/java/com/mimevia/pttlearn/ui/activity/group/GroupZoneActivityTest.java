/*
 * Checks the branch list. It is fetched by GET with the login token and each branch is shown as a
 * row. Tapping a row either opens that branch's companies or shows a toast refusing access.
 * Expired-login, refused, failed and empty answers are also covered.
 */
package com.mimevia.pttlearn.ui.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GroupZoneActivityTest {
    private static final String BRANCHES = "/api/Merge/GetAllBranchInfo";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void anAllowedBranchOpensItsZoneAndAnotherIsRefused() {
        GroupZoneActivity activity = Screens.launch(GroupZoneActivity.class);

        assertEquals("GET", server.last(BRANCHES).method);
        assertEquals("test-token", server.last(BRANCHES).token);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("华南分院") && texts.contains("华北分院"));
        RecyclerView list = activity.findViewById(R.id.rv_group_zone);

        // The default first branch is allowed and passes its id c7. The second is not, so no
        // screen starts and a toast explains why.
        Screens.tapRow(list, 0);
        assertEquals("c7", Screens.assertStarted(activity, OneTypeCompanyActivity.class).getStringExtra("couId"));

        Screens.tapRow(list, 1);
        assertNull(Screens.started(activity));
        assertEquals("您没有权限查看", Screens.lastToast());
    }

    @Test
    public void anExpiredLoginGoesToLoginAndARefusalIsShown() {
        server.put(BRANCHES, Screens.answer(3, "请重新登录"));
        Screens.assertSentToLogin(Screens.launch(GroupZoneActivity.class));

        // Code 1 shows the answer's msg as a toast.
        server.put(BRANCHES, Screens.answer(1, "暂无分院"));
        Screens.launch(GroupZoneActivity.class);
        assertEquals("暂无分院", Screens.lastToast());
    }

    @Test
    public void aFailedOrEmptyAnswerLeavesTheListEmpty() {
        // Neither a server error nor an empty array sets an adapter on the list.
        server.put(BRANCHES, 500, "");
        assertNull(((RecyclerView) Screens.launch(GroupZoneActivity.class).findViewById(R.id.rv_group_zone)).getAdapter());

        server.put(BRANCHES, Screens.ok("[]"));
        assertNull(((RecyclerView) Screens.launch(GroupZoneActivity.class).findViewById(R.id.rv_group_zone)).getAdapter());
    }
}

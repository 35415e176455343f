/*
 * Launches InviteRecordActivity and checks its two tabs, each of which posts to /api/Study/S073
 * with its Type in the body. It checks the count shown, whether the list or the empty part is
 * visible, and the names and dates listed. TABS holds each tab's count view, list and empty part,
 * so every check loops over both tabs.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.InviteRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

import standin.StandInServer;

/** The invite record tabs of InviteRecordActivity: registered (Type=1) and studied (Type=2). */
@RunWith(RobolectricTestRunner.class)
public class InviteRecordFragmentsTest {
    private static final String S073 = "/api/Study/S073";
    private static final int[][] TABS = {
            {R.id.tv_already_register_student_count, R.id.rv_already_register, R.id.llt_no_invite_record},
            {R.id.tv_already_study_student_count, R.id.rv_already_study, R.id.llt_no_invite_study_record}};
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void eachTabCountsAndListsItsPeople() {
        InviteRecordActivity activity = Screens.launch(InviteRecordActivity.class);
        // Bodies are sorted before joining, so the order in which the two tabs send does not
        // matter. The last request carries the token expected after the login in setUp.
        assertEquals("Type=1,Type=2", server.requests(S073).stream().map(r -> r.body).sorted().collect(Collectors.joining(",")));
        assertEquals("test-token", server.last(S073).token);
        for (int[] tab : TABS) {
            assertEquals("2", ((TextView) activity.findViewById(tab[0])).getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(tab[1]).getVisibility());
            assertEquals(View.GONE, activity.findViewById(tab[2]).getVisibility());
        }
        // The registered tab lists each person as a name followed by a date.
        assertEquals("赵六\n2020-10-01\n孙七\n2020-10-06\n", Screens.texts(activity.findViewById(R.id.rv_already_register)));
    }

    @Test
    public void nobodyInvitedShowsTheEmptyPartAndTheServersMessageIsShown() {
        // totalItems 0 with no items sets each count to 0, hides both lists and shows the empty
        // parts. The same test then launches again with code 1 to check the toast.
        server.put(S073, "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":0,\"items\":[]}}");
        InviteRecordActivity activity = Screens.launch(InviteRecordActivity.class);
        for (int[] tab : TABS) {
            assertEquals("0", ((TextView) activity.findViewById(tab[0])).getText().toString());
            assertEquals(View.GONE, activity.findViewById(tab[1]).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(tab[2]).getVisibility());
        }

        server.put(S073, Screens.answer(1, "查询失败"));
        Screens.launch(InviteRecordActivity.class);
        assertEquals("查询失败", Screens.lastToast());
    }
}

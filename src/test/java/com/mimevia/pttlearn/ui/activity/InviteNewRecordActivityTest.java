/*
 * Checks the invite-new-members records screen against the local server, with a user logged in and
 * a store token saved under STORE_TOKEN. One test checks that the records are fetched by POST,
 * that the rows are shown and that the back arrow closes the screen. The other checks that a
 * refused answer toasts the server's message, and that both a refused answer and an HTTP 500 leave
 * the list with no adapter.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The invite-new-members records, read with the shop token the campaign page stored. */
@RunWith(RobolectricTestRunner.class)
public class InviteNewRecordActivityTest {
    private static final String LOGS = "/api/Invite2Member/Logs";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Saved in setUp so that it is already in place when each test launches the activity.
        SPUtils.putString(MyApplication.getContext(), "STORE_TOKEN", "Bearer st-1");
    }

    @Test
    public void listsTheRecords() {
        InviteNewRecordActivity activity = Screens.launch(InviteNewRecordActivity.class);
        assertEquals("POST", server.last(LOGS).method);
        // Each row's text ends with a newline, so two rows give two newline-terminated lines.
        assertEquals("赵六 接受了邀请\n孙七 成为了会员\n", Screens.texts(activity.findViewById(R.id.rv_record_invite_new)));
        Screens.click(activity.findViewById(R.id.iv_back_record_invite_new));
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void theServersMessageIsShownAndAFailureLeavesTheListEmpty() {
        // A non-zero code makes the reply a refusal; the screen shows its message as a toast.
        server.put(LOGS, Screens.answer(1, "未登录商户后台"));
        InviteNewRecordActivity activity = Screens.launch(InviteNewRecordActivity.class);
        assertEquals("未登录商户后台", Screens.lastToast());
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_record_invite_new)).getAdapter());

        // Only a fresh launch sends the records request again, so a second activity is started for
        // the HTTP 500 case.
        server.put(LOGS, 500, "");
        activity = Screens.launch(InviteNewRecordActivity.class);
        assertNull(((RecyclerView) activity.findViewById(R.id.rv_record_invite_new)).getAdapter());
    }
}

/*
 * Checks the message center. It asks S048, with the user's token, for the categories, shows each
 * with an unread badge, and opens MsgListActivity with the tapped category as msgType. It also
 * reloads when a list screen has marked its messages read. tearDown closes every screen a test
 * opened, so no screen still listens for events in the next test.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The message center: the categories from S048 with their unread counts, each opening its list. */
@RunWith(RobolectricTestRunner.class)
public class MsgCenterActivityTest {
    private static final String S048 = "/api/Study/S048";
    /**
     * Two categories: the first has 2 unread and shows its badge, the second has 0 and hides it.
     */
    private static final String CATEGORIES = "{\"code\":0,\"message\":\"ok\",\"data\":["
            + "{\"messagetype\":\"通知\",\"messageCount\":\"2\",\"messagetitle\":\"系统维护通知\",\"messageTime\":\"2024-03-01\"},"
            + "{\"messagetype\":\"积分消息\",\"messageCount\":\"0\",\"messagetitle\":\"签到获得5积分\",\"messageTime\":\"2024-03-02\"}]}";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** Destroys the screens opened here, so none stays subscribed to the next test's events. */
    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private MsgCenterActivity open() {
        return Screens.launch(MsgCenterActivity.class);
    }

    private static RecyclerView list(MsgCenterActivity activity) {
        return activity.findViewById(R.id.rv_msg_center);
    }

    private static View row(MsgCenterActivity activity, int position) {
        return Screens.row(list(activity), position);
    }

    @Test
    public void listsTheCategoriesAndOpensOne() {
        server.put(S048, CATEGORIES);
        MsgCenterActivity activity = open();

        assertEquals("test-token", server.last(S048).token);
        assertTrue(Screens.texts(activity).contains("系统维护通知"));
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.tv_unread_msg_count).getVisibility());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.tv_unread_msg_count).getVisibility());

        Screens.tapRow(list(activity), 1);
        Intent next = Screens.started(activity);
        assertEquals(MsgListActivity.class.getName(), next.getComponent().getClassName());
        // The category passed on is the tapped row's messagetype.
        assertEquals("积分消息", next.getStringExtra("msgType"));
    }

    @Test
    public void reloadsWhenAListHasMarkedItsMessagesRead() {
        server.put(S048, CATEGORIES);
        MsgCenterActivity center = open();
        assertEquals(View.VISIBLE, row(center, 0).findViewById(R.id.tv_unread_msg_count).getVisibility());

        // The next answer reports no unread messages in the first category.
        server.put(S048, CATEGORIES.replace("\"messageCount\":\"2\"", "\"messageCount\":\"0\""));
        Screens.launch(MsgListActivity.class, new Intent().putExtra("msgType", "通知"));
        // Opening the list marks it read with one S057 request. The center, which is still open,
        // then reloads and hides the badge.
        assertEquals(1, server.requests("/api/Study/S057").size());
        assertEquals(View.GONE, row(center, 0).findViewById(R.id.tv_unread_msg_count).getVisibility());
    }

    @Test
    public void noCategoriesShowTheEmptyText() {
        server.put(S048, "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        MsgCenterActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_msg_center).getVisibility());
        // An empty data array shows the empty text and hides the list.
        assertEquals(View.GONE, list(activity).getVisibility());
    }

    @Test
    public void aRefusedListIsToldAndAnExpiredLoginOpensTheLoginScreen() {
        server.put(S048, Screens.answer(1, "暂无权限"));
        open();
        // Code 1 is shown as a toast of the server's message, while code 3 opens the login screen.
        assertEquals("暂无权限", Screens.lastToast());

        server.put(S048, Screens.answer(3, "请重新登录"));
        Screens.assertSentToLogin(open());
    }
}

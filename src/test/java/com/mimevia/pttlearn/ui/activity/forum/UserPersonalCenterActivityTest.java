/*
 * Tests the user centre screens against a StandInServer. UserPersonalCenterActivity for uid 2002
 * loads the user info and that user's posts on open. It then follows, reports and blocks the user,
 * and opens follow and fan lists in dialogs. ForumPersonalCenterActivity shows the signed-in user
 * and hides the follow and more buttons. The tests check counts, list rows and the activities they
 * start against the server's answers.
 */
package com.mimevia.pttlearn.ui.activity.forum;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** A forum user's centre (UserPersonalCenterActivity) and one's own (ForumPersonalCenterActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class UserPersonalCenterActivityTest {
    private static final String INFO = "/osapi/User/infoGet";
    private static final String POSTS = "/osapi/User/myPost";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Forum.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private UserPersonalCenterActivity open() {
        // Every UserPersonalCenterActivity test uses uid 2002. That uid is sent as a quoted
        // string.
        return Screens.launch(UserPersonalCenterActivity.class, new Intent().putExtra("uid", "2002"));
    }

    /**
     * Clicks item which in the list of the most recent AlertDialog, then lets the resulting work
     * run.
     */
    private static void choose(int which) {
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(choices.getAdapter().getView(which, null, choices), which, which);
        Screens.settle();
    }

    @Test
    public void aUsersCentreShowsTheirCountsAndThreads() {
        UserPersonalCenterActivity activity = open();
        // The decor view is the root that text() searches by id.
        View root = activity.getWindow().getDecorView();

        assertEquals("{\"uid\":\"2002\"}", server.last(INFO).body);
        // The info request carries the token from Forum.login.
        assertEquals(Forum.TOKEN, server.last(INFO).token);
        assertEquals("张场长", text(root, R.id.tv_username_forum_personal_center));
        assertEquals("12", text(root, R.id.tv_post_msg_count_forum));
        assertEquals("8", text(root, R.id.tv_focus_count_forum));
        assertEquals("20", text(root, R.id.tv_fans_count_forum));
        assertEquals("66", text(root, R.id.tv_give_like_count_forum));
        assertTrue(server.last(POSTS).body.contains("\"uid\":\"2002\""));
        RecyclerView threads = activity.findViewById(R.id.rv_my_thread_personal_center);
        assertTrue(Screens.texts(threads).contains("今天出栏了一批育肥猪"));
        // With threads present, the empty text stays hidden.
        assertFalse(activity.findViewById(R.id.tv_no_thread_personal_center).isShown());

        // The like sends thread 601 with the model and the id as strings.
        Screens.click(Screens.row(threads, 0).findViewById(R.id.llt_give_like_forum_center_thread_item));
        assertEquals("{\"model\":\"thread\",\"row\":\"601\"}", server.last("/osapi/Common/doSupport").body);
        Screens.click(Screens.row(threads, 0));
        assertEquals("601", Screens.assertStarted(activity, WatchThreadVideoOrNormalActivity.class).getStringExtra("thread_id"));
        Screens.click(activity.findViewById(R.id.llt_watch_user_post));
        assertEquals("2002", Screens.assertStarted(activity, UserPostThreadListActivity.class).getStringExtra("uid"));
        // Clicking the like count only shows the total, 66, as a toast.
        Screens.click(activity.findViewById(R.id.tv_give_like_count_forum));
        assertEquals("共获得66个赞", Screens.lastToast());
    }

    @Test
    public void aUserIsFollowedReportedAndBlocked() {
        UserPersonalCenterActivity activity = open();
        View root = activity.getWindow().getDecorView();

        Screens.click(activity.findViewById(R.id.tv_focus_user_personal_center));
        assertEquals("{\"uid\":\"2002\"}", server.last("/osapi/User/follow").body);
        assertEquals("已关注", text(root, R.id.tv_focus_user_personal_center));
        // Following raises the fans count from 20 to 21 on screen.
        assertEquals("21", text(root, R.id.tv_fans_count_forum));

        // In the more menu, item 0 reports the user and item 1 blocks them.
        Screens.click(activity.findViewById(R.id.tv_more_user_personal_center));
        choose(0);
        assertEquals("{\"uid\":\"2002\"}", server.last("/osapi/User/reportUser").body);
        assertEquals("举报成功", Screens.lastToast());
        Screens.click(activity.findViewById(R.id.tv_more_user_personal_center));
        choose(1);
        assertEquals("{\"uid\":\"2002\"}", server.last("/osapi/Common/doBlack").body);
        assertEquals("屏蔽成功", Screens.lastToast());
    }

    @Test
    public void whoTheUserFollowsAndTheirFansAreListedAndFollowed() {
        UserPersonalCenterActivity activity = open();

        Screens.click(activity.findViewById(R.id.llt_focus_count_forum));
        assertEquals("{\"uid\":\"2002\"}", server.last("/osapi/User/myFollow").body);
        RecyclerView follows = Forum.dialogList();
        assertTrue(Screens.texts(follows).contains("小李") && Screens.texts(follows).contains("已关注"));
        Screens.click(Screens.row(follows, 0).findViewById(R.id.tv_focus_btn_foucs_user_item));
        // In the list rows the uid goes out as a bare number, 2003. The centre's own requests
        // quote it as "2002".
        assertEquals("{\"uid\":2003}", server.last("/osapi/User/follow").body);
        // The row's button flips from 已关注 to +关注 after the request.
        assertTrue(Screens.texts(follows).contains("+关注"));
        Screens.click(Screens.row(follows, 0));
        // Clicking a row opens that user's centre with the uid as a string extra.
        assertEquals("2003", Screens.assertStarted(activity, UserPersonalCenterActivity.class).getStringExtra("uid"));

        Screens.click(activity.findViewById(R.id.llt_fans_count_forum));
        RecyclerView fans = Forum.dialogList();
        assertTrue(Screens.texts(fans).contains("阿强"));
        // On the fan row the follow sends 2004 and the button turns to 已关注.
        Screens.click(Screens.row(fans, 0).findViewById(R.id.tv_focus_btn_fans_item));
        assertEquals("{\"uid\":2004}", server.last("/osapi/User/follow").body);
        assertTrue(Screens.texts(fans).contains("已关注"));
    }

    @Test
    public void withoutThreadsTheEmptyTextShowsAndAFailedCentreOffersNothing() {
        // An empty list shows the empty text in place of the list.
        server.put(POSTS, Forum.ok("{\"list\":[]}"));
        UserPersonalCenterActivity activity = open();
        assertTrue(activity.findViewById(R.id.tv_no_thread_personal_center).isShown());
        assertFalse(activity.findViewById(R.id.rv_my_thread_personal_center).isShown());
        // The first activity is closed, so the next launch starts fresh with the failing info
        // answer.
        Screens.closeAll();

        server.put(INFO, 500, "");
        activity = open();
        assertEquals("网络异常,请稍后再试", Screens.lastToast());
        // With the info answer failing, only one posts request is on record.
        assertEquals(1, server.requests(POSTS).size());
        Screens.click(activity.findViewById(R.id.tv_focus_user_personal_center));
        // After the failed info load, the follow button sends nothing.
        assertNull(server.last("/osapi/User/follow"));
    }

    @Test
    public void theOwnCentreFromTheMineTabShowsTheSignedInUserAndTheirCollections() {
        ForumPersonalCenterActivity activity = Screens.launch(ForumPersonalCenterActivity.class);

        // The own centre asks for info with an empty body. Its posts request still names 2002, the
        // signed-in user.
        assertEquals("{}", server.last(INFO).body);
        assertTrue(server.last(POSTS).body.contains("\"uid\":\"2002\""));
        assertFalse(activity.findViewById(R.id.tv_focus_user_personal_center).isShown());
        assertFalse(activity.findViewById(R.id.tv_more_user_personal_center).isShown());

        // The collect count opens a dialog list loaded from page 1.
        Screens.click(activity.findViewById(R.id.tv_collect_count_forum));
        assertTrue(server.last("/osapi/User/myCollect").body.contains("\"page\":1"));
        RecyclerView collects = Forum.dialogList();
        assertTrue(Screens.texts(collects).contains("非洲猪瘟防控要点"));
        Screens.click(Screens.row(collects, 0));
        // Clicking a collected row opens thread 801.
        assertEquals("801", Screens.assertStarted(activity, WatchThreadVideoOrNormalActivity.class).getStringExtra("thread_id"));
    }
}

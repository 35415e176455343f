/*
 * Tests the IM chat tab of the course video page: the IM sign-in request, collecting and
 * uncollecting the course, the red-packet and study-rank actions, and an expired login on collect.
 * setUp stores ORG_ID 12, which the sign-in test expects inside the IM user id. Each test reads
 * the ChatLayout from the fragment of an opened page and clicks the action views its getters
 * return.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.StudyRankOneCourseActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.WriteRedPacketMsgActivity;
import com.mimevia.pttlearn.uikit.ChatLayout;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

/** The page's first tab: the course's IM group chat and its actions. */
@RunWith(RobolectricTestRunner.class)
public class VideoChatNewFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // The stored organisation id 12 is expected inside the user id sent to IM101.
        SPUtils.putString(MyApplication.getContext(), "ORG_ID", "12");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private static ChatLayout chat(WatchVideoNewActivity page) {
        return Screens.fragment(page, VideoChatNewFragment.class).getView().findViewById(R.id.chat_layout);
    }

    @Test
    public void signsIntoImAsTheCourseUserAndLeavesTheChatEmptyWhenTheSdkCannotLogIn() {
        // IM101 answers with a signature string; the test checks the request that was sent, not
        // what the SDK does with the signature.
        server.put("/api/IM/IM101", "{\"code\":0,\"message\":\"ok\",\"data\":\"sig-for-test\"}");
        WatchVideoNewActivity page = Tabs.page();

        StandInServer.Request sign = server.last("/api/IM/IM101");
        // The user id travels in the query string, and the call also carries the session token.
        assertEquals("userId=V1O12U1001", sign.query);
        assertEquals("test-token", sign.token);
        // The IM SDK's native part is missing here: the login fails, so no group is joined.
        assertTrue(Screens.texts(chat(page).getMessageLayout()).trim().equals("查看更早的消息"));
    }

    @Test
    public void collectingTheCourseTogglesWithTheServer() {
        ChatLayout chat = chat(Tabs.page());

        // The first click collects through S052 and the second uncollects through S053, so each
        // click flips both the server call and the label.
        Screens.click(chat.getLltCollect());
        assertEquals("merchandiseId=301&accountId=1001", server.last("/api/Study/S052").body);
        assertEquals("已收藏", chat.getTvCollect().getText().toString());
        assertEquals("收藏成功", Screens.lastToast());

        Screens.click(chat.getLltCollect());
        assertEquals("merchandiseId=301&accountId=1001", server.last("/api/Study/S053").body);
        assertEquals("收藏", chat.getTvCollect().getText().toString());
    }

    @Test
    public void aRedPacketIsWrittenForTheCourseAndTheStudyRankOpensForStaff() {
        // ASC08 reports the user's role name, and for this role the study-rank entry is expected
        // to be visible.
        server.put("/api/Study/ASC08", "{\"code\":0,\"message\":\"ok\",\"data\":{\"roleName\":\"场长\"}}");
        WatchVideoNewActivity page = Tabs.page();
        ChatLayout chat = chat(page);

        Screens.click(chat.getLltRedPacket());
        // The red-packet writer is started for a result, so it is read with
        // getNextStartedActivityForResult rather than Screens.started.
        ShadowActivity.IntentForResult writer = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(WriteRedPacketMsgActivity.class.getName(), writer.intent.getComponent().getClassName());
        assertEquals(301, writer.intent.getIntExtra("merchandiseId", 0));

        assertEquals(View.VISIBLE, chat.getLltStudyRank().getVisibility());
        Screens.click(chat.getLltStudyRank());
        Intent rank = Screens.started(page);
        assertEquals(StudyRankOneCourseActivity.class.getName(), rank.getComponent().getClassName());
        // The rank page receives the course name as an extra, not an id.
        assertEquals("母猪分娩管理", rank.getStringExtra("courseName"));
    }

    @Test
    public void collectingWithAnExpiredLoginGoesToLogin() {
        // Only S052 is expired, so the page loads normally and the login redirect follows the
        // collect click.
        server.put("/api/Study/S052", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        WatchVideoNewActivity page = Tabs.page();

        Screens.click(chat(page).getLltCollect());

        assertEquals(LoginActivity.class.getName(), Screens.started(page).getComponent().getClassName());
    }
}

/*
 * Tests the HTTP course chat fragment for course 301, shown alone through Tabs.host. setUp scripts
 * /api/Study/M04 with two messages and /api/Study/M02 with a plain success. open() stores the host
 * activity and the fragment's view in fields that type() and the assertions share, so every test
 * calls open() first. The tests cover the two message lists requested from M04, sending a typed
 * message or a question through M02, empty input, polling from the last message seen, a repeated
 * fetch answer, the discussion and collect actions, and an expired login on send.
 */
package com.mimevia.pttlearn.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.DiscussActivity;
import com.mimevia.pttlearn.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServer;

/** The older HTTP chat of a course; no page holds it now, so it is shown by itself. */
@RunWith(RobolectricTestRunner.class)
public class VideoChatFragmentTest {
    private StandInServer server;
    /**
     * Set by open(); the checks for started activities read from this activity.
     */
    private BaseActivity host;
    /**
     * The fragment's root view, set by open(); type() and the text lookups search within it.
     */
    private View chat;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Two messages; the later one is at 10:06:00.000 by user u2, and that is the message
        // polling is expected to continue from.
        server.put("/api/Study/M04", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"Msg_Id\":1,\"Msg_Context\":\"今天讲产房温度\",\"Msg_CrtTime\":\"2024-03-01 10:05:00.000\",\"Ac_Name\":\"李老师\",\"UID\":\"u1\"},"
                + "{\"Msg_Id\":2,\"Msg_Context\":\"保温灯开几盏?\",\"Msg_CrtTime\":\"2024-03-01 10:06:00.000\",\"Ac_Name\":\"王场长\",\"UID\":\"u2\"}]}");
        // Sending succeeds with no data, so the only visible effect of a send is the refresh that
        // follows it.
        server.put("/api/Study/M02", "{\"code\":0,\"message\":\"ok\",\"data\":null}");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    private VideoChatFragment open() {
        // newInstance takes the course id; 301 is checked again in the send body and in the
        // discussion extras.
        VideoChatFragment fragment = VideoChatFragment.newInstance(301);
        host = Tabs.host(fragment);
        chat = fragment.getView();
        return fragment;
    }

    private void type(String text) {
        ((EditText) chat.findViewById(R.id.et_discuss)).setText(text);
    }

    @Test
    public void showsTheTeachersMessagesAndTheLatestDiscussion() {
        open();

        String texts = Screens.texts(chat);
        assertTrue(texts, texts.contains("今天讲产房温度") && texts.contains("李老师") && texts.contains("保温灯开几盏?"));
        boolean interact = false;
        boolean discussion = false;
        for (StandInServer.Request request : server.requests("/api/Study/M04")) {
            // Each M04 request is of one of two kinds: caseType 1 in ascending order, or caseType
            // 0 with count 3. Opening the chat must send both kinds.
            interact |= request.body.contains("\"caseType\":1") && request.body.contains("\"order\":\"asc\"");
            discussion |= request.body.contains("\"caseType\":0") && request.body.contains("\"count\":3");
        }
        assertTrue(interact && discussion);
    }

    @Test
    public void aTypedMessageIsSentAndTheListsRefreshed() {
        open();
        // Counted after opening, so that only the fetches caused by the send are measured.
        int fetches = server.requests("/api/Study/M04").size();
        type("产房要几度?");

        Screens.click(chat, "发送");

        String body = server.last("/api/Study/M02").body;
        assertTrue(body, body.contains("\"merchandiseId\":301") && body.contains("\"messageContent\":\"产房要几度?\"")
                && body.contains("\"isQuestion\":0"));
        // The input field is emptied once the message has been sent.
        assertEquals("", ((EditText) chat.findViewById(R.id.et_discuss)).getText().toString());
        // A send refreshes both lists, which makes exactly two more M04 requests.
        assertEquals(fetches + 2, server.requests("/api/Study/M04").size());
    }

    @Test
    public void aQuestionIsMarkedAsOne() {
        open();
        // Clicking llt_quiz marks the next message as a question, which is sent with isQuestion 1.
        Screens.click(chat.findViewById(R.id.llt_quiz));
        type("怎么防止压死仔猪?");

        ((EditText) chat.findViewById(R.id.et_discuss)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The editor's send action goes through the same path as the send button; settle lets the
        // request complete before its body is read.
        Screens.settle();

        assertTrue(server.last("/api/Study/M02").body.contains("\"isQuestion\":1"));
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        open();
        // Whitespace-only input is treated like empty input: a toast is shown and nothing reaches
        // M02.
        type("   ");

        ((EditText) chat.findViewById(R.id.et_discuss)).onEditorAction(EditorInfo.IME_ACTION_SEND);

        assertEquals("请输入内容", Screens.lastToast());
        assertTrue(server.requests("/api/Study/M02").isEmpty());
    }

    @Test
    public void newMessagesArePolledFromTheLastOneSeen() {
        open();

        // Five seconds of main-looper time lets the poll run. The poll asks for messages after the
        // last one seen, identified by its time and its user id.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Screens.settle();

        boolean fromLast = false;
        for (StandInServer.Request request : server.requests("/api/Study/M04")) {
            fromLast |= request.body.contains("\"startTime\":\"2024-03-01 10:06:00.000\"")
                    && request.body.contains("\"uId\":\"u2\"");
        }
        assertTrue(fromLast);
    }

    @Test
    public void twoFetchesFromTheSameMessageListItsNewMessagesOnce() {
        VideoChatFragment fragment = open();
        // Message 3 is the only new message, and both fetches below receive this same answer.
        server.put("/api/Study/M04", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"Msg_Id\":3,\"Msg_Context\":\"开两盏\",\"Msg_CrtTime\":\"2024-03-01 10:07:00.000\",\"Ac_Name\":\"李老师\",\"UID\":\"u3\"}]}");

        // A poll and the refresh after a sent message, both asked before either answer arrives.
        fragment.runnable.run();
        // runnable is the fragment's fetch callback. Running it twice before settle puts both
        // requests in flight together.
        fragment.runnable.run();
        Screens.settle();

        RecyclerView interact = chat.findViewById(R.id.rv_interact_content);
        // The two first messages plus message 3 once: the second identical answer must not add
        // message 3 again, so the count is 3 and not 4.
        assertEquals(3, interact.getAdapter().getItemCount());
    }

    @Test
    public void theDiscussionOpensInFullAndTheMoreMenuCollects() {
        open();
        Screens.click(chat.findViewById(R.id.llt_to_discuss));
        Intent discuss = Screens.started(host);
        assertEquals(DiscussActivity.class.getName(), discuss.getComponent().getClassName());
        assertEquals(301, discuss.getIntExtra("merchandiseId", 0));
        assertEquals("test-token", discuss.getStringExtra("token"));

        Screens.click(chat.findViewById(R.id.llt_more_discuss));
        // Collect is chosen in the dialog that the more button opens, and that same dialog then
        // shows the collected state.
        Screens.click(Screens.dialog(), "收藏");

        // The collect request names both the course and the logged-in user's account.
        assertEquals("merchandiseId=301&accountId=1001", server.last("/api/Study/S052").body);
        assertTrue(Screens.texts(Screens.dialog()).contains("已收藏"));
    }

    @Test
    public void sendingWithAnExpiredLoginGoesToLogin() {
        // Only the send answer reports the expired login; the chat still loads because M04 keeps
        // its setUp answer.
        server.put("/api/Study/M02", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        open();
        type("你好");

        Screens.click(chat, "发送");

        assertEquals(LoginActivity.class.getName(), Screens.started(host).getComponent().getClassName());
    }
}

/*
 * Tests the course discussion screen. M04 lists the messages of merchandise 7 and M02 posts a new
 * one, both with the login token. The list is fetched at launch and then polled while the screen
 * is resumed; each poll asks only from the last message's time and UID, and adds what comes back
 * to the list and the count. A send trims the text, is marked a question only if question mode was
 * turned on for it, clears the input and fetches the list again. Long-pressing a message puts a
 * reply to its sender in front of the input.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static com.mimevia.pttlearn.Screens.sp;
import static com.mimevia.pttlearn.Screens.text;
import static com.mimevia.pttlearn.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class DiscussActivityTest {
    private static final String M04 = "/api/Study/M04";
    private static final String M02 = "/api/Study/M02";
    /**
     * The second message is the later one and a question. Its time and UID, 10:05:00 and u-2,
     * become the start point of the next poll.
     */
    private static final String TWO_MESSAGES = "{\"code\":0,\"message\":\"ok\",\"data\":["
            + "{\"Ac_ID\":\"2002\",\"Ac_Name\":\"李老师\",\"Msg_Context\":\"大家好\",\"Msg_CrtTime\":\"2024-03-01 10:00:00\",\"UID\":\"u-1\"},"
            + "{\"Ac_ID\":\"1001\",\"Ac_Name\":\"张三\",\"Msg_Context\":\"母猪几天配种\",\"Msg_CrtTime\":\"2024-03-01 10:05:00\","
            + "\"UID\":\"u-2\",\"Msg_IsQuestion\":true}]}";
    /**
     * An empty list answer, for polls that bring nothing new.
     */
    private static final String NONE = "{\"code\":0,\"message\":\"ok\",\"data\":[]}";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        server.put(M04, TWO_MESSAGES);
        server.put(M02, "{\"code\":0,\"message\":\"ok\"}");
    }

    private DiscussActivity open() {
        return Screens.launch(DiscussActivity.class,
                new Intent().putExtra("merchandiseId", 7).putExtra("token", "test-token"));
    }

    @Test
    public void theCourseDiscussionIsListedWithItsCount() {
        DiscussActivity activity = open();

        String shown = Screens.texts(activity);
        assertTrue(shown, shown.contains("讨论区(2)"));
        assertTrue(shown, shown.contains("大家好"));
        assertTrue(shown, shown.contains("母猪几天配种"));
        StandInServer.Request sent = server.last(M04);
        assertEquals("test-token", sent.token);
        // The first request has no startTime or uId and asks for up to 1000 messages in ascending
        // order.
        assertEquals("{\"caseType\":0,\"merchandiseId\":7,\"order\":\"asc\",\"count\":1000}", sent.body);
    }

    @Test
    public void pollingAsksFromTheLastMessageOnAndAddsOnlyWhatIsNew() {
        DiscussActivity activity = open();
        server.put(M04, NONE);
        // After five seconds of waiting exactly one poll has gone out, as the next count shows;
        // settle lets its answer be handled.
        LoginForms.wait(Duration.ofSeconds(5));
        Screens.settle();

        assertEquals(2, server.requests(M04).size());
        assertEquals("{\"caseType\":0,\"merchandiseId\":7,\"order\":\"asc\",\"count\":1000,"
                + "\"startTime\":\"2024-03-01 10:05:00\",\"uId\":\"u-2\"}", server.last(M04).body);
        // An empty poll changes neither the count nor the list.
        assertEquals("讨论区(2)", text(activity, R.id.tv_discuss_count));
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_discuss)).getAdapter().getItemCount());

        // A poll that returns one new message raises the count from 2 to 3 and shows the new text.
        server.put(M04, "{\"code\":0,\"message\":\"ok\",\"data\":[{\"Ac_ID\":\"2003\",\"Ac_Name\":\"王五\","
                + "\"Msg_Context\":\"第三条\",\"Msg_CrtTime\":\"2024-03-01 10:09:00\",\"UID\":\"u-3\"}]}");
        LoginForms.wait(Duration.ofSeconds(5));
        Screens.settle();
        assertEquals("讨论区(3)", text(activity, R.id.tv_discuss_count));
        assertTrue(Screens.texts(activity).contains("第三条"));
    }

    @Test
    public void pollingStopsWhileAwayAndClosingLeaves() {
        ActivityController<DiscussActivity> controller = Screens.open(DiscussActivity.class,
                new Intent().putExtra("merchandiseId", 7));
        // While paused, twelve seconds bring no request beyond the one at launch. After resume,
        // five seconds bring one more.
        controller.pause();
        LoginForms.wait(Duration.ofSeconds(12));
        Screens.settle();
        assertEquals(1, server.requests(M04).size());

        controller.resume();
        LoginForms.wait(Duration.ofSeconds(5));
        Screens.settle();
        assertEquals(2, server.requests(M04).size());

        click(controller.get(), R.id.llt_close_discuss_dialog);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aMessageIsSentAndTheListFetchedAgain() {
        DiscussActivity activity = open();
        // The spaces around the text are trimmed before sending. The input is cleared afterwards,
        // and a successful send triggers a second list fetch.
        type(activity, R.id.et_discuss_dialog, "  请问饲料配比  ");
        click(activity, R.id.tv_send_discuss_content);

        assertEquals("{\"messageContent\":\"请问饲料配比\",\"merchandiseId\":7,\"isQuestion\":0}", server.last(M02).body);
        assertEquals("test-token", server.last(M02).token);
        assertEquals("", text(activity, R.id.et_discuss_dialog));
        assertEquals(2, server.requests(M04).size());
    }

    @Test
    public void questionModeMarksOneSendOnly() {
        DiscussActivity activity = open();
        // llt_quiz turns question mode on for the next send only. The second message, sent through
        // the keyboard's send action, goes out with isQuestion 0.
        click(activity, R.id.llt_quiz);
        type(activity, R.id.et_discuss_dialog, "怎么防疫");
        click(activity, R.id.tv_send_discuss_content);
        assertTrue(server.last(M02).body.contains("\"isQuestion\":1"));

        type(activity, R.id.et_discuss_dialog, "谢谢");
        EditText input = activity.findViewById(R.id.et_discuss_dialog);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.settle();
        assertEquals("{\"messageContent\":\"谢谢\",\"merchandiseId\":7,\"isQuestion\":0}", server.last(M02).body);
    }

    @Test
    public void longPressOnAMessageStartsAReplyToItsSender() {
        DiscussActivity activity = open();
        type(activity, R.id.et_discuss_dialog, "收到");
        RecyclerView list = activity.findViewById(R.id.rv_discuss);
        // A long press puts 回复 and the sender's name in front of the typed text. Doing it again on
        // the same message adds no second prefix.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals("回复李老师: 收到", text(activity, R.id.et_discuss_dialog));

        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        assertEquals("回复李老师: 收到", text(activity, R.id.et_discuss_dialog));
    }

    @Test
    public void emptyInputIsNotSent() {
        DiscussActivity activity = open();
        // Blank input sent with the button toasts a prompt. Neither that nor the keyboard send
        // action reaches M02.
        type(activity, R.id.et_discuss_dialog, "   ");
        click(activity, R.id.tv_send_discuss_content);
        assertEquals("请输入内容", Screens.lastToast());

        ((EditText) activity.findViewById(R.id.et_discuss_dialog)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        Screens.settle();
        assertTrue(server.requests(M02).isEmpty());
    }

    @Test
    public void anExpiredLoginOnSendingOpensTheLoginScreen() {
        // Code 3 on sending clears the saved TOKEN, toasts the message, opens login and finishes
        // the screen.
        server.put(M02, "{\"code\":3,\"message\":\"登录已过期\"}");
        DiscussActivity activity = open();
        type(activity, R.id.et_discuss_dialog, "在吗");
        click(activity, R.id.tv_send_discuss_content);

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertEquals("", sp("TOKEN"));
        assertEquals("登录已过期", Screens.lastToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedSendShowsTheServerMessageAndAFailedListShowsNothing() {
        // A 500 on the list leaves it empty without any toast, while a code 1 refusal on sending
        // toasts the server's message.
        server.put(M04, 500, "");
        server.put(M02, "{\"code\":1,\"message\":\"内容含敏感词\"}");
        DiscussActivity activity = open();
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_discuss)).getAdapter().getItemCount());
        assertNull(Screens.lastToast());

        type(activity, R.id.et_discuss_dialog, "某某");
        click(activity, R.id.tv_send_discuss_content);
        assertEquals("内容含敏感词", Screens.lastToast());
    }
}

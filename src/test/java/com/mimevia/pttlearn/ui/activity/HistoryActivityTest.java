/*
 * Loads learning history from LastestStudyPageMore with the login token, using type 2 for the
 * video page and type 3 for the live page. A tapped row opens the video player. A long press or a
 * held finger asks before deleting through BH02 by log id, and the row leaves the list only when
 * that call succeeds. A short page ends paging, and returning to the screen reloads from page 1
 * instead of appending. An empty result shows the empty view, and a code-3 answer opens login and
 * finishes.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.StandInServer;

/** The history screen with its video and live pages (HistoryVideoFragment, HistoryLiveFragment). */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private static final String PATH = "/api/Member/LastestStudyPageMore";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Both pages live in one activity, so each list is looked up by its own id.
     */
    private static RecyclerView list(HistoryActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void listsTheVideoHistoryAndOpensARecord() {
        HistoryActivity activity = Screens.launch(HistoryActivity.class);

        StandInServer.Request sent = server.last(PATH);
        assertEquals("test-token", sent.token);
        // The first request is page 1 of the video type with an empty keyword.
        assertTrue(sent.body, sent.body.contains("\"pageIndex\":1") && sent.body.contains("\"type\":2,\"keyword\":\"\""));
        String texts = Screens.texts(activity);
        // The row text joins the study count and the minutes learned into one line.
        assertTrue(texts, texts.contains("母猪分娩管理") && texts.contains("120人学习过 | 已学10分钟"));

        Screens.click(list(activity, R.id.rv_history_video).getChildAt(1));
        Intent next = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), next.getComponent().getClassName());
        // The second preset row opens the player with its id and name.
        assertEquals(102, next.getIntExtra("merchandiseId", 0));
        assertEquals("仔猪腹泻防治", next.getStringExtra("name"));
    }

    @Test
    public void theLivePageListsLiveHistory() {
        HistoryActivity activity = Screens.launch(HistoryActivity.class);
        Screens.click(activity.findViewById(R.id.rb_live_history));

        assertTrue(server.last(PATH).body, server.last(PATH).body.contains("\"type\":3"));
        Screens.click(list(activity, R.id.rv_history_live).getChildAt(0));
        // The first live row opens the player for id 101.
        assertEquals(101, Screens.started(activity).getIntExtra("merchandiseId", 0));
    }

    @Test
    public void aLongPressDeletesTheRecordAfterConfirming() {
        HistoryActivity activity = Screens.launch(HistoryActivity.class);
        list(activity, R.id.rv_history_video).getChildAt(0).performLongClick();
        Screens.settle();
        assertTrue(Screens.texts(Screens.dialog()).contains("你确定要删除这条历史记录吗?"));
        Screens.click(Screens.dialog(), "删除");

        // The delete goes out as a query parameter carrying the row's log id, not as a body.
        assertEquals("logId=9001", server.last("/api/Study/BH02").query);
        assertEquals("删除该条记录成功", Screens.lastToast());
        // The two preset rows drop to one after a successful delete.
        assertEquals(1, list(activity, R.id.rv_history_video).getAdapter().getItemCount());
    }

    @Test
    public void aFingerHeldOnARecordOnlyAsksToDeleteIt() {
        HistoryActivity activity = Screens.launch(HistoryActivity.class);
        View row = list(activity, R.id.rv_history_video).getChildAt(0);
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Holding past the long-press timeout, plus a margin, fires the long press before the
        // finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        Screens.settle();

        assertTrue(Screens.texts(Screens.dialog()).contains("你确定要删除这条历史记录吗?"));
        // The lift after a long press does not count as a tap, so no screen opens.
        assertNull(Screens.started(activity));
    }

    @Test
    public void theSearchIconOpensTheHistorySearch() {
        HistoryActivity activity = Screens.launch(HistoryActivity.class);
        Screens.click(activity.findViewById(R.id.iv_search_history));

        assertEquals(HistorySearchActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void aShortSecondPageEndsPaging() {
        // Every page answer holds one row out of a claimed thirty.
        server.put(PATH, "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":30,\"items\":["
                + "{\"merchandiseId\":\"101\",\"merchandiseName\":\"母猪分娩管理\",\"logId\":\"9001\"}]}}");
        HistoryActivity activity = Screens.launch(HistoryActivity.class);

        // Launch makes exactly two requests, for page 1 and page 2, and stops there.
        assertEquals(2, server.requests(PATH).size());
        assertTrue(server.last(PATH).body.contains("\"pageIndex\":2"));
        // Two rows and the end footer.
        assertEquals(3, list(activity, R.id.rv_history_video).getAdapter().getItemCount());
    }

    @Test
    public void comingBackReloadsFromTheFirstPage() {
        server.put(PATH, "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":30,\"items\":["
                + "{\"merchandiseId\":\"101\",\"merchandiseName\":\"母猪分娩管理\",\"logId\":\"9001\"}]}}");
        ActivityController<HistoryActivity> controller = Screens.open(HistoryActivity.class, new Intent());
        // Requests 0 and 1 are the two launch pages, and request 2 is the reload on return.
        Screens.leaveAndReturn(controller);

        assertTrue(server.requests(PATH).get(2).body.contains("\"pageIndex\":1"));
        // There are three items again, two rows and the footer, so the reload replaced the list
        // rather than adding to it.
        assertEquals(3, list(controller.get(), R.id.rv_history_video).getAdapter().getItemCount());
    }

    @Test
    public void noHistoryShowsTheEmptyView() {
        server.put(PATH, "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":0,\"items\":[]}}");
        HistoryActivity activity = Screens.launch(HistoryActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_no_data_history_video).getVisibility());
        assertEquals(View.GONE, list(activity, R.id.rv_history_video).getVisibility());
    }

    @Test
    public void anExpiredLoginOpensTheLoginScreen() {
        server.put(PATH, "{\"code\":3,\"message\":\"请重新登录\",\"data\":null}");
        HistoryActivity activity = Screens.launch(HistoryActivity.class);

        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedDeleteKeepsTheRecord() {
        // BH02 answers HTTP 500 with an empty body.
        server.put("/api/Study/BH02", 500, "");
        HistoryActivity activity = Screens.launch(HistoryActivity.class);
        list(activity, R.id.rv_history_video).getChildAt(0).performLongClick();
        Screens.settle();
        Screens.click(Screens.dialog(), "删除");

        // One delete attempt is made and both rows stay.
        assertEquals(1, server.requests("/api/Study/BH02").size());
        assertEquals(2, list(activity, R.id.rv_history_video).getAdapter().getItemCount());
    }
}

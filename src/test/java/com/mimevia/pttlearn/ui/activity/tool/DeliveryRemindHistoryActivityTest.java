/*
 * Drives the delivery-record screen under Robolectric against the test server. Each test may set
 * the archives endpoint's answer before or between launches. It then opens the screen and checks
 * the body and token sent, the rows shown, paging and its failure footer, and what a tapped row
 * starts. setUp logs in before any launch, because the first request is expected to carry the test
 * token.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DeliveryRemindHistoryActivityTest {
    /**
     * Path of the paged archive query. Tests override its answer with put and read back what was
     * sent with last and requests, all under this key.
     */
    private static final String ARCHIVES = "/api/Study/GetSowArchivesPage";
    private StandInServer server;

    @Before
    public void setUp() {
        // The server is kept so tests can program answers and inspect every request by path.
        server = Screens.server();
        Screens.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** Opens the records of sow A1001 as its detail screen does. */
    private static DeliveryRemindHistoryActivity open() {
        // Without the sowNumber extra, the screen queries with an empty sow number and shows a
        // generic title, as the second test checks.
        return Screens.launch(DeliveryRemindHistoryActivity.class, new Intent().putExtra("sowNumber", "A1001"));
    }

    private static RecyclerView list(DeliveryRemindHistoryActivity activity) {
        return activity.findViewById(R.id.rv_delivery_remind_history);
    }

    @Test
    public void listsTheSowsRecordsAndARecordStartsANewReminder() {
        DeliveryRemindHistoryActivity activity = open();
        assertEquals("A1001的分娩记录",
                ((TextView) activity.findViewById(R.id.tv_title_delivery_remind_history)).getText().toString());
        // The first page is index 1 with size 50, and state -1 goes with the sow number taken from
        // the intent extra.
        assertEquals("{\"pageIndex\":1,\"pageSize\":50,\"param\":{\"sowNumber\":\"A1001\",\"state\":-1}}",
                server.last(ARCHIVES).body);
        assertEquals("test-token", server.last(ARCHIVES).token);
        String first = Screens.texts(Screens.row(list(activity), 0));
        // A row's texts are joined by newlines in layout order: sow, variety, house, parity,
        // staff, breeding date, delivery date, then state.
        assertTrue(first, first.startsWith("A1001\n长白\n3号舍\n1胎\n张三\n配种日期:2023-08-02\n分娩日期:2023-11-24\n已分娩"));
        assertTrue(Screens.texts(Screens.row(list(activity), 1)).contains("流产"));

        // Tapping the second record still starts the add screen for a result, with request code
        // 1001 and the row's sow, variety and house as extras.
        Screens.click(Screens.row(list(activity), 1));
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DeliveryRemindAddActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(1001, add.requestCode);
        assertEquals("history", add.intent.getStringExtra("from"));
        assertEquals("A1001", add.intent.getStringExtra("sowNumber"));
        assertEquals("长白", add.intent.getStringExtra("variety"));
        assertEquals("3号舍", add.intent.getStringExtra("colonyHouse"));
    }

    @Test
    public void aReminderAddedFromARecordIsShownAndTheReminderListReloads() {
        // The reminder list is opened first so it sits underneath. Its sow-log query is expected
        // to run once at launch and once more after a reminder is added.
        Screens.launch(DeliveryRemindActivity.class);
        DeliveryRemindHistoryActivity activity = Screens.launch(DeliveryRemindHistoryActivity.class);
        assertEquals("分娩记录", ((TextView) activity.findViewById(R.id.tv_title_delivery_remind_history)).getText().toString());
        // Launched with no sowNumber extra, so the query carries an empty sow number.
        assertTrue(server.last(ARCHIVES).body.contains("\"sowNumber\":\"\""));
        Screens.click(Screens.row(list(activity), 0));
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();

        // Result code 1002 with a msg extra is the add screen's reply. The history screen shows
        // the message in a dialog and makes the open reminder list load again, giving two sow-log
        // requests in all.
        shadowOf(activity).receiveResult(add.intent, 1002, new Intent().putExtra("msg", "A1001预计2024-05-06分娩"));
        Screens.settle();
        assertTrue(Screens.texts(Screens.dialog()).contains("A1001预计2024-05-06分娩"));
        assertEquals(2, server.requests("/api/Study/GetSowLogPage").size());
    }

    @Test
    public void pagesUntilTheLastPage() {
        // The first page holds 50 of 60 rows numbered from 1, so more remain. The second answer is
        // set only after launch, so only the scroll-triggered request receives it.
        server.put(ARCHIVES, ToolScreens.page(60, 50, 1));
        DeliveryRemindHistoryActivity activity = open();
        server.put(ARCHIVES, ToolScreens.page(60, 10, 51));

        // Scrolling to the end asks for page 2, which brings 10 rows numbered from 51. That gives
        // 50 + 10 = 60 records plus one footer item, 61 in all.
        Screens.scrollToEnd(list(activity));
        assertTrue(server.last(ARCHIVES).body.contains("\"pageIndex\":2"));
        assertEquals(61, list(activity).getAdapter().getItemCount());
        // With all 60 loaded, a further scroll sends nothing, so the request count stays at 2.
        Screens.scrollToEnd(list(activity));
        assertEquals(2, server.requests(ARCHIVES).size());
        assertTrue(Screens.texts(list(activity)).contains("没有更多数据"));
    }

    @Test
    public void aFailedPageIsAskedForAgainWithATap() {
        server.put(ARCHIVES, ToolScreens.page(60, 50, 1));
        DeliveryRemindHistoryActivity activity = open();
        // Page 2 now fails with HTTP 500 and an empty body.
        server.put(ARCHIVES, 500, "");

        Screens.scrollToEnd(list(activity));
        // A second scroll after the failure must not retry on its own, so only two requests exist
        // and the retry footer is shown.
        Screens.scrollToEnd(list(activity));
        assertEquals(2, server.requests(ARCHIVES).size());
        assertTrue(Screens.texts(list(activity)), Screens.texts(list(activity)).contains("加载失败，点击重试"));

        server.put(ARCHIVES, ToolScreens.page(60, 10, 51));
        // The tap re-sends page 2, not page 3, because the failed page did not advance the index.
        // The scroll after it finds everything loaded, leaving three requests.
        Screens.click(list(activity), "加载失败，点击重试");
        Screens.scrollToEnd(list(activity));
        assertEquals(3, server.requests(ARCHIVES).size());
        assertTrue(server.last(ARCHIVES).body.contains("\"pageIndex\":2"));
        assertEquals(61, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void noRecordsShowsTheEmptyText() {
        // A total of 0 with no rows hides the list and shows the empty text instead.
        server.put(ARCHIVES, ToolScreens.page(0, 0, 1));
        DeliveryRemindHistoryActivity activity = open();
        assertEquals(View.GONE, list(activity).getVisibility());
        assertTrue(Screens.texts(activity).contains("暂无记录"));
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // Business code 3 in the answer marks an expired login. The screen goes back to login and
        // toasts the server's message.
        server.put(ARCHIVES, Screens.answer(3, "登录已过期"));
        DeliveryRemindHistoryActivity activity = open();
        Screens.assertSentToLogin(activity);
        assertEquals("登录已过期", Screens.lastToast());
    }

    @Test
    public void aFailedRequestSaysSo() {
        // An HTTP failure shows the generic server-error toast, not a server message, and leaves
        // the list with no items.
        server.put(ARCHIVES, 500, "");
        DeliveryRemindHistoryActivity activity = open();
        assertEquals("服务器开小差了,请稍后再使用", Screens.lastToast());
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }
}

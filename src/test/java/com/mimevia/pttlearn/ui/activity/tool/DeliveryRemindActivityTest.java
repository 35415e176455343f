/*
 * Drives the farrowing reminder list screen under Robolectric. It uses the server from
 * Screens.server() and checks both what the screen shows and the exact request bodies it sends to
 * the paged log endpoint. Each test logs in, launches DeliveryRemindActivity, and then acts
 * through clicks, key events, scrolls, activity results or EventBus posts. It then checks the
 * lists, dialogs, toasts and recorded requests. Request counts on PAGE always include the request
 * made on launch. Results from the add and detail screens are fed back with receiveResult, using
 * the request codes the list started them with.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DeliveryRemindActivityTest {
    /**
     * The paged log endpoint. The first load, searches, scroll paging and reloads all post here,
     * so most tests read its last body or count its requests.
     */
    private static final String PAGE = "/api/Study/GetSowLogPage";
    private StandInServer server;

    @Before
    public void setUp() {
        // The tests read back the requests this server recorded, and they replace its answers with
        // put before launching the screen.
        server = Screens.server();
        // Must run before launch, because the requests carry the login's token, which the first
        // test checks as test-token.
        Screens.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * The reminder list, kept apart from this week's farrowings in rv_this_week_delivery.
     */
    private static RecyclerView list(DeliveryRemindActivity activity) {
        return activity.findViewById(R.id.rv_delivery_remind);
    }

    @Test
    public void showsThisWeeksFarrowingsAndTheReminders() {
        DeliveryRemindActivity activity = Screens.launch(DeliveryRemindActivity.class);

        RecyclerView weekList = activity.findViewById(R.id.rv_this_week_delivery);
        String week = Screens.texts(weekList);
        // Each week entry joins the weekday, the date in brackets and the sow number, with two
        // spaces before the number.
        assertTrue(week, week.contains("周一(2024-05-06)  A1001") && week.contains("周三(2024-05-08)  A1002"));
        // Each field of a row is one line of text, so the whole first row can be compared at once.
        // The second row shows a parity above one as 2胎及以上, along with a farrowed state.
        assertEquals("编号:A1001\n长白\n3号舍\n1胎\n张三\n配种日期:2024-01-12\n分娩日期:2024-05-06\n已配种:110天\n",
                Screens.texts(Screens.row(list(activity), 0)));
        String second = Screens.texts(Screens.row(list(activity), 1));
        assertTrue(second, second.contains("编号:B2002") && second.contains("2胎及以上") && second.contains("已分娩"));
        assertEquals("test-token", server.last("/api/Study/WeekToChildbirth").token);
        // The first load asks for page 1 of 50, with an empty number and state 1.
        assertEquals("{\"pageIndex\":1,\"pageSize\":50,\"param\":{\"sowNumber\":\"\",\"state\":1}}",
                server.last(PAGE).body);
    }

    @Test
    public void searchesByEarTagWithTheButtonOrEnterAndClearsTheSearch() {
        DeliveryRemindActivity activity = Screens.launch(DeliveryRemindActivity.class);
        EditText search = activity.findViewById(R.id.et_search_ear);

        // The spaces around the number are trimmed before sending, and a search sends state -1
        // rather than 1.
        search.setText(" A1001 ");
        Screens.click(activity.findViewById(R.id.tv_sure_search_ear));
        assertEquals("{\"pageIndex\":1,\"pageSize\":50,\"param\":{\"sowNumber\":\"A1001\",\"state\":-1}}",
                server.last(PAGE).body);

        search.setText("B2002");
        // Key down alone sends nothing, so the count stays at two: the launch load plus the button
        // search. Only key up sends the third request.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(2, server.requests(PAGE).size());
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Screens.settle();
        assertEquals(3, server.requests(PAGE).size());
        assertTrue(server.last(PAGE).body.contains("\"sowNumber\":\"B2002\",\"state\":-1"));

        // Clearing empties the field and reloads the unfiltered query, with state back to 1.
        Screens.click(activity.findViewById(R.id.iv_delete_search_ear));
        assertEquals("", search.getText().toString());
        assertTrue(server.last(PAGE).body.contains("\"sowNumber\":\"\",\"state\":1"));
    }

    @Test
    public void pagesOnScrollingUntilTheLastPageAndASearchStartsAgainAtPageOne() {
        // Launch reads this first answer. The second answer is put only after launch, so it serves
        // the scroll request.
        server.put(PAGE, ToolScreens.page(60, 50, 1));
        DeliveryRemindActivity activity = Screens.launch(DeliveryRemindActivity.class);
        server.put(PAGE, ToolScreens.page(60, 10, 51));

        // Scrolling to the end asks for page 2 and appends its rows after the first page's rows.
        Screens.scrollToEnd(list(activity));
        assertTrue(server.last(PAGE).body.contains("\"pageIndex\":2"));
        // 60 rows and the end row.
        assertEquals(61, list(activity).getAdapter().getItemCount());
        // Once every row is loaded, a further scroll sends no request, and the end row reads
        // 没有更多数据 (no more data).
        Screens.scrollToEnd(list(activity));
        assertEquals(2, server.requests(PAGE).size());
        assertTrue(Screens.texts(list(activity)), Screens.texts(list(activity)).contains("没有更多数据"));

        server.put(PAGE, ToolScreens.page(1, 1, 7));
        ((EditText) activity.findViewById(R.id.et_search_ear)).setText("S7");
        // A search restarts at page 1 and replaces the list rather than appending to it. So
        // exactly one row remains, with no end row.
        Screens.click(activity.findViewById(R.id.tv_sure_search_ear));
        assertTrue(server.last(PAGE).body.contains("\"pageIndex\":1"));
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertTrue(Screens.texts(Screens.row(list(activity), 0)).contains("编号:S7"));
    }

    @Test
    public void addingOpensTheFormAndASavedReminderIsShownAndReloadsTheList() {
        DeliveryRemindActivity activity = Screens.launch(DeliveryRemindActivity.class);
        Screens.click(activity.findViewById(R.id.tv_new_add_delivery_remind));
        // The add form is started for a result with request code 1001, and the list handles that
        // code's result below.
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DeliveryRemindAddActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(1001, add.requestCode);

        // Result code 1002 with a msg extra makes the list show the message in a dialog and reload
        // page 1, which is the second PAGE request.
        shadowOf(activity).receiveResult(add.intent, 1002, new Intent().putExtra("msg", "A1003预计5月20日分娩"));
        Screens.settle();
        assertTrue(Screens.texts(Screens.dialog()).contains("A1003预计5月20日分娩"));
        assertEquals(2, server.requests(PAGE).size());
        assertTrue(server.last(PAGE).body.contains("\"pageIndex\":1"));
    }

    @Test
    public void aRowOpensItsDetailAndAClosedRecordLeavesTheList() {
        DeliveryRemindActivity activity = Screens.launch(DeliveryRemindActivity.class);
        // Row 1 holds the record with id 12. Its id travels to the detail screen as sowId, with
        // request code 2001.
        Screens.click(Screens.row(list(activity), 1));
        ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DeliveryRemindDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(12, detail.intent.getIntExtra("sowId", 0));
        assertEquals(2001, detail.requestCode);

        // Result code 107 removes the row whose id matches the id extra and shows msg in a dialog,
        // so only the A1001 row stays.
        shadowOf(activity).receiveResult(detail.intent, 107, new Intent().putExtra("id", 12).putExtra("msg", "B2002的分娩提醒已结束"));
        Screens.settle();
        assertTrue(Screens.texts(Screens.dialog()).contains("B2002的分娩提醒已结束"));
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertTrue(Screens.texts(list(activity)).contains("编号:A1001"));

        // A message of "1" closes the record without a dialog.
        ShadowDialog.reset();
        // Resetting the recorded dialogs first means the null check below sees only what this
        // result shows. Removing id 11 then empties the list.
        shadowOf(activity).receiveResult(detail.intent, 107, new Intent().putExtra("id", 11).putExtra("msg", "1"));
        Screens.settle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void historyOpensTheRecordsAndAReloadEventFetchesThePageAgain() {
        DeliveryRemindActivity activity = Screens.launch(DeliveryRemindActivity.class);
        Screens.click(activity.findViewById(R.id.tv_history_delivery_remind));
        // When opened from the list, the history gets no sowNumber extra, unlike when it is opened
        // from the detail screen.
        assertNull(Screens.assertStarted(activity, DeliveryRemindHistoryActivity.class).getStringExtra("sowNumber"));

        // Only the exact string refreshDeliveryList on the default bus triggers a reload. Any
        // other string leaves the count at two.
        EventBus.getDefault().post("refreshDeliveryList");
        Screens.settle();
        assertEquals(2, server.requests(PAGE).size());
        EventBus.getDefault().post("other");
        Screens.settle();
        assertEquals(2, server.requests(PAGE).size());
    }

    @Test
    public void anEmptyFirstListInvitesToAddAndAnEmptySearchSaysSo() {
        // Zero rows on the first load hide the list and raise a dialog inviting the user to add a
        // reminder.
        server.put(PAGE, ToolScreens.page(0, 0, 1));
        DeliveryRemindActivity activity = Screens.launch(DeliveryRemindActivity.class);
        assertEquals(View.GONE, list(activity).getVisibility());
        assertTrue(Screens.texts(Screens.dialog()).contains("还没有分娩提醒"));
        // The dialog's 去添加 button starts the same add form, with the same request code as the add
        // button.
        Screens.click(Screens.dialog(), "去添加");
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DeliveryRemindAddActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(1001, add.requestCode);

        ((EditText) activity.findViewById(R.id.et_search_ear)).setText("X9");
        Screens.click(activity.findViewById(R.id.tv_sure_search_ear));
        // An empty search result shows only a toast, not the add invitation.
        assertEquals("没有数据", Screens.lastToast());
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // An answer with code 3 is handled as an expired login: the message is toasted and the
        // screen sends the user back to login.
        server.put(PAGE, Screens.answer(3, "登录已过期"));
        DeliveryRemindActivity activity = Screens.launch(DeliveryRemindActivity.class);
        Screens.assertSentToLogin(activity);
        assertEquals("登录已过期", Screens.lastToast());
    }

    @Test
    public void aFailingServerShowsItsMessageOrNothing() {
        // Code 1 on the week endpoint toasts its message. A bare HTTP 500 on the list adds no
        // later toast, so the week message stays the last one.
        server.put("/api/Study/WeekToChildbirth", Screens.answer(1, "本周数据异常"));
        server.put(PAGE, 500, "");
        DeliveryRemindActivity activity = Screens.launch(DeliveryRemindActivity.class);
        assertEquals("本周数据异常", Screens.lastToast());
        // The failed list request shows nothing: no invitation to add.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, list(activity).getAdapter().getItemCount());
        // These failures keep the screen open instead of sending the user to login.
        assertFalse(activity.isFinishing());
    }
}

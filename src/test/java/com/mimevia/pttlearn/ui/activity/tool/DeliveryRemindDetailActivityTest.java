/*
 * Covers the screen for a single farrowing reminder, opened with a sowId extra the same way the
 * list opens it. It loads the record from DETAIL and shows its fields, with its dated messages
 * split by year into two lists. It offers recording a farrowing (today or on a chosen day), ending
 * the reminder early with a reason and a day, and opening the sow's history. A completed action
 * posts JSON to its endpoint and hands back result 107 with the record's id and a msg, which
 * assertReturned checks. Refused or failed calls keep the screen open.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.text.SimpleDateFormat;
import java.util.Date;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class DeliveryRemindDetailActivityTest {
    private static final String DETAIL = "/api/Study/GetSowLogSingleById";
    private StandInServer server;
    private DeliveryRemindDetailActivity activity;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /** Opens record 11 as the reminder list does. */
    private void open() {
        // Record 11 is also the id that assertReturned expects the result to carry back.
        activity = Screens.launch(DeliveryRemindDetailActivity.class, new Intent().putExtra("sowId", 11));
    }

    private void assertReturned(String msg) {
        assertEquals(107, shadowOf(activity).getResultCode());
        assertEquals(11, shadowOf(activity).getResultIntent().getIntExtra("id", 0));
        assertEquals(msg, shadowOf(activity).getResultIntent().getStringExtra("msg"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheRecordWithItsMessagesByYearAndOpensItsHistory() {
        open();
        // The record is fetched with its id as the query parameter sowLogId.
        assertEquals("sowLogId=11", server.last(DETAIL).query);
        assertEquals("test-token", server.last(DETAIL).token);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("编号:A1001\n长白\n3号舍\n1胎\n张三\n配种日期:2023-12-28\n分娩日期:2024-04-20\n已配种:110天"));
        // The earlier year's messages fill the first list, and the later year's messages fill the
        // second, which here has two rows.
        assertTrue(texts, texts.contains("2023年\n12月\n29\n1\n配种后第1天\n保持安静"));
        RecyclerView two = activity.findViewById(R.id.rv_delivery_remind_detail_two);
        assertEquals(2, two.getAdapter().getItemCount());
        assertTrue(texts, texts.contains("2024年\n1月\n18\n21\n返情检查\n观察是否返情"));

        Screens.click(activity.findViewById(R.id.tv_delivery_record));
        // From this screen, the history gets the record's sowNumber.
        assertEquals("A1001", Screens.assertStarted(activity, DeliveryRemindHistoryActivity.class).getStringExtra("sowNumber"));
    }

    @Test
    public void aMessageRowShowsTheWholeDaysMessage() {
        open();
        // Tapping a message row opens a dialog listing every message of that day, including lines
        // the row itself doesn't show.
        Screens.click(Screens.row(activity.findViewById(R.id.rv_delivery_remind_detail_two), 0));
        String dialog = Screens.texts(Screens.dialog());
        assertTrue(dialog, dialog.contains("2024-01-18\n返情检查\n观察是否返情\n补充营养\n饲喂量增加"));
    }

    @Test
    public void aClosedRecordOfOneYearShowsItsStateAndOneList() {
        // A parity of 2 is shown as 2胎及以上 and state 2 as 结束, and both messages fall in the same
        // year.
        server.put(DETAIL, "{\"code\":0,\"message\":\"ok\",\"data\":{\"sowNumber\":\"B2002\",\"parity\":\"2\",\"state\":2,\"type\":3,"
                + "\"lstSowLogMessage\":[{\"messageDate\":\"2024-01-02\",\"labelMessage\":\"[]\",\"labelDay\":\"1\"},"
                + "{\"messageDate\":\"2024-03-02\",\"labelMessage\":\"[]\",\"labelDay\":\"60\"}]}}");
        open();
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("2胎及以上") && texts.contains("结束") && texts.contains("2024年"));
        // With only one year, its messages go in the first list, and the second year's heading and
        // list are hidden.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_delivery_remind_detail_one)).getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_year_remind_detail_two).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rv_delivery_remind_detail_two).getVisibility());
    }

    @Test
    public void farrowedTodaySendsTodayAndHandsTheRecordBack() {
        open();
        Screens.click(activity.findViewById(R.id.tv_today_already_delivery));
        assertTrue(Screens.texts(Screens.dialog()).contains("已分娩了吗?"));
        // 今日已分娩 sends type 5 with today's date.
        Screens.click(Screens.dialog(), "今日已分娩");

        // Today is formatted here from the device clock in the same pattern, so the check holds on
        // whatever day the test runs.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("{\"sowLogId\":11,\"type\":5,\"childbirthDate\":\"" + today + "\"}",
                server.last("/api/Study/TodayHasChildbirth").body);
        assertEquals("已记录分娩", Screens.lastToast());
        // A msg of 1 is the value the list handles as closing the record without a dialog.
        assertReturned("1");
    }

    @Test
    public void farrowedOnAChosenDaySendsThatDay() {
        open();
        Screens.click(activity.findViewById(R.id.tv_today_already_delivery));
        Screens.click(Screens.dialog(), "选择分娩日期");
        // Picking a day sends that day instead of today, still with type 5.
        ToolScreens.pickDate(2024, 4, 18);

        assertEquals("{\"sowLogId\":11,\"type\":5,\"childbirthDate\":\"2024-04-18\"}",
                server.last("/api/Study/TodayHasChildbirth").body);
        assertReturned("1");
    }

    @Test
    public void endingEarlySendsTheReasonAndTheDay() {
        open();
        Screens.click(activity.findViewById(R.id.tv_early_termination_delivery));
        // The reason is chosen and confirmed before the day is picked, and 流产 is sent as type 2.
        Screens.click(Screens.dialog(), "流产");
        Screens.click(Screens.dialog(), "确定");
        ToolScreens.pickDate(2024, 3, 2);

        // This endpoint's body puts the date first, unlike the farrowing body.
        assertEquals("{\"childbirthDate\":\"2024-03-02\",\"sowLogId\":11,\"type\":2}",
                server.last("/api/Study/AdvanceEndChildbirth").body);
        assertEquals("已提前结束", Screens.lastToast());
        // The msg names the record's sow number, and the list shows it in its dialog.
        assertReturned("A1001的分娩提醒已结束");
    }

    @Test
    public void aRefusedEndShowsTheMessageAndStays() {
        server.put("/api/Study/AdvanceEndChildbirth", Screens.answer(1, "日期不能早于配种日期"));
        open();
        Screens.click(activity.findViewById(R.id.tv_early_termination_delivery));
        Screens.click(Screens.dialog(), "延后分娩");
        Screens.click(Screens.dialog(), "确定");
        ToolScreens.pickDate(2023, 12, 1);

        // 延后分娩 is sent as type 4.
        assertTrue(server.last("/api/Study/AdvanceEndChildbirth").body.contains("\"type\":4"));
        // A code 1 refusal toasts the server's message and hands nothing back.
        assertEquals("日期不能早于配种日期", Screens.lastToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        // Code 3 on the record load is handled as an expired login.
        server.put(DETAIL, Screens.answer(3, "登录已过期"));
        open();
        Screens.assertSentToLogin(activity);
        assertEquals("登录已过期", Screens.lastToast());
    }

    @Test
    public void withoutTheRecordTheHistoryWaits() {
        server.put(DETAIL, 500, "");
        open();
        // A failed load leaves the record's fields empty.
        assertFalse(Screens.texts(activity).contains("编号"));
        Screens.click(activity.findViewById(R.id.tv_delivery_record));
        // Without a loaded record there is no sow number to pass, so the history button only
        // toasts a wait message and starts nothing.
        assertEquals("正在加载数据,请稍后", Screens.lastToast());
        assertNull(Screens.started(activity));
    }
}

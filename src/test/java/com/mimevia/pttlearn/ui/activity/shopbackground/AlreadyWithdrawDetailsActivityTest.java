/*
 * Drives the withdrawal history screen against the test server's answers for the cash-out log
 * list, with a logged-in shop set up before each test and Screens.closeAll() run after. The tests
 * check the body and store token sent, the year header, the totals and the record rows, and a
 * record tap that opens the order detail. They also check the Look call made when the screen is
 * opened with a roleName, the reload after another year is picked, and the toast shown for a
 * non-zero code.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;

import standin.StandInServer;

/** The withdrawal records of one year, month by month, with their total. */
@RunWith(RobolectricTestRunner.class)
public class AlreadyWithdrawDetailsActivityTest {
    /**
     * The screen calls PATH when it is opened with canWithdraw, and PATH + "Look" when it is
     * opened with roleName and companyIds, as the first two tests show.
     */
    private static final String PATH = "/seller/CashoutMobile/CashOutLogList";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Shop.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void listsThisYearsWithdrawalsAndOpensOne() {
        AlreadyWithdrawDetailsActivity activity = Screens.launch(AlreadyWithdrawDetailsActivity.class,
                new Intent().putExtra("canWithdraw", true));

        // The body must carry state -1 and the current calendar year as yearTime, so the expected
        // year comes from Calendar rather than a fixed value.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        String body = server.last(PATH).body;
        assertTrue(body, body.contains("\"state\":-1") && body.contains("\"yearTime\":\"" + year + "\""));
        // The authorization header is the STORE_TOKEN value that Shop.login() writes.
        assertEquals("Bearer st-1", server.last(PATH).authorization);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains(year + "年") && texts.contains("800.5元") && texts.contains("已提现500.00元"));

        RecyclerView months = activity.findViewById(R.id.rv_billing_detail);
        // Each month is a row of the outer list that holds its own inner list; the first record of
        // the first month is expected to have id L301 and amount 500.00.
        RecyclerView march = months.getChildAt(0).findViewById(R.id.rv_billing_child);
        Screens.click(march.getChildAt(0));
        Intent next = Screens.started(activity);
        assertEquals(WithdrawOrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("L301", next.getStringExtra("id"));
        assertEquals("500.00", next.getStringExtra("amount"));
    }

    @Test
    public void anotherYearReloadsAndAnEmptyYearSaysSo() {
        // An empty data array shows the empty-state view and a total of 0元.
        server.put(PATH + "Look", "{\"code\":0,\"message\":\"ok\",\"data\":[]}");
        AlreadyWithdrawDetailsActivity activity = Screens.launch(AlreadyWithdrawDetailsActivity.class,
                new Intent().putExtra("roleName", "管理员").putExtra("companyIds", new ArrayList<String>()));
        assertTrue(server.last(PATH + "Look").body.contains("\"roleName\":\"管理员\""));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_billing_detail).getVisibility());
        assertTrue(Screens.texts(activity).contains("0元"));

        Screens.click(activity.findViewById(R.id.llt_select_year_billing_detail));
        // Index 0 of the year picker is expected to be two years before the current one, so for a
        // current year Y, confirming sends Y - 2 and shows it in the header.
        Screens.first(Screens.dialog(), NumberPicker.class).setValue(0);
        Screens.click(Screens.dialog(), "确定");
        int lastButOne = Calendar.getInstance().get(Calendar.YEAR) - 2;
        assertTrue(server.last(PATH + "Look").body.contains("\"yearTime\":\"" + lastButOne + "\""));
        assertTrue(Screens.texts(activity).contains(lastButOne + "年"));
        // One Look request at launch and one after confirming the year.
        assertEquals(2, server.requests(PATH + "Look").size());
    }

    @Test
    public void aRefusedAnswerShowsTheMessage() {
        server.put(PATH, "{\"code\":3,\"message\":\"暂无权限\",\"data\":null}");
        AlreadyWithdrawDetailsActivity activity = Screens.launch(AlreadyWithdrawDetailsActivity.class,
                new Intent().putExtra("canWithdraw", true));

        // A code other than 0 shows the server's message as a toast and starts no screen.
        assertEquals("暂无权限", Screens.lastToast());
        assertEquals(null, Screens.started(activity));
    }
}

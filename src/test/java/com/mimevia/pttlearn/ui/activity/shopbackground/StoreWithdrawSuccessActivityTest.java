/*
 * Checks the page shown after a withdrawal. On launch it fetches the payout accounts from
 * CashOutAccountList with a bearer header and shows the masked card number, and its finish button
 * closes the page. A code 3 answer shows the server's message as a toast and opens nothing.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The page after a withdrawal is submitted: the payout account and "done". */
@RunWith(RobolectricTestRunner.class)
public class StoreWithdrawSuccessActivityTest {
    private static final String PATH = "/seller/CashoutMobile/CashOutAccountList";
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
    public void showsThePayoutAccountAndCloses() {
        StoreWithdrawSuccessActivity activity = Screens.launch(StoreWithdrawSuccessActivity.class, new Intent());

        assertEquals("Bearer st-1", server.last(PATH).authorization);
        // The card number must already appear masked in the shown texts, with only its last four
        // digits left.
        assertTrue(Screens.texts(activity).contains("6222 **** **** 0421"));
        Screens.click(activity.findViewById(R.id.tv_finish_withdraw));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRefusedAnswerShowsTheMessage() {
        // The answer is replaced before launch because the request goes out as the page starts.
        server.put(PATH, "{\"code\":3,\"message\":\"未绑定提现账户\",\"data\":null}");
        StoreWithdrawSuccessActivity activity = Screens.launch(StoreWithdrawSuccessActivity.class, new Intent());

        assertEquals("未绑定提现账户", Screens.lastToast());
        assertEquals(null, Screens.started(activity));
    }
}

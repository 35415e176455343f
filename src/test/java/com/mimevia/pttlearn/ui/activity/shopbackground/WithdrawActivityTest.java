/*
 * Checks the cash-out home screen. With canWithdraw true it posts an empty body to
 * CashOutStatistics, shows the three amounts, and its withdraw button opens the withdrawal form
 * with the balance, fee and rate. With canWithdraw false and a role filter it posts the filter to
 * the Look path and hides the withdraw button, and each amount row opens a detail screen that
 * carries the filter on. The statistics are fetched again when the page comes back to the front,
 * and a code 3 answer shows its message as a toast.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** The cash-out home: withdrawable, withdrawn and pending amounts and the pages behind them. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {
    private static final String PATH = "/seller/CashoutMobile/CashOutStatistics";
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

    /**
     * The intent of a role that may only look: canWithdraw false, the role name and role code, and
     * three id lists of which only the company list holds an id.
     */
    private static Intent viewer() {
        return new Intent().putExtra("canWithdraw", false).putExtra("roleName", "管理员").putExtra("roleCode", "R9")
                .putExtra("companyIds", new ArrayList<>(Arrays.asList("C1")))
                .putExtra("managerIds", new ArrayList<String>()).putExtra("dealerIds", new ArrayList<String>());
    }

    @Test
    public void aDealerSeesItsAmountsAndGoesOnToWithdraw() {
        WithdrawActivity activity = Screens.launch(WithdrawActivity.class, new Intent().putExtra("canWithdraw", true));

        assertEquals("", server.last(PATH).body);
        assertEquals("Bearer st-1", server.last(PATH).authorization);
        String texts = Screens.texts(activity);
        // 1250.00 is the withdrawable amount; the withdraw step below passes it on as allAmount.
        assertTrue(texts, texts.contains("1250.00") && texts.contains("800.00") && texts.contains("300.00"));
        Screens.click(activity.findViewById(R.id.tv_withdraw));
        Intent next = Screens.started(activity);
        assertEquals(WithdrawToWxStoreActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1250.00", next.getStringExtra("allAmount"));
        // The fee 1.25 matches 1250.00 × 0.1 / 100, with the rate passed on as the string 0.1.
        assertEquals("1.25", next.getStringExtra("chargedFee"));
        assertEquals("0.1", next.getStringExtra("feeRate"));
    }

    @Test
    public void otherRolesOnlyLookAndTheDetailsKeepTheirFilter() {
        // This Look answer feeds the detail intents: cashoutAmount goes out with type 1 and
        // noCashout with type 2.
        server.put(PATH + "Look", "{\"code\":0,\"message\":\"ok\",\"data\":{\"cashoutAmount\":\"90.00\",\"alreadyCashout\":\"10.00\",\"noCashout\":\"5.00\"}}");
        WithdrawActivity activity = Screens.launch(WithdrawActivity.class, viewer());

        String body = server.last(PATH + "Look").body;
        assertTrue(body, body.contains("\"roleName\":\"管理员\"") && body.contains("\"companyIds\":[\"C1\"]"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_withdraw).getVisibility());
        Screens.click(activity.findViewById(R.id.llt_watch_can_withdraw_money_detail));
        Intent next = Screens.started(activity);
        assertEquals(WaitWithdrawDetailsActivity.class.getName(), next.getComponent().getClassName());
        // With 0 as the default of getIntExtra, a missing type extra fails this check.
        assertEquals(1, next.getIntExtra("type", 0));
        assertEquals("90.00", next.getStringExtra("amount"));
        // The default true makes this fail unless canWithdraw false was really passed on.
        assertEquals(false, next.getBooleanExtra("canWithdraw", true));
        Screens.click(activity.findViewById(R.id.llt_watch_wait_withdraw_cash));
        next = Screens.started(activity);
        assertEquals(2, next.getIntExtra("type", 0));
        assertEquals("5.00", next.getStringExtra("amount"));
        Screens.click(activity.findViewById(R.id.llt_watch_already_withdraw_cash));
        next = Screens.started(activity);
        // The withdrawn amount opens a separate screen, which receives the role name and the
        // company ids as a serializable list.
        assertEquals(AlreadyWithdrawDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("管理员", next.getStringExtra("roleName"));
        assertEquals(Arrays.asList("C1"), (List<?>) next.getSerializableExtra("companyIds"));
    }

    @Test
    public void theAmountsReloadWhenThePageComesBack() {
        ActivityController<WithdrawActivity> controller = Screens.open(WithdrawActivity.class,
                new Intent().putExtra("canWithdraw", true));
        // One fetch happens on launch and one on coming back, so exactly two requests reach the
        // path.
        Screens.leaveAndReturn(controller);

        assertEquals(2, server.requests(PATH).size());
        // This controller came from Screens.open, and the test ends the activity's lifecycle
        // itself.
        controller.pause().stop().destroy();
    }

    @Test
    public void aRefusedAnswerShowsTheMessage() {
        server.put(PATH, "{\"code\":3,\"message\":\"店铺未开通提现\",\"data\":null}");
        WithdrawActivity activity = Screens.launch(WithdrawActivity.class, new Intent().putExtra("canWithdraw", true));

        assertEquals("店铺未开通提现", Screens.lastToast());
        assertEquals(null, Screens.started(activity));
    }
}

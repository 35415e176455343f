/*
 * Tests WalletActivity after a login and a stored ORG_ID of 40. The balance comes from
 * /api/IM/IM202 by query, and the account entries come from /api/IM/IM203 through a JSON page
 * request of 20. The tests check both requests, the rendered balance and entries, the withdrawal
 * intent, paging to the end of a longer list, and the empty, refused, HTTP 500 and expired-login
 * answers.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** The wallet: balance, the paged account entries, and the way to a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    private static final String IM203 = "/api/IM/IM203";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        SPUtils.putString(MyApplication.getContext(), "ORG_ID", "40");
    }

    private static RecyclerView entries(WalletActivity activity) {
        return activity.findViewById(R.id.rv_wallet_account_detail);
    }

    @Test
    public void showsTheBalanceAndTheEntriesAndOpensTheWithdrawal() {
        WalletActivity activity = Screens.launch(WalletActivity.class);

        // Both requests name account 1001 and org 40: one as a query, the other inside "param" of
        // the paged body.
        assertEquals("accountId=1001&orgId=40", server.last("/api/IM/IM202").query);
        assertEquals("{\"pageIndex\":1,\"pageSize\":20,\"param\":{\"accountId\":\"1001\",\"orgId\":\"40\"}}",
                server.last(IM203).body);
        assertEquals("12.34", ((TextView) activity.findViewById(R.id.tv_can_use_money)).getText().toString());
        // Each entry renders as signed amount, remark and time, in answer order, so +5.0 comes
        // before -2.0.
        assertEquals("+5.0\n红包收入\n2020-10-03 10:00\n-2.0\n提现\n2020-10-05 09:30\n", Screens.texts(entries(activity)));

        Screens.click(activity.findViewById(R.id.tv_withdraw_deposit_to_wx));
        Intent next = Screens.started(activity);
        assertEquals(WithdrawToWxActivity.class.getName(), next.getComponent().getClassName());
        // The shown balance "12.34" is passed on as the float extra balanceF.
        assertEquals(12.34f, next.getFloatExtra("balanceF", 0f), 0f);
    }

    @Test
    public void theNextPageLoadsAtTheEndUntilAllAreShown() {
        // With 25 items in all, the first page returns 20. One scroll to the end asks for
        // pageIndex 2 and gets the last 5. A second scroll sends nothing, since all 25 are shown.
        server.put(IM203, Screens.page(25, 1, 20, WalletActivityTest::entry));
        WalletActivity activity = Screens.launch(WalletActivity.class);
        assertEquals(20, shown(activity));

        server.put(IM203, Screens.page(25, 21, 5, WalletActivityTest::entry));
        Screens.scrollToEnd(entries(activity));
        assertTrue(server.last(IM203).body.startsWith("{\"pageIndex\":2,"));
        Screens.scrollToEnd(entries(activity));
        assertEquals(2, server.requests(IM203).size());
        assertEquals(25, shown(activity));
    }

    private static int shown(WalletActivity activity) {
        return ((BaseQuickAdapter<?, ?>) entries(activity).getAdapter()).getData().size();
    }

    /**
     * Entry i has amount i followed by two zeros, so 3 gives "300"; these tests count the entries
     * only.
     */
    private static String entry(int i) {
        return "{\"remark\":\"收入" + i + "\",\"createTime\":\"2020-10-01\",\"amount\":\"" + i + "00\"}";
    }

    @Test
    public void noEntriesHideTheListAndErrorsAreHandled() {
        // An empty items list hides the list, while code 1 on the balance request toasts its
        // message. An HTTP 500 on it then leaves the balance text empty.
        server.put(IM203, "{\"code\":0,\"message\":\"ok\",\"data\":{\"totalItems\":0,\"items\":[]}}");
        server.put("/api/IM/IM202", Screens.answer(1, "账户不存在"));
        WalletActivity activity = Screens.launch(WalletActivity.class);
        assertEquals(View.GONE, entries(activity).getVisibility());
        assertEquals("账户不存在", Screens.lastToast());

        server.put("/api/IM/IM202", 500, "");
        activity = Screens.launch(WalletActivity.class);
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_can_use_money)).getText().toString());

        // Code 3 on the entries request sends the user to login.
        server.put(IM203, Screens.answer(3, "登录已过期"));
        Screens.assertSentToLogin(Screens.launch(WalletActivity.class));
    }
}

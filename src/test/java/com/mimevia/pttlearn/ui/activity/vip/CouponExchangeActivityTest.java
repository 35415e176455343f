/*
 * Checks redeeming a coupon code. The code is trimmed, refused when blank, and otherwise sent
 * URL-encoded as the couponCode query. The answer leads to a success dialog, an invalid-code
 * dialog, a toast with the server's message, nothing on an HTTP error, or a return to login. A
 * code passed in from WeChat is filled in, and back then opens the main screen.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Redeeming a coupon code, typed in or handed over by WeChat. */
@RunWith(RobolectricTestRunner.class)
public class CouponExchangeActivityTest {
    private static final String PATH = "/api/Member/CouponExchange";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** As StoreCouponActivity starts it, then the user types code and taps redeem. */
    private static CouponExchangeActivity redeem(String code) {
        // An empty couponInfoCode extra leaves the field free for the typed code.
        CouponExchangeActivity activity = Screens.launch(CouponExchangeActivity.class, new Intent().putExtra("couponInfoCode", ""));
        ((EditText) activity.findViewById(R.id.et_code_exchange_coupon)).setText(code);
        Screens.click(activity.findViewById(R.id.tv_code_exchange_coupon_btn));
        return activity;
    }

    @Test
    public void aValidCodeGivesTheCouponAndLeadsToTheVipZone() {
        CouponExchangeActivity activity = redeem(" VIP 2024&A ");
        // The code is trimmed, then encoded: the space becomes %20 and the ampersand %26, so it
        // cannot split the query.
        assertEquals("couponCode=VIP%202024%26A", server.last(PATH).query);
        assertEquals("test-token", server.last(PATH).token);
        String texts = Screens.texts(Screens.dialog());
        // The dialog shows the default answer's coupon amount and name.
        assertTrue(texts, texts.contains("兑换成功") && texts.contains("¥10.0") && texts.contains("新人券"));

        Screens.click(Screens.dialog(), "去使用");
        assertEquals(VipZoneActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void anEmptyCodeIsNotSent() {
        // Whitespace counts as empty after trimming, so only a toast appears and nothing is sent.
        redeem("   ");
        assertEquals("请输入兑换码进行兑换", Screens.lastToast());
        assertTrue(server.requests(PATH).isEmpty());
    }

    @Test
    public void aCodeFromWeChatIsFilledInAndBackOpensTheApp() {
        CouponExchangeActivity activity = Screens.launch(CouponExchangeActivity.class,
                new Intent().putExtra("couponInfoCode", "WX123").putExtra("from", "WX"));
        assertEquals("WX123", ((EditText) activity.findViewById(R.id.et_code_exchange_coupon)).getText().toString());
        Screens.click(activity.findViewById(R.id.iv_back_coupon_exchange));
        assertEquals(MainActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void usedCodesRefusalsAndFailuresAreHandled() {
        // A success code with null data means the code is invalid or already used, which is shown
        // as a dialog rather than a toast.
        server.put(PATH, "{\"code\":0,\"message\":\"ok\",\"data\":null}");
        redeem("USED1");
        assertTrue(Screens.texts(Screens.dialog()).contains("兑换码无效或已被使用，请核对后重试"));

        server.put(PATH, Screens.answer(1, "兑换码已过期"));
        redeem("OLD1");
        assertEquals("兑换码已过期", Screens.lastToast());

        int dialogs = ShadowDialog.getShownDialogs().size();
        // An HTTP 500 shows no dialog and starts no screen.
        server.put(PATH, 500, "");
        CouponExchangeActivity failed = redeem("ANY1");
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(Screens.started(failed));

        // Code 3 marks an expired login and sends the user back to login.
        server.put(PATH, Screens.answer(3, "登录已过期"));
        Screens.assertSentToLogin(redeem("ANY2"));
    }
}

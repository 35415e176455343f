package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.vip.Checkout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Opening the black-diamond membership: the order, its hand-over to WeChat and the paid check. */
@RunWith(RobolectricTestRunner.class)
public class BuyBlackVipActivityTest {
    private static final String SUBMIT = "/api/Study/PurchaseBlackDiamondMemberSubmit";
    private static final String STATE = "/api/Study/PurchaseBlackDiamondMemberOrderState";
    private StandInServer server;
    /**
     * Filled by onEvent in posting order; it must stay empty while the order is unpaid.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Registering before the screen opens means a success event cannot be missed.
        // Unregistering in tearDown keeps later tests from delivering events to this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        events.add(event);
    }

    /**
     * Returns the controller rather than the activity, so a test can leave and return to trigger
     * the order-state check.
     */
    private static ActivityController<BuyBlackVipActivity> pay() {
        ActivityController<BuyBlackVipActivity> controller = Screens.open(BuyBlackVipActivity.class, new Intent());
        Screens.click(controller.get().findViewById(R.id.tv_buy_course_btn));
        return controller;
    }

    @Test
    public void theOrderGoesToWeChatAndStaysUnpaid() {
        ActivityController<BuyBlackVipActivity> controller = pay();
        BuyBlackVipActivity activity = controller.get();
        assertTrue(Screens.texts(activity).contains("需支付: ¥199"));
        assertEquals("test-token", server.last(SUBMIT).token);
        assertEquals(1, Checkout.weChatRequests());
        // While the order is out at WeChat the buy button is disabled, so a second order cannot be
        // submitted.
        assertFalse(activity.findViewById(R.id.tv_buy_course_btn).isEnabled());

        // Counting dialogs before and after returning proves that an unpaid state opens no new
        // dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Screens.leaveAndReturn(controller);
        // The state check asks about order BD1001, the id from the submit answer.
        assertEquals("orderId=BD1001", server.last(STATE).query);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(events.isEmpty());
        assertFalse(activity.isFinishing());

        Screens.click(activity.findViewById(R.id.rlt_select_coupon_buy_special));
        assertTrue(Screens.texts(Screens.dialog()).contains("暂无可用优惠券"));
    }

    @Test
    public void aPaidOrderTellsTheRightsPageAndCloses() {
        // orderState 1 is the paid case. The default answer, used in the first test, leaves the
        // order open.
        server.put(STATE, "{\"code\":0,\"message\":\"ok\",\"data\":{\"orderState\":1}}");
        ActivityController<BuyBlackVipActivity> controller = pay();
        Screens.leaveAndReturn(controller);

        assertTrue(Screens.texts(Screens.dialog()).contains("您已成功购买黑钻会员!"));
        Screens.click(Screens.dialog(), "确定");
        assertTrue(events.contains("blackVipBuySuccess"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aRefusedOrFailedOrderLetsTheUserPayAgain() {
        // A code 1 refusal toasts its message and re-enables the button.
        server.put(SUBMIT, Screens.answer(1, "您已是黑钻会员"));
        BuyBlackVipActivity activity = pay().get();
        assertEquals("您已是黑钻会员", Screens.lastToast());
        assertTrue(activity.findViewById(R.id.tv_buy_course_btn).isEnabled());

        // A 500 with an empty body also re-enables the button. The second click proves a fresh
        // submit goes out, and WeChat is never reached in this test.
        server.put(SUBMIT, 500, "");
        Screens.click(activity.findViewById(R.id.tv_buy_course_btn));
        assertEquals(2, server.requests(SUBMIT).size());
        assertTrue(activity.findViewById(R.id.tv_buy_course_btn).isEnabled());
        assertEquals(0, Checkout.weChatRequests());
    }
}

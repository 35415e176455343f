/*
 * Drives the topic checkout, which names the product by tagId and sends orderType 3 in its
 * queries. One helper picks a coupon and points together before the buy button submits. A
 * remaining balance goes to WeChat and its state is asked on return. A price fully covered by
 * coupon and points closes the order through the change-state endpoint. A refused or failed submit
 * leaves the button enabled.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.VipRightsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Checkout of a topic or training camp: the order counts coupon and points together. */
@RunWith(RobolectricTestRunner.class)
public class BuySpecialActivityTest {
    private static final String EXIST = "/api/Study/GetOrderIsExist";
    private static final String COUPONS = "/api/Member/CouponListIs";
    private static final String SUBMIT = "/api/Member/MemberSubmitOrderWithCouponAndIntegral";
    private static final String STATE = "/api/Member/MemberOrderState";
    private static final String CHANGE = "/api/Member/ChangeOrderState";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** As VipZoneTrainingCampFragment's "buy topic" starts it. */
    private static ActivityController<BuySpecialActivity> buy(String amount) {
        // Tag 31 is the product id used in every request, and the amount string is sent back
        // unchanged.
        return Screens.open(BuySpecialActivity.class, new Intent().putExtra("tagId", "31")
                .putExtra("amount", amount).putExtra("name", "四大训练营").putExtra("from", "special").putExtra("logo", ""));
    }

    private static void couponAndPoints(BuySpecialActivity activity, String points) {
        Screens.click(activity.findViewById(R.id.rlt_select_coupon_buy_special));
        // Row 1 is the 30 coupon, c-30, in the default coupon answer.
        Screens.tapRow((RecyclerView) Screens.dialog().findViewById(R.id.rv_select_coupon_dialog), 1);
        Screens.click(activity.findViewById(R.id.rlt_select_score_change));
        ((EditText) Screens.dialog().findViewById(R.id.et_score_score_change_dialog)).setText(points);
        Screens.click(Screens.dialog(), "确定");
    }

    @Test
    public void aTopicOrderGoesToWeChatAndStaysUnpaid() {
        ActivityController<BuySpecialActivity> controller = buy("599");
        BuySpecialActivity activity = controller.get();
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("四大训练营") && texts.contains("需支付: ¥599")
                && texts.contains("-¥ 10.0") && texts.contains("当前积分:500"));
        // Topic queries send orderType 3 with the tag. The coupon query uses the tag as powerfulId
        // with objectType 3.
        assertEquals("orderType=3&tagId=31", server.last(EXIST).query);
        assertEquals("{\"powerfulId\":\"31\",\"objectType\":3}", server.last(COUPONS).body);

        couponAndPoints(activity, "300");
        // The coupon line and the points line appear in that order: 30 off, then 3 off for 300
        // points.
        assertTrue(Screens.texts(activity).contains("-¥ 30.0\n-¥3.0"));
        Screens.click(activity.findViewById(R.id.tv_buy_special_btn));
        // 599 - 30 - 3 = 566 is still owed, so the order goes to WeChat.
        assertEquals("{\"amount\":\"599\",\"allPowerfulId\":\"31\",\"orderType\":3,\"couponId\":\"c-30\",\"score\":300}",
                server.last(SUBMIT).body);
        assertEquals(1, Checkout.weChatRequests());
        assertFalse(activity.findViewById(R.id.tv_buy_special_btn).isEnabled());

        int dialogs = ShadowDialog.getShownDialogs().size();
        Screens.leaveAndReturn(controller);
        assertEquals("orderId=PO1001", server.last(STATE).query);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void couponAndPointsCoveringThePriceCloseTheOrderWithoutWeChat() {
        // 32 - 30 - 2 = 0, so the coupon and 200 points cover the price. The order is closed
        // directly, and the dialog includes the membership name from the change-state answer.
        server.put(CHANGE, "{\"code\":0,\"message\":\"ok\",\"data\":\"黄金会员\"}");
        BuySpecialActivity activity = buy("32").get();
        couponAndPoints(activity, "200");
        Screens.click(activity.findViewById(R.id.tv_buy_special_btn));

        assertEquals("orderId=PO1001", server.last(CHANGE).query);
        assertEquals(0, Checkout.weChatRequests());
        assertTrue(Screens.texts(Screens.dialog()).contains("您已成功购买，恭喜您获得黄金会员权益1年"));
        Screens.click(Screens.dialog(), "查看会员权益");
        assertEquals(VipRightsActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void aPaidTopicClosesTheCheckout() {
        // State data "1" marks the order paid, and confirming the dialog finishes the checkout.
        server.put(STATE, "{\"code\":0,\"message\":\"ok\",\"data\":\"1\"}");
        ActivityController<BuySpecialActivity> controller = buy("599");
        Screens.click(controller.get().findViewById(R.id.tv_buy_special_btn));
        Screens.leaveAndReturn(controller);

        assertTrue(Screens.texts(Screens.dialog()).contains("您已成功购买该专题,马上去看看"));
        Screens.click(Screens.dialog(), "确定");
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aRefusedOrFailedOrderLetsTheUserPayAgain() {
        BuySpecialActivity activity = buy("599").get();
        // The submit answer is set after opening, so the opening requests keep their default
        // answers.
        server.put(SUBMIT, Screens.answer(1, "专题已下架"));
        Screens.click(activity.findViewById(R.id.tv_buy_special_btn));
        assertEquals("专题已下架", Screens.lastToast());
        assertTrue(activity.findViewById(R.id.tv_buy_special_btn).isEnabled());

        server.put(SUBMIT, 500, "");
        Screens.click(activity.findViewById(R.id.tv_buy_special_btn));
        // Both submits reached the server; neither refusal nor HTTP failure called WeChat.
        assertEquals(2, server.requests(SUBMIT).size());
        assertTrue(activity.findViewById(R.id.tv_buy_special_btn).isEnabled());
        assertEquals(0, Checkout.weChatRequests());
    }
}

/*
 * Drives the course and e-book checkout against the test server. On opening, the screen asks
 * whether the order already exists, the points balance and the usable coupons. The user then picks
 * a coupon and points, and the buy button submits one order. If money is still owed, the order
 * goes to WeChat, which is counted through Checkout.weChatRequests, and returning to the screen
 * asks the order state. If the coupon covers the price, the order is closed through the
 * change-state endpoint instead. Each test sets the answers it needs with put before the calls
 * that read them.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static com.mimevia.pttlearn.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.VipRightsActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Checkout of a course or e-book: coupon, points, the order and its hand-over to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class BuyCourseActivityTest {
    /**
     * The isExist flag in this answer decides whether the half-price second copy applies.
     */
    private static final String EXIST = "/api/Study/GetOrderIsExist";
    private static final String SCORE = "/api/Study/SumScoreAccount";
    private static final String COUPONS = "/api/Member/CouponListIs";
    /**
     * A single endpoint submits the order with the coupon id and points together.
     */
    private static final String SUBMIT = "/api/Member/MemberSubmitOrderWithCouponAndIntegral";
    private static final String STATE = "/api/Member/MemberOrderState";
    private static final String CHANGE = "/api/Member/ChangeOrderState";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** As WatchVideoNewActivity starts it for a course (EbookDetailActivityNew passes orderType 2). */
    private static ActivityController<BuyCourseActivity> buy(int orderType, String amount) {
        // The extras carry the product id, the price as a string, the order type, the name, the
        // teacher and the logo. The amount string is sent back unchanged in the order body.
        return Screens.open(BuyCourseActivity.class, new Intent()
                .putExtra("id", "801").putExtra("amount", amount).putExtra("orderType", orderType)
                .putExtra("name", "母猪配种").putExtra("teacher", "王老师").putExtra("logo", ""));
    }

    private static void pickCoupon(BuyCourseActivity activity, int position) {
        Screens.click(activity.findViewById(R.id.rlt_select_coupon_buy_special));
        // Opens the coupon dialog and taps a row. In the default answer, row 0 is the 10 coupon
        // (c-10) and row 1 is the 30 coupon (c-30).
        Screens.tapRow((RecyclerView) Screens.dialog().findViewById(R.id.rv_select_coupon_dialog), position);
    }

    private static void usePoints(BuyCourseActivity activity, String points) {
        Screens.click(activity.findViewById(R.id.rlt_select_score_change));
        ((EditText) Screens.dialog().findViewById(R.id.et_score_score_change_dialog)).setText(points);
        // Points convert at 100 per yuan, so 300 points show as 3.0 off.
        Screens.click(Screens.dialog(), "确定");
    }

    @Test
    public void anOrderWithCouponAndPointsGoesToWeChatAndStaysUnpaid() {
        ActivityController<BuyCourseActivity> controller = buy(1, "39.9");
        BuyCourseActivity activity = controller.get();
        String texts = Screens.texts(activity);
        // The defaults give price 39.9, a preselected coupon of 10 and a balance of 500.
        assertTrue(texts, texts.contains("母猪配种") && texts.contains("王老师") && texts.contains("课程")
                && texts.contains("需支付: ¥39.9") && texts.contains("-\u00A5 10.0") && texts.contains("当前积分:500"));
        // Course checkout asks the order-exists endpoint with orderType 1 and tag 0. The coupon
        // query names the product as powerfulId with objectType 1.
        assertEquals("orderType=1&tagId=0", server.last(EXIST).query);
        assertEquals("test-token", server.last(COUPONS).token);
        assertEquals("{\"powerfulId\":\"801\",\"objectType\":1}", server.last(COUPONS).body);

        pickCoupon(activity, 1);
        assertEquals("-\u00A5 30.0", text(activity, R.id.tv_amount_selected_coupon));
        // With the 30 coupon and 300 points, 39.9 - 30 - 3 = 6.9 is still owed, so the order goes
        // to WeChat.
        usePoints(activity, "300");
        assertEquals("-\u00A53.0", text(activity, R.id.tv_amount_selected_score));

        Screens.click(activity.findViewById(R.id.tv_buy_course_btn));
        // The body carries the list price 39.9, not the reduced sum, plus the coupon id and the
        // points as a number.
        assertEquals("{\"amount\":\"39.9\",\"allPowerfulId\":\"801\",\"orderType\":1,\"couponId\":\"c-30\",\"score\":300}",
                server.last(SUBMIT).body);
        assertEquals(1, Checkout.weChatRequests());
        // After the hand-over the button stays disabled, and no change-state request is made while
        // money is owed.
        assertFalse(activity.findViewById(R.id.tv_buy_course_btn).isEnabled());
        assertTrue(server.requests(CHANGE).isEmpty());

        int dialogs = ShadowDialog.getShownDialogs().size();
        // Leaving and returning asks the state of the order id from the submit answer. The default
        // state is unpaid, so no new dialog appears and the screen stays open.
        Screens.leaveAndReturn(controller);
        assertEquals("orderId=PO1001", server.last(STATE).query);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPaidOrderOpensWhatWasBought() {
        // State data "1" marks the order paid, so the return shows the success dialog.
        server.put(STATE, "{\"code\":0,\"message\":\"ok\",\"data\":\"1\"}");
        ActivityController<BuyCourseActivity> course = buy(1, "39.9");
        Screens.click(course.get().findViewById(R.id.tv_buy_course_btn));
        Screens.leaveAndReturn(course);
        assertTrue(Screens.texts(Screens.dialog()).contains("您已成功购买该课程,马上去看看"));
        Screens.click(Screens.dialog(), "确定");
        Intent video = Screens.started(course.get());
        assertEquals(WatchVideoNewActivity.class.getName(), video.getComponent().getClassName());
        // The course opens by its id as an int, so the "801" extra becomes 801.
        assertEquals(801, video.getIntExtra("merchandiseId", 0));
        assertTrue(course.get().isFinishing());

        ActivityController<BuyCourseActivity> ebook = buy(2, "9.9");
        assertEquals("orderType=2&tagId=0", server.last(EXIST).query);
        Screens.click(ebook.get().findViewById(R.id.tv_buy_course_btn));
        Screens.leaveAndReturn(ebook);
        assertTrue(Screens.texts(Screens.dialog()).contains("您已成功购买该电子书,马上去看看"));
        Screens.click(Screens.dialog(), "确定");
        // For an e-book nothing is opened; the checkout finishes with result code 778 for its
        // caller.
        assertEquals(778, shadowOf(ebook.get()).getResultCode());
        assertTrue(ebook.get().isFinishing());
    }

    @Test
    public void aCouponCoveringThePriceClosesTheOrderWithoutWeChat() {
        // A price of 30 with the 30 coupon leaves nothing to pay. Submitting therefore closes the
        // new order through the change-state endpoint, and WeChat is never called.
        server.put(CHANGE, "{\"code\":0,\"message\":\"ok\",\"data\":\"白银会员\"}");
        BuyCourseActivity activity = buy(1, "30").get();
        pickCoupon(activity, 1);
        Screens.click(activity.findViewById(R.id.tv_buy_course_btn));

        assertEquals("orderId=PO1001", server.last(CHANGE).query);
        assertEquals(0, Checkout.weChatRequests());
        assertTrue(Screens.texts(Screens.dialog()).contains("您已成功购买,马上去看看"));
        Screens.click(Screens.dialog(), "查看会员权益");
        assertEquals(VipRightsActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void pointsAreCappedAndDroppedWhenTheCouponChanges() {
        BuyCourseActivity activity = buy(1, "39.9").get();
        Screens.click(activity.findViewById(R.id.rlt_select_score_change));
        // The dialog states 100 points per yuan and a cap of 500 for this order. Entering 600
        // exceeds the cap, so confirming is refused with a toast and the dialog is then cancelled.
        assertTrue(Screens.texts(Screens.dialog()).contains("100积分抵扣1元，本单最多可使用500积分"));
        ((EditText) Screens.dialog().findViewById(R.id.et_score_score_change_dialog)).setText("600");
        Screens.click(Screens.dialog(), "确定");
        assertEquals("最多可使用500积分", Screens.lastToast());
        Screens.click(Screens.dialog(), "取消");

        usePoints(activity, "200");
        assertEquals("-\u00A52.0", text(activity, R.id.tv_amount_selected_score));
        // Changing the coupon drops the chosen points: the field shows the balance again, and the
        // order is sent with c-10 and score 0.
        pickCoupon(activity, 0);
        assertEquals("当前积分:500", text(activity, R.id.tv_amount_selected_score));
        Screens.click(activity.findViewById(R.id.tv_buy_course_btn));
        assertTrue(server.last(SUBMIT).body, server.last(SUBMIT).body.contains("\"couponId\":\"c-10\",\"score\":0"));
    }

    @Test
    public void pointsAreRefusedWithoutPointsOrWithNothingToPay() {
        // With the price already covered, tapping points gives a toast instead of the dialog.
        BuyCourseActivity covered = buy(1, "30").get();
        pickCoupon(covered, 1);
        Screens.click(covered.findViewById(R.id.rlt_select_score_change));
        assertEquals("不需要支付", Screens.lastToast());

        // A zero balance is refused too, and no dialog is added.
        server.put(SCORE, "{\"code\":0,\"message\":\"ok\",\"data\":\"0\"}");
        BuyCourseActivity none = buy(1, "39.9").get();
        int dialogs = ShadowDialog.getShownDialogs().size();
        Screens.click(none.findViewById(R.id.rlt_select_score_change));
        assertEquals("没有积分,无法兑换", Screens.lastToast());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aSecondCopyIsHalfPriceWithoutCoupons() {
        // isExist 1 marks a second copy: 39.9 halves to 19.95, the half-price label shows, and
        // coupons are never requested.
        server.put(EXIST, "{\"code\":0,\"message\":\"ok\",\"data\":{\"isExist\":1}}");
        BuyCourseActivity activity = buy(1, "39.9").get();
        assertEquals("需支付: ¥19.95", text(activity, R.id.tv_amount_buy_course));
        assertTrue(activity.findViewById(R.id.tv_second_50_percent_off).isShown());
        assertTrue(server.requests(COUPONS).isEmpty());

        Screens.click(activity.findViewById(R.id.tv_buy_course_btn));
        // The halved amount is what the order body sends.
        assertTrue(server.last(SUBMIT).body, server.last(SUBMIT).body.startsWith("{\"amount\":\"19.95\""));
        assertEquals(1, Checkout.weChatRequests());
    }

    @Test
    public void aRefusedOrFailedOrderLetsTheUserPayAgain() {
        // A refused existence check only toasts its message, and the screen stays usable for the
        // submits below.
        server.put(EXIST, Screens.answer(1, "订单查询失败"));
        BuyCourseActivity activity = buy(1, "39.9").get();
        assertEquals("订单查询失败", Screens.lastToast());

        // A refused submit toasts the server's message and re-enables the button.
        server.put(SUBMIT, Screens.answer(1, "商品已下架"));
        Screens.click(activity.findViewById(R.id.tv_buy_course_btn));
        assertEquals("商品已下架", Screens.lastToast());
        assertTrue(activity.findViewById(R.id.tv_buy_course_btn).isEnabled());

        server.put(SUBMIT, 500, "");
        Screens.click(activity.findViewById(R.id.tv_buy_course_btn));
        // Both submits reached the server, the HTTP 500 one included. The button is enabled again,
        // and WeChat was never called.
        assertEquals(2, server.requests(SUBMIT).size());
        assertTrue(activity.findViewById(R.id.tv_buy_course_btn).isEnabled());
        assertEquals(0, Checkout.weChatRequests());
    }
}

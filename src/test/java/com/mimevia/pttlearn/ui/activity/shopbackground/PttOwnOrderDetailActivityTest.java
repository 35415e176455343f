/*
 * Tests the own-shop order detail screen, loaded by orderId P2001 with the store's Bearer token.
 * The default answer is expected to show a shipped order with its center, count, price, remark,
 * ship time and goods, and no pay countdown. An answer with state 0 and remainPayTime shows the
 * countdown, and a non-zero code only shows the server's message.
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

import standin.StandInServer;

/** An own-shop (PTT) order's detail. */
@RunWith(RobolectricTestRunner.class)
public class PttOwnOrderDetailActivityTest {
    private static final String PATH = "/seller/AccountMobile/OwnShopOrderDetail";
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

    private static PttOwnOrderDetailActivity open() {
        return Screens.launch(PttOwnOrderDetailActivity.class, new Intent().putExtra("orderId", "P2001"));
    }

    @Test
    public void showsTheOrder() {
        PttOwnOrderDetailActivity activity = open();

        assertEquals("orderId=P2001", server.last(PATH).query);
        assertEquals("Bearer st-1", server.last(PATH).authorization);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("已发货") && texts.contains("学习中心: 开封学习中心")
                && texts.contains("3次") && texts.contains("¥370.00") && texts.contains("订单备注:尽快发货")
                && texts.contains("发货时间:2024-03-03 14:00") && texts.contains("消毒液"));
        // The countdown row is hidden for this order; the next test shows it for state 0.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_residue_pay_time_order_detail).getVisibility());
    }

    @Test
    public void anUnpaidOrderShowsItsTimeLeftAndARefusalShowsTheMessage() {
        server.put(PATH, "{\"code\":0,\"message\":\"ok\",\"data\":{\"state\":0,\"remainPayTime\":\"29分钟\"}}");
        PttOwnOrderDetailActivity activity = open();
        // The remainPayTime value is shown as it comes, followed by a fixed suffix: 29分钟 becomes
        // 29分钟后自动关闭订单.
        assertEquals("29分钟后自动关闭订单", Screens.texts(activity.findViewById(R.id.tv_residue_pay_time_order_detail)).trim());

        // The second launch is a new screen, so the refusal is checked on a fresh load.
        server.put(PATH, "{\"code\":3,\"message\":\"订单不存在\",\"data\":null}");
        activity = open();
        assertEquals("订单不存在", Screens.lastToast());
        assertEquals(null, Screens.started(activity));
    }
}

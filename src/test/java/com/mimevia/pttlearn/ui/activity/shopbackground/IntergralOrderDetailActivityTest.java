/*
 * Tests the points order detail screen, which loads by the orderId extra. Unlike the store screens
 * it sends the value test-token in a token field, not the Bearer authorization. It shows status,
 * countdown, receiver, amount, payment method and goods, and copies the order id on tap. A
 * non-zero code only shows the server's message.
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

/** A points order's detail. */
@RunWith(RobolectricTestRunner.class)
public class IntergralOrderDetailActivityTest {
    private static final String PATH = "/api/Order/IntegralExchangeOrderDetail";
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

    private static IntergralOrderDetailActivity open() {
        return Screens.launch(IntergralOrderDetailActivity.class, new Intent().putExtra("orderId", "J3001"));
    }

    @Test
    public void showsTheOrderAndCopiesItsId() {
        IntergralOrderDetailActivity activity = open();

        assertEquals("orderId=J3001", server.last(PATH).query);
        // This endpoint carries test-token in its token field rather than the STORE_TOKEN value in
        // authorization.
        assertEquals("test-token", server.last(PATH).token);
        String texts = Screens.texts(activity);
        // The payment time is empty for this order, so its label is followed directly by a newline
        // in the collected text.
        assertTrue(texts, texts.contains("待付款") && texts.contains("剩余付款时间:23:59:00")
                && texts.contains("收货人: 周八 13800000008") && texts.contains("1200")
                && texts.contains("支付方式:积分+微信") && texts.contains("付款时间:\n") && texts.contains("保温灯"));
        // This view is hidden for the order in the default answer.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_study_center_integral_order_detail).getVisibility());

        Screens.click(activity.findViewById(R.id.tv_copy_order_code));
        assertEquals("复制成功", Screens.lastToast());
    }

    @Test
    public void aRefusedAnswerShowsTheMessage() {
        server.put(PATH, "{\"code\":3,\"message\":\"订单不存在\",\"data\":null}");
        IntergralOrderDetailActivity activity = open();

        assertEquals("订单不存在", Screens.lastToast());
        assertEquals(null, Screens.started(activity));
    }
}

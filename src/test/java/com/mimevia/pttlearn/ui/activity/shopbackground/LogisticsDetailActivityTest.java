/*
 * Tests the shipment screen, which queries the logistics detail by the orderId extra with the
 * store's Bearer token. From the default answer it shows the carrier, waybill, ship time and
 * tracking state. A non-zero code shows the server's message instead and starts nothing.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** An order's shipment: carrier, waybill, ship time, products and tracking. */
@RunWith(RobolectricTestRunner.class)
public class LogisticsDetailActivityTest {
    private static final String PATH = "/seller/AccountMobile/MyOrderLogisiticsInfoDetail";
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
    public void showsTheShipmentOfTheOrder() {
        LogisticsDetailActivity activity = Screens.launch(LogisticsDetailActivity.class, new Intent().putExtra("orderId", "D1001"));

        // The id travels in the query string as orderId=D1001, not in a body.
        assertEquals("orderId=D1001", server.last(PATH).query);
        assertEquals("Bearer st-1", server.last(PATH).authorization);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("承运公司:顺丰速运") && texts.contains("运单编号:SF1234567890")
                && texts.contains("发货时间:2024-03-02 08:30") && texts.contains("运输中"));
    }

    @Test
    public void aRefusedAnswerShowsTheMessage() {
        // The answer is replaced before launch because the detail is requested while the screen is
        // being launched; the assertions follow directly after.
        server.put(PATH, "{\"code\":3,\"message\":\"暂无物流信息\",\"data\":null}");
        LogisticsDetailActivity activity = Screens.launch(LogisticsDetailActivity.class, new Intent().putExtra("orderId", "D1001"));

        assertEquals("暂无物流信息", Screens.lastToast());
        assertEquals(null, Screens.started(activity));
    }
}

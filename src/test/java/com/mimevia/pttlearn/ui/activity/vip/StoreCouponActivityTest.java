/*
 * Opens the my-coupons screen as a logged-in user and checks three things: its three tab titles in
 * order, that the exchange link starts CouponExchangeActivity, and that the back arrow finishes
 * the screen.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My coupons: the three tabs, and the way to redeem a code. */
@RunWith(RobolectricTestRunner.class)
public class StoreCouponActivityTest {

    @Before
    public void setUp() {
        Screens.server();
        Screens.login();
    }

    @Test
    public void showsTheThreeTabsAndOpensTheCodeExchange() {
        StoreCouponActivity activity = Screens.launch(StoreCouponActivity.class);
        TabLayout tabs = activity.findViewById(R.id.tab_layout_store_coupon);
        assertEquals(3, tabs.getTabCount());
        // Titles are checked by position, so reordering the tabs fails even when all three are
        // present.
        assertEquals("未使用", tabs.getTabAt(0).getText().toString());
        assertEquals("已使用", tabs.getTabAt(1).getText().toString());
        assertEquals("已过期", tabs.getTabAt(2).getText().toString());

        Screens.click(activity.findViewById(R.id.tv_exchange_coupon));
        Intent exchange = Screens.started(activity);
        assertEquals(CouponExchangeActivity.class.getName(), exchange.getComponent().getClassName());
        // The exchange screen gets an empty couponInfoCode extra, not a missing one;
        // getStringExtra would give null if the extra were absent.
        assertEquals("", exchange.getStringExtra("couponInfoCode"));

        Screens.click(activity.findViewById(R.id.iv_back_store_coupon));
        assertTrue(activity.isFinishing());
    }
}

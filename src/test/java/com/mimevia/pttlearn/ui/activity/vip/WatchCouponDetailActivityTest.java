/*
 * Opens one coupon's detail screen with a coupon built in code and a "from" extra, on top of an
 * open StoreCouponActivity. It checks the texts shown and how using or leaving the detail affects
 * both screens.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.MyCoupon;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One coupon's details, as the coupon lists open them. */
@RunWith(RobolectricTestRunner.class)
public class WatchCouponDetailActivityTest {

    @Before
    public void setUp() {
        Screens.server();
        Screens.login();
    }

    /**
     * The name, validity and remark stay fixed, and only the minimum, discount and type vary
     * between the tests.
     */
    private static MyCoupon.DataBean coupon(double minAmount, double discount, int type) {
        MyCoupon.DataBean coupon = new MyCoupon.DataBean();
        coupon.setCouponName("课程券");
        coupon.setMinAmount(minAmount);
        coupon.setDiscount(discount);
        coupon.setCouponType(type);
        coupon.setValidStartDate("2024-01-01");
        coupon.setValidEndDate("2024-12-31");
        coupon.setRemark("全部课程可用");
        return coupon;
    }

    @Test
    public void anUnusedCouponIsShownAndUsingItLeavesTheCouponPages() {
        // The store screen is launched first so the test can see whether using a coupon closes it
        // as well.
        StoreCouponActivity store = Screens.launch(StoreCouponActivity.class);
        WatchCouponDetailActivity activity = Screens.launch(WatchCouponDetailActivity.class,
                new Intent().putExtra("dataBean", coupon(100, 20, 1)).putExtra("from", "unuse"));
        String texts = Screens.texts(activity);
        // minAmount 100 and discount 20 show as 100.0 and 20.0, the doubles as Java prints them,
        // and type 1 shows the 满减券 label.
        assertTrue(texts, texts.contains("课程券") && texts.contains("满100.0减20.0") && texts.contains("满减券")
                && texts.contains("有效期: 2024-01-01至2024-12-31") && texts.contains("全部课程可用"));

        Screens.click(activity.findViewById(R.id.tv_to_use_coupon_detail));
        // From the unused list, the use button finishes both the detail and the store screen.
        assertTrue(activity.isFinishing());
        assertTrue(store.isFinishing());
    }

    @Test
    public void aUsedOrExpiredCouponCannotBeUsed() {
        StoreCouponActivity store = Screens.launch(StoreCouponActivity.class);
        WatchCouponDetailActivity activity = Screens.launch(WatchCouponDetailActivity.class,
                new Intent().putExtra("dataBean", coupon(0, 5, 2)).putExtra("from", "usedOrOutOfDate"));
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("¥5.0") && texts.contains("折扣券"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_to_use_coupon_detail).getVisibility());

        // Back here closes only the detail screen, and the store screen stays open.
        Screens.click(activity.findViewById(R.id.iv_back_watch_coupon_detail));
        assertTrue(activity.isFinishing());
        assertFalse(store.isFinishing());
    }
}

/*
 * Checks that the coupon picker shows its no-coupon text only when the couponList extra it is
 * launched with is empty, and that its back arrow finishes it.
 */
package com.mimevia.pttlearn.ui.activity.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.bean.MyCoupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The coupon picker page: it tells when there is no usable coupon. */
@RunWith(RobolectricTestRunner.class)
public class SelectCouponActivityTest {

    @Test
    public void tellsWhenNoCouponCanBeUsed() {
        // Only the server is set up here, with no login, before the picker opens.
        Screens.server();
        SelectCouponActivity none = Screens.launch(SelectCouponActivity.class,
                new Intent().putExtra("couponList", new ArrayList<MyCoupon.DataBean>()));
        assertEquals(View.VISIBLE, none.findViewById(R.id.tv_no_can_use_coupon).getVisibility());
        Screens.click(none.findViewById(R.id.iv_back_select_coupon));
        assertTrue(none.isFinishing());

        ArrayList<MyCoupon.DataBean> coupons = new ArrayList<>();
        // A single DataBean with no fields set is already enough to hide the no-coupon text.
        coupons.add(new MyCoupon.DataBean());
        SelectCouponActivity some = Screens.launch(SelectCouponActivity.class, new Intent().putExtra("couponList", coupons));
        assertEquals(View.GONE, some.findViewById(R.id.tv_no_can_use_coupon).getVisibility());
    }
}

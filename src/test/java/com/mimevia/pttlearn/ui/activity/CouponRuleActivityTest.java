/*
 * Checks that the coupon rules page finishes when its back icon is tapped, with the server set up
 * before launch.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertTrue;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CouponRuleActivityTest {

    @Test
    public void theRulesPageClosesOnBack() {
        Screens.server();
        CouponRuleActivity activity = Screens.launch(CouponRuleActivity.class);
        Screens.click(activity.findViewById(R.id.iv_back_coupon_rule));
        assertTrue(activity.isFinishing());
    }
}

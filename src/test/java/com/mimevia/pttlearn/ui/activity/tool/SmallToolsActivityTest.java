/*
 * Checks the tools menu: each icon starts its tool screen, and the back icon finishes the menu.
 * setUp logs in before the launch, and tearDown closes the opened screens.
 */
package com.mimevia.pttlearn.ui.activity.tool;

import static org.junit.Assert.assertTrue;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallToolsActivityTest {

    @Before
    public void setUp() {
        // The server is started but not kept, since this test checks no requests.
        Screens.server();
        Screens.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void theMenuOpensTheCalculatorAndTheRemindersAndGoesBack() {
        SmallToolsActivity activity = Screens.launch(SmallToolsActivity.class);

        Screens.click(activity.findViewById(R.id.iv_cost_calculate));
        Screens.assertStarted(activity, CostCalculationActivity.class);
        Screens.click(activity.findViewById(R.id.iv_delivery_remind));
        Screens.assertStarted(activity, DeliveryRemindActivity.class);
        Screens.click(activity.findViewById(R.id.iv_back_tools));
        assertTrue(activity.isFinishing());
    }
}

/*
 * Launches the notification screen twice, leaving once by the back arrow and once by the back key
 * sent straight to onKeyDown. Each path must start MsgCenterActivity and finish the screen. A
 * second activity is launched because the first is already finishing after the arrow tap.
 */
package com.mimevia.pttlearn.ui.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.MsgCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification screen: back, by the arrow or the key, goes on to the message center. */
@RunWith(RobolectricTestRunner.class)
public class TestMsgActivityTest {

    @Before
    public void setUp() {
        Screens.server();
        Screens.login();
    }

    @Test
    public void backOpensTheMessageCenter() {
        TestMsgActivity activity = Screens.launch(TestMsgActivity.class);
        Screens.click(activity.findViewById(R.id.iv_back_notification_test));
        assertEquals(MsgCenterActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());

        TestMsgActivity again = Screens.launch(TestMsgActivity.class);
        // onKeyDown is called directly with a down event, so only the activity's own key handling
        // is exercised, not dispatch from the window.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MsgCenterActivity.class.getName(), Screens.started(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}

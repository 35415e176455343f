/*
 * Drives IntegralStoreActivity under Robolectric through the Screens helpers. Each test starts
 * with server fixtures and a logged-in session, launches the screen, and checks three things: the
 * URL its web view loaded, the screen it started and the toast it showed. tearDown closes the
 * screens opened through Screens so the next test starts from a clean state.
 */
package com.mimevia.pttlearn.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntegralStoreActivityTest {

    @Before
    public void setUp() {
        Screens.server();
        // Login stores the token that the loaded URLs below carry as test-token. Clearing TOKEN
        // afterwards is how a test simulates being logged out.
        Screens.login();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void loadsTheStoreWithTheLoginAndStepsBackThroughIt() {
        IntegralStoreActivity activity = Screens.launch(IntegralStoreActivity.class);
        assertEquals("https://learn.example/H5/PTTOrder/#/accessLogin?token=test-token",
                Screens.web(activity).getLastLoadedUrl());

        // With page history, the back arrow calls goBack once and the screen stays open. With no
        // history, the same arrow finishes the activity.
        Screens.web(activity).setCanGoBack(true);
        Screens.click(activity.findViewById(R.id.iv_back_integral_store));
        assertEquals(1, Screens.web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        Screens.web(activity).setCanGoBack(false);
        Screens.click(activity.findViewById(R.id.iv_back_integral_store));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutALoginItAsksForOne() {
        // An empty stored token counts as logged out. The screen starts LoginActivity, shows the
        // login prompt toast and never loads the store, so getLastLoadedUrl stays null.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");

        IntegralStoreActivity activity = Screens.launch(IntegralStoreActivity.class);

        assertEquals(LoginActivity.class.getName(), Screens.startedClass(activity));
        assertEquals("请登录", Screens.lastToast());
        assertNull(Screens.web(activity).getLastLoadedUrl());
    }

    @Test
    public void itsShareNeedsANewerWeChat() {
        IntegralStoreActivity activity = Screens.launch(IntegralStoreActivity.class);
        // Reports a finished goods page before sharing, so the share button acts on a loaded page.
        Screens.pageFinished(activity, "http://learn.example/H5/PTTOrder/#/goods?token=test-token&id=3");

        Screens.click(activity.findViewById(R.id.iv_share_integral_store));
        // Choosing the moments option ends at the upgrade toast. MyApplication.shareType is only
        // checked to not be integralStore, not to hold any particular value.
        Screens.click(Screens.dialog(), "朋友圈");

        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        assertFalse("integralStore".equals(MyApplication.shareType));
    }
}

/*
 * Tests for the splash screen. The screen asks `GuideHomePicture` whether to show a server image
 * instead of the default layout, shows a first-use dialog until it is accepted, and then starts
 * `MainActivity` from a timer and finishes itself. Accepting stores `IS_FIRST_USE` as false, while
 * declining finishes the screen without starting anything and keeps the flag, so the dialog
 * returns next time. A launch flagged `FLAG_ACTIVITY_BROUGHT_TO_FRONT` finishes at once, without
 * the dialog and without any request.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
    }

    @Test
    public void showsTheServersSplashImageWhenItIsToBeShown() {
        // `isShow` 1 with a `url` on this server selects the network image. `/splash.png` is
        // registered with an empty body so the image fetch gets an answer the test can see.
        server.put("/api/Study/GuideHomePicture",
                "{\"code\":0,\"message\":\"ok\",\"data\":{\"isShow\":1,\"url\":\"" + server.url() + "/splash.png\"}}");
        server.put("/splash.png", "");
        WelcomeActivity activity = Screens.launch(WelcomeActivity.class);

        assertEquals(View.GONE, activity.findViewById(R.id.llt_default_welcome).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_net_welcome).getVisibility());
        // The image itself is fetched from the address the answer named.
        Screens.idleUntil(() -> server.last("/splash.png") != null);
    }

    @Test
    public void keepsTheDefaultSplashWhenTheRequestFailsAndToastsAnotherCode() {
        // An HTTP 500 with an empty body leaves the default layout visible and the network image
        // hidden.
        server.put("/api/Study/GuideHomePicture", 500, "");
        WelcomeActivity activity = Screens.launch(WelcomeActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_default_welcome).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_net_welcome).getVisibility());

        // A second launch, this time with a code-1 answer: its message is toasted and the default
        // layout is kept.
        server.put("/api/Study/GuideHomePicture", "{\"code\":1,\"message\":\"暂无启动图\",\"data\":null}");
        activity = Screens.launch(WelcomeActivity.class);
        assertEquals("暂无启动图", Screens.lastToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_default_welcome).getVisibility());
    }

    @Test
    public void acceptingTheFirstUseDialogGoesOnToTheMainScreen() {
        WelcomeActivity activity = Screens.launch(WelcomeActivity.class);
        Screens.click(Screens.dialog(), "同意");

        // Read with a default of true, so a flag that was never written would fail this check.
        assertFalse(SPUtils.getBoolean(activity, "IS_FIRST_USE", true));
        // MainActivity follows 2.5 s later, from a timer thread that then finishes the splash.
        Screens.idleUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void decliningTheFirstUseDialogFinishesAndAsksAgainNextTime() {
        WelcomeActivity activity = Screens.launch(WelcomeActivity.class);
        Screens.click(Screens.dialog(), "不同意");

        assertTrue(activity.isFinishing());
        // Declining starts no other screen.
        assertNull(Screens.started(activity));
        assertTrue(SPUtils.getBoolean(activity, "IS_FIRST_USE", true));
    }

    @Test
    public void theDialogsLinksOpenTheAgreementAndThePrivacyPolicy() {
        WelcomeActivity activity = Screens.launch(WelcomeActivity.class);
        Screens.click(Screens.dialog(), "《用户协议》");
        assertEquals(UserAgreementActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        Screens.click(Screens.dialog(), "《隐私政策》");
        assertEquals(PrivacyPolicyActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        // Opening either policy page leaves the splash running, so the dialog is still there to
        // accept.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void afterTheFirstUseItGoesOnWithoutTheDialog() {
        // Storing the flag as false beforehand is what skips the dialog on launch.
        SPUtils.putBoolean(MyApplication.getContext(), "IS_FIRST_USE", false);
        WelcomeActivity activity = Screens.launch(WelcomeActivity.class);

        assertNull(ShadowDialog.getLatestDialog());
        Screens.idleUntil(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void aSecondLaunchBroughtToFrontFinishesAtOnce() {
        WelcomeActivity activity = Screens.launch(WelcomeActivity.class,
                new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT));

        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        // No request at all proves the brought-to-front check runs before the splash image is
        // fetched.
        assertNull(server.last("/api/Study/GuideHomePicture"));
    }
}

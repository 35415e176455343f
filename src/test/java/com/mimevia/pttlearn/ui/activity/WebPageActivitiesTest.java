/*
 * Robolectric tests for three screens that load fixed web addresses. Each test checks the address
 * its `WebView` last loaded, and the back button finishing the screen where it applies. Two of the
 * screens also open a share dialog; with no suitable WeChat installed, choosing a target toasts
 * the upgrade message and leaves the dialog open. `setUp` resets `MyApplication.shareType` to ""
 * so a value left behind by another test cannot decide the `assertNotEquals` checks.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** PigPriceActivity, CollegeIntroduceActivity and OnlineVisitActivity: fixed H5 pages, two shareable. */
@RunWith(RobolectricTestRunner.class)
public class WebPageActivitiesTest {

    @Before
    public void setUp() {
        Screens.server();
        Screens.login();
        // The static share type outlives each test, so it is reset here before every test.
        MyApplication.shareType = "";
    }

    /**
     * Reads the address through the Robolectric shadow of the view with the given id; the id must
     * name a `WebView` or the cast fails.
     */
    private static String loaded(android.app.Activity activity, int webId) {
        return shadowOf((WebView) activity.findViewById(webId)).getLastLoadedUrl();
    }

    @Test
    public void pigPriceShowsItsPageAndItsShareNeedsANewerWeChat() {
        PigPriceActivity activity = Screens.launch(PigPriceActivity.class);
        assertEquals("http://pig-price.example/h5/aprice/", loaded(activity, R.id.web_information));

        Screens.click(activity.findViewById(R.id.iv_share_pig_price));
        Screens.click(Screens.dialog(), "微信好友");
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A refused share must not record this page's share key, which would otherwise be used
        // when the share result comes back.
        assertNotEquals("sharePigPrice", MyApplication.shareType);

        // Cancels the dialog first, so that the back tap reaches the screen.
        Screens.click(Screens.dialog(), "取消");
        Screens.click(activity.findViewById(R.id.iv_back_information));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void collegeIntroductionShowsItsPageAndItsShareNeedsANewerWeChat() {
        CollegeIntroduceActivity activity = Screens.launch(CollegeIntroduceActivity.class);
        assertEquals("http://learn.example/h5/aPTTIntro/", loaded(activity, R.id.web_college_introduced));

        Screens.click(activity.findViewById(R.id.iv_share_college_introduce));
        Screens.click(Screens.dialog(), "朋友圈");
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals("collegeIntroduce", MyApplication.shareType);
    }

    @Test
    public void onlineVisitShowsItsPageAndGoesBack() {
        OnlineVisitActivity activity = Screens.launch(OnlineVisitActivity.class);
        assertTrue(loaded(activity, R.id.web_view_online_visit).startsWith("https://app-id.h5.xiaoeknow.com/content_page/"));

        Screens.click(activity.findViewById(R.id.iv_back_online_visit));
        assertTrue(activity.isFinishing());
    }
}

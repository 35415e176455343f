/*
 * Launches the user agreement and privacy policy screens and runs one shared check on each. The
 * check asserts that the WebView loaded the screen's fixed page with JavaScript on, that its
 * WebViewClient loads a tapped link in the same view, and that the back button finishes the
 * activity.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** UserAgreementActivity and PrivacyPolicyActivity: one page each in a WebView, and back. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPagesTest {

    @Before
    public void setUp() {
        Screens.server();
    }

    @Test
    public void theUserAgreementShowsItsPageAndKeepsLinksInside() {
        UserAgreementActivity activity = Screens.launch(UserAgreementActivity.class);
        showsAndGoesBack(activity, R.id.web_view_user_agreement, R.id.iv_back_user_agreement,
                "http://app.example/privacy/index.html");
    }

    @Test
    public void thePrivacyPolicyShowsItsPageAndKeepsLinksInside() {
        PrivacyPolicyActivity activity = Screens.launch(PrivacyPolicyActivity.class);
        showsAndGoesBack(activity, R.id.web_view_privacy_policy, R.id.iv_back_privacy_policy,
                "http://pig-price.example/privacy/a.html");
    }

    private static void showsAndGoesBack(Activity activity, int webId, int backId, String page) {
        WebView web = activity.findViewById(webId);
        // Each screen's page address is fixed, so the last loaded URL is compared exactly.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        // A tapped link opens in the same WebView.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://app.example/privacy/more.html");
        // The last loaded URL now being the link shows the client loaded it into this WebView.
        assertEquals("http://app.example/privacy/more.html", shadowOf(web).getLastLoadedUrl());

        Screens.click(activity.findViewById(backId));
        // Even after a link was followed, one tap on back finishes the activity rather than
        // returning to the earlier page.
        assertTrue(activity.isFinishing());
    }
}

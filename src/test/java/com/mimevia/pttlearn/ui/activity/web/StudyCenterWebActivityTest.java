/*
 * Tests StudyCenterWebActivity. Its H5 page loads with the login token, account id and a uuid, and
 * it answers page calls through its AndroidtoJs bridge: opening app screens, a course by id, the
 * dialer, the share and map pickers, and logout. Some tests call the web view client directly to
 * check that study-center links load in place while links to other hosts leave as an ACTION_VIEW
 * intent.
 */
package com.mimevia.pttlearn.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.IntegralRuleActivity;
import com.mimevia.pttlearn.ui.activity.LoginActivity;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.shopbackground.ShopBackgroundActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StudyCenterWebActivityTest {

    @Before
    public void setUp() {
        Screens.server();
        Screens.login();
    }

    /** The page's JS bridge, as the H5 page calls it. */
    private static StudyCenterWebActivity.AndroidtoJs bridge(StudyCenterWebActivity activity) {
        return Screens.bridge(activity);
    }

    @Test
    public void opensTheStudyCenterPageWithTheLoginUntilItHasLoaded() {
        StudyCenterWebActivity activity = Screens.launch(StudyCenterWebActivity.class);

        String url = Screens.web(activity).getLastLoadedUrl();
        // Only the prefix is checked, since the test does not fix the uuid value that follows. The
        // full URL is the failure message.
        assertTrue(url, url.startsWith("https://ptt.example/H5/AppStudyCenter/?token=test-token&accId=1001&uuid="));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Screens.pageFinished(activity, url);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void thePageOpensTheAppsScreens() {
        StudyCenterWebActivity activity = Screens.launch(StudyCenterWebActivity.class);
        StudyCenterWebActivity.AndroidtoJs page = bridge(activity);

        // Each bridge call starts one screen and Screens.startedClass reads the latest one, so the
        // calls are checked one at a time, in order.
        page.jumpTakenClick();
        assertEquals(ForumActivity.class.getName(), Screens.startedClass(activity));
        page.jumpAppOrder();
        assertEquals(ShopBackgroundActivity.class.getName(), Screens.startedClass(activity));
        page.jiFenGuiZe();
        assertEquals(IntegralRuleActivity.class.getName(), Screens.startedClass(activity));
        page.hello("12");
        Intent course = Screens.started(activity);
        assertEquals(WatchVideoNewActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(12, course.getIntExtra("merchandiseId", 0));
        // The phone number becomes a tel: URI in an ACTION_DIAL intent, which opens the dialer
        // rather than placing the call.
        page.StuCenPhionClick("02012345678");
        Intent dial = Screens.started(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02012345678", dial.getDataString());
    }

    @Test
    public void sharingOrNavigatingWithoutTheAppsInstalledSaysSo() {
        StudyCenterWebActivity activity = Screens.launch(StudyCenterWebActivity.class);
        StudyCenterWebActivity.AndroidtoJs page = bridge(activity);

        // shareClick with an empty argument still opens the share picker. settle runs queued work
        // so the dialog exists before it is clicked.
        page.shareClick("");
        Screens.settle();
        Screens.click(Screens.dialog(), "微信好友");
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());

        // MapClick takes the shop longitude, latitude and address as JSON. Choosing a map app that
        // is not installed gives the not-installed toast.
        page.MapClick("{\"shopLongitude\":\"113.2\",\"shopLatitude\":\"23.1\",\"Address\":\"东山猪场\"}");
        Screens.settle();
        Screens.click(Screens.dialog(), "高德地图");
        assertEquals("您还未安装高德地图！", Screens.lastToast());
    }

    @Test
    public void linksToOtherSitesOpenOutsideThePage() {
        StudyCenterWebActivity activity = Screens.launch(StudyCenterWebActivity.class);
        WebView view = Screens.webView(activity);

        // Both links return true. A link under the study-center address loads into the same web
        // view and becomes the last loaded URL. A link to another host leaves that URL unchanged
        // and goes out as an ACTION_VIEW intent carrying the link.
        assertTrue(Screens.web(activity).getWebViewClient().shouldOverrideUrlLoading(view, "https://ptt.example/H5/AppStudyCenter/course"));
        assertEquals("https://ptt.example/H5/AppStudyCenter/course", Screens.web(activity).getLastLoadedUrl());

        assertTrue(Screens.web(activity).getWebViewClient().shouldOverrideUrlLoading(view, "https://other.example/news"));
        assertEquals("https://ptt.example/H5/AppStudyCenter/course", Screens.web(activity).getLastLoadedUrl());
        Intent browse = Screens.started(activity);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://other.example/news", browse.getDataString());
    }

    @Test
    public void thePageSharesFromItsOwnThread() throws InterruptedException {
        StudyCenterWebActivity activity = Screens.launch(StudyCenterWebActivity.class);
        Screens.pageFinished(activity, Screens.web(activity).getLastLoadedUrl());
        StudyCenterWebActivity.AndroidtoJs page = bridge(activity);

        // The bridge is called off the main thread, as page calls are. settle then runs what the
        // call posted, so the picker dialog is showing with its friends option.
        Screens.onBridgeThread(() -> page.shareClick(""));
        Screens.settle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Screens.texts(Screens.dialog()), Screens.texts(Screens.dialog()).contains("微信好友"));
    }

    @Test
    public void loggingOutFromThePageGoesBackToLogin() {
        StudyCenterWebActivity activity = Screens.launch(StudyCenterWebActivity.class);

        // loginOut leaves the stored TOKEN empty and starts LoginActivity.
        bridge(activity).loginOut();

        assertEquals(LoginActivity.class.getName(), Screens.startedClass(activity));
        assertEquals("", SPUtils.getString(MyApplication.getContext(), "TOKEN", ""));
    }

    @Test
    public void backWithoutPageHistoryClosesTheScreen() {
        StudyCenterWebActivity activity = Screens.launch(StudyCenterWebActivity.class);

        // No page history has been created, so back closes the screen instead of stepping back.
        Screens.click(activity.findViewById(R.id.iv_back_study_center_web));

        assertTrue(activity.isFinishing());
    }
}

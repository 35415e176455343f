/*
 * Drives the main screen through the calls it makes at startup: the version check and APK download
 * with their permission and failure paths, the press-back-twice rule, the stored company and forum
 * login, the home pop-up, the coupon offer, the chat login and the bottom tabs. setUp gives each
 * test a server and a logged-in user. A test replaces single answers with put before it launches,
 * then reads back what the screen sent through last or requests, and checks dialogs, toasts,
 * stored preferences and started intents. offerVersion2 must run before the launch, because the
 * version check happens at startup.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.StartData;
import com.mimevia.pttlearn.ui.fragment.CourseFragment;
import com.mimevia.pttlearn.ui.fragment.MineFragment;
import com.mimevia.pttlearn.ui.fragment.NewNewIndexFragment;
import com.mimevia.pttlearn.ui.fragment.StudyPlanFragment;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.dialog.DownloadProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Path of the version check. The answer's data field is the offered version, and its message
     * is shown as the update notes.
     */
    private static final String VERSION = "/api/Mobile/AndroidLastVersionNoByAppId";
    /**
     * Path the update downloads from. The file is saved in the external storage's download folder
     * as PTT.apk.
     */
    private static final String APK = "/appdownload/PTT.apk";

    private StandInServer server;

    @Before
    public void setUp() {
        // This test takes its server from StartData, not Screens.server. A put in a test replaces
        // the answer for that one path.
        server = StartData.serve();
        Screens.login();
    }

    @Test
    public void aNewerVersionIsOfferedAndItsApkDownloadedAndInstalled() throws Exception {
        offerVersion2();
        // Storage write is granted before launch, so the update click goes straight to the
        // download. Without it the screen first asks for permissions, as
        // updatingWithoutStoragePermissionAsksForItFirst shows.
        shadowOf((Application) MyApplication.getContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Screens.launch(MainActivity.class);

        // The offer dialog shows its title together with the message from the version answer.
        String offer = Screens.texts(Screens.dialog());
        assertTrue(offer, offer.contains("版本更新") && offer.contains("修复了已知问题"));
        Screens.click(Screens.dialog(), "更新");

        assertEquals("GET", server.last(APK).method);
        File apk = new File(Environment.getExternalStorageDirectory(), "download/PTT.apk");
        // The saved file holds exactly the body put for APK in offerVersion2, so the whole
        // response was written to disk.
        assertEquals("apk from the stand-in", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        DownloadProgressDialog progress = downloadDialog();
        // The progress dialog was shown while downloading and is closed once the download ends.
        assertFalse(progress.isShowing());
        // The install step is an ACTION_VIEW intent typed as an Android package archive.
        Intent install = Screens.started(activity);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void theSameVersionOffersNothing() {
        Screens.launch(MainActivity.class);

        // The check still ran, but an answer naming the same version leads to no dialog and no
        // download request.
        assertNotNull(server.last(VERSION));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(server.last(APK));
    }

    @Test
    public void updatingWithoutStoragePermissionAsksForItFirst() {
        offerVersion2();
        MainActivity activity = Screens.launch(MainActivity.class);
        Screens.click(Screens.dialog(), "更新");

        // Without the permission the click only toasts and asks for it. No APK request is made
        // until the permission result arrives.
        assertEquals("请先授予权限", Screens.lastToast());
        assertNull(server.last(APK));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // Phone state is among the permissions asked for in the same request.
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));

        // Granted: the download starts.
        shadowOf((Application) MyApplication.getContext()).grantPermissions(asked.requestedPermissions);
        // A new int array is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // requested permission is reported as granted.
        int[] granted = new int[asked.requestedPermissions.length];
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // The download starts from the permission result. The test idles until the APK request is
        // seen instead of asserting at once.
        Screens.idleUntil(() -> server.last(APK) != null);
    }

    @Test
    public void aFailedDownloadIsToldAndBackWorksAgain() {
        offerVersion2();
        // A 404 for the APK makes the download fail after the progress dialog is up.
        server.put(APK, 404, "");
        shadowOf((Application) MyApplication.getContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Screens.launch(MainActivity.class);
        // While the APK downloads, back does nothing.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One task at a time, so the answer's callback waits while back is pressed.
        while (!(ShadowDialog.getLatestDialog() instanceof DownloadProgressDialog)) {
            // Running one task per step stops as soon as the progress dialog appears, before the
            // failure callback for the 404 has run.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // While the download runs, back is consumed (onKeyDown returns true) and shows no exit
        // prompt.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNotEquals("再按一次退出应用", Screens.lastToast());

        // Settling runs the pending failure callback, which toasts the network error and closes
        // the progress dialog.
        Screens.settle();
        assertEquals("网络异常,下载失败", Screens.lastToast());
        assertFalse(downloadDialog().isShowing());
        // After the failure, back works as usual again and shows the exit prompt.
        pressBack(activity);
        assertEquals("再按一次退出应用", Screens.lastToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = Screens.launch(MainActivity.class);
        // The first press only toasts. The second press finishes the screen because no clock time
        // passes between the two presses, so it falls inside the two-second window.
        pressBack(activity);
        assertEquals("再按一次退出应用", Screens.lastToast());
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startupStoresTheCompanyAndTheForumLogin() {
        Screens.launch(MainActivity.class);

        // GetAccount is asked with the logged-in account id 1001, and the company id from its
        // answer, 11, is saved under COMPANY_ID.
        assertEquals("accountId=1001", server.last("/api/ForActive/GetAccount").query);
        assertEquals("11", SPUtils.getString(MyApplication.getContext(), "COMPANY_ID", ""));
        // The forum login posts the stored token as JSON, and the forum token from its answer is
        // saved under FORUM_TOKEN.
        assertEquals("{\"token\":\"test-token\"}", server.last("/api/user/Login").body);
        assertEquals("forum-token", SPUtils.getString(MyApplication.getContext(), "FORUM_TOKEN", ""));
    }

    @Test
    public void theHomePopUpOpensWhatItPointsAt() {
        // The pop-up answer has objtype 3 and isJump 1, which makes its picture open the sign-in
        // screen; isUploadLog 1 is stored at launch.
        server.put("/api/Study/NewHomePicture", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"isUploadLog\":1,"
                + "\"url\":\"http://127.0.0.1/pop.png\",\"objtype\":3,\"isJump\":\"1\",\"objId\":\"\",\"introUrl\":\"\"}]}");
        MainActivity activity = Screens.launch(MainActivity.class);
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertTrue(popUp.isShowing());
        assertEquals(1, SPUtils.getInt(activity, "isUploadLog", 0));

        Screens.click(popUp.findViewById(R.id.iv_picture_sign_tip_dialog));
        assertEquals(SignInActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        // Tapping the picture also dismisses the pop-up.
        assertFalse(popUp.isShowing());
    }

    @Test
    public void anExpiredLoginOnThePopUpClearsTheTokenWithoutLeaving() {
        server.put("/api/Study/NewHomePicture", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        // Created only: the tabs, which send a user without a login away, are not resumed yet.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // Settling runs the pop-up request's answer, whose code 3 marks the login as expired.
        Screens.settle();

        // The default "x" would come back if the key were removed, so the token is cleared to
        // empty, not deleted. The account id stays, and no screen is started.
        assertEquals("", SPUtils.getString(activity, "TOKEN", "x"));
        assertEquals("1001", SPUtils.getString(activity, "ACC_ID", ""));
        assertNull(Screens.started(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void storeCouponsOnOfferAreAllTakenWithOneTap() {
        // Two coupons are on offer, with ids 5 and 6.
        server.put("/seller/AccountMobile/GetShopTKActivityByAccountTwo", "{\"code\":0,\"message\":\"ok\",\"data\":["
                + "{\"id\":5,\"discount\":\"10\",\"couponType\":1,\"couponName\":\"满100减10\",\"validDate\":\"2024-06-30\"},"
                + "{\"id\":6,\"discount\":\"5\",\"couponType\":1,\"couponName\":\"满50减5\",\"validDate\":\"2024-06-30\"}]}");
        server.put("/seller/AccountMobile/TKCouponAdd", "{\"code\":0,\"message\":\"领取成功\"}");
        Screens.launch(MainActivity.class);

        Screens.click(Screens.dialog(), "一键领取");
        StandInServer.Request taken = server.last("/seller/AccountMobile/TKCouponAdd");
        assertEquals("pttAccountId=1001", taken.query);
        // One tap takes both coupons. Their ids go as one JSON array in the body, and the account
        // id goes in the query as pttAccountId.
        assertEquals("[5,6]", taken.body);
        assertEquals("领取成功", Screens.lastToast());
    }

    @Test
    public void theChatLoginAsksForItsSignatureAndReportsTheSdksAnswer() {
        SPUtils.putString(MyApplication.getContext(), "ORG_ID", "1");
        server.put("/api/IM/IM101", "{\"code\":0,\"message\":\"ok\",\"data\":\"user-sig\"}");
        Screens.launch(MainActivity.class);

        // The userId sent for the signature carries both the ORG_ID 1 put above and the account id
        // 1001.
        assertEquals("userId=V1O1U1001", server.last("/api/IM/IM101").query);
        // The IM SDK's native library does not load here, so the chat kit reports a failed login.
        Screens.idleUntil(() -> Screens.lastToast() != null);
        // Only the prefix is checked, because the rest of the toast comes from the chat kit's
        // failure report.
        assertTrue(Screens.lastToast(), Screens.lastToast().startsWith("聊天登录失败"));
    }

    @Test
    public void theBottomTabsSwitchThePages() {
        MainActivity activity = Screens.launch(MainActivity.class);
        ViewPager pages = activity.findViewById(R.id.cvp_main);
        // The first tab's page is the one shown at launch.
        assertTrue(shown(activity) instanceof NewNewIndexFragment);

        Screens.click(activity.findViewById(R.id.rb_course));
        // The course tab is page 1. The find tab below goes back to page 0.
        assertEquals(1, pages.getCurrentItem());
        assertTrue(shown(activity) instanceof CourseFragment);
        Screens.click(activity.findViewById(R.id.rb_branch_college));
        assertTrue(shown(activity) instanceof StudyPlanFragment);
        Screens.click(activity.findViewById(R.id.rb_mime));
        assertTrue(shown(activity) instanceof MineFragment);
        Screens.click(activity.findViewById(R.id.rb_find));
        assertEquals(0, pages.getCurrentItem());

        // The home page's "more open courses" asks for the course tab.
        EventBus.getDefault().post("vpChangeToCourse");
        // Settling lets the posted event be handled before the course button and page are checked.
        Screens.settle();
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_course)).isChecked());
        assertTrue(shown(activity) instanceof CourseFragment);
    }

    private void offerVersion2() {
        // Version 2 is offered. Its message becomes the notes in the update dialog, and the APK
        // path gets a plain text body.
        server.put(VERSION, "{\"code\":0,\"message\":\"修复了已知问题\",\"data\":\"2\"}");
        server.put(APK, "apk from the stand-in");
    }

    private static DownloadProgressDialog downloadDialog() {
        // Searches every dialog shown during the test, not only the latest, and fails the test if
        // none was a DownloadProgressDialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DownloadProgressDialog) {
                return (DownloadProgressDialog) dialog;
            }
        }
        throw new AssertionError("no download dialog was shown");
    }

    private static void pressBack(MainActivity activity) {
        // Sends the same key-down as the download test, but ignores the return value.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** The tab page resumed, which is the one shown. */
    static Fragment shown(MainActivity activity) {
        Fragment shown = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // FragmentPagerAdapter tags its pages with the android:switcher prefix, so other
            // fragments are skipped. Among the pages, only a resumed one counts.
            if (page.getTag() != null && page.getTag().startsWith("android:switcher") && page.isResumed()) {
                // A second resumed page fails the test. If no page is resumed, the method returns
                // null.
                assertNull("two pages resumed", shown);
                shown = page;
            }
        }
        return shown;
    }
}

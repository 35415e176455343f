/*
 * Tests the settings screen under Robolectric, with ShadowAppUtils installed through @Config so a
 * test can read whether the app exited. setUp logs in, resets that shadow, and stores a phone
 * number, alias and first-login flag in SPUtils. The switching and log-out tests then see each of
 * these change when the login is cleared. The update tests put a version answer and, where needed,
 * an APK answer on the server. grantStorage decides whether the download starts at once or waits
 * for onRequestPermissionsResult.
 */
package com.mimevia.pttlearn.ui.activity;

import static com.mimevia.pttlearn.Screens.click;
import static com.mimevia.pttlearn.Screens.sp;
import static com.mimevia.pttlearn.Screens.text;
import static com.mimevia.pttlearn.ui.activity.LoginForms.spFlag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.web.DiSanFangShareActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.StandInServer;

/** Settings: its pages, the cache, the official account's QR code, the update, switching account and log-out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAppUtils.class)
public class SettingActivityTest {
    /**
     * Version lookup, sent with the app id as a query string; data holds the latest version
     * number, where 2 offers an update and 1 does not.
     */
    private static final String VERSION = "/api/Mobile/AndroidLastVersionNoByAppId";
    /**
     * Path of the package download that follows a confirmed update.
     */
    private static final String APK = "/appdownload/PTT.apk";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // exited is a static flag kept across tests, so it is reset before each one.
        ShadowAppUtils.reset();
        // These three values are stored only so assertLoginCleared can see them reset.
        SPUtils.putString(MyApplication.getContext(), "TELEPHONE_NUM", "13800000000");
        SPUtils.putString(MyApplication.getContext(), "ALIAS", "alias-1001");
        SPUtils.putBoolean(MyApplication.getContext(), "IS_FIRST_LOGIN", false);
    }

    private static void grantStorage() {
        // Grants both storage permissions on the application shadow; the update download starts
        // only once they are held.
        shadowOf((Application) MyApplication.getContext()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A cleared login reads token, account id, phone and alias as empty, IS_FIRST_LOGIN as true
     * and isRegister as false.
     */
    private static void assertLoginCleared() {
        assertEquals("", sp("TOKEN"));
        assertEquals("", sp("ACC_ID"));
        assertEquals("", sp("TELEPHONE_NUM"));
        assertEquals("", sp("ALIAS"));
        assertTrue(spFlag("IS_FIRST_LOGIN", false));
        assertFalse(spFlag("isRegister", true));
    }

    @Test
    public void showsTheVersionAndOpensItsPages() {
        SettingActivity activity = Screens.launch(SettingActivity.class);
        assertEquals("V 1.0", text(activity, R.id.tv_current_version));

        int[] rows = {R.id.rlt_account_safe, R.id.rlt_about_we, R.id.rlt_watch_user_agreement,
                R.id.rlt_watch_privacy_policy, R.id.rlt_personal_info_collect_list, R.id.rlt_other_info_share_list};
        Class<?>[] pages = {AccountSafeActivity.class, AboutWeActivity.class, UserAgreementActivity.class,
                PrivacyPolicyActivity.class, PersonalInfoCollectListActivity.class, DiSanFangShareActivity.class};
        // rows and pages are parallel arrays: the row at index i must open the page at index i.
        for (int i = 0; i < rows.length; i++) {
            click(activity, rows[i]);
            assertEquals(pages[i].getName(), Screens.started(activity).getComponent().getClassName());
        }

        AboutWeActivity about = Screens.launch(AboutWeActivity.class);
        assertEquals("版本 V1.0", text(about, R.id.tv_version_about_us));
        click(about, R.id.iv_back_about_us);
        assertTrue(about.isFinishing());
    }

    @Test
    public void clearingTheCacheEmptiesItAfterConfirming() throws IOException {
        // A 4096-byte file in the cache dir makes the shown size 4KB; after clearing, the size
        // reads 0MB.
        File cached = new File(MyApplication.getContext().getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity activity = Screens.launch(SettingActivity.class);
        assertEquals("4KB", text(activity, R.id.tv_cache_size));

        click(activity, R.id.rlt_clear_cache);
        // Nothing is deleted until 确定 is clicked in the confirm dialog.
        Screens.click(Screens.dialog(), "确定");
        assertFalse(cached.exists());
        assertEquals("缓存清理成功", Screens.lastToast());
        assertEquals("0MB", text(activity, R.id.tv_cache_size));
    }

    @Test
    public void theOfficialAccountsQrCodeIsSavedForTheGallery() {
        SettingActivity activity = Screens.launch(SettingActivity.class);
        click(activity, R.id.rlt_focus_gzh);
        Screens.click(Screens.dialog(), "保存二维码");

        // The QR image is written to Ptt/ptt_wx.jpg on external storage and announced by a media
        // scanner broadcast so the gallery lists it.
        File saved = new File(Environment.getExternalStorageDirectory(), "Ptt/ptt_wx.jpg");
        assertTrue(saved.length() > 0);
        assertEquals("图片保存成功,赶紧去微信扫码关注吧", Screens.lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // get(0) is the first broadcast the application sent, which must be the media scan
        // request.
        Intent scan = shadowOf((Application) MyApplication.getContext()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void aNewerVersionIsOfferedAndAForeignPackageIsNotInstalled() {
        grantStorage();
        // The message of the version answer becomes the text of the update dialog.
        server.put(VERSION, "{\"code\":0,\"message\":\"修复了已知问题\",\"data\":\"2\"}");
        // The download answers 200 but its body is not a valid package, so the check after
        // downloading fails, the failure is toasted and no file stays in download/PTT.apk.
        server.put(APK, 200, "not a package");
        SettingActivity activity = Screens.launch(SettingActivity.class);

        click(activity, R.id.rlt_check_version);
        assertEquals("appId=YOUR_APP_ID", server.last(VERSION).query);
        assertTrue(Screens.texts(Screens.dialog()).contains("修复了已知问题"));
        Screens.click(Screens.dialog(), "更新");

        assertEquals("GET", server.last(APK).method);
        assertEquals("安装包校验失败", Screens.lastToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "download/PTT.apk").exists());
    }

    @Test
    public void theCurrentVersionOffersNoUpdate() {
        server.put(VERSION, "{\"code\":0,\"message\":\"ok\",\"data\":\"1\"}");
        SettingActivity activity = Screens.launch(SettingActivity.class);
        click(activity, R.id.rlt_check_version);
        // One version request and no dialog: data 1 does not count as newer.
        assertEquals(1, server.requests(VERSION).size());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theUpdateAsksForStorageFirstAndDownloadsOnceGranted() {
        server.put(VERSION, "{\"code\":0,\"message\":\"\",\"data\":\"2\"}");
        SettingActivity activity = Screens.launch(SettingActivity.class);
        click(activity, R.id.rlt_check_version);
        assertTrue(Screens.texts(Screens.dialog()).contains("有新版本"));
        Screens.click(Screens.dialog(), "更新");
        // Without storage permission, the update toasts a hint and asks for permissions; nothing
        // is downloaded yet.
        assertEquals("请先授予权限", Screens.lastToast());
        assertTrue(server.requests(APK).isEmpty());

        grantStorage();
        // Reuses the code and permissions of the activity's own request so the result is matched
        // to that request.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Screens.settle();
        assertEquals(1, server.requests(APK).size());
        // No APK answer was put in this test; the one download request ends in the network failure
        // toast.
        assertEquals("网络异常,下载失败", Screens.lastToast());
    }

    @Test
    public void switchingAccountClearsTheLoginAndOpensTheLoginScreen() {
        SettingActivity activity = Screens.launch(SettingActivity.class);
        click(activity, R.id.btn_exchange_account);
        // Switching account asks first; 确定 confirms it.
        Screens.click(Screens.dialog(), "确定");

        assertLoginCleared();
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggingOutAsksThenClearsTheLoginAndExits() {
        SettingActivity activity = Screens.launch(SettingActivity.class);
        click(activity, R.id.btn_exit_login);
        // 取消 leaves the token in place and the app running.
        Screens.click(Screens.dialog(), "取消");
        assertEquals("test-token", sp("TOKEN"));
        assertFalse(ShadowAppUtils.exited);

        click(activity, R.id.btn_exit_login);
        Screens.click(Screens.dialog(), "退出");
        assertLoginCleared();
        // Log-out also empties FORUM_TOKEN, which the switching test does not check.
        assertEquals("", sp("FORUM_TOKEN"));
        assertTrue(ShadowAppUtils.exited);
        assertTrue(activity.isFinishing());
    }
}

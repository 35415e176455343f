/*
 * Covers the course plan screen, which posts the id from its merchandiseId extra to S084 with the
 * login token and shows the returned page in a WebView. An empty plan URL hides the page and the
 * share icon behind an empty view. Refusals are toasted, and a code-3 answer sends the user to
 * login. Long-pressing an image asks to save it and requests storage with code 111. On grant the
 * file is written under ptt in external storage and announced to the media scanner; on refusal
 * nothing is written.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class GroundPlanActivityTest {
    private static final String PLAN = "/api/Study/S084";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    private GroundPlanActivity open() {
        return Screens.launch(GroundPlanActivity.class, new Intent().putExtra("merchandiseId", 501));
    }

    @Test
    public void showsTheCoursesPlanAndSharingItReachesTheWeChatCheck() {
        GroundPlanActivity activity = open();

        // The id goes out form-encoded as ProId, with the token set by Screens.login attached.
        assertEquals("ProId=501", server.last(PLAN).body);
        assertEquals("test-token", server.last(PLAN).token);
        WebView page = activity.findViewById(R.id.web_ground_plan);
        // The server's preset plan answer points at a page named after the id, so 501 loads
        // 501.html.
        assertEquals("http://127.0.0.1/plan/501.html", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.llt_no_data_ground_plan).getVisibility());

        Screens.click(activity.findViewById(R.id.iv_share_ground_plan));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.click(dialog.findViewById(R.id.tv_wx_square_share_type_select_dialog));
        // Here the share option only toasts the upgrade message and leaves the share dialog open.
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aCourseWithoutAPlanShowsTheEmptyViewAndNoShare() {
        // An empty proUrl and proName count as no plan.
        server.put(PLAN, Screens.ok("{\"proUrl\":\"\",\"proName\":\"\"}"));
        GroundPlanActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_no_data_ground_plan).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.web_ground_plan).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_share_ground_plan).getVisibility());
    }

    @Test
    public void refusalsAreShownAndAnExpiredLoginGoesToLogin() {
        server.put(PLAN, Screens.answer(1, "暂无落地方案"));
        open();
        assertEquals("暂无落地方案", Screens.lastToast());

        server.put(PLAN, Screens.answer(3, "请重新登录"));
        // A fresh launch is needed for the code-3 answer, because the request is made while the
        // screen starts.
        Screens.assertSentToLogin(open());
    }

    /** Long-presses an image of the page and confirms saving it; returns the storage request made. */
    private ShadowActivity.PermissionsRequest saveImage(GroundPlanActivity activity) {
        WebView page = activity.findViewById(R.id.web_ground_plan);
        // The image URL is served by the test server, so the download can succeed once storage is
        // allowed.
        shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(
                WebView.HitTestResult.IMAGE_TYPE, server.url() + "/img/poster.png"));
        // WebView keeps long presses to itself here; the listener the page set is what the user reaches.
        assertTrue(shadowOf(page).getOnLongClickListener().onLongClick(page));
        assertTrue(Screens.texts(Screens.dialog()).contains("要保存图片吗?"));
        Screens.click(Screens.dialog(), "确定");
        // Without storage the download is dropped and the permission asked for.
        Screens.idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // This request code is the one handed back to onRequestPermissionsResult by the tests
        // below.
        assertEquals(111, asked.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        return asked;
    }

    @Test
    public void aLongPressedImageIsSavedOnceStorageIsAllowed() {
        GroundPlanActivity activity = open();
        ShadowActivity.PermissionsRequest asked = saveImage(activity);

        // Granting on the application as well keeps any permission check the activity makes in
        // line with the granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(111, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Screens.idleUntil(() -> "保存成功".equals(Screens.lastToast()));
        // The file takes the image URL's last segment as its name inside a ptt folder.
        File saved = new File(new File(Environment.getExternalStorageDirectory(), "ptt"), "poster.png");
        assertTrue(saved.length() > 0);
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The newest broadcast must be the media scan for exactly that file.
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
    }

    @Test
    public void refusedStorageSavesNothing() {
        GroundPlanActivity activity = open();
        ShadowActivity.PermissionsRequest asked = saveImage(activity);

        activity.onRequestPermissionsResult(111, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Screens.settle();
        assertEquals("用户拒绝！", Screens.lastToast());
        // When storage is refused, the ptt folder is not even created.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "ptt").exists());
    }
}

/*
 * Tests the certificate list, which is fetched from /api/Study/S027 with the login token and shown
 * as a grid under a total count. Tapping a certificate opens a dialog that either saves its image
 * or shares it to WeChat. Saving downloads the image, toasts the saved path and broadcasts a media
 * scan. A certificate with an empty image URL only toasts, and a code 3 answer opens the login
 * screen.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CertificateListActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** The last broadcast sent, which after a save asks the media scanner to add the file. */
    static Intent lastBroadcast() {
        // Robolectric records each broadcast sent through the application, so the last entry is
        // the one the save just sent; an empty list would throw here.
        List<Intent> broadcasts = shadowOf((Application) MyApplication.getContext()).getBroadcastIntents();
        return broadcasts.get(broadcasts.size() - 1);
    }

    @Test
    public void listsMyCertificatesWithTheirTotal() {
        CertificateListActivity activity = Screens.launch(CertificateListActivity.class);

        assertEquals("test-token", server.last("/api/Study/S027").token);
        // The total text and the grid's two children both match the two certificates in the
        // default answer.
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_certificate_total_count)).getText().toString());
        ViewGroup grid = activity.findViewById(R.id.rv_certificate_list);
        assertEquals(2, grid.getChildCount());
        String first = Screens.texts(grid.getChildAt(0));
        // The score is shown with 分 appended, so 90 appears as 90分. The trailing line breaks make
        // each check match a whole text.
        assertTrue(first, first.contains("母猪分娩管理测试\n") && first.contains("2024-05-01\n") && first.contains("90分\n"));
        assertTrue(Screens.texts(grid.getChildAt(1)).contains("精益生产结业考试\n"));
    }

    @Test
    public void aCertificateIsSavedToThePhoneOrSharedToWeChat() {
        CertificateListActivity activity = Screens.launch(CertificateListActivity.class);
        Screens.click(((ViewGroup) activity.findViewById(R.id.rv_certificate_list)).getChildAt(1));
        View dialog = Screens.dialog();

        // Saving fetches the image with a GET. The toast then names the saved file, which ends
        // with the image's file name.
        Screens.click(dialog.findViewById(R.id.tv_save_certificate_dialog));
        assertEquals("GET", server.last("/img/certificate.png").method);
        String toast = Screens.lastToast();
        assertTrue(toast, toast.startsWith("图片保存成功,保存在") && toast.endsWith("certificate.png"));
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, lastBroadcast().getAction());

        // The same dialog is still usable after saving; sharing here ends in the toast for an
        // unsupported WeChat version.
        Screens.click(dialog.findViewById(R.id.tv_wx_friend_certificate_dialog));
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
    }

    @Test
    public void aCertificateWithoutAnImageAsksToWait() {
        // An empty certificateUrl stands for a certificate with no image yet.
        server.put("/api/Study/S027", "{\"code\":0,\"message\":\"ok\",\"data\":[{\"certificateUrl\":\"\","
                + "\"tp_Name\":\"母猪分娩管理测试\",\"createTime\":\"2024-05-01\",\"score\":\"90\"}]}");
        CertificateListActivity activity = Screens.launch(CertificateListActivity.class);
        Screens.click(((ViewGroup) activity.findViewById(R.id.rv_certificate_list)).getChildAt(0));
        Screens.click(Screens.dialog().findViewById(R.id.tv_save_certificate_dialog));

        assertEquals("正在获取证书,请稍后", Screens.lastToast());
        // No download is attempted, so the server never sees the image path.
        assertNull(server.last("/img/certificate.png"));
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        server.put("/api/Study/S027", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        CertificateListActivity activity = Screens.launch(CertificateListActivity.class);
        // A code 3 answer on the list request starts the login screen.
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }
}

/*
 * Checks the admission-letter screen, loaded from S074 with the user's accid as the query. With a
 * letter address, the picture and share icon show, and the share dialog can save the picture or
 * send it to WeChat. The share only goes ahead after the picture has been fetched in the
 * background. An empty address shows the empty view and hides the picture and share icon, and code
 * 3 opens the login screen.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LetterAdmissionActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Taps the WeChat friend choice until the picture has been fetched in the background and the
     * share goes on to WeChat; returns that toast.
     */
    static String shareOnceThePictureIsReady(View dialog, int friendId) {
        // The lambda may only capture effectively final locals, so the latest toast is carried out
        // through a one-element array.
        final String[] toast = new String[1];
        Screens.idleUntil(() -> {
            dialog.findViewById(friendId).performClick();
            toast[0] = Screens.lastToast();
            // While the picture is still being fetched, each tap only toasts 正在生成图片, so the loop
            // taps until some other toast shows.
            return !"正在生成图片".equals(toast[0]);
        });
        return toast[0];
    }

    @Test
    public void showsMyAdmissionLetterAndSavesIt() {
        LetterAdmissionActivity activity = Screens.launch(LetterAdmissionActivity.class);

        assertEquals("accid=1001", server.last("/api/Study/S074").query);
        assertTrue(activity.findViewById(R.id.iv_letter_admission).isShown());
        assertFalse(activity.findViewById(R.id.tv_no_letter_admission).isShown());
        Screens.click(activity.findViewById(R.id.iv_share_letter_admission));
        View dialog = Screens.dialog();

        // The picture at the fixture's address cannot be fetched for sharing here.
        Screens.click(dialog.findViewById(R.id.tv_wx_friend_share_letter_admission_dialog));
        assertEquals("正在生成图片", Screens.lastToast());

        Screens.click(dialog.findViewById(R.id.tv_save_share_letter_admission_dialog));
        assertEquals("GET", server.last("/img/certificate.png").method);
        assertTrue(Screens.lastToast(), Screens.lastToast().startsWith("图片保存成功,保存在"));
        // Saving also broadcasts a media-scanner request so the saved file can be found.
        assertEquals(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                CertificateListActivityTest.lastBroadcast().getAction());
    }

    @Test
    public void theFetchedPictureIsSharedToWeChat() {
        // Here the letter address points at an image this server serves, so the background fetch
        // succeeds.
        server.put("/api/Study/S074", "{\"code\":0,\"message\":\"ok\",\"data\":{\"admissionNoticeUrl\":\""
                + server.url() + "/img/certificate.png\"}}");
        LetterAdmissionActivity activity = Screens.launch(LetterAdmissionActivity.class);
        Screens.click(activity.findViewById(R.id.iv_share_letter_admission));

        // No WeChat is installed, so once the picture is ready the square share stops at the
        // upgrade toast.
        assertEquals("当前微信版本不支持分享,请先升级微信",
                shareOnceThePictureIsReady(Screens.dialog(), R.id.tv_wx_square_share_letter_admission_dialog));
    }

    @Test
    public void withoutALetterTheEmptyViewShowsAndNothingCanBeShared() {
        // An empty admissionNoticeUrl counts as having no letter.
        server.put("/api/Study/S074", "{\"code\":0,\"message\":\"ok\",\"data\":{\"admissionNoticeUrl\":\"\"}}");
        LetterAdmissionActivity activity = Screens.launch(LetterAdmissionActivity.class);
        assertTrue(activity.findViewById(R.id.tv_no_letter_admission).isShown());
        assertFalse(activity.findViewById(R.id.iv_letter_admission).isShown());
        assertFalse(activity.findViewById(R.id.iv_share_letter_admission).isShown());
    }

    @Test
    public void anExpiredLoginGoesBackToLogin() {
        server.put("/api/Study/S074", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        LetterAdmissionActivity activity = Screens.launch(LetterAdmissionActivity.class);
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }
}

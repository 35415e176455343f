/*
 * Robolectric tests for StudentCardActivity, run against the StandInServer from Screens.server()
 * after Screens.login(). Each test may first replace the answer for /api/Study/SE01 with
 * server.put. It then launches the activity and checks three things: which views show, what the
 * request carried, and which toast or next activity follows. What SE01 returns as data decides
 * whether the card image or the no-card text shows, and whether the share entry is offered.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class StudentCardActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // setUp runs before every test, so each one starts with the server in hand and logged in;
        // requests then carry the "test-token" asserted below.
        server = Screens.server();
        Screens.login();
    }

    @Test
    public void showsMyStudentCardAndSavesIt() {
        StudentCardActivity activity = Screens.launch(StudentCardActivity.class);

        // No put for SE01 here, so the server's default answer is used; it must yield a card, as
        // the visibility checks require.
        assertEquals("test-token", server.last("/api/Study/SE01").token);
        assertTrue(activity.findViewById(R.id.iv_student_card).isShown());
        assertFalse(activity.findViewById(R.id.tv_no_student_card).isShown());
        Screens.click(activity.findViewById(R.id.tv_share_student_card));
        View dialog = Screens.dialog();

        Screens.click(dialog.findViewById(R.id.tv_wx_square_share_letter_admission_dialog));
        // Choosing a share target first toasts that the picture is being made. Saving is then
        // tried on the same dialog, and its toast must start with the saved-to prefix followed by
        // a location.
        assertEquals("正在生成图片", Screens.lastToast());
        Screens.click(dialog.findViewById(R.id.tv_save_share_letter_admission_dialog));
        assertTrue(Screens.lastToast(), Screens.lastToast().startsWith("图片保存成功,保存在"));
    }

    @Test
    public void theFetchedCardIsSharedToWeChat() {
        // The data field is an image URL on the server itself, so the picture can be fetched
        // before sharing.
        server.put("/api/Study/SE01", "{\"code\":0,\"message\":\"ok\",\"data\":\"" + server.url() + "/img/certificate.png\"}");
        StudentCardActivity activity = Screens.launch(StudentCardActivity.class);
        Screens.click(activity.findViewById(R.id.tv_share_student_card));

        // The helper from LetterAdmissionActivityTest takes the open dialog and the friend target
        // id; its result must be the toast for a WeChat version that cannot share.
        assertEquals("当前微信版本不支持分享,请先升级微信", LetterAdmissionActivityTest.shareOnceThePictureIsReady(
                Screens.dialog(), R.id.tv_wx_friend_share_letter_admission_dialog));
    }

    @Test
    public void withoutACardItSaysSoAndOffersNoShare() {
        // An empty data string counts as having no card: the no-card text shows and the share
        // entry hides.
        server.put("/api/Study/SE01", "{\"code\":0,\"message\":\"ok\",\"data\":\"\"}");
        StudentCardActivity activity = Screens.launch(StudentCardActivity.class);
        assertEquals("暂无学生证", ((TextView) activity.findViewById(R.id.tv_no_student_card)).getText().toString());
        assertTrue(activity.findViewById(R.id.tv_no_student_card).isShown());
        assertFalse(activity.findViewById(R.id.tv_share_student_card).isShown());
    }

    @Test
    public void aServerErrorOffersNoShareAndAnExpiredLoginGoesBackToLogin() {
        // A 500 with an empty body must still leave the share entry hidden; a code 3 reply on the
        // next launch sends the user to LoginActivity.
        server.put("/api/Study/SE01", 500, "");
        StudentCardActivity activity = Screens.launch(StudentCardActivity.class);
        assertFalse(activity.findViewById(R.id.tv_share_student_card).isShown());

        server.put("/api/Study/SE01", "{\"code\":3,\"message\":\"登录已过期\",\"data\":null}");
        activity = Screens.launch(StudentCardActivity.class);
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }
}

/*
 * Checks the retest reminder. It shows the earlier score from the intent without sending any
 * request, and its retest button opens the training exam list with the tag and that score as
 * highScore. The certificate button opens a dialog that downloads the image with a GET to save it
 * and checks the WeChat version before sharing. With no certificate URL the button only asks the
 * user to wait.
 */
package com.mimevia.pttlearn.ui.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
public class ReTestTipActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** Opens the reminder as a topic page does for a passed exam. */
    private ReTestTipActivity open(String certificateUrl) {
        // The score is a double extra, so it reads back and shows as 85.0.
        return Screens.launch(ReTestTipActivity.class, new Intent().putExtra("tagId", "31")
                .putExtra("tagName", "精益生产").putExtra("score", 85.0).putExtra("certificateUrl", certificateUrl));
    }

    @Test
    public void showsTheEarlierScoreAndStartsTheRetestWithItAsTheBest() {
        ReTestTipActivity activity = open("http://127.0.0.1/img/certificate.png");
        assertEquals("85.0", ((TextView) activity.findViewById(R.id.tv_test_score)).getText().toString());
        // The reminder asks the backend nothing.
        assertTrue(server.requests().toString(), server.requests().isEmpty());

        Screens.click(activity.findViewById(R.id.btn_retest));
        Intent retest = Screens.started(activity);
        assertEquals(TestListTrainingActivity.class.getName(), retest.getComponent().getClassName());
        assertEquals("31", retest.getStringExtra("tagId"));
        assertEquals("精益生产", retest.getStringExtra("tagName"));
        // Compared with zero tolerance; with 0 as the default, an absent highScore fails the
        // check.
        assertEquals(85.0, retest.getDoubleExtra("highScore", 0), 0);
    }

    @Test
    public void theCertificateIsSavedAndShared() {
        ReTestTipActivity activity = open("http://127.0.0.1/img/certificate.png");
        Screens.click(activity.findViewById(R.id.btn_watch_certificate));
        View dialog = Screens.dialog();

        Screens.click(dialog.findViewById(R.id.tv_save_certificate_dialog));
        // Saving fetches the image from the URL given at launch, and the server records that
        // request as a GET.
        assertEquals("GET", server.last("/img/certificate.png").method);
        assertTrue(Screens.lastToast(), Screens.lastToast().startsWith("图片保存成功,保存在"));
        Screens.click(dialog.findViewById(R.id.tv_wx_friend_certificate_dialog));
        // Sharing stops at the WeChat version check, so only the upgrade message appears.
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
    }

    @Test
    public void withoutACertificateItAsksToWait() {
        ReTestTipActivity activity = open(null);
        Screens.click(activity.findViewById(R.id.btn_watch_certificate));
        assertEquals("正在加载证书,请稍后", Screens.lastToast());
    }
}

/*
 * Runs the older detail screen against the same endpoints as the newer one, reusing that test's
 * path constants. It is opened with only a tagId, and the tests show the subject's name taken from
 * the first chapter of the detail answer, then carried into buying and the retest tip. Sharing
 * fetches a poster image, shows it in a share dialog, and saves it to a file announced to the
 * media scanner. The member-level, exam and failed-detail cases mirror the newer screen.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.test.ReTestTipActivity;
import com.mimevia.pttlearn.ui.activity.vip.BuySpecialActivity;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.dialog.ShareCourseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SpecialSubjectDetailOldActivityTest {
    private static final String SHARE = "/api/Study/TagShareGenerateLink";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * No tagName extra, so the name must come from the detail answer.
     */
    private SpecialSubjectDetailOldActivity open() {
        return Screens.launch(SpecialSubjectDetailOldActivity.class, new Intent().putExtra("tagId", "21"));
    }

    @Test
    public void takesTheNameFromTheFirstChapterAndBuyingCarriesIt() {
        SpecialSubjectDetailOldActivity activity = open();

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("120人加入学习"));
        // The first chapter's name and its update count come from the default detail payload.
        assertTrue(texts, texts.contains("母猪精细化管理\n已更新1讲"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_buy_vip_or_course_special).getVisibility());
        assertEquals("PttAccountId=1001", server.last(SpecialSubjectDetailNewActivityTest.VIP).query);

        Screens.click(activity, "buy course special");
        Intent buy = Screens.assertStarted(activity, BuySpecialActivity.class);
        assertEquals("21", buy.getStringExtra("tagId"));
        assertEquals("99", buy.getStringExtra("amount"));
        assertEquals("母猪精细化管理", buy.getStringExtra("name"));
        assertEquals("special", buy.getStringExtra("from"));
        Screens.click(activity, "buy vip for free course special");
        Screens.assertStarted(activity, VipRightsActivity.class);
    }

    @Test
    public void aMemberOfLevelOneSeesNoBuyBar() {
        // Level 1 hides the bar and skips both member lookups, as on the newer screen.
        SPUtils.putInt(MyApplication.getContext(), "MEMBER_LEVEL", 1);
        SpecialSubjectDetailOldActivity activity = open();

        assertEquals(View.GONE, activity.findViewById(R.id.llt_buy_vip_or_course_special).getVisibility());
        assertTrue(server.requests(SpecialSubjectDetailNewActivityTest.VIP).isEmpty());
        assertTrue(server.requests(SpecialSubjectDetailNewActivityTest.FREE).isEmpty());
    }

    @Test
    public void thePosterIsFetchedShownSavedAndWeChatWithoutShareSupportIsToldToUpgrade() {
        // The poster is served by this same test server, so the download reaches a known file.
        String poster = server.url() + "/img/poster.png";
        server.put(SHARE, Screens.ok("\"" + poster + "\""));
        SpecialSubjectDetailOldActivity activity = open();

        Screens.click(activity.findViewById(R.id.iv_share_silk_bag));
        assertEquals("tagId=21&level=2", server.last(SHARE).query);
        // The poster arrives asynchronously. Waiting until the latest dialog is the
        // ShareCourseDialog avoids reading the earlier dialog.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareCourseDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        Screens.click(dialog.findViewById(R.id.tv_wx_friend_share_course_dialog));
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());

        Screens.click(dialog.findViewById(R.id.tv_save_share_course_dialog));
        // The save toast ends with the file path, so cutting off the fixed prefix yields the saved
        // file.
        File saved = new File(Screens.lastToast().substring("图片保存成功,保存在".length()));
        assertEquals(73, saved.length());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Saving ends with a media-scan broadcast for the new image; only the last broadcast is
        // checked.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(broadcasts.size() - 1).getAction());
    }

    @Test
    public void aFinishedSubjectWithACertificateGoesToTheRetestTip() {
        // All three answers must be in place before launch, because exams and the certificate load
        // as the screen opens and completion is checked on tap.
        server.put(SpecialSubjectDetailNewActivityTest.EXAMS, Screens.ok("[{\"Tp_Id\":88}]"));
        server.put(SpecialSubjectDetailNewActivityTest.CERTIFICATE,
                Screens.ok("{\"score\":80,\"certificateUrl\":\"http://127.0.0.1/cert/88.png\"}"));
        server.put(SpecialSubjectDetailNewActivityTest.COMPLETION, Screens.ok("\"1\""));
        SpecialSubjectDetailOldActivity activity = open();

        Screens.click(activity, "test training");
        Intent retest = Screens.assertStarted(activity, ReTestTipActivity.class);
        // The integer score 80 in the answer arrives as a double extra.
        assertEquals(80, retest.getDoubleExtra("score", 0), 0);
        assertEquals("母猪精细化管理", retest.getStringExtra("tagName"));
    }

    @Test
    public void aFailedDetailRequestLeavesTheTabsEmpty() {
        // Unlike in the newer screen's test, only the empty pager is checked here.
        server.put(SpecialSubjectDetailNewActivityTest.DETAIL, 500, "");
        SpecialSubjectDetailOldActivity activity = open();

        assertNull(((ViewPager) activity.findViewById(R.id.vp_special_subject)).getAdapter());
    }
}

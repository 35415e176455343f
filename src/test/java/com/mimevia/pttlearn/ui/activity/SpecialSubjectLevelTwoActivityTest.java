/*
 * Tests the second-level category screen, which loads one category by tagId and lists its
 * sub-subjects. A tapped row opens the newer detail screen with the sub-subject's id. Sharing
 * fetches a link once and reuses it on later taps. A refused link toasts its message, and an
 * expired login on that request sends the user to login.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SpecialSubjectLevelTwoActivityTest {
    private static final String LIST = "/api/Study/GetSpecialMerchandise2List";
    private static final String SHARE = "/api/Study/TagShareGenerateLink";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Every test starts from this category answer, which has one sub-subject with id 31, so
        // row 0 is the only row.
        server.put(LIST, Screens.ok("{\"tagLogo\":\"\",\"tagName\":\"母猪管理\",\"studyNumber\":\"120\",\"score\":\"4.5\","
                + "\"lstInfo\":[{\"tagId\":\"31\",\"tagName\":\"分娩舍管理\",\"tagIntro\":\"产房七步\",\"studyNumber\":\"40\",\"score\":\"4.8\"}]}"));
    }

    private SpecialSubjectLevelTwoActivity open() {
        return Screens.launch(SpecialSubjectLevelTwoActivity.class, new Intent().putExtra("tagId", "21"));
    }

    @Test
    public void showsTheCategoryAndOpensATappedSubSubject() {
        SpecialSubjectLevelTwoActivity activity = open();

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("120人加入学习"));
        assertTrue(texts, texts.contains("4.5"));
        // Row texts appear in layout order: study count, name, intro, score.
        assertTrue(texts, texts.contains("40人次学习\n分娩舍管理\n产房七步\n4.8"));
        assertEquals("tagId=21", server.last(LIST).query);
        assertEquals("test-token", server.last(LIST).token);

        Screens.tapRow((RecyclerView) activity.findViewById(R.id.rv_special_subject_level_two), 0);
        Intent detail = Screens.assertStarted(activity, SpecialSubjectDetailNewActivity.class);
        assertEquals("31", detail.getStringExtra("tagId"));
    }

    @Test
    public void shareFetchesTheLinkOnceAndWeChatWithoutShareSupportIsToldToUpgrade() {
        server.put(SHARE, Screens.ok("\"http://127.0.0.1/share/21\""));
        SpecialSubjectLevelTwoActivity activity = open();

        Screens.click(activity.findViewById(R.id.iv_share_silk_bag));
        assertEquals("tagId=21&level=2", server.last(SHARE).query);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No WeChat app here: the SDK reports no share support and the code's own branch answers.
        Screens.click(dialog.findViewById(R.id.tv_wx_friend_share_type_select_dialog));
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        assertTrue(dialog.isShowing());

        // After dismissing, a second tap shows a dialog again without a second request, so the
        // link from the first fetch is reused.
        dialog.dismiss();
        Screens.click(activity.findViewById(R.id.iv_share_silk_bag));
        assertEquals(1, server.requests(SHARE).size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefusedShareLinkShowsTheMessageAndAnExpiredLoginGoesToLogin() {
        // Code 1 toasts the message and leaves the user on the screen, and the next tap requests
        // the link again.
        server.put(SHARE, Screens.answer(1, "专题不可分享"));
        SpecialSubjectLevelTwoActivity activity = open();
        Screens.click(activity.findViewById(R.id.iv_share_silk_bag));
        assertEquals("专题不可分享", Screens.lastToast());

        // Code 3 on the share request sends the user to login.
        server.put(SHARE, Screens.answer(3, "请重新登录"));
        Screens.click(activity.findViewById(R.id.iv_share_silk_bag));
        Screens.assertSentToLogin(activity);
    }
}

/*
 * Checks the two invitation leaderboards, overall and per course, against the local server. Each
 * test launches a board with a merchandiseId extra and checks the board's request and that my row
 * comes first. It then taps "invite now", which fetches the course poster from S046 and opens
 * ShareCourseDialog, and tries the dialog's WeChat and save choices. MyApplication.shareType is
 * static and outlives a test, so setUp resets it to empty. This lets the check that a WeChat share
 * sets it to "course" prove something.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.view.dialog.ShareCourseDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The invitation leaderboards, overall (InviteRankActivity) and for one course
 * (CourseInviteRankActivity): my row first, and "invite now" sharing the course poster.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteRankActivitiesTest {
    private static final String S046 = "/api/Study/S046";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        MyApplication.shareType = "";
    }

    /**
     * Both boards read the course from the same merchandiseId extra, which the poster request then
     * carries as its query.
     */
    private static Intent course(int merchandiseId) {
        return new Intent().putExtra("merchandiseId", merchandiseId);
    }

    private void answerPoster() {
        // The poster's data is an absolute address on this same server, so saving it later causes
        // a GET for /img/certificate.png that the test can see.
        server.put(S046, "{\"code\":0,\"message\":\"ok\",\"data\":\"" + server.url() + "/img/certificate.png\"}");
    }

    /** Taps "invite now" and waits until the poster has been fetched and the share dialog is up. */
    private static View invite(Activity activity, int buttonId) {
        Screens.click(activity.findViewById(buttonId));
        // The poster is fetched before the dialog opens, so the dialog is awaited rather than read
        // at once.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareCourseDialog);
        return Screens.dialog();
    }

    @Test
    public void theOverallBoardShowsMyRowFirstAndSharesThePoster() {
        // With a current WeChat installed, the friend share starts an activity whose extras can be
        // rebuilt into a SendMessageToWX.Req.
        Screens.installWeChat(Screens.WECHAT_CURRENT);
        answerPoster();
        InviteRankActivity activity = Screens.launch(InviteRankActivity.class, course(7));
        assertEquals("test-token", server.last("/api/Study/S059").token);
        RecyclerView rank = activity.findViewById(R.id.rv_invite_rank);
        // Two rows with 张三 first: my row leads, then the rest of the board.
        assertEquals(2, rank.getAdapter().getItemCount());
        assertTrue(Screens.texts(rank.getChildAt(0)).contains("张三"));
        assertTrue(Screens.texts(rank.getChildAt(1)).contains("李四"));

        View dialog = invite(activity, R.id.btn_invite_right_now);
        assertEquals("merchandiseId=7", server.last(S046).query);
        Screens.click(dialog.findViewById(R.id.tv_wx_friend_share_course_dialog));
        assertEquals("course", MyApplication.shareType);
        // The started intent's extras are turned back into the request to check its scene (chat
        // session) and that an image was sent.
        SendMessageToWX.Req sent = new SendMessageToWX.Req(Screens.started(activity).getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, sent.scene);
        assertTrue(sent.message.mediaObject instanceof WXImageObject);

        Screens.click(dialog.findViewById(R.id.tv_save_share_course_dialog));
        assertEquals("GET", server.last("/img/certificate.png").method);
        assertTrue(Screens.lastToast(), Screens.lastToast().startsWith("图片保存成功,保存在"));
    }

    @Test
    public void theCourseBoardShowsMyRowFirstAndSavesTheInviteCard() {
        // WeChat is not installed in this test, so the square share ends in the upgrade toast and
        // starts nothing.
        answerPoster();
        CourseInviteRankActivity activity = Screens.launch(CourseInviteRankActivity.class, course(12));
        assertEquals("merchandiseId=12", server.last("/api/Study/S090").query);
        RecyclerView rank = activity.findViewById(R.id.rv_course_invite_rank);
        assertEquals(2, rank.getAdapter().getItemCount());
        assertTrue(Screens.texts(rank.getChildAt(0)).contains("张三"));
        assertTrue(Screens.texts(rank.getChildAt(1)).contains("王五"));

        View dialog = invite(activity, R.id.btn_course_invite_right_now);
        assertEquals("merchandiseId=12", server.last(S046).query);
        Screens.click(dialog.findViewById(R.id.tv_wx_square_share_course_dialog));
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        Screens.click(dialog.findViewById(R.id.tv_save_share_course_dialog));
        assertTrue(Screens.lastToast(), Screens.lastToast().startsWith("图片保存成功,保存在"));

        // The poster is fetched once; the next tap opens the dialog again at once.
        Screens.click(activity.findViewById(R.id.btn_course_invite_right_now));
        // One S046 request after two taps shows that the poster is kept once fetched and not
        // requested again.
        assertEquals(1, server.requests(S046).size());
    }

    @Test
    public void aRefusedPosterClosesTheProgressDialog() {
        // A refused poster leaves no dialog to share from. The progress dialog shown during the
        // fetch must still be dismissed, which is the last dialog checked here.
        server.put(S046, Screens.answer(1, "课程已下架"));
        InviteRankActivity activity = Screens.launch(InviteRankActivity.class, course(7));
        Screens.click(activity.findViewById(R.id.btn_invite_right_now));

        assertEquals("课程已下架", Screens.lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theServersMessageIsShownAndAnExpiredLoginGoesBackToLogin() {
        server.put(S046, Screens.answer(1, "课程已下架"));
        CourseInviteRankActivity activity = Screens.launch(CourseInviteRankActivity.class, course(12));
        Screens.click(activity.findViewById(R.id.btn_course_invite_right_now));
        assertEquals("课程已下架", Screens.lastToast());

        // An HTTP 500 for the overall board leaves its list without an adapter.
        server.put("/api/Study/S059", 500, "");
        InviteRankActivity overall = Screens.launch(InviteRankActivity.class, course(7));
        assertEquals(null, ((RecyclerView) overall.findViewById(R.id.rv_invite_rank)).getAdapter());

        // Code 3 sends the user to the login screen.
        server.put("/api/Study/S090", Screens.answer(3, "登录已过期"));
        Screens.assertSentToLogin(Screens.launch(CourseInviteRankActivity.class, course(12)));
        server.put("/api/Study/S059", Screens.answer(3, "登录已过期"));
        // The earlier expired answer cleared the stored login, so the user logs in again before
        // the overall board can meet its own code 3.
        Screens.login();
        Screens.assertSentToLogin(Screens.launch(InviteRankActivity.class, course(7)));
    }
}

/*
 * Checks the invite-poster screen: it fetches poster pictures into a banner, saves the poster on
 * screen to the phone, shares a poster to WeChat, and claims a year of VIP once an
 * "inviteSuccessGiveVip" event arrives. The claim goes to InviteSuerMember with the id of the
 * poster on screen. MyApplication.shareType is a static shared by all tests, so setUp clears it.
 * Each test also closes what it opened in tearDown. The last test covers no posters, a WeChat
 * version the screen refuses, and an expired login.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Invite posters: saved to the phone, shared to WeChat, and a year of VIP for a share. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendActivityTest {
    /**
     * The poster-list endpoint; tests replace its answer to control which pictures the banner
     * holds.
     */
    private static final String PICS = "/api/Study/InviteFriendsPicUrl";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // shareType is static, so a value set by an earlier test's share would otherwise pass the
        // shareType checks below.
        MyApplication.shareType = "";
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void showsThePostersSavesOneAndOpensTheRecords() {
        InviteFriendActivity activity = Screens.launch(InviteFriendActivity.class);
        assertEquals("test-token", server.last(PICS).token);
        // The default poster answer holds two posters; getRealCount counts them without any
        // looping pages the banner may add.
        assertEquals(2, ((Banner<?, ?>) activity.findViewById(R.id.banner_invite_friend)).getRealCount());

        Screens.click(activity.findViewById(R.id.rlt_save_to_phone));
        // Saving downloads the picture at the poster's url from the server before the toast
        // reports where it was stored.
        assertEquals("GET", server.last("/img/certificate.png").method);
        assertTrue(Screens.lastToast(), Screens.lastToast().startsWith("图片保存成功,保存在"));

        Screens.click(activity.findViewById(R.id.tv_invite_record));
        assertEquals(InviteRecordActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void eachPosterSavesAndClaimsItsOwnPicture() {
        // Two posters with different pictures, so each download shows which poster was saved.
        server.put(PICS, Screens.ok("[{\"id\":\"p1\",\"url\":\"http://127.0.0.1/img/certificate.png\"},"
                + "{\"id\":\"p2\",\"url\":\"http://127.0.0.1/img/poster.png\"}]"));
        InviteFriendActivity activity = Screens.launch(InviteFriendActivity.class);
        Banner<?, ?> banner = activity.findViewById(R.id.banner_invite_friend);

        Screens.click(activity.findViewById(R.id.rlt_save_to_phone));
        // Only the picture of the poster on screen, the first, is fetched.
        assertEquals(1, server.requests("/img/certificate.png").size());
        assertTrue(server.requests("/img/poster.png").isEmpty());

        // The user swipes on to the second and last poster.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        Screens.click(activity.findViewById(R.id.rlt_save_to_phone));
        assertEquals(1, server.requests("/img/poster.png").size());
        // The event string must equal what the claim listens for; the claim then uses the id of
        // the poster now on screen, p2.
        EventBus.getDefault().post("inviteSuccessGiveVip");
        Screens.settle();
        assertEquals("test-token", server.last("/api/Study/InviteSuerMember/p2").token);
    }

    @Test
    public void sharesThePosterAndASharedPosterEarnsAYearOfVip() {
        Screens.installWeChat(Screens.WECHAT_CURRENT);
        // The url is built from server.url() so the share's picture download reaches this test's
        // server.
        server.put(PICS, "{\"code\":0,\"message\":\"ok\",\"data\":[{\"id\":\"p1\",\"url\":\"" + server.url()
                + "/img/certificate.png\"}]}");
        InviteFriendActivity activity = Screens.launch(InviteFriendActivity.class);

        Screens.click(activity.findViewById(R.id.rlt_share_wx_friend));
        // Sharing first toasts that the image is being made; the test then idles until shareType
        // is set to "inviteFriend".
        assertEquals("正在生成分享图片,请稍等", Screens.lastToast());
        Screens.idleUntil(() -> "inviteFriend".equals(MyApplication.shareType));

        // WeChat reports the share back through WXEntryActivity.
        server.put("/api/Study/InviteSuerMember/p1", "{\"code\":0,\"message\":\"邀请成功，赠送一年会员\",\"data\":\"2025-10-01\"}");
        EventBus.getDefault().post("inviteSuccessGiveVip");
        Screens.settle();
        assertEquals("test-token", server.last("/api/Study/InviteSuerMember/p1").token);
        // The claim answer's message is shown in an AlertDialog, and its negative button closes
        // the screen.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(Screens.dialog()).contains("邀请成功，赠送一年会员"));
        Screens.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPostersOrANewWeChatNothingIsShared() {
        // With no posters, saving and sharing to friends each give their own waiting toast, and
        // nothing is downloaded or shared.
        server.put(PICS, 500, "");
        InviteFriendActivity activity = Screens.launch(InviteFriendActivity.class);
        Screens.click(activity.findViewById(R.id.rlt_save_to_phone));
        assertEquals("还没有获取到邀请图片，请稍等", Screens.lastToast());
        Screens.click(activity.findViewById(R.id.rlt_share_friend_square));
        assertEquals("正在加载图片，请稍后", Screens.lastToast());

        // A WeChat version the screen refuses: it toasts the upgrade message and shareType is
        // never set to "inviteFriend".
        Screens.installWeChat(0x21020000);
        server.put(PICS, "{\"code\":0,\"message\":\"ok\",\"data\":[{\"id\":\"p1\",\"url\":\"" + server.url()
                + "/img/certificate.png\"}]}");
        activity = Screens.launch(InviteFriendActivity.class);
        Screens.click(activity.findViewById(R.id.rlt_share_friend_square));
        Screens.idleUntil(() -> "当前微信版本不支持分享,请先升级微信".equals(Screens.lastToast()));
        assertFalse("inviteFriend".equals(MyApplication.shareType));

        // A code-3 answer to the poster list sends the user to login.
        server.put(PICS, Screens.answer(3, "登录已过期"));
        Screens.assertSentToLogin(Screens.launch(InviteFriendActivity.class));
    }
}

/*
 * Checks the year-of-membership invite screen: on launch it fetches an invite link, shares that
 * link to WeChat with a fixed title, shows it as a QR code for a friend in the same room, and
 * claims the reward when the "inviteShareGetOneYearVip" event comes back. The link's downloadId,
 * d42 in the default answer, is also the id the reward claim uses. shareType is static and is
 * cleared before each test. The last test covers a missing link, a WeChat version the screen
 * refuses, and a refused link request.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Invite friends for a year of membership: the invite link shared, shown as a QR code, and rewarded. */
@RunWith(RobolectricTestRunner.class)
public class InviteGetOneYearVipActivityTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        MyApplication.shareType = "";
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Turns the bitmap back into text with ZXing: the pixels are copied row by row (stride =
     * width) into an int array, wrapped as a luminance source, binarized and read as a QR code; if
     * no code is found, the reader throws and the test fails.
     */
    private static String decode(Bitmap code) throws Exception {
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void sharesTheInviteLinkAndAShareEarnsAYearOfVip() {
        Screens.installWeChat(Screens.WECHAT_CURRENT);
        InviteGetOneYearVipActivity activity = Screens.launch(InviteGetOneYearVipActivity.class);
        // The link is fetched on launch with the user's token.
        assertEquals("test-token", server.last("/api/Study/InviteUrl").token);

        Screens.click(activity.findViewById(R.id.tv_invite_friend_right_now));
        // Picking 微信好友 (WeChat friends) in the share dialog sets shareType to the same name as the
        // event used for the reward.
        Screens.click(Screens.dialog(), "微信好友");
        assertEquals("inviteShareGetOneYearVip", MyApplication.shareType);
        // Once a share has been sent, the choice dialog is dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The message sent to WeChat is rebuilt from the started Intent's extras, so its title and
        // link can be checked.
        SendMessageToWX.Req sent = new SendMessageToWX.Req(Screens.started(activity).getExtras());
        assertEquals("邀请您注册养猪学习院", sent.message.title);
        // The shared link is the one from the InviteUrl answer, including its downloadId d42.
        assertEquals("http://127.0.0.1/h5/register.html?downloadId=d42", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);

        // WeChat reports the share back through WXEntryActivity.
        server.put("/api/Study/InviteSuerMember/d42", "{\"code\":0,\"message\":\"邀请成功，赠送一年会员\",\"data\":\"2025-10-01\"}");
        EventBus.getDefault().post("inviteShareGetOneYearVip");
        Screens.settle();
        // The reward is claimed under d42, the downloadId taken from the link.
        assertEquals("test-token", server.last("/api/Study/InviteSuerMember/d42").token);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(Screens.dialog()).contains("邀请成功，赠送一年会员"));
        // As on the poster screen, the negative button of the reward dialog finishes the activity.
        Screens.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void faceToFaceShowsTheLinkAsAQrCode() throws Exception {
        InviteGetOneYearVipActivity activity = Screens.launch(InviteGetOneYearVipActivity.class);
        Screens.click(activity.findViewById(R.id.tv_invite_face_to_face));
        ImageView code = Screens.dialog().findViewById(R.id.iv_qr_code_face_to_face_invite_dialog);
        // The dialog's image must decode back to exactly the shared link.
        assertEquals("http://127.0.0.1/h5/register.html?downloadId=d42",
                decode(((BitmapDrawable) code.getDrawable()).getBitmap()));
    }

    @Test
    public void opensTheRecordsAndThePosters() {
        InviteGetOneYearVipActivity activity = Screens.launch(InviteGetOneYearVipActivity.class);
        Screens.click(activity.findViewById(R.id.tv_invite_record_invite_get_one_year_vip));
        assertEquals(InviteRecordActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        Screens.click(activity.findViewById(R.id.tv_send_invite_pic));
        assertEquals(InviteFriendActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void withoutTheLinkOrANewWeChatNothingIsShared() {
        // With the link request failed, the QR dialog is not shown; a waiting toast appears
        // instead.
        server.put("/api/Study/InviteUrl", 500, "");
        InviteGetOneYearVipActivity activity = Screens.launch(InviteGetOneYearVipActivity.class);
        Screens.click(activity.findViewById(R.id.tv_invite_face_to_face));
        assertEquals("正在获取分享的链接，请稍后", Screens.lastToast());

        Screens.installWeChat(0x21020000);
        Screens.click(activity.findViewById(R.id.tv_invite_friend_right_now));
        Screens.click(Screens.dialog(), "朋友圈");
        // The choice dialog stays open after a refusal, so the user can still pick again or
        // cancel.
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // A code-1 answer's message is toasted on launch.
        server.put("/api/Study/InviteUrl", Screens.answer(1, "活动已结束"));
        Screens.launch(InviteGetOneYearVipActivity.class);
        assertEquals("活动已结束", Screens.lastToast());
    }
}

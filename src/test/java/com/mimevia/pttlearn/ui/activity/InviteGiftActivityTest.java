/*
 * Checks the invite-gift web page: it loads with the user's token in the query. Through its JS
 * bridge the page hands over the share text and opens the poster screen, and a share sends that
 * text to WeChat. Share data only exists after the page calls hello, so the share in the first
 * test comes after that call.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The invite-for-gifts H5 page: the page with the user's token, its JS bridge, and its share. */
@RunWith(RobolectricTestRunner.class)
public class InviteGiftActivityTest {

    @Before
    public void setUp() {
        Screens.server();
        Screens.login();
        // shareType is static and would otherwise keep a value set by another test.
        MyApplication.shareType = "";
    }

    @Test
    public void loadsThePageAndSharesWhatThePageGave() {
        Screens.installWeChat(Screens.WECHAT_CURRENT);
        InviteGiftActivity activity = Screens.launch(InviteGiftActivity.class);
        // The user's token is added to the page's url as a query parameter.
        assertEquals("https://learn.example/h5/activity/invite/index.html?token=test-token", Screens.web(activity).getLastLoadedUrl());

        // The bridge object the activity hands to the WebView; calling it directly stands for the
        // page's script.
        InviteGiftActivity.AndroidtoJs page = Screens.bridge(activity);
        // hello hands over a JSON object whose desc and shlTitle become the WeChat message's
        // description and title.
        page.hello("{\"desc\":\"邀请好友得好礼\",\"imgUrl\":\"\",\"shlTitle\":\"邀请有礼\"}");
        Screens.click(activity.findViewById(R.id.iv_share_invite_gift));
        Screens.click(Screens.dialog(), "朋友圈");
        assertEquals("inviteShare", MyApplication.shareType);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SendMessageToWX.Req sent = new SendMessageToWX.Req(Screens.started(activity).getExtras());
        // Picking 朋友圈 sends to the Timeline scene, not to a single chat.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.scene);
        assertEquals("邀请有礼", sent.message.title);
        assertEquals("邀请好友得好礼", sent.message.description);
        // The shared link is plain http and has no token query, unlike the page that was loaded.
        assertEquals("http://learn.example/h5/activity/invite/index.html", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);

        // info opens the poster screen; an empty argument is enough.
        page.info("");
        assertEquals(InviteFriendActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        Screens.click(activity.findViewById(R.id.iv_back_invite_gift));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anOldWeChatCannotShare() {
        Screens.installWeChat(0x21020000);
        InviteGiftActivity activity = Screens.launch(InviteGiftActivity.class);
        Screens.click(activity.findViewById(R.id.iv_share_invite_gift));
        Screens.click(Screens.dialog(), "微信好友");
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        // With a refused WeChat version, the toast appears and the choice dialog stays open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

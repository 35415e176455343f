/*
 * Checks the invite-new-members campaign screen. On launch it logs in to the shop with the user's
 * token and saves the shop token and the withdraw phone. It then picks a campaign and lists its
 * invitees: the latest one from Last, or the one from Detail when a bannerId is given. Sharing
 * asks the Share endpoint for a logId and puts it in the WeChat link. The failure tests show that
 * each refused step stops the steps after it.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;

/** The invite-new-members campaign: the shop login, the campaign's invitees, and its invite link. */
@RunWith(RobolectricTestRunner.class)
public class InviteNewActivityTest {
    /**
     * The shop login path ends with the user's token; InviteNewHelpActivityTest reuses this
     * constant.
     */
    static final String LOGIN = "/seller/AccountMobile/Login/test-token";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // The default shop login answer gives the shop token and the withdraw phone that launch
        // stores.
        server.put(LOGIN, "{\"code\":0,\"message\":\"ok\",\"data\":{\"token\":\"st-1\",\"cashOutPhone\":\"13800000000\"}}");
        MyApplication.shareType = "";
    }

    private static String summary(InviteNewActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_invite_count_and_to_vip_count)).getText().toString();
    }

    @Test
    public void logsInToTheShopAndShowsTheLatestCampaignsInvitees() {
        InviteNewActivity activity = Screens.launch(InviteNewActivity.class);

        List<String> asked = server.requests().stream().map(r -> r.path).collect(Collectors.toList());
        // The shop login must be the first request, before any campaign call.
        assertEquals(0, asked.indexOf(LOGIN));
        // Invitees needs the campaign id, so Last has to be asked before it.
        assertTrue(asked.indexOf("/api/Invite2Member/Last") < asked.indexOf("/api/Invite2Member/Invitees"));
        // The shop token is stored with the "Bearer " prefix added, ready for use as a header
        // value.
        assertEquals("Bearer st-1", SPUtils.getString(activity, "STORE_TOKEN", ""));
        assertEquals("13800000000", SPUtils.getString(activity, "WITHDRAW_PHONE", ""));
        // The campaign id inv-9 from Last's answer is the id used for Invitees.
        assertEquals("id=inv-9", server.last("/api/Invite2Member/Invitees").query);
        assertEquals("共邀请3人，其中1人成为会员", summary(activity));
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.rv_invited_person)).getAdapter().getItemCount());

        Screens.click(activity.findViewById(R.id.tv_watch_invite_record));
        assertEquals(InviteNewRecordActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
    }

    @Test
    public void aCampaignFromABannerIsShownByItsId() {
        // With a bannerId, Detail is asked by that id, and its campaign id inv-5 drives Invitees;
        // Last is never asked.
        InviteNewActivity activity = Screens.launch(InviteNewActivity.class, new Intent().putExtra("bannerId", "b5"));
        assertEquals("id=b5", server.last("/api/Invite2Member/Detail").query);
        assertEquals("id=inv-5", server.last("/api/Invite2Member/Invitees").query);
        assertTrue(server.requests("/api/Invite2Member/Last").isEmpty());
        assertEquals("共邀请3人，其中1人成为会员", summary(activity));
    }

    @Test
    public void sharesTheCampaignLinkToWeChat() {
        Screens.installWeChat(Screens.WECHAT_CURRENT);
        InviteNewActivity activity = Screens.launch(InviteNewActivity.class);
        Screens.click(activity.findViewById(R.id.tv_invite_friend_new));
        // The share request carries the current campaign's id in a JSON body.
        assertEquals("{\"inviteId\":\"inv-9\"}", server.last("/api/Invite2Member/Share").body);

        Screens.click(Screens.dialog(), "微信好友");
        assertEquals("inviteNew", MyApplication.shareType);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        SendMessageToWX.Req sent = new SendMessageToWX.Req(Screens.started(activity).getExtras());
        assertEquals("邀请好友", sent.message.title);
        // The link ends with the logId log-1 from the Share answer.
        assertEquals("http://share.example/H5/laxin?logId=log-1", ((WXWebpageObject) sent.message.mediaObject).webpageUrl);
    }

    @Test
    public void withNoCurrentCampaignNoInviteesAreAskedFor() {
        // A success answer with no data means there is no current campaign: no invitee request is
        // made and the summary stays blank.
        server.put("/api/Invite2Member/Last", Screens.answer(0, "ok"));
        InviteNewActivity activity = Screens.launch(InviteNewActivity.class);

        assertTrue(server.requests("/api/Invite2Member/Invitees").isEmpty());
        assertEquals("", summary(activity));
    }

    @Test
    public void theServersRefusalsAreShown() {
        // A refused Share answer is toasted before any choice dialog appears.
        server.put("/api/Invite2Member/Share", Screens.answer(1, "活动已结束"));
        Screens.installWeChat(0x21020000);
        InviteNewActivity activity = Screens.launch(InviteNewActivity.class);
        Screens.click(activity.findViewById(R.id.tv_invite_friend_new));
        assertEquals("活动已结束", Screens.lastToast());

        server.put("/api/Invite2Member/Share", "{\"code\":0,\"message\":\"ok\",\"data\":\"log-2\"}");
        Screens.click(activity.findViewById(R.id.tv_invite_friend_new));
        Screens.click(Screens.dialog(), "朋友圈");
        // Share now succeeds, but the refused WeChat version stops the send at the toast.
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());

        server.put("/api/Invite2Member/Last", Screens.answer(1, "暂无拉新活动"));
        activity = Screens.launch(InviteNewActivity.class);
        assertEquals("暂无拉新活动", Screens.lastToast());
        // Still one Invitees request, from the first launch: a refused Last stops the second
        // launch before it.
        assertEquals(1, server.requests("/api/Invite2Member/Invitees").size());
        assertEquals("", summary(activity));

        server.put(LOGIN, Screens.answer(1, "商户不存在"));
        Screens.launch(InviteNewActivity.class);
        assertEquals("商户不存在", Screens.lastToast());
        // Two Last requests, from the first two launches; the refused shop login stopped the third
        // before Last.
        assertEquals(2, server.requests("/api/Invite2Member/Last").size());
    }
}

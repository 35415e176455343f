/*
 * Tests VipRightsActivity against two answers registered in setUp: the member state from
 * /api/Member/MemberInfoNoToken and the user's profile from /api/Study/S023. The page shows a
 * banner of three cards, positions 0 to 2, and the selected card sets the rights text read from
 * tv_rights_six. tapCard selects a card and returns the intent its tap started, or null. Tests
 * change the member answer before an open, or before posting the purchase event, to cover the
 * member levels, reloading and failures.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.vip.VipZoneActivity;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.StandInServer;

/** The VIP rights page: the user's level and the silver / gold / black-diamond cards. */
@RunWith(RobolectricTestRunner.class)
public class VipRightsActivityTest {
    private static final String VIP = "/api/Member/MemberInfoNoToken";
    private static final String INFO = "/api/Study/S023";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        server.put(VIP, vip(0, 0));
        server.put(INFO, "{\"code\":0,\"message\":\"ok\",\"data\":{\"accId\":\"1001\",\"ac_Name\":\"张三\",\"ac_Photo\":\"\"}}");
    }

    /**
     * Builds a member answer with state and memberLevel set separately. The tests use (0, 0) for a
     * non-member, (1, 1) for black diamond and (2, 2) for gold.
     */
    private static String vip(int state, int level) {
        return "{\"code\":0,\"message\":\"ok\",\"data\":{\"state\":" + state + ",\"showState\":0,\"memberLevel\":" + level
                + ",\"jumpCard\":0,\"firstUrl\":\"http://127.0.0.1/vip\",\"memberEndDate\":\"\",\"homeMemberInfo\":{\"url\":\"\"}}}";
    }

    /** As MineFragment starts it. */
    private static VipRightsActivity open(int memberLevel) {
        return Screens.launch(VipRightsActivity.class, new Intent().putExtra("memberLevel", memberLevel));
    }

    /** Swipes to the card and taps it. */
    private static Intent tapCard(VipRightsActivity activity, int position) {
        Banner banner = activity.findViewById(R.id.banner_vip_rights);
        banner.setCurrentItem(position, false);
        // Idling the main looper for 50 ms lets the jump, made without animation, settle so that
        // the page at that position can be found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View card = Screens.bannerPage(banner, position);
        assertNotNull("card " + position, card);
        Screens.click(card);
        return Screens.started(activity);
    }

    @Test
    public void showsTheLevelAndOpensWhatEachCardOffers() {
        VipRightsActivity activity = open(0);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("您还不是会员，开通尊享各项权益") && texts.contains("张三"));
        assertEquals("PttAccountId=1001", server.last(VIP).query);
        // The member request is keyed by the query PttAccountId=1001 and sent without a token,
        // while the profile request carries it.
        assertNull(server.last(VIP).token);
        assertEquals("test-token", server.last(INFO).token);

        // Card 0 opens the VIP zone on its e-book page and card 1 on its default page. Card 2
        // opens the black-diamond purchase.
        Intent ebooks = tapCard(activity, 0);
        assertEquals(VipZoneActivity.class.getName(), ebooks.getComponent().getClassName());
        assertEquals("ebook", ebooks.getStringExtra("page"));
        Intent zone = tapCard(activity, 1);
        assertEquals(VipZoneActivity.class.getName(), zone.getComponent().getClassName());
        assertNull(zone.getStringExtra("page"));
        assertEquals(BuyBlackVipActivity.class.getName(), tapCard(activity, 2).getComponent().getClassName());
    }

    private static String rights(VipRightsActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_rights_six)).getText().toString();
    }

    @Test
    public void swipingToACardShowsThatLevelsRights() {
        VipRightsActivity activity = open(0);
        Banner banner = activity.findViewById(R.id.banner_vip_rights);
        // Stepping one card at a time from the start changes the rights text: first to gold, then
        // to black diamond, which also shows the black card's income tip.
        banner.setCurrentItem(banner.getCurrentItem() + 1);
        Screens.settle();
        assertEquals("黄金会员享受新产品的二级优先体验权益！", rights(activity));
        banner.setCurrentItem(banner.getCurrentItem() + 1);
        Screens.settle();
        assertEquals("黑钻会员享受新产品的一级优先体验权益！", rights(activity));
        assertTrue(((TextView) activity.findViewById(R.id.tv_income_vip_tip)).getText().toString().startsWith("购买1500元黑钻年卡"));
    }

    @Test
    public void aBlackDiamondMemberStartsOnHisCardAndHasNothingToBuy() {
        // At memberLevel 1 the page opens on the black-diamond rights, and tapping the black card
        // starts nothing. At level 2 it opens on the gold rights, and the black card still leads
        // to purchase.
        server.put(VIP, vip(1, 1));
        VipRightsActivity activity = open(1);
        assertTrue(Screens.texts(activity).contains("您是黑钻会员"));
        assertEquals("黑钻会员享受新产品的一级优先体验权益！", rights(activity));
        assertNull(tapCard(activity, 2));

        server.put(VIP, vip(2, 2));
        VipRightsActivity gold = open(2);
        assertTrue(Screens.texts(gold).contains("您是黄金会员,升级享受更多权益"));
        assertEquals("黄金会员享受新产品的二级优先体验权益！", rights(gold));
        assertEquals(BuyBlackVipActivity.class.getName(), tapCard(gold, 2).getComponent().getClassName());
    }

    @Test
    public void aBlackDiamondPurchaseRefreshesTheLevel() {
        // The level text follows the member answer (state 0 here), not the memberLevel extra of 3.
        // Posting the string "blackVipBuySuccess" on the default EventBus makes the page fetch the
        // answer again, now (1, 1).
        VipRightsActivity activity = open(3);
        assertTrue(Screens.texts(activity).contains("您还不是会员，开通尊享各项权益"));
        server.put(VIP, vip(1, 1));
        EventBus.getDefault().post("blackVipBuySuccess");
        Screens.settle();
        assertTrue(Screens.texts(activity).contains("您是黑钻会员"));
    }

    @Test
    public void theBlackCardWaitsForTheVipStateAndRefusalsAreShown() {
        // With no member state loaded, as after an HTTP 500, the black card only toasts a loading
        // message. A refused answer leaves the card starting nothing as well.
        server.put(VIP, 500, "");
        VipRightsActivity activity = open(0);
        assertNull(tapCard(activity, 2));
        assertEquals("正在加载数据,请稍后", Screens.lastToast());

        server.put(VIP, "{\"code\":1,\"message\":\"账号不存在\",\"data\":null}");
        VipRightsActivity refused = open(0);
        assertEquals("账号不存在", Screens.lastToast());
        assertNull(tapCard(refused, 2));

        server.put(VIP, vip(0, 0));
        // A refused profile answer is toasted, and the user's name never appears.
        server.put(INFO, "{\"code\":2,\"message\":\"资料读取失败\",\"data\":null}");
        VipRightsActivity noInfo = open(0);
        assertEquals("资料读取失败", Screens.lastToast());
        assertFalse(Screens.texts(noInfo).contains("张三"));
    }
}

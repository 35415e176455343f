/*
 * Tests the company topic detail screen opened from the camp. The screen GETs the detail by tagId.
 * Only when the topic is paid, not bought and the user is not a VIP does it also request member
 * info, which decides what the VIP button does. The buy bar and the schedule tab's isFree argument
 * follow isBuy, allPrice and the stored IS_VIP flag. The tests also cover the three tabs, fetching
 * a missing name, a share link fetched once and then reused, and refused, expired or failed
 * answers.
 */
package com.mimevia.pttlearn.ui.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.vip.BuySpecialActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.fragment.specialsubject.ClassScheduleFragment;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.dialog.BuyVipTipDialog;
import com.mimevia.pttlearn.view.dialog.ShareTypeSelectDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SpecialSubjectDetailCompanyActivityTest {
    private static final String DETAIL = "/api/Study/GetSpecialMerchandiseDetailCor";
    private static final String VIP = "/api/Member/MemberInfoNoToken";
    private static final String SHARE = "/api/Study/TagShareGenerateLink";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /** Opened from the president camp, as PrincesCampActivity does. */
    private static SpecialSubjectDetailCompanyActivity open() {
        return Screens.launch(SpecialSubjectDetailCompanyActivity.class,
                new Intent().putExtra("tagId", "51").putExtra("tagName", "场长训练营"));
    }

    /**
     * jumpCard 1 lets the VIP button open firstUrl directly. jumpCard 0 makes the button show
     * BuyVipTipDialog instead.
     */
    private static String vip(int jumpCard) {
        return Screens.ok("{\"jumpCard\":" + jumpCard + ",\"firstUrl\":\"http://127.0.0.1/vip/first\","
                + "\"memberEndDate\":\"\",\"homeMemberInfo\":{\"url\":\"http://127.0.0.1/vip/renew\"}}");
    }

    /**
     * isBuy 1, or an allPrice of "0", hides the buy bar in the tests below.
     */
    private static String detail(int isBuy, String allPrice) {
        return Screens.ok("{\"isBuy\":" + isBuy + ",\"allPrice\":\"" + allPrice + "\",\"studyNumber\":\"60\","
                + "\"score\":\"4.0\",\"lstMerchandiseDetail\":[],\"lstEvaluation\":[]}");
    }

    private static int buyBar(SpecialSubjectDetailCompanyActivity activity) {
        return activity.findViewById(R.id.llt_buy_vip_or_course_special).getVisibility();
    }

    /** Whether the schedule tab was told the courses are free to open. */
    private static boolean scheduleFree(SpecialSubjectDetailCompanyActivity activity) {
        // This reads the isFree argument the activity handed to the schedule fragment.
        return Screens.fragment(activity, ClassScheduleFragment.class).getArguments().getBoolean("isFree");
    }

    @Test
    public void aPaidTopicNotBoughtOffersBuyingAndTheVipCard() {
        server.put(VIP, vip(1));
        SpecialSubjectDetailCompanyActivity activity = open();

        assertEquals("GET", server.last(DETAIL).method);
        assertEquals("tagId=51", server.last(DETAIL).query);
        assertEquals("test-token", server.last(DETAIL).token);
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("60人加入学习") && texts.contains("4.0"));
        assertEquals(View.VISIBLE, buyBar(activity));
        assertFalse(scheduleFree(activity));
        // The member info is asked for by the logged-in account's id, 1001.
        assertEquals("PttAccountId=1001", server.last(VIP).query);

        Screens.click(activity, "buy course special");
        Intent buy = Screens.assertStarted(activity, BuySpecialActivity.class);
        assertEquals("51", buy.getStringExtra("tagId"));
        // "199" comes from the default detail's allPrice, and the logo extra is empty.
        assertEquals("199", buy.getStringExtra("amount"));
        assertEquals("场长训练营", buy.getStringExtra("name"));
        assertEquals("special", buy.getStringExtra("from"));
        assertEquals("", buy.getStringExtra("logo"));
        Screens.click(activity, "buy vip for free course special");
        // With jumpCard 1 the VIP button opens firstUrl in IntegralShopActivity.
        assertEquals("http://127.0.0.1/vip/first", Screens.assertStarted(activity, IntegralShopActivity.class).getStringExtra("url"));
    }

    @Test
    public void theVipCardIsExplainedWhenItCannotBeJumpedToAndWaitedForUntilKnown() {
        server.put(VIP, vip(0));
        SpecialSubjectDetailCompanyActivity activity = open();
        Screens.click(activity, "buy vip for free course special");
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyVipTipDialog);

        // A 404 leaves the member info unknown. The VIP button then toasts a wait message and
        // starts nothing.
        server.put(VIP, 404, "");
        activity = open();
        Screens.click(activity, "buy vip for free course special");
        assertEquals("正在加载数据,请稍后", Screens.lastToast());
        assertNull(Screens.started(activity));
    }

    @Test
    public void aBoughtAFreeOrAVipTopicHasNoBuyBar() {
        server.put(DETAIL, detail(1, "199"));
        SpecialSubjectDetailCompanyActivity bought = open();
        assertEquals(View.GONE, buyBar(bought));
        // A bought topic makes the schedule free. A free topic (allPrice "0") also hides the bar,
        // and IS_VIP 1 hides it and frees the schedule. The member info is never requested in any
        // of the three opens.
        assertTrue(scheduleFree(bought));
        server.put(DETAIL, detail(0, "0"));
        assertEquals(View.GONE, buyBar(open()));
        server.put(DETAIL, detail(0, "199"));
        SPUtils.putInt(MyApplication.getContext(), "IS_VIP", 1);
        SpecialSubjectDetailCompanyActivity vip = open();
        assertEquals(View.GONE, buyBar(vip));
        assertTrue(scheduleFree(vip));
        assertTrue(server.requests(VIP).isEmpty());
    }

    @Test
    public void theTabsSwitchThePages() {
        SpecialSubjectDetailCompanyActivity activity = open();
        ViewPager pages = activity.findViewById(R.id.vp_special_subject);
        // There are three pages: schedule 0, introduce 1, evaluate 2.
        assertEquals(3, pages.getAdapter().getCount());

        Screens.click(activity, "introduce");
        assertEquals(1, pages.getCurrentItem());
        Screens.click(activity.findViewById(R.id.rlt_evaluate));
        assertEquals(2, pages.getCurrentItem());
        Screens.click(activity, "class schedule");
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    public void withoutANameItIsFetchedAndCarriedToBuying() {
        // With no tagName extra, the screen asks this endpoint by tagId and carries the returned
        // tagName into buying.
        server.put("/api/Study/GetSpecialMerchandise2List", Screens.ok("{\"tagName\":\"场长训练营二期\",\"lstInfo\":[]}"));
        SpecialSubjectDetailCompanyActivity activity = Screens.launch(SpecialSubjectDetailCompanyActivity.class,
                new Intent().putExtra("tagId", "52"));

        assertEquals("tagId=52", server.last("/api/Study/GetSpecialMerchandise2List").query);
        Screens.click(activity, "buy course special");
        assertEquals("场长训练营二期", Screens.assertStarted(activity, BuySpecialActivity.class).getStringExtra("name"));
    }

    @Test
    public void theShareLinkIsFetchedOnceAndAnOldWeChatIsToldToUpgrade() {
        server.put(SHARE, Screens.ok("\"http://127.0.0.1/share/51\""));
        SpecialSubjectDetailCompanyActivity activity = open();

        Screens.click(activity.findViewById(R.id.iv_share_silk_bag));
        // The share link is requested with level=2. The type dialog's WeChat friend option then
        // toasts the upgrade message in this environment.
        assertEquals("tagId=51&level=2", server.last(SHARE).query);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareTypeSelectDialog);
        Screens.click(dialog.findViewById(R.id.tv_wx_friend_share_type_select_dialog));
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());

        Screens.click(activity.findViewById(R.id.iv_share_silk_bag));
        // The second tap reuses the fetched link, so the share endpoint is asked only once.
        assertEquals(1, server.requests(SHARE).size());
    }

    @Test
    public void anExpiredLoginWhenSharingGoesToLoginAndARefusalIsToasted() {
        server.put(SHARE, Screens.answer(1, "专题不可分享"));
        SpecialSubjectDetailCompanyActivity activity = open();
        Screens.click(activity.findViewById(R.id.iv_share_silk_bag));
        assertEquals("专题不可分享", Screens.lastToast());

        server.put(SHARE, Screens.answer(3, "请重新登录"));
        // After a refusal the next tap asks again. Here the code-3 answer sends the user to login.
        Screens.click(activity.findViewById(R.id.iv_share_silk_bag));
        Screens.assertSentToLogin(activity);
    }

    @Test
    public void aFailedDetailLeavesTheTabsEmpty() {
        server.put(DETAIL, 500, "");
        SpecialSubjectDetailCompanyActivity activity = open();

        // A failed detail leaves the pager without an adapter and the buy bar at its visible
        // default, and the member info is never asked for.
        assertNull(((ViewPager) activity.findViewById(R.id.vp_special_subject)).getAdapter());
        assertEquals(View.VISIBLE, buyBar(activity));
        assertTrue(server.requests(VIP).isEmpty());
    }
}

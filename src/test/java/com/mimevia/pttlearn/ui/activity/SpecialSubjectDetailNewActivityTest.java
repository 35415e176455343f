/*
 * Covers the newer special-subject detail screen, opened with a tagId and an optional tagName. It
 * checks the GET for the detail, the buy bar and its member lookup, sharing, the name lookup when
 * no name is given, and the exam button. The buy bar shows for a priced, unbought subject at
 * member level 0; only then are the member and free-course endpoints asked. The exam button
 * depends on the exam list and certificate answers loaded at launch and on a completion check made
 * when tapped, and opens either the retest tip or the test list. The path constants are
 * package-visible so the old-screen test reuses them.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.test.ReTestTipActivity;
import com.mimevia.pttlearn.ui.activity.test.TestListTrainingActivity;
import com.mimevia.pttlearn.ui.activity.vip.BuySpecialActivity;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SpecialSubjectDetailNewActivityTest {
    static final String DETAIL = "/api/Study/GetSpecialMerchandiseDetailDing";
    static final String VIP = "/api/Member/MemberInfoNoToken";
    static final String FREE = "/api/Member/IsHaveFree0418";
    static final String EXAMS = "/api/Member/TrainingExamMerchandiseTag";
    static final String CERTIFICATE = "/api/Study/TP04";
    static final String COMPLETION = "/api/Member/CheckIsCompletion";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
    }

    /**
     * Opens with both tagId and tagName, so no name lookup is needed; the name-lookup test
     * launches without tagName instead.
     */
    private SpecialSubjectDetailNewActivity open() {
        return Screens.launch(SpecialSubjectDetailNewActivity.class,
                new Intent().putExtra("tagId", "21").putExtra("tagName", "母猪精细化管理"));
    }

    /** The fixture's detail with the given isBuy and allPrice. */
    private String detail(int isBuy, String allPrice) {
        // Only isBuy and allPrice vary between cases, so the buy-bar decision rests on those two
        // and the stored member level.
        return Screens.ok("{\"isBuy\":" + isBuy + ",\"allPrice\":\"" + allPrice + "\",\"parentLogo\":\"\","
                + "\"studyNumber\":\"120\",\"score\":\"4.5\",\"parentDetail\":\"<p>介绍</p>\",\"lstEvaluation\":[],"
                + "\"lstMerchandiseDetail\":[{\"tagId\":31,\"tagName\":\"母猪精细化管理\",\"lstMerchandise\":[]}]}");
    }

    @Test
    public void aPaidSubjectNotBoughtShowsTheBuyBarAndBuyOpensTheBuyScreen() {
        SpecialSubjectDetailNewActivity activity = open();

        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("120人加入学习"));
        assertTrue(texts, texts.contains("4.5"));
        // The detail is fetched by GET with the id in the query, not in a JSON body.
        assertEquals("tagId=21", server.last(DETAIL).query);
        assertEquals("GET", server.last(DETAIL).method);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llt_buy_vip_or_course_special).getVisibility());
        // The buy bar asks who the member is, by the stored account alone.
        assertEquals("PttAccountId=1001", server.last(VIP).query);
        assertNull(server.last(VIP).token);

        Screens.click(activity, "buy course special");
        Intent buy = Screens.assertStarted(activity, BuySpecialActivity.class);
        assertEquals("21", buy.getStringExtra("tagId"));
        // The amount extra is the payload's price as a string, 99 here, from the default detail
        // answer.
        assertEquals("99", buy.getStringExtra("amount"));
        assertEquals("母猪精细化管理", buy.getStringExtra("name"));
        assertEquals("special", buy.getStringExtra("from"));
        // The logo extra is an empty string, not null.
        assertEquals("", buy.getStringExtra("logo"));

        Screens.click(activity, "buy vip for free course special");
        Screens.assertStarted(activity, VipRightsActivity.class);
    }

    @Test
    public void boughtFreeOrMemberLevelOneHidesTheBuyBarAndAsksNothingMore() {
        // Four ways to hide the bar: bought (isBuy 1), price 0.00, an empty price, and a level-1
        // member on a priced, unbought subject.
        String[] answers = {detail(1, "99"), detail(0, "0.00"), detail(0, ""), detail(0, "99")};
        for (int i = 0; i < answers.length; i++) {
            // Clears what the previous case left on the server so the checks see only this launch.
            server.reset();
            server.put(DETAIL, answers[i]);
            // The last case: a member of level 1, as a test sets it, with the subject not bought.
            SPUtils.putInt(MyApplication.getContext(), "MEMBER_LEVEL", i == 3 ? 1 : 0);
            SpecialSubjectDetailNewActivity activity = open();

            assertEquals("case " + i, View.GONE, activity.findViewById(R.id.llt_buy_vip_or_course_special).getVisibility());
            // With the bar hidden, the member and free-course lookups are skipped.
            assertTrue("case " + i, server.requests(VIP).isEmpty());
            assertTrue("case " + i, server.requests(FREE).isEmpty());
        }
    }

    @Test
    public void theSharedLinkIsFetchedAndWeChatWithoutShareSupportIsToldToUpgrade() {
        // The share answer is a JSON string holding the link.
        server.put("/api/Study/TagShareGenerateLink", Screens.ok("\"http://127.0.0.1/share/21\""));
        SpecialSubjectDetailNewActivity activity = open();

        Screens.click(activity.findViewById(R.id.iv_share_silk_bag));
        // The tag id is sent with level=2.
        assertEquals("tagId=21&level=2", server.last("/api/Study/TagShareGenerateLink").query);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.click(dialog.findViewById(R.id.tv_wx_friend_share_type_select_dialog));
        // No WeChat app on this host, so both share targets end at the upgrade toast and the
        // dialog stays open.
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        Screens.click(dialog.findViewById(R.id.tv_wx_square_share_type_select_dialog));
        assertEquals("当前微信版本不支持分享,请先升级微信", Screens.lastToast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void withoutANameTheSubjectsNameIsLookedUpAndUsedForBuying() {
        // Answers the name lookup made when the intent carries no tagName.
        server.put("/api/Study/GetSpecialMerchandise2List", Screens.ok("{\"tagName\":\"猪场生物安全\",\"lstInfo\":[]}"));
        SpecialSubjectDetailNewActivity activity = Screens.launch(SpecialSubjectDetailNewActivity.class,
                new Intent().putExtra("tagId", "22"));

        assertEquals("tagId=22", server.last("/api/Study/GetSpecialMerchandise2List").query);
        Screens.click(activity, "buy course special");
        assertEquals("猪场生物安全", Screens.assertStarted(activity, BuySpecialActivity.class).getStringExtra("name"));
    }

    @Test
    public void theExamOpensOnlyOnceTheSubjectIsFinishedAndGoesToTheRetestTipWithACertificate() {
        server.put(EXAMS, Screens.ok("[{\"Tp_Id\":88,\"Tp_Name\":\"结业考试\"}]"));
        server.put(CERTIFICATE, Screens.ok("{\"score\":92.5,\"certificateUrl\":\"http://127.0.0.1/cert/88.png\"}"));
        SpecialSubjectDetailNewActivity activity = open();
        // The certificate lookup is made at launch with the first exam's Tp_Id, 88.
        assertEquals("testpaperId=88", server.last(CERTIFICATE).query);

        // With the default completion answer the subject counts as unfinished: a toast appears and
        // no screen opens.
        Screens.click(activity, "test training");
        assertEquals("tagId=21", server.last(COMPLETION).query);
        assertEquals("请先学习完再考试", Screens.lastToast());
        assertNull(Screens.started(activity));

        // "1" marks the subject finished; with a certificate on hand, the retest tip opens
        // carrying its score and url.
        server.put(COMPLETION, Screens.ok("\"1\""));
        Screens.click(activity, "test training");
        Intent retest = Screens.assertStarted(activity, ReTestTipActivity.class);
        assertEquals("21", retest.getStringExtra("tagId"));
        assertEquals("母猪精细化管理", retest.getStringExtra("tagName"));
        assertEquals(92.5, retest.getDoubleExtra("score", 0), 0);
        assertEquals("http://127.0.0.1/cert/88.png", retest.getStringExtra("certificateUrl"));
    }

    @Test
    public void aFinishedSubjectWithoutACertificateGoesToTheTestListButWaitsForTheCertificateCheck() {
        // The subject is finished, but with the default exam and certificate answers the tap only
        // shows the please-wait toast and opens nothing.
        server.put(COMPLETION, Screens.ok("\"1\""));
        SpecialSubjectDetailNewActivity waiting = open();
        Screens.click(waiting, "test training");
        assertEquals("正在加载信息，请稍后", Screens.lastToast());
        assertNull(Screens.started(waiting));

        server.put(EXAMS, Screens.ok("[{\"Tp_Id\":88}]"));
        // A null certificate means none has been earned, so the tap opens the test list with
        // highScore 0.
        server.put(CERTIFICATE, Screens.ok("null"));
        SpecialSubjectDetailNewActivity activity = open();
        Screens.click(activity, "test training");
        Intent tests = Screens.assertStarted(activity, TestListTrainingActivity.class);
        assertEquals("21", tests.getStringExtra("tagId"));
        assertEquals(0, tests.getDoubleExtra("highScore", -1), 0);
    }

    @Test
    public void anExpiredLoginOnTheExamLookupSendsTheUserToLogIn() {
        // Code 3 on the exam lookup made at launch sends the user to login without any tap.
        server.put(EXAMS, Screens.answer(3, "请重新登录"));
        SpecialSubjectDetailNewActivity activity = open();

        Screens.assertSentToLogin(activity);
    }

    @Test
    public void aFailedDetailRequestLeavesTheTabsEmpty() {
        // A 500 on the detail leaves the pager without an adapter, and the buy-bar lookups never
        // run.
        server.put(DETAIL, 500, "");
        SpecialSubjectDetailNewActivity activity = open();

        assertNull(((ViewPager) activity.findViewById(R.id.vp_special_subject)).getAdapter());
        assertTrue(server.requests(VIP).isEmpty());
        assertTrue(server.requests(FREE).isEmpty());
    }
}

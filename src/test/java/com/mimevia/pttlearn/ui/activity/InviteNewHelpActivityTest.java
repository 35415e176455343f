/*
 * Checks the screen that helps a friend's invite, opened with a logId and from=WX. On launch it
 * logs in to the shop and fetches member info by account id. Helping posts the logId to Entry and
 * shows the answer's message in a dialog. Confirming that dialog leads toward membership: to the
 * shop page at firstUrl when jumpCard is 1, otherwise to a tip dialog. Helping waits for both
 * launch answers, confirming waits for member info, and with no stored token the screen goes to
 * login.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.view.dialog.BuyVipTipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Helping a friend's invite (opened from WeChat with its logId), then the way to membership. */
@RunWith(RobolectricTestRunner.class)
public class InviteNewHelpActivityTest {
    /**
     * Member info fetched without the user token; member(...) sets its answer.
     */
    private static final String MEMBER = "/api/Member/MemberInfoNoToken";
    private static final String ENTRY = "/api/Invite2Member/Entry";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // An empty withdraw phone, which this screen does not check.
        server.put(InviteNewActivityTest.LOGIN, "{\"code\":0,\"message\":\"ok\",\"data\":{\"token\":\"st-1\",\"cashOutPhone\":\"\"}}");
        member(1);
    }

    /** A user who is not a member; jumpCard 1 buys in the shop page, other values show a tip. */
    private void member(int jumpCard) {
        // jumpCard is the one value spliced into the answer, so each test picks which way the
        // confirm button goes.
        server.put(MEMBER, "{\"code\":0,\"message\":\"ok\",\"data\":{\"state\":0,\"homeMemberInfo\":{\"url\":\"\"},"
                + "\"memberEndDate\":\"\",\"firstUrl\":\"http://127.0.0.1/h5/member.html\",\"jumpCard\":" + jumpCard
                + ",\"memberLevel\":0,\"showState\":0,\"remainderDays\":0}}");
    }

    /**
     * The logId is what Entry is sent, and from=WX marks an opening from a WeChat link.
     */
    private static InviteNewHelpActivity open() {
        return Screens.launch(InviteNewHelpActivity.class, new Intent().putExtra("logId", "log-1").putExtra("from", "WX"));
    }

    private static void help(InviteNewHelpActivity activity) {
        Screens.click(activity.findViewById(R.id.tv_help_friend));
    }

    /**
     * Presses the positive button of whichever dialog was shown last.
     */
    private static void confirm() {
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void helpsTheFriendAndGoesOnToBuyMembership() {
        InviteNewHelpActivity activity = open();
        // Member info is asked for by the logged-in account id 1001.
        assertEquals("PttAccountId=1001", server.last(MEMBER).query);
        assertEquals("Bearer st-1", SPUtils.getString(activity, "STORE_TOKEN", ""));

        help(activity);
        assertEquals("{\"logId\":\"log-1\"}", server.last(ENTRY).body);
        assertTrue(Screens.texts(Screens.dialog()).contains("您已助力成功，去成为会员"));
        // With jumpCard 1, confirming opens the shop page at firstUrl and finishes this screen.
        confirm();
        Intent next = Screens.started(activity);
        assertEquals(IntegralShopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/member.html", next.getStringExtra("url"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutTheShopPageATipIsShown() {
        member(0);
        server.put(ENTRY, "{\"code\":0,\"message\":\"助力成功\",\"data\":\"\"}");
        InviteNewHelpActivity activity = open();
        help(activity);
        assertTrue(Screens.texts(Screens.dialog()).contains("助力成功"));
        confirm();
        // With jumpCard 0, confirming shows BuyVipTipDialog and starts no activity.
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyVipTipDialog);
        assertNull(Screens.started(activity));
    }

    @Test
    public void itWaitsForItsDataAndShowsTheServersRefusal() {
        // With both launch requests failed, helping only toasts a waiting message and Entry is
        // never sent.
        server.put(InviteNewActivityTest.LOGIN, 500, "");
        server.put(MEMBER, 500, "");
        InviteNewHelpActivity activity = open();
        help(activity);
        assertEquals("在初始化数据，请稍后", Screens.lastToast());
        assertTrue(server.requests(ENTRY).isEmpty());

        // The shop login now works but member info still fails: Entry is sent, yet confirming
        // finds no member info and toasts instead.
        server.put(InviteNewActivityTest.LOGIN, "{\"code\":0,\"message\":\"ok\",\"data\":{\"token\":\"st-1\",\"cashOutPhone\":\"\"}}");
        activity = open();
        help(activity);
        confirm();
        assertEquals("正在加载数据,请稍后", Screens.lastToast());

        // A refused Entry answer is toasted, not shown in the dialog.
        server.put(ENTRY, Screens.answer(1, "您已经助力过了"));
        help(activity);
        assertEquals("您已经助力过了", Screens.lastToast());
    }

    @Test
    public void withoutALoginItAsksToLogIn() {
        // An empty stored TOKEN counts as logged out: the screen asks to log in, opens
        // LoginActivity and makes no shop login.
        SPUtils.putString(MyApplication.getContext(), "TOKEN", "");
        InviteNewHelpActivity activity = open();
        assertEquals("请先登录", Screens.lastToast());
        assertEquals(LoginActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(server.requests(InviteNewActivityTest.LOGIN).isEmpty());
    }
}

/*
 * Tests for withdrawing wallet change to WeChat. The screen reads the balance from the `balanceF`
 * float extra and checks the typed amount. It then sets `MyApplication.wxType` to "2" and starts a
 * WeChat sign-in request. When the `alreadyGetOpenId` event arrives on `EventBus`, it posts
 * `WX102` with the stored openId and the amount in hundredths. Success opens the success page and
 * finishes both this screen and the wallet. `tearDown` clears `wxType` because it is shared static
 * state.
 */
package com.mimevia.pttlearn.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Withdrawing wallet change to WeChat, its amount checks, and the success page. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawToWxActivityTest {
    private static final String WX102 = "/api/WX/WX102";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Screens.login();
        // Organisation id and nickname are stored here because both are sent in the `WX102` body.
        SPUtils.putString(MyApplication.getContext(), "ORG_ID", "40");
        SPUtils.putString(MyApplication.getContext(), "NICK_NAME", "张三");
    }

    @After
    public void tearDown() {
        MyApplication.wxType = null;
        Screens.closeAll();
    }

    private WithdrawToWxActivity open(float balance) {
        // The balance travels as a float extra, which the screen shows with two decimals.
        return Screens.launch(WithdrawToWxActivity.class, new Intent().putExtra("balanceF", balance));
    }

    /**
     * Sets the amount, taps withdraw and returns the latest toast, so each amount check takes one
     * line.
     */
    private static String withdraw(WithdrawToWxActivity activity, String amount) {
        ((EditText) activity.findViewById(R.id.et_withdraw_amount)).setText(amount);
        Screens.click(activity.findViewById(R.id.btn_withdraw_to_wx));
        return Screens.lastToast();
    }

    @Test
    public void withdrawsTheAmountOnceWeChatHasGivenTheOpenId() {
        Screens.installWeChat(Screens.WECHAT_CURRENT);
        // The wallet is opened first because a successful withdrawal is expected to finish it as
        // well.
        WalletActivity wallet = Screens.launch(WalletActivity.class);
        WithdrawToWxActivity activity = open(12.34f);
        assertEquals("12.34", ((TextView) activity.findViewById(R.id.tv_current_change)).getText().toString());

        assertEquals("正在提现", withdraw(activity, "10.5"));
        assertEquals("2", MyApplication.wxType);
        // Rebuilds the sign-in request from the extras of the started intent to check that it asks
        // for the `snsapi_userinfo` scope.
        SendAuth.Req asked = new SendAuth.Req(Screens.started(activity).getExtras());
        assertEquals("snsapi_userinfo", asked.scope);
        // The button stays disabled while the screen waits for the openId.
        assertFalse(activity.findViewById(R.id.btn_withdraw_to_wx).isEnabled());

        // WeChat's sign-in answer reaches WXEntryActivity, which stores the openId and says so.
        SPUtils.putString(activity, "WX_OPEN_ID", "oid-1");
        EventBus.getDefault().post("alreadyGetOpenId");
        Screens.settle();
        StandInServer.Request sent = server.last(WX102);
        assertEquals("test-token", sent.token);
        // Compared as an exact string, so key order and string-typed values matter; the amount
        // 10.5 is sent as "1050", that is 10.5 × 100.
        assertEquals("{\"accountId\":\"1001\",\"orgId\":\"40\",\"nickName\":\"张三\",\"amount\":\"1050\",\"openId\":\"oid-1\"}", sent.body);
        assertEquals(WxTxSuccessActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(wallet.isFinishing());

        WxTxSuccessActivity success = Screens.launch(WxTxSuccessActivity.class);
        Screens.click(success.findViewById(R.id.tv_finish_withdraw));
        assertTrue(success.isFinishing());
    }

    @Test
    public void theAmountIsCheckedAgainstTheBalance() {
        WithdrawToWxActivity activity = open(12.34f);
        // An empty field and "0" get the same prompt, "12.35" is refused as more than the 12.34
        // balance, and exactly 12.34 passes the amount checks only to stop at the missing-WeChat
        // check.
        assertEquals("请输入提现金额", withdraw(activity, ""));
        assertEquals("请输入提现金额", withdraw(activity, "0"));
        assertEquals("提现金额不能大于零钱余额", withdraw(activity, "12.35"));
        assertEquals("您的设备未安装微信客户端", withdraw(activity, "12.34"));
        // No refusal leaves the button disabled.
        assertTrue(activity.findViewById(R.id.btn_withdraw_to_wx).isEnabled());

        Screens.click(activity.findViewById(R.id.tv_withdraw_all));
        assertEquals("12.34", ((EditText) activity.findViewById(R.id.et_withdraw_amount)).getText().toString());

        // With a zero balance, "withdraw all" toasts a message instead of filling in 0.
        activity = open(0f);
        Screens.click(activity.findViewById(R.id.tv_withdraw_all));
        assertEquals("没有可提现的金额", Screens.lastToast());
    }

    @Test
    public void aLonePointIsAskedForAgain() {
        WithdrawToWxActivity activity = open(12.34f);
        // A lone decimal point counts as no amount rather than failing to parse.
        assertEquals("请输入提现金额", withdraw(activity, "."));
        assertTrue(activity.findViewById(R.id.btn_withdraw_to_wx).isEnabled());
    }

    @Test
    public void aRefusedOrFailedWithdrawalStaysOnThePage() {
        Screens.installWeChat(Screens.WECHAT_CURRENT);
        WithdrawToWxActivity activity = open(12.34f);
        withdraw(activity, "5");
        // The sign-in intent is addressed to the WeChat package.
        assertEquals("com.tencent.mm", Screens.started(activity).getComponent().getPackageName());
        // A code-1 answer has its message toasted and the screen stays open, so the same event can
        // be posted again.
        server.put(WX102, Screens.answer(1, "今日提现次数已用完"));
        EventBus.getDefault().post("alreadyGetOpenId");
        Screens.settle();
        assertEquals("今日提现次数已用完", Screens.lastToast());
        assertFalse(activity.isFinishing());

        // After an HTTP 500 the request was still sent, for two in total, but the screen neither
        // finishes nor starts anything.
        server.put(WX102, 500, "");
        EventBus.getDefault().post("alreadyGetOpenId");
        Screens.settle();
        assertEquals(2, server.requests(WX102).size());
        assertFalse(activity.isFinishing());
        assertNull(Screens.started(activity));
    }
}

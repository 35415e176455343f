/*
 * Checks the withdrawal form. It shows the balance and the payout phone, and it needs a target,
 * either bank card or order system, a phone and at least 1 yuan before it posts the phone to Send
 * and opens a dialog showing amount, target and fee. Confirming the dialog checks for an empty
 * code and for an installed WeChat, then posts outType, phone, nick name and code to CashOutAdd.
 * Success opens the success page and finishes the form; a refusal shows its message and stays.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.Screens;
import com.mimevia.pttlearn.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Withdrawing the balance: target, checks, the SMS code and the submission. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawToWxStoreActivityTest {
    private static final String SEND = "/seller/CashoutMobile/Send";
    private static final String ADD = "/seller/CashoutMobile/CashOutAdd";
    private StandInServer server;

    @Before
    public void setUp() {
        server = Screens.server();
        Shop.login();
        // The nick name saved here is what goes out as outNickName on submission.
        SPUtils.putString(MyApplication.getContext(), "NICK_NAME", "张三");
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * Launches with the given balance; the fee 1.25 and the rate 0.1 are the same in each test.
     */
    private static WithdrawToWxStoreActivity open(String amount) {
        return Screens.launch(WithdrawToWxStoreActivity.class, new Intent().putExtra("allAmount", amount)
                .putExtra("chargedFee", "1.25").putExtra("feeRate", "0.1"));
    }

    /**
     * Works on the dialog shown last: fills in the code and taps the confirm button, which is the
     * step that submits.
     */
    private static void enterCode(String code) {
        ((EditText) Screens.dialog().findViewById(R.id.et_code_withdraw_input_pwd_dialog)).setText(code);
        Screens.click(Screens.dialog().findViewById(R.id.tv_sure_withdraw_input_pwd_dialog));
    }

    @Test
    public void withdrawsTheBalanceToTheBankCardWithTheSmsCode() {
        // The submission goes out only with WeChat installed; without it the last step stops with
        // a toast.
        Screens.installWeChat(Screens.WECHAT_CURRENT);
        WithdrawToWxStoreActivity activity = open("1250.00");
        String texts = Screens.texts(activity);
        assertTrue(texts, texts.contains("当前零钱余额1250.00元") && texts.contains("13900000000"));

        // Choosing the bank-card target gives outType 1 in the submitted body, and the
        // order-system target gives outType 3.
        Screens.click(activity.findViewById(R.id.llt_card_withdraw));
        Screens.click(activity.findViewById(R.id.tv_withdraw));
        assertEquals("{\"phone\":\"13900000000\"}", server.last(SEND).body);
        assertEquals("Bearer st-1", server.last(SEND).authorization);
        assertEquals("验证码已发送", Screens.lastToast());
        String dialog = Screens.texts(Screens.dialog());
        assertTrue(dialog, dialog.contains("¥1250.00") && dialog.contains("提现到银行卡") && dialog.contains("手续费:¥1.25"));

        enterCode("123456");
        String body = server.last(ADD).body;
        assertTrue(body, body.contains("\"outType\":1") && body.contains("\"cashOutPhone\":\"13900000000\"")
                && body.contains("\"outNickName\":\"张三\"") && body.contains("\"code\":\"123456\""));
        assertEquals(StoreWithdrawSuccessActivity.class.getName(), Screens.started(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theChecksComeBeforeAnyCodeIsSent() {
        SPUtils.putString(MyApplication.getContext(), "WITHDRAW_PHONE", "");
        WithdrawToWxStoreActivity activity = open("1250.00");
        Screens.click(activity.findViewById(R.id.llt_order_system_withdraw));
        Screens.click(activity.findViewById(R.id.tv_withdraw));
        assertEquals("没有提现号码,无法提现", Screens.lastToast());

        // With a phone saved but no target chosen, the target check is the one that fails.
        SPUtils.putString(MyApplication.getContext(), "WITHDRAW_PHONE", "13900000000");
        activity = open("1250.00");
        Screens.click(activity.findViewById(R.id.tv_withdraw));
        assertEquals("请先选择提现到银行卡还是订单系统", Screens.lastToast());

        // 0.99 is below the 1 yuan minimum, so the amount check refuses it while phone and target
        // are both in place.
        activity = open("0.99");
        Screens.click(activity.findViewById(R.id.llt_order_system_withdraw));
        Screens.click(activity.findViewById(R.id.tv_withdraw));
        assertEquals("提现金额不能少于1元", Screens.lastToast());
        // None of the three refusals reached the Send path.
        assertEquals(0, server.requests(SEND).size());
    }

    @Test
    public void withoutACodeOrWithoutWeChatNothingIsWithdrawn() {
        WithdrawToWxStoreActivity activity = open("1.00");
        Screens.click(activity.findViewById(R.id.llt_order_system_withdraw));
        Screens.click(activity.findViewById(R.id.tv_withdraw));
        // The dialog names the order-system target here, while the first test shows the bank-card
        // one.
        assertTrue(Screens.texts(Screens.dialog()).contains("提现到订单系统"));
        // An empty code is refused in the dialog before the WeChat check is reached.
        enterCode("");
        assertEquals("请输入验证码", Screens.lastToast());

        enterCode("123456");
        // WeChat was not installed in this test, so even with a code nothing reaches CashOutAdd
        // and the page stays open.
        assertEquals("您的设备未安装微信客户端", Screens.lastToast());
        assertEquals(0, server.requests(ADD).size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aRefusedWithdrawalStaysOnThePage() {
        Screens.installWeChat(Screens.WECHAT_CURRENT);
        // A code 3 answer from CashOutAdd: its message shows, and the page neither moves on nor
        // closes.
        server.put(ADD, "{\"code\":3,\"message\":\"验证码错误\"}");
        WithdrawToWxStoreActivity activity = open("1250.00");
        Screens.click(activity.findViewById(R.id.llt_order_system_withdraw));
        Screens.click(activity.findViewById(R.id.tv_withdraw));
        enterCode("000000");

        assertTrue(server.last(ADD).body.contains("\"outType\":3"));
        assertEquals("验证码错误", Screens.lastToast());
        assertEquals(null, Screens.started(activity));
        assertFalse(activity.isFinishing());
    }
}

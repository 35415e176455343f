/*
 * Withdraws a store's whole balance to a chosen payout. The balance, fee and fee rate arrive as
 * intent extras. The user taps bank card or order system, which sets outType. Pressing withdraw
 * runs the checks, sends an SMS code request, and opens a dialog; the code typed there becomes
 * msgCode and starts the cash-out POST. On success the screen posts "refreshAmount" on EventBus,
 * opens StoreWithdrawSuccessActivity and finishes. initDb and onDestroy each insert a page-visit
 * row with the same lifeId, so the entry and leave rows can be paired.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.MsgSend;
import com.mimevia.pttlearn.bean.MsgSendParam;
import com.mimevia.pttlearn.bean.WithdrawToWxParam;
import com.mimevia.pttlearn.bean.WithdrawToWxResult;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.WithdrawInputPwdDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class WithdrawToWxStoreActivity extends BaseActivity {
    /**
     * Static, so it is replaced on every initData. Its one use is the check in the dialog callback
     * that the WeChat app is installed.
     */
    private static IWXAPI api;
    /**
     * Parsed from the allAmount extra; it feeds the minimum-amount check on withdraw.
     */
    private float balanceF;
    private float inputBalanceF;
    private String allAmount;
    private String token;

    @BindView(R.id.tv_has_how_money_withdraw)
    TextView tvHasHowMoneyWithdraw;
    @BindView(R.id.iv_card_check_status)
    ImageView ivCardCheckStatus;
    @BindView(R.id.iv_order_system_check_status)
    ImageView ivOrderSystemCheckStatus;
    @BindView(R.id.tv_withdraw_to_wx_amount)
    TextView tvWithdrawToWxAmount;
    private String chargedFee;
    private String feeRate;
    private String phone;
    @BindView(R.id.tv_phone_number_withdraw)
    TextView tvPhoneNumberWithdraw;
    private String msgCode;
    /**
     * Stays 0 until a payout row is tapped, and the withdraw button refuses to go on while it is
     * 0.
     */
    private int outType;//提现到账的类型,1是银行卡,3是订单系统
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_money);
        ButterKnife.bind(this);
        initDb();
        initData();
    }
    /**
     * Entry time in milliseconds. initDb sets it, and onDestroy reads it to work out the stay and
     * to rebuild the same lifeId.
     */
    private long inTimeMills;

    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("提现发送验证码页面");
        pageTable.setPageId("57");
        pageTable.setIdentification("sasendcode");
        pageTable.setClassName("WithdrawToWxStoreActivity");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        // Takes a number from the global page counter and advances it. Example: counter 5 gives
        // this row "5" and leaves the counter at 6.
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Stored in whole seconds by integer division. Example: 12345678 ms becomes "12345".
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(pageTable);

    }

    private void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        Intent intent = getIntent();
        allAmount = intent.getStringExtra("allAmount");
        chargedFee = intent.getStringExtra("chargedFee");
        feeRate = intent.getStringExtra("feeRate");

        // If allAmount is not numeric, parseFloat throws here, before any text is shown.
        balanceF = Float.parseFloat(allAmount);
        tvHasHowMoneyWithdraw.setText("当前零钱余额" + allAmount + "元");
        tvWithdrawToWxAmount.setText(allAmount);
        token = SPUtils.getString(this, "STORE_TOKEN", "");
        // A phone saved earlier under WITHDRAW_PHONE. If it is empty, the withdraw button stops at
        // its first check.
        phone = SPUtils.getString(this, "WITHDRAW_PHONE", "");
        tvPhoneNumberWithdraw.setText(phone);
    }


    @OnClick({R.id.iv_back_input_money, R.id.tv_withdraw, R.id.llt_order_system_withdraw, R.id
            .llt_card_withdraw})
    public void onClick(View view) {
        // The whole switch is skipped for rapid repeated clicks.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_input_money:
                    finish();
                    break;
                case R.id.llt_order_system_withdraw:
                    // Each payout row sets outType and swaps the two check icons, so only the
                    // chosen option looks selected.
                    outType=3;
                    ivOrderSystemCheckStatus.setImageDrawable(getDrawable(R.mipmap
                            .ic_select_pay_type));
                    ivCardCheckStatus.setImageDrawable(getDrawable(R.mipmap
                            .ic_unselect_pay_type));
                    break;
                case R.id.llt_card_withdraw:
                    outType=1;
                    ivCardCheckStatus.setImageDrawable(getDrawable(R.mipmap.ic_select_pay_type));
                    ivOrderSystemCheckStatus.setImageDrawable(getDrawable(R.mipmap
                            .ic_unselect_pay_type));
                    break;
                case R.id.tv_withdraw:
                    // The checks run in order (phone, payout type, then balance); the first one
                    // that fails shows a toast and returns.
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.showLong("没有提现号码,无法提现");
                        return;
                    }
                    if (outType==0) {
                        ToastUtils.showLong("请先选择提现到银行卡还是订单系统");
                        return;
                    }

                    // Example: a balance of "0.50" parses to 0.5, which is below 1, so the
                    // withdrawal is refused.
                    if (balanceF < 1) {
                        ToastUtils.showLong("提现金额不能少于1元");
                        return;
                    }
                    // The SMS request runs asynchronously and the dialog opens at once, without
                    // waiting for its result.
                    getMsgCode();
                    final WithdrawInputPwdDialog withdrawInputPwdDialog = new WithdrawInputPwdDialog(this, allAmount, chargedFee, feeRate,outType);
                    withdrawInputPwdDialog.setOnFinishInputListener(new WithdrawInputPwdDialog.OnFinishInputListener() {
                        @Override
                        public void onFinish(String pwd) {
                            // The text entered in the dialog is kept as the SMS code that
                            // withdrawToWx sends.
                            msgCode = pwd;
                            if (!api.isWXAppInstalled()) {
                                ToastUtils.showLong("您的设备未安装微信客户端");
                            } else {
                                ToastUtils.showLong("正在提现");
                                withdrawToWx();
                            }
                            KeyboardUtils.hideSoftInput(WithdrawToWxStoreActivity.this);
                        }
                    });
                    withdrawInputPwdDialog.show();
                    // A one-shot timer raises the soft keyboard 300 ms after the dialog shows,
                    // then cancels itself.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            KeyboardUtils.showSoftInput(WithdrawToWxStoreActivity.this);
                            timer.cancel();
                        }
                    }, 300);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Posts the stored phone to the send endpoint. The server's message is shown as a toast
     * whether the code is 0 or not; failures are only logged.
     */
    private void getMsgCode() {
        //提现到微信,获取短信验证码的
        MsgSendParam msgSendParam = new MsgSendParam();
        msgSendParam.setPhone(phone);
        String json = new Gson().toJson(msgSendParam);
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.example:8555/seller/CashoutMobile/Send")
                .tag(this)
                .headers("Authorization", token)
                .upJson(json);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("发送短信的结果:" + response.body());
                    MsgSend msgSend = new Gson().fromJson(response.body(), MsgSend.class);
                    if (msgSend != null) {
                        if (msgSend.getCode() == 0) {
                            ToastUtils.showLong(msgSend.getMessage());
                        } else {
                            ToastUtils.showLong(msgSend.getMessage());
                        }
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("提现是否成功onError:" + response.body());
            }
        });
    }

    /**
     * Builds the cash-out request from outType, phone, the saved nickname and msgCode, all read
     * when the dialog finishes.
     */
    private void withdrawToWx() {
        WithdrawToWxParam withdrawToWxParam = new WithdrawToWxParam();
        withdrawToWxParam.setOutType(outType);
        withdrawToWxParam.setCashOutPhone(phone);
        withdrawToWxParam.setOutNickName(SPUtils.getString(this, "NICK_NAME",""));
        withdrawToWxParam.setCode(msgCode);

        String json = new Gson().toJson(withdrawToWxParam);
        LogUtils.d("提现的参数:" + json);

        OkGo.<String>post("https://api.example:8555/seller/CashoutMobile/CashOutAdd")
                .tag(this)
                .headers("Authorization", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("提现是否成功:" + response.body());
                            WithdrawToWxResult withdrawToWxResult = new Gson().fromJson(response
                                    .body(), WithdrawToWxResult.class);
                            if (withdrawToWxResult != null) {
                                // On code 0, posts the string "refreshAmount" for EventBus
                                // subscribers, shows the message, opens the success screen and
                                // closes this one. Any other code only shows the message.
                                if (withdrawToWxResult.getCode() == 0) {
                                    /*
                                    获取可提现余额;
                                    */
                                    EventBus.getDefault().post("refreshAmount");
                                    ToastUtils.showLong(withdrawToWxResult.getMessage());
                                    startActivity(new Intent(WithdrawToWxStoreActivity.this,StoreWithdrawSuccessActivity.class));
                                    finish();
                                }else {
                                    ToastUtils.showLong(withdrawToWxResult.getMessage());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request is only logged, and the user stays on this screen.
                        LogUtils.d("提现是否成功onError:" + response.body());
                    }
                });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //入库
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        // The leave row copies the entry row's fields but records the leave status, the current
        // timestamp and the stay time.
        PageTable pageTable = new PageTable();
        pageTable.setPageName("提现发送验证码页面");
        pageTable.setPageId("57");
        pageTable.setIdentification("sasendcode");
        pageTable.setClassName("WithdrawToWxStoreActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long currentTimeMillis = System.currentTimeMillis();
        long stayTimeMills = currentTimeMillis - inTimeMills;
        pageTable.setTimestamp(currentTimeMillis/1000 + "");
        // The stay is the difference in milliseconds divided by 1000.00 through ArithUtil.div,
        // called with 3 as its last argument.
        pageTable.setSecond(ArithUtil.div(stayTimeMills, 1000.00, 3)+"");
        pageTable.setRemark("");
        // This lifeId uses the entry time, so it equals the entry row's.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(pageTable);

        // Cancels the SMS and cash-out requests tagged with this activity, so their callbacks do
        // not run after destruction.
        OkGo.getInstance().cancelTag(this);

    }
}

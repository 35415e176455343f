/*
 * Screen for withdrawing wallet change to WeChat, logging its visit like other pages. The balance
 * arrives as an intent extra, the credentials come from SPUtils, and the WeChat API object is
 * created in initData. A withdraw click validates the amount, sends a WeChat authorization request
 * and disables the button. The result comes back as a String EventBus event, on which
 * startWithdraw posts the amount and openId to the server. onDestroy undoes the EventBus
 * registration made in initData, writes the exit row and cancels tagged requests.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.WithdrawParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 零钱提现到微信
 */
public class WithdrawToWxActivity extends BaseActivity {

    @BindView(R.id.et_withdraw_amount)
    EditText etWithdrawAmount;
    @BindView(R.id.tv_current_change)
    TextView tvCurrentChange;
    @BindView(R.id.btn_withdraw_to_wx)
    Button btnWithdrawToWx;

    /**
     * Loaded once in initData. The token goes into the request header and the rest into the
     * request body.
     */
    private String token, accountId, orgId, nickName, balanceStr;
    /**
     * balanceF is the available change from the intent. inputBalanceF holds the last parsed input
     * and is read again when the authorization event arrives.
     */
    private float balanceF, inputBalanceF;
    private long inTimeMills;

    /**
     * Static, so each new instance of this screen replaces the shared instance in initData.
     */
    private static IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_to_wx);
        ButterKnife.bind(this);
        initImmersionBar();
        // The entry row is written before EventBus registration and the WeChat setup.
        initDb();
        initData();
    }

    private void initDb(){
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("钱包提现");
        pageTable.setPageId("68");
        pageTable.setIdentification("qianbaotixian");
        pageTable.setClassName("WithdrawToWxActivity");//当前类名字
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId( MyApplication.accId);//accId
        pageTable.setCompanyId(MyApplication.companyId);//CompanyId
        pageTable.setStatus("进入");
        long timeStamp = inTimeMills;//当前系统时间

        pageTable.setTimestamp(timeStamp / 1000 + "");
        pageTable.setSecond("0");
        String remark = "";
        pageTable.setRemark(remark);

        // LifeId is the account id plus the entry second, e.g. accId "7" entering at 1234567 ms
        // gives "7-1234". onDestroy rebuilds the same value from inTimeMills.
        pageTable.setLifeId(MyApplication.accId +"-"+timeStamp/1000);
        pageTableDao.insert(pageTable);
    }
    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorF5)
                .init();
    }

    private void initData() {
        // Registration pairs with the unregister in onDestroy, so onEvent receives events only
        // while this screen is alive.
        EventBus.getDefault().register(this);
        //接收零钱界面传递的参数
        balanceF = getIntent().getFloatExtra("balanceF", 0.0f);
        // A missing extra shows 0.0. balanceStr keeps the same float text for the withdraw-all
        // fill, e.g. 12.5f gives "12.5".
        tvCurrentChange.setText(balanceF + "");
        balanceStr = balanceF + "";

        accountId = SPUtils.getString(this, "ACC_ID", "");
        orgId = SPUtils.getString(this, "ORG_ID", "");
        nickName = SPUtils.getString(this, "NICK_NAME", "");
        token = SPUtils.getString(this, "TOKEN", "");

        //第一步：通过WXAPIFactory, 得到IWXAPI的实例，api的唯一定义点
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        //第二步：把你的应用的appId注册到微信中
        api.registerApp("YOUR_WX_APP_ID");
    }

    @OnClick({R.id.btn_withdraw_to_wx, R.id.iv_back_withdraw_to_wx, R.id.tv_withdraw_all})
    public void onViewClicked(View view) {
        // Clicks that BtnFastClickUtils reports as too quick are ignored for all three views.
        if (BtnFastClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.btn_withdraw_to_wx:
                //提现基金
                dealWithdraw();
                break;
            case R.id.iv_back_withdraw_to_wx:
                finish();
                break;
            case R.id.tv_withdraw_all:
                // Withdraw-all copies the whole balance and puts the cursor at its end; a balance
                // of 0 or less only toasts.
                if (balanceF > 0) {
                    etWithdrawAmount.setText(balanceStr);
                    etWithdrawAmount.setSelection(balanceStr.length());
                } else {
                    ToastUtils.showLong("没有可提现的金额");
                }
                break;
            default:
                break;
        }
    }

    private void dealWithdraw() {
        String withdrawInput = etWithdrawAmount.getText().toString().trim();
        // Empty input and the literal "0" are rejected here. Other text goes to parsing, and text
        // that is not a number is rejected with the same message.
        if (TextUtils.isEmpty(withdrawInput) || "0".equals(withdrawInput)) {
            ToastUtils.showLong("请输入提现金额");
            return;
        }
        try {
            inputBalanceF = Float.parseFloat(withdrawInput);
        } catch (NumberFormatException e) {
            ToastUtils.showLong("请输入提现金额");
            return;
        }
        // The cap compares floats directly, e.g. 12.51 against a balance of 12.5 is refused.
        if (inputBalanceF > balanceF) {
            ToastUtils.showLong("提现金额不能大于零钱余额");
            return;
        }

        //1.判断用户是否安装微信
        if (!api.isWXAppInstalled()) {
            ToastUtils.showLong("您的设备未安装微信客户端");
            return;
        }
        // The shared wxType is set before the authorization request is sent.
        MyApplication.wxType = "2";

        //2.构造Req,调用相应的向微信请求的API
        SendAuth.Req req = new SendAuth.Req();
        //这里只支持获取用户信息的请求
        req.scope = "snsapi_userinfo";
        req.state = "wx_login_duzun";
        //3.调用用用sendReq()去拉取拉授权登陆界面
        api.sendReq(req);

        // Sending the request does not withdraw yet; the server call waits for the openId event.
        ToastUtils.showLong("正在提现");
        // The button stays disabled until the sign-in is not given, the request fails or the
        // server rejects it.
        btnWithdrawToWx.setClickable(false);
        btnWithdrawToWx.setEnabled(false);
    }

    /**
     * Runs on the main thread so it can touch the button. "alreadyGetOpenId" reads the openId
     * saved under WX_OPEN_ID and submits the withdrawal, "wxAuthNotGiven" re-enables the button,
     * and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (!TextUtils.isEmpty(event) && "alreadyGetOpenId".equals(event)) {
            String openId = SPUtils.getString(WithdrawToWxActivity.this, "WX_OPEN_ID", "");
            startWithdraw(openId);
        } else if ("wxAuthNotGiven".equals(event)) {
            btnWithdrawToWx.setClickable(true);
            btnWithdrawToWx.setEnabled(true);
        }
    }

    /**
     * Builds the withdrawal parameters from the stored credentials, the last parsed amount and the
     * openId, and posts them as JSON.
     */
    private void startWithdraw(String openId) {
        WithdrawParam bean = new WithdrawParam();
        bean.setAccountId(accountId);
        bean.setOrgId(orgId);
        bean.setNickName(nickName);
        // The amount is sent as an integer string. The input is multiplied by 100 with
        // ArithUtil.mulFloat and the int cast drops any remaining fraction, e.g. a product of
        // 1250.0 becomes "1250".
        String amount = ((int) ArithUtil.mulFloat(inputBalanceF, 100.0f) + "");
        bean.setAmount(amount);
        bean.setOpenId(openId);

        String json = new Gson().toJson(bean);

        PostRequest<String> postRequest = OkGo.post("https://im.api.example:8029/api/WX/WX102");
        // The auth token and versionType travel as headers and the parameters as a JSON body; the
        // tag lets onDestroy cancel the request.
        postRequest.headers("token", token);
        postRequest.headers("versionType", "1");
        postRequest.upJson(json);
        postRequest.tag(this);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("零钱提现到微信:"+response.body());
                CommonResponse feedBack = new Gson().fromJson(response.body(), CommonResponse.class);
                // If the body parses to null, nothing happens and the button stays disabled.
                if (feedBack != null) {
                    int code = feedBack.getCode();
                    if (code == 0) {
                        //提现到微信成功!
                        Intent intent = new Intent(WithdrawToWxActivity.this, WxTxSuccessActivity.class);
                        startActivity(intent);
                        // WalletActivity.instence is closed through AppManager along with this
                        // screen once the success screen opens.
                        AppManager.getAppManager().finishActivity(WalletActivity.instence);
                        finish();
                    } else {
                        ToastUtils.showLong(feedBack.getMessage());
                        btnWithdrawToWx.setClickable(true);
                        btnWithdrawToWx.setEnabled(true);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request is logged and the button is enabled again.
                LogUtils.d("GET_RED_PACKET接口onError:" + response.body());
                btnWithdrawToWx.setClickable(true);
                btnWithdrawToWx.setEnabled(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("钱包提现");
        pageTable.setPageId("68");
        pageTable.setIdentification("qianbaotixian");
        pageTable.setClassName("WithdrawToWxActivity");//当前类名字
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);//accId
        pageTable.setCompanyId(MyApplication.companyId);//CompanyId
        pageTable.setStatus("离开");

        // Stay time in ms is converted to seconds at scale 3 by ArithUtil.div, e.g. 4567 ms gives
        // "4.567".
        long timeStamp = System.currentTimeMillis();//当前系统时间
        long stayMills = timeStamp - inTimeMills;
        long timeSeconds = timeStamp / 1000;

        pageTable.setTimestamp(timeSeconds + "");
        pageTable.setSecond(ArithUtil.div(stayMills, 1000d, 3) + "");
        String remark = "";
        pageTable.setRemark(remark);

        // Uses inTimeMills, not the exit time, so the lifeId matches the entry row.
        pageTable.setLifeId( MyApplication.accId +"-"+inTimeMills/1000);
        pageTableDao.insert(pageTable);

        // Cancels a withdrawal request that is still in flight when the screen closes.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

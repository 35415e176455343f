/*
 * Screen where the user enters a red packet amount, count and wish, then pays through WeChat Pay.
 * onCreate binds the views, writes an entry row to the local page table, sets up state and a
 * filter on the amount field, and fetches an area list. The pay button checks the input and fills
 * the shared prePayParam, then posts it to the prepay endpoint. On code 0 the user is asked to
 * confirm, and the returned fields go to the WeChat SDK on a worker thread. A String event equal
 * to paySuccess closes the screen; onDestroy cancels this activity's requests and writes a leave
 * row with the time spent.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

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
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.Areas;
import com.mimevia.pttlearn.bean.PrePayParam;
import com.mimevia.pttlearn.bean.WxPrePay;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WriteRedPacketMsgActivity extends BaseActivity {

    @BindView(R.id.iv_red_packet_deng_or_pin)
    ImageView ivRedPacketDengOrPin;
    @BindView(R.id.tv_red_packet_type_write_msg)
    TextView tvRedPacketTypeWriteMsg;
    @BindView(R.id.tv_change_red_packet_type)
    TextView tvChangeRedPacketType;
    @BindView(R.id.et_red_packet_amount)
    EditText etRedPacketAmount;
    @BindView(R.id.et_red_packet_count)
    EditText etRedPacketCount;
    @BindView(R.id.et_wish)
    EditText etWish;
    @BindView(R.id.tv_total_or_average_amount)
    TextView tvTotalOrAverageAmount;
    /**
     * True for the pin type (hbType 1, the amount field is the total) and false for the equal type
     * (hbType 2, the amount field is per packet); it starts true and is flipped only by
     * changeRedPacketType.
     */
    private boolean isPinRedPacket;
    /**
     * Keyed by index into areaList; it gets one false entry per area once the area request
     * succeeds, e.g. three areas give keys 0, 1 and 2.
     */
    private Map<Integer, Boolean> checkStatus;
    private List<String> limitTermIds;
    private int merchandiseId;
    private String token;
    /**
     * One object is reused for every pay attempt, and addMoneyInRedPacket sets each of its fields
     * again before each request.
     */
    private PrePayParam prePayParam;
    private IWXAPI iwxapi;
    /**
     * Last parsed amount field value in yuan as typed, before it is turned into fen.
     */
    private float totalAmountF;
    private List<Areas.DataBean> areaList;
    /**
     * Entry time in milliseconds, set in initDb and read in onDestroy to work out the stay
     * duration.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_red_pecket_msg);
        // Binding must come before initData, which attaches a watcher to etRedPacketAmount.
        ButterKnife.bind(this);
        initStatusBar();
        // Runs before anything else that needs inTimeMills, which it sets.
        initDb();
        initData();
        // Needs token and checkStatus, so it runs after initData.
        getArea();
    }

    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("发红包");
        pageTable.setPageId(78+"");
        pageTable.setIdentification("sendredpack");
        pageTable.setClassName("WriteRedPacketMsgActivity");
        // Each page log row takes the current global index and then bumps it, so the leave row
        // written in onDestroy gets a later index.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Timestamp is kept in whole seconds by integer division, e.g. 12345 ms becomes 12.
        long inTime = inTimeMills / 1000;
        pageTable.setTimestamp(inTime + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long lifeId = inTimeMills / 1000;
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    private void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view_write_red_packet_msg)
                .init();
    }

    private void initData() {
        // Registered here and unregistered in onDestroy; onEvent receives String events on the
        // main thread.
        EventBus.getDefault().register(this);
        isPinRedPacket = true;
        checkStatus = new HashMap<>();
        limitTermIds = new ArrayList<>();
        // Defaults to 0 when the launching intent has no merchandiseId; it only feeds groupId.
        merchandiseId = getIntent().getIntExtra("merchandiseId", 0);
        token = SPUtils.getString(this, "TOKEN", "");
        prePayParam = new PrePayParam();
        etRedPacketAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 判断小数点后只能输入两位
                if (s.toString().contains(".")) {
                    // Counts the characters after the dot: for 12.345 the dot is at index 2, and 6
                    // - 1 - 2 = 3 > 2, so the text is cut to 12.34 and the cursor moves to the
                    // end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        // setText runs this watcher again with the shorter text, and there the
                        // check no longer triggers.
                        etRedPacketAmount.setText(s);
                        etRedPacketAmount.setSelection(s.length());
                    }
                }
                // 如果第一个字符为"."，自动补"0"
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    etRedPacketAmount.setText(s);
                    etRedPacketAmount.setSelection(2);
                }

                // 以"0"开头且第二个字符不是"."时，只保留"0"
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etRedPacketAmount.setText(s.subSequence(0, 1));
                        etRedPacketAmount.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getArea() {
        PostRequest<String> postRequest = OkGo.<String>post("https://study.example:8021/api/Study/S082")
                .tag(this);
        // The server reads the saved login token from this header; an empty string is sent if none
        // was saved.
        postRequest.headers("token", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                Areas areas = gson.fromJson(response.body(), Areas.class);
                // A null parse result, e.g. from an empty body, is ignored without any message.
                if (areas != null) {
                    int code = areas.getCode();
                    // Code 0 is success, 3 sends the user to log in again, and any other code
                    // shows the server message.
                    if(code == 0){
                        areaList = areas.getData();
                        if (areaList != null) {
                            for (int i = 0; i < areaList.size(); i++) {
                                checkStatus.put(i, false);
                            }
                        }
                    }else if (code == 3){
                        ReLoginUtils.needReLogin(WriteRedPacketMsgActivity.this, areas.getMessage());
                    }else {
                        ToastUtils.showLong(areas.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @OnClick({R.id.iv_back_send_red_packet, R.id.tv_change_red_packet_type, R.id.btn_money_in_red_packet})
    public void onViewClicked(View view) {
        // Taps that the helper reports as too soon after an earlier one are dropped before the
        // switch.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_send_red_packet:
                finish();
                break;
            case R.id.tv_change_red_packet_type:
                changeRedPacketType();
                break;
            case R.id.btn_money_in_red_packet:
                addMoneyInRedPacket();
                break;
        }
    }

    private void addMoneyInRedPacket() {
        String totalAmount = etRedPacketAmount.getText().toString().trim();
        String count = etRedPacketCount.getText().toString().trim();
        String wish = etWish.getText().toString();
        if (TextUtils.isEmpty(totalAmount)) {
            ToastUtils.showLong("请填写红包总金额");
            return;
        } else {
            // The watcher limits input to two decimals, so e.g. 12.34 parses here; a value equal
            // to zero, such as 0 or 0.00, is rejected below.
            totalAmountF = Float.parseFloat(totalAmount);
            if (totalAmountF == 0) {
                ToastUtils.showLong("红包金额必须大于0");
                return;
            }
        }
        if (TextUtils.isEmpty(count)) {
            ToastUtils.showLong("请填写红包个数");
            return;
        }
        // A fresh random ID for each attempt, so every tap on the pay button sends a new packet
        // ID.
        String uuid = UUID.randomUUID().toString();
        prePayParam.setHbId(uuid);
        prePayParam.setType("1");
        // An empty wish falls back to the goodLuck string resource.
        if (TextUtils.isEmpty(wish)) {
            prePayParam.setDesc(getString(R.string.goodLuck));
        } else {
            prePayParam.setDesc(wish);
        }
        String accId = SPUtils.getString(this, "ACC_ID", "");
        prePayParam.setAccountId(accId);
        prePayParam.setHbCount(count);
        prePayParam.setLimitTermIds(limitTermIds);
        String orgId = SPUtils.getString(this, "ORG_ID", "");
        prePayParam.setOrgId(orgId);
        // e.g. orgId 7 and merchandiseId 5 give V1O7M5.
        String groupId = "V1O" + orgId + "M" + merchandiseId;
        prePayParam.setGroupId(groupId);
        prePayParam.setWxOpenId("YOUR_WX_APP_ID");
        String nickName = SPUtils.getString(this, "NICK_NAME", "");
        prePayParam.setNickName(nickName);
        // The amount is sent in fen, hundredths of a yuan; for the pin type the field is the
        // total, so 12.34 gives 1234.
        if (isPinRedPacket) {
            prePayParam.setHbType("1");
            int amount = (int) ArithUtil.mulFloat(totalAmountF, 100f);
            prePayParam.setAmount(amount);
        } else {
            // For the equal type the field is the per-packet amount, so count 3 at 0.5 each gives
            // 3 × 0.5 × 100 = 150; count must parse as an int here or parseInt throws.
            prePayParam.setHbType("2");
            // 单位分
            int amount = (int) ArithUtil.mul(ArithUtil.mul(Integer.parseInt(count), totalAmountF), 100);
            prePayParam.setAmount(amount);
        }
        // Runs only after all checks pass and prePayParam is fully filled.
        wxOnLinePay();
    }

    private void wxOnLinePay() {
        Gson gson = new Gson();
        String json = gson.toJson(prePayParam);
        LogUtils.d("微信预支付参数:" + json);
        PostRequest<String> postRequest = OkGo.<String>post("https://im.study.example:8029/api/WX/WX101")
                .tag(this);
        postRequest.headers("token", token);
        postRequest.headers("versionType", "1");
        // The whole prePayParam goes as a JSON body, and the same JSON is logged just above.
        postRequest.upJson(json);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("在线支付:" + response.body());
                Gson gson = new Gson();
                WxPrePay wxPrePay = gson.fromJson(response.body(), WxPrePay.class);
                if (wxPrePay != null) {
                    int code = wxPrePay.getCode();
                    if (code == 0) {
                        // Payment starts only after the user confirms; cancel just dismisses the
                        // dialog and leaves the form as it is.
                        new AlertDialog.Builder(WriteRedPacketMsgActivity.this)
                                .setTitle("提示")
                                .setMessage("即将使用\"微信应用\"进行支付")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        WxPrePay.DataBean data = wxPrePay.getData();
                                        wxPay(data);
                                    }
                                }).create().show();
                    }else if (code == 3){
                        ReLoginUtils.needReLogin(WriteRedPacketMsgActivity.this, wxPrePay.getMessage());
                    }else {
                        ToastUtils.showLong(wxPrePay.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Unlike the area request, a network failure here is shown to the user.
                ToastUtils.showLong("网络异常，请稍后重试");
            }
        });
    }

    private void wxPay(WxPrePay.DataBean data) {
        // 应用ID
        final String appId = data.getAppid();
        // 商户号
        final String partnerid = data.getPartnerid();
        // 预支付交易事务ID
        final String prepayid = data.getPrepayid();
        // 随机字符串
        final String noncestr = data.getNoncestr();
        // 扩展字段
        final String packageValue = data.getPackageX();
        // 时间戳
        final String timestamp = data.getTimestamp();
        // 签名
        final String sign = data.getSign();
        // 将应用ID注册到微信
        iwxapi = WXAPIFactory.createWXAPI(this,
                appId, true);
        // The app ID comes from the prepay response, so the API object is built again for each
        // payment.
        iwxapi.registerApp(appId);
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq reqq = new PayReq();
                reqq.appId = appId;// 应用ID
                reqq.partnerId = partnerid;// 商户号
                reqq.prepayId = prepayid;// 预支付交易事务ID
                reqq.packageValue = packageValue;// 扩展字段
                reqq.nonceStr = noncestr;// 随机字符串
                reqq.timeStamp = timestamp;// 时间戳
                reqq.sign = sign;// 签名
                iwxapi.sendReq(reqq);// 调起微信支付
            }
        };
        // sendReq runs on a new background thread; this method never sees the payment result, and
        // the screen closes only when onEvent gets paySuccess.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Switches between the two types and swaps the hint text, icon and amount label; values
     * already typed stay and are read under the new type on the next pay tap.
     */
    private void changeRedPacketType() {
        if (isPinRedPacket) {
            isPinRedPacket = false;
            tvChangeRedPacketType.setText(R.string.changeToPinRedPacket);
            tvRedPacketTypeWriteMsg.setText(R.string.currentIsAverageShouQi);
            ivRedPacketDengOrPin.setImageDrawable(getDrawable(R.mipmap.ic_deng_red));
            tvTotalOrAverageAmount.setText("单个金额");
        } else {
            isPinRedPacket = true;
            tvChangeRedPacketType.setText(R.string.changeToAverageRedPacket);
            ivRedPacketDengOrPin.setImageDrawable(getDrawable(R.mipmap.ic_pin_red));
            tvRedPacketTypeWriteMsg.setText(R.string.currentIsPinShouQi);
            tvTotalOrAverageAmount.setText("总金额");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        LogUtils.d("填写红包信息界面EventBus接收到的内容:" + msg);
        if("paySuccess".equals(msg)){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消所有Post和get请求
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        // The leave row mirrors the entry row from initDb, differing in status, timestamp and
        // duration.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("发红包");
        pageTable.setPageId(78+"");
        pageTable.setIdentification("sendredpack");
        pageTable.setClassName("WriteRedPacketMsgActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Stay time in milliseconds, e.g. in at 1000 and out at 4500 gives 3500; it is stored in
        // seconds through ArithUtil.div with scale 3.
        long duration = outTimeMills - inTimeMills;
        long outTime = outTimeMills / 1000;
        pageTable.setTimestamp(outTime + "");
        //持续时长（出-入）
        pageTable.setSecond(ArithUtil.div(duration, 1000, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }
}

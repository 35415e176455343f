/*
 * Registration screen: it collects name, farm name, scale, a province-city-area address, detail
 * address, phone and SMS code, checks them in checkMsg and posts them as JSON through OkGo, and on
 * a zero response code it stores login flags and opens LoginActivity. Address data is parsed from
 * province.json on a worker thread that mHandler starts, and mHandler later sets isLoaded so the
 * three-level picker may open. The send-code link starts a 60-second countdown that blocks
 * resending. initDb and onDestroy each insert a PageTable row marking entry and exit, and
 * onDestroy also cancels requests, the timer and pending messages.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.JsonBean;
import com.mimevia.pttlearn.bean.RegisteParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.GetJsonDataUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate and set back to null by the
 * binding's unbind, so they are only usable in between.
 */
public class RegistNewNewActivity extends BaseActivity {
    @BindView(R.id.et_name_write_farm_msg)
    EditText etNameWriteFarmMsg;
    @BindView(R.id.et_fram_name_write_farm_msg)
    EditText etFramNameWriteFarmMsg;
    @BindView(R.id.et_scale_write_farm_msg)
    EditText etScaleWriteFarmMsg;
    @BindView(R.id.tv_select_address_write_farm_msg)
    TextView tvSelectAddressWriteFarmMsg;
    @BindView(R.id.et_detail_address_write_farm_msg)
    EditText etDetailAddressWriteFarmMsg;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.tv_auth_code)
    TextView tvAuthCode;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.tv_send_auth_code)
    TextView tvSendAuthCode;
    @BindView(R.id.btn_submit_registe)
    Button btnSubmitRegiste;
    @BindView(R.id.cb_agree_user_agreement)
    CheckBox cbAgreeUserAgreement;

    /**
     * 埋点
     */
    private long inTimeMills;

    /**
     * Set true only by MSG_LOAD_SUCCESS on the main thread; the address click checks it so the
     * picker never reads lists the worker thread is still filling. The field is static and
     * outlives one instance, which is why initData resets it.
     */
    private static boolean isLoaded = false;

    /**
     * Parallel picker data: options1Items holds the provinces, options2Items at i holds the city
     * names of province i, and options3Items at i and c holds the area names of city c in province
     * i.
     */
    private List<JsonBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;

    /**
     * Worker that runs initJsonData; the null check in the MSG_LOAD_DATA case keeps this to one
     * thread per activity instance.
     */
    private Thread thread;
    /**
     * Message codes handled by mHandler: a load request, a finished parse and a parse error.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Phone number checked by checkMsg, kept in a field so the success callback saves the same
     * value the request carried.
     */
    private String telephone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_new_new);
        // Views must be bound before any click or network callback touches the fields.
        ButterKnife.bind(this);
        initDb();
        initData();
    }

    //埋点进入
    private void initDb() {
        // Entry time, reused by onDestroy to compute how long the screen was open.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("用户注册");
        pageTable.setPageId("82");
        pageTable.setIdentification("regist");
        pageTable.setClassName("RegistNewNewActivity");
        // Takes the shared counter's current value and then increments it, so each tracking row
        // written here or in onDestroy gets its own index.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;

        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Seconds by integer division, e.g. 12345 ms becomes "12".
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");

        long inTimeSeconds = inTimeMills / 1000;
        pageTable.setLifeId(MyApplication.lifeId);

        pageTableDao.insert(pageTable);
    }

    private void initData() {
        // Resets the static flag so a new instance waits for its own parse before the picker may
        // open.
        isLoaded = false;
        //省市县三级联动选择
        options1Items = new ArrayList<JsonBean>();
        options2Items = new ArrayList<ArrayList<String>>();
        options3Items = new ArrayList<ArrayList<ArrayList<String>>>();
        // Parsing does not happen here: the message is handled by mHandler on the main thread
        // after onCreate returns, and that handler starts the worker.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @OnClick({R.id.tv_back_regist, R.id.tv_privacy_police, R.id.tv_user_agreement, R.id.tv_send_auth_code,
            R.id.btn_submit_registe, R.id.tv_select_address_write_farm_msg})
    public void onViewClicked(View view) {
        // Taps that BtnFastClickUtils.isFastClick reports are dropped before any case runs.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back_regist:
                finish();
                break;
            case R.id.tv_privacy_police:
                startActivity(new Intent(RegistNewNewActivity.this, PrivacyPolicyActivity.class));
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(RegistNewNewActivity.this, UserAgreementActivity.class));
                break;
            case R.id.tv_select_address_write_farm_msg:
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(RegistNewNewActivity.this);
                // The lists are filled on the worker thread, so the picker stays closed until
                // MSG_LOAD_SUCCESS has set isLoaded.
                if (!isLoaded) {
                    ToastUtils.showLong("地址数据加载中，请稍后");
                    break;
                }
                showPickerView();
                break;
            case R.id.tv_send_auth_code:
                String phone = etTelephone.getText().toString().trim();
                // Only trimmed input of at least 11 characters passes here; a 10-character entry
                // is rejected, while 11 or more goes through.
                if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                    ToastUtils.showLong("请输入正确的手机号码");
                } else {
                    // The link is disabled and the countdown started as soon as the request is
                    // queued, whatever the request's outcome; only the timer's onFinish makes it
                    // clickable again.
                    getResetCode(phone);
                    //设置按钮不可点击
                    tvSendAuthCode.setClickable(false);
                    tvSendAuthCode.setEnabled(false);
                    //倒计时逻辑
                    countDownTimer.start();
                }
                break;
            case R.id.btn_submit_registe:
                checkMsg();
                break;
        }
    }

    /**
     * Checks the form in the order name, address, detail address, phone, code, then the agreement
     * box, stopping at the first failure with a toast. The submit button is disabled first to
     * block double submits, so each early return re-enables it; once submitToServer is called, its
     * callbacks decide when the button comes back.
     */
    private void checkMsg() {
        //先禁止按钮即可点击
        btnSubmitRegiste.setClickable(false);
        btnSubmitRegiste.setEnabled(false);
        RegisteParam param = new RegisteParam();
        // Client type 1 and the app version name are sent with every registration request.
        param.setClient(1);
        param.setVersionNo(AppUtils.getAppVersionName());
        String name = etNameWriteFarmMsg.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong("请填写您的真实姓名");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        } else {
            param.setName(name);
        }
        //地址来自下拉框选择后的值，未选择时提示“请选择地址”
        String plainText = tvSelectAddressWriteFarmMsg.getText().toString();
        // The label only gets text from the picker callback, so empty text means no address was
        // chosen.
        if (TextUtils.isEmpty(plainText)) {
            ToastUtils.showLong("请选择地址");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        }
        String detailAddress = etDetailAddressWriteFarmMsg.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtils.showLong("请填写详细地址");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        }
        // Picker text and detail address are joined with no separator into one address string.
        param.setAddress(plainText + detailAddress);
        telephone = etTelephone.getText().toString().trim();
        if (TextUtils.isEmpty(telephone)) {
            ToastUtils.showLong("请填写手机号码");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        } else if (telephone.length() != 11) {
            ToastUtils.showLong("请填写正确的手机号");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        } else {
            param.setPhone(telephone);
        }
        String authCode = etAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showLong("请填写验证码");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        } else {
            param.setCode(authCode);
        }
        String farmCode = etFramNameWriteFarmMsg.getText().toString().trim();
        // The farm name is not checked and may be sent empty.
        param.setPiggery(farmCode);

        String scale = etScaleWriteFarmMsg.getText().toString().trim();
        //猪场规模为空时提交 "0"
        if (TextUtils.isEmpty(scale)) {
            param.setSowsCount("0");
        } else {
            param.setSowsCount(scale);
        }
        // The agreement check comes last, so field errors are reported before this one.
        if (!cbAgreeUserAgreement.isChecked()) {
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            ToastUtils.showLong("请先阅读并同意用户协议和隐私政策");
            return;
        }
        submitToServer(param);

    }

    private void submitToServer(RegisteParam param) {
        // Gson serialises the RegisteParam, and the same JSON is logged and sent as the request
        // body.
        String json = new Gson().toJson(param);
        LogUtils.d("保存猪场信息的请求参数:" + json);
        // Tagged with the activity so onDestroy can cancel it through cancelTag.
        OkGo.<String>post("https://api.example:8021/api/Study/S097New")
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("注册提交猪场信息:" + response.body());
                        CommonResponse commonResponse = null;
                        // A body that is not valid JSON leaves commonResponse null, which falls to
                        // the branch that only re-enables the button.
                        try {
                            commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                        } catch (JsonSyntaxException e) {
                            LogUtils.d(e.toString());
                        }
                        if (null != commonResponse) {
                            // Only code 0 counts as success; any other code shows the server's
                            // message and re-enables the button for another try.
                            if (commonResponse.getCode() == 0) {
                                //注册成功，跳转登录页面
                                SPUtils.putBoolean(RegistNewNewActivity.this,
                                        "isRegister", true);
                                SPUtils.putBoolean(RegistNewNewActivity.this,
                                        "IS_FIRST_LOGIN", false);
                                ToastUtils.showLong(commonResponse.getMessage());
                                // Stores the phone checked in checkMsg, not whatever the field
                                // holds now.
                                SPUtils.putString(RegistNewNewActivity.this, "TELEPHONE_NUM", telephone);
                                RegistNewNewActivity.this.startActivity(new Intent(RegistNewNewActivity.this, LoginActivity.class));
                                // finish follows startActivity so Back from the login screen does
                                // not return to this filled form.
                                finish();
                            } else {
                                btnSubmitRegiste.setClickable(true);
                                btnSubmitRegiste.setEnabled(true);
                                //注册失败的原因直接显示给用户
                                ToastUtils.showLong(commonResponse.getMessage());
                            }
                        } else {
                            btnSubmitRegiste.setClickable(true);
                            btnSubmitRegiste.setEnabled(true);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or HTTP failure re-enables submission so the user can retry.
                        btnSubmitRegiste.setClickable(true);
                        btnSubmitRegiste.setEnabled(true);
                        LogUtils.d("注册提交猪场信息onError:" + response.body());
                    }
                });
    }

    /**
     * 获取验证码
     */
    private void getResetCode(String phone) {
        // Sends the phone as a form parameter; the result only drives toasts and does not touch
        // the countdown already started by the click handler.
        OkGo.<String>post("https://api.example:8021/api/Study/S003")
                .tag(this)
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取验证码成功:" + response.body());
                        CommonResponse commonResponse = null;
                        try {
                            commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                        } catch (JsonSyntaxException e) {
                            LogUtils.d(e.toString());
                        }
                        // A null parse result shows no toast at all.
                        if (null != commonResponse) {
                            if (commonResponse.getCode() == 0) {
                                ToastUtils.showLong("验证码已发送");
                            } else {
                                ToastUtils.showLong(commonResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取验证码失败:" + response.body());
                    }
                });
    }

    /**
     * Runs for 60000 ms, ticking every 1000 ms; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //计时过程
            long second = millisUntilFinished / 1000;
            // Integer division truncates, so 59950 ms left shows 59.
            tvSendAuthCode.setText(second + "S 获取");
            tvSendAuthCode.setTextColor(getResources().getColor(R.color.textGray));
        }

        @Override
        public void onFinish() {
            //计时完毕
            LogUtils.d("倒计时结束");
            tvSendAuthCode.setText("重新获取");
            tvSendAuthCode.setTextColor(getResources().getColor(R.color.greenBtn));
            // Only here does the send-code link become usable again after a send.
            tvSendAuthCode.setClickable(true);
            tvSendAuthCode.setEnabled(true);
        }
    };

    /**
     * Builds a new picker on each call over the lists filled by initJsonData; callers must check
     * isLoaded first.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "") +
                        (options2Items.size() > 0 &&
                                options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(option2) : "") +
                        (options2Items.size() > 0 &&
                                options3Items.get(options1).size() > 0 &&
                                options3Items.get(options1).get(option2).size() > 0 ?
                                options3Items.get(options1).get(option2).get(options3) : "");
                // The three names are concatenated without separators, and the guards give an
                // empty part when a province has no cities or a city no areas. For example
                // options1 = 2 and option2 = 0 take the city from options2Items.get(2).get(0).
                tvSelectAddressWriteFarmMsg.setText(tx);
            }
        })
                .setTitleText("选择地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.greenBtn))
                .setSubmitColor(getResources().getColor(R.color.greenBtn))
                .build();
        // Passing the parallel lists lets the picker show the cities and areas of whichever parent
        // index is selected.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    /**
     * Runs on the worker thread: reads province.json through GetJsonDataUtil, parses it, and for
     * each province builds its city-name list and its per-city area lists, appending them so index
     * i means the same province in all three lists. It ends by posting MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {//解析数据
        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        //  添加省份数据
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                // Areas are copied into a new list owned by the picker data.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Posts to the main-thread handler so isLoaded is written on the main thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array and converts each element to a JsonBean with Gson. On any exception it
     * posts MSG_LOAD_FAILED and returns the beans parsed before the error, so an unreadable file
     * yields an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        //用来接受解析后的数据
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Created during construction on the main thread, so its messages run there. MSG_LOAD_DATA
     * starts the parse worker, MSG_LOAD_SUCCESS unlocks the picker and MSG_LOAD_FAILED only logs.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        LogUtils.d( "开始解析地址");
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作，解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    LogUtils.d( "解析地址成功");
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    LogUtils.d( "解析地址失败");
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //Activity销毁时，取消网络请求
        OkGo.getInstance().cancelTag(this);
        // Stops ticks that would otherwise keep updating the text view after the screen is gone.
        countDownTimer.cancel();
        //移除未处理的消息
        if (null != mHandler) {
            // A null token removes queued messages of every type, such as a MSG_LOAD_DATA that has
            // not run yet.
            mHandler.removeCallbacksAndMessages(null);
        }
        //埋点离开
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("用户注册");
        pageTable.setPageId("82");
        pageTable.setIdentification("regist");
        pageTable.setClassName("RegistNewNewActivity");
        pageTable.setPageParam("");

        // Same counter as initDb, so the exit row gets a later index than the entry row.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;

        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Time on screen in milliseconds since initDb, e.g. 5250 for five and a quarter seconds;
        // it is passed to ArithUtil.div with divisor 1000.0 and 3 for the seconds field.
        long timeMills = outTimeMills - inTimeMills;
        pageTable.setTimestamp(outTimeMills / 1000 + "");
        pageTable.setSecond(ArithUtil.div(timeMills, 1000.0, 3) + "");
        pageTable.setRemark("");

        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }
}

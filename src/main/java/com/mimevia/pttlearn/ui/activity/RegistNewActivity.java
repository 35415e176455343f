/*
 * Runs the sign-up screen. A background thread reads the bundled "province.json" asset into three
 * index-aligned province/city/area lists, and it reports back to a main-thread Handler; the
 * address picker opens only after that handler sets isLoaded. The send-code click posts the phone
 * number to a code endpoint and starts a 60-second countdown. The submit click validates the
 * fields in order, builds a RegisteParam and posts it as JSON. On a zero result code it stores
 * registration flags and the phone number in preferences and moves on to LoginActivity. onDestroy
 * cancels the tagged requests, the countdown and any pending handler messages.
 */
package com.mimevia.pttlearn.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.JsonBean;
import com.mimevia.pttlearn.bean.RegisteParam;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.GetJsonDataUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class RegistNewActivity extends BaseActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate and set back to null by the binding's unbind, so
     * none of these views may be touched before onCreate or after unbinding.
     */
    @BindView(R.id.et_name_write_farm_msg)
    EditText etNameWriteFarmMsg;
    @BindView(R.id.rg_write_farm_msg)
    RadioGroup rgWriteFarmMsg;
    @BindView(R.id.et_fram_name_write_farm_msg)
    EditText etFramNameWriteFarmMsg;
    @BindView(R.id.et_scale_write_farm_msg)
    EditText etScaleWriteFarmMsg;
    /**
     * Does two jobs: clicking it opens the address picker, and its text holds the chosen address
     * that checkMsg reads back.
     */
    @BindView(R.id.tv_select_address_write_farm_msg)
    TextView tvSelectAddressWriteFarmMsg;
    @BindView(R.id.et_detail_address_write_farm_msg)
    EditText etDetailAddressWriteFarmMsg;//详细地址
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.tv_auth_code)
    TextView tvAuthCode;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    /**
     * Disabled from the moment a code is requested until the countdown's onFinish turns it back
     * on.
     */
    @BindView(R.id.tv_send_auth_code)
    TextView tvSendAuthCode;
    @BindView(R.id.btn_submit_registe)
    Button btnSubmitRegiste;
    @BindView(R.id.cb_agree_user_agreement)
    CheckBox cbAgreeUserAgreement;

    /**
     * 加载地址信息
     */
    private static boolean isLoaded = false;
    /**
     * The three lists line up by index: options2Items.get(p) holds the city names of province p,
     * and options3Items.get(p).get(c) holds the area names of city c in that province.
     */
    private List<JsonBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    /**
     * Created once per activity instance by the MSG_LOAD_DATA branch of mHandler; a later
     * MSG_LOAD_DATA sees it non-null and does not start a second parse.
     */
    private Thread thread;
    /**
     * What values the Handler switches on: start parsing, parsing finished, and parsing threw.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Filled by checkMsg before submitToServer runs, so the success callback can save the same
     * number that was sent.
     */
    private String telephone;

    /**
     * 60000 ms total with one tick per 1000 ms, so the label counts down once a second for about a
     * minute.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45500 ms left shows "45S 获取".
            long time = millisUntilFinished / 1000;
            tvSendAuthCode.setText(time + "S 获取");
            tvSendAuthCode.setTextColor(getResources().getColor(R.color.textGray));
        }

        @Override
        public void onFinish() {
            // Turns the send-code label back on and recolors it, so the user can request another
            // code.
            LogUtils.d("倒计时结束");
            tvSendAuthCode.setText("重新获取");
            tvSendAuthCode.setTextColor(getResources().getColor(R.color.greenBtn));
            tvSendAuthCode.setClickable(true);
            tvSendAuthCode.setEnabled(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_new);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // isLoaded is static and so shared by every instance; resetting it here stops the picker
        // from opening on lists left over from an earlier instance before this instance's own
        // lists are filled.
        isLoaded = false;
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        // Parsing does not start here; the message reaches mHandler on the main thread, and that
        // handler starts the worker thread.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @OnClick({R.id.tv_select_address_write_farm_msg, R.id.tv_send_auth_code, R.id.btn_submit_registe, R.id.tv_back_regist, R.id.tv_user_agreement, R.id.tv_privacy_police})
    public void onViewClicked(View view) {
        // Any click that BtnFastClickUtils.isFastClick reports as too quick is dropped before the
        // switch runs.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_send_auth_code:
                //获取验证码
                String phoneNum = etTelephone.getText().toString().trim();
                // Only the length is checked, and only as a minimum: a 10-character entry is
                // rejected, while any 11 or more characters pass.
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() < 11) {
                    ToastUtils.showLong("请输入正确的手机号码");
                    return;
                }
                // The request goes out first; the label is then disabled and the countdown started
                // at once, without waiting for the server's reply.
                getResetCode(phoneNum);
                tvSendAuthCode.setClickable(false);
                tvSendAuthCode.setEnabled(false);
                countDownTimer.start();
                break;
            case R.id.tv_select_address_write_farm_msg://选择所在地址
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(this);
                //弹出地址选择器
                showPickerView();
                break;
            case R.id.btn_submit_registe://提交信息
                checkMsg();
                break;
            case R.id.tv_back_regist:
                this.finish();
                break;
            case R.id.tv_user_agreement:
                Intent intent = new Intent(this, UserAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_privacy_police:
                Intent intent1 = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(intent1);
                break;
        }

    }

    private void checkMsg() {
        // The button is disabled before validation to block a second submit. Every early return
        // below turns it back on, and after submitToServer it stays off until a callback
        // re-enables it or the screen closes.
        btnSubmitRegiste.setClickable(false);
        btnSubmitRegiste.setEnabled(false);
        RegisteParam param = new RegisteParam();
        param.setClient(1);
        //获取当前版本号
        String currentVersionName = AppUtils.getAppVersionName();
        param.setVersionNo(currentVersionName);
        String nameStr = etNameWriteFarmMsg.getText().toString().trim();
        if (TextUtils.isEmpty(nameStr)) {
            ToastUtils.showLong("请填写您的真实姓名");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        }
        param.setName(nameStr);//真实姓名
        String farmNameStr = etFramNameWriteFarmMsg.getText().toString().trim();
        if (TextUtils.isEmpty(farmNameStr)) {
            ToastUtils.showLong("请填写猪场名称");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        }
        param.setPiggery(farmNameStr);//猪场名称
        String scaleStr = etScaleWriteFarmMsg.getText().toString().trim();
        if (TextUtils.isEmpty(scaleStr)) {
            ToastUtils.showLong("请填写猪场规模");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        }
        param.setSowsCount(scaleStr);//规模
        // This value is not trimmed; it stays empty until a picker selection writes province, city
        // and area into the label.
        String addressStr = tvSelectAddressWriteFarmMsg.getText().toString();
        if (TextUtils.isEmpty(addressStr)) {
            ToastUtils.showLong("请选择地址");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        }
        //详细地址
        String detailAddressStr = etDetailAddressWriteFarmMsg.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddressStr)) {
            ToastUtils.showLong("请填写详细地址");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        }
        // The two parts are joined with no separator, so the picked "province+city+area" text runs
        // straight into the typed street address.
        param.setAddress(addressStr + detailAddressStr);

        telephone = etTelephone.getText().toString().trim();
        if (TextUtils.isEmpty(telephone)) {
            ToastUtils.showLong("请填写手机号码");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        }
        param.setPhone(telephone);

        String authCode = etAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showLong("请填写验证码");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        }
        param.setCode(authCode);
        //判断是否已同意用户协议和隐私政策
        boolean isChecked = cbAgreeUserAgreement.isChecked();
        if (!isChecked) {
            ToastUtils.showLong("请先阅读并同意用户协议和隐私政策");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        }
        // The checks run in screen order and the first failure shows its toast and stops, so only
        // one message is shown per attempt.
        submitToServer(param);
    }

    private void submitToServer(RegisteParam param) {
        Gson gson = new Gson();
        String jsonStr = gson.toJson(param);
        LogUtils.d("保存猪场信息的请求参数");
        String url = "https://service.example:8021/api/Study/S097New";
        // Tagging with the activity lets onDestroy cancel this request through
        // OkGo.getInstance().cancelTag(this).
        PostRequest<String> request = OkGo.<String>post(url).tag(this)
                .upJson(jsonStr);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                LogUtils.d("注册提交猪场信息:" + body);
                Gson gson = new Gson();
                CommonResponse commonResponse = null;
                try {
                    // A malformed body is only logged and leaves commonResponse null, which falls
                    // through to the final else branch.
                    commonResponse = gson.fromJson(body, CommonResponse.class);
                } catch (JsonSyntaxException e) {
                    LogUtils.d(e.toString());
                }
                if (commonResponse != null) {
                    int code = commonResponse.getCode();
                    // A result code of 0 means success; any other code re-enables the button and
                    // shows the server's message.
                    if (code == 0) {
                        // Saved before the screen finishes so that LoginActivity can read the
                        // flags and the stored phone number.
                        SPUtils.putBoolean(RegistNewActivity.this, "isRegister", true);
                        SPUtils.putBoolean(RegistNewActivity.this, "IS_FIRST_LOGIN", false);
                        ToastUtils.showLong(commonResponse.getMessage());
                        SPUtils.putString(RegistNewActivity.this, "TELEPHONE_NUM", telephone);
                        //跳转to登录界面
                        Intent intent = new Intent(RegistNewActivity.this, LoginActivity.class);
                        startActivity(intent);
                        //关闭注册页面
                        RegistNewActivity.this.finish();
                    } else {
                        btnSubmitRegiste.setClickable(true);
                        btnSubmitRegiste.setEnabled(true);
                        ToastUtils.showLong(commonResponse.getMessage());
                    }
                } else {
                    // The body could not be parsed: the button comes back on, but no toast is
                    // shown.
                    btnSubmitRegiste.setClickable(true);
                    btnSubmitRegiste.setEnabled(true);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure re-enables the button and writes the body to the log; the
                // user is shown no message.
                btnSubmitRegiste.setClickable(true);
                btnSubmitRegiste.setEnabled(true);
                LogUtils.d("注册提交猪场信息onError:" + response.body());
            }
        });
    }

    //注册-获取验证码
    private void getResetCode(String phoneNum) {
        // The number is sent as a form parameter named "phone", not as a JSON body, and the
        // request is tagged so that onDestroy can cancel it.
        PostRequest<String> request = OkGo.<String>post("https://service.example:8021/api/Study/S003").tag(this)
                .params("phone", phoneNum);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                LogUtils.d("获取验证码成功:" + body);
                Gson gson = new Gson();
                CommonResponse commonResponse = null;
                try {
                    commonResponse = gson.fromJson(body, CommonResponse.class);
                } catch (JsonSyntaxException e) {
                    LogUtils.d(e.toString());
                }
                // When the body cannot be parsed, nothing is shown. The countdown started by the
                // click keeps running either way.
                if (commonResponse != null) {
                    int code = commonResponse.getCode();
                    if (code == 0) {
                        ToastUtils.showLong("验证码已发送");
                    } else {
                        ToastUtils.showLong(commonResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only logged; the send-code label stays disabled until the countdown's onFinish
                // runs.
                LogUtils.d("获取验证码失败:" + response.body());
            }
        });
    }

    /**
     * 弹出地址选择器
     */
    private void showPickerView() {// 弹出选择器
        // isLoaded turns true only after mHandler handles MSG_LOAD_SUCCESS, so a click before then
        // gets this toast and opens nothing.
        if (!isLoaded) {
            ToastUtils.showLong("地址数据加载中，请稍候");
            return;
        }

        // The callback gets one index per level. For indexes 2, 0, 1 the label becomes the name of
        // province 2, then city 0 of that province, then area 1 of that city, joined with no
        // separator; an empty level adds "".
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "")
                        +
                        (options2Items.size() > 0
                                && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2) : "")
                        +
                        (options2Items.size() > 0
                                && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(options2).size() > 0 ?
                                options3Items.get(options1).get(options2).get(options3) : "");
                tvSelectAddressWriteFarmMsg.setText(tx);
            }
        })
                .setTitleText("选择地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.greenBtn))
                .setSubmitColor(getResources().getColor(R.color.greenBtn))
                .build();
        // Hands over the lists the loader thread filled. The picker only opens once the load has
        // finished.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * 显示时间选择器
     */
    private void showSelectDateDialog() {
        // Hides the soft keyboard first. If no view has focus, getCurrentFocus gives null and the
        // NullPointerException is caught and logged.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 得到InputMethodManager的实例
        if (imm.isActive()) {
            try {
                View view = RegistNewActivity.this.getCurrentFocus();
                IBinder windowToken = view.getWindowToken();
                // 如果开启，关闭软键盘
                imm.hideSoftInputFromWindow(windowToken, 0);
            } catch (NullPointerException e) {
                // 当前没有获得焦点的视图
                LogUtils.d(e.toString());
            }
        }

        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so (1940, 0, 1) is January 1, 1940, the earliest date that
        // can be picked.
        startDate.set(1940, 0, 1);
        Calendar endDate = Calendar.getInstance();

        // The end of the range is set to today's date, so no future date can be picked.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DATE);
        endDate.set(year, month, day);

        Calendar defaultDate = Calendar.getInstance();
        // The wheel opens on January 1, 1980.
        defaultDate.set(1980, 0, 1);

        TimePickerView pvCustomLunar = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                sdf.format(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .isDialog(false)
                .setDate(defaultDate)
                .build();

        pvCustomLunar.show();
    }

    /**
     * Made without a Looper argument while the activity is being built on the main thread, so
     * handleMessage runs on the main thread; that is why isLoaded is only set here and not on the
     * worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // thread is per instance, so each new activity parses once, even though
                    // isLoaded is shared.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        LogUtils.d("开始解析地址");
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    LogUtils.d("解析地址成功");
                    // From here on, showPickerView can open the picker on the lists the worker
                    // thread filled.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    LogUtils.d("解析地址失败");
                    break;
            }
        }
    };

    /**
     * Runs on the worker thread. It reads the asset text, turns it into JsonBean entries, then
     * fills options2Items and options3Items province by province so their indexes match
     * options1Items.
     */
    private void initJsonData() {//解析数据
        /**
         * 注意：assets 目录下的Json文件仅供参考，实际使用可自行替换文件
         * 关键逻辑在于循环体
         *
         * */
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province, every city name goes into CityList and that city's area list into
        // Province_AreaList, at the same index c.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(cityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数组越界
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

        // Sent even when parseData failed: in that case jsonBean is empty, so isLoaded still turns
        // true but the picker has no entries.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    /**
     * Parses the text as a JSON array and converts each element to a JsonBean with Gson. It
     * returns whatever was added before any failure, or an empty list if the array itself cannot
     * be parsed.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject gives null for an element that is not an object; the toString call
                // then throws, and the catch below ends the loop.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Only logs on the main thread; initJsonData still goes on with the partial list.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels both OkGo requests tagged with this activity, stops the countdown so its ticks
        // no longer touch the label, and drops any handler messages still in the queue.
        OkGo.getInstance().cancelTag(this);
        countDownTimer.cancel();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

}

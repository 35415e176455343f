/*
 * Collects a farm registration form (the person's name, farm name, scale, a region from a
 * three-level province/city/area picker, a detail address and a birthday) and posts most of it as
 * JSON to a server. On create, the main-thread handler starts a worker thread that parses the
 * bundled province.json into three nested lists. When the parse finishes, the handler sets
 * isLoaded, and the address picker does nothing until then. A submit tap runs checkMsg, which
 * disables the button, validates the fields in order and calls submitToServer. On reply code 0 the
 * activity stores registration flags and moves to MainActivity, while other codes and network
 * errors re-enable the button.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.JsonBean;
import com.mimevia.pttlearn.model.FarmMsgParam;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.GetJsonDataUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class WriteFarmAddressActivity extends BaseActivity {


    /**
     * These views are assigned by WriteFarmAddressActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so they must not be private.
     */
    @BindView(R.id.et_name_write_farm_msg)
    EditText etNameWriteFarmMsg;
    @BindView(R.id.et_fram_name_write_farm_msg)
    EditText etFramNameWriteFarmMsg;
    @BindView(R.id.tv_select_address_write_farm_msg)
    TextView tvSelectAddress;
    @BindView(R.id.tv_select_birthday_write_farm_msg)
    TextView tvSelectBirthday;
    @BindView(R.id.rb_lunar_calendar_write_farm_msg)
    RadioButton rbLunarCalendar;
    @BindView(R.id.rb_calebdar_year_write_farm_msg)
    RadioButton rbCalebdarYear;
    @BindView(R.id.et_scale_write_farm_msg)
    EditText etScale;
    @BindView(R.id.et_detail_address_write_farm_msg)
    EditText etDetailAddress;
    @BindView(R.id.btn_submit_fram_msg)
    Button btnSubmitFramMsg;

    /**
     * Handler message codes: LOAD_DATA starts the parse thread, LOAD_SUCCESS marks the lists
     * ready, and LOAD_FAILED only logs.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private String token;
    /**
     * Created at most once per activity instance, guarded by the null check in handleMessage.
     */
    private Thread thread;
    /**
     * Static, so it is shared by every instance; initData resets it so that a new screen waits for
     * its own parse.
     */
    private static boolean isLoaded = false;
    /**
     * Parallel lists indexed by province, then city, then area: options2Items.get(i) holds the
     * city names of options1Items.get(i), and options3Items.get(i).get(c) holds the area names of
     * city c in that province.
     */
    private List<JsonBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    /**
     * A Handler built with no arguments uses the looper of the thread creating it, here the main
     * thread during construction, so messages posted from the worker run on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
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
                    // Read by showPickerView; until this runs, taps on the address field are
                    // ignored.
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    LogUtils.d("解析地址失败");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_farm_address);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        token = getIntent().getStringExtra("token");
        isLoaded = false;
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        // Posting a message instead of parsing directly means the worker starts only when the main
        // looper handles it, after onCreate returns.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * Runs on the worker thread. It replaces options1Items outright but appends into the
     * options2Items and options3Items created in initData, so each province at index i gets its
     * cities and areas at the same index i.
     */
    private void initJsonData() {//解析数据
        //读取assets下的Json文件，然后转成一个Json字符串
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");
        //将Json转成JSONArray,准备解析
        ArrayList<JsonBean> jsonBean = parseData(JsonData);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历所有省
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据时，建议添加的地址是空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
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
        // Sent after the loops whether or not parseData hit an exception, so isLoaded becomes true
        // even when the lists came back empty.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Wraps the text in a JSONArray and maps each element to a JsonBean with Gson. On any
     * exception it posts LOAD_FAILED and returns the entries parsed so far; a failure at the third
     * element, for example, returns two beans.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and the
                // NullPointerException from toString lands in the catch below.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }


    @OnClick({R.id.tv_select_address_write_farm_msg, R.id.tv_select_birthday_write_farm_msg, R.id.btn_submit_fram_msg,
            R.id.iv_back_write_farm_address})
    public void onViewClicked(View view) {
        // One shared check for all four views, so a tap that comes too soon after any earlier tap
        // is dropped.
        if (BtnFastClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_select_address_write_farm_msg:
                showPickerView();
                break;
            case R.id.tv_select_birthday_write_farm_msg:
                showSelectDateDialog();
                break;
            case R.id.btn_submit_fram_msg:
                checkMsg();
                break;
            case R.id.iv_back_write_farm_address:
                finish();
                break;
        }
    }

    /**
     * Validates in a fixed order: name, farm name, scale, region, then detail address. The first
     * empty field shows a toast, re-enables the button and stops. The region text is the picker's
     * output and is not trimmed.
     */
    private void checkMsg() {
        // Disabled before validation so that a second tap cannot start another submit while this
        // one is checking or waiting on the server.
        btnSubmitFramMsg.setEnabled(false);
        btnSubmitFramMsg.setClickable(false);
        FarmMsgParam farmMsgParam = new FarmMsgParam();
        String name = etNameWriteFarmMsg.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong("请填写您的真实姓名");
            btnSubmitFramMsg.setEnabled(true);
            btnSubmitFramMsg.setClickable(true);
            return;
        } else {
            farmMsgParam.setName(name);
        }
        String farmName = etFramNameWriteFarmMsg.getText().toString().trim();
        if (TextUtils.isEmpty(farmName)) {
            ToastUtils.showLong("请填写猪场名称");
            btnSubmitFramMsg.setEnabled(true);
            btnSubmitFramMsg.setClickable(true);
            return;
        } else {
            farmMsgParam.setPiggery(farmName);
        }
        String scale = etScale.getText().toString().trim();
        if (TextUtils.isEmpty(scale)) {
            ToastUtils.showLong("请填写猪场规模");
            btnSubmitFramMsg.setEnabled(true);
            btnSubmitFramMsg.setClickable(true);
            return;
        } else {
            // The scale text is sent unparsed as the sowsCount string.
            farmMsgParam.setSowsCount(scale);
        }
        String addressMsg = tvSelectAddress.getText().toString();
        if (TextUtils.isEmpty(addressMsg)) {
            ToastUtils.showLong("请选择地址");
            btnSubmitFramMsg.setEnabled(true);
            btnSubmitFramMsg.setClickable(true);
            return;
        }
        String addressDetailMsg = etDetailAddress.getText().toString().trim();
        if (TextUtils.isEmpty(addressDetailMsg)) {
            ToastUtils.showLong("请填写详细地址");
            btnSubmitFramMsg.setEnabled(true);
            btnSubmitFramMsg.setClickable(true);
            return;
        }
        // Joined with no separator, for example region "ABC" plus detail "No. 5" gives "ABCNo. 5".
        addressMsg += addressDetailMsg;
        farmMsgParam.setAddress(addressMsg);
        submitToServer(farmMsgParam);
    }

    private void submitToServer(FarmMsgParam farmMsgParam) {
        Gson gson = new Gson();
        String params = gson.toJson(farmMsgParam);
        LogUtils.d("保存猪场信息的请求参数:" + params);
        // Tagged with the activity so that onDestroy can cancel the request, and sent with the
        // token from the launching intent as a header and the Gson-serialised form as the JSON
        // body.
        OkGo.<String>post("https://api.example:8021/api/Study/S007")
                .tag(this)
                .headers("token", token)
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交猪场信息:" + response.body());
                        Gson gson = new Gson();
                        CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                        if (commonResponse != null) {
                            int code = commonResponse.getCode();
                            // Code 0 means success and code 3 hands the message to ReLoginUtils;
                            // any other code shows the server message and re-enables the button.
                            if (code == 0) {
                                // The flags are stored through SPUtils before navigation, so they
                                // are set by the time MainActivity starts.
                                SPUtils.putBoolean(WriteFarmAddressActivity.this, "isRegister", true);
                                SPUtils.putBoolean(WriteFarmAddressActivity.this, "IS_FIRST_LOGIN", false);
                                ToastUtils.showLong(commonResponse.getMessage());
                                Intent intent = new Intent(WriteFarmAddressActivity.this, MainActivity.class);
                                startActivity(intent);
                                // Finishing removes this form from the back stack, so Back from
                                // MainActivity does not return here.
                                finish();
                            } else if (code == 3) {
                                btnSubmitFramMsg.setEnabled(true);
                                btnSubmitFramMsg.setClickable(true);
                                ReLoginUtils.needReLogin(WriteFarmAddressActivity.this, commonResponse.getMessage());
                            } else {
                                btnSubmitFramMsg.setEnabled(true);
                                btnSubmitFramMsg.setClickable(true);
                                ToastUtils.showLong(commonResponse.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network error the button is re-enabled, and the failure is only
                        // logged, with no toast.
                        btnSubmitFramMsg.setEnabled(true);
                        btnSubmitFramMsg.setClickable(true);
                        LogUtils.d("提交猪场信息onError:" + response.body());
                    }
                });
    }


    /**
     * The picker is built anew on each tap from the three lists, once their parse has finished.
     */
    private void showPickerView() {// 弹出选择器
        // Without this guard the picker would open on lists that the worker thread may still be
        // filling.
        if (!isLoaded) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                tx += options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                tx += options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";

                tvSelectAddress.setText(tx);
            }
        })
                .setTitleText("选择地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.greenBtn))
                .setSubmitColor(getResources().getColor(R.color.greenBtn))
                .build();

        // Passing all three linked lists lets the library refill the city and area columns
        // whenever the province selection changes.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void showSelectDateDialog() {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            try {
                // getCurrentFocus returns null when no view has focus, and that
                // NullPointerException is caught and logged here.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (NullPointerException e) {
                LogUtils.d(e.toString());
            }
        }
        Calendar nowCalendar = Calendar.getInstance();
        final int nowYear = nowCalendar.get(Calendar.YEAR);
        final int nowMonth = nowCalendar.get(Calendar.MONTH);
        final int nowDay = nowCalendar.get(Calendar.DAY_OF_MONTH);
        //设置起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero based, so (1940, 0, 1) is 1 January 1940, and the range ends at
        // today's date.
        startDate.set(1940, 0, 1);

        //设置结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(nowYear, nowMonth, nowDay);

        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // The picker opens on 1 January 1980.
        selectedDate.set(1980, 0, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // A pick of that first day shows as 1980-01-01 in the birthday field, which is not
                // part of the submitted parameters.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = format.format(date);
                tvSelectBirthday.setText(dateStr);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .isDialog(false)//是否显示为对话框样式
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request tagged in submitToServer, so its callbacks do not touch this
        // destroyed screen.
        OkGo.getInstance().cancelTag(this);
        if (mHandler != null) {
            // Passing null clears every queued message, but a running parse thread is not stopped.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}

/*
 * Collects a farm registration form for the phone number passed in the launching intent, checks
 * it, and posts it as JSON to a registration endpoint. In onCreate the handler starts one
 * background thread, which parses the province.json asset into three index-aligned lists of
 * provinces, cities and areas. Those lists are swapped in on the main thread, and isLoaded is then
 * set, which lets the address picker open. The back, birthday, address and submit views all route
 * through onViewClicked. Submit runs checkMsg and then submitToServer; a reply with code 0 stores
 * registration flags and the phone number in preferences and opens OneKeyLoginActivity.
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
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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

public class RegistOneKeyLoginActivity extends BaseActivity {


    /**
     * Bound by RegistOneKeyLoginActivity_ViewBinding when ButterKnife.bind runs in onCreate; the
     * bound fields are null before that and after unbind.
     */
    @BindView(R.id.et_name_write_farm_msg)
    EditText etNameWriteFarmMsg;
    @BindView(R.id.tv_select_birthday_write_farm_msg)
    TextView tvSelectBirthdayWriteFarmMsg;
    @BindView(R.id.rb_lunar_calendar_write_farm_msg)
    RadioButton rbLunarCalendarWriteFarmMsg;
    @BindView(R.id.rb_calebdar_year_write_farm_msg)
    RadioButton rbCalebdarYearWriteFarmMsg;
    @BindView(R.id.rg_write_farm_msg)
    RadioGroup rgWriteFarmMsg;
    @BindView(R.id.et_fram_name_write_farm_msg)
    EditText etFramNameWriteFarmMsg;
    @BindView(R.id.et_scale_write_farm_msg)
    EditText etScaleWriteFarmMsg;
    @BindView(R.id.tv_select_address_write_farm_msg)
    TextView tvSelectAddressWriteFarmMsg;
    @BindView(R.id.et_detail_address_write_farm_msg)
    EditText etDetailAddressWriteFarmMsg;
    @BindView(R.id.btn_submit_registe)
    Button btnSubmitRegiste;

    /**
     * Message codes for mHandler: LOAD_DATA starts the parse thread, LOAD_SUCCESS marks the picker
     * lists ready, and LOAD_FAILED only logs.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Kept after the first start so that a repeated MSG_LOAD_DATA does not launch a second parse
     * thread.
     */
    private Thread thread;
    /**
     * Static, so it is shared by every instance of this activity. initData resets it to false and
     * only MSG_LOAD_SUCCESS sets it to true; while it is false, showPickerView returns without
     * showing anything.
     */
    private static boolean isLoaded = false;
    /**
     * Index-aligned with options2Items and options3Items: entry i in each list belongs to the same
     * province. Built on the parse thread and assigned on the main thread.
     */
    private List<JsonBean> options1Items;
    /**
     * For province i, options2Items.get(i) holds its city names and options3Items.get(i).get(c)
     * holds the area names of its city c.
     */
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    /**
     * Read from the launching intent's "telephone" extra; it is sent with the form and saved to
     * preferences on success.
     */
    private String telephone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up each bound view id in it.
        setContentView(R.layout.activity_regist_one_key_login);
        ButterKnife.bind(this);

        initData();
    }

    private void initData() {
        // The empty lists set next let the picker callback check sizes safely before parsing is
        // done. The load message is queued rather than handled at once, so the thread starts after
        // onCreate returns.
        isLoaded = false;
        //选择地址
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        options3Items = new ArrayList<>();
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
        Intent intent = getIntent();
        telephone = intent.getStringExtra("telephone");
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread, so both its messages and the runnable posted from initJsonData run there.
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
                                // 解析数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    LogUtils.d("解析地址成功");
                    // Reached only after initJsonData's posted runnable has assigned the three
                    // lists on this same thread.
                    isLoaded = true;
                    break;
                case MSG_LOAD_FAILED:
                    // Only logs; initJsonData still goes on with whatever list parseData returned.
                    LogUtils.d("解析地址失败");
                    break;
            }
        }
    };


    @OnClick({R.id.tv_select_birthday_write_farm_msg, R.id.tv_select_address_write_farm_msg, R.id.btn_submit_registe, R.id.tv_back_regist})
    public void onViewClicked(View view) {
        // Returns early when BtnFastClickUtils.isFastClick reports a rapid repeat click, so that
        // tap has no effect.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_back_regist:
                finish();
                break;
            case R.id.tv_select_birthday_write_farm_msg:
                //时间选择器
                showSelectDateDialog();
                break;
            case R.id.tv_select_address_write_farm_msg:
                showPickerView();
                break;
            case R.id.btn_submit_registe:
                checkMsg();
                break;
        }
    }

    /**
     * Checks name, farm name, scale, picked address and detail address in that order and stops at
     * the first empty one with a toast. Submit is disabled on entry and every early return enables
     * it again; when all checks pass it stays disabled until the server callback decides. Client 1
     * and the app version name are always set.
     */
    private void checkMsg() {
        btnSubmitRegiste.setClickable(false);
        btnSubmitRegiste.setEnabled(false);
        RegisteParam registeParam = new RegisteParam();
        registeParam.setClient(1);
        registeParam.setVersionNo(AppUtils.getAppVersionName());

        String name = etNameWriteFarmMsg.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showLong("请填写您的真实姓名");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        }
        registeParam.setName(name);

        String framName = etFramNameWriteFarmMsg.getText().toString().trim();
        if (TextUtils.isEmpty(framName)) {
            ToastUtils.showLong("请填写猪场名称");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        }
        registeParam.setPiggery(framName);

        String scale = etScaleWriteFarmMsg.getText().toString().trim();
        if (TextUtils.isEmpty(scale)) {
            ToastUtils.showLong("请填写猪场规模");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        }
        registeParam.setSowsCount(scale);

        // The picked region text is used as it stands, without trimming.
        String address = tvSelectAddressWriteFarmMsg.getText().toString();
        if (TextUtils.isEmpty(address)) {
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

        // Region and detail are joined with no separator; for example, picked "AB" and detail "12
        // Road" give "AB12 Road".
        registeParam.setAddress(address + detailAddress);

        registeParam.setPhone(telephone);

        submitToServer(registeParam);
    }

    /**
     * Serializes the parameters with Gson and posts them as the JSON body. The request is tagged
     * with this activity so onDestroy can cancel it by that tag.
     */
    private void submitToServer(RegisteParam registeParam) {
        Gson gson = new Gson();
        String json = gson.toJson(registeParam);
        LogUtils.d("保存猪场信息的请求参数:" + json);
        OkGo.<String>post("https://server.example:8021/api/Study/S097New")
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("注册提交猪场信息:" + response.body());
                        // A body that is not valid JSON leaves this null, which only re-enables
                        // submit and shows no toast.
                        CommonResponse commonResponse = null;
                        try {
                            commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                        } catch (JsonSyntaxException e) {
                            LogUtils.d(e.toString());
                        }
                        if (commonResponse != null) {
                            int code = commonResponse.getCode();
                            // Code 0 means success; any other code re-enables submit and shows the
                            // server's message.
                            if (code == 0) {
                                //注册成功了，就保存注册成功的标志
                                SPUtils.putBoolean(RegistOneKeyLoginActivity.this, "isRegister", true);
                                SPUtils.putBoolean(RegistOneKeyLoginActivity.this, "IS_FIRST_LOGIN", false);
                                ToastUtils.showLong(commonResponse.getMessage());
                                SPUtils.putString(RegistOneKeyLoginActivity.this, "TELEPHONE_NUM", telephone);
                                //进入一键登录的界面
                                Intent intent = new Intent(RegistOneKeyLoginActivity.this, OneKeyLoginActivity.class);
                                RegistOneKeyLoginActivity.this.startActivity(intent);
                                // Calling finish after startActivity removes the form from the
                                // back stack, so pressing back in the next screen does not return
                                // here.
                                finish();
                            } else {
                                btnSubmitRegiste.setClickable(true);
                                btnSubmitRegiste.setEnabled(true);
                                ToastUtils.showLong(commonResponse.getMessage());
                            }
                        } else {
                            btnSubmitRegiste.setClickable(true);
                            btnSubmitRegiste.setEnabled(true);
                        }
                    }

                    // Network or HTTP failures re-enable submit and are only logged; the user sees
                    // no message.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        btnSubmitRegiste.setClickable(true);
                        btnSubmitRegiste.setEnabled(true);
                        LogUtils.d("注册提交猪场信息onError:" + response.body());
                    }
                });
    }

    /**
     * Returns silently until the parsed lists are in place. The selection callback joins the three
     * levels and uses an empty string for any level whose list is empty; for example, a city with
     * no areas yields only province plus city.
     */
    private void showPickerView() {// 弹出选择器
        if (!isLoaded) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "") +
                        (options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2) : "") +
                        (options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(options2).size() > 0 ?
                                options3Items.get(options1).get(options2).get(options3) : "");
                tvSelectAddressWriteFarmMsg.setText(tx);
            }
        }).setTitleText("选择地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setCancelColor(getResources().getColor(R.color.greenBtn))
                .setSubmitColor(getResources().getColor(R.color.greenBtn))
                .build();
        // Passes the lists once the parse thread has finished them.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * Hides the soft keyboard first; getCurrentFocus can return null, and the resulting
     * NullPointerException is caught and logged. The picker then allows dates from 1 January 1940
     * through today and opens on 1 January 1980.
     */
    private void showSelectDateDialog() {
        //隐藏软键盘
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            try {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (NullPointerException e) {
                LogUtils.d(e.toString());
            }
        }
        Calendar selectCalendar = Calendar.getInstance();
        int currentYear = selectCalendar.get(Calendar.YEAR);
        int currentMonth = selectCalendar.get(Calendar.MONTH);
        int currentDay = selectCalendar.get(Calendar.DAY_OF_MONTH);
        // 设置时间选择器可选区间
        //起始时间
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January.
        selectedDate.set(1940, 0, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(currentYear, currentMonth, currentDay);
        //默认的时间
        Calendar defaultCalendar = Calendar.getInstance();
        defaultCalendar.set(1980, 0, 1);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Formats the pick as yyyy-MM-dd, e.g. 1980-01-01.
                SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
                String time = formater.format(date);
                tvSelectBirthdayWriteFarmMsg.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setRangDate(selectedDate, endDate) //设置可以选择的日期范围
                .isDialog(false) //是否显示为对话框样式
                .setDate(defaultCalendar)//设置默认起始时间
                .build();
        pvTime.show();
    }

    /**
     * Runs on the background thread started by the handler. It builds the three picker lists, then
     * assigns them on the main thread and posts MSG_LOAD_SUCCESS.
     */
    private void initJsonData() {//解析数据

        // Reads the whole asset into one string on this background thread.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        final ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // 添加省份数据
        final ArrayList<ArrayList<String>> cityItems = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaItems = new ArrayList<>();

        // For a province with city X (areas a, b) and city Y (area c), cityItems gains [X, Y] and
        // areaItems gains [[a, b], [c]]. This keeps every list index aligned with jsonBean.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            cityItems.add(cityList);
            /**
             * 添加地区数据
             */
            areaItems.add(province_AreaList);
        }

        // The fields are assigned inside a main-thread runnable, so the picker, which also runs on
        // the main thread, sees only finished lists. The success message is queued after the
        // assignment, so isLoaded turns true only once the lists are set.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = cityItems;
                options3Items = areaItems;
                mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
            }
        });
    }

    /**
     * Reads the text as a JSON array and maps each element to a JsonBean with Gson. Any exception
     * stops the loop, sends MSG_LOAD_FAILED and returns the entries parsed so far, which may be
     * none.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending registration request by its tag and then drops every message and
        // runnable queued on mHandler so far.
        OkGo.getInstance().cancelTag(this);

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}

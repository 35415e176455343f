/*
 * Profile editing screen. onCreate reads the token and account id from SPUtils and posts a request
 * for the current profile, whose reply fills in the nickname, the head picture and possibly a
 * newer account id. Save checks the nickname, gathers every field into an EditPersonalInfoParam
 * and posts it as JSON with the token header; on success it stores the new nickname under
 * NICK_NAME and closes the screen. Both requests are tagged with the activity, which onDestroy
 * uses to cancel them. Result code 3 from either goes to ReLoginUtils, and any other non-zero code
 * is shown as a toast.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.EditPersonalInfoParam;
import com.mimevia.pttlearn.bean.PersonalInfo;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * des:编辑个人信息. Loads the current name and head picture, lets the user fill in the personal and
 * farm fields and saves them all in one request. The callers pass nothing and read no result: the
 * personal center reloads the profile when it resumes.
 */
public class EditPersonalMsgActivity extends BaseActivity {

    @BindView(R.id.iv_head_edit_personal_msg)
    ImageView ivHeadEditPersonalMsg;
    @BindView(R.id.et_nick_name_edit_personal_msg)
    EditText etNickName;
    @BindView(R.id.et_true_name_edit_personal_msg)
    EditText etTrueName;
    @BindView(R.id.rb_male_edit_personal_msg)
    RadioButton rbMale;
    @BindView(R.id.rb_female_edit_personal_msg)
    RadioButton rbFemale;
    @BindView(R.id.tv_birthday_edit_personal_msg)
    TextView tvBirthday;
    @BindView(R.id.rb_calendar_year_edit_personal_msg)
    RadioButton rbCalendarYear;
    @BindView(R.id.rb_lunar_calendar_edit_personal_msg)
    RadioButton rbLunarCalendar;
    @BindView(R.id.et_position_edit_personal_msg)
    EditText etPosition;
    @BindView(R.id.et_farm_name_edit_personal_msg)
    EditText etFarmName;
    @BindView(R.id.et_farm_address_edit_personal_msg)
    EditText etFarmAddress;
    @BindView(R.id.et_sow_count_edit_personal_msg)
    EditText etSowCount;
    @BindView(R.id.tv_save_edit_personal_msg)
    TextView tvSave;

    /**
     * Read from SPUtils in initData and sent as the token header of both requests; an empty string
     * if none is stored.
     */
    private String token;
    /**
     * Starts as the stored ACC_ID and is replaced by the server's accId when the profile reply
     * carries a non-empty one; save sends whichever value is current.
     */
    private String accId;
    /**
     * The head picture the server has; it is sent back unchanged.
     */
    private String photoUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_personal_msg);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        // Both values must be read before getPersonalInfo, which uses token for its header.
        token = SPUtils.getString(this, "TOKEN", "");
        accId = SPUtils.getString(this, "ACC_ID", "");
        getPersonalInfo();
    }

    /**
     * des:获取个人基本信息
     */
    private void getPersonalInfo() {
        // The reply arrives asynchronously, and only the account id, nickname and head picture are
        // taken from it.
        OkGo.<String>post(HttpConstant.GET_PERSONAL_INFO).tag(this).headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("编辑个人信息-获取个人信息:" + response.body());
                PersonalInfo bean = new Gson().fromJson(response.body(), PersonalInfo.class);
                // Gson returns null for an empty body, and that case is dropped without a message.
                if (bean == null) {
                    return;
                }
                int code = bean.getCode();
                if (code == 0) {
                    PersonalInfo.DataBean data = bean.getData();
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.getAccId())) {
                            accId = data.getAccId();
                        }
                        String name = data.getAc_Name();
                        if (!TextUtils.isEmpty(name)) {
                            etNickName.setText(name);
                            // Puts the cursor after the last character so typing continues the
                            // loaded name.
                            etNickName.setSelection(name.length());
                        }
                        // Stored even when empty, so save sends back exactly what the server
                        // reported.
                        photoUrl = data.getAc_Photo();
                        if (!TextUtils.isEmpty(photoUrl)) {
                            // CircleCrop draws the picture as a circle; Glide.with ties the load
                            // to this activity's lifecycle.
                            Glide.with(EditPersonalMsgActivity.this).load(photoUrl)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(ivHeadEditPersonalMsg);
                        }
                    }
                } else if (code == 3) {
                    ReLoginUtils.needReLogin(EditPersonalMsgActivity.this, bean.getMessage());
                } else {
                    ToastUtils.showLong(bean.getMessage());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("编辑个人信息-获取个人信息onError");
                ToastUtils.showLong("服务器开小差了,请稍后再使用");
            }
        });
    }

    @OnClick({R.id.iv_back_edit_personal_msg, R.id.tv_save_edit_personal_msg, R.id.tv_birthday_edit_personal_msg})
    public void onViewClicked(View view) {
        // The one check guards all three buttons, so a tap it rejects is dropped whichever view
        // was hit.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_edit_personal_msg:
                finish();
                break;
            case R.id.tv_save_edit_personal_msg:
                save();
                break;
            case R.id.tv_birthday_edit_personal_msg:
                // The keyboard is hidden first so it does not cover the date picker.
                KeyboardUtils.hideSoftInput(this);
                showSelectDateDialog();
                break;
        }
    }

    /**
     * The nickname is the only required field; the other fields are sent as typed.
     */
    private void save() {
        // Trimmed, so a name made only of spaces counts as empty and is rejected.
        String nickName = etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showLong("请填写昵称");
            return;
        }
        EditPersonalInfoParam param = new EditPersonalInfoParam();
        param.setAccId(accId);
        param.setAccName(nickName);
        // Text fields are trimmed but otherwise unchecked; empty strings are sent as they are.
        param.setEName(etTrueName.getText().toString().trim());
        // 性别:1男,2女,0未选
        if (rbMale.isChecked()) {
            // When neither button is checked setSex is not called, so the param keeps its own
            // default.
            param.setSex(1);
        } else if (rbFemale.isChecked()) {
            param.setSex(2);
        }
        // Sent untrimmed as shown: yyyy-MM-dd after a pick, otherwise whatever the view holds.
        param.setBirthday(tvBirthday.getText().toString());
        // 生日类型:1公历,2农历,0未选
        if (rbCalendarYear.isChecked()) {
            param.setBirthdayType(1);
        } else if (rbLunarCalendar.isChecked()) {
            param.setBirthdayType(2);
        }
        // The phone number is not editable here; it comes from SPUtils TELEPHONE_NUM and is empty
        // if missing.
        param.setPhone(SPUtils.getString(this, "TELEPHONE_NUM", ""));
        param.setPosition(etPosition.getText().toString().trim());
        param.setFarmName(etFarmName.getText().toString().trim());
        param.setFarmAddress(etFarmAddress.getText().toString().trim());
        param.setSowsCount(etSowCount.getText().toString().trim());
        param.setAcPhoto(photoUrl);
        submit(param);
    }

    private void submit(final EditPersonalInfoParam param) {
        String json = new Gson().toJson(param);
        LogUtils.d("保存个人信息的参数:" + json);
        // Disabled while the request runs and re-enabled in both onSuccess and onError.
        tvSave.setEnabled(false);
        OkGo.<String>post(HttpConstant.EDIT_PERSONAL_INFO)
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("保存个人信息:" + response.body());
                        // Re-enabled before parsing, so the button comes back even when the body
                        // is empty or the code is an error.
                        tvSave.setEnabled(true);
                        CommonResponse bean = new Gson().fromJson(response.body(), CommonResponse.class);
                        if (bean == null) {
                            return;
                        }
                        int code = bean.getCode();
                        if (code == 0) {
                            // The nickname is cached only on code 0, and it is taken from the
                            // param that was sent rather than from the reply.
                            SPUtils.putString(EditPersonalMsgActivity.this, "NICK_NAME", param.getAccName());
                            ToastUtils.showLong(bean.getMessage());
                            finish();
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(EditPersonalMsgActivity.this, bean.getMessage());
                        } else {
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        tvSave.setEnabled(true);
                        LogUtils.d("保存个人信息onError");
                        ToastUtils.showLong("服务器开小差了,请稍后再使用");
                    }
                });
    }

    /**
     * Birthdays from 1940-01-01 to today, starting at 1980-01-01, shown as yyyy-MM-dd.
     */
    private void showSelectDateDialog() {
        // Calendar months are 0-based, so month 0 in both set calls is January.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1940, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1980, 0, 1);
        // The setType flags show only the year, month and day wheels; the hour, minute and second
        // wheels are off.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Locale.CHINA and the fixed pattern give text such as 1980-01-01.
                tvBirthday.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build()
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any unfinished profile load or save, both tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }
}

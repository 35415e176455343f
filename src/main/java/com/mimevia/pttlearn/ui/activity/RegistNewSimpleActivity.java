/*
 * Drives a phone-number registration screen. The user requests an SMS verification code, fills in
 * phone, code and an optional name, accepts the agreement, and submits. On result code 0 the
 * returned account data is written through SPUtils and into MyApplication statics, and the app
 * moves to MainActivity. Requesting a code disables the send label and starts a 60-second
 * countdown that enables it again. Entering and leaving the page each insert a PageTable row
 * through the DAO; the two rows share inTimeMills so the leave row can carry the elapsed seconds.
 * Network requests are tagged with the activity so onDestroy can cancel them.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.RegisteLogin;
import com.mimevia.pttlearn.bean.RegisteLoginParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

public class RegistNewSimpleActivity extends BaseActivity {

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
    @BindView(R.id.et_name_write_farm_msg)
    EditText etNameRegiste;
    /**
     * Set by checkMsg from the phone field and read later by the registration callback, so the
     * number saved on success is the one that passed validation, even if the field is edited while
     * the request is in flight.
     */
    private String telephone;
    /**
     * Entry time in milliseconds, set in initDb; onDestroy subtracts it from the leave time to get
     * the stay length.
     */
    private long inTimeMills;

    /**
     * A single 60000 ms timer ticking every 1000 ms. The send label is disabled when the timer
     * starts, and only onFinish enables it again.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated by integer division: for example, 59400 ms left gives
            // 59.
            int secondsRess = (int) (millisUntilFinished / 1000);

            tvSendAuthCode.setText(secondsRess + "S 获取");
            tvSendAuthCode.setTextColor(getResources().getColor(R.color.textGray));
        }


        @Override
        public void onFinish() {
            LogUtils.d("倒计时结束");
            // Restores the label's text and colour and makes it clickable again, so a new code can
            // be requested.
            tvSendAuthCode.setText("重新获取");
            tvSendAuthCode.setTextColor(getResources().getColor(R.color.greenBtn));
            tvSendAuthCode.setClickable(true);
            tvSendAuthCode.setEnabled(true);
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist_new_simple);
        ButterKnife.bind(this);
        initImmersionBar();
        // A phone number passed in the launching intent prefills the field, with the cursor after
        // its last character; an absent or empty extra leaves the field blank.
        Intent intent = getIntent();
        String phone = intent.getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            etTelephone.setText(phone);
            etTelephone.setSelection(phone.length());
        }

        // Runs after the views are bound and fixes inTimeMills, which the leave record in
        // onDestroy depends on.
        initDb();
    }

    /**
     * Inserts the entry PageTable row with a stay length of 0. It takes the current
     * MyApplication.pageIndex and then increments it, so the leave row gets a later index. Account
     * and company ids are whatever MyApplication holds when this screen opens.
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("用户注册");
        pageTable.setPageId("82");
        pageTable.setIdentification("regist");
        pageTable.setClassName("RegistNewNewActivity");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Integer division drops the milliseconds, so the timestamp is in whole seconds: for
        // example, 123456789 ms becomes "123456".
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long startTimeSeconds = inTimeMills / 1000;
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    /**
     * One handler for the five clickable views. The fast-click guard returns before the switch, so
     * a tap that follows another too quickly is ignored for every view.
     */
    @OnClick({R.id.iv_back_register_new_simple, R.id.tv_send_auth_code, R.id.btn_submit_registe, R.id.tv_user_agreement, R.id.tv_privacy_police})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_register_new_simple:
                finish();
                break;
            case R.id.tv_send_auth_code:
                String phoneNum = etTelephone.getText().toString().trim();
                // At this step the number only has to be non-empty and at least 11 characters
                // long; the exact-length rule is applied by checkMsg at submit time.
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() < 11) {
                    ToastUtils.showLong("请输入正确的手机号码");
                } else {
                    // The label is locked and the countdown started as soon as the request is
                    // queued, without waiting for the reply, so a failed request still locks the
                    // label for the full 60 seconds.
                    getResetCode(phoneNum);
                    tvSendAuthCode.setClickable(false);
                    tvSendAuthCode.setEnabled(false);
                    countDownTimer.start();
                }
                break;
            case R.id.btn_submit_registe:
                checkMsg();
                break;
            case R.id.tv_user_agreement:
                Intent intent = new Intent(this, UserAgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_privacy_police:
                Intent intent1 = new Intent(this, PrivacyPolicyActivity.class);
                startActivity(intent1);
                break;
            default:
                break;

        }
    }

    /**
     * Disables the submit button first, then validates in this order: phone (non-empty, exactly 11
     * characters), code (non-empty), agreement checkbox. Each failing step shows a toast,
     * re-enables the button and stops, so the request is sent only when every check passes. A
     * blank name is left unset rather than sent empty.
     */
    private void checkMsg() {
        btnSubmitRegiste.setClickable(false);
        btnSubmitRegiste.setEnabled(false);
        RegisteLoginParam registeLoginParam = new RegisteLoginParam();
        // Client type 1 and the app version name go with every registration.
        registeLoginParam.setClient(1);
        registeLoginParam.setVersionNo(AppUtils.getAppVersionName());

        String name = etNameRegiste.getText().toString().trim();
        if (!TextUtils.isEmpty(name)) {
            registeLoginParam.setName(name);
        }

        telephone = etTelephone.getText().toString().trim();
        if (TextUtils.isEmpty(telephone)) {
            ToastUtils.showLong("请填写手机号码");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        } else {
            if (telephone.length() != 11) {
                ToastUtils.showLong("请填写正确的手机号");
                btnSubmitRegiste.setClickable(true);
                btnSubmitRegiste.setEnabled(true);
                return;
            } else {
                registeLoginParam.setPhone(telephone);
            }
        }
        String code = etAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showLong("请填写验证码");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
            return;
        } else {
            registeLoginParam.setCode(code);
        }

        registeLoginParam.setVersionNo(AppUtils.getAppVersionName());
        if (!cbAgreeUserAgreement.isChecked()) {
            ToastUtils.showLong("请先阅读并同意用户协议和隐私政策");
            btnSubmitRegiste.setClickable(true);
            btnSubmitRegiste.setEnabled(true);
        } else {
            submitToServer(registeLoginParam);
        }
    }

    /**
     * Posts the parameters as a JSON body. The submit button stays disabled until a callback
     * branch re-enables it, or until the activity finishes on success.
     */
    private void submitToServer(RegisteLoginParam registeLoginParam) {
        String toJson = new Gson().toJson(registeLoginParam);
        LogUtils.d("保存猪场信息的请求参数:" + toJson);
        PostRequest<String> resultPostRequest = OkGo.<String>post("https://api.example:8021/api/Study/RegisterLogin").tag(this);
        resultPostRequest.upJson(toJson).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("注册提交猪场信息:" + response.code());
                Gson gson = new Gson();
                RegisteLogin commonAddAccountMsg = null;
                try {
                    // A body that is not valid JSON is only logged; the null result then falls
                    // through to the generic error toast below.
                    commonAddAccountMsg = gson.fromJson(response.body(), RegisteLogin.class);
                } catch (JsonSyntaxException e) {
                    LogUtils.d(e.toString());
                }
                if (commonAddAccountMsg != null) {
                    // Result code 0 means success. Any other code shows the server's message and
                    // re-enables the button for another attempt.
                    if (commonAddAccountMsg.getCode() == 0) {
                        //保存登录成功的状态
                        SPUtils.putBoolean(RegistNewSimpleActivity.this, "isRegister", true);
                        SPUtils.putBoolean(RegistNewSimpleActivity.this, "IS_FIRST_LOGIN", false);
                        RegisteLogin.DataBean data = commonAddAccountMsg.getData();
                        // Success without a data object is handled as an error and the user stays
                        // on this screen, although the register and first-login flags above have
                        // already been written.
                        if (data != null) {
                            ToastUtils.showLong(commonAddAccountMsg.getMessage());
                            String token = data.getToken();
                            String accId = data.getAccId();
                            SPUtils.putString(RegistNewSimpleActivity.this, "ACC_ID", accId);//保存用户id
                            // Stored in both SPUtils and the MyApplication static, so code reading
                            // MyApplication.accId, such as the leave record in onDestroy, sees the
                            // new account at once.
                            MyApplication.accId = accId;
                            String orgId = data.getOrgId();
                            SPUtils.putString(RegistNewSimpleActivity.this, "ORG_ID", orgId);//保存猪场id
                            int role = data.getRole();
                            SPUtils.putInt(RegistNewSimpleActivity.this, "ROLE", role);
                            SPUtils.putString(RegistNewSimpleActivity.this, "TELEPHONE_NUM", telephone);//保存用户手机号码
                            // Uses the validated number kept in the field by checkMsg, not the
                            // current text of the input.
                            MyApplication.phone = RegistNewSimpleActivity.this.telephone;
                            SPUtils.putString(RegistNewSimpleActivity.this, "PASSWORD", "123456");//保存默认用户密码
                            String photo = data.getPhoto();
                            SPUtils.putString(RegistNewSimpleActivity.this, "HEAD_ICON", photo);//保存头像地址

                            SPUtils.putBoolean(RegistNewSimpleActivity.this, "IS_FIRST_LOGIN", false);//判断是不是第一次登录，不是
                            SPUtils.putString(RegistNewSimpleActivity.this, "UNION_ID", data.getUnionId());//保存用户登录的unionId
                            String accName = data.getAccName();
                            SPUtils.putString(RegistNewSimpleActivity.this, "NICK_NAME", accName);

                            SPUtils.putString(RegistNewSimpleActivity.this, "WX_OPEN_ID", "");//微信登录需要的openid
                            //保存token
                            SPUtils.putString(RegistNewSimpleActivity.this, "TOKEN", token);
                            //保存注册登录状态
                            SPUtils.putBoolean(RegistNewSimpleActivity.this, "isRegister", true);

                            // Finishes every other activity on the stack, starts MainActivity and
                            // then finishes this one, leaving MainActivity as the only screen.
                            // Finishing this activity also triggers onDestroy and its leave
                            // record.
                            ActivityUtils.finishAllActivitiesExceptNewest();
                            Intent intent = new Intent(RegistNewSimpleActivity.this, MainActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            btnSubmitRegiste.setClickable(true);
                            btnSubmitRegiste.setEnabled(true);
                            ToastUtils.showLong("数据异常,请联系管理员");
                        }
                    } else {
                        btnSubmitRegiste.setClickable(true);
                        btnSubmitRegiste.setEnabled(true);
                        ToastUtils.showLong(commonAddAccountMsg.getMessage());
                    }
                } else {
                    btnSubmitRegiste.setClickable(true);
                    btnSubmitRegiste.setEnabled(true);
                    ToastUtils.showLong("数据异常,请联系管理员");
                }
            }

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
     * 从服务器获取验证码
     */
    private void getResetCode(String phoneNum) {
        // Sends the phone as a form parameter. A non-zero result code shows the server's message,
        // while a body that cannot be parsed or a failed request is only logged.
        PostRequest<String> resultPostRequest = OkGo.<String>post("https://api.example:8021/api/Study/S003").tag(this);
        resultPostRequest.params("phone", phoneNum).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取验证码成功:" + response.body());
                Gson gson = new Gson();
                CommonResponse commonResponse = null;
                try {
                    commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                } catch (JsonSyntaxException e) {
                    LogUtils.d(e.toString());
                }
                if (commonResponse != null) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity and stops the timer, so neither can touch the
        // views after destruction.
        OkGo.getInstance().cancelTag(this);
        countDownTimer.cancel();
        //记录离开注册页面事件
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("用户注册");
        pageTable.setPageId("82");
        pageTable.setIdentification("regist");
        pageTable.setClassName("RegistNewNewActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        // Advances the shared counter again, so the leave row's index is later than the entry
        // row's.
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long endTimeMills = System.currentTimeMillis();

        pageTable.setTimestamp(endTimeMills / 1000 + "");
        // Stay length in seconds, computed with ArithUtil.div at scale 3: for example, a stay of
        // 5234 ms is recorded as about 5.234.
        pageTable.setSecond(ArithUtil.div((endTimeMills - inTimeMills), 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);

        pageTableDao.insert(pageTable);
    }

}

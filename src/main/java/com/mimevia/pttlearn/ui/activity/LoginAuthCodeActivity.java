/*
 * Runs a login screen by phone number and SMS code, with a WeChat login option, and records when
 * the page is entered and left. onCreate binds the views and prefills the last saved phone after
 * an earlier successful login. It also registers with the WeChat SDK and stores an "enter"
 * PageTable row; onDestroy cancels tagged requests and the countdown, then stores a matching
 * "leave" row with the time spent. Clicks go through onViewClicked: requesting a code posts the
 * phone and locks that control for a 60-second countdown. Login checks the input, posts phone and
 * code, and on result code 0 saves the session to SPUtils and MyApplication before opening the
 * registration or main screen. checkVersion, showSimpleDialog and installApp form a separate
 * chain: compare the remote version code, prompt, then download and start the installer.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.LoginResult;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.IntentUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.DownloadProgressDialog;

import java.io.File;

public class LoginAuthCodeActivity extends BaseActivity {

    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.tv_get_auth_code)
    TextView tvGetAuthCode;
    @BindView(R.id.llt_get_auth_code)
    LinearLayout lltGetAuthCode;
    @BindView(R.id.v_phone_line)
    View vPhoneLine;
    @BindView(R.id.tv_auth_code_or_pwd)
    TextView tvAuthCodeOrPwd;
    @BindView(R.id.v_auth_code_line)
    View vAuthCodeLine;
    @BindView(R.id.et_auth_code)
    EditText etAuthCode;
    @BindView(R.id.cb_agree_user_agreement)
    CheckBox cbAgreeUserAgreement;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Runs 60 s and ticks every second. It is started by the get-code click, and only onFinish
     * makes lltGetAuthCode usable again, so the control stays locked for the full minute.
     * onDestroy cancels the timer and nulls it.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000 * 60, 1000) {//一分钟倒计时
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, rounded down; for example 42,800 ms left gives 42, shown as "42S
            // 获取".
            long number = millisUntilFinished / 1000;
            tvGetAuthCode.setText(number + "S 获取");
            tvGetAuthCode.setTextColor(getResources().getColor(R.color.textGray));
        }

        @Override
        public void onFinish() {
            LogUtils.d("倒计时结束");
            tvGetAuthCode.setText("重新获取");
            tvGetAuthCode.setTextColor(getResources().getColor(R.color.greenBtn));
            // Both clickable and enabled are restored, matching the two calls in onViewClicked
            // that locked the control.
            lltGetAuthCode.setClickable(true);
            lltGetAuthCode.setEnabled(true);
        }
    };
    /**
     * Static, so it is shared by all instances; each onCreate replaces it through regToWx, and
     * wxLogin reads it.
     */
    private static IWXAPI api;
    /**
     * Wall-clock time the page was entered, in ms; onDestroy subtracts it from the exit time to
     * get the stay.
     */
    private long inTimeMills;//进入的时间毫秒

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auth_code_login);
        ButterKnife.bind(this);
        initImmersionBar();

        //非首次登录
        if (!SPUtils.getBoolean(this, "IS_FIRST_LOGIN", true)) {
            // This branch runs only after an earlier successful login, because success stores
            // TELEPHONE_NUM and sets IS_FIRST_LOGIN to false.
            String telephone = SPUtils.getString(this, "TELEPHONE_NUM", "");
            etTelephone.setText(telephone);
            if (!TextUtils.isEmpty(telephone)) {
                // Puts the cursor at the end of the prefilled number; skipped when nothing was
                // saved.
                etTelephone.setSelection(etTelephone.length());
            }
        }

        // Must run before any WeChat click, because wxLogin calls methods on api without a null
        // check.
        regToWx();

        initDb();

    }

    /**
     * Writes the "enter" row for this page. pageIndex is a global counter: each row takes its
     * current value and then advances it, so the enter and leave rows of a visit get different
     * indices.
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("用户登录");
        pageTable.setPageId("81");
        pageTable.setIdentification("login");
        pageTable.setClassName("LoginAuthCodeActivity");
        pageTable.setPageIndex(MyApplication.pageIndex + "");//用户打开页面的次序
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Timestamps are whole Unix seconds; for example 1234567890123 ms becomes "1234567890".
        pageTable.setTimestamp(inTimeMills / 1000 + "");//unix秒数
        // The enter row always records zero seconds; the real time spent goes into the leave row
        // written in onDestroy.
        pageTable.setSecond("0");//花费的时间
        pageTable.setRemark("");//备注
        long lifeIdTime = inTimeMills / 1000;
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    private void regToWx() {
        LogUtils.d("注册微信");
        // The same app id string goes to createWXAPI and registerApp. The false argument turns off
        // the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Asks the server for the latest version code. A dialog appears only for result code 0 with
     * non-empty data, and only when the installed versionCode is lower. For example, data "25"
     * against installed 24 shows the dialog, while installed 25 only logs.
     */
    private void checkVersion() {
        String url = "https://update.example:9003/api/Mobile/AndroidLastVersionNoByAppId?appId=YOUR_APP_ID";
        OkGo.<String>post(url)//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        if (response != null && response.isSuccessful()) {
                            LogUtils.d("fir检查版本:" + response.body());
                            Gson gson = new Gson();
                            CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                //data 最新版本号
                                if (commonResponse.getCode() == 0) {
                                    String newVersion = commonResponse.getData();
                                    if (!TextUtils.isEmpty(newVersion)) {
                                        // The data must be a decimal integer string; anything else
                                        // makes parseInt throw here.
                                        int newVersionCode = Integer.parseInt(newVersion);
                                        // getVersionCode returns 0 when the lookup fails, so any
                                        // positive remote code then counts as newer.
                                        int currentVersionCode = getVersionCode(LoginAuthCodeActivity.this);
                                        if (currentVersionCode < newVersionCode) {
                                            //需要更新
                                            showSimpleDialog(commonResponse.getMessage());
                                        } else {
                                            LogUtils.d("当前是最新版本,不需要更新");
                                        }
                                    }

                                }

                            }

                        }
                    }

                    @Override
                    public void onError(final Response<String> response) {
                        super.onError(response);
                        LogUtils.d("fir检查版本onError:" + response.body());
                    }

                });
    }

    /**
     * 有升级的情况下显示对话框
     */
    private void showSimpleDialog(String message) {
        // An empty or null server message is replaced by a default text.
        if (TextUtils.isEmpty(message)) {
            message = "有新版本";
        }
        // Skipped while the activity is finishing, so a dialog is never attached to a closing
        // window.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("版本更新").setMessage(message)
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Starts the download before closing the dialog. Because the dialog is
                            // cancelable, backing out skips the update.
                            installApp();
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(true)
                    .create()
                    .show();
        }

    }

    /**
     * Shows a progress dialog and downloads the APK as a file. Each progress report is passed to
     * the dialog. On success it closes the dialog and starts the install intent that IntentUtil
     * builds from the file path. The request is tagged with this activity, so onDestroy cancels
     * it.
     */
    private void installApp() {
        final DownloadProgressDialog progressDialog = new DownloadProgressDialog(this);
        progressDialog.show();
        String url = "https://download.example/appdownload/PTT.apk";
        OkGo.<File>get(url)//
                .tag(this)//
                .execute(new FileCallback() {

                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();
                        String downloadFileUrl = file.getAbsolutePath();
                        LogUtils.d("下载安装包:成功");
                        if (response != null && response.isSuccessful()) {
                            progressDialog.cancelDialog();
                            Intent intent = IntentUtil.getInstallAppIntent(LoginAuthCodeActivity.this, downloadFileUrl);
                            startActivity(intent);

                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        LogUtils.d("下载安装包Progress:" + progress.totalSize + ",currentSize:" + progress.currentSize);
                        // The whole Progress object goes to the dialog, which receives totalSize
                        // and currentSize in bytes.
                        progressDialog.setData(progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        // Download failures are only logged.
                        LogUtils.d("下载安装包onError:" + response.body());
                    }
                });
    }

    /**
     * 获取当前本地apk的版本
     *
     * @param mContext
     * @return versionCode - 当前版本代码
     */
    public static int getVersionCode(Context mContext) {
        // Returns 0 for a null context or when the package lookup throws NameNotFoundException;
        // otherwise returns the installed versionCode.
        int versionCode = 0;
        if (mContext != null) {
            try {
                PackageManager mPackageManager = mContext.getPackageManager();
                PackageInfo mPackageInfo = mPackageManager.getPackageInfo(mContext.getPackageName(), 0);
                versionCode = mPackageInfo.versionCode;
                return versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return versionCode;
            }

        } else {
            return versionCode;
        }

    }

    /**
     * Handles seven view ids. Every click first passes BtnFastClickUtils.isFastClick and is
     * dropped when that returns true.
     */
    @OnClick({R.id.btn_login, R.id.btn_register, R.id.llt_get_auth_code, R.id.tv_privacy_police, R.id.tv_switch_login_type, R.id.tv_user_agreement, R.id.llt_wx_login})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.btn_register:
                startActivity(new Intent(this, RegistNewSimpleActivity.class));
                break;
            case R.id.llt_get_auth_code:
                String phone = etTelephone.getText().toString().trim();
                // Only the trimmed length is checked. For example, a 10-character entry shows the
                // toast, while 11 or more characters pass, digits or not.
                if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                    ToastUtils.showLong("请输入正确的手机号码");
                    return;
                }
                // The request is sent, then the control is locked and the countdown starts without
                // waiting for the reply. The lock therefore lasts 60 s even if sending fails.
                getResetCode(phone);
                lltGetAuthCode.setClickable(false);
                lltGetAuthCode.setEnabled(false);
                countDownTimer.start();
                break;
            case R.id.llt_wx_login:
                LogUtils.d("微信登录");
                wxLogin();
                break;
            case R.id.tv_privacy_police:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.tv_switch_login_type:
                // Opens the other login screen and finishes this one, so pressing back does not
                // return here.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.tv_user_agreement:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
        }
    }

    /**
     * Shows a toast if WeChat is not installed. Otherwise it sets the global wxType to "1" and
     * sends a SendAuth request with scope snsapi_userinfo. This class has no handler for the auth
     * reply.
     */
    private void wxLogin() {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showLong("您的设备未安装微信客户端");
        } else {
            MyApplication.wxType = "1";
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wx_login_duzun";
            api.sendReq(req);
        }
    }

    /**
     * Posts the phone as a form field. Result code 0 confirms that the code was sent; code 3 hands
     * the server message to ReLoginUtils; any other code shows the message as a toast. Network
     * errors are only logged, and the countdown keeps running.
     */
    private void getResetCode(String phone) {
        String url = "https://api.example:8021/api/Study/S003";
        PostRequest<String> post = OkGo.<String>post(url).tag(this);
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        post.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取验证码成功:" + response.body());
                Gson gson = new Gson();
                CommonResponse commonResponse = gson.fromJson(response.body(), CommonResponse.class);
                if (commonResponse != null) {
                    int code = commonResponse.getCode();
                    switch (code) {
                        case 0:
                            ToastUtils.showLong("验证码已发送");
                            break;
                        case 3:
                            //重新登录
                            ReLoginUtils.needReLogin(LoginAuthCodeActivity.this, commonResponse.getMessage());
                            break;
                        default:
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
     * Checks run in order: empty phone, phone under 11 characters, empty code, then the agreement
     * checkbox unchecked. The first failure shows a toast and returns without sending anything.
     * After that it posts phone, client=1 and code.
     */
    private void login() {
        final String phone = etTelephone.getText().toString().trim();
        final String authCode = etAuthCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
            return;
        }
        if (phone.length() < 11) {
            ToastUtils.showLong("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.showLong("请输入验证码");
            return;
        }
        if (!cbAgreeUserAgreement.isChecked()) {
            ToastUtils.showLong("请先阅读并同意用户协议和隐私政策");
            return;
        }
        LogUtils.d("点击登录");

        String url = "https://api.example:8021/api/Study/S018";
        PostRequest<String> post = OkGo.<String>post(url).tag(this);
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("client", 1);
        params.put("code", authCode);

        post.params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // 响应体含token,不写入日志
                LogUtils.d("登录:" + response.code());

                // Result code 0 goes to success, and any other code shows the server message. A
                // body that Gson parses to null gives no feedback at all.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    LoginResult loginResult = gson.fromJson(response.body(), LoginResult.class);
                    if (loginResult != null) {
                        int code = loginResult.getCode();
                        switch (code) {
                            case 0://登录成功
                                success(loginResult, phone, authCode);
                                break;
                            default:
                                ToastUtils.showLong(loginResult.getMessage());
                        }

                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("登录onError:" + response.body());
                // Network or HTTP failure shows a generic retry toast.
                ToastUtils.showLong("登录失败,请检查网络后重试");
            }
        });
    }

    /**
     * Copies the account fields into SharedPreferences and MyApplication, clears WX_OPEN_ID, then
     * chooses the next screen by isRegister.
     */
    private void success(LoginResult loginResult, String phone, String authCode) {
        LogUtils.d("登录成功:" + loginResult.getData());
        LoginResult.DataBean dataBean = loginResult.getData();
        String isRegister = dataBean.getIsRegister();
        String token = dataBean.getToken();
        String accId = dataBean.getAccId();
        String orgId = dataBean.getOrgId();
        int role = dataBean.getRole();
        String photo = dataBean.getPhoto();
        String unionId = dataBean.getUnionId();
        //登录成功,保存accId,orgId,role,phone,head_icon
        SPUtils.putString(this, "ACC_ID", accId);
        // accId also goes into the MyApplication global, so the leave row written in onDestroy
        // carries the logged-in account.
        MyApplication.accId = accId;
        SPUtils.putString(this, "ORG_ID", orgId);
        SPUtils.putInt(this, "ROLE", role);
        MyApplication.phone = phone;
        SPUtils.putString(this, "TELEPHONE_NUM", phone);

        SPUtils.putString(this, "HEAD_ICON", photo);
        // Clearing IS_FIRST_LOGIN makes the next onCreate prefill the phone number.
        SPUtils.putBoolean(this, "IS_FIRST_LOGIN", false);
        SPUtils.putString(this, "UNION_ID", unionId);
        SPUtils.putString(this, "WX_OPEN_ID", "");//清空openid
        // "0".equals also accepts null. Only the literal "0" counts as unregistered: in that case
        // the token is passed as an intent extra and is not saved as TOKEN. Any other value, null
        // included, saves TOKEN and opens MainActivity.
        if ("0".equals(isRegister)) {
            //未注册跳转到注册页面
            SPUtils.putBoolean(this, "isRegister", false);
            // Closes the activities tracked by AppManager before starting the next screen, so the
            // new screen starts without the old ones open beneath it.
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(LoginAuthCodeActivity.this, RegistNewSimpleActivity.class);
            intent.putExtra("token", token);
            startActivity(intent);
        } else {
            SPUtils.putString(this, "TOKEN", token);//已注册时保存token
            SPUtils.putBoolean(this, "isRegister", true);
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(LoginAuthCodeActivity.this, MainActivity.class));
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, so late callbacks do not touch a
        // destroyed screen. The timer is cancelled next, so onTick stops updating tvGetAuthCode.
        OkGo.getInstance().cancelTag(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Uses the same page identity as initDb but records status "离开", the exit timestamp and
        // the time spent.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("用户登录");
        pageTable.setPageId("81");
        pageTable.setIdentification("login");
        pageTable.setClassName("LoginAuthCodeActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");//用户打开页面的次序
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");

        long outTimeMills = System.currentTimeMillis();
        // Time spent in ms, from the entry time saved in initDb.
        long stayTimeMills = outTimeMills - inTimeMills;
        pageTable.setTimestamp(outTimeMills / 1000 + "");//unix秒数
        // Divides by 1000 with the third argument setting three decimal places; for example 12,345
        // ms gives 12.345.
        pageTable.setSecond(ArithUtil.div(stayTimeMills, 1000.0, 3) + "");//花费的时间,单位为秒
        pageTable.setRemark("");//备注
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);

    }
}

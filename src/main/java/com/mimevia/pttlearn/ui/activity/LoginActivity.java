/*
 * Runs the phone-and-password sign-in screen: it pre-fills saved credentials, validates the
 * inputs, posts them to the login endpoint and, on success, stores the account data through
 * SPUtils before opening the main screen or the registration screen. The same screen starts a
 * WeChat authorization request, opens the register, reset-password, agreement and privacy screens,
 * and can switch to code login. The page table gets an "enter" row in onCreate and a "leave" row
 * in onDestroy, and a successful login adds an action-log row. Every row takes a number from the
 * shared MyApplication.pageIndex counter. A version-check path compares the server's version
 * number with the installed versionCode and can download and install an APK, blocking the back key
 * through needForbid while it runs.
 */
package com.mimevia.pttlearn.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.LoginResult;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.bean.daobean.PttActionLogTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.DownloadProgressDialog;

import java.io.File;

public class LoginActivity extends BaseActivity {


    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.cb_agree_user_agreement)
    CheckBox cbAgreeUserAgreement;
    @BindView(R.id.iv_hide_or_show_pwd)
    ImageView ivHideOrShowPwd;
    @BindView(R.id.tv_switch_login_type)
    TextView tvSwitchLoginType;
    @BindView(R.id.tv_auth_code_or_pwd)
    TextView tvAuthCodeOrPwd;
    @BindView(R.id.v_phone_line)
    View vPhoneLine;
    @BindView(R.id.v_auth_code_line)
    View vAuthCodeLine;
    //判断密码隐藏或显示
    private boolean isShowPwd;

    /**
     * Static handle to the live screen. onCreate sets it, and onDestroy clears it only while it
     * still points at this instance, so a newer instance keeps its reference.
     */
    public static LoginActivity instence;
    /**
     * Static API handle that regToWx creates on every onCreate. wxLogin uses it without a null
     * check, so it depends on onCreate having run first.
     */
    private static IWXAPI api;

    //下载进度对话框
    private DownloadProgressDialog downLoadDialog;
    //判断是否需要禁止物理返回键
    private boolean needForbid;
    private Toast mToast;

    //PTT指标记录表相关字段
    private long inTimeMills;//毫秒时间戳


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initImmersionBar();
        // The static reference is set before the page-table row is written.
        instence = this;

        //判断是否第一次登录
        boolean isFirstLogin = SPUtils.getBoolean(this, "IS_FIRST_LOGIN", true);
        // IS_FIRST_LOGIN becomes false only in success(), so the fields are pre-filled only after
        // at least one successful password login.
        if (!isFirstLogin) {//非第一次登录
            String telephoneNum = SPUtils.getString(this, "TELEPHONE_NUM", "");
            etTelephone.setText(telephoneNum);
            // Moves the cursor to the end of the restored number. This is skipped when nothing was
            // saved.
            if (!TextUtils.isEmpty(telephoneNum)) {
                //设置光标位置
                etTelephone.setSelection(etTelephone.length());
            }
            //若保存了密码，则填充密码
            String pwd = SPUtils.getString(this, "PASSWORD", "");
            if (!TextUtils.isEmpty(pwd)) {
                etPwd.setText(pwd);
            }
        }
        //注册微信
        regToWx();

        //PTT指标记录表:记录界面进入
        initDb();
    }

    //PTT指标记录表:记录界面进入
    private void initDb() {
        // Kept in a field rather than a local variable because onDestroy needs it to compute the
        // time spent on the page.
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("用户登录");
        pageTable.setPageId("81");
        pageTable.setIdentification("login");
        pageTable.setClassName("LoginActivity");
        // Takes the current global index for this row and then advances the counter. The leave row
        // in onDestroy takes the next free number the same way.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex = MyApplication.pageIndex + 1;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Whole seconds by integer division, e.g. 1700000000987 ms becomes "1700000000".
        pageTable.setTimestamp((inTimeMills / 1000) + "");
        // An entry row always records zero seconds; only the leave row carries a duration.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // lifeId is the account id, a dash and the entry second. onDestroy rebuilds it from
        // inTimeMills, so both rows share the second part. The account part is read from
        // MyApplication.accId each time, and success() can change it.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }

    /**
     * 注册微信
     */
    private void regToWx() {
        LogUtils.d("注册微信");
        // The third argument turns signature checking off. The app id is then registered so later
        // sendReq calls are routed to this app.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 请求fir版本
     */
    private void checkVersion() {
        // Tagged with this activity, so cancelTag in onDestroy drops the request if the screen
        // closes first.
        PostRequest<String> checkVersionRequest = OkGo.<String>post("https://update.example:9003/api/Mobile/AndroidLastVersionNoByAppId?appId=YOUR_APP_ID").tag(this);
        checkVersionRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (null != response && response.isSuccessful()) {
                    LogUtils.d("fir检查版本:" + response.body());
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (commonResponse != null) {
                        int code = commonResponse.getCode();
                        // Only code 0 with a non-empty data field goes on to the version
                        // comparison; every other reply is ignored silently.
                        if (code == 0) {
                            String data = commonResponse.getData();
                            if (!TextUtils.isEmpty(data)) {
                                // data is read as an integer version code, e.g. data "42" with an
                                // installed code of 41 shows the update dialog, while 42 or more
                                // only logs.
                                int updateVersion = Integer.parseInt(data);
                                int currentVersionCode = getVersionCode(LoginActivity.this);
                                if (currentVersionCode < updateVersion) {
                                    //显示下载安装弹窗
                                    String message = commonResponse.getMessage();
                                    showSimpleDialog(message);
                                } else {
                                    LogUtils.d("当前是最新版本,不需要更新");
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("fir检查版本onError:" + response.body());
            }
        });
    }

    private void showSimpleDialog(String message) {
        // An empty server message falls back to a fixed default text.
        if (TextUtils.isEmpty(message)) {
            message = "有新版本";
        }
        // Skips building the dialog when the activity is already finishing, so no dialog is
        // attached to a closing window.
        if (!isFinishing()) {
            AlertDialog commDialog = new AlertDialog.Builder(this)
                    .setTitle("版本更新")//设置标题
                    .setMessage(message)//设置消息
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {//设置确定按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            installApp();
                            dialog.dismiss();
                        }
                    }).setCancelable(false)
                    .create();//最后创建对话框
            commDialog.show();
        }
    }

    /**
     * 下载安装程序
     */
    private void installApp() {
        // A non-cancelable progress dialog. Together with needForbid it keeps the user on this
        // screen until the download ends.
        downLoadDialog = new DownloadProgressDialog(this);
        downLoadDialog.setCancelable(false);
        downLoadDialog.show();
        needForbid = true;
        // Tagged with this activity like the other requests, so onDestroy's cancelTag also stops
        // the download.
        GetRequest<File> fileGetRequest = OkGo.<File>get("https://download.example/appdownload/PTT.apk").tag(this);
        fileGetRequest.execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                // The downloaded file's path is read before the success check.
                String absolutePath = response.body().getAbsolutePath();
                LogUtils.d("下载安装包:成功");
                if (null != response && response.isSuccessful()) {
                    //取消弹窗
                    downLoadDialog.cancelDialog();
                    //安装下载的安装包
                    AppUtils.installApp(absolutePath);
                    needForbid = false;
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                LogUtils.d("下载安装包Progress:" + progress.totalSize + ",currentSize:" + progress.currentSize);
                // Each progress callback hands the whole Progress object to the dialog, which
                // draws the current and total sizes.
                downLoadDialog.setData(progress);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                LogUtils.d("下载安装包onError:" + response.body());
                // Clears the back-key block on error and closes the progress dialog, so the user
                // can leave the screen again.
                needForbid = false;
                ToastUtils.showLong("网络异常,下载失败");
                downLoadDialog.dismiss();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a download runs, the back key is consumed and does nothing. Other back presses go
        // to the default handling. Every other key returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (needForbid) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    /**
     * 获取app版本号
     *
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        // Returns 0 when the context is null or the package is not found. Any positive version
        // from the server is then larger, so the update dialog appears.
        int versionCode = 0;
        if (context != null) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                versionCode = packageInfo.versionCode; //版本号
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }
        return versionCode;
    }


    private void login() {
        // Both values are trimmed. Checks run in order: empty phone, phone shorter than 11
        // characters, empty password, then the agreement box. Only the first failing check is
        // reported, e.g. a 10-character phone shows the "correct number" toast even if the
        // password is empty.
        String phone = etTelephone.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("请输入手机号码");
        } else if (phone.length() < 11) {
            ToastUtils.showLong("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showLong("请输入密码");
        } else if (!cbAgreeUserAgreement.isChecked()) {
            // Accepting only ticks the checkbox. Login is not retried, so the user has to tap the
            // login button again.
            Dialog dialog = new AlertDialog.Builder(this)
                    .setMessage("已阅读并同意《用户协议》和《隐私政策》")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cbAgreeUserAgreement.setChecked(true);
                        }
                    }).setNegativeButton("取消", null).create();
            dialog.show();
        } else {
            //请求后台
            LogUtils.d("点击登录");
            HttpParams params = new HttpParams();
            params.put("phone", phone);
            params.put("client", 1);
            params.put("password", pwd);
            // Sent as form parameters phone, client=1 and password. The tag ties the request to
            // this activity for cancelTag.
            PostRequest<String> loginPostRequest = OkGo.<String>post("https://login.example:8021/api/Study/S017").tag(this);
            loginPostRequest.params(params).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.d("登录:" + response.code());
                    // Only HTTP-success responses are parsed. Other responses and null parse
                    // results produce no message.
                    if (response.isSuccessful()) {
                        LoginResult loginResult = new Gson().fromJson(response.body(), LoginResult.class);
                        if (loginResult != null) {
                            int loginCode = loginResult.getCode();
                            // Code 0 is a successful login. Code 1 with the exact "not registered"
                            // message offers registration. Any other code or message is shown as a
                            // toast.
                            if (loginCode == 0) {
                                success(loginResult, phone, pwd);
                            } else if (loginCode == 1) {
                                String message = loginResult.getMessage();
                                if ("手机号未注册".equals(message)) {
                                    Dialog dialog = new AlertDialog.Builder(LoginActivity.this)
                                            .setTitle("")
                                            .setMessage("您还未注册,请先注册")
                                            .setNegativeButton("取消", null)
                                            .setPositiveButton("去注册", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Passes the entered phone number to the
                                                    // registration screen under the "phone" extra.
                                                    startActivity(new Intent(LoginActivity.this, RegistNewSimpleActivity.class).putExtra("phone", phone));
                                                }
                                            }).create();
                                    dialog.show();
                                } else {
                                    ToastUtils.showLong(loginResult.getMessage());
                                }
                            } else {
                                ToastUtils.showLong(loginResult.getMessage());
                            }
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtils.d("登录onError:" + response.body());
                    // Network or server failures all show the same generic toast.
                    ToastUtils.showLong("服务器开小差了,请稍后再使用");
                }
            });
        }
    }

    @OnClick({R.id.iv_back_login, R.id.btn_login, R.id.btn_register, R.id.tv_forget_pwd, R.id.tv_privacy_police, R.id.llt_wx_login, R.id.tv_user_agreement, R.id.llt_hide_or_show_pwd, R.id.tv_switch_login_type})
    public void onViewClicked(View view) {
        // Every click goes through the fast-click guard first, so a rapid repeat tap on any of
        // these views is ignored.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_login:
                    finish();
                    break;
                case R.id.btn_login:
                    // Hides the soft keyboard, if shown, before validation runs and any toast or
                    // dialog appears.
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this);
                    }
                    login();
                    break;
                case R.id.btn_register:
                    startActivity(new Intent(this, RegistNewSimpleActivity.class));
                    break;
                case R.id.tv_forget_pwd:
                    Intent intent = new Intent(this, ForgetPwdActivity.class);
                    // The reset-password screen receives type "reset" as an extra.
                    intent.putExtra("type", "reset");
                    startActivity(intent);
                    break;
                case R.id.tv_privacy_police:
                    startActivity(new Intent(this, PrivacyPolicyActivity.class));
                    break;
                case R.id.llt_wx_login:
                    //微信登录
                    LogUtils.d("微信登录");
                    // WeChat login uses the same agreement gate as password login. Ticking the box
                    // through the dialog does not send the request; the user must tap again.
                    if (!cbAgreeUserAgreement.isChecked()) {
                        Dialog dialog = new AlertDialog.Builder(this)
                                .setMessage("已阅读并同意《用户协议》和《隐私政策》")
                                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        cbAgreeUserAgreement.setChecked(true);
                                    }
                                }).setNegativeButton("取消", null).create();
                        dialog.show();
                    } else {
                        wxLogin();
                    }
                    break;
                case R.id.tv_user_agreement:
                    startActivity(new Intent(this, UserAgreementActivity.class));
                    break;
                case R.id.llt_hide_or_show_pwd:
                    // The current text is read first because the cursor is placed back at its end
                    // after the input type changes.
                    String pwd = etPwd.getText().toString().trim();
                    if (isShowPwd) {//隐藏密码
                        isShowPwd = false;
                        // The icon shows the action the next tap will perform, so the hidden state
                        // shows the "show" icon.
                        ivHideOrShowPwd.setImageDrawable(getDrawable(R.mipmap.ic_show_pwd));
                        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {//显示密码
                        ivHideOrShowPwd.setImageDrawable(getDrawable(R.mipmap.ic_hide_pwd));
                        // Visible mode sets only the visible-password variation, while hidden mode
                        // combines the text class with the password variation.
                        etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        isShowPwd = true;
                    }
                    //需要重新设置光标
                    if (!TextUtils.isEmpty(pwd)) {
                        etPwd.setSelection(pwd.length());
                    }
                    break;
                case R.id.tv_switch_login_type:
                    //切换到验证码登录
                    startActivity(new Intent(this, LoginAuthCodeActivity.class));
                    finish();
                    break;
            }
        }
    }

    private void wxLogin() {
        //微信登录
        if (!api.isWXAppInstalled()) {
            ToastUtils.showLong("您的设备未安装微信客户端");
        } else {
            // The global marker tells the code that receives the authorization result that this
            // request is for login.
            MyApplication.wxType = "1";//1:登录用
            SendAuth.Req req = new SendAuth.Req();
            // snsapi_userinfo asks for user-info authorization. The state string comes back
            // unchanged with the response.
            req.scope = "snsapi_userinfo";
            req.state = "wx_login_duzun";
            api.sendReq(req);
        }
    }

    private void success(LoginResult loginResult, String phone, String pwd) {
        LogUtils.d("登录成功:" + loginResult.getData());
        // Assumes data is present on a code-0 reply. The token is read here but stored as TOKEN
        // only in the registered branch.
        LoginResult.DataBean data = loginResult.getData();
        String token = data.getToken();
        //账户id
        String accId = data.getAccId();
        // accId is written to preferences and to MyApplication first, because the action-log row
        // below and later page rows read it.
        SPUtils.putString(this, "ACC_ID", accId);
        MyApplication.accId = accId;
        //PTT指标表:登陆成功保存数据到本地
        PttActionLogTable pttActionLogTable = new PttActionLogTable();
        pttActionLogTable.setAccountId(accId);
        pttActionLogTable.setCompanyId("");
        long currentTimeMillis = System.currentTimeMillis();
        // The action log uses the same whole-second timestamp and accId-second lifeId format as
        // the page table.
        pttActionLogTable.setTimestamp((currentTimeMillis / 1000) + "");
        pttActionLogTable.setActionname("登录");
        pttActionLogTable.setActiondescribe("loginAction");
        pttActionLogTable.setActionid("24");
        pttActionLogTable.setRemark("");
        pttActionLogTable.setLifeId(accId + "-" + (currentTimeMillis / 1000));
        EntityManager.getInstance().getPttActionLogTableDao().insert(pttActionLogTable);
        //组织id
        String orgId = data.getOrgId();
        // The organization id, role, phone, password, photo, union id and nickname are then stored
        // one after another. IS_FIRST_LOGIN=false is what enables pre-filling on the next visit.
        SPUtils.putString(this, "ORG_ID", orgId);
        //角色
        int role = data.getRole();
        SPUtils.putInt(this, "ROLE", role);
        //登录电话号码
        MyApplication.phone = phone;
        //保存用户手机号码
        SPUtils.putString(this, "TELEPHONE_NUM", phone);
        //保存密码
        SPUtils.putString(this, "PASSWORD", pwd);
        //头像
        String photo = data.getPhoto();
        SPUtils.putString(this, "HEAD_ICON", photo);
        //保存是否第一次登陆
        SPUtils.putBoolean(this, "IS_FIRST_LOGIN", false);
        //登录时保存unionid
        String unionId = data.getUnionId();
        SPUtils.putString(this, "UNION_ID", unionId);

        //登录时保存用户名称
        String accName = data.getAccName();
        SPUtils.putString(this, "NICK_NAME", accName);

        //清空所绑定的微信openId
        SPUtils.putString(this, "WX_OPEN_ID", "");

        //是否是注册（0未注册）
        if ("0".equals(data.getIsRegister())) {//未注册
            SPUtils.putBoolean(this, "isRegister", false);
            //关闭所有界面
            AppManager.getAppManager().finishAllActivity();
            Intent intent = new Intent(LoginActivity.this, RegistNewSimpleActivity.class);
            intent.putExtra("token", token);
            startActivity(intent);
        } else {//已注册
            //保存token
            SPUtils.putString(this, "TOKEN", token);
            SPUtils.putBoolean(this, "isRegister", true);
            //关闭所有界面
            AppManager.getAppManager().finishAllActivity();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this activity, which covers the login, version
        // check and download, so no callback runs against the destroyed screen.
        OkGo.getInstance().cancelTag(this);
        // Clears the static reference only if no newer instance has replaced it.
        if (instence == this) {
            instence = null;
        }

        //PTT指标记录表:记录界面离开
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("用户登录");
        pageTable.setPageId("81");
        pageTable.setIdentification("login");
        pageTable.setClassName("LoginActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        // The leave row takes its own index from the shared counter, so it is numbered after any
        // rows written while the screen was open.
        MyApplication.pageIndex = MyApplication.pageIndex + 1;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long currentTimeMillis = System.currentTimeMillis();
        // Stay time in milliseconds, divided to three decimals, e.g. 12345 ms gives a second value
        // of 12.345.
        long totalTimeMills = currentTimeMillis - inTimeMills;
        long timestamp = currentTimeMillis / 1000;
        pageTable.setTimestamp((timestamp) + "");
        double second = ArithUtil.div(totalTimeMills, 1000.0, 3);
        pageTable.setSecond(second + "");
        pageTable.setRemark("");
        // Uses the entry second from inTimeMills, not the current time, so this leave row shares
        // its time part with the entry row from initDb.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }


}

/*
 * Drives the app's main screen: a four-page view pager switched by a bottom radio group, plus a
 * set of start-up network calls that run once from onCreate. Those calls look up the account's
 * company, log in to the forum and IM service, check for a newer version, and show a home tip
 * dialog and a shop coupon dialog. Most of them read token and accId, which initData loads from
 * SharedPreferences, so it must run before them. Usage records go into three local greenDAO tables
 * ("startAppAction" on account lookup, "closeAppAction" in onDestroy). The upload helpers
 * serialize a table to a JSON file, post it, and clear that table only when the server answers
 * with code 0.
 */
package com.mimevia.pttlearn.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.v2.V2TIMManager;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CheckHasStoreCoupon;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.ForumLogin;
import com.mimevia.pttlearn.bean.ForumLoginParam;
import com.mimevia.pttlearn.bean.GetAccount;
import com.mimevia.pttlearn.bean.GetCouponResult;
import com.mimevia.pttlearn.bean.IndexTipPicNew;
import com.mimevia.pttlearn.bean.UpFileResult;
import com.mimevia.pttlearn.bean.daobean.ContentTable;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.bean.daobean.PttActionLogTable;
import com.mimevia.pttlearn.constant.Constant;
import com.mimevia.pttlearn.greendao.dao.ContentTableDao;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.greendao.dao.PttActionLogTableDao;
import com.mimevia.pttlearn.ui.activity.forum.ForumActivity;
import com.mimevia.pttlearn.ui.activity.web.IntegralShopActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchWebActivity;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.ui.fragment.CourseFragment;
import com.mimevia.pttlearn.ui.fragment.MineFragment;
import com.mimevia.pttlearn.ui.fragment.NewNewIndexFragment;
import com.mimevia.pttlearn.ui.fragment.StudyPlanFragment;
import com.mimevia.pttlearn.ui.jpush.ExampleUtil;
import com.mimevia.pttlearn.uikit.IUIKitCallBack;
import com.mimevia.pttlearn.uikit.TUIKit;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.FileUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.CustomViewPager;
import com.mimevia.pttlearn.view.dialog.DownloadProgressDialog;
import com.mimevia.pttlearn.view.dialog.GetStoreCouponDialog;
import com.mimevia.pttlearn.view.dialog.SignTipDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnCheckedChangeListener so that checking a radio button in the bottom menu moves the
 * view pager; onCheckedChanged holds the id-to-page mapping.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Created anew on each installApp call; the download callbacks push progress into it and close
     * it when the download succeeds or fails.
     */
    private DownloadProgressDialog downLoadDialog;

    /**
     * Besides user taps, this button is checked from code by onEvent("vpChangeToCourse"), which
     * fires onCheckedChanged and shows page 1.
     */
    @BindView(R.id.rb_course)
    RadioButton rbCourse;

    /**
     * Its listener is set in initViews, after the adapter exists, so a checked change always has
     * pages to switch to.
     */
    @BindView(R.id.rg_bottom_menu)
    RadioGroup rgBottomMenu;
    @BindView(R.id.rb_branch_college)
    RadioButton rbBranchCollege;

    /**
     * Holds the four fragments built in initViews, in page order index, course, study plan, mine.
     */
    @BindView(R.id.cvp_main)
    CustomViewPager vpMain;

    /**
     * Loaded from the "TOKEN" preference in initData and sent as the "token" header. When it is
     * empty, forumLogin returns without a request, but the other calls still send it.
     */
    private String token;

    /**
     * Stays null until the GetAccount response arrives, so any action log written before then,
     * including the close record in onDestroy, carries whatever value it has at that moment.
     */
    private String companyId;
    /**
     * Read from the "ACC_ID" preference; getCompanyId and checkHasStoreCoupon send no request
     * while it is empty.
     */
    private String accId;

    /**
     * True while the update APK is downloading. While it is set, onKeyDown swallows the back key,
     * so the user cannot leave mid-download.
     */
    private boolean needForbid;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means the first
     * press always shows it.
     */
    private long preTime = 0;//双击退出

    private boolean isDeniedStoragePermission;

    /**
     * Kept as a field so onDestroy can unregister the same instance that initData registered.
     */
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusListener;

    /**
     * These three DAOs are fetched in onResume. The tip dialog click handler, onDestroy and upFile
     * use them through these fields.
     */
    private PttActionLogTableDao actionLogTableDao;
    private PageTableDao pageTableDao;
    private ContentTableDao contentTableDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run right after setContentView, because initViews below uses the injected vpMain
        // and rgBottomMenu.
        ButterKnife.bind(this);
        // Registers for the @Subscribe onEvent handler; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        initImmersionBar();
        initViews();
        // Fills token, accId and the application-wide lifeId, which every request and log record
        // below depends on; moving it after those calls would send empty values.
        initData();
        getCompanyId();
        forumLogin();//论坛登录

        getTipPicUrl();//开机获取首页图片

        checkHasStoreCoupon();//是否有商户优惠券

        checkVersion();//fir检查新版本
    }

    //获取单位ID
    private void getCompanyId() {
        // An empty account id means nothing is requested and companyId stays unset.
        if (!TextUtils.isEmpty(accId)) {
            String url = "https://service.example:8021/api/ForActive/GetAccount?accountId=" + accId;
            OkGo.<String>get(url)
                    .tag(this)
                    .headers("token", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            LogUtils.d("GetAccount,onSuccess:" + response.body());
                            // The body is parsed with Gson into GetAccount; only code 0 with a
                            // non-null data block is treated as success, and any other code just
                            // logs the server message.
                            GetAccount getAccount = new Gson().fromJson(response.body(), GetAccount.class);
                            if (getAccount != null) {
                                if (getAccount.getCode() == 0) {
                                    GetAccount.DataBean accData = getAccount.getData();
                                    if (accData != null) {
                                        companyId = accData.getCompanyId();
                                        // The company id is kept in three places: this field, the
                                        // "COMPANY_ID" preference, and the static
                                        // MyApplication.companyId.
                                        SPUtils.putString(MainActivity.this, "COMPANY_ID", companyId);
                                        MyApplication.companyId = companyId;

                                        // The app-start usage record is written only after the
                                        // company id is known, so it always carries a company id.
                                        PttActionLogTable actionLogTable = new PttActionLogTable();
                                        actionLogTable.setAccountId(accId);
                                        actionLogTable.setCompanyId(companyId);
                                        // The timestamp is stored as a string of whole Unix
                                        // seconds; for example 1712345678901 ms becomes
                                        // "1712345678".
                                        actionLogTable.setTimestamp("" + System.currentTimeMillis() / 1000);
                                        actionLogTable.setActionname("启动APP");
                                        actionLogTable.setActiondescribe("startAppAction");
                                        // Action id "25" marks start; onDestroy writes "26" for
                                        // close. Both records share MyApplication.lifeId, so a
                                        // start and close pair from one session can be matched.
                                        actionLogTable.setActionid("25");
                                        actionLogTable.setRemark("");
                                        actionLogTable.setLifeId(MyApplication.lifeId);
                                        // Takes the DAO straight from EntityManager instead of the
                                        // actionLogTableDao field, which is only set in onResume.
                                        EntityManager.getInstance().getPttActionLogTableDao().insert(actionLogTable);

                                    }
                                } else {
                                    LogUtils.d("获取账号信息出错:" + getAccount.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LogUtils.d("GetAccount,onError:" + response.body());
                        }
                    });
        }
    }


    /**
     * 获取当前进程名的方法
     */
    private static String getProcessName(int pid) {
        // Reads /proc/<pid>/cmdline to get a process name. It returns null when the file cannot be
        // read, and a Throwable is printed instead of thrown.
        BufferedReader reader = null;
        try {
            // The cmdline file holds the process arguments separated by NUL bytes, so readLine
            // returns the name followed by trailing NULs.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                // trim() strips all characters up to and including space, which removes the
                // trailing NUL bytes; for example "com.x.y\0" becomes "com.x.y".
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 登录论坛
     */
    private void forumLogin() {
        // Without a main-app token the forum has nothing to exchange, so no request is sent and
        // "FORUM_TOKEN" is left as it was.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        ForumLoginParam forumLoginParam = new ForumLoginParam();
        forumLoginParam.setToken(token);
        // The token is sent as a JSON body built from ForumLoginParam, not as a header as the
        // other service calls do.
        String json = new Gson().toJson(forumLoginParam);
        OkGo.<String>post("http://board.example:8000/api/user/Login")
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            LogUtils.d("论坛登录:" + response.code());
                            ForumLogin forumLogin = new Gson().fromJson(body, ForumLogin.class);
                            if (forumLogin != null) {
                                // This service reports success as code 200, unlike the 0 used by
                                // the other responses parsed in this class.
                                if (forumLogin.getCode() == 200) {//请求成功
                                    LogUtils.d("论坛登录成功");
                                    String data = forumLogin.getData().getToken();
                                    // The forum's own token is saved under "FORUM_TOKEN" for later
                                    // forum screens; a failure code shows the server message only
                                    // when one is present.
                                    SPUtils.putString(MainActivity.this, "FORUM_TOKEN", data);
                                } else {
                                    String msg = forumLogin.getMsg();
                                    if (!TextUtils.isEmpty(msg)) {
                                        ToastUtils.showLong(msg);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("论坛登录onError:" + response.body());
                    }
                });
    }

    // 申请相关权限
    private void requestPermissions() {
        // Runtime permission requests exist only from Android M (API 23); below that the
        // permission is granted at install and nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 100 is the one onRequestPermissionsResult treats as READ_PHONE_STATE.
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
        }
    }

    //如果没有权限,就动态获取所需的权限
    private void requestPermission() {
        // Asks for storage management and phone state together through XXPermissions. installApp
        // starts only when every permission asked for is granted, so a partial grant just logs and
        // downloads nothing.
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .permission(Permission.READ_PHONE_STATE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            LogUtils.d("MainActivity获取权限成功");
                            installApp();
                        } else {
                            LogUtils.d( "获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true when the user chose not to be asked again; then only a log
                        // line is written, while a plain denial shows a toast.
                        if (never) {
                            LogUtils.d("被永久拒绝授权，请手动授予权限");
                        } else {
                            ToastUtils.showLong( "获取权限失败");
                        }
                    }
                });
    }
    /****************************************** fir检查升级 ↓↓↓↓↓↓******************************************/
    //获取app版本号↓↓↓↓↓↓
    private void checkVersion() {
        // Posts to the version service and compares the returned version code with the installed
        // one; a newer code opens the update dialog.
        String url = "https://version.example:9003/api/Mobile/AndroidLastVersionNoByAppId?appId=YOUR_APP_ID";
        OkGo.<String>post(url)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.isSuccessful()) {
                            LogUtils.d("fir检查版本:" + response.body());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            // data is expected to hold the latest version code as a decimal
                            // string.
                            if (commonResponse != null && commonResponse.getCode() == 0) {
                                String data = commonResponse.getData();
                                if (!TextUtils.isEmpty(data)) {
                                    int currentVer = Integer.parseInt(data);
                                    int versionCode = getVersionCode(MainActivity.this);
                                    // For example a server value "120" with an installed
                                    // versionCode of 118 shows the dialog, while 120 or higher
                                    // only logs that the app is current.
                                    if (versionCode < currentVer) {
                                        String message = commonResponse.getMessage();
                                        // The server message becomes the dialog text;
                                        // showSimpleDialog puts in a default when it is empty.
                                        showSimpleDialog(message);
                                    } else {
                                        LogUtils.d("当前是最新版本,不需要更新");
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

    /**
     * Returns the installed versionCode, or 0 when the context is null or the package cannot be
     * found; with 0, any positive server version counts as newer.
     */
    public static int getVersionCode(Context ctx) {
        // 获取packagemanager的实例
        if (ctx != null) {
            try {
                return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return 0;
            }
        }
        return 0;
    }

    // 显示一般的Dailog来告知用户升级情况
    private void showSimpleDialog(String message) {
        // An empty server message is replaced with the default "有新版本" so the dialog never shows
        // blank text.
        if (TextUtils.isEmpty(message)) {
            message = "有新版本";
        }
        // The check runs after a network callback, which can arrive once the activity is
        // finishing, and a dialog cannot be shown on a finishing activity.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle("版本更新")
                    .setMessage(message)
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Permissions are requested only when both checks fail, that is,
                            // WRITE_EXTERNAL_STORAGE is missing and XXPermissions does not report
                            // both permissions granted. Otherwise the download starts at once.
                            if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                                    && !XXPermissions.isGranted(MainActivity.this, Permission.MANAGE_EXTERNAL_STORAGE, Permission.READ_PHONE_STATE)) {
                                dialog.dismiss();
                                ToastUtils.showLong("请先授予权限");
                                // On this path the download starts from requestPermission's
                                // onGranted, and only if all permissions are granted.
                                requestPermission();
                            } else {
                                dialog.dismiss();
                                installApp();
                            }
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    //下载安装包,下载完成后安装
    private void installApp() {
        // A non-cancelable progress dialog is shown before the request starts, so progress
        // callbacks always have a dialog to update.
        downLoadDialog = new DownloadProgressDialog(this);
        downLoadDialog.setCancelable(false);
        downLoadDialog.show();
        // Set before the download and cleared in both onSuccess and onError, so the back key is
        // blocked only while the file is in flight.
        needForbid = true;
        OkGo.<File>get("https://downloads.example/appdownload/PTT.apk")
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();
                        String absolutePath = file.getAbsolutePath();
                        LogUtils.d("下载安装包:成功");
                        if (response != null && response.isSuccessful()) {
                            downLoadDialog.cancelDialog();
                            // AppUtils.installApp starts the system installer with the downloaded
                            // file's path.
                            AppUtils.installApp(absolutePath);
                            needForbid = false;
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        LogUtils.d("下载安装包Progress:" + progress.totalSize + ",currentSize:" + progress.currentSize);
                        // Called repeatedly by OkGo with totalSize and currentSize; the dialog
                        // takes the whole Progress object.
                        downLoadDialog.setData(progress);
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        LogUtils.d("下载安装包onError:" + response.body());
                        needForbid = false;
                        ToastUtils.showLong("网络异常,下载失败");
                        // On failure the dialog is dismissed and a network error toast is shown,
                        // so the user can try again from the update dialog.
                        downLoadDialog.dismiss();
                    }
                });
    }
    /****************************************** fir检查升级 ↑↑↑↑↑↑******************************************/

    //判断是否已填写基本信息,未填写就跳转到填写界面
    private void checkIsWriteBasicMsg() {
        // Asks the server whether the account has filled in its basic profile, answered as "0" or
        // "1" in data.
        String url = "https://service.example:8021/api/Study/S088";
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("判断账户是否填写名称:" + response.body());
                        if (response.isSuccessful()) {
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                if (commonResponse.getCode() == 0) {
                                    String data = commonResponse.getData();
                                    if (data != null) {
                                        if ("0".equals(data)) {//未填写
                                            // "0" opens the registration screen with the current
                                            // token and finishes this activity, so back does not
                                            // return to an incomplete main screen.
                                            startActivity(new Intent(MainActivity.this, RegistNewSimpleActivity.class).putExtra("token",token));
                                            finish();
                                        } else if ("1".equals(data)) {//已填写
                                            LogUtils.d("已填写基本信息");
                                        }
                                    }
                                } else {
                                    String message = commonResponse.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        ToastUtils.showLong(message);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("判断是否填写基本信息onError:" + response.body());
                    }
                });
    }
    /********************登录后开机获取首页提示图，有就显示，没有就不显示  ↓↓↓↓↓↓*********************************/

    /**
     * 登录后开机获取首页提示图，有就显示，没有就不显示
     */
    private void getTipPicUrl() {
        // The version name is sent as the "version" header together with "platform: android".
        String appVersionName = AppUtils.getAppVersionName();//版本名
        LogUtils.d("appVersionName:" + appVersionName);
        String url = "https://service.example:8021/api/Study/NewHomePicture";
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .headers("platform", "android")
                .headers("version", appVersionName)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("首页提示图:" + response.body());
                            IndexTipPicNew indexTipPic = new Gson().fromJson(response.body(), IndexTipPicNew.class);
                            if (indexTipPic != null) {
                                int code = indexTipPic.getCode();
                                if (code == 0) {
                                    List<IndexTipPicNew.DataBean> list = indexTipPic.getData();
                                    // Only the first element of the returned list is used; an
                                    // empty or missing list shows no dialog and leaves the
                                    // "isUploadLog" preference unchanged.
                                    if (list != null && list.size() > 0) {
                                        IndexTipPicNew.DataBean dataBean = list.get(0);
                                        int isUploadLog = dataBean.getIsUploadLog();//是否上传日志
                                        // The server's upload-log flag is saved under
                                        // "isUploadLog" for other parts of the app to read, even
                                        // when no picture URL comes with it.
                                        SPUtils.putInt(MainActivity.this, "isUploadLog", isUploadLog);
                                        String url = dataBean.getUrl();
                                        if (!TextUtils.isEmpty(url)) {//有图片地址就显示首页图
                                            // The response can arrive after the activity is
                                            // destroyed, and a dialog shown then would have no
                                            // valid window.
                                            if (MainActivity.this != null && !MainActivity.this.isDestroyed()) {
                                                final int objtype = dataBean.getObjtype();
                                                final SignTipDialog signTipDialog = new SignTipDialog(MainActivity.this, url,objtype);
                                                signTipDialog.show();
                                                //是否允许点击
                                                String isJump = dataBean.getIsJump();
                                                // Only isJump "1" attaches a click handler; any
                                                // other value shows the picture without a click
                                                // action.
                                                if ("1".equals(isJump)) {
                                                    signTipDialog.setOnClickListener(new SignTipDialog.OnMyClickListener() {
                                                        @Override
                                                        public void onClick() {
                                                            // Each click first writes a usage record with action
                                                            // id "2" through the actionLogTableDao field, which
                                                            // onResume set, before moving to the target.
                                                            PttActionLogTable actionLogTable = new PttActionLogTable();
                                                            actionLogTable.setAccountId(accId);
                                                            actionLogTable.setActiondescribe("indexActiveAction");
                                                            actionLogTable.setActionid("2");
                                                            actionLogTable.setActionname("弹窗点击");
                                                            actionLogTable.setTimestamp("" + System.currentTimeMillis() / 1000);
                                                            actionLogTable.setCompanyId(companyId);
                                                            actionLogTable.setRemark("");
                                                            actionLogTable.setLifeId(MyApplication.lifeId);
                                                            actionLogTableDao.insert(actionLogTable);
                                                            // objtype chooses the target screen. 1 and 2 need a
                                                            // non-empty objId or introUrl, or the dialog stays
                                                            // open; 3 to 7 and 11 always open their screen; 8
                                                            // and 9 both start the APK download; any other value
                                                            // only writes the record.
                                                            if (objtype==1){
                                                                String objId = dataBean.getObjId();
                                                                if (!TextUtils.isEmpty(objId)){
                                                                    // objId is a decimal string; for example "42" opens
                                                                    // the video screen with merchandiseId 42.
                                                                    int merchandiseId = Integer.parseInt(objId);
                                                                    startActivity(new Intent(MainActivity.this, WatchVideoNewActivity.class).putExtra("merchandiseId", merchandiseId));
                                                                    signTipDialog.dismiss();
                                                                }
                                                            }else if (objtype==2){
                                                                String introUrl = dataBean.getIntroUrl();
                                                                if (!TextUtils.isEmpty(introUrl)){
                                                                    startActivity(new Intent(MainActivity.this, WatchWebActivity.class).putExtra("introUrl", introUrl));
                                                                    signTipDialog.dismiss();
                                                                }
                                                            }else if (objtype==3){
                                                                //签到
                                                                startActivity(new Intent(MainActivity.this, SignInActivity.class));
                                                                signTipDialog.dismiss();
                                                            }else if (objtype==4){
                                                                //邀请有礼
                                                                startActivity(new Intent(MainActivity.this, InviteGiftActivity.class));
                                                                signTipDialog.dismiss();
                                                            }else if (objtype==5){
                                                                //专题
                                                                startActivity(new Intent(MainActivity.this, SpecialSubjectDetailNewActivity.class).putExtra("tagId",dataBean.getObjId()));
                                                                signTipDialog.dismiss();
                                                            }else if (objtype==6){
                                                                //论坛
                                                                startActivity(new Intent(MainActivity.this, ForumActivity.class));
                                                                signTipDialog.dismiss();
                                                            }else if (objtype==7){
                                                                //积分商城
                                                                startActivity(new Intent(MainActivity.this, IntegralShopActivity.class).putExtra("url",dataBean.getIntroUrl()).putExtra("from","dialog"));
                                                                signTipDialog.dismiss();
                                                            }else if (objtype==8){
                                                                //安卓渠道包
                                                                installApp();
                                                                signTipDialog.dismiss();
                                                            }else if (objtype==9){
                                                                //安卓渠道包
                                                                installApp();
                                                                signTipDialog.dismiss();
                                                            }else if (objtype==11){
                                                                //积分榜
                                                                startActivity(new Intent(MainActivity.this, TopTenActivity.class));
                                                                signTipDialog.dismiss();
                                                            }
                                                        }
                                                    });
                                                }

                                            }
                                        }
                                    }
                                } else if (code == 3) {
                                    // Code 3 clears the stored "TOKEN" preference; the token field
                                    // in memory keeps its old value.
                                    SPUtils.putString(MainActivity.this, "TOKEN", "");
                                } else {
                                    String message = indexTipPic.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        ToastUtils.showLong(message);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取主页提示图片onError:" + response.body());
                    }
                });
    }

    private void checkHasStoreCoupon() {
        // Runs only with an account id, and sends no token header; the account id goes in the
        // query string.
        if (!TextUtils.isEmpty(accId)) {
            String url = "https://shop.example:8555/seller/AccountMobile/GetShopTKActivityByAccountTwo?pttAccountId=" + accId;
            OkGo.<String>post(url)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.isSuccessful()) {
                                LogUtils.d("是否有商户优惠券:" + response.body());
                                CheckHasStoreCoupon coupon = new Gson().fromJson(response.body(), CheckHasStoreCoupon.class);
                                if (coupon != null) {
                                    if (coupon.getCode() == 0) {
                                        List<CheckHasStoreCoupon.DataBean> list = coupon.getData();
                                        if (list != null && list.size() > 0) {
                                            // The coupon dialog opens only when the list is
                                            // non-empty, and shows all returned coupons.
                                            GetStoreCouponDialog couponDialog = new GetStoreCouponDialog(MainActivity.this, list);
                                            couponDialog.show();
                                            // Collects every coupon id up front so the claim call
                                            // asks for the whole list at once; for example ids 3
                                            // and 7 give [3, 7].
                                            final List<Integer> ids = new ArrayList<>();
                                            for (int i = 0; i < list.size(); i++) {
                                                ids.add(list.get(i).getId());
                                            }
                                            couponDialog.setOnClickListener(new GetStoreCouponDialog.OnMyClickListener() {
                                                @Override
                                                public void onClick() {
                                                    // The click claims all listed coupons with one
                                                    // request; the dialog is not closed here.
                                                    getAllCoupons(accId, ids);
                                                }
                                            });
                                        }
                                    } else {
                                        LogUtils.d("是否有商户优惠券:" + coupon.getMessage());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            LogUtils.d("获取主页提示图片onError:" + response.body());
                        }
                    });
        }
    }

    /**
     * @param accountId 账号id
     * @param ids       需要领取的优惠券的id
     */
    private void getAllCoupons(String accountId, List<Integer> ids) {
        // ids is sent as a bare JSON array body, such as "[3,7]"; the account id goes in the query
        // string.
        String json = new Gson().toJson(ids);
        LogUtils.d("领取商城优惠券的请求参数:" + json);
        String url = "https://shop.example:8555/seller/AccountMobile/TKCouponAdd?pttAccountId=" + accountId;
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("领取代金券:" + response.body());
                        GetCouponResult result = new Gson().fromJson(response.body(), GetCouponResult.class);
                        if (result != null) {
                            result.getCode();
                            // The server message is shown as a toast whatever the result code, so
                            // both success and failure text reach the user.
                            String message = result.getMessage();
                            if (!TextUtils.isEmpty(message)) {
                                ToastUtils.showLong(message);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("领取代金券onError:" + response.body());
                    }
                });
    }

    /********************登录后开机获取首页提示图，有就显示，没有就不显示  ↑↑↑↑↑↑*******************************************/
    private void initData() {
        // All values here come from SharedPreferences, and a missing key falls back to "" or 0.
        token = SPUtils.getString(this, "TOKEN", "");
        SPUtils.getString(this, "ALIAS", "");
        int role = SPUtils.getInt(this, "ROLE", 0);
        accId = SPUtils.getString(this, "ACC_ID", "");
        MyApplication.accId = accId;
        long nowSeconds = System.currentTimeMillis() / 1000;
        // lifeId is the account id and the start time in seconds joined by a dash; for example
        // accId "57" at 1712345678 s gives "57-1712345678". Every usage record in this session
        // carries it.
        MyApplication.lifeId = accId + "-" + nowSeconds;
        //组合极光别名
        String alias = "U" + role + "A" + accId;
        LogUtils.d("别名:" + alias);
        //当网络状态改变时回调
        networkStatusListener = new NetworkUtils.OnNetworkStatusChangedListener() {
            @Override
            public void onDisconnected() {
                ToastUtils.showLong("网络已断开连接");
            }

            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
            }
        };
        // Registered here and unregistered in onDestroy; only a disconnect shows a toast, and a
        // reconnect does nothing.
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusListener);

        // Called before the upload helpers, which write into Constant.LOG_PATH.
        FileUtil.initPath();

        //检测IM登录状态,未登录(3)就获取userSign后登录
        int statusResult = V2TIMManager.getInstance().getLoginStatus();
        // Login happens only when the IM SDK reports the logged-out status, so a session that is
        // already signed in is not logged in again.
        if (statusResult == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            String organizationId = SPUtils.getString(this, "ORG_ID", "");
            // IM user id has the form "V1O<orgId>U<accId>"; for example org "8" and account "57"
            // give "V1O8U57".
            String IMId = "V" + 1 + "O" + organizationId + "U" + SPUtils.getString(this, "ACC_ID", "");
            getUserSign(IMId);
        }
    }

    //获取腾讯云IM的sign
    private void getUserSign(String userId) {
        // The user id goes in the query string and the main token in a header; data in the
        // response is the signature passed to TUIKit.login.
        String url = "https://chat.example:8029/api/IM/IM101?userId=" + userId;
        LogUtils.d("获取腾讯云IM的userSign的url:" + url);
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .headers("versionType", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取腾讯与IM的userSign:" + response.code());
                            CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                            if (commonResponse != null) {
                                if (commonResponse.getCode() == 0) {
                                    String data = commonResponse.getData();
                                    if (!TextUtils.isEmpty(data)) {
                                        // On error the toast goes through runOnUiThread so it runs
                                        // on the main thread whatever thread the IM callback uses;
                                        // the log line runs on the callback thread.
                                        TUIKit.login(userId, data, new IUIKitCallBack() {
                                            @Override
                                            public void onError(String module, final int code, final String desc) {
                                                MainActivity.this.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtils.showLong("聊天登录失败, errCode = " + code + ", errInfo = " + desc);
                                                    }
                                                });
                                                LogUtils.d("imLogin errorCode = " + code + ", errorInfo = " + desc);
                                            }

                                            @Override
                                            public void onSuccess(Object data) {
                                                LogUtils.d("腾讯云IM登录成功");
                                            }
                                        });
                                    }
                                } else {
                                    String message = commonResponse.getMessage();
                                    if (!TextUtils.isEmpty(message)) {
                                        ToastUtils.showLong(message);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("课程信息onError:" + response.body());
                    }
                });
    }


    //设置别名
    private void setAlias(final String pttAlias) {
        if (TextUtils.isEmpty(pttAlias)) {
            LogUtils.d("推送别名为空");
            return;
        }
    }

    /**
     * ThreadMode.MAIN lets the handler touch views directly whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            switch (msg) {
                case "vpChangeToCourse":
                    LogUtils.d("主页面切换到课程");
                    // setChecked fires onCheckedChanged, which shows page 1; the pager is not set
                    // here.
                    rbCourse.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * List order sets page indices 0 to 3, which onCheckedChanged relies on; reordering the list
     * would change which tab shows which page.
     */
    protected void initViews() {
        NewNewIndexFragment indexFragment = new NewNewIndexFragment();
        CourseFragment courseFragment = new CourseFragment();
        StudyPlanFragment studyPlanFragment = new StudyPlanFragment();
        MineFragment mineFragment = new MineFragment();
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(indexFragment);
        fragments.add(courseFragment);
        fragments.add(studyPlanFragment);
        fragments.add(mineFragment);
        MainVpAdapter mainVpAdapter = new MainVpAdapter(getSupportFragmentManager(), fragments);
        vpMain.setAdapter(mainVpAdapter);
        // A limit of 3 with four pages keeps every fragment created, so switching tabs does not
        // rebuild a page.
        vpMain.setOffscreenPageLimit(3);
        rgBottomMenu.setOnCheckedChangeListener(this);
    }

    /**
     * Serves the prebuilt fragment list by position; it never creates fragments itself.
     */
    class MainVpAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public MainVpAdapter(@NonNull FragmentManager fm, List<BaseFragment> list) {
            // With this behavior only the visible fragment reaches RESUMED, while the other
            // created pages stay at STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checked) {
        // Maps the checked radio id to a page index. Switching has smoothScroll false, so pages
        // change without the slide animation.
        switch (checked) {
            case R.id.rb_course:
                vpMain.setCurrentItem(1,false);
                break;
            case R.id.rb_branch_college:
                vpMain.setCurrentItem(2,false);
                break;
            case R.id.rb_mime:
                vpMain.setCurrentItem(3,false);
                break;
            // Any other checked id shows page 0, the index page.
            default:
                vpMain.setCurrentItem(0,false);
                break;
        }
    }

    /**
     * Tapping the index button posts "changeToIndex" on EventBus for subscribers. Taps that
     * BtnFastClickUtils counts as fast repeats are dropped, so a double tap posts once.
     */
    @OnClick(R.id.rb_find)
    public void onViewClicked() {
        if (!BtnFastClickUtils.isFastClick()) {
            EventBus.getDefault().post("changeToIndex");
        }
    }

    @Override
    protected void onResume() {
        // Set before super.onResume so anything that runs during resume already sees the activity
        // as foreground.
        isForeground = true;
        super.onResume();

        // The DAOs are fetched again on every resume, and the three tables are read in full each
        // time.
        actionLogTableDao = EntityManager.getInstance().getPttActionLogTableDao();
        List<PttActionLogTable> actionLogList = actionLogTableDao.queryBuilder().list();
        contentTableDao = EntityManager.getInstance().getContentTableDao();
        List<ContentTable> conList = contentTableDao.queryBuilder().list();

        pageTableDao = EntityManager.getInstance().getPageTableDao();
        List<PageTable> pageList = pageTableDao.queryBuilder().list();

        if (actionLogList != null && actionLogList.size() > 0) {
            if (isDeniedStoragePermission) {
            }

        }

    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, the reverse of onResume, so the flag is false for the
        // whole pause.
        isForeground = false;
        super.onPause();
    }

    //连续按两次返回键退出客户端
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses more than 2000 ms apart only show a toast; for example presses at t=0 and
        // t=1500 ms finish the activity, while t=0 and t=2500 ms show the toast twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (needForbid) {
                // While the APK downloads the back key is swallowed outright, without the toast or
                // the exit timer.
                return true;
            }
            if (System.currentTimeMillis() - preTime > 2000) {
                ToastUtils.showLong("再按一次退出应用");
                preTime = System.currentTimeMillis();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Action and extra keys used by MessageReceiver to match and read incoming local broadcasts.
     */
    public static final String MESSAGE_RECEIVED_ACTION =
            "cn.jiguang.demo.jpush.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Static, so other classes can read it without a reference to the activity; onResume and
     * onPause keep it current.
     */
    public static boolean isForeground = false;
    private MessageReceiver mMessageReceiver;
    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent inside this app's process
     * reach the receiver.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Intents with any other action are ignored.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    // Builds "message : <text>" and adds an extras line only when extras are not
                    // empty; the result is only logged.
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    if (!TextUtils.isEmpty(showMsg)) {
                        LogUtils.d("MainActivity自定义消息:" + showMsg);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100://READ_PHONE_STATE
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.d("已授予读取手机状态权限");
                } else {
                    LogUtils.d("已拒绝读取手机状态权限");
                }
                break;
            case 101://WRITE_EXTERNAL_STORAGE
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LogUtils.d("已授予写入存储权限");
                } else {
                    LogUtils.d("已拒绝写入存储权限");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Writes the app-close record with action id "26" and the same lifeId as the start record,
        // so the two can be paired.
        PttActionLogTable actionLogTable = new PttActionLogTable();
        actionLogTable.setAccountId(accId);
        actionLogTable.setCompanyId(companyId);
        actionLogTable.setTimestamp("" + System.currentTimeMillis() / 1000);
        actionLogTable.setActionname("关闭APP");
        actionLogTable.setLifeId(MyApplication.lifeId);
        actionLogTable.setActiondescribe("closeAppAction");
        actionLogTable.setActionid("26");
        actionLogTable.setRemark("");
        actionLogTableDao.insert(actionLogTable);
        // Both listeners registered in onCreate's path are removed before super.onDestroy, so
        // neither keeps a reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusListener);
        LogUtils.d("MainActivity的onDestroy()");
        super.onDestroy();
    }

    /***** 埋点日志上传↓ **************/

    private void upActionLogFile(List<PttActionLogTable> list) {
        // Serializes the action log rows to JSON, replaces the local file, and uploads it as type
        // 1. Type 1 tells upFile to clear the action log table on success.
        String toJson = new Gson().toJson(list);
        String filePath = Constant.LOG_PATH + "PTTActionLog.json";
        // createFileByDeleteOldFile removes any earlier file first, so the upload never carries
        // rows from a previous write; when it fails, the upload is still attempted with whatever
        // file exists at that path.
        if (FileUtils.createFileByDeleteOldFile(filePath)) {
            LogUtils.d("将json字符串写入本地文件:" + FileIOUtils.writeFileFromString(filePath, toJson));
        } else {
            LogUtils.d("新建文件失败");
        }
        File file = FileUtils.getFileByPath(filePath);
        boolean isExist = file.exists();
        LogUtils.d("文件是否存在:" + isExist);
        String url = "http://collect.example:48080/api/DataCollection/DataCollectionActionLogAdd";
        upFile(url, file, 1);
    }

    private void upPageFile(List<PageTable> list) {
        // The same flow for page rows as upActionLogFile, with type 2 so the page table is cleared
        // after a good upload.
        String toJson = new Gson().toJson(list);
        String filePath = Constant.LOG_PATH + "PTTPageLog.json";
        if (FileUtils.createFileByDeleteOldFile(filePath)) {
            LogUtils.d("将json字符串写入本地文件:" + FileIOUtils.writeFileFromString(filePath, toJson));
        } else {
            LogUtils.d("新建文件失败");
        }
        File file = FileUtils.getFileByPath(filePath);
        boolean isExist = file.exists();
        LogUtils.d("文件是否存在:" + isExist);
        String url = "http://collect.example:48080/api/DataCollection/DataCollectionPageLogAdd";
        upFile(url, file, 2);
    }

    private void upContentFile(List<ContentTable> list) {
        // The same flow for content rows, with type 3 so the content table is cleared after a good
        // upload.
        String toJson = new Gson().toJson(list);
        String filePath = Constant.LOG_PATH + "PTTContentLog.json";
        if (FileUtils.createFileByDeleteOldFile(filePath)) {
            LogUtils.d("将json字符串写入本地文件:" + FileIOUtils.writeFileFromString(filePath, toJson));
        } else {
            LogUtils.d("新建文件失败");
        }
        File file = FileUtils.getFileByPath(filePath);
        boolean isExist = file.exists();
        LogUtils.d("文件是否存在:" + isExist);
        String url = "http://collect.example:48080/api/DataCollection/DataCollectionContentLogAdd";
        upFile(url, file, 3);
    }

    /**
     * Sends the file as the multipart parameter "file". type chooses which table is cleared: 1
     * action log, 2 page, 3 content.
     */
    private void upFile(String url, File file, int type) {
        OkGo.<String>post(url)
                .tag(this)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("上传埋点数据:" + response.body());
                        UpFileResult upFileResult = new Gson().fromJson(response.body(), UpFileResult.class);
                        if (upFileResult != null) {
                            // Rows are deleted only when the server returns code 0; any other
                            // code, a parse failure or a network error keeps them for a later
                            // upload.
                            if (upFileResult.getCode() == 0) {
                                LogUtils.d("上传埋点数据成功:" + upFileResult.getMessage());
                                if (type == 1) {
                                    // deleteAll removes every row in the table, including any
                                    // added after the file was written.
                                    actionLogTableDao.deleteAll();
                                } else if (type == 2) {
                                    pageTableDao.deleteAll();
                                } else if (type == 3) {
                                    contentTableDao.deleteAll();
                                }
                            } else {
                                LogUtils.d("上传埋点数据:" + upFileResult.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("上传埋点数据onError:" + response.body());
                    }
                });
    }

    /***** 埋点日志上传↑ **************/

    private void initJVerificationAndPush() {
    }
}

/*
 * Settings screen that shows the app version and cache size, sends each tapped row to a dialog or
 * another screen, and writes page-visit rows to a local database. One visit row is inserted in
 * onCreate and a second in onDestroy, and both read inTimeMills, so the second row records the
 * time spent since initDb ran; each insert also advances the shared MyApplication.pageIndex
 * counter. The update path runs checkVersion, then showSimpleDialog, then requestPermission if
 * storage access is missing, then installApp, which downloads the package and installs it only
 * after isSignedAsCurrentApp accepts it. Logout and account switching both clear the same set of
 * stored preference keys before leaving.
 */
package com.mimevia.pttlearn.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.web.DiSanFangShareActivity;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.CacheUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.DownloadProgressDialog;
import com.mimevia.pttlearn.view.dialog.ExitLoginDialog;
import com.mimevia.pttlearn.view.dialog.FocusDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity {

    /**
     * Set by the binding class during ButterKnife.bind; it shows CacheUtils' size string and is
     * set to the fixed text 0MB after the cache is cleared.
     */
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    /**
     * Shows the installed version name with a leading "V ", filled once in initData.
     */
    @BindView(R.id.tv_current_version)
    TextView tvCurrentVersion;
    /**
     * Replaced on every installApp call; the download callbacks update and close whichever dialog
     * was assigned last.
     */
    private DownloadProgressDialog downLoadDialog;
    /**
     * Entry time in milliseconds, set in initDb and read in onDestroy to work out how long this
     * screen was open.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must come after setContentView so the views being looked up already exist; the annotated
        // fields stay null until this returns.
        ButterKnife.bind(this);
        initImmersionBar();
        // The entry record is written before the views are filled, so inTimeMills is set as early
        // as possible in the screen's life.
        initDb();
        initData();
    }

    /**
     * Inserts the entry record for this page with a duration of zero; onDestroy writes the
     * matching leave record with the same name, id, identification and class values.
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("设置");
        pageTable.setPageId("" + 60);
        pageTable.setIdentification("pttsetting");
        pageTable.setClassName("SettingActivity");
        // The current counter value is stored and then incremented, so each record gets its own
        // ordinal; for example pageIndex 5 labels this row 5 and leaves 6 for the next insert.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        // Account id, company id and lifeId are read from MyApplication's static fields as they
        // stand when this runs.
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Timestamps are whole seconds: 12345678 ms becomes "12345" through integer division.
        pageTable.setTimestamp(inTimeMills / 1000L + "");
        // Entry rows always carry zero seconds; the real duration goes only on the leave row.
        pageTable.setSecond(0 + "");
        pageTable.setRemark("");
        long lifeCode = inTimeMills / 1000L;
        pageTable.setLifeId(MyApplication.lifeId);
        pDao.insert(pageTable);
    }

    private void initData() {
        // The shown text is the version name, while checkVersion compares the numeric version
        // code.
        tvCurrentVersion.setText("V " + AppUtils.getAppVersionName());
        tvCacheSize.setText(CacheUtils.getTotalCacheSize());
    }

    /**
     * One handler for all twelve clickable rows; the binding class attaches each listed id to it,
     * and the switch dispatches on the tapped view's id.
     */
    @OnClick({R.id.rlt_account_safe, R.id.rlt_clear_cache, R.id.btn_exit_login, R.id.iv_back_setting,
            R.id.rlt_focus_gzh, R.id.rlt_about_we, R.id.rlt_check_version, R.id.btn_exchange_account,
            R.id.rlt_watch_user_agreement, R.id.rlt_watch_privacy_policy, R.id.rlt_personal_info_collect_list,
            R.id.rlt_other_info_share_list})
    public void onViewClicked(View view) {
        //防止多次重复点击
        if (BtnFastClickUtils.isFastClick()) {
            // A tap that BtnFastClickUtils treats as too soon after the previous one is dropped,
            // in addition to the binding class's own debouncing.
            return;
        }
        // Every id in the annotation has its own case, so default is never reached by a bound
        // view.
        switch (view.getId()) {
            case R.id.btn_exit_login:  //退出登录
                showExitDialog();
                break;
            case R.id.iv_back_setting://返回
                finish();
                break;
            case R.id.rlt_focus_gzh://关注公众号
                showFocusDialog();
                break;
            case R.id.rlt_account_safe://账号与安全
                startActivity(new Intent(this, AccountSafeActivity.class));
                break;
            case R.id.rlt_clear_cache://清除缓存
                // The dialog cannot be cancelled, so only its two buttons close it, and the cache
                // is cleared only on the positive button.
                new AlertDialog.Builder(this)
                        .setMessage("确定要清除缓存吗?")
                        .setCancelable(false)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                CacheUtils.clearAllCache();  //清除所有缓存
                                ToastUtils.showLong("缓存清理成功");
                                // The label is not measured again after clearing; it is set
                                // straight to the fixed text.
                                tvCacheSize.setText("0MB");
                            }
                        })
                        .setNegativeButton("取消", null).create().show();
                break;
            case R.id.rlt_about_we://关于我们
                startActivity(new Intent(this, AboutWeActivity.class));
                break;
            case R.id.rlt_check_version://检查版本
                checkVersion();
                break;
            case R.id.btn_exchange_account: //切换账号
                showExchangeDialog();
                break;
            case R.id.rlt_watch_user_agreement://用户协议
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.rlt_watch_privacy_policy://隐私政策
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                break;
            case R.id.rlt_personal_info_collect_list://个人信息收集清单
                startActivity(new Intent(this, PersonalInfoCollectListActivity.class));
                break;
            case R.id.rlt_other_info_share_list://第三方信息共享清单
                startActivity(new Intent(this, DiSanFangShareActivity.class));
                break;
            default:
                break;

        }
    }

    /**
     * 切换账号
     */
    private void showExchangeDialog() {
        // Clears the same login keys as showExitDialog, but then sends the user to the login
        // screen instead of exiting the app.
        new AlertDialog.Builder(this)
                .setTitle("切换账号")
                .setMessage("您确定要退出当前账号,登录其他账号吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The token, ids, phone, password, avatar, nickname, alias and forum token
                        // are overwritten with empty strings, the role with 0, the first-login
                        // flag with true and the register flag with false.
                        SPUtils.putString(SettingActivity.this, "TOKEN", "");
                        SPUtils.putString(SettingActivity.this, "ACC_ID", "");
                        SPUtils.putString(SettingActivity.this, "ORG_ID", "");
                        SPUtils.putInt(SettingActivity.this, "ROLE", 0);
                        SPUtils.putString(SettingActivity.this, "TELEPHONE_NUM", "");
                        SPUtils.putString(SettingActivity.this, "PASSWORD", "");
                        SPUtils.putString(SettingActivity.this, "HEAD_ICON", "");
                        SPUtils.putBoolean(SettingActivity.this, "IS_FIRST_LOGIN", true);
                        SPUtils.putString(SettingActivity.this, "UNION_ID", "");
                        SPUtils.putString(SettingActivity.this, "NICK_NAME", "");
                        SPUtils.putBoolean(SettingActivity.this, "isRegister", false);
                        SPUtils.putString(SettingActivity.this, "ALIAS", "");
                        SPUtils.putString(SettingActivity.this, "FORUM_TOKEN", "");
                        //退出当前登录,跳回登录页面
                        AppManager.getAppManager().finishAllExceptCurrent(SettingActivity.this);
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * 检查版本
     */
    private void checkVersion() {
        // The POST has no body and carries its parameter in the query string; tag(this) groups the
        // request under this activity in OkGo.
        PostRequest<String> checkVersion = OkGo.<String>post("https://api.app.example:9003/api/Mobile/AndroidLastVersionNoByAppId?appId=YOUR_APP_ID");
        checkVersion.tag(this);
        checkVersion.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (null != response && response.isSuccessful()) {
                    LogUtils.d("fir检查版本:" + response.body());
                    // The body is parsed into CommonResponse, and only code 0 with non-empty data
                    // goes on to the version comparison.
                    CommonResponse commonResponse = new Gson().fromJson(response.body(), CommonResponse.class);
                    if (null != commonResponse && commonResponse.getCode() == 0) {
                        String data = commonResponse.getData();
                        if (!TextUtils.isEmpty(data)) {
                            // The data field is read as a decimal version code; for example "42"
                            // against a local code of 40 opens the update dialog, while a local
                            // code of 42 or more only logs. A non-numeric string makes parseInt
                            // throw NumberFormatException.
                            int versionCode = Integer.parseInt(data);
                            //获取应用的版本号
                            int localVersionCode = getVersionCode(SettingActivity.this);
                            if (localVersionCode < versionCode) {
                                // The server message becomes the dialog text; showSimpleDialog
                                // replaces it with a default when it is empty.
                                String msg = commonResponse.getMessage();
                                showSimpleDialog(msg);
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
                // Failures are only logged; the user gets no message on this path.
                LogUtils.d("fir检查版本onError:" + response.body());
            }
        });
    }

    /**
     * 获取应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Returns the installed package's versionCode, or 0 when context is null or the lookup
        // throws NameNotFoundException; 0 is below any positive server code, so those cases count
        // as outdated.
        int versionCode = 0;
        if (context != null) {
            try {
                PackageInfo pi = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0);
                versionCode = pi.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                versionCode = 0;
            }
        }
        return versionCode;
    }

    /**
     * 版本更新弹框
     * @param msg
     */
    private void showSimpleDialog(String msg) {
        // An empty or null message falls back to the default update text.
        if (TextUtils.isEmpty(msg)) {
            msg = "有新版本";
        }
        // The network callback can arrive after the user has left, so nothing is shown on a
        // finishing activity.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle("版本更新")
                    .setMessage(msg)
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Permission is checked each time the button is tapped. Without it,
                            // the dialog stays open, because dismiss is called only on the granted
                            // branch, and the permission result decides whether installApp runs.
                            int hasPermission = ContextCompat.checkSelfPermission(SettingActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                                //没有外部存储读写权限
                                ToastUtils.showLong("请先授予权限");
                                requestPermission();
                            } else {
                                dialog.dismiss();
                                installApp();
                            }
                        }
                    }).setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * 权限处理
     */
    private void requestPermission() {
        // Requests the storage group. installApp starts only when every requested permission is
        // granted; a partial grant only logs, and a denial logs or shows a toast depending on
        // whether it is permanent.
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            LogUtils.d("MainActivity获取权限成功");
                            //获取权限成功
                            installApp();
                        } else {
                            LogUtils.d("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            LogUtils.d("被永久拒绝授权，请手动授予权限");
                        } else {
                            ToastUtils.showLong("获取权限失败");
                        }
                    }
                });
    }

    /**
     * 下载安装包,安装
     */
    private boolean needForbid;
    /**
     * Shows a progress dialog that cannot be cancelled, downloads the package to a file through
     * OkGo, and passes each progress event to the dialog.
     */
    private void installApp() {
        downLoadDialog = new DownloadProgressDialog(this);
        downLoadDialog.setCancelable(false);
        downLoadDialog.show();
        needForbid = true;
        GetRequest<File> loadFile = OkGo.<File>get("https://downloads.app.example/appdownload/PTT.apk");
        loadFile.tag(this);
        loadFile.execute(new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                String path = response.body().getAbsolutePath();
                LogUtils.d("下载安装包:成功");
                if (null != response && response.isSuccessful()) {
                    // The progress dialog closes before verification, so it is gone whichever
                    // branch follows.
                    downLoadDialog.cancelDialog();
                    // Installation is launched only when the package name and signatures match
                    // this app; otherwise the downloaded file is deleted and a toast is shown.
                    if (isSignedAsCurrentApp(path)) {
                        AppUtils.installApp(path);
                    } else {
                        LogUtils.d("下载安装包:签名不一致");
                        new File(path).delete();
                        ToastUtils.showLong("安装包校验失败");
                    }
                    //下载完安装包及时关闭
                    needForbid = false;
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                LogUtils.d("下载安装包Progress:" + progress.totalSize + ",currentSize:" + progress.currentSize);
                // Each progress event carries totalSize and currentSize, which the dialog receives
                // as-is.
                downLoadDialog.setData(progress);
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                LogUtils.d("下载安装包onError:" + response.body());
                needForbid = false;
                ToastUtils.showLong("网络异常,下载失败");
                // On failure the dialog is dismissed and a toast is shown; the download is not
                // retried.
                downLoadDialog.dismiss();
            }
        });

    }

    /**
     * 安装包的包名和签名需与当前应用一致
     */
    private boolean isSignedAsCurrentApp(String apkPath) {
        // Reads the downloaded archive's package info with signatures, and returns false when it
        // cannot be parsed or names a different package.
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo currentInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the signature arrays element by element against the installed
            // app's. An archive with no signatures is rejected even before that comparison, and a
            // failed lookup of this app's own package also returns false.
            return archiveInfo.signatures != null && archiveInfo.signatures.length > 0
                    && Arrays.equals(archiveInfo.signatures, currentInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 关注公众号
     */
    private void showFocusDialog() {
        // The save callback decodes a bundled image resource and passes it, with the dialog, to
        // saveImageToGallery, which dismisses the dialog once the write finishes.
        FocusDialog focusDialog = new FocusDialog(SettingActivity.this);
        focusDialog.show();
        focusDialog.setOnClickListener(new FocusDialog.FocusClickListener() {
            @Override
            public void onClickSave() {
                Bitmap bitmap = BitmapFactory.decodeResource(SettingActivity.this.getResources(), R.mipmap.ptt_official_acounts);
              saveImageToGallery(SettingActivity.this, bitmap,focusDialog);
            }
        });
    }

    /**
     *  将Bitmap图片保存到sd卡上
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap, FocusDialog dialog) {
        //存图片到sd卡上，执行此方法需要读写权限
        //storage/emulated/0/
        String saveBitmap = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Ptt";
        // The folder sits under the external storage root with a fixed file name, so each save
        // overwrites the previous image.
        File appDir = new File(saveBitmap);
        if (!appDir.exists()) {//如果没有该文件目录，就创建一个
            appDir.mkdir();
        }
        String fileName = "ptt_wx.jpg";
        File file = new File(appDir, fileName);
        try {
            //拿到流
            FileOutputStream fos = new FileOutputStream(file);
            //执行保存
            boolean isSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The result of compress is only returned to the caller; the dismiss, the toast and
            // the media scan run whenever no IOException was thrown.
            dialog.dismiss();
            ToastUtils.showLong("图片保存成功,赶紧去微信扫码关注吧");
            Uri uri = Uri.fromFile(file);
            //传递到图库中去
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return isSuccess;
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException, for example from opening the output stream, the dialog stays
            // open, no toast is shown, and the method returns false.
            return false;
        }

    }

    /**
     * 退出登录
     */
    private void showExitDialog() {
        // Confirming clears the same preference keys as showExchangeDialog, then exits the whole
        // app instead of opening the login screen.
        ExitLoginDialog exitLoginDialog = new ExitLoginDialog(this);
        exitLoginDialog.setOnClickListener(new ExitLoginDialog.OnExitClickListener() {
            @Override
            public void onClick() {
                SPUtils.putString(SettingActivity.this, "TOKEN", "");
                SPUtils.putString(SettingActivity.this, "ACC_ID", "");
                SPUtils.putString(SettingActivity.this, "ORG_ID", "");
                SPUtils.putInt(SettingActivity.this, "ROLE", 0);
                SPUtils.putString(SettingActivity.this, "TELEPHONE_NUM", "");
                SPUtils.putString(SettingActivity.this, "PASSWORD", "");
                SPUtils.putString(SettingActivity.this, "HEAD_ICON", "");
                SPUtils.putBoolean(SettingActivity.this, "IS_FIRST_LOGIN", true);
                SPUtils.putString(SettingActivity.this, "UNION_ID", "");
                SPUtils.putString(SettingActivity.this, "NICK_NAME", "");
                SPUtils.putBoolean(SettingActivity.this, "isRegister", false);
                SPUtils.putString(SettingActivity.this, "ALIAS", "");
                SPUtils.putString(SettingActivity.this, "FORUM_TOKEN", "");

                //退出应用
                AppUtils.exitApp();
            }
        });
        // The listener is attached before the dialog is shown, so the confirm action always has a
        // handler.
        exitLoginDialog.show();
    }

    /**
     * Inserts the leave record that pairs with initDb's entry record, with the same page
     * identifiers and a new pageIndex.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PageTableDao pDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("设置");
        pageTable.setPageId("" + 60);
        pageTable.setIdentification("pttsetting");
        pageTable.setClassName("SettingActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        long mills = outTimeMills - inTimeMills;
        pageTable.setTimestamp(outTimeMills / 1000L + "");
        // Duration uses ArithUtil.div on the elapsed milliseconds with divisor 1000.0 and a scale
        // argument of 3; for example, an entry at 1000 ms and an exit at 13500 ms give mills
        // 12500, or about 12.5 seconds.
        pageTable.setSecond(ArithUtil.div(mills, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);
        pDao.insert(pageTable);
    }
}

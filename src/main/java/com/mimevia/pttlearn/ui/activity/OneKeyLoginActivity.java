/*
 * Records page-visit rows around the login screen's lifetime and routes taps on its three buttons
 * to closing, one-key login or the other login screen. On creation an enter row is inserted
 * through EntityManager's PageTableDao, and onDestroy inserts a matching leave row; both use the
 * inTimeMills field to build the same lifeId. getLoginMsg posts a login token to the server and
 * parses the JSON into LoginResultOneKey. Code 0 leads to success(), which saves the account
 * fields to SPUtils preferences and MyApplication.accId, then opens a registration screen or
 * MainActivity. An unregistered-phone message opens RegistNewSimpleActivity and passes the token
 * on.
 */
package com.mimevia.pttlearn.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.LoginResultOneKey;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

public class OneKeyLoginActivity extends BaseActivity {
    /**
     * Entry time in milliseconds, set by initDb during onCreate and read again in onDestroy, where
     * it gives both the stay length and the shared lifeId.
     */
    private long inTimeMills;
    /**
     * Loading dialog last built by showLoadingDialog; it stays null until the first call, which is
     * why dismissLoadingDialog checks for null.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_key_login);
        // Binding must follow setContentView so the three click targets already exist in the
        // layout.
        ButterKnife.bind(this);
        initImmersionBar();
        initDb();
    }

    private void initDb() {
        // Stored in seconds by integer division on the row, so the milliseconds are dropped, e.g.
        // 12345678 ms becomes "12345".
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("用户登录");
        pageTable.setPageId("81");
        pageTable.setIdentification("login");
        pageTable.setClassName("OneKeyLoginActivity");
        // The global counter is read, then incremented, so every inserted row gets the next
        // number, e.g. 5 here and 6 on this page's leave row if no other page inserts in between.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // onDestroy rebuilds this same string from inTimeMills to pair the two rows. If success()
        // changes MyApplication.accId in between, the leave row carries the new account id
        // instead.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }

    @OnClick({R.id.iv_back_one_key_login, R.id.tv_on_key_login, R.id.tv_other_login_type})
    public void onViewClicked(View view) {
        // A tap that BtnFastClickUtils reports as too fast is dropped before any branch runs. The
        // binding's DebouncingOnClickListener is a separate, second filter.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back_one_key_login:
                finish();
                break;
            case R.id.tv_on_key_login:
                login();
                break;
            case R.id.tv_other_login_type:
                // This screen is not finished here, so Back from LoginActivity returns to it.
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    // 一键登录
    private void login() {
        // Runtime permissions exist only from API 23 (M), so older devices skip the check. Without
        // READ_PHONE_STATE the user only sees a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED){
            ToastUtils.showLong("缺少手机权限");
        }
    }

    // 一键登录后台成功时的数据接口回调
    private void getLoginMsg(final String token) {
        // The token goes as the form field loginToken. tag(this) groups the request under this
        // activity so OkGo can cancel it by tag.
        OkGo.<String>post("https://api.example:8021/api/Study/OneKeyLogin")
                .tag(this)
                .params("loginToken", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only HTTP-successful responses are parsed. A null parse result, which
                        // Gson returns for an empty body, leads to no toast and no navigation.
                        if (response.isSuccessful()) {
                            // 0代表成功
                            LogUtils.d("一键登录:" + response.body());
                            LoginResultOneKey result = new Gson().fromJson(response.body(), LoginResultOneKey.class);
                            if (result != null) {
                                int code = result.getCode();
                                // Code 0 is success. If data is null after that, only the toast
                                // appears and the user stays on this screen.
                                if (code == 0) {
                                    ToastUtils.showLong("登录成功");
                                    LoginResultOneKey.DataBean data = result.getData();
                                    if (data != null) {
                                        success(data);
                                    }
                                } else {
                                    String message = result.getMessage();
                                    // Only this exact server message sends the user to
                                    // registration, carrying the same token as the "token" extra.
                                    // Any other message is just shown and logged.
                                    if ("手机号未注册".equals(message)) {
                                        Intent intent = new Intent(OneKeyLoginActivity.this, RegistNewSimpleActivity.class);
                                        intent.putExtra("token", token);
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        ToastUtils.showLong(message);
                                        LogUtils.d(message);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("一键登录onError()");
                    }
                });
    }

    /**
     * Account fields are always written first. TOKEN is saved only in the registered branch, and
     * isRegister is set false or true to match. Only the exact string "0" counts as unregistered;
     * any other value, null included, saves the token and opens MainActivity.
     */
    private void success(LoginResultOneKey.DataBean data) {
        String token = data.getToken();
        SPUtils.putString(OneKeyLoginActivity.this, "ACC_ID", data.getAccId());
        MyApplication.accId = data.getAccId();
        SPUtils.putString(OneKeyLoginActivity.this, "ORG_ID", data.getOrgId());
        SPUtils.putInt(OneKeyLoginActivity.this, "ROLE", data.getRole());
        SPUtils.putString(OneKeyLoginActivity.this, "TELEPHONE_NUM", data.getPhone());
        SPUtils.putString(OneKeyLoginActivity.this, "HEAD_ICON", data.getPhoto());
        SPUtils.putBoolean(OneKeyLoginActivity.this, "IS_FIRST_LOGIN", false);
        SPUtils.putString(OneKeyLoginActivity.this, "UNION_ID", data.getUnionId());
        SPUtils.putString(OneKeyLoginActivity.this, "NICK_NAME", data.getAccName());
        // Unregistered accounts go to RegistOneKeyLoginActivity with the phone as the "telephone"
        // extra. Both branches finish this screen, so Back does not return to it.
        if ("0".equals(data.getIsRegister())) {
            SPUtils.putBoolean(OneKeyLoginActivity.this, "isRegister", false);
            Intent intent = new Intent(OneKeyLoginActivity.this, RegistOneKeyLoginActivity.class);
            intent.putExtra("telephone", data.getPhone());
            startActivity(intent);
            finish();
        } else {
            LogUtils.d("一键登录保存token");
            SPUtils.putString(OneKeyLoginActivity.this, "TOKEN", token);
            SPUtils.putBoolean(OneKeyLoginActivity.this, "isRegister", true);
            startActivity(new Intent(OneKeyLoginActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * Any dialog that is still showing is dismissed first, so a repeat call replaces it rather
     * than stacking. With setCancelable(false), the key listener and
     * setCanceledOnTouchOutside(false), only dismissLoadingDialog closes it.
     */
    public void showLoadingDialog() {
        dismissLoadingDialog();
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Swallows Back and Search so the dialog cannot be closed from the keyboard while
                // loading.
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        alertDialog.show();
        // The custom layout is set after show(). The window background is then made transparent,
        // so only the layout itself is visible.
        alertDialog.setContentView(R.layout.jverification_demo_loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // MATCH_PARENT for both sides. With the transparent background, the layout covers the
        // whole window.
        alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Only a showing dialog is dismissed; the reference is kept, so a repeat call does nothing.
     */
    public void dismissLoadingDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The leave row is built after super.onDestroy(), takes its own pageIndex number, and
        // records status "离开" against the enter row's "进入".
        super.onDestroy();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("用户登录");
        pageTable.setPageId("81");
        pageTable.setIdentification("login");
        pageTable.setClassName("OneKeyLoginActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        // Leave row: second is the stay from length / 1000.0 with scale 3, e.g. 12345 ms gives
        // 12.345. The lifeId uses the entry time, so it matches the enter row's.
        long endTime = System.currentTimeMillis();
        long length = endTime - inTimeMills;
        pageTable.setTimestamp(endTime / 1000 + "");
        pageTable.setSecond(ArithUtil.div(length, 1000.0, 3) + "");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }
}

/*
 * Provides the account and security screen, which has a back icon, a change-password entry and an
 * account cancellation. The change-password entry opens ForgetPwdActivity with type "fix". The
 * cancellation asks for confirmation and posts to the server; on code 0 it clears stored login
 * data and opens LoginActivity. The activity also writes page-visit rows into the PageTable store,
 * one on creation and one in onDestroy. The two rows are linked by a shared life id, and each
 * takes the next value of the global MyApplication.pageIndex counter.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CommonResponse;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

/**
 * <pre>
 *     desc   : 账号与安全
 * </pre>
 */
public class AccountSafeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_safe);
        ButterKnife.bind(this);
        initImmersionBar();
        initDb();
    }
    
    /**
     * Entry time in milliseconds, set in initDb and read again in onDestroy to compute the stay
     * length and rebuild the life id.
     */
    private long inTimeMills;
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("账号与安全");
        pageTable.setPageId("62");
        pageTable.setIdentification("accountsafe");
        pageTable.setClassName("AccountSafeActivity");
        // Each row takes the current global pageIndex and then advances it, so rows written in
        // turn get successive indexes.
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setRemark("");

        // Dividing by 1000d and casting back floors the time to whole seconds, e.g. 12345 ms gives
        // 12.345 and then 12.
        long inTimeSeconds = (long) (inTimeMills / 1000d);
        // The life id has the form "<accId>-<seconds>". The leave row builds its id from the same
        // entry second, so the two ids match.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeSeconds);
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp("" +inTimeSeconds);
        // The entry row records zero seconds spent; only the leave row carries a duration.
        pageTable.setSecond("0");

        pageTableDao.insert(pageTable);
    }

    @OnClick({R.id.iv_back_account_safe, R.id.rlt_fix_pwd, R.id.rlt_logout_account})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back_account_safe:
                finish();
                break;
            case R.id.rlt_fix_pwd:
                // ForgetPwdActivity is reused for changing the password, with the "type" extra set
                // to "fix".
                startActivity(new Intent(this,ForgetPwdActivity.class).putExtra("type","fix"));
                break;
            case R.id.rlt_logout_account:
                // Nothing is sent until the positive button is pressed; the negative button has no
                // listener and only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("您确定要注销账号吗?注销后无法继续使用了!")
                        .setNegativeButton("取消",null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logout(dialog);
                            }
                        });
                builder.show();

                break;
            default:
                break;
        }
    }

    /**
     * 注销操作
     */
    private void logout(DialogInterface dialogInterface) {
        // The saved token, or an empty string when none is stored, goes in the "token" header of
        // the cancellation request.
        String token = SPUtils.getString(this, "TOKEN", "");
        PostRequest<String> s080 = OkGo.<String>post("https://ptt.example:8021/api/Study/S080").tag(this);
        s080.headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()){
                            String body = response.body();
                            CommonResponse commonResponse = new Gson().fromJson(body, CommonResponse.class);
                            if (commonResponse != null){
                                int code = commonResponse.getCode();
                                // The server's data text is shown as a toast for every reply that
                                // parses, whether or not the code is 0.
                                ToastUtils.showLong(commonResponse.getData());
                                if (code == 0) {
                                    // 注销成功
                                    SPUtils.putString(AccountSafeActivity.this, "TOKEN", "");
                                    SPUtils.putString(AccountSafeActivity.this, "ACC_ID", "");
                                    SPUtils.putString(AccountSafeActivity.this, "ORG_ID", "");
                                    SPUtils.putInt(AccountSafeActivity.this, "ROLE", 0);
                                    SPUtils.putString(AccountSafeActivity.this, "TELEPHONE_NUM", "");
                                    SPUtils.putString(AccountSafeActivity.this, "PASSWORD", "");
                                    SPUtils.putString(AccountSafeActivity.this, "HEAD_ICON", "");
                                    // Besides emptying the identity fields, the login flags are
                                    // reset, with IS_FIRST_LOGIN set to true and isRegister to
                                    // false.
                                    SPUtils.putBoolean(AccountSafeActivity.this, "IS_FIRST_LOGIN", true);
                                    SPUtils.putString(AccountSafeActivity.this, "UNION_ID", "");
                                    SPUtils.putString(AccountSafeActivity.this, "NICK_NAME", "");
                                    SPUtils.putBoolean(AccountSafeActivity.this, "isRegister", false);

                                    startActivity(new Intent(AccountSafeActivity.this,LoginActivity.class));
                                }
                            }
                        }
                        // The dialog is dismissed after any success callback, including an
                        // unsuccessful status or a null parse result.
                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On an error callback the response body becomes the toast text before the
                        // dialog closes.
                        ToastUtils.showLong(response.body());
                        dialogInterface.dismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The leave row is built from scratch with the same page name, id and identification as
        // the entry row, so the two rows can be paired.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("账号与安全");
        pageTable.setPageId("62");
        pageTable.setIdentification("accountsafe");
        pageTable.setClassName("AccountSafeActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");

        long outTimeMills = System.currentTimeMillis();
        long timeDifference = outTimeMills - inTimeMills;
        // The leave timestamp is the exit time in whole seconds, while the life id below still
        // uses the entry second.
        long outTimeInSeconds = outTimeMills / 1000;
        pageTable.setTimestamp("" + outTimeInSeconds);
        pageTable.setRemark("");
        // Rebuilds the entry row's life id: inTimeMills / 1000 floors like the cast in initDb, so
        // 12345 ms gives 12 on both sides.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        // The duration comes from the raw milliseconds passed to ArithUtil.div with divisor 1000
        // and 3 as the last argument; a 12345 ms stay passes 12345, 1000 and 3.
        pageTable.setSecond("" + ArithUtil.div(timeDifference,1000,3));

        pageTableDao.insert(pageTable);
    }

}

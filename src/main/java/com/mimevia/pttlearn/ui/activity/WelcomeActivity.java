/*
 * Splash screen that decides where the app goes first and logs its visit. onCreate closes at once
 * when an existing task is only brought to the front. Otherwise it starts a splash-image request,
 * then either shows the agreement dialog on first use or schedules MainActivity, and finally
 * writes an entry row to the PageTable store. Every launch is deferred through one shared Timer,
 * which onDestroy cancels along with the tagged network request before writing the matching exit
 * row with the stay time; inTimeMills links both rows.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.SplashBean;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.GlideLoadUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.PermissionUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;
import com.mimevia.pttlearn.view.dialog.UserAgreemPrivacyPolicyDialog;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends BaseActivity {

    //是否已经获取到权限
    private boolean mHasPermission;
    /**
     * Entry time in ms, set by initDb. It stays 0 when onCreate returns early, and onDestroy uses
     * that to skip the exit row.
     */
    private long inTimeMills;
    /**
     * Created on the first deferred launch and shared by all later ones, so the single cancel in
     * onDestroy drops every pending launch.
     */
    private Timer mTimer;

    @BindView(R.id.llt_default_welcome)
    LinearLayout lltDefaultWelcome;
    @BindView(R.id.iv_net_welcome)
    ImageView ivNetWelcome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //防止启动多个activity
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Leaving before setContentView means no views are bound and initDb never runs.
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        //两个 statusBarView 是否融为一体
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .init();

        // Being offline only warns. The splash request below is still sent, and its onError falls
        // back to the default layout.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong("网络不可用,请检查网络");
        }

        // The splash request runs asynchronously, alongside the dialog or the 2500 ms wait below.
        getSplashPic();

        // The flag defaults to true when never stored, so a fresh install always shows the dialog;
        // only the accept button writes false.
        boolean isFirstUse = SPUtils.getBoolean(this, "IS_FIRST_USE", true);
        if (isFirstUse) {
            UserAgreemPrivacyPolicyDialog dialog = new UserAgreemPrivacyPolicyDialog(this);
            dialog.show();

            dialog.setOnClickListener(new UserAgreemPrivacyPolicyDialog.OnUserAgreementClickListener() {
                @Override
                public void onClickNot() {
                    // Refusing closes the screen without opening MainActivity, so the flag stays
                    // true and the dialog returns on the next launch.
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onClickUse() {
                    dialog.dismiss();
                    // The flag is saved before the deferred launch, so leaving within the 2500 ms
                    // still counts as accepted.
                    SPUtils.putBoolean(WelcomeActivity.this, "IS_FIRST_USE", false);
                    startActivity(MainActivity.class);
                }

                @Override
                public void watchUserAgreement() {
                    Intent intent = new Intent(WelcomeActivity.this, UserAgreementActivity.class);
                    startActivity(intent);
                }

                @Override
                public void watchPrivacyPolicy() {
                    Intent intent = new Intent(WelcomeActivity.this, PrivacyPolicyActivity.class);
                    startActivity(intent);
                }
            });
        }else{
            // Returning users skip the dialog and reach MainActivity after the same 2500 ms delay.
            startActivity(MainActivity.class);
        }
        // Runs in both branches, so the entry row is written even while the dialog is showing.
        initDb();
    }

    /**
     * Writes the enter row for this page and records inTimeMills for the matching exit row that
     * onDestroy writes.
     */
    private void initDb(){
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("启动页");
        pageTable.setPageId("83");
        pageTable.setIdentification("appguide");
        pageTable.setClassName("WelcomeActivity");//当前类名字
        // Uses the shared page counter, then advances it, so each logged row gets the next index;
        // e.g. pageIndex 5 gives this row "5" and leaves 6 for the next.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);//accId
        pageTable.setCompanyId(MyApplication.companyId);//CompanyId
        pageTable.setStatus("进入");

        long timeStamp = inTimeMills;//当前系统时间

        // The timestamp is whole seconds as a string, e.g. 1234567 ms becomes "1234". An entry row
        // always stores a stay time of "0".
        pageTable.setTimestamp(timeStamp/1000 + "");
        pageTable.setSecond("0");
        String remark = "";
        pageTable.setRemark(remark);

        String lifeId = timeStamp/1000 + "";
        // The shared MyApplication.lifeId is stored, so entry and exit rows carry the same value
        // as long as it is not changed in between.
        pageTable.setLifeId(MyApplication.lifeId);

        pageTableDao.insert(pageTable);
    }

    /**
     * Requests the storage permission group. Granted or denied, it stores the result in
     * mHasPermission and schedules MainActivity, so the app continues either way.
     */
    private void initPermision() {
        PermissionUtils.permission("android.permission-group.STORAGE").callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                mHasPermission = true;
                startActivity(MainActivity.class);
            }

            @Override
            public void onDenied() {
                mHasPermission = false;
                startActivity(MainActivity.class);
            }

        }).request();
    }

    //获取启动页图片
    private void getSplashPic() {
        // Tagged with this activity so onDestroy can cancel it through OkGo.cancelTag.
        PostRequest<String> postRequest = OkGo.post("https://api.example:8021/api/Study/GuideHomePicture");
        postRequest.tag(this);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取欢迎页:"+response.body());
                // Only a successful response with code 0 and isShow 1 swaps to the network image.
                // Other outcomes leave the views as inflated, and a non-zero code also toasts the
                // server message.
                if (response.isSuccessful()) {
                    SplashBean feedBack = new Gson().fromJson(response.body(), SplashBean.class);
                    if (feedBack != null) {
                        int code = feedBack.getCode();
                        if (code == 0) {
                            //成功
                            SplashBean.DataBean data = feedBack.getData();
                            if (data != null) {
                                int isShow = data.getIsShow();
                                if (isShow == 1) {
                                    lltDefaultWelcome.setVisibility(View.GONE);
                                    ivNetWelcome.setVisibility(View.VISIBLE);
                                    // The response can arrive after the screen has closed, so the
                                    // image load is skipped for a destroyed activity.
                                    if (!isDestroyed()) {
                                        GlideLoadUtils.getInstance().glideLoad(WelcomeActivity.this, data.getUrl(), ivNetWelcome);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showLong(feedBack.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取欢迎页onError");
                // On a failed request the default layout is forced back into view and the network
                // image is hidden.
                lltDefaultWelcome.setVisibility(View.VISIBLE);
                ivNetWelcome.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Asks for the storage group and phone state together. If all are granted it schedules
     * MainActivity; a partial grant is only logged.
     */
    private void requestPermission() {
        XXPermissions.with(this)
                .permission(Permission.Group.STORAGE)
                .permission(Permission.READ_PHONE_STATE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            startActivity(MainActivity.class);
                        }else{
                            LogUtils.d("获取部分权限成功，但部分权限未正常授予");
                        }
                    }

                    /**
                     * 只要有一个权限被拒绝，就会执行
                     * @param permissions 失败权限
                     * @param never 失败权限中是否有禁止再次询问的权限
                     */
                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // With a permanently denied permission the app moves on to MainActivity
                        // anyway; an ordinary denial only toasts and stays here.
                        if (never) {
                            startActivity(MainActivity.class);
                        }else {
                            ToastUtils.showLong("获取权限失败");
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1025 is the only one handled. It re-checks MANAGE_EXTERNAL_STORAGE and
        // READ_PHONE_STATE after the user returns and reports the outcome by toast only, without
        // launching anything.
        if (requestCode == 1025) {
            //用户在设置页操作之后的回调
            if (XXPermissions.isGranted(this,Permission.MANAGE_EXTERNAL_STORAGE) && XXPermissions.isGranted(this,Permission.READ_PHONE_STATE)) {
                //校验这几个权限
                ToastUtils.showLong("授予权限成功");
            }else {
                //设置页不给权限
                ToastUtils.showLong("用户没有在权限设置页授予权限");
            }
        }
    }

    /**
     * Opens clazz 2500 ms later and finishes this screen. Each call schedules its own task, so two
     * calls open the target twice. The launch runs on the timer thread, not the main thread.
     */
    private void startActivity(Class<?> clazz) {

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(WelcomeActivity.this, clazz);
                startActivity(intent);
                // finish removes the splash from the back stack, so Back from the target does not
                // return here.
                finish();
            }
        };
        // Lazy creation lets any number of calls share one timer thread.
        if (mTimer == null) {
            mTimer = new Timer();
        }
        mTimer.schedule(task, 2500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the tag drops a splash reply still in flight, and cancelling the timer drops
        // any launch that has not fired yet, so closing early opens nothing.
        OkGo.getInstance().cancelTag(this);
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Zero means initDb never ran because of the early finish in onCreate, so no exit row is
        // written without its entry row.
        if (inTimeMills == 0) {
            return;
        }
        //PageTable : 启动页
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("启动页");
        pageTable.setPageId("83");
        pageTable.setIdentification("appguide");
        pageTable.setClassName("WelcomeActivity");//当前类名字
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);//accId
        pageTable.setCompanyId(MyApplication.companyId);//CompanyId
        pageTable.setStatus("离开");
        String remark = "";
        pageTable.setRemark(remark);
        long timeMillis = System.currentTimeMillis();
        // Stay time is derived from the saved entry time; e.g. entry at 10000 ms and exit at 14567
        // ms give 4567 ms.
        long stayMills = timeMillis - inTimeMills;

        pageTable.setTimestamp(timeMillis / 1000 + "");
        // ArithUtil.div turns the milliseconds into seconds at scale 3, so 4567 ms is stored as
        // "4.567".
        pageTable.setSecond(ArithUtil.div(stayMills, 1000d, 3) + "");
        pageTable.setLifeId(MyApplication.lifeId);

        pageTableDao.insert(pageTable);
    }
}

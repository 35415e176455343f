/*
 * Gives every screen a shared lifecycle and one progress dialog. Each activity registers with
 * AppManager in onCreate and is handed to AppManager.finishActivity in onDestroy.
 * showProgressDialog first drops any dialog still held, then builds and shows a new one from a
 * task run on the main thread. dismissProgressDialog is also called from onDestroy, so a held
 * dialog is closed when the activity goes away.
 */
package com.mimevia.pttlearn.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.AppManager;
import com.mimevia.pttlearn.utils.UIUtils;

/**
 * 基类
 */
public class BaseActivity extends AppCompatActivity {


    /**
     * The dialog most recently built by showProgressDialog, or null after dismissProgressDialog.
     */
    private ProgressDialog mPDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersionBar() {
        // Keeps content below the status bar, paints the bar white and uses dark icons so they
        // stay readable on it.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
                .statusBarColor(R.color.white).init();
    }

    /**
     * Builds a new dialog on each call. Building and showing are posted to the main thread and
     * skipped once the activity is finishing.
     */
    public void showProgressDialog(final String str) {
        // Closes the dialog from an earlier call before the new one is posted.
        dismissProgressDialog();
        if (!isFinishing()) {
            UIUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    BaseActivity.this.mPDialog = new ProgressDialog(BaseActivity.this);
                    BaseActivity.this.mPDialog.setMessage(str);
                    // Touches outside the dialog do not close it.
                    BaseActivity.this.mPDialog.setCanceledOnTouchOutside(false);
                    BaseActivity.this.mPDialog.show();
                }
            });
        }
    }

    /**
     * Does nothing when no dialog is held, and nulls the field so a repeat call is also a no-op.
     */
    public void dismissProgressDialog() {
        if (this.mPDialog != null) {
            this.mPDialog.dismiss();
            this.mPDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes any held dialog before the activity is torn down.
        dismissProgressDialog();
        super.onDestroy();
        // The counterpart of the addActivity call in onCreate.
        AppManager.getAppManager().finishActivity(this);
    }
}

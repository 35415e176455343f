/*
 * Shows a confirmation screen that loads no data: onCreate sets the layout, status bar and
 * bindings, and a tap on tv_finish_withdraw closes the screen.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.mimevia.pttlearn.R;

public class WxTxSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_tx_success);
        initImmersionBar();
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        // Dark status-bar icons over colorF5, with the content kept below the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorF5)
                .init();
    }

    @OnClick(R.id.tv_finish_withdraw)
    public void onViewClicked() {
        finish();
    }
}

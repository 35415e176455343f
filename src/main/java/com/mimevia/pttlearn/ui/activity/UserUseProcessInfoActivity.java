/*
 * Shows the usage-process info screen, whose only action is a back button that finishes the
 * activity. Binding follows setContentView so the back view exists when ButterKnife looks it up,
 * and taps that isFastClick flags are ignored.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

public class UserUseProcessInfoActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_use_process_info);
        initImmersionBar();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back_trade_info})
    public void onClick(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_trade_info:   //返回
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Shows an account-info layout whose only handled action is the back icon, which finishes the
 * activity unless BtnFastClickUtils reports a fast click.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

public class AccountInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        // Binding only attaches the back-icon click and sets no field, so running it after the
        // immersion bar setup does not matter.
        initImmersionBar();
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back_account_info)
    public void onClick(View view) {
        if (BtnFastClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back_account_info:
                finish();
                break;
            default:
                break;
        }
    }
}

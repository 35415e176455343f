/*
 * Shows the phone-information layout with the status bar set up and view binding applied; it loads
 * no data and handles no clicks.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.mimevia.pttlearn.R;

/**
 * des:手机信息
 */
public class PhoneInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_info);
        initImmersionBar();
        ButterKnife.bind(this);
    }
}

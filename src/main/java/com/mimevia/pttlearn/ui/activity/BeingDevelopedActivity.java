/*
 * Shows a placeholder screen whose title comes from the launching intent's "title" extra, with a
 * back image that closes it.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

/**
 * 正在建设中的Activity
 */
public class BeingDevelopedActivity extends BaseActivity {

    @BindView(R.id.tv_develop_title)
    TextView tvDevelopTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_being_developing);
        ButterKnife.bind(this);

        // If the "title" extra is missing, getStringExtra returns null and setText shows empty
        // text.
        tvDevelopTitle.setText(getIntent().getStringExtra("title"));
        initImmersionBar();
    }

    @OnClick(R.id.iv_back_develop)
    public void onViewClicked() {
        // Finishes only when BtnFastClickUtils.isFastClick returns false.
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

}

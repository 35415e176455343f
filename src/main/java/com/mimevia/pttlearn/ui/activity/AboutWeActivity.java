/*
 * Shows the app's version name on an about screen and closes the screen when its back icon is
 * tapped. onCreate sets the layout before ButterKnife.bind, so the version view exists by the time
 * its text is set.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

/**
 * <pre>
 *     desc   : 关于我们
 * </pre>
 */
public class AboutWeActivity extends BaseActivity {

    @BindView(R.id.tv_version_about_us)
    TextView tvVersionAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        initImmersionBar();
        // The label is the prefix "版本 V" joined directly to the version name that AppUtils
        // returns, with no space between them.
        tvVersionAboutUs.setText("版本 V" + AppUtils.getAppVersionName());
    }

    @OnClick(R.id.iv_back_about_us)
    public void onViewClicked(View view) {
        // Taps that BtnFastClickUtils reports as too quick return here, before any action runs.
        if (BtnFastClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back_about_us:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

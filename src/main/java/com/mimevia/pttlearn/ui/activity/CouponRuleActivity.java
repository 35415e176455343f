/*
 * Shows a fixed coupon rules screen from its layout; the only action is the back button, which
 * closes the activity unless the click comes too soon after the previous one.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

public class CouponRuleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_rule);
        ButterKnife.bind(this);
        initImmersionBar();
    }


    @OnClick(R.id.iv_back_coupon_rule)
    public void onViewClicked(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.iv_back_coupon_rule:
                    finish();
                    break;
                default:
            }
        }
    }
}

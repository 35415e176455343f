/*
 * Shows a farm basic-info screen. Its back icon closes the activity, and each of four detail
 * entries opens EditPersonalMsgActivity with no extras. onCreate sets the layout, applies the
 * immersion bar, binds the click handler through ButterKnife and then calls initData.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

public class FarmBasicInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farm_basic_info);
        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }

    /**
     * One handler serves five view ids; the switch chooses the action from the clicked view's id.
     */
    @OnClick({R.id.iv_back_farm_basic_info, R.id.tv_watch_detail_position,
            R.id.tv_watch_detail_farm_address, R.id.tv_watch_detail_farm_name,
            R.id.tv_watch_detail_sow_count})
    public void onClick(View v) {
        // Without braces the if governs the whole switch, so a fast repeat click is ignored for
        // all five views.
        if (!BtnFastClickUtils.isFastClick())
            switch (v.getId()) {
                case R.id.iv_back_farm_basic_info:
                    finish();
                    break;
                // All four detail entries start the same screen with no extras, so that screen
                // cannot tell which entry was tapped.
                case R.id.tv_watch_detail_farm_name:
                    startActivity(new Intent(this, EditPersonalMsgActivity.class));
                    break;
                case R.id.tv_watch_detail_sow_count:
                    startActivity(new Intent(this, EditPersonalMsgActivity.class));
                    break;
                case R.id.tv_watch_detail_farm_address:
                    startActivity(new Intent(this, EditPersonalMsgActivity.class));
                    break;
                case R.id.tv_watch_detail_position:
                    startActivity(new Intent(this, EditPersonalMsgActivity.class));
                    break;
            }
    }

    private void initData() {

    }

}

/*
 * A menu screen whose rows each open a separate information activity, with one more control that
 * closes the screen. All seven clickable views route to onClick, which drops clicks that come too
 * soon after the previous one and then chooses the target screen by view id. The screen keeps no
 * state and loads no data.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;

/**
 * des：个人信息收集列表
 */
public class PersonalInfoCollectListActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info_collect_list);
        initImmersionBar();
        // Must come after setContentView, since binding looks the clickable views up in that
        // layout.
        ButterKnife.bind(this);
        initView();
        initData();
    }


    private void initData() {
    }

    private void initView() {
    }

    @OnClick({R.id.rlt_account_info, R.id.rlt_phone_info, R.id.rlt_personal_basic_info, R.id.rlt_farm_basic_info, R.id.rlt_trade_info, R.id.rlt_user_use_info, R.id.iv_back_personal_info_collect_list})
    public void onClick(View view) {
        // Drops clicks that come too soon after the previous one, so a quick double tap does not
        // start the same screen twice.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rlt_personal_basic_info://个人基本信息
                startActivity(new Intent(PersonalInfoCollectListActivity.this, PesonalBasicInfoActivity.class));
                break;
            case R.id.rlt_farm_basic_info://养殖场基本信息
                startActivity(new Intent(PersonalInfoCollectListActivity.this, FarmBasicInfoActivity.class));
                break;
            case R.id.rlt_account_info://账户信息
                startActivity(new Intent(PersonalInfoCollectListActivity.this, AccountInfoActivity.class));
                break;
            case R.id.rlt_phone_info://手机信息
                startActivity(new Intent(PersonalInfoCollectListActivity.this, PhoneInfoActivity.class));
                break;
            case R.id.rlt_user_use_info://用户操作信息
                startActivity(new Intent(PersonalInfoCollectListActivity.this, UserUseInfoActivity.class));
                break;
            // The trade row opens UserUseProcessInfoActivity, not a screen named after trade.
            case R.id.rlt_trade_info://交易信息
                startActivity(new Intent(PersonalInfoCollectListActivity.this, UserUseProcessInfoActivity.class));
                break;
            case R.id.iv_back_personal_info_collect_list://返回
                finish();
                break;
        }
    }
}

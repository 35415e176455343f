/*
 * Shows the phone number saved in preferences and a set of detail entries, all of which lead to
 * the same edit screen. onCreate sets the layout, binds the text view and then fills it in
 * initData; the fill must come after binding or the view field would still be null. Clicks go
 * through a fast-click guard before the id decides between opening the edit screen and closing
 * this one.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.SPUtils;

/**
 * des：个人基本信息
 */
public class PesonalBasicInfoActivity extends BaseActivity {
    @BindView(R.id.tv_phone_personal_basic_info)
    TextView tvPhonePersonalBasicInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_basic_info);
        initImmersionBar();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Uses an empty string when no number was saved, so the field is shown blank rather than
        // left unset.
        String telephone = SPUtils.getString(PesonalBasicInfoActivity.this, "TELEPHONE_NUM", "");
        tvPhonePersonalBasicInfo.setText(telephone);
    }

    @OnClick({R.id.tv_watch_detail_true_name, R.id.tv_watch_detail_sex, R.id.tv_watch_detail_birthday, R.id.tv_watch_detail_head,
            R.id.tv_watch_detail_nickname, R.id.tv_watch_detail_position, R.id.tv_watch_detail_farm_name, R.id.tv_watch_detail_farm_address,
            R.id.tv_watch_detail_sow_count, R.id.iv_back_personal_basic_info})
    public void onClick(View view) {
        // Ignores a click that comes too soon after the previous one.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // The nine detail cases fall through to a single branch, so each of them opens
            // EditPersonalMsgActivity with no extras telling it which entry was tapped.
            case R.id.tv_watch_detail_true_name://真实姓名
            case R.id.tv_watch_detail_sex://性别
            case R.id.tv_watch_detail_birthday://出生日期
            case R.id.tv_watch_detail_head://头像
            case R.id.tv_watch_detail_nickname://昵称
            case R.id.tv_watch_detail_position://职位
            case R.id.tv_watch_detail_farm_name://猪场名称
            case R.id.tv_watch_detail_farm_address://猪场地址
            case R.id.tv_watch_detail_sow_count://母猪存栏
                Intent intent = new Intent(PesonalBasicInfoActivity.this, EditPersonalMsgActivity.class);
                startActivity(intent);
                break;
            // Only the back control closes the screen; every other bound id opens the editor.
            case R.id.iv_back_personal_basic_info://返回
                finish();
                break;
        }
    }
}

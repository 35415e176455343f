/*
 * Shows the phone number saved in preferences and opens EditPersonalMsgActivity when any of nine
 * detail entries is tapped; the back icon finishes. Taps that BtnFastClickUtils reports as too
 * fast are ignored.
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

public class OtherInfoShareActivity extends BaseActivity {

    @BindView(R.id.tv_phone_personal_basic_info)
    TextView tvPhonePersonalBasicInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_info_share);
        initImmersionBar();
        // Binding must follow setContentView; here initImmersionBar runs before it, unlike the
        // other screens.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // TELEPHONE_NUM is the key OneKeyLoginActivity.success writes. An empty string is shown
        // when the key is absent.
        String phone = SPUtils.getString(this, "TELEPHONE_NUM", "");
        tvPhonePersonalBasicInfo.setText(phone);
    }

    @OnClick({R.id.iv_back_personal_basic_info, R.id.tv_watch_detail_true_name, R.id.tv_watch_detail_sex,
            R.id.tv_watch_detail_head, R.id.tv_watch_detail_nickname, R.id.tv_watch_detail_birthday,
            R.id.tv_watch_detail_farm_name, R.id.tv_watch_detail_farm_address,
            R.id.tv_watch_detail_position, R.id.tv_watch_detail_sow_count})
    public void onClick(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back_personal_basic_info:
                finish();
                break;
            case R.id.tv_watch_detail_true_name:
            case R.id.tv_watch_detail_sex:
            case R.id.tv_watch_detail_head:
            case R.id.tv_watch_detail_nickname:
            case R.id.tv_watch_detail_birthday:
            case R.id.tv_watch_detail_farm_name:
            case R.id.tv_watch_detail_farm_address:
            case R.id.tv_watch_detail_position:
            case R.id.tv_watch_detail_sow_count:
                // All nine entries send the same intent with no extras, so the editor cannot tell
                // from the intent which item was tapped.
                Intent intent = new Intent(this, EditPersonalMsgActivity.class);
                startActivity(intent);
                break;
        }
    }
}

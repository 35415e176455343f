/*
 * Shows the usage-info screen and handles its three taps: favourites and history each open their
 * own activity, and back closes this one. ButterKnife.bind runs after setContentView so the
 * binding can find the clickable views in the inflated layout.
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
 *
 *      使用信息
 */
public class UserUseInfoActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_use_info);
        initImmersionBar();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back_user_use_info,
            R.id.tv_watch_detail_my_collect, R.id.tv_watch_detail_history})
    public void onClick(View view) {
        // A tap that isFastClick flags is dropped entirely, so a quick repeat tap does not start a
        // second activity.
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.tv_watch_detail_my_collect:   //我的收藏
                    startActivity(new Intent(UserUseInfoActivity.this, MyCollectActivity.class));
                    break;
                case R.id.tv_watch_detail_history:  //历史记录
                    startActivity(new Intent(UserUseInfoActivity.this, HistoryActivity.class));
                    break;
                case R.id.iv_back_user_use_info:    //返回
                    finish();
                    break;
                default:
                    break;
            }
        }
    }
}

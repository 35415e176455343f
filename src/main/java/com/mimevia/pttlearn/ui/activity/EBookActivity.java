package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.fragment.vip.EBookFragment;

/**
 * 电子书页面
 * Opened from the H5 pages' "e-book" link and from WeChat: the VIP zone's e-book tab on its own.
 */
public class EBookActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmersionBar();
        setContentView(R.layout.activity_ebook);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            // tag 0 as in the VIP zone's e-book tab
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container_ebook, EBookFragment.newInstance(0))
                    .commit();
        }
    }

    @OnClick(R.id.iv_back_ebook)
    public void onViewClicked(View view) {
        finish();
    }
}

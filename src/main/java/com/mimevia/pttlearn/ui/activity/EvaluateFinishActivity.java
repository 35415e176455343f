/*
 * Confirmation screen shown after an evaluation is saved, with two choices. The back-to-course
 * button simply closes it. The watch button opens EvaluateResultActivity and then closes this
 * screen, so going back from the result skips this page.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mimevia.pttlearn.R;

public class EvaluateFinishActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_finish);
        ButterKnife.bind(this);
        initImmersionBar();//初始化沉浸式
    }

    @OnClick({R.id.btn_back_to_course, R.id.btn_watch_evaluate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back_to_course:
                finish();
                break;
            case R.id.btn_watch_evaluate:
                startActivity(new Intent(this, EvaluateResultActivity.class));
                finish();
                break;
        }
    }
}

/*
 * Shows a notification test screen with a title and a content text view under a white status bar
 * with dark icons. ButterKnife binds the views and the back icon once the layout is set. The back
 * icon and the hardware back key both start the message center and finish this screen, so leaving
 * it opens the message center.
 */
package com.mimevia.pttlearn.ui.jpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.activity.MsgCenterActivity;

public class TestMsgActivity extends Activity {

    @BindView(R.id.tv_msg_title_test)
    TextView tvMsgTitleTest;
    @BindView(R.id.tv_msg_content_msg_test)
    TextView tvMsgContentMsgTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_test);

        initImmersionBar();

        // Binding must come after setContentView, because the binding looks views up in the
        // window's decor view; until then the fields are null.
        ButterKnife.bind(TestMsgActivity.this);

        Intent mIntent = getIntent();
        if (mIntent != null) {
            mIntent.getExtras();

            tvMsgTitleTest.setText(null);
            tvMsgContentMsgTest.setText(null);
        }
    }

    protected void initImmersionBar(){
        //设置状态栏颜色
        ImmersionBar.with(TestMsgActivity.this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @OnClick(R.id.iv_back_notification_test)
    public void onViewClicked() {
        // Opens the message center explicitly before finishing, the same path the back key takes
        // below.
        Intent intent = new Intent(TestMsgActivity.this, MsgCenterActivity.class);
        startActivity(intent);
        finish();
    }

    //重写手机返回键方法，直接退回到MsgCenterActivity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted. Returning true consumes it, so the default back
        // handling does not also run, and every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(TestMsgActivity.this, MsgCenterActivity.class);
            startActivity(intent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

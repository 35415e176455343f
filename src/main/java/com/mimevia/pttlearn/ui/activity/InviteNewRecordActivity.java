/*
 * Lists the user's invite records. On creation it posts to the records endpoint, using the
 * STORE_TOKEN saved by InviteNewHelpActivity's login as Authorization. On code 0 it fills the
 * RecyclerView with the returned list; other codes toast the server message, and errors are only
 * logged. The request is tagged with the activity and cancelled in onDestroy.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.InviteNewRecord;
import com.mimevia.pttlearn.ui.adapter.InviteNewRecordRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class InviteNewRecordActivity extends BaseActivity {

    @BindView(R.id.rv_record_invite_new)
    RecyclerView rvRecordInviteNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_invite_new);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.exitRed)
                .init();
        // Binding precedes initData so rvRecordInviteNew is set before the callback uses it.
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // Empty string if no login has saved a token yet; the request is still sent with that
        // header.
        String storeToken = SPUtils.getString(InviteNewRecordActivity.this, "STORE_TOKEN", "");
        PostRequest<String> request = OkGo.<String>post("https://ptt.host.example:8555/api/Invite2Member/Logs")
                .tag(this).headers("Authorization", storeToken);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("拉新的邀请记录onSuccess:" + response.body());
                InviteNewRecord inviteNewRecord = new Gson().fromJson(response.body(), InviteNewRecord.class);
                if (inviteNewRecord != null) {
                    Integer code = inviteNewRecord.getCode();
                    if (code == 0) {
                        List<InviteNewRecord.DataBean> inviteNewRecordData = inviteNewRecord.getData();
                        // The adapter and layout manager are set only when data arrives, so the
                        // list stays blank until then.
                        InviteNewRecordRvAdapter inviteNewRecordRvAdapter = new InviteNewRecordRvAdapter(inviteNewRecordData);
                        rvRecordInviteNew.setLayoutManager(new LinearLayoutManager(InviteNewRecordActivity.this));
                        rvRecordInviteNew.setAdapter(inviteNewRecordRvAdapter);
                    } else {
                        String message = inviteNewRecord.getMessage();
                        ToastUtils.showLong(message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("拉新的邀请记录onError:" + response.body());
            }
        });
    }

    @OnClick(R.id.iv_back_record_invite_new)
    public void onClick(View view) {
        // Drops quick repeat taps before finishing.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_record_invite_new:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

}

/*
 * Shows a two-column grid of columns fetched from the server. onCreate binds the views, sets up
 * the grid, then posts a request that carries the stored token. On success the JSON body is parsed
 * with Gson. Code 0 builds an adapter from the returned list, and tapping an item opens the detail
 * screen with that item's tag id and name. Code 3 passes the message to the re-login helper, and
 * any other code shows it as a toast. Requests are tagged with this activity so onDestroy can
 * cancel any still in flight.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.adapter.SpecialColumnRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 专栏列表
 */
public class SpecialColumnActivity extends BaseActivity {

    @BindView(R.id.rv_special_culumn)
    RecyclerView rvSpecialColumn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_column);
        initImmersionBar();
        // Binding must come before initData, because initData uses rvSpecialColumn, which stays
        // null until ButterKnife assigns it.
        ButterKnife.bind(this);
        initData();
        getData();
    }

    private void initData() {
        // A span count of 2 places two items on each row.
        rvSpecialColumn.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void getData() {
        // The token saved under "TOKEN" goes out as the request's "token" header.
        String token = SPUtils.getString(SpecialColumnActivity.this, "TOKEN", "");
        OkGo.<String>post("https://api.example:8021/api/Merge/EA_SpecialColumnList")
                .tag(SpecialColumnActivity.this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取专栏列表:" + response.body());
                        SpecialColumn data = new Gson().fromJson(response.body(), SpecialColumn.class);
                        // Gson returns null for an empty body, so this stops before getCode is
                        // read on a null object.
                        if (data == null) {
                            return;
                        }
                        if (data.getCode() == 0) {
                            List<SpecialColumn.DataBean> list = data.getData();
                            // A null list leaves the grid without an adapter, so the screen stays
                            // empty and no message is shown.
                            if(list!=null) {
                                SpecialColumnRvAdapter adapter = new SpecialColumnRvAdapter(list, SpecialColumnActivity.this);
                                rvSpecialColumn.setAdapter(adapter);
                                // The adapter is rebuilt on each successful response, so the click
                                // listener is attached to that new instance.
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Taps for which isFastClick reports true are ignored, and
                                        // only the remaining taps start the detail screen.
                                        if (!BtnFastClickUtils.isFastClick()) {
                                            // getItem is untyped, so the item at the tapped
                                            // position is cast back to the DataBean the adapter
                                            // was built from.
                                            SpecialColumn.DataBean dataBean = (SpecialColumn.DataBean) adapter.getItem(position);
                                            startActivity(new Intent(SpecialColumnActivity.this, SpecialSubjectDetailNewActivity.class)
                                                    .putExtra("tagId",dataBean.getTagId())
                                                    .putExtra("tagName", dataBean.getTagName()));
                                        }
                                    }
                                });
                            }
                        } else if (data.getCode() == 3) {
                            ReLoginUtils.needReLogin(SpecialColumnActivity.this, data.getMessage());
                        } else {
                            ToastUtils.showLong(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取专栏列表onError");
                    }
                });
    }

    @OnClick(R.id.iv_back_special_column)
    public void OnClick(View view) {
        // This is the same isFastClick throttle used for item taps, applied on top of the
        // debouncing listener that the binding class installs.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()){
            case R.id.iv_back_special_column:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, so a late response does not touch views
        // after the screen is gone.
        OkGo.getInstance().cancelTag(SpecialColumnActivity.this);
    }
}

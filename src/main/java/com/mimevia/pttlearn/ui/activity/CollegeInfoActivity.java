/*
 * Shows college news items in a vertical list. onCreate sets the layout manager and posts one
 * request for the first page of up to 100 items. On success with code 0 it installs an adapter
 * over the returned items; any other code shows the server message as a toast. onDestroy cancels
 * requests tagged with the activity.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.CollegeInfo;
import com.mimevia.pttlearn.ui.adapter.CollegeInfoRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class CollegeInfoActivity extends BaseActivity {

    @BindView(R.id.rv_all_college_info)
    RecyclerView rvAllCollegeInfo;
    private CollegeInfoRvAdapter collegeInfoRvAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_info);
        ButterKnife.bind(this);

        initImmersionBar();
        initData();
        getCollegInfo();
    }

    private void initData() {
        rvAllCollegeInfo.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Sends the saved login token as a header, which is empty when none is stored. Only page 1 is
     * requested, so items beyond the first 100 never appear.
     */
    private void getCollegInfo() {
        final String token = SPUtils.getString(this, "TOKEN", "");
        OkGo.<String>post("https://learning.example:8021/api/Study/L10")
                .tag(this)
                .headers("token", token)
                .params("pageIndex", 1)
                .params("pageSize", 100)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取学院资讯:" + response.body());
                            String s = response.body();
                            Gson gson = new Gson();
                            CollegeInfo collegeInfo = gson.fromJson(s, CollegeInfo.class);
                            if (collegeInfo != null) {
                                int code = collegeInfo.getCode();
                                if (code == 0) {
                                    CollegeInfo.DataBean dataBean = collegeInfo.getData();
                                    if (dataBean != null) {
                                        int totalCount = dataBean.getTotalItems();
                                        List<CollegeInfo.DataBean.ItemsBean> collegeList = dataBean.getItems();
                                        // The adapter is set only when totalItems is non-zero and
                                        // the item list is present; otherwise the list stays empty
                                        // with no message. Code 3 gets no re-login handling here
                                        // and is shown as a toast like any other error code.
                                        if (totalCount != 0) {
                                            if (collegeList != null) {
                                                collegeInfoRvAdapter = new CollegeInfoRvAdapter(collegeList, CollegeInfoActivity.this);
                                                rvAllCollegeInfo.setAdapter(collegeInfoRvAdapter);
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.showLong(collegeInfo.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取学院资讯onError:" + response.body());
                    }
                });
    }

    @OnClick(R.id.iv_back_collge_info)
    public void onViewClicked() {
        // A back tap that comes too soon after the previous one, as judged by BtnFastClickUtils,
        // is ignored.
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending requests tagged with this activity so their callbacks stop after the
        // activity is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

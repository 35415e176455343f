/*
 * Fetches the company's practice videos, grouped by tag, using the saved token, and shows one
 * section per group in a vertical list, or an empty notice when none come back. The response code
 * decides what happens next. Code 0 fills the list, code 3 sends the user to log in again, and any
 * other code shows the server's message. Tapping a section's more button opens that tag's full
 * list, passing its id, its name and the more-videos URL for that screen to request. Requests
 * carry this activity as their tag so that onDestroy can cancel them.
 */
package com.mimevia.pttlearn.ui.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.mimevia.pttlearn.bean.group.CompanyVideo;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.CompanyVideoRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 企业专区实操视频: the company's practice videos in one section per tag. A section's "more" opens
 * the whole list of that tag (ComanyVideoListActivity).
 */
public class ComanyVideoActivity extends BaseActivity {

    @BindView(R.id.rv_company_video)
    RecyclerView rvCompanyVideo;
    @BindView(R.id.tv_no_data_company_video)
    TextView tvNoDataCompanyVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_video);
        ButterKnife.bind(this);
        initImmersionBar();
        rvCompanyVideo.setLayoutManager(new LinearLayoutManager(this));
        getCompanyVideo();
    }

    private void getCompanyVideo() {
        // Read from preferences, and an empty string when nothing is stored.
        String token = SPUtils.getString(this, "TOKEN", "");
        OkGo.<String>post(HttpConstant.COMPANY_VIDEO)
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("企业专区实操视频:" + response.body());
                        CompanyVideo companyVideo = new Gson().fromJson(response.body(), CompanyVideo.class);
                        // Gson returns null for an empty body, and in that case the screen is left
                        // unchanged.
                        if (companyVideo == null) {
                            return;
                        }
                        int code = companyVideo.getCode();
                        if (code == 0) {
                            showVideos(companyVideo.getData());
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(ComanyVideoActivity.this, companyVideo.getMessage());
                        } else {
                            ToastUtils.showLong(companyVideo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("企业专区实操视频onError");
                        // A network or server failure only shows a toast, so the list and the
                        // empty notice stay in their layout state.
                        ToastUtils.showLong("服务器开小差了,请稍后再使用");
                    }
                });
    }

    private void showVideos(List<CompanyVideo.DataBean> data) {
        // A null or empty list hides the list and shows the no-data text instead.
        if (data == null || data.isEmpty()) {
            rvCompanyVideo.setVisibility(View.GONE);
            tvNoDataCompanyVideo.setVisibility(View.VISIBLE);
            return;
        }
        rvCompanyVideo.setVisibility(View.VISIBLE);
        tvNoDataCompanyVideo.setVisibility(View.GONE);
        // Each successful load builds a new adapter and listener instead of updating the old one.
        CompanyVideoRvAdapter adapter = new CompanyVideoRvAdapter(data);
        rvCompanyVideo.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                // getItem gives null for a position outside the data, and the check below skips
                // that case.
                CompanyVideo.DataBean item = (CompanyVideo.DataBean) adapter.getItem(position);
                // Only the more button acts, and clicks on other child views are ignored here.
                if (item != null && view.getId() == R.id.tv_watch_more_company_video) {
                    startActivity(new Intent(ComanyVideoActivity.this, ComanyVideoListActivity.class)
                            .putExtra("tagId", item.getTagId())
                            .putExtra("tagName", item.getTagName())
                            .putExtra("url", HttpConstant.COMPANY_VIDEO_MORE));
                }
            }
        });
    }

    @OnClick(R.id.iv_back_company_video)
    public void onViewClicked() {
        // A quick repeat tap is dropped, so only the first tap closes the screen.
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a request still in flight so that its callback cannot reach the destroyed
        // activity.
        OkGo.getInstance().cancelTag(this);
    }
}

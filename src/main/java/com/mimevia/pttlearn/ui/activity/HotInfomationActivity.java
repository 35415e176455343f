/*
 * Shows a list of popular news essays and opens the tapped one in WatchAticleActivity. The adapter
 * is created empty in initData. getHotInformation runs on every onResume, so the list is reloaded
 * whenever the page returns to the front. Only a reply with code 0 and a non-empty item list
 * replaces what is shown; other codes show the server message, and network errors are only logged.
 * Outstanding requests are cancelled in onDestroy.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.HotInformation;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.adapter.HotInformationRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 热门资讯
 */
public class HotInfomationActivity extends BaseActivity {

    @BindView(R.id.rv_hot_information)
    RecyclerView rvHotInformation;
    /**
     * Created once in initData with no data and refilled by each successful fetch.
     */
    private HotInformationRvAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_information);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.blueBtn)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getHotInformation();
    }

    private void initData() {
        rvHotInformation.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HotInformationRvAdapter(null);
        rvHotInformation.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops taps that come too soon after the previous one, so a single article page
                // opens.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                HotInformation.DataBean.ItemsBean item = (HotInformation.DataBean.ItemsBean) adapter.getItem(position);
                // Skips positions for which the adapter yields no item.
                if (item==null)
                    return;
                String essayId = item.getEssayId();
                // The essay id is passed under the key articleId.
                startActivity(new Intent(HotInfomationActivity.this, WatchAticleActivity.class).putExtra("articleId", essayId));
            }
        });
    }

    /**
     * 获取热门资讯
     */
    private void getHotInformation() {
        String token = SPUtils.getString(this, "TOKEN", "");
        // The request is tagged with this activity for cancellation in onDestroy. The stored
        // token, or an empty string, is sent as a header.
        OkGo.<String>get("https://api.example:8021/api/Study/GetHomePopularEssayList")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取热门资讯:" + response.body());
                            Gson gson = new Gson();
                            // Gson gives null for an empty body, which ends the callback with no
                            // change.
                            HotInformation hotInformation = gson.fromJson(response.body(), HotInformation.class);
                            if (hotInformation == null)
                                return;
                            int code = hotInformation.getCode();
                            if (code == 0) {
                                HotInformation.DataBean data = hotInformation.getData();
                                if (data!=null){
                                    int totalItems = data.getTotalItems();
                                    List<HotInformation.DataBean.ItemsBean> items = data.getItems();
                                    // An empty or missing item list leaves the earlier items on
                                    // screen instead of clearing them.
                                    if (items!=null&&items.size()>0){
                                        adapter.setNewData(items);
                                    }
                                }
                            } else {
                                ToastUtils.showLong(hotInformation.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only logs the failure, so the current list stays as it is.
                        super.onError(response);
                        LogUtils.d("获取热门资讯onError:" + response.body());
                    }
                });
    }

    @OnClick(R.id.iv_back_hot_information)
    public void onViewClicked() {
        // Fast repeated taps on the back icon are ignored.
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }
}

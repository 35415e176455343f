/*
 * Shows a list of popular encyclopedia articles and opens one in WatchAticleActivity when tapped.
 * initData sets up an empty adapter once. getHotBaike runs on every onResume, so the list is
 * fetched again each time the page comes back to the front, including after returning from an
 * article. A successful reply with items replaces the adapter's data. Pending requests are
 * cancelled in onDestroy.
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
import com.mimevia.pttlearn.bean.HotBaike;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.adapter.HotBaikeRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 热门百科
 */
public class HotBaikeActivity extends BaseActivity {
    @BindView(R.id.rv_hot_baike)
    RecyclerView rvHotBaike;
    /**
     * Created once in initData with no data and refilled by getHotBaike.
     */
    private HotBaikeRvAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_baike);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.textBaike)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getHotBaike();
    }

    private void initData() {
        rvHotBaike.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HotBaikeRvAdapter(null);
        rvHotBaike.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps that follow the previous one too quickly, so one tap opens a single
                // article page.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                HotBaike.DataBean.ItemsBean item = (HotBaike.DataBean.ItemsBean) adapter.getItem(position);
                // Skips positions for which the adapter has no item.
                if (item==null)
                    return;
                String essayId = item.getEssayId();
                // The item's essay id goes into the intent under the key articleId.
                startActivity(new Intent(HotBaikeActivity.this, WatchAticleActivity.class).putExtra("articleId", essayId));
            }
        });
    }

    /**
     * 获取热门百科
     */
    private void getHotBaike() {
        String token = SPUtils.getString(this, "TOKEN", "");
        // The request is tagged with this activity so onDestroy can cancel it. The stored token,
        // or an empty string, goes in the header.
        OkGo.<String>get("https://api.example:8021/api/Study/GetHomePopularScienceList")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取热门百科:" + response.body());
                            Gson gson = new Gson();
                            // Gson yields null for an empty body, and the method then returns
                            // without changing anything.
                            HotBaike hotBaike = gson.fromJson(response.body(), HotBaike.class);
                            if (hotBaike == null)
                                return;
                            int code = hotBaike.getCode();
                            if (code == 0) {
                                HotBaike.DataBean data = hotBaike.getData();
                                if (data!=null){
                                    int totalItems = data.getTotalItems();
                                    List<HotBaike.DataBean.ItemsBean> items = data.getItems();
                                    // An empty or missing item list leaves the previously shown
                                    // items in place rather than clearing them.
                                    if (items!=null&&items.size()>0){
                                        adapter.setNewData(items);
                                    }
                                }
                            } else {
                                // Any non-zero code shows the server's message as a long toast.
                                ToastUtils.showLong(hotBaike.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取热门百科onError:" + response.body());
                    }
                });
    }

    @OnClick(R.id.iv_back_hot_baike)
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

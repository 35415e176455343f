/*
 * Shows a paged list of collected essays for one category, loaded from a server as JSON. initData
 * reads the category id and the saved token, builds one request parameter object, wires the
 * adapter and asks for the first page. When the list reaches its end, onLoadMoreRequested advances
 * the page and fetches again. getData sends the current parameters and passes a successful page to
 * dealCourseData, which either fills the list or appends to it and decides whether more pages
 * remain. pageIndex, isLoadMore and totalCount carry state between these calls, and requests are
 * tagged with the fragment so onDestroy can cancel them.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.EssayCollect;
import com.mimevia.pttlearn.bean.NewHomeBottomParam;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.adapter.EssayCollectRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class EssayCollectFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_essay_collect, container, false);
        // Fills the two @BindView fields from the inflated layout; the returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    Unbinder unbinder;
    @BindView(R.id.rv_raise_pig_headline)
    RecyclerView rvRaisePigHeadline;
    @BindView(R.id.tv_no_data_essay_collect)
    TextView tvNoData;
    /**
     * Set by onLoadMoreRequested; tells the callbacks to append a page rather than replace the
     * list, and to roll back the page index on failure.
     */
    private boolean isLoadMore;
    /**
     * One-based page number, starts at 1; only reaches the server through bottomParam.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Count of items loaded so far, compared with the server's totalItems to detect the last page.
     */
    private int totalCount;
    private String token;
    private String essayCategoryId;
    /**
     * Built once in initData and reused; after that only its page index changes.
     */
    private NewHomeBottomParam bottomParam;
    private EssayCollectRvAdapter adapter;
    /**
     * Stores the category id in the arguments so initData can read it back.
     */
    public static EssayCollectFragment newInstance(String essayCategoryId) {
        EssayCollectFragment fragment = new EssayCollectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("essayCategoryId", essayCategoryId);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initData() {
        // Requires the fragment to have been made through newInstance; without arguments this call
        // fails.
        essayCategoryId = getArguments().getString("essayCategoryId");
        pageIndex = 1;
        pageSize = 20;
        // Falls back to an empty token when none is saved; the header is sent either way.
        token = SPUtils.getString(getContext(), "TOKEN", "");
        bottomParam = new NewHomeBottomParam();
        bottomParam.setPageIndex(pageIndex);
        bottomParam.setPageSize(pageSize);
        NewHomeBottomParam.ParamBean paramBean = new NewHomeBottomParam.ParamBean();
        paramBean.setEssayCategoryId(essayCategoryId);
        bottomParam.setParam(paramBean);
        adapter = new EssayCollectRvAdapter(null);
        rvRaisePigHeadline.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRaisePigHeadline.setAdapter(adapter);
        // Ties load-more to this RecyclerView, so the adapter calls onLoadMoreRequested when the
        // last row is reached.
        adapter.setOnLoadMoreListener(this, rvRaisePigHeadline);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that come too close together are ignored, so only one activity is started.
                if (!BtnFastClickUtils.isFastClick()) {
                    EssayCollect.DataBean.ItemsBean itemsBean = (EssayCollect.DataBean.ItemsBean) adapter.getItem(position);
                    if (itemsBean != null) {
                        Intent intent = new Intent(getContext(), WatchAticleActivity.class);
                        intent.putExtra("articleId", itemsBean.getEssayId());
                        startActivity(intent);
                    }
                }

            }
        });
        getData();
    }
    @Override
    public void onLoadMoreRequested() {
        // Net effect is plus one, for example 1 becomes 2.
        pageIndex = ++ pageIndex;
        isLoadMore = true;
        // getData serializes bottomParam rather than pageIndex, so the new page must be copied
        // into it.
        bottomParam.setPageIndex(pageIndex);
        getData();
    }
    private void getData() {
        Gson gson = new Gson();
        // Serialized at call time, so the JSON carries whatever page index bottomParam holds now.
        String json = gson.toJson(bottomParam);
        OkGo.<String>post("https://api.example:8021/api/Study/EssayCollectionGet")
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取文章资讯数据:" + response.body());
                            EssayCollect essayCollect = gson.fromJson(response.body(), EssayCollect.class);
                            if (essayCollect != null) {
                                // Code 0 means success. Any other code shows the server's message
                                // instead, and a failed load-more can be asked for again.
                                if (essayCollect.getCode() == 0) {
                                    EssayCollect.DataBean dataBean = essayCollect.getData();
                                    if (dataBean != null) {
                                        dealCourseData(dataBean);
                                    }
                                } else {
                                    ToastUtils.showLong(essayCollect.getMessage());
                                    // Rolling back means the next load-more asks for the same page
                                    // again, for example page 3 fails, pageIndex drops to 2 and
                                    // the retry requests 3.
                                    if (isLoadMore) {
                                        pageIndex--;
                                        adapter.loadMoreFail();
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取养猪头条onError:" + response.body());
                        // Network errors roll back a load-more the same way; a failed first load
                        // leaves the views unchanged.
                        if (isLoadMore) {
                            pageIndex--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }
    private void dealCourseData(EssayCollect.DataBean dataBean) {
        int totalItems = dataBean.getTotalItems();
        List<EssayCollect.DataBean.ItemsBean> data = dataBean.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) { //加载更多
            totalCount = totalCount + data.size(); // 已经加载的数据为上次总数加上本次条数
            adapter.addData(data);
            if (data.size() < pageSize) {
                adapter.loadMoreEnd(false); // 当返回条数小于一页条数时候判定为最后一页
            } else if (totalCount >= totalItems) {
                adapter.loadMoreEnd(false);
            } else {
                adapter.loadMoreComplete();
            }
        } else {
            // A first load resets the running count to this page's size.
            totalCount = data.size();
            // An empty first page hides the list and shows the no-data text instead.
            if (data.size() == 0) {
                rvRaisePigHeadline.setVisibility(View.GONE);
                tvNoData.setVisibility(View.VISIBLE);
            } else {
                tvNoData.setVisibility(View.GONE);
                rvRaisePigHeadline.setVisibility(View.VISIBLE);
                adapter.setNewData(data);
                // Load-more stays on only while items remain, for example 20 of 45 enables it and
                // 12 of 12 turns it off.
                if (data.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this fragment before unbinding nulls the view fields their
        // callbacks would use.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }
}

/*
 * Shows a paged list of the user's purchased special subjects, always queried with order type 3.
 * initData builds a page-1, 20-row request body and runs search. search posts it with the saved
 * token and passes a successful page to dealCourseData, which appends rows during load-more or
 * rebuilds the adapter otherwise. Filter events from EventBus restart paging and the adapter's
 * load-more callback moves to the next page; pageIndex, isLoadMore, totalCount and adapter are
 * shared by these paths. EventBus registration happens on view creation and is removed, with
 * pending requests cancelled, in onDestroy.
 */
package com.mimevia.pttlearn.ui.fragment.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AlreadyBuy;
import com.mimevia.pttlearn.bean.AlreadyBuyParam;
import com.mimevia.pttlearn.ui.activity.SpecialSubjectDetailNewActivity;
import com.mimevia.pttlearn.ui.adapter.AlreadyBuySpecialRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlreadyBuySpecialFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    private RecyclerView rvAllAlreadyBuy;
    private TextView tvNoDataAlreadyBuy;

    private String token;
    private AlreadyBuyParam alreadyBuyParam;
    private int pageIndex;
    private int pageSize;
    /**
     * Chooses between appending and rebuilding in dealCourseData and between rolling back or not
     * on failure; it becomes false again only in onEvent.
     */
    private boolean isLoadMore;

    /**
     * Running total of received rows, checked against totalItems.
     */
    private int totalCount;

    private AlreadyBuySpecialRvAdapter adapter;
    private AlreadyBuyParam.ParamBean paramBean;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注册EventBus
        EventBus.getDefault().register(this);

        View view = inflater.inflate(R.layout.fragment_already_buy_special, container, false);

        rvAllAlreadyBuy = (RecyclerView) view.findViewById(R.id.rv_all_already_buy_special);
        tvNoDataAlreadyBuy = (TextView) view.findViewById(R.id.tv_no_data_already_buy_special);

        return view;
    }

    /**
     * Takes no arguments because the order type is fixed in initData.
     */
    public static AlreadyBuySpecialFragment newInstance() {
        AlreadyBuySpecialFragment fragment = new AlreadyBuySpecialFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        rvAllAlreadyBuy.setLayoutManager(new LinearLayoutManager(getContext()));

        token = SPUtils.getString(getContext(), "TOKEN", "");

        pageIndex = 1;
        pageSize = 20;

        alreadyBuyParam = new AlreadyBuyParam();
        alreadyBuyParam.setPageIndex(pageIndex);
        alreadyBuyParam.setPageSize(pageSize);

        paramBean = new AlreadyBuyParam.ParamBean();
        // Order type 3 selects special subjects in the shared member-order endpoint.
        paramBean.setOrderType(3);
        alreadyBuyParam.setParam(paramBean);

        rvAllAlreadyBuy.setLayoutManager(new LinearLayoutManager(getContext()));

        search();
    }

    /**
     * Receives the same ParamBean events as AlreadyBuyFragment and copies only the three filter
     * fields, keeping order type 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlreadyBuyParam.ParamBean searchParamBean) {
        if (searchParamBean != null) {

            paramBean.setKeywords(searchParamBean.getKeywords());
            paramBean.setPurchaseType(searchParamBean.getPurchaseType());
            paramBean.setStudyState(searchParamBean.getStudyState());

            // Returning to page 1 with isLoadMore false makes the next response replace the list.
            pageIndex = 1;
            isLoadMore = false;
            alreadyBuyParam.setPageIndex(pageIndex);
            alreadyBuyParam.setParam(paramBean);
            search();
        }
    }

    //搜索已购专题
    private void search() {
        Gson gson = new Gson();
        String json = gson.toJson(alreadyBuyParam);
        LogUtils.d("搜索已购课程或电子书:" + json);
        // The tag lets onDestroy cancel this request.
        PostRequest<String> postRequest = OkGo.<String>post("https://api.example:8021/api/Member/MyMemberOrderPage").tag(this)
                .headers("token", token)
                .upJson(json);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("搜索课程:" + response.body());
                    Gson gson = new Gson();
                    AlreadyBuy alreadyBuy = gson.fromJson(response.body(), AlreadyBuy.class);
                    if (alreadyBuy != null) {
                        // Only code 0 fills the list; a null data field leaves the screen
                        // unchanged.
                        if (alreadyBuy.getCode() == 0) {
                            AlreadyBuy.DataBean data = alreadyBuy.getData();
                            if (data != null) {
                                dealCourseData(data);
                            }
                        } else {
                            ToastUtils.showLong(alreadyBuy.getMessage());
                            // On a failed following page, pageIndex is stepped back so a retry
                            // asks for the same page, and the adapter shows its failure state.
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
                LogUtils.d("搜索课程onError:" + response.body());
                // Network or HTTP errors roll back the same way, without a toast.
                if (isLoadMore) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void dealCourseData(AlreadyBuy.DataBean dataBean) {

        int totalItems = dataBean.getTotalItems();
        List<AlreadyBuy.DataBean.ItemsBean> items = dataBean.getItems();
        if (items == null) items = new ArrayList<>();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount += items.size();
            adapter.addData(items);
            // With totalItems 25 and page size 20: page 2 returns 5 rows, fewer than 20, so paging
            // ends. A full page ends it only when totalCount has reached totalItems.
            if (items.size() < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                if (totalCount >= totalItems) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            // A fresh adapter per first page carries the current keywords and is filled through
            // setNewData.
            adapter = new AlreadyBuySpecialRvAdapter(null, paramBean.getKeywords());
            rvAllAlreadyBuy.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, rvAllAlreadyBuy);

            //item点击
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Rapid repeated taps are dropped by isFastClick.
                    if (!BtnFastClickUtils.isFastClick()) {
                        AlreadyBuy.DataBean.ItemsBean item = (AlreadyBuy.DataBean.ItemsBean)adapter.getItem(position);
                        Intent intent = new Intent(getContext(), SpecialSubjectDetailNewActivity.class);
                        // The detail screen takes the merchandise id as a String tagId and the
                        // name as tagName.
                        intent.putExtra("tagId", "" + item.getMerchandiseId());
                        intent.putExtra("tagName", item.getMerchandiseName());
                        startActivity(intent);
                    }
                }
            });

            totalCount = items.size();
            if (items.size() == 0) {
                rvAllAlreadyBuy.setVisibility(View.GONE);
                tvNoDataAlreadyBuy.setVisibility(View.VISIBLE);
            } else {
                tvNoDataAlreadyBuy.setVisibility(View.GONE);
                rvAllAlreadyBuy.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                //设置是否开启上拉加载
                if (items.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        //加载更多
        pageIndex = ++pageIndex;
        isLoadMore = true;
        alreadyBuyParam.setPageIndex(pageIndex);
        search();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels tagged requests and stops EventBus delivery to this fragment.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows a paged list of own-shop orders filtered to type 4, fetched over HTTP into a RecyclerView
 * with load-more paging. newInstance packs a filter param and a dealer flag into the arguments.
 * initData reads them back, wires the adapter and its click handlers, builds the page-1 request
 * and calls getAllOrder. getAllOrder posts the filter as JSON with the stored store token, picks
 * the endpoint by the dealer flag, and hands parsed items to dealData, which either replaces the
 * list or appends a page. pageIndex and isLoadMore are shared between the load-more callback, the
 * response handlers and dealData.
 */
package com.mimevia.pttlearn.ui.fragment.shopbackground;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.PttOwnOrder;
import com.mimevia.pttlearn.bean.PttOwnOrderParamFilter;
import com.mimevia.pttlearn.ui.activity.shopbackground.PttOwnOrderDetailActivity;
import com.mimevia.pttlearn.ui.adapter.PttOwnOrderListRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 已取消订单
 */
public class AlreadyCancelPttOwnOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Only initData sets this to false; once a load-more page is requested it stays true, telling
     * the response handlers and dealData to append a page rather than treat the reply as the first
     * load.
     */
    private boolean isLoadMore;
    private RecyclerView rvAllOrder;
    private TextView tvNoDataOrder;
    private PttOwnOrderParamFilter orderParam;
    private String token;

    private PttOwnOrderListRvAdapter orderListRvAdapter;
    private boolean isDealer;
    /**
     * 1-based page number sent in orderParam; raised before each load-more request and lowered
     * again if that request fails, so the next attempt asks for the same page.
     */
    private int pageIndex;
    /**
     * Page size sent to the server and also the threshold dealData uses: a page shorter than this
     * means there is no more data.
     */
    private int pageSize;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already_cancel_ptt_own_order, container, false);
        rvAllOrder = view.findViewById(R.id.rv_all_order);
        tvNoDataOrder = view.findViewById(R.id.tv_no_data_order);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /**
     * Stores the filter under "param" and the flag under "isDealer", the keys initData reads back.
     */
    public static AlreadyCancelPttOwnOrderFragment newInstance(PttOwnOrderParamFilter.ParamBean paramBean, boolean isDealer) {
        AlreadyCancelPttOwnOrderFragment fragment = new AlreadyCancelPttOwnOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("param", paramBean);
        args.putBoolean("isDealer", isDealer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        // Relies on _onCreateView having set rvAllOrder, since the adapter is attached to it here.
        Bundle arguments = getArguments();
        PttOwnOrderParamFilter.ParamBean param = (PttOwnOrderParamFilter.ParamBean) arguments.getSerializable("param");
        isDealer = arguments.getBoolean("isDealer");
        token = SPUtils.getString(getContext(), "STORE_TOKEN", "");
        orderListRvAdapter = new PttOwnOrderListRvAdapter(null);
        rvAllOrder.setAdapter(orderListRvAdapter);
        orderListRvAdapter.setOnLoadMoreListener(this, rvAllOrder);
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PttOwnOrder.DataBean.ItemsBean itemsBean = (PttOwnOrder.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean == null) return;
                String orderId = itemsBean.getOrderId();
                startActivity(new Intent(getContext(), PttOwnOrderDetailActivity.class)
                        .putExtra("orderId", orderId));
            }
        });
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that isFastClick reports as too quick are dropped before any action runs.
                if(BtnFastClickUtils.isFastClick()){
                    return;
                }
                PttOwnOrder.DataBean.ItemsBean itemsBean = (PttOwnOrder.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean == null) return;
                switch (view.getId()) {
                    case R.id.tv_receiver_phone:
                        //打电话
                        callPhone(itemsBean.getReceivePhone());
                        break;
                    case R.id.iv_copy_address:
                        // Copies the receiver name, phone and address joined by single spaces.
                        ClipboardUtils.copyText(itemsBean.getReceiver() + " " + itemsBean.getReceivePhone() + " " + itemsBean.getReceiveAddress());
                        ToastUtils.showLong("复制成功");
                        break;
                    case R.id.iv_copy_order_code:
                        ClipboardUtils.copyText(itemsBean.getOrderId());
                        ToastUtils.showLong("复制成功");
                        break;
                }

            }
        });
        isLoadMore = false;
        pageIndex = 1;
        pageSize = 10;
        orderParam = new PttOwnOrderParamFilter();
        orderParam.setPageIndex(pageIndex);
        orderParam.setPageSize(pageSize);
        // Type 4 is set on the caller's param here and again in getAllOrder before every request.
        param.setType(4);
        orderParam.setParam(param);
        getAllOrder();
    }

    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // Opens the dialer with the number prefilled through a tel: URI; ACTION_DIAL does not
        // place the call itself.
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances to the next page before the request, e.g. after the first page pageIndex goes
        // from 1 to 2.
        pageIndex += 1;
        orderParam.setPageIndex(pageIndex);
        isLoadMore = true;
        getAllOrder();
    }

    private void getAllOrder() {
        String url;
        // Dealers and non-dealers post the same body to different endpoints.
        if (isDealer) {
            url = "https://api.example:8555/seller/AccountMobile/OwnShopOrderPage";
        } else {
            url = "https://api.example:8555/seller/AccountMobile/OwnShopOrderPageLook";
        }
        orderParam.getParam().setType(4);
        // The whole filter object, page index and size included, is serialised as the request
        // body.
        String json = new Gson().toJson(orderParam);
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取已取消自营订单列表:" + response.body());
                            PttOwnOrder order = new Gson().fromJson(response.body(), PttOwnOrder.class);
                            if (order != null) {
                                // Only code 0 counts as success; a missing data object ends
                                // handling without touching the list.
                                if (order.getCode() == 0) {
                                    PttOwnOrder.DataBean data = order.getData();
                                    if (data == null) return;
                                    List<PttOwnOrder.DataBean.ItemsBean> items = data.getItems();
                                    //处理订单数据
                                    dealData(items);
                                } else {
                                    ToastUtils.showLong(order.getMessage());
                                    // On a failed load-more the page counter is rolled back and
                                    // the adapter shows its failure state, e.g. a failed request
                                    // for page 3 leaves pageIndex at 2, so the next load-more asks
                                    // for page 3 again.
                                    if (isLoadMore) {
                                        pageIndex--;
                                        orderListRvAdapter.loadMoreFail();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取已取消订单列表onError:" + response.body());
                        if (isLoadMore) {
                            pageIndex--;
                            orderListRvAdapter.loadMoreFail();
                        }
                    }
                });
    }


    private void dealData(List<PttOwnOrder.DataBean.ItemsBean> items) {
        // Load-more path: appends the page, then ends paging if it held fewer than pageSize items,
        // e.g. 7 items with pageSize 10 calls loadMoreEnd, while exactly 10 keeps paging on.
        if (isLoadMore) {
            if (items != null) {
                orderListRvAdapter.addData(items);
            }
            if (items == null || items.size() < pageSize) {//显示完所有数据
                orderListRvAdapter.loadMoreEnd(false);
            } else {//显示一页
                orderListRvAdapter.loadMoreComplete();
            }
        } else {
            // First load: a null or empty list hides the RecyclerView and shows the no-data text
            // instead.
            if (items == null || items.size() <= 0) {//请求到空数据
                rvAllOrder.setVisibility(View.GONE);
                tvNoDataOrder.setVisibility(View.VISIBLE);
                return;
            }
            orderListRvAdapter.setNewData(items);
            // A full first page enables load-more; a shorter one disables it, since no further
            // page is expected.
            if (items.size() < pageSize) {//显示完所有数据
                orderListRvAdapter.setEnableLoadMore(false);
            } else {//显示一页
                orderListRvAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment, so pending list requests are dropped
        // when it is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

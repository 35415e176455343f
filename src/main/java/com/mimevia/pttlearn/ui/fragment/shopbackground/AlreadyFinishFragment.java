/*
 * Shows a paged list of orders in state 3, fetched over HTTP into a RecyclerView with load-more
 * paging, and lets the user mark an order as shipped, call the receiver or copy order details.
 * newInstance packs a filter param and a dealer flag into the arguments. initData wires the
 * adapter and click handlers, then builds one of two request objects by the flag: dealers get a
 * fresh OrderParam holding only the state, others get an OrderParamFilter wrapping the passed
 * param. getAllOrder serialises whichever object matches the flag, posts it to the matching
 * endpoint and passes non-empty item lists to dealData. pageIndex and isLoadMore are shared by
 * onLoadMoreRequested, the response callbacks and dealData.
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
import com.mimevia.pttlearn.bean.Order;
import com.mimevia.pttlearn.bean.OrderParam;
import com.mimevia.pttlearn.bean.OrderParamFilter;
import com.mimevia.pttlearn.bean.OrderSend;
import com.mimevia.pttlearn.ui.activity.shopbackground.OrderDetailActivity;
import com.mimevia.pttlearn.ui.adapter.OrderListRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 已完成订单
 */
public class AlreadyFinishFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Only initData sets this to false; once a load-more page is requested it stays true, so the
     * callbacks and dealData append pages instead of replacing the list.
     */
    private boolean isLoadMore;
    private RecyclerView rvAlreadyFinish;
    private TextView tvNoDataAlreadyFinish;
    /**
     * Request body used only when isDealer is true; it stays null otherwise.
     */
    private OrderParam orderParam;
    /**
     * Request body used only when isDealer is false; it wraps the param passed to newInstance.
     */
    private OrderParamFilter orderParamFilter;
    private String token;

    private OrderListRvAdapter orderListRvAdapter;
    private boolean isDealer;
    /**
     * 1-based page number; raised before each load-more request and lowered again when that
     * request fails.
     */
    private int pageIndex;
    /**
     * Page size sent to the server and the threshold for deciding that the last page has arrived.
     */
    private int pageSize;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already_finish_order, container, false);
        //列表
        rvAlreadyFinish = view.findViewById(R.id.rv_already_finish_order);
        //设置布局管理器
        rvAlreadyFinish.setLayoutManager(new LinearLayoutManager(getContext()));
        //没有已完成订单数据的提示
        tvNoDataAlreadyFinish = view.findViewById(R.id.tv_no_data_already_finish);
        return view;
    }

    /**
     * Stores the filter under "param" and the flag under "isDealer", the keys initData reads back.
     */
    public static AlreadyFinishFragment newInstance(OrderParamFilter.ParamBean paramBean, boolean isDealer) {
        AlreadyFinishFragment fragment = new AlreadyFinishFragment();
        Bundle args = new Bundle();
        args.putSerializable("param", paramBean);
        args.putBoolean("isDealer", isDealer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        OrderParamFilter.ParamBean param = (OrderParamFilter.ParamBean) arguments.getSerializable("param");
        isDealer = arguments.getBoolean("isDealer");
        token = SPUtils.getString(getContext(), "STORE_TOKEN", "");
        // The adapter also receives the dealer flag.
        orderListRvAdapter = new OrderListRvAdapter(null,isDealer);
        rvAlreadyFinish.setAdapter(orderListRvAdapter);
        orderListRvAdapter.setOnLoadMoreListener(this, rvAlreadyFinish);
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Order.DataBean.ItemsBean itemsBean = (Order.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean == null) return;
                String orderId = itemsBean.getOrderId();
                // The detail screen receives the dealer flag as well as the order id.
                startActivity(new Intent(getContext(), OrderDetailActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("isDealer", isDealer)
                );
            }
        });
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that isFastClick reports as too quick are dropped before any action runs.
                if(BtnFastClickUtils.isFastClick()){
                    return;
                }
                Order.DataBean.ItemsBean itemsBean = (Order.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean == null) return;
                switch (view.getId()) {
                    case R.id.tv_send_goods:
                        // Sends a ship request for this order; the list itself is not reloaded
                        // afterwards.
                        orderSend(itemsBean.getOrderId());
                        break;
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
        // Dealers ignore the param passed in and send only state 3; other users keep their filter
        // fields with state 3 set on top.
        if (isDealer) {
            orderParam = new OrderParam();
            orderParam.setPageIndex(pageIndex);
            orderParam.setPageSize(pageSize);
            OrderParam.ParamBean paramBean = new OrderParam.ParamBean();
            paramBean.setState(3);
            orderParam.setParam(paramBean);
        } else {
            orderParamFilter = new OrderParamFilter();
            orderParamFilter.setPageIndex(pageIndex);
            orderParamFilter.setPageSize(pageSize);
            param.setState(3);
            orderParamFilter.setParam(param);
        }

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

    private void orderSend(String orderId) {
        // The order id goes in the query string with no JSON body; the store token is sent as
        // Authorization.
        OkGo.<String>post("https://api.example:8555/seller/AccountMobile/MyOrderSend?orderId=" + orderId)
                .tag(this)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("订单发货:" + response.body());
                            OrderSend orderSendBean = new Gson().fromJson(response.body(), OrderSend.class);
                            if (orderSendBean != null) {
                                // The server's message is shown for any parsed reply, whatever its
                                // code.
                                if (orderSendBean.getCode() == 0) {
                                    ToastUtils.showLong(orderSendBean.getMessage());
                                } else {
                                    ToastUtils.showLong(orderSendBean.getMessage());
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("订单发货onError:" + response.body());
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page in whichever request object the flag selected in initData, e.g. 1
        // becomes 2 after the first page.
        pageIndex += 1;
        if (isDealer) {
            orderParam.setPageIndex(pageIndex);
        } else {
            orderParamFilter.setPageIndex(pageIndex);
        }
        isLoadMore = true;
        getAllOrder();
    }

    private void getAllOrder() {
        String json;
        String url;
        // State 3 is set again before each request, and the flag picks both the body and the
        // endpoint.
        if (isDealer) {
            orderParam.getParam().setState(3);
            json = new Gson().toJson(orderParam);
            url = "https://api.example:8555/seller/AccountMobile/MyOrderAllPage";
        } else {
            orderParamFilter.getParam().setState(3);
            json = new Gson().toJson(orderParamFilter);
            url = "https://api.example:8555/seller/AccountMobile/MyOrderAllPageLook";
        }
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取已完成订单列表:" + response.body());
                            Order order = new Gson().fromJson(response.body(), Order.class);
                            if (order != null) {
                                if (order.getCode() == 0) {
                                    Order.DataBean data = order.getData();
                                    if (data == null) return;
                                    List<Order.DataBean.ItemsBean> items = data.getItems();
                                    //处理订单数据
                                    if (items != null && items.size() > 0) {
                                        dealData(items);
                                    } else {
                                        // An empty first page shows the no-data text; an empty
                                        // load-more page ends paging.
                                        if (!isLoadMore) {
                                            tvNoDataAlreadyFinish.setVisibility(View.VISIBLE);
                                            rvAlreadyFinish.setVisibility(View.VISIBLE);
                                        } else {
                                            orderListRvAdapter.loadMoreEnd(false);
                                        }
                                    }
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
                        LogUtils.d("获取全部订单列表onError:" + response.body());
                        if (isLoadMore) {
                            pageIndex--;
                            orderListRvAdapter.loadMoreFail();
                        }
                    }
                });
    }


    private void dealData(List<Order.DataBean.ItemsBean> items) {
        // Load-more path: appends the page, then ends paging if it held fewer than pageSize items,
        // e.g. 4 items with pageSize 10 calls loadMoreEnd, while exactly 10 keeps paging on.
        if (isLoadMore) {
            orderListRvAdapter.addData(items);
            if (items.size() < pageSize) {//显示完所有数据
                orderListRvAdapter.loadMoreEnd(false);
            } else {//显示一页
                orderListRvAdapter.loadMoreComplete();
            }
        } else {
            // First load replaces any shown items; a full page of 10 enables load-more, a shorter
            // one disables it.
            orderListRvAdapter.setNewData(items);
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
        // Cancels every request tagged with this fragment, list and ship requests alike, when it
        // is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows a paged list of orders filtered to state 4, ten per page, with the endpoint and the
 * request object both chosen by the isDealer argument given to newInstance. initData builds the
 * request object, wires the adapter's click handlers and starts the first load.
 * onLoadMoreRequested and a "refreshOrder" EventBus string then reuse getAllOrder, which posts the
 * paging object as JSON with the stored token. pageIndex and isLoadMore are shared by these paths:
 * isLoadMore decides whether a response replaces the list or is appended to it, and a failed
 * append rolls pageIndex back. onDestroy cancels tagged requests and drops the EventBus
 * registration.
 */
package com.mimevia.pttlearn.ui.fragment.shopbackground;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's load-more callback, so reaching the end of rvAlreadyCancel asks for the
 * next page through onLoadMoreRequested.
 */
public class AlreadyCancelFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvAlreadyCancel;
    private TextView tvNoDataAlreadyCancel;
    /**
     * Page number counted from 1 and copied into the request object before each call. It is
     * advanced by onLoadMoreRequested, stepped back when an append fails, and reset to 1 on
     * refresh.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Only one of orderParam and orderParamFilter is built, depending on isDealer, and the other
     * stays null. Every use must therefore branch on isDealer the same way initData does.
     */
    private OrderParam orderParam;
    private OrderParamFilter orderParamFilter;
    private OrderListRvAdapter orderListRvAdapter;
    /**
     * True while the latest request started is an append. It is set before getAllOrder runs and
     * read later by its asynchronous callbacks and by dealData.
     */
    private boolean isLoadMore;
    private boolean isDealer;
    /**
     * Read from the STORE_TOKEN preference in initData, or an empty string if absent, and sent as
     * the Authorization header on every request.
     */
    private String token;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_already_cancel_order, container, false);
        rvAlreadyCancel = v.findViewById(R.id.rv_already_cancel_order);
        rvAlreadyCancel.setLayoutManager(new LinearLayoutManager(getContext()));
        tvNoDataAlreadyCancel = v.findViewById(R.id.tv_no_data_already_cancel);
        // Registration made here lets onEvent receive refresh strings; onDestroy undoes it.
        EventBus.getDefault().register(this);
        return v;
    }

    /**
     * initData reads both arguments back from this bundle, so the fragment must be created here
     * rather than through the bare constructor. The param bean is only used by the non-dealer
     * request.
     */
    public static AlreadyCancelFragment newInstance(OrderParamFilter.ParamBean param, boolean isDealer) {
        AlreadyCancelFragment fragment = new AlreadyCancelFragment();
        Bundle args = new Bundle();
        args.putSerializable("param", param);
        args.putBoolean("isDealer", isDealer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // This deserialized bean becomes the non-dealer filter, and its state is overwritten with
        // 4 further down.
        OrderParamFilter.ParamBean param = (OrderParamFilter.ParamBean) bundle.getSerializable("param");
        isDealer = bundle.getBoolean("isDealer");
        token = SPUtils.getString(getContext(), "STORE_TOKEN", "");
        // The adapter starts with no rows; dealData fills it later.
        orderListRvAdapter = new OrderListRvAdapter(null, isDealer);
        rvAlreadyCancel.setAdapter(orderListRvAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        orderListRvAdapter.setOnLoadMoreListener(this,rvAlreadyCancel);
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Order.DataBean.ItemsBean item = (Order.DataBean.ItemsBean) adapter.getItem(position);
                // A null item is skipped, so no detail screen opens without an order id.
                if (item != null) {
                    String orderId = item.getOrderId();
                    startActivity(new Intent(getContext(), OrderDetailActivity.class).putExtra("orderId",orderId).putExtra("isDealer", isDealer));
                }
            }
        });
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeated taps, so for example tv_send_goods cannot post the same
                // order twice in quick succession.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                Order.DataBean.ItemsBean item = (Order.DataBean.ItemsBean) adapter.getItem(position);
                if (item != null) {
                    // Child views other than these four ids fall through and do nothing.
                    switch (view.getId()) {
                        case R.id.iv_copy_order_code:
                            ClipboardUtils.copyText(item.getOrderId());
                            ToastUtils.showLong("复制成功");
                            break;
                        case R.id.tv_send_goods:
                            orderSend(item.getOrderId());
                            break;
                        case R.id.tv_receiver_phone:
                            callPhone(item.getReceivePhone());
                            break;
                        case R.id.iv_copy_address:
                            // Joins receiver, phone and address with single spaces, e.g. "Lee
                            // 5550100 1 Main Rd".
                            ClipboardUtils.copyText(item.getReceiver() + " " + item.getReceivePhone() + " " + item.getReceiveAddress());
                            ToastUtils.showLong("复制成功");
                            break;
                    }
                }
            }
        });
        // The first load always asks for page 1 with 10 rows; pageSize is also the threshold
        // dealData uses to detect the last page.
        isLoadMore = false;
        pageIndex = 1;
        pageSize = 10;
        // The dealer branch builds a fresh OrderParam with its own ParamBean. The other branch
        // wraps the bean passed in the arguments.
        if (isDealer) {
            orderParam = new OrderParam();
            orderParam.setPageIndex(pageIndex);
            orderParam.setPageSize(pageSize);
            OrderParam.ParamBean paramBean = new OrderParam.ParamBean();
            paramBean.setState(4);
            orderParam.setParam(paramBean);
        } else {
            orderParamFilter = new OrderParamFilter();
            orderParamFilter.setPageIndex(pageIndex);
            orderParamFilter.setPageSize(pageSize);
            param.setState(4);
            orderParamFilter.setParam(param);
        }
        getAllOrder();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    /**
     * Posts the order id as a query parameter with no body. The server message is toasted whether
     * or not the code is 0, and the list is not reloaded here.
     */
    private void orderSend(String orderId) {
        OkGo.<String>post("https://store.example:8555/seller/AccountMobile/MyOrderSend" + "?orderId=" + orderId)
                .tag(this)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            LogUtils.d("订单发货:" + result);
                            // Gson yields null for an empty body, so nothing is shown in that
                            // case.
                            OrderSend orderSend = new Gson().fromJson(result, OrderSend.class);
                            if (orderSend != null) {
                                if (orderSend.getCode() == 0) {
                                    ToastUtils.showLong(orderSend.getMessage());

                                } else {
                                    ToastUtils.showLong(orderSend.getMessage());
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
        // The page is advanced before the request. If it fails it is stepped back, e.g. a failed
        // page 2 returns pageIndex to 1 so the next attempt asks for page 2 again.
        pageIndex += 1;
        if (isDealer) {
            orderParam.setPageIndex(pageIndex);
        } else {
            orderParamFilter.setPageIndex(pageIndex);
        }
        isLoadMore = true;
        getAllOrder();
    }

    /**
     * Picks the endpoint and body by isDealer and serializes the current paging object. Success is
     * routed to dealData, or to the empty-state and end-of-list handling.
     */
    private void getAllOrder() {
        String url;
        String json;
        if (isDealer) {
            url = "https://store.example:8555/seller/AccountMobile/MyOrderAllPage";
            // State is set again before each serialization, so every page and refresh filters on
            // state 4.
            orderParam.getParam().setState(4);
            json = new Gson().toJson(orderParam);
        } else {
            url = "https://store.example:8555/seller/AccountMobile/MyOrderAllPageLook";
            orderParamFilter.getParam().setState(4);
            json = new Gson().toJson(orderParamFilter);
        }
        // Tagging with the fragment lets onDestroy cancel requests still in flight.
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization", token)
                .upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            LogUtils.d("获取已取消订单列表:" + result);
                            Order order = new Gson().fromJson(result, Order.class);
                            if (order != null) {
                                int code = order.getCode();
                                if (code == 0) {
                                    Order.DataBean data = order.getData();
                                    // A null data block changes nothing on screen and leaves the
                                    // load-more footer as it was.
                                    if (data != null) {
                                        List<Order.DataBean.ItemsBean> list = data.getItems();
                                        if (list != null && list.size() > 0) {
                                            dealData(list);
                                        } else {
                                            // An empty first page shows the no-data text and hides
                                            // the list. An empty appended page only ends paging.
                                            if (!isLoadMore) {
                                                tvNoDataAlreadyCancel.setVisibility(View.VISIBLE);
                                                rvAlreadyCancel.setVisibility(View.GONE);
                                            } else {
                                                // loadMoreEnd(false) shows the end-of-list footer
                                                // instead of hiding it.
                                                orderListRvAdapter.loadMoreEnd(false);
                                            }
                                        }

                                    }

                                } else {
                                    ToastUtils.showLong(order.getMessage());
                                    // A nonzero code on an append undoes the page increment and
                                    // shows the retry footer. On a first load only the toast
                                    // appears.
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
                        // Transport errors follow the same rule: only appends roll pageIndex back,
                        // and a failed first load leaves the current view untouched.
                        if (isLoadMore) {
                            pageIndex--;
                            orderListRvAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Receives a non-empty list. Appends add rows, while first loads replace them. A page shorter
     * than pageSize is treated as the last: with 10 per page, 7 rows end paging, but exactly 10
     * keep it open, so the next request may return empty and end it then.
     */
    private void dealData(List<Order.DataBean.ItemsBean> list) {
        if (isLoadMore) {
            orderListRvAdapter.addData(list);
            if (list.size() < pageSize) {
                orderListRvAdapter.loadMoreEnd(false);
            } else {
                orderListRvAdapter.loadMoreComplete();
            }
        } else {
            // Reverses any earlier empty state, because a previous refresh may have hidden the
            // list.
            tvNoDataAlreadyCancel.setVisibility(View.GONE);
            rvAlreadyCancel.setVisibility(View.VISIBLE);
            orderListRvAdapter.setNewData(list);
            if (list.size() < pageSize) {
                // Turns load-more off when the first page is already short, so no further page is
                // requested.
                orderListRvAdapter.setEnableLoadMore(false);
            } else {
                orderListRvAdapter.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Receives every String posted on the default bus, on the main thread so views can be touched.
     * Only "refreshOrder" restarts loading from page 1 and replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            LogUtils.d("AlreadyCancelFragment的event:" + event);
            if ("refreshOrder".equals(event)) {
                isLoadMore = false;
                pageIndex = 1;
                if (isDealer) {
                    orderParam.setPageIndex(pageIndex);
                } else {
                    orderParamFilter.setPageIndex(pageIndex);
                }
                getAllOrder();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops pending callbacks from touching views of a destroyed fragment.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

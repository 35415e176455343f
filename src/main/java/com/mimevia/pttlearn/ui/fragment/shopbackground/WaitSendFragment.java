/*
 * Shows a paged list of shop orders, always requested with state 6, and lets the seller open an
 * order, ship it, dial the receiver, or copy the order code or address. initData builds one of two
 * request bodies depending on the isDealer argument. getAllOrder posts that body to one of two
 * endpoints, with the saved store token as the Authorization header. pageIndex and isLoadMore are
 * shared by every path: a reload sets them to 1 and false before calling getAllOrder, while
 * load-more increments pageIndex and undoes the increment on failure. A successful ship request
 * posts "orderSendSuccess" on EventBus and reloads page 1, and a "refreshOrder" event triggers the
 * same reload.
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
import com.lzy.okgo.request.PostRequest;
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
 * Acts as its own load-more listener, so the adapter calls onLoadMoreRequested when the list is
 * scrolled to its end.
 */
public class WaitSendFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private OrderListRvAdapter orderListRvAdapter;
    private RecyclerView rvWaitSend;
    /**
     * pageIndex is 1-based, and pageSize stays at 10. A page holding fewer than pageSize items is
     * treated as the last page.
     */
    private int pageIndex, pageSize;
    /**
     * True while the pending request is a load-more page and false for a first-page reload. The
     * callbacks use it to decide whether to append to the list or replace it.
     */
    private boolean isLoadMore;
    /**
     * Only one of orderParamFilter and orderParam is built, chosen by isDealer, and the other
     * stays null. Every access must therefore branch on isDealer the same way.
     */
    private OrderParamFilter orderParamFilter;
    private String token;
    private boolean isDealer;
    private OrderParam orderParam;
    private TextView tvNoDataWaitSend;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_wait_send_order, container, false);
        rvWaitSend = mView.findViewById(R.id.rv_wait_send_order);
        rvWaitSend.setLayoutManager(new LinearLayoutManager(getContext()));
        tvNoDataWaitSend = mView.findViewById(R.id.tv_no_data_wait_send);
        // Subscribes this fragment to the String events handled by onEvent.
        EventBus.getDefault().register(this);
        return mView;
    }

    /**
     * initData reads these arguments back. The param bean must not be null there, because its
     * toString is logged and, for non-dealers, it becomes the request param.
     */
    public static WaitSendFragment newInstance(OrderParamFilter.ParamBean paramBean, boolean isDealer) {
        WaitSendFragment waitSendFragment = new WaitSendFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", paramBean);
        bundle.putBoolean("isDealer", isDealer);
        waitSendFragment.setArguments(bundle);
        return waitSendFragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        OrderParamFilter.ParamBean paramBean = (OrderParamFilter.ParamBean) arguments.getSerializable("param");
        LogUtils.d("代发货界面接收到的参数ParamBean:" + paramBean.toString());
        isDealer = arguments.getBoolean("isDealer");
        // Falls back to an empty string when no store token is saved, and the value is sent
        // unchanged as the Authorization header.
        token = SPUtils.getString(getContext(), "STORE_TOKEN", "");
        // The adapter starts empty, and the first getAllOrder response fills it.
        orderListRvAdapter = new OrderListRvAdapter(null, isDealer);
        rvWaitSend.setAdapter(orderListRvAdapter);
        orderListRvAdapter.setOnLoadMoreListener(this, rvWaitSend);
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Order.DataBean.ItemsBean itemsBean = (Order.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean != null) {
                    String orderId = itemsBean.getOrderId();
                    // Passes the same isDealer flag on to the detail screen, along with the order
                    // id.
                    startActivity(new Intent(getContext(), OrderDetailActivity.class)
                            .putExtra("orderId", orderId)
                            .putExtra("isDealer", isDealer));
                }
            }
        });
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (BtnFastClickUtils.isFastClick()) {//防止按钮连点
                    return;
                }
                Order.DataBean.ItemsBean itemsBean = (Order.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean != null) {
                    // Each clickable child view in a row maps to one action, and ids not listed
                    // here are ignored.
                    switch (view.getId()) {
                        case R.id.tv_send_goods:
                            // On success, orderSend reloads the list from page 1.
                            orderSend(itemsBean.getOrderId());
                            break;
                        case R.id.tv_receiver_phone:
                            callPhone(itemsBean.getReceivePhone());
                            break;
                        case R.id.iv_copy_order_code:
                            ClipboardUtils.copyText(itemsBean.getOrderId());
                            ToastUtils.showLong("复制成功");
                            break;
                        case R.id.iv_copy_address:
                            // Joins receiver, phone and address with single spaces into one
                            // clipboard string.
                            ClipboardUtils.copyText(itemsBean.getReceiver() + " " + itemsBean.getReceivePhone() + " " + itemsBean.getReceiveAddress());
                            ToastUtils.showLong("复制成功");
                            break;
                    }
                }
            }
        });
        isLoadMore = false;
        pageIndex = 1;
        pageSize = 10;
        // Dealers get a fresh OrderParam whose only filter is state 6. Non-dealers reuse the
        // passed-in filter bean with its state overwritten to 6, so any other criteria it carries
        // are kept.
        if (isDealer) {
            orderParam = new OrderParam();
            orderParam.setPageIndex(pageIndex);
            orderParam.setPageSize(pageSize);
            OrderParam.ParamBean paramBean1 = new OrderParam.ParamBean();
            paramBean1.setState(6);
            orderParam.setParam(paramBean1);
        } else {
            orderParamFilter = new OrderParamFilter();
            orderParamFilter.setPageIndex(pageIndex);
            orderParamFilter.setPageSize(pageSize);
            paramBean.setState(6);
            orderParamFilter.setParam(paramBean);
        }
        // Initial load. Because isLoadMore is false, the response replaces the list rather than
        // appending to it.
        getAllOrder();
    }

    /**
     * Opens the dialer with the number filled in rather than placing the call directly.
     */
    public void callPhone(String phone) {
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }

    /**
     * @param orderId 卖家发货接口
     */
    private void orderSend(String orderId) {
        // The order id travels as a query parameter and the request has no body. Tagging the
        // request with this fragment lets onDestroy cancel it.
        PostRequest<String> postRequest = OkGo.<String>post("https://shop.api.example:8555/seller/AccountMobile/MyOrderSend?orderId=" + orderId)
                .tag(this)
                .headers("Authorization", token);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("订单发货:" + response.body());
                    OrderSend orderSend = new Gson().fromJson(response.body(), OrderSend.class);
                    if (orderSend != null) {
                        // Code 0 means the order was shipped. Any other code only shows the server
                        // message and leaves the list unchanged.
                        if (orderSend.getCode() == 0) {
                            ToastUtils.showLong(orderSend.getMessage());
                            // Notifies other subscribers. This fragment's own onEvent ignores this
                            // event, because it reacts only to "refreshOrder".
                            EventBus.getDefault().post("orderSendSuccess");
                            // Resets paging to page 1 in whichever param object is in use, then
                            // rebuilds the list from the server.
                            pageIndex = 1;
                            if (isDealer) {
                                orderParam.setPageIndex(pageIndex);
                            } else {
                                orderParamFilter.setPageIndex(pageIndex);
                            }
                            isLoadMore = false;
                            getAllOrder();
                        } else {
                            ToastUtils.showLong(orderSend.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed ship request is only logged, and nothing is shown to the user.
                LogUtils.d("订单发货onError:" + response.body());
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request is sent, and the failure paths in getAllOrder
        // decrement it again so a retry asks for the same page. For example, with page 2 loaded,
        // pageIndex becomes 3, a failure returns it to 2, and the retry requests 3 again.
        ++pageIndex;
        if (isDealer) {
            orderParam.setPageIndex(pageIndex);
        } else {
            orderParamFilter.setPageIndex(pageIndex);
        }
        isLoadMore = true;
        getAllOrder();
    }

    /**
     * 获取待发货的订单列表
     */
    private void getAllOrder() {
        String url;
        String json;
        // State 6 is written again on every request, so the param always carries it whichever path
        // led here.
        if (isDealer) {//如果是经销商
            orderParam.getParam().setState(6);
            json = new Gson().toJson(orderParam);
            url = "https://shop.api.example:8555/seller/AccountMobile/MyOrderAllPage";
        } else {
            orderParamFilter.getParam().setState(6);
            json = new Gson().toJson(orderParamFilter);
            url = "https://shop.api.example:8555/seller/AccountMobile/MyOrderAllPageLook";
        }
        LogUtils.d("获取待发货订单的请求参数:" + json);
        // Sends the param serialized to JSON as the body, with the token in the Authorization
        // header, and tags the request for cancellation.
        PostRequest<String> postRequest = OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization", token)
                .upJson(json);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取待发货订单列表:" + response.body());
                    Order order = new Gson().fromJson(response.body(), Order.class);
                    if (order != null) {
                        if (order.getCode() == 0) {
                            Order.DataBean data = order.getData();
                            if (data != null) {
                                List<Order.DataBean.ItemsBean> items = data.getItems();
                                // When the item list is empty or missing, a first-page load shows
                                // the no-data text and hides the list. A load-more instead just
                                // marks the end of data.
                                if (items != null && items.size() > 0) {
                                    dealData(items);
                                } else {
                                    if (!isLoadMore) {
                                        tvNoDataWaitSend.setVisibility(View.VISIBLE);
                                        rvWaitSend.setVisibility(View.GONE);
                                    } else {
                                        orderListRvAdapter.loadMoreEnd(false);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showLong(order.getMessage());
                            // Only a load-more failure undoes the page increment and puts the
                            // adapter into its retry state. A first-page failure just shows the
                            // message.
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
                // Network errors are rolled back the same way as a non-zero code, but without any
                // message to the user.
                if (isLoadMore) {
                    pageIndex--;
                    orderListRvAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Receives only non-empty lists. Load-more appends the items, while a reload replaces the
     * whole list. With pageSize 10, a load-more page of 4 items is appended and ends paging, and a
     * page of 10 keeps paging open. A first page of 7 items disables load-more altogether.
     */
    private void dealData(List<Order.DataBean.ItemsBean> items) {
        if (isLoadMore) {
            orderListRvAdapter.addData(items);
            if (items.size() < pageSize) {
                orderListRvAdapter.loadMoreEnd(false);
            } else {
                orderListRvAdapter.loadMoreComplete();
            }
        } else {
            // Shows the list again, in case an earlier empty response hid it.
            tvNoDataWaitSend.setVisibility(View.GONE);
            rvWaitSend.setVisibility(View.VISIBLE);
            orderListRvAdapter.setNewData(items);
            if (items.size() < pageSize) {
                orderListRvAdapter.setEnableLoadMore(false);
            } else {
                orderListRvAdapter.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Delivered on the main thread. "refreshOrder" resets paging and reloads page 1, just as after
     * shipping an order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            LogUtils.d("WaitSendFragment的event:" + event);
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
        // Cancels every pending request tagged with this fragment, covering both list loads and
        // ship calls.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

}

/*
 * Shows a paged list of orders in state 2, fetched by POST from one of two seller endpoints chosen
 * by the dealer flag passed to newInstance. initData builds the request body, wires item and child
 * click handlers, and loads page 1. onLoadMoreRequested and the EventBus handler change pageIndex
 * and call getAllOrder, whose callback hands non-empty item lists to dealData. The shared fields
 * isLoadMore and pageIndex decide whether results replace or append to the list, and whether a
 * failure rolls the page back. The EventBus registration made when the view is built is released
 * in onDestroy.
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

public class WaitTakeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvWaitTake;
    private TextView tvNoDataWaitTake;

    private OrderListRvAdapter orderListRvAdapter;
    /**
     * True while the latest request was for a further page; dealData uses it to choose append over
     * replace, and the failure paths use it to decide whether to step pageIndex back.
     */
    private boolean isLoadMore;
    /**
     * 1-based page number, copied into whichever request object is active before each fetch.
     */
    private int pageIndex;
    private int pageSize;

    /**
     * Request body for the non-dealer endpoint, set in initData only when isDealer is false;
     * orderParam is the dealer counterpart, so only one of the two is built.
     */
    private OrderParamFilter orderParamFilter;

    private OrderParam orderParam;
    private boolean isDealer;

    /**
     * Read once in initData from preferences, empty when absent, and sent as the Authorization
     * header.
     */
    private String token;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_take_order, container, false);
        rvWaitTake = view.findViewById(R.id.rv_wait_take_order);
        rvWaitTake.setLayoutManager(new LinearLayoutManager(getContext()));
        tvNoDataWaitTake = view.findViewById(R.id.tv_no_data_wait_take);
        // Paired with the unregister call in onDestroy, so onEvent receives refresh strings while
        // the fragment lives.
        EventBus.getDefault().register(this);
        return view;


    }

    /**
     * Stores the filter bean and dealer flag under keys that initData reads back, so the keys on
     * both sides must stay the same.
     */
    public static WaitTakeFragment newInstance(OrderParamFilter.ParamBean param, boolean isDealer) {
        WaitTakeFragment fragment = new WaitTakeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", param);
        bundle.putBoolean("isDealer", isDealer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

        Bundle bundle = getArguments();
        // Used only in the non-dealer branch below; the dealer branch builds its own ParamBean.
        OrderParamFilter.ParamBean param = (OrderParamFilter.ParamBean) bundle.getSerializable("param");
        isDealer = bundle.getBoolean("isDealer");
        token = SPUtils.getString(getContext(), "STORE_TOKEN", "");
        // Starts empty; the first successful response fills it through setNewData.
        orderListRvAdapter = new OrderListRvAdapter(null, isDealer);
        rvWaitTake.setAdapter(orderListRvAdapter);
        orderListRvAdapter.setOnLoadMoreListener(this, rvWaitTake);
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Order.DataBean.ItemsBean itemsBean = (Order.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean != null) {
                    String orderId = itemsBean.getOrderId();
                    // Passes the order id and the dealer flag as extras to the detail screen.
                    startActivity(new Intent(getContext(), OrderDetailActivity.class).putExtra("orderId", orderId).putExtra("isDealer",isDealer));
                }
            }
        });
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps inside the fast-click window are ignored, so one tap copies or dials once.
                if (BtnFastClickUtils.isFastClick()) {
                } else {
                    Order.DataBean.ItemsBean itemsBean = (Order.DataBean.ItemsBean) adapter.getItem(position);
                    if (itemsBean != null) {
                        switch (view.getId()) {
                            case R.id.iv_copy_order_code:
                                ClipboardUtils.copyText(itemsBean.getOrderId());
                                ToastUtils.showLong("复制成功");
                                break;
                            case R.id.tv_receiver_phone:
                                callPhone(itemsBean.getReceivePhone());
                                break;
                            case R.id.iv_copy_address:
                                // Receiver, phone and address are joined by single spaces into one
                                // clipboard entry.
                                ClipboardUtils.copyText(itemsBean.getReceiver() + " " + itemsBean.getReceivePhone() + " " + itemsBean.getReceiveAddress());
                                ToastUtils.showLong("复制成功");
                                break;
                        }
                    }
                }
            }
        });

        // dealData compares each response's row count with pageSize to decide whether another page
        // may exist.
        isLoadMore = false;
        pageIndex = 1;
        pageSize = 10;


        if (isDealer) {
            orderParam = new OrderParam();
            orderParam.setPageIndex(pageIndex);
            orderParam.setPageSize(pageSize);
            OrderParam.ParamBean paramBean = new OrderParam.ParamBean();
            paramBean.setState(2);
            orderParam.setParam(paramBean);
        } else {
            orderParamFilter = new OrderParamFilter();
            orderParamFilter.setPageIndex(pageIndex);
            orderParamFilter.setPageSize(pageSize);
            // The state filter is written into the caller's bean, which then becomes the request's
            // param.
            param.setState(2);
            orderParamFilter.setParam(param);
        }
        getAllOrder();


    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page and copies it into the active request object; a failure below steps it
        // back, so the next scroll asks for the same page again.
        pageIndex++;
        if (isDealer) {
            orderParam.setPageIndex(pageIndex);
        } else {
            orderParamFilter.setPageIndex(pageIndex);
        }
        isLoadMore = true;
        getAllOrder();
    }

    private void getAllOrder() {
        String json = "";
        String url = "";
        if (isDealer) {
            // State 2 is set again before each serialization, so every page request carries the
            // same state filter.
            orderParam.getParam().setState(2);
            json = new Gson().toJson(orderParam);
            url = "https://shop.example:8555/seller/AccountMobile/MyOrderAllPage";
        } else {
            orderParamFilter.getParam().setState(2);
            json = new Gson().toJson(orderParamFilter);
            url = "https://shop.example:8555/seller/AccountMobile/MyOrderAllPageLook";
        }
        // Tagging the request with the fragment lets onDestroy cancel it.
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.headers("Authorization", token).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取待收货订单列表:" + response.body());
                    Order order = new Gson().fromJson(response.body(), Order.class);
                    if (order != null) {
                        int code = order.getCode();
                        if (code == 0) {
                            Order.DataBean data = order.getData();
                            if (data != null) {
                                List<Order.DataBean.ItemsBean> items = data.getItems();
                                if (items != null && items.size() > 0) {
                                    dealData(items);
                                } else {
                                    // An empty first page shows the no-data text in place of the
                                    // list; an empty later page ends load-more.
                                    if (!isLoadMore) {
                                        tvNoDataWaitTake.setVisibility(View.VISIBLE);
                                        rvWaitTake.setVisibility(View.GONE);
                                    } else {
                                        orderListRvAdapter.loadMoreEnd(false);
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showLong(order.getMessage());
                            // Rollback example: a request for page 3 fails, pageIndex returns to
                            // 2, and the adapter shows its retry footer; the next scroll raises it
                            // to 3 and requests that page again.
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

    /**
     * With pageSize 10: a first page of 7 rows disables load-more and one of 10 enables it; a
     * later page of 4 rows calls loadMoreEnd, while one of 10 calls loadMoreComplete so another
     * page can be requested.
     */
    private void dealData(List<Order.DataBean.ItemsBean> items) {
        if (isLoadMore) {
            orderListRvAdapter.addData(items);
            if (items.size() < pageSize) {
                // Passing false keeps the end-of-list footer visible instead of hiding it.
                orderListRvAdapter.loadMoreEnd(false);
            } else {
                orderListRvAdapter.loadMoreComplete();
            }
        } else {
            tvNoDataWaitTake.setVisibility(View.GONE);
            rvWaitTake.setVisibility(View.VISIBLE);
            orderListRvAdapter.setNewData(items);
            if (items.size() < pageSize) {
                orderListRvAdapter.setEnableLoadMore(false);
            } else {
                orderListRvAdapter.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Either refresh string restarts at page 1 with isLoadMore false, so the response replaces the
     * list through setNewData; empty or other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            LogUtils.d("WaitTakeFragment的event:" + event);
            if ("refreshOrder".equals(event) || "orderSendSuccess".equals(event)) {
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
        // Cancels outstanding requests tagged with this fragment and drops the EventBus
        // registration made in _onCreateView.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }


}

/*
 * Shows a paged list of orders in state 0 and lets the user ship, copy or dial from each row.
 * initData reads the dealer flag and filter from the arguments, builds the request for the
 * matching endpoint and loads page 1. onLoadMoreRequested bumps the page, and getAllOrder appends
 * the reply through dealData, stepping the page back when a load-more fails. Shipping sends the
 * order id in the query string and only shows the server's reply as a toast; the list is not
 * reloaded afterwards.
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

public class WaitPayFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvWaitPay;
    private TextView tvNoDataWaitPay;
    private OrderListRvAdapter orderListRvAdapter;
    /**
     * Used when isDealer is true; orderParamFilter is used otherwise.
     */
    private OrderParam orderParam;
    private String token;
    /**
     * 1-based page sent with each request; lowered again when a load-more fails so the retry asks
     * for the same page.
     */
    private int pageIndex;
    /**
     * Fixed at 10; a reply with fewer rows than this marks the last page.
     */
    private int pageSize;
    private OrderParamFilter orderParamFilter;
    /**
     * True while a load-more is running, so replies are appended instead of replacing the list.
     */
    private boolean isLoadMore;
    private boolean isDealer;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_pay_order, container, false);
        rvWaitPay = view.findViewById(R.id.rv_wait_pay_order);
        rvWaitPay.setLayoutManager(new LinearLayoutManager(getContext()));
        tvNoDataWaitPay = view.findViewById(R.id.tv_no_data_wait_pay);
        return view;
    }

    public static WaitPayFragment newInstance(OrderParamFilter.ParamBean param,boolean isDealer) {
        WaitPayFragment instance = new WaitPayFragment();
        Bundle bundle = new Bundle();
        // initData reads these back under the same keys, so the fragment must be made here for the
        // cast there to work.
        bundle.putSerializable("param",param);
        bundle.putBoolean("isDealer",isDealer);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Missing arguments, or a missing "param", would fail here or in the non-dealer branch
        // below.
        OrderParamFilter.ParamBean paramBean = (OrderParamFilter.ParamBean) arguments.getSerializable("param");
        isDealer = arguments.getBoolean("isDealer");

        //获取用户登录的token,访问接口的时候需要设置
        token = SPUtils.getString(getContext(), "STORE_TOKEN", "");
        orderListRvAdapter = new OrderListRvAdapter(null,isDealer);
        rvWaitPay.setAdapter(orderListRvAdapter);
        // Reaching the end of the list calls onLoadMoreRequested.
        orderListRvAdapter.setOnLoadMoreListener(this, rvWaitPay);

        //点击item
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Order.DataBean.ItemsBean item = (Order.DataBean.ItemsBean) adapter.getItem(position);
                if (null == item)return;
                String orderId = item.getOrderId();
                startActivity(new Intent(getContext(), OrderDetailActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("isDealer",isDealer));
            }
        });

        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that isFastClick flags are ignored, so one press does not send two ship
                // requests.
                if (BtnFastClickUtils.isFastClick()) return;
                Order.DataBean.ItemsBean item = (Order.DataBean.ItemsBean) adapter.getItem(position);
                if (null == item)return;
                switch (view.getId()) {
                    case R.id.iv_copy_address:
                        // Name, phone and address are joined with spaces into one line for
                        // pasting.
                        String address =  item.getReceiver()+" "+item.getReceivePhone()+" "+item.getReceiveAddress();
                        ClipboardUtils.copyText(address);
                        ToastUtils.showLong("复制成功");
                        break;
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
                }
            }
        });

        isLoadMore = false;
        pageIndex = 1;
        pageSize = 10;
        pageIndex = 1;
        pageSize = 10;
        // Dealers get a new OrderParam with paging and state 0; others reuse the ParamBean from
        // the arguments with state forced to 0, keeping the caller's filter fields.
        if (isDealer) {
            orderParam = new OrderParam();
            orderParam.setPageIndex(pageIndex);
            orderParam.setPageSize(pageSize);
            OrderParam.ParamBean orderParamBean = new OrderParam.ParamBean();
            orderParamBean.setState(0);
            orderParam.setParam(orderParamBean);
        } else {
            orderParamFilter = new OrderParamFilter();
            orderParamFilter.setPageIndex(pageIndex);
            orderParamFilter.setPageSize(pageSize);
            paramBean.setState(0);
            orderParamFilter.setParam(paramBean);
        }
        // isLoadMore is false, so this first reply replaces the list.
        getAllOrder();
    }

    public void callPhone(String phone) {
        // ACTION_DIAL fills in the dialer without calling, so no call permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void orderSend(String orderId) {
        // The order id travels in the query string and no body is sent; the token goes in the
        // Authorization header.
        OkGo.<String>post("https://shop.example:8555/seller/AccountMobile/MyOrderSend?orderId=" + orderId)
                .tag(this)
                .headers("Authorization", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("订单发货:" + response.body());
                            //解析数据
                            OrderSend orderSend = new Gson().fromJson(response.body(), OrderSend.class);
                            if (orderSend != null) {
                                // Both codes show the server's message; nothing else changes, so a
                                // shipped order stays in this list until the next load.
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
                        // Failures are only logged.
                        LogUtils.d("订单发货onError:" + response.body());
                    }
                });
    }


    @Override
    public void onLoadMoreRequested() {
        //加载更多数据
        pageIndex++;
        // The new page goes into the request object for this mode, which getAllOrder serializes as
        // it stands.
        if (isDealer) {
            orderParam.setPageIndex(pageIndex);
        } else {
            orderParamFilter.setPageIndex(pageIndex);
        }
        isLoadMore = true;
        getAllOrder();
    }

    //获取全部
    private void getAllOrder() {
        String url;
        String json;
        if (isDealer) {
            // State 0 is set before each request, so this list always asks for the same orders.
            orderParam.getParam().setState(0);
            json = new Gson().toJson(orderParam);
            url = "https://shop.example:8555/seller/AccountMobile/MyOrderAllPage";
        } else {
            orderParamFilter.getParam().setState(0);
            json = new Gson().toJson(orderParamFilter);
            url = "https://shop.example:8555/seller/AccountMobile/MyOrderAllPageLook";
        }
        LogUtils.d("获取待付款订单的请求参数:" + json);
        OkGo.<String>post(url).tag(this).headers("Authorization", token).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取全部订单列表:" + response.body());
                    //解析数据
                    Order order = new Gson().fromJson(response.body(), Order.class);
                    if (order != null) {
                        if (order.getCode() == 0) {
                            Order.DataBean data = order.getData();
                            if (data != null) {
                                List<Order.DataBean.ItemsBean> items = data.getItems();
                                // An empty page shows the no-data view on the first load or ends
                                // paging on a load-more.
                                if (items != null && items.size() > 0) {
                                    dealData(items);
                                } else {
                                    //没有数据显示的组件
                                    if (!isLoadMore) {
                                        tvNoDataWaitPay.setVisibility(View.VISIBLE);
                                        rvWaitPay.setVisibility(View.GONE);
                                    } else {
                                        //加载更多时没有更多数据了
                                        orderListRvAdapter.loadMoreEnd(false);
                                    }
                                }
                            }

                        } else {
                            ToastUtils.showLong(order.getMessage());
                            // Rolls the page back so the adapter's retry asks again; e.g. page 2
                            // fails, pageIndex returns to 1, and the retry bumps it to 2.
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
                // Same rollback for network failures during a load-more; a failed first load
                // leaves the view as it was.
                if (isLoadMore) {
                    pageIndex--;
                    orderListRvAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * With pageSize 10, a load-more page of 6 rows is appended and paging ends, while 10 rows
     * keeps it open; a first page of 6 disables load-more and 10 enables it.
     */
    private void dealData(List<Order.DataBean.ItemsBean> itemsBeans) {
        if (isLoadMore) {
            orderListRvAdapter.addData(itemsBeans);
            if (itemsBeans.size() < pageSize) {
                //如果返回的数据是小于请求条数,则没有数据了
                orderListRvAdapter.loadMoreEnd(false);
            } else {
                orderListRvAdapter.loadMoreComplete();
            }
        } else {
            //设置新数据
            orderListRvAdapter.setNewData(itemsBeans);
            if (itemsBeans.size() < pageSize) {
                orderListRvAdapter.setEnableLoadMore(false);
            } else {
                orderListRvAdapter.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this fragment so their callbacks stop once it is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

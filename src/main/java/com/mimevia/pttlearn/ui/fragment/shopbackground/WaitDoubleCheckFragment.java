/*
 * Shows a paged list of orders in state 1 and lets the user approve or cancel each one. initData
 * reads the dealer flag and filter from the arguments, builds one request object for the matching
 * endpoint and loads page 1. Scrolling calls onLoadMoreRequested, which bumps the page and appends
 * results through dealData. Approve and cancel go through a confirmation dialog and then
 * dealOrder, which on success posts the "refreshOrder" string on EventBus; onEvent catches it,
 * resets to page 1 and reloads. refreshCount ties each list response to the refresh it was sent
 * in, so replies sent before a reload are dropped.
 */
package com.mimevia.pttlearn.ui.fragment.shopbackground;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.ConfirmOrderParam;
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
import com.mimevia.pttlearn.view.dialog.InputConfirmOrderTipsDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RequestLoadMoreListener so the adapter calls onLoadMoreRequested when the user
 * scrolls to the end of the list.
 */
public class WaitDoubleCheckFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvWaitDoubleCheck;
    private TextView tvNoDataWaitCheck;
    private OrderListRvAdapter orderListRvAdapter;
    /**
     * Request body used only when isDealer is true; orderParamFilter is used otherwise, and the
     * other one stays null.
     */
    private OrderParam orderParam;
    private String token;
    /**
     * 1-based page number sent with each list request; raised before a load-more and lowered again
     * if that load fails, so a retry asks for the same page.
     */
    private int pageIndex;
    /**
     * Rows per page, fixed at 10; a reply with fewer rows than this is taken as the last page.
     */
    private int pageSize;
    private OrderParamFilter orderParamFilter;
    /**
     * Tells the shared response handling whether to append to the list (true) or to replace it and
     * possibly show the empty view (false).
     */
    private boolean isLoadMore;
    private InputConfirmOrderTipsDialog confirmOrderDialog;
    private boolean isDealer;
    /**
     * Count of refresh events handled; each list request captures it and discards its reply if a
     * refresh has happened since.
     */
    private int refreshCount;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_double_check_order, container, false);
        rvWaitDoubleCheck = view.findViewById(R.id.rv_wait_double_check_order);
        rvWaitDoubleCheck.setLayoutManager(new LinearLayoutManager(getContext()));
        tvNoDataWaitCheck = view.findViewById(R.id.tv_no_data_wait_check);
        //注册订阅者
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * 获取Instance
     * @param paramBean 参数
     * @param isDealer 是否是经销商
     * @return fragment
     */
    public static WaitDoubleCheckFragment newInstance(OrderParamFilter.ParamBean paramBean,boolean isDealer) {
        // initData reads the arguments back under the same "param" and "isDealer" keys, so the
        // fragment must be created through this method.
        WaitDoubleCheckFragment instance = new WaitDoubleCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param",paramBean);
        bundle.putBoolean("isDealer",isDealer);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Cast back to the ParamBean stored by newInstance; without those arguments this line or
        // the non-dealer branch below fails.
        OrderParamFilter.ParamBean paramBean = (OrderParamFilter.ParamBean) arguments.getSerializable("param");
        isDealer = arguments.getBoolean("isDealer");
        //获取用户登录的token,访问接口的时候需要设置
        token = SPUtils.getString(getContext(), "STORE_TOKEN", "");
        // The adapter starts empty; rows arrive later from dealData through setNewData or addData.
        orderListRvAdapter = new OrderListRvAdapter(null,isDealer);
        rvWaitDoubleCheck.setAdapter(orderListRvAdapter);
        orderListRvAdapter.setOnLoadMoreListener(this, rvWaitDoubleCheck);

        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Order.DataBean.ItemsBean item = (Order.DataBean.ItemsBean) adapter.getItem(position);
                if (null == item)return;
                String orderId = item.getOrderId();
                // The order id and the dealer flag are passed to the detail screen as extras.
                startActivity(new Intent(getContext(), OrderDetailActivity.class)
                        .putExtra("orderId", orderId)
                        .putExtra("isDealer",isDealer));
            }
        });

        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that isFastClick flags as rapid repeats are ignored, so a double tap does
                // not open two dialogs or send two requests.
                if (BtnFastClickUtils.isFastClick()) return;
                Order.DataBean.ItemsBean item = (Order.DataBean.ItemsBean) adapter.getItem(position);
                if (null == item)return;
                switch (view.getId()) {
                    case R.id.iv_copy_address:
                        // Receiver name, phone and address are joined with spaces into one line
                        // for pasting.
                        String address = item.getReceiver() + " " + item.getReceivePhone() + " " + item.getReceiveAddress();
                        ClipboardUtils.copyText(address);
                        ToastUtils.showLong("复制成功");
                        break;
                    case R.id.tv_receiver_phone:
                        callPhone(item.getReceivePhone());
                        break;
                    case R.id.iv_copy_order_code:
                        ClipboardUtils.copyText(item.getOrderId());
                        ToastUtils.showLong("复制成功");
                        break;
                    case R.id.tv_confirm_order:
                        confirmOrder(item.getOrderId());
                        break;
                    case R.id.tv_cancel_order:
                        cancelOrder(item.getOrderId());
                        break;
                }
            }
        });

        isLoadMore = false;
        pageIndex = 1;
        pageSize = 10;
        // Dealers get a new OrderParam with only paging and state; others reuse the ParamBean from
        // the arguments, keeping any filter fields the caller set, with state forced to 1.
        if(isDealer){
            orderParam = new OrderParam();
            orderParam.setPageIndex(pageIndex);
            orderParam.setPageSize(pageSize);
            OrderParam.ParamBean orderParamBean = new OrderParam.ParamBean();
            orderParamBean.setState(1);
            orderParam.setParam(orderParamBean);
        }else{
            orderParamFilter = new OrderParamFilter();
            orderParamFilter.setPageIndex(pageIndex);
            orderParamFilter.setPageSize(pageSize);
            paramBean.setState(1);
            orderParamFilter.setParam(paramBean);
        }
        // First load; its reply replaces the list because isLoadMore is false.
        getAllOrder();
    }

    //确认订单
    private void confirmOrder(final String orderId) {
        /*MyOrderChech
        参数	类型	描述
        orderId	String	订单编号

        MyOrderCancel
        参数	类型	描述
        orderId	String	订单编号
        */

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("审单");
        builder.setMessage("确定审单通过吗?");
        // A null listener makes this button only close the dialog.
        builder.setNegativeButton("取消",null);
        builder.setPositiveButton("通过", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The request is built only when the user presses the positive button, so closing
                // the dialog sends nothing.
                ConfirmOrderParam confirmOrderParam = new ConfirmOrderParam();
                confirmOrderParam.setOrderId(orderId);
                dealOrder(confirmOrderParam,"https://shop.example:8555/seller/AccountMobile/MyOrderChech");
            }
        });
        builder.show();
    }

    public void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    //取消订单
    private void cancelOrder(final String orderId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("取消订单");
        builder.setMessage("确认取消订单吗?订单货款将退回客户!");
        builder.setNegativeButton("关闭弹窗",null);
        builder.setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ConfirmOrderParam confirmOrderParam = new ConfirmOrderParam();
                confirmOrderParam.setOrderId(orderId);
                // Same request body as approval; only the endpoint differs.
                dealOrder(confirmOrderParam,"https://shop.example:8555/seller/AccountMobile/MyOrderCancel");
            }
        });
        builder.show();
    }

    /**
     * Posts the order id as JSON with the login token in the Authorization header; both approve
     * and cancel use it.
     */
    private void dealOrder(ConfirmOrderParam param,String url) {
        Gson gson = new Gson();
        String json = gson.toJson(param);
        // Tagging the request with this fragment lets onDestroy cancel it.
        OkGo.<String>post(url).tag(this).headers("Authorization", token).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("审单或取消订单:" + response.body());
                    //解析数据
                    OrderSend orderSend = new Gson().fromJson(response.body(), OrderSend.class);
                    if (orderSend != null) {
                        // Code 0 means the server accepted the action; any other code only shows
                        // the server's message and leaves the list as it is.
                        if (orderSend.getCode() == 0) {
                            ToastUtils.showLong(orderSend.getMessage());
                            // The input dialog is closed, with the keyboard hidden first, only
                            // when it exists and is still on screen.
                            if (confirmOrderDialog != null && confirmOrderDialog.isShowing()) {
                                KeyboardUtils.hideSoftInput(getActivity());
                                confirmOrderDialog.dismiss();
                            }
                            //审批通过成功后,刷新订单界面
                            EventBus.getDefault().post("refreshOrder");
                        } else {
                            ToastUtils.showLong(orderSend.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures are only logged; no toast is shown and the list is not
                // reloaded.
                LogUtils.d("审单或取消订单onError:" + response.body());
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        //加载更多数据
        pageIndex++;
        // The new page goes into whichever request object this mode uses, since getAllOrder
        // serializes that object as it stands.
        if(isDealer){
            orderParam.setPageIndex(pageIndex);
        }else{
            orderParamFilter.setPageIndex(pageIndex);
        }
        isLoadMore = true;
        getAllOrder();
    }

    //获取全部
    private void getAllOrder() {
        String url;
        String json;
        if(isDealer){
            // State is set to 1 before every request, so each request carries state 1 whatever the
            // bean held before.
            orderParam.getParam().setState(1);
            json = new Gson().toJson(orderParam);
            url = "https://shop.example:8555/seller/AccountMobile/MyOrderAllPage";
        }else {
            orderParamFilter.getParam().setState(1);
            json = new Gson().toJson(orderParamFilter);
            url = "https://shop.example:8555/seller/AccountMobile/MyOrderAllPageLook";
        }
        LogUtils.d("获取待审单的请求参数:" + json);
        // Snapshot of the refresh counter, checked in both callbacks. For example, a load-more
        // sent at count 0 that returns after a refresh raised the count to 1 is ignored, so it
        // cannot append to the new list.
        final int requestRefresh = refreshCount;
        OkGo.<String>post(url).tag(this).headers("Authorization", token).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (requestRefresh != refreshCount) return;
                if (response.isSuccessful()) {
                    LogUtils.d("获取审单订单列表:" + response.body());
                    //解析数据
                    Order order = new Gson().fromJson(response.body(), Order.class);
                    if (order != null) {
                        if (order.getCode() == 0) {
                            Order.DataBean data = order.getData();
                            if (data != null) {
                                List<Order.DataBean.ItemsBean> items = data.getItems();
                                // A non-empty page goes to dealData; an empty one shows the
                                // no-data view on a first load or ends paging on a load-more.
                                if (items != null && items.size() > 0) {
                                    dealData(items);
                                } else {
                                    //没有数据显示的组件
                                    if (!isLoadMore) {
                                        rvWaitDoubleCheck.setVisibility(View.GONE);
                                        tvNoDataWaitCheck.setVisibility(View.VISIBLE);
                                    } else {
                                        //加载更多时没有更多数据了
                                        orderListRvAdapter.loadMoreEnd(false);
                                    }
                                }
                            }

                        } else {
                            ToastUtils.showLong(order.getMessage());
                            // A server error during load-more steps the page back so the adapter's
                            // retry asks again; e.g. page 3 fails, pageIndex returns to 2, and the
                            // retry bumps it to 3.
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
                // Checked after logging, so stale failures are still logged but cannot roll back
                // the page counter of a newer refresh.
                if (requestRefresh != refreshCount) return;
                if (isLoadMore) {
                    pageIndex--;
                    orderListRvAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * With pageSize 10, a load-more page of 4 rows is appended and paging ends, while 10 rows
     * keeps it open; a first page of 7 rows disables load-more and 10 rows enables it.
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
            rvWaitDoubleCheck.setVisibility(View.VISIBLE);
            tvNoDataWaitCheck.setVisibility(View.GONE);
            orderListRvAdapter.setNewData(itemsBeans);
            if (itemsBeans.size() < pageSize) {
                orderListRvAdapter.setEnableLoadMore(false);
            } else {
                orderListRvAdapter.setEnableLoadMore(true);
            }
        }
    }

    //接受事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Any String posted on the default bus arrives here, so only the exact "refreshOrder" text
        // triggers a reload.
        if (TextUtils.isEmpty(msg)) return;
        if ("refreshOrder".equals(msg)) {
            //刷新订单
            //重新获取订单数据
            refreshCount++;
            isLoadMore = false;
            pageIndex = 1;
            if(isDealer){
                orderParam.setPageIndex(pageIndex);
            }else{
                orderParamFilter.setPageIndex(pageIndex);
            }
            getAllOrder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the list and order requests tagged with this fragment, so their callbacks do not
        // run after it is destroyed.
        OkGo.getInstance().cancelTag(this);
        // 取消订阅者注册
        EventBus.getDefault().unregister(this);
    }
}

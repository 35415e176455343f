/*
 * Shows a paged list of all store orders and lets the user open an order, ship, review or cancel
 * it, copy its details or dial the receiver from each row. initData builds the adapter and one
 * request object, chosen by the isDealer argument, and asks for page one. onLoadMoreRequested
 * advances pageIndex on that same object and calls getAllOrder again, which hands the items to
 * dealData; dealData replaces the list or appends to it according to isLoadMore. After shipping,
 * reviewing or cancelling succeeds, a string is posted on EventBus, and onEvent in this fragment
 * answers it by reloading from page one.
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
 * Implements the adapter's load-more listener, so scrolling to the end of the list calls
 * onLoadMoreRequested.
 */
public class AllOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvAllOrder;
    private OrderListRvAdapter orderListRvAdapter;
    /**
     * Only one of orderParamFilter and orderParam is built, depending on isDealer, and every later
     * use branches on isDealer the same way, so the other one stays null.
     */
    private OrderParamFilter orderParamFilter;
    private OrderParam orderParam;
    /**
     * pageIndex starts at 1, is raised by onLoadMoreRequested and is stepped back when a load-more
     * fails; pageSize is 10 and is also the threshold that decides whether another page may exist.
     */
    private int pageIndex,pageSize;
    /**
     * isLoadMore tells the shared response path whether the current request appends a page or
     * replaces the whole list.
     */
    private boolean isLoadMore,isDealer;
    private InputConfirmOrderTipsDialog confirmOrderDialog;
    /**
     * Read once in initData and sent as the Authorization header on every request in this class.
     */
    private String token;
    private TextView tvNoDataOrder;


    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        rvAllOrder = view.findViewById(R.id.rv_all_order);
        tvNoDataOrder = view.findViewById(R.id.tv_no_data_order);
        // 设置布局管理器
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // Paired with unregister in onDestroy; without it onEvent would never receive the refresh
        // strings posted after shipping, reviewing or cancelling.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * The bean is used only when isDealer is false, and callers must then pass a non-null bean
     * because initData sets its state without a null check.
     */
    public static AllOrderFragment newInstance(OrderParamFilter.ParamBean bean,boolean isDealer){
        AllOrderFragment fragment = new AllOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param",bean);
        bundle.putBoolean("isDealer",isDealer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Needs the arguments set by newInstance; a fragment created without them has a null
        // Bundle here.
        OrderParamFilter.ParamBean paramBean =(OrderParamFilter.ParamBean) arguments.getSerializable("param");
        isDealer = arguments.getBoolean("isDealer");
        token = SPUtils.getString(getContext(), "STORE_TOKEN", "");
        // The adapter starts with no data and is filled by dealData; the isDealer flag is passed
        // on to it.
        orderListRvAdapter = new OrderListRvAdapter(null,isDealer);
        rvAllOrder.setAdapter(orderListRvAdapter);
        //设置加载更多监听器
        orderListRvAdapter.setOnLoadMoreListener(this, rvAllOrder);
        //设置item点击事件
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The null check skips positions the adapter cannot resolve to an item. The detail
                // screen receives the order id and the same isDealer flag.
                Order.DataBean.ItemsBean item = (Order.DataBean.ItemsBean) adapter.getItem(position);
                if(item != null){
                    String orderId = item.getOrderId();
                    startActivity(new Intent(getContext(), OrderDetailActivity.class).putExtra("orderId",orderId)
                    .putExtra("isDealer",isDealer));
                }
             }
        });
        //添加item控件点击事件
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child taps are acted on only when BtnFastClickUtils.isFastClick returns false;
                // otherwise the tap does nothing.
                if (!BtnFastClickUtils.isFastClick()) {
                    Order.DataBean.ItemsBean item = (Order.DataBean.ItemsBean) adapter.getItem(position);
                    if(item != null){
                        switch (view.getId()){
                            //发货
                            case R.id.tv_send_goods:
                                    // Shipping sends its request at once, while cancel and review
                                    // first ask for confirmation in a dialog.
                                    orderSend(item.getOrderId());
                                break;
                            //取消订单
                            case R.id.tv_cancel_order:
                                    cancelOrder(item.getOrderId());
                                break;
                            //审单
                            case R.id.tv_confirm_order:
                                    confirmOrder(item.getOrderId());
                                break;
                            //复制收货地址
                            case R.id.iv_copy_address:
                                    // Receiver, phone and address are joined by single spaces into
                                    // one string.
                                    ClipboardUtils.copyText(item.getReceiver()+" "
                                            +item.getReceivePhone()+" "+item.getReceiveAddress());
                                    ToastUtils.showLong("复制成功");
                                break;
                            //复制订单编号
                            case R.id.iv_copy_order_code:
                                ClipboardUtils.copyText(item.getOrderId());
                                ToastUtils.showLong("复制成功");
                                break;
                            //拨打收货人电话
                            case R.id.tv_receiver_phone:
                                callPhone(item.getReceivePhone());
                                break;

                        }
                    }
                }

            }
        });
        // Reset before the first request so dealData treats its result as a replacement rather
        // than an appended page.
        isLoadMore = false;
        pageIndex = 1;
        pageSize = 10;
        // The dealer path builds a fresh parameter bean. The other path wraps the bean passed to
        // newInstance, so its filter fields are sent but its state is overwritten with -1.
        if(isDealer){
            orderParam = new OrderParam();
            orderParam.setPageIndex(pageIndex);
            orderParam.setPageSize(pageSize);
            OrderParam.ParamBean tempTag = new OrderParam.ParamBean();
            tempTag.setState(-1);
            orderParam.setParam(tempTag);
        }else{
            orderParamFilter = new OrderParamFilter();
            orderParamFilter.setPageIndex(pageIndex);
            orderParamFilter.setPageSize(pageSize);
            paramBean.setState(-1);
            orderParamFilter.setParam(paramBean);
        }
        getAllOrder();
    }

    /**
     * Only the positive button sends a request; the negative button has a null listener and just
     * closes the dialog.
     */
    private void confirmOrder(String orderId) {
        new AlertDialog.Builder(getContext())
                .setTitle("审单")
                .setMessage("确定审单通过吗?")
                .setNegativeButton("取消",null)
                .setPositiveButton("通过", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The order id is wrapped in ConfirmOrderParam and sent as JSON through
                        // dealOrder to the review endpoint.
                        ConfirmOrderParam confirmOrderParam = new ConfirmOrderParam();
                        confirmOrderParam.setOrderId(orderId);
                        dealOrder(confirmOrderParam, "https://shop.example:8555/seller/AccountMobile/MyOrderChech");
                    }
                })
                .show();
    }

    private void cancelOrder(String orderId) {
        new AlertDialog.Builder(getContext())
            .setTitle("取消订单")
            .setMessage("确认取消订单吗?订单货款将退回客户!")
            .setNegativeButton("关闭弹窗",null)
            .setPositiveButton("确认取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ConfirmOrderParam confirmOrderParam = new ConfirmOrderParam();
                    confirmOrderParam.setOrderId(orderId);
                    // Uses the same dealOrder path as review, with only the endpoint changed.
                    dealOrder(confirmOrderParam,"https://shop.example:8555/seller/AccountMobile/MyOrderCancel");
                }
            })
            .show();
    }



    /**
     * 打电话
     */
    public void callPhone(String phoneNum){
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed here.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 订单发货
     */
    private void orderSend(String orderId) {
        // The order id is appended to the query string unencoded, and no body is sent.
        OkGo.<String>post("https://shop.example:8555/seller/AccountMobile/MyOrderSend"+"?orderId="+orderId)
                .tag(this)
                .headers("Authorization",token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("订单发货:"+response.body() );
                            OrderSend orderSend = new Gson().fromJson(response.body(), OrderSend.class);
                            if (orderSend != null) {
                                // Only code 0 counts as success; the server message is shown in
                                // both cases, and only success posts orderSendSuccess, which
                                // onEvent turns into a reload from page one.
                                if (orderSend.getCode() == 0) {
                                    ToastUtils.showLong(orderSend.getMessage());
                                    EventBus.getDefault().post("orderSendSuccess");
                                } else {
                                    ToastUtils.showLong(orderSend.getMessage());
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                         super.onError(response);
                        LogUtils.d("订单发货onError:"+response.body() );
                     }
                });
    }

    /**
     * 处理订单（审单、取消订单）等
     */
    private void dealOrder(ConfirmOrderParam confirmOrderParam, String cancelUrl) {
        // Shared by review and cancel: the request body is the serialized ConfirmOrderParam, and
        // both responses are parsed with OrderSend to read the code and message.
        String paramJson = new Gson().toJson(confirmOrderParam);
        OkGo.<String>post(cancelUrl)
                .tag(this)
                .headers("Authorization",token)
                .upJson(paramJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("审单或取消订单:"+response.body() );
                            OrderSend cancelOrder = new Gson().fromJson(response.body(), OrderSend.class);
                            if (cancelOrder != null) {
                                if (cancelOrder.getCode() == 0) {
                                    ToastUtils.showLong(cancelOrder.getMessage());
                                    if(confirmOrderDialog != null &&confirmOrderDialog.isShowing()){
                                        KeyboardUtils.hideSoftInput(getActivity());
                                        confirmOrderDialog.dismiss();
                                    }
                                    // Posting refreshOrder makes onEvent reload page one, so the
                                    // changed order shows in its new state.
                                    EventBus.getDefault().post("refreshOrder");
                                } else {
                                    ToastUtils.showLong(cancelOrder.getMessage());
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("审单或取消订单onError:"+response.body() );
                    }
                });
    }



    @Override
    public void onLoadMoreRequested() {
        // The index moves before the request, and getAllOrder's failure paths step it back so a
        // retry asks for the same page; for example, a failed request for page 3 leaves pageIndex
        // at 2, and the next load-more asks for page 3 again.
        pageIndex ++;
        if(isDealer){
            orderParam.setPageIndex(pageIndex);
        }else{
            orderParamFilter.setPageIndex(pageIndex);
        }
        isLoadMore = true;
        getAllOrder();
    }

    private void getAllOrder() {
        String paramJson = "";
        String url = "";
        if(isDealer){
            // State is forced to -1 before every request, on both paths, so whatever state the
            // bean held never reaches the server.
            orderParam.getParam().setState(-1);
            paramJson = new Gson().toJson(orderParam);
            url = "https://shop.example:8555/seller/AccountMobile/MyOrderAllPage";
        }else{
            orderParamFilter.getParam().setState(-1);
            paramJson = new Gson().toJson(orderParamFilter);
            url = "https://shop.example:8555/seller/AccountMobile/MyOrderAllPageLook";
        }
        LogUtils.d("获取全部订单的请求参数:"+paramJson);
        // The request is tagged with this fragment so that cancelTag in onDestroy can drop it if
        // it is still running.
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization",token)
                .upJson(paramJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取全部订单列表:"+response.body() );
                            Order allOrder = new Gson().fromJson(response.body(), Order.class);
                            if (allOrder != null) {
                                // On a non-zero code only a load-more is rolled back. A failed
                                // first page or refresh leaves the current list and its visibility
                                // as they were.
                                if (allOrder.getCode() == 0) {
                                    Order.DataBean data = allOrder.getData();
                                    if(data != null){
                                        List<Order.DataBean.ItemsBean> items = data.getItems();
                                        dealData(items);
                                    }
                                } else {
                                    ToastUtils.showLong(allOrder.getMessage());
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
                        LogUtils.d("获取全部订单列表onError:"+response.body() );
                        // A network failure gets the same rollback as a refused load-more, so the
                        // adapter can offer a retry of the same page.
                        if (isLoadMore) {
                            pageIndex--;
                            orderListRvAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 处理数据
     * @param list
     */
    private void dealData(List<Order.DataBean.ItemsBean> list) {
        // Append path: a null page or one shorter than pageSize ends loading. For example, 7 items
        // with pageSize 10 call loadMoreEnd(false), while exactly 10 items call loadMoreComplete
        // and allow another request.
        if(isLoadMore){
            if(list != null){
                orderListRvAdapter.addData(list);
            }
            if(list == null || list.size() < pageSize){
                orderListRvAdapter.loadMoreEnd(false);
            }else{
                orderListRvAdapter.loadMoreComplete();
            }
        }else{
            //非加载更多  判断是否有数据
            if(list == null || list.size() <=0){
                // A null or empty first page shows the no-data text and hides the list. A later
                // non-empty reload swaps them back.
                tvNoDataOrder.setVisibility(View.VISIBLE);
                rvAllOrder.setVisibility(View.GONE);
            }else{
                tvNoDataOrder.setVisibility(View.GONE);
                rvAllOrder.setVisibility(View.VISIBLE);
                // 设置数据源
                orderListRvAdapter.setNewData(list);
                // A first page shorter than pageSize turns load-more off because no next page can
                // follow. A full page turns it back on, which matters after a refresh had disabled
                // it.
                if(list.size() < pageSize){
                    orderListRvAdapter.setEnableLoadMore(false);
                }else{
                    orderListRvAdapter.setEnableLoadMore(true);
                }
            }
        }
    }

    /**
     * Delivered on the main thread because the reload ends up touching views. Empty strings and
     * any string other than the two refresh markers are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String refreshMsg) {
        if (!TextUtils.isEmpty(refreshMsg)) {
            if("refreshOrder".equals(refreshMsg)||"orderSendSuccess".equals(refreshMsg)){
                // Clearing isLoadMore makes the reload replace the list instead of appending to
                // it, and resetting the index on the active request object restarts paging at page
                // one.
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment and drops the bus subscription, so no
        // callback reaches the destroyed views.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

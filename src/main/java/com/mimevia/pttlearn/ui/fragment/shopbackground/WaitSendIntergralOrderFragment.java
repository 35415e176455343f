/*
 * Shows a paged list of points-exchange orders for the current account. Tapping a row opens its
 * detail screen, and the row's child views dial the receiver or copy the address or order code.
 * initData sets the passed-in param bean's type to 1 and its account id to the saved ACC_ID, then
 * wraps it in a single IntergralOrderPageParam that is reused for every page. getAllOrder posts
 * that object to one of two endpoints chosen by isDealer, with the saved TOKEN in a header named
 * token. dealData then replaces or appends rows according to isLoadMore. Load-more advances
 * pageIndex and undoes it on failure, and a "refreshOrder" event resets paging to page 1.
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
import com.mimevia.pttlearn.bean.IntergralOrderListBean;
import com.mimevia.pttlearn.bean.IntergralOrderPageParam;
import com.mimevia.pttlearn.ui.activity.shopbackground.IntergralOrderDetailActivity;
import com.mimevia.pttlearn.ui.adapter.IntergralOrderListRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own load-more listener, which the adapter calls when the list reaches its end.
 */
public class WaitSendIntergralOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private IntergralOrderListRvAdapter orderListRvAdapter;
    private RecyclerView rvAllOrder;
    /**
     * pageIndex is 1-based, and pageSize stays at 10. A page holding fewer than 10 items ends
     * paging.
     */
    private int pageIndex, pageSize;
    /**
     * Tells the callbacks whether the pending request is a load-more page (append) or a page-1
     * reload (replace).
     */
    private boolean isLoadMore;
    private IntergralOrderPageParam orderParam;
    private String token;
    private TextView tvNoDataOrder;
    /**
     * Here isDealer only selects the endpoint. The request body and the adapter are the same
     * either way.
     */
    private boolean isDealer;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_wait_send_intergral_order, container, false);
        rvAllOrder = mView.findViewById(R.id.rv_all_order);
        tvNoDataOrder = mView.findViewById(R.id.tv_no_data_order);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // Subscribes to the String events handled by onEvent.
        EventBus.getDefault().register(this);
        return mView;
    }

    public static WaitSendIntergralOrderFragment newInstance(IntergralOrderPageParam.ParamBean paramBean, boolean isDealer) {
        WaitSendIntergralOrderFragment waitSendIntergralOrderFragment = new WaitSendIntergralOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", paramBean);
        bundle.putBoolean("isDealer", isDealer);
        waitSendIntergralOrderFragment.setArguments(bundle);
        return waitSendIntergralOrderFragment;
    }

    @Override
    protected void initData() {
        // Reads the TOKEN key, not the STORE_TOKEN key used by the shop order list, and falls back
        // to an empty string if nothing is saved.
        token = SPUtils.getString(getContext(), "TOKEN", "");
        Bundle arguments = getArguments();
        isDealer = arguments.getBoolean("isDealer");
        // Must not be null, because it is modified below and becomes the request param.
        IntergralOrderPageParam.ParamBean paramBean = (IntergralOrderPageParam.ParamBean) arguments.getSerializable("param");
        orderListRvAdapter = new IntergralOrderListRvAdapter(null);
        rvAllOrder.setAdapter(orderListRvAdapter);
        // Connects paging to onLoadMoreRequested on this fragment.
        orderListRvAdapter.setOnLoadMoreListener(this, rvAllOrder);
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntergralOrderListBean.DataBean.ItemsBean itemsBean = (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean != null) {
                    String orderId = itemsBean.getOrderId();
                    // Only the order id is passed to the detail screen, with no isDealer flag.
                    startActivity(new Intent(getContext(), IntergralOrderDetailActivity.class).putExtra("orderId", orderId));
                }
            }
        });
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (BtnFastClickUtils.isFastClick()) {//防止按钮连点
                    return;
                }
                IntergralOrderListBean.DataBean.ItemsBean itemsBean = (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean != null) {
                    // Rows here have no ship action. Only dialing and the two copy actions are
                    // handled, and any other child id is ignored.
                    switch (view.getId()) {
                        case R.id.tv_receiver_phone:
                            callPhone(itemsBean.getReceivePhone());
                            break;
                        case R.id.iv_copy_address:
                            // Joins receiver, phone and address with single spaces into one
                            // clipboard string.
                            ClipboardUtils.copyText(itemsBean.getReceiver() + " " + itemsBean.getReceivePhone() + " " + itemsBean.getReceiveAddress());
                            ToastUtils.showLong("复制成功");
                            break;
                        case R.id.iv_copy_order_code:
                            ClipboardUtils.copyText(itemsBean.getOrderId());
                            ToastUtils.showLong("复制成功");
                            break;
                    }
                }
            }
        });
        isLoadMore = false;
        pageIndex = 1;
        pageSize = 10;
        orderParam = new IntergralOrderPageParam();
        orderParam.setPageIndex(pageIndex);
        orderParam.setPageSize(pageSize);
        // Sets type to 1 and the account id to the saved ACC_ID, keeping any other filters the
        // caller set on the bean.
        paramBean.setType(1);
        paramBean.setPttAccountId(SPUtils.getString(getContext(), "ACC_ID", ""));
        orderParam.setParam(paramBean);
        // First load. Because isLoadMore is false, dealData replaces the list or shows the no-data
        // text.
        getAllOrder();
    }

    public void callPhone(String phone) {
        Intent phoneIntent = new Intent("android.intent.action.DIAL");
        phoneIntent.setData(Uri.parse("tel:" + phone));
        startActivity(phoneIntent);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, and the failure paths in getAllOrder
        // decrement it. For example, 2 becomes 3, a failure returns it to 2, and the retry asks
        // for 3 again.
        ++pageIndex;
        orderParam.setPageIndex(pageIndex);
        isLoadMore = true;
        getAllOrder();
    }

    /**
     * 获取待发货的积分订单列表
     */
    private void getAllOrder() {
        String url;
        if (isDealer) {
            url = "https://points.api.example:8040/api/Order/IntegralExchangeOrderPage";
        } else {
            url = "https://points.api.example:8040/api/Order/IntegralExchangeOrderPageLook";
        }
        // Type 1 is written again before each request, so every page uses the same filter.
        orderParam.getParam().setType(1);
        String json = new Gson().toJson(orderParam);
        LogUtils.d("获取待发货积分订单列表请求参数:" + json);
        PostRequest<String> postRequest = OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .upJson(json);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取待发货积分订单列表:" + response.body());
                    IntergralOrderListBean order = new Gson().fromJson(response.body(), IntergralOrderListBean.class);
                    if (order != null) {
                        if (order.getCode() == 0) {
                            IntergralOrderListBean.DataBean data = order.getData();
                            if (data != null) {
                                List<IntergralOrderListBean.DataBean.ItemsBean> items = data.getItems();
                                // Passes null or empty item lists straight to dealData, which
                                // handles both cases.
                                dealData(items);
                            }
                        } else {
                            ToastUtils.showLong(order.getMessage());
                            // Only a load-more failure undoes the increment and shows the
                            // adapter's retry state. A first-page failure only shows the message.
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
                // Network errors are undone the same way as a non-zero code, but without showing a
                // message.
                if (isLoadMore) {
                    pageIndex--;
                    orderListRvAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * On load-more, a null list or one shorter than pageSize ends paging, and a full page keeps it
     * open. On a reload, an empty result shows the no-data text instead of the list. With pageSize
     * 10, a first page of 10 items enables load-more, and a next page of 3 items is appended and
     * ends paging.
     */
    private void dealData(List<IntergralOrderListBean.DataBean.ItemsBean> items) {
        if (isLoadMore) {
            if (items != null) {
                orderListRvAdapter.addData(items);
            }
            if (items == null || items.size() < pageSize) {
                orderListRvAdapter.loadMoreEnd(false);
            } else {
                orderListRvAdapter.loadMoreComplete();
            }
        } else {
            if (items != null && items.size() > 0) {
                // Shows the list again, in case an earlier empty response hid it.
                rvAllOrder.setVisibility(View.VISIBLE);
                tvNoDataOrder.setVisibility(View.GONE);
                orderListRvAdapter.setNewData(items);
                if (items.size() < pageSize) {
                    orderListRvAdapter.setEnableLoadMore(false);
                } else {
                    orderListRvAdapter.setEnableLoadMore(true);
                }
            } else {
                rvAllOrder.setVisibility(View.GONE);
                tvNoDataOrder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Delivered on the main thread. "refreshOrder" resets paging to page 1 and reloads, and any
     * other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            if ("refreshOrder".equals(event)) {
                isLoadMore = false;
                pageIndex = 1;
                orderParam.setPageIndex(pageIndex);
                getAllOrder();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every pending list request tagged with this fragment.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }

}

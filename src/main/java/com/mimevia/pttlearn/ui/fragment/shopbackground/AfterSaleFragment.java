/*
 * Shows the shop back-office's after-sale orders page by page. The user can open an order, copy
 * its code or receiver details, or dial the receiver. initData chooses the request body from the
 * isDealer argument: a dealer sends a new OrderParam to its own endpoint, and anyone else sends an
 * OrderParamFilter built on the filter from the arguments. Both bodies ask for state -1 with 10
 * rows per page. getAfterSaleOrder posts the current body with the store token, and dealData
 * either replaces the list or appends a page. A "refreshOrder" event on the EventBus reloads the
 * list from page 1.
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
import com.mimevia.pttlearn.bean.AfterSale;
import com.mimevia.pttlearn.bean.OrderParam;
import com.mimevia.pttlearn.bean.OrderParamFilter;
import com.mimevia.pttlearn.ui.activity.shopbackground.OrderDetailActivity;
import com.mimevia.pttlearn.ui.adapter.AfterSaleOrderRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 店铺后台订单列表中的售后订单: the after-sale orders, 10 a page. A dealer gets its own orders, anyone
 * else the orders matching the filter the host passes.
 */
public class AfterSaleFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvAfterSaleOrder;
    private TextView tvNoDataAfterSale;
    private AfterSaleOrderRvAdapter afterSaleOrderRvAdapter;
    private OrderParam orderParam;
    private OrderParamFilter orderParamFilter;
    /**
     * The page most recently requested. setPageIndex copies it into whichever request bean is in
     * use before each send, and it is rolled back when a next page fails.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * True while the request in flight is for a next page. It decides whether dealData appends or
     * replaces, and whether a failure rolls the page back.
     */
    private boolean isLoadMore;
    /**
     * Read from the arguments in initData. It picks the endpoint and decides which of orderParam
     * and orderParamFilter gets created. The other one stays null.
     */
    private boolean isDealer;
    /**
     * The store token, read once in initData and reused for every page.
     */
    private String token;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_after_sale, container, false);
        rvAfterSaleOrder = view.findViewById(R.id.rv_after_sale_order);
        rvAfterSaleOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        tvNoDataAfterSale = view.findViewById(R.id.tv_no_data_after_sale);
        // Registered here and unregistered in onDestroy, so refresh events reach the fragment from
        // view creation until it is destroyed.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * The filter is stored as a Serializable and may be null. initData replaces a null filter with
     * an empty one.
     */
    public static AfterSaleFragment newInstance(OrderParamFilter.ParamBean param, boolean isDealer) {
        AfterSaleFragment fragment = new AfterSaleFragment();
        Bundle args = new Bundle();
        args.putSerializable("param", param);
        args.putBoolean("isDealer", isDealer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        OrderParamFilter.ParamBean filter = (OrderParamFilter.ParamBean) bundle.getSerializable("param");
        isDealer = bundle.getBoolean("isDealer");
        // The back-office list is sent with the store token, and getAfterSaleOrder puts it in the
        // Authorization header.
        token = SPUtils.getString(getContext(), "STORE_TOKEN", "");
        // The adapter starts empty. Rows arrive through setNewData once the first page loads.
        afterSaleOrderRvAdapter = new AfterSaleOrderRvAdapter(null);
        rvAfterSaleOrder.setAdapter(afterSaleOrderRvAdapter);
        afterSaleOrderRvAdapter.setOnLoadMoreListener(this, rvAfterSaleOrder);
        afterSaleOrderRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AfterSale.DataBean.ItemsBean item = (AfterSale.DataBean.ItemsBean) adapter.getItem(position);
                if (item != null && !BtnFastClickUtils.isFastClick()) {
                    // 售后订单详情, as the product rows of the card open it
                    startActivity(new Intent(getContext(), OrderDetailActivity.class)
                            .putExtra("orderId", item.getOrderId()).putExtra("isDealer", false));
                }
            }
        });
        afterSaleOrderRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checked before the item lookup, so quick repeated taps cannot copy or dial
                // twice.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                AfterSale.DataBean.ItemsBean item = (AfterSale.DataBean.ItemsBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
                // Ids not listed here fall through with no action.
                switch (view.getId()) {
                    case R.id.iv_copy_order_code:
                        ClipboardUtils.copyText(item.getOrderId());
                        ToastUtils.showLong("复制成功");
                        break;
                    case R.id.tv_receiver_phone:
                        callPhone(item.getReceivePhone());
                        break;
                    case R.id.iv_copy_address:
                        // Copies the receiver, phone and address as one line, joined by single
                        // spaces.
                        ClipboardUtils.copyText(item.getReceiver() + " " + item.getReceivePhone() + " " + item.getReceiveAddress());
                        ToastUtils.showLong("复制成功");
                        break;
                }
            }
        });
        isLoadMore = false;
        pageIndex = 1;
        pageSize = 10;
        // Dealers ignore the filter argument and always query with state -1 alone.
        if (isDealer) {
            orderParam = new OrderParam();
            orderParam.setPageIndex(pageIndex);
            orderParam.setPageSize(pageSize);
            OrderParam.ParamBean paramBean = new OrderParam.ParamBean();
            paramBean.setState(-1);
            orderParam.setParam(paramBean);
        } else {
            orderParamFilter = new OrderParamFilter();
            orderParamFilter.setPageIndex(pageIndex);
            orderParamFilter.setPageSize(pageSize);
            if (filter == null) {
                filter = new OrderParamFilter.ParamBean();
            }
            // The after-sale list always asks for state -1, whatever state the passed filter held.
            filter.setState(-1);
            orderParamFilter.setParam(filter);
        }
        getAfterSaleOrder();
    }

    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before sending, and the failure paths lower it again. For example,
        // after page 1 a load-more sends page 2. An error sets it back to 1, so the retry sends
        // page 2 again.
        pageIndex++;
        setPageIndex();
        isLoadMore = true;
        getAfterSaleOrder();
    }

    /**
     * Writes pageIndex into whichever of the two beans initData created for this isDealer value.
     */
    private void setPageIndex() {
        if (isDealer) {
            orderParam.setPageIndex(pageIndex);
        } else {
            orderParamFilter.setPageIndex(pageIndex);
        }
    }

    /**
     * The bean is serialized at send time, so the JSON carries the page index and state set just
     * before the call.
     */
    private void getAfterSaleOrder() {
        String url;
        String json;
        if (isDealer) {
            url = HttpConstant.AFTER_SALE_ORDER;
            json = new Gson().toJson(orderParam);
        } else {
            url = HttpConstant.AFTER_SALE_ORDER_FILTER;
            // The filter bean is shared with the host's other order tabs, which set their own
            // state on it, so the state is set again right before sending.
            orderParamFilter.getParam().setState(-1);
            json = new Gson().toJson(orderParamFilter);
        }
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取售后订单列表:" + response.body());
                        AfterSale afterSale = new Gson().fromJson(response.body(), AfterSale.class);
                        // Null only for an empty body. Nothing changes in that case.
                        if (afterSale == null) {
                            return;
                        }
                        if (afterSale.getCode() == 0) {
                            AfterSale.DataBean data = afterSale.getData();
                            dealData(data == null ? null : data.getItems());
                        } else {
                            ToastUtils.showLong(afterSale.getMessage());
                            // A failed first page keeps the rows already shown. Only a failed next
                            // page is undone and reported to the adapter, which lets the user
                            // retry it.
                            if (isLoadMore) {
                                pageIndex--;
                                setPageIndex();
                                afterSaleOrderRvAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取售后订单列表onError");
                        // A network failure is rolled back the same way as a non-zero code, but
                        // only when it was a next page that failed.
                        if (isLoadMore) {
                            pageIndex--;
                            setPageIndex();
                            afterSaleOrderRvAdapter.loadMoreFail();
                        }
                        ToastUtils.showLong("服务器开小差了,请稍后再使用");
                    }
                });
    }

    /**
     * Handles three cases. A next page is appended, and paging ends when it holds fewer than
     * pageSize rows. An empty first page clears the list and shows the no-data text. A non-empty
     * first page replaces the list and allows paging only when it is full; for example, a first
     * page of 10 rows enables load-more and one of 4 does not.
     */
    private void dealData(List<AfterSale.DataBean.ItemsBean> list) {
        int size = list == null ? 0 : list.size();
        if (isLoadMore) {
            if (size > 0) {
                afterSaleOrderRvAdapter.addData(list);
            }
            if (size < pageSize) {
                afterSaleOrderRvAdapter.loadMoreEnd(false);
            } else {
                afterSaleOrderRvAdapter.loadMoreComplete();
            }
        } else if (size == 0) {
            // Clears the rows, so a refresh that returns nothing does not leave old orders behind
            // the no-data text.
            afterSaleOrderRvAdapter.setNewData(null);
            rvAfterSaleOrder.setVisibility(View.GONE);
            tvNoDataAfterSale.setVisibility(View.VISIBLE);
        } else {
            rvAfterSaleOrder.setVisibility(View.VISIBLE);
            tvNoDataAfterSale.setVisibility(View.GONE);
            afterSaleOrderRvAdapter.setNewData(list);
            afterSaleOrderRvAdapter.setEnableLoadMore(size >= pageSize);
        }
    }

    /**
     * Receives every String posted on the default bus, on the main thread. It acts only on
     * "refreshOrder", resetting to page 1 in replace mode and reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (!TextUtils.isEmpty(event) && "refreshOrder".equals(event)) {
            isLoadMore = false;
            pageIndex = 1;
            setPageIndex();
            getAfterSaleOrder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        // Matches the registration in _onCreateView.
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows one shop's integral-exchange orders in a paged list, using the filter and dealer flag that
 * newInstance stores in the arguments. initData wires the adapter and click handlers, builds the
 * request body for page 1 with 10 rows, and calls getAllOrder. Later pages come from
 * onLoadMoreRequested, which raises pageIndex and calls getAllOrder again. Each response goes to
 * dealData on success or to loadMoreFailed on failure, and both read the shared isLoadMore flag to
 * decide whether to replace the list or append to it. Requests are tagged with the fragment and
 * cancelled in onDestroy.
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
import com.mimevia.pttlearn.bean.IntergralOrderListBean;
import com.mimevia.pttlearn.bean.IntergralOrderPageParam;
import com.mimevia.pttlearn.ui.activity.shopbackground.IntergralOrderDetailActivity;
import com.mimevia.pttlearn.ui.adapter.IntergralOrderListRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 店铺后台的积分订单页面中的待付款订单Fragment
 */

public class WaitPayIntergralOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rvAllOrder;
    /**
     * Set true by the first load-more request; dealData and loadMoreFailed use it to tell an
     * appended page from the first page.
     */
    private boolean isLoadMore;
    private IntergralOrderListRvAdapter orderListRvAdapter;
    /**
     * Request body that getAllOrder turns into JSON; its page index is updated in place for each
     * new page.
     */
    private IntergralOrderPageParam orderParam;
    /**
     * 1-based page number of the latest request; starts at 1 and goes back by one when a load-more
     * request fails.
     */
    private int pageIndex;
    private int pageSize;
    private TextView tvNoDataOrder;
    /**
     * Sent as the Authorization header; empty when no STORE_TOKEN is saved.
     */
    private String token;
    /**
     * Filter taken from the arguments and nested inside orderParam; its type is forced to 0 and
     * its account id is filled from saved preferences.
     */
    private IntergralOrderPageParam.ParamBean param;
    /**
     * Chooses which of the two order endpoints getAllOrder posts to.
     */
    private boolean isDealer;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_pay_intergral_order, container, false);
        rvAllOrder = view.findViewById(R.id.rv_all_order);
        tvNoDataOrder = view.findViewById(R.id.tv_no_data_order);
        // initData later sets the adapter on this RecyclerView, so the view built here must exist
        // before initData runs.
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /**
     * initData reads these two arguments back, so the fragment should be created through this
     * method; without arguments, initData's getBoolean call would throw a NullPointerException.
     */
    public static WaitPayIntergralOrderFragment newInstance(IntergralOrderPageParam.ParamBean param, boolean isDealer) {
        WaitPayIntergralOrderFragment fragment = new WaitPayIntergralOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", param);
        bundle.putBoolean("isDealer", isDealer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        token = SPUtils.getString(getContext(), "STORE_TOKEN", "");
        Bundle arguments = getArguments();
        isDealer = arguments.getBoolean("isDealer");
        param = (IntergralOrderPageParam.ParamBean)arguments.getSerializable("param");
        // The adapter starts empty, and the first successful response fills it through setNewData.
        orderListRvAdapter = new IntergralOrderListRvAdapter(null);
        rvAllOrder.setAdapter(orderListRvAdapter);
        // Registering with the RecyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls to the end of the list.
        orderListRvAdapter.setOnLoadMoreListener(this, rvAllOrder);
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntergralOrderListBean.DataBean.ItemsBean itemsBean = (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                // A null item is skipped, so the detail page is never opened without an order id.
                if (itemsBean != null) {
                    String orderId = itemsBean.getOrderId();
                    //跳转到订单详情页，还要传递该订单的id，这样才能获取到该订单详情的数据
                    startActivity(new Intent(getContext(), IntergralOrderDetailActivity.class).putExtra("orderId", orderId));
                }
            }
        });
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {//adapter就是orderListRvAdapter
                // Taps that isFastClick flags are dropped, so a quick double tap does not copy the
                // text twice or open the dialer twice.
                if (!BtnFastClickUtils.isFastClick()) {
                    IntergralOrderListBean.DataBean.ItemsBean itemsBean = (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                    if (itemsBean == null) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.iv_copy_order_code:
                            ClipboardUtils.copyText(itemsBean.getOrderId());
                            ToastUtils.showLong("复制成功");
                            break;
                        case R.id.tv_receiver_phone:
                            callPhone(itemsBean.getReceivePhone());
                            break;
                        case R.id.iv_copy_address:
                            // The receiver, phone and address are joined with single spaces into
                            // one clipboard string.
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
        orderParam = new IntergralOrderPageParam();
        orderParam.setPageIndex(pageIndex);
        orderParam.setPageSize(pageSize);
        // Type 0 is set again in getAllOrder before every request.
        param.setType(0);
        String id_acc = SPUtils.getString(getContext(), "ACC_ID", "");
        // The account id comes from saved preferences and is an empty string when nothing is
        // saved.
        param.setPttAccountId(id_acc);
        orderParam.setParam(param);
        getAllOrder();
    }

    //拨打电话
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page index and flag are updated before the request, so both the body and dealData
        // see the new page; loadMoreFailed undoes the increment.
        pageIndex = pageIndex + 1;
        orderParam.setPageIndex(pageIndex);
        isLoadMore = true;
        getAllOrder();
    }

    private void getAllOrder() {
        String url;
        if (isDealer) {
            url = "https://orders.example:8040/api/Order/IntegralExchangeOrderPage";
        } else {
            url = "https://orders.example:8040/api/Order/IntegralExchangeOrderPageLook";
        }
        // This is applied on every call, so each page request carries type 0 even if the shared
        // filter object was changed.
        orderParam.getParam().setType(0);
        String s = new Gson().toJson(orderParam);
        // Tagging the request with this fragment is what lets onDestroy cancel it.
        OkGo.<String>post(url).tag(this).headers("Authorization", token).upJson(s)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the status is not successful, or the body parses to null, nothing
                        // further is called on the adapter.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取全部积分订单列表:" + response.body());
                            IntergralOrderListBean intergralOrderListBean = new Gson().fromJson(response.body(), IntergralOrderListBean.class);
                            if (intergralOrderListBean != null) {
                                // Code 0 is treated as success; any other code shows the server's
                                // message in a toast and is handled as a failure.
                                if (intergralOrderListBean.getCode() == 0) {
                                    IntergralOrderListBean.DataBean data = intergralOrderListBean.getData();
                                    if (data != null) {
                                        List<IntergralOrderListBean.DataBean.ItemsBean> items = data.getItems(); //解析后返回的数据集合
                                        dealData(items);
                                    } else {
                                        loadMoreFailed();
                                    }
                                } else {
                                    ToastUtils.showLong(intergralOrderListBean.getMessage());
                                    loadMoreFailed();
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取全部订单列表onError:" + response.body());
                        loadMoreFailed();
                    }
                });
    }

    /**
     * Only a load-more request is rolled back. For example, if page 3 fails, pageIndex returns to
     * 2, and the next scroll raises it to 3 and fetches that page again. A failed first load
     * changes nothing.
     */
    private void loadMoreFailed() {
        if (isLoadMore) {
            pageIndex--;
            orderListRvAdapter.loadMoreFail();
        }
    }
    private void dealData(List<IntergralOrderListBean.DataBean.ItemsBean> list) {
        if (isLoadMore) {
            if (list != null) {
                orderListRvAdapter.addData(list);
            }
            //加载更多数据时的请求结果调用以下相应方法,分别显示情况 。
            int size = list == null ? 0 : list.size(); //返回的数据集合的长度
            // With pageSize 10, a page of 7 items, or a null list counted as 0, ends paging;
            // exactly 10 items leaves room for another page.
            if (size < pageSize) { //小于预设的pageSize，这是加载到最后一页，没有数据了
                orderListRvAdapter.loadMoreEnd(false);
            } else {//说明此次请求加载的数据集合还是满页的，说明有可能还有下页数据，可以继续调用：
                orderListRvAdapter.loadMoreComplete();
            }
        } else {
            //下拉刷新或第一次加载 回调设置数据
            if (list != null && list.size() > 0) {
                orderListRvAdapter.setNewData(list);
                // A first page of, say, 4 items turns load-more off because no second page can
                // follow; 10 items keeps it on.
                if (list.size() < pageSize) {
                    orderListRvAdapter.setEnableLoadMore(false);
                } else {
                    orderListRvAdapter.setEnableLoadMore(true);
                }
            } else { //列表无数据，显示“暂无数据”
                // An empty or null first page hides the list and shows the no-data text in its
                // place.
                rvAllOrder.setVisibility(View.GONE);
                tvNoDataOrder.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment, so no callback runs against views that
        // are already destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

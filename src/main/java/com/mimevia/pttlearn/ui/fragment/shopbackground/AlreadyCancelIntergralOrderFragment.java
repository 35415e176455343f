/*
 * Shows a paged list of IntergralOrderListBean items of type 4, ten per page; isDealer selects the
 * endpoint, while the request body has the same shape either way. initData takes the ParamBean
 * from the arguments, stamps type 4 and the stored account id on it, and starts the first load.
 * onLoadMoreRequested and a "refreshOrder" EventBus string rerun getAllOrder, sharing pageIndex
 * and isLoadMore. dealData accepts null or empty lists and maps them to an empty state or an end
 * of paging. Requests are tagged so onDestroy can cancel them.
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

public class AlreadyCancelIntergralOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvAllOrder;
    private TextView tvNoDataOrder;
    private int pageIndex;
    private int pageSize;
    /**
     * A single request object serves both endpoints and is reused across pages; only pageIndex
     * changes between calls.
     */
    private IntergralOrderPageParam orderParam;
    private IntergralOrderListRvAdapter orderListRvAdapter;
    private boolean isLoadMore;
    private boolean isDealer;
    /**
     * Read from the TOKEN preference, or an empty string if absent, and sent in a header named
     * "token".
     */
    private String token;
    /**
     * Comes from the arguments and is wrapped by orderParam, so changes made through
     * orderParam.getParam() alter this same bean.
     */
    private IntergralOrderPageParam.ParamBean param;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_already_cancel_intergral_order, container, false);
        rvAllOrder = v.findViewById(R.id.rv_all_order);
        tvNoDataOrder = v.findViewById(R.id.tv_no_data_order);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        EventBus.getDefault().register(this);
        return v;
    }

    public static AlreadyCancelIntergralOrderFragment newInstance(IntergralOrderPageParam.ParamBean param, boolean isDealer) {
        AlreadyCancelIntergralOrderFragment fragment = new AlreadyCancelIntergralOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("param", param);
        args.putBoolean("isDealer", isDealer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // These reads expect the bundle built by newInstance; without arguments getArguments
        // returns null.
        isDealer = bundle.getBoolean("isDealer");
        param = (IntergralOrderPageParam.ParamBean) bundle.getSerializable("param");
        token = SPUtils.getString(getContext(), "TOKEN", "");
        // The adapter starts empty and is filled by dealData.
        orderListRvAdapter = new IntergralOrderListRvAdapter(null);
        rvAllOrder.setAdapter(orderListRvAdapter);
        orderListRvAdapter.setOnLoadMoreListener(this, rvAllOrder);
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntergralOrderListBean.DataBean.ItemsBean item = (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                if (item != null) {
                    String orderId = item.getOrderId();
                    // Only the order id is passed to the detail screen.
                    startActivity(new Intent(getContext(), IntergralOrderDetailActivity.class).putExtra("orderId", orderId));
                }
            }
        });
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores rapid repeated taps on the row's child views.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                IntergralOrderListBean.DataBean.ItemsBean item = (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                if (item != null) {
                    // Only three child ids are handled; others do nothing.
                    switch (view.getId()) {
                        case R.id.iv_copy_order_code:
                            ClipboardUtils.copyText(item.getOrderId());
                            ToastUtils.showLong("复制成功");
                            break;
                        case R.id.tv_receiver_phone:
                            callPhone(item.getReceivePhone());
                            break;
                        case R.id.iv_copy_address:
                            ClipboardUtils.copyText(item.getReceiver() + " " + item.getReceivePhone() + " " + item.getReceiveAddress());
                            ToastUtils.showLong("复制成功");
                            break;
                    }
                }
            }
        });
        // Every first load starts at page 1 with 10 rows per page, and pageSize is the short-page
        // threshold in dealData.
        isLoadMore = false;
        pageIndex = 1;
        pageSize = 10;
        orderParam = new IntergralOrderPageParam();
        orderParam.setPageIndex(pageIndex);
        orderParam.setPageSize(pageSize);
        // Overwrites whatever type the caller set on the bean.
        param.setType(4);
        // Account id from preferences, or an empty string when missing, is attached to the filter.
        String accID = SPUtils.getString(getContext(), "ACC_ID", "");
        param.setPttAccountId(accID);
        orderParam.setParam(param);
        getAllOrder();
    }

    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }


    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request and stepped back by the failure paths, so a retry asks for
        // the same page again.
        pageIndex += 1;
        orderParam.setPageIndex(pageIndex);
        isLoadMore = true;
        getAllOrder();
    }

    /**
     * Serializes the shared paging object and posts it; type is reset to 4 first so every page
     * uses the same filter.
     */
    private void getAllOrder() {
        String url;
        String json;
        if (isDealer) {
            url = "https://api.example:8040/api/Order/IntegralExchangeOrderPage";
        } else {
            url = "https://api.example:8040/api/Order/IntegralExchangeOrderPageLook";
        }
        orderParam.getParam().setType(4);
        json = new Gson().toJson(orderParam);
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String result = response.body();
                            LogUtils.d("获取已取消积分订单列表:" + result);
                            IntergralOrderListBean bean = new Gson().fromJson(result, IntergralOrderListBean.class);
                            if (bean != null) {
                                int code = bean.getCode();
                                if (code == 0) {
                                    IntergralOrderListBean.DataBean data = bean.getData();
                                    if (data != null) {
                                        List<IntergralOrderListBean.DataBean.ItemsBean> list = data.getItems();
                                        // The list is passed even when null or empty, and dealData
                                        // decides what that means. A null data block leaves the
                                        // screen unchanged.
                                        dealData(list);
                                    }
                                } else {
                                    ToastUtils.showLong(bean.getMessage());
                                    // A rejected append restores the previous page number and
                                    // shows the adapter's retry footer.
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
                        // A failed first load changes nothing on screen; only appends are rolled
                        // back.
                        if (isLoadMore) {
                            pageIndex--;
                            orderListRvAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Append path: rows are added when present, and paging ends on null or a short page. For
     * example, 3 rows end it, while 10 keep it open. First-load path: a non-empty list replaces
     * the rows, and an empty or null one shows the no-data text. In that case the old rows stay in
     * the adapter but the list is hidden.
     */
    private void dealData(List<IntergralOrderListBean.DataBean.ItemsBean> list) {
        if (isLoadMore) {
            if (list != null) {
                orderListRvAdapter.addData(list);
            }
            if (list == null || list.size() < pageSize) {
                orderListRvAdapter.loadMoreEnd(false);
            } else {
                orderListRvAdapter.loadMoreComplete();
            }
        } else {
            if (list != null && list.size() > 0) {
                rvAllOrder.setVisibility(View.VISIBLE);
                tvNoDataOrder.setVisibility(View.GONE);
                orderListRvAdapter.setNewData(list);
                // A short first page disables load-more so no second page is requested.
                if (list.size() < pageSize) {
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
     * Runs on the main thread for every String on the default bus; only "refreshOrder" reloads
     * from page 1.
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
        // Drops in-flight requests before the EventBus registration is removed.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

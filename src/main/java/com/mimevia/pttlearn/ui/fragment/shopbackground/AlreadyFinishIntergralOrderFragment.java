/*
 * Shows one list of integral exchange orders, fetched page by page from the server into a
 * RecyclerView, with a no-data text when the first page is empty. initData reads the arguments,
 * the saved token and the account id, builds one request object at page 1 with size 10, and calls
 * getAllOrder; onLoadMoreRequested and a "refreshOrder" EventBus event reuse that same object with
 * a changed page index. Each response goes through dealData, which replaces or appends rows
 * depending on the isLoadMore flag set before the request. Tapping a row opens the order detail
 * screen, and row buttons copy text or open the dialer.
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

/**
 * 已完成的积分商品订单列表
 */
public class AlreadyFinishIntergralOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    private RecyclerView rvAllOrder;
    private TextView tvNoDataOrder;

    /**
     * Read once in initData and sent as the "token" header on every list request.
     */
    private String token;
    /**
     * Page asked for by the current request, starting at 1; load-more raises it before requesting,
     * and a failed load-more lowers it again so the same page is requested on the next try.
     */
    private int pageIndex;
    /**
     * Rows per page, set to 10 in initData; a page with fewer rows than this is taken as the last
     * one.
     */
    private int pageSize;

    /**
     * Set before each request and read in the callbacks: true appends the result and handles
     * load-more failure, false replaces the list.
     */
    private boolean isLoadMore;
    /**
     * One request body reused by every call; only its page index changes between calls.
     */
    private IntergralOrderPageParam orderParam;
    private IntergralOrderListRvAdapter orderListRvAdapter;
    private IntergralOrderPageParam.ParamBean param;
    /**
     * Chooses which of the two list endpoints getAllOrder posts to.
     */
    private boolean isDealer;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already_finish_intergral_order, container, false);
        rvAllOrder = view.findViewById(R.id.rv_all_order);
        tvNoDataOrder = view.findViewById(R.id.tv_no_data_order);

        rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // Registered here so onEvent receives refresh strings; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        return view;
    }

    /**
     * initData reads both of these arguments back, so the fragment should be built through this
     * method.
     */
    public static AlreadyFinishIntergralOrderFragment newInstance(IntergralOrderPageParam.ParamBean param, boolean isDealer) {
        AlreadyFinishIntergralOrderFragment fragment = new AlreadyFinishIntergralOrderFragment();
        Bundle args = new Bundle();
        args.putSerializable("param", param);
        args.putBoolean("isDealer", isDealer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        isDealer = arguments.getBoolean("isDealer");
        param = (IntergralOrderPageParam.ParamBean) arguments.getSerializable("param");
        // Falls back to an empty string when no token is saved, and that value is still sent.
        token = SPUtils.getString(getContext(), "TOKEN", "");
        //初始化适配器
        orderListRvAdapter = new IntergralOrderListRvAdapter(null);
        // The adapter starts with no rows; dealData fills it with setNewData on a first or
        // refreshed page and addData on later pages.
        rvAllOrder.setAdapter(orderListRvAdapter);
        //加载更多
        orderListRvAdapter.setOnLoadMoreListener(this, rvAllOrder);
        //点击事件
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntergralOrderListBean.DataBean.ItemsBean itemsBean = (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                // A null item opens nothing.
                if (itemsBean != null) {
                    String orderId = itemsBean.getOrderId();
                    startActivity(new Intent(getContext(), IntergralOrderDetailActivity.class).putExtra("orderId", orderId));
                }
            }
        });

        //子控件的点击事件
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Returns early when BtnFastClickUtils reports a fast click, so that tap copies or
                // dials nothing.
                if (BtnFastClickUtils.isFastClick()) {//快速点击处理
                    return;
                }
                IntergralOrderListBean.DataBean.ItemsBean itemsBean = (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean != null) {
                    // Child views with any other id get no action.
                    switch (view.getId()) {//复制
                        case R.id.iv_copy_order_code://复制订单编号
                            ClipboardUtils.copyText(itemsBean.getOrderId());
                            ToastUtils.showLong("复制成功");
                            break;
                        case R.id.iv_copy_address://复制地址
                            // Receiver, phone and address are joined by single spaces, e.g. "A",
                            // "123" and "Road 1" become "A 123 Road 1".
                            ClipboardUtils.copyText(itemsBean.getReceiver() + " " + itemsBean.getReceivePhone() + " " + itemsBean.getReceiveAddress());
                            ToastUtils.showLong("复制成功");
                            break;
                        case R.id.tv_receiver_phone://拨打电话
                            callPhone(itemsBean.getReceivePhone());
                            break;
                    }
                }
            }
        });
        //参数
        isLoadMore = false;
        // The first load asks for page 1 with isLoadMore false, so its rows replace the list.
        pageIndex = 1;
        pageSize = 10;//设置条数
        orderParam = new IntergralOrderPageParam();
        orderParam.setPageIndex(pageIndex);
        orderParam.setPageSize(pageSize);
        // The filter from the arguments gets type 3 and the saved account id before it is wrapped
        // into the request body.
        param.setType(3);
        String accId = SPUtils.getString(getContext(), "ACC_ID", "");
        param.setPttAccountId(accId);
        orderParam.setParam(param);
        //请求列表
        getAllOrder();
    }
    /**
     * 拨打电话
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, and both failure paths in getAllOrder undo it.
        pageIndex ++;
        orderParam.setPageIndex(pageIndex);
        isLoadMore = true;
        getAllOrder();
    }
    /**
     * 已完成的积分订单
     */
    private void getAllOrder() {
        String url = "";
        // Dealer users post to one list endpoint and others to a second one; body and header are
        // the same for both.
        if (isDealer) {
            url = "https://api.example:8040/api/Order/IntegralExchangeOrderPage";
        } else {
            url = "https://api.example:8040/api/Order/IntegralExchangeOrderPageLook";
        }
        // Type is set to 3 again before every serialization, so each request body carries that
        // value.
        orderParam.getParam().setType(3);
        // Serializes the page index, page size and nested filter as the JSON body.
        String param = new Gson().toJson(orderParam);
        // Tagged with this fragment so onDestroy can cancel any call still pending.
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .upJson(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取已完成积分订单列表:" + response.body());
                            IntergralOrderListBean orderListBean = new Gson().fromJson(response.body(), IntergralOrderListBean.class);
                            if (orderListBean != null) {
                                // Code 0 counts as success; any other code shows the server
                                // message and, during load-more, rolls the page back and marks the
                                // load failed so the adapter offers a retry.
                                if (orderListBean.getCode() == 0) {//请求成功
                                    IntergralOrderListBean.DataBean data = orderListBean.getData();
                                    if (data != null) {
                                        List<IntergralOrderListBean.DataBean.ItemsBean> items = data.getItems();
                                        dealData(items);
                                    }
                                } else {
                                    ToastUtils.showLong(orderListBean.getMessage());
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
                        // On a request error a first load leaves the list as it was, while a
                        // load-more rolls back the page and marks the load failed.
                        if (isLoadMore) {
                            pageIndex--;
                            orderListRvAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 处理获取的数据
     */
    private void dealData(List<IntergralOrderListBean.DataBean.ItemsBean> list) {
        //判断是否加载更多
        if (isLoadMore) {//加载更多
            // Appends the new rows, then ends load-more when fewer than pageSize arrived: with
            // pageSize 10, 4 rows end it and 10 rows leave it open for the next page.
            if (list != null) {
                orderListRvAdapter.addData(list);
            }
            if (list == null || list.size() < pageSize) {
                orderListRvAdapter.loadMoreEnd(false);
            } else {
                orderListRvAdapter.loadMoreComplete();
            }
        } else {//非加载更多
            // A non-empty first or refreshed page shows the list and replaces its rows; load-more
            // stays on only for a full page, e.g. 10 rows enable it and 7 disable it.
            if (list != null && list.size() > 0) {
                rvAllOrder.setVisibility(View.VISIBLE);
                tvNoDataOrder.setVisibility(View.GONE);
                orderListRvAdapter.setNewData(list);
                if (list.size() < pageSize) {
                    orderListRvAdapter.setEnableLoadMore(false);
                } else {
                    orderListRvAdapter.setEnableLoadMore(true);
                }
            } else {
                // A null or empty first page hides the list and shows the no-data text.
                rvAllOrder.setVisibility(View.GONE);
                tvNoDataOrder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        // Null or empty strings are ignored, and any string other than "refreshOrder" matches no
        // case.
        if (TextUtils.isEmpty(event)) return;
        switch (event) {
            case "refreshOrder"://刷新订单
                //请求列表
                isLoadMore = false;
                // Back to page 1 with isLoadMore false, so dealData replaces the rows instead of
                // appending them.
                pageIndex = 1;
                orderParam.setPageIndex(pageIndex);
                getAllOrder();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this fragment; the unregister stops event delivery after
        // destruction.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Shows a paged list of points-exchange orders for the account stored under "ACC_ID", always
 * queried with filter type 1. initData builds the request parameter and fetches page 1.
 * onLoadMoreRequested moves to the next page with isLoadMore set, and dealData then either
 * replaces the list (first page) or appends to it (later pages). A "refreshOrder" string posted on
 * EventBus resets to page 1 and fetches again. The fields isLoadMore and pageIndex are shared by
 * all of these callbacks, and pageIndex is stepped back when a load-more request fails.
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
 * 待审核的积分订单
 */
public class WaitCheckIntergralOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * These two views alternate: the list is shown when the first page has rows, and the
     * empty-state text is shown when it has none.
     */
    private RecyclerView rvAllOrder;
    private TextView tvNoDataOrder;

    /**
     * Created with no data in initData and filled only through dealData.
     */
    private IntergralOrderListRvAdapter orderListRvAdapter;
    //积分订单分页查询的请求参数类
    private IntergralOrderPageParam orderParam;
    //是否上拉加载的示例
    private boolean isLoadMore;
    //请求积分订单分页查询的起始页码
    private int pageIndex;
    //每一页的请求条目个数
    private int pageSize;
    //令牌
    private String token;

    //获取布局id
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_check_intergral_order, container,
                false);
        rvAllOrder = view.findViewById(R.id.rv_all_order);
        tvNoDataOrder = view.findViewById(R.id.tv_no_data_order);
        //设置布局管理器
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // Pairs with the unregister in onDestroy so that onEvent stops receiving events once the
        // fragment is gone.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Takes no arguments because the account filter is read from stored preferences in initData.
     */
    public static WaitCheckIntergralOrderFragment newInstance() {
        return new WaitCheckIntergralOrderFragment();
    }

    //数据初始化
    @Override
    protected void initData() {
        //获取令牌
        token = SPUtils.getString(getContext(), "STORE_TOKEN", "");
        //设置适配器
        orderListRvAdapter = new IntergralOrderListRvAdapter(null);
        rvAllOrder.setAdapter(orderListRvAdapter);
        //开启上拉加载的监听
        orderListRvAdapter.setOnLoadMoreListener(this, rvAllOrder);
        //设置条目的点击事件监听
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter's current data, and a null item is ignored.
                IntergralOrderListBean.DataBean.ItemsBean itemsBean = (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean != null) {
                    String orderId = itemsBean.getOrderId();
                    //跳转到订单详情页
                    startActivity(new Intent(getContext(), IntergralOrderDetailActivity.class).putExtra("orderId", orderId));
                }
            }
        });
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps inside the utility's fast-click window are dropped, so a double
                // tap cannot open the dialer twice or copy twice.
                if (!BtnFastClickUtils.isFastClick()) {
                    IntergralOrderListBean.DataBean.ItemsBean itemsBean =
                            (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                    if (itemsBean != null) {
                        switch (view.getId()) {
                            case R.id.iv_copy_address:
                                //复制收货信息:联系人 电话 地址
                                ClipboardUtils.copyText(itemsBean.getReceiver() + " " + itemsBean.getReceivePhone() + " " + itemsBean.getReceiveAddress());
                                ToastUtils.showLong("复制成功");
                                break;
                            case R.id.iv_copy_order_code:
                                //复制订单号
                                ClipboardUtils.copyText(itemsBean.getOrderId());
                                ToastUtils.showLong("复制成功");
                                break;
                            case R.id.tv_receiver_phone:
                                //拨打收货人的电话
                                callPhone(itemsBean.getReceivePhone());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
        //设置相关的参数
        isLoadMore = false;
        // Pages are 1-based, and each request asks for pageSize rows; dealData uses the same size
        // to decide whether more pages exist.
        pageIndex = 1;
        pageSize = 10;
        //实例化请求参数
        orderParam = new IntergralOrderPageParam();
        orderParam.setPageIndex(pageIndex);
        orderParam.setPageSize(pageSize);
        IntergralOrderPageParam.ParamBean paramBean = new IntergralOrderPageParam.ParamBean();
        // getAllOrder sets type 1 again before every request, so this value is also reapplied on
        // later pages.
        paramBean.setType(1);
        //要查看的账号的ACC_ID
        paramBean.setPttAccountId(SPUtils.getString(getContext(), "ACC_ID", ""));
        orderParam.setParam(paramBean);
        //获取全部积分订单
        getAllOrder();
    }

    //拨号
    public void callPhone(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to start
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    //上拉加载的回调
    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page, for example from 1 to 2. If the request fails, pageIndex is
        // stepped back so the same page is asked for again.
        pageIndex = ++pageIndex;
        orderParam.setPageIndex(pageIndex);
        //表示是上拉加载更多
        isLoadMore = true;
        //请求积分商城全部订单
        getAllOrder();
    }

    //请求获取全部订单
    private void getAllOrder() {
        //查询哪个状态下的订单
        orderParam.getParam().setType(1);
        //获取数据
        String json = new Gson().toJson(orderParam);
        // 1:网络请求
        OkGo.<String>post("https://shop.example:8040/api/Order/IntegralExchangeOrderPageLook")
                .tag(this)
                .headers("Authorization", token)
                .upJson(json)
                .execute(new StringCallback() {
                    // Handles a parsed reply. A response that is not successful, or that parses to
                    // null, is ignored and leaves the list and pageIndex unchanged.
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取全部积分订单列表:" + response.body());
                            //获取返回值
                            IntergralOrderListBean intergralOrderListBean = new Gson().fromJson(response.body(), IntergralOrderListBean.class);
                            if (intergralOrderListBean != null) {
                                // Code 0 means the page was returned. Any other code shows the
                                // server message instead.
                                if (intergralOrderListBean.getCode() == 0) {
                                    //数据
                                    IntergralOrderListBean.DataBean data = intergralOrderListBean.getData();
                                    if (data != null) {
                                        List<IntergralOrderListBean.DataBean.ItemsBean> items = data.getItems();
                                        // When data is null, nothing is passed on and the adapter
                                        // is not told the load finished.
                                        dealData(items);
                                    }
                                } else {
                                    //提示错误信息
                                    ToastUtils.showLong(intergralOrderListBean.getMessage());
                                    // Rolls back a failed page. For example, if the page-3 request
                                    // fails, pageIndex goes back to 2, so the next pull-up asks
                                    // for page 3 again. loadMoreFail lets the footer be retried.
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
                        // Runs on a network or parse failure. It uses the same rollback as the
                        // error-code branch, but shows no toast.
                        super.onError(response);
                        LogUtils.d("获取全部订单列表onError:" + response.body());
                        if (isLoadMore) {
                            pageIndex--;
                            orderListRvAdapter.loadMoreFail();
                        }
                    }
                });
    }

    //处理获取到的数据
    private void dealData(List<IntergralOrderListBean.DataBean.ItemsBean> list) {
        // Chooses between appending and replacing based on the isLoadMore flag set by the caller
        // before the request.
        if (isLoadMore) {//上拉加载
            // 2:上拉加载更多
            if (list != null) {
                orderListRvAdapter.addData(list);
            }
            // A short or missing page marks the end of the data. For example, with pageSize 10, a
            // reply of 7 rows calls loadMoreEnd, while 10 rows allow another pull-up.
            if (list == null || list.size() < pageSize) {
                // 3:数量不足规定数量的一页,显示没有更多数据了
                orderListRvAdapter.loadMoreEnd(false);
            } else {
                // 4:数量有一页,表明还有数据要加载
                orderListRvAdapter.loadMoreComplete();
            }
        } else {
            //判空处理
            if (list != null && list.size() > 0) {
                //首次进入页面或刷新后的数据显示
                rvAllOrder.setVisibility(View.VISIBLE);
                // Shows the list again in case an earlier empty reply had hidden it.
                tvNoDataOrder.setVisibility(View.GONE);
                // Replaces all rows, which is what a refresh back to page 1 needs.
                orderListRvAdapter.setNewData(list);
                // A first page that is already short, for example 4 of 10 rows, turns load-more
                // off so no empty second request is made.
                if (list.size() < pageSize) {
                    orderListRvAdapter.setEnableLoadMore(false);
                } else {
                    orderListRvAdapter.setEnableLoadMore(true);
                }
            } else {
                //显示无数据
                rvAllOrder.setVisibility(View.GONE);
                // An empty first page hides the list and shows the no-data text. On this path the
                // adapter's previous rows are kept.
                tvNoDataOrder.setVisibility(View.VISIBLE);
            }
        }
    }

    //收到刷新订单的事件后重新加载数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        // Only the exact string "refreshOrder" triggers a reload; other String events are ignored.
        if (!TextUtils.isEmpty(msg) && "refreshOrder".equals(msg)) {
            // Clearing isLoadMore makes dealData replace the list instead of appending to it.
            isLoadMore = false;
            pageIndex = 1;
            orderParam.setPageIndex(pageIndex);
            getAllOrder();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests sent with tag(this), so their callbacks do not touch views after the
        // fragment is destroyed.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

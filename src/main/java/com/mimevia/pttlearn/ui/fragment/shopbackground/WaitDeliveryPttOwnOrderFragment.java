/*
 * Shows a paged list of own-shop orders with filter type 1, using a filter object and an isDealer
 * flag passed in through newInstance. initData reads both from the arguments, sets type 1 and
 * fetches page 1. isDealer chooses which of two endpoints getAllOrder posts to.
 * onLoadMoreRequested advances pageIndex with isLoadMore set, and dealData appends the rows or
 * replaces the list. Failures on a load-more request go through loadMoreFailed, which steps
 * pageIndex back.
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
import com.mimevia.pttlearn.bean.PttOwnOrder;
import com.mimevia.pttlearn.bean.PttOwnOrderParamFilter;
import com.mimevia.pttlearn.ui.activity.shopbackground.PttOwnOrderDetailActivity;
import com.mimevia.pttlearn.ui.adapter.PttOwnOrderListRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 待发货的自营订单
 */
public class WaitDeliveryPttOwnOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The list and empty-state text are toggled by dealData based on what the first page returns.
     */
    private RecyclerView rvAllOrder;
    private TextView tvNoDataOrder;

    //自营订单列表的Adapter
    private PttOwnOrderListRvAdapter orderListRvAdapter;
    //获取自营订单的请求参数类
    private PttOwnOrderParamFilter orderParam;
    //是否上拉加载的示例
    private boolean isLoadMore;
    //请求分页查询的起始页码
    private int pageIndex;
    //每一页的请求条目个数
    private int pageSize;

    /**
     * Read from the "STORE_TOKEN" preference and sent as-is in the Authorization header; it is
     * empty when nothing is stored.
     */
    private String token;
    //为true时请求OwnShopOrderPage接口，否则请求OwnShopOrderPageLook接口
    private boolean isDealer;

    //获取布局id
    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_deliver_ptt_own_order, container,
        false);
        rvAllOrder = view.findViewById(R.id.rv_all_order);
        tvNoDataOrder = view.findViewById(R.id.tv_no_data_order);
        //设置布局管理器
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /**
     * The keys "param" and "isDealer" must match the ones read in initData. The ParamBean must be
     * Serializable to go into the Bundle.
     */
    public static WaitDeliveryPttOwnOrderFragment newInstance(PttOwnOrderParamFilter.ParamBean paramBean, boolean isDealer) {
        WaitDeliveryPttOwnOrderFragment fragment = new WaitDeliveryPttOwnOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", paramBean);
        bundle.putBoolean("isDealer", isDealer);
        fragment.setArguments(bundle);
        return fragment;
    }

    //数据初始化
    @Override
    protected void initData() {
        //得到请求参数
        Bundle arguments = getArguments();
        // Relies on the arguments set by newInstance; a fragment created any other way has no
        // arguments to read here.
        PttOwnOrderParamFilter.ParamBean paramBean = (PttOwnOrderParamFilter.ParamBean) arguments.getSerializable("param");
        // A missing flag reads as false, which selects the Look endpoint.
        isDealer = arguments.getBoolean("isDealer");

        //获取令牌
        token = SPUtils.getString(getContext(), "STORE_TOKEN", "");
        //设置适配器
        orderListRvAdapter = new PttOwnOrderListRvAdapter(null);
        rvAllOrder.setAdapter(orderListRvAdapter);
        //开启上拉加载的监听
        orderListRvAdapter.setOnLoadMoreListener(this, rvAllOrder);
        //设置条目的点击事件监听
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Null items are skipped, so a stale position does nothing.
                PttOwnOrder.DataBean.ItemsBean itemsBean = (PttOwnOrder.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean != null) {
                    String orderId = itemsBean.getOrderId();
                    //跳转到自营订单详情页
                    startActivity(new Intent(getContext(), PttOwnOrderDetailActivity.class).putExtra("orderId", orderId));
                }
            }
        });
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps inside the fast-click window are ignored, so one burst of taps acts only
                // once.
                if (!BtnFastClickUtils.isFastClick()) {
                    PttOwnOrder.DataBean.ItemsBean dataBean = (PttOwnOrder.DataBean.ItemsBean) adapter.getItem(position);
                    if (dataBean != null) {
                        switch (view.getId()) {
                            case R.id.iv_copy_address:
                                //复制收货信息:联系人 电话 地址
                                ClipboardUtils.copyText(dataBean.getReceiver() + " " + dataBean.getReceivePhone() + " " + dataBean.getReceiveAddress());
                                ToastUtils.showLong("复制成功");
                                break;
                            case R.id.iv_copy_order_code:
                                //复制订单号
                                ClipboardUtils.copyText(dataBean.getOrderId());
                                ToastUtils.showLong("复制成功");
                                break;
                            case R.id.tv_receiver_phone:
                                //拨打收货人的电话
                                callPhone(dataBean.getReceivePhone());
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
        // Pages start at 1 with 10 rows each; dealData compares reply sizes against this same
        // pageSize.
        pageIndex = 1;
        pageSize = 10;
        //实例化请求参数
        orderParam = new PttOwnOrderParamFilter();
        orderParam.setPageIndex(pageIndex);
        orderParam.setPageSize(pageSize);
        //待发货:type = 1
        paramBean.setType(1);
        orderParam.setParam(paramBean);
        //获取自营的待发货订单
        getAllOrder();
    }

    //拨号
    public void callPhone(String phoneNumber) {
        // ACTION_DIAL pre-fills the dialer and does not start the call itself.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    //上拉加载的回调
    @Override
    public void onLoadMoreRequested() {
        // Increments the page, for example from 2 to 3. loadMoreFailed undoes this if the request
        // fails.
        pageIndex = ++pageIndex;
        orderParam.setPageIndex(pageIndex);
        //表示是上拉加载更多
        isLoadMore = true;
        //请求自营订单
        getAllOrder();
    }

    //请求获取全部订单
    private void getAllOrder() {
        String url;
        // isDealer picks the endpoint: OwnShopOrderPage when true, OwnShopOrderPageLook otherwise.
        // The body is the same for both.
        if(isDealer){
            url = "https://seller.example:8555/seller/AccountMobile/OwnShopOrderPage";
        }else{
            url = "https://seller.example:8555/seller/AccountMobile/OwnShopOrderPageLook";
        }
        //查询待发货订单
        orderParam.getParam().setType(1);
        //获取数据
        String json = new Gson().toJson(orderParam);
        // Logs the exact JSON body, including the page index and the filter fields.
        LogUtils.d("获取自营订单待发货的请求参数:" + json);
        // 1:网络请求
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization", token)
                .upJson(json)
                .execute(new StringCallback() {
                    // A response that is not successful, or that parses to null, is ignored
                    // without a rollback.
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取待发货自营订单列表:" + response.body());
                            //获取返回值
                            PttOwnOrder orderDatas = new Gson().fromJson(response.body(), PttOwnOrder.class);
                            if (orderDatas != null) {
                                // Code 0 with data passes the items on. Code 0 without data, or
                                // any other code, counts as a failed load-more.
                                if (orderDatas.getCode() == 0) {
                                    //数据
                                    PttOwnOrder.DataBean data = orderDatas.getData();
                                    if (data != null) {
                                        List<PttOwnOrder.DataBean.ItemsBean> items = data.getItems();
                                        dealData(items);
                                    } else {
                                        // Treats a reply without a data object like an error, so a
                                        // pending pull-up is reset.
                                        loadMoreFailed();
                                    }
                                } else {
                                    //提示错误信息
                                    ToastUtils.showLong(orderDatas.getMessage());
                                    // Shows the server's message and then rolls back the page if
                                    // this was a load-more request.
                                    loadMoreFailed();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取待发货订单列表onError:" + response.body());
                        // Runs on a network or parse failure and only logs; loadMoreFailed decides
                        // whether anything is rolled back.
                        loadMoreFailed();
                    }
                });
    }

    /**
     * Acts only for load-more requests. A failed first-page request leaves pageIndex at 1 and the
     * current list untouched. On load-more it lowers pageIndex by one so the same page is asked
     * for again, and lets the footer be retried.
     */
    private void loadMoreFailed() {
        if (isLoadMore) {
            pageIndex--;
            orderListRvAdapter.loadMoreFail();
        }
    }

    //处理获取到的数据
    private void dealData(List<PttOwnOrder.DataBean.ItemsBean> list) {
        // Appends rows when isLoadMore is set; otherwise it treats the reply as the first page.
        if (isLoadMore) {//上拉加载
            // 2:上拉加载更多
            if (list != null) {
                orderListRvAdapter.addData(list);
            }
            // A page with fewer rows than pageSize, or none at all, ends paging. For example, 3
            // rows with pageSize 10 calls loadMoreEnd.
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
                //首次进入页面的数据显示
                orderListRvAdapter.setNewData(list);
                // A short first page turns load-more off so no second request is made.
                if (list.size() < pageSize) {
                    orderListRvAdapter.setEnableLoadMore(false);
                } else {
                    orderListRvAdapter.setEnableLoadMore(true);
                }
            } else {
                //显示无数据
                rvAllOrder.setVisibility(View.GONE);
                // An empty first page hides the list and shows the no-data text.
                tvNoDataOrder.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops requests tagged with this fragment, so their callbacks cannot update destroyed
        // views.
        OkGo.getInstance().cancelTag(this);
    }


}

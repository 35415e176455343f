/*
 * Shows a paged list of self-run shop orders using the same paging scheme as the all-orders list,
 * but its rows only open the detail screen, copy the address or order id, or dial the receiver.
 * initData picks one of two request objects by isDealer. onLoadMoreRequested advances pageIndex on
 * that object, and getAllOrder sends it to the page endpoint matching the flag, passing the items
 * to dealData, which replaces or appends according to isLoadMore. getAllOrder is reached only from
 * initData and onLoadMoreRequested, as there is no event subscription here.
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
import com.mimevia.pttlearn.bean.PttOwnOrderParam;
import com.mimevia.pttlearn.bean.PttOwnOrderParamFilter;
import com.mimevia.pttlearn.ui.activity.shopbackground.PttOwnOrderDetailActivity;
import com.mimevia.pttlearn.ui.adapter.PttOwnOrderListRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 自营商店订单
 */
public class AllPttOwnOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvAllOrder;
    /**
     * Only one of these two is built, chosen by isDealer, and each later use branches the same
     * way.
     */
    private PttOwnOrderParamFilter orderParamFilter;
    private PttOwnOrderParam orderParam;
    private boolean isDealer;
    /**
     * pageIndex starts at 1 and is stepped back when a load-more fails; pageSize of 10 doubles as
     * the short-page threshold.
     */
    private int pageIndex,pageSize;
    /**
     * Decides in dealData whether a result replaces the list or is appended to it.
     */
    private boolean isLoadMore;
    private String token;
    private PttOwnOrderListRvAdapter orderListRvAdapter;
    private TextView tvNoDataOrder;


    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_ptt_own_order, container, false);
        rvAllOrder = view.findViewById(R.id.rv_all_order);
        tvNoDataOrder = view.findViewById(R.id.tv_no_data_order);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /**
     * The bean is used only when isDealer is false, and it must then be non-null because initData
     * sets its type without a check.
     */
    public static AllPttOwnOrderFragment newInstance(PttOwnOrderParamFilter.ParamBean bean, boolean isDealer){
        AllPttOwnOrderFragment fragment = new AllPttOwnOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param",bean);
        bundle.putBoolean("isDealer",isDealer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        PttOwnOrderParamFilter.ParamBean paramBean =
                (PttOwnOrderParamFilter.ParamBean) arguments.getSerializable("param");
        isDealer = arguments.getBoolean("isDealer");
        token = SPUtils.getString(getContext(), "STORE_TOKEN", "");
        // Unlike the all-orders adapter, this one receives no isDealer flag.
        orderListRvAdapter = new PttOwnOrderListRvAdapter(null);
        rvAllOrder.setAdapter(orderListRvAdapter);
        //设置加载更多监听器
        orderListRvAdapter.setOnLoadMoreListener(this, rvAllOrder);
        //设置item点击事件
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PttOwnOrder.DataBean.ItemsBean item = (PttOwnOrder.DataBean.ItemsBean) adapter.getItem(position);
                if(item != null){
                    String orderId = item.getOrderId();
                    // The detail screen receives only the order id.
                    startActivity(new Intent(getContext(), PttOwnOrderDetailActivity.class)
                            .putExtra("orderId",orderId));
                }
             }
        });
        //添加item控件点击事件
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child taps run only when BtnFastClickUtils.isFastClick returns false.
                if (!BtnFastClickUtils.isFastClick()) {
                    PttOwnOrder.DataBean.ItemsBean item = (PttOwnOrder.DataBean.ItemsBean) adapter.getItem(position);
                    if(item != null){
                        switch (view.getId()){
                            //复制收货地址
                            case R.id.iv_copy_address:
                                    // Receiver, phone and address are joined by single spaces into
                                    // one copied string.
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
        // Starting with isLoadMore false makes the first response replace the list.
        isLoadMore = false;
        pageIndex = 1;
        pageSize = 10;
        // This list filters on type rather than state. The dealer path builds its own bean, while
        // the other path reuses the passed bean with its type overwritten to -1.
        if(isDealer){
            orderParam = new PttOwnOrderParam();
            PttOwnOrderParam.ParamBean tempTag = new PttOwnOrderParam.ParamBean();
            tempTag.setType(-1);
            orderParam.setParam(tempTag);
            orderParam.setPageSize(pageSize);
            orderParam.setPageIndex(pageIndex);
        }else{
            orderParamFilter = new PttOwnOrderParamFilter();
            orderParamFilter.setPageIndex(pageIndex);
            orderParamFilter.setPageSize(pageSize);
            paramBean.setType(-1);
            orderParamFilter.setParam(paramBean);
        }
        getAllOrder();
    }


    /**
     * 打电话
     */
    public void callPhone(String phoneNum){
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    public void onLoadMoreRequested() {
        // Type is set to -1 again here because getAllOrder serializes the request object as it
        // stands and does not set the type itself.
        pageIndex ++;
        if(isDealer){
            orderParam.getParam().setType(-1);
            orderParam.setPageIndex(pageIndex);
        }else{
            orderParamFilter.getParam().setType(-1);
            orderParamFilter.setPageIndex(pageIndex);
        }
        isLoadMore = true;
        getAllOrder();
    }

    private void getAllOrder() {
        String paramJson = "";
        String url = "";
        if(isDealer){
            // Serializes whichever request object matches isDealer, so the endpoint and parameter
            // type always change together.
            paramJson = new Gson().toJson(orderParam);
            url = "https://shop.example:8555/seller/AccountMobile/OwnShopOrderPage";
        }else{
            paramJson = new Gson().toJson(orderParamFilter);
            url = "https://shop.example:8555/seller/AccountMobile/OwnShopOrderPageLook";
        }
        LogUtils.d("获取全部自营订单的请求参数:"+paramJson);
        // The request is tagged with this fragment so that onDestroy can cancel it.
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization",token)
                .upJson(paramJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取全部自营订单列表:"+response.body() );
                            PttOwnOrder allOrder = new Gson().fromJson(response.body(), PttOwnOrder.class);
                            if (allOrder != null) {
                                // Code 0 means success. Any other code shows the server message
                                // and leaves the list unchanged. A load-more that fails or is
                                // refused can be retried.
                                if (allOrder.getCode() == 0) {
                                    PttOwnOrder.DataBean data = allOrder.getData();
                                    if(data != null){
                                        List<PttOwnOrder.DataBean.ItemsBean> items = data.getItems();
                                        dealData(items);
                                    }
                                } else {
                                    ToastUtils.showLong(allOrder.getMessage());
                                    // The rollback keeps pageIndex on the last page that loaded;
                                    // for example, a refused page 2 returns it to 1.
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
                        // A network failure is rolled back in the same way only for load-more; a
                        // failed first page leaves the list empty.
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
    private void dealData(List<PttOwnOrder.DataBean.ItemsBean> list) {
        // A null page or one shorter than pageSize ends loading. For example, 4 items call
        // loadMoreEnd(false), while 10 call loadMoreComplete.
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
                // A null or empty first page shows the no-data text and hides the list.
                tvNoDataOrder.setVisibility(View.VISIBLE);
                rvAllOrder.setVisibility(View.GONE);
            }else{
                // 设置数据源
                orderListRvAdapter.setNewData(list);
                // A short first page disables load-more because no further page can exist.
                if(list.size() < pageSize){
                    orderListRvAdapter.setEnableLoadMore(false);
                }else{
                    orderListRvAdapter.setEnableLoadMore(true);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any request still running under this fragment's tag, so no callback reaches the
        // destroyed views.
        OkGo.getInstance().cancelTag(this);
    }
}

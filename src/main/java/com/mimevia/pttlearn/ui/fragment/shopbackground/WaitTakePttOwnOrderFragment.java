/*
 * Shows a paged list of orders that are waiting to be received, loaded from one of two endpoints
 * depending on a dealer flag. initData builds a filter (page 1, size 10, type 2) and fetches the
 * first page, and onLoadMoreRequested fetches each later page. Both go through getAllOrder, whose
 * callback hands the items to dealData. pageIndex and isLoadMore are shared by these methods, and
 * a failed request rolls the page back. Tapping a row opens the order detail screen, and tapping a
 * row's controls copies text or opens the dialer. Requests are tagged with the fragment and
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
import com.mimevia.pttlearn.bean.PttOwnOrder;
import com.mimevia.pttlearn.bean.PttOwnOrderParamFilter;
import com.mimevia.pttlearn.ui.activity.shopbackground.PttOwnOrderDetailActivity;
import com.mimevia.pttlearn.ui.adapter.PttOwnOrderListRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class WaitTakePttOwnOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    private RecyclerView rvAllOrder;
    private TextView tvNoDataOrder;
    private PttOwnOrderListRvAdapter orderListRvAdapter;
    /**
     * Set to false only in initData and to true by onLoadMoreRequested, so after the first
     * load-more every later response is appended rather than replacing the list.
     */
    private boolean isLoadMore;
    private PttOwnOrderParamFilter orderParam;
    /**
     * pageIndex is 1-based and is advanced before a load-more request; pageSize (10) also serves
     * as the threshold for detecting the last page.
     */
    private int pageIndex,pageSize;
    private String token;
    /**
     * Chooses which of the two order endpoints getAllOrder posts to.
     */
    private boolean isDealer;//是否经销商

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_take_ptt_own_order, container, false);
        rvAllOrder = (RecyclerView) view.findViewById(R.id.rv_all_order);
        tvNoDataOrder = (TextView) view.findViewById(R.id.tv_no_data_order);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /**
     * 创建fragment并传入筛选参数
     * @return 创建好fragment对象
     */
    public static WaitTakePttOwnOrderFragment newInstance(PttOwnOrderParamFilter.ParamBean param,boolean isDealer){
        WaitTakePttOwnOrderFragment fragment = new WaitTakePttOwnOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param",param);
        bundle.putBoolean("isDealer",isDealer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        PttOwnOrderParamFilter.ParamBean param = (PttOwnOrderParamFilter.ParamBean) arguments.getSerializable("param");
        isDealer = arguments.getBoolean("isDealer");

        // Reads the store token from shared preferences, defaulting to an empty string; it is sent
        // as the Authorization header on every list request.
        token = SPUtils.getString(getContext(), "STORE_TOKEN","");
        // The adapter starts with no data, and the first response fills it through setNewData.
        orderListRvAdapter = new PttOwnOrderListRvAdapter(null);
        rvAllOrder.setAdapter(orderListRvAdapter);
        //给rvAllOrder添加上拉加载更多
        orderListRvAdapter.setOnLoadMoreListener(this,rvAllOrder);
        //设置rvAllOrder item点击事件
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PttOwnOrder.DataBean.ItemsBean itemsBean = (PttOwnOrder.DataBean.ItemsBean) adapter.getItem(position);
                if(itemsBean != null){
                    String orderId = itemsBean.getOrderId();
                    //跳转到订单详情页面
                    startActivity(new Intent(getContext(), PttOwnOrderDetailActivity.class).putExtra("orderId",orderId));
                }
            }
        });
        //设置rvAllOrder item子控件点击事件
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //防重复点击
                if(BtnFastClickUtils.isFastClick()){
                    return;
                }
                PttOwnOrder.DataBean.ItemsBean itemsBean = (PttOwnOrder.DataBean.ItemsBean) adapter.getItem(position);
                if(itemsBean != null){
                    switch (view.getId()){
                        case R.id.iv_copy_order_code://复制订单号
                            ClipboardUtils.copyText(itemsBean.getOrderId());
                            ToastUtils.showLong("复制成功");
                            break;
                        case R.id.iv_copy_address://复制客户地址
                            // Copies receiver, phone and address as one string separated by single
                            // spaces.
                            ClipboardUtils.copyText(itemsBean.getReceiver()+" "+itemsBean.getReceivePhone()+" "+itemsBean.getReceiveAddress());
                            ToastUtils.showLong("复制成功");
                            break;
                        case R.id.tv_receiver_phone://拨打客户电话
                            callPhone(itemsBean.getReceivePhone());
                            break;

                    }
                }
            }
        });

        isLoadMore = false;
        pageIndex = 1;
        pageSize = 10;

        // The first request asks for page 1 with 10 items per page.
        orderParam = new PttOwnOrderParamFilter();
        orderParam.setPageIndex(pageIndex);
        orderParam.setPageSize(pageSize);

        param.setType(2);
        orderParam.setParam(param);
        //获取待收货自营订单列表
        getAllOrder();

    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
     */
    public void callPhone(String phone){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after the first page pageIndex goes from 1 to 2; if that request fails, the
        // callbacks set it back to 1 so the next scroll asks for page 2 again.
        pageIndex++;
        orderParam.setPageIndex(pageIndex);
        isLoadMore = true;
        getAllOrder();
    }

    /**
     * 获取待收货自营订单列表
     */
    private void getAllOrder(){
        String url = "";
        if(isDealer){
            url = "https://shop.api.example:8555/seller/AccountMobile/OwnShopOrderPage";
        }else{
            url = "https://shop.api.example:8555/seller/AccountMobile/OwnShopOrderPageLook";
        }
        // Type is set to 2 again before each serialization, so every page request carries it.
        orderParam.getParam().setType(2);
        // The whole filter, including the current page index and page size, becomes the JSON body.
        String paramJson =  new Gson().toJson(orderParam);
        OkGo.<String>post(url)
                .tag(this)
                .headers("Authorization",token)
                .upJson(paramJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(response.isSuccessful()){
                            LogUtils.d("获取待收货自营订单列表:"+response.body());
                            PttOwnOrder ownOrder = new Gson().fromJson(response.body(), PttOwnOrder.class);
                            if(ownOrder != null){
                                // Only code 0 counts as success; any other code shows the server
                                // message and, during load-more, undoes the page increment and
                                // marks the footer as failed.
                                if(ownOrder.getCode() == 0){
                                    PttOwnOrder.DataBean data = ownOrder.getData();
                                    if(data != null){
                                        List<PttOwnOrder.DataBean.ItemsBean> items = data.getItems();
                                        dealData(items);
                                    }
                                }else{
                                    ToastUtils.showLong(ownOrder.getMessage());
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
                        LogUtils.d("获取待收货订单列表onError:"+response.body());
                        if (isLoadMore) {
                            pageIndex--;
                            orderListRvAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 处理数据，显示数据或无数据界面
     */
    private void dealData(List<PttOwnOrder.DataBean.ItemsBean> list){
        // Example with pageSize 10: a load-more page of 10 items calls loadMoreComplete so
        // scrolling can request the next page, while 7 items or a null list calls
        // loadMoreEnd(false), which ends paging and keeps the end footer visible.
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
            // On the first page, an empty or null list hides the list and shows the no-data text.
            // A page of 4 items fills the list but turns load-more off, because 4 is less than
            // pageSize.
            if(list != null && list.size() > 0){
                orderListRvAdapter.setNewData(list);
                if(list.size() < pageSize){
                    orderListRvAdapter.setEnableLoadMore(false);
                }else{
                    orderListRvAdapter.setEnableLoadMore(true);
                }
            }else{
                rvAllOrder.setVisibility(View.GONE);
                tvNoDataOrder.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this fragment, so no callback updates views after the
        // fragment is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Shows a paged list of points-exchange orders of type 2, posted to one of two endpoints chosen by
 * the dealer flag. initData fills a single IntergralOrderPageParam from the argument bean plus a
 * stored account id, then loads page 1. onLoadMoreRequested and the refreshOrder event adjust
 * pageIndex and call getAllOrder again. Each code-0 response with data goes through dealData, even
 * when its item list is null or empty, and the shared isLoadMore flag decides whether rows replace
 * or append and whether the empty-state text shows. The EventBus registration is tied to view
 * creation and released in onDestroy.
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

public class WaitTakeIntergralOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvAllOrder;
    private TextView tvNoDataOrder;

    private IntergralOrderListRvAdapter orderListRvAdapter;

    /**
     * Set true only by onLoadMoreRequested and back to false by the refresh event; dealData and
     * both failure paths branch on it.
     */
    private boolean isLoadMore;
    private int pageIndex;
    private int pageSize;

    /**
     * In this fragment it selects only the endpoint URL; the adapter and the detail screen do not
     * receive it.
     */
    private boolean isDealer;
    private IntergralOrderPageParam orderParam;

    /**
     * Read from the TOKEN preference in initData and sent in a header named token, not the
     * Authorization header used by WaitTakeFragment.
     */
    private String token;

    /**
     * The caller's bean from the arguments; initData adds the type and account id before attaching
     * it to orderParam.
     */
    private IntergralOrderPageParam.ParamBean param;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_take_intergral_order, container, false);
        rvAllOrder = view.findViewById(R.id.rv_all_order);
        tvNoDataOrder = view.findViewById(R.id.tv_no_data_order);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        return view;


    }

    /**
     * The keys written here must match the ones initData reads back.
     */
    public static WaitTakeIntergralOrderFragment newInstance(IntergralOrderPageParam.ParamBean param, boolean isDealer) {
        WaitTakeIntergralOrderFragment fragment = new WaitTakeIntergralOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", param);
        bundle.putBoolean("isDealer", isDealer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        isDealer = bundle.getBoolean("isDealer");
        this.param = (IntergralOrderPageParam.ParamBean) bundle.getSerializable("param");
        token = SPUtils.getString(getContext(), "TOKEN", "");
        orderListRvAdapter = new IntergralOrderListRvAdapter(null);
        rvAllOrder.setAdapter(orderListRvAdapter);
        orderListRvAdapter.setOnLoadMoreListener(this, rvAllOrder);
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntergralOrderListBean.DataBean.ItemsBean itemsBean = (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                if (itemsBean != null) {
                    String orderId = itemsBean.getOrderId();
                    // Only the order id is passed to the detail screen.
                    startActivity(new Intent(getContext(), IntergralOrderDetailActivity.class).putExtra("orderId", orderId));
                }
            }
        });
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps inside the fast-click window are ignored, so one tap copies or dials once.
                if (BtnFastClickUtils.isFastClick()) {
                } else {
                    IntergralOrderListBean.DataBean.ItemsBean itemsBean = (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                    if (itemsBean != null) {
                        switch (view.getId()) {
                            case R.id.iv_copy_order_code:
                                ClipboardUtils.copyText(itemsBean.getOrderId());
                                ToastUtils.showLong("复制成功");
                                break;
                            case R.id.tv_receiver_phone:
                                callPhone(itemsBean.getReceivePhone());
                                break;
                            case R.id.iv_copy_address:
                                ClipboardUtils.copyText(itemsBean.getReceiver() + " " + itemsBean.getReceivePhone() + " " + itemsBean.getReceiveAddress());
                                ToastUtils.showLong("复制成功");
                                break;
                        }
                    }
                }
            }
        });
        // Page 1 with 10 rows per page; dealData compares each response against pageSize to decide
        // whether paging continues.
        isLoadMore = false;
        pageIndex = 1;
        pageSize = 10;
        orderParam = new IntergralOrderPageParam();
        orderParam.setPageIndex(pageIndex);
        orderParam.setPageSize(pageSize);
        param.setType(2);
        // Adds the stored account id, empty when absent, to the request body.
        String acc_id = SPUtils.getString(getContext(), "ACC_ID", "");
        param.setPttAccountId(acc_id);
        orderParam.setParam(param);
        getAllOrder();

    }

    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        // Only the single orderParam needs the new page; on failure the counter is stepped back,
        // so the next scroll asks for this page again.
        orderParam.setPageIndex(pageIndex);

        isLoadMore = true;
        getAllOrder();
    }

    private void getAllOrder() {
        String json = "";
        String url = "";
        if (isDealer) {
            url = "https://api.example:8040/api/Order/IntegralExchangeOrderPage";
        } else {
            url = "https://api.example:8040/api/Order/IntegralExchangeOrderPageLook";
        }
        // Type 2 is set again before every serialization, so each page request carries the same
        // filter.
        orderParam.getParam().setType(2);
        json = new Gson().toJson(orderParam);
        LogUtils.d("获取已发货的请求参数:" + json + ",及链接:" + url);
        // Tagging the request with the fragment lets onDestroy cancel it.
        PostRequest<String> request = OkGo.<String>post(url).tag(this);
        request.headers("token", token).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取已发货积分订单列表:" + response.body());
                    IntergralOrderListBean fromJson = new Gson().fromJson(response.body(), IntergralOrderListBean.class);
                    if (fromJson != null) {
                        int code = fromJson.getCode();
                        // A non-zero code shows the server message; on a later page it also rolls
                        // pageIndex back and puts the adapter into its retry state.
                        if (code == 0) {
                            IntergralOrderListBean.DataBean data = fromJson.getData();
                            if (data != null) {
                                List<IntergralOrderListBean.DataBean.ItemsBean> items = data.getItems();
                                dealData(items);
                            }
                        } else {
                            ToastUtils.showLong(fromJson.getMessage());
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
                if (isLoadMore) {
                    pageIndex--;
                    orderListRvAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * A null item list is treated like an empty page. On a later page, null or fewer than 10 rows
     * calls loadMoreEnd, while exactly 10 calls loadMoreComplete. On the first page, rows replace
     * the list and load-more stays on only when a full 10 arrived, e.g. 6 rows turns it off.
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
                rvAllOrder.setVisibility(View.VISIBLE);
                tvNoDataOrder.setVisibility(View.GONE);
                orderListRvAdapter.setNewData(items);
                if (items.size() < pageSize) {
                    orderListRvAdapter.setEnableLoadMore(false);
                } else {
                    orderListRvAdapter.setEnableLoadMore(true);
                }
            }else{
                // An empty first page hides the list and shows the empty-state text; the adapter's
                // previous rows are left in place, not cleared.
                rvAllOrder.setVisibility(View.GONE);
                tvNoDataOrder.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only refreshOrder triggers a reload here; with isLoadMore reset to false, the result
     * replaces the list.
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
        // Cancels outstanding requests tagged with this fragment and drops the EventBus
        // registration made in _onCreateView.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }


}

/*
 * Lists the shop's integral-exchange orders of every state, ten a page. The user can tap to open
 * an order, copy its code or receiver details, or dial the receiver. initData builds one
 * IntergralOrderPageParam from the filter in the arguments, sets it to type -1 and the saved
 * account id, and requests page 1. getAllOrder picks the dealer or filter endpoint by isDealer but
 * sends the same body to both, with the saved login token. dealData replaces the list for page 1
 * and appends later pages. A failed next page rolls pageIndex back so that page is requested
 * again.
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
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 店铺后台的积分订单页面中的全部订单Fragment: integral orders of every state (type -1), 10 a page.
 */
public class AllIntergralOrderFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvAllOrder;
    private TextView tvNoDataOrder;
    private IntergralOrderListRvAdapter orderListRvAdapter;
    /**
     * Holds the page index, page size and filter, and is serialized in full for every request.
     */
    private IntergralOrderPageParam orderParam;
    /**
     * The page most recently requested. It is mirrored into orderParam whenever it changes.
     */
    private int pageIndex;
    private int pageSize;
    private boolean isLoadMore;
    /**
     * Only chooses the endpoint; the body is the same either way.
     */
    private boolean isDealer;
    /**
     * The saved login token, sent in the token header.
     */
    private String token;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_intergral_order, container, false);
        rvAllOrder = view.findViewById(R.id.rv_all_order);
        tvNoDataOrder = view.findViewById(R.id.tv_no_data_order);
        rvAllOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }

    /**
     * The param may be null, in which case initData starts from an empty bean.
     */
    public static AllIntergralOrderFragment newInstance(IntergralOrderPageParam.ParamBean param, boolean isDealer) {
        AllIntergralOrderFragment fragment = new AllIntergralOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("param", param);
        bundle.putBoolean("isDealer", isDealer);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        token = SPUtils.getString(getContext(), "TOKEN", "");
        Bundle arguments = getArguments();
        isDealer = arguments.getBoolean("isDealer");
        IntergralOrderPageParam.ParamBean param = (IntergralOrderPageParam.ParamBean) arguments.getSerializable("param");
        // A null filter becomes an empty bean, so the type and account id below can be set on it.
        if (param == null) {
            param = new IntergralOrderPageParam.ParamBean();
        }
        // The adapter starts empty. Rows arrive through setNewData once page 1 loads.
        orderListRvAdapter = new IntergralOrderListRvAdapter(null);
        rvAllOrder.setAdapter(orderListRvAdapter);
        orderListRvAdapter.setOnLoadMoreListener(this, rvAllOrder);
        orderListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntergralOrderListBean.DataBean.ItemsBean item = (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                if (item != null) {
                    // Opens the order detail using only the order id.
                    startActivity(new Intent(getContext(), IntergralOrderDetailActivity.class).putExtra("orderId", item.getOrderId()));
                }
            }
        });
        orderListRvAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checked first, so quick repeated taps cannot copy or dial twice.
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                IntergralOrderListBean.DataBean.ItemsBean item = (IntergralOrderListBean.DataBean.ItemsBean) adapter.getItem(position);
                if (item == null) {
                    return;
                }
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
        orderParam = new IntergralOrderPageParam();
        orderParam.setPageIndex(pageIndex);
        orderParam.setPageSize(pageSize);
        // -1 is the all-orders type for this tab. The account id comes from the saved ACC_ID and
        // is empty when none is saved.
        param.setType(-1);
        param.setPttAccountId(SPUtils.getString(getContext(), "ACC_ID", ""));
        orderParam.setParam(param);
        getAllOrder();
    }

    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before sending, and lowered again by the failure paths. For example, a failed
        // page 3 sets it back to 2, so the retry requests page 3 again.
        pageIndex++;
        orderParam.setPageIndex(pageIndex);
        isLoadMore = true;
        getAllOrder();
    }

    private void getAllOrder() {
        String url = isDealer ? HttpConstant.INTEGRAL_EXCHANGE_ORDER_PAGE : HttpConstant.INTEGRAL_EXCHANGE_ORDER_PAGE_FILTER;
        // The param bean is shared with the other state tabs, which set their own type on it.
        orderParam.getParam().setType(-1);
        // Serialized at send time, so the JSON carries the page index and the type just set.
        String json = new Gson().toJson(orderParam);
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", token)
                .upJson(json)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取全部积分订单列表:" + response.body());
                        IntergralOrderListBean bean = new Gson().fromJson(response.body(), IntergralOrderListBean.class);
                        // Null only for an empty body. Nothing changes in that case.
                        if (bean == null) {
                            return;
                        }
                        if (bean.getCode() == 0) {
                            IntergralOrderListBean.DataBean data = bean.getData();
                            dealData(data == null ? null : data.getItems());
                        } else {
                            ToastUtils.showLong(bean.getMessage());
                            // A failed first page keeps the rows already shown. Only a failed next
                            // page is undone and reported to the adapter so the user can retry.
                            if (isLoadMore) {
                                pageIndex--;
                                orderParam.setPageIndex(pageIndex);
                                orderListRvAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取全部积分订单列表onError");
                        // A network failure is rolled back like a non-zero code, but only when it
                        // was a next page that failed.
                        if (isLoadMore) {
                            pageIndex--;
                            orderParam.setPageIndex(pageIndex);
                            orderListRvAdapter.loadMoreFail();
                        }
                        ToastUtils.showLong("服务器开小差了,请稍后再使用");
                    }
                });
    }

    /**
     * Takes the list from a code-0 reply, treating null as zero rows.
     */
    private void dealData(List<IntergralOrderListBean.DataBean.ItemsBean> list) {
        int size = list == null ? 0 : list.size();
        if (isLoadMore) {
            if (size > 0) {
                orderListRvAdapter.addData(list);
            }
            // A next page shorter than pageSize, such as 6 rows, ends paging. A full page of 10
            // leaves it open.
            if (size < pageSize) {
                orderListRvAdapter.loadMoreEnd(false);
            } else {
                orderListRvAdapter.loadMoreComplete();
            }
        } else if (size == 0) {
            // Clears the rows, so an empty first page does not leave old orders behind the no-data
            // text.
            orderListRvAdapter.setNewData(null);
            rvAllOrder.setVisibility(View.GONE);
            tvNoDataOrder.setVisibility(View.VISIBLE);
        } else {
            rvAllOrder.setVisibility(View.VISIBLE);
            tvNoDataOrder.setVisibility(View.GONE);
            orderListRvAdapter.setNewData(list);
            // A first page of exactly 10 rows enables load-more. Anything shorter disables it.
            orderListRvAdapter.setEnableLoadMore(size >= pageSize);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending page request, so its callback does not update the views of a
        // destroyed fragment.
        OkGo.getInstance().cancelTag(this);
    }
}

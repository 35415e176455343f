/*
 * Shows a paged list of the user's purchases for one order type. initData builds the request body
 * for page 1 with 20 rows and runs search. search POSTs it as JSON with the stored token header
 * and hands a successful page to dealCourseData, which either appends to the adapter or builds a
 * fresh one. Filter events from EventBus restart at page 1, and the adapter's load-more callback
 * advances pageIndex; these paths share pageIndex, isLoadMore, totalCount and adapter. The
 * EventBus registration made in _onCreateView is undone, and pending requests cancelled, in
 * onDestroy.
 */
package com.mimevia.pttlearn.ui.fragment.vip;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.AlreadyBuy;
import com.mimevia.pttlearn.bean.AlreadyBuyParam;
import com.mimevia.pttlearn.ui.activity.WatchVideoNewActivity;
import com.mimevia.pttlearn.ui.activity.vip.EbookDetailActivityNew;
import com.mimevia.pttlearn.ui.adapter.AlreadyBuyRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements RequestLoadMoreListener so the adapter can call onLoadMoreRequested when the list is
 * scrolled to its end.
 */
public class AlreadyBuyFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    private RecyclerView rvAllAlreadyBuy;
    private TextView tvNoDataAlreadyBuy;

    /**
     * Read once in initData and sent as the "token" header on every request; empty when none is
     * saved.
     */
    private String token;
    /**
     * One request body is reused for every page; only pageIndex and the filter fields inside
     * paramBean change between calls.
     */
    private AlreadyBuyParam alreadyBuyParam;
    private int pageIndex;
    private int pageSize;
    /**
     * True while the pending request is for a following page. It picks the append branch in
     * dealCourseData and the page roll-back on failure; it is set in onLoadMoreRequested and
     * cleared only in onEvent.
     */
    private boolean isLoadMore;

    /**
     * Rows received so far, compared with the server's totalItems to decide whether another page
     * exists.
     */
    private int totalCount;

    private AlreadyBuyRvAdapter adapter;
    /**
     * Taken from the arguments: 1 makes item clicks open the video screen, 2 the e-book screen,
     * and any other value leaves clicks without effect.
     */
    private int orderType;
    private AlreadyBuyParam.ParamBean paramBean;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注册EventBus
        EventBus.getDefault().register(this);

        View view = inflater.inflate(R.layout.fragment_already_buy, container, false);

        rvAllAlreadyBuy = (RecyclerView) view.findViewById(R.id.rv_all_already_buy);
        tvNoDataAlreadyBuy = (TextView) view.findViewById(R.id.tv_no_data_already_buy);

        return view;
    }

    /**
     * Stores orderType in the arguments, where initData reads it back with a default of 0.
     */
    public static AlreadyBuyFragment newInstance(int orderType) {
        AlreadyBuyFragment fragment = new AlreadyBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        rvAllAlreadyBuy.setLayoutManager(new LinearLayoutManager(getContext()));

        token = SPUtils.getString(getContext(), "TOKEN", "");

        pageIndex = 1;
        pageSize = 20;

        alreadyBuyParam = new AlreadyBuyParam();
        alreadyBuyParam.setPageIndex(pageIndex);
        alreadyBuyParam.setPageSize(pageSize);

        paramBean = new AlreadyBuyParam.ParamBean();
        // Relies on arguments having been set, as newInstance does; without them getArguments
        // returns null.
        orderType = getArguments().getInt("orderType", 0);
        paramBean.setOrderType(orderType);
        alreadyBuyParam.setParam(paramBean);

        rvAllAlreadyBuy.setLayoutManager(new LinearLayoutManager(getContext()));

        search();
    }

    /**
     * Every registered subscriber of ParamBean gets the same event, including
     * AlreadyBuySpecialFragment. Only keywords, purchase type and study state are copied, so this
     * fragment keeps its own orderType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlreadyBuyParam.ParamBean searchParamBean) {
        if (searchParamBean != null) {

            paramBean.setKeywords(searchParamBean.getKeywords());
            paramBean.setPurchaseType(searchParamBean.getPurchaseType());
            paramBean.setStudyState(searchParamBean.getStudyState());

            // Going back to page 1 with isLoadMore false makes the response rebuild the adapter
            // rather than append.
            pageIndex = 1;
            isLoadMore = false;
            alreadyBuyParam.setPageIndex(pageIndex);
            alreadyBuyParam.setParam(paramBean);
            search();
        }
    }

    //搜索已购课程
    private void search() {
        Gson gson = new Gson();
        String json = gson.toJson(alreadyBuyParam);
        LogUtils.d("搜索已购课程或电子书:" + json);
        // Tagging with this fragment lets onDestroy cancel the request, so no callback runs after
        // destruction.
        PostRequest<String> postRequest = OkGo.<String>post("https://api.example:8021/api/Member/MyMemberOrderPage").tag(this)
                .headers("token", token)
                .upJson(json);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("搜索课程:" + response.body());
                    Gson gson = new Gson();
                    AlreadyBuy alreadyBuy = gson.fromJson(response.body(), AlreadyBuy.class);
                    if (alreadyBuy != null) {
                        // A code of 0 means success; with a null data field nothing changes on
                        // screen.
                        if (alreadyBuy.getCode() == 0) {
                            AlreadyBuy.DataBean data = alreadyBuy.getData();
                            if (data != null) {
                                dealCourseData(data);
                            }
                        } else {
                            ToastUtils.showLong(alreadyBuy.getMessage());
                            // Undoing the increment makes the next load-more request the same page
                            // again. A failed first page only shows the toast.
                            if (isLoadMore) {
                                pageIndex--;
                                adapter.loadMoreFail();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("搜索课程onError:" + response.body());
                // A network or HTTP failure is handled like a nonzero code, except that no toast
                // is shown.
                if (isLoadMore) {
                    pageIndex--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void dealCourseData(AlreadyBuy.DataBean dataBean) {

        int totalItems = dataBean.getTotalItems();
        List<AlreadyBuy.DataBean.ItemsBean> items = dataBean.getItems();
        if (items == null) items = new ArrayList<>();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount += items.size();
            adapter.addData(items);
            // A short page ends paging; a full page ends it only once totalCount reaches
            // totalItems. With totalItems 45: page 2 brings totalCount to 40 and completes, and
            // page 3 brings 5 rows, fewer than 20, so it ends.
            if (items.size() < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                if (totalCount >= totalItems) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            // A new adapter is built for every first page with the current keywords; it starts
            // empty and gets its rows through setNewData below.
            adapter = new AlreadyBuyRvAdapter(null, paramBean.getKeywords());
            rvAllAlreadyBuy.setAdapter(adapter);
            adapter.setOnLoadMoreListener(this, rvAllAlreadyBuy);

            //item点击
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicks that isFastClick reports as too quick are ignored, so repeated taps
                    // do not open the screen twice.
                    if (!BtnFastClickUtils.isFastClick()) {
                        AlreadyBuy.DataBean.ItemsBean item = (AlreadyBuy.DataBean.ItemsBean)adapter.getItem(position);
                        if (orderType == 1) {
                            Intent intent = new Intent(getContext(), WatchVideoNewActivity.class);
                            intent.putExtra("merchandiseId", item.getMerchandiseId());
                            intent.putExtra("logo", item.getMerchandiseLogo());
                            intent.putExtra("name", item.getMerchandiseName());
                            startActivity(intent);
                        } else if (orderType == 2) {
                            Intent intent = new Intent(getContext(), EbookDetailActivityNew.class);
                            // The e-book screen takes its id as a String, so the id is
                            // concatenated onto an empty string.
                            intent.putExtra("ebookId", "" + item.getMerchandiseId());
                            startActivity(intent);
                        }
                    }
                }
            });

            // Restarts the running count from the first page.
            totalCount = items.size();
            if (items.size() == 0) {
                rvAllAlreadyBuy.setVisibility(View.GONE);
                tvNoDataAlreadyBuy.setVisibility(View.VISIBLE);
            } else {
                tvNoDataAlreadyBuy.setVisibility(View.GONE);
                rvAllAlreadyBuy.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                //设置是否开启上拉加载
                if (items.size() < totalItems) {
                    adapter.setEnableLoadMore(true);
                } else {
                    adapter.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        //加载更多
        pageIndex = ++pageIndex;
        isLoadMore = true;
        alreadyBuyParam.setPageIndex(pageIndex);
        search();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this fragment and removes it from EventBus.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}

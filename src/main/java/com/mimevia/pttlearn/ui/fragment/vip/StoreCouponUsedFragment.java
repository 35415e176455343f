/*
 * Lists the user's coupons for the use type given in the arguments, 20 per page, with the same
 * paging flow as the unused-coupon screen. Unlike that screen, the adapter is built in initData
 * because it needs type and a Context. getData serializes CouponListParam with the current
 * pageIndex and posts it with the token header. dealData appends or replaces items and toggles the
 * empty-state text. A failed load-more lowers pageIndex back so the same page is requested on
 * retry.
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
import com.mimevia.pttlearn.bean.CouponListParam;
import com.mimevia.pttlearn.bean.MyCoupon;
import com.mimevia.pttlearn.ui.activity.vip.WatchCouponDetailActivity;
import com.mimevia.pttlearn.ui.adapter.UsedCouponRvAdapter;
import com.mimevia.pttlearn.ui.fragment.BaseFragment;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class StoreCouponUsedFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{
    private RecyclerView rvStoreCouponList;
    private UsedCouponRvAdapter couponRvAdapter;
    private String token;
    private CouponListParam couponListParam;
    /**
     * One-based page counter, raised by onLoadMoreRequested and lowered again on a failed
     * load-more.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Tells dealData and the error paths whether the current response is a follow-up page (append)
     * or the first page (replace).
     */
    private boolean isLoadMore;
    private TextView tvNoCoupon;

    /**
     * Kept as a field because it configures both the adapter's rendering and the request's
     * useType.
     */
    private int type;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_store_coupon, container, false);

        rvStoreCouponList = (RecyclerView) root.findViewById(R.id.rv_store_coupon_list);
        tvNoCoupon = (TextView) root.findViewById(R.id.tv_no_coupon);
        rvStoreCouponList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvStoreCouponList.setFocusableInTouchMode(false);
        // The adapter is not attached here; initData sets it once the type argument has been read.
        return root;
    }

    public static StoreCouponUsedFragment newInstance(int type) {
        StoreCouponUsedFragment fragment = new StoreCouponUsedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // getArguments() is non-null only when the fragment came from newInstance.
        type = getArguments().getInt("type");
        LogUtils.d("已使用或已过期的type:"+type);
        // The adapter receives type so it can render items for that type; it starts with no data.
        couponRvAdapter = new UsedCouponRvAdapter(null,type,getContext());
        rvStoreCouponList.setAdapter(couponRvAdapter);
        // Registers this fragment as the load-more callback on the recycler view.
        couponRvAdapter.setOnLoadMoreListener(this, rvStoreCouponList);
        couponRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(!BtnFastClickUtils.isFastClick()){
                    MyCoupon.DataBean dataBean = (MyCoupon.DataBean) adapter.getItem(position);
                    startActivity(new Intent(getContext(), WatchCouponDetailActivity.class)
                            .putExtra("dataBean", dataBean)
                            .putExtra("from", "usedOrOutOfDate")
                    );
                }
            }
        });

        token = SPUtils.getString(getContext(), "TOKEN", "");

        couponListParam = new CouponListParam();
        CouponListParam.ParamBean param = new CouponListParam.ParamBean();
        param.setUseType(type);
        couponListParam.setParam(param);
        pageIndex = 1;
        pageSize = 20;
        // getData replaces this with pageIndex before each call, which is also 1 at this point.
        couponListParam.setPageIndex(1);
        couponListParam.setPageSize(pageSize);

        getData();
    }

    private void getData() {
        // Needed because load-more changes only pageIndex, not the parameter object.
        couponListParam.setPageIndex(pageIndex);
        Gson gson = new Gson();
        String json = gson.toJson(couponListParam);
        LogUtils.d("获取我的代金券的参数:" + json);

        PostRequest<String> getMyCoupon = OkGo.<String>post("https://app-server.example:8021/api/Member/CouponListMy").tag(this);
        getMyCoupon.headers("token", token).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                LogUtils.d("获取我的代金券:" + body);
                // Uses the Gson instance created in getData, which the callback captures.
                MyCoupon myCoupon = gson.fromJson(body, MyCoupon.class);
                if (myCoupon != null) {
                    int code = myCoupon.getCode();
                    if (code == 0) {
                        //获取成功
                        List<MyCoupon.DataBean> data = myCoupon.getData();
                        dealData(data);
                    } else {
                        ToastUtils.showLong(myCoupon.getMessage());
                        // Reverts the page bump so the next load-more retries the same page;
                        // first-page failures only show the toast.
                        if (isLoadMore) {
                            pageIndex--;
                            couponRvAdapter.loadMoreFail();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                String body = response.body();
                LogUtils.d("获取我的代金券onError:" + body);
                // Network errors get the same rollback as non-zero codes, so paging stays in step
                // with what was actually loaded.
                if (isLoadMore) {
                    pageIndex--;
                    couponRvAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Example with pageSize 20: 20 items on page 1 turns load-more on; 12 items on page 2 are
     * appended and load-more ends because 12 < 20.
     */
    private void dealData(List<MyCoupon.DataBean> data) {
        if (isLoadMore) {
            if (data != null) {
                couponRvAdapter.addData(data);
            }
            // A null or short page means no further pages, so the end footer is shown instead of
            // requesting again.
            if (data == null || data.size() < pageSize) {
                couponRvAdapter.loadMoreEnd(false);
            } else {
                couponRvAdapter.loadMoreComplete();
            }
        } else {
            // A null or empty first page swaps the list for the tvNoCoupon message.
            if (data != null && data.size() > 0) {
                rvStoreCouponList.setVisibility(View.VISIBLE);
                tvNoCoupon.setVisibility(View.GONE);
                couponRvAdapter.setNewData(data);
                // A first page shorter than pageSize disables load-more so no empty follow-up
                // request is made.
                if (data.size() < pageSize) {
                    couponRvAdapter.setEnableLoadMore(false);
                } else {
                    couponRvAdapter.setEnableLoadMore(true);
                }
            } else {
                rvStoreCouponList.setVisibility(View.GONE);
                tvNoCoupon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The increment happens before getData so the request asks for the next page.
        pageIndex++;
        isLoadMore = true;
        getData();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending coupon request tagged with this fragment so no callback runs against
        // destroyed views.
        OkGo.getInstance().cancelTag(this);
    }
}

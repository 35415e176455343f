/*
 * Fetches the products recommended with one course and lists them, or shows a no-data text when
 * there are none. newInstance stores the merchandise id in the arguments, and initData reads it
 * back and posts it with the saved login token. A code-0 reply passes the productCommend list to
 * showProducts, which switches between the list and the empty text. Code 3 sends the user to log
 * in again, and any other code shows the server's message as a toast. Requests are tagged with the
 * fragment, so onDestroy can cancel whichever one is still pending.
 */
package com.mimevia.pttlearn.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.NewCourseRecommend;
import com.mimevia.pttlearn.ui.adapter.ProductRecommendRvAdapter;
import com.mimevia.pttlearn.utils.HttpConstant;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 实物商品推荐: the products recommended with one course (the productCommend part of the course
 * recommendation). Shows a no-data text when there are none.
 */
public class ProductRecommendFragment extends BaseFragment {

    private RecyclerView rvProductRecommend;
    private TextView tvNoDataProductRecommend;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_recommend, container, false);
        rvProductRecommend = view.findViewById(R.id.rv_product_recommend);
        tvNoDataProductRecommend = view.findViewById(R.id.tv_no_data_product_recommend);
        return view;
    }

    /**
     * Factory that puts the merchandise id into the arguments under "merchandiseId", the key
     * initData reads. initData reads the arguments without a null check, so the fragment should be
     * built through this method.
     */
    public static ProductRecommendFragment newInstance(int merchandiseId) {
        ProductRecommendFragment fragment = new ProductRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("merchandiseId", merchandiseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // Uses views assigned in _onCreateView, so it relies on that method having run first.
        rvProductRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
        int merchandiseId = getArguments().getInt("merchandiseId");
        // If no token is saved, an empty string is sent as the token header.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        OkGo.<String>post(HttpConstant.NEW_COURSE_RECOMMEND)
                .tag(this)
                .headers("token", token)
                .params("merchandiseId", merchandiseId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取产品推荐:" + response.body());
                        NewCourseRecommend bean = new Gson().fromJson(response.body(), NewCourseRecommend.class);
                        // Gson returns null for an empty body. The reply is then dropped and the
                        // views stay as they were.
                        if (bean == null) {
                            return;
                        }
                        int code = bean.getCode();
                        if (code == 0) {
                            NewCourseRecommend.DataBean data = bean.getData();
                            // A missing data object is passed on as null, so showProducts shows
                            // the no-data text instead of failing.
                            showProducts(data == null ? null : data.getProductCommend());
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(getContext(), bean.getMessage());
                        } else {
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取产品推荐onError");
                        ToastUtils.showLong("服务器开小差了,请稍后再使用");
                    }
                });
    }

    /**
     * Null and empty lists are handled the same way: the list is hidden and the no-data text is
     * shown. Otherwise a new adapter replaces any earlier one, so a reload replaces the rows
     * rather than adding to them.
     */
    private void showProducts(List<NewCourseRecommend.DataBean.ProductCommendBean> products) {
        if (products == null || products.isEmpty()) {
            rvProductRecommend.setVisibility(View.GONE);
            tvNoDataProductRecommend.setVisibility(View.VISIBLE);
            return;
        }
        rvProductRecommend.setVisibility(View.VISIBLE);
        tvNoDataProductRecommend.setVisibility(View.GONE);
        rvProductRecommend.setAdapter(new ProductRecommendRvAdapter(products, getContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every OkGo request tagged with this fragment, so no reply callback runs against
        // a destroyed fragment's views.
        OkGo.getInstance().cancelTag(this);
    }
}

/*
 * Loads the user's spent points once and shows them as a per-year list, or as a no-data message.
 * initData sets the layout manager and calls getUseIntegral. That method posts with the stored
 * token and a Type=3 query, parses the reply with Gson and branches on its code. The request is
 * tagged with the fragment so onDestroy can cancel it.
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
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.IntegralStatistics;
import com.mimevia.pttlearn.ui.adapter.AllIntegralRvAdapter;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

/**
 * 使用积分
 */
public class UseIntegralFragment extends BaseFragment {


    /**
     * Shown together with a hidden tvNoData only when a non-empty yearResult arrives; every other
     * successful code 0 reply shows tvNoData instead.
     */
    RecyclerView rvUseIntegral;
    TextView tvNoData;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_use_integral, container, false);
        rvUseIntegral = view.findViewById(R.id.rv_use_integral);
        tvNoData = view.findViewById(R.id.tv_no_data_use_integral);
        return view;
    }

    /**
     * The fragment reads nothing from its arguments, so the factory passes none.
     */
    public static UseIntegralFragment newInstance() {
        UseIntegralFragment fragment = new UseIntegralFragment();
        return fragment;
    }

    @Override
    protected void initData() {
        // The layout manager is set before the request starts, so the adapter assigned in the
        // callback can lay out immediately.
        rvUseIntegral.setLayoutManager(new LinearLayoutManager(getContext()));
        getUseIntegral();
    }

    /**
     * 获取使用的积分
     */
    private void getUseIntegral() {
        // The token is read on each call; an empty default is sent as the header value without any
        // check here.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://api.example:8021/api/Study/S029?Type=3").tag(this);
        stringPostRequest.headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A non-success response changes no view.
                if (response.isSuccessful()) {
                    String body = response.body();
                    LogUtils.d("获取使用积分:" + body);

                    Gson gson = new Gson();
                    IntegralStatistics integralStatistics = gson.fromJson(body, IntegralStatistics.class);
                    if (integralStatistics != null) {
                        int code = integralStatistics.getCode();
                        // Code 0 fills the list when yearResult is non-empty and shows the no-data
                        // text when data or the list is missing. Code 3 starts the login flow with
                        // the server message, and any other code shows that message as a toast.
                        if (code == 0) {
                            IntegralStatistics.DataBean data = integralStatistics.getData();
                            if (data != null) {
                                List<IntegralStatistics.DataBean.YearResultBean> yearResult = data.getYearResult();
                                if (yearResult != null && yearResult.size() != 0) {

                                    rvUseIntegral.setVisibility(View.VISIBLE);
                                    tvNoData.setVisibility(View.GONE);

                                    // The adapter receives the parsed yearResult list itself, one
                                    // row source per year entry.
                                    AllIntegralRvAdapter allIntegralRvAdapter = new AllIntegralRvAdapter(yearResult, getContext());
                                    rvUseIntegral.setAdapter(allIntegralRvAdapter);
                                } else {
                                    rvUseIntegral.setVisibility(View.GONE);
                                    tvNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                rvUseIntegral.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }

                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(getContext(), integralStatistics.getMessage());
                        } else {
                            ToastUtils.showLong(integralStatistics.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request logs the body and shows a fixed toast, leaving both views
                // unchanged.
                super.onError(response);
                LogUtils.d("获取使用积分onError:" + response.body());
                ToastUtils.showLong("服务器开小差了,请稍后再使用");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the tagged request so its callback does not run after the fragment is destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}

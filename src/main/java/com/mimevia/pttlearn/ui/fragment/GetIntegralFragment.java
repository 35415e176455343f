/*
 * Loads the user's earned-points records and shows them in a list, or shows a no-data message when
 * there are none. initData sets the list's layout manager and calls getGetIntegral. That method
 * posts the stored token to the statistics endpoint and fills the RecyclerView from the parsed
 * year results. Code 3 sends the user to re-login, and any other non-zero code shows the server
 * message. Requests are tagged with this fragment, so onDestroy can cancel any that are still
 * pending.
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
import com.mimevia.pttlearn.bean.IntegralStatistics;
import com.mimevia.pttlearn.ui.adapter.AllIntegralRvAdapter;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class GetIntegralFragment extends BaseFragment {
    RecyclerView rvGetIntegral;
    TextView tvNoData;

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_get_integral, container, false);
        rvGetIntegral = view.findViewById(R.id.rv_get_integral);
        tvNoData = view.findViewById(R.id.tv_no_data_get_integral);
        return view;
    }

    /**
     * Takes no arguments, so no Bundle is attached and the request depends only on the stored
     * token.
     */
    public static GetIntegralFragment newInstance() {
        return new GetIntegralFragment();
    }

    @Override
    protected void initData() {
        // The layout manager is set before the request, so the adapter attached later in the
        // callback can lay out rows at once.
        rvGetIntegral.setLayoutManager(new LinearLayoutManager(getContext()));
        getGetIntegral();
    }

    //获取获得积分
    private void getGetIntegral() {
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        // The Type filter is part of the URL's query string rather than added through params. The
        // token travels as a header, exactly as in the other fragment's request.
        OkGo.<String>post("https://api.example:8021/api/Study/S029?Type=2")//
                .tag(this)//
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("获取获得积分:" + response.body());
                            IntegralStatistics integralStatistics = new Gson().fromJson(response.body(), IntegralStatistics.class);
                            if (integralStatistics != null) {
                                int code = integralStatistics.getCode();
                                if (code == 0) {
                                    IntegralStatistics.DataBean data = integralStatistics.getData();
                                    if (data != null) {
                                        List<IntegralStatistics.DataBean.YearResultBean> yearResult = data.getYearResult();
                                        // A null or empty year-result list hides the list and
                                        // shows the no-data text. Both branches toggle the two
                                        // views together, so only one of them is visible after a
                                        // reply.
                                        if (yearResult == null || yearResult.size() == 0) {
                                            rvGetIntegral.setVisibility(View.GONE);
                                            tvNoData.setVisibility(View.VISIBLE);
                                        } else {
                                            rvGetIntegral.setVisibility(View.VISIBLE);
                                            tvNoData.setVisibility(View.GONE);
                                            // The adapter is given the response list itself, and a
                                            // new adapter replaces any earlier one.
                                            AllIntegralRvAdapter adapter = new AllIntegralRvAdapter(yearResult, getContext());
                                            rvGetIntegral.setAdapter(adapter);
                                        }
                                    }
                                } else if (code == 3) {
                                    // Code 3 hands the server message to the re-login helper and
                                    // leaves the list views unchanged.
                                    ReLoginUtils.needReLogin(getContext(), integralStatistics.getMessage());
                                } else {
                                    ToastUtils.showLong(integralStatistics.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged. The list and the no-data text keep their
                        // current visibility.
                        super.onError(response);
                        LogUtils.d("获取获得积分onError:" + response.body());
                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight that getGetIntegral tagged with this fragment, so
        // its reply is not delivered after destruction.
        OkGo.getInstance().cancelTag(this);
    }
}

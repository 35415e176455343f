/*
 * Fetches the user's points statistics and lists their yearResult entries, or shows a no-data
 * label when there are none. initData sets the layout manager and fires the tagged request. The
 * callback parses the JSON into IntegralStatistics and switches on its code. On code 0, the
 * yearResult list decides which of the RecyclerView and the empty-state TextView is visible, and
 * an adapter is built only when entries exist. Code 3 starts re-login, other codes show the
 * server's message, and onDestroy cancels any request still pending.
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

import java.util.ArrayList;
import java.util.List;

public class AllIntegralFragment extends BaseFragment {

    /**
     * Both views are looked up once in _onCreateView and toggled as a pair, so after a code-0
     * reply carrying data exactly one of them is visible.
     */
    RecyclerView rvAllIntegral;
    TextView tvNoData;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this
     * constructor has to stay; newInstance adds nothing beyond calling it.
     */
    public AllIntegralFragment() {
    }

    @Override
    public View _onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_integral, container, false);
        rvAllIntegral = view.findViewById(R.id.rv_all_integral);
        tvNoData = view.findViewById(R.id.tv_no_data_all_integral);
        return view;
    }

    public static AllIntegralFragment newInstance(){
        return new AllIntegralFragment();
    }

    @Override
    protected void initData() {
        // Set up before the request is sent, so the adapter created in the callback has a layout
        // manager to work with.
        rvAllIntegral.setLayoutManager(new LinearLayoutManager(getContext()));
        getAllIntegral();
    }

    private void getAllIntegral(){
        // The stored token, or an empty string when none exists, is sent as a header; the server's
        // code then decides between the list, re-login or a toast.
        String token = SPUtils.getString(getContext(), "TOKEN", "");
        // The tag ties this request to the cancelTag call in onDestroy.
        OkGo.<String>post("https://api.pttlearn.example:8021/api/Study/S029?Type=1")
                .tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An unsuccessful reply, or JSON that parses to null, changes neither view
                        // and shows no message.
                        if (response.isSuccessful()) {
                            LogUtils.d("获取全部积分:" + response.body());
                            IntegralStatistics result = new Gson().fromJson(response.body(), IntegralStatistics.class);
                            if (result != null) {
                                switch (result.getCode()) {
                                    case 0:
                                        IntegralStatistics.DataBean data = result.getData();
                                        // If data itself is null, both views keep whatever
                                        // visibility the layout gave them.
                                        if (data != null){
                                            List<IntegralStatistics.DataBean.YearResultBean> yearResult = data.getYearResult();
                                            // Null and empty lists are treated alike: a reply with
                                            // yearResult [] hides the list and shows the no-data
                                            // text, while a single entry is enough to show the
                                            // list.
                                            if (yearResult != null && yearResult.size() != 0){
                                                rvAllIntegral.setVisibility(View.VISIBLE);
                                                tvNoData.setVisibility(View.GONE);
                                                // The adapter receives the context as well as the
                                                // list, and each reply replaces any earlier adapter.
                                                AllIntegralRvAdapter adapter = new AllIntegralRvAdapter(yearResult,getContext());
                                                rvAllIntegral.setAdapter(adapter);
                                            }else {
                                                rvAllIntegral.setVisibility(View.GONE);
                                                tvNoData.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        break;
                                    case 3:

                                        //需要重新登录
                                        ReLoginUtils.needReLogin(getContext(),result.getMessage());
                                        break;
                                    default:
                                        // Any code other than 0 or 3 appears as a long toast of
                                        // the server's message.
                                        ToastUtils.showLong(result.getMessage());
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged, so the user sees neither the list nor the
                        // no-data text change.
                        LogUtils.d("获取全部积分onError:" + response.body());
                    }
                });

    }

    private void addData(List<IntegralStatistics.DataBean.YearResultBean> yearResult) {
        IntegralStatistics.DataBean.YearResultBean yearResultBean = new IntegralStatistics.DataBean.YearResultBean();
        yearResultBean.setMonth(10);
        yearResultBean.setYear(2020);
        yearResultBean.setScoreObtain(20);
        IntegralStatistics.DataBean.YearResultBean.ScoreiDetailsBean scoreiDetailsBean = new IntegralStatistics.DataBean.YearResultBean.ScoreiDetailsBean();
        scoreiDetailsBean.setIntegralDesc("学习赠送的积分");
        scoreiDetailsBean.setLogTime("2020-10-20");
        scoreiDetailsBean.setScore(10);
        IntegralStatistics.DataBean.YearResultBean.ScoreiDetailsBean scoreiDetailsBean1 = new IntegralStatistics.DataBean.YearResultBean.ScoreiDetailsBean();
        scoreiDetailsBean1.setIntegralDesc("kaoshi赠送的积分");
        scoreiDetailsBean1.setLogTime("2020-10-18");
        scoreiDetailsBean1.setScore(10);
        List<IntegralStatistics.DataBean.YearResultBean.ScoreiDetailsBean> scoreiDetails = new ArrayList<>();
        scoreiDetails.add(scoreiDetailsBean);
        scoreiDetails.add(scoreiDetailsBean1);
        yearResultBean.setScoreiDetails(scoreiDetails);
        yearResult.add(yearResultBean);
        yearResult.add(yearResultBean);
        yearResult.add(yearResultBean);

        IntegralStatistics.DataBean.YearResultBean yearResultBean1 = new IntegralStatistics.DataBean.YearResultBean();
        yearResultBean1.setMonth(10);
        yearResultBean1.setYear(2020);
        yearResultBean1.setScoreObtain(20);
        IntegralStatistics.DataBean.YearResultBean.ScoreiDetailsBean scoreiDetailsB = new IntegralStatistics.DataBean.YearResultBean.ScoreiDetailsBean();
        scoreiDetailsB.setIntegralDesc("fffff");
        scoreiDetailsB.setLogTime("2020-10-20");
        scoreiDetailsB.setScore(10);
        IntegralStatistics.DataBean.YearResultBean.ScoreiDetailsBean scoreiDetailsB1 = new IntegralStatistics.DataBean.YearResultBean.ScoreiDetailsBean();
        scoreiDetailsB1.setIntegralDesc("kaoshihhh赠送的积分");
        scoreiDetailsB1.setLogTime("2020-10-18");
        scoreiDetailsB1.setScore(10);
        List<IntegralStatistics.DataBean.YearResultBean.ScoreiDetailsBean> scoreiDetailsG = new ArrayList<>();
        scoreiDetailsG.add(scoreiDetailsB);
        scoreiDetailsG.add(scoreiDetailsB1);
        scoreiDetailsG.add(scoreiDetailsB);
        scoreiDetailsG.add(scoreiDetailsB1);
        yearResultBean1.setScoreiDetails(scoreiDetailsG);
        yearResult.add(yearResultBean1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling by tag keeps a late reply from touching the views of a destroyed fragment.
        OkGo.getInstance().cancelTag(this);
    }

}

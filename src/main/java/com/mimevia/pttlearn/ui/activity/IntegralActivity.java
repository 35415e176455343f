/*
 * Shows the signed-in user's total points and a points ranking list. It also opens the
 * points-detail screen with the total it has loaded. onCreate binds the views, reads the saved
 * token and sets up the list, then starts two independent POST requests. Their callbacks fill the
 * total TextView and the ranking RecyclerView, in whichever order the replies arrive. The total is
 * cached in sumScore so a later click can hand it to IntegralDetailActivity. Every request is
 * tagged with the activity, and onDestroy cancels that tag so no callback is left pending for a
 * destroyed screen.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.IntegralRank;
import com.mimevia.pttlearn.bean.IntegralStatistics;
import com.mimevia.pttlearn.ui.adapter.IntegralRankRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.tv_total_integral)
    TextView tvTotalIntegral;
    @BindView(R.id.rv_integral_rank)
    RecyclerView rvIntegralRank;

    /**
     * Backing list for the ranking adapter. After a successful ranking reply its first element is
     * the user's own row, followed by the server's list in server order.
     */
    private List<IntegralRank.DataBean.IntegralRankingResult2Bean> integralRankList;

    /**
     * Read once in initData, falling back to "" when no TOKEN is saved. Both requests send it as
     * the "token" header.
     */
    private String token;
    /**
     * Stays 0 until the total request succeeds. A click before then passes 0, which
     * IntegralDetailActivity treats as "fetch the total itself".
     */
    private int sumScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        // Binding must come before initData, because initData dereferences rvIntegralRank.
        ButterKnife.bind(this);
        initStatusBar();
        // initData must run before the two requests: they read token, and the ranking callback
        // appends to integralRankList, which initData creates.
        initData();
        getSelfIntegral();
        getIntegralRank();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        token = SPUtils.getString(this, "TOKEN", "");

        rvIntegralRank.setLayoutManager(new LinearLayoutManager(this));
        integralRankList = new ArrayList<>();

    }

    /**
     * 获取自身积分
     */
    private void getSelfIntegral() {

        // Tagging with the activity lets OkGo.cancelTag(this) in onDestroy drop this request.
        PostRequest<String> request = OkGo.<String>post("https://learn-api.example:8021/api/Study/S029?Type=1")
                .tag(this);

        request.headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body's code field selects the outcome: 0 shows the data, 3 hands the message
                // to ReLoginUtils, and any other value shows the message as a toast. A
                // non-successful HTTP response does nothing here.
                if (response.isSuccessful()) {
                    LogUtils.d("获取积分:" + response.body());

                    IntegralStatistics integralStatistics = new Gson().fromJson(response.body(), IntegralStatistics.class);
                    if (integralStatistics != null) {

                        int code = integralStatistics.getCode();
                        if (code == 0) {

                            IntegralStatistics.DataBean data = integralStatistics.getData();
                            if (data != null) {

                                sumScore = data.getSumScore();

                                // Concatenating with "" passes a String, because
                                // TextView.setText(int) would treat the number as a string
                                // resource id.
                                tvTotalIntegral.setText("" + sumScore);

                            }

                        } else if (code == 3) {

                            ReLoginUtils.needReLogin(IntegralActivity.this, integralStatistics.getMessage());
                        } else {

                            ToastUtils.showLong(integralStatistics.getMessage());
                        }

                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                LogUtils.d("获取积分onError:" + response.body());
            }
        });
    }

    /**
     * 获取积分排名
     */
    private void getIntegralRank() {

        PostRequest<String> stringPostRequest = OkGo.<String>post("https://learn-api.example:8021/api/Study/S045")
                .tag(this);

        // Runs independently of getSelfIntegral: neither request waits for the other.
        stringPostRequest.headers("token", token).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.isSuccessful()) {
                    LogUtils.d("获取积分排名:" + response.body());

                    IntegralRank integralRank = new Gson().fromJson(response.body(), IntegralRank.class);
                    if (integralRank != null) {

                        int code = integralRank.getCode();
                        if (code == 0) {

                            IntegralRank.DataBean data = integralRank.getData();
                            if (data != null) {
                                // May be null. The self row below is still added and shown in that
                                // case.
                                List<IntegralRank.DataBean.IntegralRankingResult2Bean> integralRankingResult2List = data.getIntegralRankingResult2();

                                // The user's own rank arrives as top-level fields of data, not
                                // inside the list, so they are copied into a list-item object. For
                                // example, a reply with 10 ranked entries yields 11 rows, the
                                // user's own first.
                                IntegralRank.DataBean.IntegralRankingResult2Bean selfIntegral = new IntegralRank.DataBean.IntegralRankingResult2Bean();
                                selfIntegral.setAc_Photo(data.getAc_Photo());
                                selfIntegral.setAc_Name(data.getAc_Name());
                                selfIntegral.setAccid(data.getAccid());
                                selfIntegral.setRanking(data.getRanking());
                                selfIntegral.setScore(data.getScore());
                                selfIntegral.setCou_ID(data.getCou_ID());
                                selfIntegral.setCou_Name(data.getCou_Name());

                                integralRankList.add(selfIntegral);
                                if (integralRankingResult2List != null) {

                                    integralRankList.addAll(integralRankingResult2List);
                                }

                                // A fresh adapter is created over the now-filled list on each
                                // successful reply, instead of notifying an existing one.
                                IntegralRankRvAdapter integralRankRvAdapter = new IntegralRankRvAdapter(integralRankList, IntegralActivity.this);
                                rvIntegralRank.setAdapter(integralRankRvAdapter);

                            }

                        } else if (code == 3) {

                            ReLoginUtils.needReLogin(IntegralActivity.this, integralRank.getMessage());
                        } else {

                            ToastUtils.showLong(integralRank.getMessage());
                        }

                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取积分排名onError:" + response.body());
            }
        });
    }

    /**
     * 初始化状态栏
     */
    private void initStatusBar() {

        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request still tagged with this activity, so neither callback touches views
        // after destruction.
        OkGo.getInstance().cancelTag(this);
    }

    @OnClick({R.id.iv_back_integral, R.id.tv_watch_integral_deetail})
    public void onViewClicked(View view) {

        // A click that BtnFastClickUtils reports as too soon after the last one is ignored, for
        // both buttons.
        if (BtnFastClickUtils.isFastClick()) {

            return;
        }

        switch (view.getId()) {
            case R.id.iv_back_integral:

                finish();

                break;
            case R.id.tv_watch_integral_deetail:

                // Sends the cached total under "integral". If it is still 0, the detail screen
                // requests the total again.
                startActivity(new Intent(IntegralActivity.this, IntegralDetailActivity.class)
                        .putExtra("integral", sumScore));

                break;
            default:
                break;
        }
    }
}

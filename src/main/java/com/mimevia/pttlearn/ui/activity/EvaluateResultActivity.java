/*
 * Shows the courses the user has already evaluated and records how long the screen stays open.
 * onCreate writes an enter row to the page log table, sets up a vertical list, and sends a request
 * whose reply fills the count text and an EvaluateResultRvAdapter. onDestroy cancels that request
 * and writes a matching leave row with the same lifeId and the time spent. Each row takes the next
 * value of the shared MyApplication.pageIndex counter.
 */
package com.mimevia.pttlearn.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.HistoryEvaluate;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.adapter.EvaluateResultRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

public class EvaluateResultActivity extends BaseActivity {


    @BindView(R.id.tv_already_evaluate_count)
    TextView tvAlreadyEvaluateCount;
    @BindView(R.id.rv_evaluate_result)
    RecyclerView rvEvaluateResult;

    /**
     * Entry time in milliseconds, set in initDb. onDestroy measures the stay from it and rebuilds
     * the lifeId from it.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_result);
        ButterKnife.bind(this);
        initImmersionBar();
        // Runs first so inTimeMills is set before anything can close the screen and reach
        // onDestroy.
        initDb();
        initData();

        // Runs after initData, so the list already has a layout manager when the reply sets its
        // adapter.
        getHistoryEvaluate();
    }

    /**
     * Description:放到数据库(日志)
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("我的评价");
        pageTable.setPageId("72");
        pageTable.setIdentification("myapprove");
        pageTable.setClassName("EvaluateResultActivity");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        // The shared counter moves on with every logged row, so the leave row of this visit gets a
        // later index than this enter row.
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Whole seconds by integer division; for example, 12,345 ms becomes "12".
        pageTable.setTimestamp((inTimeMills / 1000) + "");
        // An enter row has no duration yet; the leave row fills in the time spent.
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // Account id joined to the entry second. The leave record uses the same value.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);
    }

    private void initData() {
        // Only the layout manager is set here; the adapter is created when the history reply
        // arrives.
        rvEvaluateResult.setLayoutManager(new LinearLayoutManager(EvaluateResultActivity.this));

    }

    /**
     * 获取历史评价列表
     */
    private void getHistoryEvaluate() {
        String token = SPUtils.getString(EvaluateResultActivity.this, "TOKEN", "");
        // The request has no body; only the token header is sent.
        OkGo.<String>post("https://api.example:8021/api/Study/S047").tag(this)
                .headers("token", token)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            String body = response.body();
                            LogUtils.d("历史评价列表:" + body);
                            Gson gson = new Gson();
                            HistoryEvaluate historyEvaluate = gson.fromJson(body, HistoryEvaluate.class);
                            if (historyEvaluate != null) {
                                int code = historyEvaluate.getCode();
                                if (code == 0) {
                                    List<HistoryEvaluate.DataBean> data = historyEvaluate.getData();
                                    // A null list still shows a count of 0, but the list is left
                                    // without an adapter.
                                    if (data != null) {
                                        // The count comes from the list size; three entries give
                                        // "已评价3个课程".
                                        tvAlreadyEvaluateCount.setText("已评价" + data.size() + "个课程");
                                        EvaluateResultRvAdapter evaluateResultRvAdapter = new EvaluateResultRvAdapter(data, EvaluateResultActivity.this);
                                        rvEvaluateResult.setAdapter(evaluateResultRvAdapter);
                                    }else{
                                        tvAlreadyEvaluateCount.setText("已评价0个课程");
                                    }
                                } else if (code == 3) {
                                    // Code 3 passes the server's message to the re-login helper;
                                    // other non-zero codes only show that message.
                                    ReLoginUtils.needReLogin(EvaluateResultActivity.this, historyEvaluate.getMessage());
                                } else {
                                    ToastUtils.showLong(historyEvaluate.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Errors are only logged, so the count text keeps whatever the layout gave
                        // it.
                        LogUtils.d("历史评价列表onError:" + response.body());
                    }
                });
    }

    @OnClick(R.id.iv_back_evaluate)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any pending history request tagged with this screen, so its callback does not run
        // after the views are gone.
        OkGo.getInstance().cancelTag(this);
        /**
         * Description:放到数据库(日志)
         */
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("我的评价");
        pageTable.setPageId("72");
        pageTable.setIdentification("myapprove");
        pageTable.setClassName("EvaluateResultActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Time spent in milliseconds. Entering at 12,345 ms and leaving at 15,845 ms gives 3,500.
        long timeSpan = outTimeMills - inTimeMills;
        pageTable.setTimestamp((outTimeMills / 1000) + "");
        // The millisecond span goes to ArithUtil.div with divisor 1000.0 and a scale argument of
        // 3, and the result is stored as the seconds text.
        pageTable.setSecond((ArithUtil.div(timeSpan, 1000.0, 3)) + "");
        pageTable.setRemark("");
        // Built from inTimeMills, not outTimeMills. Using the exit second would break the match
        // with the enter row written in initDb.
        pageTable.setLifeId(MyApplication.accId + "-" + (inTimeMills / 1000));
        pageTableDao.insert(pageTable);

    }
}

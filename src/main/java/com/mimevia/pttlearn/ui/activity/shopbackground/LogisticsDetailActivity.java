/*
 * Shows the shipment details of one order. onCreate binds the views, and initData sets vertical
 * layouts on the two lists and posts the intent's order id to the shop server. initDb then stores
 * an entry row in the page-visit table. The reply is parsed with Gson into LogisticsInfo: its
 * carrier, waybill and send time fill three text views, and its product and track lists feed two
 * RecyclerView adapters. onDestroy writes a matching leave row with the time spent and cancels the
 * requests tagged with this activity.
 */
package com.mimevia.pttlearn.ui.activity.shopbackground;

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
import com.mimevia.pttlearn.bean.LogisticsInfo;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.adapter.LogisticsRvAdapter;
import com.mimevia.pttlearn.ui.adapter.ProductLogisticsRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

public class LogisticsDetailActivity extends BaseActivity {


    @BindView(R.id.rv_product_logistics)
    RecyclerView rvProductLogistics;
    @BindView(R.id.tv_logistic_status)
    TextView tvLogisticStatus;
    @BindView(R.id.tv_logistic_company)
    TextView tvLogisticCompany;
    @BindView(R.id.tv_order_code_logistics_info)
    TextView tvOrderCodeLogisticsInfo;
    @BindView(R.id.tv_deliver_time_logistics_info)
    TextView tvDeliverTimeLogisticsInfo;
    @BindView(R.id.rv_logistics_detail)
    RecyclerView rvLogisticsDetail;
    /**
     * Wall-clock milliseconds at entry, set in initDb and subtracted in onDestroy to get the stay
     * length.
     */
    private long inTimeMills;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        // Binding must come before initData, which sets layout managers on the bound
        // RecyclerViews; running it first would meet null fields.
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
        // The entry row is written after the request has been started, so the recorded entry time
        // comes slightly after the screen is built.
        initDb();
    }

    private void initDb() {
        //插入页面停留时长数据
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("物流信息");
        pageTable.setPageId("55");
        pageTable.setIdentification("logisiticsinfo");
        pageTable.setClassName("LogisticsDetailActivity");
        // The current value of the shared counter is stored, then advanced, so the leave row in
        // onDestroy gets a later index, e.g. 7 here and 8 or more there.
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Whole seconds by integer division: an inTimeMills of 1234567 gives "1234".
        pageTable.setTimestamp(inTimeMills / 1000+"");
        // An entry row carries a stay of zero seconds; only the leave row holds the real length.
        pageTable.setSecond("0");
        pageTable.setRemark("");

        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);
    }

    private void initData() {
        String orderId = getIntent().getStringExtra("orderId");
        //商品
        rvProductLogistics.setLayoutManager(new LinearLayoutManager(this));
        //物流
        rvLogisticsDetail.setLayoutManager(new LinearLayoutManager(this));
        // The request runs asynchronously, so both lists stay empty until onSuccess sets their
        // adapters.
        getLogistics(orderId);
    }

    @OnClick(R.id.iv_back_logistics_detail)
    public void onViewClicked() {
        finish();
    }
    //获取物流信息
    private void getLogistics(String orderId) {
        // Token stored under STORE_TOKEN; an empty string is sent as the header when none is
        // saved.
        String storeToken = SPUtils.getString(this,"STORE_TOKEN","");
        PostRequest<String> postRequest = OkGo.<String>post("https://shop.example:8555/seller/AccountMobile/MyOrderLogisiticsInfoDetail?orderId=" + orderId);
        // Tagging the request with this activity lets onDestroy cancel it through cancelTag.
        postRequest.tag(this);
        postRequest.headers("Authorization",storeToken);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("查物流信息:"+response.body());
                // Only an HTTP success is parsed; onError just logs, so a failed request leaves
                // the screen without data or message.
                if (response.isSuccessful()){
                    // The server's code field must equal 0 for the data to be shown; any other
                    // value shows the server message as a long toast.
                    int code = 0;
                    Gson gson = new Gson();
                    LogisticsInfo logisticsInfo = gson.fromJson(response.body(), LogisticsInfo.class);
                    // Gson returns null for an empty body, and then nothing is shown.
                    if (logisticsInfo == null){
                        return;
                    }else if (logisticsInfo.getCode() != code){
                        ToastUtils.showLong(logisticsInfo.getMessage());
                    }else {
                        LogisticsInfo.DataBean data = logisticsInfo.getData();
                        // A success code without a data object leaves every view unchanged.
                        if (data != null){
                            tvLogisticCompany.setText("承运公司:"+data.getLogsiticsCompany());
                            tvOrderCodeLogisticsInfo.setText("运单编号:"+data.getLogsiticCode());
                            tvDeliverTimeLogisticsInfo.setText("发货时间:"+data.getSendTime());

                            List<LogisticsInfo.DataBean.OrderproductBean> orderproduct = data.getOrderproduct();
                            // Adapters are built fresh from the reply lists, replacing any adapter
                            // set before.
                            ProductLogisticsRvAdapter productLogisticsRvAdapter = new ProductLogisticsRvAdapter(orderproduct);
                            rvProductLogistics.setAdapter(productLogisticsRvAdapter);

                            List<LogisticsInfo.DataBean.TrackListBean> trackList = data.getTrackList();
                            LogisticsRvAdapter logisticsRvAdapter = new LogisticsRvAdapter(trackList);
                            rvLogisticsDetail.setAdapter(logisticsRvAdapter);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("查物流信息onError");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //插入页面停留时长数据
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        // The leave row repeats the entry row from initDb except for status, timestamp and stay
        // length.
        PageTable pageTable = new PageTable();
        pageTable.setPageName("物流信息");
        pageTable.setPageId("55");
        pageTable.setIdentification("logisiticsinfo");
        pageTable.setClassName("LogisticsDetailActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex+"");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Stay length in milliseconds, e.g. entry at 1000 and leave at 6500 give 5500.
        long pastTime = outTimeMills - inTimeMills;
        pageTable.setTimestamp(outTimeMills / 1000+"");

        // The elapsed milliseconds are divided by 1000.0 through ArithUtil.div with 3 as the last
        // argument, and the result is stored as text, so the column holds seconds.
        pageTable.setSecond(ArithUtil.div(pastTime, 1000.0, 3)+"");
        pageTable.setRemark("");
        // Both rows read MyApplication.lifeId at the moment each is written.
        pageTable.setLifeId(MyApplication.lifeId);
        pageTableDao.insert(pageTable);

        // 取消该activity发起的网络请求
        OkGo.getInstance().cancelTag(this);

    }

}

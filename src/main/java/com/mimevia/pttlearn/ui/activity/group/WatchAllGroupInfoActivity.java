/*
 * Shows a paged list of company news articles fetched from a server and records page-entry and
 * page-exit rows in a local table. onCreate writes the entry row, sets up the paging state and
 * adapter, then posts the first page request. The adapter's load-more callback raises the page
 * index and posts again through the same getData, and dealData either replaces or appends the list
 * depending on isLoadMore. Tapping an item opens an article screen with that item's essay id.
 * onDestroy cancels requests tagged with this activity and writes the matching exit row with the
 * stay time.
 */
package com.mimevia.pttlearn.ui.activity.group;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mimevia.pttlearn.MyApplication;
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.LoadMoreParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.bean.group.CompanyInfo;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.BaseActivity;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleCompanyActivity;
import com.mimevia.pttlearn.ui.adapter.AllCompanyInfoRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

/**
 * Implementing RequestLoadMoreListener lets the adapter call onLoadMoreRequested when the list is
 * scrolled to its end.
 */
public class WatchAllGroupInfoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rv_all_everyday_headline)
    RecyclerView rvAllEverydayHeadline;
    @BindView(R.id.tv_no_data_all_everyday_headline)
    TextView tvNoDataAllEverydayHeadline;

    private AllCompanyInfoRvAdapter adapter;

    /**
     * pageIndex is 1-based and steps back when a load-more fails. totalCount counts the items
     * loaded so far and is compared with the server's totalItems to decide when paging stops.
     */
    private int pageIndex;
    private int pageSize;
    private int totalCount;
    private String token;
    /**
     * The JSON request body; its page index has to be set to pageIndex before every getData call,
     * or the server returns the wrong page.
     */
    private LoadMoreParam loadMoreParam;
    /**
     * Stays false for the first request and is set true by onLoadMoreRequested; it selects between
     * append and replace in dealData, and decides whether onError rolls the page back.
     */
    private boolean isLoadMore;


    /**
     * Entry time in milliseconds; onDestroy uses it for the stay time and to rebuild the same
     * lifeId.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_all_company_info);
        ButterKnife.bind(this);
        initImmersionBar();
        // initData has to run before getData, because getData serializes loadMoreParam and sends
        // the token, and dealData needs the adapter.
        initDb();
        initData();
        getData();
    }

    private void initDb() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("企业专区企业资讯");
        pageTable.setPageId("92");
        pageTable.setIdentification("eaessay");
        pageTable.setClassName("WatchAllGroupInfoActivity");
        // MyApplication.pageIndex is an app-wide sequence counter, so each record takes the
        // current value and then increments it.
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex = MyApplication.pageIndex + 1;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp(inTimeMills / 1000 + "");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // The lifeId is the account id, a dash, and the entry time in whole seconds; for example,
        // inTimeMills 5,999 gives 5.
        long lifeIdTimestamp = inTimeMills / 1000;
        pageTable.setLifeId(MyApplication.accId + "-" + lifeIdTimestamp);
        pageTableDao.insert(pageTable);
    }

    private void initData() {
        pageIndex = 1;
        pageSize = 10;
        loadMoreParam = new LoadMoreParam();
        loadMoreParam.setPageIndex(pageIndex);
        loadMoreParam.setPageSize(pageSize);

        // Falls back to an empty string when no token is stored; it is sent as the token header.
        token = SPUtils.getString(this, "TOKEN", "");

        rvAllEverydayHeadline.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllCompanyInfoRvAdapter(null);
        rvAllEverydayHeadline.setAdapter(adapter);

        adapter.setOnLoadMoreListener(this, rvAllEverydayHeadline);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The fast-click guard keeps a double tap from opening the article screen twice.
                if (!BtnFastClickUtils.isFastClick()) {
                    CompanyInfo.DataBean.ItemsBean item = (CompanyInfo.DataBean.ItemsBean) adapter.getItem(position);
                    Intent intent = new Intent(WatchAllGroupInfoActivity.this, WatchAticleCompanyActivity.class);
                    intent.putExtra("articleId", item.getEssayId());
                    startActivity(intent);
                }
            }
        });
    }

    private void getData() {
        String json = new Gson().toJson(loadMoreParam);
        // Tagging the request with this activity lets onDestroy cancel it.
        OkGo.<String>post("https://api.example:8021/api/Merge/EAEssayMore").tag(this).headers("token", token).upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取全部企业资讯:" + response.body());
                // Gson returns null for an empty body, hence the null check before reading the
                // code.
                if (response.isSuccessful()) {
                    CompanyInfo info = new Gson().fromJson(response.body(), CompanyInfo.class);
                    if (info != null) {
                        int code = info.getCode();
                        // Code 0 means success, code 3 sends the user to log in again with the
                        // server message, and any other code shows that message in a toast.
                        if (code == 0) {
                            CompanyInfo.DataBean data = info.getData();
                            if (data != null) {
                                dealData(data);
                            }
                        } else if (code == 3) {
                            ReLoginUtils.needReLogin(WatchAllGroupInfoActivity.this, info.getMessage());
                        } else {
                            ToastUtils.showLong(info.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.d("获取全部企业资讯onError");
                // Undoes the increment from onLoadMoreRequested so that the retry asks for the
                // same page; for example, a failed page 3 resets pageIndex to 2, and the next
                // load-more requests 3 again.
                if (isLoadMore) {
                    pageIndex--;
                    loadMoreParam.setPageIndex(pageIndex);
                    adapter.loadMoreFail();
                }
            }
        });


    }

    private void dealData(CompanyInfo.DataBean dataBean) {
        int totalItems = dataBean.getTotalItems();
        List<CompanyInfo.DataBean.ItemsBean> items = dataBean.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        // Append branch: totalCount accumulates across pages and is compared with the server
        // total.
        if (isLoadMore) {
            totalCount += items.size();
            adapter.addData(items);
            // A page shorter than pageSize ends paging; with pageSize 10 and 25 items, pages of
            // 10, 10 and 5 arrive, and the 5 stops it.
            if (items.size() < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                // A full page can still be the last one; with 20 items, the second page brings
                // totalCount to 20, which is at least 20, so paging ends. Passing false keeps the
                // end footer shown.
                if (totalCount >= totalItems) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            // The first page resets totalCount to that page's size.
            totalCount = items.size();
            // An empty first page hides the list and shows the no-data text instead.
            if (items.size() == 0) {
                rvAllEverydayHeadline.setVisibility(View.GONE);
                tvNoDataAllEverydayHeadline.setVisibility(View.VISIBLE);
            } else {
                tvNoDataAllEverydayHeadline.setVisibility(View.GONE);
                rvAllEverydayHeadline.setVisibility(View.VISIBLE);
                CompanyInfo.DataBean.ItemsBean itemsBean = items.get(0);
                adapter.setNewData(items);
                // Load-more is enabled only when the first page doesn't cover every item; 10 of 25
                // enables it, while 7 of 7 disables it.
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
        // The index is raised before the request, and onError lowers it again if the request
        // fails.
        pageIndex++;
        isLoadMore = true;
        loadMoreParam.setPageIndex(pageIndex);
        getData();
    }

    @OnClick(R.id.iv_back_watch_all_everyday_headline)
    public void onViewClicked() {
        if (!BtnFastClickUtils.isFastClick()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops pending callbacks from touching this activity after it is
        // destroyed.
        OkGo.getInstance().cancelTag(this);

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("企业专企业资讯");
        pageTable.setPageId("92");
        pageTable.setIdentification("eaessay");
        pageTable.setClassName("WatchAllGroupInfoActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex(MyApplication.pageIndex + "");
        MyApplication.pageIndex = MyApplication.pageIndex + 1;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long currentTimeMillis = System.currentTimeMillis();
        // Stay time in milliseconds; the second field divides it by 1000.0 through ArithUtil.div
        // with 3 as its last argument, for example 12,345 ms over 1000.0.
        long stayTimeMills = currentTimeMillis - inTimeMills;
        long timestamp = currentTimeMillis / 1000;
        pageTable.setTimestamp(timestamp + "");
        pageTable.setSecond(ArithUtil.div(stayTimeMills, 1000.0, 3) + "");
        pageTable.setRemark("");
        // This lifeId uses the entry second, so it matches the entry record's lifeId.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);
        pageTableDao.insert(pageTable);
    }
}

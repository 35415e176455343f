/*
 * Lists articles page by page from a recommendation endpoint and opens the article screen for a
 * tapped row. onCreate writes an entry row to the local page table, reads the token and, if one is
 * stored, builds the paging parameter and the adapter, then loads page 1. Scrolling to the end
 * calls onLoadMoreRequested, which advances pageIndex in the shared LoadMoreParam and reuses
 * getData. dealData either replaces the rows or appends them, depending on isLoadMore. onDestroy
 * cancels requests tagged with this activity and writes a leave row with the time spent.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.mimevia.pttlearn.bean.AllDeanRecommend;
import com.mimevia.pttlearn.bean.LoadMoreParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.adapter.AllDeanRecommendRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

public class WatchAllDeanRecommendActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_all_dean_recommend)
    TextView tvTitleAllDeanRecommend;
    @BindView(R.id.rv_all_dean_recommend)
    RecyclerView rvAllDeanRecommend;
    @BindView(R.id.tv_no_data_all_dean_recommend)
    TextView tvNoDataAllDeanRecommend;

    private String token;
    /**
     * Becomes true on the first load-more request and is never reset.
     */
    private boolean isLoadMore;
    private AllDeanRecommendRvAdapter adapter;
    private LoadMoreParam loadMoreParam;
    private int pageIndex, pageSize;
    /**
     * Running count of rows in the adapter, compared with the server's totalItems to end paging.
     */
    private int totalCount;

    /**
     * Entry time, used by onDestroy to compute the stay.
     */
    private long inTimeMills;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_all_dean_recommend);
        ButterKnife.bind(this);

        initImmersionBar();
        initDb();
        initData();
        // Without a stored token initData has sent the user to log in and set up nothing to load.
        if (adapter != null) {
            getData();
        }
    }

    /**
     * Records the entry time and inserts an entry row. It runs before the token check, so an entry
     * row is written even when the user is sent to log in.
     */
    private void initDb() {
        inTimeMills = System.currentTimeMillis();

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();

        pageTable.setPageName("文章列表");
        pageTable.setPageId("23");
        pageTable.setIdentification("essaylist");
        pageTable.setClassName("WatchAllDeanRecommendActivity");
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        pageTable.setTimestamp("" + (inTimeMills / 1000));
        pageTable.setSecond("0");

        pageTable.setRemark("");
        // Both rows of this screen use the app-wide MyApplication.lifeId rather than an id built
        // from the entry time.
        pageTable.setLifeId(MyApplication.lifeId);

        pageTableDao.insert(pageTable);
    }

    private void initData() {
        token = SPUtils.getString(this, "TOKEN", "");
        // With an empty token, loadMoreParam and adapter stay null and no listeners are set.
        if (TextUtils.isEmpty(token)) {
            ReLoginUtils.needReLogin(this, "请登录");
            return;
        }

        pageIndex = 1;
        // The page size also works as the threshold in dealData: a page shorter than this ends
        // paging.
        pageSize = 10;

        loadMoreParam = new LoadMoreParam();
        loadMoreParam.setPageIndex(pageIndex);
        loadMoreParam.setPageSize(pageSize);

        rvAllDeanRecommend.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllDeanRecommendRvAdapter(null);
        rvAllDeanRecommend.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvAllDeanRecommend);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                // The row's essay id is passed under the key "articleId", which the article screen
                // reads.
                AllDeanRecommend.DataBean.ItemsBean itemsBean = (AllDeanRecommend.DataBean.ItemsBean) adapter.getItem(position);
                Intent intent = new Intent(WatchAllDeanRecommendActivity.this, WatchAticleActivity.class);
                intent.putExtra("articleId", itemsBean.getEssayId());
                startActivity(intent);
            }
        });
    }

    private void getData() {
        Gson gson = new Gson();
        // The current loadMoreParam is serialized on each call, so pageIndex must already hold the
        // wanted page.
        String loadMoreParamStr = gson.toJson(loadMoreParam);

        OkGo.<String>post("https://service.example:8021/api/Study/GetHomeRecommendLists")
                .tag(this)
                .headers("token", token)
                .upJson(loadMoreParamStr)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取全部院长推荐:" + response.body());
                        if (response.isSuccessful()) {
                            AllDeanRecommend allDeanRecommend = gson.fromJson(response.body(), AllDeanRecommend.class);
                            if (allDeanRecommend != null) {
                                int responseCode = allDeanRecommend.getCode();
                                if (responseCode == 0) {
                                    AllDeanRecommend.DataBean data = allDeanRecommend.getData();
                                    // A success with null data changes nothing on screen.
                                    if (data != null) {
                                        //处理数据
                                        dealData(data);
                                    }
                                } else if (responseCode == 3) {
                                    ReLoginUtils.needReLogin(WatchAllDeanRecommendActivity.this, allDeanRecommend.getMessage());
                                } else {
                                    ToastUtils.showLong(allDeanRecommend.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("获取全部院长推荐onError");
                        // Only a failed load-more rolls back the page so a retry asks for it
                        // again; a failed first load leaves the list as it was.
                        if (isLoadMore) {
                            pageIndex--;
                            loadMoreParam.setPageIndex(pageIndex);
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Example with pageSize 10 and totalItems 25: page 1 gives 10 rows and enables load-more. Page
     * 2 makes the count 20, still below 25, so loadMoreComplete allows more. Page 3 returns 5,
     * which is below 10, so loadMoreEnd stops paging.
     */
    private void dealData(AllDeanRecommend.DataBean data) {
        int totalItems = data.getTotalItems();
        List<AllDeanRecommend.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount += items.size();
            adapter.addData(items);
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
            totalCount = items.size();
            // An empty first page swaps the list for the no-data text.
            if (items.size() == 0) {
                rvAllDeanRecommend.setVisibility(View.GONE);
                tvNoDataAllDeanRecommend.setVisibility(View.VISIBLE);
            } else {
                // The title comes from the first row's category name; a null row or an empty name
                // keeps the current title.
                AllDeanRecommend.DataBean.ItemsBean itemsBean = items.get(0);
                if (itemsBean != null) {
                    String categoryName = itemsBean.getCategoryName();
                    if (!TextUtils.isEmpty(categoryName)) {
                        tvTitleAllDeanRecommend.setText(categoryName);
                    }
                }
                tvNoDataAllDeanRecommend.setVisibility(View.GONE);
                rvAllDeanRecommend.setVisibility(View.VISIBLE);

                adapter.setNewData(items);
                // Load-more stays off when the first page already holds every item.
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
        pageIndex++;
        isLoadMore = true;
        loadMoreParam.setPageIndex(pageIndex);
        getData();
    }

    @OnClick(R.id.iv_back_watch_all_dean_recommend)
    public void onViewClicked() {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending callbacks are cancelled before the leave row is written, so none of them can
        // reach the views afterwards.
        OkGo.getInstance().cancelTag(this);

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();

        pageTable.setPageName("文章列表");
        pageTable.setPageId("23");
        pageTable.setIdentification("essaylist");
        pageTable.setClassName("WatchAllDeanRecommendActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");

        long outTimeMills = System.currentTimeMillis();
        long dValues = outTimeMills - inTimeMills;
        // The stay in milliseconds goes to ArithUtil.div with divisor 1000.0 and scale 3, and the
        // result is stored as the second value.
        double sValues = ArithUtil.div(dValues, 1000.0, 3);

        pageTable.setTimestamp("" + (outTimeMills / 1000));
        pageTable.setSecond("" + sValues);
        pageTable.setRemark("");

        pageTable.setLifeId(MyApplication.lifeId);

        pageTableDao.insert(pageTable);
    }
}

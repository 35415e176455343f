/*
 * Shows the daily headline articles page by page and logs each visit to the local PageTable store.
 * onCreate writes an entry record, sets up the list, then posts page 1 with a page size of 10.
 * Each response goes through onSuccess into dealData, which fills the list on the first page and
 * appends to it on later pages. Reaching the list footer calls onLoadMoreRequested, which advances
 * pageIndex, sets isLoadMore and reuses the same loadMoreParam, so pageIndex and loadMoreParam
 * must always change together. onDestroy cancels pending requests and writes a leave record with
 * the time spent since initDb.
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
import com.mimevia.pttlearn.bean.AllEverydayHeadline;
import com.mimevia.pttlearn.bean.LoadMoreParam;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.web.WatchAticleActivity;
import com.mimevia.pttlearn.ui.adapter.AllEverydayHeadlineRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

/**
 * Serves as the adapter's own load-more listener; totalCount holds the items received so far and
 * is compared with the server's totalItems to decide when paging stops.
 */
public class WatchAllEverydayHeadlineActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_title_all_everyday_headline)
    TextView tvTitleAllEverydayHeadline;
    @BindView(R.id.rv_all_everyday_headline)
    RecyclerView rvAllEverydayHeadline;
    @BindView(R.id.tv_no_data_all_everyday_headline)
    TextView tvNoDataAllEverydayHeadline;
    private String token;
    /**
     * Chooses between the append path and the replace path in dealData and onError;
     * onLoadMoreRequested sets it and nothing here clears it.
     */
    private boolean isLoadMore;
    private int pageIndex;
    private int pageSize;
    private int totalCount;
    private LoadMoreParam loadMoreParam;
    private AllEverydayHeadlineRvAdapter adapter;
    /**
     * Entry time in milliseconds, set in initDb and read again in onDestroy to work out how long
     * the page stayed open.
     */
    private long inTimeMills;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_all_everyday_headline);
        ButterKnife.bind(this);
        initImmersionBar();
        initDb();
        initData();
        // getData must run after initData, because it reads loadMoreParam and token and its
        // callback fills the adapter created there.
        getData();
    }

    private void initDb() {
        inTimeMills=System.currentTimeMillis();

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("文章列表");
        pageTable.setPageId("23");
        pageTable.setIdentification("essaylist");
        pageTable.setClassName("WatchAllEverydayHeadlineActivity");
        // The record takes the current value of the shared MyApplication.pageIndex counter, then
        // advances it, so the entry and leave records of one visit carry different numbers.
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Stored as whole seconds by integer division, so 12345678 ms becomes "12345".
        pageTable.setTimestamp(inTimeMills/1000+"");
        pageTable.setSecond("0");
        pageTable.setRemark("");
        long inTimeSeconds=inTimeMills/1000;
        pageTable.setLifeId(MyApplication.lifeId);

        pageTableDao.insert(pageTable);
    }

    private void initData() {
        pageIndex = 1;
        pageSize = 10;
        loadMoreParam = new LoadMoreParam();
        loadMoreParam.setPageIndex(pageIndex);
        loadMoreParam.setPageSize(pageSize);
        // The token is read from SPUtils under "TOKEN" with an empty default and sent as a header
        // on every list request.
        token = SPUtils.getString(this, "TOKEN", "");

        rvAllEverydayHeadline.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; setNewData fills it after the first response.
        adapter = new AllEverydayHeadlineRvAdapter(null);
        rvAllEverydayHeadline.setAdapter(adapter);
        // Binds load-more to this RecyclerView so that scrolling to the footer calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this,rvAllEverydayHeadline);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that BtnFastClickUtils reports as too quick are ignored, so a double tap
                // does not open the article twice.
                if (!BtnFastClickUtils.isFastClick()) {
                    AllEverydayHeadline.DataBean.ItemsBean itemsBean = ( AllEverydayHeadline.DataBean.ItemsBean) adapter.getItem(position);
                    Intent intent = new Intent(WatchAllEverydayHeadlineActivity.this, WatchAticleActivity.class);
                    // The article screen receives the item's essay id under the key "articleId".
                    intent.putExtra("articleId", itemsBean.getEssayId());
                    startActivity(intent);
                }
            }
        });
    }

    private void getData() {
        // The request body is whatever page index loadMoreParam holds at this moment, so callers
        // update it before calling.
        String params = new Gson().toJson(loadMoreParam);
        // The tag lets onDestroy cancel this request through OkGo.getInstance().cancelTag.
        OkGo.<String>post("https://learn.example:8021/api/Study/GetHomeDailyLists")
                .tag(this)
                .headers("token", token)
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取全部每日头条:" + response.body());
                        // A response that is not successful, or code 0 with null data, changes
                        // nothing on screen.
                        if (response.isSuccessful()) {
                         AllEverydayHeadline allEverydayHeadline = new Gson().fromJson(response.body(), AllEverydayHeadline.class);
                            if (allEverydayHeadline != null) {
                                int code = allEverydayHeadline.getCode();
                                if (code == 0) {
                                    AllEverydayHeadline.DataBean data = allEverydayHeadline.getData();
                                    if (data != null) {
                                        dealData(data);
                                    }
                                } else if (code == 3) {
                                    //需要重新登录
                                    ReLoginUtils.needReLogin(WatchAllEverydayHeadlineActivity.this, allEverydayHeadline.getMessage());
                                } else {
                                    ToastUtils.showLong(allEverydayHeadline.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are logged and the list is left as it was. A failed load-more
                        // rolls back the page number and lets the footer offer a retry.
                        super.onError(response);
                        LogUtils.d("获取全部每日头条onError");
                        // For example, if loading page 3 fails, pageIndex drops back to 2, so the
                        // next retry asks for page 3 again.
                        if (isLoadMore) {
                            pageIndex--;
                            loadMoreParam.setPageIndex(pageIndex);
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Worked example with totalItems 25 and pageSize 10: page 1 shows 10 items and enables
     * load-more; page 2 brings totalCount to 20, which is below 25, so loadMoreComplete keeps
     * paging on; page 3 returns 5 items, fewer than pageSize, so loadMoreEnd stops paging.
     */
    private void dealData(AllEverydayHeadline.DataBean data) {
      int totalItems =data.getTotalItems();
        List<AllEverydayHeadline.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount += items.size();
            adapter.addData(items);
            if (items.size() < pageSize) {
              //当返回的数据列表的长度小于每页数据长度
                adapter.loadMoreEnd(false);
            } else {
                // A full page can still be the last one: with totalItems 20, page 2 brings
                // totalCount to 20, which meets the total, so paging ends without an extra empty
                // request.
                if (totalCount >= totalItems) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            // The first page resets the running count rather than adding to it.
            totalCount = items.size();
            if (items.size() == 0) {
                rvAllEverydayHeadline.setVisibility(View.GONE);
                // An empty first page hides the list and shows the no-data view instead.
                tvNoDataAllEverydayHeadline.setVisibility(View.VISIBLE);
            } else {
                tvNoDataAllEverydayHeadline.setVisibility(View.GONE);
                rvAllEverydayHeadline.setVisibility(View.VISIBLE);
                // The screen title becomes the first item's category name; a null item or an empty
                // name leaves the title unchanged.
                AllEverydayHeadline.DataBean.ItemsBean firstItem = items.get(0);
                if (firstItem != null) {
                    String categoryName = firstItem.getCategoryName();
                    if (!TextUtils.isEmpty(categoryName)) {
                        tvTitleAllEverydayHeadline.setText(categoryName);
                    }
                }
                adapter.setNewData(items);
                // Load-more is enabled only when the server reports more items than the first page
                // holds, for example 10 received out of 25.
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
        // The page number is advanced before the request; onError rolls it back if the request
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
        // Cancelling the tagged requests stops their callbacks from reaching views after the
        // activity is gone.
        OkGo.getInstance().cancelTag(this);

        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        PageTable pageTable = new PageTable();
        pageTable.setPageName("文章列表");
        pageTable.setPageId("23");
        pageTable.setIdentification("essaylist");
        pageTable.setClassName("WatchAllEverydayHeadlineActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex("" + MyApplication.pageIndex);
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills=System.currentTimeMillis();
        // The elapsed time is measured from inTimeMills, which initDb set, so this record pairs
        // with the entry record of the same visit.
        long timeConsume=outTimeMills-inTimeMills;
        pageTable.setTimestamp(outTimeMills/1000+"");
        // The elapsed milliseconds, for example 12345, go through ArithUtil.div with 1000 and 3 to
        // fill the second field.
        pageTable.setSecond(ArithUtil.div(timeConsume,1000,3)+"");
        pageTable.setRemark("");
        pageTable.setLifeId(MyApplication.lifeId);

        pageTableDao.insert(pageTable);
    }
}

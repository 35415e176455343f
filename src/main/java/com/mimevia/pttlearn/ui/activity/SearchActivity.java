/*
 * Searches courses by keyword with paged loading and records the screen's entry and exit as rows
 * in a local page table. Each edit of the search box cancels pending requests, resets to page 1
 * and calls search. onLoadMoreRequested moves to the next page instead. search posts
 * searchCourseParam as JSON, and dealCourseData uses isLoadMore to decide whether the reply
 * replaces the list or is appended to it. pageIndex, isLoadMore and totalCount are shared by these
 * paths and are only consistent if a load-more and a new keyword do not overlap. Tapping an item
 * opens the video screen, and its exam and plan buttons open their own screens.
 */
package com.mimevia.pttlearn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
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
import com.mimevia.pttlearn.bean.SearchCourseParam;
import com.mimevia.pttlearn.bean.SearchCourseResult;
import com.mimevia.pttlearn.bean.daobean.PageTable;
import com.mimevia.pttlearn.greendao.dao.PageTableDao;
import com.mimevia.pttlearn.ui.activity.test.TestListActivity;
import com.mimevia.pttlearn.ui.adapter.SearchRvAdapter;
import com.mimevia.pttlearn.utils.ArithUtil;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;
import com.mimevia.pttlearn.utils.daoutils.EntityManager;

import java.util.List;

/**
 * @description 搜索
 */
public class SearchActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.tv_no_search_data)
    TextView tvNoSearchData;
    /**
     * One request body reused by every search. Its page index is kept in step with pageIndex, and
     * paramBean carries the keyword.
     */
    private SearchCourseParam searchCourseParam;
    private SearchCourseParam.ParamBean paramBean;
    private String token;
    /**
     * Entry time in milliseconds. onDestroy uses it for the stay time and to rebuild the same
     * lifeId.
     */
    private long inTimeMills;
    /**
     * Pages start at 1. The value is incremented before a load-more and decremented back if that
     * request fails.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Running count of items received for the current keyword, compared with the server's
     * totalItems.
     */
    private int totalCount;
    /**
     * Tells the callbacks whether a reply is a next page or a fresh search.
     */
    private boolean isLoadMore;
    private SearchRvAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        initImmersionBar();

        initData();
    }

    private void initData() {
        inTimeMills = System.currentTimeMillis();
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        //插入页面表记录
        PageTable pageTable = new PageTable();
        pageTable.setPageName("搜索");
        pageTable.setPageId("40");
        pageTable.setIdentification("search");
        pageTable.setClassName("SearchActivity");
        // MyApplication.pageIndex is a global counter. Each row takes its current value and then
        // increments it, so the entry and exit rows get different indexes.
        pageTable.setPageIndex((MyApplication.pageIndex) + "");
        MyApplication.pageIndex++;
        pageTable.setPageParam("");
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("进入");
        // Timestamps are stored as whole seconds, using integer division. Example: 12_345_678 ms
        // gives "12345".
        pageTable.setTimestamp("" + inTimeMills / 1000);
        pageTable.setSecond("0");
        pageTable.setRemark("");
        // lifeId is accId plus the entry time in whole seconds. The leave row uses the same value.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);

        // The entry row is written synchronously on the main thread before the views are set up.
        pageTableDao.insert(pageTable);

        token = SPUtils.getString(this, "TOKEN", "");

        pageIndex = 1;
        // pageSize also serves as the short-page test in dealCourseData.
        pageSize = 20;

        searchCourseParam = new SearchCourseParam();
        searchCourseParam.setPageIndex(pageIndex);
        searchCourseParam.setPageSize(pageSize);

        paramBean = new SearchCourseParam.ParamBean();

        // The adapter starts empty and is filled by the first successful search.
        adapter = new SearchRvAdapter(null, this);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvSearchResult);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every change, including programmatic clears. It drops a reply still
                // pending for earlier text so that the reply cannot replace newer results.
                OkGo.getInstance().cancelTag(SearchActivity.this);
                String searchInputMsg = editable.toString();
                // Empty text clears the list and shows the no-data label without calling the
                // server.
                if (TextUtils.isEmpty(searchInputMsg)) {
                    adapter.setNewData(null);
                    tvNoSearchData.setVisibility(View.VISIBLE);
                    rvSearchResult.setVisibility(View.GONE);
                } else {
                    // A new keyword restarts at page 1, and the false flag makes the reply replace
                    // the list rather than extend it.
                    pageIndex = 1;
                    searchCourseParam.setPageIndex(pageIndex);
                    paramBean.setKeyword(searchInputMsg);
                    isLoadMore = false;
                    search();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!BtnFastClickUtils.isFastClick()) {
                    // The item is read from the adapter at the clicked position. Its id, logo and
                    // name are passed on to the video screen.
                    SearchCourseResult.DataBean.ItemsBean item = (SearchCourseResult.DataBean.ItemsBean) adapter.getItem(position);
                    Intent intent = new Intent(SearchActivity.this, WatchVideoNewActivity.class);
                    intent.putExtra("merchandiseId", item.getMerchandiseId());
                    intent.putExtra("logo", item.getOl_Logo());
                    intent.putExtra("name", item.getOl_Name());
                    startActivity(intent);
                }
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!BtnFastClickUtils.isFastClick()) {
                    // Only the exam and plan child ids are handled. Any other child click does
                    // nothing.
                    switch (view.getId()) {
                        case R.id.llt_exam_search_item:
                            SearchCourseResult.DataBean.ItemsBean item = (SearchCourseResult.DataBean.ItemsBean) adapter.getItem(position);
                            Intent intent = new Intent(SearchActivity.this, TestListActivity.class);
                            intent.putExtra("merchandiseId", item.getMerchandiseId());
                            intent.putExtra("liveBegin", item.getOl_LiveTime());
                            startActivity(intent);
                            break;
                        case R.id.llt_ground_plan_search_item:
                            SearchCourseResult.DataBean.ItemsBean item2 = (SearchCourseResult.DataBean.ItemsBean) adapter.getItem(position);
                            Intent intent2 = new Intent(SearchActivity.this, GroundPlanActivity.class);
                            intent2.putExtra("merchandiseId", item2.getMerchandiseId());
                            startActivity(intent2);
                            break;
                    }
                }
            }
        });

    }

    private void search() {
        // The keyword holder is attached on every call, so the serialised body always carries the
        // current keyword and page index.
        searchCourseParam.setParam(paramBean);

        Gson gson = new Gson();
        String searchJsonCourse = gson.toJson(searchCourseParam);
        LogUtils.d("搜索内容:" + searchJsonCourse);

        OkGo.<String>post("https://service.example:8021/api/Study/S008")
                .tag(this)
                .headers("token", token)
                .upJson(searchJsonCourse)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only a successful HTTP response is parsed. Any other response produces
                        // no message.
                        if (response.isSuccessful()) {
                            LogUtils.d("搜索课程:" + response.body());
                            Gson gson = new Gson();
                            SearchCourseResult searchCourseResult = gson.fromJson(response.body(), SearchCourseResult.class);
                            if (searchCourseResult != null) {
                                int code = searchCourseResult.getCode();
                                // Code 0 with non-null data updates the list, code 3 triggers a
                                // new login, and other codes toast the server message.
                                if (code == 0) {
                                    SearchCourseResult.DataBean data = searchCourseResult.getData();
                                    if (data != null) {
                                        dealCourseData(data);
                                    }
                                } else if (code == 3) {
                                    ReLoginUtils.needReLogin(SearchActivity.this, searchCourseResult.getMessage());
                                } else {
                                    ToastUtils.showLong(searchCourseResult.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        LogUtils.d("搜索课程onError:" + response.body());
                        // A failed next page undoes its page increment, so a retry asks for the
                        // same page. loadMoreFail puts the adapter's footer into its failed state.
                        // A failed fresh search leaves the list unchanged.
                        if (isLoadMore) {
                            pageIndex--;
                            searchCourseParam.setPageIndex(pageIndex);
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void dealCourseData(SearchCourseResult.DataBean data) {
        //总条数
        int totalItems = data.getTotalItems();
        List<SearchCourseResult.DataBean.ItemsBean> items = data.getItems();

        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {//上拉加载更多
            totalCount += items.size();
            adapter.addData(items);
            // A page shorter than pageSize ends paging. Otherwise it ends once the running count
            // reaches the server total. Example: totalItems 40 ends after the second full page.
            if (items.size() < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                if (totalCount >= totalItems) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {//第一次请求
            // A fresh search resets the running count to this page's size.
            totalCount = items.size();
            if (items.size() == 0) {//没数据
                rvSearchResult.setVisibility(View.GONE);
                tvNoSearchData.setVisibility(View.VISIBLE);
            } else {//有数据
                tvNoSearchData.setVisibility(View.GONE);
                rvSearchResult.setVisibility(View.VISIBLE);
                adapter.setNewData(items);
                // Load-more is enabled only when the server reports more items than the first page
                // holds.
                if (items.size() < totalItems) {
                    adapter.setEnableLoadMore(true);//开启自动加载更多功能
                } else {
                    adapter.setEnableLoadMore(false);//关闭自动加载更多功能
                }
            }
        }
    }

    @OnClick({R.id.tv_cancel_search, R.id.iv_delete_search})
    public void onViewClicked(View view) {
        if (!BtnFastClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.tv_cancel_search:
                    // The keyboard is hidden before finishing, and only if the input method
                    // manager is active.
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0);
                        }
                    }
                    finish();
                    break;
                case R.id.iv_delete_search:
                    // Clearing the text goes through afterTextChanged, which empties the list and
                    // shows the no-data label.
                    etSearch.setText("");
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Writes the matching exit row. The entry row was written in initData.
        PageTableDao pageTableDao = EntityManager.getInstance().getPageTableDao();
        //插入页面表记录
        PageTable pageTable = new PageTable();
        pageTable.setPageName("搜索");
        pageTable.setPageId("40");
        pageTable.setIdentification("search");
        pageTable.setClassName("SearchActivity");
        pageTable.setPageParam("");
        pageTable.setPageIndex((MyApplication.pageIndex) + "");
        MyApplication.pageIndex++;
        pageTable.setAccountId(MyApplication.accId);
        pageTable.setCompanyId(MyApplication.companyId);
        pageTable.setStatus("离开");
        long outTimeMills = System.currentTimeMillis();
        // Stay time is the difference between now and inTimeMills. It is stored as seconds from
        // ArithUtil.div by 1000.
        long stayTimeMills = outTimeMills - inTimeMills;
        pageTable.setTimestamp("" + outTimeMills / 1000);
        pageTable.setSecond("" + ArithUtil.div(stayTimeMills, 1000, 3));
        pageTable.setRemark("");
        // The lifeId is built from inTimeMills, not from the exit time, so it equals the entry
        // row's value and links the two rows.
        pageTable.setLifeId(MyApplication.accId + "-" + inTimeMills / 1000);

        pageTableDao.insert(pageTable);

        // Cancels any pending search so that its callback does not touch the destroyed views.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 关闭输入法键盘
     *
     * @param activity Activity
     */
    public static void closeKeybord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number advances before the request is sent. On failure, onError steps it back.
        pageIndex++;
        // Setting this flag makes dealCourseData append the reply and onError undo the page
        // increment.
        isLoadMore = true;
        searchCourseParam.setPageIndex(pageIndex);
        search();
    }
}

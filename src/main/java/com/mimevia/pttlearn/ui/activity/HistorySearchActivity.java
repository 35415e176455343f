/*
 * Searches the user's study history by keyword on a remote endpoint and shows the results in a
 * paged list. Every text change cancels the requests tagged with this activity, resets to page 1
 * and calls searchHistory. Scrolling to the end calls onLoadMoreRequested, which moves to the next
 * page. The shared isLoadMore flag tells dealCourseData whether to replace or append the list, and
 * tells loadMoreFailed whether to roll the page back. Tapping a result opens the video screen for
 * that item.
 */
package com.mimevia.pttlearn.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.mimevia.pttlearn.R;
import com.mimevia.pttlearn.bean.HistoryRecord;
import com.mimevia.pttlearn.bean.HistoryRecordParam;
import com.mimevia.pttlearn.ui.adapter.HistoryRvAdapter;
import com.mimevia.pttlearn.utils.BtnFastClickUtils;
import com.mimevia.pttlearn.utils.LogUtils;
import com.mimevia.pttlearn.utils.ReLoginUtils;
import com.mimevia.pttlearn.utils.SPUtils;

import java.util.List;

public class HistorySearchActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_history_search)
    EditText etHistorySearch;
    @BindView(R.id.rv_history_search_result)
    RecyclerView rvSearchResult;
    @BindView(R.id.tv_no_history_search_data)
    TextView tvNoSearchData;
    /**
     * One request object is reused for every call; only the page index and the keyword change
     * between calls.
     */
    private HistoryRecordParam historyRecordParam;
    /**
     * Its type is fixed at 1 and its keyword comes from the text box; searchHistory attaches it to
     * the request each time.
     */
    private HistoryRecordParam.ParamBean paramBean;
    private String token;
    /**
     * Pages count from 1.
     */
    private int pageIndex;//页码
    private int pageSize;//每页数据个数
    /**
     * The number of items loaded so far across all pages, compared with the server's total to
     * decide whether more pages remain.
     */
    private int totalCount;//总共数据的个数
    /**
     * True while the request in flight is for a next page, and false for a fresh keyword search.
     */
    private boolean isLoadMore;
    private HistoryRvAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_search);
        ButterKnife.bind(this);
        initImmersionBar();
        initData();
    }

    private void initData() {
        // The token is read once here; an empty string is used if none is stored.
        token = SPUtils.getString(this, "TOKEN", "");
        pageIndex = 1;
        pageSize = 20;
        historyRecordParam = new HistoryRecordParam();
        historyRecordParam.setPageIndex(pageIndex);
        historyRecordParam.setPageSize(pageSize);
        paramBean = new HistoryRecordParam.ParamBean();
        paramBean.setType(1);
        // The adapter starts with no data until the first search answers.
        adapter = new HistoryRvAdapter(null, this);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvSearchResult);
        etHistorySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling first stops a slower reply for older text from overwriting the
                // results for the new text; this also happens when the box is cleared.
                OkGo.getInstance().cancelTag(HistorySearchActivity.this);
                String keyword = s.toString();
                // Empty text clears the list and shows the no-data hint without sending any
                // request.
                if (TextUtils.isEmpty(keyword)) {
                    adapter.setNewData(null);
                    tvNoSearchData.setVisibility(View.VISIBLE);
                    rvSearchResult.setVisibility(View.GONE);
                } else {
                    //执行搜索
                    pageIndex = 1;
                    // A new keyword always restarts from the first page.
                    historyRecordParam.setPageIndex(pageIndex);
                    paramBean.setKeyword(keyword);
                    // This makes the reply replace the list rather than append to it.
                    isLoadMore = false;
                    searchHistory();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (BtnFastClickUtils.isFastClick()) {
                    return;
                }
                HistoryRecord.DataBean.ItemsBean item = (HistoryRecord.DataBean.ItemsBean) adapter.getItem(position);
                Intent intent = new Intent(HistorySearchActivity.this, WatchVideoNewActivity.class);
                // The id comes back as a string and is passed on as an int extra.
                intent.putExtra("merchandiseId", Integer.parseInt(item.getMerchandiseId()));
                intent.putExtra("name", item.getMerchandiseName());
                startActivity(intent);
            }
        });
    }

    //搜索历史记录
    private void searchHistory() {
        // The same paramBean object is attached on every call, so it carries the latest keyword.
        historyRecordParam.setParam(paramBean);
        Gson gson = new Gson();
        String data = gson.toJson(historyRecordParam);
        LogUtils.d("搜索历史记录的内容:" + data);
        // Tagging with this activity lets cancelTag in the text watcher and in onDestroy drop the
        // request.
        OkGo.<String>post("https://learning.example:8021/api/Member/LastestStudyPageMore").tag(this)
                .headers("token", token).upJson(data)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response.isSuccessful()) {
                            LogUtils.d("搜索历史记录:" + response.body());
                            HistoryRecord historyRecord = gson.fromJson(response.body(), HistoryRecord.class);
                            if (historyRecord != null) {
                                int code = historyRecord.getCode();
                                // Code 0 is success, code 3 sends the user to log in again, and
                                // any other code shows the server message; both failure paths
                                // first undo a load-more page step.
                                if (code == 0) {
                                    //正确返回
                                    HistoryRecord.DataBean data = historyRecord.getData();
                                    if (data != null) {
                                        dealCourseData(data);
                                    }
                                } else if (code == 3) {
                                    loadMoreFailed();
                                    ReLoginUtils.needReLogin(HistorySearchActivity.this, historyRecord.getMessage());
                                } else {
                                    loadMoreFailed();
                                    ToastUtils.showLong(historyRecord.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors also roll back a pending page step so the next load-more
                        // retries the same page.
                        super.onError(response);
                        LogUtils.d("搜索历史记录onError:" + response.body());
                        loadMoreFailed();
                    }
                });
    }

    /**
     * Worked example with pageSize 20 and totalItems 45: page 1 returns 20 items, and since 20 <
     * 45 load-more is enabled. Page 2 appends 20 more, totalCount reaches 40, which is still under
     * 45, so loadMoreComplete is called. Page 3 returns 5 items, which is fewer than 20, so
     * loading ends.
     */
    private void dealCourseData(HistoryRecord.DataBean data) {
        int totalItems = data.getTotalItems();
        List<HistoryRecord.DataBean.ItemsBean> items = data.getItems();
        LogUtils.d("isLoadMore:" + isLoadMore);
        if (isLoadMore) {
            totalCount += items.size();
            adapter.addData(items);
            // A page shorter than pageSize is taken as the last page, whatever the total says.
            if (items.size() < pageSize) {
                adapter.loadMoreEnd(false);
            } else {
                // A full page can still be the last one when the running count reaches the server
                // total.
                if (totalCount >= totalItems) {
                    adapter.loadMoreEnd(false);
                } else {
                    adapter.loadMoreComplete();
                }
            }
        } else {
            // A fresh search resets the running count to the size of the first page.
            totalCount = items.size();
            // With zero results the list is hidden and the no-data hint is shown instead.
            if (items.size() == 0) {
                rvSearchResult.setVisibility(View.GONE);
                tvNoSearchData.setVisibility(View.VISIBLE);
            } else {
                //隐藏无数据提示，显示搜索结果
                tvNoSearchData.setVisibility(View.GONE);
                rvSearchResult.setVisibility(View.VISIBLE);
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

    @OnClick({R.id.tv_cancel_history_search, R.id.iv_delete_history_search})
    public void onViewClicked(View view) {
        if (BtnFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_cancel_history_search://取消搜索
                finish();
                break;
            case R.id.iv_delete_history_search://清除搜索框的内容
                // Clearing the text triggers afterTextChanged with an empty string, which cancels
                // requests and clears the results.
                etHistorySearch.setText("");
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request is sent; loadMoreFailed undoes this step if the
        // request fails.
        pageIndex++;
        isLoadMore = true;
        historyRecordParam.setPageIndex(pageIndex);
        searchHistory();
    }

    private void loadMoreFailed() {
        // Only a load-more rolls back, so if page 3 fails the index returns to 2 and the retry
        // asks for page 3 again. A failed first-page search leaves the index at 1.
        if (isLoadMore) {
            pageIndex--;
            historyRecordParam.setPageIndex(pageIndex);
            adapter.loadMoreFail();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling tagged requests keeps callbacks from touching views after the activity is
        // gone.
        OkGo.getInstance().cancelTag(this);
    }
}
